/*
 * Replacement for BGA PhotoPicker 1.2.x (cn.bingoogolapple.photopicker.util.BGAPhotoHelper), which no registry
 * serves: a working replacement written from the app's calls. Makes the system intents to take a photo (the
 * device's camera app, ACTION_IMAGE_CAPTURE), to choose one from the system gallery and to crop one, and keeps
 * the paths of the files the camera and the crop write into the camera directory.
 */
package cn.bingoogolapple.photopicker.util;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BGAPhotoHelper {

    private final File cameraFileDir;
    private String cameraFilePath;
    private String cropFilePath;

    /**
     * @param cameraFileDir where taken and cropped photos are written; created when missing
     */
    public BGAPhotoHelper(File cameraFileDir) {
        this.cameraFileDir = cameraFileDir;
        if (!cameraFileDir.exists()) {
            cameraFileDir.mkdirs();
        }
    }

    /**
     * An intent for the camera app that writes the photo to a new file in the camera directory; its path
     * is getCameraFilePath() afterwards.
     */
    public Intent getTakePhotoIntent() throws IOException {
        File file = createFile(".jpg");
        cameraFilePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    /**
     * An intent to pick one image from the system gallery; the result's data is its Uri.
     */
    public Intent getChooseSystemGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * An intent for the system crop activity that crops the image to width x height and writes a PNG
     * to a new file in the camera directory; its path is getCropFilePath() afterwards.
     */
    public Intent getCropIntent(String inputFilePath, int width, int height) throws IOException {
        File file = createFile(".png");
        cropFilePath = file.getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(inputFilePath)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    public String getCameraFilePath() {
        return cameraFilePath;
    }

    public String getCropFilePath() {
        return cropFilePath;
    }

    public void deleteCameraFile() {
        deleteFile(cameraFilePath);
        cameraFilePath = null;
    }

    public void deleteCropFile() {
        deleteFile(cropFilePath);
        cropFilePath = null;
    }

    /**
     * The file path of a file: or content: Uri (such as the system gallery returns), or null when it
     * has none.
     */
    public static String getFilePathFromUri(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = BGAPhotoPickerUtil.app().getContentResolver()
                .query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }

    private File createFile(String suffix) throws IOException {
        if (!cameraFileDir.exists() && !cameraFileDir.mkdirs()) {
            throw new IOException("cannot create " + cameraFileDir);
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(cameraFileDir, name + suffix);
        if (!file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    private static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
