package com.solsavo.com.view.commonpopupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made from a layout by its Builder. While it shows, the window of the activity
 * behind it is dimmed to the builder's background level; dismissing it lifts the dimming.
 */
public class CommonPopupWindow extends PopupWindow {

    private final Context mContext;
    /** Alpha of the activity window while the pop-up shows; 1 means no dimming. */
    private float mBackgroundLevel = 1.0f;

    private CommonPopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(mBackgroundLevel);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setWindowAlpha(mBackgroundLevel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1.0f);
    }

    private void setWindowAlpha(float alpha) {
        if (!(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * Lets the caller find the views of the inflated layout and set their listeners.
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    /**
     * Collects the settings of a pop-up; create() makes it.
     */
    public static class Builder {

        private final Context mContext;
        private int mLayoutResId;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mAnimationStyle = -1;
        private float mBackgroundLevel = 1.0f;
        private boolean mOutsideTouchable = true;
        private ViewInterface mListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * The layout the pop-up shows.
         */
        public Builder setView(int layoutResId) {
            mLayoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        /**
         * How bright the activity stays behind the pop-up, from 0 (black) to 1 (not dimmed).
         */
        public Builder setBackGroundLevel(float level) {
            mBackgroundLevel = level;
            return this;
        }

        /**
         * Whether a touch outside the pop-up closes it.
         */
        public Builder setOutsideTouchable(boolean touchable) {
            mOutsideTouchable = touchable;
            return this;
        }

        /**
         * Called by create() with the inflated layout.
         */
        public Builder setViewOnclickListener(ViewInterface listener) {
            mListener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popupWindow = new CommonPopupWindow(mContext);
            View view = LayoutInflater.from(mContext).inflate(mLayoutResId, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(mWidth);
            popupWindow.setHeight(mHeight);
            if (mAnimationStyle != -1) {
                popupWindow.setAnimationStyle(mAnimationStyle);
            }
            popupWindow.mBackgroundLevel = mBackgroundLevel;
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(mOutsideTouchable);
            // A background is what lets touches outside reach the pop-up so that it can close.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (mListener != null) {
                mListener.getChildView(view, mLayoutResId);
            }
            return popupWindow;
        }
    }
}
