/*
 * Serves reads from DataCache once DataStore has confirmed that a live entry exists for the key.
 * Each cached read rebuilds the same key that DataRepository passed to DataStore and asks the
 * cache for the matching entity type. The methods that build no key return null rather than an
 * Observable. DataRepository picks this source only for its four keyed reads, so the string keys
 * in both classes have to stay in step: if they differed, the existence check and the read would
 * look at different entries.
 */
package com.lordalia.xiaoy.remote.data.repository.datasource;

import com.lordalia.xiaoy.remote.data.cache.DataCache;
import com.lordalia.xiaoy.remote.data.cache.key.GameListCacheKey;
import com.lordalia.xiaoy.remote.data.cache.key.GameRecommendCacheKey;
import com.lordalia.xiaoy.remote.data.cache.key.PhonePlacardCacheKey;
import com.lordalia.xiaoy.remote.data.cache.key.StringCacheKey;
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

public class CacheDataStore implements DataSource {

    /**
     * Shared cache handed in by DataStore; this class only reads from it.
     */
    private final DataCache cacheManager;

    /**
     * Created anew by DataStore on each cache hit, so an instance lives for a single call.
     */
    public CacheDataStore(DataCache cacheManager) {
        this.cacheManager = cacheManager;
    }


    /**
     * Returns null instead of an Observable, as does every method here that builds no cache key.
     * DataRepository only routes its four keyed reads to this class, so it does not call these.
     */
    @Override
    public Observable<Flag> postFormA(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<Flag> postFormB(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<UserInfo> getUserInfo() {
        return null;
    }

    @Override
    public Observable<Flag> postFormC(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<Flag> postFormD(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<Flag> uploadFileMap(HashMap<String, File> params) {
        return null;
    }

    /**
     * Must use exactly the key string DataRepository.getDefaultHeadImg built,
     * get_default_head_img, so the entry read is the one DataStore found live.
     */
    @Override
    public Observable<DefaultHeadImg> getDefaultHeadImg() {
        StringCacheKey cacheKey = new StringCacheKey("get_default_head_img");
        return cacheManager.get(cacheKey,DefaultHeadImg.class);

    }

    @Override
    public Observable<String> fetchStringPair(String clientId, String code) {
        return null;
    }

    @Override
    public Observable<String> fetchStringPairB(String appName, String packageName) {
        return null;
    }

    @Override
    public Observable<String> fetchStringQuad(String uid, String comment, String entryId, String source) {
        return null;
    }

    @Override
    public Observable<String> fetchStringQuadB(String mac, String serverVer, String phoneVer, String hardwareVer) {
        return null;
    }

    @Override
    public Observable<String> fetchStringTriple(String mac, String platform, String body) {
        return null;
    }

    /**
     * A new PhonePlacardCacheKey with no arguments names the same single entry that DataStore
     * checked.
     */
    @Override
    public Observable<Placard> getPlacard() {
        PhonePlacardCacheKey cacheKey = new PhonePlacardCacheKey();
        return cacheManager.get(cacheKey, Placard.class);
    }

    @Override
    public Observable<PlacardDetail> getPlacardDetail(String id) {
        return null;
    }

    @Override
    public Observable<FeedBackList> getFeedBackList(HashMap params) {
        return null;
    }

    @Override
    public Observable<String> fetchStringQuadC(String mac, String pageNum, String pageSize, String macVer) {
        return null;
    }

    @Override
    public Observable<String> fetchStringSingle(String param) {
        return null;
    }

    @Override
    public Observable<String> fetchStringNoArg() {
        return null;
    }

    @Override
    public Observable<Recommends> getRecommends() {
        return null;
    }

    @Override
    public Observable<RongIMToken> getRongIMToken(Map<String, String> params, Map<String,String> headerMaps) {
        return null;
    }

    @Override
    public Observable<Lottery> getLottery() {
        return null;
    }

    @Override
    public Observable<GetLottery> getGetLottery() {
        return null;
    }

    @Override
    public Observable<ShareObj> getShareObj() {
        return null;
    }

    @Override
    public Observable<Flag> postFlagI() {
        return null;
    }

    @Override
    public Observable<LotteryRecordPage> getLotteryRecordPage(String pageNum, String pageSize) {
        return null;
    }

    @Override
    public Observable<Flag> postFlagJ() {
        return null;
    }

    @Override
    public Observable<LotteryCount> getLotteryCount() {
        return null;
    }

    @Override
    public Observable<Flag> postFlagC(String body) {
        return null;
    }

    @Override
    public Observable<ChannelExchangeGift> exchangeChannelGift(String client_Id, String code, String version, String userid, String sign) {
        return null;
    }

    @Override
    public Observable<UserGameRoles> getUserGameRoles(String client_id, String uid,String timestamp) {
        return null;
    }

    @Override
    public Observable<Flag> postFlagDPair(String mac, String mid) {
        return null;
    }

    @Override
    public Observable<Flag> postFlagD(String body) {
        return null;
    }

    @Override
    public Observable<Flag> uploadFiles(String token, String filepath, List<File> body) {
        return null;
    }

    @Override
    public Observable<IntegralList> getIntegralList(String pageNum, String pageSize) {
        return null;
    }

    @Override
    public Observable<FindPhoneUserInfo> getFindPhoneUserList() {
        return null;
    }

    @Override
    public Observable<FindPhoneUserInfo> getFindPhoneUser(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<Flag> postFlagH(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<PhoneUserFriendInfo> getPhoneUserFriend(String obj_uid) {
        return null;
    }

    @Override
    public Observable<PhoneUserFriendListInfo> getPhoneUserFriendList() {
        return null;
    }

    @Override
    public Observable<IMToken> getIMToken() {
        return null;
    }

    @Override
    public Observable<CommunityList> getCommunityList(String pageNum, String pageSize) {
        return null;
    }

    @Override
    public Observable<Flag> postFlagF(String body) {
        return null;
    }

    @Override
    public Observable<Flag> postFlagG(String uid, String isFollowed) {
        return null;
    }

    /**
     * The params map is ignored here. The argument-less key matches the one DataRepository
     * checked, so every hit returns the one stored GameRecommend.
     */
    @Override
    public Observable<GameRecommend> getGameRecommend(HashMap<String, String> params) {
        GameRecommendCacheKey cacheKey = new GameRecommendCacheKey();
        return cacheManager.get(cacheKey, GameRecommend.class);
    }

    /**
     * Only the first page has a cache entry. Any other page returns null.
     */
    @Override
    public Observable<GameList> getGameList(HashMap<String, String> params) {
        // The comparison is on strings: a pageNum of 1 reads the GameListCacheKey entry, while 2,
        // or 01 written with a leading zero, falls through to null. The map must contain pageNum,
        // because a missing entry makes get return null and the equals call then throws
        // NullPointerException.
        if (params.get("pageNum").equals("1")) {
            GameListCacheKey cacheKey = new GameListCacheKey();
            return cacheManager.get(cacheKey, GameList.class);
        }
        return null;
    }

    @Override
    public Observable<GameDetailInfo> getGameDetail(String gid) {
        // Builds game_detail_gid_ plus the id, the same string as DataRepository, so gid 42 reads
        // game_detail_gid_42.
        StringCacheKey cacheKey = new StringCacheKey("game_detail_gid_" + gid);
        return cacheManager.get(cacheKey, GameDetailInfo.class);
    }

    @Override
    public Observable<UserSign> getUserSign(String dateTime) {
        // One entry per date value: a dateTime of 100 gives the key user_sign_signDate_100.
        StringCacheKey key = new StringCacheKey("user_sign_signDate_" + dateTime);
        return cacheManager.get(key, UserSign.class);
    }

    @Override
    public Observable<UserSignHistory> getUserSignHistory(String startTime, String endTime) {
        // Both bounds are part of the key, so a start of 100 and an end of 200 read
        // user_sign_history_startTime_100_endTime_200, and any other pair is a separate entry.
        StringCacheKey key = new StringCacheKey("user_sign_history_startTime_" + startTime + "_endTime_" + endTime);
        return cacheManager.get(key, UserSignHistory.class);
    }

    @Override
    public Observable<ArticleInfo> getArticleInfo(String aid) {
        return null;
    }

    @Override
    public Observable<RemarkListInfo> getRemarkList(int pageIndex, int pageSize, String aid, String foreignKey) {
        return null;
    }

    @Override
    public Observable<AddRemarkInfo> getAddRemarkInfo(String aid, String body) {
        return null;
    }

    @Override
    public Observable<AddRemarkLikesInfo> getAddRemarkLikes(String id) {
        return null;
    }

    @Override
    public Observable<MainInfo> getMainInfo() {
        return null;
    }

    @Override
    public Observable<GameRankInfo> getGameRankList(int channelType, int gameHPCount) {
        return null;
    }

    @Override
    public Observable<Articles> getArticles(int count, int typeId,String hasImg) {
        return null;
    }

    @Override
    public Observable<PlayerDetailsInfo> getPlayerDetails(String gameId, String uid) {
        return null;
    }

    @Override
    public Observable<PayListInfo> getPayList(String code,int platform) {
        return null;
    }

    @Override
    public Observable<Order> getOrder(String openId, String uin) {
        return null;
    }

    @Override
    public Observable<SurplusBuyNumber> getSurplusBuyNumber(String balanceType) {
        return null;
    }

    @Override
    public Observable<ArticleShareInfo> getArticleShareInfo(String aid, String foreignKey) {
        return null;
    }
}
