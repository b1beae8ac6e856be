/*
 * Base for screens that follow the model-view-presenter pattern. onCreate removes the title bar,
 * registers the activity with ActivityManager, creates the presenter through createPresenter and
 * initialises ShareSDK. onDestroy detaches the presenter and closes the loading dialog. In
 * between, the BaseView callbacks show one modal loading dialog at a time and report errors as
 * toasts.
 */
package com.solsavo.com.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import cn.sharesdk.framework.ShareSDK;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.utils.ActivityManager;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.StatusBarUtil;
import com.solsavo.com.utils.ViewUtils;

/**
 * Activity基类
 */
public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity implements BaseView {

    public Context mContext;
    protected P mPresenter;
    private MaterialDialog materDialog;
    /**
     * Static, so one click timestamp is shared by every activity that calls isFastDoubleClick.
     */
    private static long lastClickTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so subclasses call
        // super.onCreate before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 加入Activity管理
        ActivityManager.getInstance().add(this);
        // Created here so that mPresenter is ready as soon as super.onCreate returns in a
        // subclass.
        mPresenter = createPresenter();
        LogUtil.e("mPresenter:" + mPresenter);
        ShareSDK.initSDK(MyApplication.getContext());
    }

    /**
     * 初始化presenter
     *
     * @return P;
     */
    protected abstract P createPresenter();

    /**
     * 设置状态栏颜色
     *
     * @param colorId 颜色
     */
    protected void setStatusBar(int colorId) {
        StatusBarUtil.setColor(this, colorId);
    }

    /**
     * 显示Toast
     *
     * @param text
     */
    public void showToast(String text) {
        // Messages equal to or containing one of three fixed texts are dropped. Every other
        // message goes to ViewUtils.makeToast with 1000. A null text throws NullPointerException.
        if (text.equals("钱包余额不足") || text.contains("实名认证") || text.contains("免密")) {
        } else {
            ViewUtils.makeToast(this, text, 1 * 1000);
        }
    }

    /**
     * 请求失败
     *
     * @param msg
     */
    @Override
    public void showError(String msg) {
        // Closes the non-cancelable dialog first so that a failed request does not leave it over
        // the screen.
        hideLoading();
        showToast(msg);
    }

    protected void addActivity() {

    }

    /**
     * 菊花加载
     */
    @Override
    public void showLoading() {

        // Each call dismisses any previous dialog, then builds and shows a new one; hideLoading
        // dismisses the one stored last.
        if (materDialog != null) {
            materDialog.dismiss();
        }
        materDialog = new MaterialDialog.Builder(this)
                .content("请稍等...")
                .progress(true, -1)
                .cancelable(false)
                .widgetColorRes(R.color.red)
                .build();
        materDialog.show();
    }

    /**
     * 菊花隐藏
     */
    @Override
    public void hideLoading() {
        // Dismisses the dialog but keeps the reference; the next showLoading dismisses it again
        // and builds a new one.
        if (materDialog != null) {
            materDialog.dismiss();
        }
    }

    /**
     * The default returns null, which isTouchView treats as no views; subclasses override it to
     * supply views.
     */
    public View[] filterViewByIds() {
        return null;
    }

    public int[] hideSoftByEditViewIds() {
        return null;
    }

    /**
     * 清除编辑框的焦点
     *
     * @param v   要判断的view
     * @param ids 点击另外一个view
     */
    public void clearViewFocus(View v, int... ids) {
        // Clears focus on v only when its id is among ids; a null or empty input does nothing.
        if (null != v && null != ids && ids.length > 0) {
            for (int id : ids) {
                if (v.getId() == id) {
                    v.clearFocus();
                    break;
                }
            }
        }
    }

    /**
     * 判断触摸的是不是指定的View
     *
     * @param views
     * @param ev
     * @return
     */
    public boolean isTouchView(View[] views, MotionEvent ev) {
        if (views == null || views.length == 0) {
            return false;
        }
        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // The comparisons are strict, so a touch exactly on a view's edge does not count as
            // inside.
            if (ev.getX() > x && ev.getX() < (x + view.getWidth())
                    && ev.getY() > y && ev.getY() < (y + view.getHeight())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是不是EditText之外的区域
     *
     * @param v   点击的view
     * @param ids 点击另外一个view
     * @return
     */
    public boolean isFocusEditText(View v, int... ids) {
        // True only when v is an EditText whose id is in ids; any other view gives false.
        if (v instanceof EditText) {
            EditText et = (EditText) v;
            for (int id : ids) {
                if (et.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (materDialog != null) {
            materDialog.dismiss();
        }

        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Example: clicks at 1000 and 1300 ms give false, then true. The second click leaves
     * lastClickTime at 1000, so a third click at 1600 gives false (600 ms apart).
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
