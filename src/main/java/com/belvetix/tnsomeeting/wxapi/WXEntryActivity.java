/*
 * Turns WeChat's callbacks into a stored sign-in answer. Each intent, from onCreate or
 * onNewIntent, goes to the SDK's handleIntent with this activity as handler, so onReq or onResp
 * runs. Both of those finish the activity. Only a SendAuth.Resp is kept: its code, error code and
 * state are copied into a TSWeChatModel before the JSON is written.
 */
package com.belvetix.tnsomeeting.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.belvetix.tnsomeeting.util.ConstantUtils;
import com.belvetix.tnsomeeting.util.PreferencesUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls back here. The answer to a sign-in request is stored as TSWeChatModel JSON, which
 * LoginPresenter.checkWeChatCallBackInfo picks up when the login screen resumes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mWeChatApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before handleIntent because the first intent is passed to this API object.
        mWeChatApi = WXAPIFactory.createWXAPI(this, ConstantUtils.WECHAT_APP_ID, false);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Makes later getIntent calls return this intent rather than the one the activity was
        // created with.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // An intent the SDK cannot read carries no answer.
        if (!mWeChatApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests sent from WeChat are not served; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            TSWeChatModel model = new TSWeChatModel();
            model.authCode = authResp.code;
            model.errCode = authResp.errCode;
            model.state = authResp.state;
            // The answer is written before finish, whatever errCode says, so a refused or
            // cancelled sign-in is stored too.
            new PreferencesUtils(this).putString("WeChat_login_callback_info_key", new Gson().toJson(model));
        }
        finish();
    }
}
