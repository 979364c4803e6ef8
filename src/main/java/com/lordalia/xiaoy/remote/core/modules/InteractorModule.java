/*
 * Binds concrete use-case classes to the UseCase interface under string qualifiers, so a consumer
 * asks for @Named("...") UseCase and receives that class without naming it. Every provider returns
 * the instance Dagger already resolved for its parameter. How each use case is created, what it
 * depends on and how it is scoped are therefore decided by that class's own binding, not here.
 * Seven bindings return UseCase<String> and the rest return raw UseCase. Dagger keys on type plus
 * qualifier, so an injection site must use the same form as its provider or the graph will not
 * compile.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.AccountLoginUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.AddRemarkCase;
import com.lordalia.xiaoy.remote.domain.interactor.AddRemarkLikes;
import com.lordalia.xiaoy.remote.domain.interactor.ArticleInfoUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.ArticleShareInfoUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.ArticlesUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.CheckFlagStatus;
import com.lordalia.xiaoy.remote.domain.interactor.ChannelExchangeGiftUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.CommunityListUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.DefaultHeadImgUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.DefaultStringUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.FeedBackListUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.FileUploadUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.FindPhoneUserCase;
import com.lordalia.xiaoy.remote.domain.interactor.FindPhoneUserUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.FlagByQueryUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.FlagByTargetUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.FlagMapUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GameDetailUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GameListInteractor;
import com.lordalia.xiaoy.remote.domain.interactor.GameRankUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GameRecommendCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetAppTokenInfo;
import com.lordalia.xiaoy.remote.domain.interactor.GetFlagByKey;
import com.lordalia.xiaoy.remote.domain.interactor.GetFlagByParams;
import com.lordalia.xiaoy.remote.domain.interactor.GetFlagState;
import com.lordalia.xiaoy.remote.domain.interactor.GetCurrentLotteryInfo;
import com.lordalia.xiaoy.remote.domain.interactor.GetLotteryCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetLotteryCount;
import com.lordalia.xiaoy.remote.domain.interactor.GetLotteryRecordPage;
import com.lordalia.xiaoy.remote.domain.interactor.GetPasswordByUser;
import com.lordalia.xiaoy.remote.domain.interactor.GetPlayerDetails;
import com.lordalia.xiaoy.remote.domain.interactor.GetRemarkList;
import com.lordalia.xiaoy.remote.domain.interactor.GetRongIMToken;
import com.lordalia.xiaoy.remote.domain.interactor.GetShareObj;
import com.lordalia.xiaoy.remote.domain.interactor.GetSurplusBuyNumber;
import com.lordalia.xiaoy.remote.domain.interactor.GetTokenByType;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserGameRoles;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserInfo;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserSign;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserSignHistory;
import com.lordalia.xiaoy.remote.domain.interactor.IMTokenCase;
import com.lordalia.xiaoy.remote.domain.interactor.IntegralListCase;
import com.lordalia.xiaoy.remote.domain.interactor.KeyValueStringUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.MainInfoCase;
import com.lordalia.xiaoy.remote.domain.interactor.OrderCase;
import com.lordalia.xiaoy.remote.domain.interactor.PayListCase;
import com.lordalia.xiaoy.remote.domain.interactor.PhoneUserFriendInfoCase;
import com.lordalia.xiaoy.remote.domain.interactor.PhoneUserFriendListCase;
import com.lordalia.xiaoy.remote.domain.interactor.PlacardCase;
import com.lordalia.xiaoy.remote.domain.interactor.PlacardDetailCase;
import com.lordalia.xiaoy.remote.domain.interactor.RecommendsCase;
import com.lordalia.xiaoy.remote.domain.interactor.RegisterUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.SendFlagData;
import com.lordalia.xiaoy.remote.domain.interactor.SendFlagParams;
import com.lordalia.xiaoy.remote.domain.interactor.StringKeyUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.TwoIdFlagUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.TwoKeyFlagUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UploadFiles;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UserFlagUseCase;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * The module declares no includes and no scope, so it only adds bindings. A component must list it
 * before any of these qualifiers can resolve.
 */
@Module
public class InteractorModule {

    @Provides @Named("registerAccount") UseCase provideRegisterAccount(GetFlagByKey getFlagByKey) {
        return getFlagByKey;
    }

    /**
     * No scope annotation sits on these methods, so whether boundPhoneAccount gets a fresh or a
     * shared FlagMapUseCase depends only on how FlagMapUseCase itself is bound.
     */
    @Provides @Named("boundPhoneAccount") UseCase provideBoundPhoneAccount(FlagMapUseCase flagMapUseCase) {
        return flagMapUseCase;
    }

    /**
     * getAllGifts, obtainGift, deliverGift, getUserGifts and giftDetailInfo are all keyed as
     * UseCase<String>. Each parameter class must be assignable to UseCase<String> for the return
     * statement to compile.
     */
    @Provides @Named("getAllGifts") UseCase<String> provideGetAllGifts(KeyValueStringUseCase keyValueStringUseCase) {
        return keyValueStringUseCase;
    }

    @Provides @Named("obtainGift") UseCase<String> provideObtainGift(GetAppTokenInfo getAppTokenInfo) {
        return getAppTokenInfo;
    }

    /**
     * deliverGift resolves to AccountLoginUseCase, so a class name is no guide to the qualifier
     * that reaches it; trace calls by the string.
     */
    @Provides @Named("deliverGift") UseCase<String> provideDeliverGift(AccountLoginUseCase accountLoginUseCase) {
        return accountLoginUseCase;
    }

    @Provides @Named("getUserGifts") UseCase<String> provideGetUserGifts(GetPasswordByUser getPasswordByUser) {
        return getPasswordByUser;
    }

    @Provides @Named("giftDetailInfo") UseCase<String> provideGiftDetailInfo(GetTokenByType getTokenByType) {
        return getTokenByType;
    }

    /**
     * getPhonePlacard and getPlacardDetail are independent keys backed by different classes, so
     * swapping one implementation leaves the other untouched.
     */
    @Provides @Named("getPhonePlacard") UseCase provideGetPhonePlacard(PlacardCase placardCase) {
        return placardCase;
    }

    @Provides @Named("getPlacardDetail") UseCase provideGetPlacardDetail(PlacardDetailCase placardDetailCase) {
        return placardDetailCase;
    }

    /**
     * Dagger matches qualifiers by exact string value, so renaming getInfo means updating every
     * injection site that uses it.
     */
    @Provides @Named("getInfo") UseCase provideGetInfo(GetUserInfo getUserInfo) {
        return getUserInfo;
    }

    /**
     * The profile updates use four separate classes: SendFlagData for info, DefaultHeadImgUseCase
     * to list default heads, SendFlagParams to pick one, and UploadFiles for an uploaded head.
     */
    @Provides @Named("updatePhoneUserInfo") UseCase provideUpdatePhoneUserInfo(SendFlagData sendFlagData) {
        return sendFlagData;
    }

    @Provides @Named("getDefaultHeadImg") UseCase provideGetDefaultHeadImg(DefaultHeadImgUseCase defaultHeadImgUseCase) {
        return defaultHeadImgUseCase;
    }

    @Provides @Named("updatePhoneUserHeadFromDefault") UseCase provideUpdatePhoneUserHeadFromDefault(SendFlagParams sendFlagParams) {
        return sendFlagParams;
    }

    @Provides @Named("updatePhoneUserHead") UseCase provideUpdatePhoneUserHead(UploadFiles uploadFiles) {
        return uploadFiles;
    }

    /**
     * The qualifier is spelled checkAppUpate. An injection point written with any other spelling
     * is a different key and fails as a missing binding.
     */
    @Provides @Named("checkAppUpate") UseCase<String> provideCheckAppUpate(StringKeyUseCase stringKeyUseCase) {
        return stringKeyUseCase;
    }

    @Provides @Named("getFeedBackMsg") UseCase provideGetFeedBackMsg(FeedBackListUseCase feedBackListUseCase) {
        return feedBackListUseCase;
    }

    /**
     * feedBack resolves to RegisterUseCase while getFeedBackMsg resolves to FeedBackListUseCase,
     * so sending and listing feedback go through unrelated classes.
     */
    @Provides @Named("feedBack") UseCase provideFeedBack(RegisterUseCase registerUseCase) {
        return registerUseCase;
    }

    @Provides @Named("getRecommends") UseCase provideGetRecommends(RecommendsCase recommendsCase) {
        return recommendsCase;
    }

    /**
     * getRongIMToken and getConversationToken (further down) are separate keys backed by
     * GetRongIMToken and IMTokenCase, so changing one leaves the other as it is.
     */
    @Provides @Named("getRongIMToken") UseCase provideGetRongIMToken(GetRongIMToken getRongIMToken) {
        return getRongIMToken;
    }

    /**
     * gameList is keyed as UseCase<String> on DefaultStringUseCase, while getGameList is raw
     * UseCase on GameListInteractor. Confusing the two names yields a different class and possibly
     * a type mismatch.
     */
    @Provides @Named("gameList") UseCase<String> provideGameList(DefaultStringUseCase defaultStringUseCase) {
        return defaultStringUseCase;
    }

    /**
     * The lottery flow spans five keys: lotteryList, lotteryObj, lotteryPage, userLotteryCount and
     * confirmLottery. Each is bound to its own class, and confirmLottery uses the generic
     * FlagByQueryUseCase.
     */
    @Provides @Named("lotteryList") UseCase provideLotteryList(GetCurrentLotteryInfo getCurrentLotteryInfo) {
        return getCurrentLotteryInfo;
    }

    @Provides @Named("lotteryObj") UseCase provideLotteryObj(GetLotteryCase getLotteryCase) {
        return getLotteryCase;
    }

    /**
     * shareObj and shareSuccess are split, with GetShareObj fetching what to share and
     * CheckFlagStatus handling the success step. articleShareInfoCase is a third, unrelated share
     * binding.
     */
    @Provides @Named("shareObj") UseCase provideShareObj(GetShareObj getShareObj) {
        return getShareObj;
    }

    @Provides @Named("shareSuccess") UseCase provideShareSuccess(CheckFlagStatus checkFlagStatus) {
        return checkFlagStatus;
    }

    @Provides @Named("lotteryPage") UseCase provideLotteryPage(GetLotteryRecordPage getLotteryRecordPage) {
        return getLotteryRecordPage;
    }

    /**
     * phoneUserSign (GetFlagState) and userSignCase (GetUserSign) are distinct keys on distinct
     * classes, despite their similar names.
     */
    @Provides @Named("phoneUserSign") UseCase providePhoneUserSign(GetFlagState getFlagState) {
        return getFlagState;
    }

    @Provides @Named("userLotteryCount") UseCase provideUserLotteryCount(GetLotteryCount getLotteryCount) {
        return getLotteryCount;
    }

    @Provides @Named("confirmLottery") UseCase provideConfirmLottery(FlagByQueryUseCase flagByQueryUseCase) {
        return flagByQueryUseCase;
    }

    /**
     * channelExchange is the only binding for ChannelExchangeGiftUseCase. It sits outside the
     * UseCase<String> gift group, so it is injected as raw UseCase.
     */
    @Provides @Named("channelExchange") UseCase provideChannelExchange(ChannelExchangeGiftUseCase channelExchangeGiftUseCase) {
        return channelExchangeGiftUseCase;
    }

    /**
     * roleList, boundRole and deleteRole handle game roles through GetUserGameRoles,
     * TwoKeyFlagUseCase and UserFlagUseCase. Only the first of these classes is role-specific by
     * name.
     */
    @Provides @Named("roleList") UseCase provideRoleList(GetUserGameRoles getUserGameRoles) {
        return getUserGameRoles;
    }

    @Provides @Named("boundRole") UseCase provideBoundRole(TwoKeyFlagUseCase twoKeyFlagUseCase) {
        return twoKeyFlagUseCase;
    }

    @Provides @Named("deleteRole") UseCase provideDeleteRole(UserFlagUseCase userFlagUseCase) {
        return userFlagUseCase;
    }

    /**
     * Community publishing goes through FileUploadUseCase, while the list, thumb-up and comment
     * keys below use CommunityListUseCase, FlagByTargetUseCase and TwoIdFlagUseCase.
     */
    @Provides @Named("communityPublish") UseCase provideCommunityPublish(FileUploadUseCase fileUploadUseCase) {
        return fileUploadUseCase;
    }

    @Provides @Named("integralList") UseCase provideIntegralList(IntegralListCase integralListCase) {
        return integralListCase;
    }

    /**
     * getRecommendBuddy uses FindPhoneUserCase and findPhoneUserInfo uses FindPhoneUserUseCase.
     * These are two different classes with near-identical names, so check which one an edit
     * targets.
     */
    @Provides @Named("getRecommendBuddy") UseCase provideGetRecommendBuddy(FindPhoneUserCase findPhoneUserCase) {
        return findPhoneUserCase;
    }

    @Provides @Named("findPhoneUserInfo") UseCase provideFindPhoneUserInfo(FindPhoneUserUseCase findPhoneUserUseCase) {
        return findPhoneUserUseCase;
    }

    /**
     * The friend operations use three classes: processPhoneUserFriend through GetFlagByParams, and
     * the info and list lookups through PhoneUserFriendInfoCase and PhoneUserFriendListCase.
     */
    @Provides @Named("processPhoneUserFriend") UseCase provideProcessPhoneUserFriend(GetFlagByParams getFlagByParams) {
        return getFlagByParams;
    }

    @Provides @Named("getPhoneUserFriendInfo") UseCase provideGetPhoneUserFriendInfo(PhoneUserFriendInfoCase phoneUserFriendInfoCase) {
        return phoneUserFriendInfoCase;
    }

    @Provides @Named("getPhoneUserFriendListInfo") UseCase provideGetPhoneUserFriendListInfo(PhoneUserFriendListCase phoneUserFriendListCase) {
        return phoneUserFriendListCase;
    }

    @Provides @Named("getConversationToken") UseCase provideGetConversationToken(IMTokenCase imTokenCase) {
        return imTokenCase;
    }

    @Provides @Named("communityList") UseCase provideCommunityList(CommunityListUseCase communityListUseCase) {
        return communityListUseCase;
    }

    @Provides @Named("communityThumbUp") UseCase provideCommunityThumbUp(FlagByTargetUseCase flagByTargetUseCase) {
        return flagByTargetUseCase;
    }

    @Provides @Named("communityComment") UseCase provideCommunityComment(TwoIdFlagUseCase twoIdFlagUseCase) {
        return twoIdFlagUseCase;
    }

    /**
     * getGameRecommend, getGameList, gameDetail and gameRankInfoCase each map to a separate
     * game-related class, all injected as raw UseCase.
     */
    @Provides @Named("getGameRecommend") UseCase provideGetGameRecommend(GameRecommendCase gameRecommendCase) {
        return gameRecommendCase;
    }

    @Provides @Named("getGameList") UseCase provideGetGameList(GameListInteractor gameListInteractor) {
        return gameListInteractor;
    }

    @Provides @Named("gameDetail") UseCase provideGameDetail(GameDetailUseCase gameDetailUseCase) {
        return gameDetailUseCase;
    }

    @Provides @Named("userSignCase") UseCase provideUserSignCase(GetUserSign getUserSign) {
        return getUserSign;
    }

    @Provides @Named("userSignHistoryCase") UseCase provideUserSignHistoryCase(GetUserSignHistory getUserSignHistory) {
        return getUserSignHistory;
    }

    /**
     * Article and remark screens use articleInfoCase, remarkListInfoCase, addRemarkInfoCase,
     * addRemarkLikesInfoCase and getArticlesCase, each bound to a class of its own.
     */
    @Provides @Named("articleInfoCase") UseCase provideArticleInfoCase(ArticleInfoUseCase articleInfoUseCase) {
        return articleInfoUseCase;
    }

    @Provides @Named("remarkListInfoCase") UseCase provideRemarkListInfoCase(GetRemarkList getRemarkList) {
        return getRemarkList;
    }

    @Provides @Named("addRemarkInfoCase") UseCase provideAddRemarkInfoCase(AddRemarkCase addRemarkCase) {
        return addRemarkCase;
    }

    @Provides @Named("addRemarkLikesInfoCase") UseCase provideAddRemarkLikesInfoCase(AddRemarkLikes addRemarkLikes) {
        return addRemarkLikes;
    }

    /**
     * getMainInfoCase and playerDetailsInfoCase stand alone here, each the single binding for
     * MainInfoCase or GetPlayerDetails.
     */
    @Provides @Named("getMainInfoCase") UseCase provideGetMainInfoCase(MainInfoCase mainInfoCase) {
        return mainInfoCase;
    }

    @Provides @Named("gameRankInfoCase") UseCase provideGameRankInfoCase(GameRankUseCase gameRankUseCase) {
        return gameRankUseCase;
    }

    @Provides @Named("getArticlesCase") UseCase provideGetArticlesCase(ArticlesUseCase articlesUseCase) {
        return articlesUseCase;
    }

    @Provides @Named("playerDetailsInfoCase") UseCase providePlayerDetailsInfoCase(GetPlayerDetails getPlayerDetails) {
        return getPlayerDetails;
    }

    /**
     * Purchase-related lookups are split across getPayItemsCase, getOrderCase and
     * getSurplusBuyNumberCase, backed by PayListCase, OrderCase and GetSurplusBuyNumber.
     */
    @Provides @Named("getPayItemsCase") UseCase provideGetPayItemsCase(PayListCase payListCase) {
        return payListCase;
    }

    @Provides @Named("getOrderCase") UseCase provideGetOrderCase(OrderCase orderCase) {
        return orderCase;
    }

    @Provides @Named("getSurplusBuyNumberCase") UseCase provideGetSurplusBuyNumberCase(GetSurplusBuyNumber getSurplusBuyNumber) {
        return getSurplusBuyNumber;
    }

    /**
     * articleShareInfoCase is a separate key from shareObj. Code injecting one cannot receive the
     * other's ArticleShareInfoUseCase or GetShareObj.
     */
    @Provides @Named("articleShareInfoCase") UseCase provideArticleShareInfoCase(ArticleShareInfoUseCase articleShareInfoUseCase) {
        return articleShareInfoUseCase;
    }
}
