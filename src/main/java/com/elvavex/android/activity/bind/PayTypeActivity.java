/*
 * Lets the user pick one default payout account from an Alipay entry, a WeChat entry and a list of
 * bank cards, then saves that choice. initEvents loads the accounts with a signed request, shows
 * or hides each section, preselects the entries the server marks as default and then installs the
 * check-box listeners. The shared cardId field holds the account that the confirm button sends.
 * Checking any one entry unchecks the others, and BankAdapter's per-row map does the same for the
 * bank rows. onViewClicked sends cardId with a second signed request and closes the screen on
 * success.
 */
package com.elvavex.android.activity.bind;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.AllCardListEntity;
import com.elvavex.android.activity.entity.BindBaseEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PayTypeActivity extends BaseActivity {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.wx_img)
    ImageView wxImg;
    @BindView(R.id.wx_ray)
    RelativeLayout wxRay;
    @BindView(R.id.zfb_img)
    ImageView zfbImg;
    @BindView(R.id.zfb_ray)
    RelativeLayout zfbRay;
    @BindView(R.id.bank_img)
    ImageView bankImg;
    @BindView(R.id.bank_card_ray)
    RelativeLayout bankCardRay;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.wx_cb)
    CheckBox wxCb;
    @BindView(R.id.zfb_cb)
    CheckBox zfbCb;
    @BindView(R.id.bank_cb_select)
    CheckBox bankCbSelect;
    @BindView(R.id.bank_rv)
    RecyclerView bankRv;

    /**
     * shopId and type come from the launching intent and are sent only with the card-list request
     * and its signature.
     */
    private String shopId;
    private String type;
    /**
     * Id of the account that confirm will make the default; null or empty means nothing is chosen,
     * and confirm rejects that. It is written by the load callback, by the Alipay and WeChat
     * listeners, and by BankAdapter's constructor and row listeners.
     */
    private String cardId;
    private Subscription mCardListSub;
    /**
     * Backing list shared with BankAdapter. It is cleared and refilled in place, so the adapter
     * holds the same list object.
     */
    private List<AllCardListEntity.DataBeanXXX.BankListBean.DataBeanXX> mBankList = new ArrayList<>();
    private BankAdapter mAdapter;
    /**
     * First Alipay entry and first WeChat entry from the response; only the first entry of each
     * list is ever shown or selected.
     */
    AllCardListEntity.DataBeanXXX.AliListBean.DataBeanX beanX;
    AllCardListEntity.DataBeanXXX.WxListBean.DataBean beanwx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("默认打款方式");
        // Expects the launching intent to carry extras holding shopId and type; getExtras()
        // returns null when there are none, and this line would then throw.
        shopId = getIntent().getExtras().getString("shopId");
        type = getIntent().getExtras().getString("type");
        bankRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initEvents() {
        // Shows the loading indicator; both the success and the error callbacks below hide it.
        showloading(true);
        // The signature is the MD5 of the platform, user id, mobile, shopId and type in argument
        // order, followed by PostData.key. The request runs on the io scheduler and its result
        // comes back on the main thread, so the callbacks can touch views. The subscription is
        // kept so onDestroy can cancel it.
        mCardListSub = RetrofitManager.builder().getCardList(PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"),
                SharePreferencesUtil.getStr(this, "USER_MOBILE"), shopId, type,
                MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") +
                        SharePreferencesUtil.getStr(this, "USER_MOBILE") + shopId + type + PostData.key))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AllCardListEntity>() {
                    @Override
                    public void call(AllCardListEntity entity) {
                        hideloadings();
                        EZLogger.i("entity:", entity.toString());
                        if (entity.getResult().equals("success")) {
                            // An is_default of "0" leaves the Alipay box unchecked; any other
                            // value checks it and selects its card.
                            if (entity.getData().getAli_list().getData().size() == 0) {
                                zfbRay.setVisibility(View.GONE);
                            } else {
                                zfbRay.setVisibility(View.VISIBLE);
                                beanX = entity.getData().getAli_list().getData().get(0);
                                if (beanX.getIs_default().equals("0")){
                                    zfbCb.setChecked(false);
                                }else{
                                    zfbCb.setChecked(true);
                                    cardId = beanX.getCard_id();
                                }
                            }
                            // This runs after the Alipay block, so if both entries are marked
                            // default, both boxes start checked and cardId ends on the WeChat
                            // card.
                            if (entity.getData().getWx_list().getData().size() == 0) {
                                wxRay.setVisibility(View.GONE);
                            } else {
                                wxRay.setVisibility(View.VISIBLE);
                                beanwx = entity.getData().getWx_list().getData().get(0);
                                if (beanwx.getIs_default().equals("0")){
                                    wxCb.setChecked(false);
                                }else{
                                    wxCb.setChecked(true);
                                    cardId = beanwx.getCard_id();
                                }
                            }
                            // The adapter is built even when there are no bank cards so the Alipay
                            // and WeChat listeners always have an adapter for setBankCheck. It is
                            // attached to bankRv only when cards exist.
                            if (entity.getData().getBank_list().getData().size() == 0) {
                                bankCardRay.setVisibility(View.GONE);
                                mAdapter = new BankAdapter(mBankList,PayTypeActivity.this);
                            } else {
                                mBankList.clear();
                                bankCardRay.setVisibility(View.VISIBLE);
                                mBankList.addAll(entity.getData().getBank_list().getData());
                                // Building the adapter scans the cards for defaults and may
                                // overwrite cardId, so a default bank card wins over an earlier
                                // choice. Example: Alipay default A1 and bank default B2 leave
                                // cardId at B2.
                                mAdapter = new BankAdapter(mBankList,PayTypeActivity.this);
                                bankRv.setAdapter(mAdapter);
                            }

                            // The listeners are installed only after the initial setChecked calls
                            // above, so preselection does not run them.
                            zfbCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // Unchecking wxCb fires the WeChat listener, which unchecks
                                    // zfbCb in turn; the setChecked(true) below checks this box
                                    // again. Trace with WeChat checked and a tap on Alipay: the
                                    // box ends checked, WeChat and every bank row end unchecked,
                                    // and cardId is the Alipay card.
                                    wxCb.setChecked(false);
                                    if (isChecked){
                                        mAdapter.setBankCheck();
                                        zfbCb.setChecked(true);
                                        cardId = beanX.getCard_id();
                                        Log.i("response:", "支付宝"+cardId);
                                    }else{
                                        zfbCb.setChecked(false);
                                    }
                                }
                            });

                           wxCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                               @Override
                               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                   // Mirror of the Alipay listener: unchecking zfbCb can clear
                                   // wxCb through the Alipay listener, so wxCb is checked again
                                   // below when isChecked is true.
                                   zfbCb.setChecked(false);
                                   if (isChecked){
                                       mAdapter.setBankCheck();
                                       wxCb.setChecked(true);
                                       cardId = beanwx.getCard_id();
                                       Log.i("response:", "微信"+cardId);
                                   }else{
                                       wxCb.setChecked(false);
                                   }
                               }
                           });

                            // Checking this box hides the bank list and clears every row's check
                            // but leaves cardId as it is. Unchecking it shows the list again.
                            bankCbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (isChecked){
                                        bankRv.setVisibility(View.GONE);
                                        mAdapter.setBankCheck();
                                        Log.i("response:", "银行卡"+cardId);
                                    }else{
                                        bankRv.setVisibility(View.VISIBLE);
                                    }
                                }
                            });


                        } else {
                            // A non-success result shows the server's message and installs no
                            // listeners.
                            toast(entity.getMsg());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing errors hide the indicator and show a generic retry
                        // message.
                        hideloadings();
                        toast("网络异常，请稍后重试");
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the card-list callback from touching views after the activity is
        // destroyed.
        if (mCardListSub != null) {
            mCardListSub.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick({R.id.base_back_img, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.confirm_btn:
                // Confirm needs a selected account; a null or empty cardId shows a prompt and
                // sends nothing.
                if (TextUtils.isEmpty(cardId)){
                    toast("请选择打款方式");
                    return;
                }
                // This signature takes cardId first, then the platform, user id and mobile, then
                // PostData.key, the same order as the request's arguments.
                RetrofitManager.builder().setdefaultcard(cardId, PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"),
                        SharePreferencesUtil.getStr(this, "USER_MOBILE"),
                        MD5.GetMD5Code(cardId + PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") +
                                SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<BindBaseEntity>() {
                            @Override
                            public void call(BindBaseEntity entity) {
                                EZLogger.i("entity:", entity.toString());
                                // On success it shows the message inside data and closes the
                                // screen. Otherwise it shows the top-level msg and the screen
                                // stays open.
                                if (entity.getResult().equals("success")) {
                                    toast(entity.getData().getMsg());
                                    finish();
                                } else {
                                    toast(entity.getMsg());
                                }
                                hideloadings();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                hideloadings();
                                toast("网络异常，请稍后重试");
                            }
                        });
                break;
        }
    }

    /**
     * Inner class, so it can read and write the activity's cardId, wxCb and zfbCb. Each row's
     * check state lives in map, keyed by position, and a missing key counts as unchecked.
     */
    public class BankAdapter extends AllBaseAdapter<AllCardListEntity.DataBeanXXX.BankListBean.DataBeanXX,BankAdapter.DefaultViewHolder> {
        private List<AllCardListEntity.DataBeanXXX.BankListBean.DataBeanXX> titles;
        private Map<Integer, Boolean> map = new HashMap<>();
        Context mcontext;
        /**
         * -1 means no row is checked; otherwise it holds the index of the row checked last.
         */
        private int checkedPosition = -1;
        private OnItemClickListener mOnItemClickListener;
        private boolean onBind;

        public BankAdapter(List<AllCardListEntity.DataBeanXXX.BankListBean.DataBeanXX> titles, Context context) {
            super(titles, context);
            this.titles = titles;
            mcontext = context;
            // Marks each row whose is_default is "1" as checked and selects its card. If several
            // rows qualify, all of them show checked and cardId keeps the last one's card.
            for (int i = 0; i < titles.size(); i++) {
                if (titles.get(i).getIs_default().equals("1")){
                    map.put(i, true);
                    cardId = titles.get(i).getCard_id();
                }else{
                    map.put(i,false);
                }
                checkedPosition = -1;
            }
        }

        /**
         * This list-taking overload does nothing here; refreshes go through the no-argument
         * notifyDataSetChanged.
         */
        @Override
        public void notifyDataSetChanged(List<AllCardListEntity.DataBeanXXX.BankListBean.DataBeanXX> dataList) {

        }

        /**
         * A click on the whole row reports its adapter position to the listener handed over in
         * onBindViewHolder; the check box has its own listener.
         */
        public class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView goods_name;
            CheckBox bankCb;
            OnItemClickListener mOnItemClickListener;
            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                goods_name = (TextView) itemView.findViewById(R.id.bank_name_tv);
                bankCb = (CheckBox) itemView.findViewById(R.id.bank_cb);
            }
            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View v) {
                // Row clicks are ignored unless a listener has been set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }


        /**
         * Removes every row's entry so all rows count as unchecked, then redraws; onBindViewHolder
         * refills the missing entries with false. cardId is left to the callers.
         */
        public void setBankCheck() {
            for (int i = 0; i < titles.size(); i++) {
                map.put(i, false);
                map.remove(i);
                checkedPosition = -1;
            }

            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            return (null == titles ? 0 : titles.size());
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the parent but does not attach to it, so the layout params come from
            // the RecyclerView.
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_check, parent, false));
        }


        @Override
        public void onBindViewHolder(DefaultViewHolder holder, final int position) {
            holder.setOnItemClickListener(mOnItemClickListener);
            // The label is the bank name followed by "(尾号", the tail that
            // StringUtil.getCardTailNum returns for the card number, and ")".
            holder.goods_name.setText(titles.get(position).getBank_name() + "(尾号" + StringUtil.getCardTailNum(titles.get(position).getBank_card()) + ")");
            // Rows missing from map after setBankCheck or clear default to false. Without this,
            // unboxing the null in setChecked below would throw.
            if (map.get(position) == null) {
                map.put(position, false);
            }
            // The old listener is removed first so that setChecked does not run a listener left
            // from this holder's previous position, which would change map and cardId for the
            // wrong row.
            holder.bankCb.setOnCheckedChangeListener(null);
            holder.bankCb.setChecked(map.get(position));
            holder.bankCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking a row unchecks Alipay and WeChat, whose listeners then only uncheck
                    // each other. map is then reduced to this row alone, so the other rows draw
                    // unchecked after the refresh. Example: rows 0 and 2 checked, tap row 1,
                    // giving map {1=true} and cardId set to row 1's card.
                    if (isChecked) {
                         wxCb.setChecked(false);
                        zfbCb.setChecked(false);
                        map.clear();
                        map.put(position, true);
                        checkedPosition = position;
                        cardId = titles.get(position).getCard_id();
                    } else {
                        wxCb.setChecked(false);
                        zfbCb.setChecked(false);
                        map.remove(position);
                        if (map.size() == 0) {
                            checkedPosition = -1;
                        }
                        if (TextUtils.equals(cardId, titles.get(position).getCard_id())) {
                            cardId = null;
                        }
                    }
                    // The redraw goes through specialUpdate, so it runs after this callback
                    // returns.
                    if (!onBind) {
                        specialUpdate();
                    }
                }
            });
            onBind = true;
            onBind = false;
        }

        /**
         * 延后刷新，不在当前回调中直接调用 notifyDataSetChanged
         */
        private void specialUpdate() {
            // A Handler built with no arguments uses the current thread's looper, which is the
            // main thread here because this runs from a check-box callback. Posting avoids
            // notifying the RecyclerView while it is computing a layout, which it rejects with an
            // exception.
            Handler h = new Handler();
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            };
            h.post(r);
        }



    }
}
