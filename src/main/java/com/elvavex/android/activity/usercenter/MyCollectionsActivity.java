/*
 * Shows the user's saved goods or saved shops in one fragment container. Two tab labels and two
 * underline views mark which tab is active. The "type" extra picks the starting tab: "good" adds a
 * CollectShopCopyFragment, and "shop" puts in a CollectStoreFragment. Tapping a tab restyles the
 * labels and swaps in a new fragment instance each time. The back image closes the screen.
 */
package com.elvavex.android.activity.usercenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.frament.CollectShopCopyFragment;
import com.elvavex.android.frament.CollectStoreFragment;

import java.util.List;

public class MyCollectionsActivity extends BaseActivity {
    TextView collectShopTxt,collectStoreTxt;
    ImageView backImg;
    List<Fragment> mFragmentList;
    protected OrderViewPageAdapter mAdapter;
    private String type;
    TextView productView,shopView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collections);
        initViews();
        initEvents();

    }

    @Override
    protected void initViews() {
        // The launch must carry extras with a type string. Without extras, getExtras() returns
        // null and this line throws, and switching on a null string also throws. A value other
        // than good or shop leaves the container empty and no tab highlighted.
        this.type = getIntent().getExtras().getString("type");
        collectShopTxt = (TextView) findViewById(R.id.collect_shop_txt);
        collectStoreTxt = (TextView) findViewById(R.id.collect_store_txt);
        productView = (TextView) findViewById(R.id.product_tv);
        shopView = (TextView) findViewById(R.id.shop_tv);

        backImg = (ImageView) findViewById(R.id.back_img);

        switch (type){
            case "good":
                stateCollectShop();
                // The first fragment uses add and the other paths use replace; on an empty
                // container, both leave exactly one fragment.
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new CollectShopCopyFragment()).commit();
                break;
            case "shop":
                stateCollectStore();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CollectStoreFragment()).commit();
                break;
        }
        backImg.setOnClickListener(this);
        collectShopTxt.setOnClickListener(this);
        collectStoreTxt.setOnClickListener(this);

    }

    @Override
    protected void initEvents() {

    }

    /**
     * Highlights the goods tab: its label gets new_color_txt and the other label gets
     * textColorNormal. Only the product underline is shown, and INVISIBLE keeps the hidden
     * underline's space so the layout does not shift.
     */
    private void stateCollectShop() {
        collectShopTxt.setTextColor(getResources().getColor(R.color.new_color_txt));
        collectStoreTxt.setTextColor(getResources().getColor(R.color.textColorNormal));
        shopView.setVisibility(View.INVISIBLE);
        productView.setVisibility(View.VISIBLE);
    }
    /**
     * Mirror of stateCollectShop for the shops tab, with the colours and underline visibility
     * swapped.
     */
    private void stateCollectStore() {
        collectStoreTxt.setTextColor(getResources().getColor(R.color.new_color_txt));
        collectShopTxt.setTextColor(getResources().getColor(R.color.textColorNormal));
        shopView.setVisibility(View.VISIBLE);
        productView.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                defaultFinish();
                break;
            case R.id.collect_shop_txt:
                stateCollectShop();
                // Each tap builds a new fragment, so tapping the tab that is already active
                // reloads it from scratch.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CollectShopCopyFragment()).commit();
                break;
            case R.id.collect_store_txt:
                stateCollectStore();
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new CollectStoreFragment()).commit();
                break;
        }
    }
    /**
     * Serves pages from mFragmentList by index and reports the list size as the page count; the
     * list must be set before the adapter is queried.
     */
    private class OrderViewPageAdapter extends FragmentPagerAdapter {
        public OrderViewPageAdapter(FragmentManager fm) {
            super(fm);

        }
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
