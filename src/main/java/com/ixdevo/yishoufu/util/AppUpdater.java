/*
 * Checks the server for a newer app version, offers it in a dialog, downloads the APK through the
 * system DownloadManager and hands it to the package installer. checkUpdate sends the request and
 * passes the reply to checkVersion, which sets latestVersionCode and forceUpdate. The dialog's
 * update button calls downloadLatestApk, which fetches the APK URL and calls startDownload.
 * startDownload registers DownloadReceiver, enqueues the download, shows progressDialog and polls
 * progress every second. When the download with the matching downloadId completes, the receiver
 * calls installApk, which tears all that down and checks the package name and signatures before
 * launching the install.
 */
package com.ixdevo.yishoufu.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.api.ApiConfig;
import com.ixdevo.android.qpayappdo.api.ApiFactory;
import com.ixdevo.android.qpayappdo.api.observer.BaseObserver;
import com.ixdevo.android.qpayappdo.api.observer.ResponseConsumer;
import com.ixdevo.android.qpayappdo.api2.AppApi;
import com.ixdevo.android.qpayappdo.bean.DownLoadApkRootBean;
import com.ixdevo.android.qpayappdo.request.ResponseDecoder;
import com.ixdevo.yishoufu.api.QpayApi2;
import com.ixdevo.yishoufu.pager.base.ActivityContainer;
import com.ixdevo.yishoufu.pager.base.AppConfig;
import com.ixdevo.yishoufu.util.countdown.SettingPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AppUpdater {
    private Context context;
    private Activity activity;
    private SharedPreferences preferences;
    private DownloadReceiver receiver;
    private DownloadManager downloadManager;
    /**
     * Id returned by enqueue. The receiver ignores completion broadcasts for any other id, and
     * updateProgress queries only this row.
     */
    private long downloadId;
    private ProgressDialog progressDialog;
    /**
     * Created for each download in startDownload and shut down in installApk. Its single thread
     * runs updateProgress once a second.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Set from checkUpdate's argument. When true, an up-to-date result still shows a toast;
     * otherwise that result passes silently.
     */
    private boolean forceCheck = false;
    /**
     * Set by checkVersion when the installed versionCode is below the server's minimum.
     * checkUpdate then shows the dialog whose only alternative to updating is closing all
     * activities.
     */
    private boolean forceUpdate = false;
    /**
     * Latest version reported by checkVersion and used in the downloaded file name. It stays -1
     * until a reply has been parsed.
     */
    private int latestVersionCode = -1;

    public AppUpdater(Context context, Activity activity, SharedPreferences preferences) {
        this.context = context;
        this.activity = activity;
        this.preferences = preferences;
    }

    /**
     * 下载最新APK
     */
    private void downloadLatestApk() {
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // startDownload can register a receiver and show dialogs. The loading dialog from
        // DialogUtil is passed to BaseObserver along with the context.
        ApiFactory.createRxService(AppApi.class, ApiConfig.appHost)
                .getDownloadXml()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DownLoadApkRootBean>(context, DialogUtil.createLoadingDialog(context, null)) {
                    @Override
                    public void onDisposable(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(DownLoadApkRootBean downLoadApkRootBean) {
                        if (downLoadApkRootBean != null) {
                            try {
                                // A null app type, or any exception thrown by startDownload, lands
                                // in the catch below, which logs it and tells the user to download
                                // the update elsewhere.
                                String apkUrl = downLoadApkRootBean.getAppType().getApkUrl();
                                startDownload(apkUrl);
                            } catch (Exception e) {
                                NetworkLogger.logException(e);
                                DialogUtil.showToast(context, "下载失败，请到官网下载更新");
                            }
                        } else {
                            // A null body gets a busy-network toast instead of a download.
                            DialogUtil.showToast(context, "网络繁忙，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailed(String code, String message) {
                    }
                });
    }

    /**
     * 使用ProgressDialog更新下载进度
     */
    private void updateProgress(long downloadId) {
        // Runs on the scheduler thread, not the main thread, once per second until installApk
        // stops the scheduler.
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            // Defaults used when the query returns no row, so the dialog then shows 0 of 0.
            String current = "0";
            String total = "0";
            if (cursor.moveToNext()) {
                current = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                total = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            }
            cursor.close();
            // Both sizes are read as strings and parsed as int. A null column makes
            // Integer.valueOf throw NumberFormatException, which is logged and leaves the dialog
            // unchanged for that tick.
            progressDialog.setMax(Integer.valueOf(total));
            progressDialog.setProgress(Integer.valueOf(current));
        } catch (NumberFormatException e) {
            NetworkLogger.logException(e);
        }
    }

    /**
     * 检查版本信息
     * String versionInfo
     */
    private String checkVersion(String versionInfo) {
        // The string "0" is the no-update marker that checkUpdate tests for. It is returned for
        // empty input, for an unparsable frame, for an installed version at or above the latest,
        // and also when the release note itself is "0".
        String releaseNote = "0";
        if (TextUtils.isEmpty(versionInfo)) {
            return releaseNote;
        }

        ArrayList<String> result = ResponseDecoder.getInstance().parseFrame(versionInfo);
        if (result == null) {
            return releaseNote;
        }

        // The decoded frame must hold at least three entries: minimum version, latest version and
        // release note, with the first two as decimal integers. Otherwise get or parseInt throws
        // out of this method.
        int minVersion = Integer.parseInt(result.get(0));
        int latestVersion = Integer.parseInt(result.get(1));
        releaseNote = result.get(2);
        NetworkLogger.logInfoWithTag("AppVersionUtil", "版本检查" + minVersion + "|" + latestVersion + "|" + releaseNote);
        latestVersionCode = latestVersion;
        // Example with minVersion 12 and latestVersion 15: an installed versionCode of 10 sets
        // forceUpdate and returns the note, 13 returns the note with forceUpdate false, and 15 or
        // above replaces the note with "0".
        if (AppConfig.versionCode < minVersion) {
            forceUpdate = true;
        } else if (AppConfig.versionCode < latestVersion) {
            forceUpdate = false;
        } else {
            releaseNote = "0";
        }

        return releaseNote;
    }

    /**
     * 下载管理器
     */
    private void startDownload(String apkUrl) throws Exception {
        // The receiver is registered before enqueue, so the completion broadcast for this id
        // cannot arrive before anything listens. It is unregistered in installApk, or here if
        // building or enqueuing the request throws.
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        receiver = new DownloadReceiver();
        context.registerReceiver(receiver, filter);

        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle("下载");
            request.setDescription("快支付正在下载");
            request.setAllowedOverRoaming(false);
            // With latestVersionCode 42 the file name ends in _42.apk and is saved in the public
            // Downloads directory.
            String downloadedApk = "ysfapp_" + String.valueOf(latestVersionCode) + ".apk";
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadedApk);
            // Kept in a field because updateProgress and the receiver later query it with
            // downloadId.
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadId = downloadManager.enqueue(request);
        } catch (Exception e) {
            context.unregisterReceiver(receiver);
            throw e;
        }

        // Not cancelable, so the dialog stays up until installApk dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("下载中，请稍后...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Polling starts at once (delay 0) and repeats every second on a new single-thread
        // scheduler.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                updateProgress(downloadId);
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * 安装app
     * String uri
     */
    void installApk(String uri) {
        // The dialog, the polling and the receiver are torn down before verification, so they end
        // even when verification fails or the install cannot start. Any exception is logged and
        // shown as an install-failed toast.
        try {
            progressDialog.dismiss();
            scheduler.shutdown();
            context.unregisterReceiver(receiver);
            // Installation goes ahead only when the downloaded archive has this app's package name
            // and the same signature set as the installed app.
            if (!hasInstalledAppSignature(uri)) {
                DialogUtil.showToast(context, "安装失败，请到稍后再试");
                return;
            }
            Intent install = new Intent(Intent.ACTION_VIEW);
            // The path is wrapped as a file Uri with the APK MIME type so the system installer
            // picks it up.
            install.setDataAndType(Uri.fromFile(new File(uri)), "application/vnd.android.package-archive");
            context.startActivity(install);
            // All activities are finished once the installer activity has been started.
            ActivityContainer.finishAll();
        } catch (Exception e) {
            NetworkLogger.logException(e);
            DialogUtil.showToast(context, "安装失败，请到稍后再试");
        }
    }

    /**
     * 校验APK包名及签名与当前应用一致
     */
    private boolean hasInstalledAppSignature(String apkPath) {
        // GET_SIGNATURES fills the signatures array for both the archive and the installed
        // package.
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        // The check fails at once for an unreadable archive, an archive with no signatures, or an
        // archive for another package.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // Signatures are compared as sets, so their order does not matter and duplicates
            // collapse. The two sets must be equal; an overlap is not enough.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            NetworkLogger.logException(e);
            return false;
        }
    }

    /**
     * 下载状态广播接收器
     */
    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only a completion broadcast whose EXTRA_DOWNLOAD_ID equals downloadId is
                // handled. The getLongExtra default of -1 is used when the extra is missing.
                if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    if (downloadId == id) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(id);
                        Cursor cursor = downloadManager.query(query);
                        if (cursor.moveToNext()) {
                            String contentUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            String filename = null;
                            // SDK 24 and above take the path from the COLUMN_LOCAL_URI string, and
                            // older versions read COLUMN_LOCAL_FILENAME directly. A null URI
                            // leaves filename null.
                            if (Build.VERSION.SDK_INT > 23) { // Android 7.0
                                if (contentUri != null) {
                                    Uri fileUri = Uri.parse(contentUri);
                                    filename = fileUri.getPath();
                                }
                            } else {
                                filename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                            }
                            // installApk runs inside this callback and unregisters this receiver
                            // there.
                            installApk(filename);
                        }
                        cursor.close();
                    }
                } else if (intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {

                }
            } catch (Exception e) {
                // Any exception while reading the result is logged and reported as a failed
                // download.
                NetworkLogger.logException(e);
                DialogUtil.showToast(context, "下载失败，请到官网下载更新");
            }
        }
    }

    /**
     * check update版本与server交互
     * @param forceCheck
     */
    public void checkUpdate(final boolean forceCheck) {
        // Stored in the field because the anonymous consumer below reads
        // AppUpdater.this.forceCheck. The stored merchantId setting is sent with the request, and
        // a null result is ignored.
        this.forceCheck = forceCheck;
        QpayApi2 api = new QpayApi2();
        api.uploadRequest(SettingPrefs.getString2(context, "merchantId"))
                .subscribe(new ResponseConsumer<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (result != null) {
                            final String releaseNote = checkVersion(result);
                            // By the time this branch runs, checkVersion has already set
                            // forceUpdate and latestVersionCode.
                            if (releaseNote.equals("0")) {
                                if (AppUpdater.this.forceCheck)
                                    Toast.makeText(context, "版本已是最新", Toast.LENGTH_SHORT).show();
                            } else {
                                // A forced update offers only "update" or "exit program". The
                                // optional dialog's "later" button records update_later.
                                if (forceUpdate) {
                                    DialogUtil.showConfirm(context, "检测到新版本", releaseNote, "立即更新", "退出程序",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    downloadLatestApk();
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    ActivityContainer.finishAll();
                                                }
                                            });
                                } else {
                                    DialogUtil.showConfirm(context, "检测到新版本", releaseNote, "更新", "稍后更新",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    downloadLatestApk();
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    SettingPrefs.putBoolean2(context, "update_later", true);
                                                }
                                            });
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                });
    }
}
