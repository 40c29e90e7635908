/*
 * Loads a page of notices and system news, stores it on the application instance and sorts it
 * there, then notifies the view through onFragmentResult with code 512 and RESULT_OK. The view is
 * held weakly. The subscription's disposable is registered with DisposableController under this
 * class's name so it can be cleared as a group.
 */
package com.ixdevo.yishoufu.presenter;

import android.app.Activity;

import com.ixdevo.android.qpayappdo.api.observer.BaseObserver;
import com.ixdevo.android.qpayappdo.api.observer.DisposableController;
import com.ixdevo.android.qpayappdo.bean.NoticeAndSysNewsBean;
import com.ixdevo.yishoufu.api.NoticeApi;
import com.ixdevo.yishoufu.pager.base.BaseApplication;
import com.ixdevo.yishoufu.pager.base.BaseView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class NoticePresenter {
    private static final String TAG = NoticePresenter.class.getName();
    private WeakReference<BaseView> viewRef;
    private NoticeApi api;

    public NoticePresenter(BaseView view) {
        viewRef = new WeakReference<>(view);
        api = new NoticeApi();
    }

    public void loadNotices(String noticeType, String currentPage, String size){
        api.getNotices(noticeType, currentPage, size).subscribe(new BaseObserver<NoticeAndSysNewsBean>(null,null) {
            @Override
            public void onSuccess(NoticeAndSysNewsBean bean) {
                try {
                    // sortNoticeAndNews is called on the object returned by getNotice, so the sort
                    // applies to what the application stores; the view is notified only after both
                    // steps.
                    BaseApplication.getInstance().saveNotice(bean);
                    BaseApplication.getInstance().getNotice().sortNoticeAndNews();
                    if (null != viewRef)
                        viewRef.get().onFragmentResult(512, Activity.RESULT_OK, null);

                } catch (Exception e) {
                    // An exception during the save, the sort or the notification is printed, and
                    // the view is not notified.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {

            }

            @Override
            public void onDisposable(Disposable disposable) {
                // TAG is the fully qualified class name, so every NoticePresenter instance adds
                // its requests to one shared disposable group.
                DisposableController.addDisposable(TAG,disposable);
            }
        });
    }
}
