/*
 * Renders a text into a square QR code bitmap. create2Code encodes the text with ZXing's
 * MultiFormatWriter, using UTF-8, medium error correction and a one-module margin. It then copies
 * the resulting bit matrix row by row into an ARGB pixel array that becomes the bitmap.
 */
package com.elvavex.android.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.UnsupportedEncodingException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Makes QR code pictures.
 */
public class EncodingHandler {

    /**
     * Opaque ARGB colours: the top byte 0xff is full alpha, so the bitmap has no transparent
     * pixels.
     */
    private static final int BLACK = 0xff000000;
    private static final int WHITE = 0xffffffff;

    /**
     * A square QR code of the text (UTF-8), size pixels wide, black on white.
     */
    public static Bitmap create2Code(String str, int size) throws WriterException, UnsupportedEncodingException {
        // A null text ends here as a WriterException, before any encoding work is done.
        if (str == null) {
            throw new WriterException("no content");
        }
        // Fails early, with the declared exception, on a platform without UTF-8.
        str.getBytes("UTF-8");
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        // The margin is counted in modules, not pixels; 1 keeps the white border narrow.
        hints.put(EncodeHintType.MARGIN, 1);
        // The writer can return a matrix larger than size when the code needs more modules than
        // there are pixels, so width and height are read back from the matrix instead of reusing
        // size.
        BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // The array is row-major, so pixel (x, y) sits at y * width + x; in a 200-wide matrix,
            // (3, 2) lands at index 403.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width, so each row of the array fills exactly one bitmap row.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
