/*
 * Implements ApiService by wrapping each call in its own OnSubscribe object that is given this
 * instance. That object later calls back into the package-level helpers here: isNetworkAvailable,
 * the request helpers, and the shared serializer. The request helpers funnel into ApiConnection
 * factories, passing along the common-params provider and casClient. That keeps connection setup
 * in one place, and each endpoint class only chooses a URL and arguments and decodes the reply.
 * Because Observable.create defers work, every subscription repeats the whole sequence, including
 * the network check.
 */
package com.lordalia.xiaoy.remote.data.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lordalia.xiaoy.remote.data.serializer.JsonSerializer;
import com.lordalia.xiaoy.remote.data.utils.CasClientDeamo;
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
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * {@link ApiService} implementation
 */

public class ApiServiceImpl implements ApiService {

    /**
     * Holds the application context rather than the one passed in, so a long-lived service does
     * not keep an Activity alive. It is used only to look up the connectivity service.
     */
    private final Context appContext;
    private final CommonParamsProvider paramsProvider;
    /**
     * Package-private and shared: OnSubscribe classes read apiImpl.serializer directly to decode
     * responses. It is set once in the first constructor, which the second one always runs.
     */
    JsonSerializer serializer;
    /**
     * Stays null unless the three-argument constructor is used. It is passed to ApiConnection by
     * requestUrl, requestGetWithParams, postForm, postParams and postMultipart.
     */
    private CasClientDeamo casClient;

    /**
     * Leaves casClient null, so every helper that forwards casClient hands ApiConnection a null
     * value.
     */
    public ApiServiceImpl(Context appContext, CommonParamsProvider paramsProvider) {
        this.appContext = appContext.getApplicationContext();
        this.paramsProvider = paramsProvider;
        serializer = new JsonSerializer();
    }

    /**
     * Delegates to the two-argument constructor first, so the context and serializer are set up
     * before casClient is assigned.
     */
    public ApiServiceImpl(Context appContext,
                          CommonParamsProvider paramsProvider, CasClientDeamo casClient) {
        this(appContext, paramsProvider);
        this.casClient = casClient;
    }

    /**
     * Checks whether network is available for connect
     *
     * @return network availability
     */
    final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as available, so true does not guarantee the
        // request will get through. A null NetworkInfo means there is no active network. The
        // OnSubscribe classes turn false into a DataException without trying the request.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Requests the url and returns the string response
     *
     * @param url endpoint url
     * @return string string response
     * @throws IOException http failures
     */
    final String requestUrl(String url) throws IOException {
        // Sends the url unchanged through ApiConnection.ofCas. Any query string must already be in
        // it; requestGetWithParams builds one from a map.
        return ApiConnection.ofCas(url, paramsProvider, casClient).execute2();
    }

    /**
     * Requests the api endpoint with the query params appended to the url
     *
     * @param apiEndpoint    api endpoint
     * @param qpMap query params
     * @return String Response
     * @throws IOException http failures
     */
    String requestGetWithParams(String apiEndpoint, Map<String, Object> qpMap) throws IOException {
        // buildUrl runs before the connection is made, so the map's values are URL-encoded into
        // the query string rather than sent as a body.
        return ApiConnection
                .ofCas(buildUrl(apiEndpoint, qpMap), paramsProvider, casClient).execute2();
    }

    /**
     * Append query params to the url
     */
    public static String buildUrl(String url, Map<String, Object> qpMap) {
        StringBuilder sb = new StringBuilder(url);
        // A '?' is added only if the url has none, so query params already in the url are kept and
        // the new ones follow after '&'.
        if (sb.indexOf("?") < 0) {
            sb.append('?');
        }
        // Order follows the map's iteration order. Keys are appended as they are, values are
        // URL-encoded as UTF-8, and a null value becomes the text "null".
        for (String key : qpMap.keySet()) {
            sb.append('&');
            sb.append(key);
            sb.append('=');
            try {
                sb.append(URLEncoder.encode(String.valueOf(qpMap.get(key)), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run. It rethrows unchecked so callers need not handle it.
                throw new IllegalStateException(e);
            }
        }
        url = sb.toString().replace("?&", "?");
        return url;
    }

    /**
     * Send the form fields to the api
     */
    String postForm(String endpoint, Map<String, String> formFields) throws IOException {
        // Used by RegisterAccountOnSubscribe and UserGiftCardListOnSubscribe. The fields go to
        // ApiConnection.ofParamsCas along with the common params and casClient, and execute2
        // returns the response body as a string.
        return ApiConnection.ofParamsCas(endpoint, formFields,
                paramsProvider, casClient).execute2();
    }

    /**
     * Send params to the api, the value can be any object
     */
    String postParams(String endpoint, Map<String, Object> params) throws IOException {
        // Unlike postForm, values are Objects rather than Strings, and the request goes through
        // ofObjectParams and executeObject instead of execute2.
        return ApiConnection.ofObjectParams(endpoint, params,
                paramsProvider, casClient).executeObject();
    }

    /**
     * Send params together with custom headers
     */
    String postWithHeaders(String endpoint, Map<String, String> params, Map<String, String> headers) throws IOException {
        // Copies each pair into a fresh CommonParams. Unlike the other helpers, this passes
        // neither paramsProvider nor casClient to ApiConnection; only the given headers and these
        // params are sent.
        CommonParams qps = new CommonParams();
        for (String key : params.keySet()) {
            qps.putParam(key, params.get(key));
        }
        return ApiConnection.of(endpoint, headers,
                qps).execute2();
    }

    /**
     * The file map goes to ApiConnection.ofFiles with the common params and casClient, and
     * executeMultipart returns the response body.
     */
    String postMultipart(String endpoint,
                                 Map<String, File> fileMap) throws IOException {
        return ApiConnection.ofFiles(endpoint,
                fileMap, paramsProvider, casClient).executeMultipart();
    }



    @Override
    public Observable<Flag> registerAccount(HashMap<String, String> params) {
        // The params map is captured by RegisterAccountOnSubscribe at this point. Changes made to
        // the map before subscription are seen by the request, because the map is kept as a
        // reference.
        return Observable.create(new RegisterAccountOnSubscribe(this, params));
    }

    @Override
    public Observable<Flag> submitFormB(HashMap<String, String> params) {
        // Backed by BoundPhoneCall; the form map is passed unchanged.
        return Observable.create(new BoundPhoneCall(this, params));
    }

    @Override
    public Observable<UserInfo> getUserInfo() {
        return Observable.create(new UserInfoOnSubscribe(this));
    }

    @Override
    public Observable<DefaultHeadImg> getDefaultHeadImg() {
        return Observable.create(new GetDefaultHeadImgOnSubscribe(this));
    }

    @Override
    public Observable<Flag> submitFormC(HashMap<String, String> params) {
        return Observable.create(new UpdatePhoneUserInfoOnSubscribe(this, params));
    }

    @Override
    public Observable<Flag> submitFormD(HashMap<String, String> params) {
        return Observable.create(new UpdateHeadImgOnSubscribe(this, params));
    }

    @Override
    public Observable<Flag> uploadFileMap(HashMap<String, File> map) {
        return Observable.create(new UploadHeadImgOnSubscribe(this, map));
    }

    @Override
    public Observable<String> requestStringPair(String userId, String sign) {
        // Backed by GiftCardListOnSubscribe, which returns the full gift card list as a raw
        // string.
        return Observable.create(new GiftCardListOnSubscribe(this, userId, sign));
    }

    @Override
    public Observable<String> getGiftCardList(String userId, String sign) {
        // The user's own gift cards; like the full list, a "fail" flag in the response becomes a
        // DataCodeException instead of the body.
        return Observable.create(new UserGiftCardListOnSubscribe(this, userId, sign));
    }

    @Override
    public Observable<String> requestStringQuad(String userId, String giftCardId, String appId, String sign) {
        return Observable.create(new ReceiveGiftCardCall(this, userId, giftCardId, appId, sign));
    }

    @Override
    public Observable<String> requestSignedString(String userId, String giftCardId, String appId, String sign) {
        // The four strings are forwarded to ExchangeGiftCardCall in the order received.
        return Observable.create(new ExchangeGiftCardCall(this, userId, giftCardId, appId, sign));
    }

    @Override
    public Observable<String> requestStringTriple(String userId, String giftCardId, String sign) {
        return Observable.create(new GiftCardCall(this, userId, giftCardId, sign));
    }

    @Override
    public Observable<Placard> getPlacards() {
        return Observable.create(new PhonePlacardCall(this));
    }

    @Override
    public Observable<PlacardDetail> getPlacardDetail(String id) {
        return Observable.create(new PlacardDetailCall(this, id));
    }

    @Override
    public Observable<FeedBackList> getFeedBacks(HashMap params) {
        return Observable.create(new FeedBackListCall(this,params));
    }

    @Override
    public Observable<String> requestStringQuadC(String appId, String image, String content, String sign) {
        // The arguments reach FeedbackCall reordered as image, content, appId, sign, so changing
        // FeedbackCall's constructor means updating this call.
        return Observable.create(new FeedbackCall(this,image, content, appId, sign));
    }



    @Override
    public Observable<String> requestStringById(String id) {
        return Observable.create(new AppUpdatePromCall(this, id));
    }

    @Override
    public Observable<String> requestStringNoArgs() {
        return Observable.create(new GiftCardAppListCall(this));
    }

    @Override
    public Observable<Recommends> getRecommends() {
        return Observable.create(new PhoneRecommendsCall(this));
    }

    @Override
    public Observable<RongIMToken> getRongIMToken(Map<String, String> params, Map<String, String> nameValueParams) {
        return Observable.create(new RongIMTokenCall(this, params, nameValueParams));
    }

    @Override
    public Observable<Lottery> getLottery() {
        return Observable.create(new LotteryCall(this));
    }

    @Override
    public Observable<GetLottery> getLotteryResult() {
        return Observable.create(new ProcessLotteryCall(this));
    }

    @Override
    public Observable<ShareObj> getShareObj() {
        return Observable.create(new ShareContentCall(this));
    }

    @Override
    public Observable<Flag> submitNoArgI() {
        return Observable.create(new ShareOnSubscribe(this));
    }

    @Override
    public Observable<LotteryRecordPage> getLotteryRecords(String pageSize, String pageNo) {
        // Page size comes before page number, matching the order LotteryRecordPageOnSubscribe
        // receives them in.
        return Observable.create(new LotteryRecordPageOnSubscribe(this,pageSize, pageNo));
    }

    @Override
    public Observable<Flag> submitNoArgJ() {
        return Observable.create(new SignOnSubscribe(this));
    }

    @Override
    public Observable<LotteryCount> getLotteryCount() {
        return Observable.create(new LotteryCountOnSubscribe(this));
    }

    @Override
    public Observable<Flag> submitIdFormC(String lotteryRecordId) {
        return Observable.create(new ConfirmLotteryOnSubscribe(this, lotteryRecordId));
    }

    @Override
    public Observable<ChannelExchangeGift> exchangeChannelGift(String sign, String giftCardChannelCode, String userId, String giftCardId, String productDetailJson) {
        // The five strings are forwarded positionally to ChannelExchangeOnSubscribe, so their
        // order here must match its constructor.
        return Observable.create(new ChannelExchangeOnSubscribe(this,sign, giftCardChannelCode, userId, giftCardId, productDetailJson));
    }

    @Override
    public Observable<UserGameRoles> getUserGameRoles(String userId, String snid, String appId){
        return Observable.create(new BoundGameListSubscribe(this, userId, snid, appId));
    }

    @Override
    public Observable<Flag> submitPairFormD(String roleId, String gameId){
        return Observable.create(new BoundGameAddSubscribe(this, roleId, gameId));
    }

    @Override
    public Observable<Flag> submitIdFormD(String boundId){
        return Observable.create(new BoundGameDeleteSubscribe(this, boundId));
    }

    @Override
    public Observable<Flag> uploadFiles(String articleId, String content, List<File> files) {
        return Observable.create(new CommunityAddSubscribe(this, content, files));
    }


    @Override
    public Observable<IntegralList> getIntegralList(String pageNo, String pageSize) {
        // Page number comes first here, the reverse of getLotteryRecords.
        return Observable.create(new DealLogSubscribe(this, pageNo, pageSize));
    }

    @Override
    public Observable<FindPhoneUserInfo> getFindPhoneUserInfo() {
        return Observable.create(new PhoneUserRecommendSubscribe(this));
    }

    @Override
    public Observable<FindPhoneUserInfo> getFindPhoneUsers(HashMap<String, String> params) {
        return Observable.create(new FindPhoneUserSubscribe(this, params));
    }

    @Override
    public Observable<Flag> submitFormH(HashMap<String, String> params) {
        return Observable.create(new ProcessFriendOnSubscribe(this, params));
    }

    @Override
    public Observable<PhoneUserFriendInfo> getPhoneUserFriend(String mFriendId) {
        return Observable.create(new GetFriendInfoOnSubscribe(this, mFriendId));
    }

    @Override
    public Observable<PhoneUserFriendListInfo> getPhoneUserFriendList() {
        return Observable.create(new GetFriendListOnSubscribe(this));
    }

    @Override
    public Observable<IMToken> getIMToken() {
        return Observable.create(new GetImTokenOnSubscribe(this));
    }

    @Override
    public Observable<CommunityList> getCommunityList(String cursorId, String count) {
        return Observable.create(new GetCommunityListOnSubscribe(this, cursorId, count));
    }

    @Override
    public Observable<Flag> submitIdFormF(String articleId) {
        return Observable.create(new CommunityLikesAddOnSubscribe(this, articleId));
    }

    @Override
    public Observable<Flag> submitPairFormG(String id, String params) {
        return Observable.create(new CommunityReviewAddOnSubscribe(this, id, params));
    }



    @Override
    public Observable<GameRecommend> getGameRecommend(HashMap<String, String> params) {
        return Observable.create(new GetGameRecommendOnSubscribe(this, params));
    }

    @Override
    public Observable<GameList> getGameList(HashMap<String, String> params) {
        return Observable.create(new GetGameListByLabelOnSubscribe(this, params));
    }

    @Override
    public Observable<GameDetailInfo> getGameDetail(String id) {
        return Observable.create(new GetGameDetailOnSubscribe(this, id));
    }

    @Override
    public Observable<UserSign> getUserSign(String date) {
        return Observable.create(new PhoneUserSignOnSubscribe(this, date));
    }

    @Override
    public Observable<UserSignHistory> getUserSignHistory(String start, String end) {
        return Observable.create(new GetUserSignHistoryOnSubscribe(this, start, end));
    }

    @Override
    public Observable<ArticleInfo> getArticleInfo(String articleId) {
        return Observable.create(new GetArticleDetailOnSubscribe(this, articleId));
    }

    @Override
    public Observable<RemarkListInfo> getRemarkList(int gameId, int pageSize, String pageNo, String articleId) {
        // All four values are forwarded in order to RemarkListOnSubscribe.
        return Observable.create(new RemarkListOnSubscribe(this, gameId, pageSize, pageNo, articleId));
    }

    @Override
    public Observable<AddRemarkInfo> addRemark(String remarkContent, String articleId) {
        return Observable.create(new AddRemarkOnSubscribe(this, remarkContent, articleId));
    }

    @Override
    public Observable<AddRemarkLikesInfo> addRemarkLike(String commentId) {
        return Observable.create(new AddRemarkLikesOnSubscribe(this, commentId));
    }

    @Override
    public Observable<MainInfo> getMainInfo() {
        return Observable.create(new HomePageOnSubscribe(this));
    }

    @Override
    public Observable<GameRankInfo> getGameRanks(int roleType, int gameId) {
        return Observable.create(new GameRankOnSubscribe(this, roleType, gameId));
    }

    @Override
    public Observable<Articles> getArticles(int gameId, int articleType, String cursorId) {
        return Observable.create(new ArticleListOnSubscribe(this, gameId, articleType, cursorId));
    }

    @Override
    public Observable<PlayerDetailsInfo> getPlayerDetails(String snid, String uid) {
        return Observable.create(new PlayerDetailsOnSubscribe(this,  snid,  uid));
    }

    @Override
    public Observable<PayListInfo> getPayList(String articleId, int gameId) {
        // The argument order flips here: gameId goes before articleId to PayListOnSubscribe.
        return Observable.create(new PayListOnSubscribe(this, gameId, articleId));
    }

    @Override
    public Observable<Order> createOrder(String mShopId, String pqyerId) {
        // Both ids are forwarded unchanged to OrderOnSubscribe.
        return Observable.create(new OrderOnSubscribe(this, mShopId, pqyerId));
    }

    @Override
    public Observable<SurplusBuyNumber> getSurplusBuyNumber(String mShopId) {
        return Observable.create(new SurplusBuyNumberOnSubscribe(this, mShopId));
    }

    @Override
    public Observable<ArticleShareInfo> getArticleShareInfo(String articleId, String token) {
        // The article id and token are captured by ShareArticleOnSubscribe and used when
        // subscribed.
        return Observable.create(new ShareArticleOnSubscribe(this, articleId, token));
    }
}
