/*
 * Screen for editing the user's profile: name, sex, postal code, street address and a
 * province/city/district chosen from a three-level picker. onCreate sets the layout, binds views,
 * then runs initViews, which fills the fields from the launching intent and stored preferences,
 * and initEvents, which wires clicks and builds the region lists and picker from a bundled JSON
 * file. Submitting posts the form fields on the shared request queue, and the response listener
 * shows and hides the wait dialog and closes the screen when the server reports success.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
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

public class UserSettingDetailsAactivty extends BaseActivity {
    @BindView(R.id.ed_setting_mobile)
    EditText ed_setting_mobile;
    @BindView(R.id.ed_setting_name)
    EditText ed_setting_name;
    @BindView(R.id.re_settign_3)
    RelativeLayout re_settign_3;
    @BindView(R.id.ed_setting_address)
    TextView ed_setting_address;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.ed_user_detailas_address)
    EditText ed_user_detailas_address;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.ed_setting_sex)
    EditText ed_setting_sex;
    @BindView(R.id.ed_address_youzheng)
    EditText ed_address_youzheng;
    /**
     * Launching intent, kept from initViews; its extras prefill the form.
     */
    Intent inten;
    OptionsPickerView pvOptions;
    /**
     * Picker level one, one entry per province; level two and three lists are indexed in parallel
     * with it by initLocalCity.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * Names from the last picker selection; the picker callback writes them.
     */
    String peivence;
    String city;
    String local;
    /**
     * Region ids that edit_userinfo sends as the province, city and district parameters.
     */
    String cityID;
    String peivenceID;
    String localID;


    /**
     * Shared by every request this screen enqueues; the what code passed to requestQueue.add
     * selects the branch in onSucceed.
     */
    private OnResponseListener<String> onResponseListener = (new OnResponseListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // 请求成功
            switch (what) {

                // Only the edit-profile request is handled; a non-200 status falls through with no
                // message.
                case NetWorkAddress.NETWORk_ADDRESS_EDIT_USER_INFO:
                    if (response.getHeaders().getResponseCode() == 200) {
                        ChanModel channel = json.fromJson(response.get().toString(), ChanModel.class);
                        // On "success" the server message is toasted and the screen closes; any
                        // other code only shows the message and keeps the form open.
                        if ("success".equals(channel.getCode())) {
                            toast(channel.getMsg());
                            defaultFinish();


                        } else {
                            toast(channel.getMsg());
                        }
                    }
            }
        }

        @Override
        public void onStart(int what) {
            // Skips showing when the activity is finishing, since a dialog cannot be attached to a
            // window that is being torn down.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onFinish(int what) {
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

            // Every failure toasts the no-network text first; each branch below then only
            // dismisses the wait dialog, so the exception type does not change what the user sees.
            Exception exception = response.getException();
            toast(getString(R.string.str_no_network));
            if (exception instanceof NetworkError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();

                }
            } else if (exception instanceof TimeoutError) { // 请求超时。
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }

            } else if (exception instanceof UnKnownHostError) { // 找不到服务器。
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }

            } else if (exception instanceof URLError) { // URL是错的。
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }

            } else if (exception instanceof NotFoundCacheError) { // 没有缓存。
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }

            } else if (exception instanceof ProtocolException) { // HTTP协议错误
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }

            } else if (exception instanceof ParseError) { // 无法把服务器数据转换成你想要的。
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }

            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting_details_aactivty);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }


    /**
     * Builds the picker once; initLocalCity calls it after the three option lists are complete,
     * because setPicker reads them as they are at that moment.
     */
    private void ShowPickerView() {// 弹出选择器

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                peivence = options1Items.get(options1).getPickerViewText();
                // The three positions index the parallel lists, so options2Items.get(p) and
                // options3Items.get(p).get(c) must exist for any position the picker offers.
                city = options2Items.get(options1).get(options2);
                local = options3Items.get(options1).get(options2).get(options3);
                // Names are joined with no separator, e.g. province "A", city "B", district "C"
                // gives "ABC"; a city padded with an empty district shows just "AB".
                String tx = peivence + city + local;
                ed_setting_address.setText(tx);
            }
        })

                .setTitleText(MyjChineseConvertor.GetjChineseConvertor(this, "城市选择"))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        // Passing all three lists makes the wheels cascade: choosing a province narrows the cities
        // to its sublist, and a city narrows the districts.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_user_details_upodate));
        imag_button_close.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its intrinsic minimum size first.
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        ed_setting_mobile.setText(SharePreferencesUtil.getStr(this, "USER_MOBILE"));
        inten = getIntent();
        ed_setting_name.setText(inten.getStringExtra("name"));
        ed_address_youzheng.setText(inten.getStringExtra("zipcode"));
        ed_user_detailas_address.setText(inten.getStringExtra("address"));
        // Sex arrives as "1" or "2"; any other value leaves the field as the layout defines it,
        // and edit_userinfo then sends no sex parameter.
        if ("1".equals(inten.getStringExtra("sex"))) {
            ed_setting_sex.setText("男");
        } else if ("2".equals(inten.getStringExtra("sex"))) {
            ed_setting_sex.setText("女");
        }
        // String concatenation turns a missing extra into the text "null" inside the shown
        // address.
        ed_setting_address.setText(inten.getStringExtra("province") + inten.getStringExtra("city") + inten.getStringExtra("district"));


    }

    @Override
    protected void initEvents() {
        // The activity itself is the listener; onClick dispatches on the clicked view's id.
        re_settign_3.setOnClickListener(this);
        imag_button_close.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        // Runs here so pvOptions exists before re_settign_3 can be clicked; onClick calls show on
        // it without a null check.
        initLocalCity();
    }

    /**
     * For each province i it appends to options2Items and options3Items in step, keeping index i
     * aligned across all three levels. Example: a province with cities X (districts d1, d2) and Y
     * (no districts) adds [X, Y] and [[d1, d2], [""]]. The lists are appended to, not reset, so
     * this must run once per activity; the shown code calls it only from initEvents.
     */
    private void initLocalCity() {
        /*读取并解析省市区数据 */
        String JsonData = ConsUtils.getJson(this, "provinceNews.json");
        // The raw JSON text is passed through MyjChineseConvertor before parsing, so the region
        // names shown are the converted text.
        ArrayList<JsonBean> jsonBean = parseData(MyjChineseConvertor.GetjChineseConvertor(this, JsonData));//用Gson 转成实体
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getItems().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getItems().get(c).getLocal_name());//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getItems().get(c).getItems() == null || jsonBean.get(i).getItems().get(c).getItems().size() == 0) {
                    // A city without districts still gets one empty entry, so the third wheel
                    // always has a position 0 to index.
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getItems().get(c).getItems().size(); d++) {//该城市对应地区所有数据
                        City_AreaList.add(jsonBean.get(i).getItems().get(c).getItems().get(d).getLocal_name());
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        // Called last so the picker is built from the finished lists.
        ShowPickerView();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_settign_3:
                pvOptions.show();
                break;
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.btn_submit:
                edit_userinfo();
                break;
        }
    }

    private void edit_userinfo() {
        // Offline, nothing is enqueued and only a toast is shown.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // A fresh dialog per submit; the listener's onStart and onFinish show and dismiss
            // whichever dialog this field holds at that time.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/user/edit_userinfo", RequestMethod.POST);
            request.add(PostData.user_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.name, ed_setting_name.getText().toString().trim());
            // Maps the shown label back to the code read in initViews: 男 to "1", 女 to "2"; any
            // other text omits the parameter.
            if ("男".equals(ed_setting_sex.getText().toString().trim())) {
                request.add(PostData.sex, "1");
            } else if ("女".equals(ed_setting_sex.getText().toString().trim())) {
                request.add(PostData.sex, "2");
            }
            request.add(PostData.province, peivenceID);
            request.add(PostData.city, cityID);
            request.add(PostData.district, localID);
            request.add(PostData.address, ed_user_detailas_address.getText().toString().trim());
            request.add(PostData.zipcode, ed_address_youzheng.getText().toString().trim());
            // Both limits are in milliseconds, so connecting and reading each get 10 seconds
            // before onFailed reports a timeout.
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The what code tags the request so onSucceed routes its response to the edit-profile
            // branch.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_EDIT_USER_INFO, request, onResponseListener);
        }


    }


    @Override
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        // Parses each array element into a JsonBean; any error is caught and the beans parsed so
        // far are returned. Example: if element 3 is not a JSON object, optJSONObject gives null,
        // toString throws, and elements 0 to 2 are kept. Input that is not a JSON array yields an
        // empty list, leaving the picker with no options.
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

}
