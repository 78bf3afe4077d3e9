/*
 * Shows a two-pane category browser, with categories in the left list and the items of the
 * selected category in the right list. onCreate binds the views, builds both adapters over empty
 * lists, then requests the category data. The response fills cats and copies the items of the
 * category at postionLocal into subs. A tap on a left row stores its index in postionLocal,
 * redraws the left list so only that row is highlighted, and replaces subs with that category's
 * items. The Getall response kept in getcatlist is the source for every later item lookup.
 */
package com.elvavex.android.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.adapter.SearchRigAllhtAdapter;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Getall;
import com.elvavex.android.model.GetallDataCats;
import com.elvavex.android.model.GetallDataCatsItems;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TypeShoActivity extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.recycler_view_other)
    SwipeMenuRecyclerView recycler_view_other;
    /**
     * Span count 1 with vertical orientation makes each grid behave as a single-column list.
     */
    private GridLayoutManager mLayoutManager;
    List<GetallDataCats> cats;
    @BindView(R.id.recycler_view_right)
    SwipeMenuRecyclerView recycler_view_right;
    private GridLayoutManager mLayoutManager2;

    /**
     * Backs the right-hand adapter, and it is cleared and refilled in place so the adapter keeps
     * seeing the same list object.
     */
    List<GetallDataCatsItems> subs;

    /**
     * Set by whatever response the request delivers and null until then, and read by the item
     * click listener.
     */
    Getall getcatlist;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    SearchTypeAdapter searchTypeAdapter;
    SearchRigAllhtAdapter searchTypeRightAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_sho);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // The request runs last because its callback writes into cats, subs and both adapters,
        // which initViews must already have created.
        getcatlist();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this,"分类"));

        // 分类
        mLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recycler_view_other.setLayoutManager(mLayoutManager);
        cats = new ArrayList<>();
        // The adapter holds the same list object as cats, so adding to cats later is what makes
        // rows appear.
        searchTypeAdapter = new SearchTypeAdapter(cats,context);
        recycler_view_other.setAdapter(searchTypeAdapter);
        searchTypeAdapter.setOnItemClickListener(onItemClickListener);

        // 分类商品
        mLayoutManager2 = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recycler_view_right.setLayoutManager(mLayoutManager2);
        subs = new ArrayList<>();
        searchTypeRightAdapter = new SearchRigAllhtAdapter(subs, context);
        recycler_view_right.setAdapter(searchTypeRightAdapter);
    }

    @Override
    protected void initEvents() {
        /**
         * 关闭事件
         */
        Drawable drawable2 = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws a drawable within its own bounds, so the bounds are set to
        // the drawable's minimum size first, and without this the icon would have no size.
        drawable2 .setBounds(0, 0, drawable2 .getMinimumWidth(), drawable2 .getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable2, null, null, null);
        imag_button_close.setVisibility(View.VISIBLE);
        // Sends the tap to this activity's onClick, which finishes the screen through
        // defaultFinish.
        imag_button_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imag_button_close :
                defaultFinish();
                break;
        }
    }

    /**
     * 商品分类
     */
    class SearchTypeAdapter extends AllBaseAdapter<GetallDataCats, SearchTypeAdapter.DefaultViewHolder> {

        private OnItemClickListener mOnItemClickListener;
        private List<GetallDataCats> titles;
        Context mcontext;
        public SearchTypeAdapter(List<GetallDataCats> titles, Context context) {
            super(titles,context);
            this.titles = titles;
            this.mcontext = context;
        }@Override
        public void notifyDataSetChanged(List<GetallDataCats> dataList) {

        }
        /**
         * 设置点击事件
         * @param onItemClickListener
         */
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, and because titles is the same list as cats, the count
            // grows once the response is added.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_type, parent, false));
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, final int position) {
            holder.tvTitle.setText(MyjChineseConvertor.GetjChineseConvertor(TypeShoActivity.this,titles.get(position).getCat_name()));
            // postionLocal marks the selected row. For example, after a tap on row 2 it is 2, so
            // the full rebind paints row 2 in rgb(232, 55, 90) on bg_type and every other row in
            // rgb(51, 51, 51) on white.
            if(postionLocal==position){
                holder.tvTitle.setTextColor(Color.rgb(232, 55, 90));
                holder.tvTitle.setBackgroundResource(R.color.bg_type);
            }else{
                holder.tvTitle.setTextColor(Color.rgb(51, 51, 51));
                holder.tvTitle.setBackgroundResource(R.color.white);
            }

            // The listener is handed to the holder on every bind, so recycled holders always carry
            // the current one.
            holder.setOnItemClickListener(mOnItemClickListener);

        }

        class DefaultViewHolder extends RecyclerView.ViewHolder implements
                View.OnClickListener {
            OnItemClickListener mOnItemClickListener;


            ImageView iv_item;
            TextView tvTitle;

            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);//设置item点击监听事件
                tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                iv_item = (ImageView) itemView.findViewById(R.id. iv_item);
            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reports the position the holder has in the adapter at the time of the tap
                    // rather than the one it was bound with.
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }

        }

    }

    /**
     * Index of the selected category in cats and in the response's category list, starting at 0 so
     * the first category's items are shown after loading.
     */
    int postionLocal=0;
    /**
     * item点击监听
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            postionLocal=position;
            // Rebinds every left row so the highlight moves from the old selection to the new one.
            searchTypeAdapter.notifyDataSetChanged();

            subs.clear();
            // Reads from getcatlist, which holds data by the time any row exists, since cats is
            // only filled after a successful response has been stored there.
            subs.addAll(getcatlist.getData().getCats().get(position).getItems());
            searchTypeRightAdapter.notifyDataSetChanged();

        }
    };


    private void getcatlist (){
        // Without a network only a toast is shown, no loading indicator starts and the lists stay
        // empty.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            String client=PostData.android;
            // The sign is the MD5 of the client value followed by PostData.key, and it is sent
            // together with the client value itself.
            String sign= MD5.GetMD5Code(PostData.android+PostData.key);
            // The call runs on the io scheduler and its results are delivered on the main thread,
            // where the adapters may be touched.
            RetrofitManager.builder().getAll(client,sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Getall>() {
                        @Override
                        public void call(Getall entity) {
                            hideloadings();
                            getcatlist = entity;
                            // Only a result equal to "success" fills the lists, and any other
                            // result, null included, shows the response's message instead.
                            if ("success".equals(getcatlist.getResult())) {
                                // An empty category list leaves both panes unchanged and shows no
                                // message.
                                if (getcatlist.getData().getCats().size() > 0) {
                                    hideloadings();
                                    cats.addAll(getcatlist.getData().getCats());
                                    searchTypeAdapter.notifyDataSetChanged();

                                    subs.clear();
                                    // Clearing first keeps earlier items from mixing with these,
                                    // and the right pane then shows the category at postionLocal.
                                    subs.addAll(getcatlist.getData().getCats().get(postionLocal).getItems());
                                    searchTypeRightAdapter.notifyDataSetChanged();
                                }
                            } else {
                                toast(MyjChineseConvertor.GetjChineseConvertor(TypeShoActivity.this,getcatlist.getMsg()));
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On a failed request the loading view is hidden and a message is
                            // shown. The lists keep their contents.
                            hideloadings();
                            toast(MyjChineseConvertor.GetjChineseConvertor(TypeShoActivity.this,"加载失败"));
                        }
                    });
        }
    }



}
