/*
 * Shows the member's payment QR code screen. After a network check it posts a signed member-info
 * request, then fills in the member's name, the shop they represent and the avatar, and draws a QR
 * code from the shop id. onCreate binds views first, then sets up the title bar, the close button
 * and the request, in that order, because each later step uses the bound views. Request progress
 * shows in the shared mWaitDialog, which onStart shows and which is dismissed when the request
 * finishes or fails. The response listener recognises this request by its what code,
 * NETWORk_ADDRESS_GET_USER_INFO.
 */
package com.elvavex.android.activity.shopcar;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.GetUserinfo;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EncodingHandler;
import com.elvavex.android.utils.MD5;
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

import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;

/**
 * 收款码
 */
public class ErWeimaActivity extends BaseActivity {
    /**
     * Last parsed member-info reply; replaced on each HTTP 200 response.
     */
    GetUserinfo get_userinfo;
    /**
     * Most recent QR bitmap; a later encoding failure leaves it unchanged, so it stays null until
     * one succeeds.
     */
    Bitmap qrCode=null;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;

    @BindView(R.id.image_user_id)
    ImageView image_user_id;
    //会员名称
    @BindView(R.id.te_user_name)
    TextView te_user_name;
    //商家代言
    @BindView(R.id.te_user_name_dd)
    TextView te_user_name_dd;
    //收款码图片
    @BindView(R.id.user_wdew)
    ImageView user_wdew;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_weima);
        // Must follow setContentView, since binding looks up the @BindView views in the content
        // just set; initViews and initEvents rely on those fields being filled.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initdata();
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        //左侧返回图标
        Drawable drawableImage = getResources().getDrawable(R.mipmap.image_break);
        drawableImage.setBounds(0, 0, drawableImage.getMinimumWidth(), drawableImage.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawableImage,null,null,null);//要在setBounds方法后调用,否则不生效
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this,"我的收款码"));
    }

    @Override
    protected void initEvents() {
        // The activity itself handles the click, and onClick below maps the close button to
        // defaultFinish.
        imag_button_close.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }


    private void initdata() {
        // Without a connection only a toast is shown and no request is made, so the dialog is
        // never created and the texts keep their layout defaults.
        if(!ConsUtils.isNetworkConnected(context)){
            toast(getString(R.string.str_no_network));
        }else{
            mWaitDialog = new WaitDialog(this);
            String url="https://api.shop.example/index.php/zapi/member/getinfo";
            Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);//传递url地址
            request.add(PostData.client,PostData.android);
            request.add(PostData.member_id,SharePreferencesUtil.getStr(this,"USER_ID"));
            // memtoken is sent as the value stored under USER_MOBILE.
            request.add(PostData.memtoken,SharePreferencesUtil.getStr(this,"USER_MOBILE"));
            // The sign is the MD5 of android, the user id, the mobile value and the key joined in
            // that order, matching the values added above.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android+SharePreferencesUtil.getStr(this,"USER_ID")+SharePreferencesUtil.getStr(this,"USER_MOBILE")+PostData.key));
            request.setConnectTimeout(10 * 1000); // 设置连接超时.
            request.setReadTimeout(10 * 1000); // 设置读取超时时间。
            // The what code passed here is the one onSucceed compares when it handles the reply.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO, request, onResponseListener);
        }
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        /**
         * 开始请求, 这里显示一个dialog.
         */
        @Override
        public void onStart(int what) {
            // Skips showing while the activity is finishing, so no dialog opens over a closing
            // screen.
            if(mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing())
                mWaitDialog.show();
        }

        /**
         * 结束请求, 这里关闭dialog.
         */
        @Override
        public void onFinish(int what) {
            // Runs after success or failure, so the dialog closes either way.
            if(mWaitDialog != null && mWaitDialog.isShowing())
                mWaitDialog.dismiss();
        }

        /**
         * 成功回调的方法, 用户在这里拿到执行状态和数据, Update the UI.
         */
        @Override
        public void onSucceed(int what, Response<String> response) {
            if(what==NetWorkAddress.NETWORk_ADDRESS_GET_USER_INFO){
                int responseCode = response.getHeaders().getResponseCode();
                // Only HTTP 200 replies are read; any other code is dropped without a message.
                if (responseCode == 200) {
                    get_userinfo                           =json.fromJson(response.get().toString(),GetUserinfo.class);
                    // A non-success result shows the server's msg as a toast instead of filling
                    // the screen.
                    if("success".equals(get_userinfo.getResult())){
                        te_user_name.setText(MyjChineseConvertor.GetjChineseConvertor(ErWeimaActivity.this,"我是"+get_userinfo.getData().getMember().getName()));
                        te_user_name_dd.setText(MyjChineseConvertor.GetjChineseConvertor(ErWeimaActivity.this,"我为["+get_userinfo.getData().getMember().getShop().getShop_name()+"]代言"));
                        Glide.with(ErWeimaActivity.this).load(get_userinfo.getData().getMember().getAvatar_image_url()).into(image_user_id);
                        Glide.with(ErWeimaActivity.this).load(get_userinfo.getData().getMember().getAvatar_image_url()).placeholder(R.mipmap.ic_launcher_error).into(image_user_id);
                        Glide.with(ErWeimaActivity.this).load(get_userinfo.getData().getMember().getAvatar_image_url()).error(R.mipmap.ic_launcher_error).into(image_user_id);
                        // The QR content is the shop id from the member's shop, not a member
                        // field.
                        create2Code(get_userinfo.getData().getMember().getShop().getShop_id());
                    }else{
                        toast(get_userinfo.getMsg());
                    }
                }
            }
        }

        /**
         * 失败回调的方法, 用户在这里可以判断失败原因, 做相应的UI操作.
         */
        @Override
        public void onFailed(int what, Response<String> response) {
            // Each branch only dismisses the dialog if it is showing; the kind of failure is not
            // reported any further.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {// 网络不好
                if(mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }else if (exception instanceof TimeoutError) {// 请求超时
                if(mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }else if (exception instanceof UnKnownHostError) {// 找不到服务器
                if(mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }else if (exception instanceof URLError) {// URL是错的
                if(mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }else if (exception instanceof NotFoundCacheError) {// 没有缓存
                if(mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }else if (exception instanceof ProtocolException) {// 不支持请求方法
                if(mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }else if (exception instanceof ParseError) {// 解析错误
                if(mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }else {
                if(mWaitDialog != null && mWaitDialog.isShowing())
                    mWaitDialog.dismiss();
            }
        }
    };
    /**
     * Encodes the given string with 800 as the second argument and shows the bitmap in user_wdew;
     * on an encoding error it prints the stack trace and returns the previous bitmap, which may be
     * null.
     */
    private  Bitmap create2Code( String address) {
        try {
             qrCode = EncodingHandler.create2Code(address, 800);
            user_wdew.setImageBitmap(qrCode);
        }catch (WriterException e){
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return qrCode;
    }

}
