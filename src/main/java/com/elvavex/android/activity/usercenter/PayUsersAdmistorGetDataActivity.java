/*
 * Binds the operator-application screen, fills two single-choice pickers from intent extras and
 * CommData.titles6, and posts the chosen region and job to the server as a signed form request.
 * onCreate runs initViews before initEvents, so both lists are already filled when the pickers are
 * built. Picker choices arrive in OnSelected, which writes them into the matching TextView and
 * sets area and the percentage label. The submit button runs checkdata, then regareacomer, then
 * onResponseListener, and these share the inherited mWaitDialog so the dialog can be shown on
 * start and dismissed on success, failure or finish.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.CommData;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
import com.elvavex.android.view.selected.SingleSelectView;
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

public class PayUsersAdmistorGetDataActivity extends BaseActivity implements SingleSelectView.OnSelectedListener{

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.btn_add_data)
    Button btn_add_data;
    @BindView(R.id.te_user_title_message)
    TextView te_user_title_message;
    @BindView(R.id.re_yun_2)
    RelativeLayout re_yun_2;
    @BindView(R.id.te_user_type_message)
    TextView te_user_type_message;
    /**
     * Built in initEvents from TypeList; OnSelected tells this picker from singleSelectViewStates
     * by reference, so both must stay distinct instances.
     */
    SingleSelectView singleSelectViewType;
    /**
     * Holds the three addrfrtess entries in the same order, so the picker offers the prompt, the
     * province-city choice and the full province-city-area choice.
     */
    ArrayList<String> TypeList = new ArrayList<>();//运营类型
    /**
     * Copied from CommData.titles6 in order, so index i in the picker matches titles6[i], which
     * checkdata and OnSelected compare against.
     */
    ArrayList<String> StatesList = new ArrayList<>();
    @BindView(R.id.re_yun_3_left)
    RelativeLayout re_yun_3_left;
    @BindView(R.id.te_details)
    TextView te_details;
    @BindView(R.id.te_user_acome_message)
    TextView te_user_acome_message;
    SingleSelectView singleSelectViewStates;
    @BindView(R.id.te_user_baifenm_message)
    TextView te_user_baifenm_message;
    @BindView(R.id.te_user_data_time_mesagew)
    TextView te_user_data_time_mesagew;
    Intent intent;
    /**
     * Index 0 is the prompt, index 1 ends in a trailing dash after the city, and index 2 adds the
     * area; OnSelected relies on index 1 differing from index 2.
     */
    String[] addrfrtess = new String[3];
    /**
     * Stays null until the type picker reports a choice, and is then sent unchanged and also
     * hashed into the sign parameter.
     */
    String area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_users_admistor_get_data);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // back icon would have zero size and stay invisible.
        Drawable drawable4 = getResources().getDrawable(R.mipmap.image_break);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(),
                drawable4.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable4, null, null, null);
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this,"运营商"));
        intent = getIntent();
        // If an extra is missing, getStringExtra returns null and the concatenation embeds the
        // text "null", for example "null-null-" at index 1.
        addrfrtess[0] = "请选择";
        addrfrtess[1] = intent.getStringExtra("addr_prov")
                + "-" + intent.getStringExtra("addr_city")+"-";
        addrfrtess[2] = intent.getStringExtra("addr_prov")
                + "-" + intent.getStringExtra("addr_city")
                + "-" + intent.getStringExtra("addr_area");
        for (int i = 0; i < addrfrtess.length ; i++) {
            TypeList.add(addrfrtess[i]);
        }
        for (int i = 0; i < CommData.titles6.length; i++) {
            StatesList.add(CommData.titles6[i]);
        }
        // Only sets the date label once at creation; the value is not sent with the request.
        te_user_data_time_mesagew.setText(ConsUtils.getTimeNow());
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        btn_add_data.setOnClickListener(this);
        // The phone label is read from preferences each time initEvents runs; an unset key just
        // shows whatever SharePreferencesUtil.getStr returns.
        te_user_title_message.setText(SharePreferencesUtil.getStr(this,"PHONE"));
        re_yun_2.setOnClickListener(this);
        // Each picker gets its list through setAdapter here, so the lists must already be filled
        // by initViews, which onCreate calls first.
        singleSelectViewType = new SingleSelectView(this);
        singleSelectViewType.setAdapter(TypeList);
        singleSelectViewType.setOnSelectedListener(this);
        re_yun_3_left.setOnClickListener(this);
        te_details.setOnClickListener(this);
        singleSelectViewStates = new SingleSelectView(this);
        singleSelectViewStates.setAdapter(StatesList);
        singleSelectViewStates.setOnSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_add_data:
                checkdata();
                break;
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.re_yun_2:
                // Opens the type picker anchored on the label it later fills; the chosen text is
                // written back in OnSelected, not here.
                singleSelectViewType.show(te_user_type_message);
                break;
            case R.id.re_yun_3_left:
                singleSelectViewStates.show(te_user_acome_message);
                break;
            case R.id.te_details:
                // This local intent shadows the field of the same name that initViews assigned, so
                // the extras held in the field are not passed on.
                Intent intent = new Intent(this, SelectedAccomeActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Refuses to submit while either label is empty or still equals the first entry of its
     * CommData title array; only when both pass does it call regareacomer.
     */
    private void checkdata() {
        if (TextUtils.isEmpty(te_user_type_message.getText().toString())||
                CommData.titles5[0].equals(te_user_type_message.getText().toString().trim())){
            toast(MyjChineseConvertor.GetjChineseConvertor(this,"请选择"));
        }else {
            // titles6[0] is also the first entry of StatesList, so picking that first entry in the
            // job picker counts as no choice.
            if (TextUtils.isEmpty(te_user_acome_message.getText().toString())||
                    CommData.titles6[0].equals(te_user_acome_message.getText().toString().trim())){
                toast(MyjChineseConvertor.GetjChineseConvertor(this,"请选择"));
            }else {
                regareacomer();
            }
        }
    }

    /**
     * Shared by every request queued from this activity; the what code passed to requestQueue.add
     * picks the branch in onSucceed.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
            // Shows the dialog only when it is not already up and the activity is not finishing,
            // so no window is opened for an activity that is closing.
            if (mWaitDialog != null && !mWaitDialog.isShowing()){
                if (!isFinishing()){
                    mWaitDialog.show();
                }
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what){
                case NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_REGAR_EACOMER:
                    // Only an HTTP 200 body is parsed; any other status does nothing here, and
                    // onFinish still dismisses the dialog.
                    if (response.getHeaders().getResponseCode() == 200){
                        Common common = json.fromJson(response.get().toString(),Common.class);
                        // Calling equals on the literal means a null result goes to the else
                        // branch instead of throwing; on success the screen closes after the
                        // toast.
                        if ("success".equals(common.getResult())){
                            toast(MyjChineseConvertor.GetjChineseConvertor(PayUsersAdmistorGetDataActivity.this,"提交成功"));
                            defaultFinish();
                        }else {
                            toast(common.getMsg());
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            Exception exception = response.getException();
            // The failure toast is shown for every exception type before the branches, and each
            // branch then dismisses the dialog in the same way.
            toast(MyjChineseConvertor.GetjChineseConvertor(PayUsersAdmistorGetDataActivity.this,"提交失败"));
            if (exception instanceof NetworkError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {
                if (mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {
                if (mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            }else if (exception instanceof ParseError){
                if (mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()){
                    mWaitDialog.dismiss();
                }
            }
        }

        @Override
        public void onFinish(int what) {
            // Runs after success or failure, so the dialog is closed even when onSucceed does not
            // close it.
            if (mWaitDialog != null && mWaitDialog.isShowing()){
                mWaitDialog.dismiss();
            }
        }
    };
    private void regareacomer() {
        // With no network the request is never queued and no dialog is created.
        if (!ConsUtils.isNetworkConnected(context)){
            toast(getString(R.string.str_no_network));
        }else {
            // A new dialog is assigned to the inherited field before queuing, so onStart finds and
            // shows this one rather than an older instance.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/regareacomer", RequestMethod.POST);
            request.add(PostData.area,area);
            request.add(PostData.client,PostData.android);
            request.add(PostData.job,te_user_acome_message.getText().toString().trim());
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this,"USER_ID"));
            request.add(PostData.memtoken,SharePreferencesUtil.getStr(this,"USER_MOBILE"));
            // The sign is the MD5 of area, client, job, user id and memtoken joined in the same
            // order as the fields above, followed by PostData.key; changing any value or the order
            // gives a different hash.
            request.add(PostData.sign, MD5.GetMD5Code(area+PostData.android+
                    te_user_acome_message.getText().toString().trim()+ SharePreferencesUtil.getStr(this,"USER_ID")
                    + SharePreferencesUtil.getStr(this,"USER_MOBILE")+PostData.key));
            // Both timeouts are 10000 ms, so a stalled connect or read ends in onFailed with a
            // TimeoutError after about ten seconds each.
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_REGAR_EACOMER, request, onResponseListener);
        }
    }
    @Override
    public void OnSelected(SingleSelectView singleSelectView, String selectedItem) {
        // Compares picker instances by reference, which works because each picker has exactly one
        // field holding it.
        if (singleSelectView == singleSelectViewType){
            te_user_type_message.setText(selectedItem);
            // Choosing index 1 sets area to province-city-; any other choice, including the prompt
            // at index 0, sets area to the full province-city-area string.
            if (addrfrtess[1].equals(selectedItem)){
                area = addrfrtess[1];
            }else {
                area = addrfrtess[2];
            }
        }else if (singleSelectView == singleSelectViewStates){
            te_user_acome_message.setText(selectedItem);
            // Maps the job to a percentage: titles6[1] gives 20%, titles6[2] or titles6[3] gives
            // 10%, and anything else, including titles6[0], gives 3%.
            if (CommData.titles6[1].equals(selectedItem)){
                te_user_baifenm_message.setText("20%");
            }else if (CommData.titles6[2].equals(selectedItem)){
                te_user_baifenm_message.setText("10%");
            }else if (CommData.titles6[3].equals(selectedItem)){
                te_user_baifenm_message.setText("10%");
            }else {
                te_user_baifenm_message.setText("3%");
            }
        }
    }
}
