/*
 * Base for fragments in the same model-view-presenter pattern. onCreateView inflates the
 * subclass's layout, stores the hosting activity as mContext and creates the presenter. onDestroy
 * hides the loading dialog and detaches the presenter. Unlike BaseActivity, it keeps a single
 * loading dialog and reshows it.
 */
package com.solsavo.com.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.utils.StatusBarUtil;
import com.solsavo.com.utils.ViewUtils;

/**
 * Fragment基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;
    public Context mContext;
    private MaterialDialog materDialog;
    public View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        // mContext is the hosting activity, and it is set only once the view is created.
        mContext = getActivity();
        // A new presenter is created each time the view is inflated, so it is replaced whenever
        // the view is recreated.
        mPresenter = createPresenter();
        return view;
    }

    /**
     * 获取对应的layoutId
     *
     * @return layoutid;
     */
    protected abstract int getLayoutId();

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
        StatusBarUtil.setColor(getActivity(), colorId);
    }

    /**
     * 显示Toast
     *
     * @param text
     */
    public void showToast(String text) {
        // Uses the application context, not the hosting activity.
        ViewUtils.makeToast(MyApplication.getContext(), text, 1 * 1000);
    }

    /**
     * 请求失败
     *
     * @param msg
     */
    @Override
    public void showError(String msg) {
        // Only shows a toast and leaves the loading dialog as it is, though BaseObserver hides the
        // dialog before it reports errors.
        showToast(msg);
    }

    @Override
    public void showLoading() {
        // Built lazily once and then reused; hideLoading only dismisses it, so later calls reshow
        // the same dialog.
        if (materDialog == null) {
            materDialog = new MaterialDialog.Builder(getContext())
                    .content("请稍等...")
                    .widgetColorRes(R.color.red)
                    .progress(true, -1)
                    .cancelable(false)
                    .build();
            materDialog.show();
        }
        if (!materDialog.isShowing()) {
            materDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (materDialog != null) {
            materDialog.dismiss();
        }
    }

    protected abstract String getFragmentName();

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
