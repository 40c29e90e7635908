/*
 * Static helpers shared across the app: dp-to-px conversion, exact decimal multiplication, putting
 * stored session values into URLs, shrinking a JPEG to a size budget, a logout confirmation
 * dialog, and small null-tolerant readers. The class holds no state of its own. Each method works
 * only from its arguments or from settings read through SettingPrefs. Both URL methods read
 * settings that other code writes; for example, "sessionId" and "merchantId" are written by
 * CacheHelper.saveLoginResult.
 */
package com.ixdevo.yishoufu.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixdevo.android.qpayappdo.SessionManager;
import com.ixdevo.yishoufu.pager.base.ActivityContainer;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.List;

public class CommonUtils {

    /**
     * 根据dp单位, 获得px单位的大小
     *
     * @param resources resources
     * @param dp        dp单位的值
     * @return 返回dp转换成px后的大小
     */
    public static float dpToPx(Resources resources, float dp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Each double goes through Double.toString before becoming a BigDecimal, so its short decimal
     * form is kept. For example, 0.29 and 100 give exactly 29, while plain double multiplication
     * gives 28.999999999999996 and a cast to int gives 28. intValue drops any fraction toward zero
     * and keeps only the low 32 bits of a result too large for int. NaN or infinite input makes
     * the BigDecimal constructor throw NumberFormatException.
     */
    public static int multiplyToInt(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.multiply(bd2).intValue();
    }

    /**
     * Adds sessionId, userName (read from "realUserName") and merchantId from the stored settings.
     * Each appendParam call takes the previous result, so all three parameters accumulate.
     */
    public static String appendSessionParams(Context context, String url) {
        String sessionId = SettingPrefs.getString2(context, "sessionId");
        String userName = SettingPrefs.getString2(context, "realUserName");
        String merchantId = SettingPrefs.getString2(context, "merchantId");
        UrlParamParser manager = new UrlParamParser(url);
        String finalUrl = manager.appendParam(url, "sessionId",
                sessionId);
        finalUrl = manager.appendParam(finalUrl, "userName",
                userName);
        finalUrl = manager.appendParam(finalUrl, "merchantId",
                merchantId);
        return finalUrl;
    }

    /**
     * A null view yields an empty string instead of throwing.
     */
    public static String getTextOrEmpty(TextView v) {
        if (v != null) {
            return v.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * Only the confirm button gets a listener; the cancel button is passed null.
     */
    public static void showExitDialog(Context self) {
        DialogUtil.showConfirm(self, "提示", "您确定要退出吗？",
                "确定", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The session headers installed by CacheHelper.saveLoginResult are cleared
                        // before every activity tracked by ActivityContainer is finished.
                        SessionManager.getInstance().resetHeaders();
                        ActivityContainer.finishAll();

                    }
                },
                null);
    }

    /**
     * A null list counts as empty. If isEmpty throws, the result is false, so the list is treated
     * as non-empty.
     */
    public static boolean isListEmpty(List list) {
        try {
            return list == null || list.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The first pass at quality 100 only measures the size. Each later pass re-encodes the
     * original bitmap at 90, 80, and so on, until the size is under maxSize KB or quality 0 has
     * been tried.
     */
    public static byte[] compressBitmap(Bitmap image, int maxSize) {

        // The loop starts at 90 because the pass at 100 has already been done just below.
        int quality = 90;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The size is taken in whole KB by integer division. With maxSize 100, 102399 bytes gives
        // 99 and stops, while 102400 bytes gives 100 and goes on. A maxSize of 0 or less never
        // stops early, so the bitmap is encoded 11 times (100, then 90 down to 0), and the result
        // can still be larger than the limit.
        while (baos.toByteArray().length / 1024 >= maxSize && quality >= 0) {
            // reset makes each pass replace the previous bytes instead of appending to them.
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        return baos.toByteArray();
    }

    // 获取整个屏幕的高度
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 替换url中的占位符:
     * {sessionId}
     * {userName}
     * {merchantId}
     * {customerNo}
     * {token}
     *
     * @param context context
     * @param url     含占位符的url
     * @return 替换后的url
     */
    public static String replaceSessionPlaceholders(Context context, String url) {
        String sessionId = SettingPrefs.getString2(context, "sessionId");
        String userName = SettingPrefs.getString2(context, "realUserName");
        String merchantId = SettingPrefs.getString2(context, "merchantId");
        // The customerNo placeholder is filled from the "userLoginName" setting.
        String customerNo = SettingPrefs.getString2(context, "userLoginName");
        String token = SettingPrefs.getString2(context, "token");

        // String.replace swaps every occurrence of a placeholder. All five settings must be
        // stored, even ones whose placeholder is not in the url, because a missing one comes back
        // null and String.replace throws NullPointerException on a null replacement.
        return url.replace("{sessionId}", sessionId)
                .replace("{userName}", userName)
                .replace("{merchantId}", merchantId)
                .replace("{customerNo}", customerNo)
                .replace("{token}", token);
    }

    public static String getAppVersionName(Context context) {
        String appVuersion = "";

        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            // If the package lookup fails, the empty string set above is returned.
            appVuersion = pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appVuersion;
    }

}
