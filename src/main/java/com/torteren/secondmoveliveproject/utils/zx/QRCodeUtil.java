/*
 * Turns text into a square QR code bitmap with ZXing, painting each cell in one of two colours the
 * caller gives.
 */
package com.torteren.secondmoveliveproject.utils.zx;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {
    /**
     * Width and height of the bitmap in pixels; ZXing fits the code into this square.
     */
    private static final int SIZE = 500;

    /**
     * 生成二维码图片：colorBlack 画码点，colorWhite 画底色；内容为空或编码失败返回 null
     */
    public static Bitmap encodeAsBitmap(String content, int colorBlack, int colorWhite) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text be encoded; a margin of 1 keeps only a narrow quiet border.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Row-major index: x 3, y 2 lands at 2 * 500 + 3 = 1003.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
