/*
 * Shows an advertising image in a dialog that cannot be dismissed by touching outside it or by the
 * back key, with controls for close, "got it" and "don't show again". Callers set the picture
 * source, an optional animation, the item data and the listener before the dialog is shown,
 * because onCreate reads them once while building the view. Each tap is reported to the
 * AdListener, and the dialog dismisses itself when the listener returns true. With no listener
 * set, taps have no effect. AdListenerAdpater supplies methods that all return false, so callers
 * override only the events they care about.
 */
package com.ixdevo.yishoufu.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdevo.android.qpayappdo.beanysf.AdvertiseBean;
import com.ixdevo.yishoufu.R;
import com.ixdevo.yishoufu.util.CommonUtils;
import com.ixdevo.yishoufu.imagecache.ImageDownLoader;

public class AdvertiseDialog extends PriorityDialog implements View.OnClickListener {


    private Context mContext = null;
    private ImageView iv_root_bg_view;
    private ImageView iv_close_dialog;
    private TextView tv_i_have_known;
    private TextView tv_no_more_hint;

    private AdvertiseBean.AdvertiseItemBean mAdvertiseItemBean;

    private int mDialogPriority = 10;
    /**
     * -1 means no custom window animation is applied in onCreate.
     */
    private int mAnimationResID = -1;
    /**
     * -1 means no resource was set. initView uses the first source it finds, in this order:
     * resource, drawable, bitmap, URL, then a built-in default image.
     */
    private int mPicResID = -1;
    private String mPicUrl = "";
    private Bitmap mPicBitmap = null;
    private Drawable mPicDrawable = null;

    private AdListener mListener;

    /**
     * Every method returns false, so a subclass that overrides nothing never dismisses the dialog
     * through listener calls.
     */
    public abstract static class AdListenerAdpater implements AdListener {

        @Override
        public boolean onClose() {
            return false;
        }

        @Override
        public boolean onAgain(boolean never) {
            return false;
        }

        @Override
        public boolean onOkey() {
            return false;
        }

        @Override
        public boolean onClick(AdvertiseBean.AdvertiseItemBean advertiseItemBean) {
            return false;
        }
    }

    public interface AdListener {

        /**
         * @return true for dismiss
         */
        boolean onClose();

        /**
         * @return true for dismiss
         */
        boolean onAgain(boolean never);

        /**
         * @return true for dismiss
         */
        boolean onOkey();

        /**
         * @return true for dismiss
         */
        boolean onClick(AdvertiseBean.AdvertiseItemBean advertiseItemBean);
    }

    /**
     * Uses the NewCustomDialog theme. The context is kept for resources and image loading.
     */
    public AdvertiseDialog(Context context) {
        super(context, R.style.NewCustomDialog);
        this.mContext = context;
    }


    /**
     * 初始化控件
     */
    private void initView() {
        iv_root_bg_view = (ImageView) findViewById(R.id.iv_root_bg_view);
        iv_close_dialog = (ImageView) findViewById(R.id.iv_close_dialog);
        tv_i_have_known = (TextView) findViewById(R.id.tv_i_have_known);
        tv_no_more_hint = (TextView) findViewById(R.id.tv_no_more_hint);

        // Converts 17dp to pixels. setCompoundDrawables needs explicit bounds, so the icon is
        // drawn at that square size.
        int icon_no_more_hint_size = (int) CommonUtils.dpToPx(mContext.getResources(), 17.0f);
        Drawable drawable_no_more_hint = mContext.getResources().getDrawable(R.drawable.icon_no_hint);
        drawable_no_more_hint.setBounds(0, 0, icon_no_more_hint_size, icon_no_more_hint_size);
        tv_no_more_hint.setCompoundDrawables(drawable_no_more_hint, null, null, null);

        iv_root_bg_view.setOnClickListener(this);
        iv_close_dialog.setOnClickListener(this);
        tv_no_more_hint.setOnClickListener(this);
        tv_i_have_known.setOnClickListener(this);
        // Starts unchecked. Each tap in onClick flips it.
        tv_no_more_hint.setSelected(false);

        // If both setPicture(int) and setPicture(String) were called, the resource wins and the
        // URL is never fetched.
        if (mPicResID != -1) {
            iv_root_bg_view.setImageResource(mPicResID);
        } else if (mPicDrawable != null) {
            iv_root_bg_view.setImageDrawable(mPicDrawable);
        } else if (mPicBitmap != null) {
            iv_root_bg_view.setImageBitmap(mPicBitmap);
        } else if (!TextUtils.isEmpty(mPicUrl)) {
            // Loads in the background. A null bitmap leaves the image view unchanged, with no
            // fallback image.
            ImageDownLoader.getInstance(mContext).loadImage(mPicUrl, 1, new ImageDownLoader.ImageLoadedListener() {
                @Override
                public void imageLoaded(Bitmap imageBitmap, String imageUrl, int codeId) {
                    if (imageBitmap != null) {
                        iv_root_bg_view.setImageBitmap(imageBitmap);
                    }
                }
            });
        } else {
            iv_root_bg_view.setImageResource(R.drawable.tuitui_share_dialog);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_root_bg_view:
                if (mListener != null) {
                    // Without item data there is nothing to hand the listener, so the dialog
                    // closes without asking it.
                    if (mAdvertiseItemBean == null) {
                        dismiss();
                    } else {
                        if (mListener.onClick(mAdvertiseItemBean)) {
                            dismiss();
                        }
                    }
                }
                break;
            case R.id.iv_close_dialog:
                if (mListener != null && mListener.onClose()) {
                    dismiss();
                }
                break;
            case R.id.tv_no_more_hint:
                if (mListener != null) {
                    // The toggle happens before the callback, so onAgain receives the new state:
                    // the first tap passes true, the second false.
                    tv_no_more_hint.setSelected(!tv_no_more_hint.isSelected());
                    if (mListener.onAgain(tv_no_more_hint.isSelected())) {
                        dismiss();
                    }
                }
                break;
            case R.id.tv_i_have_known:
                if (mListener != null && mListener.onOkey()) {
                    dismiss();
                }
                break;
        }
    }


    /**
     * 初始化正文和按钮布局
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, which is why it sits here in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_advertise_layout);

        // Set after setContentView so the window fills the screen width and wraps its content
        // height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        if (mAnimationResID != -1) {
            getWindow().setWindowAnimations(mAnimationResID);  //添加动画
        }

        setCanceledOnTouchOutside(false); //设置触摸对话框以外的地方不消失
        setCancelable(false);     //设置物理按返回钮监听能否取消dialog

        // Reads the setter fields only here, so setters called after the dialog is created do not
        // change what it shows.
        initView();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    public void setListener(AdListener mListener) {
        this.mListener = mListener;
    }


    public void setPicture(int resourceId) {
        this.mPicResID = resourceId;
    }

    public void setPicture(String url) {
        this.mPicUrl = url;
    }

    public void setPicture(Bitmap bitmap) {
        this.mPicBitmap = bitmap;
    }

    public void setPicture(Drawable drawable) {
        this.mPicDrawable = drawable;
    }


    public void setmAnimationResID(int animationResID) {
        this.mAnimationResID = animationResID;
    }


    /**
     * Stores the item passed to AdListener.onClick on image taps. While it is null, an image tap
     * just closes the dialog.
     */
    public void setDate(AdvertiseBean.AdvertiseItemBean advertiseItemBean) {
        this.mAdvertiseItemBean = advertiseItemBean;

    }
}
