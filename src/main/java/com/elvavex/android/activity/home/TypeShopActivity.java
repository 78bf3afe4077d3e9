/*
 * Shows a two-pane category browser: a one-column list of categories on the left and the items of
 * the selected category on the right. onCreate binds the views and builds both lists over the
 * shared cats and subs lists. It then fetches all categories once through RetrofitManager, off the
 * main thread. The selected index postionLocal is read by the left adapter to highlight a row, and
 * by both the fetch callback and the click listener to choose which category's items fill subs.
 * The fetch subscription is kept so onDestroy can cut it off.
 */
package com.elvavex.android.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.adapter.SearchRigAllhtAdapter;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.app.BaseHomeActivity;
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

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 分类的Activity
 */

public class TypeShopActivity extends BaseHomeActivity {


    /**
     * Left-pane adapter; it keeps the same list object as cats, so cats.addAll followed by
     * notifyDataSetChanged is how rows reach it.
     */
    SearchTypeAdapter searchTypeAdapter;
    /**
     * Right-pane adapter over subs; subs is only cleared and refilled in place, never reassigned,
     * so the adapter always sees the current items.
     */
    SearchRigAllhtAdapter searchTypeRightAdapter;
    private GridLayoutManager mLayoutManager;

    @BindView(R.id.recycler_view_other)
    SwipeMenuRecyclerView recycler_view_other;
    List<GetallDataCats> cats;
    List<GetallDataCatsItems> subs;


    private GridLayoutManager mLayoutManager2;
    @BindView(R.id.recycler_view_right)
    SwipeMenuRecyclerView recycler_view_right;

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;

    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    /**
     * Last successful response; the click listener reads categories from it, which can only happen
     * after a success has filled cats and so produced a row to tap.
     */
    Getall getcatlist;
    /**
     * Held so onDestroy can unsubscribe a request that is still in flight.
     */
    private Subscription catSubscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and views bound before initViews uses
        // them; initViews must run before getcatlist because its callback writes into cats, subs
        // and both adapters.
        setContentView(R.layout.activity_type_sho);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        getcatlist();
        // Runs after setContentView, since it reads the first child of the content frame.
        initBar();
    }
    private void initBar() {
        Window window = getWindow();
        // Dropping translucency and letting the window draw the system bar background gives an
        // opaque status bar; fitsSystemWindows on the root child then pads the layout so it starts
        // below that bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        // 获得ContentView
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, true);
        }
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, "分类"));
        // A one-span GridLayoutManager lays the rows out as a plain vertical list.
        mLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recycler_view_other.setLayoutManager(mLayoutManager);
        cats = new ArrayList<>();
        searchTypeAdapter = new SearchTypeAdapter(cats, context);
        recycler_view_other.setAdapter(searchTypeAdapter);
        // Set right after the adapter is built; each holder takes this listener on every bind, so
        // rows pick it up as they are drawn.
        searchTypeAdapter.setOnItemClickListener(onItemClickListener);

        mLayoutManager2 = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recycler_view_right.setLayoutManager(mLayoutManager2);
        subs = new ArrayList<>();
        searchTypeRightAdapter = new SearchRigAllhtAdapter(subs, context);
        recycler_view_right.setAdapter(searchTypeRightAdapter);

    }

    @Override
    protected void initEvents() {
        Drawable drawable_change = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws nothing without bounds, so the image is sized to its minimum
        // width and height first.
        drawable_change.setBounds(0, 0, drawable_change.getMinimumWidth(), drawable_change.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable_change, null, null, null);
        // The back button is hidden on this screen; onClick still handles it by finishing the
        // activity.
        imag_button_close.setVisibility(View.GONE);
        imag_button_close.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the callbacks below from touching views and adapters of a destroyed
        // activity.
        if (catSubscription != null && !catSubscription.isUnsubscribed()) {
            catSubscription.unsubscribe();
        }
        super.onDestroy();
    }


    private void getcatlist() {
        // With no connection only a toast is shown and no request is made, so both panes stay
        // empty.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            String android = PostData.android;
            String key0 = android + PostData.key;
            // The sign is the MD5 of PostData.android followed by PostData.key, sent beside the
            // android value.
            String sign = MD5.GetMD5Code(key0);
            // The call runs on an io thread and its result is delivered on the main thread, where
            // the lists and adapters may be changed.
            catSubscription = RetrofitManager.builder().getAll(android, sign)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Getall>() {
                        @Override
                        public void call(Getall data) {
                            hideloadings();
                            getcatlist = data;
                            // Lists are filled only when result is "success" and at least one
                            // category came back; an empty success leaves both panes empty with no
                            // message.
                            if ("success".equals(getcatlist.getResult())) {
                                if (getcatlist.getData().getCats().size() > 0) {
                                    hideloadings();
                                    cats.addAll(getcatlist.getData().getCats());
                                    searchTypeAdapter.notifyDataSetChanged();
                                    subs.clear();
                                    // postionLocal is 0 on the first load, so the right pane opens
                                    // with the first category's items.
                                    subs.addAll(getcatlist.getData().getCats().get(postionLocal).getItems());
                                    searchTypeRightAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // For any other result the server's msg is passed through
                                // MyjChineseConvertor and shown as a toast.
                                toast(MyjChineseConvertor.GetjChineseConvertor(TypeShopActivity.this, getcatlist
                                        .getMsg()));
                            }


                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed request only hides the loading indicator; both lists stay
                            // as they were.
                            hideloadings();

                        }
                    });
        }

    }


    /**
     * Draws category names; the row whose index equals postionLocal gets red text on bg_type,
     * every other row dark grey on white.
     */
    class SearchTypeAdapter extends AllBaseAdapter<GetallDataCats, SearchTypeAdapter.DefaultViewHolder> {
        private List<GetallDataCats> titles;
        Context mcontext;

        public SearchTypeAdapter(List<GetallDataCats> dataList, Context context) {
            super(dataList, context);
            this.titles = dataList;
            this.mcontext = context;
        }


        @Override
        public void notifyDataSetChanged(List<GetallDataCats> dataList) {

        }

        private OnItemClickListener mOnItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent,
                    false));
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, final int position) {
            holder.tvTitle.setText(MyjChineseConvertor.GetjChineseConvertor(TypeShopActivity.this, titles.get
                    (position).getCat_name()));
            // The highlight is decided here from postionLocal, so one full notifyDataSetChanged
            // after a click both clears the old row and marks the new one.
            if (postionLocal == position) {
                holder.tvTitle.setTextColor(Color.rgb(232, 55, 90));
                holder.tvTitle.setBackgroundResource(R.color.bg_type);
            } else {
                holder.tvTitle.setTextColor(Color.rgb(51, 51, 51));
                holder.tvTitle.setBackgroundResource(R.color.white);
            }
            // Set again on each bind, because holders are recycled and may have been created
            // before the listener was attached.
            holder.setOnItemClickListener(mOnItemClickListener);
        }

        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            OnItemClickListener mOnItemClickListener;
            ImageView iv_item;
            TextView tvTitle;

            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                iv_item = (ImageView) itemView.findViewById(R.id.iv_item);
            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View table) {
                // getAdapterPosition is NO_POSITION while a row is being removed or before layout,
                // so such taps are dropped instead of reaching the listener with -1.
                if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }


    //*****************接口监听
    int postionLocal = 0;
    /**
     * Tapping category 2, for example, stores 2, redraws the left list to move the highlight, then
     * replaces subs with category 2's items from the last response and redraws the right list.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            postionLocal = position;
            searchTypeAdapter.notifyDataSetChanged();
            subs.clear();
            subs.addAll(getcatlist.getData().getCats().get(position).getItems());
            searchTypeRightAdapter.notifyDataSetChanged();


        }
    };
}
