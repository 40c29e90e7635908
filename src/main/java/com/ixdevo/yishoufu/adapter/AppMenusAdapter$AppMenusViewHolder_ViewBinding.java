/*
 * Binds an app-menu row: it looks up three views by id and assigns them to the holder's fields,
 * then clears them on unbind. Each lookup throws an exception naming the field when the id is
 * missing or has another view type. unbind may run only once: it nulls the fields and the stored
 * target, and a second call throws IllegalStateException.
 */
package com.ixdevo.yishoufu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdevo.yishoufu.R;

public class AppMenusAdapter$AppMenusViewHolder_ViewBinding<T extends AppMenusAdapter.AppMenusViewHolder> implements Unbinder
{
  protected T target;
  
  public AppMenusAdapter$AppMenusViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    
    target.img_app_logo = Utils.findRequiredViewAsType(source, R.id.img_app_logo, "field 'img_app_logo'", ImageView.class);
    target.tv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_app_name'", TextView.class);
    target.tv_app_description = Utils.findRequiredViewAsType(source, R.id.tv_app_description, "field 'tv_app_description'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    AppMenusAdapter.AppMenusViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.img_app_logo = null;
    target.tv_app_name = null;
    target.tv_app_description = null;
    
    this.target = null;
  }
}
