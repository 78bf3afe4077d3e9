/*
 * Runs a real-name ID card verification screen: the user photographs the front and back of an ID
 * card with the OCR SDK's camera activity, and each returned photo is both sent to OCR and
 * uploaded to the server. Front-side OCR fills the name, number and address views and the matching
 * fields, while each upload response stores a server image id in fontImgId or backImgId, chosen by
 * the shared field type. Submitting needs the three texts and both image ids, sends them with an
 * MD5 signature through an Rx call, then posts a refresh event and closes. OCR result dialogs
 * offer a retake, which loops back through onActivityResult.
 */
package com.elvavex.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.IdentityEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.event.UserCenterEvent;
import com.elvavex.android.model.ModelData;
import com.elvavex.android.utils.BitmapUtil;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.FileUtil;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.StringUtil;
import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IdentityActivity extends BaseActivity {

    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.id_card_tv)
    TextView idCardTv;
    @BindView(R.id.id_card_address_tv)
    TextView idCardAddressTv;
    @BindView(R.id.zm_img)
    ImageView zmImg;
    @BindView(R.id.fm_img)
    ImageView fmImg;
    @BindView(R.id.submit_btn)
    Button submitBtn;

    // 识别身份证正面
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    // 识别身份证背面
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     * One builder is shared by all three alert methods, and each call only overwrites the parts it
     * sets, so a positive button set by an earlier success dialog is still present when alertText
     * shows its dialog.
     */
    private AlertDialog.Builder alertDialog;


    /**
     * Both camera launches use this one code; the side is told apart afterwards by the content
     * type extra that the camera activity returns.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private File picFile;

    /**
     * fontImgId and backImgId come from upload responses and are required by submit; idName, idNum
     * and idAddress come from front-side OCR; cameratype holds the last content type returned by
     * the camera and is read only when OCR recognises neither side.
     */
    private String fontImgId, backImgId, idName, idNum, idAddress , cameratype;
    /**
     * Set by saveinfoImag to 1 for the front or 2 for the back and read when a response arrives,
     * so a response is routed by the value at arrival time, which reflects the most recent
     * saveinfoImag call.
     */
    private int type;

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only the image upload request id is handled here; responses for any other id are
            // ignored.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF) {
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
                // The loading indicator is hidden before the status check, so it closes for every
                // response code, not just 200.
                hideloadings();
                if (responseCode == 200) {
                    Log.e("response:", "" + response.toString());
                    // The body is parsed into ModelData and an image id is taken only when the
                    // result field equals "success"; any other result leaves the stored ids
                    // unchanged.
                    ModelData data = json.fromJson(response.get().toString(), ModelData.class);
                    if ("success".equals(data.getResult())) {
                        switch (type) {
                            // The shown calls pass only 1 or 2, so 0 is just the field's default
                            // and does nothing.
                            case 0:
                                break;
                            case 1:
                                fontImgId = data.getData().getImage_id();
                                Log.e("responsefontImgId:", fontImgId);
                                break;
                            case 2:
                                backImgId = data.getData().getImage_id();
                                Log.e("responsebackImgId:", backImgId);
                                break;
                        }
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Hiding the loading indicator keeps the screen usable after a failed upload; no
            // message is shown to the user.
            response.getException();
            hideloadings();
        }

        @Override
        public void onFinish(int what) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_identity);
        // Views must be bound before initViews, which writes to baseTitleTxt.
        ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("实名认证");
        // The builder needs an Activity context, so it is created here rather than at field
        // declaration.
        alertDialog = new AlertDialog.Builder(this);

    }

    @Override
    protected void initEvents() {

    }

    /**
     * Left empty; clicks reach onViewClicked through the OnClick annotation instead.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.base_back_img,
            R.id.zm_img,
            R.id.fm_img,
            R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.zm_img:
                File dir = StringUtil.getAlbumStorageDir("DDHD");
                DateFormat dfd = new DateFormat();
                // The hh pattern is a 12-hour clock, so 14:05:09 is formatted as 020509 in the
                // name.
                String picFileName = dfd.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                picFile = new File(dir, picFileName);

                Intent intent = new Intent(IdentityActivity.this, CameraActivity.class);
                // The camera writes to the fixed front file from FileUtil, and onActivityResult
                // recomputes the same path from the returned content type, so both places must
                // name the same file.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFileFont(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.fm_img:
                Intent intentf = new Intent(IdentityActivity.this, CameraActivity.class);
                intentf.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFileBack(getApplication()).getAbsolutePath());
                intentf.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intentf, REQUEST_CODE_CAMERA);
                break;
            case R.id.submit_btn:
                submit();
                break;
        }
    }

    private void submit() {
        // The empty then-branch means any missing name, ID number, address or front image id shows
        // the front-side prompt. For example, a front photo whose upload has not yet returned
        // leaves fontImgId null, so the prompt appears even though the text fields are filled.
        if (!TextUtils.isEmpty(nameTv.getText().toString())
                && !TextUtils.isEmpty(idCardTv.getText().toString())
                && !TextUtils.isEmpty(idCardAddressTv.getText().toString())
                && !TextUtils.isEmpty(fontImgId)) {

        } else {
            toast("请上传身份证正面");
            return;
        }

        // The back image id is checked only after every front requirement passes.
        if (TextUtils.isEmpty(backImgId)){
            toast("请上传身份证反面");
            return;
        }

        showloading(true);
        RetrofitManager.builder().identity(idAddress,
                backImgId, PostData.android,fontImgId,idNum,
                SharePreferencesUtil.getStr(this, "USER_ID") ,
                SharePreferencesUtil.getStr(this, "USER_MOBILE"),
                nameTv.getText().toString(),
                MD5.GetMD5Code(idAddress+backImgId + PostData.android
                        + fontImgId+idNum
                        + SharePreferencesUtil.getStr(this, "USER_ID")
                        + SharePreferencesUtil.getStr(this, "USER_MOBILE")+idName + PostData.key)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IdentityEntity>() {
                    @Override
                    public void call(IdentityEntity logBean) {
                        EZLogger.i("checkMobild:", logBean.toString());
                        hideloadings();
                        if ("success".equals(logBean.getResult())){
                            toast(logBean.getData().getMsg());
                            // The refresh event is posted before finish so that subscribers can
                            // reload user data once this screen closes.
                            EventBus.getDefault().post(new UserCenterEvent("refresh"));
                            finish();
                        }else {
                            toast(logBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Sends the photo to OCR and sorts the result by field: an address marks a front read, an
     * issue authority marks a back read, and neither shows a retake dialog for the side given by
     * cameratype.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向侦测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        // The alert methods wrap their dialogs in runOnUiThread, so they can be called from this
        // callback.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    Log.i("idcardresponse:", "" + result.toString());
                    Log.i("idcardresponse:", "" + result.getAddress());
                    Log.i("idcardresponse:", "" + result.getName());
                    Log.i("idcardresponse:", "" + result.getIdNumber());
                    if (result.getAddress() != null) {
                        // Concatenating with "" turns a null value into the text "null", which
                        // TextUtils.isEmpty in submit does not treat as empty.
                        idName = "" + result.getName();
                        idNum = "" + result.getIdNumber();
                        idAddress = "" + result.getAddress();

                        nameTv.setText(idName);
                        idCardTv.setText(idNum);
                        idCardAddressTv.setText(idAddress);
                        alertTextSuccess("识别结果" , result);
                    } else if (result.getIssueAuthority() != null) {
                        alertBackSuccess("识别结果" , result);
                    } else {
                        // cameratype is set in onActivityResult before recIDCard runs, so it names
                        // the side just captured.
                        if ("IDCardFront".equals(cameratype)){
                            alertText("识别结果" , "font");
                        }else {
                            alertText("识别结果" , "back");
                        }
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // The error text arrives as the message argument, which matches neither "font" nor
                // "back", so the dialog's button closes it without relaunching the camera.
                alertText("",error.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // A picked image arrives as a content URI and must be turned into a file path, because
            // IDCardParams takes a File.
            String filePath = getRealPathFromURI(uri);
            recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
        }

        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String filePath = getRealPathFromURI(uri);
            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
        }

        // 拍照返回，识别并上传身份证图片
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // A null data intent carries no content type, so the side cannot be known and nothing
            // is done.
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The path is chosen before the empty check: any type other than the back constant
                // maps to the front file.
                String filePath = (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType) ? FileUtil.getSaveFileBack(getApplication()) : FileUtil.getSaveFileFont(getApplication())).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    cameratype = contentType;
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        // OCR and upload start together and run independently; the upload fills
                        // fontImgId and OCR fills the text fields, and submit needs both.
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                        saveinfoImag(filePath, 1);

                        // Glide loads the captured file as the preview on the tapped front image
                        // view.
                        Glide.with(IdentityActivity.this).load(filePath).into(zmImg);

                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                        saveinfoImag(filePath, 2);

                        Glide.with(IdentityActivity.this).load(filePath).into(fmImg);
                    }
                }
            }

        }
    }
    /**
     * The title argument is shown as given, but the message argument only picks which camera to
     * relaunch ("font" for the front, "back" for the back), while the displayed text is fixed.
     */
    private void alertText(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage("未识别到个人信息")
                        .setNegativeButton("重新识别", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (message.equals("font")){
                                    Intent intent = new Intent(IdentityActivity.this, CameraActivity.class);
                                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFileFont(getApplication()).getAbsolutePath());
                                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                                }else if (message.equals("back")){
                                    Intent intentf = new Intent(IdentityActivity.this, CameraActivity.class);
                                    intentf.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFileBack(getApplication()).getAbsolutePath());
                                    intentf.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                                    startActivityForResult(intentf, REQUEST_CODE_CAMERA);
                                }
                            }
                        })
                        .show();
            }
        });
    }
    /**
     * Shows the front OCR fields for confirmation; the retake button always relaunches the
     * front-side camera.
     */
    private void alertTextSuccess(final String title, final IDCardResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage("姓名:" + result.getName() + "\n" +
                                "出生:" + result.getBirthday() + "\n" +
                                "身份证号:" + result.getIdNumber() + "\n" +
                                "性别:" + result.getGender() + "\n" +
                                "住址:" + result.getAddress() + "\n" +
                                "名族:" + result.getEthnic())
                        .setPositiveButton("识别成功", null)
                        .setNegativeButton("重新识别", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(IdentityActivity.this, CameraActivity.class);
                                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFileFont(getApplication()).getAbsolutePath());
                                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                            }
                        })
                        .show();
            }
        });
    }
    /**
     * Shows the back-side validity dates and issuing authority; the retake button relaunches the
     * back-side camera.
     */
    private void alertBackSuccess(final String title, final IDCardResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(
                                "失效日期:" + result.getExpiryDate() + "\n" +
                                "签发日期:" + result.getSignDate() + "\n" +
                                "签发机关:" + result.getIssueAuthority())
                        .setPositiveButton("识别正确", null)
                        .setNegativeButton("重新识别", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(IdentityActivity.this, CameraActivity.class);
                                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFileBack(getApplication()).getAbsolutePath());
                                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * A null cursor, such as for a plain file URI, falls back to the URI's own path; otherwise the
     * DATA column of the first row gives the file path.
     */
    private String getRealPathFromURI(Uri contentURI) {
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            return contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String result = cursor.getString(idx);
            cursor.close();
            return result;
        }
    }

    @Override
    protected void onDestroy() {
        // 释放内存资源
        CameraNativeHelper.release();

        // The camera native resources are released first, then the base class finishes teardown.
        super.onDestroy();
    }

    /**
     * Uploads one ID card photo; the side is recorded in type before the network check, so it is
     * updated even when nothing is sent.
     */
    private void saveinfoImag(String filePath, int imgType) {
        type = imgType;
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            if (!ConsUtils.isNetworkConnected(context)) {
                toast(getString(R.string.str_no_network));
            } else {
                Request<String> request = NoHttp.createStringRequest("https://api.shop-host.example/index.php/zapi/member/uploadimg", RequestMethod.POST);
                request.add(PostData.client, PostData.android);
                int i = 0;
                // The counter starts at 0 and is incremented once, so every upload names its image
                // part "1.jpg".
                request.add(PostData.image_file, new BitmapBinary(BitmapUtil.getimage(filePath), (++i) + ".jpg"));
                request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                // The token parameter is filled from the value stored under USER_MOBILE.
                request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
                // The sign covers only client, user id, mobile and key, joined in that order; the
                // image itself is not part of it.
                request.add(PostData.sign, MD5.GetMD5Code(
                        PostData.android
                                + SharePreferencesUtil.getStr(this, "USER_ID")
                                + SharePreferencesUtil.getStr(this, "USER_MOBILE")
                                + PostData.key
                ));

                request.setConnectTimeout(10 * 1000); //设置超时
                request.setReadTimeout(10 * 1000); //设置读取超时

                // The what id given here is the one onSucceed checks before handling the response.
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF, request, onResponseListener);
            }
        }
    }
}
