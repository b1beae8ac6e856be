package com.solsavo.com.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.solsavo.com.R;

/**
 * Toasts, dialogs, click throttling and the back transition shared by the screens.
 */
public class ViewUtils {
    /** Clicks closer together than this count as one. */
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * Shows text for about duration milliseconds (at most the long toast length).
     */
    public static void makeToast(Context context, String text, int duration) {
        final Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, duration);
    }

    /**
     * A loading dialog with the message; cancelable decides whether the back key closes it.
     * The dialog is not shown yet.
     */
    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        LoadDialog dialog = new LoadDialog(context).setMessage(msg);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * True when called again within one second of the last call that returned false.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Finishes the activity with the back transition: the screen below slides in from the left
     * while this one slides out to the right.
     */
    public static void overridePendingTransitionBack(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /**
     * Asks whether to call phone and, on 呼叫, dials it at once (ACTION_CALL, so the caller must
     * hold CALL_PHONE). An empty title shows the dialog without one.
     */
    public static void showCallServerDialog(final Context context, String title, final String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(phone)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
