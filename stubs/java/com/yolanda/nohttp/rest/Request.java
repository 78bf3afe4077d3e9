// Stand-in for the NoHttp library (com.yolanda.nohttp.rest): one HTTP request and its parameters.
// GET sends the parameters in the query string; POST sends them as application/x-www-form-urlencoded,
// or as multipart/form-data once a file (BitmapBinary) is added. Performed over HttpURLConnection.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Collects parameters in insertion order and, in execute, turns them into a query string for GET
 * or a form or multipart body for POST, performs the call over HttpURLConnection on the calling
 * thread and maps the outcome onto one Response: the status code with the parsed body (read from
 * the error stream at 400 or above), or an exception typed by what failed. RequestQueue reads
 * canceled, cancelSign and tag, and a null string value is sent as an empty one.
 */
public abstract class Request<T> {

    private final String url;
    private final RequestMethod requestMethod;
    private final List<Map.Entry<String, Object>> params = new ArrayList<>();
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private volatile boolean canceled;
    // What RequestQueue.cancelBySign compares with; null (no sign) is never cancelled by sign.
    Object cancelSign;
    // Handed back unchanged on the request's Response.
    Object tag;

    public Request(String url, RequestMethod requestMethod) {
        this.url = url;
        this.requestMethod = requestMethod;
    }

    public void add(String key, String value) {
        params.add(new AbstractMap.SimpleEntry<String, Object>(key, value == null ? "" : value));
    }

    public void add(String key, int value) {
        add(key, Integer.toString(value));
    }

    public void add(String key, BitmapBinary binary) {
        params.add(new AbstractMap.SimpleEntry<String, Object>(key, binary));
    }

    /**
     * Milliseconds allowed for connecting.
     */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * Milliseconds allowed between bytes of the answer.
     */
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setCancelSign(Object sign) {
        this.cancelSign = sign;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Turns the answer's body into the result type.
     */
    protected abstract T parseResponse(String contentType, byte[] body) throws Exception;

    void cancel() {
        canceled = true;
    }

    boolean isCanceled() {
        return canceled;
    }

    /**
     * Performs the request on the calling thread. Any status code counts as an answer; only a
     * failure to get one (or to parse it) gives a Response with an exception.
     */
    Response<T> execute() {
        int code = 0;
        HttpURLConnection connection = null;
        try {
            String target = url;
            boolean multipart = false;
            for (Map.Entry<String, Object> param : params) {
                if (param.getValue() instanceof BitmapBinary) {
                    multipart = true;
                }
            }
            if (requestMethod == RequestMethod.GET && !params.isEmpty()) {
                // A URL that already has a query, such as /list?a=1, gets &page=2 appended;
                // otherwise it gets ?page=2.
                target += (target.contains("?") ? "&" : "?") + encodeForm();
            }
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod(requestMethod.name());
            connection.setUseCaches(false);
            if (requestMethod == RequestMethod.POST) {
                byte[] body;
                String contentType;
                if (multipart) {
                    // A random boundary makes it unlikely that the separator also appears inside
                    // the JPEG bytes or a text value.
                    String boundary = "----NoHttpFormBoundary" + UUID.randomUUID().toString().replace("-", "");
                    body = encodeMultipart(boundary);
                    contentType = "multipart/form-data; boundary=" + boundary;
                } else {
                    body = encodeForm().getBytes("UTF-8");
                    contentType = "application/x-www-form-urlencoded; charset=UTF-8";
                }
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] bytes = readAll(in);
            T result;
            try {
                result = parseResponse(connection.getContentType(), bytes);
            } catch (Exception e) {
                return new Response<>(url, new Headers(code), null, new ParseError(e.getMessage(), e));
            }
            return new Response<>(url, new Headers(code), result, null);
        } catch (MalformedURLException | IllegalArgumentException e) {
            return new Response<>(url, new Headers(code), null, new URLError(e.getMessage(), e));
        } catch (UnknownHostException e) {
            return new Response<>(url, new Headers(code), null, new UnKnownHostError(e.getMessage(), e));
        } catch (SocketTimeoutException e) {
            return new Response<>(url, new Headers(code), null, new TimeoutError(e.getMessage(), e));
        } catch (ProtocolException e) {
            return new Response<T>(url, new Headers(code), null, e);
        } catch (IOException | RuntimeException e) {
            return new Response<>(url, new Headers(code), null, new NetworkError(e.getMessage(), e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private String encodeForm() throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> param : params) {
            if (param.getValue() instanceof BitmapBinary) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode((String) param.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    private byte[] encodeMultipart(String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> param : params) {
            StringBuilder head = new StringBuilder();
            head.append("--").append(boundary).append("\r\n");
            head.append("Content-Disposition: form-data; name=\"").append(param.getKey()).append('"');
            if (param.getValue() instanceof BitmapBinary) {
                BitmapBinary binary = (BitmapBinary) param.getValue();
                head.append("; filename=\"").append(binary.getFileName()).append("\"\r\n");
                head.append("Content-Type: ").append(binary.getMimeType()).append("\r\n\r\n");
                out.write(head.toString().getBytes("UTF-8"));
                out.write(binary.getBytes());
            } else {
                head.append("\r\n\r\n").append((String) param.getValue());
                out.write(head.toString().getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) {
            return out.toByteArray();
        }
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
