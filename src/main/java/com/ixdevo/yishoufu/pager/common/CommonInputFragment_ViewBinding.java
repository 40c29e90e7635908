/*
 * Binding helper that assigns the top bar and content field of a CommonInputFragment from its view
 * by id, and clears them on unbind. A second unbind throws IllegalStateException because the first
 * one nulls the target.
 */
package com.ixdevo.yishoufu.pager.common;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.TopBar;

public class CommonInputFragment_ViewBinding<T extends CommonInputFragment> implements Unbinder {
    protected T target;

    public CommonInputFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.mEditTextContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEditTextContent'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topBar = null;
        target.mEditTextContent = null;

        this.target = null;
    }
}
