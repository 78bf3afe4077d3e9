/*
 * Builds explicit intents that open the app's screens: each static method names one target
 * activity, copies its arguments into String or Serializable extras under fixed keys, and starts
 * it from the given context. The methods share no state, so the key strings written here must
 * match what each target activity reads, or the target sees a missing extra. No method adds
 * FLAG_ACTIVITY_NEW_TASK, so callers should pass an Activity context, since starting from an
 * application context can throw. Only the no-argument card-list overload sets launch flags.
 */
package com.elvavex.android.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elvavex.android.activity.ApplyOutActivity;
import com.elvavex.android.activity.CollectMoneyCodeActivity;
import com.elvavex.android.activity.GoldDetailsActivty;
import com.elvavex.android.activity.GoldTranslateActivity;
import com.elvavex.android.activity.HMTTOutActivity;
import com.elvavex.android.activity.IdentityActivity;
import com.elvavex.android.activity.MyGoldNewActivity;
import com.elvavex.android.activity.MyWalletActivity;
import com.elvavex.android.activity.OutMoneyActivity;
import com.elvavex.android.activity.TzTranslateActivity;
import com.elvavex.android.activity.bind.BankCardListActivity;
import com.elvavex.android.activity.bind.BankCardShowActivity;
import com.elvavex.android.activity.bind.BindAlipayActivity;
import com.elvavex.android.activity.bind.BindBankCardActivity;
import com.elvavex.android.activity.bind.PayTypeActivity;
import com.elvavex.android.activity.bind.SelectBindPayActivity;
import com.elvavex.android.activity.bind.SetPayPwdActivity;
import com.elvavex.android.activity.bind.bindthird.BindCardListActivity;
import com.elvavex.android.activity.bind.bindthird.BindCashCardActivity;
import com.elvavex.android.activity.bind.bindthird.BindCreditCardActivtiy;
import com.elvavex.android.activity.bind.bindthird.SelectPayCardActivity;
import com.elvavex.android.activity.entity.AllCardListEntity;
import com.elvavex.android.activity.entity.OrderListEntity;
import com.elvavex.android.activity.home.CommentActivity;
import com.elvavex.android.activity.home.CommentListActivity;
import com.elvavex.android.activity.home.MyMessageActivity;
import com.elvavex.android.activity.usercenter.MessageDetailsActivity;
import com.elvavex.android.activity.usercenter.MyOrderActivity;
import com.elvavex.android.activity.usercenter.MyZDTListActivty;
import com.elvavex.android.app.CommData;

import java.io.Serializable;
import java.util.List;

public class IntentUtils {

    /**
     * 讯息详情
     */
    public static void goMessageDetailActivity(Context context) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        // The title is the fifth entry of CommData.titles2, so that array needs at least five
        // elements or this throws ArrayIndexOutOfBoundsException; the article id is a fixed
        // string, not a parameter.
        intent.putExtra("name", CommData.titles2[4]);
        intent.putExtra("article_id", "82");
        context.startActivity(intent);
    }

    /**
     * 确认身份
     */
    public static void goIdentityActivity(Context context) {
        Intent intent = new Intent(context, IdentityActivity.class);
        context.startActivity(intent);
    }

    /**
     * 我的钱包
     */
    public static void goMyWalletActivity(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    /**
     * 我的页面盈利
     */
    public static void goGoldDetailsActivty(Context context) {
        Intent intent = new Intent(context, GoldDetailsActivty.class);
        context.startActivity(intent);
    }

    public static void goGoldTranslateActivity(Context context) {
        Intent intent = new Intent(context, GoldTranslateActivity.class);
        context.startActivity(intent);
    }
    /**
     * 我的页面
     */
    public static void goMyGoldActivity(Context context,String gold) {
        Intent intent = new Intent(context, MyGoldNewActivity.class);
        // The gold value is forwarded as given, with no parsing or null check, so a null argument
        // is stored as a null extra.
        intent.putExtra("gold",gold);
        context.startActivity(intent);
    }

    /**
     * 我的页面
     */
    public static void goMyZDTListActivity(Context context,String date_type,String s_type) {
        Intent intent = new Intent(context, MyZDTListActivty.class);
        // Both filters are plain Strings, so swapping date_type and s_type at a call site still
        // compiles while sending each value under the wrong key.
        intent.putExtra("date_type",date_type);
        intent.putExtra("s_type",s_type);
        context.startActivity(intent);
    }

    public static void goTzTranslateActivity(Context context,String hmttPrice) {
        Intent intent = new Intent(context, TzTranslateActivity.class);
        intent.putExtra("hmttPrice",hmttPrice);
        context.startActivity(intent);
    }

    public static void goTzOutActivity(Context context,String wallet,String hmttPrice) {
        Intent intent = new Intent(context, HMTTOutActivity.class);
        // wallet and hmttPrice are both Strings, so swapped arguments compile silently; the
        // hmttPrice key is the same one goTzTranslateActivity sends.
        intent.putExtra("wallet",wallet);
        intent.putExtra("hmttPrice",hmttPrice);
        context.startActivity(intent);
    }

    /**
     *  收款码
     */
    public static void goCollectMoneyCodeActivity(Context context,String wallet) {
        Intent intent = new Intent(context, CollectMoneyCodeActivity.class);
        intent.putExtra("wallet",wallet);
        context.startActivity(intent);
    }

    /**
     * 绑定银行卡
     */
    public static void goBindCardListActivity(Context context,String paymentId,String orderNum,String productName,String price) {

        Intent intent;
        intent = new Intent(context, BindCardListActivity.class);
        // The orderNum parameter is stored under the key num, and the parameters arrive as
        // paymentId then orderNum, so check both names and order when adding a call site.
        intent.putExtra("num", orderNum);
        intent.putExtra("paymentId", paymentId);
        intent.putExtra("price", price);
        intent.putExtra("productName", productName);

        context.startActivity(intent);
    }
    /**
     * Back to the card list that opened the binding screens (it keeps its order extras "num",
     * "paymentId", "price" and "productName", which this overload does not send).
     */
    public static void goBindCardListActivity(Context context) {
        Intent intent = new Intent(context, BindCardListActivity.class);
        // CLEAR_TOP finishes every activity above an existing BindCardListActivity in the task,
        // and SINGLE_TOP hands this intent to that instance's onNewIntent instead of recreating
        // it; if no instance exists, a new one starts with none of the order extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * 信用卡
     */
    public static void goBindCreditCardActivtiy(Context context,String type) {
        Intent intent = new Intent(context, BindCreditCardActivtiy.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * 储蓄卡
     */
    public static void goBindCashCardActivity(Context context,String type) {
        Intent intent = new Intent(context, BindCashCardActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * 选择支付卡
     */
    public static void goSelectPayCardActivity(Context context) {
        Intent intent = new Intent(context, SelectPayCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * 设置 更改支付密码
     */
    public static void goSetPayPwdActivity(Context context) {
        Intent intent = new Intent(context, SetPayPwdActivity.class);
        context.startActivity(intent);
    }

    /**
     * 店主 余额
     */
    public static void goOutMoneyActivity(Context context,String shopId) {
        Intent intent = new Intent(context, OutMoneyActivity.class);
        intent.putExtra("shopId",shopId);
        context.startActivity(intent);
    }

    /**
     * 店主 申请取款
     */
    public static void goApplyOutActivity(Context context,String shopId,String remainMoney) {
        Intent intent = new Intent(context, ApplyOutActivity.class);
        // remainMoney travels as a String exactly as the caller formatted it; nothing here
        // converts or validates the amount.
        intent.putExtra("shopId",shopId);
        intent.putExtra("remainMoney",remainMoney);
        context.startActivity(intent);
    }

    /**
     * 店主 选择绑定支付
     */
    public static void goSelectBindPayActivity(Context context,String shopId) {
        Intent intent = new Intent(context, SelectBindPayActivity.class);
        intent.putExtra("shopId",shopId);
        context.startActivity(intent);
    }

    /**
     * 店主 支付宝账号
     */
    public static void goBindAlipayActivity(Context context,String shopId,String type) {
        // The shop-owner binding screens for Alipay, bank card, card list and withdrawal type all
        // use the same shopId and type keys, so those two values can be passed unchanged from one
        // of these screens to the next.
        Intent intent = new Intent(context, BindAlipayActivity.class);
        intent.putExtra("shopId",shopId);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * 店主 添加银行卡
     */
    public static void goBindBankCardActivity(Context context,String shopId,String type) {
        Intent intent = new Intent(context, BindBankCardActivity.class);
        intent.putExtra("shopId",shopId);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    /**
     * 店主 银行卡 列表
     */
    public static void goBankCardListActivity(Context context,String shopId,String type) {
        Intent intent = new Intent(context, BankCardListActivity.class);
        intent.putExtra("shopId",shopId);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    /**
     * 店主 提现方式
     */
    public static void goPayTypeActivity(Context context,String shopId,String type) {
        Intent intent = new Intent(context, PayTypeActivity.class);
        intent.putExtra("shopId",shopId);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * 用户 我的消息
     */
    public static void goMyMessageActivity(Context context) {
        Intent intent = new Intent(context, MyMessageActivity.class);
        context.startActivity(intent);
    }
    /**
     * 用户 评论
     */
    public static void goCommentActivity(Context context, String orderId, String shopId, List<OrderListEntity.DataBean.ListBean.ItemsBean> goodsId) {
        Intent intent = new Intent(context, CommentActivity.class);
        Bundle b = new Bundle();
        // putSerializable needs a Serializable, so the list is cast: an ArrayList passes, but a
        // List implementation that isn't Serializable throws ClassCastException here before any
        // activity starts.
        b.putSerializable("goodsId",(Serializable) goodsId);
        intent.putExtra("orderId",orderId);
        intent.putExtra("shopId",shopId);
        // putExtras merges the bundle's goodsId entry into the extras already holding orderId and
        // shopId; the keys differ, so the order of these calls does not matter.
        intent.putExtras(b);
        context.startActivity(intent);
    }
    /**
     * 用户 银行卡详情
     */
    public static void goBankCardShowActivity(Context context,AllCardListEntity.DataBeanXXX.BankListBean.DataBeanXX bank) {
        Intent intent = new Intent(context, BankCardShowActivity.class);
        Bundle b = new Bundle();
        // Unlike goCommentActivity, no cast is needed, because the entity is handed to
        // putSerializable directly.
        b.putSerializable("bank",bank);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * 用户 评论
     */
    public static void goCommentListActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, CommentListActivity.class);
        // Here goodsId is a single String id, whereas the goodsId parameter of goCommentActivity
        // is a list of item beans.
        intent.putExtra("goodsId",goodsId);
        context.startActivity(intent);
    }

    /**
     * 我的订单
     */
    public static void goMyOrderListActivity(Context context ) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        // The filter extra is always sent, set to an empty string instead of being left out.
        intent.putExtra("filter", "");
        context.startActivity(intent);
    }


}
