/*
 * Declares the server endpoints as Retrofit methods that return RxJava 2 Observables. Every method
 * uses one of two shapes. The first is a form post built from a TreeMap of fields, sent with
 * header encode:0 and answered with a JsonBean that Gson parses. The second is a post whose whole
 * body is one String, sent with encode:1 and answered with a single JsonPrimitive. No path starts
 * with a slash, so each resolves against the base URL RetrofitClient builds the service with. That
 * URL keeps its own path when it ends in a slash, as ApiConfig's defaults do.
 */
package com.brarolin.sdk.utils.net;

import com.brarolin.sdk.bean.DaiJinQuanBean;
import com.brarolin.sdk.bean.DownBoxBean;
import com.brarolin.sdk.bean.GiftBean;
import com.brarolin.sdk.bean.GongGaoBean;
import com.brarolin.sdk.bean.JsonBean;
import com.brarolin.sdk.bean.KeFuBean;
import com.brarolin.sdk.bean.MoreGameBean;
import com.brarolin.sdk.bean.NewGiftBean;
import com.brarolin.sdk.bean.NoticeBean;
import com.brarolin.sdk.bean.UpdateInfoBean;
import com.google.gson.JsonPrimitive;

import io.reactivex.Observable;

import java.util.TreeMap;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The Headers annotation adds encode with its literal value to each call of that method, where
 * client interceptors such as HeaderInterceptor can read it. Form fields are written in the
 * TreeMap's iteration order, ascending by key, and a null map or null value makes Retrofit throw
 * while building the request. Each Observable is cold: nothing is sent until subscription, and
 * each subscription sends the request again. The call adapter is created without a scheduler, so
 * the request runs on whichever thread subscribes, and subscribing on the main thread would put
 * network I/O there, which Android rejects.
 */
public interface ApiService {
    /**
     * 客服
     */
    @FormUrlEncoded
    @POST("v1/Service/index")
    @Headers("encode:0")
    Observable<JsonBean<KeFuBean>> getServiceInfo(@FieldMap TreeMap<String, String> params);

    /**
     * 启动信息
     */
    @POST("v1/DataStream/sdkConfig")
    @Headers("encode:1")
    Observable<JsonPrimitive> getSdkConfig(@Body String requestBody);

    /**
     * 可信角色列表
     */
    @POST("v1/AltAccount/list")
    @Headers("encode:1")
    Observable<JsonPrimitive> listAltAccounts(@Body String requestBody);

    /**
     * 检查账号可用性
     */
    @POST("v1/Login/checkUser")
    @Headers("encode:1")
    Observable<JsonPrimitive> checkUser(@Body String requestBody);

    /**
     * 账号登录
     */
    @POST("v1/Login/accountLogin")
    @Headers("encode:1")
    Observable<JsonPrimitive> accountLogin(@Body String requestBody);

    /**
     * 手机号登录
     */
    @POST("v1/Login/mobileLogin")
    @Headers("encode:1")
    Observable<JsonPrimitive> mobileLogin(@Body String requestBody);

    /**
     * 自动登录
     */
    @POST("v1/Login/autoLogin")
    @Headers("encode:1")
    Observable<JsonPrimitive> autoLogin(@Body String requestBody);

    /**
     * 手机号码注册
     */
    @POST("v1/Login/mobileRegister")
    @Headers("encode:1")
    Observable<JsonPrimitive> mobileRegister(@Body String requestBody);

    /**
     * 账号注册
     */
    @POST("v1/Login/accountRegister")
    @Headers("encode:1")
    Observable<JsonPrimitive> accountRegister(@Body String requestBody);

    /**
     * 修改密码
     */
    @POST("v1/Login/changePassword")
    @Headers("encode:1")
    Observable<JsonPrimitive> changePassword(@Body String requestBody);

    /**
     * 校验更换手机短信
     */
    @POST("v1/Login/changeMobileSmsCheck")
    @Headers("encode:1")
    Observable<JsonPrimitive> changeMobileSmsCheck(@Body String requestBody);

    /**
     * 校验短信
     */
    @POST("v1/Login/changeSmsCheck")
    @Headers("encode:1")
    Observable<JsonPrimitive> changeSmsCheck(@Body String requestBody);

    /**
     * 更换手机号
     */
    @POST("v1/Login/changeMobile")
    @Headers("encode:1")
    Observable<JsonPrimitive> changeMobile(@Body String requestBody);

    /**
     * 忘记密码
     */
    @POST("v1/Login/changePasswordSms")
    @Headers("encode:1")
    Observable<JsonPrimitive> changePasswordSms(@Body String requestBody);

    /**
     * 发送短信验证码
     */
    @POST("v1/Login/sendSms")
    @Headers("encode:1")
    Observable<JsonPrimitive> sendSms(@Body String requestBody);

    /**
     * 是否需要实名
     */
    @POST("v1/RealName/getRealName")
    @Headers("encode:1")
    Observable<JsonPrimitive> getRealName(@Body String requestBody);

    /**
     * 检查实名认证
     */
    @POST("v1/RealName/check")
    @Headers("encode:1")
    Observable<JsonPrimitive> checkRealName(@Body String requestBody);

    /**
     * 实名认证
     */
    @POST("v1/RealName/login")
    @Headers("encode:1")
    Observable<JsonPrimitive> loginRealName(@Body String requestBody);

    /**
     * 取消实名认证
     */
    @POST("v1/RealName/out")
    @Headers("encode:1")
    Observable<JsonPrimitive> logoutRealName(@Body String requestBody);

    /**
     * 实名认证在线时长
     */
    @POST("v1/RealName/setTime")
    @Headers("encode:1")
    Observable<JsonPrimitive> setRealNameTime(@Body String requestBody);

    /**
     * 获取领取福利列表
     */
    @FormUrlEncoded
    @POST("v1/Gift/index")
    @Headers("encode:0")
    Observable<JsonBean<GiftBean>> getGiftList(@FieldMap TreeMap<String, String> params);

    /**
     * 获取代金券list
     */
    @FormUrlEncoded
    @POST("v1/Coupon/index")
    @Headers("encode:0")
    Observable<JsonBean<DaiJinQuanBean>> getCouponList(@FieldMap TreeMap<String, String> params);

    /**
     * 设置角色信息
     */
    @POST("v1/Role/set")
    @Headers("encode:1")
    Observable<JsonPrimitive> setRole(@Body String requestBody);

    /**
     * 获取充值档位
     */
    @POST("v1/Pay/getMoney")
    @Headers("encode:1")
    Observable<JsonPrimitive> getPayMoney(@Body String requestBody);

    /**
     * 创建订单
     */
    @POST("v1/Pay/index")
    @Headers("encode:1")
    Observable<JsonPrimitive> payIndex(@Body String requestBody);

    /**
     * 获取充值单号
     */
    @POST("v1/Pay/getTradeNo")
    @Headers("encode:1")
    Observable<JsonPrimitive> getTradeNo(@Body String requestBody);

    /**
     * 游戏更多 页面获取数据
     */
    @FormUrlEncoded
    @POST("v1/game/index")
    @Headers("encode:0")
    Observable<JsonBean<MoreGameBean>> getMoreGames(@FieldMap TreeMap<String, String> params);

    /**
     * 游戏更多 页面发送
     */
    @POST("v1/Toolbox/send")
    @Headers("encode:1")
    Observable<JsonPrimitive> sendToolbox(@Body String requestBody);

    /**
     * 数据上报接口
     */
    @POST("v1/DataStream/report")
    @Headers("encode:1")
    Observable<JsonPrimitive> reportData(@Body String requestBody);

    /**
     * 获取更新信息
     */
    @FormUrlEncoded
    @POST("v1/Login/forceUpdate")
    @Headers("encode:0")
    Observable<JsonBean<UpdateInfoBean>> checkForceUpdate(@FieldMap TreeMap<String, String> params);

    /**
     * 公告列表
     */
    @FormUrlEncoded
    @POST("v1/Notice/index")
    @Headers("encode:0")
    Observable<JsonBean<NoticeBean>> getNotices(@FieldMap TreeMap<String, String> params);

    /**
     * 福利领取
     */
    @POST("v1/Gift/take")
    @Headers("encode:1")
    Observable<JsonPrimitive> takeGift(@Body String requestBody);

    /**
     * 代金券领取
     */
    @POST("v1/Coupon/take")
    @Headers("encode:1")
    Observable<JsonPrimitive> takeCoupon(@Body String requestBody);

    /**
     * 新福利提示
     */
    @FormUrlEncoded
    @POST("v1/Gift/tips")
    @Headers("encode:0")
    Observable<JsonBean<NewGiftBean>> getNewGiftTips(@FieldMap TreeMap<String, String> params);

    /**
     * 设置公告状态
     */
    @POST("v1/Notice/setStatus")
    @Headers("encode:1")
    Observable<JsonPrimitive> setNoticeStatus(@Body String requestBody);

    /**
     * 添加可信角色
     */
    @POST("v1/AltAccount/add")
    @Headers("encode:1")
    Observable<JsonPrimitive> addAltAccount(@Body String requestBody);

    /**
     * Form shape like getMoreGames: the TreeMap fields are posted with encode:0 and Gson parses
     * the reply into JsonBean<DownBoxBean>. The Observable emits that object once and completes; a
     * non-2xx status or a network or parse failure arrives as an error instead of a value.
     */
    @FormUrlEncoded
    @POST("v1/Toolbox/downBox")
    @Headers("encode:0")
    Observable<JsonBean<DownBoxBean>> getDownBox(@FieldMap TreeMap<String, String> params);

    /**
     * 设置默认可信角色
     */
    @POST("v1/AltAccount/setDefault")
    @Headers("encode:1")
    Observable<JsonPrimitive> setDefaultAltAccount(@Body String requestBody);

    /**
     * 获取群聊档位
     */
    @POST("v1/ChatTools/getGroup")
    @Headers("encode:1")
    Observable<JsonPrimitive> getChatGroup(@Body String requestBody);

    /**
     * 拆封红包详情页面
     */
    @POST("v1/ChatTools/takePacketsInfo")
    @Headers("encode:1")
    Observable<JsonPrimitive> takePacketsInfo(@Body String requestBody);

    /**
     * 首页红包列表
     */
    @POST("v1/ChatTools/packets")
    @Headers("encode:1")
    Observable<JsonPrimitive> listPackets(@Body String requestBody);

    /**
     * 拆红包
     */
    @POST("v1/ChatTools/takePackets")
    @Headers("encode:1")
    Observable<JsonPrimitive> takePackets(@Body String requestBody);

    /**
     * Body shape like the other ChatTools calls: the String is sent unchanged as a plain-text body
     * by the scalars converter, with encode:1, and the reply is parsed by Gson as one JSON
     * primitive value such as a string or number.
     */
    @POST("v1/ChatTools/updateUser")
    @Headers("encode:1")
    Observable<JsonPrimitive> updateChatUser(@Body String requestBody);


    /**
     * Separate from getNotices: this posts to the ChatTools notice list rather than the Notice
     * path, and Gson parses the reply into JsonBean<GongGaoBean> rather than JsonBean<NoticeBean>.
     */
    @FormUrlEncoded
    @POST("v1/ChatTools/noticeList")
    @Headers("encode:0")
    Observable<JsonBean<GongGaoBean>> getNoticeList(@FieldMap TreeMap<String, String> params);

}
