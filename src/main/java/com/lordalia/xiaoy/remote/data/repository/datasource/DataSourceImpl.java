/*
 * Implements DataSource by forwarding each call to ApiService and returning that Observable,
 * adding no threading, retry or error handling of its own. Five reads chain doOnNext with a cache
 * action, so each emitted value is written to DataCache before the subscriber's onNext sees it.
 * The cache actions keep a reference back to this object and read its package-private cache field
 * only when they run.
 */
package com.lordalia.xiaoy.remote.data.repository.datasource;

import com.lordalia.xiaoy.remote.data.cache.DataCache;
import com.lordalia.xiaoy.remote.data.net.ApiService;
import com.lordalia.xiaoy.remote.domain.entity.ChannelExchangeGift;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.entity.IntegralList;
import com.lordalia.xiaoy.remote.domain.entity.RongIMToken;
import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;
import com.lordalia.xiaoy.remote.domain.entity.article.AddRemarkInfo;
import com.lordalia.xiaoy.remote.domain.entity.article.AddRemarkLikesInfo;
import com.lordalia.xiaoy.remote.domain.entity.article.ArticleInfo;
import com.lordalia.xiaoy.remote.domain.entity.article.RemarkListInfo;
import com.lordalia.xiaoy.remote.domain.entity.community.CommunityList;
import com.lordalia.xiaoy.remote.domain.entity.feedback.FeedBackList;
import com.lordalia.xiaoy.remote.domain.entity.friend.FindPhoneUserInfo;
import com.lordalia.xiaoy.remote.domain.entity.friend.IMToken;
import com.lordalia.xiaoy.remote.domain.entity.friend.PhoneUserFriendInfo;
import com.lordalia.xiaoy.remote.domain.entity.friend.PhoneUserFriendListInfo;
import com.lordalia.xiaoy.remote.domain.entity.game.GameDetailInfo;
import com.lordalia.xiaoy.remote.domain.entity.game.GameList;
import com.lordalia.xiaoy.remote.domain.entity.game.GameRecommend;
import com.lordalia.xiaoy.remote.domain.entity.herolist.GameRankInfo;
import com.lordalia.xiaoy.remote.domain.entity.herolist.PlayerDetailsInfo;
import com.lordalia.xiaoy.remote.domain.entity.home.Articles;
import com.lordalia.xiaoy.remote.domain.entity.home.MainInfo;
import com.lordalia.xiaoy.remote.domain.entity.lottery.GetLottery;
import com.lordalia.xiaoy.remote.domain.entity.lottery.Lottery;
import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryCount;
import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryRecordPage;
import com.lordalia.xiaoy.remote.domain.entity.pay.Order;
import com.lordalia.xiaoy.remote.domain.entity.pay.PayListInfo;
import com.lordalia.xiaoy.remote.domain.entity.pay.SurplusBuyNumber;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.DefaultHeadImg;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.UserInfo;
import com.lordalia.xiaoy.remote.domain.entity.placard.Placard;
import com.lordalia.xiaoy.remote.domain.entity.placard.PlacardDetail;
import com.lordalia.xiaoy.remote.domain.entity.recommend.Recommends;
import com.lordalia.xiaoy.remote.domain.entity.share.ArticleShareInfo;
import com.lordalia.xiaoy.remote.domain.entity.share.ShareObj;
import com.lordalia.xiaoy.remote.domain.entity.sign.UserSign;
import com.lordalia.xiaoy.remote.domain.entity.sign.UserSignHistory;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public class DataSourceImpl implements DataSource {

    /**
     * Assigned once in the constructor and used by every method, so a null api makes every call
     * throw NullPointerException.
     */
    private ApiService api;
    /**
     * Package-private so the cache actions in this package can read it. If it is null, each cache
     * action skips its write and the network result still passes through.
     */
    DataCache cache;



    /**
     * The field initializers for the two game cache actions run before this body assigns cache.
     * That is harmless because those actions read cache only when a value is emitted, after
     * construction has finished.
     */
    public DataSourceImpl(ApiService api, DataCache userCache) {
        this.api = api;
        this.cache = userCache;
    }
    @Override
    public Observable<Flag> postFormA(HashMap<String, String> clearFormA) {
        // Form A goes to the account-registration endpoint.
        return api.registerAccount(clearFormA);
    }

    @Override
    public Observable<Flag> postFormB(HashMap<String, String> clearEditFormB) {
        return api.submitFormB(clearEditFormB);
    }

    @Override
    public Observable<UserInfo> getUserInfo() {
        return api.getUserInfo();
    }

    @Override
    public Observable<Flag> postFormC(HashMap<String, String> clearEditFormB) {
        return api.submitFormC(clearEditFormB);
    }

    @Override
    public Observable<DefaultHeadImg> getDefaultHeadImg() {
        // A new action is made on each call, but it holds only this object, so every result goes
        // under the same fixed key.
        Action1<DefaultHeadImg> cacheAction = new DefaultHeadImgCacheAction(this);
        // doOnNext runs the cache write as a side effect on each emission and passes the value on
        // unchanged.
        return api.getDefaultHeadImg().doOnNext(cacheAction);
    }

    @Override
    public Observable<Flag> postFormD(HashMap<String, String> feedBack) {
        return api.submitFormD(feedBack);
    }



    @Override
    public Observable<Flag> uploadFileMap(HashMap<String, File> upLoad) {
        return api.uploadFileMap(upLoad);
    }

    @Override
    public Observable<String> fetchStringPair(String tag, String fetchType) {
        return api.requestStringPair(tag, fetchType);
    }
    @Override
    public Observable<String> fetchStringPairB(String page, String pageSize) {
        // The generic page and pageSize pair maps to the gift-card list call.
        return api.getGiftCardList(page, pageSize);
    }

    @Override
    public Observable<String> fetchStringQuad(String tag, String planCode, String desc, String channel) {
        return api.requestStringQuad(tag, planCode, desc, channel);
    }
    @Override
    public Observable<String> fetchStringQuadB(String tag, String userGameRoleDTOJson, String pageIndex, String pageSize) {
        // The role DTO arrives as a JSON string the caller has already built and is sent with the
        // paging values.
        return api.requestSignedString(tag, userGameRoleDTOJson, pageIndex, pageSize);
    }

    @Override
    public Observable<String> fetchStringTriple(String tag, String source, String nickName) {
        return api.requestStringTriple(tag, source, nickName);
    }

    @Override
    public Observable<Placard> getPlacard() {
        Action1<Placard> cacheAction = new PlacardCacheAction(this);
        // Each emitted placard list is cached through the action before it reaches the subscriber.
        return api.getPlacards()
                .doOnNext(cacheAction);
    }

    @Override
    public Observable<PlacardDetail> getPlacardDetail(String id) {
        return api.getPlacardDetail(id);
    }

    @Override
    public Observable<FeedBackList> getFeedBackList(HashMap userFeedBackPageReqDTOConfig) {
        return api.getFeedBacks(userFeedBackPageReqDTOConfig);
    }

    @Override
    public Observable<String> fetchStringQuadC(String fetchType, String pageSize, String pageIndex, String msg) {
        return api.requestStringQuadC(fetchType, pageSize, pageIndex, msg);
    }

    @Override
    public Observable<String> fetchStringSingle(String memberId) {
        return api.requestStringById(memberId);
    }

    @Override
    public Observable<String> fetchStringNoArg() {
        return api.requestStringNoArgs();
    }

    @Override
    public Observable<Recommends> getRecommends() {
        return api.getRecommends();
    }

    @Override
    public Observable<RongIMToken> getRongIMToken(Map<String, String> header, Map<String, String> uploadParams) {
        return api.getRongIMToken(header,uploadParams);
    }

    @Override
    public Observable<Lottery> getLottery() {
        return api.getLottery();
    }

    @Override
    public Observable<GetLottery> getGetLottery() {
        // getGetLottery maps to ApiService.getLotteryResult, a different call from the getLottery
        // method above.
        return api.getLotteryResult();
    }

    @Override
    public Observable<ShareObj> getShareObj() {
        return api.getShareObj();
    }

    @Override
    public Observable<Flag> postFlagI() {
        return api.submitNoArgI();
    }

    @Override
    public Observable<LotteryRecordPage> getLotteryRecordPage(String pageIndex, String pageSize) {
        return api.getLotteryRecords(pageIndex, pageSize);
    }

    @Override
    public Observable<Flag> postFlagJ() {
        return api.submitNoArgJ();
    }

    @Override
    public Observable<LotteryCount> getLotteryCount() {
        return api.getLotteryCount();
    }

    @Override
    public Observable<Flag> postFlagC(String phoneNumber) {
        return api.submitIdFormC(phoneNumber);
    }

    /**
     * Parameter names differ from the interface's, but the five values are passed on in the order
     * received. The caller's first argument (tag in the interface) becomes cpId here.
     */
    @Override
    public Observable<ChannelExchangeGift> exchangeChannelGift(String cpId, String version, String mobileName,
                                                               String phoneNumber, String pin) {
        return api.exchangeChannelGift(cpId, version, mobileName, phoneNumber, pin);
    }
    @Override
    public Observable<UserGameRoles> getUserGameRoles(String os, String channelId, String signature) {
        return api.getUserGameRoles(os, channelId, signature);
    }
    @Override
    public Observable<Flag> postFlagDPair(String pageSize, String pageIndex) {
        return api.submitPairFormD(pageSize, pageIndex);
    }

    @Override
    public Observable<Flag> postFlagD(String backUrl) {
        return api.submitIdFormD(backUrl);
    }

    @Override
    public Observable<Flag> uploadFiles(String accessToken, String file, List<File> bitmap) {
        // The access token, the file string and the file list are passed to the multi-file upload
        // unchanged.
        return api.uploadFiles(accessToken, file, bitmap);
    }

    @Override
    public Observable<IntegralList> getIntegralList(String pageSize, String discernCode) {
        return api.getIntegralList(pageSize, discernCode);
    }

    @Override
    public Observable<FindPhoneUserInfo> getFindPhoneUserList() {
        return api.getFindPhoneUserInfo();
    }

    @Override
    public Observable<FindPhoneUserInfo> getFindPhoneUser(HashMap<String,String> find) {
        return api.getFindPhoneUsers(find);
    }

    @Override
    public Observable<Flag> postFlagH(HashMap<String,String> find) {
        return api.submitFormH(find);
    }

    @Override
    public Observable<PhoneUserFriendInfo> getPhoneUserFriend(String logonToken) {
        return api.getPhoneUserFriend(logonToken);
    }

    @Override
    public Observable<PhoneUserFriendListInfo> getPhoneUserFriendList() {
        return api.getPhoneUserFriendList();
    }

    @Override
    public Observable<IMToken> getIMToken() {
        return api.getIMToken();
    }

    @Override
    public Observable<CommunityList> getCommunityList(String requestMethod, String sendComment) {
        return api.getCommunityList(requestMethod, sendComment);
    }

    @Override
    public Observable<Flag> postFlagF(String cardNumber) {
        return api.submitIdFormF(cardNumber);
    }



    @Override
    public Observable<Flag> postFlagG(String osTag, String snCode) {
        return api.submitPairFormG(osTag, snCode);
    }

    /**
     * Built once per instance and shared by every getGameRecommend call, which works because the
     * action holds no per-request state.
     */
    private Action1<GameRecommend> gameRecommendCacheAction =new
            GameRecommendCacheAction(this);

    @Override
    public Observable<GameRecommend> getGameRecommend(HashMap<String, String> data) {
        return api.getGameRecommend(data).doOnNext(gameRecommendCacheAction);
    }

    /**
     * One shared instance, for the same reason as the recommendation action: the cache key does
     * not depend on the request.
     */
    private Action1<GameList> gameListCacheAction =new
            GameListCacheAction(this);

    @Override
    public Observable<GameList> getGameList(HashMap<String, String> data) {
        // The data map is sent to the api but is not part of the cache key, so responses for
        // different maps go under the same GameListCacheKey.
        return api.getGameList(data).doOnNext(gameListCacheAction);
    }

    @Override
    public Observable<GameDetailInfo> getGameDetail(String gid) {

        // Created on each call, unlike the game list and recommendation actions, because its key
        // holds this call's gid.
        Action1<GameDetailInfo> cacheAction =new GameDetailCacheAction(this,gid);

        return api.getGameDetail(gid).doOnNext(cacheAction);
    }


    @Override
    public Observable<UserSign> getUserSign(String signDate) {

        // The cache action is built but not attached, so sign results are not cached.
        Action1<UserSign> cacheAction =new UserSignCacheAction(this,signDate);

        return api.getUserSign(signDate);
    }

    @Override
    public Observable<UserSignHistory> getUserSignHistory(String startTime, String endTime) {
        // The cache action is built but not attached, so history results are not cached.
        Action1<UserSignHistory> cacheAction =new UserSignHistoryCacheAction(this,startTime,endTime);

        return api.getUserSignHistory(startTime, endTime);
    }

    @Override
    public Observable<ArticleInfo> getArticleInfo(String contentId) {
        return api.getArticleInfo(contentId);
    }

    @Override
    public Observable<RemarkListInfo> getRemarkList(int page, int contentId, String i, String maxId) {
        // All four paging and filter values are forwarded unchanged.
        return api.getRemarkList(page, contentId, i, maxId);
    }

    @Override
    public Observable<AddRemarkInfo> getAddRemarkInfo(String contentId,String content) {
        // Posting a remark goes through ApiService.addRemark, even though the method name starts
        // with get.
        return api.addRemark(contentId,content);
    }

    @Override
    public Observable<AddRemarkLikesInfo> getAddRemarkLikes(String id) {
        // Liking a remark is ApiService.addRemarkLike with the remark id.
        return api.addRemarkLike(id);
    }

    @Override
    public Observable<MainInfo> getMainInfo() {
        return api.getMainInfo();
    }

    @Override
    public Observable<GameRankInfo> getGameRankList(int page, int pageSize) {
        // The int paging values are forwarded without checks, so zero or negative values reach the
        // api as given.
        return api.getGameRanks(page,pageSize);
    }

    @Override
    public Observable<Articles> getArticles(int page, int pageSize, String sort) {
        return api.getArticles(page, pageSize, sort);
    }

    @Override
    public Observable<PlayerDetailsInfo> getPlayerDetails(String player, String date) {
        return api.getPlayerDetails(player, date);
    }

    @Override
    public Observable<PayListInfo> getPayList(String memberId, int pageSize) {
        return api.getPayList(memberId, pageSize);
    }

    @Override
    public Observable<Order> getOrder(String memberId, String couponId) {
        return api.createOrder(memberId, couponId);
    }

    @Override
    public Observable<SurplusBuyNumber> getSurplusBuyNumber(String productId) {
        return api.getSurplusBuyNumber(productId);
    }

    @Override
    public Observable<ArticleShareInfo> getArticleShareInfo(String memberId, String contentId) {
        // The interface calls the first parameter articleId; it is forwarded first to the api
        // under the name memberId.
        return api.getArticleShareInfo(memberId, contentId);
    }

}
