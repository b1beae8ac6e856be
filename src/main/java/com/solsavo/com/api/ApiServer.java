/*
 * Declares the app's HTTP endpoint contract as a Retrofit service interface. Each method maps one
 * server path to a POST request, and the caller builds the whole request body as an OkHttp
 * RequestBody. Retrofit generates the implementation from the annotations, and an RxJava call
 * adapter turns each call into an Observable that sends the request when subscribed and emits the
 * decoded BaseModel wrapper. Eight methods take no token: the code request, the login calls and
 * the version check. Every other method also sends the session token as a header. The interface
 * keeps no state, so it does not enforce any order between calls.
 */
package com.solsavo.com.api;

import com.solsavo.com.activity.main.ProvincialAndUrbanAreasBean;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.CodeBean;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo.ListDetailBean;
import com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantProgect.DetailsBean;
import com.solsavo.com.activity.my.CardVoucherCenter.CardBean;
import com.solsavo.com.activity.my.MyAddress.MyShippingAddressListBean;
import com.solsavo.com.activity.my.MyOrder.MyOrderDetailsBean;
import com.solsavo.com.activity.my.MyOrder.MyOrderListBean;
import com.solsavo.com.activity.my.MyOrder.OperateOrderBean;
import com.solsavo.com.activity.my.MyRedPacket.CouponRedPacketDetailListBean;
import com.solsavo.com.activity.my.MySpreadMerchant.SpreadMerchantBean;
import com.solsavo.com.activity.my.PayMoney.PayDetail.PayInfoDetail;
import com.solsavo.com.activity.my.PayMoney.PayDetail.PayRedPacketDetail;
import com.solsavo.com.activity.my.PayMoney.PayInfoData;
import com.solsavo.com.activity.my.PayMoney.PayZz.PaySkr;
import com.solsavo.com.activity.my.PersonalHomePage.AllSocialDynamucLList;
import com.solsavo.com.activity.my.PersonalHomePage.AttentionUserListResult;
import com.solsavo.com.activity.my.PersonalHomePage.CommentListResult;
import com.solsavo.com.activity.my.PersonalHomePage.MessageQueueCommentResult;
import com.solsavo.com.activity.my.PersonalHomePage.MessageQueueResult;
import com.solsavo.com.activity.my.PersonalHomePage.NearByUserList;
import com.solsavo.com.activity.my.PersonalHomePage.PersonPagerResult;
import com.solsavo.com.activity.my.PersonalHomePage.SocialDynamicDetailResult;
import com.solsavo.com.activity.my.PersonalHomePage.VisibleUserListResult;
import com.solsavo.com.activity.my.Withdraw.WithDrawList;
import com.solsavo.com.activity.my.bindbankcard.BankCardListBean;
import com.solsavo.com.activity.my.bindbankcard.BankNameBean;
import com.solsavo.com.activity.my.bindphone.BindPhoneBean;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantStatisticsListBean;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsBean;
import com.solsavo.com.activity.my.largemerchants.merchants.MerchantsDataBean;
import com.solsavo.com.activity.my.largemerchants.merchants.merchantsstatistics.MerchantsTotal;
import com.solsavo.com.activity.my.largemerchants.moneypacket.MerMoneyRecordBean;
import com.solsavo.com.activity.my.largemerchants.moneypacket.StoreMoneyRecordBean;
import com.solsavo.com.activity.my.largemerchants.redpacket.MerRedPacketRecordList;
import com.solsavo.com.activity.my.largemerchants.redpacket.detail.MerDetailListBean;
import com.solsavo.com.activity.my.largemerchants.rolelist.RoleListBean;
import com.solsavo.com.activity.my.largemerchants.store.StoreHome.StoreHomeData;
import com.solsavo.com.activity.my.largemerchants.store.StoreListBean;
import com.solsavo.com.activity.my.largemerchants.store.mytstore.mystoredetail.StoreDetailBean;
import com.solsavo.com.activity.my.moneyrecord.MoneyRecordBean;
import com.solsavo.com.activity.my.openVip.VipTemplateBean;
import com.solsavo.com.activity.my.set.PayPwdManager.Payment;
import com.solsavo.com.activity.receivepacket.NewRpTaskBean;
import com.solsavo.com.activity.receivepacket.NewRpTaskMoneyBean;
import com.solsavo.com.activity.sendpacket.AllCountryRule;
import com.solsavo.com.activity.sendpacket.CollectionListBean;
import com.solsavo.com.activity.sendpacket.UnlockNationwideInfo;
import com.solsavo.com.activity.sendpacket.UploadImgBean;
import com.solsavo.com.activity.sendpacket.WinNameListBean;
import com.solsavo.com.activity.sendpacket.appredpacket.MyAPPData;
import com.solsavo.com.activity.systemmessage.SystemMessageBean;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.fragment.mall.MerchantData;
import com.solsavo.com.fragment.mall.MerchantDetailBean;
import com.solsavo.com.fragment.mall.MerchantInfoBean;
import com.solsavo.com.fragment.mall.MerchantRuleBean;
import com.solsavo.com.fragment.mall.OrderBeanSuccBean;
import com.solsavo.com.fragment.myinfo.MyInfoBean;
import com.solsavo.com.fragment.openedredpacketfragment.OpRedPackteBean;
import com.solsavo.com.fragment.receivepacket.AwardRedDetail;
import com.solsavo.com.fragment.receivepacket.AwardTimeBean;
import com.solsavo.com.fragment.receivepacket.SignBean;
import com.solsavo.com.fragment.receivepacket.TimeRedPacketBean;
import com.solsavo.com.fragment.sentredpacketfragment.SendRedPackteBean;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.model.H5Bean;
import com.solsavo.com.model.LocationRedPacketBean;
import com.solsavo.com.model.LoginZhifuBaoLoginBean;
import com.solsavo.com.model.LoginZhifubaoInfoBean;
import com.solsavo.com.model.LoginZhifubaoSigoeBean;
import com.solsavo.com.model.MerchantTypeBean;
import com.solsavo.com.model.RedPacketDetailBean;
import com.solsavo.com.model.ResultBean;
import com.solsavo.com.model.TradingAreaDetailResult;
import com.solsavo.com.model.TradingAreaHomeData;
import com.solsavo.com.pay.wechat.WeChatPayBean;
import com.solsavo.com.pay.zfb.PayCodeBean;
import com.solsavo.com.pay.zfb.ZfbCreateBean;
import com.solsavo.com.pay.zfb.ZfbResultSearchBean;
import com.solsavo.com.wxapi.Wxdata;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiServer {



    //短信验证码
    @POST("app/user/getSmsCode")
    Observable<BaseModel> getYanzhenMa(@Body RequestBody body);

    /**
     * Unlike the paths around it, this one begins with a slash. Retrofit resolves such a path
     * against the host root and drops any path segment the base URL carries. For example, with a
     * base URL whose path is /api/, this request goes to /app/h5/getIP on that host, while its
     * neighbours go under /api/app/. The response decodes as AwardRedDetail, the same payload type
     * as getAwardRedPackage, so results from both calls are read through the same fields.
     */
    @POST("/app/h5/getIP")
    Observable<BaseModel<AwardRedDetail>> getIP(@Header("token") String token, @Body RequestBody body);

    /**
     * Sent without a token header, like the other login calls. It returns the same BindPhoneBean
     * payload as getPhoneLogin, so whichever of the two a caller uses, the result is read through
     * one type. The body must already hold every field the server expects, because Retrofit adds
     * nothing beyond the RequestBody and the path.
     */
    @POST("app/login/index")
    Observable<BaseModel<BindPhoneBean>> getBindPhone(@Body RequestBody body);

    //通过手机号登录
    @POST("app/login/phoneLogin")
    Observable<BaseModel<BindPhoneBean>> getPhoneLogin(@Body RequestBody body);

    //第三方微信登录
    @POST("app/login/weiXin")
    Observable<BaseModel<Wxdata>> getWxLogin(@Body RequestBody body);

    /**
     * The first of two untokened calls whose paths differ only by the Sign suffix. It yields
     * LoginZhifubaoSigoeBean, a different payload from the LoginZhifuBaoLoginBean that
     * app/login/aliBa returns, so the two responses cannot be read through one type. The interface
     * does not link the calls, so any value taken from this response reaches the next request only
     * if the caller writes it into that request's body.
     */
    @POST("app/login/aliBaSign")
    Observable<BaseModel<LoginZhifubaoSigoeBean>> getZhifubaoSigo(@Body RequestBody body);

    /**
     * Posts to app/login/aliBa without a token and decodes LoginZhifuBaoLoginBean. Note the
     * differing capitalisation of this bean, LoginZhifubaoSigoeBean and LoginZhifubaoInfoBean;
     * they are three distinct classes. As with every method here, a network error, a non-2xx
     * status (surfaced as HttpException for a plain body-typed Observable) or an unparseable body
     * arrives as onError on the Observable, not as a thrown exception.
     */
    @POST("app/login/aliBa")
    Observable<BaseModel<LoginZhifuBaoLoginBean>> getZhifubaoLogin(@Body RequestBody body);

    //第三方支付宝信息获取
    @POST("app/login/aliBacode")
    Observable<BaseModel<LoginZhifubaoInfoBean>> getZhifubaoInfo(@Body RequestBody body);

    //版本提示
    @POST("app/login/checkVersion")
    Observable<BaseModel> checkVersion(@Body RequestBody body);


    //我的信息
    @POST("app/my/information")
    Observable<BaseModel<MyInfoBean>> getMyInfo(@Header("token") String token, @Body RequestBody body);

    //签到
    @POST("app/home/signIn")
    Observable<BaseModel> signIn(@Header("token") String token, @Body RequestBody body);

    //签到信息
    @POST("app/home/checkInformation")
    Observable<BaseModel<SignBean>> getSign(@Header("token") String token, @Body RequestBody body);

    //广场领喜帖详情
    //{"sendUserId":"1054","packageId":20,"longitude: ","latitude: "}
    @POST("app/lottery/getRaffleR-Envelope")
    Observable<BaseModel<AwardRedDetail>> getAwardRedPackage(@Header("token") String token, @Body RequestBody body);

    //广场领喜帖倒计时
    @POST("app/lottery/getCountdown")
    Observable<BaseModel<AwardTimeBean>> getAwardRedTime(@Header("token") String token, @Body RequestBody body);

    //广场领喜帖喜帖名单
    //packageId=20&sendUserId=1054
    @POST("app/lottery/getWinnersList")
    Observable<BaseModel<WinNameListBean>> getWinnersList(@Header("token") String token, @Body RequestBody body);

    //红包列表
    @POST("app/lottery/award-list")
    Observable<BaseModel<CollectionListBean>> getAwardList(@Header("token") String token, @Body RequestBody body);


    //app红包列表
    @POST("app/addHbAppname/getMerchantAdHbAppInfo")
    Observable<BaseModel<MyAPPData>> getApplicationmMerchantt(@Header("token") String token, @Body RequestBody body);

    //app红包详情
    @POST("app/my/singleRedBaoDetail")
    Observable<BaseModel<PayRedPacketDetail>> getRedPacketDetailById(@Header("token") String token, @Body RequestBody body);

    //app红包删除
    @POST("app/addHbAppname/deleteApp")
    Observable<BaseModel> deleMyApp(@Header("token") String token, @Body RequestBody body);

    //领取红包列表领取时间
    @POST("app/receive/receiveTimingRedpacke")
    Observable<BaseModel<TimeRedPacketBean>> getTimeRedPacket(@Header("token") String token, @Body RequestBody body);

    //领取红包列表领取
    @POST("app/robpurchase/getRedenvelope")
    Observable<BaseModel<ResultBean>> getAwardRed(@Header("token") String token, @Body RequestBody body);

    //会员模板
    @POST("app/my/vipMemberList")
    Observable<BaseModel<VipTemplateBean>> getVipMember(@Header("token") String token, @Body RequestBody body);

    //平台充值
    @POST("app/platform/recharge")
    Observable<BaseModel> recharge(@Header("token") String token, @Body RequestBody body);

    //是否跳去微信h5支付
    @POST("app/wxPay/wxPayOrderInfo")
    Observable<BaseModel<WeChatPayBean>> wechatpay(@Header("token") String token, @Body RequestBody body);


    //微信确认是否支付成功
    @POST("app/wxPayOrderInfo/WeixinPayresult")
    Observable<BaseModel> wechatpaycheck(@Header("token") String token, @Body RequestBody body);

    //实名认证
    @POST("app/my/authentication")
    Observable<BaseModel> realNameauthentication(@Header("token") String token, @Body RequestBody body);

    //提交领取红包
    //{"sendUserId":"8761","packageId":"126"}
    @POST("app/receive/receiveRedpacke")
    Observable<BaseModel<ResultBean>> receiveRedpacke(@Header("token") String token, @Body RequestBody body);


    //创建支付宝订单
    //{"rechargeMoney":1,"payType":1,"realName":"","accountNumber":""}
    @POST("app/pay/createOrder")
    Observable<BaseModel<ZfbCreateBean>> createpayIndent(@Header("token") String token, @Body RequestBody body);

    //支付宝跳转接口
    @POST("app/pay/aliBaPayUrl")
    Observable<BaseModel<PayCodeBean>> zfbPayIntence(@Header("token") String token, @Body RequestBody body);

    //支付宝查询接口
    /**
     * 查询订单接口
     * 接口名  app/pay/aliBaPayOrderInfo
     * {
     *     "orderNo":"ALIPAY20180925181515P3629555"
     * }
     */
    @POST("app/pay/aliBaPayOrderInfo")
    Observable<BaseModel<ZfbResultSearchBean>> zfbPayCheck(@Header("token") String token, @Body RequestBody body);

    //发送红包列表
    @POST("app/my/redBaoSendInfo")
    Observable<BaseModel<SendRedPackteBean>> getSentRedPacket(@Header("token") String token, @Body RequestBody body);

    //打开红包列表
    @POST("app/my/redBaoInfo")
    Observable<BaseModel<OpRedPackteBean>> getOpenedRedPackter(@Header("token") String token, @Body RequestBody body);


    // 我的金钱列表
    @POST("app/my/walletRecord")
    Observable<BaseModel<MoneyRecordBean>> getMoneyRecord(@Header("token") String token, @Body RequestBody body);

    //提现申请
    @POST("app/cashout/apply")
    Observable<BaseModel> withdraw(@Header("token") String token, @Body RequestBody body);

    //提现记录
    @POST("app/cashout/record")
    Observable<BaseModel<WithDrawList>> withdrawRecord(@Header("token") String token, @Body RequestBody body);

    //第三方授权
    @POST("app/home/authorization")
    Observable<BaseModel<WithDrawList>> withdrawThridRecord(@Header("token") String token, @Body RequestBody body);

    //绑定银行卡接口
    @POST("app/confirmBank/confirmSmsCode")
    Observable<BaseModel> confirmSmsCode(@Header("token") String token, @Body RequestBody body);

    //获取银行卡列表
    @POST("app/my/tiedCardList")
    Observable<BaseModel<BankCardListBean>> tiedCardList(@Header("token") String token, @Body RequestBody body);

    //获取银行类型列表
    @POST("app/common/getBankName")
    Observable<BaseModel<BankNameBean>> getBankName(@Header("token") String token, @Body RequestBody body);

    //修改用户信息
    @POST("app/my/settingInfo")
    Observable<BaseModel> modifyInfo(@Header("token") String token, @Body RequestBody body);

    //修改出入密码
    @POST("app/my/proving")
    Observable<BaseModel> checkInfo(@Header("token") String token, @Body RequestBody body);

    //修改出入密码
    @POST("app/my/provingPassword")
    Observable<BaseModel> checkPwd(@Header("token") String token, @Body RequestBody body);

    //修设置出入密码/修改手机号
    @POST("app/my/savePassword")
    Observable<BaseModel> setkPwd(@Header("token") String token, @Body RequestBody body);

    //支付管理
    @POST("app/my/paymentPage")
    Observable<BaseModel<Payment>> getPayManagerData(@Header("token") String token, @Body RequestBody body);

    //设置免密开关
    @POST("app/my/setUpMianMi")
    Observable<BaseModel> mmPayStatus(@Header("token") String token, @Body RequestBody body);

    //推广商户数据
    @POST("app/my/extension")
    Observable<BaseModel<SpreadMerchantBean>> getMySpreadInfoData(@Header("token") String token, @Body RequestBody body);

    //新任务列表
    @POST("app/redBaoTask/list")
    Observable<BaseModel<NewRpTaskBean>> getRpTask(@Header("token") String token, @Body RequestBody body);

    //新任务余额领取
    @POST("app/redBaoTask/receive")
    Observable<BaseModel<NewRpTaskMoneyBean>> rpTaskReceive(@Header("token") String token, @Body RequestBody body);

    //推广商招商
    @POST("app/my/recruitment")
    Observable<BaseModel<ProvincialAndUrbanAreasBean>> recruitment(@Header("token") String token, @Body RequestBody body);

    //抢礼券接口
    //{"sendUserId":"8761","packageId":"126"}
    @POST("app/coupons/receiveCoupon")
    Observable<BaseModel<ResultBean>> receiveCoupon(@Header("token") String token, @Body RequestBody body);

    //开通会员
    @POST("app/my/vipMember")
    Observable<BaseModel> openVip(@Header("token") String token, @Body RequestBody body);

    //模板支付
    @POST("app/my/recruitment")
    Observable<BaseModel<PaySkr>> updateStatus(@Header("token") String token, @Body RequestBody body);

    //我的信息
    @POST("tjhb-api/app/my/information")
    Observable<BaseModel> getUserInfo(@Header("token") String token, @Body RequestBody body);

    //推广商户升级转接口
    @POST("app/promoter/promoterList")
    Observable<BaseModel<VipTemplateBean>> getPromoterMember(@Header("token") String token, @Body RequestBody body);

    //推广商户
    @POST("app/promoter/openPromoter")
    Observable<BaseModel> openSpreadMerchant(@Header("token") String token, @Body RequestBody body);

    //app推送
    @POST("app/home/pushInformation")
    Observable<BaseModel<SystemMessageBean>> pushInformation(@Header("token") String token, @Body RequestBody body);

    //h5 地址
    @POST("app/h5/h5Url")
    Observable<BaseModel<H5Bean>> h5Utlr(@Header("token") String token, @Body RequestBody body);

    //h5 注册
    @POST("app/h5/appRegister")
    Observable<BaseModel> appRegister(@Header("token") String token, @Body RequestBody body);

    //绑定极光注册Id
    //{"registrationId": ""}
    @POST("app/homepage/jpush")
    Observable<BaseModel> jpushReigsterId(@Header("token") String token, @Body RequestBody body);

    //更新本地位置
    @POST("app/home/longitudeOrLatitude")
    Observable<BaseModel> setCurrentLocation(@Header("token") String token, @Body RequestBody body);

    //附近的人
    @POST("app/peopleNearby/peopleNearbyList")
    Observable<BaseModel<NearByUserList>> requestNearByPeople(@Header("token") String token, @Body RequestBody body);

    //推荐用户列表
    @POST("app/home/theSame")
    Observable<BaseModel<ProvincialAndUrbanAreasBean>> getProvincialAndUrbanAreas(@Header("token") String token, @Body RequestBody body);

    //交易区域总共信息
    @POST("app/tradingArea/tradingAreaList")
    Observable<BaseModel<TradingAreaHomeData>> requestTradingAreaData(@Header("token") String token, @Body RequestBody body);

    //全部交易区域
    @POST("app/tradingArea/tradingAreaTypeList")
    Observable<BaseModel<TradingAreaHomeData>> requestTradingTypeList(@Header("token") String token, @Body RequestBody body);

    //搜索页交易区域
    @POST("app/tradingArea/tradingAreaSearchList")
    Observable<BaseModel<TradingAreaHomeData>> requestTradingSearch(@Header("token") String token, @Body RequestBody body);

    //交易区域历史搜索
    @POST("app/tradingArea/searchHistoryList")
    Observable<BaseModel<TradingAreaHomeData>> requestTradingSearchHistory(@Header("token") String token, @Body RequestBody body);

    //交易区域详情
    @POST("app/tradingArea/tradingAreaDetails")
    Observable<BaseModel<TradingAreaDetailResult>> requestTradingAreaDetail(@Header("token") String token, @Body RequestBody body);

    //交易区域-搜索商品
    @POST("app/tradingArea/uploadKeyword")
    Observable<BaseModel<TradingAreaDetailResult>> uploadSearchKeyWord(@Header("token") String token, @Body RequestBody body);

    //支付  app/tradingArea/payment
    @POST("app/tradingArea/payment")
    Observable<BaseModel<ListDetailBean>> payMoney(@Header("token") String token, @Body RequestBody body);

    //支付页面信息
    @POST("app/tradingArea/paymentPageTwo")
    Observable<BaseModel<PayInfoData>> getPayInfo(@Header("token") String token, @Body RequestBody body);

    //钱包明细列表
    @POST("app/wallet/walletDetailsList")
    Observable<BaseModel<PayInfoDetail>> getPayDetail(@Header("token") String token, @Body RequestBody body);

    //支付码

    @POST("app/tradingArea/QRCodeTwo")
    Observable<BaseModel<CodeBean>> getCodeInfoTwo(@Header("token") String token, @Body RequestBody body);

    //动态页面
    //首页全部动态
    @POST("app/homepage/dynamicList")
    Observable<BaseModel<AllSocialDynamucLList>> requestAllSocialDynamic(@Header("token") String token, @Body RequestBody body);

    //快速打开首页
    @POST("app/home/positionEnvelope")
    Observable<BaseModel<LocationRedPacketBean>> getCurrentLocationRedPacket(@Header("token") String token, @Body RequestBody body);

    //动态详情
    @POST("app/homepage/dynamicDetails")
    Observable<BaseModel<SocialDynamicDetailResult>> requestDynamicDetails(@Header("token") String token, @Body RequestBody body);
    //删除自己的动态

    @POST("app/homepage/deleteDynamic")
    Observable<BaseModel> deleteSocialDynamic(@Header("token") String token, @Body RequestBody body);

    //点赞
    @POST("app/homepage/praiseOperate")
    Observable<BaseModel> requestDynamicZan(@Header("token") String token, @Body RequestBody body);

    //评论
    @POST("app/homepage/commentOperate")
    Observable<BaseModel> requestCommentOperate(@Header("token") String token, @Body RequestBody body);

    //评论回复列表
    @POST("app/homepage/subCommentsList")
    Observable<BaseModel<CommentListResult>> requestSubCommentsList(@Header("token") String token, @Body RequestBody body);

    //发布动态
    @POST("app/homepage/submitDynamic")
    Observable<BaseModel> requestDynamicSocial(@Header("token") String token, @Body RequestBody body);

    //访客列表
    @POST("app/homepage/visitorsList")
    Observable<BaseModel<VisibleUserListResult>> requestVisibleList(@Header("token") String token, @Body RequestBody body);

    //关注列表
    @POST("app/homepage/followList")
    Observable<BaseModel<AttentionUserListResult>> requestAttentionList(@Header("token") String token, @Body RequestBody body);

    //粉丝列表
    @POST("app/homepage/fansList")
    Observable<BaseModel<AttentionUserListResult>> requestFansList(@Header("token") String token, @Body RequestBody body);

    //关注操作
    @POST("app/homepage/switchFollow")
    Observable<BaseModel<BaseModel>> requestAttentionStatus(@Header("token") String token, @Body RequestBody body);

    //我的主页记录
    @POST("app/homepage/myHomepageRecord")
    Observable<BaseModel<PersonPagerResult>> requestHomepageRecord(@Header("token") String token, @Body RequestBody body);

    //其他人的主页详情
    @POST("app/homepage/othersHomepageRecord")
    Observable<BaseModel<PersonPagerResult>> requestOtherHomepageRecord(@Header("token") String token, @Body RequestBody body);

    //访客记录
    @POST("app/homepage/uploadVistor")
    Observable<BaseModel<PersonPagerResult>> requestOtherVisitorRecord(@Header("token") String token, @Body RequestBody body);

    //消息通知列表
    @POST("app/message/getMessageList")
    Observable<BaseModel<MessageQueueResult>> requestMessageQueue(@Header("token") String token, @Body RequestBody body);

    //评论通知列表
    @POST("app/socialNews/getCommentList")
    Observable<BaseModel<MessageQueueCommentResult>> requestCommentMessageQueue(@Header("token") String token, @Body RequestBody body);

    //点赞通知列表
    @POST("app/socialNews/getCommentPraiseList")
    Observable<BaseModel<MessageQueueCommentResult>> requestZanMessageQueue(@Header("token") String token, @Body RequestBody body);

    //粉丝
    @POST("app/socialNews/getFanList")
    Observable<BaseModel<MessageQueueCommentResult>> requestFansMessageQueue(@Header("token") String token, @Body RequestBody body);

    //商城列表
    @POST("app/mall/mallList")
    Observable<BaseModel<MerchantData>> getShopMallList(@Header("token") String token, @Body RequestBody body);

    //物流地址
    @POST("app/mall/getShippingList")
    Observable<BaseModel<MyShippingAddressListBean>> getShippingList(@Header("token") String token, @Body RequestBody body);

    //新增收货地址
    @POST("app/mall/addShippingAddress")
    Observable<BaseModel> AddShippingAddress(@Header("token") String token, @Body RequestBody body);

    /**
     * Uses the same token-plus-body shape as AddShippingAddress, but a different path. The
     * response is a raw BaseModel and carries no typed address data, so a caller that needs the
     * updated list must request it again through getShippingList. Which address is edited, and
     * with what values, is decided only by what the caller writes into the body.
     */
    @POST("app/mall/editShippingAddress")
    Observable<BaseModel> EditShippingAddress(@Header("token") String token, @Body RequestBody body);

    /**
     * Returns only the raw BaseModel wrapper, so the outcome must be read from the wrapper itself
     * rather than from a typed payload. Each subscription repeats the POST, so resubscribing after
     * a success, for example through a retry operator, sends the delete request again.
     */
    @POST("app/mall/delShippingAddress")
    Observable<BaseModel> DeleteShippingAddress(@Header("token") String token, @Body RequestBody body);

    //商品详情
    @POST("app/mall/getProductDetails")
    Observable<BaseModel<MerchantDetailBean>> getShopMerchantDetail(@Header("token") String token, @Body RequestBody body);

    //商品详情->商品信息
    @POST("app/mall/getParameterInformation")
    Observable<BaseModel<MerchantInfoBean>> getShopMerchantInfoDetail(@Header("token") String token, @Body RequestBody body);

    //商品详情->规格参数
    @POST("app/mall/getSpecificationList")
    Observable<BaseModel<MerchantRuleBean>> getShopMerchantRuleDetail(@Header("token") String token, @Body RequestBody body);

    //提交订单获取红包列表
    @POST("app/coupons/getCouponsList")
    Observable<BaseModel<CardBean>> getCouponsList(@Header("token") String token, @Body RequestBody body);

    //提交订单获取购买金币礼券红包
    @POST("app/coupons/couponPayment")
    Observable<BaseModel> requestCouponPayment(@Header("token") String token, @Body RequestBody body);

    //礼券红包详情列表
    @POST("app/coupons/couponRedPackageDetails")
    Observable<BaseModel<CouponRedPacketDetailListBean>> couponRedPackageDetails(@Header("token") String token, @Body RequestBody body);

    //解锁规则
    @POST("app/coupons/unlockTheRules")
    Observable<BaseModel<AllCountryRule>> requestRedRule(@Header("token") String token, @Body RequestBody body);

    //商品下单
    @POST("app/mall/mallSubmitOrder")
    Observable<BaseModel<OrderBeanSuccBean>> mallSubmitOrder(@Header("token") String token, @Body RequestBody body);

    //全国红包解锁须知
    @POST("app/coupons/unlockNationwideInfo")
    Observable<BaseModel<UnlockNationwideInfo>> requestUnlockInfo(@Header("token") String token, @Body RequestBody body);

    //全国红包解锁
    @POST("app/coupons/unlockNationwide")
    Observable<BaseModel> requestUnlockNationwide(@Header("token") String token, @Body RequestBody body);

    //红包评论列表
    @POST("app/redBaoComment/getRedBaoCommentList")
    Observable<BaseModel<SocialDynamicDetailResult>> getRedBaoCommentList(@Header("token") String token, @Body RequestBody body);

    //最新/好评操作
    @POST("app/redBaoComment/redBaoCommentOperate")
    Observable<BaseModel> redBaoCommentOperate(@Header("token") String token, @Body RequestBody body);

    //点赞展开与收起
    @POST("app/redBaoComment/redBaopraiseOperate")
    Observable<BaseModel> redBaopraiseOperate(@Header("token") String token, @Body RequestBody body);

    //红包评论回复列表
    @POST("app/redBaoComment/subRedBaoCommentsList")
    Observable<BaseModel<CommentListResult>> requestRedSubCommentsList(@Header("token") String token, @Body RequestBody body);

    //获得当前红包详情
    @POST("app/my/redBaoInfoDetails")
    Observable<BaseModel<RedPacketDetailBean>> redBaoInfoDetails(@Header("token") String token, @Body RequestBody body);

    //发送无门槛红包
    @POST("app/send/sendRedBao")
    Observable<BaseModel> sendRedBao(@Header("token") String token, @Body RequestBody body);

    //发送金币/礼券红包
    @POST("app/send/sendCouponsRedBao")
    Observable<BaseModel> sendCouponsRedBao(@Header("token") String token, @Body RequestBody body);

    //支付接口 订单支付接口
    @POST("app/mall/mall-Pay")
    Observable<BaseModel> mallGoldPay(@Header("token") String token, @Body RequestBody body);

    //订单列表
    @POST("app/mall-order/list")
    Observable<BaseModel<MyOrderListBean>> getOrderList(@Header("token") String token, @Body RequestBody body);

    //订单操作
    @POST("app/mall-order/operate")
    Observable<BaseModel<OperateOrderBean>> operateOrder(@Header("token") String token, @Body RequestBody body);

    //订单详情
    @POST("app/mall-order/detail")
    Observable<BaseModel<MyOrderDetailsBean>> getOrderListDetail(@Header("token") String token, @Body RequestBody body);

    //修改地址
    @POST("app/mall-order/modify-address")
    Observable<BaseModel> updateShippingAddress(@Header("token") String token, @Body RequestBody body);

    //H5分享
    @POST("app/share/shareInfoUrl")
    Observable<BaseModel<H5Bean>> shareInfoUrl(@Header("token") String token, @Body RequestBody body);

    //分配
    @POST("app/stream/addjb")
    Observable<BaseModel<StoreHomeData>> distribution(@Header("token") String token, @Body RequestBody body);

    //获取所有红包/个人红包/商户信息列表（金币/礼券商户，核销门店）
    @POST("app/bigMerchant/merchantStatistics")
    Observable<BaseModel<MerchantsBean>> getMerchantsStatistics(@Header("token") String token, @Body RequestBody body);

    /**
     * Store-side counterpart of getMerchantsStatistics. It posts under the app/shop branch but
     * decodes the same MerchantsBean type, as getAllShopeList also does. Merchant and store
     * statistics lists can therefore be parsed through one model; only the path and the caller's
     * body differ.
     */
    @POST("app/shop/shopTatistics")
    Observable<BaseModel<MerchantsBean>> getStoreStatistics(@Header("token") String token, @Body RequestBody body);

    //全部门店统计
    @POST("app/shop/allShopTatistics")
    Observable<BaseModel<MerchantsBean>> getAllShopeList(@Header("token") String token, @Body RequestBody body);

    //超级商户和核销门店
    //获取所有红包/个人红包合计/商户信息列表（金币/礼券商户，核销门店）
    @POST("app/bigMerchant/merchantsInTotal")
    Observable<BaseModel<MerchantsTotal>> getMerchantsStatisticsTotal(@Header("token") String token, @Body RequestBody body);

    /**
     * Posts to exactly the same path as getMerchantsStatisticsTotal, with the same MerchantsTotal
     * result type. At the HTTP level the two methods are identical, and any difference between
     * their responses comes only from the RequestBody each caller builds. Changing the path on one
     * of them leaves the other still pointing at app/bigMerchant/merchantsInTotal.
     */
    @POST("app/bigMerchant/merchantsInTotal")
    Observable<BaseModel<MerchantsTotal>> getMerchantsOrStoreHomeData(@Header("token") String token, @Body RequestBody body);

    /**
     * Store-side total from app/shop/shopInTotal, decoded as MerchantsTotal, the type shared with
     * the two merchant total methods above. For example, code that switches between merchant and
     * store mode can keep one MerchantsTotal handler and change only which of these methods it
     * calls.
     */
    @POST("app/shop/shopInTotal")
    Observable<BaseModel<MerchantsTotal>> getStoreTotal(@Header("token") String token, @Body RequestBody body);

    //商户首页统计数据
    @POST("app/common/getHomepageTjData")
    Observable<BaseModel<MerchantsDataBean>> getMerchantsDara(@Header("token") String token, @Body RequestBody body);

    //门店首页统计数据
    @POST("app/common/getShopHomepageTjData")
    Observable<BaseModel<StoreHomeData>> getStoreDara(@Header("token") String token, @Body RequestBody body);

    //大商户和本地小二我的超级商户
    //超级商户/大商户我的商户列表以及统计趋势（各商户今日接单量、红包流水、明日趋势、今日本地小二、我的本地小二）
    @POST("app/bigMerchant/merchantHomeStatistics")
    Observable<BaseModel<MerchantStatisticsListBean>> getMerchantsStatisticsMain(@Header("token") String token, @Body RequestBody body);

    /**
     * Store counterpart of getMerchantsStatisticsMain, posting to app/shop/shopHomeTatistics. Both
     * decode MerchantStatisticsListBean, so shop and merchant home statistics share one result
     * model, while the server path decides which set of figures comes back.
     */
    @POST("app/shop/shopHomeTatistics")
    Observable<BaseModel<MerchantStatisticsListBean>> getStoreHomeStatistics(@Header("token") String token, @Body RequestBody body);

    /**
     * Store wallet list from app/shop/shopWalletList, decoded as StoreMoneyRecordBean. The
     * merchant wallet list, getMerchantsMonetRecord on app/stream/streamlist, uses
     * MerMoneyRecordBean instead. The two record lists are separate types and cannot be swapped
     * without converting between them.
     */
    @POST("app/shop/shopWalletList")
    Observable<BaseModel<StoreMoneyRecordBean>> getStoreMonetRecord(@Header("token") String token, @Body RequestBody body);

    //核销门店查询
    //获取核销门店（到店、外卖或者第三方订单核销）列表订单
    @POST("app/shop/shoplist")
    Observable<BaseModel<StoreListBean>> getStoreList(@Header("token") String token, @Body RequestBody body);

    //门店详情
    @POST("app/shop/shopInfo")
    Observable<BaseModel<StoreDetailBean>> getStoreDetail(@Header("token") String token, @Body RequestBody body);

    /**
     * Fetches transfer information as PaySkr, the same type that payZz returns and that
     * updateStatus also decodes, so fetched details and the confirmation result are read through
     * one model. This call and payZz are independent requests: data from this response reaches the
     * confirmation only if the caller copies it into the next body.
     */
    @POST("app/transfer/transferInfo")
    Observable<BaseModel<PaySkr>> getSkrInfo(@Header("token") String token, @Body RequestBody body);

    /**
     * Posts the confirmation to app/transfer/confirmTransfer and decodes PaySkr. Each subscription
     * sends a fresh POST, so subscribing twice issues two confirmation requests to the server.
     * That can happen through a retry operator or a second subscriber on the same Observable, so
     * the Observable must be observed only once, or shared.
     */
    @POST("app/transfer/confirmTransfer")
    Observable<BaseModel<PaySkr>> payZz(@Header("token") String token, @Body RequestBody body);

    //角色选择
    @POST("app/role/rolelist")
    Observable<BaseModel<RoleListBean>> getRolelist(@Header("token") String token, @Body RequestBody body);

    //获取商圈还是商户
    @POST("app/my/businessType")
    Observable<BaseModel<MerchantTypeBean>> getBusinessType(@Header("token") String token, @Body RequestBody body);

    //商户和个人审核状态
    @POST("app/my/merchantAuditStatus")
    Observable<BaseModel<ApplyMerchantBean>> getMerchantStatus(@Header("token") String token, @Body RequestBody body);

    /**
     * Merchant wallet list from app/stream/streamlist, decoded as MerMoneyRecordBean. It sits
     * under the same app/stream prefix as distribution, which posts to app/stream/addjb and
     * returns StoreHomeData instead, so the shared prefix does not imply a shared result type.
     */
    @POST("app/stream/streamlist")
    Observable<BaseModel<MerMoneyRecordBean>> getMerchantsMonetRecord(@Header("token") String token, @Body RequestBody body);

    //终止红包
    @POST("app/task/suspendTask")
    Observable<BaseModel<MerDetailListBean>> getChangeRedPacketStauts(@Header("token") String token, @Body RequestBody body);

    //商品列表
    @POST("app/my/productList")
    Observable<BaseModel<ListDetailBean>> getProductList(@Header("token") String token, @Body RequestBody body);

    //删除商品
    @POST("app/my/productDelete")
    Observable<BaseModel<ListDetailBean>> deleProductById(@Header("token") String token, @Body RequestBody body);

    //删除任务
    @POST("app/task/deleteTaskById")
    Observable<BaseModel<MerDetailListBean>> getDeleTaskList(@Header("token") String token, @Body RequestBody body);

    //查看普通任务
    //{"taskCreateId":"2","taskId":"62"}
    @POST("app/task/tasklistById")
    Observable<BaseModel<MerDetailListBean>> getDsTaskListDetail(@Header("token") String token, @Body RequestBody body);

    //商品详情
    @POST("app/my/productDetails")
    Observable<BaseModel<DetailsBean>> getDetail(@Header("token") String token, @Body RequestBody body);

    //设置商品
    @POST("app/my/productSave")
    Observable<BaseModel> setDetail(@Header("token") String token, @Body RequestBody body);

    //更新商品
    @POST("app/my/productUpdate")
    Observable<BaseModel> upDateDetail(@Header("token") String token, @Body RequestBody body);


    //普通任务
    @POST("app/task/tasklist")
    Observable<BaseModel<MerRedPacketRecordList>> getMerRedPacketRecord(@Header("token") String token, @Body RequestBody body);

    //上传文件
    @POST("app/image/feedBackImage")
    Observable<BaseModel<UploadImgBean>> uploadImg(@Header("token") String token, @Body RequestBody body);

    //商圈二维码
    @POST("app/tradingArea/QRCode")
    Observable<BaseModel<CodeBean>> getCodeInfo(@Header("token") String token, @Body RequestBody body);

    @POST("app/image/uploadMv")
    Observable<BaseModel<UploadImgBean>> uploadMv(@Header("token") String token, @Body RequestBody body);


}
