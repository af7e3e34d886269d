/*
 * Shows host applications in a RecyclerView without holding any data itself: the item count and
 * each ApplyHostModel come from the OnApplyHostAdapterListener, and agree or disagree taps go back
 * to that same listener with the row's position. setmLayoutInflater must be called before the
 * first row is created, because onCreateViewHolder inflates with it. Each bound row shows the
 * avatar and name, hides the identity text and the other controls, and leaves only the close and
 * agree buttons visible.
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
import com.belvetix.tnsomeeting.model.meeting.ApplyHostModel;
import com.belvetix.tnsomeeting.ui.app.GlideApp;
import com.alralor.baselibrary.roundimage.RoundedImageView;

import io.reactivex.annotations.NonNull;

public class TSApplyHostAdapter extends RecyclerView.Adapter<TSApplyHostAdapter.TSApplyHostAdapterHolder> {
    /**
     * Inflates every row; it stays null until its setter runs, so rows can only be created after
     * that call.
     */
    private LayoutInflater mLayoutInflater;

    /**
     * The only data source and the receiver of row actions; while it is null the list reports zero
     * items and taps are ignored.
     */
    private OnApplyHostAdapterListener mOnApplyHostAdapterListener;

    public void setmLayoutInflater(LayoutInflater mLayoutInflater) {
        this.mLayoutInflater = mLayoutInflater;
    }

    public void setmOnApplyHostAdapterListener(OnApplyHostAdapterListener mOnApplyHostAdapterListener) {
        this.mOnApplyHostAdapterListener = mOnApplyHostAdapterListener;
    }

    @Override
    @NonNull
    public TSApplyHostAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = mLayoutInflater.inflate(R.layout.host_manage_list_item, parent, false);
        return new TSApplyHostAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TSApplyHostAdapterHolder holder, int position) {
        // Stored on every bind, even when no listener is set, so a later tap reports the index
        // this holder currently shows.
        holder.mPosition = position;
        if(mOnApplyHostAdapterListener != null){
            ApplyHostModel model = mOnApplyHostAdapterListener.OnGetItem(position);
            // With no model the method returns early, so a recycled row keeps whatever a previous
            // bind put in it.
            if(model == null){
                return;
            }

            String imgUrl = model.getHeadImg();
            // A null URL becomes an empty string before loading, and the same default head
            // drawable is given for both the error and fallback cases.
            if(imgUrl == null){
                imgUrl = "";
            }

            GlideApp.with(holder.itemView).load(imgUrl)
                    .error(R.drawable.ic_videobar_attendee_head).fallback( R.drawable.ic_videobar_attendee_head)
                    .into(holder.mImgHead);

            String name = model.getUsername();
            // A null or empty user name is replaced by a fixed string, so the name field is never
            // blank.
            if(name == null || name.length() == 0){
                name = "9527";
            }
            holder.mTxtName.setText(name);
            holder.mTxtIdentity.setText("");
            holder.mTxtIdentity.setVisibility(View.GONE);

            // Every control's visibility is set on each bind because holders are reused; only
            // close (disagree) and agree stay visible in this list.
            holder.mIbtnAudio.setVisibility(View.GONE);
            holder.mIbtnCamera.setVisibility(View.GONE);
            holder.mImgSwitchIdentify.setVisibility(View.GONE);
            holder.mImgClose.setVisibility(View.VISIBLE);
            holder.mImgAgreeApply.setVisibility(View.VISIBLE);
            holder.mImgViewMember.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // The count is read from the listener on every call, so it must match the positions 0 to
        // count minus 1 that OnGetItem can answer.
        if(mOnApplyHostAdapterListener != null){
            return mOnApplyHostAdapterListener.OnGetItemCount();
        }

        return 0;
    }

    /**
     * A non-static inner class, so its click handler can reach the adapter's listener field.
     */
    public class TSApplyHostAdapterHolder extends RecyclerView.ViewHolder{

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
        ImageButton mImgAgreeApply;

        @BindView(R.id.img_close)
        ImageButton mImgClose;

        /**
         * Position from the most recent onBindViewHolder; it is passed to the listener when a
         * button is tapped.
         */
        int mPosition;

        public TSApplyHostAdapterHolder(View view){
            super(view);
            // ButterKnife.bind fills the annotated fields and attaches the click handling declared
            // by @OnClick.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ibtn_agree_apply, R.id.ibtn_audio, R.id.img_close})
        public void onViewClicked(View v) {
            switch (v.getId()){
                case R.id.ibtn_audio:
                    break;
                // Agree maps to onAgreeAction and close maps to onDisagreeAction, each called with
                // the position from the last bind.
                case R.id.ibtn_agree_apply:
                    if(mOnApplyHostAdapterListener != null){
                        mOnApplyHostAdapterListener.onAgreeAction(mPosition);
                    }
                    break;
                case R.id.img_close:
                    if(mOnApplyHostAdapterListener != null){
                        mOnApplyHostAdapterListener.onDisagreeAction(mPosition);
                    }

                    break;

            }
        }
    }

    /**
     * The adapter depends on these callbacks: OnGetItem and OnGetItemCount supply the rows, and
     * the other two receive the position of the tapped row.
     */
    public interface OnApplyHostAdapterListener{
        ApplyHostModel OnGetItem(int position);
        int OnGetItemCount();

        void onDisagreeAction(int pos);
        void onAgreeAction(int pos);
    }
}
