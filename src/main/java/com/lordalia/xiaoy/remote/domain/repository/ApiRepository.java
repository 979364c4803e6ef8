/*
 * Declares the remote operations the domain layer can request. Each returns an RxJava 1 Observable
 * of either a typed entity or raw String text. Some methods take a full url built by the caller,
 * others take form fields in a HashMap, and the rest take plain values or nothing. The interface
 * fixes no threading, so subscribers choose their own schedulers.
 */
package com.lordalia.xiaoy.remote.domain.repository;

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

public interface ApiRepository {


    Observable<UserInfo> getUserInfo();

    Observable<GameRankInfo> getGameRank(int gameId, int type);

    /**
     * baseUrl lets the caller pick the host for each call, while both search values are ints.
     */
    Observable<Articles> getArticles(int search_type, int search_value, String baseUrl);

    /**
     * page is an int but count is a String, so callers convert each to its own type.
     */
    Observable<RemarkListInfo> getRemarkList(int articleID, int page, String count, String baseUrl);

    Observable<PlacardDetail> getPlacardDetail(String url);

    Observable<PayListInfo> getPayList(String uid, int payListVersion);

    /**
     * String results carry the raw response text. To get an entity, the caller parses it, for
     * example with JsonSerializer.fromJson(text, Flag.class).
     */
    Observable<String> queryText(String url, String receiver);

    Observable<String> submitFeedback(String url, String userId, String content);

    Observable<String> submitComment(String url, String id, String contents, String touid);

    /**
     * The result's code may hold any JSON type, so callers test it before casting.
     */
    Observable<ChannelExchangeGift> exchangeChannelGift(String url, String uid, String deviceID, String cardID, String secret);

    /**
     * Takes files as a List, while uploadImages takes them in a HashMap keyed by String.
     */
    Observable<Flag> uploadFiles(String url, String uid, List<File> files);

    /**
     * Form fields go as String pairs. The returned Flag reads code 0 when the reply omits it.
     */
    Observable<Flag> submitForm(HashMap<String, String> map);

    Observable<RongIMToken> getRongIMToken(Map<String, String> fields, Map<String, String> params);

    Observable<DefaultHeadImg> getDefaultHeadImg();

    Observable<String> getTextByKey(String url);

    Observable<String> fetchPair(String url, String messageId);

    /**
     * Each PhoneUserGameInfo in the result starts with isChecked false unless the reply sets it.
     */
    Observable<UserGameRoles> getUserGameRoles(String userID, String phoneNumber, String s);

    Observable<String> fetchQuad(String url, String props, String topic, String uri);

    Observable<Flag> updateForm(HashMap<String, String> map);

    Observable<Placard> getPlacard();

    Observable<Flag> saveForm(HashMap<String, String> map);

    Observable<Flag> deleteItem(String url);

    Observable<LotteryRecordPage> getLotteryRecords(String uid, String modelId);

    Observable<String> updateSettings(String mark, String orderSeq, String tradeSeq, String sign);

    Observable<String> getRegionText();

    Observable<Flag> deleteForm(HashMap<String, String> map);

    Observable<Flag> removeItem(String params);

    Observable<Flag> toggleState(String url, String isNeedSetSts);

    /**
     * Returns the Recommends class from the recommend package, which is separate from the
     * same-named class in domain.entity. Editing one does not change the other.
     */
    Observable<Recommends> getRecommends();

    Observable<Flag> uploadImages(HashMap<String, File> testHashMap11);

    Observable<PhoneUserFriendInfo> getPhoneUserFriend(String page);

    /**
     * The result's logs list may be null. Here page is passed as a String, unlike the int page of
     * getRemarkList.
     */
    Observable<IntegralList> getIntegralList(String sts, String page);

    Observable<Lottery> getLottery();

    /**
     * The HashMap has no type arguments, so its keys and values are not checked when compiling.
     */
    Observable<FeedBackList> getFeedBackList(HashMap lastUrl);

    Observable<Flag> followUser(String id);

    Observable<CommunityList> getCommunityList(String page, String categoryId);

    Observable<GetLottery> getLotteryResult();

    Observable<FindPhoneUserInfo> findPhoneUser(HashMap<String, String> map);

    Observable<GameDetailInfo> getGameDetail(String gameId);

    Observable<Flag> setStatus(String id, String isSetSts);

    /**
     * Returns the ShareObj from the share package, not the domain.entity class of the same name.
     */
    Observable<ShareObj> getShareObj();

    Observable<Flag> submitSignIn(HashMap<String, String> map);

    Observable<UserSign> getUserSign(String isSetSts);

    Observable<UserSignHistory> getUserSignHistory(String sts, String format);

    Observable<Flag> logout();

    Observable<GameRecommend> getGameRecommend(HashMap<String, String> map);

    Observable<ArticleInfo> getArticle(String articleNumber);

    Observable<AddRemarkInfo> addRemark(String publishRemarkUrl, String publishRemarkParams);

    Observable<Flag> checkStatus();

    Observable<GameList> getGameList(HashMap<String, String> map);

    Observable<AddRemarkLikesInfo> addRemarkLike(String likeUrl);

    Observable<PlayerDetailsInfo> getPlayerDetails(String uid, String code);

    Observable<LotteryCount> getLotteryCount();

    Observable<SurplusBuyNumber> getSurplusBuyNumber(String rc);

    /**
     * Both arguments are Strings prepared by the caller before the order is sent.
     */
    Observable<Order> createOrder(String final_pay_url, String Final_pay_str);

    Observable<FindPhoneUserInfo> findPhoneUserInfo();

    Observable<ArticleShareInfo> getArticleShare(String BASE_URL, String uid);

    Observable<PhoneUserFriendListInfo> getPhoneUserFriendList();

    Observable<IMToken> getImToken();

    /**
     * Takes no arguments, so anything that identifies the request must come from the
     * implementation.
     */
    Observable<MainInfo> getMainInfo();

}
