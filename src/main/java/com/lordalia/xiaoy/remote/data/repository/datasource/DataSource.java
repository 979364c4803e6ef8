/*
 * Declares the remote operations the repository layer can call, each returning an RxJava 1
 * Observable of a domain entity, a Flag or a raw String. DataSourceImpl in this package implements
 * it. Most of its methods pass their arguments straight to a matching ApiService call. Five reads
 * (default head image, placards, game recommendations, game list and game detail) also write each
 * received value to DataCache. Callers subscribe to the returned Observable to get the result.
 */
package com.lordalia.xiaoy.remote.data.repository.datasource;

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

public interface DataSource {
    Observable<UserInfo> getUserInfo();

    Observable<GameRankInfo> getGameRankList(int page, int pageSize);

    Observable<Articles> getArticles(int page, int pageSize, String sort);

    /**
     * page and contentId are ints and the other two are Strings; the implementation forwards all
     * four unchanged, in this order, to the api's remark-list request.
     */
    Observable<RemarkListInfo> getRemarkList(int page, int contentId, String i, String maxId);

    Observable<PlacardDetail> getPlacardDetail(String id);

    Observable<PayListInfo> getPayList(String memberId, int pageSize);

    /**
     * The response comes back as a plain String, with no entity mapping at this layer; the same
     * holds for the other fetchString methods.
     */
    Observable<String> fetchStringPair(String tag, String fetchType);

    Observable<String> fetchStringTriple(String tag, String orderId, String info);

    Observable<String> fetchStringQuad(String tag, String i, String phoneNumber, String source);

    /**
     * The implementation passes these five strings by position to ApiService.exchangeChannelGift
     * under different parameter names, so the argument order is what counts, not the names used
     * here.
     */
    Observable<ChannelExchangeGift> exchangeChannelGift(String tag, String phoneNumber, String verifyCode, String pin, String tmsVersion);

    Observable<Flag> uploadFiles(String accessToken, String file, List<File> bitmap);

    /**
     * The implementation sends this map as is to ApiService.registerAccount.
     */
    Observable<Flag> postFormA(HashMap<String, String> clearEditFormA);

    Observable<RongIMToken> getRongIMToken(Map<String, String> header, Map<String, String> uploadParams);

    /**
     * The implementation also caches a non-null result under one fixed string key, so each fetch
     * overwrites the previous entry.
     */
    Observable<DefaultHeadImg> getDefaultHeadImg();

    Observable<String> fetchStringSingle(String memberId);

    Observable<String> fetchStringPairB(String page, String pageSize);

    Observable<UserGameRoles> getUserGameRoles(String os, String channelId, String signature);

    Observable<String> fetchStringQuadB(String tag, String userGameRoleDTOJson, String pageIndex, String pageSize);

    Observable<Flag> postFormB(HashMap<String, String> clearEditFormB);


    /**
     * The implementation also writes each emitted placard list to the cache under
     * PhonePlacardCacheKey.
     */
    Observable<Placard> getPlacard();

    Observable<Flag> postFlagC(String phoneNumber);

    Observable<LotteryRecordPage> getLotteryRecordPage(String pageIndex, String pageSize);


    Observable<String> fetchStringQuadC(String fetchType, String pageSize, String pageIndex, String msg);

    Observable<Flag> postFormC(HashMap<String, String> clearEditFormB);

    Observable<String> fetchStringNoArg();

    Observable<Flag> postFlagD(String backUrl);

    Observable<Flag> postFlagDPair(String pageSize, String pageIndex);

    Observable<Flag> postFormD(HashMap<String, String> clearFormB);

    Observable<Recommends> getRecommends();

    Observable<PhoneUserFriendInfo> getPhoneUserFriend(String logonToken);

    Observable<IntegralList> getIntegralList(String pageSize, String discernCode);

    Observable<Flag> uploadFileMap(HashMap<String, File> files);

    Observable<Lottery> getLottery();

    Observable<Flag> postFlagF(String cardNumber);

    Observable<CommunityList> getCommunityList(String tag, String each_page_num);

    /**
     * Takes a raw HashMap, so the compiler checks neither key nor value types; the implementation
     * hands it unchanged to ApiService.getFeedBacks.
     */
    Observable<FeedBackList> getFeedBackList(HashMap userFeedBackPageReqDTOConfig);

    Observable<GetLottery> getGetLottery();

    /**
     * The implementation caches each result under a key that contains gid, so each game gets its
     * own cache entry.
     */
    Observable<GameDetailInfo> getGameDetail(String gid);

    Observable<Flag> postFlagG(String osTag, String snCode);

    Observable<FindPhoneUserInfo> getFindPhoneUser(HashMap<String,String> find);
    Observable<ShareObj> getShareObj();

    Observable<UserSign> getUserSign(String signDate);

    Observable<UserSignHistory> getUserSignHistory(String startTime, String endTime);

    Observable<Flag> postFlagH(HashMap<String,String> find);

    Observable<Flag> postFlagI();

    Observable<ArticleInfo> getArticleInfo(String contentId);

    Observable<AddRemarkInfo> getAddRemarkInfo(String contentId, String content);

    /**
     * Results are cached under a GameRecommendCacheKey built without the data map, so the request
     * contents do not change where a result is stored.
     */
    Observable<GameRecommend> getGameRecommend(HashMap<String, String> data);

    Observable<Flag> postFlagJ();

    Observable<AddRemarkLikesInfo> getAddRemarkLikes(String id);

    Observable<PlayerDetailsInfo> getPlayerDetails(String player, String date);

    /**
     * As with recommendations, the data map does not enter the cache key, so every game list is
     * stored under the same kind of key.
     */
    Observable<GameList> getGameList(HashMap<String,String> data);

    Observable<LotteryCount> getLotteryCount();

    Observable<SurplusBuyNumber> getSurplusBuyNumber(String productId);

    /**
     * Implemented by ApiService.createOrder, which receives memberId and couponId in that order.
     */
    Observable<Order> getOrder(String memberId, String couponId);

    Observable<FindPhoneUserInfo> getFindPhoneUserList();
    Observable<ArticleShareInfo> getArticleShareInfo(String articleId, String contentId);
    Observable<PhoneUserFriendListInfo> getPhoneUserFriendList();

    Observable<IMToken> getIMToken();

    Observable<MainInfo> getMainInfo();
}
