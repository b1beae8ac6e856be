/*
 * Shows a dialog with a QR image built from the given content, a close icon and a save action. The
 * constructor keeps the context and the content. onCreate inflates the layout, wires the two
 * clicks and draws the code through showCode(). show() then sizes and positions the window.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsavo.com.R;
import com.solsavo.com.utils.CommonUtils;
import com.solsavo.com.utils.DensityUtils;
import com.solsavo.com.utils.QRCodeUtil;

public class CodeDialog extends AlertDialog {
    private Context mContext;
    private ImageView closeView;
    private ImageView codeImage;
    private String qrContent;
    private TextView saveView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = View.inflate(mContext, R.layout.code_layout, null);
        setContentView(v);
        closeView = v.findViewById(R.id.esc);
        codeImage = v.findViewById(R.id.code_img);
        saveView = v.findViewById(R.id.save);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Builds a new bitmap from qrContent instead of reusing the displayed one, and
               // passes the application context to the saver.
               CommonUtils.saveBitmap2file(showCode(),mContext.getApplicationContext());
            }
        });
        codeImage.setImageBitmap(showCode());

    }

    public CodeDialog(Context context,  String qrContent) {
        super(context);
        mContext = context;
        this.qrContent=qrContent;
    }


    /**
     * description：展示二维码
     */
    private Bitmap showCode() {
        // The launcher icon is decoded on every call. It is passed to QRCodeUtil together with the
        // content and a square side of 200 dp converted to pixels.
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        float dip = DensityUtils.dip2px(mContext, 200);
        Bitmap logoBmp = QRCodeUtil.createQRImage(qrContent, (int) dip, (int) dip, bmp);
        return logoBmp;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() has already created the dialog, so these attributes replace the
        // ones the window was shown with.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Plain assignment replaces all existing window flags. FLAG_NOT_TOUCH_MODAL lets touches
        // outside the dialog reach the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        float width = DensityUtils.deviceWidthPX(mContext);
        float height = DensityUtils.deviceHeightPX(mContext);
        // The width is the screen width in dp minus 30, turned back into pixels. The height is a
        // fixed 450 dp.
        layoutParams.width = DensityUtils.dip2px(mContext, DensityUtils.px2dip(mContext, width) - 30);
        layoutParams.height = DensityUtils.dip2px(mContext, 450);
        getWindow().setAttributes(layoutParams);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }


}
