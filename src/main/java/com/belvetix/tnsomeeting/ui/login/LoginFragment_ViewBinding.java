/*
 * Connects LoginFragment's view fields and event handlers to the views inside a source layout, and
 * later disconnects them. The constructor looks up each required view by id, casts it to the
 * field's declared type and stores it in the target. It attaches TextWatchers to three EditTexts
 * that forward afterTextChanged to handler methods, and debounced click listeners to many views,
 * all of which forward to the single target.onViewClicked. Every view that receives a listener is
 * also kept in a field of this class, so that unbind can detach the listener after the target's
 * own fields are cleared. unbind works only once; a second call throws.
 */
package com.belvetix.tnsomeeting.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvetix.tnsomeeting.R;
import com.belvetix.tnsomeeting.widget.CodeWebView;
import com.belvetix.tnsomeeting.widget.TimerTextView;
import com.alralor.baselibrary.roundimage.RoundedImageView;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null then marks the bindings as
   * already cleared.
   */
  private LoginFragment target;

  /**
   * The login_user view, held here because unbind nulls target.loginUser before it detaches the
   * watcher from this view.
   */
  private View view2131231040;

  /**
   * The exact watcher instance that was added, kept because removeTextChangedListener removes only
   * that same object.
   */
  private TextWatcher view2131231040TextWatcher;

  private View view2131231034;

  private TextWatcher view2131231034TextWatcher;

  private View view2131231014;

  private TextWatcher view2131231014TextWatcher;

  /**
   * This view and the view fields below exist only so that unbind can set their click listeners to
   * null.
   */
  private View view2131231030;

  private View view2131231037;

  private View view2131231045;

  private View view2131231017;

  private View view2131231012;

  private View view2131231090;

  private View view2131231099;

  private View view2131231098;

  private View view2131231343;

  private View view2131231016;

  private View view2131231036;

  private View view2131231041;

  private View view2131231169;

  private View view2131231282;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // One local variable is reused for each lookup; its value is copied into a field right away,
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.login_user, "field 'loginUser' and method 'handleLoginUserChanged'");
    target.loginUser = Utils.castView(view, R.id.login_user, "field 'loginUser'", EditText.class);
    view2131231040 = view;
    // Only afterTextChanged does work, and the other two callbacks are empty. It fires for typing
    // and also for programmatic setText calls, passing the whole current text each time.
    view2131231040TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.handleLoginUserChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131231040TextWatcher);
    // Same pattern for the password field: look up the view, cast it, keep the view and the
    // watcher, then attach the watcher.
    view = Utils.findRequiredView(source, R.id.login_pwd, "field 'loginPwd' and method 'handleLoginPwdChanged'");
    target.loginPwd = Utils.castView(view, R.id.login_pwd, "field 'loginPwd'", EditText.class);
    view2131231034 = view;
    view2131231034TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.handleLoginPwdChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131231034TextWatcher);
    // Views bound without a listener need no extra field here, because unbind only has to clear
    // the target's field.
    target.loginPwdContainer = Utils.findRequiredViewAsType(source, R.id.login_pwd_container, "field 'loginPwdContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'handleLoginCodeChanged'");
    target.loginCode = Utils.castView(view, R.id.login_code, "field 'loginCode'", EditText.class);
    view2131231014 = view;
    view2131231014TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.handleLoginCodeChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131231014TextWatcher);
    // The cast requires the login_get view to be a TimerTextView; any other widget at that id
    // fails the binding.
    view = Utils.findRequiredView(source, R.id.login_get, "field 'loginGet' and method 'onViewClicked'");
    target.loginGet = Utils.castView(view, R.id.login_get, "field 'loginGet'", TimerTextView.class);
    view2131231030 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, and this state is shared by all DebouncingOnClickListener instances. A quick double
    // tap on two different buttons therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click binding in this class calls the same onViewClicked with the tapped view, so
        // the fragment must branch on v's id. For example, tapping login_submit passes the
        // login_submit Button as v.
        target.onViewClicked(v);
      }
    });
    target.loginCodeContainer = Utils.findRequiredViewAsType(source, R.id.login_code_container, "field 'loginCodeContainer'", RelativeLayout.class);
    // loginSubmit is typed Button, so the layout's login_submit must be a Button or a subclass of
    // it.
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'loginSubmit' and method 'onViewClicked'");
    target.loginSubmit = Utils.castView(view, R.id.login_submit, "field 'loginSubmit'", Button.class);
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginUserContainer = Utils.findRequiredViewAsType(source, R.id.login_user_container, "field 'loginUserContainer'", LinearLayout.class);
    target.loginWeb = Utils.findRequiredViewAsType(source, R.id.login_web, "field 'loginWeb'", CodeWebView.class);
    target.loginWebContainer = Utils.findRequiredViewAsType(source, R.id.login_web_container, "field 'loginWebContainer'", RelativeLayout.class);
    target.loginFbContainer = Utils.findRequiredViewAsType(source, R.id.login_fb_container, "field 'loginFbContainer'", RelativeLayout.class);
    // The cast makes CheckBoxWX an ImageView, whatever its name suggests; a layout with another
    // widget type at login_wx fails here.
    view = Utils.findRequiredView(source, R.id.login_wx, "field 'CheckBoxWX' and method 'onViewClicked'");
    target.CheckBoxWX = Utils.castView(view, R.id.login_wx, "field 'CheckBoxWX'", ImageView.class);
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_fb, "field 'CheckBoxFB' and method 'onViewClicked'");
    target.CheckBoxFB = Utils.castView(view, R.id.login_fb, "field 'CheckBoxFB'", ImageView.class);
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The run of lookups below binds display-only views: each gets a target field but no listener,
    // so nothing about them is kept in this class.
    target.mFbUserCodeText = Utils.findRequiredViewAsType(source, R.id.login_fb_user_code_text, "field 'mFbUserCodeText'", TextView.class);
    target.mloginFbErrorContainer = Utils.findRequiredViewAsType(source, R.id.login_fb_error_container, "field 'mloginFbErrorContainer'", LinearLayout.class);
    target.mloginFbCodeInfoContainer = Utils.findRequiredViewAsType(source, R.id.login_fb_code_info_container, "field 'mloginFbCodeInfoContainer'", RelativeLayout.class);
    target.mloginFbSuccessContainer = Utils.findRequiredViewAsType(source, R.id.login_fb_success_container, "field 'mloginFbSuccessContainer'", LinearLayout.class);
    target.mloginFbuserSuccessName = Utils.findRequiredViewAsType(source, R.id.login_fb_user_success_name, "field 'mloginFbuserSuccessName'", TextView.class);
    target.mloginFbUserHeadImg = Utils.findRequiredViewAsType(source, R.id.login_fb_user_head_img, "field 'mloginFbUserHeadImg'", RoundedImageView.class);
    target.mloginfbloadingcontainer = Utils.findRequiredViewAsType(source, R.id.login_fb_loading_container, "field 'mloginfbloadingcontainer'", LinearLayout.class);
    target.mLoginText = Utils.findRequiredViewAsType(source, R.id.login_text, "field 'mLoginText'", TextView.class);
    target.mloginlinecontainer = Utils.findRequiredViewAsType(source, R.id.login_line_container, "field 'mloginlinecontainer'", RelativeLayout.class);
    target.mloginlinecontainercheckbox = Utils.findRequiredViewAsType(source, R.id.login_line_container_checkbox, "field 'mloginlinecontainercheckbox'", LinearLayout.class);
    target.mloginfbinfotwo = Utils.findRequiredViewAsType(source, R.id.login_fb_info_two, "field 'mloginfbinfotwo'", TextView.class);
    target.mloginChooseContainer = Utils.findRequiredViewAsType(source, R.id.login_choose_container, "field 'mloginChooseContainer'", LinearLayout.class);
    target.mloginMainContainer = Utils.findRequiredViewAsType(source, R.id.login_main_container, "field 'mloginMainContainer'", RelativeLayout.class);
    // mloginBack is a clickable TextView, bound to a field and to the shared click handler.
    view = Utils.findRequiredView(source, R.id.login_back, "field 'mloginBack' and method 'onViewClicked'");
    target.mloginBack = Utils.castView(view, R.id.login_back, "field 'mloginBack'", TextView.class);
    view2131231012 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The main_home and main_switch_* ids are looked up in the same source view, so the fragment's
    // layout must contain them as well.
    view = Utils.findRequiredView(source, R.id.main_home, "field 'mMainHome' and method 'onViewClicked'");
    target.mMainHome = Utils.castView(view, R.id.main_home, "field 'mMainHome'", ImageView.class);
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_switch_language, "field 'mMainSwitchLanguage' and method 'onViewClicked'");
    target.mMainSwitchLanguage = Utils.castView(view, R.id.main_switch_language, "field 'mMainSwitchLanguage'", Button.class);
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_switch_area, "field 'mMainSwitchArea' and method 'onViewClicked'");
    target.mMainSwitchArea = Utils.castView(view, R.id.main_switch_area, "field 'mMainSwitchArea'", Button.class);
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    view2131231343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the four after it have no target field, only a click listener, so the view
    // reference stored here is their sole handle for unbind.
    view = Utils.findRequiredView(source, R.id.login_code_type, "method 'onViewClicked'");
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_pwd_type, "method 'onViewClicked'");
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_user_agreement_text, "method 'onViewClicked'");
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_join_meeting_btn, "method 'onViewClicked'");
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_user_login_btn, "method 'onViewClicked'");
    view2131231282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other cleanup, so a repeated call fails at the check above
    // instead of repeating the work.
    this.target = null;

    // Setting each field to null stops the fragment from holding on to views of a layout that is
    // going away.
    target.loginUser = null;
    target.loginPwd = null;
    target.loginPwdContainer = null;
    target.loginCode = null;
    target.loginGet = null;
    target.loginCodeContainer = null;
    target.loginSubmit = null;
    target.loginUserContainer = null;
    target.loginWeb = null;
    target.loginWebContainer = null;
    target.loginFbContainer = null;
    target.CheckBoxWX = null;
    target.CheckBoxFB = null;
    target.mFbUserCodeText = null;
    target.mloginFbErrorContainer = null;
    target.mloginFbCodeInfoContainer = null;
    target.mloginFbSuccessContainer = null;
    target.mloginFbuserSuccessName = null;
    target.mloginFbUserHeadImg = null;
    target.mloginfbloadingcontainer = null;
    target.mLoginText = null;
    target.mloginlinecontainer = null;
    target.mloginlinecontainercheckbox = null;
    target.mloginfbinfotwo = null;
    target.mloginChooseContainer = null;
    target.mloginMainContainer = null;
    target.mloginBack = null;
    target.mMainHome = null;
    target.mMainSwitchLanguage = null;
    target.mMainSwitchArea = null;
    target.tvAreaCode = null;

    ((TextView) view2131231040).removeTextChangedListener(view2131231040TextWatcher);
    // The watcher is released only after the removal just above, since removeTextChangedListener
    // needs that same instance.
    view2131231040TextWatcher = null;
    view2131231040 = null;
    ((TextView) view2131231034).removeTextChangedListener(view2131231034TextWatcher);
    view2131231034TextWatcher = null;
    view2131231034 = null;
    ((TextView) view2131231014).removeTextChangedListener(view2131231014TextWatcher);
    view2131231014TextWatcher = null;
    view2131231014 = null;
    // Each anonymous click listener captures target, so clearing the listener also releases the
    // view's reference to the fragment.
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231012.setOnClickListener(null);
    view2131231012 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;
    view2131231282.setOnClickListener(null);
    view2131231282 = null;
  }
}
