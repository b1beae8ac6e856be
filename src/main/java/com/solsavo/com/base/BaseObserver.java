/*
 * Base RxJava observer for API calls that return a BaseModel. onStart shows the view's loading
 * dialog when asked. onNext hides the dialog, sends a non-zero errcode's errmsg to onError(String)
 * and passes the model to onSuccess. onError(Throwable) hides the dialog and maps the exception
 * type to a message for the same onError(String). Subclasses implement only onSuccess and
 * onError(String).
 */
package com.solsavo.com.base;

import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T extends BaseModel> extends DisposableObserver<T> {
    /**
     * These four codes and PARSE_ERROR are internal categories that onException switches on to
     * pick a message.
     */
    public static final int NOT_TRUE_OVER = 1004;
    public static final int CONNECT_TIMEOUT = 1005;
    public static final int CONNECT_ERROR = 1006;
    public static final int BAD_NETWORK = 1007;

    protected BaseView view;

    /**
     * When false, onStart shows no dialog, but hideLoading is still called on each result.
     */
    protected boolean isShowLoading = true;

    public static final int NETWORK_ERROR = 100000;         //网络连接失败
    public static final int PARSE_ERROR = 1008;    //解析数据失败

    public BaseObserver(BaseView view, boolean isShowLoading) {
        this.view = view;
        this.isShowLoading = isShowLoading;
    }

    @Override
    protected void onStart() {
        if (view != null && isShowLoading) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T baseModel) {
        Object t = baseModel.getData();
        Log.e(getClass().getSimpleName(), "t:" + t);
        try {
            if (view != null) {
                view.hideLoading();
            }
            if (baseModel.getErrcode() != 0) {
                onException(BaseObserver.PARSE_ERROR, baseModel.getErrmsg());
            }
            onSuccess(baseModel);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            onError(e.toString());
        }
    }


    //请求异常
    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideLoading();
        }
        // Example: an UnknownHostException maps to CONNECT_ERROR and reaches onError(String) as
        // "连接错误"; an exception of any unlisted type passes its own toString.
        if (e instanceof HttpException) {             //   HTTP错误
            onException(BaseObserver.BAD_NETWORK, "");
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {   //   连接错误
            onException(BaseObserver.CONNECT_ERROR, "");
        } else if (e instanceof InterruptedIOException) {    //  连接超时
            onException(BaseObserver.CONNECT_TIMEOUT, "");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onException(BaseObserver.PARSE_ERROR, e.toString());    //  解析错误
            ThrowableExtension.printStackTrace(e);
        } else {
            // instanceof is false for null, so a null Throwable falls through to here and gets the
            // fixed unknown-error text.
            if (e != null) {
                onError(e.toString());
            } else {
                onError("未知错误");
            }
        }

    }

    private void onException(int unknownError, String message) {
        switch (unknownError) {
            case CONNECT_ERROR:
                onError("连接错误");            //  均视为网络错误
                break;

            case CONNECT_TIMEOUT:
                onError("连接超时");  //  均视为网络错误
                break;

            case BAD_NETWORK:
                onError("网络超时");  //  均视为网络错误
                break;

            case PARSE_ERROR:
                onError(message);  //  均视为解析错误
                break;
            case NOT_TRUE_OVER:
                onError(message);
                break;

            // Codes without a case, such as NETWORK_ERROR, produce no callback at all.
            default:
                break;
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T data);

    public abstract void onError(String msg);

}
