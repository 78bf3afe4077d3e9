/*
 * Lets the user create a new delivery address or edit an existing one, then posts it to the
 * server. onCreate binds the views, initViews fills the form from the launching Intent, and
 * initEvents registers the click handlers and builds the three-level province/city/district picker
 * from a bundled JSON file. When extra "type" is "1" the form starts empty; any other value
 * prefills it. Picker selections write peivence, city and local, and the submit button needs the
 * first two before add_address sends a signed POST. onResponseListener shows a wait dialog while
 * the request runs and closes the screen when the server reports success, while isCheck carries
 * the default-address flag as the string "true" or "false".
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.ChanModel;
import com.elvavex.android.model.JsonBean;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.JsonFileReader;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.StringUtil;
import com.elvavex.android.utils.WaitDialog;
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

import org.json.JSONArray;

/**
 * 描述： 新建或修改一条地址
 */
public class NewlybuildAddressActivity extends BaseActivity {

    /**
     * The generated binding class assigns these fields directly, so they must stay non-private and
     * are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    /**
     * Serves as the back control: initViews makes it visible and gives it a back icon as its left
     * drawable.
     */
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    //提交
    @BindView(R.id.btm_change_address)
    Button btm_change_address;
    //省市区选择布局
    @BindView(R.id.linne_1)
    LinearLayout linne_1;
    //所选省市区
    @BindView(R.id.te_user_privence)
    TextView te_user_privence;
    //详细地址
    @BindView(R.id.te_user_address_title)
    EditText te_user_address_title;
    //收货人名称
    @BindView(R.id.te_address_user_name)
    EditText te_address_user_name;
    //收货人号码
    @BindView(R.id.te_user_phone)
    EditText te_user_phone;
    //是否默认地址
    @BindView(R.id.chebox_yes)
    CheckBox chebox_yes;


    /**
     * Chosen place names; local is only ever set by the picker callback, while peivence and city
     * can also come from Intent extras in edit mode.
     */
    String peivence, city, local;
    String peivenceID, cityID, localID;

    /**
     * Parallel picker data: options2Items.get(i) lists the city names of province i, and
     * options3Items.get(i).get(c) lists the districts of city c in that province, so the indexes
     * must line up for the picker callback.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Built in ShowPickerView during onCreate, so it exists before any click on linne_1 can reach
     * onClick.
     */
    OptionsPickerView pvOptions;
    /**
     * Sent verbatim as is_default and part of the request signature, so it must be exactly "true"
     * or "false".
     */
    String isCheck;
    /**
     * Kept so add_address can read "type" and "address_id" again at submit time.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newlybuild_address);
        // Binding must come before initViews and initEvents, because both use the bound view
        // fields.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        /*更改标题*/
        te_sendmessage_title.setText(getString(R.string.str_updatre_user_address));
        /*关闭出现*/
        imag_button_close.setVisibility(View.VISIBLE);
        /*返回图标*/
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so they are
        // set to its intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);

        intent = getIntent();
        /*判断是从哪个页面跳转过来的*/
        String typeintent = intent.getStringExtra("type");
        // A missing "type" extra also takes the else branch and is treated as editing, with fields
        // prefilled from whatever extras exist.
        if ("1".equals(typeintent)) {
            isCheck = "false";
        } else {
            peivence = intent.getStringExtra("province_name");
            city = intent.getStringExtra("city_name");
            te_address_user_name.setText(intent.getStringExtra("name"));
            te_user_phone.setText(intent.getStringExtra("mobile"));
            te_user_privence.setText(intent.getStringExtra("province_name"));
            te_user_address_title.setText(intent.getStringExtra("city_name"));

            // Only the exact string "true" marks the address as default; a null or any other value
            // leaves the box unchecked.
            if ("true".equals(intent.getStringExtra("is_default"))) {
                chebox_yes.setChecked(true);
                isCheck = "true";
            } else {
                chebox_yes.setChecked(false);
                isCheck = "false";
            }

        }
    }

    @Override
    protected void initEvents() {
        // The activity itself is the listener for all four views, and onClick dispatches on the
        // view id.
        imag_button_close.setOnClickListener(this);
        linne_1.setOnClickListener(this);
        btm_change_address.setOnClickListener(this);
        chebox_yes.setOnClickListener(this);

        /*省市区列表*/
        String province_data_json = JsonFileReader.getJson(this, "provinceNews.json");
        // Fills the picker lists and builds pvOptions, so the picker is ready once onCreate
        // returns.
        initLocalCity(province_data_json);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chebox_yes:
                // CompoundButton toggles before calling the click listener, so isChecked already
                // reports the new state here.
                if (chebox_yes.isChecked()) {
                    isCheck = "true";
                } else {
                    isCheck = "false";
                }
                break;
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.linne_1:
                /*弹出省市区选择器*/
                pvOptions.show();
                break;
            case R.id.btm_change_address:
                // Submit does nothing until a province and city are set, either by the picker or
                // by the edit-mode extras; the remaining field checks happen in add_address.
                if (!TextUtils.isEmpty(peivence) && !TextUtils.isEmpty(city)) {
                    add_address();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads provinceNews.json through ConsUtils, passes the text through MyjChineseConvertor,
     * parses it into JsonBean provinces, and flattens them into the three parallel lists before
     * building the picker. For example, a province with cities A and B, where B has no districts,
     * adds [A, B] to options2Items and [[a1, a2], [""]] to options3Items.
     */
    private void initLocalCity(String province_data_jsonbend) {
        /*读取并解析省市区数据 */
        String JsonData = ConsUtils.getJson(this, "provinceNews.json");
        ArrayList<JsonBean> jsonBean = parseData(MyjChineseConvertor.GetjChineseConvertor(NewlybuildAddressActivity.this, JsonData));//用Gson 转成实体
        /*添加省份数据*/
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getItems().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getItems().get(c).getLocal_name();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getItems().get(c).getItems() == null || jsonBean.get(i).getItems().get(c).getItems().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getItems().get(c).getItems().size(); d++) {//该城市对应地区所有数据
                        City_AreaList.add(jsonBean.get(i).getItems().get(c).getItems().get(d).getLocal_name());
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /*添加城市数据*/
            options2Items.add(CityList);
            /*添加地区数据*/
            options3Items.add(Province_AreaList);
        }
        // Must run after the lists are filled, because the picker receives them through setPicker.
        ShowPickerView();
    }

    /*提交地址*/
    private void add_address() {
        /*判断是否有网络*/
        if (!ConsUtils.isNetworkConnected(NewlybuildAddressActivity.this)) {
            toast(getString(R.string.str_no_network));
            return;
        }
        // The queue's onStart shows this dialog, and onFinish or onFailed dismisses it.
        mWaitDialog = new WaitDialog(NewlybuildAddressActivity.this);

        String addr = te_user_address_title.getText().toString();
        String addId = intent.getStringExtra("address_id");
        String s = peivence + "-" + city + "-" + local;
        String selectPrivenceName = te_user_privence.getText().toString().trim();
        String platform = PostData.android;
        String isCheck1 = isCheck;
        String tokenId = SharePreferencesUtil.getStr(NewlybuildAddressActivity.this, "USER_ID");
        String tokenMb = SharePreferencesUtil.getStr(NewlybuildAddressActivity.this, "USER_MOBILE");
        String mobilePhone = te_user_phone.getText().toString().trim();
        String mobileName = te_address_user_name.getText().toString().trim();


        // Name, phone, province and detail address must all be non-empty after trimming; otherwise
        // a toast asks the user to complete the form.
        if (!StringUtil.isNullOrEmpty(mobileName) &&
                !StringUtil.isNullOrEmpty(mobilePhone) &&
                !StringUtil.isNullOrEmpty(peivence) &&
                !StringUtil.isNullOrEmpty(addr)) {

            String type = intent.getStringExtra("type");
            // The new-address branch builds area from the picker parts as "province-city-district"
            // and sends no addr_id.
            if ("1".equals(type)) {
                Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/addaddr", RequestMethod.POST);

                request.add(PostData.addr, te_user_address_title.getText().toString().trim());
                request.add(PostData.area, peivence + "-" + city + "-" + local);
                request.add(PostData.client, PostData.android);
                request.add(PostData.is_default, isCheck);
                request.add(PostData.member_id, SharePreferencesUtil.getStr(NewlybuildAddressActivity.this, "USER_ID"));
                request.add(PostData.memtoken, SharePreferencesUtil.getStr(NewlybuildAddressActivity.this, "USER_MOBILE"));
                request.add(PostData.mobile, te_user_phone.getText().toString().trim());
                request.add(PostData.name, te_address_user_name.getText().toString().trim());
                // The sign is the MD5 of every parameter value concatenated without separators, in
                // the order they were added, followed by PostData.key. Changing any parameter or
                // its order means changing this string to match.
                request.add(PostData.sign, MD5.GetMD5Code(te_user_address_title.getText().toString().trim() +
                        peivence + "-" + city + "-" + local +
                        PostData.android +
                        isCheck +
                        SharePreferencesUtil.getStr(NewlybuildAddressActivity.this, "USER_ID") +
                        SharePreferencesUtil.getStr(NewlybuildAddressActivity.this, "USER_MOBILE") +
                        te_user_phone.getText().toString().trim() +
                        te_address_user_name.getText().toString().trim() + PostData.key));

                // Connect and read timeouts are each 10000 ms.
                request.setConnectTimeout(10000);
                request.setReadTimeout(10000);
                // This what code routes the response to the first branch of onSucceed.
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADD_ADDR, request, onResponseListener);

            } else {

                // The edit branch also sends addr_id from the Intent, and uses as area the text
                // shown in te_user_privence: either the province_name extra or the picker's
                // "province-city-district" string.
                Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/addaddr", RequestMethod.POST);

                request.add(PostData.addr, addr);
                request.add(PostData.addr_id, addId);
                request.add(PostData.area, selectPrivenceName);
                request.add(PostData.client, PostData.android);
                request.add(PostData.is_default, isCheck);
                request.add(PostData.member_id, tokenId);
                request.add(PostData.memtoken, tokenMb);
                request.add(PostData.mobile, mobilePhone);
                request.add(PostData.name, mobileName);
                // Here addId sits right after addr in the signed string, and platform holds the
                // same value as PostData.android.
                request.add(PostData.sign, MD5.GetMD5Code(addr + addId + selectPrivenceName +
                        platform + isCheck + tokenId + tokenMb + mobilePhone + mobileName + PostData.key));


                request.setConnectTimeout(10000);
                request.setReadTimeout(10000);
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADD_ADDR, request, onResponseListener);
            }
        } else {
            toast("请完善信息再提交修改");
        }


    }

    /*省市联动*/
    private void ShowPickerView() {// 弹出选择器
        // The callback receives the selected index at each of the three levels and looks each one
        // up in the matching parallel list.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                peivence = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                // The "" placeholder added for cities without districts keeps this lookup in
                // range, in which case local becomes an empty string.
                local = options3Items.get(options1).get(options2).get(options3);

                String tx = peivence + "-" + city + "-" + local;
                te_user_privence.setText(tx);
            }
        }).setTitleText(MyjChineseConvertor.GetjChineseConvertor(NewlybuildAddressActivity.this, "城市选择"))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    /**
     * Parses a JSON array string element by element with Gson. Any exception stops the loop,
     * including the one raised when an element is not an object, because optJSONObject then
     * returns null. The method then returns the entries parsed so far, so the result may be empty
     * but is never null.
     */
    @Override
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * 监听 提交地址 返回值
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        @Override
        public void onStart(int what) {
            // The dialog is shown only if it was created, is not already visible and the activity
            // is not finishing, which avoids showing a window over a closing activity.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            boolean isFail = false;
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADD_ADDR) {
                // Only HTTP 200 is handled; any other code does nothing here, and onFinish still
                // dismisses the dialog.
                switch (response.getHeaders().getResponseCode()) {
                    case 200: {
                        try {
                            // Success means the body's result field equals "success". The server
                            // message is shown either way, but the screen closes only on success,
                            // and a body that cannot be parsed shows a retry toast instead.
                            ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                            if ("success".equals(chanModel.getResult())) {
                                toast(chanModel.getMsg());
                                defaultFinish();
                            } else {
                                toast(chanModel.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            isFail = true;
                            toast("提交失败，请稍后重试");
                        }
                    }
                    break;
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESS_EDIT_ADDRESS) {
                switch (response.getHeaders().getResponseCode()) {
                    case 200:
                        // This branch judges success by getCode() rather than getResult().
                        ChanModel chanModel = json.fromJson(response.get().toString(), ChanModel.class);
                        if ("success".equals(chanModel.getCode())) {
                            toast(chanModel.getMsg());
                            defaultFinish();
                        } else {
                            toast(chanModel.getMsg());
                        }
                        break;
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every exception type is handled the same way: the dialog is dismissed if it is
            // showing, and no message is shown to the user.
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
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
                // 这个异常只会在仅仅查找缓存时没有找到缓存时会返回
            } else if (exception instanceof ProtocolException) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
                //  System 不支持请求方法的异常
            } else if (exception instanceof ParseError) {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }


        }

        @Override
        public void onFinish(int what) {
            // Runs after both success and failure, so the dialog is dismissed even when onSucceed
            // does not close the screen.
            if (mWaitDialog != null && mWaitDialog.isShowing())
                mWaitDialog.dismiss();
        }


    };
}
