/*
 * Shows a dialog holding a copy-link text and a share button. The caller supplies the text through
 * showWithInit and the install flag through setWXAppInstalled. Either may be called before the
 * views exist, and onCreate applies both once the layout is bound. A click on the share button
 * closes the dialog and then notifies the registered listener.
 */
package com.belvetix.tnsomeeting.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;

public class MeetingCopyLinkShareView extends AlertDialog {


    @BindView(R.id.meeting_copy_link_share_wechat)
    Button mCopyLinkShareWechat;

    @BindView(R.id.meeting_copy_link_text)
    TextView mMeetingCopyLinkText;
    /**
     * Read only in onCreate, so it has to be set before the dialog is first created.
     */
    private boolean isWXAppInstalled;

    OnMeetingCopyLinkShareViewListener mOnMeetingCopyLinkShareViewListener;

    public MeetingCopyLinkShareView(Context context) {
        // Uses the light device-default dialog theme; the protected constructors leave the theme
        // to the caller.
        super(context, android.R.style.Theme_DeviceDefault_Light_Dialog);
    }

    protected MeetingCopyLinkShareView(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected MeetingCopyLinkShareView(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the text until the TextView exists; null means no text has been supplied yet.
     */
    private String mCopyText;

    public void setWXAppInstalled(boolean WXAppInstalled) {
        isWXAppInstalled = WXAppInstalled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_copy_link_share_popup);
        ButterKnife.bind(this);
        // Order matters: Dialog.setCanceledOnTouchOutside(true) also turns cancelable back on, so
        // after both calls a touch outside still closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(getContext().getDrawable(android.R.color.transparent));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // dp_1 is resolved to whole pixels and then scaled. If it resolves to 2 px, the window
        // comes out 1240 x 720 px.
        int density = getContext().getResources().getDimensionPixelSize(R.dimen.dp_1);
        lp.width = 620 * density;
        lp.height = 360* density ;
        // Covers showWithInit called before onCreate, when the TextView was not yet bound.
        if(mMeetingCopyLinkText!=null&&mCopyText!=null){
            mMeetingCopyLinkText.setText(mCopyText);
        }
        if(!isWXAppInstalled&&mCopyLinkShareWechat!=null){
            mCopyLinkShareWechat.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the text, and sets it right away if the TextView is already bound; otherwise onCreate
     * applies it.
     */
    public void showWithInit(String text){
        this.mCopyText = text;
        if(mMeetingCopyLinkText!=null){
            mMeetingCopyLinkText.setText(text);
        }
    }


    @OnClick({R.id.close_btn, R.id.meeting_copy_link_share_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.meeting_copy_link_share_wechat:
                // The dialog is closed before the listener runs, so the listener sees it already
                // dismissed; with no listener the click only closes it.
                dismiss();
                if(mOnMeetingCopyLinkShareViewListener!=null){
                    mOnMeetingCopyLinkShareViewListener.onShareWeChat();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public void setmOnMeetingCopyLinkShareViewListener(OnMeetingCopyLinkShareViewListener mOnMeetingCopyLinkShareViewListener) {
        this.mOnMeetingCopyLinkShareViewListener = mOnMeetingCopyLinkShareViewListener;
    }

    public interface OnMeetingCopyLinkShareViewListener {
        void onShareWeChat();
    }

}
