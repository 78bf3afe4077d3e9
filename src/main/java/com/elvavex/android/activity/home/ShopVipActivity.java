/*
 * Shows one product looked up by the "id" extra. onCreate binds the views, initViews sets fixed
 * texts and reads the id, and initEvents then fetches the detail through RetrofitManager on an IO
 * thread and fills the views on the main thread, so initViews must stay ahead of initEvents. The
 * subscription is kept so onDestroy can cancel a pending fetch. The detail button forwards the
 * same id to ProductDetailsActivity.
 */
package com.elvavex.android.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.ProductDetailEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页图片商品块的商品（extra "id" 为商品 id）：读 goods/getinfo 显示图片、名称、价格和店铺，
 * “查看详情”进入 ProductDetailsActivity。
 */
public class ShopVipActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.shop_vip_img)
    ImageView shopVipImg;
    @BindView(R.id.shop_vip_name)
    TextView shopVipName;
    @BindView(R.id.shop_vip_price)
    TextView shopVipPrice;
    @BindView(R.id.shop_vip_shop)
    TextView shopVipShop;
    @BindView(R.id.shop_vip_btn)
    Button shopVipBtn;

    /**
     * Null when the extra is absent; it is only valid once initViews has run.
     */
    private String goodsId;
    private Subscription detailSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_vip);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText(MyjChineseConvertor.GetjChineseConvertor(this, "商品"));
        shopVipBtn.setText(MyjChineseConvertor.GetjChineseConvertor(this, "查看详情"));
        goodsId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initEvents() {
        // With no network nothing is fetched and no loading view shows, so the page keeps the
        // fixed texts from initViews.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        showloading(true);
        String memberId = SharePreferencesUtil.getStr(this, "USER_ID");
        // The signed string joins client tag, goodsId, memberId and key. That order differs from
        // getDetail's argument order, so reordering the concatenation changes the sign.
        detailSubscription = RetrofitManager.builder()
                .getDetail(memberId, goodsId, PostData.android, MD5.GetMD5Code(PostData.android + goodsId + memberId + PostData.key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ProductDetailEntity>() {
                    @Override
                    public void call(ProductDetailEntity entity) {
                        hideloadings();
                        // A result other than "success", or a null data or info, gives the same
                        // toast as a request error. The views then keep their fixed texts.
                        if ("success".equals(entity.getResult()) && entity.getData() != null && entity.getData().getInfo() != null) {
                            ProductDetailEntity.DataBean.InfoBean info = entity.getData().getInfo();
                            // The product name replaces the fixed title.
                            baseTitleTxt.setText(MyjChineseConvertor.GetjChineseConvertor(ShopVipActivity.this, info.getName()));
                            shopVipName.setText(MyjChineseConvertor.GetjChineseConvertor(ShopVipActivity.this, info.getName()));
                            shopVipPrice.setText("¥ " + info.getPrice());
                            // A null shop name is turned into an empty string before conversion.
                            shopVipShop.setText(MyjChineseConvertor.GetjChineseConvertor(ShopVipActivity.this, info.getShop_name() == null ? "" : info.getShop_name()));
                            // Only the first image is loaded; a null or empty list leaves the
                            // image view untouched.
                            if (info.getImages() != null && !info.getImages().isEmpty()) {
                                Glide.with(ShopVipActivity.this).load(info.getImages().get(0).getImage_url()).into(shopVipImg);
                            }
                        } else {
                            toast(MyjChineseConvertor.GetjChineseConvertor(ShopVipActivity.this, "商品信息获取失败"));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideloadings();
                        toast(MyjChineseConvertor.GetjChineseConvertor(ShopVipActivity.this, "商品信息获取失败"));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing drops a reply still in flight, so neither callback runs against a
        // destroyed activity's views.
        if (detailSubscription != null && !detailSubscription.isUnsubscribed()) {
            detailSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.base_back_img, R.id.shop_vip_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.shop_vip_btn:
                // Passes goodsId even if the fetch failed, so the detail screen gets the id this
                // page was opened with.
                Intent intent = new Intent(ShopVipActivity.this, ProductDetailsActivity.class);
                intent.putExtra("id", goodsId);
                startActivity(intent);
                break;
        }
    }
}
