// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk): there is no recognition service here, and
// no identity data is made up. recognizeIDCard asks the person at the screen to type what the
// card shows, in a plain dialog with one field per item of the photographed side (front: name,
// sex, ethnic group, birth date, address, ID number; back: issuing authority, issue and expiry
// dates), and reports the typed text as the result, the fields of the other side left null as the
// real SDK leaves them. Nothing typed, a cancelled dialog, a missing photo or a context that can
// show no dialog report onError. Results come on the main thread.
package com.baidu.ocr.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.File;

public class OCR {
    private static final String[] FRONT_FIELDS = {"姓名", "性别", "民族", "出生", "住址", "公民身份号码"};
    private static final String[] BACK_FIELDS = {"签发机关", "签发日期", "失效日期"};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OCR(Context context) {
        this.context = context;
    }

    public static OCR getInstance(Context context) {
        return new OCR(context);
    }

    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        File image = params.getImageFile();
        if (image == null || !image.isFile()) {
            error(listener, "身份证图片不存在");
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            error(listener, "身份证识别服务不可用");
            return;
        }
        final boolean back = IDCardParams.ID_CARD_SIDE_BACK.equals(params.getIdCardSide());
        final String[] labels = back ? BACK_FIELDS : FRONT_FIELDS;
        final EditText[] inputs = new EditText[labels.length];
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setPadding(pad, pad / 2, pad, 0);
        for (int i = 0; i < labels.length; i++) {
            inputs[i] = new EditText(context);
            inputs[i].setHint(labels[i]);
            inputs[i].setSingleLine(true);
            form.addView(inputs[i]);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(form);
        new AlertDialog.Builder(context)
                .setTitle(back ? "身份证背面信息" : "身份证正面信息")
                .setMessage("此环境中没有身份证识别服务，请按证件内容填写")
                .setView(scroll)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] values = new String[inputs.length];
                        boolean any = false;
                        for (int i = 0; i < inputs.length; i++) {
                            values[i] = inputs[i].getText().toString().trim();
                            any |= values[i].length() > 0;
                        }
                        if (!any) {
                            error(listener, "未识别到身份证信息");
                            return;
                        }
                        final IDCardResult result = new IDCardResult();
                        if (back) {
                            result.setIssueAuthority(new Word(values[0]));
                            result.setSignDate(new Word(values[1]));
                            result.setExpiryDate(new Word(values[2]));
                        } else {
                            result.setName(new Word(values[0]));
                            result.setGender(new Word(values[1]));
                            result.setEthnic(new Word(values[2]));
                            result.setBirthday(new Word(values[3]));
                            result.setAddress(new Word(values[4]));
                            result.setIdNumber(new Word(values[5]));
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResult(result);
                            }
                        });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        error(listener, "已取消身份证识别");
                    }
                })
                .show();
    }

    private void error(final OnResultListener<IDCardResult> listener, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(message));
            }
        });
    }
}
