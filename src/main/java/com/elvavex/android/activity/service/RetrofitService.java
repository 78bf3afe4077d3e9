/*
 * Declares the HTTP calls the app makes to its backend, as one Retrofit interface whose methods
 * each map to a single endpoint path and return an RxJava Observable of a parsed response type.
 * Retrofit builds an implementation at runtime and resolves each relative path against the base
 * URL it was built with. Most calls send their arguments as a form-encoded body, each @Field name
 * becoming a form key in parameter order. Nearly every call carries client and sign, and calls for
 * a signed-in member also carry member_id and memtoken. Callers subscribe to the returned
 * Observable to run the request and read the result.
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface RetrofitService {
    //获取最新底部列表
    @FormUrlEncoded
    @POST("goods/getlist")
    Observable<GetListModelBottom> getHomeList(@Field("client") String client,
                                               @Field("filter") String filter,
                                               @Field("page_index") int page_index,
                                               @Field("page_size") String page_size,
                                               @Field("sign") String sign);

    //获取分类
    @FormUrlEncoded
    @POST("goods_cat/getall")
    Observable<Getall> getAll(@Field("client") String client,
                              @Field("sign") String sign);

    //获取首页列表
    @FormUrlEncoded
    @POST("goods/getlist")
    Observable<HomeTypeModel> getHomeTypeSearch(@Field("client") String client,
                                                @Field("filter") String filter,
                                                @Field("orderby") String orderby,
                                                @Field("page_index") int page_index,
                                                @Field("page_size") String page_size,
                                                @Field("sign") String sign);

    //重置密码
    @FormUrlEncoded
    @POST("passport/resetpwd")
    Observable<Sendsms> resetPwd(@Field("area_code") String area_code,
                                 @Field("client") String client,
                                 @Field("mobile") String mobile,
                                 @Field("password") String password,
                                 @Field("password_confirm") String password_confirm,
                                 @Field("vcode") String vcode,
                                 @Field("sign") String sign);

    //注册
    @FormUrlEncoded
    @POST("passport/signup")
    Observable<Sendsms> register(@Field("area_code") String area_code,
                                 @Field("client") String client,
                                 @Field("mobile") String mobile,
                                 @Field("password") String password,
                                 @Field("password_confirm") String password_confirm,
                                 @Field("rcom_number") String rcom_number,
                                 @Field("vcode") String vcode,
                                 @Field("sign") String sign);

    //登录接口
    @FormUrlEncoded
    @POST("passport/login")
    Observable<LogBean> Login(@Field("area_code") String area_code,
                              @Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("client") String client,
                              @Field("sign") String sign);

    //发送短信验证码
    @FormUrlEncoded
    @POST("passport/smsvcode")
    Observable<Sendsms> smsCode(@Field("area_code") String area_code,
                                @Field("mobile") String mobile,
                                @Field("type") String type,
                                @Field("client") String client,
                                @Field("sign") String sign);

    //发送短信验证码
    @FormUrlEncoded
    @POST("passport/smsvcode")
    Observable<Sendsms> smsCodeVerify(@Field("client") String client,
                                      @Field("member_id") String member_id,
                                      @Field("memtoken") String memtoken,
                                      @Field("type") String type,
                                      @Field("sign") String sign);

    //获取首页消息推送列表
    @FormUrlEncoded
    @POST("content/getpop")
    Observable<ArticalListEntity> adsListNew(@Field("client") String client,
                                             @Field("member_id") String member_id,
                                             @Field("page_index") int page_index,
                                             @Field("page_size") String page_size,
                                             @Field("node_id") String node_id,
                                             @Field("sign") String sign);

    //首页新首页消息列表
    @FormUrlEncoded
    @POST("content/artlist")
    Observable<Message> adsList(@Field("client") String client,
                                @Field("member_id") String member_id,
                                @Field("page_index") int page_index,
                                @Field("page_size") String page_size,
                                @Field("node_id") String node_id,
                                @Field("sign") String sign);

    //获取国家码
    @FormUrlEncoded
    @POST("passport/countrylist")
    Observable<CountryEntity> getCountryList(@Field("client") String client,
                                             @Field("sign") String sign);

    //新版获取首页轮播
    @FormUrlEncoded
    @POST("theme/homecarouselnew")
    Observable<HomeCycleEntity> getHomeCycle(@Field("client") String client,
                                             @Field("member_id") String member_id,
                                             @Field("memtoken") String memtoken,
                                             @Field("sign") String sign);

    //获取首页分类
    @FormUrlEncoded
    @POST("theme/homecat")
    Observable<HomeTypeEntity> getHomeType(@Field("client") String client,
                                           @Field("member_id") String member_id,
                                           @Field("memtoken") String memtoken,
                                           @Field("sign") String sign);

    //新版获取首页产品分类
    @FormUrlEncoded
    @POST("theme/homead")
    Observable<HomeProductsTypeEntity> getHomeProuducts(@Field("client") String client,
                                                        @Field("member_id") String member_id,
                                                        @Field("memtoken") String memtoken,
                                                        @Field("sign") String sign);

    //获取单个商品
    @FormUrlEncoded
    @POST("goods/getinfo")
    Observable<ProductDetailEntity> getDetail(@Field("user_id") String user_id,
                                              @Field("goods_id") String goods_id,
                                              @Field("client") String client,
                                              @Field("sign") String sign);

    //添加购物车
    @FormUrlEncoded
    @POST("cart/add")
    Observable<ChanModel> addGoodsCart(@Field("client") String client,
                                       @Field("member_id") String member_id,
                                       @Field("memtoken") String memtoken,
                                       @Field("num") String num,
                                       @Field("product_id") String product_id,
                                       @Field("sign") String sign);

    //购物车商品数量
    @FormUrlEncoded
    @POST("cart/getcount")
    Observable<CartModel> getCount(@Field("client") String client,
                                   @Field("member_id") String member_id,
                                   @Field("memtoken") String memtoken,
                                   @Field("sign") String sign);

    //收藏接口
    @FormUrlEncoded
    @POST("member/addfavgoods")
    Observable<Common> addfavgoods(@Field("client") String client,
                                   @Field("member_id") String member_id,
                                   @Field("memtoken") String memtoken,
                                   @Field("goods_id") String goods_id,
                                   @Field("sign") String sign);

    //取消收藏接口
    @FormUrlEncoded
    @POST("member/delfavgoods")
    Observable<Common> delfavgoods(@Field("client") String client,
                                   @Field("member_id") String member_id,
                                   @Field("memtoken") String memtoken,
                                   @Field("goods_id") String goods_id,
                                   @Field("sign") String sign);

    //检查收藏
    @FormUrlEncoded
    @POST("member/checkfavgoods")
    Observable<CheckFav> checkfavgoods(@Field("client") String client,
                                       @Field("member_id") String member_id,
                                       @Field("memtoken") String memtoken,
                                       @Field("goods_id") String goods_id,
                                       @Field("sign") String sign);

    //获取收藏店铺列表
    @FormUrlEncoded
    @POST("member/favshoplist")
    Observable<ShopStore> getCollectStore(@Field("client") String client,
                                          @Field("member_id") String member_id,
                                          @Field("memtoken") String memtoken,
                                          @Field("page_index") String page_index,
                                          @Field("page_size") String page_size,
                                          @Field("sign") String sign);


    //获取收藏商品列表
    @FormUrlEncoded
    @POST("member/favgoodslist")
    Observable<CollectShopEntity> getCollectShops(@Field("client") String client,
                                                  @Field("member_id") String member_id,
                                                  @Field("memtoken") String memtoken,
                                                  @Field("page_index") String page_index,
                                                  @Field("page_size") String page_size,
                                                  @Field("sign") String sign);

    //收藏店铺
    @FormUrlEncoded
    @POST("member/addfavshop")
    Observable<Common> addfavshop(@Field("client") String client,
                                   @Field("member_id") String member_id,
                                   @Field("memtoken") String memtoken,
                                   @Field("shop_id") String shop_id,
                                   @Field("sign") String sign);

    //取消收藏店铺
    @FormUrlEncoded
    @POST("member/delfavshop")
    Observable<Common> delfavshop(@Field("client") String client,
                                   @Field("member_id") String member_id,
                                   @Field("memtoken") String memtoken,
                                   @Field("shop_id") String shop_id,
                                   @Field("sign") String sign);
    //检查收藏店铺
    @FormUrlEncoded
    @POST("member/checkfavshop")
    Observable<ModelCheck> checkfavshop(@Field("client") String client,
                                          @Field("member_id") String member_id,
                                          @Field("memtoken") String memtoken,
                                          @Field("shop_id") String shop_id,
                                          @Field("sign") String sign);

    //获取物流
    @FormUrlEncoded
    @POST("order/logisearch")
    Observable<WuliModel> wuLiuList(@Field("client") String client,
                                    @Field("is_arr") String is_arr,
                                    @Field("logi_corp") String logi_corp,
                                    @Field("logi_no") String logi_no,
                                    @Field("member_id") String member_id,
                                    @Field("memtoken") String memtoken,
                                    @Field("sign") String sign);

    //获取线下交易订单列表
    @FormUrlEncoded
    @POST("order/getlist")
    Observable<OrderGet> orderoffLineList(@Field("client") String client,
                                          @Field("filter") String filter,
                                          @Field("member_id") String member_id,
                                          @Field("memtoken") String memtoken,
                                          @Field("order_type") String order_type,
                                          @Field("orderby") String orderby,
                                          @Field("page_index") int page_index,
                                          @Field("page_size") String page_size,
                                          @Field("sign") String sign);

    //获取线上交易订单列表
    @FormUrlEncoded
    @POST("order/getlist")
    Observable<OrderListEntity> orderOnLineList(@Field("client") String client,
                                                @Field("filter") String filter,
                                                @Field("member_id") String member_id,
                                                @Field("memtoken") String memtoken,
                                                @Field("order_type") String order_type,
                                                @Field("orderby") String orderby,
                                                @Field("page_index") int page_index,
                                                @Field("page_size") String page_size,
                                                @Field("sign") String sign);


    //获取个人信息
    @FormUrlEncoded
    @POST("member/getinfo")
    Observable<UserInfoEntity> getUserInfo(@Field("client") String client,
                                           @Field("member_id") String member_id,
                                           @Field("memtoken") String memtoken,
                                           @Field("sign") String sign);

    //获取个人信息
    @FormUrlEncoded
    @POST("member/getinfo")
    Observable<UserInfoEntity> getUserInfo(@Field("client") String client,
                                           @Field("field") String field,
                                           @Field("member_id") String member_id,
                                           @Field("memtoken") String memtoken,
                                           @Field("sign") String sign);

    //编辑个人信息
    @FormUrlEncoded
    @POST("member/saveinfo")
    Observable<Common> saveInfo(@Field("client") String client,
                                @Field("field") String field,
                                @Field("member_id") String member_id,
                                @Field("memtoken") String memtoken,
                                @Field("value") String value,
                                @Field("sign") String sign);

    //上传图片
    @Multipart
    @POST("member/uploadimg")
    Observable<ModelData> uploadImg(@Part("client") RequestBody client,
                                    @Part MultipartBody.Part image_file,
                                    @Part("member_id") RequestBody member_id,
                                    @Part("memtoken") RequestBody memtoken,
                                    @Part("sign") RequestBody sign);

    //悬赏币Sl
    @FormUrlEncoded
    @POST("member/mbcoininfo")
    Observable<Mbtxapply> getSl(@Field("client") String client,
                                @Field("member_id") String member_id,
                                @Field("memtoken") String memtoken,
                                @Field("sign") String sign);

    //获取系统消息
    @FormUrlEncoded
    @POST("member/msglist")
    Observable<MessageHome> messageList(@Field("client") String client,
                                        @Field("member_id") String member_id,
                                        @Field("memtoken") String memtoken,
                                        @Field("page_index") int page_index,
                                        @Field("page_size") String page_size,
                                        @Field("sign") String sign);

    //获取0元商品是否支付成功
    @FormUrlEncoded
    @POST("order/zeropay")
    Observable<CreateOrderNewEntity> getCreateOrderNew(@Field("client") String client,
                                                       @Field("member_id") String member_id,
                                                       @Field("memtoken") String memtoken,
                                                       @Field("order_ids") String order_ids,
                                                       @Field("sign") String sign);

    //获取优惠券列表
    @FormUrlEncoded
    @POST("coupons/getlist")
    Observable<CouponListEntity> getCouponList(@Field("client") String client,
                                               @Field("ispast") String ispast,
                                               @Field("isvalid") String isvalid,
                                               @Field("member_id") String member_id,
                                               @Field("memtoken") String memtoken,
                                               @Field("page_index") int page_index,
                                               @Field("page_size") int page_size,
                                               @Field("sign") String sign);

    /**
     * 乐税
     */
    //获取乐税详情
    @FormUrlEncoded
    @POST("member/getindex")
    Observable<SlDetailEntity> getIndex(@Field("client") String client,
                                        @Field("member_id") String member_id,
                                        @Field("memtoken") String memtoken,
                                        @Field("sign") String sign);

    //乐兑点
    @FormUrlEncoded
    @POST("member/exchange")
    Observable<ExchangeEntity> exchange(@Field("client") String client,
                                        @Field("gold") String gold,
                                        @Field("hmtt") String hmtt,
                                        @Field("member_id") String member_id,
                                        @Field("memtoken") String memtoken,
                                        @Field("pwd") String pwd,
                                        @Field("type") String type,
                                        @Field("sign") String sign);

    //嘉信税
    @FormUrlEncoded
    @POST("member/withdrawals")
    Observable<ExchangeEntity> withdrawals(@Field("client") String client,
                                           @Field("member_id") String member_id,
                                           @Field("memtoken") String memtoken,
                                           @Field("out_account") String out_account,
                                           @Field("pwd") String pwd,
                                           @Field("type") String type,
                                           @Field("value") String value,
                                           @Field("sign") String sign);

    //获取分享推荐图片
    @FormUrlEncoded
    @POST("member/sharerecompic")
    Observable<ShareImgEntity> sharerecompic(@Field("client") String client,
                                             @Field("member_id") String member_id,
                                             @Field("memtoken") String memtoken,
                                             @Field("sign") String sign);

    //分享回调
    @FormUrlEncoded
    @POST("member/sharecallback")
    Observable<Common> shareCallBack(@Field("client") String client,
                                     @Field("member_id") String member_id,
                                     @Field("memtoken") String memtoken,
                                     @Field("sign") String sign);

    /**
     * 获取微信access_token
     */
    @FormUrlEncoded
    @GET("oauth2/token")
    Observable<AccessTokenEntity> getAccessToken(@Field("appid") String appid,
                                                 @Field("secret") String secret,
                                                 @Field("grant_type") String grant_type);

    /**
     * 获取微信用户信息
     */
    @FormUrlEncoded
    @GET("user/info")
    Observable<WeiXinEntity> getUnionid(@Field("access_token") String access_token,
                                       @Field("openid") String openid,
                                       @Field("lang") String lang);

    //实名认证
    @FormUrlEncoded
    @POST("member/authidcard")
    Observable<IdentityEntity> identity(@Field("addr") String addr,
                                        @Field("back_image_id") String back_image_id,
                                        @Field("client") String client,
                                        @Field("front_image_id") String front_image_id,
                                        @Field("id_card") String id_card,
                                        @Field("member_id") String member_id,
                                        @Field("memtoken") String memtoken,
                                        @Field("name") String name,
                                        @Field("sign") String sign);

    //智动通包括拆包和奖励
    @FormUrlEncoded
    @POST("member/splitlist")
    Observable<ZDTEntity> zdtList(@Field("client") String client,
                                  @Field("date_type") String date_type,
                                  @Field("member_id") String member_id,
                                  @Field("memtoken") String memtoken,
                                  @Field("page_index") String page_index,
                                  @Field("page_size") String page_size,
                                  @Field("s_type") String s_type,
                                  @Field("sign") String sign);

    //智动通激活
    @FormUrlEncoded
    @POST("member/zdtactivate")
    Observable<Common> zdtActivate(@Field("client") String client,
                                         @Field("member_id") String member_id,
                                         @Field("memtoken") String memtoken,
                                         @Field("sign") String sign);

    //获取汇率
    @FormUrlEncoded
    @POST("member/getrate")
    Observable<TranslateEntity> getTrate(@Field("client") String client,
                              @Field("sign") String sign
    );

    //保存钱包地址
    @FormUrlEncoded
    @POST("member/savewallet")
    Observable<Common> savewallet(@Field("client") String client,
                                  @Field("member_id") String member_id,
                                  @Field("memtoken") String memtoken,
                                  @Field("wallet") String wallet,
                                  @Field("sign") String sign
    );

    //嘉信,钱包信息
    @FormUrlEncoded
    @POST("member/maginfo")
    Observable<WalletEntity> myWallet(@Field("client") String client,
                                      @Field("member_id") String member_id,
                                      @Field("memtoken") String memtoken,
                                      @Field("sign") String sign
    );

    //设置支付密码
    @FormUrlEncoded
    @POST("passport/setpaypwd")
    Observable<Common> setpaypwd(@Field("client") String client,
                                 @Field("member_id") String member_id,
                                 @Field("memtoken") String memtoken,
                                 @Field("password_confirm") String password_confirm,
                                 @Field("pay_pwd") String pay_pwd,
                                 @Field("vcode") String vcode,
                                 @Field("sign") String sign
    );

    //微信支付下订单
    @FormUrlEncoded
    @POST("allinpay/wxpay")
    Observable<WxPayEntity> wxPay(@Field("apptype") String apptype,
                                  @Field("body") String body,
                                  @Field("client") String client,
                                  @Field("member_id") String member_id,
                                  @Field("memtoken") String memtoken,
                                  @Field("payment_id") String payment_id,
                                  @Field("sign") String sign
    );

    //检查是否已注册店铺
    @FormUrlEncoded
    @POST("member/checkregshop")
    Observable<Common> checkRegShop(@Field("client") String client,
                                    @Field("member_id") String member_id,
                                    @Field("memtoken") String memtoken,
                                    @Field("shop_type") String shop_type,
                                    @Field("sign") String sign
    );


    //获取用户是否绑定提现账号
    @FormUrlEncoded
    @POST("shop/getcardinfo")
    Observable<HasBindEntity> getCardInfo(@Field("card_id") String card_id,
                                          @Field("client") String client,
                                          @Field("member_id") String member_id,
                                          @Field("memtoken") String memtoken,
                                          @Field("shop_id") String shop_id,
                                          @Field("type") String type,
                                          @Field("sign") String sign
    );

    //获取用户绑定提现账号
    @FormUrlEncoded
    @POST("shop/getallreceivetype")
    Observable<BindPayEntity> getAllReceiverType(@Field("client") String client,
                                                 @Field("member_id") String member_id,
                                                 @Field("memtoken") String memtoken,
                                                 @Field("shop_id") String shop_id,
                                                 @Field("sign") String sign
    );

    //银行信息获取
    @FormUrlEncoded
    @POST("shop/getcardlist")
    Observable<AllCardListEntity> getCardList(@Field("client") String client,
                                              @Field("member_id") String member_id,
                                              @Field("memtoken") String memtoken,
                                              @Field("shop_id") String shop_id,
                                              @Field("type") String type,
                                              @Field("sign") String sign
    );

    //设置默认银行卡
    @FormUrlEncoded
    @POST("shop/setdefaultcard")
    Observable<BindBaseEntity> setdefaultcard(@Field("card_id") String card_id,
                                              @Field("client") String client,
                                              @Field("member_id") String member_id,
                                              @Field("memtoken") String memtoken,
                                              @Field("sign") String sign
    );

    //绑定提现账号
    @FormUrlEncoded
    @POST("shop/bindcard")
    Observable<BindBaseEntity> bindcard(@Field("bank_accname") String bank_accname,
                                        @Field("bank_card") String bank_card,
                                        @Field("client") String client,
                                        @Field("member_id") String member_id,
                                        @Field("memtoken") String memtoken,
                                        @Field("shop_id") String shop_id,
                                        @Field("type") String type,
                                        @Field("sign") String sign
    );

    //绑定银行卡
    @FormUrlEncoded
    @POST("shop/bindcard")
    Observable<BindBaseEntity> bindBankcard(@Field("bank_accname") String bank_accname,
                                            @Field("bank_card") String bank_card,
                                            @Field("bank_name") String bank_name,
                                            @Field("bank_sub_name") String bank_sub_name,
                                            @Field("client") String client,
                                            @Field("id_number") String id_number,
                                            @Field("member_id") String member_id,
                                            @Field("memtoken") String memtoken,
                                            @Field("shop_id") String shop_id,
                                            @Field("type") String type,
                                            @Field("sign") String sign
    );

    //获取提现记录列表
    @FormUrlEncoded
    @POST("shop/withdrawalslist")
    Observable<OutMoneyEntity> getOutMoneyList(@Field("client") String client,
                                               @Field("member_id") String member_id,
                                               @Field("memtoken") String memtoken,
                                               @Field("page_index") int page_index,
                                               @Field("page_size") String page_size,
                                               @Field("shop_id") String shop_id,
                                               @Field("sign") String sign
    );

    //申请做服务站代理
    @FormUrlEncoded
    @POST("member/regareacomer")
    Observable<ApplyAgentEntity> applyAgent(@Field("client") String client,
                                            @Field("grade") String grade,
                                            @Field("member_id") String member_id,
                                            @Field("memtoken") String memtoken,
                                            @Field("sign") String sign
    );

    //省份地址城市联动
    @FormUrlEncoded
    @POST("member/getarea")
    Observable<AgentAddressEntity> getAddress(@Field("client") String client,
                                              @Field("member_id") String member_id,
                                              @Field("memtoken") String memtoken,
                                              @Field("sign") String sign
    );

    //通证转让
    @FormUrlEncoded
    @POST("member/tztransfer")
    Observable<Common> tzTranslate(@Field("client") String client,
                                   @Field("get_account") String get_account,
                                   @Field("member_id") String member_id,
                                   @Field("memtoken") String memtoken,
                                   @Field("pay_pwd") String pay_pwd,
                                   @Field("tongzheng") String tongzheng,
                                   @Field("sign") String sign
    );

    //我的任务中心
    @FormUrlEncoded
    @POST("member/getusertaskprogress")
    Observable<TaskCenterEntity> getTaskCenter(@Field("client") String client,
                                               @Field("member_id") String member_id,
                                               @Field("memtoken") String memtoken,
                                               @Field("sign") String sign
    );

    //我的信息
    @FormUrlEncoded
    @POST("member/getmineinfo")
    Observable<MyInfoEntitiy> getMyInfo(@Field("client") String client,
                                        @Field("member_id") String member_id,
                                        @Field("memtoken") String memtoken,
                                        @Field("sign") String sign
    );

    //商品详情分享
    @FormUrlEncoded
    @POST("member/sharegoodspic")
    Observable<ProductShareEntity> productDetailShare(@Field("client") String client,
                                                      @Field("goods_id") String goods_id,
                                                      @Field("member_id") String member_id,
                                                      @Field("memtoken") String memtoken,
                                                      @Field("sign") String sign
    );

    //更新版本
    @FormUrlEncoded
    @POST("client/androidver")
    Observable<VersionEntity> getVersion(@Field("client") String client,
                                         @Field("member_id") String member_id,
                                         @Field("memtoken") String memtoken,
                                         @Field("sign") String sign
    );

    //提交商品评论
    @FormUrlEncoded
    @POST("goods_traderate/create")
    Observable<CommentEntity> uploadComment(@Field("anonymous") String anonymous,
                                        @Field("client") String client,
                                        @Field("content") String content,
                                        @Field("goods_id") String goods_id,
                                        @Field("item_id") String item_id,
                                        @Field("member_id") String member_id,
                                        @Field("memtoken") String memtoken,
                                        @Field("order_id") String order_id,
                                        @Field("product_id") String product_id,
                                        @Field("rate_pic") String rate_pic,
                                        @Field("result") String result,
                                        @Field("shop_id") String shop_id,
                                        @Field("sign") String sign
    );

    //获取商品评论
    @FormUrlEncoded
    @POST("goods_traderate/get")
    Observable<CommentListEntity> commentList(@Field("client") String client,
                                            @Field("goods_id") String goods_id,
                                            @Field("member_id") String member_id,
                                            @Field("memtoken") String memtoken,
                                            @Field("p") String p,
                                            @Field("result") String result,
                                            @Field("sign") String sign
    );

    //焦点图
    @FormUrlEncoded
    @POST("theme/homepicgoodsnew")
    Observable<HomePicGoodsEntity> getHomePicGoods(@Field("client") String client,
                                                   @Field("member_id") String member_id,
                                                   @Field("memtoken") String memtoken,
                                                   @Field("sign") String sign
    );

    //资讯详情
    @FormUrlEncoded
    @POST("content/artinfo")
    Observable<HomeArticalEntity> getHomeArtical(@Field("article_id") String article_id,
                                                 @Field("client") String client,
                                                 @Field("sign") String sign
    );

    //商铺详情
    @FormUrlEncoded
    @POST("shop/getinfo")
    Observable<StoreDetailEntity> getHasShopInfo(@Field("client") String client,
                                                 @Field("coord") String coord,
                                                 @Field("shop_id") String shop_id,
                                                 @Field("sign") String sign
    );

    //获取优币列表
    @FormUrlEncoded
    @POST("theme/hometaggoods")
    Observable<HomeTagIdEntity> getGoodsId(@Field("client") String client,
                                           @Field("sign") String sign);


    //获取优币商品列表
    @FormUrlEncoded
    @POST("theme/hometaggoodsnew")
    Observable<HomeTagIdEntity> getGoodsIdNew(@Field("client") String client,
                                           @Field("sign") String sign);


    //商家分类
    @FormUrlEncoded
    @POST("shop/getcatlist")
    Observable<Getcatlist> getStoreType(@Field("client") String client,
                                        @Field("sign") String sign);

    //商家列表
    @FormUrlEncoded
    @POST("shop/getlist")
    Observable<LoanModel> getStoreShop(@Field("client") String client,
                                       @Field("coord") String coord,
                                       @Field("filter") String filter,
                                       @Field("orderby") String orderby,
                                       @Field("page_index") int page_index,
                                       @Field("page_size") String page_size,
                                       @Field("sign") String sign);

    //订单详情
    @FormUrlEncoded
    @POST("order/getinfo")
    Observable<OrderDetailEntity> orderDetail(@Field("client") String client,
                                              @Field("member_id") String member_id,
                                              @Field("memtoken") String memtoken,
                                              @Field("order_id") String order_id,
                                              @Field("sign") String sign);

    //订单取消
    @FormUrlEncoded
    @POST("order/cancel")
    Observable<Common> orderCancel(@Field("client") String client,
                                   @Field("member_id") String member_id,
                                   @Field("memtoken") String memtoken,
                                   @Field("order_id") String order_id,
                                   @Field("sign") String sign);

    //确认收货
    @FormUrlEncoded
    @POST("order/recv")
    Observable<Common> orderReceive(@Field("client") String client,
                                    @Field("member_id") String member_id,
                                    @Field("memtoken") String memtoken,
                                    @Field("order_id") String order_id,
                                    @Field("sign") String sign);

    //订单隐藏
    @FormUrlEncoded
    @POST("order/remove")
    Observable<Common> orderDelete(@Field("client") String client,
                                   @Field("member_id") String member_id,
                                   @Field("memtoken") String memtoken,
                                   @Field("order_id") String order_id,
                                   @Field("sign") String sign);
}
