/*
 * Shows toasts, alert and confirm dialogs, and progress dialogs through static helpers. The
 * loading and download dialogs are held in static fields so later calls can dismiss them.
 * createLoadingDialog and showLoading fill loadingDialog and dismissLoadingDialog clears it;
 * showDownloadProgress fills downloadDialog for its timer thread and dismissDownloadDialog ends
 * it. Every helper catches and prints its exceptions rather than throwing.
 */
package com.ixdevo.yishoufu.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixdevo.yishoufu.R;

public class DialogUtil {
    /**
     * Shared by createLoadingDialog, showLoading and dismissLoadingDialog. Only one dialog is
     * tracked at a time, so creating a new one drops the reference to the previous one.
     */
    private static ProgressDialog loadingDialog;
    /**
     * Read by the timer thread in showDownloadProgress on each pass. Setting it to null ends that
     * thread's loop.
     */
    private static ProgressDialog downloadDialog;

    /**
     * Same as dismissLoadingDialog.
     */
    public static void dismissLoading() {
        dismissLoadingDialog();
    }

    public static void showToast(Context context, String message) {
        try {
            // Inflates the custom toast layout and centers it on screen. A null message shows a
            // fallback text instead.
            Toast toastStart = new Toast(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast_default, null);
            TextView textView = (TextView) layout.findViewById(R.id.tv_message);
            textView.setText(message == null ? "好像出错了" : message);
            toastStart.setView(layout);
            toastStart.setGravity(Gravity.CENTER, 0, 0);
            toastStart.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showAlert(Context context, String title, String message, String okLabel,
                                 DialogInterface.OnClickListener ok) {
        try {
            // Not cancelable, so the dialog closes only through its button. An empty title,
            // message or label gets a default.
            new AlertDialog.Builder(context, R.style.NormalAlertDialogStyle)
                    .setTitle(AmountUtils.defaultIfEmpty(title, "提示"))
                    .setMessage(AmountUtils.defaultIfEmpty(message, ""))
                    .setPositiveButton(AmountUtils.defaultIfEmpty(okLabel, "确定"), ok)
                    .setCancelable(false).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showConfirm(Context context, String title, String message, String okLabel, String cancelLabel,
                                   DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        try {
            // Same as showAlert plus a negative button. Back and outside taps do nothing, so one
            // of the two listeners always handles the choice.
            new AlertDialog.Builder(context, R.style.NormalAlertDialogStyle)
                    .setTitle(AmountUtils.defaultIfEmpty(title, "提示"))
                    .setMessage(AmountUtils.defaultIfEmpty(message, ""))
                    .setPositiveButton(AmountUtils.defaultIfEmpty(okLabel, "确定"), ok)
                    .setNegativeButton(AmountUtils.defaultIfEmpty(cancelLabel, "取消"), cancel)
                    .setCancelable(false).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ProgressDialog createLoadingDialog(Context context, String message) {
        ProgressDialog dialog = null;
        if(context != null) {
            try {
                // Makes the new dialog the tracked loadingDialog and returns it without showing
                // it. A null context returns null.
                loadingDialog = new ProgressDialog(context);
                loadingDialog.setMessage(AmountUtils.defaultIfEmpty(message, "正在加载，请稍后..."));
                loadingDialog.setCanceledOnTouchOutside(true);
                loadingDialog.setCancelable(true);
                dialog = loadingDialog;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dialog;
    }

    /**
     * 关闭对话框
     */
    public static void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Cleared even when already hidden, so the next showLoading builds a fresh dialog.
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭下载对话框
     */
    public static void dismissDownloadDialog() {
        try {
            // The reference is cleared only if the dialog was showing. A dialog that has already
            // hidden itself stays referenced.
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
                downloadDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showLoading(Context context, String message) {
        try {
            // Does nothing while a tracked loading dialog exists, so a second call keeps the first
            // message.
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(context);
                loadingDialog.setMessage(AmountUtils.defaultIfEmpty(message, "正在加载，请稍后..."));
                loadingDialog.setCanceledOnTouchOutside(true);
                loadingDialog.setCancelable(true);
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示下载进度
     */
    public static void showDownloadProgress(Context context, String title) {
        try {
            /* 创建一个进度对话框 */
            downloadDialog = new ProgressDialog(context);
            /* 指定对话框样式 */
            downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            /* 设置任务名 */
            downloadDialog.setMessage(title);
            /* 是否可取消 */
            downloadDialog.setCancelable(false);
            /* 最大进度 */
            downloadDialog.setMax(300);
            // Null formats hide both the count and the percentage text, leaving only the bar.
            downloadDialog.setProgressNumberFormat(null);
            downloadDialog.setProgressPercentFormat(null);
            /* 显示对话框 */
            downloadDialog.show();
            // Advances the bar one step every 100 ms, so going from 0 to 300 takes about 30
            // seconds. The thread then dismisses the dialog at 300.
            new Thread(new Runnable() {
                /* 进度条起始 */
                int progress = 0;

                @Override
                public void run() {
                    ProgressDialog dialog;
                    // The field is copied into a local on each pass. The loop ends when progress
                    // passes 300 or when dismissDownloadDialog has set the field to null.
                    while (progress <= 300 && (dialog = downloadDialog) != null) {
                        /* 更新progress */
                        dialog.setProgress(progress);
                        /* 进度到300时，关闭对话框 */
                        if (progress == 300) {
                            dialog.dismiss();
                        }
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ++progress;
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
