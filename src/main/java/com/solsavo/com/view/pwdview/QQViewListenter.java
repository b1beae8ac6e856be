package com.solsavo.com.view.pwdview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.solsavo.com.utils.DensityUtils;

/**
 * Lets an unread-count badge be dragged away, as in QQ: the badge follows the finger, and when it
 * is let go far enough from its place it disappears; otherwise it springs back.
 */
public class QQViewListenter implements View.OnTouchListener {

    /** How far, in dp, the badge must be dragged to disappear. */
    private static final int DISMISS_DISTANCE_DP = 60;

    private final int mDismissDistance;
    private float mDownX;
    private float mDownY;

    public QQViewListenter(Context context) {
        mDismissDistance = DensityUtils.dip2px(context, DISMISS_DISTANCE_DP);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                v.animate().cancel();
                if (v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                v.setTranslationX(event.getRawX() - mDownX);
                v.setTranslationY(event.getRawY() - mDownY);
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(v.getTranslationX(), v.getTranslationY()) > mDismissDistance) {
                    v.setVisibility(View.GONE);
                    v.setTranslationX(0);
                    v.setTranslationY(0);
                } else {
                    v.animate().translationX(0).translationY(0).setDuration(200).start();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                v.animate().translationX(0).translationY(0).setDuration(200).start();
                return true;
        }
        return false;
    }
}
