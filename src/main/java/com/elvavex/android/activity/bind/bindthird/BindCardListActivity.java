/*
 * Lists the member's bound bank cards for an order and hands the chosen card on to
 * BankCardPayActivity. initViews reads the order data from the Intent and sets up the RecyclerView
 * around mList. initEvents posts a signed request for the cards, and onResponseListener refills
 * mList and refreshes the adapter. Tapping a card starts the payment screen with the order values
 * plus that card's fields, while the add link goes through IntentUtils.goSelectPayCardActivity.
 */
package com.elvavex.android.activity.bind.bindthird;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.adapter.CardListAdapter;
import com.elvavex.android.activity.entity.CardListEntity;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class BindCardListActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.card_rv)
    RecyclerView cardRv;
    @BindView(R.id.add_bank_tv)
    TextView addBankTv;
    /**
     * Order values received from the caller and passed on unchanged to BankCardPayActivity.
     */
    private String num;
    private String paymentId;
    private String productName;
    private String price;

    /**
     * 银行卡列表
     */
    private List<CardListEntity.DataBean.CardsBean> mList = new ArrayList<>();
    /**
     * Built once in initViews over mList. mList is cleared and refilled in place, never
     * reassigned, so the adapter always works on the current card list.
     */
    private CardListAdapter mAdapter;

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only the card-list request uses this listener, so any other what value is ignored.
            if (what == NetWorkAddress.BIND_CARD_LIST_CODE) {
                hideloadings();
                int responseCode = response.getHeaders().getResponseCode();// 200：请求成功。
                if (responseCode == 200) {
                    Log.i("response:", response.get());
                    // Expects the reply to contain data.cards.
                    CardListEntity cardListEntity = json.fromJson(response.get().toString(), CardListEntity.class);
                    // Clearing first makes each reload replace the list instead of appending to
                    // it.
                    mList.clear();

                    mList.addAll(cardListEntity.getData().getCards());

                    // At exactly three cards the add link is hidden; with any other count its
                    // visibility is left as it was.
                    if (mList.size() == 3) {
                        addBankTv.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

            hideloadings();
        }

        @Override
        public void onFinish(int what) {

            hideloadings();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_list);
        ButterKnife.bind(this);
        initViews();

        // initEvents runs here and again in onResume, so the list is fetched when the screen opens
        // and each time it returns to the front.
        initEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();

        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("银行卡列表");
        // These extras are required; getExtras() must not be null.
        num = getIntent().getExtras().getString("num");
        paymentId = getIntent().getExtras().getString("paymentId");
        productName = getIntent().getExtras().getString("productName");
        price = getIntent().getExtras().getString("price");
        cardRv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CardListAdapter(mList, this);
        cardRv.setAdapter(mAdapter);
        // position indexes mList, so it matches the row the adapter drew from the same list.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The extra keys must match those BankCardPayActivity reads in its initViews; the
                // card fields come from the tapped row.
                Intent intent = new Intent(BindCardListActivity.this, BankCardPayActivity.class);
                intent.putExtra("num", num);
                intent.putExtra("paymentId", paymentId);
                intent.putExtra("price", price);
                intent.putExtra("productName", productName);
                intent.putExtra("phone", mList.get(position).getMobile());
                intent.putExtra("bankName", mList.get(position).getBank_name());
                intent.putExtra("bankImg", mList.get(position).getImgurl());
                intent.putExtra("bankCardNum", mList.get(position).getBank_card());
                intent.putExtra("cardId", mList.get(position).getCard_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the member's bound cards. The sign is MD5 of the client value, USER_ID, the
     * USER_MOBILE value and PostData.key, joined in that order.
     */
    @Override
    protected void initEvents() {

        showloading(true);
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/allinpay/getbindcards",
                RequestMethod.POST);


        request.add(PostData.client, PostData.android);

        request.add(PostData.member_id, SharePreferencesUtil.getStr(BindCardListActivity.this, "USER_ID"));

        request.add(PostData.memtoken, SharePreferencesUtil.getStr(BindCardListActivity.this, "USER_MOBILE"));


        request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(BindCardListActivity.this, "USER_ID") + SharePreferencesUtil.getStr(BindCardListActivity.this, "USER_MOBILE") + PostData.key));


        // 10 s connect and read timeouts; if the request fails, the list keeps its previous
        // contents.
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        requestQueue.add(NetWorkAddress.BIND_CARD_LIST_CODE, request, onResponseListener);
    }

    @Override
    public void onClick(View view) {


    }

    /**
     * After the add-card screen closes, onResume fetches this list again.
     */
    @OnClick({R.id.base_back_img, R.id.add_bank_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.add_bank_tv:
                IntentUtils.goSelectPayCardActivity(BindCardListActivity.this);
                break;
        }
    }
}
