/*
 * Connects the ID card back screen's views to its fields and sends clicks on the back-photo view
 * and the done button to onClicks. Each required view is looked up by id, and the constructor
 * fails if it is absent. unbind nulls the target's fields, detaches both listeners and forgets the
 * target, so it may run only once.
 */
package com.ixdevo.yishoufu.pager.recognition;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.CustomTextView;
import com.ixdevo.yishoufu.widget.TopBar;

public class FaceRcgIDCardBackSideActivity_ViewBinding<T extends FaceRcgIDCardBackSideActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Retained only so that unbind can remove its click listener.
   */
  private View viewIdCardBackPic;

  private View viewDone;

  public FaceRcgIDCardBackSideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.iv_camera_add = Utils.findRequiredViewAsType(source, R.id.iv_camera_add, "field 'iv_camera_add'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_back_pic, "field 'iv_id_card_back_pic' and method 'onClicks'");
    target.iv_id_card_back_pic = Utils.castView(view, R.id.iv_id_card_back_pic, "field 'iv_id_card_back_pic'", SimpleDraweeView.class);
    viewIdCardBackPic = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'mTextViewDone' and method 'onClicks'");
    target.mTextViewDone = Utils.castView(view, R.id.tvDone, "field 'mTextViewDone'", CustomTextView.class);
    viewDone = view;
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
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.iv_camera_add = null;
    target.iv_id_card_back_pic = null;
    target.mTextViewDone = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    viewIdCardBackPic.setOnClickListener(null);
    viewIdCardBackPic = null;
    viewDone.setOnClickListener(null);
    viewDone = null;

    this.target = null;
  }
}
