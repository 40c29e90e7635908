/*
 * Holds a list of advertisement entries, each a record of public fields, on top of whatever
 * BaseBean provides. The list is read and replaced through its getter and setter, and toString
 * renders the whole object, list included, as JSON with Gson.
 */
package com.ixdevo.android.qpayappdo.beanysf;

import com.google.gson.Gson;
import com.ixdevo.android.qpayappdo.bean.BaseBean;

import java.util.List;

public class AdvertiseBean extends BaseBean {
    private List<AdvertiseItemBean> ad_list;

    public List<AdvertiseItemBean> getAd_list() {
        return ad_list;
    }

    public void setAd_list(List<AdvertiseItemBean> ad_list) {
        this.ad_list = ad_list;
    }

    public static class AdvertiseItemBean {
        public String ad_able;

        public String ad_begin_time;

        public String ad_end_time;

        public String ad_id;

        /**
         * 广告名称
         */
        public String ad_name;

        /**
         * 广告图片地址
         */
        public String ad_pic;

        /**
         * 广告播放次数
         */
        public int ad_play_num;

        /**
         * 广告位置
         */
        public int ad_position;

        /**
         * 广告优先级
         */
        public int ad_priority;

        /**
         * 广告分享内容
         */
        public String ad_share_content;

        /**
         * 广告分享图片
         */
        public String ad_share_img;

        /**
         * 广告分享网页
         */
        public String ad_share_page;

        /**
         * 广告分享标题
         */
        public String ad_share_title;

        //广告轮播页 时间或弹窗 时间秒
        public String ad_time;

        public String ad_url;

        /**
         * 广告轮播次数
         */
        public int pNum;

        /**
         * 轮播页、弹窗 轮播时间
         */
        public int pTime;

        /**
         * 弹出次数
         */
        public int pop_up_num;

        /**
         * 栏目类型ad_jtype
         */
        public int ad_jtype;

        /**
         * 跳转页面ad_appto
         */
        public int ad_appto;

        /**
         * This is the only constructor, and it sets just the column type and target page. Every
         * other field keeps its Java default, null for strings and 0 for ints, until it is
         * assigned directly.
         */
        public AdvertiseItemBean(int ad_jtype, int ad_appto) {
            this.ad_jtype = ad_jtype;
            this.ad_appto = ad_appto;
        }
    }

    @Override
    public String toString() {

        // A new Gson instance is built on each call. Inherited BaseBean fields are written along
        // with ad_list, and Gson's default settings leave out null fields such as an unset
        // ad_list.
        return new Gson().toJson(this);
    }
}
