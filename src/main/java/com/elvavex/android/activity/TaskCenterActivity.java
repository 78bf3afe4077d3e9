/*
 * Shows a task-progress screen for the stored user. After binding views it tints the status bar,
 * then fetches task counts; the coin-balance request starts only once that response arrives. Both
 * requests send platform, USER_ID and USER_MOBILE with an MD5 sign of those values plus
 * PostData.key, run on an IO thread, and deliver results on the main thread. Each of the three
 * counts either reveals its completed layout or shows progress text such as 12/50. The last
 * successful response is kept in mTaskCenterEntity so the identity row's click can tell whether
 * that task is already done.
 */
package com.elvavex.android.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.TaskCenterEntity;
import com.elvavex.android.activity.home.HomeTypeSearchActivity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.activity.shopcar.PicRegActivity;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Mbtxapply;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TaskCenterActivity extends BaseActivity {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.has_invite_lay)
    LinearLayout hasInviteLay;
    @BindView(R.id.invite_lay)
    LinearLayout inviteLay;
    @BindView(R.id.has_buy_lay)
    LinearLayout hasBuyLay;
    @BindView(R.id.buy_lay)
    LinearLayout buyLay;
    @BindView(R.id.has_identity_lay)
    LinearLayout hasIdentityLay;
    @BindView(R.id.identity_tv)
    TextView identityTv;
    @BindView(R.id.identity_lay)
    LinearLayout identityLay;
    @BindView(R.id.invite_count_tv)
    TextView inviteCountTv;
    @BindView(R.id.buy_product_tv)
    TextView buyProductTv;
    /**
     * Set only when a task-center response reports success. It stays null before the first
     * response and after a failed or errored one, and onViewClicked checks for that before reading
     * it.
     */
    TaskCenterEntity mTaskCenterEntity;
    @BindView(R.id.sl_value_tv)
    TextView slValueTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        // Binding has to come before initViews, which writes baseTitleTxt, and before initEvents,
        // whose callbacks write to the other bound views.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("任务中心");
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so on older devices the status bar
        // keeps its default look and no tint manager is created.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            //透明状态栏
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            //设置系统栏设置颜色
            tintManager.setStatusBarTintResource(R.drawable.bg_packet_shape);

        }
    }

    /**
     * 透明状态栏
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        // Reads the window's current attributes and changes only the translucent-status bit. OR
        // sets the bit and AND-NOT clears it, so every other flag keeps its value.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Edits to LayoutParams take effect only when they are passed back through setAttributes.
        win.setAttributes(winParams);
    }

    @Override
    protected void initEvents() {
        // The indicator is hidden by whichever callback runs. On success it is hidden twice: once
        // here and once in getSlValue's callback.
        showloading(true);
        // The sign is MD5(PostData.android + USER_ID + USER_MOBILE + PostData.key), built from the
        // same values, in the same order, as the plain parameters sent with it.
        RetrofitManager.builder()
                .getTaskCenter(PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"),
                        SharePreferencesUtil.getStr(this, "USER_MOBILE"),
                        MD5.GetMD5Code(PostData.android
                                + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TaskCenterEntity>() {
                    @Override
                    public void call(TaskCenterEntity entity) {
                        EZLogger.i("entity:", entity.toString());
                        // The balance request starts inside this callback, so it always runs after
                        // the task response, whatever that response's result field says.
                        getSlValue();
                        if (entity.getResult().equals("success")) {
                            mTaskCenterEntity = entity;
                            // Counts arrive as decimal strings. At 50 or more invites the
                            // completed layout appears and the counter becomes INVISIBLE, so it
                            // still takes its space. Below 50 the counter reads, for example,
                            // 12/50.
                            if (Integer.parseInt(entity.getData().getInvite_user_num()) >=50){
                                hasInviteLay.setVisibility(View.VISIBLE);
                                inviteCountTv.setVisibility(View.INVISIBLE);
                            }else{
                                inviteCountTv.setText(entity.getData().getInvite_user_num() + "/" + 50);
                            }

                            // Same pattern with a target of 1: a count of 0 shows 0/1, and any
                            // count of 1 or more shows the completed layout.
                            if (Integer.parseInt(entity.getData().getFirst_buy_num()) >=1){
                                hasBuyLay.setVisibility(View.VISIBLE);
                                buyProductTv.setVisibility(View.INVISIBLE);
                            }else{
                                buyProductTv.setText(entity.getData().getFirst_buy_num() + "/" + 1);
                            }

                            if (Integer.parseInt(entity.getData().getAuth_idcard_num()) >= 1){
                                hasIdentityLay.setVisibility(View.VISIBLE);
                                identityTv.setVisibility(View.INVISIBLE);
                            }else {
                                identityTv.setText(entity.getData().getAuth_idcard_num() + "/" + 1);
                            }
                        } else {
                            // On a non-success result the server's message is shown and
                            // mTaskCenterEntity keeps whatever it held before.
                            toast(entity.getMsg());
                        }
                        hideloadings();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a request error only the indicator is hidden. No message is shown,
                        // the counters keep their layout defaults, and the balance request is
                        // never started.
                        hideloadings();
                    }
                });
    }

    /**
     * Fetches the balance with the same signed parameters as initEvents and, on success, writes
     * getCur_mbcoin() into slValueTv.
     */
    private void getSlValue() {
        RetrofitManager.builder()
                .getSl(PostData.android, SharePreferencesUtil.getStr(this, "USER_ID"),
                        SharePreferencesUtil.getStr(this, "USER_MOBILE"),
                        MD5.GetMD5Code(PostData.android
                                + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Mbtxapply>() {
                    @Override
                    public void call(Mbtxapply entity) {
                        EZLogger.i("Mbtxapply:", entity.toString());
                        // Comparing with the literal first means a null result field counts as
                        // failure instead of throwing.
                        if ("success".equals(entity.getResult())) {
                            slValueTv.setText(entity.getData().getCur_mbcoin());
                        } else {
                            toast(entity.getMsg());
                        }
                        hideloadings();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideloadings();
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.base_back_img, R.id.invite_lay, R.id.buy_lay, R.id.identity_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.invite_lay:
                Intent intent = new Intent(TaskCenterActivity.this,PicRegActivity.class);
                startActivity(intent);
                break;
            case R.id.buy_lay:
                Intent intenthaoom = new Intent(TaskCenterActivity.this, HomeTypeSearchActivity.class);
                // The search screen receives the extra is_brand_goods with the value "name=".
                intenthaoom.putExtra("is_brand_goods", "name=");
                startActivity(intenthaoom);
                break;
            case R.id.identity_lay:
                // With no successful response yet, whether loading is still running or it failed,
                // a tap always opens the identity screen. Only a stored count of 1 or more shows
                // the toast instead.
                if (mTaskCenterEntity != null && Integer.parseInt(mTaskCenterEntity.getData().getAuth_idcard_num()) >=1){
                    toast("已经实名认证");
                }else{
                    IntentUtils.goIdentityActivity(this);
                }
                break;
        }
    }


}
