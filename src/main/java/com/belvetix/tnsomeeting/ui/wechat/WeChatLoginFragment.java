/*
 * Shows a QR code for login and switches among the normal, cover and refresh states when the
 * presenter asks for them. The presenter is bound in onResume and dropped in onDestroy. init draws
 * the code from a fixed string as a 201 by 201 bitmap, and a click on the back view hands the back
 * press to the activity.
 */
package com.belvetix.tnsomeeting.ui.wechat;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.ui.base.BaseFragment;
import com.belvetix.tnsomeeting.util.QRCodeUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import javax.inject.Inject;

public class WeChatLoginFragment extends BaseFragment implements WeChatLoginContract.View {

    @Inject
    WeChatLoginContract.Presenter mPresenter;

    @BindView(R.id.wechat_qr_code)
    ImageView wechatQrCode;
    @BindView(R.id.wechat_login_hint)
    TextView wechatLoginHint;
    @BindView(R.id.wechat_refresh_iv)
    ImageView wechatRefreshIv;
    @BindView(R.id.wechat_sweep_hint)
    TextView wechatSeepHint;
    @BindView(R.id.wechat_refresh_tv)
    TextView wechatRefreshTv;
    @BindView(R.id.wechat_cover_layout)
    AutoRelativeLayout wechatCoverLayout;

    @Inject
    public WeChatLoginFragment() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_we_chat_login;
    }

    @Override
    protected boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding in onResume means bindView runs on every resume with no dropView in between, so
        // the presenter must handle repeated binding.
        mPresenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        // Dropped before super.onDestroy, so the presenter stops holding this fragment before its
        // teardown runs.
        mPresenter.dropView();
        super.onDestroy();
    }

    @Override
    protected void init() {
        String str = "aaa";
        Bitmap bm = QRCodeUtils.createQRCodeBitmap(str, 201, 201);
        updateQRCode(bm);
    }

    @OnClick({R.id.wechat_back, R.id.wechat_refresh_tv, R.id.wechat_refresh_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat_back:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void updateQRCode(Bitmap bm) {
        wechatQrCode.setImageBitmap(bm);
    }

    @Override
    public void showCoverLayout() {
        // Cover state shows the scan-success image and makes the cover and the sweep hint visible;
        // recoverQRLayout hides the cover again.
        wechatRefreshIv.setImageResource(R.drawable.wechat_sweep_success);
        wechatCoverLayout.setVisibility(View.VISIBLE);
        wechatSeepHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefreshLayout() {
        // Refresh state swaps the icon and hint text and hides the refresh text and the sweep
        // hint, but leaves the cover's visibility unchanged.
        wechatRefreshIv.setImageResource(R.drawable.wechat_refresh_blue);
        wechatLoginHint.setText(R.string.wechat_exception);
        wechatRefreshTv.setVisibility(View.GONE);
        wechatSeepHint.setVisibility(View.GONE);
    }

    @Override
    public void recoverQRLayout() {
        // Restores the hint text and the refresh text; the icon and the sweep hint keep whatever
        // an earlier state set.
        wechatLoginHint.setText(R.string.wechat_login_hint);
        wechatRefreshTv.setVisibility(View.VISIBLE);
        wechatCoverLayout.setVisibility(View.GONE);
    }
}
