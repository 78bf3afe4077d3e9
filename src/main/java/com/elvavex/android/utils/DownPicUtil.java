/*
 * downPic runs download on a new thread. download writes the picture to a new file in a DDHD
 * folder under the public pictures directory and returns its path; on any failure it deletes the
 * file and returns null. Only a non-null path is posted to the main looper for the listener.
 */
package com.elvavex.android.utils;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves a picture from the web (or from a data: URL) into the public pictures folder.
 */
public class DownPicUtil {

    /**
     * Downloads in the background; on success the listener gets the saved file's path on the main
     * thread. A failed download calls nothing.
     */
    public static void downPic(final String url, final DownFinishListener downFinishListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String path = download(url);
                if (path != null && downFinishListener != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            downFinishListener.getDownPath(path);
                        }
                    });
                }
            }
        }).start();
    }

    private static String download(String url) {
        if (url == null || url.length() == 0) {
            return null;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DDHD");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Named by the current time in milliseconds plus the extension that extension(url) picks.
        File file = new File(dir, System.currentTimeMillis() + extension(url));
        OutputStream out = null;
        InputStream in = null;
        HttpURLConnection conn = null;
        try {
            out = new FileOutputStream(file);
            if (url.startsWith("data:")) {
                int comma = url.indexOf(',');
                // A data: URL carries its payload after the first comma, and that payload is
                // decoded as Base64 instead of being fetched.
                out.write(Base64.decode(url.substring(comma + 1), Base64.DEFAULT));
            } else {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(20000);
                conn.setReadTimeout(20000);
                // Any status but 200 becomes an exception, so the catch below removes the empty
                // file.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                in = conn.getInputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        } finally {
            // Streams are closed here on success and failure alike; a close error is ignored.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String extension(String url) {
        String lower = url.toLowerCase();
        // Matched anywhere in the lowercased URL, PNG before GIF: photo.PNG?x=1 gives .png, and
        // anything unmatched gives .jpg.
        if (lower.startsWith("data:image/png") || lower.contains(".png")) {
            return ".png";
        }
        if (lower.startsWith("data:image/gif") || lower.contains(".gif")) {
            return ".gif";
        }
        return ".jpg";
    }

    public interface DownFinishListener {
        void getDownPath(String s);
    }
}
