/*
 * Blurs a Bitmap by one of two routes. rsBlur hands the work to the RenderScript blur intrinsic,
 * while blur runs a stack blur in Java: a horizontal pass into separate r, g and b arrays, then a
 * vertical pass that writes back into the pixel array. Both write into the bitmap they receive and
 * return that same object, except that blur returns null when the radius is below 1.
 */
package com.galsabex.common.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtils {
    /**
     * RenderScript 模糊效果处理
     *
     * @param context
     * @param bkg
     * @param radius
     * @return
     */
    public static Bitmap rsBlur(Context context, Bitmap bkg, int radius) {
        RenderScript rs = RenderScript.create(context);
        final Allocation input = Allocation.createFromBitmap(rs, bkg);
        final Allocation output = Allocation.createTyped(rs, input.getType());
        // The intrinsic is built for four 8-bit channels per pixel, so the allocation made from
        // bkg must have a matching element type.
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        // The intrinsic accepts only radii above 0 and up to 25, and setRadius throws outside that
        // range.
        script.setRadius(radius);
        script.forEach(output);
        // The result overwrites the caller's bitmap before the RenderScript context is destroyed.
        output.copyTo(bkg);
        rs.destroy();

        return bkg;
    }

    /**
     * 原生图片模糊处理
     */
   public static Bitmap blur(Bitmap bitmap, int radius) {
        // A radius below 1 returns null rather than the bitmap, so callers must handle a null
        // result.
        if (radius < 1) {
            return (null);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        int div = radius * 2 + 1;
        int r[] = new int[w * h];
        int g[] = new int[w * h];
        int b[] = new int[w * h];
        int rsum, gsum, bsum, p, yp, wIndex, hIndex;
        int[] dataVmin = new int[Math.max(w, h)];

        // divSum equals (radius+1) squared, the total of the triangular weights radius+1-|i|. For
        // radius 2, div is 5, the weights are 1,2,3,2,1, and divSum is 9.
        int divSum = (div + 1) >> 1;
        divSum *= divSum;

        // dv maps every possible weighted sum, up to 255*divSum, to its average, which avoids a
        // division per pixel. Its size grows with the square of the radius: radius 25 gives
        // 256*676 entries.
        int dvcount = 256 * divSum; //总长度
        int[] dv = new int[dvcount];
        for (int i = 0; i < dvcount; i++) {
            dv[i] = (i / divSum);
        }
        // stack is a circular buffer holding the RGB of the div pixels currently in the window,
        // and stackpointer marks its centre entry.
        int[][] stack = new int[div][3];
        int stackpointer;
        int stackStart;
        int[] sir;
        int rbs;
        int r1 = radius + 1;
        int outRsum, outGsum, outBsum;
        // The out sums cover the window's left half including the centre, and the in sums cover
        // its right half. Together they let the weighted sum shift by one pixel using only
        // additions and subtractions.
        int inrSum, ingSum, inbSum;
        yp = 0;
        wIndex = 0;
        //进行水平模糊
        for (int y = 0; y < h; y++) {
            rsum = gsum = bsum = outRsum = outGsum = outBsum = 0;
            inrSum = ingSum = inbSum = 0;
            for (int i = -radius; i <= radius; i++) {
                // Indexes before 0 or past the last column are clamped, so edge pixels are
                // repeated to fill the window.
                p = pix[yp + Math.min(wm, Math.max(i, 0))];
                sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {  //正数
                    inrSum += sir[0];
                    ingSum += sir[1];
                    inbSum += sir[2];
                } else {
                    outRsum += sir[0];
                    outGsum += sir[1];
                    outBsum += sir[2];
                }
            }
            stackpointer = radius;
            for (int x = 0; x < w; x++) {
                r[yp] = dv[rsum]; //平均后的r值
                g[yp] = dv[gsum]; //平均后的g值
                b[yp] = dv[bsum]; //平均后的b值
                // Shifting right drops one weight from every left-side pixel. The oldest entry
                // then leaves the window, and its slot is reused for the pixel entering at
                // x+radius+1.
                rsum -= outRsum;
                gsum -= outGsum;
                bsum -= outBsum;
                stackStart = stackpointer - radius + div;
                sir = stack[stackStart % div];
                outRsum -= sir[0];
                outGsum -= sir[1];
                outBsum -= sir[2];
                // The clamped entering column depends only on x, so it is computed on the first
                // row and reused for every later row.
                if (y == 0) {
                    dataVmin[x] = Math.min(x + radius + 1, wm);
                }
                p = pix[wIndex + dataVmin[x]];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                inrSum += sir[0];
                ingSum += sir[1];
                inbSum += sir[2];
                rsum += inrSum;
                gsum += ingSum;
                bsum += inbSum;
                // After the pointer advances, the new centre moves from the right-half sums to the
                // left-half sums, ready for the next step.
                stackpointer = (stackpointer + 1) % div;
                sir = stack[(stackpointer) % div];
                outRsum += sir[0];
                outGsum += sir[1];
                outBsum += sir[2];
                inrSum -= sir[0];
                ingSum -= sir[1];
                inbSum -= sir[2];
                yp++;
            }
            wIndex += w;
        }
        //进行垂直模糊
        for (int x = 0; x < w; x++) {
            rsum = gsum = bsum = outRsum = outGsum = outBsum = inrSum = ingSum = inbSum = 0;
            // hIndex begins radius rows above the top and is clamped to row 0 below, mirroring the
            // horizontal edge handling.
            hIndex = -radius * w;
            for (int i = -radius; i <= radius; i++) {
                yp = Math.max(0, hIndex) + x;
                sir = stack[i + radius];
                sir[0] = r[yp];
                sir[1] = g[yp];
                sir[2] = b[yp];
                rbs = r1 - Math.abs(i);

                rsum += r[yp] * rbs;
                gsum += g[yp] * rbs;
                bsum += b[yp] * rbs;
                if (i > 0) {
                    inrSum += sir[0];
                    ingSum += sir[1];
                    inbSum += sir[2];
                } else {
                    outRsum += sir[0];
                    outGsum += sir[1];
                    outBsum += sir[2];
                }

                if (i < hm) {
                    hIndex += w;
                }
            }
            stackpointer = radius;
            for (int y = 0; y < h; y++) {
                // The original alpha is kept, and only the RGB bits are replaced by the averaged
                // values.
                pix[x + y * w] = (pix[x + y * w] & 0xff000000) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                rsum -= outRsum;
                gsum -= outGsum;
                bsum -= outBsum;
                stackStart = stackpointer - radius + div;
                sir = stack[stackStart % div];

                outRsum -= sir[0];
                outGsum -= sir[1];
                outBsum -= sir[2];
                if (x == 0) {
                    // dataVmin is reused here and overwritten to hold the clamped row of the
                    // entering pixel times w, so it can be added straight to x.
                    dataVmin[y] = Math.min(y + r1, hm) * w;
                }
                p = x + dataVmin[y];
                sir[0] = r[p];
                sir[1] = g[p];
                sir[2] = b[p];
                inrSum += sir[0];
                ingSum += sir[1];
                inbSum += sir[2];
                rsum += inrSum;
                gsum += ingSum;
                bsum += inbSum;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];
                outRsum += sir[0];
                outGsum += sir[1];
                outBsum += sir[2];
                inrSum -= sir[0];
                ingSum -= sir[1];
                inbSum -= sir[2];
            }
        }
        // setPixels writes back into the passed bitmap, which therefore must be mutable.
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
