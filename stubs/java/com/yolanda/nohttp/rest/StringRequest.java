// Stand-in for the NoHttp library (com.yolanda.nohttp.rest): a request whose result is the body as
// text, decoded with the charset of the Content-Type header (UTF-8 when none is given).
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.RequestMethod;

import java.nio.charset.Charset;

public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
    }

    @Override
    protected String parseResponse(String contentType, byte[] body) {
        Charset charset = Charset.forName("UTF-8");
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                    charset = Charset.forName(part.substring(8).replace("\"", "").trim());
                }
            }
        }
        return new String(body, charset);
    }
}
