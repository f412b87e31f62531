/*
 * Declares the Retrofit endpoints the app calls on its backend. Each method is an HTTP POST to a
 * fixed path, and all but getAd and getSupport send the caller's map as form-urlencoded fields.
 * Each returns an rx Observable, so the implementation must come from Retrofit.create on an
 * instance configured with an RxJava call adapter and a converter for these beans; the request
 * runs when the Observable is subscribed. Most results arrive wrapped in ResponseBase or
 * ResponseBaseT around a payload bean. Methods share no state and need no call order, but several
 * paths are declared twice with different response types.
 */
package com.lordevia.careplan.presenter;

import com.lordevia.careplan.bean.AliveTargetMessage;
import com.lordevia.careplan.bean.GetQiNiuBean;
import com.lordevia.careplan.bean.JpushListBean;
import com.lordevia.careplan.bean.MemberDetails;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponeVersion;
import com.lordevia.careplan.bean.ResponseAddContent;
import com.lordevia.careplan.bean.ResponseAddPlanMember;
import com.lordevia.careplan.bean.ResponseAgreement;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseBaseT;
import com.lordevia.careplan.bean.ResponseCommentList;
import com.lordevia.careplan.bean.ResponseCompleteContent;
import com.lordevia.careplan.bean.ResponseConduct;
import com.lordevia.careplan.bean.ResponseContentDetails;
import com.lordevia.careplan.bean.ResponseFamilyMemberItem;
import com.lordevia.careplan.bean.ResponseFamilyPlanList;
import com.lordevia.careplan.bean.ResponseFollow;
import com.lordevia.careplan.bean.ResponseGoods;
import com.lordevia.careplan.bean.ResponseGoods_addUser;
import com.lordevia.careplan.bean.ResponseGoods_user;
import com.lordevia.careplan.bean.ResponseGuidance;
import com.lordevia.careplan.bean.ResponseHotSearch;
import com.lordevia.careplan.bean.ResponseInvitationList;
import com.lordevia.careplan.bean.ResponseMemberList;
import com.lordevia.careplan.bean.ResponseMessageTargetList;
import com.lordevia.careplan.bean.ResponseNewDetail;
import com.lordevia.careplan.bean.ResponseNewTypes;
import com.lordevia.careplan.bean.ResponseNewsList;
import com.lordevia.careplan.bean.ResponsePdf;
import com.lordevia.careplan.bean.ResponsePlanContent;
import com.lordevia.careplan.bean.ResponsePlanDelete;
import com.lordevia.careplan.bean.ResponsePlanList;
import com.lordevia.careplan.bean.ResponsePlnPdfNum;
import com.lordevia.careplan.bean.ResponseQuickBean;
import com.lordevia.careplan.bean.ResponseQuickDetail;
import com.lordevia.careplan.bean.ResponseRecommendNews;
import com.lordevia.careplan.bean.ResponseRelationmember;
import com.lordevia.careplan.bean.ResponseRelationship;
import com.lordevia.careplan.bean.ResponseSquateBean;
import com.lordevia.careplan.bean.ResponseSurveyContent;
import com.lordevia.careplan.bean.ResponseSurveyList;
import com.lordevia.careplan.bean.ResponseSurveyType;
import com.lordevia.careplan.bean.ResponseTargetMessageList;
import com.lordevia.careplan.bean.ResponseThirdBind;
import com.lordevia.careplan.bean.ResponseUPdateContent;
import com.lordevia.careplan.bean.ResponseUmengLogin;
import com.lordevia.careplan.bean.ResponseUpdateInfo;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.lordevia.careplan.bean.ResponseVerification;
import com.lordevia.careplan.bean.ResponseYouZanInfo;
import com.lordevia.careplan.bean.ResponsegetResult;
import com.lordevia.careplan.bean.SupportBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 描    述:登录、注册接口
 */
public interface ISignModel {

    /**
     * 登录
     *
     * @param params
     * @return
     */
    @POST("/api/member/login")
    @FormUrlEncoded
    Observable<ResponseBase<ResponseUserInfo>> doLogin(@FieldMap Map<String, String> params);

    /**
     * 注册获取验证码
     *
     * @param params
     * @return
     */
    @POST("/api/member/verification_code")
    @FormUrlEncoded
    Observable<ResponseVerification> registerTel(@FieldMap Map<String, String> params);

    /**
     * 注册
     *
     * @param params
     * @return
     */
    @POST("/api/member/register")
    @FormUrlEncoded
    Observable<ResponseVerification> registerZhuCe(@FieldMap Map<String, String> params);

    /**
     * 首页计划列表
     *
     * @param params
     * @return
     */
    @POST("/api/plan/firstPageList")
    @FormUrlEncoded
    Observable<ResponseBase<ResponsePlanList>> planList(@FieldMap Map<String, String> params);

    /**
     * 获取协议
     *
     * @param params
     * @return
     */
    @POST("/api/general/getAgreement")
    @FormUrlEncoded
    Observable<ResponseBase<ResponseAgreement>> getAgreement(@FieldMap Map<String, String> params);

    /**
     * 视频播放启动页的广告接口
     */
    @POST("/api/general/getAd")
    Observable<ResponseBaseT<ResponseGuidance>> getAd();


    /**
     * Unlike getAd above, which posts with no body, this variant takes form fields, yet both parse
     * into ResponseBaseT<ResponseGuidance>, so callers get the same result type from either.
     */
    @POST("/api/general/getRegisterAd")
    @FormUrlEncoded
    Observable<ResponseBaseT<ResponseGuidance>> getRegisterAd(@FieldMap Map<String, String> params);


    /***
     * 好聚好散
     */
    @FormUrlEncoded
    @POST("/api/general/escAttention")
    Observable<ResponseBase> escAttention(@FieldMap Map<String, String> params);

    /**
     * 动态详情界面的关注取消关注
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/plan/follow")
    Observable<ResponseBase> getFollow(@FieldMap Map<String, String> params);

    /**
     * Paired with escCollection below; adding and removing go to separate paths rather than a
     * toggle flag. The result is declared as raw ResponseBase, with no payload type argument.
     */
    @FormUrlEncoded
    @POST("/api/general/collection")
    Observable<ResponseBase> collection(@FieldMap Map<String, String> params);

    /**
     * Reverses collection through its own path; as with every FieldMap method here, the keys the
     * server reads come entirely from the caller's map.
     */
    @FormUrlEncoded
    @POST("/api/general/escCollection")
    Observable<ResponseBase> escCollection(@FieldMap Map<String, String> params);

    /**
     * Posts to the same path as completeContent further down but declares raw ResponseBase, so any
     * payload stays untyped; use completeContent when ResponseCompleteContent fields are needed.
     */
    @FormUrlEncoded
    @POST("/api/plan/completeContent")
    Observable<ResponseBase> getWanChengPlan(@FieldMap Map<String, String> params);

    /**
     * Counterpart of escAttention above, which undoes it through a separate path.
     */
    @FormUrlEncoded
    @POST("/api/general/attention")
    Observable<ResponseBase> attention(@FieldMap Map<String, String> params);


    /**
     * 动态详情界面的详细数据接口
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/plan/follow")
    Observable<ResponseBase<ResponseFollow>> follow(@FieldMap Map<String, String> params);

    /**
     * Posting a comment returns only raw ResponseBase; the comments are read back through
     * commentList as ResponseBase<ResponseCommentList>.
     */
    @FormUrlEncoded
    @POST("/api/general/comment")
    Observable<ResponseBase> comment(@FieldMap Map<String, String> params);


    /**
     * Like and escLike use separate paths, so the caller decides which one to send.
     */
    @FormUrlEncoded
    @POST("/api/general/like")
    Observable<ResponseBase> like(@FieldMap Map<String, String> params);

    /**
     * Reverses like through its own path with the same raw ResponseBase result.
     */
    @FormUrlEncoded
    @POST("/api/general/escLike")
    Observable<ResponseBase> escLike(@FieldMap Map<String, String> params);

    /**
     * Retrieves comments, typically after comment has posted one, as a typed ResponseCommentList
     * payload.
     */
    @FormUrlEncoded
    @POST("/api/general/commentList")
    Observable<ResponseBase<ResponseCommentList>> commentList(@FieldMap Map<String, String> params);

    /**
     * This list lives under /api/general and returns ResponseMemberList, unlike the /api/member
     * family list, which returns ResponseBaseT<ResponseFamilyMemberItem>.
     */
    @FormUrlEncoded
    @POST("/api/general/memberList")
    Observable<ResponseBase<ResponseMemberList>> memberList(@FieldMap Map<String, String> params);


    /**
     * Form-encoded like the others, so even a version check needs a non-null map; Retrofit rejects
     * a null FieldMap, or a null key or value inside it, with IllegalArgumentException when the
     * request is built.
     */
    @FormUrlEncoded
    @POST("/api/general/checkVersion")
    Observable<ResponseBase<ResponeVersion>> getVersion(@FieldMap Map<String, String> params);

    /**
     * 忘记密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/member/forgetPassword")
    Observable<ResponseBase> forgetPassword(@FieldMap Map<String, String> params);


    /**
     * 家庭成员列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/member/familyList")
    Observable<ResponseBaseT<ResponseFamilyMemberItem>> familyList(@FieldMap Map<String, String> params);

    /**
     * Returns the same ResponsePlanDelete payload as planDelete, so one bean serves both
     * single-content and whole-plan deletion.
     */
    @FormUrlEncoded
    @POST("/api/plan/deleteContent")
    Observable<ResponseBase<ResponsePlanDelete>> deleteContent(@FieldMap Map<String, String> params);

    /**
     * Together with updateContent, completeContent and deleteContent, this forms the content
     * operations under /api/plan, each with its own response bean.
     */
    @FormUrlEncoded
    @POST("/api/plan/addContent")
    Observable<ResponseBase<ResponseAddContent>> addContent(@FieldMap Map<String, String> params);

    /**
     * The response bean is ResponseUPdateContent, spelled as the class is named.
     */
    @FormUrlEncoded
    @POST("/api/plan/updateContent")
    Observable<ResponseBase<ResponseUPdateContent>> updateContent(@FieldMap Map<String, String> params);

    /**
     * Typed twin of getWanChengPlan: the same path, but the payload is parsed into
     * ResponseCompleteContent.
     */
    @FormUrlEncoded
    @POST("/api/plan/completeContent")
    Observable<ResponseBase<ResponseCompleteContent>> completeContent(@FieldMap Map<String, String> params);

    /**
     * Uses the ResponseBaseT wrapper rather than ResponseBase, so its payload is read through that
     * class's accessors.
     */
    @FormUrlEncoded
    @POST("/api/plan/contentList")
    Observable<ResponseBaseT<ResponsePlanContent>> contentList(@FieldMap Map<String, String> params);

    /**
     * Fetches one content item as ResponseContentDetails, the detail counterpart to contentList.
     */
    @FormUrlEncoded
    @POST("/api/plan/contentDetails")
    Observable<ResponseBase<ResponseContentDetails>> contentDetails(@FieldMap Map<String, String> params);

    /**
     * Returns MemberDetails, a bean without the Response prefix that the other member calls use.
     */
    @FormUrlEncoded
    @POST("/api/member/details")
    Observable<ResponseBase<MemberDetails>> details(@FieldMap Map<String, String> params);

    /**
     * 我的计划列表
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("/api/plan/list")
    Observable<ResponseBase<ResponseFamilyPlanList>> planFamilyList(@FieldMap Map<String, String> params);

    /**
     * 添加计划
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/plan/addPlan")
    Observable<ResponseBase<PlanListBean>> addPlan(@FieldMap Map<String, String> params);

    /**
     * 动态设置
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/plan/planDetails")
    Observable<ResponseBase<PlanListBean>> getDynamicPlan(@FieldMap Map<String, String> params);

    /**
     * Shares its path with getUpdateInfo below; this declaration parses the payload into
     * ResponseUpdateInfo, while the other leaves it untyped.
     */
    @FormUrlEncoded
    @POST("/api/plan/updateInfo")
    Observable<ResponseBase<ResponseUpdateInfo>> updateInfo(@FieldMap Map<String, String> params);


    /**
     * 计划删除
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/plan/delete")
    Observable<ResponseBase<ResponsePlanDelete>> planDelete(@FieldMap Map<String, String> params);

    /**
     * 计划添加成员
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/plan/addPlanMember")
    Observable<ResponseBase<ResponseAddPlanMember>> addPlanMember(@FieldMap Map<String, String> params);

    /**
     * 计划查询成员
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/plan/planMemberList")
    Observable<ResponseBaseT<ResponseFamilyMemberItem>> planMemberList(@FieldMap Map<String, String> params);

    /**
     * Returns ResponseUserInfo, the same payload type as doLogin, so an updated profile can be
     * handled like a login result.
     */
    @FormUrlEncoded
    @POST("/api/member/update")
    Observable<ResponseBase<ResponseUserInfo>> upDate(@FieldMap Map<String, String> params);


    /**
     * Untyped twin of updateInfo above: the same path and form fields, but declared as raw
     * ResponseBase.
     */
    @FormUrlEncoded
    @POST("/api/plan/updateInfo")
    Observable<ResponseBase> getUpdateInfo(@FieldMap Map<String, String> params);

    /**
     * Under /api/member but returns ResponseConduct, a different bean from the plan lists under
     * /api/plan.
     */
    @FormUrlEncoded
    @POST("/api/member/myPlan")
    Observable<ResponseBase<ResponseConduct>> getMyPlan(@FieldMap Map<String, String> params);

    /**
     * Its payload type ResponseNewsList is reused by myRelationNews, so both lists can be parsed
     * the same way.
     */
    @FormUrlEncoded
    @POST("/api/news/list")
    Observable<ResponseBase<ResponseNewsList>> newsList(@FieldMap Map<String, String> params);


    /**
     * Returns ResponseHotSearch directly instead of wrapping it in ResponseBase, so any status
     * fields must be read from that bean itself.
     */
    @FormUrlEncoded
    @POST("/api/news/hotSearch")
    Observable<ResponseHotSearch> hotSearch(@FieldMap Map<String, String> params);

    /**
     * Categories come back through ResponseBaseT<ResponseNewTypes>, unlike newsList, which uses
     * ResponseBase.
     */
    @FormUrlEncoded
    @POST("/api/news/newTypes")
    Observable<ResponseBaseT<ResponseNewTypes>> newTypes(@FieldMap Map<String, String> params);

    /**
     * 问卷调查列表
     */
    @FormUrlEncoded
    @POST("/api/survey/list")
    Observable<ResponseBase<ResponseSurveyList>> surveylist(@FieldMap Map<String, String> params);

    /**
     * 问卷调查 详情
     */
    @FormUrlEncoded
    @POST("/api/survey/content")
    Observable<ResponseBaseT<ResponseSurveyContent>> surveycontent(@FieldMap Map<String, String> params);

    /**
     * 问卷调查提交答案
     */
    @FormUrlEncoded
    @POST("/api/survey/result")
    Observable<ResponseBase> surveyresult(@FieldMap Map<String, String> params);

    /**
     * 问卷调查结果
     */
    @FormUrlEncoded
    @POST("/api/survey/getResult")
    Observable<ResponseBase<ResponsegetResult>> surveygetResult(@FieldMap Map<String, String> params);


    /**
     * Same payload type as newsList but on a separate path.
     */
    @FormUrlEncoded
    @POST("/api/news/myRelationNews")
    Observable<ResponseBase<ResponseNewsList>> myRelationNews(@FieldMap Map<String, String> params);

    /**
     * Detail view for one entry from newsList or myRelationNews; the map carries whatever
     * identifies it.
     */
    @FormUrlEncoded
    @POST("/api/news/newDetail")
    Observable<ResponseBase<ResponseNewDetail>> newDetail(@FieldMap Map<String, String> params);


    /**
     * 问卷调查类型列表
     */
    @FormUrlEncoded
    @POST("api/survey/getSurveyTypeList")
    Observable<ResponseBase<ResponseSurveyType>> getSurveyTypeList(@FieldMap Map<String, String> params);

    @POST("/api/general/getSupport")
    Observable<SupportBean> getSupport();

    /**
     * 微课列表
     */
    @FormUrlEncoded
    @POST("/api/mini8/list")
    Observable<ResponseBase<ResponseQuickBean>> getQuickList(@FieldMap Map<String, String> params);

    /**
     * 微课详情
     */
    @FormUrlEncoded
    @POST("/api/mini8/detail")
    Observable<ResponseBase<ResponseQuickDetail>> getQuickDetail(@FieldMap Map<String, String> params);


    /**
     * Fetches the stored push message list as JpushListBean inside ResponseBase.
     */
    @FormUrlEncoded
    @POST("/api/jpush_message/list")
    Observable<ResponseBase<JpushListBean>> getJpushList(@FieldMap Map<String, String> params);

    /**
     * 获取PDF 返回地址
     */
    @FormUrlEncoded
    @POST("/api/member/getPdf")
    Observable<ResponseBase<ResponsePdf>> getPdf(@FieldMap Map<String, String> params);

    /**
     * 获取PDF 个数
     */
    @FormUrlEncoded
    @POST("/api/member/planPdfNum")
    Observable<ResponseBase<ResponsePlnPdfNum>> getPlanPdfNum(@FieldMap Map<String, String> params);

    /**
     * 新闻举报
     */
    @FormUrlEncoded
    @POST("/api/dynamic/repo")
    Observable<ResponseBase> getReportInfo(@FieldMap Map<String, String> params);

    /**
     * Form-urlencoded carries only string fields, not a multipart part, so any file must be
     * referenced by a string value in the map rather than uploaded in this request.
     */
    @FormUrlEncoded
    @POST("/api/dynamic/publish")
    Observable<ResponseBase> publishFile(@FieldMap Map<String, String> params);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("/api/member/thirdBind")
    Observable<ResponseBase<ResponseThirdBind>> getUmengBind(@FieldMap Map<String, String> params);

    /**
     * 友盟登录
     */
    @FormUrlEncoded
    @POST("/api/member/thirdLogin")
    Observable<ResponseBase<ResponseUmengLogin>> getUmengLogin(@FieldMap Map<String, String> params);

    /**
     * 获取有赞用户信息
     */
    @FormUrlEncoded
    @POST("/api/member/youzanLogin")
    Observable<ResponseBase<ResponseYouZanInfo>> getYouZanLogin(@FieldMap Map<String, String> params);

    /**
     * Declares the same ResponseYouZanInfo payload as getYouZanLogin, so login and logout results
     * parse into one bean type.
     */
    @FormUrlEncoded
    @POST("/api/member/youzanLogout")
    Observable<ResponseBase<ResponseYouZanInfo>> getYouZanLogout(@FieldMap Map<String, String> params);

    /**
     * 获取七牛云token
     */
    @FormUrlEncoded
    @POST("/api/general/getQiniuToken")
    Observable<ResponseBase<GetQiNiuBean>> getQiniuToken(@FieldMap Map<String, String> params);


    /**
     * 获取消息列表信息
     */
    @FormUrlEncoded
    @POST("/api/member/messageTargetList")
    Observable<ResponseBaseT<ResponseMessageTargetList>> getTargetList(@FieldMap Map<String, String> params);

    /**
     * 本地推送
     */
    @FormUrlEncoded
    @POST("/api/general/targetMessageList")
    Observable<ResponseBaseT<ResponseTargetMessageList>> targetMessageList(@FieldMap Map<String, String> params);

    /**
     * Returns a typed AliveTargetMessage payload, while readTargetMessage below returns only raw
     * ResponseBase.
     */
    @FormUrlEncoded
    @POST("/api/general/aliveTargetMessage")
    Observable<ResponseBase<AliveTargetMessage>> aliveTargetMessage(@FieldMap Map<String, String> params);

    /**
     * Raw ResponseBase result; the map decides which message the server marks.
     */
    @FormUrlEncoded
    @POST("/api/general/readTargetMessage")
    Observable<ResponseBase> readTargetMessage(@FieldMap Map<String, String> params);

    /**
     * 头条推送
     */
    @FormUrlEncoded
    @POST("/api/toutiao/sendToutiaoMessage")
    Observable<ResponseBase> getToutiaoMessage(@FieldMap Map<String, String> params);


    /**
     * 获取广场接口
     */
    @FormUrlEncoded
    @POST("/api/activity/list")
    Observable<ResponseBase<ResponseSquateBean>> getSquateList(@FieldMap Map<String, String> params);

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path,
     * while slash-prefixed paths replace that path. The same applies to getSurveyTypeList,
     * relievefamily, sendInvitation, acceptInvitation and refuseInvitation. Both forms reach the
     * same URL only when the base URL ends at its root.
     */
    @FormUrlEncoded
    @POST("api/member/invitationList")
    Observable<ResponseBaseT<ResponseInvitationList>> invitationList(@FieldMap Map<String, String> params);


    /**
     * Shares /api/member/relationList with relationmemberList below; the two differ only in the
     * payload bean the response is parsed into.
     */
    @FormUrlEncoded
    @POST("/api/member/relationList")
    Observable<ResponseBaseT<ResponseRelationship>> relationList(@FieldMap Map<String, String> params);


    /**
     * Same path and form fields as relationList, parsed into ResponseRelationmember instead of
     * ResponseRelationship.
     */
    @FormUrlEncoded
    @POST("/api/member/relationList")
    Observable<ResponseBaseT<ResponseRelationmember>> relationmemberList(@FieldMap Map<String, String> params);
    /**
     *
     * 解除家庭成员关系
     */
    @FormUrlEncoded
    @POST("api/member/removeFamily")
    Observable<ResponseBase> relievefamily(@FieldMap Map<String, String> params);

    /**
     * 发送家庭成员关系
     */
    @FormUrlEncoded
    @POST("api/member/sendInvitation")
    Observable<ResponseBase> sendInvitation(@FieldMap Map<String, String> params);
    /**
     * 同意好友邀请
     */
    @FormUrlEncoded
    @POST("api/member/acceptInvitation")
    Observable<ResponseBase> acceptInvitation(@FieldMap Map<String, String> params);


    /**
     * 拒绝好友邀请
     */
    @FormUrlEncoded
    @POST("api/member/refuseInvitation")
    Observable<ResponseBase> refuseInvitation(@FieldMap Map<String, String> params);
    /**
     *
     首页推荐资讯
     */
    @FormUrlEncoded
    @POST("/api/index/recommendNews")
    Observable<ResponseBaseT<ResponseRecommendNews>> recommendNews(@FieldMap Map<String, String> params);

    /**
     * First of the /api/goods_user calls; this one returns the user list through the ResponseBaseT
     * wrapper.
     */
    @FormUrlEncoded
    @POST("/api/goods_user/list")
    Observable<ResponseBaseT<ResponseGoods_user>> goods_userlist(@FieldMap Map<String, String> params);

    /**
     * Raw ResponseBase result with no payload type; the name bindUsert is used as it stands.
     */
    @FormUrlEncoded
    @POST("/api/goods_user/bindUser")
    Observable<ResponseBase> bindUsert(@FieldMap Map<String, String> params);

    /**
     * Unlike bindUsert, this returns a typed ResponseGoods_addUser payload.
     */
    @FormUrlEncoded
    @POST("/api/goods_user/addUser")
    Observable<ResponseBase<ResponseGoods_addUser>> goods_useraddUser(@FieldMap Map<String, String> params);

    /**
     * Returns ResponseBaseT<ResponseGoods>, using the same wrapper as goods_userlist.
     */
    @FormUrlEncoded
    @POST("/api/goods_user/goods")
    Observable<ResponseBaseT<ResponseGoods>> goods_usergoods(@FieldMap Map<String, String> params);

}
