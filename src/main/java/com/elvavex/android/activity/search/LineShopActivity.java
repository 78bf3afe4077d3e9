/*
 * Shows a two-pane shop category picker: top-level categories on the left and the subcategories of
 * the selected left row on the right. onCreate binds the views, sets up both lists with empty
 * backing lists, wires the close button and then requests the categories. The response fills the
 * left list and puts the first category's subcategories on the right. The selected index lives in
 * postionLocal. The left adapter reads it to colour the selected row, and the click listener
 * updates it before refilling the right list.
 */
package com.elvavex.android.activity.search;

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
import com.elvavex.android.adapter.SearchRightAdapter;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.GetcatlistDataCatsAubs;
import com.elvavex.android.model.data.Getcatlist;
import com.elvavex.android.model.data.GetcatlistDataCats;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商家分类
 */
public class LineShopActivity extends BaseActivity {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    /**
     * Left pane: the top-level categories.
     */
    @BindView(R.id.recycler_view_other)
    SwipeMenuRecyclerView recycler_view_other;
    /**
     * Right pane: the subcategories of the selected category.
     */
    @BindView(R.id.recycler_view_right)
    SwipeMenuRecyclerView recycler_view_right;
    /**
     * 左侧菜单
     */
    private GridLayoutManager mLayoutManager;
    /**
     * 右侧菜单
     */
    private GridLayoutManager mLayoutManager2;
    SearchTypeAdapter searchTypeAdapter;
    SearchRightAdapter searchTypeRightAdapter;
    /**
     * Filled once from a successful response; the left adapter holds this same list object, so
     * notifyDataSetChanged is enough to show new entries.
     */
    List<GetcatlistDataCats> cats;
    /**
     * Subcategories of the selected category; cleared and refilled on every left-row click.
     */
    List<GetcatlistDataCatsAubs> subs;
    /**
     * The last response received; the click listener reads its categories, and left rows only
     * exist once it has been set.
     */
    Getcatlist getcatlist;
    /**
     * Index of the selected left category. It starts at 0, so the first row is drawn highlighted
     * before any click, and its subcategories fill the right list once loaded.
     */
    int postionLocal;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_shop);
        // Must follow setContentView so the ids can be found, and must come before initViews,
        // which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // Runs after the adapters exist, because the response callback notifies them.
        getcatlist();
    }

    @Override
    protected void initViews() {
        // Displayed text goes through the converter here, as do category names and server messages
        // below.
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(LineShopActivity.this, "分类"));
        //商家分类 左侧菜单
        mLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recycler_view_other.setLayoutManager(mLayoutManager);
        cats = new ArrayList<>();
        searchTypeAdapter = new SearchTypeAdapter(cats, context);
        recycler_view_other.setAdapter(searchTypeAdapter);
        // The adapter passes this listener to each row holder when it binds that row.
        searchTypeAdapter.setOnItemClickListener(onItemClickListener);


        //商家分类 右侧菜单
        mLayoutManager2 = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recycler_view_right.setLayoutManager(mLayoutManager2);
        subs = new ArrayList<>();
        searchTypeRightAdapter = new SearchRightAdapter(subs, context);
        recycler_view_right.setAdapter(searchTypeRightAdapter);


    }

    @Override
    protected void initEvents() {
        //关闭
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        imag_button_close.setVisibility(View.VISIBLE);
        // The activity handles the click itself; onClick dispatches on the view id.
        imag_button_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                LineShopActivity.this.defaultFinish();
                break;
        }
    }

    /**
     * 获取商家分类
     */
    private void getcatlist() {
        // With no network, the code shows a toast and sends no request, so both lists stay empty.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            // The signature is the MD5 of PostData.android concatenated with PostData.key. The
            // request runs on the io scheduler and the callbacks run on the main thread, so they
            // may touch the adapters.
            RetrofitManager.builder().getStoreType(PostData.android, MD5.GetMD5Code(PostData.android + PostData.key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Getcatlist>() {
                        @Override
                        public void call(Getcatlist entity) {
                            EZLogger.i("checkMobildgetlist:", entity.toString());
                            hideloadings();
                            getcatlist = entity;
                            // Only a "success" result fills the lists; any other result shows the
                            // server's message instead.
                            if ("success".equals(getcatlist.getResult())) {
                                // An empty category list leaves both panes empty.
                                if (getcatlist.getData().getCats().size() > 0) {
                                    cats.addAll(getcatlist.getData().getCats());
                                    searchTypeAdapter.notifyDataSetChanged();
                                    // postionLocal is still 0 here, so with categories [A, B] the
                                    // right pane shows A's subcategories.
                                    subs.addAll(getcatlist.getData().getCats().get(postionLocal).getSubs());
                                    searchTypeRightAdapter.notifyDataSetChanged();
                                }
                            } else {
                                toast(MyjChineseConvertor.GetjChineseConvertor(LineShopActivity.this, getcatlist.getMsg()));
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed request hides the loading indicator, logs the error and
                            // shows a message.
                            hideloadings();
                            EZLogger.i("getcatlist error:", String.valueOf(throwable));
                            toast(getString(R.string.str_no_network));
                        }
                    });
        }
    }

    //Typeadapter
    class SearchTypeAdapter extends AllBaseAdapter<GetcatlistDataCats, SearchTypeAdapter.DefaultViewHolder> {
        /**
         * The same list object as the activity's cats, so rows added there appear here.
         */
        private List<GetcatlistDataCats> titles;
        Context mcontext;
        private OnItemClickListener mOnItemClickListener;


        public SearchTypeAdapter(List<GetcatlistDataCats> titles, Context context) {
            super(titles, context);
            this.titles = titles;
            this.mcontext = context;

        }

        @Override
        public void notifyDataSetChanged(List<GetcatlistDataCats> dataList) {

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return null == titles ? 0 : titles.size();
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent, false));
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, int position) {
            holder.tvTitle.setText(MyjChineseConvertor.GetjChineseConvertor(LineShopActivity.this, titles.get(position).getCat_name()));//cat_name
            // The selected row is drawn red (ff0000) and all others dark grey (333333); with
            // postionLocal 2, only row 2 is red.
            if (postionLocal == position) {
                holder.tvTitle.setTextColor(Color.rgb(0xff, 0x0, 0x0));
            } else {
                holder.tvTitle.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            }
            // Reassigned on every bind, so a recycled holder always carries the current listener.
            holder.setOnItemClickListener(mOnItemClickListener);

        }

        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tvTitle;
            ImageView iv_item;
            OnItemClickListener mOnItemClickListener;

            public DefaultViewHolder(View itemView) {
                super(itemView);
                // The whole row is clickable, not just its title.
                itemView.setOnClickListener(this);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                iv_item = (ImageView) itemView.findViewById(R.id.iv_item);
            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                this.mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reports the row's current adapter position rather than the position it had
                    // when last bound.
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }

    /**
     * A left-row click records the index, moves the highlight and swaps the right pane's contents.
     * Clicking row 2 sets postionLocal to 2, turns the old row grey and row 2 red, and fills subs
     * with category 2's subcategories.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            postionLocal = position;
            // A full refresh is used because both the old and the new highlighted rows change
            // colour.
            searchTypeAdapter.notifyDataSetChanged();
            // Cleared first so the right pane holds only the newly selected category's entries.
            subs.clear();
            // Reads from the stored response, whose category order matches cats because cats was
            // filled from it.
            subs.addAll(getcatlist.getData().getCats().get(position).getSubs());
            searchTypeRightAdapter.notifyDataSetChanged();
        }
    };

}
