/*
 * Implements ApiRepository by asking the shared DataStore for a DataSource on every call and
 * forwarding the arguments to one method of it, returning that method's Observable unchanged. Most
 * methods pass a null cache key, which makes DataStore build a new remote source for that single
 * call. Four reads pass a real key: default head image, placard, game recommendation and game
 * detail. For those, DataStore returns a CacheDataStore when DataCache holds a live entry under
 * the key, and a remote source otherwise. Each key built here must equal the one CacheDataStore
 * builds for the same read, because DataStore checks this key and the cache store then reads its
 * own.
 */
package com.lordalia.xiaoy.remote.data.repository;

import com.lordalia.xiaoy.remote.data.cache.key.GameRecommendCacheKey;
import com.lordalia.xiaoy.remote.data.cache.key.PhonePlacardCacheKey;
import com.lordalia.xiaoy.remote.data.cache.key.StringCacheKey;
import com.lordalia.xiaoy.remote.data.repository.datasource.DataSource;
import com.lordalia.xiaoy.remote.data.repository.datasource.DataStore;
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
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Singleton for the injector, so one instance and its single DataStore reference serve every
 * caller; the class keeps no other state between calls.
 */
@Singleton
public class DataRepository implements ApiRepository {
    /**
     * Set once in the constructor and only read afterwards; every method chooses its source
     * through it.
     */
    private DataStore dataStore;

    /**
     * DataRepository_Factory calls this with the DataStore taken from its provider.
     */
    @Inject
    public DataRepository(DataStore dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * Sends the map to postFormA. The null key makes DataStore skip the cache check entirely, so
     * this never reads from DataCache and each call gets a newly built remote source.
     */
    @Override
    public Observable<Flag> submitForm(HashMap<String, String> params) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.postFormA(params);
    }

    /**
     * Same route as submitForm, ending in postFormB instead.
     */
    @Override
    public Observable<Flag> updateForm(HashMap<String, String> params) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.postFormB(params);
    }

    /**
     * No arguments and no key, so the user info always comes from the remote source.
     */
    @Override
    public Observable<UserInfo> getUserInfo() {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getUserInfo();
    }

    /**
     * Forwards the map as given to postFormC.
     */
    @Override
    public Observable<Flag> saveForm(HashMap<String, String> params) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.postFormC(params);
    }

    /**
     * Uses the fixed key get_default_head_img. While DataCache holds an unexpired entry under it,
     * DataStore returns a CacheDataStore, which builds the identical key and reads DefaultHeadImg;
     * a missing or expired entry sends the call to the remote source.
     */
    @Override
    public Observable<DefaultHeadImg> getDefaultHeadImg() {
        StringCacheKey cacheKey = new StringCacheKey("get_default_head_img");
        return dataStore.selectSource(cacheKey).getDefaultHeadImg();
    }

    /**
     * Forwards the map to postFormD.
     */
    @Override
    public Observable<Flag> deleteForm(HashMap<String, String> params) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.postFormD(params);
    }

    /**
     * The file map is passed on with no checks here; an empty map reaches uploadFileMap as it is.
     */
    @Override
    public Observable<Flag> uploadImages(HashMap<String, File> params) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.uploadFileMap(params);
    }

    /**
     * path and token go to fetchStringPair as its first and second arguments, in that order.
     */
    @Override
    public Observable<String> queryText(String path, String token) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.fetchStringPair(path, token);
    }

    /**
     * appName then packageName go to fetchStringPairB in that order.
     */
    @Override
    public Observable<String> fetchPair(String appName, String packageName) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.fetchStringPairB(appName, packageName);
    }

    /**
     * The four strings keep their declared order when handed to fetchStringQuad.
     */
    @Override
    public Observable<String> submitComment(String uid, String content, String client_type, String login_source) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.fetchStringQuad(uid, content, client_type, login_source);
    }

    /**
     * mac, clientType, codeVer and sign are forwarded to fetchStringQuadB in that order.
     */
    @Override
    public Observable<String> fetchQuad(String mac, String clientType, String codeVer, String sign) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.fetchStringQuadB(mac, clientType, codeVer, sign);
    }

    /**
     * The three strings go to fetchStringTriple in declared order.
     */
    @Override
    public Observable<String> submitFeedback(String mac, String content, String type) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.fetchStringTriple(mac, content, type);
    }

    /**
     * PhonePlacardCacheKey takes no arguments, so there is a single cached placard shared by all
     * calls; a live entry is read from the cache, and a miss or an expired entry goes remote.
     */
    @Override
    public Observable<Placard> getPlacard() {
        PhonePlacardCacheKey cacheKey = new PhonePlacardCacheKey();
        return dataStore.selectSource(cacheKey).getPlacard();
    }

    /**
     * Placard details are never cached on this path: the id goes straight to the remote source.
     */
    @Override
    public Observable<PlacardDetail> getPlacardDetail(String id) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getPlacardDetail(id);
    }

    /**
     * The raw HashMap is forwarded untyped to getFeedBackList.
     */
    @Override
    public Observable<FeedBackList> getFeedBackList(HashMap params) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getFeedBackList(params);
    }

    /**
     * Four strings forwarded to fetchStringQuadC in declared order.
     */
    @Override
    public Observable<String> updateSettings(String mac, String ver, String sign, String params) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.fetchStringQuadC(mac, ver, sign, params);
    }

    /**
     * The key is passed as the single argument of fetchStringSingle, not used as a cache key.
     */
    @Override
    public Observable<String> getTextByKey(String key) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.fetchStringSingle(key);
    }

    /**
     * No arguments; reads through fetchStringNoArg on a remote source.
     */
    @Override
    public Observable<String> getRegionText() {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.fetchStringNoArg();
    }

    @Override
    public Observable<Recommends> getRecommends() {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getRecommends();
    }

    /**
     * Both maps are forwarded unchanged and in the same order.
     */
    @Override
    public Observable<RongIMToken> getRongIMToken(Map<String, String> params, Map<String, String> fields) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getRongIMToken(params, fields);
    }

    @Override
    public Observable<Lottery> getLottery() {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getLottery();
    }

    /**
     * Served by getGetLottery on the source.
     */
    @Override
    public Observable<GetLottery> getLotteryResult() {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getGetLottery();
    }

    @Override
    public Observable<ShareObj> getShareObj() {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getShareObj();
    }

    /**
     * Maps to postFlagI, which takes no arguments.
     */
    @Override
    public Observable<Flag> logout() {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.postFlagI();
    }

    /**
     * Paging values stay strings; no parsing or range check happens before getLotteryRecordPage.
     */
    @Override
    public Observable<LotteryRecordPage> getLotteryRecords(String pageNum, String pageSize) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getLotteryRecordPage(pageNum, pageSize);
    }

    /**
     * Maps to postFlagJ, which takes no arguments.
     */
    @Override
    public Observable<Flag> checkStatus() {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.postFlagJ();
    }

    @Override
    public Observable<LotteryCount> getLotteryCount() {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getLotteryCount();
    }

    /**
     * deleteItem and removeItem differ only in the source method they call: postFlagC here,
     * postFlagD in removeItem.
     */
    @Override
    public Observable<Flag> deleteItem(String id) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.postFlagC(id);
    }

    /**
     * All five strings are forwarded in declared order.
     */
    @Override
    public Observable<ChannelExchangeGift> exchangeChannelGift(String type, String giftId, String account, String gameCode, String code) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.exchangeChannelGift(type, giftId, account, gameCode, code);
    }

    @Override
    public Observable<UserGameRoles> getUserGameRoles(String code, String exchangeLink, String cookies) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getUserGameRoles(code, exchangeLink, cookies);
    }

    /**
     * Forwards id and isUsed to postFlagDPair.
     */
    @Override
    public Observable<Flag> toggleState(String id, String isUsed) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.postFlagDPair(id, isUsed);
    }

    /**
     * Sends the id to postFlagD.
     */
    @Override
    public Observable<Flag> removeItem(String id) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.postFlagD(id);
    }

    /**
     * The file list is passed on with url and uid before it, in that order.
     */
    @Override
    public Observable<Flag> uploadFiles(String url, String uid, List<File> files) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.uploadFiles(url, uid, files);
    }

    @Override
    public Observable<IntegralList> getIntegralList(String page, String pageSize) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getIntegralList(page, pageSize);
    }

    /**
     * Reads the no-argument list call, while findPhoneUser below sends a map; both emit
     * FindPhoneUserInfo.
     */
    @Override
    public Observable<FindPhoneUserInfo> findPhoneUserInfo() {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getFindPhoneUserList();
    }

    @Override
    public Observable<FindPhoneUserInfo> findPhoneUser(HashMap<String, String> params) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getFindPhoneUser(params);
    }

    /**
     * The map goes to postFlagH unchanged.
     */
    @Override
    public Observable<Flag> submitSignIn(HashMap<String, String> params) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.postFlagH(params);
    }

    @Override
    public Observable<PhoneUserFriendInfo> getPhoneUserFriend(String obj_uid) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getPhoneUserFriend(obj_uid);
    }

    @Override
    public Observable<PhoneUserFriendListInfo> getPhoneUserFriendList() {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getPhoneUserFriendList();
    }

    @Override
    public Observable<IMToken> getImToken() {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getIMToken();
    }

    @Override
    public Observable<CommunityList> getCommunityList(String page, String pageSize) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getCommunityList(page, pageSize);
    }

    /**
     * followUser sends only the uid to postFlagF; setStatus below adds isFollowed and uses
     * postFlagG.
     */
    @Override
    public Observable<Flag> followUser(String uid) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.postFlagF(uid);
    }

    @Override
    public Observable<Flag> setStatus(String uid, String isFollowed) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.postFlagG(uid, isFollowed);
    }

    /**
     * GameRecommendCacheKey takes no arguments, so the params map plays no part in the cache
     * decision. While an entry is live, every call gets the same cached GameRecommend whatever the
     * map holds, and the map reaches the remote source only on a miss or after expiry.
     */
    @Override
    public Observable<GameRecommend> getGameRecommend(HashMap<String, String> params) {
        GameRecommendCacheKey cacheKey = new GameRecommendCacheKey();
        return dataStore.selectSource(cacheKey).getGameRecommend(params);
    }

    /**
     * The null key means this always goes remote, including for the first page.
     */
    @Override
    public Observable<GameList> getGameList(HashMap<String, String> params) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getGameList(params);
    }

    /**
     * The key is game_detail_gid_ followed by the id, so gid 42 gives game_detail_gid_42 and each
     * game has its own entry. A null gid concatenates to game_detail_gid_null.
     */
    @Override
    public Observable<GameDetailInfo> getGameDetail(String gid) {
        StringCacheKey cacheKey = new StringCacheKey("game_detail_gid_" + gid);
        return dataStore.selectSource(cacheKey).getGameDetail(gid);
    }

    /**
     * Sign data is fetched remotely from this method because it passes no key.
     */
    @Override
    public Observable<UserSign> getUserSign(String dateTime) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getUserSign(dateTime);
    }

    /**
     * Start and end times go to getUserSignHistory in that order, with no key.
     */
    @Override
    public Observable<UserSignHistory> getUserSignHistory(String startTime, String endTime) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getUserSignHistory(startTime, endTime);
    }

    /**
     * Served by getArticleInfo on a remote source.
     */
    @Override
    public Observable<ArticleInfo> getArticle(String articleId) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getArticleInfo(articleId);
    }

    /**
     * page and pageSize stay ints and go with authorId and appVersion, in that order, to
     * getRemarkList.
     */
    @Override
    public Observable<RemarkListInfo> getRemarkList(int page, int pageSize, String authorId, String appVersion) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getRemarkList(page, pageSize, authorId, appVersion);
    }

    /**
     * addRemark maps to getAddRemarkInfo with the article id first.
     */
    @Override
    public Observable<AddRemarkInfo> addRemark(String articleId, String content) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getAddRemarkInfo(articleId, content);
    }

    /**
     * addRemarkLike maps to getAddRemarkLikes with only the comment id.
     */
    @Override
    public Observable<AddRemarkLikesInfo> addRemarkLike(String commentId) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getAddRemarkLikes(commentId);
    }

    @Override
    public Observable<MainInfo> getMainInfo() {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getMainInfo();
    }

    /**
     * type and top are passed as ints to getGameRankList in that order.
     */
    @Override
    public Observable<GameRankInfo> getGameRank(int type, int top) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getGameRankList(type, top);
    }

    /**
     * top, categoryId and columnsTag are forwarded in that order.
     */
    @Override
    public Observable<Articles> getArticles(int top, int categoryId,String columnsTag) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getArticles(top, categoryId,columnsTag);
    }

    /**
     * Passes uid first and gid second.
     */
    @Override
    public Observable<PlayerDetailsInfo> getPlayerDetails(String uid, String gid) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getPlayerDetails(uid, gid);
    }

    /**
     * gameType and the int platform go to getPayList in that order.
     */
    @Override
    public Observable<PayListInfo> getPayList(String gameType, int platform) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getPayList(gameType,platform);
    }

    /**
     * createOrder forwards openId and uin to getOrder.
     */
    @Override
    public Observable<Order> createOrder(String openId, String uin) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getOrder(openId, uin);
    }

    @Override
    public Observable<SurplusBuyNumber> getSurplusBuyNumber(String balanceType) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getSurplusBuyNumber(balanceType);
    }

    /**
     * Served by getArticleShareInfo with the article id and app version in that order.
     */
    @Override
    public Observable<ArticleShareInfo> getArticleShare(String articleId, String appVersion) {
        DataSource dataSource = dataStore.selectSource(null);
        return dataSource.getArticleShareInfo(articleId, appVersion);
    }

}
