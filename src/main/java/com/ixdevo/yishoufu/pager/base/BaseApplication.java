/*
 * Application subclass that sets up the app's libraries at startup and exposes a static instance
 * through which screens save and read session data. onCreate stores the instance before anything
 * else, because AppConfig's static fields and initFresco both read it. It then sets the debug flag
 * and initializes crash reporting, the fragment library, Fresco, the SenseTime service, the data
 * store, the payment session, the StrictMode VM policy and location. The save and get methods
 * forward to AppDataStore, and saveCommission first adjusts rates for VIP users. The advertise
 * bean is held directly on this object.
 */
package com.ixdevo.yishoufu.pager.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.sensetime.service.STService;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixdevo.android.qpayappdo.SessionManager;
import com.ixdevo.android.qpayappdo.bean.LimitDetailBean;
import com.ixdevo.android.qpayappdo.bean.MachInfoModel;
import com.ixdevo.android.qpayappdo.bean.MerchantDataBean;
import com.ixdevo.android.qpayappdo.bean.MyCommissionBean;
import com.ixdevo.android.qpayappdo.bean.NoticeAndSysNewsBean;
import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean.BoundQpayBankCardItem;
import com.ixdevo.android.qpayappdo.bean.RespQpayConfigBean.QpayConfigData;
import com.ixdevo.android.qpayappdo.beanysf.AdvertiseBean;
import com.ixdevo.android.qpayappdo.beanysf.WebUserLoginInfoBean;
import com.ixdevo.yishoufu.util.LocationHelper;

import java.util.ArrayList;

import me.yokeyword.fragmentation.Fragmentation;

public class BaseApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    private AppDataStore dataStore;

    private AdvertiseBean advertise;

    private boolean ready = false;

    private void initQpayAgent() {

        SessionManager.getInstance().init(
                getApplicationContext(),
                AppConfig.versionCode,
                10037,
                1
        );
        // Enabled only for debuggable builds.
        SessionManager.getInstance().setEnabled(AppConfig.isDebuggable());
    }

    private void initDataStore() {
        dataStore = AppDataStore.getInstance();
    }

    private void initSenseTime() {
        STService st = STService.getInstance(this);
        st.activateInBackground("YOUR_SENSETIME_APP_ID", "YOUR_SENSETIME_APP_SECRET");
    }

    private void initFresco() {
        // Uses the static instance, so it depends on onCreate having assigned it first.
        Fresco.initialize(instance);
    }

    private void initFragmentation() {
        Fragmentation.e()
                .a(AppConfig.isDebuggable() ? 2 : 0)
                .a(AppConfig.isDebuggable())
                .a();
    }

    private void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppChannel("安智市场");
        // The crash reports carry the numeric version code as their version string, not the
        // version name.
        strategy.setAppVersion(String.valueOf(AppConfig.versionCode));
        // Delays the start of crash reporting by 1000 ms.
        strategy.setAppReportDelay(1000);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }


    @SuppressLint("NewApi")
    private void relaxVmPolicy() {
        // Runs only on API levels above 17. Any exception from the StrictMode calls is printed and
        // swallowed.
        if (Build.VERSION.SDK_INT > 17) {
            try {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                builder.detectFileUriExposure();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void initService() {
        LocationHelper.getInstance().startLocation(this);
    }

    public void saveLimitDetail(LimitDetailBean bean) {
        this.dataStore.setLimitDetail(bean);
    }

    public void saveMerchantData(MerchantDataBean bean) {
        this.dataStore.setMerchantData(bean);
    }

    /**
     * Reads the current login info and, for a VIP user with a positive remaining-day count,
     * overwrites four credit-card commission rates on the passed bean before storing it. For
     * example, isVip "true" with vipExpireDays "30" gives vipRemainDay 30, so both cap rates
     * become 46 and the fast T0 and T1 rates become 45 and 42. With "0", a non-number, or isVip
     * "false", the bean is stored unchanged.
     */
    public void saveCommission(MyCommissionBean bean) {

        try {
            WebUserLoginInfoBean loginInfo = BaseApplication.getInstance().getLoginInfo();
            int vipRemainDay = -1;
            try {
                // A null or non-numeric day string throws NumberFormatException, which leaves -1
                // and so fails the greater-than-zero test.
                vipRemainDay = Integer.parseInt(loginInfo.getVipExpireDays());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if(loginInfo != null && loginInfo.isVip().equals("true") && vipRemainDay > 0){
                bean.getCap_commission().F_t0_credit_card_commission = "46";
                bean.getCap_commission().F_t1_credit_card_commission = "46";
                bean.getFast_commission().setF_t0_credit_card_commission("45");
                bean.getFast_commission().setF_t1_credit_card_commission("42");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        this.dataStore.setCommission(bean);
    }

    public void saveNotice(NoticeAndSysNewsBean bean) {
        this.dataStore.setNotice(bean);
    }

    public void saveQpayConfig(QpayConfigData qpayConfig) {
        this.dataStore.setQpayConfig(qpayConfig);
    }

    public void setAdvertise(AdvertiseBean advertise) {
        // Kept only in memory on this object and not in AppDataStore, so clearData leaves it
        // untouched.
        this.advertise = advertise;
    }

    public void saveLoginInfo(WebUserLoginInfoBean loginInfo) {
        this.dataStore.setLoginInfo(loginInfo);
    }

    public void saveBankCards(ArrayList<BoundQpayBankCardItem> bankCards) {
        this.dataStore.setBankCards(bankCards);
    }


    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public LimitDetailBean getLimitDetail() {
        return this.dataStore.getLimitDetail();
    }

    public MerchantDataBean getMerchantData() {
        return this.dataStore.getMerchantData();
    }

    public MyCommissionBean getCommission() {
        return this.dataStore.getCommission();
    }

    public MachInfoModel getMachInfo() {
        return this.dataStore.getMachInfo();
    }

    public QpayConfigData getQpayConfig() {
        return this.dataStore.getQpayConfig();
    }

    public ArrayList<BoundQpayBankCardItem> getBankCards() {
        return this.dataStore.getBankCards();
    }

    public NoticeAndSysNewsBean getNotice() {
        return this.dataStore.getNotice();
    }

    public void clearData() {
        // As with AppDataStore.clear, the login info survives this reset.
        this.dataStore.clear();
    }

    public WebUserLoginInfoBean getLoginInfo() {
        return this.dataStore.getLoginInfo();
    }

    public AdvertiseBean getAdvertise() {
        return advertise;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that classes from secondary dex files can load before
        // onCreate and any library setup runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because AppConfig reads getInstance() when it is first touched on the
        // next line, and initFresco passes the instance.
        instance = this;

        AppConfig.initDebugFlag(this);
        initCrashReport();
        initFragmentation();
        initFresco();
        initSenseTime();
        // Every forwarding save and get method dereferences dataStore, so none of them may be
        // called before this line.
        initDataStore();
        initQpayAgent();
        relaxVmPolicy();
        initService();
    }
}
