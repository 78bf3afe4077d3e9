package shopserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The shop's buying state beside State: members' delivery addresses, orders and their states,
 * Allinpay bank cards and pending card or payment applications, and payment slips. One book per
 * State; like State it is only touched under the server's lock.
 */
public class OrderBook {

    /** Order states as order/getlist's order_status reads them. */
    public static final int WAIT_PAY = 0;
    public static final int PAID = 1;
    public static final int SHIPPED = 2;
    public static final int RECEIVED = 3;
    public static final int REVIEWED = 4;
    public static final int CANCELLED = 5;

    public static class Address {
        public String addr_id = "";
        public String member_id = "";
        public String name = "";
        public String mobile = "";
        public String area = "";
        public String addr = "";
        public boolean is_default;
    }

    public static class Line {
        public String item_id = "";
        public String goods_id = "";
        public String product_id = "";
        public String name = "";
        public String spec_name = "";
        public String image = "";
        public BigDecimal price = BigDecimal.ZERO;
        public int nums;
        /** 算力 paid with the goods (per piece × nums) and 算力 given back for it. */
        public int buy_mbcoin;
        public int return_mbcoin;
    }

    public static class Order {
        public String order_id = "";
        public String member_id = "";
        public String shop_id = "";
        /** An in-store payment to the shop (shop/userorder, PayUsersActivity), not an online order. */
        public boolean offline;
        /** An in-store sale the shop records and pays for its member (shop/shoporder, ShopPayCarActivity). */
        public boolean shop_pays;
        /** The receipt photo of a shop_pays sale. */
        public String image_id = "";
        /** What the shop pays for a shop_pays sale: the discount at its rate, as the cashier shows it. */
        public BigDecimal discount = BigDecimal.ZERO;
        public int status = WAIT_PAY;
        public boolean deleted;
        public long createtime;
        public List<Line> items = new ArrayList<>();
        public String dt_id = "";
        public BigDecimal goods_amount = BigDecimal.ZERO;
        public BigDecimal cost_shipping = BigDecimal.ZERO;
        public String coupon_id = "";
        public String coupon_name = "";
        public BigDecimal pmt_order = BigDecimal.ZERO;
        public BigDecimal use_xyl = BigDecimal.ZERO;
        public int use_mbcoin;
        public int user_return_mbcoin;
        public String memo = "";
        public Address consignee = new Address();
        public String logi_corp = "";
        public String logi_name = "";
        public String logi_no = "";
        public long shiptime;
        public long recvtime;

        /** What is left to pay: goods + shipping − coupon − GOLD; for a shop_pays sale, its discount. */
        public BigDecimal curAmount() {
            BigDecimal v = shop_pays ? discount : goods_amount.add(cost_shipping).subtract(pmt_order).subtract(use_xyl);
            return v.signum() < 0 ? BigDecimal.ZERO : v;
        }

        public int itemnum() {
            int n = 0;
            for (Line l : items) {
                n += l.nums;
            }
            return n;
        }
    }

    /** A card bound through Allinpay's agreement (accttype 00 debit, 02 credit). */
    public static class Card {
        public String card_id = "";
        public String member_id = "";
        public String acctname = "";
        public String accttype = "00";
        public String bank_card = "";
        public String bank_name = "";
        public String id_number = "";
        public String mobile = "";
    }

    /** A card application or payment application waiting for its SMS code (thpinfo). */
    public static class Pending {
        public String thpinfo = "";
        public String member_id = "";
        public String mobile = "";
        public Card card;
        public String payment_id = "";
        public String card_id = "";
    }

    /** A payment slip for one or more orders (order/pay, order/batchpay). */
    public static class Payment {
        public String payment_id = "";
        public String member_id = "";
        public List<String> order_ids = new ArrayList<>();
        public String pay_app_id = "";
        public boolean paid;
    }

    private static final Map<State, OrderBook> BOOKS = new WeakHashMap<>();

    public final List<Address> addresses = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    public final List<Pending> pending = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    private int seq;

    public static synchronized OrderBook of(State state) {
        return BOOKS.computeIfAbsent(state, k -> new OrderBook());
    }

    /** A new id: the prefix, today's date and a running number. */
    public String newId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + String.format(Locale.ROOT, "%05d", ++seq);
    }

    public List<Address> addressesOf(String memberId) {
        List<Address> out = new ArrayList<>();
        for (Address a : addresses) {
            if (a.member_id.equals(memberId)) {
                out.add(a);
            }
        }
        return out;
    }

    public Order order(String orderId) {
        for (Order o : orders) {
            if (o.order_id.equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    /**
     * The merchant's shipping of a paid order (the merchant side has no screen for it in the app):
     * the order moves to shipped with the carrier and waybill number.
     */
    public static void ship(State state, String orderId, String corp, String corpName, String waybill) {
        synchronized (state) {
            of(state).shipOrder(orderId, corp, corpName, waybill);
        }
    }

    private void shipOrder(String orderId, String corp, String corpName, String waybill) {
        Order o = order(orderId);
        if (o == null || o.status != PAID) {
            throw new IllegalStateException("order " + orderId + " is not waiting for delivery");
        }
        o.logi_corp = corp;
        o.logi_name = corpName;
        o.logi_no = waybill;
        o.shiptime = System.currentTimeMillis() / 1000L;
        o.status = SHIPPED;
    }

    public static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(seconds * 1000L));
    }
}
