/*
 * RecyclerView adapter that shows one row per menu entry, with a logo loaded from its image URL, a
 * name and a description. Tapping a row opens CouponActivity, passing the entry's URL with session
 * placeholders replaced and the entry's name as the title. The adapter keeps a reference to the
 * caller's list rather than a copy, so later changes to that list appear only after the adapter is
 * notified.
 */
package com.ixdevo.yishoufu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.ixdevo.android.qpayappdo.beanysf.AppMenusBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.pager.coupon.CouponActivity;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.util.LogUtil;

import java.util.ArrayList;

public class AppMenusAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<AppMenusBean> menus;

    public AppMenusAdapter(Context context, ArrayList<AppMenusBean> menus) {
        this.context = context;
        this.menus = menus;
    }

    @Override
    public int getItemCount() {
        // A null menus list throws here; an empty one shows no rows.
        return menus.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, so this cast always succeeds.
        AppMenusViewHolder appMenusViewHolder = (AppMenusViewHolder) holder;
        bindHolder(appMenusViewHolder, position);
    }

    public AppMenusViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout parameters of the XML root, so the row
        // gets RecyclerView's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_app_menus, null);
        return new AppMenusViewHolder(view);
    }

    public void bindHolder(AppMenusViewHolder holder, final int position) {

        try {
            final AppMenusBean item = menus.get(position);
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                // RGB_565 uses two bytes per pixel and drops alpha. The white placeholder shows
                // while the image loads, and the default icon shows on failure. The "appThumb" tag
                // groups these requests so they can be paused or cancelled together.
                Picasso.with(context).load(item.getImgUrl())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(android.R.color.white)
                        .error(R.mipmap.icon_app_default)
                        .tag("appThumb")
                        .into(holder.img_app_logo, new Callback() {
                            @Override
                            public void onSuccess() {
                                LogUtil.debug("AppMenusAdapter", "onSuccess");
                            }

                            @Override
                            public void onError() {
                                LogUtil.debug("AppMenusAdapter", "onError");
                            }
                        });
            } else {
                // Holders are recycled, so without this cancel a load started for an earlier row
                // could finish later and replace the default icon.
                Picasso.with(context).cancelRequest(holder.img_app_logo);
                holder.img_app_logo.setImageResource(R.mipmap.icon_app_default);
            }

            holder.tv_app_name.setText(item.getName());
            holder.tv_app_description.setText(item.getDescription());

            ((View) holder.img_app_logo.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty URL makes the tap do nothing.
                    if (!item.getUrl().equals("")) {
                        String url = CommonUtils.replaceSessionPlaceholders(context, item.getUrl());
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("title", item.getName());

                        Intent intent = new Intent();
                        intent.setClass(context, CouponActivity.class);
                        if (bundle != null) {
                            intent.putExtra("COMMON_BUNDLE", bundle);
                        }
                        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing
                        // CouponActivity in the task before this intent is delivered, instead of
                        // stacking another copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class AppMenusViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_app_logo)
        ImageView img_app_logo;
        @BindView(R.id.tv_app_name)
        TextView tv_app_name;
        @BindView(R.id.tv_app_description)
        TextView tv_app_description;

        public AppMenusViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
