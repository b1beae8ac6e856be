package com.solsavo.com.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A text that counts down to zero once a second, shown as HH:mm:ss. When it reaches zero it
 * stops and tells its listener.
 */
public class CountDownView extends TextView {

    /** Elapsed-realtime millisecond at which the count reaches zero; 0 while not counting. */
    private long mEndTime;
    private OnCountDownFinishListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = mEndTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                mEndTime = 0;
                setText(format(0));
                if (mListener != null) {
                    mListener.onFinish(CountDownView.this);
                }
                return;
            }
            setText(format(left));
            // The next tick falls when the shown second changes.
            postDelayed(this, (left - 1) % 1000 + 1);
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts counting down from this many seconds, replacing a count already running.
     */
    public void start(long seconds) {
        removeCallbacks(mTick);
        mEndTime = SystemClock.elapsedRealtime() + Math.max(0, seconds) * 1000;
        mTick.run();
    }

    /**
     * Stops the count; the text keeps the time last shown.
     */
    public void stop() {
        removeCallbacks(mTick);
        mEndTime = 0;
    }

    public void setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mEndTime != 0) {
            removeCallbacks(mTick);
            mTick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    /**
     * Whole seconds left, rounded up, as HH:mm:ss.
     */
    private static String format(long millis) {
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Told when the count reaches zero.
     */
    public interface OnCountDownFinishListener {
        void onFinish(CountDownView view);
    }
}
