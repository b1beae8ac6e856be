/*
 * Checks the order of the callbacks BaseObserver makes on a view and on its own handlers. Each
 * call is recorded as a string in one list, and the whole list is compared. Each test subscribes
 * observers to already-finished Observables, so everything runs before the assertion.
 */
package com.solsavo.com.base;

import static org.junit.Assert.assertEquals;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reply envelope as every presenter receives it: success, a code the server refuses with, and
 * failures of the network.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * Written by both the view stub and every observer; JUnit creates a new test object per
     * method, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * showError records nothing, so messages appear in calls only through onError.
     */
    private final BaseView view = new BaseView() {
        @Override
        public void showError(String msg) {
        }

        @Override
        public void showLoading() {
            calls.add("showLoading");
        }

        @Override
        public void hideLoading() {
            calls.add("hideLoading");
        }
    };

    /**
     * With its second argument true, each subscription here records a showLoading and hideLoading
     * pair before the handler runs.
     */
    private BaseObserver<BaseModel<String>> observer() {
        return new BaseObserver<BaseModel<String>>(view, true) {
            @Override
            public void onSuccess(BaseModel<String> data) {
                calls.add("onSuccess " + data.getData());
            }

            @Override
            public void onError(String msg) {
                calls.add("onError " + msg);
            }
        };
    }

    /**
     * Builds the reply envelope; errcode 0 is the success case in these tests, and any other code
     * is a refusal whose errmsg goes to onError.
     */
    private static BaseModel<String> model(int errcode, String errmsg, String data) {
        BaseModel<String> model = new BaseModel<>();
        model.setErrcode(errcode);
        model.setErrmsg(errmsg);
        model.setData(data);
        return model;
    }

    @Test
    public void successHandsTheDataOnBetweenLoadingAndItsEnd() {
        Observable.just(model(0, "成功", "x")).subscribe(observer());
        assertEquals("[showLoading, hideLoading, onSuccess x]", calls.toString());
    }

    @Test
    public void aRefusalShowsTheServersMessageAndStillReachesTheHandler() {
        // handlers read the errcode themselves (507: ask for the pay password, 213: go recharge)
        Observable.just(model(507, "请输入支付密码", null)).subscribe(observer());
        // After onError gets errmsg, onSuccess is still called, here with null data, so handlers
        // must check errcode and tolerate a null payload.
        assertEquals("[showLoading, hideLoading, onError 请输入支付密码, onSuccess null]", calls.toString());
    }

    @Test
    public void networkFailuresBecomeReadableMessages() {
        Observable.<BaseModel<String>>error(new ConnectException()).subscribe(observer());
        Response<Object> notFound = Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), ""));
        // A 404 from the server is reported as the timeout message, while a refused connection
        // gives the connection-error message; each failed subscription records its own loading
        // pair.
        Observable.<BaseModel<String>>error(new HttpException(notFound)).subscribe(observer());
        assertEquals("[showLoading, hideLoading, onError 连接错误, showLoading, hideLoading, onError 网络超时]",
                calls.toString());
    }
}
