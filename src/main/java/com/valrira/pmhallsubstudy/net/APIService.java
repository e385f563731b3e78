/*
 * Declares the app's HTTP endpoints as a Retrofit interface. They cover home and subject data,
 * tokens, profile and login, questions and exercises, orders, coupons, cart and payment, messages,
 * credit gifts and addresses, cash-back, sharing and image upload. Each method maps one server
 * path to a typed request. Retrofit builds the implementation, turns the arguments into query
 * parameters, form fields or multipart parts, and parses the reply into BaseResponse, usually with
 * a bean type for the payload. The interface holds no state besides two address constants. Several
 * paths are declared more than once, with different arguments or response types.
 */
package com.valrira.pmhallsubstudy.net;

import com.valrira.pmhallsubstudy.baseclass.BaseResponse;
import com.valrira.pmhallsubstudy.bean.Address;
import com.valrira.pmhallsubstudy.bean.AddressForGiftBean;
import com.valrira.pmhallsubstudy.bean.AdressData;
import com.valrira.pmhallsubstudy.bean.AdsData;
import com.valrira.pmhallsubstudy.bean.AliPayBean;
import com.valrira.pmhallsubstudy.bean.AliPayInfoBean;
import com.valrira.pmhallsubstudy.bean.AppShareBean;
import com.valrira.pmhallsubstudy.bean.AreaBean;
import com.valrira.pmhallsubstudy.bean.CashBackInfoBean;
import com.valrira.pmhallsubstudy.bean.CashBackListBean;
import com.valrira.pmhallsubstudy.bean.ChapterData;
import com.valrira.pmhallsubstudy.bean.ChapterNameBean;
import com.valrira.pmhallsubstudy.bean.CheckVersionData;
import com.valrira.pmhallsubstudy.bean.CityBean;
import com.valrira.pmhallsubstudy.bean.CreditsGiftBean;
import com.valrira.pmhallsubstudy.bean.CsrfTokenBean;
import com.valrira.pmhallsubstudy.bean.CustomizedConditionBean;
import com.valrira.pmhallsubstudy.bean.CustomizedPackageBean;
import com.valrira.pmhallsubstudy.bean.DiscussReplyBean;
import com.valrira.pmhallsubstudy.bean.DoLotteryBean;
import com.valrira.pmhallsubstudy.bean.ExcersizeResultBean;
import com.valrira.pmhallsubstudy.bean.ExerciseBean;
import com.valrira.pmhallsubstudy.bean.ExerciseOnceDayBean;
import com.valrira.pmhallsubstudy.bean.ExerciseOnceDayData;
import com.valrira.pmhallsubstudy.bean.FeedbackBean;
import com.valrira.pmhallsubstudy.bean.GiftHistoryBean;
import com.valrira.pmhallsubstudy.bean.GiftInfoBean;
import com.valrira.pmhallsubstudy.bean.GiftOrderDetailBean;
import com.valrira.pmhallsubstudy.bean.GuideAdsBean;
import com.valrira.pmhallsubstudy.bean.HostDataBean;
import com.valrira.pmhallsubstudy.bean.HotSearchBean;
import com.valrira.pmhallsubstudy.bean.ImageUploadData;
import com.valrira.pmhallsubstudy.bean.IndexBean;
import com.valrira.pmhallsubstudy.bean.InfomationBean;
import com.valrira.pmhallsubstudy.bean.KeywordSearchBean;
import com.valrira.pmhallsubstudy.bean.LastVideoSeeData;
import com.valrira.pmhallsubstudy.bean.LoginResponseBean;
import com.valrira.pmhallsubstudy.bean.LoginResponseData;
import com.valrira.pmhallsubstudy.bean.LookQuestionBean;
import com.valrira.pmhallsubstudy.bean.LotteryBean;
import com.valrira.pmhallsubstudy.bean.LotteryListBean;
import com.valrira.pmhallsubstudy.bean.LotteryResultBean;
import com.valrira.pmhallsubstudy.bean.MedalData;
import com.valrira.pmhallsubstudy.bean.MessageBean;
import com.valrira.pmhallsubstudy.bean.ModuleDoQuestionBean;
import com.valrira.pmhallsubstudy.bean.ModuleQuestionInfoBean;
import com.valrira.pmhallsubstudy.bean.MyChapterBean;
import com.valrira.pmhallsubstudy.bean.MyCouponBean;
import com.valrira.pmhallsubstudy.bean.MyCreditsBean;
import com.valrira.pmhallsubstudy.bean.MyQuestionSubjectData;
import com.valrira.pmhallsubstudy.bean.NewsDataBean;
import com.valrira.pmhallsubstudy.bean.OndemadVideoBean;
import com.valrira.pmhallsubstudy.bean.OnlineExcerciseData;
import com.valrira.pmhallsubstudy.bean.OrderBean;
import com.valrira.pmhallsubstudy.bean.OrderInfoBean;
import com.valrira.pmhallsubstudy.bean.PackageDetailBean;
import com.valrira.pmhallsubstudy.bean.PagckageBean;
import com.valrira.pmhallsubstudy.bean.PersonalBean;
import com.valrira.pmhallsubstudy.bean.PersonalDetailBean;
import com.valrira.pmhallsubstudy.bean.ProviceBean;
import com.valrira.pmhallsubstudy.bean.QuestionBean;
import com.valrira.pmhallsubstudy.bean.QuestionHistoryCountBean;
import com.valrira.pmhallsubstudy.bean.RankBean;
import com.valrira.pmhallsubstudy.bean.RecharHistoryBean;
import com.valrira.pmhallsubstudy.bean.RechargeBean;
import com.valrira.pmhallsubstudy.bean.RechargeCardData;
import com.valrira.pmhallsubstudy.bean.RechargeOrderData;
import com.valrira.pmhallsubstudy.bean.RecommendVideoBean;
import com.valrira.pmhallsubstudy.bean.RefundDetailBean;
import com.valrira.pmhallsubstudy.bean.RegisterBean;
import com.valrira.pmhallsubstudy.bean.SchoolBean;
import com.valrira.pmhallsubstudy.bean.ShopCarAddData;
import com.valrira.pmhallsubstudy.bean.ShopCarCountData;
import com.valrira.pmhallsubstudy.bean.ShopCarDelData;
import com.valrira.pmhallsubstudy.bean.ShoppingCartBean;
import com.valrira.pmhallsubstudy.bean.ShowPageBean;
import com.valrira.pmhallsubstudy.bean.SubjectData;
import com.valrira.pmhallsubstudy.bean.SubjectRankBean;
import com.valrira.pmhallsubstudy.bean.SubmitAnswerData;
import com.valrira.pmhallsubstudy.bean.SubmitOrderBean;
import com.valrira.pmhallsubstudy.bean.SuperRemindBean;
import com.valrira.pmhallsubstudy.bean.TaskAwardBean;
import com.valrira.pmhallsubstudy.bean.TaskListBean;
import com.valrira.pmhallsubstudy.bean.UseCouponCourseBean;
import com.valrira.pmhallsubstudy.bean.UseCouponPackageBean;
import com.valrira.pmhallsubstudy.bean.UselessCouponBean;
import com.valrira.pmhallsubstudy.bean.VerifyToken;
import com.valrira.pmhallsubstudy.bean.VideoCommentBeanNew;
import com.valrira.pmhallsubstudy.bean.VideoDetailBean;
import com.valrira.pmhallsubstudy.bean.VideoHistoryData;
import com.valrira.pmhallsubstudy.bean.VideoInfoBean;
import com.valrira.pmhallsubstudy.bean.VideoIsOrderBean;
import com.valrira.pmhallsubstudy.bean.VideoLearnInfoBean;
import com.valrira.pmhallsubstudy.bean.VideoRankBean;
import com.valrira.pmhallsubstudy.bean.VideoWatchTimeBean;
import com.valrira.pmhallsubstudy.bean.WXPayBean;
import com.valrira.pmhallsubstudy.bean.WxPayInfoBean;

import okhttp3.RequestBody;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Implementations come from Retrofit.create. Calling a method sends nothing: it only returns a
 * Call, or in one case an Observable, which the caller must execute or enqueue. A Call runs once,
 * so to repeat a request, clone it or call the method again. The relative paths here have no
 * leading slash, so they are appended to the base URL's path instead of replacing it.
 */
public interface APIService {
    /**
     * Fields in an interface are implicitly public static final, so this and MAIN_ADDRESS are
     * compile-time constants that callers read as APIService.MAIN_ADDRESS_DEBUG. If used as a
     * Retrofit base URL, the trailing slash is required: the builder rejects a base URL without
     * one, and the relative paths below are joined onto it.
     */
    String MAIN_ADDRESS_DEBUG = "https://api.studyhall.example/";
    /**
     * Holds the same string as MAIN_ADDRESS_DEBUG, so requests reach the same host and path prefix
     * whichever constant a caller picks. Editing one without the other makes the two diverge.
     */
    String MAIN_ADDRESS = "https://api.studyhall.example/";

/*---------------------------------------------------------------首页数据-----------------------------------------------------------------------------------*/
    //获取学科首页数据
    @GET("mobile/index/data")
    Call<BaseResponse<IndexBean>> getIndexData(
            @Query("from") String from,
            @Query("versionCode") int code);

    //上报设备信息
    @FormUrlEncoded
    @POST("index/device_report")
    Call<BaseResponse> commitDeviceInfo(@Field("client_type") String client_type,
                                        @Field("device_id") String device_id,
                                        @Field("device_name") String device_name,
                                        @Field("app_market") String app_market,
                                        @Field("version") String version,
                                        @Field("packname") String packname,
                                        @Field("idfa") String idfa,
                                        @Field("installed_time") String installed_time);

    /**
     * Takes no arguments and parses the reply as CsrfTokenBean. clearUselessCoupon and
     * exchangeCourse below each send a csrf_token form field, so a caller of those needs a token
     * value before building the request. This is the endpoint in the interface whose reply type
     * names such a token.
     */
    @GET("token/csrf")
    Call<BaseResponse<CsrfTokenBean>> getCsrfToken();

    /**
     * Like the other two token calls, sends no query or field of its own. The reply's data is
     * parsed as RefreshTokenData inside BaseResponse.
     */
    @GET("token/refresh")
    Call<BaseResponse<RefreshTokenData>> getRefreshToken();

    /**
     * Third of the token requests. It also sends no parameters from this interface and reads the
     * reply as VerifyToken.
     */
    @GET("token/verify")
    Call<BaseResponse<VerifyToken>> getVerifyToken();

    //获取学科列表数据
    @GET("mobile/index/mult_data")
    Call<BaseResponse<SubjectData>> getSubjectData(@Query("device") int device,
                                                   @Query("version") int version,
                                                   @Query("grade") int grade);

    //检查更新接口
    @GET("mobile/index/subject_app_version")
    Call<BaseResponse<CheckVersionData>> getVersion( @Query("sid") int sid,
                                              @Query("from") String from,
                                              @Query("user_device") int user_device);

    //热门搜索
    @GET("mobile/index/subject_hot_search")
    Call<BaseResponse<HotSearchBean>> getHotSearchData(@Query("sid") int sid);

    //最近观看的视频
    @GET("mobile/index/last_see")
    Call<BaseResponse<LastVideoSeeData>> getLastVideoSee();

    /*---------------------------------------------------------------视频数据(打点)-----------------------------------------------------------------------------------*/
    //视频打点
    @FormUrlEncoded
    @POST("chapter/player_end")
    Call<BaseResponse> postPlayEnd(@Field("video_id") String video_id,
                                   @Field("position") String position,
                                   @Field("start_time") String start_time,
                                   @Field("play_length") int play_length);

    /**
     * Sends the device code as user_device. The Java parameter is called id, but the key on the
     * wire comes from the annotation, so renaming the Java parameter changes nothing in the
     * request. The showPage, guidePage and home calls below share this user_device-only shape, and
     * each parses a different bean.
     */
    @GET("mobile/home/recentlyPurchased")
    Call<BaseResponse<InfomationBean>> getInfoListData(@Query("user_device") int id);

    //获取轮播的四张图片
    @GET("mobile/home/showPage")
    Call<BaseResponse<ShowPageBean>> getShowPage(@Query("user_device") int id);

    //获取核心资讯
    @GET("mobile/home/studyCenter")
    Call<BaseResponse<NewsDataBean>> getNewsData(@Query("user_device") int id,
                                                 @Query("page_size") int page_size,
                                                 @Query("page_num") int page_num);

    //获取章课
    @GET("mobile/home/chapter")
    Call<BaseResponse<List<UseCouponCourseBean>>> getUseCouponCouese(@Query("token") String token,
                                                                     @Query("user_device") int id);

    //获取整月报
    @GET("mobile/package/list")
    Call<BaseResponse<List<UseCouponPackageBean>>> getUseCouponPackage(@Query("user_device") int id);


    //启动导航页图片
    @GET("mobile/home/guidePage")
    Call<BaseResponse<GuideAdsBean>> getGuidePage(@Query("user_device") int id);

    //首页弹窗数据
    @GET("mobile/home")
    Call<BaseResponse<HostDataBean>> getHostDataInfo(@Query("user_device") int id);

/*----------------------------------------------------------我的------------------------------------------------------------*/
    //获取个人数据
    @GET("profile")
    Call<BaseResponse<PersonalBean>> getPersonal();

    //获取个人资料信息
    @GET("profile/detail")
    Call<BaseResponse<PersonalDetailBean>> getPersonalDetail();

    //获取模块的问题数量 总共的
    @GET("analyze/device_question/times")
    Call<BaseResponse<ModuleDoQuestionBean>> getModuleDoQuestionData(@Query("device") int id,
                                                                     @Query("pattern") String pattern);

    //获取模块题库信息
    @GET("analyze/device_question/distribution")
    Call<BaseResponse<ModuleQuestionInfoBean>> getModuleQuestionInfoData(@Query("device") int id,
                                                                         @Query("pattern") String pattern);

    //获取模块的视频数量
    @GET("analyze/device_video/times")
    Call<BaseResponse<VideoWatchTimeBean>> getVideoWatchTimeData(@Query("device") int id,
                                                                 @Query("pattern") String pattern);

    //获取模块的视频信息
    @GET("analyze/device_video/distribution")
    Call<BaseResponse<VideoLearnInfoBean>> getVideoLearnInfoData(@Query("device") int id,
                                                                 @Query("pattern") String pattern);

    //我的课程(myChapter)
    @GET("myChapter/my")
    Call<BaseResponse<MyChapterBean>> getAllMyChapter(@Query("subject_id") int subject_id,
                                                      @Query("module") int module,
                                                      @Query("from") String from);

    //我的课程
    @GET("myChapter/my_chapter")
    Call<BaseResponse<MyChapterBean>> getMyChapter(@Query("device") int device,
                                                   @Query("module") int module,
                                                   @Query("from") String from);

    /**
     * Takes no parameters. The data part of the reply is expected to hold a list, which is parsed
     * into a List of MyQuestionSubjectData rather than a single bean.
     */
    @GET("questions/lst")
    Call<BaseResponse<List<MyQuestionSubjectData>>> getQuestionSubejects();

    /**
     * The Java argument subject_id goes out under the key subject. All four parameters are ints,
     * so each is always appended, zeros included. For example, getSubjectRank(3, 1, 20, 0)
     * requests rank/talent?subject=3&page=1&page_size=20&offset=0. page and offset are sent
     * exactly as given, and nothing here checks that they agree.
     */
    @GET("rank/talent")
    Call<BaseResponse<SubjectRankBean>> getSubjectRank(@Query("subject") int subject_id,
                                                       @Query("page") int page,
                                                       @Query("page_size") int page_size,
                                                       @Query("offset") int offset);

    @FormUrlEncoded
    @POST("profile/update")
    Call<BaseResponse> postUpdateProfile(@Field("value") String value,
                                         @Field("type") String type);

    /**
     * Sends old_password, new_password and new_password2 as separate form fields. Nothing in this
     * declaration compares the two new values, so any check that they match is done by the caller
     * or the server.
     */
    @FormUrlEncoded
    @POST("profile/change_pass")
    Call<BaseResponse> postResetPasword(@Field("old_password") String old_password,
                                        @Field("new_password") String new_password,
                                        @Field("new_password2") String new_password2);

    //忘记密码后通过验证码修改密码
    @FormUrlEncoded
    @POST("verify/changePassword")
    Call<BaseResponse> postChangePassWord(@Field("phone") String phone,
                                          @Field("code") String code,
                                          @Field("newpass") String newpass,
                                          @Field("newpass2") String newpass2);

    /**
     * Sends the avatar as form fields rather than a multipart part, so data must already be a
     * string that goes with type. The whole value is URL-encoded into the body. postImageUpload at
     * the end of the interface is the multipart route that takes RequestBody parts.
     */
    @FormUrlEncoded
    @POST("profile/avatar")
    Call<BaseResponse> postProfileAvatar(@Field("type") String type,
                                         @Field("data") String data);

    //发送短信验证码接口
    @FormUrlEncoded
    @POST("auth/sms_code/change_new")
    Call<BaseResponse> postSMS(@Field("phone") String phone);

    /**
     * One of three SMS-code requests that take only a phone number. postSMS posts to
     * auth/sms_code/change_new, this method to verify/code, and postSMSCodeFindPSW to
     * verify/forgetCode. The requests differ only in path, so the method chosen decides which
     * endpoint receives the number.
     */
    @FormUrlEncoded
    @POST("verify/code")
    Call<BaseResponse> postSMSCode(@Field("phone") String phone);

    //找回密码的短信验证码
    @FormUrlEncoded
    @POST("verify/forgetCode")
    Call<BaseResponse> postSMSCodeFindPSW(@Field("phone") String phone);


    /**
     * The Java names old_phone and old_code go on the wire as phone and code, with type as a third
     * field. The server sees only the annotation names, so when tracing traffic, look for phone
     * and code rather than the Java parameter names.
     */
    @FormUrlEncoded
    @POST("sms/verify")
    Call<BaseResponse> postSMSVerify(@Field("phone") String old_phone,
                                     @Field("code") String old_code,
                                     @Field("type") String type);

    /**
     * Sends the current number, the new number and a code under new_code. The request carries no
     * code for the old number. postSMSVerify above is the method that sends a phone, a code and a
     * type together.
     */
    @FormUrlEncoded
    @POST("profile/phone")
    Call<BaseResponse> postUpdatePhone(@Field("old_phone") String old_phone,
                                       @Field("new_phone") String new_phone,
                                       @Field("new_code") String new_code);

    /**
     * Binds an email with a single email field and no password. postEmail below, by contrast,
     * posts to profile/email and sends the account password along with the new address.
     */
    @FormUrlEncoded
    @POST("profile/bind_email")
    Call<BaseResponse> postBindEmail(@Field("email") String email);

    /**
     * Sends password and new_email together. Both email methods return a raw BaseResponse with no
     * payload type, so the caller reads the outcome from BaseResponse itself rather than from a
     * bean.
     */
    @FormUrlEncoded
    @POST("profile/email")
    Call<BaseResponse> postEmail(@Field("password") String password,
                                 @Field("new_email") String new_email);

    //提交我的反馈
    @FormUrlEncoded
    @POST("feedback")
    Call<BaseResponse> postSubmitFeedActivity(@Field("content") String content,
                                              @Field("submit_type") String submit_type,
                                              @Field("images") String upload_pic_key);

    //查看历史反馈
    @GET("feedback/my")
    Call<BaseResponse<FeedbackBean>> getFeedback(@Query("page") int page,
                                                 @Query("page_size") int page_size);

    //我的排名
    @GET("rank/credits_rank")
    Call<BaseResponse<RankBean>> getRankBean(@Query("page") int page);

    //个人中心--获取所有徽章
    @GET("medal")
    Call<BaseResponse<MedalData>> getMedal();

    //第三方登录绑定手机号
    @FormUrlEncoded
    @POST("auth/user_bind")
    Call<BaseResponse> postUserBind(@Field("from") String from,
                                    @Field("access_token") String access_token,
                                    @Field("openid") String openid,
                                    @Field("driver") String driver
    );

    //微信登录
    @FormUrlEncoded
    @POST("auth/login")
    Call<BaseResponse<LoginResponseBean>> postWithTokenLogin(@Field("from") String from,
                                                             @Field("type") String type,
                                                             @Field("token") String token
    );

    //手机号登录
    @FormUrlEncoded
    @POST("auth/login")
    Call<BaseResponse<LoginResponseBean>> postUserNameLogin(@Field("from") String from,
                                                            @Field("type") String type,
                                                            @Field("username") String username,
                                                            @Field("password") String password,
                                                            @Field("access_token") String access_token,
                                                            @Field("openid") String openid,
                                                            @Field("driver") String driver
    );

    //一键登录校验
    @FormUrlEncoded
    @POST("verify")
    Call<BaseResponse<LoginResponseData>> postOneClickVerify(@Field("phone") String phone,
                                                             @Field("access_code") String access_code,
                                                             @Field("user_from") String user_from,
                                                             @Field("channel_name") String channel_name,
                                                             @Field("agent_id") String agent_id,
                                                             @Field("user_device") int user_device
    );

    //短信验证码登录
    @FormUrlEncoded
    @POST("verify/sms")
    Call<BaseResponse<LoginResponseBean>> postReg(@Field("phone") String phone,
                                                  @Field("code") String code,
                                                  @Field("user_from") String user_from,
                                                  @Field("channel_name") String channel_name,
                                                  @Field("user_device") int user_device
    );

    /**
     * Second postReg overload; Java picks the overload by argument count and types. A
     * five-argument call (String, String, String, String, int) binds to the earlier declaration,
     * posts to verify/sms and parses LoginResponseBean. An eleven-argument call binds here, posts
     * to auth/reg and parses RegisterBean. Changing the parameter list of either one can make
     * existing calls compile against the other endpoint.
     */
    @FormUrlEncoded
    @POST("auth/reg")
    Call<BaseResponse<RegisterBean>> postReg(@Field("phone") String phonenum,
                                             @Field("password") String psw,
                                             @Field("code") String code,
                                             @Field("from") String from,
                                             @Field("user_from") String user_from,
                                             @Field("inviteid") String inviteid,
                                             @Field("access_token") String access_token,
                                             @Field("openid") String openid,
                                             @Field("driver") String driver,
                                             @Field("channel_name") String channel_name,
                                             @Field("user_device") int user_device
    );

    //取消第三方账号绑定
    @FormUrlEncoded
    @POST("profile/unbind")
    Call<BaseResponse> postUnbind(@Field("type") String type
    );

    //绑定手机号
    @GET("profile/bind_phone")
    Call<BaseResponse> bingPhone();

    //题库--获取题目
    @GET("questions")
    Call<BaseResponse<QuestionBean>> getQuestion(@Query("qid") int qid
    );

    /*--------------------------------视频答题-----------------------------------*/

    /**
     * 获取视频的题目
     */
    @GET("questions/get_video_questions")
    Call<BaseResponse<ExerciseBean>> getVideoQuestion(@Query("video_id") int video_id,
                                                      @Query("qid") int qid,
                                                      @Query("review") int review
    );

    /**
     * 上传视频答题结果
     */
    @FormUrlEncoded
    @POST("questions/submit_answer")
    Call<BaseResponse<SubmitAnswerData>> postSubmitAnswer(@Field("id") int id,
                                                          @Field("answer") String answer,
                                                          @Field("timelen") int timelen
    );

    /**
     * 获取每日一练的数据
     */
    @GET("questions/exercises")
    Call<BaseResponse<ExerciseOnceDayData>> getExercisesOnceDayData();


    /**
     * Cancels an order, sending its id as a String form field. postNewlyBuy below sends order_id
     * as an int instead, so callers convert ids accordingly. Cancel, delete and cancel-refund
     * share this one-field shape and differ only in path.
     */
    @FormUrlEncoded
    @POST("mobile/order/cancel")
    Call<BaseResponse> postCancelOrder(@Field("id") String id
    );

    /**
     * Has the same signature as postCancelOrder, so the compiler cannot catch a call to the wrong
     * one. Only the method name and the path tell these two apart.
     */
    @FormUrlEncoded
    @POST("mobile/order/delete")
    Call<BaseResponse> postDeleteOrder(@Field("id") String id
    );

    /**
     * Withdraws a refund request by id. postRefund below starts one and also needs a reason field.
     * The bare BaseResponse returns no refund state; getRefundDetailData is the call here that
     * returns refund details.
     */
    @FormUrlEncoded
    @POST("mobile/order/cancel_refund")
    Call<BaseResponse> postCancelRefundOrder(@Field("id") String id
    );

    //申请退款
    @FormUrlEncoded
    @POST("mobile/order/refund")
    Call<BaseResponse> postRefund(@Field("reason") String reason,
                                  @Field("id") String id
    );

    //退款详情
    @GET("mobile/order/refund_detail")
    Call<BaseResponse<RefundDetailBean>> getRefundDetailData(@Query("id") String id
    );

    /**
     * Resubmits an existing order. Unlike the order calls above, the field is named order_id and
     * typed int, so it is always sent, even when 0.
     */
    @FormUrlEncoded
    @POST("mobile/order/re_submit")
    Call<BaseResponse> postNewlyBuy(@Field("order_id") int orderId
    );

    //获取我的订单列表
    @GET("mobile/order")
    Call<BaseResponse<List<OrderBean>>> getOrder(@Query("page") int page,
                                                 @Query("type") int type
    );


    /*-----------------------问答中的我的问题中的视频列表-----------------------*/

    //获取视频列表(我的问题)
    @GET("questions/video")
    Call<BaseResponse<RecommendVideoBean>> getRecommendVideoData(@Query("qid") int qid
    );

    //获取视频答题结果界面的答案
    @GET("question/stats")
    Call<BaseResponse<ExcersizeResultBean>> getExcersizeResult(@Query("video_id") int video_id
    );

    //余额界面------获取余额和优惠券个数
    @GET("credits/my")
    Call<BaseResponse<MyCreditsBean>> getMyCreditsData();

    //获取可用优惠券列表
    @GET("mobile/ticket/getUsable")
    Call<BaseResponse<MyCouponBean>> getUsableCouponData(@Query("token") String token
    );

    /**
     * Overload of the getUsableCouponData above, on the same path. The one-argument form sends
     * only token. This form always adds order_id, because an int cannot be null, so
     * getUsableCouponData(t, 0) sends order_id=0 rather than leaving it out. To omit the order,
     * use the one-argument form.
     */
    @GET("mobile/ticket/getUsable")
    Call<BaseResponse<MyCouponBean>> getUsableCouponData(@Query("token") String token,
                                                         @Query("order_id") int order_id
    );

    //获取已使用或者已过期的优惠券列表
    @GET("mobile/ticket/getUseless")
    Call<BaseResponse<UselessCouponBean>> getUselessCoupon(@Query("token") String token
    );

    //清除已使用或者已过期的优惠券
    @FormUrlEncoded
    @POST("mobile/ticket/clear")
    Call<BaseResponse> clearUselessCoupon(@Field("token") String token,
                                          @Field("id") String id,
                                          @Field("csrf_token") String csrf_token
    );

    //使用优惠券兑换课程
    @FormUrlEncoded
    @POST("mobile/ticket/exchange")
    Call<BaseResponse> exchangeCourse(@Field("token") String token,
                                      @Field("ticket_id") int ticket_id,
                                      @Field("order_id") int order_id,
                                      @Field("csrf_token") String csrf_token
    );

    /**
     * Reads credits/lottery and parses a LotteryBean. getDoLottery below calls credits/dolottery
     * and parses a DoLotteryBean. Both are parameterless GETs, so the path is the only thing in
     * the request that tells them apart.
     */
    @GET("credits/lottery")
    Call<BaseResponse<LotteryBean>> getCreditsLottery();


    //余额界面--积分抽奖--弹出窗---点抽奖--调用接口--请求后台
    @GET("credits/dolottery")
    Call<BaseResponse<DoLotteryBean>> getDoLottery();


    //余额界面--充值明细
    @GET("charge/log")
    Call<BaseResponse<RecharHistoryBean>> getRecharHistoryInfo(@Query("page") int page,
                                                               @Query("page_size") int pageSize,
                                                               @Query("date_type") String date_type
    );

    //获取chapter的key值
    @GET("package/get_chapter_names")
    Call<BaseResponse<List<ChapterNameBean>>> getChapterName(
            @Query("id") String packageId
    );

/*----------------------------------------------------------章/月课表------------------------------------------------------------*/

    @GET("chapter/index")
    Call<BaseResponse<ChapterData>> getChapterData(@Query("subject") int subject,
                                                   @Query("version") int version,
                                                   @Query("grade") int grade,
                                                   @Query("module") int module,
                                                   @Query("school_rank") int school_rank,
                                                   @Query("from") String from);

    /**
     * Lists packages with no filter parameters. The reply's data is expected as a list of
     * PagckageBean.
     */
    @GET("package")
    Call<BaseResponse<List<PagckageBean>>> getPackageListData();

    /**
     * Loads the customized-course condition data with no parameters. The next method,
     * getCustomizedPackageData, takes grade and version as ints.
     */
    @GET("main/chapter/init")
    Call<BaseResponse<CustomizedConditionBean>> getCustomizedConditionData();

    /**
     * Both grade and version are ints, so both are always in the query. This method offers no way
     * to leave either one out, and 0 is sent literally.
     */
    @GET("package/custom")
    Call<BaseResponse<List<CustomizedPackageBean>>> getCustomizedPackageData(@Query("grade") int grade,
                                                                             @Query("version") int version);

    //搜索
    @GET("mobile/index/combine_search")
    Call<BaseResponse<KeywordSearchBean>> getKeywordSearchData(@Query("device") int device,
                                                               @Query("keyword") String keyword);

    //获取课程学习中心数据
    @GET("package/new_detail")
    Call<BaseResponse<PackageDetailBean>> getPackageDetailInfo(@Query("id") String id);

    //课程评价的提交
    @GET("chapter/star")
    Call<BaseResponse> commitCourseEvaluation(@Query("cid") int id,
                                              @Query("star") int score);

    //视频评论区的提交
    @FormUrlEncoded
    @POST("video/add_comment")
    Call<BaseResponse> submitVideoComment(@Field("vid") int id,
                                          @Field("content") String info);

    //习题课 公开课 讲义区
    @GET("chapter/video")
    Call<BaseResponse<VideoDetailBean>> getVideoDeatailData(@Query("cid") String cid,
                                                            @Query("vid") String vid);

    //视频信息
    @GET("video/info")
    Call<BaseResponse<VideoInfoBean>> getVideoInfoData(@Query("vid") String vid);

    //视频是否已购买
    @GET("video/is_order")
    Call<BaseResponse<VideoIsOrderBean>> getVideoIsOrderData(@Query("vid") String vid);

    //已点播的视频列表
    @GET("video/order")
    Call<BaseResponse<List<OndemadVideoBean>>> getOndemandVideoListData();

    //视频排行
    @GET("chapter/video_rank")
    Call<BaseResponse<VideoRankBean>> getVideoRankData(@Query("video_id") String video_id,
                                                       @Query("page") int page);


    //视频评论区的请求
    @GET("video/get_comment")
    Call<BaseResponse<VideoCommentBeanNew>> getVideoCommentData(@Query("vid") int vid,
                                                                @Query("ishot") int ishot,
                                                                @Query("page") int page,
                                                                @Query("page_size") int page_size);


    //视频点赞
    @FormUrlEncoded
    @POST("video/like")
    Call<BaseResponse> postVideoLike(@Field("video_id") String video_id);


    //视频评论区的回复
    @GET("video/get_reply")
    Call<BaseResponse<DiscussReplyBean>> getDiscussReplyData(@Query("id") int id,
                                                             @Query("page") int page,
                                                             @Query("page_size") int pagesize);


    //视频评论区的点赞
    @GET("video/comment_like")
    Call<BaseResponse> commitCommentLike(@Query("id") int id,
                                         @Query("isreply") int isreply);

    //提交父子评论
    @FormUrlEncoded
    @POST("video/add_comment_reply")
    Call<BaseResponse<DiscussReplyBean.DataBean>> replyParentComment(@Field("id") int id,
                                                                     @Field("content") String content);

    //提交子评论
    @FormUrlEncoded
    @POST("video/add_reply")
    Call<BaseResponse<DiscussReplyBean.DataBean>> replyParentSubComment(@Field("id") int id,
                                                                        @Field("content") String content);

    //提交习题答案
    @FormUrlEncoded
    @POST("question/post")
    Call<BaseResponse<SubmitAnswerData>> postAnswer(@Field("id") String id,
                                                    @Field("answer") String choose,
                                                    @Field("timelen") String time
    );

    //皮皮狼提醒--通过科目id获取数据
    @GET("message/get_superman_remind_by_subject")
    Call<BaseResponse<List<SuperRemindBean>>> getSuperRemindListData(@Query("sid") int sid,
                                                                     @Query("page") int page);

    //皮皮狼提醒--索取奖励
    @GET("task/get")
    Call<BaseResponse<TaskAwardBean>> getTaskAward(@Query("id") int notification_id);

    //任务列表
    @GET("task/my")
    Call<BaseResponse<List<TaskListBean>>> getTaskListData(@Query("type") int type);




/*----------------------------------------------------------购课------------------------------------------------------------*/

    //获取购物车页面的数据
    @GET("buy/cart_show")
    Call<BaseResponse<ShoppingCartBean>> getShoppingCart();

    //购物车中添加按钮
    @FormUrlEncoded
    @POST("buy/cart_add")
    Call<BaseResponse<ShopCarAddData>> postAddShopCar(@Field("id") String id,
                                                      @Field("is_package") int is_package
    );

    //课表中获取购物车数目
    @GET("buy/cart_count")
    Call<BaseResponse<ShopCarCountData>> getNumShopCar();

    //课表中删除按钮
    @FormUrlEncoded
    @POST("buy/cart_del")
    Call<BaseResponse<ShopCarDelData>> postDelShopCar(@Field("chapters") String chapters,
                                                      @Field("packages") String packages
    );

    /**
     * Second declaration of buy/cart_del, with the same two form fields as postDelShopCar. The
     * requests are identical; only the response type differs, so the same reply is parsed as
     * ShoppingCartBean here and as ShopCarDelData there. Pick the method by which fields the
     * caller needs to read. A null chapters or packages value drops that field from the body.
     */
    @FormUrlEncoded
    @POST("buy/cart_del")
    Call<BaseResponse<ShoppingCartBean>> postCartDel(@Field("chapters") String chapters,
                                                     @Field("packages") String packages);

    //购物车中提交订单
    @FormUrlEncoded
    @POST("buy/submit_order")
    Call<BaseResponse<SubmitOrderBean>> postSubmitOrder(@Field("chapters") String chapters,
                                                        @Field("packages") String packages,
                                                        @Field("video") String video
    );

    //提交订单之后的输入金额获取
    @GET("buy/order_info")
    Call<BaseResponse<OrderInfoBean>> getOrderInfo(@Query("order_id") String order_id,
                                                   @Query("convert") int convert
    );

    //提交订单中不用学习币提交确认支付
    @FormUrlEncoded
    @POST("buy/affirm_pay")
    Call<BaseResponse> postPayOrder(@Field("order_id") String order_id,
                                    @Field("is_coin") int is_coin,
                                    @Field("user_ticket_id") String user_ticket_id
    );


    //获取微信支付所需要的参数
    @GET("pay/majia")
    Call<BaseResponse<WxPayInfoBean>> getWxPayInfo(@Query("orderid") String orderid,
                                                   @Query("type") String type,
                                                   @Query("payport") String payport,
                                                   @Query("trade_type") String trade_type,
                                                   @Query("user_device") int user_device);

    /**
     * One of four methods on pay/majia. This one and getWxPayInfo send trade_type, while
     * getAliPayInfo and getPayInfo send device instead. Within each pair the queries are identical
     * and only the reply bean differs: WXPayBean here, WxPayInfoBean above. The order key is
     * orderid, with no underscore, unlike order_id elsewhere. Null String arguments are left out
     * of the query; user_device is always present.
     */
    @GET("pay/majia")
    Call<BaseResponse<WXPayBean>> getWeChatPayInfo(@Query("orderid") String orderid,
                                                   @Query("type") String type,
                                                   @Query("payport") String payport,
                                                   @Query("trade_type") String trade_type,
                                                   @Query("user_device") int user_device);

    //获取支付宝所需要的参数
    @GET("pay/majia")
    Call<BaseResponse<AliPayInfoBean>> getAliPayInfo(@Query("orderid") String orderid,
                                                     @Query("type") String type,
                                                     @Query("payport") String payport,
                                                     @Query("device") String device,
                                                     @Query("user_device") int user_device

    );

    /**
     * Mirrors getAliPayInfo: same path and same five queries, with device in place of trade_type,
     * but the reply is parsed as AliPayBean instead of AliPayInfoBean. For example,
     * getPayInfo("42", t, p, d, 1) and getAliPayInfo("42", t, p, d, 1) request the same URL.
     */
    @GET("pay/majia")
    Call<BaseResponse<AliPayBean>> getPayInfo(@Query("orderid") String orderid,
                                              @Query("type") String type,
                                              @Query("payport") String payport,
                                              @Query("device") String device,
                                              @Query("user_device") int user_device
    );

    //充值卡界面--充值选项
    @GET("charge")
    Call<BaseResponse<RechargeBean>> getRechargeInfo();

    //充值卡
    @FormUrlEncoded
    @POST("charge/card")
    Call<BaseResponse<RechargeCardData>> postRechargeCard(@Field("cardkey") String cardkey);

    //充值订单提交后台
    @FormUrlEncoded
    @POST("charge/order_submit")
    Call<BaseResponse<RechargeOrderData>> postRechargeOrder(@Field("amount") int amount,
                                                            @Field("payport") String payport,
                                                            @Field("bank") String bank,
                                                            @Field("price") int price
    );

    /*----------------------------------------------------------刷题------------------------------------------------------------*/
    //随意刷题
    @GET("question/look")
    Call<BaseResponse<LookQuestionBean>> getLookQuestionData(@Query("subject_id") int subject_id,
                                                             @Query("time_pattern") String time_pattern,
                                                             @Query("istrue") int istrue,
                                                             @Query("cid") int cid,
                                                             @Query("page") int page,
                                                             @Query("page_size") int page_size);

    //历史答题记录
    @GET("question/history_count")
    Call<BaseResponse<List<QuestionHistoryCountBean>>> getQuestionHistoryCount(@Query("subject_id") int subject_id
    );

    //获取在线练习实时上传的习题数据
    @GET("question/get")
    Call<BaseResponse<OnlineExcerciseData>> getQuestion(@Query("video_id") String video_id);

    //逛一逛的按钮点击事件
    @FormUrlEncoded
    @POST("question/skip")
    Call<BaseResponse> postSkipQuestion(@Field("id") String id
    );

    //视频答题---反馈
    @POST("feedback")
    @FormUrlEncoded
    Call<BaseResponse> postExcerciseFeedback(@Field("object_id") int object_id, @Field("type") int type, @Field("submit_type") int submit_type, @Field("content") String content);

    /**
     * Same request as postExcerciseFeedback, but returned as an RxJava Observable instead of a
     * Call. Retrofit can build this return type only if the instance that created the interface
     * has an RxJava 2 call adapter registered. Nothing is sent until subscription, and each
     * subscription issues its own request.
     */
    @POST("feedback")
    @FormUrlEncoded
    Observable<BaseResponse> postExcerciseFeedbackRx(@Field("object_id") int object_id, @Field("type") int type, @Field("submit_type") int submit_type, @Field("content") String content);

    //点击模拟考或者背题模式中的新的一块的奖励
    @GET("question/getlottery")
    Call<BaseResponse<LotteryResultBean>> getLotteryResultData(@Query("video_id") String video_id);

    //转盘的数据
    @GET("question/lottery")
    Call<BaseResponse<LotteryListBean>> getLotteryListData(@Query("video_id") String video_id);

    /**
     * 点击每日一练
     */
    @GET("mobile/home/exercise")
    Call<BaseResponse<ExerciseOnceDayBean>> getExercisesOnceDay();

    /**
     * 提交每日一练的学习币的积分
     */
    @GET("questions/do_exercises")
    Call<BaseResponse> getCommitExerciseOnceDay(@Query("credits") int credits);

    //获取视频历史信息
    @GET("myChapter/subjects_video_history")
    Call<BaseResponse<List<VideoHistoryData>>> getVideoHistory(@Query("device") int device,
                                                               @Query("page") int page);

    //消息中心
    @GET("message/index_app")
    Call<BaseResponse<MessageBean>> getMessageData(@Query("sid") int sid);

    //广告
    @GET("message/get_ads")
    Call<BaseResponse<List<AdsData.DataBean>>> getAdsData();

    //订单消息
    @GET("message/get_order_messages")
    Call<BaseResponse<List<MessageBean.OrderMessageBean>>> getOrderMessagesData(@Query("page") int page);

    //消息已读
    @FormUrlEncoded
    @POST("message/set_readed")
    Call<BaseResponse> postMarkMessageReaded(@Field("id") String id
    );

    //删除消息
    @FormUrlEncoded
    @POST("message/delete")
    Call<BaseResponse> postDeleteMessage(@Field("id") String id
    );

    /*------------------------------------------我收到礼物 start---------------------------------------------*/
    //我收到的礼物
    @GET("mobile/credits/order")
    Call<BaseResponse<List<GiftHistoryBean>>> getGiftHistoryData(@Query("start_time") String starttime,
                                                                 @Query("end_time") String endTime,
                                                                 @Query("state") String state);

    //收货地址
    @GET("mobile/credits/address")
    Call<BaseResponse<Address>> getAddressData();

    //收货地址编辑
    @GET
    Call<BaseResponse<AdressData>> getAdressDataEdit(@Url String url);

    //收货地址删除、默认
    @GET
    Call<BaseResponse> postFavouriteGift(@Url String url);

    //省
    @GET("district/province")
    Call<BaseResponse<Map<String, ProviceBean>>> getProviceInfo();

    //市
    @GET("district/city/{cityId}")
    Call<BaseResponse<Map<String, AreaBean>>> getDistrictInfo(@Path("cityId") int cityId);

    //县
    @GET("district/area/{proviceId}")
    Call<BaseResponse<Map<String, CityBean>>> getCityInfo(@Path("proviceId") int proviceId);

    //收货地址添加  和  编辑
    @FormUrlEncoded
    @POST
    Call<BaseResponse> postAddress(@Url String url,
                                   @Field("province_id") String province_id,
                                   @Field("city_id") String city_id,
                                   @Field("area_id") String area_id,
                                   @Field("address") String address,
                                   @Field("realname") String realname,
                                   @Field("mobile") String mobile,
                                   @Field("default") String isdefault);


    //提交礼物
    @FormUrlEncoded
    @POST("mobile/credits/submit")
    Call<BaseResponse> postExchangGift(@Field("id") String gift_id,
                                       @Field("quantity") String quantity,
                                       @Field("address_id") String address_id);

    //积分兑换礼物得列表
    @GET("mobile/credits")
    Call<BaseResponse<CreditsGiftBean>> getCreditsStore(
            @QueryMap Map<String, Integer> option
    );

    @GET("mobile/credits/detail")
    Call<BaseResponse<GiftInfoBean>> getGiftInfoData(
            @Query("id") String id
    );


    //积分兑换礼物的地址选择
    @GET("mobile/credits/address_list")
    Call<BaseResponse<List<AddressForGiftBean>>> getGiftAddressForCredits(
    );

    //积分兑换礼物的确认兑换
    @GET
    Call<BaseResponse<GiftOrderDetailBean>> getGiftOrderData(
            @Url String url
    );

    /*------------------------------------------我收到礼物 end---------------------------------------------*/

    /*------------------------------------------返现---------------------------------------------*/
    //返现基本信息
    @GET("mobile/rebate/getRebateBaseInfo")
    Call<BaseResponse<CashBackInfoBean>> getCashBackInfo();

    //返现明细
    @GET("mobile/rebate/getRebateDetails")
    Call<BaseResponse<CashBackListBean>> getCashBackListInfo(@Query("page") int page);

    //绑定返现的支付宝账号
    @FormUrlEncoded
    @POST("mobile/rebate/bindRebateInfo")
    Call<BaseResponse> bindCashBackAccount(@Field("alipay_account") String alipay_account,
                                           @Field("alipay_name") String alipay_name);

    //申请参加返现
    @FormUrlEncoded
    @POST("mobile/rebate/joinRebate")
    Call<BaseResponse> getCashBackQualification(@Field("mobile") String mobile,
                                                @Field("verify_code") String verify_code);

    //申请提现
    @FormUrlEncoded
    @POST("mobile/rebate/applyMoney")
    Call<BaseResponse> getCashBack(@Field("mobile") String mobile,
                                   @Field("verify_code") String verify_code,
                                   @Field("type") String type,
                                   @Field("account") String account,
                                   @Field("money") String money);

    //返现的短信验证码
    @FormUrlEncoded
    @POST("mobile/rebate/rebate_sms_code")
    Call<BaseResponse> sendMessageCaptcha(@Field("mobile") String mobile);

    //获取学校列表
    @GET("school")
    Call<BaseResponse<List<SchoolBean>>> getSchoolInfo(@Query("region") String region,
                                                       @Query("grade") int grade
    );


    //移动端配置请求码图片
    @GET("mobile/index/app_share")
    Call<BaseResponse<AppShareBean>> getAppShareCode(
    );

    //分享记录
    @FormUrlEncoded
    @POST("mobile/index/share_log")
    Call<BaseResponse> postShareLog(@Field("action") String action,
                                    @Field("share_type") int share_type);

    //上传图片到后台
    @Multipart
    @POST("mobile/setting/image_upload")
    Call<BaseResponse<ImageUploadData>> postImageUpload(@Part("type") int type,@PartMap Map<String, RequestBody> map);
}
