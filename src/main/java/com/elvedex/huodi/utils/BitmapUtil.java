/*
 * Shrinks a photo before upload. It decodes with a power-of-two sample size chosen from the target
 * size, writes the result as a JPEG at quality 80 into a new temp file and returns that file's
 * path. If decoding or writing fails, the original path is returned instead.
 */
package com.elvedex.huodi.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：上传前把照片缩小并存为 JPEG
 */
public class BitmapUtil {

    /** 上传图片采样的目标边长 */
    private static final int UPLOAD_SIZE = 1280;

    /**
     * 把图片按 1280 像素采样缩小，存为质量 80 的 JPEG 临时文件并返回其路径；
     * 无法读出或写入时返回原路径。
     */
    public static String compressImageUpload(String path) {
        Bitmap bitmap = decodeSampledBitmapFromSd(path, UPLOAD_SIZE, UPLOAD_SIZE);
        if (bitmap == null) {
            return path;
        }
        try {
            // Created in the default temp directory with a generated name.
            File file = File.createTempFile("upload_", ".jpg");
            saveFile(bitmap, file.getPath());
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            // Runs after success and after an IOException, so the decoded bitmap is recycled in
            // both cases.
            bitmap.recycle();
        }
    }

    /** 按目标宽高取 2 的幂次采样读出图片 */
    public static Bitmap decodeSampledBitmapFromSd(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass reads only the dimensions into options and keeps no pixels.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles only while both sides would stay at least the target. A 4000x3000 photo with
        // target 1280 stops at 2, giving 2000x1500.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // Returns null if the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    public static void saveFile(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            // Creates any missing parent folders before opening the stream.
            file.getParentFile().mkdirs();
        }
        // try-with-resources closes the stream even if compress fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
    }
}
