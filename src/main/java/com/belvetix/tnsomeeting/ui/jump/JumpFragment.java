/*
 * Implements the jump view. It shows toasts and the progress, prompt and confirm dialogs, and it
 * launches the next screen. Lifecycle, activity-result, permission and dialog events are forwarded
 * to the injected presenter. The dialogs are created once in init and reused, so no view method
 * may run before init. The presenter is bound on every onResume and dropped in onDestroy. Back
 * presses and key-ups are not consumed.
 */
package com.belvetix.tnsomeeting.ui.jump;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.widget.Toast;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.model.meeting.JumpPacket;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.ui.main.MainActivity;
import com.belvetix.tnsomeeting.ui.meeting.localboard.LocalBoardActivity;
import com.belvetix.tnsomeeting.ui.notation.QuickNotationActivity;
import com.belvetix.tnsomeeting.ui.splash.SplashActivity;
import com.belvetix.tnsomeeting.widget.ConfirmDialog;
import com.belvetix.tnsomeeting.widget.ProgressDialog;
import com.belvetix.tnsomeeting.widget.PromptDialog;

import javax.inject.Inject;

public class JumpFragment extends BaseFragment implements JumpContract.View {
    private ProgressDialog mProgressDialog;
    private PromptDialog mPromptDialog;
    private ConfirmDialog mConfirmDialog;

    @Inject
    JumpContract.Presenter mPresenter;

    @Inject
    public JumpFragment() {}

    @Override
    protected int getLayoutResId() {
        return R.layout.jump_frag;
    }

    @Override
    protected void init() {
        mProgressDialog = new ProgressDialog(getActivity());
        mPromptDialog = new PromptDialog(getActivity());
        mConfirmDialog = new ConfirmDialog(getActivity());

        // Every dismissal reports false; which button was pressed reaches the presenter
        // separately, through handleDialogClick.
        mConfirmDialog.setOnDismissListener(dialog -> {
            mPresenter.handleDialogDismiss(false);
        });

        // Forwards only the button index and ignores the other arguments; the false return value
        // goes back to ConfirmDialog.
        mConfirmDialog.setOnDialogClickListener((dialog, ok, which, cancel) -> {
            mPresenter.handleDialogClick(which);
            return false;
        });
    }

    @Override
    public void showToastMessage(int messageId) {
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog(int messageId) {
        mProgressDialog.setMessage(messageId);
        mProgressDialog.show();
    }

    @Override
    public void closeProgressDialog() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showPromptDialog(int messageId, int okButtonTextId) {
        mPromptDialog.setMessage(messageId);
        mPromptDialog.setOkButtonText(okButtonTextId);
        mPromptDialog.show();
    }

    @Override
    public void showConfirmDialog(int messageId) {
        mConfirmDialog.setMessage(messageId);
        mConfirmDialog.show();
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void showLocalBoardActivity(String imagePath) {
        // The host is finished before the new screen starts. The launch still works, because
        // finish only schedules the teardown. The extras mark an external open and carry the image
        // path.
        getActivity().finish();

        Intent intent = new Intent(getActivity(), LocalBoardActivity.class);
        intent.putExtra("com.belvetix.tnsomeeting.extra.IS_EXTERNAL_OPEN", true);
        intent.putExtra("com.belvetix.tnsomeeting.extra.IMAGE_PATH", imagePath);
        startActivity(intent);
    }

    /**
     * Starts the splash screen as a launcher-style MAIN intent in a new task and attaches the
     * packet under the JUMP_PACKET extra. invokeApplication makes the same launch without a
     * packet.
     */
    @Override
    public void openApplication(JumpPacket packet) {
        getActivity().finish();

        Intent intent = new Intent(getActivity(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.putExtra("com.belvetix.tnsomeeting.extra.JUMP_PACKET", packet);
        startActivity(intent);
    }

    /**
     * Unlike the other navigation methods, this one leaves the host running. CLEAR_TOP removes any
     * activities above an existing MainActivity in the task.
     */
    @Override
    public void showMainActivity(JumpPacket jumpPacket) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("com.belvetix.tnsomeeting.extra.JUMP_PACKET", jumpPacket);
        startActivity(intent);
    }

    @Override
    public void exitActivity() {
        getActivity().finish();
    }

    @Override
    public void showQucikNotationActivity() {
        getActivity().finish();

        Intent intent = new Intent(getActivity(), QuickNotationActivity.class);
        startActivity(intent);
    }

    @Override
    public void invokeApplication() {
        getActivity().finish();

        Intent intent = new Intent(getActivity(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Binding on every resume rebinds the view each time the fragment returns to the
        // foreground. The view stays bound while paused, because dropView runs only in onDestroy.
        mPresenter.bindView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter handles the result before the superclass call.
        mPresenter.handleActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Permission results reach the presenter before the superclass call.
        mPresenter.handleRequestPermissionsResult(requestCode, permissions, grantResults);

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        mPresenter.dropView();

        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so the back event is not marked as consumed here.
        return false;
    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
