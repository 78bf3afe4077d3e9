/*
 * Shows the signed-in member's delivery addresses in a paged list, and lets the user add, edit or
 * delete an address, or pick one. get_addresses posts a page request, and the shared
 * onResponseListener routes each reply by its request code. List pages go into getAddressesDatas,
 * with page 1 replacing the rows and later pages appending; delete and set-default replies show a
 * toast and reload from page 1 through onResume. The page counter is shared by the scroll
 * listener, pull-to-refresh, onResume and the failure paths, which step it back when a later page
 * cannot load. Tapping a row body returns that address to the caller only when the launching
 * intent carries a matching type extra.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.AllBaseAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.ChanModel;
import com.elvavex.android.model.GetAddresses;
import com.elvavex.android.model.GetAddressesDataList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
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

/**
 * 我的收货地址
 */
public class GoodsReceiptActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they must stay non-private and
     * are null before that call.
     */
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.grid_recycler)
    SwipeMenuRecyclerView recyclerview;
    @BindView(R.id.btn_update_new_address)
    Button btn_update_new_address;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter keeps this same list instance, so the view updates by clearing or adding to
     * getAddressesDatas and then calling notifyDataSetChanged.
     */
    GetAddressAdapter getAddressAdapter;
    List<GetAddressesDataList> getAddressesDatas;
    /**
     * A 1-based index sent as page_index. Scrolling to the end raises it, refresh and onResume
     * reset it to 1, and failed later pages lower it again.
     */
    int page = 1;
    private LinearLayoutManager mLayoutManager2;
    GetAddresses getAddresses;
    /**
     * The launching intent, captured in initEvents; row taps read its "type" extra to decide
     * whether to return a result.
     */
    Intent intent;
    /**
     * One listener serves all three request kinds, and the what code given to requestQueue.add
     * picks the branch.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // The dialog is skipped while the activity is finishing, because showing a dialog on a
            // closing window can fail.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            //地址列表
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADDR_LIST) {
                // The HTTP status is turned into text and compared with "200"; any other status
                // leaves the list untouched and shows nothing.
                String responsestatus = response.getHeaders().getResponseCode() + "";
                if ("200".equals(responsestatus)) {
                    getAddresses = json.fromJson(response.get().toString(), GetAddresses.class);
                    if ("success".equals(getAddresses.getResult())) {
                        // For an empty page the first page only redraws, and a no-data toast
                        // appears whatever the page. page is not stepped back, so after an empty
                        // page 3 the next scroll to the end asks for page 4.
                        if (getAddresses.getData().getList().size() <= 0) {
                            if (page == 1) {
                                getAddressAdapter.notifyDataSetChanged();
                            }
                            toast(getString(R.string.str_no_data));
                        } else {
                            // The first page replaces the rows and later pages append. With a page
                            // size of N, the list holds up to 2N rows after page 2.
                            if (page == 1) {
                                getAddressesDatas.clear();
                            }
                            getAddressesDatas.addAll(getAddresses.getData().getList());
                            getAddressAdapter.notifyDataSetChanged();
                        }
                    } else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(GoodsReceiptActivity.this, getAddresses.getMsg()));
                    }
                }
                //设置默认地址
            } else if (what == NetWorkAddress.NETWORk_ADDRESS_SET_DEFAULT) {
                String responsestatus = response.getHeaders().getResponseCode() + "";
                if ("200".equals(responsestatus)) {
                    ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                    // When setting the default succeeds, calling onResume directly clears the rows
                    // and refetches page 1, so the new default mark appears.
                    if ("success".equals(chanModel.getCode())) {
                        toast(chanModel.getMsg());
                        onResume();
                    } else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(GoodsReceiptActivity.this, chanModel.getMsg()));
                    }
                }
                //删除收货地址
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_DEL_DEL_ADDR) {
                String responsestatus = response.getHeaders().getResponseCode() + "";
                if ("200".equals(responsestatus)) {
                    ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                    // When a delete succeeds, the list is rebuilt from page 1 in the same way, so
                    // the removed row disappears.
                    if ("success".equals(chanModel.getResult())) {
                        toast(chanModel.getMsg());
                        onResume();
                    } else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(GoodsReceiptActivity.this, chanModel.getMsg()));
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed later list page steps page back, so a retry asks for the same index. For
            // example, if scrolling asked for page 3 and it failed, page goes back to 2 and the
            // next scroll asks for 3 again.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADDR_LIST && page > 1) page--;
            Exception exception = response.getException();
            // Every failure shows the no-network toast whatever the exception, and each branch
            // below only closes the wait dialog.
            toast(getString(R.string.str_no_network));
            if (exception instanceof NetworkError) {// 网络不好
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {// 请求超时
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {// 找不到服务器
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {// URL是错的
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {// 没有缓存
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }

        @Override
        public void onFinish(int what) {
            // This runs after both success and failure, so the dialog closes even when a reply
            // matches no branch.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };
    /**
     * Holds the addr_id of the most recently bound row marked as default; onBindViewHolder sets
     * it.
     */
    String chexId = "";
    /**
     * 加载数据
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The next page loads once scrolling stops with the last row visible. With 10 rows and
            // the last visible position at 9, 9 + 1 equals an item count of 10.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && (mLayoutManager2.findLastVisibleItemPosition() + 1) == getAddressAdapter.getItemCount()) {
                // The page increment and request run on a posted Runnable, after the current
                // scroll callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        get_addresses(page);
                    }
                });
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_receipt);
        ButterKnife.bind(this);
        // initEvents captures the intent before the rows can be tapped. initViews must create the
        // list and adapter before get_addresses, because the reply writes into them.
        initEvents();
        initViews();
        get_addresses(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This clears and reloads page 1 whenever the activity returns to the front, so edits made
        // in NewlybuildAddressActivity show up. The list and adapter come from onCreate, which
        // runs first.
        getAddressesDatas.clear();
        getAddressAdapter.notifyDataSetChanged();
        page = 1;
        get_addresses(page);
    }

    /**
     * pagenews is the page index to request, and it is usually the current value of page.
     */
    private void get_addresses(int pagenews) {
        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));
            // Offline, the counter goes back only for a later page that page already points at. If
            // scrolling set page to 3, it returns to 2.
            if (pagenews > 1 && page == pagenews) page--;
        } else {
            // A new dialog is created for each request and replaces the one the listener shows and
            // dismisses.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/addrlist", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            // memtoken is filled from the stored USER_MOBILE preference, and the same value goes
            // into the sign.
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.page_index, pagenews);
            request.add(PostData.page_size, PostData.page_size_num);
            // sign is the MD5 of client, member id, token, page index, page size and key joined in
            // this order, so changing any value or its order changes the digest.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android
                    + SharePreferencesUtil.getStr(this, "USER_ID")
                    + SharePreferencesUtil.getStr(this, "USER_MOBILE")
                    + pagenews
                    + PostData.page_size_num
                    + PostData.key));
            // Connect and read each time out after 10 seconds, and a timeout arrives at onFailed
            // as a TimeoutError.
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADDR_LIST, request, onResponseListener);
        }
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_manager_address));
        imag_button_close.setVisibility(View.VISIBLE);
        // setCompoundDrawables uses the drawable's current bounds, so they are set first; without
        // bounds the back icon would not draw.
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        mLayoutManager2 = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager2);
        // This list is created here and shared with the adapter, so the response handler and the
        // adapter see the same rows.
        getAddressesDatas = new ArrayList<>();
        getAddressAdapter = new GetAddressAdapter(getAddressesDatas, this);
        recyclerview.setAdapter(getAddressAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerview.addOnScrollListener(mOnScrollListener);
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        btn_update_new_address.setOnClickListener(this);
        intent= getIntent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update_new_address:
                Intent intent = new Intent(this, NewlybuildAddressActivity.class);
                intent.putExtra("type", "1");//非编辑
                startActivity(intent);
                break;
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks for page 1 and hides the spinner at once, without waiting for the
        // reply; the page-1 reply replaces the rows.
        page = 1;
        get_addresses(page);
        swipeRefreshLayout.setRefreshing(false);
    }

    //删除当前地址
    private void del_address(String address_id) {
        // A delete never changes page, and a successful reply reloads from page 1.
        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/deladdr", RequestMethod.POST);
            request.add(PostData.addr_id, address_id);
            request.add(PostData.client, PostData.android);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            // This sign joins the address id, client, member id, token and key, which is a
            // different field order from the list request.
            request.add(PostData.sign, MD5.GetMD5Code(address_id
                    + PostData.android
                    + SharePreferencesUtil.getStr(this, "USER_ID")
                    + SharePreferencesUtil.getStr(this, "USER_MOBILE")
                    + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_DEL_DEL_ADDR, request, onResponseListener);
        }
    }

    //设置默认地址
    private void set_default(String address_id) {
        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            // This request sends only the user id and address id, with no client, token or sign
            // fields.
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/user/set_default", RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.address_id, address_id);
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_SET_DEFAULT, request, onResponseListener);
        }
    }

    /**
     * Binds each address row and wires its edit, delete and select areas; titles is the activity's
     * getAddressesDatas list.
     */
    class GetAddressAdapter extends AllBaseAdapter<GetAddressesDataList, GetAddressAdapter.DefaultViewHolder> {

        private OnItemClickListener mOnItemClickListener;
        private List<GetAddressesDataList> titles;
        Context context;

        public GetAddressAdapter(List<GetAddressesDataList> titles, Context context) {
            super(titles, context);
            this.titles = titles;
            this.context = context;
        }

        @Override
        public void notifyDataSetChanged(List<GetAddressesDataList> dataList) {
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        /**
         * The holder forwards a whole-row tap to its listener with the adapter position.
         */
        class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            OnItemClickListener mOnItemClickListener;
            TextView te_user_name, te_phone, te_address, te_ch_mo_title;
            CheckBox chebox_yes;
            RelativeLayout re_editext, re_delete;
            LinearLayout re_contern_shop;

            public DefaultViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                te_user_name = (TextView) itemView.findViewById(R.id.te_user_name);
                te_phone = (TextView) itemView.findViewById(R.id.te_phone);
                te_address = (TextView) itemView.findViewById(R.id.te_address);
                chebox_yes = (CheckBox) itemView.findViewById(R.id.chebox_yes);
                te_ch_mo_title = (TextView) itemView.findViewById(R.id.te_ch_mo_title);
                re_editext = (RelativeLayout) itemView.findViewById(R.id.re_editext);
                re_delete = (RelativeLayout) itemView.findViewById(R.id.re_delete);
                re_contern_shop = (LinearLayout) itemView.findViewById(R.id.re_contern_shop);
            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                this.mOnItemClickListener = onItemClickListener;
            }

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }

        @Override
        public int getItemCount() {
            // An empty or null list shows no rows, which also stops the scroll check from loading
            // more.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibition_user_address, parent, false));
        }

        @Override
        public void onBindViewHolder(DefaultViewHolder holder, final int position) {
            holder.te_user_name.setText(MyjChineseConvertor.GetjChineseConvertor(titles.get(position).getName()));
            holder.te_phone.setText(titles.get(position).getMobile());
            // Area and street address are joined with no separator before conversion.
            holder.te_address.setText(MyjChineseConvertor.GetjChineseConvertor(titles.get(position).getArea() + titles.get(position).getAddr()));
            // is_default is compared with the string "true". Both branches set the checkbox and
            // label because recycled holders keep their previous state.
            if ("true".equals(titles.get(position).getIs_default())) {
                holder.chebox_yes.setVisibility(View.VISIBLE);
                holder.chebox_yes.setChecked(true);
                holder.te_ch_mo_title.setText(MyjChineseConvertor.GetjChineseConvertor(GoodsReceiptActivity.this, "默认地址"));
                chexId = titles.get(position).getAddr_id();
            } else {
                holder.chebox_yes.setVisibility(View.GONE);
                holder.chebox_yes.setChecked(false);
                holder.te_ch_mo_title.setText("");
            }
            holder.setOnItemClickListener(mOnItemClickListener);

            // The edit screen gets the row's fields, with area under "province_name" and addr
            // under "city_name". No "type" extra is set here, unlike the new-address button.
            holder.re_editext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GoodsReceiptActivity.this, NewlybuildAddressActivity.class);
                    intent.putExtra("province_name", titles.get(position).getArea());
                    intent.putExtra("city_name", titles.get(position).getAddr());
                    intent.putExtra("mobile", titles.get(position).getMobile());
                    intent.putExtra("is_default", titles.get(position).getIs_default());
                    intent.putExtra("address_id", titles.get(position).getAddr_id());
                    intent.putExtra("name", titles.get(position).getName());
                    startActivity(intent);
                }
            });
            holder.re_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request is sent as soon as the area is tapped, with no
                    // confirmation step.
                    del_address(titles.get(position).getAddr_id());
                }
            });
            holder.re_contern_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only when the launching intent's type extra equals "11212" is the row
                    // returned to the caller. The result carries area plus addr as "info", name as
                    // "info1", mobile as "info2" and id as "info3", then the activity closes.
                    // Otherwise the tap does nothing.
                    if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
                        if ("11212".equals(intent.getStringExtra("type"))) {
                            Intent intent2 = new Intent();
                            intent2.putExtra("info", titles.get(position).getArea() + titles.get(position).getAddr());
                            intent2.putExtra("info1", titles.get(position).getName());
                            intent2.putExtra("info2", titles.get(position).getMobile());
                            intent2.putExtra("info3", titles.get(position).getAddr_id());
                            setResult(RESULT_OK, intent2);
                            finish();
                        }
                    }
                }
            });
        }
    }
}
