package com.elvavex.android.host;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Robolectric host: its ImageDecoder shadow (legacy graphics) decodes bytes and streams but not an open file, the way
 * MediaStore.Images.Media.insertImage(resolver, path, ...) reads a saved picture on SDK 35 (it got null and failed).
 * This reads the file's bytes and hands them to the shadow's byte-array decoder.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 28)
public class FileImageDecoder extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
            ImageDecoder.Source src) throws IOException {
        // not closed: the descriptor belongs to the caller
        FileInputStream in = new FileInputStream(fd);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        byte[] data = bytes.toByteArray();
        return ShadowImageDecoder.nCreate(data, 0, data.length, preferAnimation, src);
    }
}
