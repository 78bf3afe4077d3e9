/*
 * Lets the user review each goods item of one order, attach photos per item, and submit all
 * reviews in one signed request. initViews reads the order id, shop id and item list from the
 * launching intent and seeds each item with default review values. The adapter reports taps back
 * through onSetStatusListener and onDeleteListener. A tap opens the camera/gallery dialog, which
 * stores the target item in finalPosition; onActivityResult puts the chosen path in netPath and
 * calls saveinfoImag, and the upload callback inserts the server image id into that item.
 * uploadComment joins every item's fields into strings, signs them with MD5, and on success posts
 * an OrderEvent and closes the screen.
 */
package com.elvavex.android.activity.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.CommentEntity;
import com.elvavex.android.activity.entity.OrderListEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.adapter.CommentAdapter;
import com.elvavex.android.adapter.ImageGridAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.event.OrderEvent;
import com.elvavex.android.model.ModelData;
import com.elvavex.android.utils.BitmapUtil;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description:评价
 */

public class CommentActivity extends BaseActivity implements CommentAdapter.OnStatusListener {

    /**
     * These views are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.comment_rv)
    RecyclerView comment_rv;
    @BindView(R.id.right_txt)
    TextView right_txt;
    private CommentAdapter commentAdapter;
    private ImageGridAdapter mAdapter;
    /**
     * Reused by uploadComment as an accumulator: it is reset to empty and then filled with one
     * value per item.
     */
    private String commentType = "";
    private String anonymous = "";
    private List<String> anonymousList = new ArrayList<>();
    private List<String> cameraList = new ArrayList<>();
    /**
     * Per-item review state: the adapter renders it and uploadComment reads it, and an index here
     * equals the adapter position. Each element is the same object that came from the intent, so
     * setters on it change what the adapter shows.
     */
    private List<OrderListEntity.DataBean.ListBean.ItemsBean> list = new ArrayList<>();
    /**
     * Scratch reference used only by the upload success handler; initViews and onDeleteListener
     * declare locals with the same name that shadow it.
     */
    OrderListEntity.DataBean.ListBean.ItemsBean commentsInfo;
    private List<OrderListEntity.DataBean.ListBean.ItemsBean> itemsBean;
    /**
     * Holds the local path of the image being uploaded as its only element. It is cleared before
     * each add, and the success handler reads index 0.
     */
    private ArrayList<String> netPath = new ArrayList<>();
    /**
     * 拍照后的fullsize图像
     */
    private File picFile;
    /**
     * 图片选择dialog
     */
    private Dialog picChooseDialog;
    /**
     * 选取图片的唯一标识
     */
    private static final int PHOTO_CODE = 111;
    private static final int IMAG_CODE = 222;
    /**
     * Item index of the upload in flight, written by saveinfoImag and read by onSucceed. It is a
     * single slot, so it always holds the position from the most recent call.
     */
    private int imgPos;
    private String picDrawable;
    /**
     * Item position the dialog was opened for, set in getPopWindow and read in onActivityResult,
     * because the camera and gallery results do not carry it back.
     */
    private int finalPosition;
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initViews, which writes to the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        initViews();
        initPhotoError();
    }

    @Override
    protected void initViews() {
        baseTitleTxt.setText("发表评价");
        right_txt.setVisibility(View.VISIBLE);
        right_txt.setText("发布");
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        comment_rv.setLayoutManager(layoutmanager);
        // getExtras() returns null when the intent has no extras. The launcher must therefore
        // supply "orderId", "shopId", and a serializable item list under "goodsId".
        order_id = getIntent().getExtras().getString("orderId");
        shop_id = getIntent().getExtras().getString("shopId");
        itemsBean = (List<OrderListEntity.DataBean.ListBean.ItemsBean>) getIntent().getSerializableExtra("goodsId");
        for (int i = 0; i < itemsBean.size(); i++) {
            OrderListEntity.DataBean.ListBean.ItemsBean commentsInfo = itemsBean.get(i);
            List<String> commentImgs = new ArrayList<>();
            List<String> commentIdImgs = new ArrayList<>();
            List<String> commentTypeList = new ArrayList<>();
            // Each item starts with one empty-string entry in both image lists. Uploads are
            // inserted ahead of it at index 0, so the two lists stay index-aligned and the empty
            // entry stays last.
            commentImgs.add("");
            commentIdImgs.add("");
            commentTypeList.add("good");
            commentsInfo.setCommentContent("");
            // Defaults for every item: a "good" rating, empty text, and anonymous flag "0".
            commentsInfo.setCommentType("good");
            commentsInfo.setAnonymousType("0");
            commentsInfo.setCommentImgs(commentImgs);
            commentsInfo.setIdImgs(commentIdImgs);
            // One entry is enough for uploadComment's size() > 0 check to include the item in the
            // multi-item format.
            commentsInfo.setCommentTypeList(commentTypeList);
            list.add(commentsInfo);
        }
        commentAdapter = new CommentAdapter(list, this);
        commentAdapter.setOnStatusListener(this);
        comment_rv.setAdapter(commentAdapter);
    }

    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
    }


    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 上传图片
     *
     * @param picPath
     */
    private void saveinfoImag(String picPath, int pos) {
        // Stored before the request is queued so the asynchronous onSucceed knows which item the
        // returned image id belongs to.
        imgPos = pos;
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // The matching hideloadings call is in onSucceed or onFailed.
            showloading(true);
            if (!ConsUtils.isNetworkConnected(context)) {
                toast(getString(R.string.str_no_network));
            } else {
                Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/uploadimg", RequestMethod.POST);
                request.add(PostData.client, PostData.android);
                // The loop runs once (index 0), so one compressed image part named "1.jpg" is
                // sent.
                for (int index = 0; index < 1; index++) {
                    request.add(PostData.image_file, new BitmapBinary(BitmapUtil.getimage(picPath), (index + 1) + ".jpg"));
                }
                request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
                // The sign is the MD5 of client, user id, mobile, and key concatenated in this
                // order; the server presumably recomputes it the same way, so the order must not
                // change.
                String codeMD5 = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key);//进行MD5加密
                request.add(PostData.sign, codeMD5);
                // Connect and read timeouts are 10 seconds each; a timeout ends in onFailed.
                request.setConnectTimeout(10 * 1000);
                request.setReadTimeout(10 * 1000);
                // The what code passed here is how onSucceed recognises this response.
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF, request, onResponseListener);
            }
        }
    }

    /**
     * Handles the upload response. On success it stores the new image id in the item at imgPos and
     * refreshes only that row.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF) {
                int responseCode = response.getHeaders().getResponseCode();
                // The loading indicator is hidden before the status is checked, so a non-200
                // response or a non-"success" result silently leaves the item unchanged.
                hideloadings();
                if (responseCode == 200) {
                    Log.e("response:", response.toString());
                    ModelData modelData = json.fromJson(response.get().toString(), ModelData.class);
                    if ("success".equals(modelData.getResult())) {
                        Toast.makeText(CommentActivity.this, "上传成功", Toast.LENGTH_LONG).show();
//                                取出当前item评论图片的集合  加入新上传的图片 ，再设置重新设置回去
                        if (list.get(imgPos).getCommentImgs().size() < 6) {
                            commentsInfo = list.get(imgPos);
                            List<String> commentImgs = commentsInfo.getCommentImgs();
                            List<String> commentIdImgs = commentsInfo.getIdImgs();
                            // The newest image goes first. commentImgs receives the local file
                            // path, while commentIdImgs receives the server id, which is the only
                            // thing uploadComment sends.
                            commentImgs.add(0, netPath.get(0));
                            commentIdImgs.add(0, modelData.getData().getImage_id());
                            commentsInfo.setIdImgs(commentIdImgs);
                            commentsInfo.setCommentImgs(commentImgs);
                            list.set(imgPos, commentsInfo);
                            // Refreshes just this row so the adapter redraws the new thumbnail.
                            commentAdapter.notifyItemChanged(imgPos);
                        }
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed upload only hides the loading indicator and shows no message.
            hideloadings();
        }

        @Override
        public void onFinish(int what) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker returns a non-OK code and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PHOTO_CODE) {
                netPath.clear();
                // picFile was chosen in getPopWindow before the camera started. Because
                // EXTRA_OUTPUT was set, the photo is at that path and the result intent is not
                // read.
                netPath.add(picFile.getAbsolutePath());
                //在图库中可以看见
                Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(picFile);
                mediaScannerIntent.setData(contentUri);
                this.sendBroadcast(mediaScannerIntent);
                int pos = finalPosition;
                cameraList.add(picFile.getAbsolutePath());
                saveinfoImag(picFile.getAbsolutePath(), pos);
            } else if (requestCode == IMAG_CODE) {
                if (data == null) {
                    return;
                }
                try {
                    imageUri = data.getData();
                    if (imageUri != null) {
                        InputStream in = getContentResolver().openInputStream(imageUri);
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        // inJustDecodeBounds reads only the image size for the log below and
                        // allocates no bitmap; the stream is then closed.
                        opts.inJustDecodeBounds = true;
                        try {
                            BitmapFactory.decodeStream(in, null, opts);
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }
                        Log.i("bit", opts.outWidth + "x" + opts.outHeight);
                        netPath.clear();
                        // The content Uri is turned into a file path because saveinfoImag and
                        // BitmapUtil.getimage take a path.
                        netPath.add(ConsUtils.getRealPathFromURI(this, imageUri));
                        int pos = finalPosition;
                        saveinfoImag(netPath.get(0), pos); //选择图片压缩后上传
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideloadings();
                    toast("图片读取失败");
                }
            }
        }
    }

    @OnClick({R.id.base_back_img, R.id.right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;
            case R.id.right_txt:
//              点击发布时上传评价信息
                uploadComment();
                break;
        }
    }

    private String contentStr = "";
    private String goods_id = "";
    private String item_id = "";
    private String shop_id = "";
    private String product_id = "";
    private String order_id = "";
    private String ratePic = "";

    /**
     * Sends every item's review in one request. Fields are joined into strings whose format
     * depends on whether the order has one item or several.
     */
    private void uploadComment() {
        showloading(true);
        // Resetting the accumulators keeps a second tap on publish from appending onto the first
        // tap's strings.
        goods_id = "";
        item_id = "";
        product_id = "";
        commentType = "";
        contentStr = "";
        anonymous = "";
        ratePic = "";

        for (int i = 0; i < list.size(); i++) {
            // With two or more items, every field gets each item's value followed by ";". For
            // example, goods 10 and 11 give "10;11;". With a single item, the raw values are sent
            // without separators.
            if (list.size() > 1) {
                if (list.get(i).getCommentTypeList().size() > 0) {
//                    对评价的商订单的id用“;”切割，每个商品对应的参数也用“;”分割
                    goods_id += list.get(i).getGoods_id() + ";";
                    item_id += list.get(i).getItem_id() + ";";
                    product_id += list.get(i).getProduct_id() + ";";
                    commentType += list.get(i).getCommentType() + ";";
                    contentStr += list.get(i).getCommentContent() + ";";
                    anonymous += list.get(i).getAnonymousType() + ";";
                    // ratePic joins the id list's toString with the brackets removed. For example,
                    // ids [7, 8, ""] print as "[7, 8, ]" and become "7, 8, ;", so ids are
                    // separated by ", " and the placeholder leaves a trailing empty element.
                    if (list.get(i).getIdImgs().size() > 0) {
                        for (int j = 0; j < list.get(i).getIdImgs().size(); j++) {
                            if (list.get(i).getIdImgs().size() > 1) {
                            }
                        }
                        // 同一商品的多个图片id用“,”分隔
                        ratePic += list.get(i).getIdImgs().toString().replaceAll("[\\[\\]]", "") + ";";
                    }
                }
            } else {
                goods_id = list.get(i).getGoods_id();
                item_id = list.get(i).getItem_id();
                product_id = list.get(i).getProduct_id();
                commentType = list.get(i).getCommentType();
                contentStr = list.get(i).getCommentContent();
                anonymous = list.get(i).getAnonymousType();
                // Only ids longer than one character are kept, which drops the "" placeholder. For
                // example, [12, 34, ""] gives "12,34,", and the trailing comma is cut below to
                // "12,34".
                for (int j = 0; j < list.get(i).getIdImgs().size(); j++) {
                    if (list.get(i).getIdImgs().get(j).length() > 1) {
                        ratePic += list.get(i).getIdImgs().get(j) + ",";
                    }
                }
            }
        }
        // Only the single-item path can end with a comma.
        if (ratePic.endsWith(",")) {
            ratePic = ratePic.substring(0, ratePic.length() - 1);
        }
        // In the multi-item path, an item with no images contributes only ";" because [""] prints
        // as "[]". Two such items give ";;", which this trims to ";".
        if (ratePic.endsWith(";;")) {
            ratePic = ratePic.substring(0, ratePic.length() - 1);
        }
        EZLogger.i("ratPic:", ratePic + "goodsId:" + goods_id + "product_id:" + product_id + "commentType:" + commentType + "anonymous:" + anonymous + "评论内容：" + contentStr + "itemsId:" + item_id);
        // The sign is the MD5 of the same values concatenated in the order the arguments are
        // passed, with the key appended. The request runs on the io scheduler and the result is
        // delivered on the main thread, so toast and finish touch the UI thread.
        RetrofitManager.builder().uploadComment(anonymous, PostData.android, contentStr, goods_id, item_id, SharePreferencesUtil.getStr(this, "USER_ID"),
                SharePreferencesUtil.getStr(this, "USER_MOBILE"), order_id, product_id, ratePic,
                commentType, shop_id, MD5.GetMD5Code(anonymous + PostData.android + contentStr + goods_id + item_id + SharePreferencesUtil.getStr(this, "USER_ID")
                        + SharePreferencesUtil.getStr(this, "USER_MOBILE") + order_id + product_id + ratePic + commentType + shop_id + PostData.key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommentEntity>() {
                    @Override
                    public void call(CommentEntity entity) {
                        EZLogger.i("entity:", entity.toString());
                        if (entity.getResult().equals("success")) {
                            toast(entity.getMsg());
                            // Subscribers to OrderEvent on the EventBus receive "orderRefresh"
                            // before this screen closes.
                            EventBus.getDefault().post(new OrderEvent("orderRefresh"));
                            finish();
                        } else {
                            // When the result is not "success", the server message is shown and
                            // the screen stays open so the user can retry.
                            toast(entity.getMsg());
                        }
                        hideloadings();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network or parse error only hides the loader, with no message.
                        hideloadings();
                    }
                });
    }

    @Override
    public void onSetStatusListener(int pos) {
//                点击imgview展示popup
        if (list.get(pos).getCommentImgs().size() < 6) {
            getPopWindow(pos);
        }
    }

    @Override
    public void onDeleteListener(int pos, int tagPos) {
//            这里参数pos代表imgview的位置    tagPos 代表图片图片tag的位置
        OrderListEntity.DataBean.ListBean.ItemsBean commentsInfo = list.get(pos);
        List<String> commentImgs = commentsInfo.getCommentImgs();
        List<String> ImgIds = commentsInfo.getIdImgs();
        // If the last entry is not the empty placeholder, one is appended to both lists before the
        // removal, so the item ends with an add slot again. Both lists receive identical edits to
        // stay index-aligned.
        if (!commentImgs.get(commentImgs.size() - 1).equals("")) {
            commentImgs.add("");
            ImgIds.add("");
        }
        // tagPos is an int, so these calls remove by index rather than by value.
        ImgIds.remove(tagPos);
        commentImgs.remove(tagPos);
        commentsInfo.setCommentImgs(commentImgs);
        commentsInfo.setIdImgs(ImgIds);
        list.set(pos, commentsInfo);
        commentAdapter.notifyItemChanged(pos);
    }

    public void getPopWindow(final int position) {
        // Stored in a field because the result of startActivityForResult arrives in
        // onActivityResult without this position.
        finalPosition = position;
        picChooseDialog = new Dialog(this, R.style.pic_choose_dialog);
        View dialog = LayoutInflater.from(this).inflate(R.layout.pic_choose_dialog, null);
        Button album = (Button) dialog.findViewById(R.id.choose_from_album);
        Button photo = (Button) dialog.findViewById(R.id.choose_by_photo);
        Button cancel = (Button) dialog.findViewById(R.id.choose_cancel);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
                // Storage permission is requested through Acp, and the gallery picker for JPEG
                // images opens only after it is granted.
                Acp.getInstance(CommentActivity.this)
                        .request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .build(), new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent localIntent = new Intent(Intent.ACTION_PICK, null);
                                // onActivityResult reads finalPosition, not this extra.
                                localIntent.putExtra("position", position);
                                localIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                                startActivityForResult(localIntent, IMAG_CODE);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                Toast.makeText(CommentActivity.this, "", Toast.LENGTH_LONG).show();
                            }
                        });
            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
                // Camera permission is requested first; the photo is saved only if external
                // storage is mounted.
                Acp.getInstance(CommentActivity.this)
                        .request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CAMERA)
                                .build(), new AcpListener() {
                            @Override
                            public void onGranted() {
                                if (Environment.getExternalStorageState().equals(
                                        Environment.MEDIA_MOUNTED)) {
                                    File dir = ConsUtils.getAlbumStorageDir("DDHD");
                                    DateFormat dateFormat = new DateFormat();
                                    //生成拍摄时间的命名图片
                                    String picFileName = dateFormat.format("yyyyMMdd_kkmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                                    // Kept in a field so onActivityResult can find the saved
                                    // photo.
                                    picFile = new File(dir, picFileName);
                                    // 1. 创建intent
                                    // 2. 设置intent保存path
                                    Uri picUri = Uri.fromFile(picFile);
                                    // 3. 调用系统照相机
                                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    camera.putExtra("orientation", 0);
                                    camera.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                                    startActivityForResult(camera, PHOTO_CODE);
                                } else {
                                    Toast.makeText(CommentActivity.this, "没有可用的存储设备", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                Toast.makeText(CommentActivity.this, "请允许拍照权限", Toast.LENGTH_LONG).show();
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
        // Shows the dialog as a full-width sheet at the bottom with its own animation; a tap
        // outside it dismisses it.
        Window dialogWindow = picChooseDialog.getWindow();
        dialogWindow.setContentView(dialog);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style);
        picChooseDialog.setCanceledOnTouchOutside(true);
        picChooseDialog.show();
    }
}
