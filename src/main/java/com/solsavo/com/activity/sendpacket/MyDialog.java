package com.solsavo.com.activity.sendpacket;

import android.app.Dialog;
import android.content.Context;

import com.solsavo.com.utils.LoadDialog;

/**
 * The loading dialog of the send-red-packet screens.
 */
public class MyDialog {

    /**
     * Shows a loading dialog over context and returns it for the screen to dismiss; the back key
     * closes it too.
     */
    public static Dialog showDialog(Context context) {
        LoadDialog dialog = new LoadDialog(context).setMessage("加载中...");
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }
}
