/*
 * Binds the views of the password-reset screen into fields of an UpdatePasswordFragment and routes
 * clicks on five of them to its onClicks method. The constructor looks up eleven required views
 * and sets the listeners, keeping each clickable view in a field of its own. unbind nulls the
 * target's fields, removes those listeners and clears the target, so it can run only once.
 */
package com.ixdevo.yishoufu.pager.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.CustomEditText;
import com.ixdevo.yishoufu.widget.TopBar;

public class UpdatePasswordFragment_ViewBinding<T extends UpdatePasswordFragment> implements Unbinder {
    protected T target;

    private View viewSendVerity;

    private View viewUpdatePassword;

    private View viewDeleteMobile;

    private View viewDeleteVerity;

    private View viewEditAccount;

    /**
     * Any id missing from source makes its required lookup throw at bind time. This applies to
     * plain fields such as topBar and mRlAccount as well as clickable ones.
     */
    public UpdatePasswordFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.updatePassword_edit_mobile, "field 'mEdtMobile'", CustomEditText.class);
        target.mEdtVerity = Utils.findRequiredViewAsType(source, R.id.updatePassword_edit_verification, "field 'mEdtVerity'", CustomEditText.class);
        // The send button is looked up once: cast for the field, kept for unbind and given the
        // listener, so all three point at the same view.
        view = Utils.findRequiredView(source, R.id.updatePassword_btn_sendVerification, "field 'mBtnSendVerity' and method 'onClicks'");
        target.mBtnSendVerity = Utils.castView(view, R.id.updatePassword_btn_sendVerification, "field 'mBtnSendVerity'", Button.class);
        viewSendVerity = view;
        // Each listener forwards to the same onClicks, which tells the views apart by id; the
        // debouncing drops rapid repeat taps, so one quick double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.updatePassword_btn, "field 'mBtnupdatePassword' and method 'onClicks'");
        target.mBtnupdatePassword = Utils.castView(view, R.id.updatePassword_btn, "field 'mBtnupdatePassword'", Button.class);
        viewUpdatePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.updatePassword_img_delete_moibel, "field 'mImgDeleteMobile' and method 'onClicks'");
        target.mImgDeleteMobile = Utils.castView(view, R.id.updatePassword_img_delete_moibel, "field 'mImgDeleteMobile'", LinearLayout.class);
        viewDeleteMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.updatePassword_img_delete_verity, "field 'mImgDeleteVerity' and method 'onClicks'");
        target.mImgDeleteVerity = Utils.castView(view, R.id.updatePassword_img_delete_verity, "field 'mImgDeleteVerity'", LinearLayout.class);
        viewDeleteVerity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // The check icon, label and account row are fields only. Their looks are changed by the
        // fragment, but taps on them are not routed here.
        target.mImgCheckVerity = Utils.findRequiredViewAsType(source, R.id.updatePassword_img_verification, "field 'mImgCheckVerity'", ImageView.class);
        target.mTextAccount = Utils.findRequiredViewAsType(source, R.id.textView_selectAccount, "field 'mTextAccount'", TextView.class);
        // The account edit field is clickable, and its click opens the account picker in the
        // fragment rather than only focusing for typing.
        view = Utils.findRequiredView(source, R.id.updatePassword_edit_selectAccount, "field 'mEditAccount' and method 'onClicks'");
        target.mEditAccount = Utils.castView(view, R.id.updatePassword_edit_selectAccount, "field 'mEditAccount'", CustomEditText.class);
        viewEditAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.mRlAccount = Utils.findRequiredViewAsType(source, R.id.updatePassword_rl_selectAccount, "field 'mRlAccount'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target shows bindings were already cleared; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topBar = null;
        target.mEdtMobile = null;
        target.mEdtVerity = null;
        target.mBtnSendVerity = null;
        target.mBtnupdatePassword = null;
        target.mImgDeleteMobile = null;
        target.mImgDeleteVerity = null;
        target.mImgCheckVerity = null;
        target.mTextAccount = null;
        target.mEditAccount = null;
        target.mRlAccount = null;

        // Listeners are detached before the saved views are dropped, so no view keeps a reference
        // back to the fragment through an anonymous listener.
        viewSendVerity.setOnClickListener(null);
        viewSendVerity = null;
        viewUpdatePassword.setOnClickListener(null);
        viewUpdatePassword = null;
        viewDeleteMobile.setOnClickListener(null);
        viewDeleteMobile = null;
        viewDeleteVerity.setOnClickListener(null);
        viewDeleteVerity = null;
        viewEditAccount.setOnClickListener(null);
        viewEditAccount = null;

        this.target = null;
    }
}
