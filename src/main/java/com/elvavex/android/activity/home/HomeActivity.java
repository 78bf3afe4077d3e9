/*
 * Builds the home screen of a shopping app: a carousel, a category grid, two picture panels, a
 * promo list and a paged product grid. Each is filled from a Retrofit call whose RxJava result is
 * delivered on the main thread. onCreate binds views, measures the screen and creates every list
 * and adapter before the first request, because the callbacks write into them. Loading runs as a
 * chain: the carousel reply fills categories and panels, which starts the tag-id request, whose
 * joined ids then filter the product grid. Alongside this, a version check may open an update
 * dialog and, through adId and popPending, an HTML ad pop-up.
 */
package com.elvavex.android.activity.home;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.gyf.barlibrary.ImmersionBar;
import com.elvavex.android.R;
import com.elvavex.android.activity.adapter.HomeTypeNewAdapter;
import com.elvavex.android.activity.adapter.HoriabalAdapter;
import com.elvavex.android.activity.entity.ArticalListEntity;
import com.elvavex.android.activity.entity.HomeArticalEntity;
import com.elvavex.android.activity.entity.HomeCycleEntity;
import com.elvavex.android.activity.entity.HomePicGoodsEntity;
import com.elvavex.android.activity.entity.HomeProductsTypeEntity;
import com.elvavex.android.activity.entity.HomeTagIdEntity;
import com.elvavex.android.activity.entity.HomeTypeEntity;
import com.elvavex.android.activity.entity.VersionEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.activity.shopcar.ShopCarActivity;
import com.elvavex.android.activity.shopcar.StoreManagementActivity;
import com.elvavex.android.activity.util.LoadingDialog;
import com.elvavex.android.adapter.GliHomeBottomAdapter;
import com.elvavex.android.app.BaseHomeActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.model.GetIndexCate;
import com.elvavex.android.model.GetListModelBottom;
import com.elvavex.android.service.HomeService;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.GlideLoadUtils;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.utils.StringUtil;
import com.elvavex.android.utils.ToolsHelper;
import com.elvavex.android.utils.WaitDialog;
import com.elvavex.android.view.CustomScrollview;
import com.elvavex.android.view.banner.BannerView;
import com.elvavex.android.view.head.refreshNew.SuperSwipeRefreshLayout;
import com.elvavex.android.widget.GridSpacingItemDecoration;
import com.karics.library.zxing.android.CaptureActivity;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 首页
 **/
public class HomeActivity extends BaseHomeActivity implements BannerView.OnBannerClickListener, View.OnClickListener {
    /**
     * Despite its name, a tap on this image opens ShopCarActivity through onClick.
     */
    @BindView(R.id.btn_search)
    ImageView btn_search;

    @BindView(R.id.image_message)
    ImageView image_message;

    /**
     * Serves as the search entry: a tap opens HomeTypeSearchActivity, and onScroll swaps its
     * background drawable and text shadow as the page scrolls.
     */
    @BindView(R.id.ed_user_search)
    TextView ed_user_search;

    /**
     * Outer scroll view whose vertical offset drives the title bar look. The inner RecyclerViews
     * have nested scrolling turned off, so this view scrolls the whole page as one piece.
     */
    @BindView(R.id.swipe_target_sv)
    CustomScrollview swipe_target_sv;

    /**
     * Hidden while the refresh layout is being pulled down and shown again when the pull distance
     * returns to zero.
     */
    @BindView(R.id.home_title_bar_layout)
    FrameLayout homeTitleBarLayout;

    /**
     * Background behind the title bar: white once the scroll check passes its threshold,
     * transparent below it.
     */
    @BindView(R.id.home_title_bar_bg_view)
    View homeTitleBarBgView;

    @BindView(R.id.title_search_lay)
    LinearLayout searchLay;

    /**
     * Update dialog. The field lets its close button dismiss it. showDialogBreak replaces it with
     * a new Dialog on every call.
     */
    private Dialog dialogType;
    /**
     * Ad pop-up holding a WebView. Like dialogType, it is rebuilt on each showDialogBreakWeb call
     * and held so its close image can dismiss it.
     */
    private Dialog dialogTypeWeb;

    /**
     * Pull down resets to page 1 and reloads the product grid. Push up asks getHomeList for the
     * next page.
     */
    @BindView(R.id.rotate_header_list_view_frame)
    SuperSwipeRefreshLayout refreshLayout;

    @BindView(R.id.banner_view)
    BannerView bannerView;

    /**
     * Request parameters shared between calls. initViews and getHomeCycle set client, memberId,
     * membertoken and sign. getTagGoodsIds and getHomeList overwrite sign, so getVersion sends
     * whatever sign was written last. adId holds the first article id returned by artlist.
     */
    String client, sign, memberId, membertoken, goodsId, adId;

    /**
     * Image URLs in carousel order, rebuilt on each successful getHomeCycle. This keeps banner
     * positions aligned with inderxpic's carousel list for OnBannerClick.
     */
    List<String> bannerList = new ArrayList<>();//首页循环图

    /**
     * 四个类型属性
     **/
    private HoriabalAdapter horizontalAdapter;

    /**
     * Promo list backed by picgoods through horizontalAdapter. It uses a LinearLayoutManager in
     * its default vertical orientation.
     */
    @BindView(R.id.swipeMenuRecyclerView_hon)
    SwipeMenuRecyclerView swipeMenuRecyclerView_hon;

    /**
     * The same list instance that horizontalAdapter holds, so initTypeData clears and refills it
     * in place instead of assigning a new list.
     */
    List<HomePicGoodsEntity.DataBean.PicgoodsBean> picgoods;
    /**
     * Adapter for the two-column product grid; it shares listBeansNewe with getHomeList.
     */
    GliHomeBottomAdapter gliHomeBottomAdapter;
    @BindView(R.id.swipeMenuRecyclerView_hon_bottom)
    SwipeMenuRecyclerView swipeMenuRecyclerView_hon_bottom;
    /**
     * Holds the products of every page loaded so far. getHomeList clears it when page is 1 and
     * appends otherwise.
     */
    List<GetListModelBottom.DataBean.ListBean> listBeansNewe;
    /**
     * Comma-joined goods ids from getTagGoodsIds, for example "12,34,56". Refresh and load-more
     * reuse it so every page is fetched with the same filter. It stays empty until the tag ids
     * arrive.
     */
    String fillter = "";
    /**
     * One-based page number of the product grid. Load-more advances it before the request, refresh
     * resets it to 1, and a failed request steps it back.
     */
    int page = 1;

    /**
     * Request code passed to startActivityForResult when the QR scanner opens, so the scanner's
     * result can be told apart from other results.
     */
    private static final int REQUEST_CODE_SCAN = 0x0000;
    /**
     * 扫一扫
     **/
    @BindView(R.id.btn_saouisao)
    ImageView image_saosao;

    /**
     * 底部商品列表
     **/
    private GridLayoutManager mLayoutManagerBottom;
    Bitmap qrCode = null;

    /**
     * 首页分类
     **/
    @BindView(R.id.home_type_rv)
    SwipeMenuRecyclerView homeTypeRv;
    /**
     * Owned jointly with typeAdapter. getHomeCycle replaces its contents with
     * HomeService.getHomeTypeEntitys() and then notifies the adapter.
     */
    private List<HomeTypeEntity.DataBean.CatBean> typeList;
    private HomeTypeNewAdapter typeAdapter;
    @BindView(R.id.yb_name_txt)
    TextView ybNameTxt;
    @BindView(R.id.hd_name_txt)
    TextView hdNameTxt;

    /**
     * 颐贝
     ***/
    @BindView(R.id.yb_txt)
    TextView ybTxt;
    @BindView(R.id.yibei_duihuan)
    View yibeiDuihuanView;
    @BindView(R.id.haodian_view)
    View haodianView;
    @BindView(R.id.yibei_left_img)
    ImageView yibeiLeftImg;
    @BindView(R.id.yibei_right_top_img)
    ImageView yibeiRightTopImg;
    @BindView(R.id.yibei_right_bottom_img)
    ImageView yibeiRightBottomImg;
    @BindView(R.id.yibei_ray)
    RelativeLayout yibeiRay;
    @BindView(R.id.haodian_ray)
    RelativeLayout haodian_ray;

    /**
     * 好店推荐
     **/
    @BindView(R.id.one_img)
    ImageView oneImg;
    @BindView(R.id.two_img)
    ImageView twoImg;
    @BindView(R.id.three_img)
    ImageView threeImg;
    @BindView(R.id.four_img)
    ImageView fourImg;

    /**
     * Set by fillView. Every panel click in goToTypeActivity and goToTypeTActivity reads it, so
     * those clicks assume fillView has already run.
     */
    private HomeProductsTypeEntity homePtEntity;
    GetListModelBottom getListModelBottom;
    GetIndexCate getIndexCate;
    /**
     * Last carousel reply from getHomeCycle. OnBannerClick indexes into its carousel list to pick
     * a destination.
     */
    HomeCycleEntity inderxpic;
    /**
     * Last tag-id reply; its goods ids are joined into fillter.
     */
    HomeTagIdEntity goodList;
    /**
     * Last article reply from getArtAdsInfo; its content is the HTML shown in the ad pop-up.
     */
    HomeArticalEntity webModel;

    /**
     * 版本更新
     **/
    private VersionEntity vsrsion;
    /**
     * 当前打开页面高度和宽度
     **/
    int width, height;
    /**
     * Most recent Toast created by toast(String); each call builds a new one.
     */
    Toast toast;
    private static int DISTANCE_WHEN_TO_SELECTED = 40;
    private int distanceY;

    protected ImmersionBar mImmersionBar;
    public WaitDialog mWaitDialog;

    //**加载框**/
    private LoadingDialog mLoadingDialog;

    /**
     * The order matters here: views must be bound before initViews reads them, and lists and
     * adapters must exist before any network callback fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // ButterKnife fills the @BindView fields here; any view access before this line would find
        // null fields.
        ButterKnife.bind(this);
        // Sets width, which fillView later uses for all panel sizes, plus the request fields that
        // getVersion sends.
        initViews();
        // Creates typeList, picgoods, listBeansNewe and their adapters. getHomeCycle's success
        // callback clears these lists, so this must run before that callback can arrive.
        initEvents();
        //获取首页轮播图
        getHomeCycle();
        //获取广告信息
        artlist(1);
        // Runs right after getHomeCycle has set client, memberId, membertoken and sign, so it
        // sends the member-signed values. Its reply may arrive before or after the ad list.
        getVersion();
    }

    //获取广告信息
    private void artlist(int page) {
        // Requests one page of the "mainadv" ad list and keeps only the first entry's article id
        // as adId. A missing network connection just shows a toast.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            // The sign is an MD5.GetMD5Code hash of client + user id + "mainadv" + page + page
            // size + PostData.key, concatenated in that order. For page 1 the page part is "1".
            RetrofitManager.builder().adsListNew(
                    PostData.android,
                    SharePreferencesUtil.getStr(this, "USER_ID"),
                    page,
                    PostData.page_size_num,
                    "mainadv",
                    MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + "mainadv" + page + PostData.page_size_num + PostData.key)
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Action1<ArticalListEntity>() {
                                  @Override
                                  public void call(ArticalListEntity response) {
                                      EZLogger.i("checkMobild:", response.toString());
                                      // An empty list leaves adId empty, so onResume will request
                                      // the list again on the next resume.
                                      if ("success".equals(response.getResult())) {
                                          if (response.getData().getList().size() > 0) {
                                              adId = response.getData().getList().get(0).getArticle_id();
                                              // getVersion sets popPending when it wants the
                                              // pop-up before adId is known. The flag is cleared
                                              // before getArtAdsInfo is called, so a later artlist
                                              // reply does not open the pop-up again.
                                              if (popPending) {
                                                  popPending = false;
                                                  getArtAdsInfo();
                                              }
                                          }
                                      } else {
                                          toast(response.getMsg());
                                      }
                                  }
                              }
                            , new Action1<Throwable>() {
                                // Errors are dropped. adId keeps its old value and no pop-up
                                // opens.
                                @Override
                                public void call(Throwable throwable) {
                                }
                            });
        }
    }


    /**
     * 获取首页轮播图
     **/
    private void getHomeCycle() {
        // The loading dialog shown here is hidden on failure in this method. On success it stays
        // up until getHomeList's callback at the end of the chain hides it.
        showloading(true);
        client = PostData.android;
        memberId = SharePreferencesUtil.getStr(this, "USER_ID");
        membertoken = SharePreferencesUtil.getStr(this, "USER_MOBILE");
        // The member sign is MD5 of client + user id + stored mobile + PostData.key. getVersion
        // reuses this value as long as nothing has overwritten sign yet.
        sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key);
        RetrofitManager.builder().getHomeCycle(
                client,
                memberId,
                membertoken,
                sign
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<HomeCycleEntity>() {
                              @Override
                              public void call(HomeCycleEntity response) {
                                  EZLogger.i("homeCircleList:", response.toString());
                                  // The reply is kept so that OnBannerClick can map a clicked
                                  // banner back to its carousel entry.
                                  inderxpic = response;
                                  dialogShow = false;
                                  if ("success".equals(inderxpic.getResult())) {
                                      bannerView.setBannerStyle(1);
                                      // Cleared before refilling so repeated calls from onResume
                                      // do not duplicate images. With an empty carousel the banner
                                      // view keeps the images it already had.
                                      bannerList.clear();
                                      if (inderxpic.getData().getCarousel().size() > 0) {
                                          for (int i = 0; i < inderxpic.getData().getCarousel().size(); i++) {
                                              bannerList.add(inderxpic.getData().getCarousel().get(i).getImage_url());
                                          }
                                          //加载循环图
                                          bannerView.setImages(bannerList, HomeActivity.this);
                                          //循环播放
                                          bannerView.setDelayTime(5000);
                                      }
                                      //初始化分类
                                      typeList.clear();
                                      // Categories come from HomeService, not from this response;
                                      // the response only decides whether this branch runs.
                                      typeList.addAll(HomeService.getHomeTypeEntitys());
                                      typeAdapter.notifyDataSetChanged();
                                      //颐贝，好店
                                      initTypeData();
                                  } else {
                                      // On a failed result only a toast appears. Categories,
                                      // panels and the product grid are left as they were.
                                      toast(inderxpic.getMsg());
                                      hideloadings();
                                  }
                              }
                          }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                hideloadings();
                            }
                        });
    }

    /**
     * Two independent sections, each skipped when its HomeService source returns null: the two
     * picture panels, and the promo list that leads to the product grid.
     */
    private void initTypeData() {
        //界面赋值
        if (HomeService.getHomeProductsTypes() != null) {
            EZLogger.i("yibeiEntity:", HomeService.getHomeProductsTypes().toString());
            // The panels stay at whatever visibility the layout gives them until data exists to
            // fill them.
            yibeiDuihuanView.setVisibility(View.VISIBLE);
            haodianView.setVisibility(View.VISIBLE);
            fillView(HomeService.getHomeProductsTypes());
        }
        if (HomeService.getHomeChildTypes() != null) {
            EZLogger.i("child:", HomeService.getHomeChildTypes().toString());
            picgoods.clear();
            picgoods.addAll(HomeService.getHomeChildTypes());
            horizontalAdapter.notifyDataSetChanged();

            // This branch is the only path to getTagGoodsIds and then getHomeList. That final
            // callback is what hides the loading dialog opened by getHomeCycle.
            getTagGoodsIds();
        }
    }

    /**
     * Fills the panels from the first two ad groups. Group 0 supplies a title and three images,
     * and group 1 supplies a title and four images. Fewer entries than that throw
     * IndexOutOfBoundsException.
     */
    private void fillView(HomeProductsTypeEntity yibeiEntity) {
        homePtEntity = yibeiEntity;
        // Titles pass through MyjChineseConvertor before being shown.
        ybNameTxt.setText(MyjChineseConvertor.GetjChineseConvertor(yibeiEntity.getData().getAd().get(0).getAd_name()));
        GlideLoadUtils.getInstance().glideLoadSpecial(this, yibeiEntity.getData().getAd().get(0).getItem().get(0).getImage_url(), yibeiLeftImg, R.mipmap.ic_launcher_error);
        GlideLoadUtils.getInstance().glideLoadSpecial(this, yibeiEntity.getData().getAd().get(0).getItem().get(1).getImage_url(), yibeiRightTopImg, R.drawable.icon_home_error);
        GlideLoadUtils.getInstance().glideLoadSpecial(this, yibeiEntity.getData().getAd().get(0).getItem().get(2).getImage_url(), yibeiRightBottomImg, R.drawable.icon_home_error);
        hdNameTxt.setText(MyjChineseConvertor.GetjChineseConvertor(yibeiEntity.getData().getAd().get(1).getAd_name()));
        RelativeLayout.LayoutParams imagebtn_paramsL = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With width 1080 px, the left tile is 540 px wide and 540 px plus dp2px(2) tall. Each
        // right tile is 540 by 270 px, so the left tile is 2 dp taller than the two right tiles
        // stacked together.
        imagebtn_paramsL.height = (width / 2 + ToolsHelper.dp2px(this, 2.0F));
        imagebtn_paramsL.width = width / 2;
        LinearLayout.LayoutParams imagebtn_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imagebtn_params.height = width / 4;
        imagebtn_params.width = width / 2;
        LinearLayout.LayoutParams imagebtn_paramsB = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imagebtn_paramsB.height = width / 4;
        imagebtn_paramsB.width = width / 2;
        yibeiLeftImg.setLayoutParams(imagebtn_paramsL);
        yibeiRightTopImg.setLayoutParams(imagebtn_params);
        yibeiRightBottomImg.setLayoutParams(imagebtn_paramsB);
        GlideLoadUtils.getInstance().glideLoadSpecial(this, yibeiEntity.getData().getAd().get(1).getItem().get(0).getImage_url(), oneImg, R.drawable.icon_home_error);
        GlideLoadUtils.getInstance().glideLoadSpecial(this, yibeiEntity.getData().getAd().get(1).getItem().get(1).getImage_url(), twoImg, R.drawable.icon_home_error);
        GlideLoadUtils.getInstance().glideLoadSpecial(this, yibeiEntity.getData().getAd().get(1).getItem().get(2).getImage_url(), threeImg, R.drawable.icon_home_error);
        GlideLoadUtils.getInstance().glideLoadSpecial(this, yibeiEntity.getData().getAd().get(1).getItem().get(3).getImage_url(), fourImg, R.drawable.icon_home_error);
        // The four group-1 images each get half the screen width by a quarter of it, which is 540
        // by 270 px at width 1080.
        LinearLayout.LayoutParams imagebtn_paramsOne = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imagebtn_paramsOne.height = width / 4;
        imagebtn_paramsOne.width = width / 2;
        LinearLayout.LayoutParams imagebtn_paramsTwo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imagebtn_paramsTwo.height = width / 4;
        imagebtn_paramsTwo.width = width / 2;
        LinearLayout.LayoutParams imagebtn_paramsThree = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imagebtn_paramsThree.height = width / 4;
        imagebtn_paramsThree.width = width / 2;
        LinearLayout.LayoutParams imagebtn_paramsFour = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imagebtn_paramsFour.height = width / 4;
        imagebtn_paramsFour.width = width / 2;
        oneImg.setLayoutParams(imagebtn_paramsOne);
        twoImg.setLayoutParams(imagebtn_paramsTwo);
        threeImg.setLayoutParams(imagebtn_paramsThree);
        fourImg.setLayoutParams(imagebtn_paramsFour);
    }

    /**
     * FLAG_TRANSLUCENT_STATUS exists from API 19. The OR sets the bit and the AND-NOT clears it,
     * leaving the other window flags untouched.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adId is set only by a successful artlist with at least one entry. Until then, every
        // resume repeats both requests, including the first resume right after onCreate.
        if (StringUtil.isNullOrEmpty(adId)) {
            //获取广告信息
            artlist(1);
            //获取首页轮播图
            getHomeCycle();
        }
    }

    /**
     * Fetches the article for adId and shows its HTML in the web pop-up. Callers are artlist's
     * callback (through popPending) and getVersion when adId is already known.
     */
    private void getArtAdsInfo() {
        showloading(true);
        // artlist refills adId only asynchronously; the request below uses whatever adId holds at
        // this moment.
        if (StringUtil.isNullOrEmpty(adId)) {
            //获取广告信息
            artlist(1);
        }
        String client = PostData.android;
        // Sign is MD5 of adId + client + PostData.key.
        String sign = MD5.GetMD5Code(adId + PostData.android + PostData.key);
        RetrofitManager.builder()
                .getHomeArtical(adId, client, sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<HomeArticalEntity>() {
                              @Override
                              public void call(HomeArticalEntity response) {
                                  // The loading dialog is hidden whatever the result; the pop-up
                                  // opens only on "success".
                                  hideloadings();
                                  webModel = response;
                                  if ("success".equals(webModel.getResult())) {
                                      showDialogBreakWeb(webModel.getData().getInfo().getContent());
                                  }
                              }
                          }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                hideloadings();
                            }
                        });
    }

    /**
     * Fetches the tagged goods ids, joins them into fillter, and then loads the product grid at
     * the current page.
     */
    private void getTagGoodsIds() {
        if (!ConsUtils.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.str_no_network), Toast.LENGTH_SHORT).show();
        } else {
            // The sign here covers only client and PostData.key.
            sign = MD5.GetMD5Code(PostData.android + PostData.key);
            RetrofitManager.builder().getHomeTagIdsNew(client, sign).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Action1<HomeTagIdEntity>() {
                                  @Override
                                  public void call(HomeTagIdEntity response) {
                                      goodList = response;
                                      dialogShow = false;
                                      // Reset before joining, so a repeated call does not append
                                      // to ids from an earlier reply.
                                      fillter = "";
                                      //成功处理
                                      if ("success".equals(goodList.getResult())) {
                                          // Each id is followed by a comma. For ids 12, 34 and 56
                                          // the loop builds "12,34,56,", which the next step trims
                                          // to "12,34,56".
                                          for (int i = 0; i < goodList.getData().getTaggoods().getGoods_ids().size(); i++) {
                                              fillter = fillter + goodList.getData().getTaggoods().getGoods_ids().get(i) + ",";
                                          }
                                          // The guard keeps substring from running on an empty
                                          // string. With no ids, fillter stays "" and getHomeList
                                          // is still called.
                                          if (fillter.length() > 0) {
                                              fillter = fillter.substring(0, fillter.length() - 1);
                                          }
                                          Log.i("idList:", fillter);
                                          // Passes the current page field rather than 1, so a call
                                          // made after paging has advanced requests that later
                                          // page.
                                          getHomeList(page, fillter);
                                      } else {
                                          toast(goodList.getMsg());
                                      }
                                  }
                              }
                            , new Action1<Throwable>() {
                                // Errors are dropped and getHomeList is not called.
                                @Override
                                public void call(Throwable throwable) {
                                }
                            });
        }
    }

    private boolean dialogShow = false;
    /** The notice pop-up waits for the notice's id (content/getpop). */
    private boolean popPending = false;

    @Override
    protected void initViews() {
        // Same client, member and sign values that getHomeCycle sets. They are written here so
        // getVersion has them even if this method runs alone.
        client = PostData.android;
        memberId = SharePreferencesUtil.getStr(this, "USER_ID");
        membertoken = SharePreferencesUtil.getStr(this, "USER_MOBILE");
        sign = MD5.GetMD5Code(PostData.android + SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") + PostData.key);
        WindowManager wm = getWindowManager();
        // Display.getWidth returns pixels. This width is the basis for every tile size in
        // fillView.
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        //上拉加载更多
        View headView = LayoutInflater.from(this).inflate(R.layout.load_refresh_header, null);
        // Custom header and footer views shown while pulling to refresh and pushing to load more.
        refreshLayout.setHeaderView(headView);
        View footView = LayoutInflater.from(this).inflate(R.layout.load_more_foot, null);
        refreshLayout.setFooterView(footView);
        refreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay the spinner stops and page returns to 1, which makes
                // getHomeList clear the grid before adding the new first page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                        page = 1;
                        //重新取数据
                        getHomeList(page, fillter);
                    }
                }, 500);
            }

            @Override
            public void onPullDistance(int distance) {
                // Any positive pull distance hides the title bar, and a distance of zero or less
                // shows it again.
                if (distance > 0) {
                    homeTitleBarLayout.setVisibility(View.GONE);
                } else {
                    homeTitleBarLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });
        refreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //执行加载更多操作（根据请求的结果判断是否还要上拉加载）
                page = page + 1;
                getHomeList(page, fillter);
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                //松手时状态的回调
            }
        });
        /**
         * title栏透明度
         */
        swipe_target_sv.setOnScrollChanged(new CustomScrollview.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // The offset t goes through ToolsHelper.dp2px and then px2dp, and the result is
                // compared with 520.
                int tpx = ToolsHelper.dp2px(HomeActivity.this, t);
                int tdp = ToolsHelper.px2dp(HomeActivity.this, tpx);
                // Beyond the threshold the title bar turns white, the search row is selected and
                // the text shadow is removed. Otherwise these revert.
                if (tdp > 520) {
                    homeTitleBarBgView.setBackgroundColor(getResources().getColor(R.color.white));
                    //设置按下是背景颜色的变化
                    searchLay.setSelected(true);
                    //去掉文字阴影
                    ed_user_search.setShadowLayer(0, 0, 0, getResources().getColor(R.color.white));
                    //设置搜索栏的背景颜色
                    ed_user_search.setBackgroundResource(R.drawable.editext_scaple_up);
                } else {
                    // Below the threshold the search text gets a 5-radius shadow so it stays
                    // readable over the carousel, and the bar background becomes transparent.
                    ed_user_search.setShadowLayer(5, 0, 0, getResources().getColor(R.color.text_color_normal_333));
                    homeTitleBarBgView.setBackgroundColor(Color.TRANSPARENT);
                    //未点击之前的状态
                    searchLay.setSelected(false);
                    //设置搜索栏的背景颜色
                    ed_user_search.setBackgroundResource(R.drawable.editext_scaple);
                }
            }
        });

    }

    @OnClick({R.id.four_img, R.id.two_img, R.id.three_img, R.id.one_img, R.id.haodian_ray,
            R.id.yibei_left_img, R.id.yibei_ray, R.id.yibei_right_bottom_img, R.id.yibei_right_top_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yibei_left_img:
            case R.id.yibei_ray:
                goToTypeActivity(0, 0);
                break;
            case R.id.yibei_right_top_img:
                //right-top
                goToTypeActivity(0, 1);
                break;
            case R.id.yibei_right_bottom_img:
                //right-bottom
                goToTypeActivity(0, 2);
                break;
            case R.id.one_img:
                goToTypeTActivity(1, 0);
                break;
            case R.id.two_img:
                goToTypeTActivity(1, 1);
                break;
            case R.id.three_img:
                goToTypeTActivity(1, 2);
                break;
            case R.id.four_img:
                goToTypeTActivity(1, 3);
                break;
            case R.id.haodian_ray:
                goToTypeTActivity(1, 0);
                break;

        }
    }

    /**
     * 布局跳转
     * ardPosition:第一个布局位置
     * position：第二个布局位置
     */
    private void goToTypeActivity(int ardPosition, int position) {
        // Routes on the item's link_type. "shop" opens the store with shop_id as a string,
        // "gallery" opens search with the item's gallery filter, and anything else opens product
        // details with goods_id.
        if ("shop".equals(homePtEntity.getData().getAd().get(ardPosition).getItem().get(position).getLink_type())) {
            Intent intent = new Intent(this, StoreManagementActivity.class);
            intent.putExtra("shop_id", homePtEntity.getData().getAd().get(ardPosition).getItem().get(position).getShop_id() + "");
            startActivity(intent);
        } else if ("gallery".equals(homePtEntity.getData().getAd().get(ardPosition).getItem().get(position).getLink_type())) {
            Intent intent = new Intent(this, HomeTypeSearchActivity.class);
            intent.putExtra("is_brand_goods", homePtEntity.getData().getAd().get(ardPosition).getItem().get(position).getGallery_filter());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ProductDetailsActivity.class);
            intent.putExtra("id", homePtEntity.getData().getAd().get(ardPosition).getItem().get(position).getGoods_id());
            startActivity(intent);
        }
    }

    /**
     * Uses the same three-way routing as goToTypeActivity. onViewClicked calls it for ad group 1.
     */
    private void goToTypeTActivity(int ardPosition, int position) {

        if ("shop".equals(homePtEntity.getData().getAd().get(ardPosition).getItem().get(position).getLink_type())) {
            Intent intent = new Intent(this, StoreManagementActivity.class);
            intent.putExtra("shop_id", homePtEntity.getData().getAd().get(ardPosition).getItem().get(position).getShop_id() + "");
            startActivity(intent);
        } else if ("gallery".equals(homePtEntity.getData().getAd().get(ardPosition).getItem().get(position).getLink_type())) {
            Intent intent = new Intent(this, HomeTypeSearchActivity.class);
            intent.putExtra("is_brand_goods", homePtEntity.getData().getAd().get(ardPosition).getItem().get(position).getGallery_filter());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ProductDetailsActivity.class);
            intent.putExtra("id", homePtEntity.getData().getAd().get(ardPosition).getItem().get(position).getGoods_id());
            startActivity(intent);
        }
    }

    /**
     * 跳转
     **/
    @Override
    protected void initEvents() {
        //首页分类
        typeList = new ArrayList<>();
        // The adapter keeps this list instance, so getHomeCycle's clear and addAll show up after
        // notifyDataSetChanged.
        typeAdapter = new HomeTypeNewAdapter(typeList, this);
        // Five spans, orientation 1 (vertical), not reversed.
        GridLayoutManager linearLayoutManagerT = new GridLayoutManager(this, 5, 1, false);
        homeTypeRv.setLayoutManager(linearLayoutManagerT);
        homeTypeRv.setHasFixedSize(true);
        homeTypeRv.addItemDecoration(new GridSpacingItemDecoration(2
                , getResources().getDimensionPixelSize(R.dimen.dimen_3)
                , false));
        homeTypeRv.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the outer CustomScrollview handles all scrolling and the grid
        // lays out at full height.
        homeTypeRv.setNestedScrollingEnabled(false);
        homeTypeRv.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Four branches on link_type. "shop" and "goods" start their activity only when
                // the id string is non-empty, "gallery" also passes the category name, and any
                // other type opens TypeShoActivity.
                if ("shop".equals(typeList.get(position).getLink_type())) {
                    Intent intent = new Intent(HomeActivity.this, StoreManagementActivity.class);
                    if (!(TextUtils.isEmpty(typeList.get(position).getShop_id() + ""))) {
                        intent.putExtra("shop_id", typeList.get(position).getShop_id() + "");
                        startActivity(intent);
                    }
                } else if ("gallery".equals(typeList.get(position).getLink_type())) {
                    Intent intent = new Intent(HomeActivity.this, HomeTypeActivity.class);
                    intent.putExtra("is_brand_goods", typeList.get(position).getGallery_filter());
                    intent.putExtra("cat_name", typeList.get(position).getCat_name());
                    startActivity(intent);
                } else if ("goods".equals(typeList.get(position).getLink_type())) {
                    Intent intent = new Intent(HomeActivity.this, ProductDetailsActivity.class);
                    if (!(TextUtils.isEmpty(typeList.get(position).getGoods_id() + ""))) {
                        intent.putExtra("id", typeList.get(position).getGoods_id() + "");
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(HomeActivity.this, TypeShoActivity.class);
                    startActivity(intent);
                }

            }
        });
        // These views all route through onClick below. The banner routes through OnBannerClick.
        ed_user_search.setOnClickListener(this);//搜索按钮
        bannerView.setOnBannerClickListener(this);
        btn_search.setOnClickListener(this);
        image_message.setOnClickListener(this);//消息
        //扫一扫
        image_saosao.setOnClickListener(this);
        //设置滑动listview的adapter
        picgoods = new ArrayList<>();
        horizontalAdapter = new HoriabalAdapter(picgoods, this);
        swipeMenuRecyclerView_hon.setAdapter(horizontalAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeMenuRecyclerView_hon.setLayoutManager(linearLayoutManager);
        swipeMenuRecyclerView_hon.addItemDecoration(new GridSpacingItemDecoration(2
                , getResources().getDimensionPixelSize(R.dimen.dimen_3)
                , false));
        //获取下面的商品信息
        mLayoutManagerBottom = new GridLayoutManager(this, 2, 1, false);
        swipeMenuRecyclerView_hon_bottom.setLayoutManager(mLayoutManagerBottom);
        swipeMenuRecyclerView_hon_bottom.setHasFixedSize(true);
        swipeMenuRecyclerView_hon_bottom.addItemDecoration(new GridSpacingItemDecoration(2
                , getResources().getDimensionPixelSize(R.dimen.dimen_2)
                , false));
        swipeMenuRecyclerView_hon_bottom.setItemAnimator(new DefaultItemAnimator());
        swipeMenuRecyclerView_hon_bottom.setNestedScrollingEnabled(false);
        // The same instance is handed to gliHomeBottomAdapter, and getHomeList mutates it in
        // place.
        listBeansNewe = new ArrayList<>();
        gliHomeBottomAdapter = new GliHomeBottomAdapter(this, listBeansNewe);
        swipeMenuRecyclerView_hon_bottom.setAdapter(gliHomeBottomAdapter);
        //列表点击事件
        horizontalAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens ShopVipActivity with the clicked promo's goods id converted to a String.
                Intent intent = new Intent(HomeActivity.this, ShopVipActivity.class);
                intent.putExtra("id", String.valueOf(picgoods.get(position).getPic().getGoods_id()));
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onStart() {
        // Only defers to the base class.
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_user_search://跳转搜索
                Intent intenthaoom = new Intent(this, HomeTypeSearchActivity.class);
                // Opens search with the filter "name=", which carries no search term.
                intenthaoom.putExtra("is_brand_goods", "name=");
                startActivity(intenthaoom);
                break;
            case R.id.btn_search:
                Intent intent = new Intent(this, ShopCarActivity.class);
                startActivity(intent);
                break;
            case R.id.image_message:
                IntentUtils.goMyMessageActivity(this);
                break;
            //扫一扫
            case R.id.btn_saouisao:
                // The camera permission is requested through Acp. The scanner starts only after
                // the user grants it, and a denial shows a long toast instead.
                Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // 二维码扫码
                        Intent intent2 = new Intent(HomeActivity.this, CaptureActivity.class);
                        // The scanner's result returns to onActivityResult tagged with
                        // REQUEST_CODE_SCAN.
                        startActivityForResult(intent2, REQUEST_CODE_SCAN);
                    }

                    @Override
                    public void onDenied(final List<String> permissions) {
                        Toast.makeText(HomeActivity.this, "请允许拍照权限", Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.image_type://全部分类
                Intent typeIntent = new Intent(this, TypeShoActivity.class);
                startActivity(typeIntent);
                break;
        }
    }

    @Override
    public void OnBannerClick(View view, int position) {
        // Banner positions are treated as one-based: position 1 reads carousel index 0. Routing
        // matches the category click: shop, then gallery, then product details for any other
        // link_type.
        if ("shop".equals(inderxpic.getData().getCarousel().get(position - 1).getLink_type())) {
            Intent intent2 = new Intent(HomeActivity.this, StoreManagementActivity.class);
            if (!(TextUtils.isEmpty(inderxpic.getData().getCarousel().get(position - 1).getShop_id() + ""))) {
                intent2.putExtra("shop_id", inderxpic.getData().getCarousel().get(position - 1).getShop_id() + "");
                startActivity(intent2);
            }
        } else if ("gallery".equals(inderxpic.getData().getCarousel().get(position - 1).getLink_type())) {
            Intent intent2 = new Intent(this, HomeTypeSearchActivity.class);
            intent2.putExtra("is_brand_goods", inderxpic.getData().getCarousel().get(position - 1).getGallery_filter());
            startActivity(intent2);
        } else {
            Intent intent2 = new Intent(HomeActivity.this, ProductDetailsActivity.class);
            if (!(TextUtils.isEmpty(inderxpic.getData().getCarousel().get(position - 1).getGoods_id() + ""))) {
                intent2.putExtra("id", inderxpic.getData().getCarousel().get(position - 1).getGoods_id() + "");
                startActivity(intent2);
            }

        }
    }

    private void getHomeList(int pageNews, String filter) {

        if (!ConsUtils.isNetworkConnected(this)) {
            toast(getString(R.string.str_no_network));
        } else {
            // ConsUtils.getCode transforms the comma-joined ids, and the trimmed result follows
            // "goods_id=". The sign on the next line repeats exactly this string, so the two must
            // stay identical.
            String filter2 = "goods_id=" + ConsUtils.getCode(filter).trim();
            // Sign is MD5 of client + "goods_id=…" + page + page size + PostData.key, in that
            // order.
            sign = MD5.GetMD5Code(PostData.android + "goods_id=" + ConsUtils.getCode(filter).trim() + pageNews + PostData.page_size_num + PostData.key);
            RetrofitManager.builder().getHomeList(
                    client,
                    filter2,
                    pageNews,
                    PostData.page_size_num,
                    sign
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Action1<GetListModelBottom>() {
                                  @Override
                                  public void call(GetListModelBottom response) {
                                      // Ends the load-more footer animation for both results.
                                      refreshLayout.setLoadMore(false);
                                      getListModelBottom = response;
                                      dialogShow = true;
                                      if (dialogShow) {
                                          // Closes the loading dialog opened by getHomeCycle,
                                          // which ends the startup chain.
                                          hideloadings();
                                      }
                                      //成功处理
                                      if ("success".equals(getListModelBottom.getResult())) {
                                          Log.i("bottomeresponse:", getListModelBottom.getData().getList().toString());
                                          // An empty page changes nothing. In that case page stays
                                          // advanced, because only the error callback steps it
                                          // back.
                                          if (getListModelBottom.getData().getList().size() > 0) {
                                              // The clear checks the page field rather than
                                              // pageNews. Refresh sets the field to 1 before
                                              // calling, so a refresh replaces the grid.
                                              if (page == 1) {
                                                  listBeansNewe.clear();
                                              }
                                              listBeansNewe.addAll(getListModelBottom.getData().getList());
                                              gliHomeBottomAdapter.notifyDataSetChanged();
                                          }
                                      } else {
                                          toast(getListModelBottom.getMsg());
                                      }
                                  }
                              }
                            , new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    hideloadings();
                                    refreshLayout.setLoadMore(false);
                                    // On failure page is stepped back by one but never below 1, so
                                    // the next push requests the same page again.
                                    if (page > 1) {
                                        page = page - 1;
                                    }
                                }
                            });
        }
    }

    /**
     * 版本更新弹出层
     **/
    public void showDialogBreak() {
        // Reads vsrsion, so it is called only after getVersion has stored a successful reply. A
        // new dialog is built on each call.
        dialogType = new Dialog(this, R.style.pic_choose_dialog);
        dialogType.setContentView(R.layout.dialog_update_version);
        TextView versionTxt = (TextView) dialogType.findViewById(R.id.txt_update_version);
        TextView updateContentTxt = (TextView) dialogType.findViewById(R.id.update_content_value);
        versionTxt.setText(getResources().getString(R.string.version_num) + vsrsion.getData().getVer());
        updateContentTxt.setText(vsrsion.getData().getInfo());
        ImageView closeImg = (ImageView) dialogType.findViewById(R.id.update_close);
        ImageView btnDownload = (ImageView) dialogType.findViewById(R.id.img_update);
        // The download image shakes once after a 1000 ms delay.
        YoYo.with(Techniques.Shake)
                .delay(1000)
                .playOn(btnDownload);

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the app's store page in whichever app handles ACTION_VIEW for that URI.
                Uri content_url = Uri.parse("https://android.myapp.com/myapp/detail.htm?apkName=com.elvavex.android");
                Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
                startActivity(intent);
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogType.dismiss();
            }
        });
        Window dialogWindow = dialogType.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog window wraps its content and is centred vertically.
        p.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        // Back dismisses the dialog, but a touch outside it does not.
        dialogType.setCanceledOnTouchOutside(false);
        dialogType.setCancelable(true);
        dialogType.show();
    }

    /**
     * 弹出web页面
     **/
    public void showDialogBreakWeb(String content) {
        // Shows server-supplied HTML in a WebView inside a dialog that is nearly full screen.
        dialogTypeWeb = new Dialog(this, R.style.pic_choose_dialog);
        dialogTypeWeb.setContentView(R.layout.dialog_free);
        ImageView image_close_web = (ImageView) dialogTypeWeb.findViewById(R.id.close);
        image_close_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogTypeWeb.dismiss();
            }
        });
        //组件处理
        WebView web_view = (WebView) dialogTypeWeb.findViewById(R.id.web_view);
        // JavaScript, DOM storage, database and app cache are enabled, and scripts may open
        // windows, so the ad HTML can run its scripts.
        web_view.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = web_view.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        /**
         * 下面设置设置如何显示网页
         */
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置网页的缩放密度
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setLoadWithOverviewMode(true);
        //字体大小
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Both calls load into the same WebView. The later loadDataWithBaseURL call, with content
        // passed through getNewContent and a null base URL, replaces the first.
        web_view.loadData(content, "text/html;charset=UTF-8", null);
        web_view.loadDataWithBaseURL(null, getNewContent(content), "text/html", "utf-8", null);//富文本内容
        Window dialogWindow = dialogTypeWeb.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        dialogWindow.setWindowAnimations(R.style.popup_anim_style);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        //获得dialog宽度
        p.width = dm.widthPixels - getResources().getDimensionPixelSize(R.dimen.dimen_15) * 4;
        p.height = dm.heightPixels - getResources().getDimensionPixelSize(R.dimen.dimen_35) * 4;
        dialogWindow.setAttributes(p);
        // Unlike the update dialog, a touch outside dismisses this one.
        dialogTypeWeb.setCanceledOnTouchOutside(true);
        dialogTypeWeb.show();
    }

    @Override
    protected void toast(String str) {
        // Null or empty messages are ignored. The toast uses the application context and appears
        // centred on screen.
        if (!TextUtils.isEmpty(str)) {
            toast = Toast.makeText(this.getApplicationContext(), str, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Asks the server for its latest version info. That reply decides both whether the ad pop-up
     * appears and whether the update dialog appears.
     */
    private void getVersion() {
        RetrofitManager.builder().getVersion(
                client,
                memberId,
                membertoken,
                sign
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<VersionEntity>() {
                              @Override
                              public void call(VersionEntity response) {
                                  EZLogger.i("checkMobild:", response.toString());
                                  vsrsion = response;
                                  //成功处理
                                  if ("success".equals(vsrsion.getResult())) {
                                      // popstatus "yes" requests the ad pop-up. Without an adId,
                                      // popPending defers it to artlist's callback; with one, the
                                      // pop-up is fetched at once.
                                      if (vsrsion.getData().getPopstatus().equals("yes")) {
                                          if (StringUtil.isNullOrEmpty(adId)) {
                                              //获取广告信息, 弹出层等它回来
                                              popPending = true;
                                              artlist(1);
                                          } else {
                                              //显示广告弹出层
                                              getArtAdsInfo();
                                          }
                                      }
                                      // The comparison runs only when the installed version name
                                      // is readable. An empty name skips the update check.
                                      if (!TextUtils.isEmpty(ConsUtils.getVersion(HomeActivity.this))) {
                                          String appVersionCode = vsrsion.getData().getVer();
                                          String currentVersionCode = ConsUtils.getVersion(HomeActivity.this);
                                          EZLogger.i("appVersionCode:", appVersionCode);
                                          EZLogger.i("currentVersionCode:", currentVersionCode);
                                          // The update dialog shows only when the server version
                                          // is strictly newer. Equal or older versions show
                                          // nothing.
                                          if (compareVersion(appVersionCode, currentVersionCode) > 0) {
                                              showDialogBreak();
                                          }
                                      }
                                  }
                              }
                          }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                            }
                        });
    }

    /**
     * Compares dotted versions numerically, part by part, with missing parts counted as 0. "1.10"
     * vs "1.9" gives 10 > 9, so the result is 1. "2.0" vs "2" compares 0 with 0, so the result is
     * 0.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        try {
            for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
                int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
                int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
                if (x != y) {
                    return x < y ? -1 : 1;
                }
            }
            return 0;
        } catch (NumberFormatException e) {
            // If any part is not an integer, as in "1.0b", the whole strings are compared with
            // String.compareTo instead, which orders them by character.
            return a.compareTo(b);
        }
    }

    @Override
    protected void showloading(boolean cancelable) {
        // One LoadingDialog is created lazily and reused, so repeated showloading calls do not
        // stack dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.dialog, R.layout.loading_dialog, "");
        }
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // The dialog is not shown while the activity is finishing, because its window can no
        // longer host it.
        if (!isFinishing())
            mLoadingDialog.show();
    }

    @Override
    protected void hideloadings() {
        // Does nothing before the first showloading. Any exception from dismiss is caught and
        // printed, not rethrown.
        if (mLoadingDialog != null) {
            try {
                mLoadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
