/*
 * Process-wide singleton that caches a set of response beans, which BaseApplication saves and
 * reads on behalf of screens. Most setters replace a null argument with a freshly constructed
 * empty bean, so those getters return null only before their first set. The getters return the
 * stored objects themselves, so a caller that mutates one changes what every other caller sees.
 * Nothing here synchronizes access.
 */
package com.ixdevo.yishoufu.pager.base;

import com.ixdevo.android.qpayappdo.bean.LimitDetailBean;
import com.ixdevo.android.qpayappdo.bean.MachInfoModel;
import com.ixdevo.android.qpayappdo.bean.MerchantDataBean;
import com.ixdevo.android.qpayappdo.bean.MyCommissionBean;
import com.ixdevo.android.qpayappdo.bean.NoticeAndSysNewsBean;
import com.ixdevo.android.qpayappdo.bean.ReqBoundQpayBankCardBean.BoundQpayBankCardItem;
import com.ixdevo.android.qpayappdo.bean.RespQpayConfigBean;
import com.ixdevo.android.qpayappdo.bean.RespQpayConfigBean.QpayConfigData;
import com.ixdevo.android.qpayappdo.beanysf.WebUserLoginInfoBean;

import java.util.ArrayList;

public final class AppDataStore {

    private static final AppDataStore instance = new AppDataStore();

    public static AppDataStore getInstance() {
        return instance;
    }

    private LimitDetailBean limitDetail;
    private MachInfoModel machInfo;
    private MerchantDataBean merchantData;
    private MyCommissionBean commission;
    private RespQpayConfigBean.QpayConfigData qpayConfig;
    private ArrayList<BoundQpayBankCardItem> bankCards;
    private NoticeAndSysNewsBean notice;
    private WebUserLoginInfoBean loginInfo;

    /**
     * Commission, machine info, the bank card list and notice are created here, so their getters
     * are non-null from the start. limitDetail, merchantData, qpayConfig and loginInfo start as
     * null.
     */
    private AppDataStore() {
        this.commission = new MyCommissionBean();
        this.machInfo = new MachInfoModel();
        this.bankCards = new ArrayList<BoundQpayBankCardItem>();
        this.notice = new NoticeAndSysNewsBean();
    }

    public void setLimitDetail(LimitDetailBean limitDetail) {
        if (limitDetail == null) {
            this.limitDetail = new LimitDetailBean();
        } else {
            this.limitDetail = limitDetail;
        }
    }

    public void setMerchantData(MerchantDataBean merchantData) {
        if (merchantData == null) {
            this.merchantData = new MerchantDataBean();
        } else {
            this.merchantData = merchantData;
        }
    }

    /**
     * Unlike most setters, this one stores null as given, so getCommission can return null
     * afterwards.
     */
    public void setCommission(MyCommissionBean commission) {
        this.commission = commission;
    }

    public void setNotice(NoticeAndSysNewsBean notice) {

        if (notice == null) {
            this.notice = new NoticeAndSysNewsBean();
        } else {
            this.notice = notice;
        }
    }

    /**
     * Stores null as given, and getQpayConfig then replaces it lazily.
     */
    public void setQpayConfig(QpayConfigData qpayConfig) {
        this.qpayConfig = qpayConfig;
    }

    public void setLoginInfo(WebUserLoginInfoBean loginInfo) {
        if (loginInfo == null) {
            this.loginInfo = new WebUserLoginInfoBean();
        } else {
            this.loginInfo = loginInfo;
        }
    }

    public void setBankCards(ArrayList<BoundQpayBankCardItem> bankCards) {
        if (bankCards == null) {
            this.bankCards = new ArrayList<BoundQpayBankCardItem>();
        } else {
            this.bankCards = bankCards;
        }
    }

    /**
     * Resets every field except loginInfo, which keeps its last value. machInfo is set only here
     * and in the constructor.
     */
    public void clear() {
        this.limitDetail = new LimitDetailBean();
        this.merchantData = new MerchantDataBean();
        this.commission = new MyCommissionBean();
        this.machInfo = new MachInfoModel();
        this.qpayConfig = new QpayConfigData();
        this.bankCards = new ArrayList<BoundQpayBankCardItem>();
        this.notice = new NoticeAndSysNewsBean();
    }

    public LimitDetailBean getLimitDetail() {
        return this.limitDetail;
    }

    public MerchantDataBean getMerchantData() {
        return this.merchantData;
    }

    public MyCommissionBean getCommission() {
        return this.commission;
    }

    public MachInfoModel getMachInfo() {
        return this.machInfo;
    }

    public QpayConfigData getQpayConfig() {
        // Creates an empty config on the first read when none was set or null was stored, so this
        // getter never returns null.
        if (null == this.qpayConfig) {
            this.qpayConfig = new QpayConfigData();
        }
        return this.qpayConfig;
    }

    public ArrayList<BoundQpayBankCardItem> getBankCards() {
        return this.bankCards;
    }

    public NoticeAndSysNewsBean getNotice() {
        return this.notice;
    }

    public WebUserLoginInfoBean getLoginInfo() {
        // Returns null until setLoginInfo has been called, since neither the constructor nor clear
        // sets this field.
        return this.loginInfo;
    }
}
