/*
 * Saves merchant data in two places: in memory on BaseApplication, and as JSON through CacheStore.
 * The getters here read back only the JSON copies. saveLoginResult sets up the session: request
 * headers on SessionManager, "merchantId" and "sessionId" in settings, and fields on
 * BaseApplication's mach info. CacheStore keys end with the stored "merchantId", read at the
 * moment of each call. So saveLoginResult must run before merchant data is saved or read for a new
 * merchant, or the entries go under the previous merchant's key.
 */
package com.ixdevo.yishoufu.util.cache;

import android.util.Log;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.SessionManager;
import com.ixdevo.android.qpayappdo.bean.LimitDetailBean;
import com.ixdevo.android.qpayappdo.bean.MerchantDataAndLimitBean;
import com.ixdevo.android.qpayappdo.bean.MerchantDataBean;
import com.ixdevo.android.qpayappdo.bean.MyCommissionBean;
import com.ixdevo.android.qpayappdo.bean.RespQpayConfigBean;
import com.ixdevo.android.qpayappdo.bean.UserLoginResultBean;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;

import java.util.HashMap;

    /**
     * 信息保存/读取的辅助类
     */
    public final class CacheHelper extends CacheStore {

        private static String TAG = "CacheHelp";


        /**
         * 商户资料
         *
         * @param data
         */
        public static void saveMerchantData(MerchantDataAndLimitBean data) {
            // All three in-memory values are cleared first, so any part missing from data, or a
            // null data, leaves null behind instead of the previous value. The persisted JSON
            // copies are not cleared, so the getters below can still return older stored beans.
            BaseApplication.getInstance().saveMerchantData(null);
            BaseApplication.getInstance().saveLimitDetail(null);
            BaseApplication.getInstance().saveCommission(null);

            if (null != data) {
                Log.d(TAG, "data is not null saving");
                if (null != data.getInfo()) {
                    Log.d(TAG, "info is not null saving");
                    BaseApplication.getInstance().saveMerchantData(data.getInfo());
                    // The JSON copy is keyed "MerchantDataBean" plus the current merchantId.
                    CacheHelper.saveMerchantInfo(data.getInfo());


                }
                if (null != data.getLimit()) {
                    Log.d(TAG, "limit is not null saving");
                    BaseApplication.getInstance().saveLimitDetail(data.getLimit());
                    CacheHelper.saveLimitDetail(data.getLimit());
                }
                if (null != data.getMycommission()) {

                    Log.d(TAG, "Mycommission is not null saving");
                    BaseApplication.getInstance().saveCommission(data.getMycommission());
                    CacheHelper.saveMyCommission(data.getMycommission());


                }
            } else {
                Log.d(TAG, "data is  null ");
            }

        }

        /**
         * 商户资料
         *
         * @param info
         */
        public static void saveMerchantInfo(MerchantDataBean info) {
            saveCached(info);
        }


        /**
         * 我的提现
         *
         * @param myCommission
         */
        public static void saveMyCommission(MyCommissionBean myCommission) {
            saveCached(myCommission);
        }

        /**
         * 支付配置
         *
         * @param myCommission
         */
        public static void saveQpayConfig(RespQpayConfigBean.QpayConfigData myCommission) {
            // Uses the same clear-then-set pattern. A null config clears only the in-memory value,
            // and any persisted copy stays readable through getQpayConfig.
            BaseApplication.getInstance().saveQpayConfig(null);
            if (null != myCommission) {
                BaseApplication.getInstance().saveQpayConfig(myCommission);
                saveCached(myCommission);
            }
        }

        /**
         * All steps run inside one try block. Any exception, such as a null userInfo reaching
         * toString, is printed, and the remaining steps are skipped, so the session can be left
         * half set up.
         */
        public static void saveLoginResult(UserLoginResultBean userInfo) {
            try {
                NetworkLogger.logInfo(userInfo.toString());
                HashMap<String, String> header = new HashMap<>();
                header.put("sessionid", userInfo.getSession_id());
                header.put("username", userInfo.getUser_name());
                // The token header does not come from userInfo but from the "token" setting. If
                // that setting was never stored, getString2 returns null and the header value is
                // null.
                String token = SettingPrefs.getString2(BaseApplication.getInstance(), "token");
                header.put("token", token);

                SessionManager.getInstance().setHeaders(header);
                SessionManager.getInstance().setSessionId(userInfo.getSession_id());
                SessionManager.getInstance().setUserName2(userInfo.getUser_name());
                SessionManager.getInstance().setMerchantId2(userInfo.getMerchant_id());


                // Storing merchantId here changes the suffix of every later CacheStore key, which
                // moves reads and writes to this merchant's entries.
                SettingPrefs.putString2(BaseApplication.getInstance(), "merchantId", userInfo.getMerchant_id());
                SettingPrefs.putString2(BaseApplication.getInstance(), "sessionId", userInfo.getSession_id());

                BaseApplication.getInstance().getMachInfo().setSession_id(userInfo.getSession_id());
                BaseApplication.getInstance().getMachInfo().setMachId(userInfo.getMerchant_id());
                BaseApplication.getInstance().getMachInfo().setMachName(userInfo.getMerchant_myself_name());
                BaseApplication.getInstance().getMachInfo().setUser_name(userInfo.getUser_name());
                // The operator name is also set to the login user name.
                BaseApplication.getInstance().getMachInfo().setOperatorName(userInfo.getUser_name());

                BaseApplication.getInstance().getMachInfo().setMerchant_type(userInfo.getMerchant_type());
                BaseApplication.getInstance().getMachInfo().setWx_merchant_flag(userInfo.getWx_merchant_flag());
                BaseApplication.getInstance().getMachInfo().setMerchant_statue(userInfo.getMerchant_statue());
                BaseApplication.getInstance().getMachInfo().setMerchant_dev_type(userInfo.getMerchant_dev_type());
                BaseApplication.getInstance().getMachInfo().setWx_merchant_1_flag(userInfo.getWx_merchant_1_flag());
                BaseApplication.getInstance().getMachInfo().setRead_card_merchant_flag(userInfo.getRead_card_merchant_flag());
                BaseApplication.getInstance().getMachInfo().setSpecialMerchantType(userInfo.getSpecialMerchantType());
                BaseApplication.getInstance().getMachInfo().setWx_goods_type(userInfo.getWx_goods_type());
                BaseApplication.getInstance().getMachInfo().setT0_settle(userInfo.getT0_settle());
                BaseApplication.getInstance().getMachInfo().setDeduct_t1_commisson(userInfo.getDeduct_t1_commisson());
                BaseApplication.getInstance().getMachInfo().setDeduct_t0_commisson(userInfo.getDeduct_t0_commisson());
                BaseApplication.getInstance().getMachInfo().setNo_commisson_limit(userInfo.getNo_commisson_limit());
                BaseApplication.getInstance().getMachInfo().setUpsm_flag(userInfo.getUpsm_flag());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The getters return null when nothing is stored for the current merchantId.
         */
        public static LimitDetailBean getLimitDetail() {
            return readCached(LimitDetailBean.class);
        }

        public static MerchantDataBean getMerchantData() {
            return readCached(MerchantDataBean.class);
        }

        /**
         * data must be non-null, because saveCached calls getClass on it to build the key.
         */
        public static void saveLimitDetail(LimitDetailBean data){
            saveCached(data);
        }

        public static MyCommissionBean getMyCommission() {
            return readCached(MyCommissionBean.class);
        }

        public static RespQpayConfigBean.QpayConfigData getQpayConfig() {
            return readCached(RespQpayConfigBean.QpayConfigData.class);
        }

    }
