package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * An answer of the shop server, in the envelope every model class of the app reads:
 * {"result":"success"|"fail", "msg":..., "code":..., "msg_code":..., "time":..., "data":...}.
 * On success code is "success" (the older screens test getCode() against it) and msg_code 0; on
 * failure code is a short word naming the error and msg_code 1.
 */
public final class Reply {

    final int status;
    final JsonObject json;

    private Reply(int status, JsonObject json) {
        this.status = status;
        this.json = json;
    }

    public static Reply ok(String msg, JsonElement data) {
        return new Reply(200, envelope("success", msg, "success", 0, data));
    }

    public static Reply fail(String code, String msg) {
        return new Reply(200, envelope("fail", msg, code, 1, JsonNull.INSTANCE));
    }

    /** A fail answer sent with another HTTP status (unknown paths: 404). */
    static Reply fail(int status, String code, String msg) {
        return new Reply(status, envelope("fail", msg, code, 1, JsonNull.INSTANCE));
    }

    public String result() {
        return json.get("result").getAsString();
    }

    public String msg() {
        return json.get("msg").getAsString();
    }

    private static JsonObject envelope(String result, String msg, String code, int msgCode, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("msg", msg == null ? "" : msg);
        o.addProperty("code", code);
        o.addProperty("msg_code", msgCode);
        o.addProperty("time", (int) (System.currentTimeMillis() / 1000L));
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }
}
