/*
 * Observer for String responses that decodes them into an entity type. Each subscription is
 * registered under the tag in DisposableController. A successful body is decoded into T by
 * ResponseDecoder and passed to onParsed. Failures are toasted and then passed to onFailedDetail.
 */
package com.ixdevo.android.qpayappdo.api.observer;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.ixdevo.android.network.util.NetworkLogger;
import com.ixdevo.android.qpayappdo.request.ResponseDecoder;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;

public abstract class JsonObserver<T> extends BaseObserver<String> {

  private Class<T> entityClass;
  private String tag;
  /**
   * A separate copy, because BaseObserver's context field is private.
   */
  private Context context;

  public JsonObserver(String tag, Context context, ProgressDialog dialog) {
    super(context, dialog);
    // Reads T from the direct superclass's type argument. The class must extend JsonObserver with
    // a concrete class argument, for example an anonymous new JsonObserver<User>(...){...} gives
    // User.class. A type variable, a generic argument such as List<User>, or an intermediate
    // non-generic subclass makes this cast throw ClassCastException.
    entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    this.tag = tag;
    this.context = context;
  }

  @Override
  public void onDisposable(Disposable disposable) {
    DisposableController.addDisposable(tag, disposable);
  }

  @Override
  public void onSuccess(String result) {
    onParsed(ResponseDecoder.getInstance().decodeJsonResult(this.entityClass, result));
  }

  @Override
  public void onFailed(String resultCode, String resultMessage) {
    try {
      // If the toast throws, the exception is logged and onFailedDetail is skipped.
      Toast.makeText(context, "错误：" + resultCode + "；" + resultMessage, Toast.LENGTH_SHORT).show();
      onFailedDetail(resultCode, resultMessage);
    } catch (Exception e) {
      NetworkLogger.logException(e);
    }
  }

  public abstract void onParsed(T result);

  /**
   * Optional hook that does nothing unless overridden; it runs only after the toast succeeds.
   */
  public void onFailedDetail(String resultCode, String resultMessage) {

  }
}
