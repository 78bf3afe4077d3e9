/*
 * Shows a wallet string passed in the launching intent both as text and as a QR code image, and
 * copies it to the clipboard when the text is tapped. initViews reads the "wallet" extra and draws
 * the code once; nothing reloads it later.
 */
package com.elvavex.android.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.utils.EncodingHandler;

import java.io.UnsupportedEncodingException;

//扫码充币
public class CollectMoneyCodeActivity extends BaseActivity {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.code_tv)
    TextView codeTv;
    /**
     * Kept so the clipboard copy in onViewClicked uses the same value that was encoded.
     */
    String wallet;
    Bitmap qrCode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_money);
        ButterKnife.bind(this);
        baseTitleTxt.setText("充币");
        initViews();
    }

    @Override
    protected void initViews() {
        // getExtras() is not null-checked, so the intent must carry extras containing "wallet".
        wallet = getIntent().getExtras().getString("wallet");
        create2Code(wallet);
        codeTv.setText(wallet);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View view) {
    }

    @OnClick({R.id.base_back_img, R.id.code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.code_tv:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("Label", wallet);
                cm.setPrimaryClip(mClipData);
                toast("复制成功");
                break;
        }
    }

    /**
     * Encodes content through EncodingHandler at size 800 and shows the result in codeImg. If
     * either encoding exception is thrown, the stack trace is printed, the image stays unset and
     * qrCode keeps its previous value. initViews ignores the returned bitmap.
     */
    private Bitmap create2Code(String content) {
        // 生成二维码并显示
        try {
            qrCode = EncodingHandler.create2Code(content, 800);
            codeImg.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return qrCode;
    }
}
