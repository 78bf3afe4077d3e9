/*
 * Displays a GOLD balance passed in by the launching Intent, tints the status bar on API 19 and
 * above, and sends clicks on the back arrow and two rows either to finish() or to other screens
 * through IntentUtils. onCreate does all the setup; initViews and initEvents are empty.
 */
package com.elvavex.android.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.utils.IntentUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class MyGoldActivity extends BaseActivity {


    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.base_right_txt)
    TextView baseRightTxt;
    @BindView(R.id.te_yu_number)
    TextView teYuNumber;
    @BindView(R.id.te_yu_e_name)
    TextView teYuEName;
    @BindView(R.id.gold_change_ray)
    RelativeLayout goldChangeRay;
    @BindView(R.id.gold_detail_ray)
    RelativeLayout goldDetailRay;

    @Override
    public void onClick(View arg0) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gold);
        ButterKnife.bind(this);
        baseTitleTxt.setText("我的GOLD");
        // FLAG_TRANSLUCENT_STATUS and this tinting approach need API 19, so on older versions the
        // status bar keeps its default look.
        if (Build.VERSION.SDK_INT >= 19) {
            // 透明状态栏
            setTranslucentStatus(true);
            // 创建状态栏的管理实例
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // 激活状态栏设置
            tintManager.setStatusBarTintEnabled(true);
            // The tint manager draws a coloured view behind the now translucent status bar, so the
            // bar shows title_red_color while the content draws underneath it.
            tintManager.setStatusBarTintResource(R.color.title_red_color);
        }

        // The launcher must supply a "gold" string extra; if the Intent carries no extras at all,
        // getExtras() returns null and this line throws.
        teYuNumber.setText(getIntent().getExtras().getString("gold"));

    }
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Only the translucent bit is set or cleared, and other window flags are left as they are.
        // The attributes take effect only once they are written back with setAttributes.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    @Override
    protected void initViews() {

    }




    @Override
    protected void initEvents() {


    }


    @OnClick({R.id.base_back_img, R.id.gold_change_ray, R.id.gold_detail_ray})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.gold_change_ray:
                IntentUtils.goGoldTranslateActivity(this);
                break;
            case R.id.gold_detail_ray:
                IntentUtils.goGoldDetailsActivty(this);
                break;
            default:
                break;
        }
    }
}
