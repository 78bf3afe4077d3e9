/*
 * Shows one message in detail, taking the title, body and time from intent extras and passing the
 * title through MyjChineseConvertor before display. The close button is the only interactive view,
 * and it ends the screen.
 */
package com.elvavex.android.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.utils.MyjChineseConvertor;

public class MessageHomeDetialsActivity extends BaseActivity {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.text_home_details)
    TextView text_home_details;
    Intent intent;
    @BindView(R.id.text_home_details_time)
    TextView text_home_details_time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_home_detials);
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        intent=getIntent();
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this,intent.getStringExtra("title")));
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
       imag_button_close.setVisibility(View.VISIBLE);
       // getStringExtra returns null for an absent key, and setText(null) leaves the body or time
       // empty.
       text_home_details.setText(intent.getStringExtra("content"));
        text_home_details_time .setText(intent.getStringExtra("time"));
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imag_button_close:
                // Cancels queued requests tagged with this activity before finishing; the null
                // check covers a queue that was never created.
                if (requestQueue != null) {
                    requestQueue.cancelBySign(this);
                }
                defaultFinish();
            break;
        }
    }
}
