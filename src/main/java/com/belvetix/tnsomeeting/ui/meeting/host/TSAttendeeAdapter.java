/*
 * Lists meeting attendees for host management: the listener supplies the count, each
 * MeetingAttendee and whether a user is the meeting creator, and it receives button taps.
 * isSelMode chooses between two layouts of the same row. In selection mode a row may show the
 * agree button, and otherwise it may show the switch-identify button. Either button appears only
 * when isHostOfUser is true and the attendee is neither the creator nor has presenter status 1.
 * The attendee whose id equals curUserId gets a self label.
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

public class TSAttendeeAdapter  extends RecyclerView.Adapter<TSAttendeeAdapter.TSAttendeeAdapterHolder> {
    private LayoutInflater mLayoutInflater;

    private OnAttendeeAdapterListener mOnAttendeeAdapterListener;

    /**
     * The three values below steer onBindViewHolder; only isSelMode refreshes the list when it is
     * set.
     */
    private boolean isSelMode;
    private boolean isHostOfUser;
    private int curUserId;

    public void setmLayoutInflater(LayoutInflater mLayoutInflater) {
        this.mLayoutInflater = mLayoutInflater;
    }

    public void setmOnAttendeeAdapterListener(OnAttendeeAdapterListener mOnAttendeeAdapterListener) {
        this.mOnAttendeeAdapterListener = mOnAttendeeAdapterListener;
    }

    public void setIsSelMode(boolean isSelMode) {
        this.isSelMode = isSelMode;
        // notifyDataSetChanged rebinds the visible rows so a change of mode shows at once.
        notifyDataSetChanged();
    }

    public void setHostOfUser(boolean hostOfUser) {
        // No refresh happens here, so the new value shows only when rows are next bound; the same
        // holds for setCurUserId.
        isHostOfUser = hostOfUser;
    }

    public void setCurUserId(int curUserId) {
        this.curUserId = curUserId;
    }

    @Override
    @NonNull
    public TSAttendeeAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as the apply-host list; attachToRoot is false because the
        // RecyclerView attaches the row.
        View view = mLayoutInflater.inflate(R.layout.host_manage_list_item, parent, false);
        return new TSAttendeeAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TSAttendeeAdapterHolder holder, int position) {
        // Stored before any check so a tap reports the index this holder last showed.
        holder.mPosition = position;
        if(mOnAttendeeAdapterListener != null){
            MeetingAttendee attendee = mOnAttendeeAdapterListener.OnGetItem(position);
            // With no attendee the method returns early, and a recycled row keeps what an earlier
            // bind left in it.
            if(attendee == null){
                return;
            }

            String imgUrl = attendee.getHeadImg();
            // A null URL becomes an empty string; one default head drawable covers both the error
            // and fallback cases.
            if(imgUrl == null){
                imgUrl = "";
            }

            GlideApp.with(holder.itemView).load(imgUrl)
                    .error(R.drawable.ic_videobar_attendee_head).fallback( R.drawable.ic_videobar_attendee_head)
                    .into(holder.mImgHead);

            // The name is shown as returned, with no default for a null or empty value, unlike the
            // apply-host list.
            holder.mTxtName.setText(attendee.getUsername());
            if(isSelMode){
                // Example: when curUserId is 12, the attendee with id 12 gets the self label, and
                // the one with id 15 has the label cleared and hidden.
                if(curUserId == attendee.getUserId()){
                    holder.mTxtIdentity.setText(mLayoutInflater.getContext().getString(R.string.videobar_attendee_identity_self));
                    holder.mTxtIdentity.setVisibility(View.VISIBLE);
                }
                else{
                    holder.mTxtIdentity.setText("");
                    holder.mTxtIdentity.setVisibility(View.GONE);
                }

                holder.mIbtnAudio.setVisibility(View.GONE);
                holder.mIbtnCamera.setVisibility(View.GONE);
                // The agree button is hidden for the meeting creator or for an attendee with
                // presenter status 1; otherwise it shows only when the current user is host. For
                // example, a non-creator with status 0 and isHostOfUser true shows the button.
                if(mOnAttendeeAdapterListener.isMeetingCreator(attendee.getUserId()) || attendee.getPresenterStatus() == 1){
                    holder.mIbtnAgreeApply.setVisibility(View.GONE);
                }
                else{
                    holder.mIbtnAgreeApply.setVisibility(isHostOfUser ? View.VISIBLE:View.GONE);
                }
                // In selection mode agree is the only button that can appear, so all the others
                // are hidden.
                holder.mImgSwitchIdentify.setVisibility(View.GONE);
                holder.mImgClose.setVisibility(View.GONE);
                holder.mImgViewMember.setVisibility(View.GONE);
            }
            else {
                if(curUserId == attendee.getUserId()){
                    holder.mTxtIdentity.setText(mLayoutInflater.getContext().getString(R.string.videobar_attendee_identity_self));
                    holder.mTxtIdentity.setVisibility(View.VISIBLE);
                }
                else{
                    holder.mTxtIdentity.setText("");
                    holder.mTxtIdentity.setVisibility(View.GONE);
                }

                holder.mIbtnAudio.setVisibility(View.GONE);
                holder.mIbtnCamera.setVisibility(View.GONE);
                // Here the same creator and presenter-status test decides the switch-identify
                // button instead of agree.
                if(mOnAttendeeAdapterListener.isMeetingCreator(attendee.getUserId()) || attendee.getPresenterStatus() == 1){
                    holder.mImgSwitchIdentify.setVisibility(View.GONE);
                }
                else{
                    holder.mImgSwitchIdentify.setVisibility(isHostOfUser ? View.VISIBLE:View.GONE);
                    // The icon is set only in the branch where the button can be visible.
                    holder.mImgSwitchIdentify.setImageDrawable(mLayoutInflater.getContext().getResources().getDrawable(R.mipmap.ic_host_apply_identify));
                }
                holder.mImgClose.setVisibility(View.GONE);
                holder.mImgViewMember.setVisibility(View.GONE);

                // Agree is hidden in this mode, so switch-identify is the only action button a row
                // can show.
                holder.mIbtnAgreeApply.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        if(mOnAttendeeAdapterListener != null){
            // The count is read from the listener on each call and must match the positions that
            // OnGetItem can answer.
            return mOnAttendeeAdapterListener.OnGetItemCount();
        }

        return 0;
    }

    /**
     * A non-static inner class so its click handler can use the adapter's listener field.
     */
    public class TSAttendeeAdapterHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_head)
        RoundedImageView mImgHead;

        @BindView(R.id.ibtn_view_member)
        ImageButton mImgViewMember;

        @BindView(R.id.txt_name)
        TextView mTxtName;

        @BindView(R.id.txt_identity)
        TextView mTxtIdentity;

        @BindView(R.id.ibtn_audio)
        ImageButton mIbtnAudio;

        @BindView(R.id.ibtn_camera)
        ImageButton mIbtnCamera;

        @BindView(R.id.ibtn_switch_identify)
        ImageButton mImgSwitchIdentify;

        @BindView(R.id.ibtn_agree_apply)
        ImageButton mIbtnAgreeApply;

        @BindView(R.id.img_close)
        ImageButton mImgClose;

        /**
         * Position from the most recent bind; it is handed to the listener on a tap.
         */
        int mPosition;

        public TSAttendeeAdapterHolder(View view){
            super(view);
            // ButterKnife.bind fills the annotated fields and wires the @OnClick ids to
            // onViewClicked.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ibtn_agree_apply, R.id.ibtn_switch_identify, R.id.img_close})
        public void onViewClicked(View v) {
            switch (v.getId()){
                // Switch-identify calls OnAddHostAction and agree calls OnSwitchHostAction, each
                // with the position from the last bind.
                case R.id.ibtn_switch_identify:
                    if(mOnAttendeeAdapterListener != null){
                        mOnAttendeeAdapterListener.OnAddHostAction(mPosition);
                    }
                    break;
                case R.id.ibtn_agree_apply:
                    if(mOnAttendeeAdapterListener != null){
                        mOnAttendeeAdapterListener.OnSwitchHostAction(mPosition);
                    }

                    break;
            }
        }
    }

    /**
     * Supplies the rows (OnGetItem, OnGetItemCount), answers the creator check used to hide the
     * action buttons, and receives the position of a tapped row.
     */
    public interface OnAttendeeAdapterListener{
        MeetingAttendee OnGetItem(int position);
        int OnGetItemCount();
        boolean isMeetingCreator(int userId);

        void OnAddHostAction(int pos);
        void OnSwitchHostAction(int pos);
    }
}
