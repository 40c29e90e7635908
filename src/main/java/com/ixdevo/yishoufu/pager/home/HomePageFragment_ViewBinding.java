/*
 * Connects HomePageFragment to its layout. The constructor looks up five views into the fragment's
 * fields and wires five clickable views to onClicks, keeping those five in its own fields; unbind
 * reverses both. Calling unbind a second time throws IllegalStateException, because the first call
 * clears target.
 */
package com.ixdevo.yishoufu.pager.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.widget.TopBar;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  /**
   * These five view fields are kept only so unbind can detach the click listeners it set.
   */
  private View couponView;

  private View quickPayView;

  private View scanPayView;

  private View creditView;

  private View creditBillView;

  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is missing or has the wrong type; the quoted text
    // names the member in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.app_center_banner, "field 'banner'", Banner.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'recommend'", TextView.class);
    View view;
    // lin_get_coun is both assigned to llgetCoupon and given a click listener, so unbind handles
    // it in both places.
    view = Utils.findRequiredView(source, R.id.lin_get_coun, "field 'llgetCoupon' and method 'onClicks'");
    target.llgetCoupon = view;
    couponView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks across the bound views; each
    // accepted click goes to onClicks, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view_appList, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_quick_pay, "method 'onClicks'");
    quickPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan_pay, "method 'onClicks'");
    scanPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_get_credit, "method 'onClicks'");
    creditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_credit_bill, "method 'onClicks'");
    creditBillView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.banner = null;
    target.recommend = null;
    target.llgetCoupon = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the fragment alive.
    couponView.setOnClickListener(null);
    couponView = null;
    quickPayView.setOnClickListener(null);
    quickPayView = null;
    scanPayView.setOnClickListener(null);
    scanPayView = null;
    creditView.setOnClickListener(null);
    creditView = null;
    creditBillView.setOnClickListener(null);
    creditBillView = null;

    this.target = null;
  }
}
