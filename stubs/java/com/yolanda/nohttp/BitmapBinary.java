// Stand-in for the NoHttp library (com.yolanda.nohttp): a bitmap sent as a JPEG file part of a
// multipart/form-data body.
package com.yolanda.nohttp;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapBinary {

    private final byte[] bytes;
    private final String fileName;

    public BitmapBinary(Bitmap bitmap, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        this.bytes = out.toByteArray();
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return "image/jpeg";
    }

    public byte[] getBytes() {
        return bytes;
    }
}
