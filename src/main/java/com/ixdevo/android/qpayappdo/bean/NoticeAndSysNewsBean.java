package com.ixdevo.android.qpayappdo.bean;

import com.google.gson.Gson;
import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Holds the notice and news lists of one response. The unread counts and the newest-unread choice
 * are all worked out from the two lists. toString writes every field to JSON with Gson, so the
 * field names become the JSON keys.
 */
public class NoticeAndSysNewsBean {
    public static final String TAG = "NoticeAndSysNews";
    private String msg;
    private String result;
    private ArrayList<ActivitiesNoticeBean> activityMsgList;
    private ArrayList<SystemNewsBean> systemMsgList;

    /**
     * Return values of whichIsLatestUnread. Any other caller should compare against these
     * constants, not raw 0 and 1.
     */
    public static final int KEY_ACTIVIT = 0;
    public static final int KEY_SYSNEWS = 1;

    /**
     * Counts items whose FIsRead equals UNREAD, ignoring case. A null list counts 0. A null flag,
     * or any other value, is not counted as unread.
     */
    private int getNoticeUnreadNo() {
        int unread = 0;
        if (activityMsgList != null && activityMsgList.size() > 0) {
            for (int i = 0; i < activityMsgList.size(); i++) {
                if (NoticeAndSysNewsBean.UNREAD.equalsIgnoreCase(activityMsgList.get(i).getFIsRead())) {
                    unread++;
                }
            }
        }
        return unread;
    }
    public boolean checkNoticeHasUnread() {
        return getNoticeUnreadNo() > 0;
    }

    /**
     * Same rule as getNoticeUnreadNo, applied to systemMsgList.
     */
    private int getSysNewsUnreadNo() {
        int unread = 0;
        if (systemMsgList != null && systemMsgList.size() > 0) {
            for (int i = 0; i < systemMsgList.size(); i++) {
                if (NoticeAndSysNewsBean.UNREAD.equalsIgnoreCase(systemMsgList.get(i).getFIsRead())) {
                    unread++;
                }
            }
        }
        return unread;
    }

    public boolean checkSysNewsHasUnread() {
        return getSysNewsUnreadNo() > 0;
    }

    /**
     * Replaces a null list with an empty one and stores it, so this getter never returns null.
     * Later calls return the same list object.
     */
    public ArrayList<ActivitiesNoticeBean> getActivityMsgList() {
        if (activityMsgList == null) {
            activityMsgList = new ArrayList<>();
        }
        return activityMsgList;
    }

    /**
     * 获取所有未读数目
     */
    public int getAllUnreadNewsOrNotice() {
        return getSysNewsUnreadNo() + getNoticeUnreadNo();
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    /**
     * Same lazy empty-list rule as getActivityMsgList.
     */
    public ArrayList<SystemNewsBean> getSystemMsgList() {
        if (systemMsgList == null) {
            systemMsgList = new ArrayList<>();
        }
        return systemMsgList;
    }

    public void setActivityMsgList(ArrayList<ActivitiesNoticeBean> activityMsgList) {
        this.activityMsgList = activityMsgList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSystemMsgList(ArrayList<SystemNewsBean> systemMsgList) {
        this.systemMsgList = systemMsgList;
    }

    /**
     * 对拉取回来的数据进行sort
     */
    public void sortNoticeAndNews() {
        NetworkLogger.logErrorWithTag(TAG, " sortNoticeAndNews 开始按照时间先后排序，最新在前");
        Collections.sort(activityMsgList, new Comparator<ActivitiesNoticeBean>() {
            @Override
            public int compare(ActivitiesNoticeBean arg0, ActivitiesNoticeBean arg1) {
                return DateUtils.compareDateTime(arg1.getFStartTime(), arg0.getFStartTime());
            }
        });
        Collections.sort(systemMsgList, new Comparator<SystemNewsBean>() {
            @Override
            public int compare(SystemNewsBean arg0, SystemNewsBean arg1) {
                return DateUtils.compareDateTime(arg1.getFStartTime(), arg0.getFStartTime());
            }
        });
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * One activity notice. FIsRead is compared against READ and UNREAD, and FStartTime is the sort
     * key.
     */
    public static class ActivitiesNoticeBean {
        private String FEndTime;
        private String FId;
        private String FImgUrl;
        private String FIsRead;
        private String FJumpUrl;
        private String FStartTime;
        private String FTitle;

        public String getFEndTime() {
            return FEndTime;
        }

        public String getFId() {
            return FId;
        }

        public String getFImgUrl() {
            return FImgUrl;
        }

        public String getFIsRead() {
            return FIsRead;
        }

        public String getFJumpUrl() {
            return FJumpUrl;
        }

        public String getFStartTime() {
            return FStartTime;
        }

        public String getFTitle() {
            return FTitle;
        }

        public void setFEndTime(String fEndTime) {
            FEndTime = fEndTime;
        }

        public void setFId(String fId) {
            FId = fId;
        }

        public void setFImgUrl(String fImgUrl) {
            FImgUrl = fImgUrl;
        }

        public void setFIsRead(String fIsRead) {
            FIsRead = fIsRead;
        }

        public void setFJumpUrl(String fJumpUrl) {
            FJumpUrl = fJumpUrl;
        }

        public void setFStartTime(String fStartTime) {
            FStartTime = fStartTime;
        }

        public void setFTitle(String fTitle) {
            FTitle = fTitle;
        }
    }

    /**
     * One system news item. It uses the same FIsRead flag and the same FStartTime sort key as
     * ActivitiesNoticeBean.
     */
    public static class SystemNewsBean {
        private String FContent;
        private String FEndTime;
        private String FIcon;
        private String FId;
        private String FIsRead;
        private String FQrcodeDesc;
        private String FQrcodeUrl;
        private String FStartTime;
        private String FTitle;

        public String getFContent() {
            return FContent;
        }

        public String getFEndTime() {
            return FEndTime;
        }

        public String getFIcon() {
            return FIcon;
        }

        public String getFId() {
            return FId;
        }

        public String getFIsRead() {
            return FIsRead;
        }

        public String getFQrcodeDesc() {
            return FQrcodeDesc;
        }

        public String getFQrcodeUrl() {
            return FQrcodeUrl;
        }

        public String getFStartTime() {
            return FStartTime;
        }

        public String getFTitle() {
            return FTitle;
        }

        public void setFContent(String fContent) {
            FContent = fContent;
        }

        public void setFEndTime(String fEndTime) {
            FEndTime = fEndTime;
        }

        public void setFIcon(String fIcon) {
            FIcon = fIcon;
        }

        public void setFId(String fId) {
            FId = fId;
        }

        public void setFIsRead(String fIsRead) {
            FIsRead = fIsRead;
        }

        public void setFQrcodeDesc(String fQrcodeDesc) {
            FQrcodeDesc = fQrcodeDesc;
        }

        public void setFQrcodeUrl(String fQrcodeUrl) {
            FQrcodeUrl = fQrcodeUrl;
        }

        public void setFStartTime(String fStartTime) {
            FStartTime = fStartTime;
        }

        public void setFTitle(String fTitle) {
            FTitle = fTitle;
        }
    }
    public static final String SETTLE_NEWS = "2";
    public static final String UPGRADE_NEWS = "3";
    public static final String DAILY_NEWS = "0";
    public static final String ACTIVITY_NEWS = "1";

    /**
     * Values of FIsRead. Every check in this class uses equalsIgnoreCase against these strings.
     */
    public static final String READ = "1";
    public static final String UNREAD = "0";
    /**
     * 1:活动通知
     */
    public static final String TYPE_ACTIVITY_NOTICE = "1";
    /**
     * 0:系统消息
     */
    public static final String TYPE_SYSTEM_NEWS = "0";

    public static final String OS_TYPE_ANDROID = "0";
    public static final String APP_TYPE_QPAY_APP = "4";
    public static final String RESULT_OK = "1";

    /**
     * 判断最新的未读项属于活动通知(KEY_ACTIVIT)还是系统消息(KEY_SYSNEWS)；
     * 都没有未读时比较两个列表的第一项
     */
    public int whichIsLatestUnread(){
        // KEY_ACTIVIT is the default. It is kept when both lists are empty or null, and when
        // anything in the try block throws.
        int ret = KEY_ACTIVIT;
        ActivitiesNoticeBean notice = null;
        SystemNewsBean news = null;
        try {
            // Takes the first unread notice in list order. It is the newest unread notice only if
            // sortNoticeAndNews has already put the list newest first.
            if (activityMsgList != null && activityMsgList.size() > 0) {
                for (int i = 0; i < activityMsgList.size(); i++) {
                    if (NoticeAndSysNewsBean.UNREAD.equalsIgnoreCase(activityMsgList.get(i).getFIsRead())) {
                        notice = activityMsgList.get(i);
                        break;
                    }
                }
            }
            // Same scan for the first unread system news item.
            if (systemMsgList != null && systemMsgList.size() > 0) {
                for (int i = 0; i < systemMsgList.size(); i++) {
                    if (NoticeAndSysNewsBean.UNREAD.equalsIgnoreCase(systemMsgList.get(i).getFIsRead())) {
                        news = systemMsgList.get(i);
                        break;
                    }
                }
            }
            // Both lists have an unread item. A result greater than 0 from compareDateTime picks
            // the notice; 0 or less, including equal start times, picks the system news.
            if (notice != null && news != null) {
                if (DateUtils.compareDateTime(
                        notice.getFStartTime(), news.getFStartTime()) > 0) {
                    ret = KEY_ACTIVIT;
                    NetworkLogger.logErrorWithTag(TAG, " return >>> a" + ret + " N = " + notice.getFStartTime() + " S = " + news.getFStartTime());
                } else {
                    ret = KEY_SYSNEWS;
                    NetworkLogger.logErrorWithTag(TAG, " return >>> a" + ret + " N = " + notice.getFStartTime() + " S = " + news.getFStartTime());
                }
            } else if (notice != null) {
                ret = KEY_ACTIVIT;
                NetworkLogger.logErrorWithTag(TAG, " return >>> b");
            } else if (news != null) {
                ret = KEY_SYSNEWS;
                NetworkLogger.logErrorWithTag(TAG, " return >>> c");
            } else if (systemMsgList != null && systemMsgList.size() > 0 && activityMsgList != null && activityMsgList.size() > 0) {
                NoticeAndSysNewsBean.ActivitiesNoticeBean _notice = NoticeAndSysNewsBean.this.activityMsgList.get(0);
                NoticeAndSysNewsBean.SystemNewsBean _news = NoticeAndSysNewsBean.this.systemMsgList.get(0);
                if (DateUtils.compareDateTime(_notice.getFStartTime(), _news.getFStartTime()) > 0) {
                    ret = KEY_ACTIVIT;
                    NetworkLogger.logErrorWithTag(TAG, " return >>> d" + ret + " N = " + _notice.getFStartTime() + " S = " + _news.getFStartTime());
                } else {
                    ret = KEY_SYSNEWS;
                    NetworkLogger.logErrorWithTag(TAG, " return >>> d" + ret + " N = " + _notice.getFStartTime() + " S = " + _news.getFStartTime());
                }
            } else if (activityMsgList != null && activityMsgList.size() > 0) {
                NetworkLogger.logErrorWithTag(TAG, " return >>> e");
                ret = KEY_ACTIVIT;
            } else if (systemMsgList != null && systemMsgList.size() > 0) {
                NetworkLogger.logErrorWithTag(TAG, " return >>> f");
                ret = KEY_SYSNEWS;
            }else{
                NetworkLogger.logErrorWithTag(TAG, " return >>> g");
                ret = KEY_ACTIVIT;
            }
        }catch(Exception e){
            // Any exception raised while scanning or comparing falls back to KEY_ACTIVIT instead
            // of reaching the caller.
            NetworkLogger.logErrorWithTag(TAG, " return >>> h");
            ret = KEY_ACTIVIT;
        }
        return ret;
    }
}
