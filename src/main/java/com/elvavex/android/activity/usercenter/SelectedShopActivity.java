/*
 * Shows a two-pane category picker: the left list holds top-level categories fetched once from the
 * shop server, and the right list holds the subcategories of whichever left row is highlighted.
 * onCreate binds the views and builds both adapters over empty lists, then posts the request.
 * onSucceed fills the left list and loads the first category's subcategories on the right. Tapping
 * a left row moves postionLocal, redraws the left highlight and refills the right list from the
 * stored selectedModel. Tapping a right row ends the activity with result code 100, passing the
 * chosen subcategory's name and id as extras.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.SelectedModel;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

public class SelectedShopActivity extends BaseActivity {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.recycler_view_other)
    com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView recycler_view_other;
    @BindView(R.id.recycler_view_right)
    SwipeMenuRecyclerView recycler_view_right;


    /**
     * Holds the last parsed server response so that a left-row tap can read its subcategories
     * without a new request; it is null until a successful response has been parsed.
     */
    SelectedModel selectedModel;
    private GridLayoutManager mLayoutManager;//GridLayoutManager
    private GridLayoutManager mLayoutManager2;//GridLayoutManager
    SearchTypeAdapter searchTypeAdapter;
    SearchRigSelectedhtAdapter searchRigSelectedhtAdapter;
    /**
     * searchTypeAdapter keeps this same list object, so the list must be changed in place (addAll,
     * clear) rather than reassigned, or the adapter stops seeing updates.
     */
    List<SelectedModel.DataBean.CatsBean> catsBeanList;
    /**
     * Shared in the same way with searchRigSelectedhtAdapter, and cleared and refilled on each
     * left-row tap.
     */
    List<SelectedModel.DataBean.CatsBean.SubsBean> subsBeanList;
    /**
     * Index of the highlighted left row. As an int field it starts at 0, so row 0 is drawn
     * highlighted before any tap, and its subcategories fill the right list once loaded.
     */
    int postionLocal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_shop);
        // Binding must come before initViews, which uses the bound views straight away.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // The request goes out last because its response handler writes into the lists that
        // initViews creates.
        getcatlist();
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set to the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this,"分类"));
        // A one-column vertical grid, which lays the rows out like a plain vertical list.
        mLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);//创建布局管理
        recycler_view_other.setLayoutManager(mLayoutManager);

        catsBeanList = new ArrayList<>();
        searchTypeAdapter = new SearchTypeAdapter(catsBeanList,context);
        recycler_view_other.setAdapter(searchTypeAdapter);
        // Only the left adapter gets an item listener; taps on right rows are wired per row in
        // that adapter's onBindViewHolder.
        searchTypeAdapter.setOnItemClickListener(onItemClickListener);


        mLayoutManager2 = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);//创建布局管理
        recycler_view_right.setLayoutManager(mLayoutManager2);

        recycler_view_right.setLayoutManager(mLayoutManager2);

        subsBeanList = new ArrayList<>();
        searchRigSelectedhtAdapter = new SearchRigSelectedhtAdapter(subsBeanList,context);
        recycler_view_right.setAdapter(searchRigSelectedhtAdapter);
    }

    @Override
    protected void initEvents() {
        // The activity itself handles the click, in onClick below.
        imag_button_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                // Leaving through the close button does not call setResult here, unlike picking a
                // right row.
                defaultFinish();
                break;

            default:
                break;
        }

    }

    /**
     * 获取类型
     */
    private void getcatlist() {
        // With no connection, a toast is shown and nothing is queued, so both lists stay empty and
        // nothing retries.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/shop/getcatlist", RequestMethod.POST);
        // The form carries the client value and a sign, which is the MD5 of PostData.android
        // concatenated with PostData.key; every call sends the same sign.
        request.add(PostData.client, PostData.android);
        request.add(PostData.sign, MD5.GetMD5Code(PostData.android + PostData.key));
        // Connect and read limits are each 10000 ms (10 s).
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        // The what code tags this request so that the listener callbacks can tell which request a
        // response belongs to.
        requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_GET_CATLIST, request, onResponseListener);
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_SHOP_GET_CATLIST) {// 判断what是否是刚才指定的请求。
                // Only HTTP 200 bodies are parsed; any other status shows a load failure message.
                if (response.getHeaders().getResponseCode() == 200) {
                    // The parsed response is kept in the field so that later left-row taps can
                    // reuse it.
                    selectedModel = json.fromJson(response.get().toString(),
                            SelectedModel.class);
                    // Data is loaded only when result is exactly "success"; any other result shows
                    // the server's msg instead.
                    if ("success".equals(selectedModel.getResult())) {
                        // If the cats array is empty, both lists stay empty and no message is
                        // shown.
                        if (selectedModel.getData().getCats().size() > 0) {
                            // addAll appends rather than replaces; the lists start empty because
                            // this request runs once, from onCreate.
                            catsBeanList.addAll(selectedModel.getData().getCats());
                        searchTypeAdapter.notifyDataSetChanged();
                            // No tap can happen while the left list is still empty, so
                            // postionLocal is still 0 here and the right list gets the first
                            // category's subcategories.
                            subsBeanList.addAll(selectedModel.getData().getCats().get(postionLocal).getSubs());
                            searchRigSelectedhtAdapter.notifyDataSetChanged();
                        }
                    } else {
                        toast(selectedModel.getMsg());
                    }

                } else {
                    toast(MyjChineseConvertor.GetjChineseConvertor(context, "加载失败"));
                }
            }
        }

        @Override
        public void onStart(int what) {
            // The dialog is shown only if it exists, is not already showing, and the activity is
            // not finishing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing())
                mWaitDialog.show();
        }

        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing())
                mWaitDialog.dismiss();
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every failure type gets the same handling: close the wait dialog, then show a load
            // failure message.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络不好
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof URLError) {// URL是错的
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof NotFoundCacheError) {
                // 这个异常只会在仅仅查找缓存时没有找到缓存时返回
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof ProtocolException) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }
            toast(MyjChineseConvertor.GetjChineseConvertor(context, "加载失败"));
        }
    };

    /**
     * 类型适配器
     */
    class SearchTypeAdapter extends AllBaseAdapter<SelectedModel.DataBean.CatsBean, SearchTypeAdapter.DefaultViewHolder> {
        /**
         * This is the same object as catsBeanList, so items the activity appends appear after
         * notifyDataSetChanged().
         */
        private List<SelectedModel.DataBean.CatsBean> titles;
        Context mcontext;
        private OnItemClickListener mOnItemClickListener;

        public SearchTypeAdapter(List<SelectedModel.DataBean.CatsBean> titles, Context context) {
            super(titles, context);
            this.titles = titles;
            this.mcontext = context;
        }
        /**
         * This overload does not touch the data; refreshes go through the no-argument
         * notifyDataSetChanged after the shared list has been edited.
         */
        @Override
        public void notifyDataSetChanged(List<SelectedModel.DataBean.CatsBean> dataList) {

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent, false));
        }

        @Override
        public void onBindViewHolder(SearchTypeAdapter.DefaultViewHolder holder, int position) {
            holder.tvTitle.setText(titles.get(position).getCat_name());

            // The highlight is worked out on every bind, so notifyDataSetChanged after
            // postionLocal changes is what moves it. Both branches set both text color and
            // background, because a recycled holder still carries the previous row's look.
            // Example: with postionLocal 2, row 2 gets red text on bg_type and every other row
            // gets grey (51,51,51) text on white.
            if(postionLocal==position){
                holder.tvTitle.setTextColor(Color.rgb(255,0,0));
                holder.tvTitle.setBackgroundResource(R.color.bg_type);
            }else {
                holder.tvTitle.setTextColor(Color.rgb(51,51,51));
                holder.tvTitle.setBackgroundResource(R.color.white);
            }
            // The listener is handed over on each bind, so a recycled holder uses the adapter's
            // current listener.
            holder.setOnItemClickListener(mOnItemClickListener);
        }

        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tvTitle;
            ImageView iv_item;
            OnItemClickListener mOnItemClickListener;

            public DefaultViewHolder(View itemView) {
                super(itemView);
                // The whole row is clickable, and the holder forwards the tap to its listener.
                itemView.setOnClickListener(this);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                iv_item = (ImageView) itemView.findViewById(R.id.iv_item);
            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition gives the row's position at tap time, not the position it
                    // had when it was bound.
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }

    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Example: tapping row 2 sets postionLocal to 2 and redraws the left list so row 2 is
            // highlighted; the right list is then emptied and refilled with cats[2].subs.
            postionLocal = position;
             searchTypeAdapter.notifyDataSetChanged();
             // Clearing before addAll means the right list holds only the tapped category's
             // subcategories, not an accumulation of earlier ones.
             subsBeanList.clear();
             subsBeanList.addAll(selectedModel.getData().getCats().get(postionLocal).getSubs());
             searchRigSelectedhtAdapter.notifyDataSetChanged();
        }
    };

    class SearchRigSelectedhtAdapter extends AllBaseAdapter<SelectedModel.DataBean.CatsBean.SubsBean, SearchRigSelectedhtAdapter.DefaultViewHolder> {
        /**
         * This is the same object as subsBeanList, which the activity clears and refills.
         */
        private List<SelectedModel.DataBean.CatsBean.SubsBean> titles;
        Context mcontext;
        private OnItemClickListener mOnItemClickListener;

        public SearchRigSelectedhtAdapter(List<SelectedModel.DataBean.CatsBean.SubsBean> titles, Context context) {
            super(titles, context);
            this.titles = titles;
            this.mcontext = context;
        }
        @Override
        public void notifyDataSetChanged(List<SelectedModel.DataBean.CatsBean.SubsBean> dataList) {

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            return titles == null ? 0 : titles.size();

        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_type_all, parent, false));
        }

        @Override
        public void onBindViewHolder(SearchRigSelectedhtAdapter.DefaultViewHolder holder, final int position) {

            holder.setOnItemClickListener(mOnItemClickListener);
            holder.te_right_name.setText(titles.get(position).getCat_name());
            // A fresh listener is attached on each bind and captures this bind's position, so a
            // tap returns the subcategory that this row is showing now.
            holder.re_home_sjop_mda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent2 = new Intent();
                    // info1 carries the subcategory's cat_name and info2 its cat_id; both go back
                    // with result code 100 to an activity that started this one for a result.
                    intent2.putExtra("info1",titles.get(position).getCat_name());
                    intent2.putExtra("info2",titles.get(position).getCat_id());
                    setResult(100,intent2);
                    // finish comes after setResult so that the result set just above goes back as
                    // the activity closes.
                    finish();
                }
            });
        }

        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView te_right_name;
            ImageView image_shop_title;
            OnItemClickListener mOnItemClickListener;
            RelativeLayout re_home_sjop_mda;
            SwipeMenuRecyclerView recycler_view_right_sun;
            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                te_right_name = (TextView) itemView.findViewById(R.id.te_right_name);
                image_shop_title = (ImageView) itemView.findViewById(R.id.image_shop_title);
                re_home_sjop_mda = (RelativeLayout) itemView.findViewById(R.id.re_home_sjop_mda);
                recycler_view_right_sun = (SwipeMenuRecyclerView) itemView.findViewById(R.id.recycler_view_right_sun);
            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }
}
