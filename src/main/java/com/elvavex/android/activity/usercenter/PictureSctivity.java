/*
 * Shows one picture from a URL passed in the launching intent, with a title and a back button.
 * onCreate inflates the layout, binds the views and then runs initViews and initEvents in that
 * order. initViews loads the image only when the "idcardName" extra equals the literal
 * "idcardName"; otherwise the title and image stay as the layout defines them. A click on the back
 * button reaches onClick, which closes the screen through defaultFinish.
 */
package com.elvavex.android.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;

/**
 * 显示身份证头像保持长大图本界面，用户点开大图显示我的证件
 */

public class PictureSctivity extends BaseActivity {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;   //标题
    @BindView(R.id.imag_button_close)
    Button imag_button_close;   //返回

    @BindView(R.id.image_id_card)
    ImageView image_id_card;   //图片
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_sctivity);
        // Binding must come before initViews, because initViews uses the bound fields and they are
        // null until then.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
		Drawable drawable1=getResources().getDrawable(R.mipmap.image_break);
		// setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
		// icon would have zero size and not appear.
		drawable1.setBounds(0, 0, drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
		imag_button_close.setCompoundDrawables (drawable1, null, null, null);

        intent = getIntent();

        // Calling equals on the literal keeps a missing extra (null) from throwing; it simply
        // skips the title and image.
        if ("idcardName".equals(intent.getStringExtra("idcardName"))) {
            te_sendmessage_title.setText(getString(R.string.str_shop_store_idcard));
            // All three loads target the same view, and Glide cancels an earlier request when a
            // new one targets that view, so the last call, with its error image, decides what
            // shows.
            Glide.with(this).load(intent.getStringExtra("idcard")).into(image_id_card);
            Glide.with(this).load(intent.getStringExtra("idcard")).placeholder(R.mipmap.ic_launcher_error).into(image_id_card);
            Glide.with(this).load(intent.getStringExtra("idcard")).error(R.mipmap.ic_launcher_error).into(image_id_card);
        }
    }

    @Override
    protected void initEvents() {
        // Clicks are routed to this activity's onClick below.
        imag_button_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
        }
    }
}
