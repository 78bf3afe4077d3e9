package shopserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The members' wallet ledgers (State.wallet): every change of a balance of State.Account (算力
 * mbcoin, HMTT adv, GOLD gold) goes through {@link #move}, which changes the balance and records an
 * entry that the history pages (member/mbcoinlist, advlist, goldlist) and the detail page
 * (advdetail, golddetail) then read. Also the GOLD⇄HMTT exchange rate and the members' wallet
 * addresses.
 */
public class Wallet {

    public static final String MBCOIN = "mbcoin";
    public static final String HMTT = "adv";
    public static final String GOLD = "gold";

    /** HMTT for one GOLD (member/getrate exchange_rate). */
    public String exchange_rate = "2.00";
    /** The part of an exchanged amount kept as fee (member/getrate exchange_hand_rate). */
    public String exchange_hand_rate = "0.05";

    /** One ledger entry: a change of one balance of one member. */
    public static class Entry {
        public String log_id;
        public String member_id;
        /** MBCOIN, HMTT or GOLD. */
        public String coin;
        /** "in" or "out". */
        public String direction;
        /** The amount, positive, two decimals. */
        public String money;
        /** The balance after the change. */
        public String balance;
        /** Short title (收入/转账/提币/兑换...). */
        public String memo;
        /** The full description the detail page shows. */
        public String text;
        public long time;

        public String mtime() {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
            return format.format(new Date(time));
        }
    }

    private final List<Entry> entries = new ArrayList<>();
    private int lastId = 0;

    /** The balance of the coin as a number. */
    public static BigDecimal balance(State.Account a, String coin) {
        String value = coin.equals(MBCOIN) ? a.mbcoin : coin.equals(HMTT) ? a.adv : a.gold;
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /**
     * Adds the (signed) amount to the member's balance of the coin and records it. The caller
     * checks that the balance suffices; a change that would make it negative is refused here too.
     */
    public Entry move(State.Account a, String coin, BigDecimal amount, String memo, String text) {
        BigDecimal after = balance(a, coin).add(amount).setScale(2, RoundingMode.HALF_UP);
        if (after.signum() < 0) {
            throw new IllegalStateException("balance of " + coin + " would be negative: " + after);
        }
        String value = after.toPlainString();
        if (coin.equals(MBCOIN)) {
            a.mbcoin = value;
        } else if (coin.equals(HMTT)) {
            a.adv = value;
        } else {
            a.gold = value;
        }
        Entry e = new Entry();
        e.log_id = String.valueOf(++lastId);
        e.member_id = a.member_id;
        e.coin = coin;
        e.direction = amount.signum() < 0 ? "out" : "in";
        e.money = amount.abs().setScale(2, RoundingMode.HALF_UP).toPlainString();
        e.balance = value;
        e.memo = memo;
        e.text = text;
        e.time = System.currentTimeMillis();
        entries.add(e);
        return e;
    }

    /** The member's entries of the coin in the direction ("" for both), newest first. */
    public List<Entry> list(String memberId, String coin, String direction) {
        List<Entry> out = new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry e = entries.get(i);
            if (e.member_id.equals(memberId) && e.coin.equals(coin)
                    && (direction.isEmpty() || e.direction.equals(direction))) {
                out.add(e);
            }
        }
        return out;
    }

    /** The member's own entry of the coin with this id, or null. */
    public Entry entry(String memberId, String coin, String logId) {
        for (Entry e : entries) {
            if (e.log_id.equals(logId) && e.member_id.equals(memberId) && e.coin.equals(coin)) {
                return e;
            }
        }
        return null;
    }

    /** A member's wallet address: "0x" and 40 hex digits, made from the member id. */
    public static String address(String memberId) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(("wallet:" + memberId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("0x");
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
