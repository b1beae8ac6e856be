/*
 * Turns the device flashlight on or off. On Android M and later it sets torch mode through the
 * camera service on back-facing cameras with a flash. On older versions it opens a camera, holds
 * it in a field while the torch is on, and releases it when switched off.
 */
package zxing.camera.open;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.solsavo.com.utils.LogUtil;

public class FlashLamp {

    private Context context;

    private Camera camera;

    public FlashLamp(Context context){
        this.context = context;
    }

    public void getFlashLamp(){


    }



    public void changeFlashLight(boolean openOrClose){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            try {
                CameraManager mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

                String[] ids = mCameraManager.getCameraIdList();
                LogUtil.e("ids:"+ids);
                // Every back-facing camera with a flash is toggled, so a device with several such
                // cameras changes all of them.
                for (String id : ids) {
                    LogUtil.e("1111111");
                    CameraCharacteristics c = mCameraManager.getCameraCharacteristics(id);
                    LogUtil.e("222222");

                    //查看该相机ID可用的相机闪光灯
                    Boolean flashAvailable = c.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    LogUtil.e("333333");
                    //后置还是前置
                    Integer lensFacing = c.get(CameraCharacteristics.LENS_FACING);
                    LogUtil.e("444444");
                    // Both characteristics are boxed and may be null, so they are checked before
                    // unboxing.
                    if (flashAvailable != null && flashAvailable && lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                        //必须是后置的
                        mCameraManager.setTorchMode(id, openOrClose);
                        LogUtil.e("55555");
                    }
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }else {
            // The camera is opened lazily and reused, so turning the torch on twice does not open
            // it again.
            if (camera == null) {
                camera = Camera.open();
            }
            Camera.Parameters parameters = camera.getParameters();
            if (openOrClose)//打开闪光灯
            {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            }else //关闭闪光灯
            {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                // Releasing and clearing the field means the next call to switch on opens a fresh
                // camera.
                camera.release();
                camera = null;
            }
        }
    }
}
