/*
 * Renders a string as a QR code bitmap with the ZXing writer, optionally draws a logo scaled to a
 * fifth of the code's width at its centre, and saves the result with BitmapUtils.saveBitmap.
 * createQrCode encodes a bit matrix at the requested pixel size, copies it into an ARGB pixel
 * array and wraps that in a Bitmap. It hands the bitmap to overlayLogo only when a logo is given.
 * It returns true only when the save reports success; a null or empty string or a WriterException
 * yields false.
 */
package com.jx.app.gym.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 类说明 : 二维码相关工具类
 */
public class QrCodeUtils {


    /***
     * 生成二维码图片（可叠加logo）并保存到指定路径
     */
    public static boolean createQrCode(String qrCodeStr, int width, int height, Bitmap logo, String qrCodeFilePath) {
        boolean flag = false;
        try {
            if (qrCodeStr != null && !"".equals(qrCodeStr)) {
                Log.d("fragment", "########new HashMap<>#########");
                // 设置QR二维码的纠错级别（H为最高级别）
                Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
                // 设置编码方式
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
                // Level H recovers the most damage of the four levels, which leaves room for the
                // centred logo to cover modules.
                hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                //生成二维码矩阵信息,第三,第四个参数,表示指定二维码图片生成的大小(单位为像素)。
                BitMatrix matrix = new QRCodeWriter().encode(qrCodeStr, BarcodeFormat.QR_CODE, width, height, hst);

                int[] pixels = new int[width * height];
                // 下面这里按照二维码的算法，逐个生成二维码的图片，
                // 两个for循环是图片横列扫描的结果
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        //获取二维码矩阵的某一点
                        if (matrix.get(x, y)) {
                            // Set modules become opaque black and the rest opaque white. The index
                            // y * width + x packs rows, e.g. (3, 2) in a 200-wide code is 403.
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
                Log.d("fragment", "#######生成二维码图片的格式########");
                // 生成二维码图片的格式，使用ARGB_8888
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                //参数分别是,颜色数组,开始读取数组的位置,每一行的步长,起始横,起始纵,宽,高
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                //把bitmap进行重新画贴
                if (null != logo) {
                    bitmap = overlayLogo(bitmap, logo);
                }

                if (bitmap != null) {
                    Log.d("fragment", "#######bitmap != null #######");
                }

                if (bitmap != null) {
                    flag = BitmapUtils.saveBitmap(bitmap, qrCodeFilePath);
                }
            }
        } catch (WriterException w) {
            w.printStackTrace();
        }
        return flag;
    }

    /**
     * 在二维码中央绘制logo，二维码尺寸为0时返回null
     */
    private static Bitmap overlayLogo(Bitmap qrcodeBm, Bitmap logoBm) {
        // Returns the code unchanged when the logo is null or zero-sized, and null when the code
        // is zero-sized or drawing throws.
        if (qrcodeBm == null) {
            return null;
        }
        if (logoBm == null) {
            return qrcodeBm;
        }

        int qrcodeBmWidth = qrcodeBm.getWidth();
        int qrcodeBmHeight = qrcodeBm.getHeight();
        int logoBmWidth = logoBm.getWidth();
        int logoBmHeight = logoBm.getHeight();

        if (qrcodeBmWidth == 0 || qrcodeBmHeight == 0) {
            return null;
        }
        if (logoBmWidth == 0 || logoBmHeight == 0) {
            return qrcodeBm;
        }
        float scaleFactor;

        //logo占二维码宽度的五分之一
        scaleFactor = qrcodeBmWidth * 1.0f / 5 / logoBmWidth;

        Bitmap bmp = Bitmap.createBitmap(qrcodeBmWidth, qrcodeBmHeight, Bitmap.Config.ARGB_8888);

        try {
            Canvas canvas = new Canvas(bmp);
            canvas.drawBitmap(qrcodeBm, 0, 0, null);
            // Scaling about the centre keeps the centred logo centred. Drawn at (500 - 200) / 2 =
            // 150, it spans 150..350, which the 0.625 scale around 250 maps to 187.5..312.5, a 125
            // px fifth of the code.
            canvas.scale(scaleFactor, scaleFactor, qrcodeBmWidth / 2, qrcodeBmHeight / 2);
            canvas.drawBitmap(logoBm, (qrcodeBmWidth - logoBmWidth) / 2, (qrcodeBmHeight - logoBmHeight) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();

        } catch (Exception e) {
            e.getStackTrace();
            bmp = null;
        }
        return bmp;
    }


}
