package shopserver;

import com.google.gson.JsonObject;

/**
 * zapi/stat/performance: the platform's figures (model.Perfcance); UserServiceActivity shows
 * bigrcomer_count ("已开通:N人", the service providers so far).
 */
public class StatApi extends Api {

    public StatApi(State state) {
        super("stat", state);
        on("performance", this::performance);
    }

    private Reply performance(Request request) {
        int providers = 0;
        for (State.Account a : state.accounts) {
            if (ShopApplyApi.isProvider(a)) {
                providers++;
            }
        }
        int open = 0;
        for (State.Shop s : state.shops) {
            if ("pass".equals(s.approve_status)) {
                open++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("open_shop_num", String.valueOf(open));
        data.addProperty("ruser_count", String.valueOf(state.accounts.size()));
        data.addProperty("bigrcomer_count", String.valueOf(providers));
        return Reply.ok("", data);
    }
}
