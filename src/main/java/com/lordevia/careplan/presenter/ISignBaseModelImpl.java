/*
 * Implements ISignModel by forwarding each call to the ISignModel object that
 * CareHTTPService.getService returns, so presenters can depend on the interface while that service
 * object does the network work. Each method fetches the service at call time, passes its argument
 * through unchanged and returns the resulting rx Observable without subscribing to it, adding
 * operators or handling errors. Threading, retries and error mapping are therefore left to whoever
 * subscribes. The class has no fields, so instances share no state and no call order is required.
 * Apart from getAd and getSupport, every method takes a single String-to-String map of form
 * fields, so the keys each endpoint needs are chosen by the callers and the interface, not here.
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
import com.lordevia.careplan.utils.CareHTTPService;

import java.util.Map;

import retrofit2.http.FieldMap;

import rx.Observable;

/**
 * Stateless, so one shared instance and a new one per presenter behave the same.
 */
public class ISignBaseModelImpl implements ISignModel {
    @Override
    public Observable<ResponseVerification> registerTel(@FieldMap Map<String, String> options) {
        // getService is called again on every invocation. Whether it reuses an instance is decided
        // inside CareHTTPService, and this class keeps no reference of its own.
        return CareHTTPService.getService(ISignModel.class).registerTel(options);
    }

    /**
     * Like registerTel, returns a bare ResponseVerification rather than a ResponseBase wrapper, so
     * callers read its fields directly.
     */
    @Override
    public Observable<ResponseVerification> registerZhuCe(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).registerZhuCe(options);
    }

    /**
     * Shares the ResponseBase<ResponseUserInfo> payload with upDate, so a change to
     * ResponseUserInfo reaches both login and update callers.
     */
    @Override
    public Observable<ResponseBase<ResponseUserInfo>> doLogin(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).doLogin(options);
    }

    /**
     * Uses raw ResponseBase with no type argument, so the payload is untyped at compile time. The
     * same holds for every other method below declared with a bare ResponseBase.
     */
    @Override
    public Observable<ResponseBase> forgetPassword(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).forgetPassword(options);
    }

    /**
     * The map parameter is named userId here and on several family and invitation methods, but the
     * whole map is forwarded, not a single id.
     */
    @Override
    public Observable<ResponseBase> relievefamily(@FieldMap Map<String, String> userId) {
        return CareHTTPService.getService(ISignModel.class).relievefamily(userId);
    }

    @Override
    public Observable<ResponseBase> sendInvitation(@FieldMap Map<String, String> userId) {
        return CareHTTPService.getService(ISignModel.class).sendInvitation(userId);
    }

    /**
     * Same signature as refuseInvitation. The two differ only in which interface method they
     * invoke, so any difference in request keys lives with the callers.
     */
    @Override
    public Observable<ResponseBase> acceptInvitation(@FieldMap Map<String, String> id) {
        return CareHTTPService.getService(ISignModel.class).acceptInvitation(id);
    }

    @Override
    public Observable<ResponseBase> refuseInvitation(@FieldMap Map<String, String> id) {
        return CareHTTPService.getService(ISignModel.class).refuseInvitation(id);
    }

    /**
     * Whether a method uses ResponseBaseT or ResponseBase comes from the ISignModel signature, and
     * each override must return exactly that type or it will not compile.
     */
    @Override
    public Observable<ResponseBaseT<ResponseInvitationList>> invitationList(@FieldMap Map<String, String> userId) {
        return CareHTTPService.getService(ISignModel.class).invitationList(userId);
    }

    @Override
    public Observable<ResponseBaseT<ResponseRelationship>> relationList(@FieldMap Map<String, String> userId) {
        return CareHTTPService.getService(ISignModel.class).relationList(userId);
    }

    @Override
    public Observable<ResponseBaseT<ResponseRelationmember>> relationmemberList(@FieldMap Map<String, String> userId) {
        return CareHTTPService.getService(ISignModel.class).relationmemberList(userId);
    }

    /**
     * Shares ResponseBaseT<ResponseFamilyMemberItem> with planMemberList, so that bean serves both
     * the family list and plan member list replies.
     */
    @Override
    public Observable<ResponseBaseT<ResponseFamilyMemberItem>> familyList(@FieldMap Map<String, String> type) {
        return CareHTTPService.getService(ISignModel.class).familyList(type);
    }

    @Override
    public Observable<ResponseBase<ResponseUserInfo>> upDate(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).upDate(options);
    }

    /**
     * No validation happens here: the map reaches the service object exactly as given, including
     * when it is empty or null.
     */
    @Override
    public Observable<ResponseBase<MemberDetails>> details(@FieldMap Map<String, String> type) {
        return CareHTTPService.getService(ISignModel.class).details(type);
    }

    @Override
    public Observable<ResponseBase<ResponsePlanList>> planList(@FieldMap Map<String, String> type) {
        return CareHTTPService.getService(ISignModel.class).planList(type);
    }

    @Override
    public Observable<ResponseBase<ResponseFamilyPlanList>> planFamilyList(@FieldMap Map<String, String> type) {
        return CareHTTPService.getService(ISignModel.class).planFamilyList(type);
    }

    /**
     * The PlanListBean payload is also returned by getDynamicPlan, so a change to that bean
     * affects both.
     */
    @Override
    public Observable<ResponseBase<PlanListBean>> addPlan(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).addPlan(options);
    }

    @Override
    public Observable<ResponseBase<ResponseAddPlanMember>> addPlanMember(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).addPlanMember(options);
    }

    @Override
    public Observable<ResponseBaseT<ResponsePlanContent>> contentList(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).contentList(options);
    }

    @Override
    public Observable<ResponseBase<ResponseCompleteContent>> completeContent(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).completeContent(options);
    }

    @Override
    public Observable<ResponseBase<ResponseAddContent>> addContent(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).addContent(options);
    }

    /**
     * deleteContent returns the same ResponsePlanDelete payload, so a change to that bean reaches
     * both plan and content deletion callers.
     */
    @Override
    public Observable<ResponseBase<ResponsePlanDelete>> planDelete(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).planDelete(options);
    }

    @Override
    public Observable<ResponseBase<ResponsePlanDelete>> deleteContent(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).deleteContent(options);
    }

    @Override
    public Observable<ResponseBase<ResponseContentDetails>> contentDetails(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).contentDetails(options);
    }

    @Override
    public Observable<ResponseBase<ResponseUPdateContent>> updateContent(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).updateContent(options);
    }

    @Override
    public Observable<ResponseBase<ResponseUpdateInfo>> updateInfo(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).updateInfo(options);
    }

    /**
     * Named planId, but like the other map parameters the whole map is forwarded unchanged.
     */
    @Override
    public Observable<ResponseBaseT<ResponseFamilyMemberItem>> planMemberList(@FieldMap Map<String, String> planId) {
        return CareHTTPService.getService(ISignModel.class).planMemberList(planId);
    }

    /**
     * Returns ResponseBase<ResponseFollow>, while getFollow further down returns a raw
     * ResponseBase. They call different interface methods and must not be swapped.
     */
    @Override
    public Observable<ResponseBase<ResponseFollow>> follow(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).follow(options);
    }

    @Override
    public Observable<ResponseBaseT<ResponseRecommendNews>> recommendNews(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).recommendNews(options);
    }

    @Override
    public Observable<ResponseBase<AliveTargetMessage>> aliveTargetMessage(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).aliveTargetMessage(options);
    }

    /**
     * myRelationNews returns the same ResponseNewsList payload, so both news feeds are read by the
     * same bean.
     */
    @Override
    public Observable<ResponseBase<ResponseNewsList>> newsList(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).newsList(options);
    }

    @Override
    public Observable<ResponseBaseT<ResponseNewTypes>> newTypes(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).newTypes(options);
    }

    @Override
    public Observable<ResponseBase<ResponseNewDetail>> newDetail(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).newDetail(options);
    }

    @Override
    public Observable<ResponseBase<ResponseNewsList>> myRelationNews(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).myRelationNews(options);
    }

    /**
     * Returns ResponseHotSearch unwrapped. It is one of four methods here, with registerTel,
     * registerZhuCe and getSupport, that have no ResponseBase or ResponseBaseT wrapper.
     */
    @Override
    public Observable<ResponseHotSearch> hotSearch(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).hotSearch(options);
    }

    @Override
    public Observable<ResponseBase<ResponseMemberList>> memberList(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).memberList(options);
    }

    @Override
    public Observable<ResponseBaseT<ResponseTargetMessageList>> targetMessageList(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).targetMessageList(options);
    }

    @Override
    public Observable<ResponseBase> readTargetMessage(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).readTargetMessage(options);
    }

    @Override
    public Observable<ResponseBase<ResponseCommentList>> commentList(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).commentList(options);
    }

    @Override
    public Observable<ResponseBase> comment(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).comment(options);
    }

    /**
     * attention/escAttention, like/escLike and collection/escCollection form three pairs with
     * identical signatures, each forwarding to its own interface method. Swapping two bodies would
     * still compile but send the wrong request.
     */
    @Override
    public Observable<ResponseBase> attention(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).attention(options);
    }

    @Override
    public Observable<ResponseBase> escAttention(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).escAttention(options);
    }

    @Override
    public Observable<ResponseBase> like(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).like(options);
    }

    @Override
    public Observable<ResponseBase> escLike(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).escLike(options);
    }

    @Override
    public Observable<ResponseBase> collection(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).collection(options);
    }

    @Override
    public Observable<ResponseBase> escCollection(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).escCollection(options);
    }

    @Override
    public Observable<ResponseBase<ResponseSurveyList>> surveylist(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).surveylist(options);
    }

    @Override
    public Observable<ResponseBaseT<ResponseSurveyContent>> surveycontent(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).surveycontent(options);
    }

    @Override
    public Observable<ResponseBase> surveyresult(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).surveyresult(options);
    }

    @Override
    public Observable<ResponseBase<ResponsegetResult>> surveygetResult(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).surveygetResult(options);
    }

    @Override
    public Observable<ResponseBase> bindUsert(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).bindUsert(options);
    }

    /**
     * The goods_ names keep the interface's underscores for the same reason, and they mix
     * ResponseBaseT for the two lists with ResponseBase for goods_useraddUser.
     */
    @Override
    public Observable<ResponseBaseT<ResponseGoods_user>> goods_userlist(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).goods_userlist(options);
    }

    @Override
    public Observable<ResponseBase<ResponseGoods_addUser>> goods_useraddUser(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).goods_useraddUser(options);
    }

    @Override
    public Observable<ResponseBaseT<ResponseGoods>> goods_usergoods(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).goods_usergoods(options);
    }

    @Override
    public Observable<ResponseBase> publishFile(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).publishFile(options);
    }

    @Override
    public Observable<ResponseBase<GetQiNiuBean>> getQiniuToken(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getQiniuToken(options);
    }

    @Override
    public Observable<ResponseBase<ResponsePdf>> getPdf(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getPdf(options);
    }

    /**
     * The payload type is ResponseConduct, not a plan bean, so callers parse whatever
     * ResponseConduct holds.
     */
    @Override
    public Observable<ResponseBase<ResponseConduct>> getMyPlan(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getMyPlan(options);
    }

    @Override
    public Observable<ResponseBase<ResponseUmengLogin>> getUmengLogin(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getUmengLogin(options);
    }

    /**
     * Returns ResponseThirdBind rather than the ResponseUmengLogin type used by getUmengLogin just
     * above.
     */
    @Override
    public Observable<ResponseBase<ResponseThirdBind>> getUmengBind(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getUmengBind(options);

    }

    @Override
    public Observable<ResponseBase<ResponseAgreement>> getAgreement(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getAgreement(options);
    }

    /**
     * getYouZanLogin and getYouZanLogout share ResponseYouZanInfo, so both replies are parsed by
     * the same bean.
     */
    @Override
    public Observable<ResponseBase<ResponseYouZanInfo>> getYouZanLogin(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getYouZanLogin(options);
    }

    @Override
    public Observable<ResponseBase<ResponseYouZanInfo>> getYouZanLogout(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getYouZanLogout(options);
    }

    @Override
    public Observable<ResponseBase<ResponsePlnPdfNum>> getPlanPdfNum(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getPlanPdfNum(options);
    }

    /**
     * ResponseMessageTargetList here and ResponseTargetMessageList on targetMessageList are
     * different types with similar names. Check which one a caller expects before changing either.
     */
    @Override
    public Observable<ResponseBaseT<ResponseMessageTargetList>> getTargetList(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getTargetList(options);
    }

    @Override
    public Observable<ResponseBase> getReportInfo(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getReportInfo(options);
    }

    /**
     * Returns ResponseBase<PlanListBean>, the same payload as addPlan.
     */
    @Override
    public Observable<ResponseBase<PlanListBean>> getDynamicPlan(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getDynamicPlan(options);
    }

    /**
     * Raw ResponseBase, so any data in the reply is not typed for the caller.
     */
    @Override
    public Observable<ResponseBase> getWanChengPlan(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getWanChengPlan(options);
    }

    /**
     * The payload type is spelled ResponeVersion and must be referenced with that spelling.
     */
    @Override
    public Observable<ResponseBase<ResponeVersion>> getVersion(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getVersion(options);
    }

    @Override
    public Observable<ResponseBase<ResponseSquateBean>> getSquateList(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getSquateList(options);
    }

    /**
     * Raw ResponseBase, unlike follow above, which has a typed ResponseFollow payload.
     */
    @Override
    public Observable<ResponseBase> getFollow(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getFollow(options);
    }

    @Override
    public Observable<ResponseBase> getUpdateInfo(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getUpdateInfo(options);
    }

    @Override
    public Observable<ResponseBase<JpushListBean>> getJpushList(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getJpushList(options);
    }

    /**
     * Takes no map, so the interface method is parameterless too. It shares ResponseGuidance with
     * getRegisterAd, which does take options.
     */
    @Override
    public Observable<ResponseBaseT<ResponseGuidance>> getAd() {
        return CareHTTPService.getService(ISignModel.class).getAd();
    }

    @Override
    public Observable<ResponseBase<ResponseSurveyType>> getSurveyTypeList(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getSurveyTypeList(options);
    }

    @Override
    public Observable<ResponseBase<ResponseQuickBean>> getQuickList(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getQuickList(options);
    }

    @Override
    public Observable<ResponseBase<ResponseQuickDetail>> getQuickDetail(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getQuickDetail(options);
    }

    @Override
    public Observable<ResponseBase> getToutiaoMessage(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getToutiaoMessage(options);
    }

    /**
     * Same ResponseBaseT<ResponseGuidance> payload as getAd but with a form map, so changes to
     * ResponseGuidance affect both.
     */
    @Override
    public Observable<ResponseBaseT<ResponseGuidance>> getRegisterAd(@FieldMap Map<String, String> options) {
        return CareHTTPService.getService(ISignModel.class).getRegisterAd(options);
    }

    /**
     * The second parameterless call, and the only one returning SupportBean. That type is
     * unwrapped, so callers read it directly without a ResponseBase layer.
     */
    @Override
    public Observable<SupportBean> getSupport() {
        return CareHTTPService.getService(ISignModel.class).getSupport();
    }
}
