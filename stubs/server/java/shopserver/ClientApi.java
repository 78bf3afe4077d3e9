package shopserver;

import com.google.gson.JsonObject;

/** zapi/client: the newest app release and the home page's notice switch (HomeActivity). */
public class ClientApi extends Api {

    public ClientApi(State state) {
        super("client", state);
        on("androidver", this::androidver);
    }

    /** data {ver, info (what is new), popstatus ("yes": show the notice pop-up)}. */
    private Reply androidver(Request request) {
        JsonObject data = new JsonObject();
        data.addProperty("ver", state.client.ver);
        data.addProperty("info", state.client.info);
        data.addProperty("popstatus", state.client.popstatus);
        return Reply.ok("", data);
    }
}
