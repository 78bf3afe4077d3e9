/*
 * Lets the user view one shop picture, replace it from the album or the camera, and save the new
 * picture to the shop. The incoming intent decides which shop field is edited (the "type" extra)
 * and which image is shown first ("pic_url"). Tapping the image opens a bottom dialog, and the
 * chosen or captured file comes back in onActivityResult. saveinfoImag then uploads it, and the
 * image id from that upload is kept in picId_1. The bottom button calls editshop with "shop_id",
 * that id and the field name, and a successful edit closes the screen. Both requests share
 * onResponseListener, which tells them apart by their queue id.
 */
package com.elvavex.android.activity.usercenter;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.ModelData;
import com.elvavex.android.utils.BitmapUtil;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.yolanda.nohttp.BitmapBinary;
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

import java.io.File;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PicDetailsActivity extends BaseActivity {
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.image_view)
    ImageView image_view;
    @BindView(R.id.btn_bottom)
    Button btn_bottom;
    /**
     * Intent that opened the screen; kept so that onClick can still read "shop_id" later.
     */
    Intent intent;

    /**
     * Request codes that onActivityResult uses to tell a camera capture from an album pick.
     */
    private static final int PHOTO_CODE = 111;
    private static final int IMAG_CODE = 222;
    private Dialog picChooseDialog;
    /**
     * File the camera writes into; it is set just before the capture starts and read when the
     * result arrives.
     */
    private File picFile;
    /**
     * Paths from the album picker; cleared each time the dialog opens and after a successful
     * upload.
     */
    private ArrayList<String> netPath = new ArrayList<>();
    /**
     * Server image id from the last successful upload; null before any upload and from the moment
     * a new upload starts.
     */
    String picId_1;
    String type;
    ModelData modelData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_details_go);
        ButterKnife.bind(this);
        // Restores the camera target path, because the activity may be recreated while the camera
        // app is in front, and onActivityResult then needs picFile.
        if (savedInstanceState != null && savedInstanceState.getString("pic_file") != null) {
            picFile = new File(savedInstanceState.getString("pic_file"));
        }
        initViews();
        initPhotoError();
        initEvents();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (picFile != null) {
            outState.putString("pic_file", picFile.getAbsolutePath());
        }
    }

    /**
     * 重置VM策略，使file:// Uri可以传给相机
     */
    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18)
            builder.detectFileUriExposure();
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        intent = getIntent();
        // Maps the "type" extra to a field name: "1" gives sign_image, "2" gives logo_image, and
        // any other value, including none, gives biz_image; the title follows the same choice.
        if ("1".equals(intent.getStringExtra("type"))) {
            type = "sign_image";
            te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this,"店铺店照"));
        } else if ("2".equals(intent.getStringExtra("type"))) {
            type = "logo_image";
            te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this,"店铺LOGO"));
        } else {
            type = "biz_image";
            te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this,"营业执照"));
        }
        // Shows the current picture from "pic_url"; the launcher icon stands in while it loads and
        // if loading fails.
        Glide.with(this).load(intent.getStringExtra("pic_url"))
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image_view);
    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        image_view.setOnClickListener(this);
        btn_bottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bottom:
                // Saving needs an image id from a finished upload; without one, the user is asked
                // to upload again and no request is sent.
                if (!TextUtils.isEmpty(picId_1)) {
                    editshop(intent.getStringExtra("shop_id"), picId_1, type);
                } else {
                    toast(MyjChineseConvertor.GetjChineseConvertor(this,"请重新上传图片"));
                }
                break;
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.image_view:
                getPopWindow();
                break;
        }
    }

    private void editshop(String shop_id, String value, String type) {
        // When offline, the method only shows a toast and sends nothing. Otherwise it makes a
        // fresh wait dialog, which onStart shows and onFinish dismisses.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        } else {
            mWaitDialog = new WaitDialog(this);
        }
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/editshop", RequestMethod.POST);
        request.add(PostData.client, PostData.android);
        request.add(PostData.field, type);
        request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
        request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
        request.add(PostData.shop_id, shop_id);
        // The sign is the MD5 of client, field, member id, the "USER_MOBILE" value, shop id, image
        // id and key, joined in that order with no separator, so it covers every parameter sent
        // here except sign itself.
        request.add(PostData.sign, MD5.GetMD5Code(PostData.android + type + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + shop_id + value + PostData.key));
        request.add(PostData.value, value);
        // Connect and read each time out after 10000 ms; a timeout ends in onFailed.
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        // onSucceed checks this id to treat the reply as an edit result.
        requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ED_SHOP, request, onResponseListener);
    }

    public void getPopWindow() {
        // The album list starts empty on each opening, so the picker receives an empty "list".
        netPath.clear();
        picChooseDialog = new Dialog(this, R.style.pic_choose_dialog);
        View dialog = LayoutInflater.from(this).inflate(R.layout.pic_choose_dialog, null);
        Button album = (Button) dialog.findViewById(R.id.choose_from_album);
        Button photo = (Button) dialog.findViewById(R.id.choose_by_photo);
        Button cancel = (Button) dialog.findViewById(R.id.choose_cancel);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
                Intent intent = new Intent(PicDetailsActivity.this, ImageGridActivity.class);
                // The picker is asked for one picture, so only the first returned path is used
                // later.
                intent.putExtra("pictureNumber", "1");
                intent.putStringArrayListExtra("list", netPath);
                startActivityForResult(intent, IMAG_CODE);
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
                // The camera permission is requested at runtime; only onGranted goes on to
                // capture, and onDenied just shows a toast.
                Acp.getInstance(PicDetailsActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // The photo file is created only when external storage is mounted;
                        // otherwise a toast is shown and no capture starts.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            File dir = ConsUtils.getAlbumStorageDir("DDHD");
                            DateFormat df = new DateFormat();
                            String picFileName = df.format("yyyyMMdd_kkmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                            picFile = new File(dir, picFileName);
                            Uri u = Uri.fromFile(picFile);

                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            cameraIntent.putExtra("orientation", 0);
                            // EXTRA_OUTPUT makes the camera write the image to picFile, so the
                            // PHOTO_CODE result reads picFile rather than the returned intent.
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, u);
                            startActivityForResult(cameraIntent, PHOTO_CODE);
                        } else {
                            Toast.makeText(PicDetailsActivity.this, MyjChineseConvertor.GetjChineseConvertor(PicDetailsActivity.this,"没有可用的存储设备"), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        Toast.makeText(PicDetailsActivity.this, "请允许拍照权限", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
            }
        });
        // The dialog fills the screen width, sits at the bottom, and closes when the user taps
        // outside it.
        Window dialogWindow = picChooseDialog.getWindow();
        dialogWindow.setContentView(dialog);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style); // 添加动画
        picChooseDialog.setCanceledOnTouchOutside(true);
        picChooseDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving picId_1 and the shown image as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == PHOTO_CODE) {
                // Asks the media scanner to index the new photo, then uploads it and shows the
                // local file.
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picFile)));
                saveinfoImag(picFile.getAbsolutePath());
                Glide.with(this).load("file://" + picFile.getAbsolutePath()).into(image_view);
            } else if (requestCode == IMAG_CODE) {
                if (data != null) {
                    // Replaces the album list with the picker's result; since one picture was
                    // requested, index 0 is the chosen one.
                    ArrayList<String> paths = data.getStringArrayListExtra("list");
                    netPath.clear();
                    netPath.addAll(paths);
                }
                Glide.with(this).load("file://" + netPath.get(0)).into(image_view);
                saveinfoImag(netPath.get(0));
            }
        }
    }

    private void saveinfoImag(String s) {
        // Clearing the id first means the save button refuses until this upload succeeds, even
        // when the method returns early because the device is offline.
        picId_1 = null;
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
            return;
        } else {
            mWaitDialog = new WaitDialog(this);
        }
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/uploadimg", RequestMethod.POST);
        request.add(PostData.client, PostData.android);
        // The file is read through BitmapUtil.getimage and sent as binary under the name 1.jpg,
        // since (0 + 1) is 1.
        request.add(PostData.image_file, new BitmapBinary(BitmapUtil.getimage(s), (0 + 1) + ".jpg"));
        request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
        request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
        // The upload sign is the MD5 of client, member id, the "USER_MOBILE" value and key, in
        // that order.
        request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
        request.setConnectTimeout(10000);
        request.setReadTimeout(10000);
        requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF, request, onResponseListener);
    }

    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {

        @Override
        public void onStart(int what) {
            // Shows the wait dialog only if one was created, is not already showing, and the
            // activity is not finishing.
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Replies are routed by the id given to requestQueue.add: uploads fill picId_1, while
            // edits either close the screen or show the server message.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF) {
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
                // Non-200 replies are ignored here; the wait dialog is still dismissed in
                // onFinish.
                if (responseCode == 200) {
                    ModelData modelData = json.fromJson(response.get(), ModelData.class);
                    if ("success".equals(modelData.getResult())) {
                        // A successful upload empties netPath and keeps the returned image id for
                        // the save button.
                        netPath.clear();
                        picId_1 = modelData.getData().getImage_id();
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_ED_SHOP) {
                int responseCode = response.getHeaders().getResponseCode();// 服务器响应码
                if (responseCode == 200) {
                    Common modelData = json.fromJson(response.get(), Common.class);
                    // Only a "success" result closes the screen; any other result shows the msg
                    // text from the reply, and the screen stays open.
                    if ("success".equals(modelData.getResult())) {
                        defaultFinish();
                    }else{
                        toast(modelData.getMsg());
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every failure type, including those not listed, only dismisses the wait dialog, and
            // no message is shown.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {//     网络错误
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {//   请求超时
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {//   找不到服务器
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {//   URL是错的
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {//   没有发现缓存
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {//     系统不支持的请求方式
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {// 解析错误
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else {
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            }
        }

        @Override
        public void onFinish(int what) {
            // Called when a request ends, so the wait dialog closes after both success and
            // failure.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };
}
