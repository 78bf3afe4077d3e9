/*
 * getimage reads only the picture's bounds first, then decodes it with a sample size chosen from
 * the longer side. It passes the result to compressImage, which re-encodes it as JPEG at falling
 * quality and decodes those bytes back into a new bitmap.
 */
package com.elvavex.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Shrinks photos before they are uploaded.
 */
public class BitmapUtil {

    private static final float MAX_WIDTH = 480f;
    private static final float MAX_HEIGHT = 800f;
    private static final int MAX_KB = 100;

    /**
     * The picture at the path, sampled down to about 480x800 and then JPEG-compressed to about
     * 100 KB. Null when the file is not a picture.
     */
    public static Bitmap getimage(String srcPath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        int w = opts.outWidth;
        int h = opts.outHeight;
        int sample = 1;
        if (w > h && w > MAX_WIDTH) {
            // Integer ratio of the longer side to its limit: a 2000x1500 photo gives 2000/480 =
            // 4.16, so the sample is 4.
            sample = (int) (w / MAX_WIDTH);
        } else if (w <= h && h > MAX_HEIGHT) {
            sample = (int) (h / MAX_HEIGHT);
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = Math.max(sample, 1);
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
        if (bitmap == null) {
            return null;
        }
        return compressImage(bitmap);
    }

    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops by 10 until the size is at most 100 KB or quality reaches 10; integer
        // division counts 100.9 KB as 100.
        while (baos.size() / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        Bitmap result = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        return result != null ? result : image;
    }
}
