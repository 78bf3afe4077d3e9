/*
 * Shows one of three states of a status screen, chosen only from string extras of the launching
 * intent. onCreate binds views, fills them through initViews, wires clicks through initEvents,
 * then sizes the banner image to the screen width. The intent is kept in a field because onClick
 * re-reads the apply status. When the add button is tapped and the status is not "wait", the three
 * address extras are forwarded to PayUsersAdmistorGetActivity.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.UIUtils;

public class PayUsersAdmistorActivity extends BaseActivity {

    @BindView(R.id.imag_button_close)
    Button imag_button_close;//返回
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;//title大标签
    @BindView(R.id.re_nodata)
    ImageView re_nodata;//点击申请
    @BindView(R.id.btn_add_news)
    Button btn_add_news;//添加
    @BindView(R.id.str_sajodjasopf_1_data)
    TextView str_sajodjasopf_1_data;//管辖代理
    @BindView(R.id.str_sajodjasopf_2_data)
    TextView str_sajodjasopf_2_data;//管辖范围
    @BindView(R.id.str_sajodjasopf_3_data)
    TextView str_sajodjasopf_3_data;//管辖工作
    @BindView(R.id.str_sajodjasopf_4_data)
    TextView str_sajodjasopf_4_data;//管辖股权
    @BindView(R.id.re_user_data)
    RelativeLayout re_user_data;//管辖代理的主要内容
    /**
     * Kept so that onClick can re-check ca_apply_status after initViews has run.
     */
    Intent intent;
    /**
     * These address extras are copied from the intent and passed on unchanged. Any of them is null
     * if the caller omitted it.
     */
    String addr_area;
    String addr_city;
    String addr_prov;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_users_admistor);
        // Binding must come before initViews, which dereferences every bound field.
        ButterKnife.bind(this);

        initViews();
        initEvents();

        /**
         * 图片宽度铺满屏幕，高度自适应
         */
        int mScreenWidth = UIUtils.getScreenWidth(this);
        // Width is forced to the screen width and height is left to wrap. The max height of five
        // screen widths caps very tall images, e.g. 5400 px on a 1080 px wide screen.
        ViewGroup.LayoutParams re_nodatas = re_nodata.getLayoutParams();
        re_nodatas.width = mScreenWidth;
        re_nodatas.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        re_nodata.setLayoutParams(re_nodatas);
        re_nodata.setMaxWidth(mScreenWidth);
        re_nodata.setMaxHeight(mScreenWidth * 5);
        // Any non-empty stored language value switches to the alternate banner. An empty or
        // missing entry keeps the layout's default image.
        if (!TextUtils.isEmpty(SharePreferencesUtil.getStr(context, "USER_LANGUNAG"))) {
            re_nodata.setImageResource(R.mipmap.yunyingshang_fan);
        }
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        // Bounds must be set explicitly because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws nothing for a drawable whose bounds are empty.
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, "运营商"));

        intent = getIntent();

        addr_area = intent.getStringExtra("addr_area");
        addr_city = intent.getStringExtra("addr_city");
        addr_prov = intent.getStringExtra("addr_prov");

        /**
         * 判断是不是有数据，显示数据
         */
        if ("wait".equals(intent.getStringExtra("ca_apply_status"))) {
            // Pending state: the banner shows and the add button is greyed with a review message.
            // The button still receives clicks, but onClick ignores them while the status is
            // "wait".
            re_nodata.setVisibility(View.VISIBLE);
            btn_add_news.setText(MyjChineseConvertor.GetjChineseConvertor(this, "正在审核中...."));
            btn_add_news.setBackgroundColor(Color.rgb(128, 128, 128));
            btn_add_news.setVisibility(View.VISIBLE);
            re_user_data.setVisibility(View.GONE);
        } else {
            // The constant-first equals means only the exact string "false" shows the banner and
            // add button. A missing is_areacomer extra falls through to the data branch.
            if ("false".equals(intent.getStringExtra("is_areacomer"))) {
                re_nodata.setVisibility(View.VISIBLE);
                btn_add_news.setVisibility(View.VISIBLE);
            } else {
                // Any grade other than "city", including a missing one, gets the second label.
                if ("city".equals(intent.getStringExtra("comer_area_grade"))) {
                    str_sajodjasopf_1_data.setText(getString(R.string.str_sajodjasopf_1) + MyjChineseConvertor.GetjChineseConvertor(this, "市级代理"));
                } else {
                    str_sajodjasopf_1_data.setText(getString(R.string.str_sajodjasopf_1) + MyjChineseConvertor.GetjChineseConvertor(this, "区级代理"));
                }
                // Extras are concatenated directly onto the resource labels, so a missing extra
                // appears as the text null. The stock value gets a percent sign appended, e.g. 20
                // becomes 20%.
                str_sajodjasopf_2_data.setText(getString(R.string.str_sajodjasopf_2) + intent.getStringExtra("comer_area"));
                str_sajodjasopf_3_data.setText(getString(R.string.str_sajodjasopf_3) + intent.getStringExtra("comer_area_job"));
                str_sajodjasopf_4_data.setText(getString(R.string.str_sajodjasopf_4) + intent.getStringExtra("comer_area_stockright") + "%");
                re_user_data.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initEvents() {
        // Registering this works because BaseActivity is a click listener. Both views therefore
        // land in onClick below.
        imag_button_close.setOnClickListener(this);
        btn_add_news.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.btn_add_news:
                // This reads the launch intent field. The local intent declared below shadows it
                // only inside this block.
                if (!"wait".equals(this.intent.getStringExtra("ca_apply_status"))) {
                    Intent intent = new Intent(this, PayUsersAdmistorGetActivity.class);
                    intent.putExtra("addr_area", addr_area);
                    intent.putExtra("addr_city", addr_city);
                    intent.putExtra("addr_prov", addr_prov);
                    startActivity(intent);
                }
                break;

        }

    }
}
