/*
 * Declares the app's remote API as RxJava 1 Observables, one method per server call, taking plain
 * strings, ints, maps or files. ApiServiceImpl builds each Observable from its own OnSubscribe
 * object, so no request is sent until someone subscribes. Each subscription runs the call again.
 * The stream then either emits a result and completes, or ends with an error. String-typed methods
 * such as getGiftCardList pass the response body through unparsed, and the caller must read the
 * JSON itself.
 */
package com.lordalia.xiaoy.remote.data.net;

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

public interface ApiService {



    /**
     * Backed by RegisterAccountOnSubscribe, which posts the map as form fields and decodes the
     * reply into a Flag. It fails with a DataException when there is no network, when the body is
     * empty, or when the request or decoding throws.
     */
    Observable<Flag> registerAccount(HashMap<String, String> params);

    /**
     * Both maps are handed unchanged to RongIMTokenCall, which decides how each one is sent.
     */
    Observable<RongIMToken> getRongIMToken(Map<String, String> params, Map<String, String> nameValueParams);

    Observable<DefaultHeadImg> getDefaultHeadImg();

    Observable<Flag> submitFormB(HashMap<String, String> params);

    /**
     * Backed by AppUpdatePromCall, which receives the id.
     */
    Observable<String> requestStringById(String id);

    /**
     * Backed by GiftCardListOnSubscribe, which receives userId and sign.
     */
    Observable<String> requestStringPair(String userId, String sign);

    /**
     * Backed by UserGiftCardListOnSubscribe. It emits the raw JSON body unless the body's flag
     * field is "fail"; in that case it errors with a DataCodeException carrying the server's msg.
     */
    Observable<String> getGiftCardList(String userId, String sign);

    /**
     * Backed by GiftCardCall, with the three strings in the same order.
     */
    Observable<String> requestStringTriple(String userId, String giftCardId, String sign);

    Observable<UserGameRoles> getUserGameRoles(String appId, String snid, String vuid);

    /**
     * Backed by ReceiveGiftCardCall, with all four strings forwarded in the order given.
     */
    Observable<String> requestStringQuad(String userId, String giftCardId, String appId, String sign);

    /**
     * Backed by ExchangeGiftCardCall, with the four strings forwarded positionally, so callers
     * must keep this order.
     */
    Observable<String> requestSignedString(String userId, String giftCardId, String snid, String sign);

    Observable<Placard> getPlacards();

    Observable<Flag> submitFormC(HashMap<String, String> params);

    /**
     * Backed by ConfirmLotteryOnSubscribe, which receives the record id.
     */
    Observable<Flag> submitIdFormC(String lotteryRecordId);

    /**
     * Page size comes before page number here, while getIntegralList takes them the other way
     * round.
     */
    Observable<LotteryRecordPage> getLotteryRecords(String pageSize, String pageNo);

    /**
     * ApiServiceImpl hands these to FeedbackCall as image, content, appId, sign.
     */
    Observable<String> requestStringQuadC(String appId, String image, String content, String sign);

    Observable<Flag> submitFormD(HashMap<String, String> params);

    Observable<String> requestStringNoArgs();

    Observable<Flag> submitIdFormD(String boundId);

    Observable<Flag> submitPairFormD(String roleId, String gameId);

    Observable<Recommends> getRecommends();

    /**
     * The whole map goes to UploadHeadImgOnSubscribe in one call.
     */
    Observable<Flag> uploadFileMap(HashMap<String, File> map);

    Observable<Flag> uploadFiles(String articleId, String content, List<File> files);

    Observable<PhoneUserFriendInfo> getPhoneUserFriend(String mFriendId);

    /**
     * Page number comes first, then page size: the reverse of getLotteryRecords.
     */
    Observable<IntegralList> getIntegralList(String pageNo, String pageSize);

    Observable<Lottery> getLottery();

    /**
     * A raw HashMap, so keys and values are not type-checked. It is passed to FeedBackListCall as
     * is.
     */
    Observable<FeedBackList> getFeedBacks(HashMap params);

    Observable<Flag> submitIdFormF(String articleId);

    Observable<CommunityList> getCommunityList(String cursorId, String count);

    Observable<GetLottery> getLotteryResult();

    Observable<FindPhoneUserInfo> getFindPhoneUsers(HashMap<String, String> params);

    Observable<GameDetailInfo> getGameDetail(String id);

    Observable<Flag> submitPairFormG(String id, String params);

    Observable<ShareObj> getShareObj();

    Observable<Flag> submitFormH(HashMap<String, String> params);

    Observable<UserSign> getUserSign(String date);

    Observable<UserSignHistory> getUserSignHistory(String start, String end);

    Observable<Flag> submitNoArgI();

    Observable<GameRecommend> getGameRecommend(HashMap<String, String> params);

    Observable<ArticleInfo> getArticleInfo(String articleId);

    Observable<AddRemarkInfo> addRemark(String remarkContent, String articleId);

    Observable<Flag> submitNoArgJ();

    Observable<GameList> getGameList(HashMap<String, String> params);

    Observable<AddRemarkLikesInfo> addRemarkLike(String commentId);

    Observable<PlayerDetailsInfo> getPlayerDetails(String snid, String uid);

    Observable<LotteryCount> getLotteryCount();

    Observable<SurplusBuyNumber> getSurplusBuyNumber(String mShopId);

    Observable<Order> createOrder(String mShopId, String pqyerId);

    Observable<FindPhoneUserInfo> getFindPhoneUserInfo();

    Observable<ArticleShareInfo> getArticleShareInfo(String articleId, String token);

    Observable<PhoneUserFriendListInfo> getPhoneUserFriendList();

    Observable<IMToken> getIMToken();

    /**
     * All five strings are forwarded positionally to ChannelExchangeOnSubscribe, so the argument
     * order must match that class's constructor.
     */
    Observable<ChannelExchangeGift> exchangeChannelGift(String channelJson, String sign, String giftCardChannelCode, String mGameAppId, String productDetailJson);

    Observable<UserInfo> getUserInfo();

    Observable<GameRankInfo> getGameRanks(int roleType, int gameId);

    /**
     * The game id and article type are ints, but the cursor is a string; all three go to
     * ArticleListOnSubscribe.
     */
    Observable<Articles> getArticles(int gameId, int articleType, String cursorId);

    /**
     * All four values are forwarded in order to RemarkListOnSubscribe.
     */
    Observable<RemarkListInfo> getRemarkList(int gameId, int orderType, String cursorId, String articleId);

    Observable<PlacardDetail> getPlacardDetail(String id);

    /**
     * ApiServiceImpl passes gameId before articleId to PayListOnSubscribe.
     */
    Observable<PayListInfo> getPayList(String articleId, int gameId);

    /**
     * Backed by HomePageOnSubscribe and takes no arguments.
     */
    Observable<MainInfo> getMainInfo();
}
