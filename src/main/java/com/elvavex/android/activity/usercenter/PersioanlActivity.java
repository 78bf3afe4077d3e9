/*
 * Runs a shop-opening form in one of several modes, chosen by the launching intent's "type" extra:
 * "persional" shows the personal form, and every other value shows the brand form, with "factory"
 * also requiring a seventh image. Each of seven image slots is filled from the gallery or the
 * camera. onActivityResult shows the chosen picture and hands its path to saveinfoImag, and the
 * shared onResponseListener stores the server's image id in picId_1 to picId_7, selected by the
 * request's what code. A category screen returns info and inf2 through result code 100, and a
 * three-level picker built from a bundled JSON file sets the province, city and district.
 * Submitting validates the visible form, then posts every field with an MD5 sign; on success it
 * posts an OrderEvent and opens MainActivity on tab 3.
 */
package com.elvavex.android.activity.usercenter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.elvavex.android.MainActivity;
import com.elvavex.android.R;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.event.OrderEvent;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.JsonBean;
import com.elvavex.android.model.ModelData;
import com.elvavex.android.utils.BitmapUtil;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.JsonFileReader;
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

import org.greenrobot.eventbus.EventBus;

/**
 * The base class supplies requestQueue, mWaitDialog, json, context, toast and defaultFinish, and
 * it must implement View.OnClickListener, since every view below registers this activity as its
 * click listener.
 */
public class PersioanlActivity extends BaseActivity {

    /**
     * Top-left button, shown with a back arrow in initViews; a tap finishes the activity through
     * defaultFinish.
     */
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    /**
     * Submit button; onClick validates the personal form or the brand form depending on the "type"
     * extra.
     */
    @BindView(R.id.btn_persiuoan)
    Button btn_persiuoan;
    /**
     * Holds the launching intent from initViews; its "type" extra is read again in onClick,
     * checkBrand and updateDataBrand, so initViews must run before any click is handled.
     */
    Intent intent;
    /**
     * Request codes come in pairs per image slot, PHOTO_CODE* for the camera and IMAG_CODE* for
     * the gallery; slot n of either pair leads to upload type n and so to picId_n. All fourteen
     * values are distinct, which onActivityResult relies on to pick exactly one branch.
     */
    private static final int PHOTO_CODE = 111;
    private static final int IMAG_CODE = 222;

    private static final int PHOTO_CODE2 = 1111;
    private static final int IMAG_CODE2 = 2222;

    private static final int PHOTO_CODE3 = 11111;
    private static final int IMAG_CODE3 = 22221;

    private static final int PHOTO_CODE4 = 11112;
    private static final int IMAG_CODE4 = 22222;

    private static final int PHOTO_CODE5 = 11113;
    private static final int IMAG_CODE5 = 22223;

    private static final int PHOTO_CODE6 = 11114;
    private static final int IMAG_CODE6 = 22224;

    private static final int PHOTO_CODE7 = 11115;
    private static final int IMAG_CODE7 = 22225;
    /**
     * Rebuilt on every getPopWindow call; each of its buttons dismisses it before doing anything
     * else.
     */
    private Dialog picChooseDialog;
    /**
     * Content Uri from the most recent gallery pick, set in the IMAG_CODE* branches of
     * onActivityResult.
     */
    private Uri imageUri;
    /**
     * Target file of the most recent camera launch, set in getPopWindow; the PHOTO_CODE* branches
     * read it when the camera returns, so it always refers to the last capture started.
     */
    private File picFile;
    @BindView(R.id.image_id_card)
    ImageView image_id_card;
    @BindView(R.id.image_id_card_sb)
    ImageView sbImg;
    @BindView(R.id.image_id_f_card)
    ImageView image_id_f_card;
    @BindView(R.id.image_id_card_1)
    ImageView image_id_card_1;
    @BindView(R.id.image_id_f_card_1)
    ImageView image_id_f_card_1;
    @BindView(R.id.image_id_card_3)
    ImageView image_id_card_3;
    @BindView(R.id.image_id_card_8)
    ImageView image_id_card_8;
    /**
     * re_persioanl and re_shop_brand are the two form blocks toggled in initViews, so only one of
     * them is visible at a time.
     */
    @BindView(R.id.re_persioanl)
    RelativeLayout re_persioanl;
    @BindView(R.id.re_shop_brand)
    RelativeLayout re_shop_brand;
    @BindView(R.id.re_persional_2)
    RelativeLayout re_persional_2;
    @BindView(R.id.re_brand_shopname_2)
    RelativeLayout re_brand_shopname_2;
    @BindView(R.id.re_persional_3)
    RelativeLayout re_persional_3;
    @BindView(R.id.re_brand_shopname_3)
    RelativeLayout re_brand_shopname_3;
    /**
     * te_persional_2 and te_brand_tyuye_seolected both display the category text returned in info,
     * one per form.
     */
    @BindView(R.id.te_persional_2)
    TextView te_persional_2;
    /**
     * Both address text views receive the same joined place name from the picker.
     */
    @BindView(R.id.te_adress_data)
    TextView te_adress_data;
    @BindView(R.id.te_brand_tyuye_seolected)
    TextView te_brand_tyuye_seolected;
    @BindView(R.id.te_brand_adress_data)
    TextView te_brand_adress_data;
    @BindView(R.id.ed_user_shop_name)
    EditText ed_user_shop_name;
    @BindView(R.id.ed_address_details)
    EditText ed_address_details;
    @BindView(R.id.ed_address_details_brand)
    EditText ed_address_details_brand;
    @BindView(R.id.ed_brand_name)
    EditText ed_brand_name;
    /**
     * Its trimmed text is sent as biz_licno in brand and factory mode and is part of that
     * request's sign.
     */
    @BindView(R.id.ed_dsadjsa_nuber)
    EditText ed_dsadjsa_nuber;
    /**
     * Server image ids for the seven slots, empty until the matching upload succeeds; validation
     * treats an empty id as a missing image. Personal mode sends 1 as sfz_image and 2 as
     * logo_image; brand mode sends 3 as sfz_image, 4 as logo_image, 5 as sign_image, 6 as
     * biz_image and, for factory only, 7 as brand_image.
     */
    public String picId_1 = "", picId_2 = "", picId_3 = "", picId_4 = "", picId_5 = "", picId_6 = "", picId_7 = "";
    /**
     * Set from the category screen's extras: info is displayed and checked for emptiness, while
     * inf2 is sent as cat_id and is part of every registration sign.
     */
    String info, inf2;
    /**
     * Filled by the picker. address joins the three names without a separator and is used only for
     * display and the emptiness check; requests use the hyphen-joined form instead, e.g. picking
     * A, B, C gives address "ABC" and area "A-B-C".
     */
    String peivence, city, local, address;
    /**
     * Captured once in initViews and joined as "longitude,latitude" for the coord parameter and
     * the sign.
     */
    String longitude = "", latitude = "";
    /**
     * Shown only when the type is neither "persional" nor "shopbrand".
     */
    @BindView(R.id.sb_register_lay)
    LinearLayout sbRegisterLay;
    /**
     * Built in ShowPickerView during initViews; both address rows call show() on it, so it must
     * exist before any click.
     */
    OptionsPickerView pvOptions;
    /**
     * Parallel picker data: options2Items.get(p) lists the cities of province p, and
     * options3Items.get(p).get(c) lists the districts of city c in that province. An index triple
     * from the picker therefore addresses all three lists consistently.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Scratch list for the chosen image path. It is cleared when the chooser opens, just before a
     * gallery path is added, and on each successful upload, so the gallery branches read index 0
     * right after adding it.
     */
    private ArrayList<String> netPath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initViews and initEvents, because both use the bound
        // views; initViews also builds pvOptions, which the click handlers registered in
        // initEvents later show.
        super.onCreate(savedInstanceState);
        // 设置布局内容
        setContentView(R.layout.activity_persioanl);
        ButterKnife.bind(this);
        initPhotoError();
        initViews();
        initEvents();
    }

    private void initPhotoError() {
        //放宽 VmPolicy，以便用 file:// Uri 调用系统相机
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws nothing without bounds, so the arrow's bounds are set from
        // its minimum size before it is placed as the left drawable.
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);
        te_sendmessage_title.setText(MyjChineseConvertor.GetjChineseConvertor(this, "开通店铺"));
        intent = getIntent();
        // Mode selection: "persional" shows only the personal block and "shopbrand" only the brand
        // block. Any other value, including null or "factory", shows the brand block and also
        // reveals sbRegisterLay.
        if ("persional".equals(intent.getStringExtra("type"))) {
            re_persioanl.setVisibility(View.VISIBLE);
            re_shop_brand.setVisibility(View.GONE);
        } else if ("shopbrand".equals(intent.getStringExtra("type"))) {
            re_shop_brand.setVisibility(View.VISIBLE);
            re_persioanl.setVisibility(View.GONE);
        } else {
            re_shop_brand.setVisibility(View.VISIBLE);
            re_persioanl.setVisibility(View.GONE);
            sbRegisterLay.setVisibility(View.VISIBLE);
        }
        //获取地址
        String province_data_json = JsonFileReader.getJson(this, "provinceNews.json");
        // Building the picker here means pvOptions exists before either address row can be tapped.
        initLocalCity(province_data_json);

        // The coordinates are read once from MyApplication.getLocation() at startup; nothing in
        // this class refreshes them before a submit.
        longitude = String.valueOf(MyApplication.getLocation().getLongitude());

        latitude = String.valueOf(MyApplication.getLocation().getLatitude());
    }

    @Override
    protected void initEvents() {
        // Every listener is this activity, so each tap is dispatched by view id in onClick.
        imag_button_close.setOnClickListener(this);
        btn_persiuoan.setOnClickListener(this);
        re_persional_2.setOnClickListener(this);
        re_persional_3.setOnClickListener(this);
        image_id_card.setOnClickListener(this);
        image_id_f_card.setOnClickListener(this);
        re_shop_brand.setOnClickListener(this);
        image_id_card_1.setOnClickListener(this);
        image_id_f_card_1.setOnClickListener(this);
        image_id_card_3.setOnClickListener(this);
        image_id_card_8.setOnClickListener(this);
        sbImg.setOnClickListener(this);
        re_brand_shopname_2.setOnClickListener(this);
        re_brand_shopname_3.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Back finishes; submit validates the form for the current mode;
        // both address rows open the shared picker; both category rows start SelectedShopActivity
        // with request code 100; and each image view opens the chooser with a slot key.
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.btn_persiuoan:
                // Any type other than "persional", including null, is validated as a brand form,
                // matching the layout chosen in initViews.
                if ("persional".equals(intent.getStringExtra("type"))) {
                    chekPersional();
                } else {
                    checkBrand();
                }
                break;
            case R.id.re_persional_3:
                pvOptions.show();
                break;
            // Slot keys map views to slots: image_id_card is 1, image_id_f_card is 2,
            // image_id_card_1 is 3, image_id_f_card_1 is 4, image_id_card_3 is 5, image_id_card_8
            // is 6 and sbImg is 7. The slot decides both request codes and which picId the upload
            // fills.
            case R.id.image_id_card:
                getPopWindow("incard");
                break;
            case R.id.image_id_f_card:
                getPopWindow("idlogo");
                break;
            case R.id.image_id_card_1:
                getPopWindow("idbrand_1");
                break;
            case R.id.image_id_card_8:
                getPopWindow("idbrand_4");
                break;
            case R.id.image_id_f_card_1:
                getPopWindow("idbrand_2");
                break;
            case R.id.image_id_card_3:
                getPopWindow("idbrand_3");
                break;
            case R.id.image_id_card_sb:
                getPopWindow("idbrand_5");
                break;
            case R.id.re_persional_2:
                // The category screen is expected to finish with result code 100 and extras info1
                // and info2; onActivityResult matches on that result code, not on this request
                // code.
                Intent intent = new Intent(PersioanlActivity.this, SelectedShopActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.re_brand_shopname_2:
                Intent intent2 = new Intent(PersioanlActivity.this, SelectedShopActivity.class);
                startActivityForResult(intent2, 100);
                break;
            case R.id.re_brand_shopname_3:
                pvOptions.show();
                break;
        }

    }

    //验证商家品牌表单
    private void checkBrand() {
        // Checks run in a fixed order and stop at the first failure, showing a single toast. Brand
        // and factory both need the brand name, a category, a picked address, the detail address,
        // the biz_licno text and uploaded images 3 to 6. The address check uses the picker's
        // address field, not the text view.
        if (TextUtils.isEmpty(ed_brand_name.getText().toString().trim())) {
            toast(getString(R.string.str_persional_1_hie));
        } else if (TextUtils.isEmpty(info)) {
            toast(getString(R.string.str_persional_2_hie));
        } else if (TextUtils.isEmpty(address)) {
            toast(getString(R.string.str_persional_3_hie));
        } else if (TextUtils.isEmpty(ed_address_details_brand.getText().toString().trim())) {
            toast(getString(R.string.str_persional_4_hie));
        } else if (TextUtils.isEmpty(ed_dsadjsa_nuber.getText().toString().trim())) {
            toast(getString(R.string.str_persional_9_hie));
        } else if (TextUtils.isEmpty(picId_3)) {
            toast(getString(R.string.str_persional_5_hie));
        } else if (TextUtils.isEmpty(picId_4)) {
            toast(getString(R.string.str_persional_6_hie));
        } else if (TextUtils.isEmpty(picId_5)) {
            toast(getString(R.string.str_persional_7_hie));
        } else if (TextUtils.isEmpty(picId_6)) {
            toast(getString(R.string.str_persional_8_hie));
        } else if ("factory".equals(intent.getStringExtra("type"))) {
            if (TextUtils.isEmpty(picId_7)) {
                toast("请上传商标注册");
            } else {
                updateDataBrand();
            }
        } else {
            updateDataBrand();
        }
    }

    //验证个人信息表单
    private void chekPersional() {
        // Personal mode requires the shop name, a category, a picked address, the detail address
        // and uploaded images 1 and 2. Both image checks reuse str_persional_5_hie.
        if (TextUtils.isEmpty(ed_user_shop_name.getText().toString().trim())) {
            toast(getString(R.string.str_persional_1_hie));
        } else if (TextUtils.isEmpty(info)) {
            toast(getString(R.string.str_persional_2_hie));
        } else if (TextUtils.isEmpty(address)) {
            toast(getString(R.string.str_persional_3_hie));
        } else if (TextUtils.isEmpty(ed_address_details.getText().toString().trim())) {
            toast(getString(R.string.str_persional_4_hie));
        } else if (TextUtils.isEmpty(picId_1)) {
            toast(getString(R.string.str_persional_5_hie));
        } else if (TextUtils.isEmpty(picId_2)) {
            toast(getString(R.string.str_persional_5_hie));
        } else {
            regshop();
        }
    }

    /**
     * @param incard 点击事件判准
     *               相机或相册图片选择
     */
    public void getPopWindow(String incard) {
        // Builds a bottom-anchored chooser whose album and camera buttons each request one
        // permission through Acp. Once it is granted, the button starts an activity whose request
        // code encodes both the source and the slot named by incard; an unrecognised incard starts
        // nothing.
        netPath.clear();
        picChooseDialog = new Dialog(this, R.style.pic_choose_dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.pic_choose_dialog, null);

        Button album = (Button) dialogView.findViewById(R.id.choose_from_album);
        Button photo = (Button) dialogView.findViewById(R.id.choose_by_photo);
        Button cancel = (Button) dialogView.findViewById(R.id.choose_cancel);

        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
                // The gallery path asks for WRITE_EXTERNAL_STORAGE and, once granted, launches
                // ACTION_PICK over the external media store filtered to image/jpeg.
                Acp.getInstance(PersioanlActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                if ("incard".equals(incard)) {
                                    Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
                                    intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                                    startActivityForResult(intentToPickPic, IMAG_CODE);
                                } else if ("idlogo".equals(incard)) {
                                    Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
                                    intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                                    startActivityForResult(intentToPickPic, IMAG_CODE2);
                                } else if ("idbrand_1".equals(incard)) {
                                    Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
                                    intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                                    startActivityForResult(intentToPickPic, IMAG_CODE3);
                                } else if ("idbrand_2".equals(incard)) {
                                    Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
                                    intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                                    startActivityForResult(intentToPickPic, IMAG_CODE4);
                                } else if ("idbrand_3".equals(incard)) {
                                    Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
                                    intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                                    startActivityForResult(intentToPickPic, IMAG_CODE5);
                                } else if ("idbrand_4".equals(incard)) {
                                    Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
                                    intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                                    startActivityForResult(intentToPickPic, IMAG_CODE6);
                                } else if ("idbrand_5".equals(incard)) {
                                    Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
                                    intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                                    startActivityForResult(intentToPickPic, IMAG_CODE7);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                Toast.makeText(PersioanlActivity.this, "", Toast.LENGTH_LONG).show();
                            }
                        });


            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();

                // The camera path asks only for CAMERA and then creates the target file in the
                // directory returned by ConsUtils.getAlbumStorageDir("DDHD").
                Acp.getInstance(PersioanlActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // Without mounted external storage no target file can be made, so
                                // a toast is shown and no camera is launched.
                                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                    File dir = ConsUtils.getAlbumStorageDir("DDHD");

                                    //创建File对象,用于存储拍照后的图片
                                    DateFormat df = new DateFormat();
                                    String picFileName = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                                    // picFile keeps the target so that onActivityResult can find
                                    // the photo after the camera returns; the name is the current
                                    // time to the second plus ".jpg".
                                    picFile = new File(dir, picFileName);


                                    Uri picUri = Uri.fromFile(picFile);
                                    Intent camera = new Intent("android.media.action.IMAGE_CAPTURE");
                                    camera.putExtra("orientation", 0);
                                    camera.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                                    // The same camera intent is used for every slot; only the
                                    // request code differs, and that code alone tells
                                    // onActivityResult which view and upload type to use.
                                    if ("incard".equals(incard)) {
                                        startActivityForResult(camera, PHOTO_CODE);
                                    } else if ("idlogo".equals(incard)) {
                                        startActivityForResult(camera, PHOTO_CODE2);
                                    } else if ("idbrand_1".equals(incard)) {
                                        startActivityForResult(camera, PHOTO_CODE3);
                                    } else if ("idbrand_2".equals(incard)) {
                                        startActivityForResult(camera, PHOTO_CODE4);
                                    } else if ("idbrand_3".equals(incard)) {
                                        startActivityForResult(camera, PHOTO_CODE5);
                                    } else if ("idbrand_4".equals(incard)) {
                                        startActivityForResult(camera, PHOTO_CODE6);
                                    } else if ("idbrand_5".equals(incard)) {
                                        startActivityForResult(camera, PHOTO_CODE7);
                                    }
                                } else {
                                    Toast.makeText(PersioanlActivity.this, MyjChineseConvertor.GetjChineseConvertor(PersioanlActivity.this, "没有可用的存储设备"), Toast.LENGTH_SHORT).show();

                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                Toast.makeText(PersioanlActivity.this, "请允许拍照权限", Toast.LENGTH_LONG).show();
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

        // The dialog's window takes the inflated view, sits at the bottom at full width, wraps its
        // height, and uses popup_anim_style for its show and hide animation.
        Window dialogWindow = picChooseDialog.getWindow();
        dialogWindow.setContentView(dialogView);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style);

        // Tapping outside dismisses the chooser without launching anything.
        picChooseDialog.setCanceledOnTouchOutside(true);
        picChooseDialog.show();
    }

    /**
     * @param requestCode
     * @param resultCode
     * @param data        回调获取图片路径，图片显示，并上传图片
     *                    requestCode 参数 PHOTO_CODE ~ PHOTO_CODE7（相机），IMAG_CODE ~ IMAG_CODE7（相册）
     *                    上传类型 1 ~ 7 分别对应 picId_1 ~ picId_7
     *                    <p>
     *                    其余返回值处理 ：
     *                    resultCode 参数 100 ,-1
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two independent cases: first result code 100 from the category screen, then
        // RESULT_OK results from the camera or gallery, matched by request code to one of seven
        // slots.
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 is checked whatever the request code, and data must carry extras info1
        // and info2 whenever it arrives.
        switch (resultCode) {
            case 100:
                Bundle bundle = data.getExtras();
                info = bundle.getString("info1");
                inf2 = bundle.getString("info2");
                // Both category text views get info, because only one of the two forms is visible
                // at a time.
                te_persional_2.setText(info);
                te_brand_tyuye_seolected.setText(info);
                break;
        }

        // Camera branches (PHOTO_CODE*) use the file at picFile, ask the media scanner to index
        // it, upload it and show it. Gallery branches (IMAG_CODE*) resolve the content Uri to a
        // file path with ConsUtils.getRealPathFromURI, show it and upload it. An exception in a
        // gallery branch is printed, and that slot is neither shown nor uploaded.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PHOTO_CODE) {//相机
                // The scanner broadcast makes the new photo visible to gallery apps; the upload is
                // queued before Glide loads the local file, so the preview appears even if the
                // upload later fails.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picFile)));
                saveinfoImag("1", picFile.getAbsolutePath());
                Glide.with(this)
                        .load("file://" + picFile.getAbsolutePath())
                        .into(image_id_card);
            } else if (requestCode == IMAG_CODE) {//相册
                if (data != null) {
                    try {
                        imageUri = data.getData();
                        if (imageUri != null) {
                            Bitmap bm = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                            Log.i("bit", String.valueOf(bm));
                            netPath.clear();
                            // The list is cleared just before the add so that index 0 is this
                            // pick; that path is then both displayed and uploaded as type 1.
                            netPath.add(ConsUtils.getRealPathFromURI(PersioanlActivity.this, imageUri));
                            Glide.with(this)
                                    .load(netPath.get(0))
                                    .into(image_id_card);
                            saveinfoImag("1", netPath.get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == PHOTO_CODE2) {//相机
                // Camera slots 2 to 7 also append picFile's path to netPath, while slot 1 does
                // not; the list is only read in gallery branches, which clear it first.
                netPath.add(picFile.getAbsolutePath());
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picFile)));
                saveinfoImag("2", picFile.getAbsolutePath());
                Glide.with(this)
                        .load("file://" + picFile.getAbsolutePath())
                        .into(image_id_f_card);
            } else if (requestCode == IMAG_CODE2) {//相册
                // Same flow as the IMAG_CODE branch, but the picture goes to image_id_f_card and
                // uploads as type 2, which fills picId_2.
                if (data != null) {
                    try {
                        imageUri = data.getData();
                        if (imageUri != null) {
                            Bitmap bm = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                            Log.i("bit", String.valueOf(bm));
                            netPath.clear();
                            netPath.add(ConsUtils.getRealPathFromURI(PersioanlActivity.this, imageUri));
                            Glide.with(this)
                                    .load(netPath.get(0))
                                    .into(image_id_f_card);
                            saveinfoImag("2", netPath.get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == PHOTO_CODE3) {//相机
                netPath.add(picFile.getAbsolutePath());
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picFile)));
                saveinfoImag("3", picFile.getAbsolutePath());
                Glide.with(this)
                        .load("file://" + picFile.getAbsolutePath())
                        .into(image_id_card_1);
            } else if (requestCode == IMAG_CODE3) {//相册
                // Slot 3 gallery pick: shown in image_id_card_1 and uploaded as type 3, which
                // later fills picId_3.
                if (data != null) {
                    try {
                        imageUri = data.getData();
                        if (imageUri != null) {
                            Bitmap bm = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                            Log.i("bit", String.valueOf(bm));
                            netPath.clear();
                            netPath.add(ConsUtils.getRealPathFromURI(PersioanlActivity.this, imageUri));
                            Glide.with(this)
                                    .load(netPath.get(0))
                                    .into(image_id_card_1);
                            saveinfoImag("3", netPath.get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == PHOTO_CODE4) {//相机
                netPath.add(picFile.getAbsolutePath());
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picFile)));
                saveinfoImag("4", picFile.getAbsolutePath());
                Glide.with(this)
                        .load("file://" + picFile.getAbsolutePath())
                        .into(image_id_f_card_1);
            } else if (requestCode == IMAG_CODE4) {//相册
                if (data != null) {
                    try {
                        imageUri = data.getData();
                        if (imageUri != null) {
                            Bitmap bm = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                            Log.i("bit", String.valueOf(bm));
                            netPath.clear();
                            netPath.add(ConsUtils.getRealPathFromURI(PersioanlActivity.this, imageUri));
                            Glide.with(this)
                                    .load(netPath.get(0))
                                    .into(image_id_f_card_1);
                            saveinfoImag("4", netPath.get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == PHOTO_CODE5) {//相机
                netPath.add(picFile.getAbsolutePath());
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picFile)));
                saveinfoImag("5", picFile.getAbsolutePath());
                Glide.with(this)
                        .load("file://" + picFile.getAbsolutePath())
                        .into(image_id_card_3);
            } else if (requestCode == IMAG_CODE5) {//相册
                // Slot 5 gallery pick: shown in image_id_card_3 and uploaded as type 5, which
                // becomes sign_image in the brand request.
                if (data != null) {
                    try {
                        imageUri = data.getData();
                        if (imageUri != null) {
                            Bitmap bm = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                            Log.i("bit", String.valueOf(bm));
                            netPath.clear();
                            netPath.add(ConsUtils.getRealPathFromURI(PersioanlActivity.this, imageUri));
                            Glide.with(this)
                                    .load(netPath.get(0))
                                    .into(image_id_card_3);
                            saveinfoImag("5", netPath.get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == PHOTO_CODE6) {//相机
                netPath.add(picFile.getAbsolutePath());
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picFile)));
                saveinfoImag("6", picFile.getAbsolutePath());
                Glide.with(this)
                        .load("file://" + picFile.getAbsolutePath())
                        .into(image_id_card_8);
            } else if (requestCode == IMAG_CODE6) {//相册
                if (data != null) {
                    try {
                        imageUri = data.getData();
                        if (imageUri != null) {
                            Bitmap bm = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                            Log.i("bit", String.valueOf(bm));
                            netPath.clear();
                            netPath.add(ConsUtils.getRealPathFromURI(PersioanlActivity.this, imageUri));
                            Glide.with(this)
                                    .load(netPath.get(0))
                                    .into(image_id_card_8);
                            saveinfoImag("6", netPath.get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == PHOTO_CODE7) {//相机
                netPath.add(picFile.getAbsolutePath());
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picFile)));
                saveinfoImag("7", picFile.getAbsolutePath());
                Glide.with(this)
                        .load("file://" + picFile.getAbsolutePath())
                        .into(sbImg);
            } else if (requestCode == IMAG_CODE7) {//相册
                // Slot 7 gallery pick: shown in sbImg and uploaded as type 7, whose id is sent as
                // brand_image only in factory mode.
                if (data != null) {
                    try {
                        imageUri = data.getData();
                        if (imageUri != null) {
                            Bitmap bm = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                            Log.i("bit", String.valueOf(bm));
                            netPath.clear();
                            netPath.add(ConsUtils.getRealPathFromURI(PersioanlActivity.this, imageUri));
                            Glide.with(this)
                                    .load(netPath.get(0))
                                    .into(sbImg);
                            saveinfoImag("7", netPath.get(0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    //个人注册提交的数据
    private void regshop() {
        // Without a network only a toast is shown and nothing is queued; otherwise the personal
        // registration POST is built and queued with the REG_SHOP what code.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // Each request gets a new WaitDialog; onStart shows it, and onFailed and onFinish
            // dismiss it.
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/regshop", RequestMethod.POST);
            request.add(PostData.addr, ed_address_details.getText().toString().trim());
            request.add(PostData.adminpwd, SharePreferencesUtil.getStr(this, "USER_PWD"));
            // area joins province, city and district with hyphens. The pieces would be null
            // without a pick, but validation already requires a non-empty address, which the
            // picker sets together with all three.
            request.add(PostData.area, (peivence + "-" + city + "-" + local));
            request.add(PostData.biz_time, "");
            request.add(PostData.cat_id, inf2);
            request.add(PostData.client, PostData.android);
            request.add(PostData.coord, longitude + "," + latitude);
            request.add(PostData.dis_percent, "");
            request.add(PostData.intro, "");
            request.add(PostData.logo_image, picId_2);
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            request.add(PostData.sfz_image, picId_1);
            request.add(PostData.shop_name, ed_user_shop_name.getText().toString().trim());
            request.add(PostData.shop_type, "personal");
            // The sign is the MD5 of addr, adminpwd, area, cat_id, client, coord, logo_image,
            // member_id, memtoken, sfz_image, shop_name and shop_type values, concatenated without
            // separators in that order, plus PostData.key. The empty biz_time, dis_percent, intro
            // and tel values are sent but left out, so any change to a signed field must be
            // repeated here.
            request.add(PostData.sign, MD5.GetMD5Code(ed_address_details.getText().toString().trim() + SharePreferencesUtil.getStr(this, "USER_PWD") + (peivence + "-" + city + "-" + local) + inf2 + PostData.android + longitude + "," + latitude + picId_2 + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + picId_1 + ed_user_shop_name.getText().toString().trim() + "personal" + PostData.key));
            request.add(PostData.tel, "");
            // Connect and read timeouts are 10000 ms each; an expired timeout reaches onFailed as
            // a TimeoutError.
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_REG_SHOP, request, onResponseListener);
        }
    }

    //品牌注册提交的数据
    private void updateDataBrand() {
        // Queues the brand registration. Both variants send the same fields, except that factory
        // also sends brand_image from picId_7, and shop_type is "factory" or "brand".
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/regshop", RequestMethod.POST);
            // Only "factory" takes this branch; "shopbrand" and any other non-personal type are
            // registered with shop_type "brand".
            if ("factory".equals(intent.getStringExtra("type"))) {
                request.add(PostData.addr, ed_address_details_brand.getText().toString().trim());
                request.add(PostData.adminpwd, SharePreferencesUtil.getStr(this, "USER_PWD"));
                request.add(PostData.area, (peivence + "-" + city + "-" + local));
                request.add(PostData.biz_image, picId_6);
                request.add(PostData.biz_licno, ed_dsadjsa_nuber.getText().toString().trim());
                request.add("brand_image", picId_7);
                request.add(PostData.cat_id, inf2);
                request.add(PostData.client, PostData.android);
                request.add(PostData.coord, longitude + "," + latitude);
                request.add(PostData.logo_image, picId_4);
                request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
                request.add(PostData.sfz_image, picId_3);
                request.add(PostData.shop_name, ed_brand_name.getText().toString().trim());
                request.add(PostData.shop_type, "factory");
                // The factory sign places picId_7 after the biz_licno text and appends picId_5
                // just before PostData.key. So sign_image's value is signed although that
                // parameter is added only after this branch.
                request.add(PostData.sign, MD5.GetMD5Code(ed_address_details_brand.getText().toString().trim() + SharePreferencesUtil.getStr(this, "USER_PWD") + (peivence + "-" + city + "-" + local) + picId_6 + ed_dsadjsa_nuber.getText().toString().trim() + picId_7 + inf2 + PostData.android + longitude + "," + latitude + picId_4 + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + picId_3 + ed_brand_name.getText().toString().trim() + "factory" + picId_5 + PostData.key));
            } else {
                request.add(PostData.addr, ed_address_details_brand.getText().toString().trim());
                request.add(PostData.adminpwd, SharePreferencesUtil.getStr(this, "USER_PWD"));
                request.add(PostData.area, (peivence + "-" + city + "-" + local));
                request.add(PostData.biz_image, picId_6);
                request.add(PostData.biz_licno, ed_dsadjsa_nuber.getText().toString().trim());
                request.add(PostData.cat_id, inf2);
                request.add(PostData.client, PostData.android);
                request.add(PostData.coord, longitude + "," + latitude);
                request.add(PostData.logo_image, picId_4);
                request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
                request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
                request.add(PostData.sfz_image, picId_3);

                request.add(PostData.shop_name, ed_brand_name.getText().toString().trim());
                request.add(PostData.shop_type, "brand");
                // Same order as the factory sign but without picId_7, and with "brand" as the
                // shop_type value.
                request.add(PostData.sign, MD5.GetMD5Code(ed_address_details_brand.getText().toString().trim() + SharePreferencesUtil.getStr(this, "USER_PWD") + (peivence + "-" + city + "-" + local) + picId_6 + ed_dsadjsa_nuber.getText().toString().trim() + inf2 + PostData.android + longitude + "," + latitude + picId_4 + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + picId_3 + ed_brand_name.getText().toString().trim() + "brand" + picId_5 + PostData.key));
            }
            // Added after both branches, so every brand and factory request carries sign_image;
            // its value picId_5 is already inside either sign.
            request.add(PostData.sign_image, picId_5);
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);

            // The REG_SHOP what code sends the response to the registration branch of onSucceed,
            // which closes the screen on success.
            requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_REG_SHOP, request, onResponseListener);
        }
    }

    /**
     * 图片上传接口
     *
     * @param type 图片序号 1 ~ 7，上传成功后分别写入 picId_1 ~ picId_7
     * @param path 图片本地路径
     */
    private void saveinfoImag(String type, String path) {

        // Without a network only a toast is shown, and the slot's picId keeps its old value even
        // though onActivityResult has already displayed the new picture. Otherwise one upload
        // request is built for the image at path.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            mWaitDialog = new WaitDialog(this);
            Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/uploadimg", RequestMethod.POST);
            request.add(PostData.client, PostData.android);
            int count = 0;
            // BitmapUtil.getimage turns the file at path into a Bitmap, which BitmapBinary sends
            // as the image part. Since count starts at 0 and is incremented once, the part name is
            // always "1.jpg".
            request.add(PostData.image_file, (new BitmapBinary(BitmapUtil.getimage(path), ++count + ".jpg")));
            request.add(PostData.member_id, SharePreferencesUtil.getStr(this, "USER_ID"));
            request.add(PostData.memtoken, SharePreferencesUtil.getStr(this, "USER_MOBILE"));
            // The upload sign covers only the client, member_id and memtoken values plus
            // PostData.key; the image bytes are not part of it.
            request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key));
            request.setConnectTimeout(10000);
            request.setReadTimeout(10000);
            // The type string selects the what code, which decides which picId onSucceed fills. A
            // type outside "1" to "7" builds the request but never queues it.
            if ("1".equals(type)) {
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF, request, onResponseListener);
            } else if ("2".equals(type)) {
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80, request, onResponseListener);
            } else if ("3".equals(type)) {
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80_1, request, onResponseListener);
            } else if ("4".equals(type)) {
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80_2, request, onResponseListener);
            } else if ("5".equals(type)) {
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80_3, request, onResponseListener);
            } else if ("6".equals(type)) {
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80_4, request, onResponseListener);
            } else if ("7".equals(type)) {
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80_5, request, onResponseListener);
            }
        }
    }

    //地址Json解析 （三级）
    private void initLocalCity(String province_data_jsonbend) {
        // Reads provinceNews.json through ConsUtils, runs it through MyjChineseConvertor, parses
        // it into JsonBean provinces, builds the city and district lists for the picker, and
        // finally builds the picker itself.
        String JsonData = ConsUtils.getJson(this,
                "provinceNews.json");
        ArrayList<JsonBean> jsonBean = parseData(MyjChineseConvertor.GetjChineseConvertor(this, JsonData));//转成实体
        // This runs once per activity, from initViews. options1Items is replaced while
        // options2Items and options3Items are appended to, so the three line up only after that
        // single pass.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getItems().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getItems().get(c).getLocal_name();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getItems().get(c).getItems() == null
                        || jsonBean.get(i).getItems().get(c).getItems().size() == 0) {
                    // For a city whose district list is null or empty, City_AreaList becomes [""];
                    // choosing it sets local to "", so area becomes "A-B-" and address "AB".
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getItems().get(c).getItems().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getItems().get(c).getItems().get(d).getLocal_name();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                // Province_AreaList gets exactly one entry per city, in CityList order, so the
                // picker's city index selects the matching district list.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // The picker is built only after all three lists are complete, because setPicker reads
        // them as they stand.
        ShowPickerView();
    }

    //地址选择器
    private void ShowPickerView() {
        // Builds pvOptions with a black title, divider and selected text, 20 content text size and
        // no dismissal on outside taps. When the user confirms, the three indices look up names in
        // the parallel lists and update both forms' address text.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                peivence = options1Items.get(options1).getPickerViewText();
                // options2Items and options3Items are indexed by options1 first, since each holds
                // one entry per province in options1Items order.
                city = options2Items.get(options1).get(options2);
                local = options3Items.get(options1).get(options2).get(options3);
                // The three names are joined without separators for display and the emptiness
                // checks, while the request methods rebuild a hyphenated area from the same three
                // fields.
                address = peivence + city + local;
                te_adress_data.setText(address);
                te_brand_adress_data.setText(address);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        // setPicker links the lists so that the second and third columns follow the selected
        // province and city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    //Http 的回调
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        // One listener serves every request in this activity; the what code given when queuing
        // selects the branch in onSucceed. onStart shows the current mWaitDialog unless it is
        // null, already showing, or the activity is finishing.
        @Override
        public void onStart(int what) {
            if (mWaitDialog != null && !mWaitDialog.isShowing() && !isFinishing()) {
                mWaitDialog.show();
            }
        }

        /**
         * @param what
         * @param response
         *
         * what 79 为开店注册接口；
         * 76, 80 ~ 85 为图片上传接口，分别写入 picId_1 ~ picId_7
         */
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Registration: on HTTP 200 the body is parsed as Common. A result of "success" posts
            // OrderEvent("shopRefresh"), opens MainActivity with select_tab 3 and finishes this
            // screen; any other result toasts the server's msg, and a non-200 code shows nothing.
            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_REG_SHOP) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    Common common = json.fromJson(response.get().toString().trim(), Common.class);
                    Log.i("response", response.get().toString());
                    if ("success".equals(common.getResult())) {
                        toast("提交成功");
                        Intent intent = new Intent(PersioanlActivity.this, MainActivity.class);
                        intent.putExtra("select_tab", 3);
                        EventBus.getDefault().post(new OrderEvent("shopRefresh"));
                        startActivity(intent);
                        defaultFinish();
                    } else {
                        toast(common.getMsg());
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF) {
                // Uploads: UPLODIMF fills picId_1, _80 fills picId_2, and _80_1 to _80_5 fill
                // picId_3 to picId_7. Only a "success" result stores the returned image id, so a
                // rejected upload leaves the earlier id, or the empty string, in place and
                // validation keeps reporting the image as missing.
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    ModelData modelData = json.fromJson(response.get().toString(), ModelData.class);
                    if ("success".equals(modelData.getResult())) {
                        // A successful upload clears netPath, so the next gallery pick starts from
                        // an empty list.
                        netPath.clear();
                        picId_1 = modelData.getData().getImage_id();
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    ModelData modelData = json.fromJson(response.get().toString(), ModelData.class);
                    if ("success".equals(modelData.getResult())) {
                        netPath.clear();
                        picId_2 = modelData.getData().getImage_id();
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80_1) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    ModelData modelData = json.fromJson(response.get().toString(), ModelData.class);
                    if ("success".equals(modelData.getResult())) {
                        netPath.clear();
                        picId_3 = modelData.getData().getImage_id();
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80_2) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    ModelData modelData = json.fromJson(response.get().toString(), ModelData.class);
                    if ("success".equals(modelData.getResult())) {
                        netPath.clear();
                        picId_4 = modelData.getData().getImage_id();
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80_3) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    ModelData modelData = json.fromJson(response.get().toString(), ModelData.class);
                    if ("success".equals(modelData.getResult())) {
                        netPath.clear();
                        picId_5 = modelData.getData().getImage_id();
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80_4) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    ModelData modelData = json.fromJson(response.get().toString(), ModelData.class);
                    if ("success".equals(modelData.getResult())) {
                        netPath.clear();
                        picId_6 = modelData.getData().getImage_id();
                    }
                }
            } else if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF_80_5) {
                int responseCode = response.getHeaders().getResponseCode();
                if (responseCode == 200) {
                    ModelData modelData = json.fromJson(response.get().toString(), ModelData.class);
                    if ("success".equals(modelData.getResult())) {
                        netPath.clear();
                        picId_7 = modelData.getData().getImage_id();
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every error type, including the fallback, only dismisses the wait dialog when it is
            // showing. No message is shown, and the picIds and form fields stay as they were, so
            // the user can retry by picking again or resubmitting.
            Exception exception = response.getException();
            if (exception instanceof NetworkError) {
                // 网络不好
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof TimeoutError) {
                // 请求超时
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof UnKnownHostError) {
                // 找不到服务器
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof URLError) {
                // URL是错的
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof NotFoundCacheError) {
                // 找不到缓存
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ProtocolException) {
                // 协议错误
                if (mWaitDialog != null && mWaitDialog.isShowing()) {
                    mWaitDialog.dismiss();
                }
            } else if (exception instanceof ParseError) {
                // 解析错误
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
            // Dismisses the dialog after each finished request, whether it succeeded or failed, so
            // it does not stay up once the response has been handled.
            if (mWaitDialog != null && mWaitDialog.isShowing()) {
                mWaitDialog.dismiss();
            }
        }
    };
}
