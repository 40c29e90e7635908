/*
 * Binds the views of the new-password screen into fields of a SetNewPasswordFragment and sends
 * clicks on three of them to its onClicks method. The constructor does all lookups and listener
 * wiring at once, and unbind undoes both. Between the two calls the target's view fields are set;
 * after unbind they are null again. unbind may run only once per binding.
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

public class SetNewPasswordFragment_ViewBinding<T extends SetNewPasswordFragment> implements Unbinder {
    protected T target;

    /**
     * Clickable views are kept here, not only on the target, so unbind can still remove their
     * listeners after the target's fields have been set to null.
     */
    private View viewComplete;

    private View viewDeletePsw;

    private View viewPasswordLookLin;

    /**
     * Each lookup uses a required find, which throws when the id is missing from source, so a
     * layout without one of these six ids fails here rather than later with a null field.
     */
    public SetNewPasswordFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.psw_edit_password, "field 'mEdtPassword'", CustomEditText.class);
        // Views that carry both a field and a click handler are found once as plain Views, then
        // cast for the field, so one reference serves the field, the saved listener holder and
        // setOnClickListener.
        view = Utils.findRequiredView(source, R.id.psw_btn_complete, "field 'mBtnComplete' and method 'onClicks'");
        target.mBtnComplete = Utils.castView(view, R.id.psw_btn_complete, "field 'mBtnComplete'", Button.class);
        viewComplete = view;
        // The debouncing listener drops a rapid repeat click, so a double tap on the complete
        // button reaches onClicks once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.psw_img_delete_psw, "field 'mImgDeletePsw' and method 'onClicks'");
        target.mImgDeletePsw = Utils.castView(view, R.id.psw_img_delete_psw, "field 'mImgDeletePsw'", LinearLayout.class);
        viewDeletePsw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // The look icon gets a field but no listener; taps are handled on its surrounding layout
        // bound just below.
        target.mImgPasswordLook = Utils.findRequiredViewAsType(source, R.id.psw_img_password_look, "field 'mImgPasswordLook'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.psw_img_password_look_lin, "field 'mImgPasswordLookLin' and method 'onClicks'");
        target.mImgPasswordLookLin = Utils.castView(view, R.id.psw_img_password_look_lin, "field 'mImgPasswordLookLin'", LinearLayout.class);
        viewPasswordLookLin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; calling it a second time throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topBar = null;
        target.mEdtPassword = null;
        target.mBtnComplete = null;
        target.mImgDeletePsw = null;
        target.mImgPasswordLook = null;
        target.mImgPasswordLookLin = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous classes that point back at the fragment.
        viewComplete.setOnClickListener(null);
        viewComplete = null;
        viewDeletePsw.setOnClickListener(null);
        viewDeletePsw = null;
        viewPasswordLookLin.setOnClickListener(null);
        viewPasswordLookLin = null;

        this.target = null;
    }
}
