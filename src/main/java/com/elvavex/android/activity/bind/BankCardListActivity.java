/*
 * Loads and shows the bank cards bound for a shop and card type, and opens the card-binding
 * screen. onCreate binds the views and builds the list and adapter once. onResume starts the
 * card-list request each time the screen becomes visible, so returning from the binding screen
 * reloads the list. onPause cancels a request that has not finished. A successful response
 * replaces the contents of mList and tells the adapter to redraw.
 */
package com.elvavex.android.activity.bind;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.adapter.BindBankListAdapter;
import com.elvavex.android.activity.entity.AllCardListEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BankCardListActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.card_rv)
    RecyclerView cardRv;
    @BindView(R.id.bind_card_tv)
    TextView bindCardTv;
    /**
     * Both are read from the launching intent's extras in initViews; they are sent with every
     * request and passed on to the binding screen.
     */
    private String shopId;
    private String type;
    /**
     * Backing list for the adapter; it is only replaced as a whole, and only on a successful
     * response.
     */
    private List<AllCardListEntity.DataBeanXXX.BankListBean.DataBeanXX> mList = new ArrayList<>();
    private BindBankListAdapter mAdapter;
    /**
     * Holds the request in flight so it can be cancelled on pause or before a new one starts.
     */
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("绑定银行卡");
        // The intent must carry extras, or getExtras() returns null and this line throws.
        shopId = getIntent().getExtras().getString("shopId");
        type = getIntent().getExtras().getString("type");
        cardRv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BindBankListAdapter(mList,this);
        cardRv.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so a card bound on another screen shows
        // up on return.
        initEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here stops a late response from touching views after the user has left. The
        // loading indicator is hidden here because the callbacks that would hide it will no longer
        // run.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            hideloadings();
        }
    }

    @Override
    protected void initEvents() {
        showloading(true);
        // Cancels the previous request first, so two requests never overlap when resume fires
        // again before the last one ends.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // The last argument is an MD5 over the same values in the same order as they are passed,
        // followed by PostData.key; adding or reordering a parameter means changing both.
        mSubscription = RetrofitManager.builder().getCardList(PostData.android,SharePreferencesUtil.getStr(BankCardListActivity.this,"USER_ID"),SharePreferencesUtil.getStr(BankCardListActivity.this,"USER_MOBILE"),shopId,type,MD5.GetMD5Code(PostData.android+SharePreferencesUtil.getStr(BankCardListActivity.this,"USER_ID")+SharePreferencesUtil.getStr(BankCardListActivity.this,"USER_MOBILE")+shopId+type+PostData.key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<AllCardListEntity>() {
            @Override
            public void call(AllCardListEntity entity) {
                hideloadings();
                EZLogger.i("entity:",entity.toString());
                // Clearing before adding replaces the list instead of appending a second copy on
                // every resume.
                if (entity.getResult().equals("success")){
                    mList.clear();
                    mList.addAll(entity.getData().getBank_list().getData());
                    mAdapter.notifyDataSetChanged();
                }else {
                    // A non-success result shows the server's message and leaves the previous list
                    // on screen.
                    toast(entity.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                hideloadings();
                toast("加载失败，请重试");
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.base_back_img, R.id.bind_card_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.bind_card_tv:
                IntentUtils.goBindBankCardActivity(this,shopId,type);
                break;
        }
    }
}
