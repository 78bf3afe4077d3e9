/*
 * Shows the member's HMTT balance and wallet address, and hosts two HmttIncomeFragment list pages
 * in a ViewPager that the user switches by swiping or by tapping the two tab rows. On start,
 * initEvents sends two signed POST requests, getinfo and advinfo, into the shared request queue.
 * Both replies reach one listener, which tells them apart by the what code and stores the parsed
 * GetUserinfo and RedPackage in fields. The click handler then reads those fields and the wallet
 * string to copy the address or open the transfer, receive and translate screens, so those actions
 * depend on which replies have already arrived.
 */
package com.elvavex.android.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.frament.HmttIncomeFragment;
import com.elvavex.android.model.GetUserinfo;
import com.elvavex.android.model.RedPackage;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.widget.DrawableCenterTextView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class MyHMTTActivity extends BaseActivity{
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.hmtt_value_tv)
    TextView hmttValueTv;
    @BindView(R.id.hash_value_ev)
    TextView hashValueEv;
    @BindView(R.id.hash_img)
    ImageView hashImg;
    @BindView(R.id.translate_tv)
    DrawableCenterTextView translateTv;
    @BindView(R.id.recharge_tv)
    DrawableCenterTextView rechargeTv;
    @BindView(R.id.out_tv)
    DrawableCenterTextView outTv;
    @BindView(R.id.income_rv)
    LinearLayout incomeRv;
    @BindView(R.id.out_rv)
    LinearLayout outRv;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.recharge_detail_tv)
    TextView rechargeDetailTv;
    @BindView(R.id.recharge_line)
    TextView rechargeLine;
    @BindView(R.id.out_detail_tv)
    TextView outDetailTv;
    @BindView(R.id.out_line)
    TextView outLine;
    /**
     * Null until a successful getinfo reply; the clipboard copy and the receive-code screen read
     * it at tap time, so a tap before then uses null.
     */
    private String wallte;//用户钱包地址

    protected OrderViewPageAdapter mAdapter;
    /**
     * Pages backing the adapter: index 0 is the fragment created with "1" and index 1 the one
     * created with "2". The tab handlers and onPageSelected assume this order.
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Parsed getinfo reply, replaced on every 200 response; null until the first one.
     */
    GetUserinfo get_userinfo;
    /**
     * Parsed advinfo reply; its cur_adv value is shown in hmttValueTv and passed to the transfer
     * and translate screens.
     */
    RedPackage redPackage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hmtt);
        // Binding has to run before initViews, which uses the bound title and pager, and before
        // initEvents, whose replies write into the bound text views.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("HMTT");
        // The argument selects the list kind inside the fragment: "1" becomes page 0 under the
        // recharge-detail tab, and "2" becomes page 1 under the out-detail tab.
        HmttIncomeFragment incomeFragment = HmttIncomeFragment.newInstance("1");
        mFragmentList.add(incomeFragment);
        HmttIncomeFragment outFragment = HmttIncomeFragment.newInstance("2");
        mFragmentList.add(outFragment);
        // Created only once, so a later initViews call reuses the existing adapter.
        if (mAdapter == null) {
            mAdapter = new OrderViewPageAdapter(getSupportFragmentManager());
        }
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 keeps pages up to two positions away alive, so with only two pages neither
        // fragment is destroyed when the user switches between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with swipes. Page 0 colours the recharge-detail
                // label and shows its underline, and page 1 does the same for the out-detail tab.
                switch (position) {
                    case 0:
                        changeText(rechargeDetailTv,rechargeLine,outDetailTv,outLine);
                        break;
                    case 1:
                        changeText(outDetailTv,outLine,rechargeDetailTv,rechargeLine);
                        break;

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initEvents() {
        // The indicator is shown here and shown again in advinfo; the listener hides it, so it can
        // disappear as soon as the first of the two requests ends.
        showloading(true);
        getUserInfo();
        advinfo();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Marks the first label and line as selected (highlight colour, line visible) and the second
     * pair as not (normal colour, line INVISIBLE, which still keeps its layout space).
     */
    private void changeText(TextView onetv, TextView oneLine, TextView twoTv, TextView twoLine) {
        onetv.setTextColor(getResources().getColor(R.color.new_color_pp));
        oneLine.setVisibility(View.VISIBLE);
        twoTv.setTextColor(getResources().getColor(R.color.text_color_normal_333));
        twoLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Serves pages straight from mFragmentList, so the page count and order come from that list.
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
    @OnClick({R.id.base_back_img, R.id.hash_img, R.id.income_rv, R.id.out_rv, R.id.out_tv, R.id.recharge_tv, R.id.translate_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.hash_img:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", wallte);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // The toast is shown whether or not an address has been loaded yet.
                toast("复制成功");
                break;
            case R.id.income_rv:
                // The tab rows call changeText and also move the pager, which fires onPageSelected
                // and applies the same change again with the same result.
                changeText(rechargeDetailTv, rechargeLine, outDetailTv, outLine);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.out_rv:
                changeText(outDetailTv, outLine, rechargeDetailTv, rechargeLine);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.out_tv:
                // This reads get_userinfo and redPackage, so the tap does nothing until the getinfo
                // response (what 5) and the advinfo response (what 57) have both arrived with data.
                if (get_userinfo != null && get_userinfo.getData() != null && redPackage != null && redPackage.getData() != null
                        && !TextUtils.isEmpty(get_userinfo.getData().getMember().getWallet())){
                    IntentUtils.goTzOutActivity(this,get_userinfo.getData().getMember().getWallet(), redPackage.getData().getCur_adv());
                }
                break;
            case R.id.recharge_tv:
                // Unlike out_tv, this opens the receive-code screen without waiting for any reply,
                // passing wallte as it stands.
                IntentUtils.goCollectMoneyCodeActivity(this,wallte);
                break;
            case R.id.translate_tv:
                // Needs only the advinfo reply, since this screen takes only the cur_adv value.
                if (redPackage != null && redPackage.getData() != null) {
                    IntentUtils.goTzTranslateActivity(this, redPackage.getData().getCur_adv());
                }
                break;
        }
    }
    private void getUserInfo() {
        // With no connection it only shows a toast and returns, so nothing reaches the listener
        // for this request.
        if(!ConsUtils.isNetworkConnected(context)){
            toast(getString(R.string.str_no_network));
            return;
        }
        Request<String> request = NoHttp.createStringRequest("https://api.service.example/index.php/zapi/member/getinfo",
                RequestMethod.POST);
        // Four form fields: the client marker, the stored user id, the value stored under
        // USER_MOBILE sent as memtoken, and an MD5 sign over client + user id + that value +
        // PostData.key, concatenated in that order.
        request.add(PostData.client, PostData.android);
        request.add(PostData.member_id,SharePreferencesUtil.getStr(this, "USER_ID"));
        request.add(PostData.memtoken,SharePreferencesUtil.getStr(this, "USER_MOBILE"));
        request.add(PostData.sign, MD5.GetMD5Code(  PostData.android + SharePreferencesUtil.getStr(this, "USER_ID")
                + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
        // Both timeouts are 10000 ms, ten seconds each.
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        // The what code NETWORk_ADDRESS_GET_USER_INFO is what the shared listener checks to route
        // this reply.
        requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO, request, onResponseListener);
    }
    private void advinfo() {
        if(!ConsUtils.isNetworkConnected(context)){
            toast(getString(R.string.str_no_network));
            return;
        }
        showloading(true);
        Request<String> request = NoHttp.createStringRequest("https://api.service.example/index.php/zapi/member/advinfo",
                RequestMethod.POST);
        // Same four signed fields as getUserInfo; only the endpoint and the what code differ.
        request.add(PostData.client, PostData.android);
        request.add(PostData.member_id,SharePreferencesUtil.getStr(this, "USER_ID"));
        request.add(PostData.memtoken,SharePreferencesUtil.getStr(this, "USER_MOBILE"));
        request.add(PostData.sign, MD5.GetMD5Code(  PostData.android + SharePreferencesUtil.getStr(this, "USER_ID")
                + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADVINFO, request, onResponseListener);
    }

    /**
     * One listener serves both requests. Each branch checks the what code and then the HTTP
     * status, and any status other than 200 is dropped without a message.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ADVINFO){
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
                if (responseCode == 200){
                    // Assigned before the result check, so even a failed reply replaces an earlier
                    // redPackage, and the out_tv and translate_tv handlers then see the new
                    // object.
                    redPackage = json.fromJson(response.get().toString(), RedPackage.class);
                    // Only on "success" is the balance shown; otherwise the server message goes
                    // through MyjChineseConvertor before the toast.
                    if ("success".equals(redPackage.getResult())){
                        hmttValueTv.setText(redPackage.getData().getCur_adv());
                    }else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(MyHMTTActivity.this,redPackage.getMsg()));
                    }

                }
            }else if (what == NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO) {
                int responseCode = response.getHeaders().getResponseCode();//服务器响应码
                if (responseCode == 200){
                    get_userinfo = json.fromJson(response.get().toString(), GetUserinfo.class);
                    // Hidden as soon as the user info parses, before the result is checked.
                    hideloadings();
                    if ("success".equals(get_userinfo.getResult())){
                     // Set only on success, so a failed reply keeps whatever address was loaded
                     // before.
                     wallte = get_userinfo.getData().getMember().getWallet();
                    hashValueEv.setText( wallte);
                    } else {
                        toast(MyjChineseConvertor.GetjChineseConvertor(MyHMTTActivity.this,get_userinfo.getMsg()));
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // 请求出错。
            hideloadings();

        }

        // Called by the queue once each request ends, so with two requests it runs twice.
        @Override
        public void onFinish(int what) {
            hideloadings();
        }
    };
}
