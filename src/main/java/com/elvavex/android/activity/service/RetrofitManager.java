/*
 * Builds a Retrofit client for the shop backend and offers each endpoint as a method that returns
 * an RxJava Observable. The constructor first makes sure a single process-wide OkHttpClient
 * exists, with a disk cache, connection retry and a 15-second connect timeout. It then builds
 * Retrofit on BASE_URL with Gson conversion and the RxJava call adapter, and creates a
 * RetrofitService proxy. Every public endpoint method except uploadImg passes its arguments, in
 * the same order, to a proxy method, which does not always have the same name. uploadImg first
 * wraps its arguments as multipart parts. The application object from MyApplication must exist
 * before the first instance is built, because the cache directory is taken from it.
 */
package com.elvavex.android.activity.service;

import com.elvavex.android.activity.entity.AccessTokenEntity;
import com.elvavex.android.activity.entity.AgentAddressEntity;
import com.elvavex.android.activity.entity.AllCardListEntity;
import com.elvavex.android.activity.entity.ApplyAgentEntity;
import com.elvavex.android.activity.entity.ArticalListEntity;
import com.elvavex.android.activity.entity.BindBaseEntity;
import com.elvavex.android.activity.entity.BindPayEntity;
import com.elvavex.android.activity.entity.CollectShopEntity;
import com.elvavex.android.activity.entity.CommentEntity;
import com.elvavex.android.activity.entity.CommentListEntity;
import com.elvavex.android.activity.entity.CountryEntity;
import com.elvavex.android.activity.entity.CouponListEntity;
import com.elvavex.android.activity.entity.CreateOrderNewEntity;
import com.elvavex.android.activity.entity.ExchangeEntity;
import com.elvavex.android.activity.entity.HasBindEntity;
import com.elvavex.android.activity.entity.HomeArticalEntity;
import com.elvavex.android.activity.entity.HomeCycleEntity;
import com.elvavex.android.activity.entity.HomePicGoodsEntity;
import com.elvavex.android.activity.entity.HomeProductsTypeEntity;
import com.elvavex.android.activity.entity.HomeTagIdEntity;
import com.elvavex.android.activity.entity.HomeTypeEntity;
import com.elvavex.android.activity.entity.IdentityEntity;
import com.elvavex.android.activity.entity.MyInfoEntitiy;
import com.elvavex.android.activity.entity.OrderDetailEntity;
import com.elvavex.android.activity.entity.OrderListEntity;
import com.elvavex.android.activity.entity.OutMoneyEntity;
import com.elvavex.android.activity.entity.ProductDetailEntity;
import com.elvavex.android.activity.entity.ProductShareEntity;
import com.elvavex.android.activity.entity.ShareImgEntity;
import com.elvavex.android.activity.entity.SlDetailEntity;
import com.elvavex.android.activity.entity.StoreDetailEntity;
import com.elvavex.android.activity.entity.TaskCenterEntity;
import com.elvavex.android.activity.entity.TranslateEntity;
import com.elvavex.android.activity.entity.VersionEntity;
import com.elvavex.android.activity.entity.WalletEntity;
import com.elvavex.android.activity.entity.WeiXinEntity;
import com.elvavex.android.activity.entity.WxPayEntity;
import com.elvavex.android.activity.entity.ZDTEntity;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.model.CartModel;
import com.elvavex.android.model.ChanModel;
import com.elvavex.android.model.CheckFav;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.GetListModelBottom;
import com.elvavex.android.model.Getall;
import com.elvavex.android.model.HomeTypeModel;
import com.elvavex.android.model.LoanModel;
import com.elvavex.android.model.LogBean;
import com.elvavex.android.model.Mbtxapply;
import com.elvavex.android.model.Message;
import com.elvavex.android.model.MessageHome;
import com.elvavex.android.model.ModelCheck;
import com.elvavex.android.model.ModelData;
import com.elvavex.android.model.OrderGet;
import com.elvavex.android.model.Sendsms;
import com.elvavex.android.model.ShopStore;
import com.elvavex.android.model.UserInfoEntity;
import com.elvavex.android.model.WuliModel;
import com.elvavex.android.model.data.Getcatlist;
import com.yolanda.nohttp.BitmapBinary;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Each instance owns its own service proxy, while all instances share one HTTP client. No instance
 * field changes after construction.
 */
public class RetrofitManager {

    /**
     * Every relative endpoint path in RetrofitService resolves against this base. Retrofit rejects
     * a base URL that doesn't end in "/", so the trailing slash must stay or Retrofit.Builder will
     * throw.
     */
    public static final String BASE_URL = "https://api.shop.example/index.php/zapi/";
    /**
     * Created once in the constructor and never reassigned. Every endpoint method delegates to it.
     */
    private final RetrofitService retrofitService;
    /**
     * Static, so the cache and connection handling belong to the whole process and not to one
     * instance. It is assigned once, lazily, inside initOkHttpClient.
     */
    private static OkHttpClient mOkHttpClient;

    // 设缓存有效期为七天
    public static final int CACHE_STALE_LONG = 60 * 60 * 24 * 7;

    /**
     * Returns a new instance on every call. Each call builds a new Retrofit and a new proxy, but
     * only the first instance in the process creates the OkHttpClient.
     */
    public static RetrofitManager builder() {
        return new RetrofitManager();
    }

    public RetrofitManager() {
        // Must run before the Retrofit builder, because client(mOkHttpClient) reads the static
        // field. If the order were swapped, the first instance would pass null and Retrofit would
        // reject it.
        initOkHttpClient();
        // The Gson converter turns each JSON response body into the entity or model type in the
        // method's return type. The RxJava adapter wraps each call in an Observable that sends the
        // request only when it is subscribed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Builds the dynamic proxy from the interface. No request is sent at this point.
        retrofitService = retrofit.create(RetrofitService.class);
    }

    /**
     * 初始化OkHttpClient,设置缓存,设置超时时间,设置日志拦截器
     */
    private void initOkHttpClient() {
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // 不记录请求内容，避免密码、token等敏感信息写入日志
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // The outer check skips the class lock once the client exists. The inner check stops two
        // threads that both passed the outer check from each building a client and a cache over
        // the same directory.
        if (mOkHttpClient == null) {
            synchronized (RetrofitManager.class) {
                if (mOkHttpClient == null) {
                    //设置Http缓存
                    Cache cache = new Cache(new File(MyApplication.getApplication().getCacheDir(), "HttpCache"), 1024 * 1024 * 100);
                    // The cache lives in "HttpCache" under the app cache directory and is capped
                    // at 1024 * 1024 * 100 = 104,857,600 bytes. Only the connect timeout is set
                    // here (15 seconds), so read and write timeouts keep OkHttp's defaults.
                    mOkHttpClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .addInterceptor(interceptor)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
    }

    //登陆
    public Observable<LogBean> Login(String area_code, String mobile, String password, String client, String sign) {
        // The password and sign are forwarded exactly as given. This class hashes nothing and
        // computes no sign, for this call or any other.
        return retrofitService.Login(area_code, mobile, password, client, sign);
    }

    //分享商品回调统计接口
    public Observable<Common> shareCallBack(String member_id, String memeberToken, String client, String sign) {
        return retrofitService.shareCallBack(member_id, memeberToken, client, sign);
    }

    //获取首页信息
    public Observable<SlDetailEntity> getIndex(String client, String member_id, String memeberToken, String sign) {
        return retrofitService.getIndex(client, member_id, memeberToken, sign);
    }

    //发送验证码
    public Observable<Sendsms> smsCode(String area_code, String mobile, String type, String client, String sign) {
        // Keyed by area_code and mobile rather than member id and token, so it can be used before
        // a login exists.
        return retrofitService.smsCode(area_code, mobile, type, client, sign);
    }

    //验证验证码
    public Observable<Sendsms> smsCodeVerify(String client, String memeberId, String memeberToken, String type, String sign) {
        // Unlike smsCode, this identifies the user by member id and token, and sends no phone
        // number.
        return retrofitService.smsCodeVerify(client, memeberId, memeberToken, type, sign);
    }

    //注册
    public Observable<Sendsms> register(String area_code, String client, String mobile, String password, String password_confirm, String rcom_number, String vcode, String sign) {
        // All eight parameters are Strings and are forwarded by position. Swapping two at a call
        // site, such as password and password_confirm, still compiles but sends the wrong values.
        return retrofitService.register(area_code, client, mobile, password, password_confirm, rcom_number, vcode, sign);
    }

    //找回登录密码
    public Observable<Sendsms> resetPwd(String area_code, String client, String mobile, String password, String password_confirm, String vcode, String sign) {
        return retrofitService.resetPwd(area_code, client, mobile, password, password_confirm, vcode, sign);
    }

    //消息列表
    public Observable<Message> adsList(String client, String member_id, int pageindex, String pagesize, String note_id, String sign) {
        // pageindex is an int while pagesize is a String. The service interface decides how each
        // one is encoded into the request.
        return retrofitService.adsList(client, member_id, pageindex, pagesize, note_id, sign);
    }
    //消息列表
    public Observable<ArticalListEntity> adsListNew(String client, String member_id, int pageindex, String pagesize, String note_id, String sign) {
        // Takes the same arguments as adsList but yields ArticalListEntity instead of Message.
        return retrofitService.adsListNew(client, member_id, pageindex, pagesize, note_id, sign);
    }

    //消息列表
    public Observable<MessageHome> messageList(String client, String memeberId, String memeberToken, int pageIndex, String pageSize, String sign) {
        return retrofitService.messageList(client, memeberId, memeberToken, pageIndex, pageSize, sign);
    }

    //获取国家，地址信息
    public Observable<Getall> getAll(String client, String sign) {
        return retrofitService.getAll(client, sign);
    }

    //获取access token
    public Observable<AccessTokenEntity> getAccessToken(String appid, String secret, String grant_type) {
        // Takes no client, member or sign values, unlike most methods here. The three values are
        // forwarded unchanged.
        return retrofitService.getAccessToken(appid, secret, grant_type);
    }

    //获取微信unionid
    public Observable<WeiXinEntity> getUnionid(String access_token, String openid, String lang) {
        // Takes an access token, an openid and a language, with no client or sign. The token comes
        // from the caller.
        return retrofitService.getUnionid(access_token, openid, lang);
    }

    //获取店铺详情
    public Observable<StoreDetailEntity> getHasShopInfo(String client, String coord, String shopId, String sign) {
        // coord is passed as an opaque string. Building its format is up to the caller.
        return retrofitService.getHasShopInfo(client, coord, shopId, sign);
    }

    //检查店铺注册
    public Observable<Common> checkRegShop(String client, String memeberId, String memeberToken, String shopType, String sign) {
        return retrofitService.checkRegShop(client, memeberId, memeberToken, shopType, sign);
    }

    //获取分享二维码
    public Observable<ShareImgEntity> sharerecompic(String client, String memeberId, String memeberToken, String sign) {
        return retrofitService.sharerecompic(client, memeberId, memeberToken, sign);
    }

    //获取用户信息
    public Observable<UserInfoEntity> getUserInfo(String client, String field, String memeberId, String memeberToken, String sign) {
        return retrofitService.getUserInfo(client, field, memeberId, memeberToken, sign);
    }

    //编辑用户信息
    public Observable<Common> saveInfo(String client, String field, String memeberId, String memeberToken, String value, String sign) {
        return retrofitService.saveInfo(client, field, memeberId, memeberToken, value, sign);
    }

    //上传图片
    public Observable<ModelData> uploadImg(String client, BitmapBinary image_file, String memeberId, String memeberToken, String sign) {
        // A single text/plain media type is shared by the client, member id, token and sign parts.
        MediaType text = MediaType.parse("text/plain");
        // Every RequestBody is built right now, so image_file.getBytes() runs when uploadImg is
        // called, not on subscription. The file part is named "image_file" and carries the
        // BitmapBinary's file name and MIME type.
        return retrofitService.uploadImg(RequestBody.create(text, client),
                MultipartBody.Part.createFormData("image_file", image_file.getFileName(),
                        RequestBody.create(MediaType.parse(image_file.getMimeType()), image_file.getBytes())),
                RequestBody.create(text, memeberId), RequestBody.create(text, memeberToken), RequestBody.create(text, sign));
    }

    //账户管理tab中 激活
    public Observable<Common> zdtActivate(String client, String memeberId, String memeberToken, String sign) {
        return retrofitService.zdtActivate(client, memeberId, memeberToken, sign);
    }

    //保存转账账户操作
    public Observable<Common> savewallet(String client, String memeberId, String memeberToken, String wallet, String sign) {
        // wallet is forwarded as one string value. Its format is not checked here.
        return retrofitService.savewallet(client, memeberId, memeberToken, wallet, sign);
    }

    //获取用户信息
    public Observable<UserInfoEntity> getUserInfoT(String client, String memeberId, String memeberToken, String sign) {
        // Calls the four-argument getUserInfo overload on the service, which has no field
        // parameter, unlike getUserInfo above.
        return retrofitService.getUserInfo(client, memeberId, memeberToken, sign);
    }

    //首页type
    public Observable<HomeTypeEntity> getHomeType(String client, String memeberId, String memeberToken, String sign) {
        return retrofitService.getHomeType(client, memeberId, memeberToken, sign);
    }


    //首页type 产品与图片
    public Observable<HomeProductsTypeEntity> getHomeProductType(String client, String memeberId, String memeberToken, String sign) {
        // Delegates to the service method spelled getHomeProuducts. Calls must keep that spelling
        // to match the interface.
        return retrofitService.getHomeProuducts(client, memeberId, memeberToken, sign);
    }

    //首页下为你推荐
    public Observable<HomePicGoodsEntity> getHomePicGoods(String client, String memeberId, String memeberToken, String sign) {
        return retrofitService.getHomePicGoods(client, memeberId, memeberToken, sign);
    }

    //首页文章接口
    public Observable<HomeArticalEntity> getHomeArtical(String articalId, String client, String sign) {
        return retrofitService.getHomeArtical(articalId, client, sign);
    }

    //首页轮播图
    public Observable<HomeCycleEntity> getHomeCycle(String client, String memeberId, String memeberToken, String sign) {
        return retrofitService.getHomeCycle(client, memeberId, memeberToken, sign);
    }

    //获取最新版本号
    public Observable<VersionEntity> getVersion(String client, String memeberId, String memeberToken, String sign) {
        return retrofitService.getVersion(client, memeberId, memeberToken, sign);
    }

    //获取收藏店铺信息
    public Observable<CollectShopEntity> getCollectShops(String client, String memeberId, String memeberToken, String pageIndex, String pageSize, String sign) {
        // Takes the same parameters as getCollectStore below, but hits a separate service method
        // and yields CollectShopEntity instead of ShopStore.
        return retrofitService.getCollectShops(client, memeberId, memeberToken, pageIndex, pageSize, sign);
    }

    //获取收藏店铺信息
    public Observable<ShopStore> getCollectStore(String client, String memeberId, String memeberToken, String pageIndex, String pageSize, String sign) {
        return retrofitService.getCollectStore(client, memeberId, memeberToken, pageIndex, pageSize, sign);
    }

    //获取首页入口产品id
    public Observable<HomeTagIdEntity> getHomeTagIds(String client, String sign) {
        // Maps to the service's getGoodsId. The "New" variant below maps to getGoodsIdNew, with
        // identical arguments.
        return retrofitService.getGoodsId(client, sign);
    }

    //获取首页入口产品id 新
    public Observable<HomeTagIdEntity> getHomeTagIdsNew(String client, String sign) {
        return retrofitService.getGoodsIdNew(client, sign);
    }

    //首页主界面各种入口的接口
    public Observable<GetListModelBottom> getHomeList(String client, String filter, int page_index, String page_siez, String sign) {
        // page_index is an int and page_siez is a String. The filter string is forwarded as built
        // by the caller.
        return retrofitService.getHomeList(client, filter, page_index, page_siez, sign);
    }

    //首页主界面各种入口的接口
    public Observable<HomeTypeModel> getHomeTypeSearch(String client, String filter, String orderby, int page_index, String page_siez, String sign) {
        // Same as getHomeList plus an orderby argument, yielding HomeTypeModel instead of
        // GetListModelBottom.
        return retrofitService.getHomeTypeSearch(client, filter, orderby, page_index, page_siez, sign);
    }

    //生成订单新
    public Observable<CreateOrderNewEntity> getOrderNew(String client, String memeberId, String memeberToken, String oder_ids, String sign) {
        // oder_ids is one string. Joining several ids into it is the caller's job. Maps to the
        // service's getCreateOrderNew.
        return retrofitService.getCreateOrderNew(client, memeberId, memeberToken, oder_ids, sign);
    }

    //添加收藏shop
    public Observable<Common> addfavshop(String client, String memeberId, String memeberToken, String shop_id, String sign) {
        return retrofitService.addfavshop(client, memeberId, memeberToken, shop_id, sign);
    }

    //检查收藏shop
    public Observable<ModelCheck> checkfavshop(String client, String memeberId, String memeberToken, String shop_id, String sign) {
        // Yields ModelCheck, while the goods-level check (checkfavgoods) yields CheckFav. Callers
        // read the two results through different types.
        return retrofitService.checkfavshop(client, memeberId, memeberToken, shop_id, sign);
    }

    //删除收藏shop
    public Observable<Common> delfavshop(String client, String memeberId, String memeberToken, String shop_id, String sign) {
        return retrofitService.delfavshop(client, memeberId, memeberToken, shop_id, sign);
    }

    //获取店铺分类
    public Observable<Getcatlist> getStoreType(String client, String sign) {
        return retrofitService.getStoreType(client, sign);
    }

    /**
     * Lists shops by coordinate, filter and sort with paging. No member id or token is sent.
     */
    public Observable<LoanModel> getStoreShop(String client, String coord, String filter, String orderby, int pageindex, String pagesize, String sign) {
        return retrofitService.getStoreShop(client, coord, filter, orderby, pageindex, pagesize, sign);
    }

    //商城商品详情
    public Observable<ProductDetailEntity> getDetail(String user_id, String goods_id, String client, String sign) {
        // The parameter order differs from most methods here: user_id and goods_id come before
        // client.
        return retrofitService.getDetail(user_id, goods_id, client, sign);
    }

    //获取购物车里的商品个数
    public Observable<CartModel> getCount(String client, String memeberId, String memeberToken, String sign) {
        // Only reads the cart item count. addGoodsCart changes the cart, and this call does not.
        return retrofitService.getCount(client, memeberId, memeberToken, sign);
    }

    //检查商品收藏
    public Observable<CheckFav> checkfavgoods(String client, String memeberId, String memeberToken, String goods_id, String sign) {
        return retrofitService.checkfavgoods(client, memeberId, memeberToken, goods_id, sign);
    }

    //添加收藏
    public Observable<Common> addfavgoods(String client, String memeberId, String memeberToken, String goods_id, String sign) {
        return retrofitService.addfavgoods(client, memeberId, memeberToken, goods_id, sign);
    }


    //删除收藏
    public Observable<Common> delfavgoods(String client, String memeberId, String memeberToken, String shop_id, String sign) {
        return retrofitService.delfavgoods(client, memeberId, memeberToken, shop_id, sign);
    }


    //添加商品到购物车
    public Observable<ChanModel> addGoodsCart(String client, String memeberId, String memeberToken, String num, String productId, String sign) {
        // num and productId are both Strings in that order, so a swapped call site compiles but
        // sends a quantity as a product id.
        return retrofitService.addGoodsCart(client, memeberId, memeberToken, num, productId, sign);
    }

    //获取线上订单列表
    public Observable<OrderListEntity> orderOnLineList(String client, String filter, String memeberId, String memeberToken, String order_type, String orderby, int pageindex, String pagesize, String sign) {
        // Takes the same nine parameters as orderoffLineList, but calls a separate endpoint whose
        // result is OrderListEntity instead of OrderGet.
        return retrofitService.orderOnLineList(client, filter, memeberId, memeberToken, order_type, orderby, pageindex, pagesize, sign);
    }

    //获取线下订单列表
    public Observable<OrderGet> orderoffLineList(String client, String filter, String memeberId, String memeberToken, String order_type, String orderby, int pageindex, String pagesize, String sign) {
        return retrofitService.orderoffLineList(client, filter, memeberId, memeberToken, order_type, orderby, pageindex, pagesize, sign);
    }

    //取消订单
    public Observable<Common> orderCancel(String client, String memeberId, String memeberToken, String orderId, String sign) {
        // orderCancel, orderReceive and orderDelete share one signature and differ only in the
        // service method called.
        return retrofitService.orderCancel(client, memeberId, memeberToken, orderId, sign);
    }

    //确认收货
    public Observable<Common> orderReceive(String client, String memeberId, String memeberToken, String orderId, String sign) {
        return retrofitService.orderReceive(client, memeberId, memeberToken, orderId, sign);
    }

    //删除订单
    public Observable<Common> orderDelete(String client, String memeberId, String memeberToken, String orderId, String sign) {
        return retrofitService.orderDelete(client, memeberId, memeberToken, orderId, sign);
    }

    //获取物流信息
    public Observable<WuliModel> wuLiuList(String client, String is_arr, String logi_corp, String logi_no, String memeberId, String memeberToken, String sign) {
        // is_arr, logi_corp and logi_no go before the member credentials, unlike most methods,
        // where member id and token come right after client.
        return retrofitService.wuLiuList(client, is_arr, logi_corp, logi_no, memeberId, memeberToken, sign);
    }

    //获取线上订单详情
    public Observable<OrderDetailEntity> orderDetail(String client, String memeberId, String memeberToken, String orderId, String sign) {
        return retrofitService.orderDetail(client, memeberId, memeberToken, orderId, sign);
    }

    //上传评价
    public Observable<CommentEntity> uploadComment(String anonymous, String client, String content, String goods_id, String item_id,
                                                   String memeberId, String memeberToken, String orderId, String productId,
                                                   String ratePic, String result, String shopId, String sign) {
        // Thirteen String parameters are forwarded by position. ratePic is a single string, and
        // anonymous and result are passed unparsed.
        return retrofitService.uploadComment(anonymous, client, content, goods_id, item_id, memeberId, memeberToken, orderId, productId, ratePic, result, shopId, sign);
    }

    //商品评价列表
    public Observable<CommentListEntity> commentList(String client, String goods_id, String page_index, String page_size, String memeberId, String memeberToken, String sign) {
        // page_index and page_size are Strings here, whereas several other list methods take an
        // int index.
        return retrofitService.commentList(client, goods_id, page_index, page_size, memeberId, memeberToken, sign);
    }

    //zdt list
    public Observable<ZDTEntity> zdtList(String client, String memeberId, String memeberToken, String status, String type, String pageIndex, String pageSize, String sign) {
        return retrofitService.zdtList(client, memeberId, memeberToken, status, type, pageIndex, pageSize, sign);
    }

    //同证通转账
    public Observable<Common> tzTranslate(String client, String get_account, String member_id, String memtoken, String pay_pwd, String tongzheng, String sign) {
        // pay_pwd is forwarded as given, with no transformation in this class.
        return retrofitService.tzTranslate(client, get_account, member_id, memtoken, pay_pwd, tongzheng, sign);
    }

    //获取所有收款方式
    public Observable<BindPayEntity> getAllReceiverType(String client, String member_id, String memtoken, String shopId, String sign) {
        return retrofitService.getAllReceiverType(client, member_id, memtoken, shopId, sign);
    }

    //绑定账号
    public Observable<BindBaseEntity> bindcard(String bank_accname, String bank_card, String client,
                                               String member_id, String memtoken, String shopId,
                                               String type, String sign) {
        // Both bind methods yield BindBaseEntity. bindBankcard below adds bank_name,
        // banck_sub_name and id_number to these fields.
        return retrofitService.bindcard(bank_accname, bank_card, client, member_id, memtoken, shopId, type, sign);
    }

    //绑定新银行卡
    public Observable<BindBaseEntity> bindBankcard(String bank_accname, String bank_card, String bank_name, String banck_sub_name,
                                                   String client,
                                                   String id_number, String member_id, String memtoken, String shopId,
                                                   String type,
                                                   String sign) {
        // Eleven Strings in a fixed order: bank details first, then client, id_number and the
        // member credentials, with type and sign last.
        return retrofitService.bindBankcard(bank_accname, bank_card, bank_name, banck_sub_name, client, id_number, member_id, memtoken, shopId, type, sign);
    }

    //获取已绑定账号列表
    public Observable<AllCardListEntity> getCardList(String client, String member_id, String memtoken, String shopId, String type, String sign) {
        return retrofitService.getCardList(client, member_id, memtoken, shopId, type, sign);
    }

    //绑定零钱，银行卡时获取信息
    public Observable<HasBindEntity> getCardInfo(String card_id, String client, String member_id, String memtoken, String shopId, String type, String sign) {
        // card_id leads the argument list and is forwarded first.
        return retrofitService.getCardInfo(card_id, client, member_id, memtoken, shopId, type, sign);
    }

    //设置默认卡
    public Observable<BindBaseEntity> setdefaultcard(String card_id, String client, String member_id, String memtoken, String sign) {
        // Only the card id and the member credentials are sent. There is no shopId or type, unlike
        // getCardInfo.
        return retrofitService.setdefaultcard(card_id,client, member_id, memtoken, sign);
    }

    //设置支付密码
    public Observable<Common> setpaypwd(String client, String member_id, String memtoken, String pwd_confirm, String pwd, String vcode, String sign) {
        // pwd_confirm comes before pwd in the parameter list, so call sites must follow that
        // order.
        return retrofitService.setpaypwd(client, member_id, memtoken, pwd_confirm, pwd, vcode, sign);
    }

    //实名认证
    public Observable<IdentityEntity> identity(String addr, String back_image_id, String client, String front_image_id, String id_card, String member_id, String memtoken, String name, String sign) {
        // Sends image ids for the front and back, not image bytes. No file is uploaded by this
        // method.
        return retrofitService.identity(addr, back_image_id, client, front_image_id, id_card, member_id, memtoken, name, sign);
    }


    //查询wallet 新
    public Observable<WalletEntity> myWallet(String client, String member_id, String memtoken, String sign) {
        return retrofitService.myWallet(client, member_id, memtoken, sign);
    }

    //获取代理地址
    public Observable<AgentAddressEntity> getAddress(String client, String member_id, String memtoken, String sign) {
        return retrofitService.getAddress(client, member_id, memtoken, sign);
    }

    //申请代理
    public Observable<ApplyAgentEntity> applyAgent(String client, String grade, String member_id, String memtoken, String sign) {
        return retrofitService.applyAgent(client, grade, member_id, memtoken, sign);
    }

    //获取兑换比例
    public Observable<TranslateEntity> getTrate(String client, String sign) {
        return retrofitService.getTrate(client, sign);
    }

    //兑换
    public Observable<ExchangeEntity> exchange(String client, String gold, String hmtt, String memberid, String memtoken, String pwd, String type, String sign) {
        // exchange and withdrawals both yield ExchangeEntity, so callers parse them the same way.
        return retrofitService.exchange(client, gold, hmtt, memberid, memtoken, pwd, type, sign);
    }

    //提现
    public Observable<ExchangeEntity> withdrawals(String client, String memberid, String memtoken, String outaccount, String pwd, String type, String value, String sign) {
        // outaccount, pwd, type and value are forwarded unchanged and in this order.
        return retrofitService.withdrawals(client, memberid, memtoken, outaccount, pwd, type, value, sign);
    }

    //微信 app支付获取微信 appId
    public Observable<WxPayEntity> wxPay(String apptype, String body, String client, String memberid, String memtoken, String payment_id, String sign) {
        // payment_id and body are passed through. The returned WxPayEntity is whatever the server
        // sends back.
        return retrofitService.wxPay(apptype, body, client, memberid, memtoken, payment_id, sign);
    }

    //商品详情分享
    public Observable<ProductShareEntity> productDetailShare(String client, String goods_id, String memberid, String memtoken, String sign) {
        return retrofitService.productDetailShare(client, goods_id, memberid, memtoken, sign);
    }

    //获取国家列表
    public Observable<CountryEntity> getCountryList(String client, String sign) {
        return retrofitService.getCountryList(client, sign);
    }


    //获取转账记录
    public Observable<OutMoneyEntity> getOutMoneyList(String client, String member_id, String memtoken, int pageindex, String pagesize, String shopId, String sign) {
        // pageindex is an int and pagesize a String, followed by shopId before sign.
        return retrofitService.getOutMoneyList(client, member_id, memtoken, pageindex, pagesize, shopId, sign);
    }

    //任务中心
    public Observable<TaskCenterEntity> getTaskCenter(String client, String memberid, String memtoken, String sign) {
        return retrofitService.getTaskCenter(client, memberid, memtoken, sign);
    }

    //slt
    public Observable<Mbtxapply> getSl(String client, String memberid, String memtoken, String sign) {
        return retrofitService.getSl(client, memberid, memtoken, sign);
    }

    //获取优惠券列表
    public Observable<CouponListEntity> getCouponList(String client, String ispast, String isvalid, String memberid, String memtoken, int page_index, int page_size, String sign) {
        // page_index and page_size are both ints here, unlike most paged methods, which take the
        // size as a String.
        return retrofitService.getCouponList(client, ispast, isvalid, memberid, memtoken, page_index, page_size, sign);
    }

    //"我的"界面信息接口
    public Observable<MyInfoEntitiy> getMyInfo(String client, String memberid, String memtoken,String sign){
        // Like every method above, this only forwards its arguments to the proxy. The request runs
        // when the caller subscribes.
        return retrofitService.getMyInfo(client,memberid,memtoken,sign);
    }
}
