/*
 * Picks which cached advertisements to show for a given slot, fetches the advertisement list from
 * the server when none is cached, and handles ad clicks. The list lives on BaseApplication
 * (getAdvertise/setAdvertise). Filtering reads a per-merchant SharedPreferences file that getPrefs
 * creates lazily and keeps in the static field. loadAds answers from the cache when it exists and
 * only requests the network otherwise; onLoginSucceeded clears that cache so the next loadAds
 * fetches again. A click goes through onAdClicked, which may open the ad URL in CouponActivity and
 * then reports the click through a separate API.
 */
package com.ixdevo.yishoufu.pager.home.advert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.api.ApiCallback;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.android.qpayappdo.api.observer.BaseObserver;
import com.ixdevo.android.qpayappdo.api2.AppApi;
import com.ixdevo.android.qpayappdo.bean.BaseBean;
import com.ixdevo.android.qpayappdo.beanysf.AdvertiseBean;
import com.ixdevo.android.qpayappdo.beanysf.AdvertiseBean.AdvertiseItemBean;
import com.ixdevo.android.qpayappdo.util.DateUtils;
import com.ixdevo.yishoufu.util.UrlParamParser;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.coupon.CouponActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;

public class AdvertHelper {

    /**
     * Receives the position-5 list. When the list is already cached, it is called synchronously on
     * the caller's thread; otherwise it is called on the main thread after a successful fetch.
     */
    public interface AdsCallback {
        void onAdsLoaded(List<AdvertiseItemBean> ads);
    }

    /**
     * Once set, getPrefs returns this instance without reading the merchant id again, so the file
     * name is fixed by the merchant id current at the first call.
     */
    static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        if (prefs != null) return prefs;
        String mid = SettingPrefs.getString2(BaseApplication.getInstance(), "merchantId");
        // The file name is "AdConfig_" plus the stored merchant id, so each merchant gets its own
        // dismissal flags and login counters.
        prefs = BaseApplication.getInstance().getSharedPreferences("AdConfig_" + mid, Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * Positions 1, 2 and 4 keep ads whose ad_position matches, whose ad_able is "1", whose
     * "ad_pop_not_again"+ad_id flag is not set and whose begin/end window contains the current
     * time. Position 5 uses the same checks except the dismissal flag, then sorts the result. Any
     * other position returns an empty list, as does a null ad list.
     */
    public static List<AdvertiseItemBean> getAdsForPosition(int position) {
        List<AdvertiseItemBean> ret = new ArrayList<>();
        List<AdvertiseItemBean> ads = BaseApplication.getInstance().getAdvertise().getAd_list();
        if (ads == null) return ret;

        SharedPreferences p = getPrefs();
        // Taken once, so every ad in this call is checked against the same instant.
        String now = DateUtils.currentDateTime();
        if (position == 1) {
            for (AdvertiseItemBean a : ads) {
                if (a.ad_position == 1) {
                    if ("1".equals(a.ad_able)) {
                        if (!p.getBoolean("ad_pop_not_again" + a.ad_id, false)) {
                            if (DateUtils.isDateTimeInRange(a.ad_begin_time, now, a.ad_end_time)) {
                                ret.add(a);
                            }
                        }
                    }
                }
            }
        } else if (position == 2) {
            for (AdvertiseItemBean a : ads) {
                if (a.ad_position == 2) {
                    if ("1".equals(a.ad_able)) {
                        if (!p.getBoolean("ad_pop_not_again" + a.ad_id, false)) {
                            if (DateUtils.isDateTimeInRange(a.ad_begin_time, now, a.ad_end_time)) {
                                ret.add(a);
                            }
                        }
                    }
                }
            }
        } else if (position == 4) {
            for (AdvertiseItemBean a : ads) {
                if (a.ad_position == 4) {
                    if ("1".equals(a.ad_able)) {
                        if (!p.getBoolean("ad_pop_not_again" + a.ad_id, false)) {
                            if (DateUtils.isDateTimeInRange(a.ad_begin_time, now, a.ad_end_time)) {
                                ret.add(a);
                            }
                        }
                    }
                }
            }
        } else if (position == 5) {
            // Unlike the other slots, position 5 ignores the "ad_pop_not_again" flag, so a
            // dismissed ad can still appear here.
            for (AdvertiseItemBean a : ads) {
                if (a.ad_position == 5) {
                    if ("1".equals(a.ad_able)) {
                        if (DateUtils.isDateTimeInRange(a.ad_begin_time, now, a.ad_end_time)) {
                            ret.add(a);
                        }
                    }
                }
            }
            // Higher ad_priority comes first: priorities 3 and 1 give 3 then 1. Equal priorities
            // fall back to DateUtils.compareDateTime on the begin times.
            Collections.sort(ret, new Comparator<AdvertiseItemBean>() {
                @Override
                public int compare(AdvertiseItemBean o1, AdvertiseItemBean o2) {
                    return o1.ad_priority < o2.ad_priority ? 1
                            : o1.ad_priority > o2.ad_priority ? -1
                            : DateUtils.compareDateTime(o1.ad_begin_time, o2.ad_begin_time);
                }
            });
        }

        return ret;
    }


    /**
     * An ad_jtype of 0 opens the URL. Types 1, 2 and 4 open nothing but are still reported. Any
     * other type returns before reporting. A null ad is ignored. Any exception thrown while
     * opening or reporting is caught and printed, so the caller is not affected.
     */
    public static void onAdClicked(Activity activity, AdvertiseItemBean ad) {
        if (ad == null) return;
        try {
            int ad_jtype = ad.ad_jtype;
            int ad_appto = ad.ad_appto;
            String ad_url = ad.ad_url;
            switch (ad_jtype) {
                case 0:
                    openAdUrl(activity, ad, ad_url);
                    break;
                case 1:
                case 2:
                    break;
                case 4:
                    break;
                default:
                    return;
            }
            reportAdClick(ad.ad_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void openAdUrl(Context activity, AdvertiseItemBean ad, String ad_url) {
        String jumpUrl = null;
        NetworkLogger.logErrorWithTag("jumpUrl", ">>>>>>>>> 1 = " + ad_url);
        // The choice depends on a substring of the URL. The share page gets user name, merchant
        // id, applicant name and session id, each URL-encoded. The credit-card page gets its
        // parameters from appendSubstituteRepayCreditCardUrl without encoding. Any other URL is
        // used unchanged.
        if (ad_url.contains("userShareIndex.html")) {
            UrlParamParser urlUtil = new UrlParamParser(ad_url);
            jumpUrl = urlUtil.appendParam(ad_url, "userName", URLEncoder.encode(BaseApplication.getInstance().getMachInfo().getUser_name()));
            jumpUrl = urlUtil.appendParam(jumpUrl, "merchantId", URLEncoder.encode(BaseApplication.getInstance().getMachInfo().getMachId()));
            jumpUrl = urlUtil.appendParam(jumpUrl, "merchantRealName", URLEncoder.encode(BaseApplication.getInstance().getMerchantData().getApplicant()));
            jumpUrl = urlUtil.appendParam(jumpUrl, "sessionId", URLEncoder.encode(BaseApplication.getInstance().getMachInfo().getSession_id()));
        } else if (ad_url.contains("creditcard/isFirstIn.do")) {
            jumpUrl = appendSubstituteRepayCreditCardUrl(ad_url);
        } else {
            jumpUrl = ad_url;
        }

        // CouponActivity reads the "url" and "title" entries from the "COMMON_BUNDLE" extra; the
        // title is the ad's name.
        Bundle bundle = new Bundle();
        String title = ad.ad_name;
        bundle.putString("url", jumpUrl);
        bundle.putString("title", title);
        Intent intent = new Intent();
        intent.setClass(activity, CouponActivity.class);
        if (bundle != null) {
            intent.putExtra("COMMON_BUNDLE", bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * A request is sent only when no advertise object is cached. On failure nothing is stored and
     * the callback is never called. The callback may be null.
     */
    public static void loadAds(final AdsCallback callback) {
        if (BaseApplication.getInstance().getAdvertise() != null) {
            if (callback != null) callback.onAdsLoaded(getAdsForPosition(5));
            return;
        }

        String machId = SettingPrefs.getString2(BaseApplication.getInstance(), "merchantId");

        ApiFactory.createService(AppApi.class, ApiConfig.appHost)
                .getAdvertise(machId, 0, "0", 10037, 768, 1280)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AdvertiseBean>(null, null) {
                    @Override
                    public void onSuccess(AdvertiseBean advertiseBean) {
                        // The result is stored even if it is null, but the callback runs only for
                        // a non-null result.
                        BaseApplication.getInstance().setAdvertise(advertiseBean);
                        if (advertiseBean != null && callback != null) {
                            callback.onAdsLoaded(getAdsForPosition(5));
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg, String exceptionMessage) {
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                    }
                });
    }

    /**
     * The click is reported and the result is ignored: both success and failure handlers do
     * nothing.
     */
    public static void reportAdClick(String ad_id) {
        ApiFactory.createProxy(ApiConfig.posHost)
                .adDj(ad_id)
                .enqueue(new ApiCallback<BaseBean>(null) {
                    @Override
                    protected void onSuccess(BaseBean response) {

                    }

                    @Override
                    protected void onFailed(Call<BaseBean> call) {
                    }
                });
    }


    /**
     * Appends merchantId, sessionId and userName from the application's merchant info as raw
     * values, then the fixed sourceType and subType. The log line prints the base URL, not the
     * built one.
     */
    public static String appendSubstituteRepayCreditCardUrl(String baseUrl) {
        UrlParamParser urlUtil = new UrlParamParser(baseUrl);
        String jumpUrl = urlUtil.appendParam(baseUrl, "merchantId", BaseApplication.getInstance().getMachInfo().getMachId());
        jumpUrl = urlUtil.appendParam(jumpUrl, "sessionId", BaseApplication.getInstance().getMachInfo().getSession_id());
        jumpUrl = urlUtil.appendParam(jumpUrl, "userName", BaseApplication.getInstance().getMachInfo().getUser_name());
        jumpUrl = urlUtil.appendParam(jumpUrl, "sourceType", "1");
        jumpUrl = urlUtil.appendParam(jumpUrl, "subType", "107");
        NetworkLogger.logErrorWithTag("LePOS", "appendSubstituteRepayCreditCardUrl = " + baseUrl);
        return jumpUrl;
    }

    /**
     * Clearing the cached advertise object makes the next loadAds fetch from the server. The
     * stored login count defaults to -1, so the first login stores 0 and the next stores 1.
     * first_login_date is written only while no date is stored, so it keeps the earliest login.
     */
    public static void onLoginSucceeded() {
        BaseApplication.getInstance().setAdvertise(null);
        SharedPreferences p = getPrefs();
        p.edit().putBoolean("login_succ_home", true).apply();
        p.edit().putBoolean("login_succ_appl", true).apply();
        int cnt = p.getInt("user_login_times", -1);
        p.edit().putInt("user_login_times", cnt + 1).apply();
        String firstDate = p.getString("first_login_date", "");
        if (TextUtils.isEmpty(firstDate))
            p.edit().putString("first_login_date", DateUtils.currentDateTime()).apply();
    }
}
