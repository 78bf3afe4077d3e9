/*
 * Shows one order fetched from the server and lets the user act on it. The action depends on the
 * "filter" extra: cancel, pay, urge, confirm receipt, delete or track shipping. onCreate binds the
 * views, then initViews and initEvents read the "type", "filter" and "id" extras, and only then
 * does initDetail request the order. The response fills the item list, the address block and the
 * status area, and it stores orderBean and the image url that later click handlers read. Actions
 * that change the order post an OrderEvent("orderRefresh") on EventBus and close the screen.
 */
package com.elvavex.android.activity.usercenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.adapter.OrderDeteailAdapter;
import com.elvavex.android.activity.entity.CreateOrderNewEntity;
import com.elvavex.android.activity.entity.OrderDetailEntity;
import com.elvavex.android.activity.home.ProductDetailsActivity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.event.OrderEvent;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.WuliModel;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.DownPicUtil;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.GlideLoadUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.widget.ChoiceDialog;
import com.elvavex.android.widget.CustomRecyclerView;
import com.elvavex.android.widget.DialogOneButton;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Views come from ButterKnife. context, showloading, hideloadings, toast and defaultFinish are
 * inherited from BaseActivity. Each network call shows the loader before it starts and hides it in
 * both its success and error callbacks.
 */
public class OrderDetailActivty extends BaseActivity {


    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.order_srecy)
    CustomRecyclerView order_srecy;
    int page = 1;

    /**
     * The two address rows are alternatives: showAddress makes exactly one of them visible,
     * depending on whether the consignee has an address.
     */
    @BindView(R.id.re_has_data)        RelativeLayout re_has_data;
    @BindView(R.id.re_noaddredss)      RelativeLayout re_noaddredss;
    @BindView(R.id.te_user_name)       TextView te_user_name;
    @BindView(R.id.te_phone)           TextView te_phone;
    @BindView(R.id.te_address)         TextView te_address;

    /**
     * Filled only in onActivityResult, from the extras the address picker returns.
     */
    String Addr_id = "";
    String Addresstage = "";
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.wl_status_ray)
    RelativeLayout wlStatusRay;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.phone_lay)
    LinearLayout phoneLay;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_use_hb)
    TextView tvUseHb;
    @BindView(R.id.tv_use_yb)
    TextView tvUseYb;
    @BindView(R.id.tv_jlyb)
    TextView tvJlyb;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_use_zdt)
    TextView tvUseZdt;
    @BindView(R.id.tv_jlzdt)
    TextView tvJlzdt;
    @BindView(R.id.coupon_name_tv)
    TextView couponNameTv;
    @BindView(R.id.coupon_price_tv)
    TextView couponPriceTv;
    @BindView(R.id.order_states_txt)
    TextView orderStatesTxt;
    @BindView(R.id.bottom)
    RelativeLayout bottomRay;
    @BindView(R.id.cancel_txt)
    TextView cancelTxt;
    @BindView(R.id.confirm_txt)
    TextView confirmTxt;
    @BindView(R.id.line)
    View line;
    /**
     * Created once in initViews and shared with the adapter. Item clicks index into it, so it must
     * stay in step with what the adapter shows.
     */
    private List<OrderDetailEntity.DataBean.OrderBean.ItemsBean> orderItems;
    Intent intent;

    /**
     * order_id comes from the "id" extra and is the key sent with every order request and included
     * in every signature.
     */
    String order_id;
    private String type;
    private String filter;
    /**
     * Stays null until the detail response arrives; the listeners set in showOrderDetail and the
     * shipping-row click read it afterwards.
     */
    OrderDetailEntity.DataBean.OrderBean orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_order_detail_activty);
        // The order matters: views must be bound before initViews touches them, and initEvents
        // must set order_id before initDetail signs and sends it.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDetail();
        init();
    }

    /**
     * Adds a long-press on the order image that asks the user to confirm before downloading it
     * into the gallery.
     */
    private void init() {
        codeImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder =new AlertDialog.Builder(OrderDetailActivty.this);
                builder.setTitle("提示");
                builder.setMessage("保存图片到本地");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Downloads from url, which showOrderDetail sets only when the order
                        // reports an image. The listener hands the saved path to mhandler instead
                        // of touching the UI itself.
                        DownPicUtil.downPic(url, new DownPicUtil.DownFinishListener() {
                            @Override
                            public void getDownPath(String s) {
                                Message msg=Message.obtain();
                                msg.obj=s;
                                mhandler.sendMessage(msg);
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog longClickDialog =builder.create();
                longClickDialog.show();
                // Returning false leaves the long press unconsumed under the Android view
                // contract.
                return false;
            }
        });

    }
    /**
     * Created during activity construction, so it is bound to the main looper; its Toasts and the
     * gallery insert therefore run on the UI thread, whatever thread the download callback uses.
     */
    Handler mhandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String file=(String)msg.obj;
            // The display name is the last path segment, e.g. "/sdcard/pics/a.jpg" gives "a.jpg".
            String fileName=file.split("/")[file.split("/").length-1];
            try {
                // If the file cannot be found, a failure toast is shown and the method returns
                // early, so no media-scan broadcast is sent.
                MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(),file,fileName,null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(OrderDetailActivty.this, "图片保存失败", Toast.LENGTH_LONG).show();
                return;
            }
            getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" +file)));
            Toast.makeText(OrderDetailActivty.this, "图片保存图库成功", Toast.LENGTH_LONG).show();
        }
    };
    private String url;
    /**
     * Loads the order detail and drives the whole screen from the response. Nothing is shown from
     * the order until this call succeeds.
     */
    private void initDetail() {
        showloading(true);
        RetrofitManager.builder()
                .orderDetail(PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"),
                        SharePreferencesUtil.getStr(this, "USER_MOBILE"), order_id,
                        MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + order_id + PostData.key))
                .subscribeOn(Schedulers.io())//切换到io线程
                .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                .subscribe(new Action1<OrderDetailEntity>() {
                    @Override
                    public void call(final OrderDetailEntity entity) {
                        hideloadings();
                        shopName.setText(entity.getData().getOrder().getShop_name());
                        // Clearing before adding keeps a repeated load from duplicating items. A
                        // new adapter is attached on each response.
                        orderItems.clear();
                        orderItems.addAll(entity.getData().getOrder().getItems());
                        OrderDeteailAdapter mAdapter = new OrderDeteailAdapter(orderItems, context);
                        mAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {

                                Intent intent = new Intent(OrderDetailActivty.this, ProductDetailsActivity.class);
                                // The tapped row's goods id is passed as the "id" extra to the
                                // product page.
                                intent.putExtra("id", orderItems.get(position).getGoods_id());
                                startActivity(intent);
                            }
                        });
                        order_srecy.setAdapter(mAdapter);
                        showAddress(entity);
                        // Runs after showAddress, and its listeners depend on orderBean being
                        // assigned inside it.
                        showOrderDetail(entity);
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideloadings();
                        Toast.makeText(context, "网络出错了!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fills the price and status fields and wires the two bottom buttons according to filter.
     */
    private void showOrderDetail(OrderDetailEntity entity) {
        Log.i("response", entity.getData().getOrder().isZsk_has()+"423432");
        Log.i("response", entity.getData().getOrder().getZsk_image_url()+"423432");
        // The image and the url used for saving are set only when the order's flag is true;
        // otherwise url keeps any earlier value.
        if (entity.getData().getOrder().isZsk_has()) {
            url=entity.getData().getOrder().getZsk_image_url();
            GlideLoadUtils.getInstance().glideLoad(this, entity.getData().getOrder().getZsk_image_url(), codeImg, R.mipmap.ic_launcher);
        }
         orderBean = entity.getData().getOrder();
        tvOrderNo.setText(MyjChineseConvertor.GetjChineseConvertor("订单编号:  " + orderBean.getOrder_id()));
        tvOrderTime.setText(MyjChineseConvertor.GetjChineseConvertor("订单时间:  " + orderBean.getCreatetime()));
        tvYf.setText("¥ " + orderBean.getCost_shipping());
        // The red-packet and coin amounts go through ConsUtils formatters, and a minus or plus
        // sign is prefixed for the deduction or reward.
        tvUseHb.setText("- " + ConsUtils.DoubleRed(orderBean.getUse_xyl()));
        tvUseYb.setText("- " + ConsUtils.DoubleYiBei(orderBean.getUse_mbcoin()));
        tvJlyb.setText("+ " + ConsUtils.DoubleYiBei(orderBean.getUser_return_mbcoin()));
        tvTotalPrice.setText("¥ " + orderBean.getFinal_amount());
        couponNameTv.setText("优惠券 " + orderBean.getPmt_order_coupon());
        couponPriceTv.setText("-" + orderBean.getPmt_order());
        // A "dianpu" type hides the whole action bar. type must not be null here, because equals
        // is called on it.
        if (type.equals("dianpu")) {
            bottomRay.setVisibility(View.GONE);
        }
        // filter chooses the buttons: "waitpay" shows cancel and pay, and "waitdly" shows only
        // urge. "waitrecv" shows tracking and received but sets no status text here, so logisearch
        // may fill it. Any other value shows delete plus a completed label.
        if ("waitpay".equals(filter)) {
            cancelTxt.setVisibility(View.VISIBLE);
            confirmTxt.setVisibility(View.VISIBLE);
            cancelTxt.setText(R.string.str_order_cancel);
            confirmTxt.setText("去支付");
            orderStatesTxt.setText("等待买家付款");
        } else if ("waitdly".equals(filter)) {
            cancelTxt.setVisibility(View.GONE);
            confirmTxt.setVisibility(View.VISIBLE);
            confirmTxt.setText(R.string.str_order_urge);
            orderStatesTxt.setText("等待卖家发货");
        } else if ("waitrecv".equals(filter)){
            cancelTxt.setVisibility(View.VISIBLE);
            confirmTxt.setVisibility(View.VISIBLE);
            cancelTxt.setText("查看物流");
            confirmTxt.setText(R.string.str_order_received);
        } else {
            cancelTxt.setVisibility(View.VISIBLE);
            confirmTxt.setVisibility(View.VISIBLE);
            cancelTxt.setText(R.string.str_order_delete);
            confirmTxt.setText("已完成");
            orderStatesTxt.setText("交易成功");
        }
        // Shipping is looked up only when a tracking number is present; the right arrow then marks
        // the shipping row as tappable.
        if (!TextUtils.isEmpty(orderBean.getLogi_no())){
            logisearch(orderBean.getLogi_corp(),orderBean.getLogi_no());
            rightImg.setVisibility(View.VISIBLE);
        }
        // The branches mirror the filter table above, so the cancel button's label and its action
        // must be changed together.
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("waitpay".equals(filter)) {
                    cancel(order_id);
                } else if ("waitdly".equals(filter)) {
                    // the cancel button is hidden while waiting for delivery
                } else if ("waitrecv".equals(filter)){
                    Intent intent=new Intent(context, WuliuActivity.class);
                    intent.putExtra("logi_name",orderBean.getLogi_name());
                    intent.putExtra("logi_no",orderBean.getLogi_no());
                    intent.putExtra("logi_corp",orderBean.getLogi_corp());
                    startActivity(intent);
                }else {
                    remove(order_id);
                }
            }
        });

        // Only "waitpay" leads to payment; "waitdly" gives a local toast, and "waitrecv" confirms
        // receipt.
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("waitpay".equals(filter)) {
                    // The list is cleared first so that each attempt sends only this order's id.
                    order.clear();
                    // Both regions treat a zero amount the same: confirm, then getOrderNew. For a
                    // non-zero amount, the Taiwan branch only shows an informational dialog, while
                    // the other branch opens the cart screen with the id list.
                    if (ConsUtils.isTaiwan()) {
                        // The amount is compared as text, so only "0.00" or "0" count as zero; for
                        // example, "0.0" falls through to the else branch.
                        if (orderBean.getCur_amount().equals("0.00") || orderBean.getCur_amount().equals("0")) {
                            order.add(order_id);
                            ChoiceDialog dialog = new ChoiceDialog(OrderDetailActivty.this, new ChoiceDialog.OnChoiceListener() {
                                @Override
                                public void onLeft() {

                                }

                                @Override
                                public void onRight() {
                                    getOrderNew();
                                }
                            });
                            dialog.setMessage("是否支付此订单");
                            dialog.setLeft("取消");
                            dialog.setRight("确定");
                            dialog.show();
                        } else {
                            ConsUtils.showTaiwanOrderDialog(OrderDetailActivty.this, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    } else {
                        if (orderBean.getCur_amount().equals("0.00") || orderBean.getCur_amount().equals("0")) {
                            order.add(order_id);
                            ChoiceDialog dialog = new ChoiceDialog(OrderDetailActivty.this, new ChoiceDialog.OnChoiceListener() {
                                @Override
                                public void onLeft() {

                                }

                                @Override
                                public void onRight() {
                                    getOrderNew();
                                }
                            });
                            dialog.setMessage("是否支付此订单");
                            dialog.setLeft("取消");
                            dialog.setRight("确定");
                            dialog.show();
                        } else {
                            order.add(order_id);
                            Intent intent = new Intent(context, ShoppingCartActivity.class);
                            // The cast holds because order is created as an ArrayList.
                            intent.putStringArrayListExtra("order_id", (ArrayList<String>) order);
                            startActivity(intent);
                        }
                    }


                } else if ("waitdly".equals(filter)) {
                    // Urging sends no request; it only shows a toast.
                    Toast.makeText(context, "催单成功，已尽快为您处理", Toast.LENGTH_SHORT).show();
                } else if ("waitrecv".equals(filter)) {
                    recv(order_id);
                }
            }
        });
    }

    /**
     * Cancels an unpaid order. It checks connectivity first, and on a "success" result it toasts,
     * posts the refresh event and closes. Any other result shows the server's message, and a
     * thrown error only hides the loader.
     */
    private void cancel(String order_id) {
        if (!ConsUtils.isNetworkConnected(context)) {
            Toast.makeText(this, "网络出错了!", Toast.LENGTH_SHORT).show();

        } else {
            showloading(true);
            RetrofitManager.builder()
                    .orderCancel(PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"),
                            SharePreferencesUtil.getStr(this, "USER_MOBILE"), order_id,
                            MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + order_id + PostData.key))
                    .subscribeOn(Schedulers.io())//切换到io线程
                    .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                    .subscribe(new Action1<Common>() {
                        @Override
                        public void call(final Common common) {
                            hideloadings();
                            EZLogger.i("CheckFav:", common.toString());
                            if ("success".equals(common.getResult())) {
                                Toast.makeText(context, "订单取消成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new OrderEvent("orderRefresh"));
                                finish();
                            } else {
                                Toast.makeText(context, common.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideloadings();
                        }
                    });
        }

    }

    /**
     * Confirms receipt, with the same signature and result handling as cancel but without a
     * success toast.
     */
    private void recv(String order_id) {
        if (!ConsUtils.isNetworkConnected(context)) {
            Toast.makeText(this, "网络出错了!", Toast.LENGTH_SHORT).show();

        } else {
            showloading(true);
            RetrofitManager.builder()
                    .orderReceive(PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"),
                            SharePreferencesUtil.getStr(this, "USER_MOBILE"), order_id,
                            MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + order_id + PostData.key))
                    .subscribeOn(Schedulers.io())//切换到io线程
                    .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                    .subscribe(new Action1<Common>() {
                        @Override
                        public void call(final Common common) {
                            hideloadings();
                            EZLogger.i("CheckFav:", common.toString());
                            if ("success".equals(common.getResult())) {
                                EventBus.getDefault().post(new OrderEvent("orderRefresh"));
                                finish();
                            } else {
                                Toast.makeText(context, common.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideloadings();
                        }
                    });
        }

    }

    /**
     * Deletes the order, handling the result the same way as recv.
     */
    private void remove(String order_id) {
        if (!ConsUtils.isNetworkConnected(context)) {
            Toast.makeText(this, "网络出错了!", Toast.LENGTH_SHORT).show();

        } else {
            showloading(true);
            RetrofitManager.builder()
                    .orderDelete(PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"),
                            SharePreferencesUtil.getStr(this, "USER_MOBILE"), order_id,
                            MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + order_id + PostData.key))
                    .subscribeOn(Schedulers.io())//切换到io线程
                    .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                    .subscribe(new Action1<Common>() {
                        @Override
                        public void call(final Common common) {
                            hideloadings();
                            EZLogger.i("CheckFav:", common.toString());
                            if ("success".equals(common.getResult())) {
                                EventBus.getDefault().post(new OrderEvent("orderRefresh"));
                                finish();

                            } else {
                                Toast.makeText(context, common.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideloadings();
                        }
                    });
        }

    }

    /**
     * Looks up shipping for a carrier and tracking number. On success, the first entry's context
     * text replaces the status label.
     */
    private void logisearch(String logi_corp,String logi_no) {
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        }
        else if (!ConsUtils.isNetworkConnected(context)) {
            Toast.makeText(this, "网络出错了!", Toast.LENGTH_SHORT).show();

        } else {
            showloading(true);
            RetrofitManager.builder()
                    .wuLiuList(PostData.android,"true",logi_corp,logi_no, SharePreferencesUtil.getStr(this, "USER_ID"), SharePreferencesUtil.getStr(this, "USER_MOBILE"),
                            MD5.GetMD5Code(PostData.android+"true"+logi_corp+logi_no+SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key))
                    .subscribeOn(Schedulers.io())//切换到io线程
                    .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                    .subscribe(new Action1<WuliModel>() {
                        @Override
                        public void call(final WuliModel orderGet) {
                            hideloadings();
                            orderStatesTxt.setText(orderGet.getData().getResult_text().get(0).getContext());
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideloadings();
                        }
                    });
        }

    }
        /**
         * Ids of the orders to pay, filled by the confirm button just before getOrderNew runs.
         */
        List<String> order = new ArrayList<>();
    /**
     * Pays the collected orders directly and reports success in a one-button dialog.
     */
    private void getOrderNew() {
        showloading(true);
        String order_ids = "";
        // The ids are joined with a trailing comma each, and a single id is then reset to the bare
        // value: ["123"] becomes "123," and then "123".
        for (int i = 0; i < order.size(); i++) {
            order_ids = order_ids + order.get(i) + ",";
        }
        if (order.size() == 1) {
            order_ids = order.get(0);
        }
        String client = PostData.android;
        String memberId = SharePreferencesUtil.getStr(context, "USER_ID");
        String membertoken = SharePreferencesUtil.getStr(context, "USER_MOBILE");
        // This signature includes the joined id string, so it must be built after order_ids is
        // final.
        String sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(context, "USER_ID") + SharePreferencesUtil.getStr(context, "USER_MOBILE") + order_ids + PostData.key);
        RetrofitManager.builder()
                .getOrderNew(client, memberId, membertoken, order_ids, sign)
                .subscribeOn(Schedulers.io())//切换到io线程
                .observeOn(AndroidSchedulers.mainThread())//切换到主线程
                .subscribe(new Action1<CreateOrderNewEntity>() {
                    @Override
                    public void call(final CreateOrderNewEntity entity) {
                        hideloadings();
                        EZLogger.i("checkMobild:", entity.toString());
                        // Only a "success" result shows the dialog; any other result just hides
                        // the loader.
                        if (entity.getResult().equals("success")) {
                            DialogOneButton dialogOneButton = new DialogOneButton(OrderDetailActivty.this, new DialogOneButton.onChooseListener() {
                                @Override
                                public void onConfirm() {
                                    // Confirming posts the refresh event and closes the screen so
                                    // that the order lists reload.
                                    page = 1;
                                    EventBus.getDefault().post(new OrderEvent("orderRefresh"));
                                    finish();
                                }
                            });
                            dialogOneButton.setChooseMStr("订单支付成功");
                            dialogOneButton.setBtnStr("确定");
                            dialogOneButton.show();

                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideloadings();
                    }
                });
    }

    /**
     * An empty consignee address shows the "no address" row; otherwise the filled row is shown and
     * disabled.
     */
    private void showAddress(OrderDetailEntity data) {
        OrderDetailEntity.DataBean.OrderBean.ConsigneeBean address = data.getData().getOrder().getConsignee();
        if (TextUtils.isEmpty(data.getData().getOrder().getConsignee().getAddr())) {
            re_noaddredss.setVisibility(View.VISIBLE);
            re_has_data.setVisibility(View.GONE);
        } else {
            re_noaddredss.setVisibility(View.GONE);
            re_has_data.setVisibility(View.VISIBLE);
            re_has_data.setEnabled(false);
            te_user_name.setText(address.getName());
            te_phone.setText(address.getMobile());
            // Area and street are joined with no separator.
            te_address.setText(address.getArea() + address.getAddr());
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void initViews() {
        baseTitleTxt.setText(MyjChineseConvertor.GetjChineseConvertor(this, "订单详情"));
        order_srecy.setLayoutManager(new LinearLayoutManager(context));
        order_srecy.setHasFixedSize(true);
        order_srecy.setItemAnimator(new DefaultItemAnimator());
        orderItems = new ArrayList<>();
        // getExtras() must be non-null, so the screen must be started with a "type" extra.
        type = getIntent().getExtras().getString("type");
    }

    @Override
    protected void initEvents() {
        re_noaddredss.setOnClickListener(this);
        intent = getIntent();
        re_has_data.setOnClickListener(this);
        // filter and id come from the starting intent; filter drives every branch in
        // showOrderDetail.
        filter = intent.getStringExtra("filter");
        order_id = intent.getExtras().getString("id");
        Log.i("fileterO:", filter);
    }


    /**
     * Both address rows open the address picker; only the filled row waits for a result, under
     * request code 01 (that is, 1).
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.re_noaddredss:
                intent = new Intent(this, GoodsReceiptActivity.class);
                startActivity(intent);
                break;
            case R.id.re_has_data:
                intent = new Intent(this, GoodsReceiptActivity.class);
                intent.putExtra("type", "11212");
                startActivityForResult(intent, 01);
                break;
        }
    }


    /**
     * Results other than RESULT_OK are ignored. Request 257 closes the screen, and request 1
     * copies the picker's info fields into the address views and keeps the returned address id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 257) {
                finish();
            } else if (requestCode == 01) {
                Addresstage = "successful";
                Bundle bundle = data.getExtras();
                te_user_name.setText(bundle.getString("info1"));
                te_phone.setText(bundle.getString("info2"));
                te_address.setText(bundle.getString("info"));
                Addr_id = bundle.getString("info3");
            }
        }
    }


    /**
     * Only the back button and the shipping row have cases in the switch; clicks on the other two
     * bound ids fall through without effect.
     */
    @OnClick({R.id.base_back_img, 2131296440, 2131296490, R.id.wl_status_ray})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.base_back_img:
                defaultFinish();
                break;
            case R.id.wl_status_ray:
                // Guards against a tap before the detail has loaded, or on an order that has no
                // tracking number.
                if (orderBean != null && !TextUtils.isEmpty(orderBean.getLogi_no())){
                    Intent intent=new Intent(context, WuliuActivity.class);
                    intent.putExtra("logi_name",orderBean.getLogi_name());
                    intent.putExtra("logi_no",orderBean.getLogi_no());
                    intent.putExtra("logi_corp",orderBean.getLogi_corp());
                    startActivity(intent);
                }

                break;
        }
    }
}
