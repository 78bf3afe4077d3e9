/*
 * Lets the user enter a hash address once and save it through a signed request. If the launching
 * intent already carries an address, onCreate shows it read-only and hides the submit button.
 * Otherwise a submit click checks the text and opens a confirmation dialog, and only its right
 * button calls submit. On a success result, submit posts a refresh event, shows a toast and closes
 * the screen.
 */
package com.elvavex.android.activity.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.event.UserCenterEvent;
import com.elvavex.android.model.Common;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.widget.ChoiceDialog;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ZDTOutActivity extends BaseActivity {


    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.reason_ev)
    EditText reasonEv;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Holds the intent's address at first, then the field text on each submit click; submit reads
     * it after confirmation, so it must be set before the dialog opens.
     */
    private  String wallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zdt_out);
        ButterKnife.bind(this);
        baseTitleTxt.setText("绑定哈希地址");
        // The intent must carry extras here; a missing "wallet" key gives null, which
        // TextUtils.isEmpty treats as empty, so the form stays editable.
        wallet = getIntent().getExtras().getString("wallet");
        if (!TextUtils.isEmpty(wallet)) {
            submitBtn.setVisibility(View.GONE);
            reasonEv.setText(wallet);
            reasonEv.setEnabled(false);
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.base_back_img, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.submit_btn:
                wallet = reasonEv.getText().toString();
                if (TextUtils.isEmpty(wallet)) {
                    toast("请填写哈希地址");
                    return;
                }
                // Only a minimum length is checked: 39 characters are rejected and 40 or more
                // pass, with no upper limit or character check.
                if (wallet.length() < 40) {
                    toast("请填写正确长度的哈希地址");
                    return;
                }

                ChoiceDialog dialog = new ChoiceDialog(this, new ChoiceDialog.OnChoiceListener() {
                    @Override
                    public void onLeft() {

                    }

                    // Only this right-hand choice sends the request; the left-hand callback above
                    // does nothing.
                    @Override
                    public void onRight() {
                        submit();
                    }
                });
                dialog.setTitle("请确认");
                dialog.setLeft("取消");
                dialog.setRight("确认");
                dialog.setMessage("一旦保存，无法修改");
                dialog.show();

                break;
        }
    }

    private void submit() {
        String client = PostData.android;
        String memberId = SharePreferencesUtil.getStr(ZDTOutActivity.this, "USER_ID");
        String membertoken = SharePreferencesUtil.getStr(ZDTOutActivity.this, "USER_MOBILE");
        // The sign joins the client tag, stored user id, stored mobile, wallet and PostData.key in
        // that order and passes the result to MD5.GetMD5Code, so changing the order or any part
        // changes the sign.
        String sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(ZDTOutActivity.this, "USER_ID") + SharePreferencesUtil.getStr(ZDTOutActivity.this, "USER_MOBILE") + wallet + PostData.key);
        // The call runs on the io scheduler and its result arrives on the main thread, so toast
        // and finish run on the UI thread.
        RetrofitManager.builder().savewallet(client, memberId, membertoken, wallet, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common entity) {
                        EZLogger.i("checkMobild:", entity.toString());
                        // Any result other than exactly "success" shows the server's message and
                        // leaves the screen open for another try.
                        if (entity.getResult().equals("success")) {
                            EventBus.getDefault().post(new UserCenterEvent("refresh"));
                            toast("导出成功");
                            finish();
                        } else {
                            toast(entity.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error from the call ends here with the screen still open and the
                        // entered address kept in the field.
                        toast("保存失败，请稍后重试");
                    }
                });
    }

}
