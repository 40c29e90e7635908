/*
 * Connects the password login layout to UserLoginFragment. The constructor looks up each required
 * view by id, casts it into the fragment's package-private fields, and attaches debounced click
 * listeners that all forward to onClicks. The six clickable views are also kept in fields, so
 * unbind can detach their listeners. unbind then nulls the fragment's view fields and its own
 * target, and a second call throws IllegalStateException.
 */
package com.ixdevo.yishoufu.pager.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.CustomEditText;
import com.ixdevo.yishoufu.widget.TopBar;

/**
 * 用户密码登錄
 */
public class UserLoginFragment_ViewBinding<T extends UserLoginFragment> implements Unbinder {
    /**
     * Fragment being bound; it is set to null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;
    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View loginButtonView;
    private View deleteUserView;
    private View deletePswView;
    private View passwordLookView;
    private View forgetPswView;
    private View smsView;

    /**
     * Each findRequired call throws if the id is missing from source or the view has the wrong
     * type; the description string names the field or method in that error.
     */
    public UserLoginFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.mEdtUser = Utils.findRequiredViewAsType(source, R.id.login_edit_user, "field 'mEdtUser'", CustomEditText.class);
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.login_edit_password, "field 'mEdtPassword'", CustomEditText.class);
        // The login button is both a bound field and a click source, so it is found once as a
        // View, then cast into mBtnLogin and wired to onClicks.
        View btnLogin = Utils.findRequiredView(source, R.id.login_btn_login, "field 'mBtnLogin' and method 'onClicks'");
        target.mBtnLogin = Utils.castView(btnLogin, R.id.login_btn_login, "field 'mBtnLogin'", Button.class);
        loginButtonView = btnLogin;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap reaches onClicks once.
        loginButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        View imgDeleteUser = Utils.findRequiredView(source, R.id.login_img_delete_user, "field 'mImgDeleteUser' and method 'onClicks'");
        target.mImgDeleteUser = Utils.castView(imgDeleteUser, R.id.login_img_delete_user, "field 'mImgDeleteUser'", LinearLayout.class);
        deleteUserView = imgDeleteUser;
        deleteUserView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        View imgDeletePsw = Utils.findRequiredView(source, R.id.login_img_delete_psw, "field 'mImgDeletePsw' and method 'onClicks'");
        target.mImgDeletePsw = Utils.castView(imgDeletePsw, R.id.login_img_delete_psw, "field 'mImgDeletePsw'", LinearLayout.class);
        deletePswView = imgDeletePsw;
        deletePswView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.mImgPasswordLook = Utils.findRequiredViewAsType(source, R.id.login_img_password_look, "field 'mImgPasswordLook'", ImageView.class);
        View mImgPasswordLookLin = Utils.findRequiredView(source, R.id.login_img_password_look_lin, "field 'mImgPasswordLookLin' and method 'onClicks'");
        target.mImgPasswordLookLin = Utils.castView(mImgPasswordLookLin, R.id.login_img_password_look_lin, "field 'mImgPasswordLookLin'", LinearLayout.class);
        passwordLookView = mImgPasswordLookLin;
        passwordLookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // The forgot-password and SMS links are not fields on the fragment; they are looked up
        // only to attach the click handler.
        View loginTextForgetpsw = Utils.findRequiredView(source, R.id.login_text_forgetpsw, "method 'onClicks'");
        forgetPswView = loginTextForgetpsw;
        forgetPswView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        View loginTextSms = Utils.findRequiredView(source, R.id.login_text_sms, "method 'onClicks'");
        smsView = loginTextSms;
        smsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });

    }

    @Override
    public void unbind() {
        // Read into a local so the null check and the clearing below use a single reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fragment's view fields releases its hold on the destroyed view hierarchy
        // while the fragment object itself stays alive.
        target.topBar = null;
        target.mEdtUser = null;
        target.mEdtPassword = null;
        target.mBtnLogin = null;
        target.mImgDeleteUser = null;
        target.mImgDeletePsw = null;
        target.mImgPasswordLook = null;
        target.mImgPasswordLookLin = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        deleteUserView.setOnClickListener(null);
        deleteUserView = null;
        deletePswView.setOnClickListener(null);
        deletePswView = null;
        passwordLookView.setOnClickListener(null);
        passwordLookView = null;
        forgetPswView.setOnClickListener(null);
        forgetPswView = null;
        smsView.setOnClickListener(null);
        smsView = null;

        this.target = null;
    }
}
