package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * zapi/passport: countries, SMS codes, sign-up, log-in, password reset.
 * Callers: SelectCountryActivity, RegisterActivity, LogActivity, UserForgetPwdActivity,
 * SetPayPwdActivity (code type "verify" for the logged-in member), BindAlipay/AddBankCard.
 */
public class PassportApi extends Api {

    public PassportApi(State state) {
        super("passport", state);
        on("countrylist", this::countrylist);
        on("smsvcode", this::smsvcode);
        on("signup", this::signup);
        on("login", this::login);
        on("resetpwd", this::resetpwd);
    }

    /** data.list[]: {name, num} (num is the dialling code without "+"). */
    private Reply countrylist(Request request) {
        JsonArray list = new JsonArray();
        for (State.Country c : state.countries) {
            JsonObject o = new JsonObject();
            o.addProperty("name", c.name);
            o.addProperty("num", c.num);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("", data);
    }

    /**
     * Sends (logs) a code for mobile + type. Type "verify" has no mobile: it is for the logged-in
     * member's own mobile. A "reset" code is only sent to a registered mobile.
     */
    private Reply smsvcode(Request request) throws Fail {
        String type = need(request, "type", "缺少验证码类型");
        String mobile = request.param("mobile");
        if (mobile.isEmpty() && request.has("member_id")) {
            mobile = member(request).mobile;
        }
        if (!mobile.matches("[0-9]{6,15}")) {
            throw new Fail("bad_mobile", "手机号码格式不正确");
        }
        if (type.equals("reset") && state.accountByMobile(request.param("area_code"), mobile) == null) {
            throw new Fail("not_registered", "该手机号未注册");
        }
        state.sendSms(mobile, type);
        return Reply.ok("验证码已发送", JsonNull.INSTANCE);
    }

    /** area_code, mobile, password, password_confirm, rcom_number (referrer's mobile), vcode. */
    private Reply signup(Request request) throws Fail {
        String area = request.param("area_code");
        String mobile = need(request, "mobile", "请输入手机号码");
        String password = need(request, "password", "请输入密码");
        if (!password.equals(request.param("password_confirm"))) {
            throw new Fail("password_mismatch", "两次输入的密码不一致");
        }
        if (password.length() < 6) {
            throw new Fail("password_short", "密码至少6位");
        }
        if (state.accountByMobile("", mobile) != null) {
            throw new Fail("registered", "该手机号已注册,请直接登录");
        }
        State.Account referrer = null;
        if (request.has("rcom_number")) {
            referrer = state.accountByMobile("", request.param("rcom_number"));
            if (referrer == null) {
                throw new Fail("no_referrer", "推荐人不存在");
            }
        }
        if (!state.useSms(mobile, "signup", request.param("vcode"))) {
            throw new Fail("wrong_vcode", "验证码错误或已过期");
        }
        State.Account account = state.createAccount(area.isEmpty() ? "86" : area, mobile, password, referrer);
        JsonObject data = new JsonObject();
        data.addProperty("member_id", account.member_id);
        return Reply.ok("注册成功", data);
    }

    /** area_code, mobile, password → data {member_id, memtoken, name, mobile} with a new token. */
    private Reply login(Request request) throws Fail {
        String mobile = need(request, "mobile", "请输入手机号码");
        String password = need(request, "password", "请输入密码");
        State.Account account = state.accountByMobile(request.param("area_code"), mobile);
        if (account == null) {
            throw new Fail("not_registered", "该手机号未注册");
        }
        if (!account.password.equals(password)) {
            throw new Fail("wrong_password", "密码错误");
        }
        String token = state.newToken(account);
        JsonObject data = new JsonObject();
        data.addProperty("member_id", account.member_id);
        data.addProperty("memtoken", token);
        data.addProperty("name", account.name);
        data.addProperty("mobile", account.mobile);
        data.addProperty("area_code", account.area_code);
        return Reply.ok("登录成功", data);
    }

    /** area_code, mobile, password, password_confirm, vcode (a "reset" code). Ends the old session. */
    private Reply resetpwd(Request request) throws Fail {
        String mobile = need(request, "mobile", "请输入手机号码");
        String password = need(request, "password", "请输入新密码");
        if (!password.equals(request.param("password_confirm"))) {
            throw new Fail("password_mismatch", "两次输入的密码不一致");
        }
        if (password.length() < 6) {
            throw new Fail("password_short", "密码至少6位");
        }
        State.Account account = state.accountByMobile(request.param("area_code"), mobile);
        if (account == null) {
            throw new Fail("not_registered", "该手机号未注册");
        }
        if (!state.useSms(mobile, "reset", request.param("vcode"))) {
            throw new Fail("wrong_vcode", "验证码错误或已过期");
        }
        account.password = password;
        account.token = "";
        return Reply.ok("密码重置成功,请重新登录", JsonNull.INSTANCE);
    }
}
