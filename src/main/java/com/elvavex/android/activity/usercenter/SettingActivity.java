/*
 * Shows and edits the signed-in member's profile. On creation it loads the profile through
 * RetrofitManager and fills the labels, and each row then opens an editor for one field: a shared
 * text dialog for nickname, name, email and phone, a single-select list for sex, a three-level
 * province/city/area picker built from an assets JSON file, and a camera or gallery chooser for
 * the avatar. Every change ends in saveinfo, which posts the field type and value with an MD5
 * signature and broadcasts a refresh event on success. An avatar is first uploaded with NoHttp,
 * and the returned image id is then saved the same way. The field data records which text field
 * the dialog is editing, so saveinfo's success handler knows which label to update.
 */
package com.elvavex.android.activity.usercenter;

import android.Manifest;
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.CommData;
import com.elvavex.android.app.NetWorkAddress;
import com.elvavex.android.app.PostData;
import com.elvavex.android.event.UserCenterEvent;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.JsonBean;
import com.elvavex.android.model.ModelData;
import com.elvavex.android.model.UserInfoEntity;
import com.elvavex.android.utils.BitmapUtil;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.JsonFileReader;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.WaitDialog;
import com.elvavex.android.view.icon.CircleImageView;
import com.elvavex.android.view.selected.SingleSelectView;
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
 * 个人信息
 */

public class SettingActivity extends BaseActivity implements SingleSelectView.OnSelectedListener {
    /**
     * Views bound by ButterKnife in onCreate; none of them may be touched before ButterKnife.bind
     * has run.
     */
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.re_user_datails_1)
    RelativeLayout re_user_datails_1;
    @BindView(R.id.image_circle)
    CircleImageView image_circle;
    @BindView(R.id.re_user_datails_3)
    RelativeLayout re_user_datails_3;
    @BindView(R.id.re_user_datails_4)
    RelativeLayout re_user_datails_4;
    @BindView(R.id.re_user_datails_6)
    RelativeLayout re_user_datails_6;
    @BindView(R.id.re_user_datails_7)
    RelativeLayout re_user_datails_7;
    @BindView(R.id.re_user_datails_8)
    RelativeLayout re_user_datails_8;
    @BindView(R.id.re_user_datails_9)
    RelativeLayout re_user_datails_9;
    @BindView(R.id.re_user_datails_10)
    RelativeLayout re_user_datails_10;
    @BindView(R.id.btn_out)
    Button btn_out;
    @BindView(R.id.te_sex)
    TextView te_sex;
    @BindView(R.id.te_address)
    TextView te_address;
    @BindView(R.id.te_share_name)
    TextView te_share_name;
    @BindView(R.id.te_emails)
    TextView te_emails;
    @BindView(R.id.te_user_details_nick_name)
    TextView te_user_details_nick_name;
    @BindView(R.id.te_user_details_mobile)
    TextView te_user_details_mobile;
    @BindView(R.id.te_user_name)
    TextView te_user_name;
    @BindView(R.id.te_node_phone)
    TextView te_node_phone;
    /**
     * Input box of the most recent edit dialog. Each showDialogBreak call points it at a new
     * dialog. saveinfo's success callback reads it after the dialog is dismissed, and the text is
     * still there because the view object is kept.
     */
    EditText ed_user_details;
    private Dialog dialogType;
    /**
     * Which text field the open dialog edits: "1" nickname, "2" name, "3" email, "4" phone.
     * saveinfo updates a label only when this code and the request type agree, so a later sex,
     * area or avatar save never rewrites a text label.
     */
    String data = "";//表示 那个要修改的
    private SingleSelectView selectedCarAddress;
    /**
     * Choices for the sex selector, filled from CommData.titles4 in initEvents.
     */
    ArrayList<String> CarAddresslist = new ArrayList<>();
    /**
     * picFile is the target of the current camera capture. onActivityResult reads it for
     * PHOTO_CODE, so it is set before the camera intent starts.
     */
    private File photoFile, picFile;
    private File dir;
    private String photo_path;
    private Dialog picChooseDialog;
    /**
     * Last profile response, stored by initdata's success callback.
     */
    UserInfoEntity get_userinfo;
    /**
     * Request codes that let onActivityResult tell a camera result from a gallery pick.
     */
    private static final int PHOTO_CODE = 111;
    private static final int IMAG_CODE = 222;
    private Uri imageUri;
    /**
     * Last province, city and area chosen in the picker, and their joined display text.
     */
    String peivence, city, local, address;
    OptionsPickerView pvOptions;
    /**
     * Parallel picker data: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(c) holds the areas of city c. The three indexes returned by the
     * picker therefore address all three lists together.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Avatar image paths. The camera branch appends the captured file. The gallery branch clears
     * the list and keeps only the picked file at index 0. The list is also passed to the gallery
     * intent under "list".
     */
    private ArrayList<String> netPath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);
        // Binding has to come before the init calls, since all of them use the annotated views.
        ButterKnife.bind(this);
        // initViews builds pvOptions, which the area row's click handler shows, so it runs before
        // initEvents wires the clicks.
        initViews();
        initPhotoError();
        initEvents();
        // The network load runs last, when the labels it fills are bound and the listeners are in
        // place.
        initdata();
    }

    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
    }

    @Override
    protected void initViews() {
        imag_button_close.setVisibility(View.VISIBLE);
        // The back arrow is attached as a left compound drawable, which needs explicit bounds;
        // here they are set to its minimum width and height.
        Drawable leftDrawable = getResources().getDrawable(
                R.mipmap.image_break);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
                leftDrawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(leftDrawable, null, null, null);
        te_sendmessage_title.setText(getString(R.string.str_user_details_title));
        // Builds the area picker data, and pvOptions, from the provinceNews.json asset.
        String province_data_json = JsonFileReader.getJson(this, "provinceNews.json");
        initLocalCity(province_data_json);


    }

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        re_user_datails_1.setOnClickListener(this);
        re_user_datails_3.setOnClickListener(this);
        re_user_datails_4.setOnClickListener(this);
        re_user_datails_6.setOnClickListener(this);
        re_user_datails_7.setOnClickListener(this);
        re_user_datails_8.setOnClickListener(this);
        re_user_datails_9.setOnClickListener(this);
        btn_out.setOnClickListener(this);
        // One SingleSelectView serves the sex row. Its choice comes back through OnSelected, which
        // checks the view identity before saving.
        selectedCarAddress = new SingleSelectView(this);
        selectedCarAddress.setAdapter(CarAddresslist);
        selectedCarAddress.setOnSelectedListener(this);
        for (int i = 0; i < CommData.titles4.length; i++) {
            CarAddresslist.add(CommData.titles4[i]);
        }
        re_user_datails_10.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each row maps to one editor. The text rows store their code in data before opening the
        // dialog, so saveinfo can later match its response to the right label.
        int resId = v.getId();
        switch (resId) {
            case R.id.btn_out:
                logError(SettingActivity.this);
                break;
            //关闭
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.re_user_datails_1:
                getPopWindow();
                break;
            case R.id.re_user_datails_3:
                //昵称
                data = "1";
                showDialogBreak(data);
                break;
            case R.id.re_user_datails_4:
                //用户姓名
                data = "2";
                showDialogBreak(data);
                break;
            case R.id.re_user_datails_6:
                //用户邮箱
                data = "3";
                showDialogBreak(data);
                break;
            case R.id.re_user_datails_7:
                //用户电话
                data = "4";
                showDialogBreak(data);
                break;
            case R.id.re_user_datails_8:
                //收货地址
                Intent intent = new Intent(SettingActivity.this, GoodsReceiptActivity.class);
                startActivity(intent);
                break;
            case R.id.re_user_datails_9:
                //性别
                selectedCarAddress.show(te_sex);
                break;
            case R.id.re_user_datails_10:
                //地址
                pvOptions.show();
                break;
            default:
                break;
        }
    }

    private void initdata() {
        // Without a connection only a toast is shown, and the labels keep their layout defaults.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            //加载
            showloading(true);
            String client = PostData.android;
            String member_id = SharePreferencesUtil.getStr(SettingActivity.this, "USER_ID");
            String memtoken = SharePreferencesUtil.getStr(SettingActivity.this, "USER_MOBILE");
            // The signature is the MD5 of the client tag, the stored USER_ID, the stored
            // USER_MOBILE and PostData.key, concatenated in that order. memtoken is that same
            // stored USER_MOBILE value.
            String sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(SettingActivity.this, "USER_ID") + SharePreferencesUtil.getStr(SettingActivity.this, "USER_MOBILE") + PostData.key);
            // The request runs on the io scheduler and both callbacks run on the main thread,
            // since they update views.
            RetrofitManager.builder().getUserInfoT(client, member_id, memtoken, sign).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Action1<UserInfoEntity>() {
                        @Override
                        public void call(UserInfoEntity get_userinfos) {
                            // Loading is hidden before the result is checked, so it disappears on
                            // both success and failure.
                            hideloadings();
                            get_userinfo = get_userinfos;
                            // Only a "success" result fills the labels; any other result shows the
                            // converted server message instead.
                            if ("success".equals(get_userinfo.getResult())) {
                                te_user_details_mobile.setText(get_userinfo.getData().getMember().getMobile());
                                // Nickname, name, sex and area pass through MyjChineseConvertor
                                // before display; mobile, email, share name and phone are shown as
                                // returned.
                                te_user_details_nick_name.setText(MyjChineseConvertor.GetjChineseConvertor(get_userinfo.getData().getMember().getNickname()));
                                Glide.with(SettingActivity.this).load(get_userinfo.getData().getMember().getAvatar_image_url()).into(image_circle);
                                te_user_name.setText(MyjChineseConvertor.GetjChineseConvertor(get_userinfo.getData().getMember().getName()));
                                //判断用户分享人
                                if (!TextUtils.isEmpty(get_userinfo.getData().getMember().getP_member_name())) {
                                    te_share_name.setText(get_userinfo.getData().getMember().getP_member_name());

                                } else {
                                    te_share_name.setText(getString(R.string.str_no_share_people));

                                }

                                te_emails.setText(get_userinfo.getData().getMember().getEmail());
                                te_node_phone.setText(get_userinfo.getData().getMember().getTel());
                                te_sex.setText(MyjChineseConvertor.GetjChineseConvertor(get_userinfo.getData().getMember().getSex()));
                                te_address.setText(MyjChineseConvertor.GetjChineseConvertor(get_userinfo.getData().getMember().getArea()));

                            } else {
                                toast(MyjChineseConvertor.GetjChineseConvertor(SettingActivity.this, get_userinfo.getMsg().toString()));
                            }


                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Any error, not only a lost connection, ends in the no-network toast.
                            hideloadings();
                            toast(getString(R.string.str_no_network));
                        }
                    });
        }
    }

    /**
     * 滑动图像选择
     */
    public void getPopWindow() {
        // A new dialog is built on every call and kept in picChooseDialog so the three button
        // handlers can dismiss it.
        picChooseDialog = new Dialog(this, R.style.pic_choose_dialog);
        View dialog = LayoutInflater.from(this).inflate(R.layout.pic_choose_dialog, null);
        Button album = (Button) dialog.findViewById(R.id.choose_from_album);
        Button photo = (Button) dialog.findViewById(R.id.choose_by_photo);

        Button cancel = (Button) dialog.findViewById(R.id.choose_cancel);
        //从图库选择，即相册
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser closes first. The gallery opens only after Acp reports the storage
                // permission as granted.
                picChooseDialog.dismiss();
                Acp.getInstance(SettingActivity.this).request(new AcpOptions.Builder()
                                .setPermissions(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
                                // Picks from external media, limited to JPEG. The result returns
                                // to onActivityResult under IMAG_CODE.
                                intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                                intentToPickPic.putStringArrayListExtra("list", netPath);
                                startActivityForResult(intentToPickPic, IMAG_CODE);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                android.widget.Toast.makeText(SettingActivity.this, "", android.widget.Toast.LENGTH_LONG).show();
                            }
                        });

            }
        });

        //拍照
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
                //拍照
                Acp.getInstance(SettingActivity.this).request(new AcpOptions.Builder()
                                .setPermissions(
                                        Manifest.permission.CAMERA
                                ).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                // The photo is written to external storage, so capture is refused
                                // with a toast when that storage is not mounted.
                                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                    File dir = ConsUtils.getAlbumStorageDir("DDHD");
                                    // The file name is the current time formatted with
                                    // yyyyMMdd_hhmmss, plus .jpg, placed in the album directory
                                    // returned by ConsUtils.
                                    final String picFileName = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                                    picFile = new File(dir, picFileName);
                                    Uri photoUri = Uri.fromFile(picFile);
                                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    camera.putExtra("orientation", 0);
                                    // EXTRA_OUTPUT tells the camera where to write the full image.
                                    // This is why the PHOTO_CODE branch reads picFile rather than
                                    // the returned intent.
                                    camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                    startActivityForResult(camera, PHOTO_CODE);
                                } else {
                                    Toast.makeText(SettingActivity.this, getString(R.string.str_sasa_nickanem_adsa), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                android.widget.Toast.makeText(SettingActivity.this, "请允许拍照权限", android.widget.Toast.LENGTH_LONG).show();
                            }
                        });
            }
        });
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
            }
        });
        // Bottom-sheet style: full width, wrap-content height, anchored to the bottom, animated,
        // and closed by a touch outside.
        Window dialogWindow = picChooseDialog.getWindow();//获取Window对象
        dialogWindow.setContentView(dialog);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style);   //添加动画
        picChooseDialog.setCanceledOnTouchOutside(true);
        picChooseDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == PHOTO_CODE) {
                // Appended without clearing, unlike the gallery branch.
                netPath.add(picFile.getAbsolutePath());

                // The scan broadcast asks the media scanner to index the new photo so it appears
                // among the device's images.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(picFile)));
                //加载图像
                Glide.with(this).load(picFile.getAbsolutePath()).into(image_circle);
                //网络上传图片
                saveinfoImag(picFile.getAbsolutePath());
            } else if (requestCode == IMAG_CODE && data != null) {
                try {
                    imageUri = data.getData();
                    if (imageUri != null) {
                        InputStream in = SettingActivity.this.getContentResolver().openInputStream(imageUri);
                        // The decoded bitmap is only logged. The upload reads the image again from
                        // the resolved path.
                        Bitmap bit = BitmapFactory.decodeStream(in);
                        in.close();
                        Log.i("bit", String.valueOf(bit));
                        netPath.clear();
                        // The content Uri is turned into a file path because saveinfoImag loads
                        // the image by path through BitmapUtil.getimage.
                        netPath.add(ConsUtils.getRealPathFromURI(this, imageUri));
                        //相册图片加载
                        Glide.with(this).load(netPath.get(0)).into(image_circle);
                        //网络上传图片
                        saveinfoImag(netPath.get(0));
                    }

                } catch (Exception e) {
                    // Any failure while opening or resolving the picked image is only printed; no
                    // toast is shown.
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 修改信息对话框
     *
     * @param type 1 昵称，2 姓名，3 邮箱，4 电话
     */
    public void showDialogBreak(final String type) {
        // Built fresh on each call; ed_user_details is repointed to this dialog's input box.
        dialogType = new Dialog(context, R.style.pic_choose_dialog);
        dialogType.setContentView(R.layout.dialog_show_user_details);
        TextView te_user_details_title = (TextView) dialogType.findViewById(R.id.te_user_details_title);
        TextView te_user_details_title_message = (TextView) dialogType.findViewById(R.id.te_user_details_title_message);
        ed_user_details = (EditText) dialogType.findViewById(R.id.ed_user_details);
        Button btn_cancle = (Button) dialogType.findViewById(R.id.btn_cancle);
        Button btn_submit = (Button) dialogType.findViewById(R.id.btn_submit);
        // Here type only chooses the title and hint text; any other code leaves the layout
        // defaults.
        if ("1".equals(type)) {
            te_user_details_title.setText(getString(R.string.str_oo_nick));
            te_user_details_title_message.setText(getString(R.string.str_oo_nick_2));
        } else if ("2".equals(type)) {
            te_user_details_title.setText(getString(R.string.str_oo_nick_name));
            te_user_details_title_message.setText(getString(R.string.str_oo_nick_name_2));
        } else if ("3".equals(type)) {
            te_user_details_title.setText(getString(R.string.str_oo_nick_email));
            te_user_details_title_message.setText(getString(R.string.str_oo_nick_email_2));
        } else if ("4".equals(type)) {
            te_user_details_title.setText(getString(R.string.str_oo_nick_phone));
            te_user_details_title_message.setText(getString(R.string.str_oo_nick_phone_2));
        }
        //取消
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogType.dismiss();
            }
        });
        //保存
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation per type, on trimmed text: nickname must be 2 to 20 characters, name
                // at least 2, email and phone only non-empty. For example, "  a  " trims to "a",
                // length 1, and is rejected both as a nickname and as a name.
                if ("1".equals(type)) {
                    if (!TextUtils.isEmpty(ed_user_details.getText().toString().trim())) {
                        if (ed_user_details.getText().toString().trim().length() >= 2 && ed_user_details.getText().toString().trim().length() <= 20) {
                            saveinfo(ed_user_details.getText().toString().trim(), "nickname");
                        } else {
                            toast(getString(R.string.str_oo_nick_pho_length));
                        }


                    } else {
                        toast(getString(R.string.str_oo_nick_phone_nick));
                    }
                    // The dialog closes whether or not the value passed, so a rejected entry has
                    // to be typed again in a new dialog.
                    dialogType.dismiss();
                } else if ("2".equals(type)) {
                    if (!TextUtils.isEmpty(ed_user_details.getText().toString().trim())) {
                        if (ed_user_details.getText().toString().trim().length() >= 2) {
                            saveinfo(ed_user_details.getText().toString().trim(), "name");
                        } else {
                            toast(getString(R.string.str_oo_nick_phone_length));

                        }


                    } else {
                        toast(getString(R.string.str_oo_nick_phone_name));
                    }
                    dialogType.dismiss();
                } else if ("3".equals(type)) {
                    if (!TextUtils.isEmpty(ed_user_details.getText().toString().trim())) {
                        saveinfo(ed_user_details.getText().toString().trim(), "email");
                    } else {
                        toast(getString(R.string.str_oo_nick_phone_enames));
                    }
                    dialogType.dismiss();
                } else if ("4".equals(type)) {
                    if (!TextUtils.isEmpty(ed_user_details.getText().toString().trim())) {
                        saveinfo(ed_user_details.getText().toString().trim(), "tel");
                    } else {
                        toast(getString(R.string.str_oo_nick_phone_gu));
                    }
                    dialogType.dismiss();
                }
            }
        });
        Window dialogWindow = dialogType.getWindow();//获取Window对象
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style);   //添加动画
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // The width is the screen width minus four dimen_16 units, two on each side. With a 1080
        // px screen and a 48 px unit that is 1080 - 192 = 888 px.
        p.width = dm.widthPixels - getResources().getDimensionPixelSize(R.dimen.dimen_16) * 4;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);    //设置生效
        dialogType.setCanceledOnTouchOutside(true);
        dialogType.show();
    }

    /**
     * Shared NoHttp listener for the avatar upload; onSucceed acts only on the upload's request
     * id.
     */
    private OnResponseListener<String> onResponseListener = new OnResponseListener<String>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onFinish(int what) {


        }

        @Override
        public void onSucceed(int what, Response<String> response) {

            if (what == NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF) {

                // Only an HTTP 200 body is parsed; any other code just hides the loading
                // indicator.
                int responseCode = response.getHeaders().getResponseCode();
                hideloadings();

                if (responseCode == 200) {
                    Log.e("response:", response.toString());
                    // The upload returns an image id and does not itself change the profile.
                    // Saving that id under avatar_image_id is the step that applies the new
                    // avatar.
                    ModelData modelData = json.fromJson(response.get().toString(), ModelData.class);

                    if ("success".equals(modelData.getResult())) {
                        //保存头像
                        saveinfo(modelData.getData().getImage_id(), "avatar_image_id");


                    }
                }
            }


        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed upload only hides the loading indicator. No message is shown, and the
            // preview already loaded stays on screen.
            response.getException();
            hideloadings();
        }
    };

    /**
     * 头像上传
     *
     * @param imagePath
     */
    private void saveinfoImag(String imagePath) {
        // Checks connectivity, then posts the image as a multipart request carrying the same
        // client, member id, token and signature fields as the profile load.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);
            if (!ConsUtils.isNetworkConnected(context)) {
                toast(getString(R.string.str_no_network));
            } else {
                mWaitDialog = new WaitDialog(SettingActivity.this);
                Request<String> request = NoHttp.createStringRequest("https://api.shop.example/index.php/zapi/member/uploadimg", RequestMethod.POST);
                request.add(PostData.client, PostData.android);
                int index=0;
                // BitmapUtil.getimage supplies the bitmap from the path. index starts at 0 and is
                // pre-incremented, so the part's file name is always "1.jpg".
                request.add(PostData.image_file, new BitmapBinary(BitmapUtil.getimage(imagePath),(++index)+".jpg"));
                request.add(PostData.member_id, SharePreferencesUtil.getStr(SettingActivity.this, "USER_ID"));
                request.add(PostData.memtoken, SharePreferencesUtil.getStr(SettingActivity.this, "USER_MOBILE"));
                request.add(PostData.sign, MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(SettingActivity.this, "USER_ID") + SharePreferencesUtil.getStr(SettingActivity.this, "USER_MOBILE") + PostData.key));
                // Connect and read timeouts are 10000 ms each.
                request.setConnectTimeout(10000);
                request.setReadTimeout(10000);
                // The request id is what lets onResponseListener recognise this upload's response.
                requestQueue.add(NetWorkAddress.NETWORk_ADDRESSSTART_MEMBER_UPLODIMF, request, onResponseListener);

            }

        }
    }

    /**
     * 修改个人信息
     */
    private void saveinfo(String value, final String type) {
        // Sends one profile field. type names it (nickname, name, email, tel, sex, area or
        // avatar_image_id) and value holds the new content.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            //修改信息
            showloading(true);
            String memtoken = SharePreferencesUtil.getStr(SettingActivity.this, "USER_MOBILE");
            // This signature also covers the field: the MD5 of client tag + type + USER_ID +
            // USER_MOBILE + value + key, in that order, so it changes with every value sent.
            String sign = MD5.GetMD5Code(PostData.android + type + SharePreferencesUtil.getStr(SettingActivity.this, "USER_ID") + SharePreferencesUtil.getStr(SettingActivity.this, "USER_MOBILE") + value + PostData.key);
            RetrofitManager.builder().saveInfo(PostData.android, type, SharePreferencesUtil.getStr(SettingActivity.this, "USER_ID"), memtoken, value, sign).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Action1<Common>() {
                        @Override
                        public void call(Common common) {
                            EZLogger.i("checkMobild:", common.toString());
                            hideloadings();

                            if ("success".equals(common.getResult())) {
                                // On success, a UserCenterEvent "refresh" is posted on the default
                                // EventBus for any subscribers.
                                EventBus.getDefault().post(new UserCenterEvent("refresh"));
                                //修改成功
                                if ("1".equals(data) && "nickname".equals(type)) {
                                    te_user_details_nick_name.setText(ed_user_details.getText().toString().trim());
                                    ed_user_details.setText("");
                                } else if ("2".equals(data) && "name".equals(type)) {
                                    te_user_name.setText(ed_user_details.getText().toString().trim());
                                    ed_user_details.setText("");
                                } else if ("3".equals(data) && "email".equals(type)) {
                                    te_emails.setText(ed_user_details.getText().toString().trim());
                                    ed_user_details.setText("");
                                } else if ("4".equals(data) && "tel".equals(type)) {
                                    te_node_phone.setText(ed_user_details.getText().toString().trim());
                                    ed_user_details.setText("");
                                }
                            } else {
                                // On failure the converted server message is shown. Labels already
                                // changed before the call (sex, area, avatar preview) keep the new
                                // value.
                                toast(MyjChineseConvertor.GetjChineseConvertor(SettingActivity.this, common.getMsg()));
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideloadings();
                            toast(getString(R.string.str_no_network));
                        }
                    });

        }
    }

    @Override
    public void OnSelected(SingleSelectView view, String selected) {
        // Only the sex selector is registered. Its label is set before the save, so it shows the
        // choice even if the save fails.
        if (view == selectedCarAddress) {
            te_sex.setText(selected);
            saveinfo(selected, "sex");
        }

    }

    private void initLocalCity(String province_data_jsonbend) {


        // Reads provinceNews.json from assets and converts its text before parsing it into
        // province beans.
        String JsonData = ConsUtils.getJson(this, "provinceNews.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(MyjChineseConvertor.GetjChineseConvertor(this, JsonData));//用Gson 转成实体

		/*
         * 添加省份数据
		 *
		 * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
		 * PickerView会通过getPickerViewText方法获取字符串显示出来。
		 */
        options1Items = jsonBean;

        // Builds the second and third picker levels in step with the first: one city list per
        // province and, for each city, one area list.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getItems().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getItems().get(c).getLocal_name();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getItems().get(c).getItems() == null
                        || jsonBean.get(i).getItems().get(c).getItems().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getItems().get(c).getItems().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getItems().get(c).getItems().get(d).getLocal_name();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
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

        // pvOptions is built only once all three lists are complete.
        ShowPickerView();
    }

    private void ShowPickerView() {// 弹出选择器

        // The picker returns the chosen index at each level. These index options1Items,
        // options2Items[options1] and options3Items[options1][options2].
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                peivence = options1Items.get(options1).getPickerViewText();

                city = options2Items.get(options1).get(options2);

                local = options3Items.get(options1).get(options2).get(options3);
                // The display text joins the names directly, while the saved value separates them
                // with "-". Province P, city C and area "" show "PC" and save "P-C-".
                address = peivence + city + local;
                te_address.setText(address);
                saveinfo(peivence + "-" + city + "-" + local, "area");


            }
        }).setTitleText(getString(R.string.str_oo_nick_phone_city))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        // The three lists are handed over together, so their indexes must stay aligned.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

}
