package shopserver;

import com.google.gson.JsonNull;

/**
 * zapi/passport/setpaypwd: sets the logged-in member's pay password with a "verify" SMS
 * code sent to the member's own mobile (passport/smsvcode). The app sends the password and its
 * confirmation as MD5; they are stored as sent on State.Account.pay_pwd, which the wallet moves
 * (WalletApi) compare with. Caller: bind.SetPayPwdActivity.
 */
public class PayPwdApi extends Api {

    public PayPwdApi(State state) {
        super("passport", state);
        on("setpaypwd", this::setpaypwd);
    }

    /** pay_pwd, password_confirm, vcode. */
    private Reply setpaypwd(Request request) throws Fail {
        State.Account a = member(request);
        String vcode = need(request, "vcode", "请输入验证码");
        String pwd = need(request, "pay_pwd", "请输入支付密码");
        if (!pwd.equals(request.param("password_confirm"))) {
            throw new Fail("password_mismatch", "两次输入的支付密码不一致");
        }
        if (!state.useSms(a.mobile, "verify", vcode)) {
            throw new Fail("wrong_vcode", "验证码错误或已过期");
        }
        a.pay_pwd = pwd;
        return Reply.ok("支付密码设置成功", JsonNull.INSTANCE);
    }
}
