/*
 * Keeps two static registries of activities so groups of screens can be closed together. add and
 * addPending append to separate lists, and finishAll and finishPending call finish on each entry
 * of their list and then empty it. Only those two finish methods remove entries, so a registered
 * activity stays referenced until its group is finished.
 */
package com.ixdevo.yishoufu.pager.base;

import android.app.Activity;

import com.ixdevo.yishoufu.util.LogUtil;

import java.util.LinkedList;
import java.util.List;

public class ActivityContainer {
    private static List<Activity> activities = new LinkedList<Activity>();
    private static List<Activity> pendingActivities = new LinkedList<Activity>();

    public static void finishAll() {
        try {
            if (!activities.isEmpty()) {
                for (Activity activity : activities) {
                    activity.finish();
                }
            }
            // If finish throws partway, the catch logs it and this clear is skipped, so the list
            // keeps all of its entries.
            activities.clear();
        } catch (Exception e) {
            LogUtil.debug("ActivityContainer", e.toString());
        }
    }

    public static void add(Activity activity) {
        if (activity != null) {
            // Duplicates are not checked, so an activity added twice gets finish called twice.
            activities.add(activity);
        }
    }

    public static void finishPending() {
        try {
            if (!pendingActivities.isEmpty()) {
                for (Activity activity : pendingActivities) {
                    activity.finish();
                }
            }
            pendingActivities.clear();
        } catch (Exception e) {
            LogUtil.debug("ActivityContainer", e.toString());
        }
    }

    public static void addPending(Activity activity) {
        if (activity != null) {
            pendingActivities.add(activity);
        }
    }
}
