/*
 * Lists meeting attendees for host management, with each row showing a head image, a name, an
 * identity label and action buttons chosen by the attendee's role. The adapter stores no data of
 * its own. The item count, each attendee, the audio and video state and the creator status all
 * come from OnHostManageAdapterListener, and button taps are passed back to it by row position.
 * The LayoutInflater must be set before any row is created, and without a listener the list is
 * empty.
 */
package com.belvetix.tnsomeeting.ui.meeting.host;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.MeetingAttendee;
import com.belvetix.tnsomeeting.ui.app.GlideApp;
import com.alralor.baselibrary.roundimage.RoundedImageView;

import io.reactivex.annotations.NonNull;

public class TSHostManageAdapter extends RecyclerView.Adapter<TSHostManageAdapter.TSHostManageAdapterHolder> {

    /**
     * Serves as both data source and action handler. Methods that take a position use adapter
     * positions. The state getters and isMeetingCreator take MeetingAttendee.getUserId(). The two
     * toggle methods return the new state, which is used to pick the icon.
     */
    public interface OnHostManageAdapterListener {
        MeetingAttendee OnGetItem(int position);
        int OnGetItemCount();
        boolean OnMakeSoundOpenOrMute(int position);
        boolean OnSetViewVideoState(int position);
        boolean OnGetSoundOpenOrMute(int userID);
        boolean OnGetViewVideoState(int userID);
        void OnSwitchHostAction(int position);
        void OnRemoveHostAction(int position);
        boolean isMeetingCreator(int userID);
    }

    private boolean isHostOfUser;// 自己是否为主持人
    private LayoutInflater mLayoutInflater;
    private OnHostManageAdapterListener mOnHostManageAdapterListener;

    /**
     * Must be called before the first onCreateViewHolder. The inflater's Context also supplies the
     * identity strings and icons used in onBindViewHolder.
     */
    public void setmLayoutInflater(LayoutInflater mLayoutInflater) {
        this.mLayoutInflater = mLayoutInflater;
    }

    public void setmOnHostManageAdapterListener(OnHostManageAdapterListener mOnHostManageAdapterListener) {
        this.mOnHostManageAdapterListener = mOnHostManageAdapterListener;
    }

    /**
     * Only rows bound after this call reflect the new value. Rows already on screen keep their
     * close-button visibility until they are rebound.
     */
    public void setHostOfUser(boolean hostOfUser) {
        isHostOfUser = hostOfUser;
    }

    @NonNull
    @Override
    public TSHostManageAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = mLayoutInflater.inflate(R.layout.host_manage_list_item, parent, false);
        return new TSHostManageAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TSHostManageAdapterHolder holder, int position) {

        // The position at bind time is what every click reports. If items move without a rebind,
        // clicks still report the old position.
        holder.mPosition = position;

        if (mOnHostManageAdapterListener != null) {
            MeetingAttendee item = mOnHostManageAdapterListener.OnGetItem(position);

            // A null item returns early and leaves a recycled row showing its previous attendee.
            if (item == null) {
                return;
            }

            String headImg = item.getHeadImg();
            // The error and fallback images are the same default head icon, so an image that
            // cannot be loaded shows that icon.
            headImg = headImg == null ? "":headImg;

            GlideApp.with(holder.itemView)
                    .load(headImg)
                    .error(R.drawable.ic_videobar_attendee_head)
                    .fallback(R.drawable.ic_videobar_attendee_head)
                    .into(holder.mImgHead);
            holder.mTxtName.setText(item.getUsername());

            if (mOnHostManageAdapterListener != null) {
                boolean soundOpen = mOnHostManageAdapterListener.OnGetSoundOpenOrMute(item.getUserId());
                holder.mIbtnAudio.setImageResource(soundOpen?R.mipmap.ic_videobar_audio_playing:R.mipmap.ic_videobar_audio_muted);
                boolean viewVideoState = mOnHostManageAdapterListener.OnGetViewVideoState(item.getUserId());
                // A true result selects the camera-off icon and false selects camera-on. The
                // camera click handler uses the same mapping, so the two must change together.
                holder.mIbtnCamera.setImageResource(viewVideoState?R.mipmap.ic_host_camera_off:R.mipmap.ic_host_camera_on);
            }

            // Rows fall into three roles: meeting creator, speaker (presenterStatus == 1) and
            // everyone else. Each branch sets the visibility of every role-dependent view because
            // holders are recycled between roles. For example, a speaker row seen by a host shows
            // the identity label, audio, camera and close buttons, while the switch-identify
            // button is hidden.
            boolean isMeetingCreator = mOnHostManageAdapterListener.isMeetingCreator(item.getUserId());
            if (isMeetingCreator) {
                holder.mTxtIdentity.setText(mLayoutInflater.getContext().getString(R.string.ts_home_meeting_creator));
                holder.mTxtIdentity.setVisibility(View.VISIBLE);
                holder.mIbtnAudio.setVisibility(View.VISIBLE);
                holder.mIbtnCamera.setVisibility(View.VISIBLE);
                holder.mImgSwitchIdentify.setVisibility(View.GONE);
                holder.mImgSwitchIdentify.setImageDrawable(mLayoutInflater.getContext().getResources().getDrawable(R.mipmap.ic_host_replace_identify));
                holder.mImgClose.setVisibility(View.GONE);
                holder.mImgViewMember.setVisibility(View.GONE);
            } else if (item.getPresenterStatus() == 1) {
                holder.mTxtIdentity.setText(mLayoutInflater.getContext().getString(R.string.ts_home_meeting_speaker));
                holder.mTxtIdentity.setVisibility(View.VISIBLE);
                holder.mIbtnAudio.setVisibility(View.VISIBLE);
                holder.mIbtnCamera.setVisibility(View.VISIBLE);
                holder.mImgSwitchIdentify.setVisibility(View.GONE);
                holder.mImgSwitchIdentify.setImageDrawable(mLayoutInflater.getContext().getResources().getDrawable(R.mipmap.ic_host_replace_identify));
                // Only in speaker rows does the close button depend on whether the local user is
                // host.
                holder.mImgClose.setVisibility(isHostOfUser ? View.VISIBLE : View.GONE);
                holder.mImgViewMember.setVisibility(View.GONE);
            } else {
                // Other attendees show only the switch-identify button, with the apply icon;
                // tapping it calls OnSwitchHostAction.
                holder.mTxtIdentity.setText("");
                holder.mTxtIdentity.setVisibility(View.GONE);
                holder.mIbtnAudio.setVisibility(View.GONE);
                holder.mIbtnCamera.setVisibility(View.GONE);
                holder.mImgSwitchIdentify.setVisibility(View.VISIBLE);
                holder.mImgSwitchIdentify.setImageDrawable(mLayoutInflater.getContext().getResources().getDrawable(R.mipmap.ic_host_apply_identify));
                holder.mImgClose.setVisibility(View.GONE);
                holder.mImgViewMember.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mOnHostManageAdapterListener != null) {
            // With no listener the count is 0, so no rows are created or bound.
            return mOnHostManageAdapterListener.OnGetItemCount();
        }
        return 0;
    }

    public class TSHostManageAdapterHolder extends RecyclerView.ViewHolder {

        /**
         * Written by onBindViewHolder and passed to every listener call in onViewClicked.
         */
        int mPosition;

        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_identity)
        TextView mTxtIdentity;
        @BindView(R.id.ibtn_audio)
        ImageButton mIbtnAudio;
        @BindView(R.id.ibtn_camera)
        ImageButton mIbtnCamera;
        @BindView(R.id.img_close)
        ImageButton mImgClose;

        @BindView(R.id.img_head)
        RoundedImageView mImgHead;
        @BindView(R.id.ibtn_view_member)
        ImageButton mImgViewMember;
        @BindView(R.id.ibtn_switch_identify)
        ImageButton mImgSwitchIdentify;

        public TSHostManageAdapterHolder(View view) {
            super(view);
            // Fills the @BindView fields and attaches the click listeners that call onViewClicked.
            ButterKnife.bind(this,view);
        }

        @OnClick({R.id.ibtn_audio,R.id.ibtn_camera,R.id.ibtn_switch_identify,R.id.img_close})
        public void onViewClicked(View view) {
            // Dispatches on the clicked view's id; each id maps to exactly one listener action.
            switch (view.getId()) {
                case R.id.ibtn_audio:
                    if (mOnHostManageAdapterListener != null) {
                        // The listener applies the toggle and returns the new state, which updates
                        // the icon directly without rebinding the row.
                        boolean soundOpen = mOnHostManageAdapterListener.OnMakeSoundOpenOrMute(mPosition);
                        mIbtnAudio.setImageResource(soundOpen?R.mipmap.ic_videobar_audio_playing:R.mipmap.ic_videobar_audio_muted);
                    }
                    break;
                case R.id.ibtn_camera:
                    if (mOnHostManageAdapterListener != null) {
                        boolean viewVideoState = mOnHostManageAdapterListener.OnSetViewVideoState(mPosition);
                        mIbtnCamera.setImageResource(viewVideoState?R.mipmap.ic_host_camera_off:R.mipmap.ic_host_camera_on);
                    }
                    break;
                case R.id.ibtn_switch_identify:
                    if (mOnHostManageAdapterListener != null) {
                        // The switch and remove actions change nothing in the row here; it updates
                        // only when the adapter rebinds it.
                        mOnHostManageAdapterListener.OnSwitchHostAction(mPosition);
                    }
                    break;
                case R.id.img_close:
                    if (mOnHostManageAdapterListener != null) {
                        mOnHostManageAdapterListener.OnRemoveHostAction(mPosition);
                    }
                    break;
            }
        }
    }
}
