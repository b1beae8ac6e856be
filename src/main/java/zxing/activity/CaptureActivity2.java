package zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainPresenter;
import com.solsavo.com.activity.main.MainView;
import com.solsavo.com.activity.main.ProvincialAndUrbanAreasBean;
import com.solsavo.com.activity.my.set.PayPwdManager.RealNameAuthentication.RealNameAuthentienticationActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.fragment.myinfo.MyInfoBean;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.model.PushMessageBean;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.IphoneStyle1Dialog;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫一扫: reads a receive-money QR code and returns the payee to the caller, which goes on to
 * PayMoneyActivity. The code is the text of a receive code (CodeBean.qrCode, drawn by CodeDialog
 * for a user or a merchant): an address whose query carries id (the payee) and type ("1" a person,
 * "2" a merchant). The payee is checked with MainPresenter.getPayInfo, which also counts the
 * coupons the payer can use there; the result extras are result (payee id), coupons (that count)
 * and type.
 */
public class CaptureActivity2 extends BaseActivity<MainPresenter> implements MainView {

    /**
     * Java system property naming the picture the stand-in camera sees.
     */
    public static final String FRAME_PROPERTY = "capture.frame";
    private static final long FRAME_INTERVAL = 500;

    private ImageView ivPreview;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean scanning;
    /**
     * Payee type read from the code, returned with the result.
     */
    private String payeeType = "";

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!scanning) {
                return;
            }
            Bitmap frame = readFrame();
            if (frame != null) {
                ivPreview.setImageBitmap(frame);
                String text = decode(frame);
                if (text != null) {
                    scanning = false;
                    onScanned(text);
                    return;
                }
            }
            handler.postDelayed(this, FRAME_INTERVAL);
        }
    };

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TextView) findViewById(R.id.tvTitleDesc)).setText("扫一扫");
        findViewById(R.id.llBack).setOnClickListener(v -> ViewUtils.overridePendingTransitionBack(this));
        ivPreview = (ImageView) findViewById(R.id.iv_capture_preview);
        scanning = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (scanning) {
            handler.removeCallbacks(nextFrame);
            handler.post(nextFrame);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(nextFrame);
    }

    /**
     * The camera is a device. Its stand-in here is a picture file: the Java system property
     * capture.frame names the file the "camera" sees (a test or a setting puts it there), and each
     * preview frame is that picture read again. No file, no frame.
     */
    private static Bitmap readFrame() {
        String path = System.getProperty(FRAME_PROPERTY);
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                picture.write(buffer, 0, n);
            }
            return BitmapFactory.decodeByteArray(picture.toByteArray(), 0, picture.size());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The QR code in the frame, read from its luminance; null when the frame holds none.
     */
    private static String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(bitmap, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    /**
     * A receive code names the payee by id and type; anything else is not a code of this app.
     */
    private void onScanned(String text) {
        LogUtil.e("scan:" + text);
        Uri uri = Uri.parse(text);
        String id = uri.isHierarchical() ? uri.getQueryParameter("id") : null;
        String type = uri.isHierarchical() ? uri.getQueryParameter("type") : null;
        if (StringUtil.isEmpty(id) || !("1".equals(type) || "2".equals(type))) {
            showToast("无法识别的二维码");
            scanning = true;
            handler.postDelayed(nextFrame, FRAME_INTERVAL);
            return;
        }
        payeeType = type;
        mPresenter.getPayInfo(id, type);
    }

    /* ---------------- MainView ---------------- */

    /**
     * "505": the payer has not passed the real-name check, which paying needs.
     */
    @Override
    public void withdraw(String id) {
        if ("505".equals(id)) {
            new IphoneStyle1Dialog(this).setTitle("提示").setMessage("您还没有实名认证").setDialogCancelable(true)
                    .setNegativeButton("去实名认证", () -> {
                        startActivity(new Intent(this, RealNameAuthentienticationActivity.class));
                        finish();
                    })
                    .setPositiveButton("下次再说", this::finish)
                    .show();
        }
    }

    /**
     * The payee may be paid: it goes back to the caller with the coupons the payer can use there.
     */
    @Override
    public void withCoupons(String id, String NubmerOfCoupon) {
        Intent intent = new Intent();
        intent.putExtra("result", id);
        intent.putExtra("coupons", NubmerOfCoupon);
        intent.putExtra("type", payeeType);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onMyInfo(BaseModel<MyInfoBean> beanBaseModel) {

    }

    @Override
    public void pushInformation(BaseModel<PushMessageBean> beanBaseModel) {

    }

    @Override
    public void getProvincialAndUrbanAreas(BaseModel<ProvincialAndUrbanAreasBean> beanBaseModel) {

    }

    @Override
    public void setApplyMerchantData(ApplyMerchantBean data) {

    }
}
