/*
 * Connects activities, fragments and a download service to the presenters, use cases and
 * statistics helper they need, with one inject method per target type. A Builder collects an
 * ActivityServiceModule, an optional InteractorModule and an ApplicationComponent; build() checks
 * them and calls the private constructor, which fills every field through three initialize methods
 * in a fixed order. Each use case is built from the same three shared providers (ApiRepository,
 * ThreadExecutor, PostExecutionThread), passed through the InteractorModule and wrapped in a
 * ScopedProvider, so one component hands the same use case object to every consumer. Presenters
 * are built over those cached use cases, and MembersInjector fields bundle them per target.
 */
package com.lordalia.xiaoy.remote.core.component;

import android.content.Context;

import com.lordalia.xiaoy.remote.activity.CommunityPublishActivity;
import com.lordalia.xiaoy.remote.activity.CommunityPublishActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.CoverActivity;
import com.lordalia.xiaoy.remote.activity.CoverActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.GuideActivity;
import com.lordalia.xiaoy.remote.activity.GuideActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.EditAddressActivity;
import com.lordalia.xiaoy.remote.activity.EditAddressActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.FeedbackActivity;
import com.lordalia.xiaoy.remote.activity.FeedbackActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.GameDetailInfoActivity;
import com.lordalia.xiaoy.remote.activity.GameDetailInfoActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.GiftBagDetailActivity;
import com.lordalia.xiaoy.remote.activity.GiftBagDetailActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.HeroListActivity;
import com.lordalia.xiaoy.remote.activity.HeroListActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.LotteryActivity;
import com.lordalia.xiaoy.remote.activity.LotteryActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.MainActivity;
import com.lordalia.xiaoy.remote.activity.MainActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.MyRolesActivity;
import com.lordalia.xiaoy.remote.activity.MyRolesActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.NewsDetailActivity;
import com.lordalia.xiaoy.remote.activity.NewsDetailActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.PayActivity;
import com.lordalia.xiaoy.remote.activity.PayActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.PlacardDetailActivity;
import com.lordalia.xiaoy.remote.activity.PlacardDetailActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.PlayerDetailsActivity;
import com.lordalia.xiaoy.remote.activity.PlayerDetailsActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.RobGiftBagActivity;
import com.lordalia.xiaoy.remote.activity.RobGiftBagActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.SelectRoleAndPayActivity;
import com.lordalia.xiaoy.remote.activity.SelectRoleAndPayActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.SettingActivity;
import com.lordalia.xiaoy.remote.activity.SettingActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.SigninActivity;
import com.lordalia.xiaoy.remote.activity.SigninActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.UserIntegralActivity;
import com.lordalia.xiaoy.remote.activity.UserIntegralActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.im.ConversationActivity;
import com.lordalia.xiaoy.remote.activity.im.ConversationActivity_MembersInjector;
import com.lordalia.xiaoy.remote.core.modules.ActivityServiceModule;
import com.lordalia.xiaoy.remote.core.modules.DataModule_AddRemarkInfoCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_AddRemarkLikesInfoCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ArticleInfoCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ArticleShareInfoCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_FindPhoneUserInfoFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_GameRankInfoCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_GetArticlesCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_GetGameListFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_GetGameRecommendFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_GetIMTokenFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_GetMainInfoCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_GetOrderCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_GetPayItemsCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_GetPhoneUserFriendInfoFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_GetPhoneUserFriendListInfoFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_GetRecommendBuddyFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_PlayerDetailsInfoCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProcessPhoneUserFriendFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideBoundPhoneAccountCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideBoundRoleCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideChannelExchangeCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideCheckAppUpateCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideCommunityCommentCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideCommunityListCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideCommunityPublishCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideCommunityThumbUpCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideConfirmLotteryCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideDeleteRoleCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideDeliverGiftCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideFeedBackCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideGameDetailCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideGameListCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideGetAllGiftsCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideGetDefaultHeadImgCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideGetFeedBackMsgCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideGetPlacardDetailCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideGetRongIMTokenCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideGetSurplusNumberCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideGetUserGiftsCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideGetUserInfoCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideGiftDetailInfoCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideIntegralListCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideLotteryCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideLotteryObjCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideLotteryPageCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideObtainGiftCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideRegisterNewAccountCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideRoleListCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideShareCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideShareSuccessCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideUpdatePhoneUserInfoCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideUpdateUserHeadCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideUpdateUserHeadFromDefaultCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_ProvideUserLotteryCountCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_RemarkListInfoCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_UserSignCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.DataModule_UserSignHistoryCaseFactory;
import com.lordalia.xiaoy.remote.core.modules.InteractorModule;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.interactor.AddRemarkCase;
import com.lordalia.xiaoy.remote.domain.interactor.AddRemarkInfoCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.AddRemarkLikes;
import com.lordalia.xiaoy.remote.domain.interactor.AddRemarkLikesInfoCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.ArticleInfoUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.ArticleInfoCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.ArticleShareInfoUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.ArticleShareInfoCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.TwoKeyFlagUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.BoundGameRoleCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.FlagMapUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.BoundPhoneAccountCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.ChannelExchangeGiftUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.ChannelExchangeGiftCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.StringKeyUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.CheckAppUpateCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.TwoIdFlagUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.CommunityCommentCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.CommunityListUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.CommunityListCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.FileUploadUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.CommunityPublishCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.FlagByTargetUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.CommunityThumbUpCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.FlagByQueryUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.ConfirmLotteryCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.UserFlagUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.DeleteGameRoleCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.AccountLoginUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.DeliverGiftCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.RegisterUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.FeedBackCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.FindPhoneUserUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.FindPhoneUserInfoCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.DefaultStringUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GameListCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GameRankUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GameRankInfoCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.KeyValueStringUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetAllGiftsCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.ArticlesUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetArticlesCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.DefaultHeadImgUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetDefaultHeadImgCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.FeedBackListUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetFeedBackMsgCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GameDetailUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetGameDetailCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GameListInteractor;
import com.lordalia.xiaoy.remote.domain.interactor.GetGameListCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GameRecommendCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetGameRecommendCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.IMTokenCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetImTokenCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.IntegralListCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetIntegralListCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetLotteryCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetLotteryCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.MainInfoCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetMainInfoCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.OrderCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetOrderCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.PayListCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetPayItemsCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.PhoneUserFriendInfoCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetPhoneUserFriendInfoCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.PhoneUserFriendListCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetPhoneUserFriendListInfoCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.PlacardDetailCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetPlacardDetailCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.FindPhoneUserCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetRecommendBuddyCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetRongIMToken;
import com.lordalia.xiaoy.remote.domain.interactor.GetRongIMTokenCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetSurplusBuyNumber;
import com.lordalia.xiaoy.remote.domain.interactor.GetSurplusNumber_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserGameRoles;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserGameRolesCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetPasswordByUser;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserGiftsCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserInfo;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserInfoCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetTokenByType;
import com.lordalia.xiaoy.remote.domain.interactor.GiftDetailInfoCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetCurrentLotteryInfo;
import com.lordalia.xiaoy.remote.domain.interactor.LotteryListCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetLotteryRecordPage;
import com.lordalia.xiaoy.remote.domain.interactor.LotteryPageCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetAppTokenInfo;
import com.lordalia.xiaoy.remote.domain.interactor.ObtainGiftCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetPlayerDetails;
import com.lordalia.xiaoy.remote.domain.interactor.PlayerDetailsInfoCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetFlagByParams;
import com.lordalia.xiaoy.remote.domain.interactor.ProcessPhoneUserFriendCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetFlagByKey;
import com.lordalia.xiaoy.remote.domain.interactor.RegisterNewAccountCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetRemarkList;
import com.lordalia.xiaoy.remote.domain.interactor.RemarkListInfoCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetShareObj;
import com.lordalia.xiaoy.remote.domain.interactor.ShareCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.CheckFlagStatus;
import com.lordalia.xiaoy.remote.domain.interactor.ShareSuccessCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.UploadFiles;
import com.lordalia.xiaoy.remote.domain.interactor.UpdatePhoneUserHeadCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.SendFlagParams;
import com.lordalia.xiaoy.remote.domain.interactor.UpdatePhoneUserHeadFromDefaultCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.SendFlagData;
import com.lordalia.xiaoy.remote.domain.interactor.UpdatePhoneUserInfoCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetLotteryCount;
import com.lordalia.xiaoy.remote.domain.interactor.UserLotteryCountCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserSign;
import com.lordalia.xiaoy.remote.domain.interactor.UserSignCase_Factory;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserSignHistory;
import com.lordalia.xiaoy.remote.domain.interactor.UserSignHistoryCase_Factory;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import com.lordalia.xiaoy.remote.fragment.AllGameFragment;
import com.lordalia.xiaoy.remote.fragment.AllGameFragment_MembersInjector;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListFragment3;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListFragment3_MembersInjector;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListAltFragment;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListAltFragment_MembersInjector;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListFragment;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListFragment_MembersInjector;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListFragment2;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListFragment2_MembersInjector;
import com.lordalia.xiaoy.remote.fragment.CommunityListFragment;
import com.lordalia.xiaoy.remote.fragment.CommunityListFragment_MembersInjector;
import com.lordalia.xiaoy.remote.fragment.DevicesFragment;
import com.lordalia.xiaoy.remote.fragment.DevicesFragment_MembersInjector;
import com.lordalia.xiaoy.remote.fragment.GiftBagFragment;
import com.lordalia.xiaoy.remote.fragment.GiftBagFragment_MembersInjector;
import com.lordalia.xiaoy.remote.fragment.InformationFragment;
import com.lordalia.xiaoy.remote.fragment.InformationFragment_MembersInjector;
import com.lordalia.xiaoy.remote.fragment.PersonalCenterFragment;
import com.lordalia.xiaoy.remote.fragment.PersonalCenterFragment_MembersInjector;
import com.lordalia.xiaoy.remote.fragment.SaveCodeFragment;
import com.lordalia.xiaoy.remote.fragment.SaveCodeFragment_MembersInjector;
import com.lordalia.xiaoy.remote.fragment.SocialContactFragment;
import com.lordalia.xiaoy.remote.fragment.SocialContactFragment_MembersInjector;
import com.lordalia.xiaoy.remote.presenter.AddRemarkInfoPresenter;
import com.lordalia.xiaoy.remote.presenter.AddRemarkInfoPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.NewsDetailPresenter;
import com.lordalia.xiaoy.remote.presenter.AddRemarkLikestInfoPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.AllGamePresenter;
import com.lordalia.xiaoy.remote.presenter.AllGameFragmentPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.ArticleInfoPresenter;
import com.lordalia.xiaoy.remote.presenter.ArticleInfoPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.ArticleSharePresenter;
import com.lordalia.xiaoy.remote.presenter.ArticleShareInfoPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.InformationPresenter;
import com.lordalia.xiaoy.remote.presenter.ArticlesPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.LotteryExchangePresenter;
import com.lordalia.xiaoy.remote.presenter.ChannelExchangePresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.CommunityListPresenter;
import com.lordalia.xiaoy.remote.presenter.CommunityListFragmentPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.CommunityPublishPresenter;
import com.lordalia.xiaoy.remote.presenter.CommunityPublishPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.ConfirmLotteryPresenter;
import com.lordalia.xiaoy.remote.presenter.ConfirmLotteryPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.AddressPresenter;
import com.lordalia.xiaoy.remote.presenter.EditAddressActivityPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.GiftExchangePresenter;
import com.lordalia.xiaoy.remote.presenter.ExchangeGiftPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.FeedBackPresenter;
import com.lordalia.xiaoy.remote.presenter.FeedBackPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.FriendAddPresenter;
import com.lordalia.xiaoy.remote.presenter.FindUserInfoPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.GameDetailPresenter;
import com.lordalia.xiaoy.remote.presenter.GameDetailInfoPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.HeroListPresenter;
import com.lordalia.xiaoy.remote.presenter.GameRankInfoPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.LotteryPresenter;
import com.lordalia.xiaoy.remote.presenter.GetLotteryObjPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.GiftDetailPresenter;
import com.lordalia.xiaoy.remote.presenter.GiftDetailPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.GiftListPresenter;
import com.lordalia.xiaoy.remote.presenter.GiftPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.SocialContactPresenter;
import com.lordalia.xiaoy.remote.presenter.ImPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.UserIntegralPresenter;
import com.lordalia.xiaoy.remote.presenter.IntegralListPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.LotteryCountPresenter;
import com.lordalia.xiaoy.remote.presenter.LotteryCountPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.LotteryInfoPresenter;
import com.lordalia.xiaoy.remote.presenter.LotteryListPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.LotteryRecordPresenter;
import com.lordalia.xiaoy.remote.presenter.LotteryPagePresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.MyRolesPresenter;
import com.lordalia.xiaoy.remote.presenter.MyRolesActivityPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.GameListPresenter;
import com.lordalia.xiaoy.remote.presenter.ObtainGameListPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.GiftBagPresenter;
import com.lordalia.xiaoy.remote.presenter.OpenGiftPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.PayPresenter;
import com.lordalia.xiaoy.remote.presenter.PayPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.PersonalCenterPresenter;
import com.lordalia.xiaoy.remote.presenter.PersonalCenterFragmentPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.PlacardDetailPresenter;
import com.lordalia.xiaoy.remote.presenter.PlacardDetailPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.PlayerDetailsPresenter;
import com.lordalia.xiaoy.remote.presenter.PlayerDetailsInfoPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.RemarkPresenter;
import com.lordalia.xiaoy.remote.presenter.RemarkListInfoPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.ChatRoomPresenter;
import com.lordalia.xiaoy.remote.presenter.RongIMPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.SelectRoleAndPayPresenter;
import com.lordalia.xiaoy.remote.presenter.SelectRoleAndPayActivityPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.ShareContentPresenter;
import com.lordalia.xiaoy.remote.presenter.SharePresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.SharePresenter;
import com.lordalia.xiaoy.remote.presenter.ShareSuccessPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.SigninPresenter;
import com.lordalia.xiaoy.remote.presenter.SigninActivityPresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.UpdatePresenter;
import com.lordalia.xiaoy.remote.presenter.UpdatePresenter_Factory;
import com.lordalia.xiaoy.remote.presenter.GiftsPresenter;
import com.lordalia.xiaoy.remote.presenter.UserGiftPresenter_Factory;
import com.lordalia.xiaoy.remote.service.DownloadService;
import com.lordalia.xiaoy.remote.service.DownloadService_MembersInjector;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Holds one Provider or MembersInjector field per dependency. Fields are written only while the
 * constructor runs and are afterwards only read by the inject methods, so an instance is fully
 * wired once build() returns. Each instance creates its own ScopedProvider wrappers, so use-case
 * caching is per component instance: two components built from two builders each cache their own
 * copies.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * Supplies the ApiRepository. It goes in as the first collaborator to every use-case factory
   * below, and it must be assigned before any of them because each factory keeps the Provider
   * reference it was handed.
   */
  private Provider<ApiRepository> domainProvider;
  /**
   * Supplies the ThreadExecutor, whatever the field name suggests. Every use-case factory receives
   * it, and it is also passed straight to the MainActivity injector, the personal-center presenter
   * and the all-games presenter.
   */
  private Provider<ThreadExecutor> repositoryProvider;
  /**
   * Supplies the PostExecutionThread. Apart from every use-case factory, it goes directly only
   * into the all-games presenter, next to the ThreadExecutor.
   */
  private Provider<PostExecutionThread> remoteRepositoryProvider;
  /**
   * Each "...CaseProvider" field builds a concrete use case from the three shared providers. The
   * UseCase field that follows it passes that case through the InteractorModule and caches the
   * result. Consumers only ever receive the cached UseCase field, never the raw case provider.
   */
  private Provider<MainInfoCase> mainInfoCaseProvider;
  /**
   * Raw UseCase provider read by both the MainActivity and CoverActivity injectors. Within one
   * component, both targets get the same cached object.
   */
  private Provider<UseCase> mainInfoProvider;
  private Provider<GetUserInfo> userInfoCaseProvider;
  /**
   * The most shared use case here. It is read by MainActivity, CoverActivity and the
   * personal-center, lottery-list, integral-list and community-list presenters, so all six see one
   * cached instance per component.
   */
  private Provider<UseCase> userInfoProvider;
  private Provider<GetUserSignHistory> userSignHistoryCaseProvider;
  /**
   * Shared between MainActivity and the sign-in presenter, which pairs it with the separate sign
   * case built in initializeThirdSet.
   */
  private Provider<UseCase> userSignHistoryProvider;
  /**
   * Holds a KeyValueStringUseCase built by GetAllGiftsCase_Factory. Field types follow the class
   * each factory builds, so search by factory name to find where a use case is wired.
   */
  private Provider<KeyValueStringUseCase> allGiftsCaseProvider;
  /**
   * One of seven UseCase fields typed UseCase<String>; the others are raw. It is shared by
   * MainActivity and the gift-list presenter.
   */
  private Provider<UseCase<String>> allGiftsProvider;
  private Provider<GetLotteryCount> userLotteryCountCaseProvider;
  /**
   * Read by MainActivity and, in the second set, by the lottery-count presenter, which has no case
   * of its own.
   */
  private Provider<UseCase> userLotteryCountProvider;
  private Provider<StringKeyUseCase> checkAppUpdateCaseProvider;
  /**
   * The update-check use case has a single consumer, the UpdatePresenter field below.
   */
  private Provider<UseCase<String>> checkAppUpdateProvider;
  /**
   * Not cached by this class. MainActivity, SettingActivity and DownloadService each ask this
   * factory for a presenter when they are injected.
   */
  private Provider<UpdatePresenter> updatePresenterProvider;
  /**
   * Its only consumer in this class is the statistics helper. It is assigned just before that
   * helper is built.
   */
  private Provider<Context> contextProvider;
  /**
   * Not wrapped in a ScopedProvider. Twelve injectors take it: MainActivity,
   * CommunityListFragment, NewsDetailActivity, CoverActivity, GuideActivity, HeroListActivity, the
   * four hero-list fragments, PlayerDetailsActivity and SocialContactFragment.
   */
  private Provider<StatisticSpyImpl> statisticSpyProvider;
  /**
   * One MembersInjector field exists for each of the 34 inject methods. Each field is built from
   * the provider fields its target needs.
   */
  private MembersInjector<MainActivity> mainActivityInjector;
  /**
   * Holds the RegisterUseCase built by FeedBackCase_Factory. The presenter below combines it with
   * the feedback-message case.
   */
  private Provider<RegisterUseCase> feedBackCaseProvider;
  private Provider<UseCase> feedBackProvider;
  private Provider<FeedBackListUseCase> feedBackMsgCaseProvider;
  private Provider<UseCase> feedBackMsgProvider;
  /**
   * Combines the two feedback use cases for FeedbackActivity, which is the presenter's only
   * consumer.
   */
  private Provider<FeedBackPresenter> feedBackPresenterProvider;
  private MembersInjector<FeedbackActivity> feedbackActivityInjector;
  /**
   * Typed SendFlagData as built by UpdatePhoneUserInfoCase_Factory. Its cached UseCase is shared
   * by the edit-address and personal-center presenters.
   */
  private Provider<SendFlagData> updatePhoneUserInfoCaseProvider;
  private Provider<UseCase> updatePhoneUserInfoProvider;
  /**
   * Takes only the cached phone-user-update case.
   */
  private Provider<AddressPresenter> editAddressPresenterProvider;
  private MembersInjector<EditAddressActivity> editAddressActivityInjector;
  /**
   * Typed GetFlagByKey as built by RegisterNewAccountCase_Factory. It feeds only the
   * personal-center presenter.
   */
  private Provider<GetFlagByKey> registerNewAccountCaseProvider;
  private Provider<UseCase> registerNewAccountProvider;
  private Provider<FlagMapUseCase> boundPhoneAccountCaseProvider;
  private Provider<UseCase> boundPhoneAccountProvider;
  private Provider<DefaultHeadImgUseCase> defaultHeadImgCaseProvider;
  private Provider<UseCase> defaultHeadImgProvider;
  private Provider<SendFlagParams> updateHeadFromDefaultCaseProvider;
  private Provider<UseCase> updateHeadFromDefaultProvider;
  private Provider<UploadFiles> updateHeadCaseProvider;
  private Provider<UseCase> updateHeadProvider;
  /**
   * The widest presenter in this class. It takes seven cached use cases plus the ThreadExecutor,
   * eight arguments in all.
   */
  private Provider<PersonalCenterPresenter> personalCenterPresenterProvider;
  private MembersInjector<PersonalCenterFragment> personalCenterFragmentInjector;
  /**
   * Typed GetAppTokenInfo as built by ObtainGiftCase_Factory. Through its UseCase<String> wrapper
   * it feeds only the open-gift presenter.
   */
  private Provider<GetAppTokenInfo> obtainGiftCaseProvider;
  private Provider<UseCase<String>> obtainGiftProvider;
  private Provider<GiftBagPresenter> openGiftPresenterProvider;
  private Provider<GetUserGameRoles> userGameRolesCaseProvider;
  /**
   * Built from userGameRolesCaseProvider. Five presenters read it: gift list, user gifts, gift
   * detail, my roles and select-role-and-pay.
   */
  private Provider<UseCase> roleListProvider;
  private Provider<GiftListPresenter> giftPresenterProvider;
  /**
   * Typed AccountLoginUseCase as built by DeliverGiftCase_Factory. It feeds only the gift-exchange
   * presenter.
   */
  private Provider<AccountLoginUseCase> deliverGiftCaseProvider;
  private Provider<UseCase<String>> deliverGiftProvider;
  /**
   * Shared by four injectors: GiftBagFragment, RobGiftBagActivity, SaveCodeFragment and
   * GiftBagDetailActivity.
   */
  private Provider<GiftExchangePresenter> exchangeGiftPresenterProvider;
  private MembersInjector<GiftBagFragment> giftBagFragmentInjector;
  private MembersInjector<SettingActivity> settingActivityInjector;
  private MembersInjector<DownloadService> downloadServiceInjector;
  /**
   * This case and its cached wrapper exist only for the chat-room presenter that DevicesFragment
   * receives.
   */
  private Provider<GetRongIMToken> rongIMTokenCaseProvider;
  private Provider<UseCase> rongIMTokenProvider;
  private Provider<ChatRoomPresenter> rongIMPresenterProvider;
  private MembersInjector<DevicesFragment> devicesFragmentInjector;
  /**
   * Typed DefaultStringUseCase as built by GameListCase_Factory. It is separate from the
   * GameListInteractor pair used by the all-games screen.
   */
  private Provider<DefaultStringUseCase> gameListCaseProvider;
  private Provider<UseCase<String>> gameListProvider;
  /**
   * Read by three injectors: RobGiftBagActivity, MyRolesActivity and SelectRoleAndPayActivity.
   */
  private Provider<GameListPresenter> obtainGameListPresenterProvider;
  private MembersInjector<RobGiftBagActivity> robGiftBagActivityInjector;
  /**
   * Typed GetPasswordByUser as built by GetUserGiftsCase_Factory. It feeds the user-gift presenter
   * together with the shared role list.
   */
  private Provider<GetPasswordByUser> userGiftsCaseProvider;
  private Provider<UseCase<String>> userGiftsProvider;
  private Provider<GiftsPresenter> userGiftPresenterProvider;
  private MembersInjector<SaveCodeFragment> saveCodeFragmentInjector;
  /**
   * The next eight presenter fields, from lottery list down to channel exchange, are all consumed
   * by the single LotteryActivity injector.
   */
  private Provider<GetCurrentLotteryInfo> lotteryListCaseProvider;
  private Provider<UseCase> lotteryListProvider;
  private Provider<LotteryInfoPresenter> lotteryListPresenterProvider;
  private Provider<GetLotteryCase> lotteryCaseProvider;
  private Provider<UseCase> lotteryObjProvider;
  private Provider<LotteryPresenter> lotteryObjPresenterProvider;
  private Provider<GetShareObj> shareCaseProvider;
  private Provider<UseCase> shareProvider;
  private Provider<ShareContentPresenter> sharePresenterProvider;
  private Provider<CheckFlagStatus> shareSuccessCaseProvider;
  private Provider<UseCase> shareSuccessProvider;
  private Provider<SharePresenter> shareSuccessPresenterProvider;
  private Provider<GetLotteryRecordPage> lotteryPageCaseProvider;
  private Provider<UseCase> lotteryPageProvider;
  private Provider<LotteryRecordPresenter> lotteryPagePresenterProvider;
  /**
   * Has no case field of its own. It is built from the first set's lottery-count use case, so it
   * sees the same object MainActivity gets.
   */
  private Provider<LotteryCountPresenter> lotteryCountPresenterProvider;
  private Provider<FlagByQueryUseCase> confirmLotteryCaseProvider;
  private Provider<UseCase> confirmLotteryProvider;
  private Provider<ConfirmLotteryPresenter> confirmLotteryPresenterProvider;
  private Provider<ChannelExchangeGiftUseCase> channelExchangeCaseProvider;
  private Provider<UseCase> channelExchangeProvider;
  /**
   * Typed LotteryExchangePresenter and built by ChannelExchangePresenter_Factory over the
   * channel-exchange case.
   */
  private Provider<LotteryExchangePresenter> channelExchangePresenterProvider;
  private MembersInjector<LotteryActivity> lotteryActivityInjector;
  private Provider<GetTokenByType> giftDetailInfoCaseProvider;
  private Provider<UseCase<String>> giftDetailInfoProvider;
  /**
   * Combines the gift-detail case with the shared role-list use case.
   */
  private Provider<GiftDetailPresenter> giftDetailPresenterProvider;
  private MembersInjector<GiftBagDetailActivity> giftBagDetailActivityInjector;
  /**
   * Typed TwoKeyFlagUseCase as built by BoundGameRoleCase_Factory. Its cached wrapper is used by
   * both the my-roles and select-role-and-pay presenters.
   */
  private Provider<TwoKeyFlagUseCase> boundRoleCaseProvider;
  private Provider<UseCase> boundRoleProvider;
  private Provider<UserFlagUseCase> deleteRoleCaseProvider;
  private Provider<UseCase> deleteRoleProvider;
  /**
   * Takes the role list, bind-role and delete-role use cases, in that order.
   */
  private Provider<MyRolesPresenter> myRolesPresenterProvider;
  private MembersInjector<MyRolesActivity> myRolesActivityInjector;
  private Provider<PlacardDetailCase> placardDetailCaseProvider;
  private Provider<UseCase> placardDetailProvider;
  private Provider<PlacardDetailPresenter> placardDetailPresenterProvider;
  private MembersInjector<PlacardDetailActivity> placardDetailActivityInjector;
  /**
   * Typed FileUploadUseCase as built by CommunityPublishCase_Factory.
   */
  private Provider<FileUploadUseCase> communityPublishCaseProvider;
  private Provider<UseCase> communityPublishProvider;
  private Provider<CommunityPublishPresenter> communityPublishPresenterProvider;
  private MembersInjector<CommunityPublishActivity> communityPublishActivityInjector;
  private Provider<IntegralListCase> integralListCaseProvider;
  private Provider<UseCase> integralListProvider;
  private Provider<UserIntegralPresenter> integralListPresenterProvider;
  private MembersInjector<UserIntegralActivity> userIntegralActivityInjector;
  private Provider<CommunityListUseCase> communityListCaseProvider;
  private Provider<UseCase> communityListProvider;
  private Provider<FlagByTargetUseCase> communityThumbUpCaseProvider;
  private Provider<UseCase> communityThumbUpProvider;
  private Provider<TwoIdFlagUseCase> communityCommentCaseProvider;
  private Provider<UseCase> communityCommentProvider;
  /**
   * Takes the community list, thumb-up and comment cases plus the shared user-info use case.
   */
  private Provider<CommunityListPresenter> communityListPresenterProvider;
  private Provider<PhoneUserFriendInfoCase> phoneUserFriendInfoCaseProvider;
  private Provider<UseCase> phoneUserFriendInfoProvider;
  /**
   * Typed GetFlagByParams as built by ProcessPhoneUserFriendCase_Factory. Its cached wrapper is
   * shared by the friend-add presenter and the social-contact presenter.
   */
  private Provider<GetFlagByParams> processPhoneUserFriendCaseProvider;
  private Provider<UseCase> processPhoneUserFriendProvider;
  /**
   * Typed FriendAddPresenter as built by FindUserInfoPresenter_Factory. It is read by the
   * CommunityListFragment and ConversationActivity injectors.
   */
  private Provider<FriendAddPresenter> findUserInfoPresenterProvider;
  private MembersInjector<CommunityListFragment> communityListFragmentInjector;
  private MembersInjector<ConversationActivity> conversationActivityInjector;
  private Provider<GameRecommendCase> gameRecommendCaseProvider;
  private Provider<UseCase> gameRecommendProvider;
  private Provider<GameListInteractor> getGameListCaseProvider;
  private Provider<UseCase> getGameListProvider;
  /**
   * Gets the recommendation and game-list cases plus the executor and post-execution providers
   * directly.
   */
  private Provider<AllGamePresenter> allGamePresenterProvider;
  private MembersInjector<AllGameFragment> allGameFragmentInjector;
  private Provider<GameDetailUseCase> gameDetailCaseProvider;
  private Provider<UseCase> gameDetailProvider;
  private Provider<GameDetailPresenter> gameDetailPresenterProvider;
  private MembersInjector<GameDetailInfoActivity> gameDetailInfoActivityInjector;
  private Provider<GetUserSign> userSignCaseProvider;
  private Provider<UseCase> userSignProvider;
  private Provider<SigninPresenter> signinPresenterProvider;
  private MembersInjector<SigninActivity> signinActivityInjector;
  private Provider<ArticleInfoUseCase> articleInfoCaseProvider;
  private Provider<UseCase> articleInfoProvider;
  private Provider<ArticleInfoPresenter> articleInfoPresenterProvider;
  private Provider<GetRemarkList> remarkListCaseProvider;
  private Provider<UseCase> remarkListProvider;
  private Provider<RemarkPresenter> remarkListPresenterProvider;
  private Provider<AddRemarkCase> addRemarkCaseProvider;
  private Provider<UseCase> addRemarkProvider;
  private Provider<AddRemarkInfoPresenter> addRemarkPresenterProvider;
  private Provider<AddRemarkLikes> addRemarkLikesCaseProvider;
  private Provider<UseCase> addRemarkLikesProvider;
  /**
   * Typed NewsDetailPresenter but built by AddRemarkLikestInfoPresenter_Factory over the
   * remark-likes case. It is one of five presenters NewsDetailActivity receives.
   */
  private Provider<NewsDetailPresenter> addRemarkLikesPresenterProvider;
  private Provider<ArticleShareInfoUseCase> articleShareCaseProvider;
  private Provider<UseCase> articleShareProvider;
  private Provider<ArticleSharePresenter> articleSharePresenterProvider;
  private MembersInjector<NewsDetailActivity> newsDetailActivityInjector;
  private MembersInjector<CoverActivity> coverActivityInjector;
  private MembersInjector<GuideActivity> guideActivityInjector;
  private Provider<GameRankUseCase> gameRankCaseProvider;
  private Provider<UseCase> gameRankProvider;
  /**
   * Typed HeroListPresenter as built by GameRankInfoPresenter_Factory over the game-rank case.
   * Only HeroListActivity receives it.
   */
  private Provider<HeroListPresenter> gameRankPresenterProvider;
  private MembersInjector<HeroListActivity> heroListActivityInjector;
  /**
   * These four fragment injectors take nothing but the statistics helper.
   */
  private MembersInjector<HeroListFragment3> heroListFragment3Injector;
  private MembersInjector<HeroListAltFragment> heroListAltFragmentInjector;
  private MembersInjector<HeroListFragment> heroListFragmentInjector;
  private MembersInjector<HeroListFragment2> heroListFragment2Injector;
  private Provider<ArticlesUseCase> articlesCaseProvider;
  private Provider<UseCase> articlesProvider;
  private Provider<InformationPresenter> articlesPresenterProvider;
  private MembersInjector<InformationFragment> informationFragmentInjector;
  private Provider<GetPlayerDetails> playerDetailsCaseProvider;
  private Provider<UseCase> playerDetailsProvider;
  private Provider<PlayerDetailsPresenter> playerDetailsPresenterProvider;
  private MembersInjector<PlayerDetailsActivity> playerDetailsActivityInjector;
  private Provider<PayListCase> payItemsCaseProvider;
  private Provider<UseCase> payItemsProvider;
  /**
   * Typed GetSurplusBuyNumber as built by GetSurplusNumber_Factory. It is paired with the
   * pay-items case in the pay presenter.
   */
  private Provider<GetSurplusBuyNumber> surplusNumberCaseProvider;
  private Provider<UseCase> surplusNumberProvider;
  private Provider<PayPresenter> payPresenterProvider;
  private MembersInjector<PayActivity> payActivityInjector;
  private Provider<IMTokenCase> imTokenCaseProvider;
  private Provider<UseCase> imTokenProvider;
  private Provider<PhoneUserFriendListCase> friendListCaseProvider;
  private Provider<UseCase> friendListProvider;
  /**
   * Typed FindPhoneUserCase as built by GetRecommendBuddyCase_Factory. It is distinct from the
   * FindPhoneUserUseCase pair just below.
   */
  private Provider<FindPhoneUserCase> recommendBuddyCaseProvider;
  private Provider<UseCase> recommendBuddyProvider;
  private Provider<FindPhoneUserUseCase> findPhoneUserCaseProvider;
  private Provider<UseCase> findPhoneUserProvider;
  /**
   * Typed SocialContactPresenter as built by ImPresenter_Factory over six cached use cases, two of
   * them shared with the friend-add presenter.
   */
  private Provider<SocialContactPresenter> imPresenterProvider;
  private MembersInjector<SocialContactFragment> socialContactFragmentInjector;
  private Provider<OrderCase> orderCaseProvider;
  private Provider<UseCase> orderProvider;
  /**
   * Reuses the role-list and bind-role use cases from the my-roles wiring and adds the order case.
   */
  private Provider<SelectRoleAndPayPresenter> selectRoleAndPayPresenterProvider;
  private MembersInjector<SelectRoleAndPayActivity> selectRoleAndPayActivityInjector;

  /**
   * The three calls must stay in this order. initializeSecondSet passes roleListProvider,
   * userInfoProvider and exchangeGiftPresenterProvider, and initializeThirdSet passes
   * boundRoleProvider, obtainGameListPresenterProvider and processPhoneUserFriendProvider. All of
   * these are still null until the earlier set has run, and factories keep the reference they are
   * handed, so swapping the calls would bake nulls into the wiring.
   */
  private ActivityComponentImpl(Builder builder) {
    // Only build() reaches this private constructor, and it passes itself, so the builder is never
    // null here. The assert is evaluated only when Java assertions are enabled.
    assert builder != null;
    initializeFirstSet(builder);
    initializeSecondSet(builder);
    initializeThirdSet(builder);
  }

  /**
   * The returned Builder has no modules set. activityServiceModule and appComponent must be
   * supplied before build(), and interactorModule may be left out.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assigns the three shared providers first, then each use case, presenter and injector only
   * after every field it takes. Every create call stores the Provider object it is given, so any
   * field read here must already be assigned.
   */
  private void initializeFirstSet(final Builder builder) {
    // Both this provider and the two below are built from this component and the builder. They
    // must exist before the first case factory, which receives them as arguments.
    this.domainProvider = new RepositoryFactory(this, builder);
    this.repositoryProvider = new ThreadExecutorFactory(this, builder);
    this.remoteRepositoryProvider = new PostExecutionThreadFactory(this, builder);
    // The pattern repeated for every use case: a Case_Factory gets a no-op MembersInjector (an
    // injector that does nothing) plus the repository, executor and post-execution providers, and
    // keeps those Provider references.
    this.mainInfoCaseProvider =
        GetMainInfoCase_Factory.create(
            MembersInjectors.<MainInfoCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // The DataModule factory gets builder.dataModule and the case provider, and the ScopedProvider
    // caches the first object it yields. Trace: MainActivity's first get() builds a case, the
    // module turns it into a UseCase, and the wrapper stores it; a later get() for CoverActivity
    // on the same component returns that stored object instead of building another.
    this.mainInfoProvider =
        ScopedProvider.create(
            DataModule_GetMainInfoCaseFactory.create(builder.dataModule, this.mainInfoCaseProvider));
    this.userInfoCaseProvider =
        GetUserInfoCase_Factory.create(
            MembersInjectors.<GetUserInfo>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached the same way. This is the field the six user-info consumers listed at its declaration
    // read.
    this.userInfoProvider =
        ScopedProvider.create(
            DataModule_ProvideGetUserInfoCaseFactory.create(
                builder.dataModule, this.userInfoCaseProvider));
    this.userSignHistoryCaseProvider =
        UserSignHistoryCase_Factory.create(
            MembersInjectors.<GetUserSignHistory>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Assigned in the first set even though the sign-in presenter, one of its two readers, is
    // built in initializeThirdSet.
    this.userSignHistoryProvider =
        ScopedProvider.create(
            DataModule_UserSignHistoryCaseFactory.create(
                builder.dataModule, this.userSignHistoryCaseProvider));
    this.allGiftsCaseProvider =
        GetAllGiftsCase_Factory.create(
            MembersInjectors.<KeyValueStringUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Declared UseCase<String>, so the gift-list presenter that reads it receives a String-typed
    // use case.
    this.allGiftsProvider =
        ScopedProvider.create(
            DataModule_ProvideGetAllGiftsCaseFactory.create(
                builder.dataModule, this.allGiftsCaseProvider));
    this.userLotteryCountCaseProvider =
        UserLotteryCountCase_Factory.create(
            MembersInjectors.<GetLotteryCount>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Assigned here, before both MainActivity's injector and the lottery-count presenter in the
    // second set take it.
    this.userLotteryCountProvider =
        ScopedProvider.create(
            DataModule_ProvideUserLotteryCountCaseFactory.create(
                builder.dataModule, this.userLotteryCountCaseProvider));
    this.checkAppUpdateCaseProvider =
        CheckAppUpateCase_Factory.create(
            MembersInjectors.<StringKeyUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // This cached update-check case must exist before UpdatePresenter_Factory, which captures it
    // on the next line.
    this.checkAppUpdateProvider =
        ScopedProvider.create(
            DataModule_ProvideCheckAppUpateCaseFactory.create(
                builder.dataModule, this.checkAppUpdateCaseProvider));
    // Assigned before the MainActivity, SettingActivity and DownloadService injectors, all three
    // of which take this provider.
    this.updatePresenterProvider = UpdatePresenter_Factory.create(this.checkAppUpdateProvider);
    // Built from this component and the builder, late in the first set, because the statistics
    // helper on the next line is its only consumer.
    this.contextProvider = new ContextFactory(this, builder);
    // Unscoped, like the presenters. Whatever sharing exists across the twelve targets that take
    // it depends on StatisticSpyImpl_Factory, not on this class.
    this.statisticSpyProvider = StatisticSpyImpl_Factory.create(this.contextProvider);
    // The eight providers are positional and must match the injector's create signature: main
    // info, user info, sign history, all gifts, lottery count, update presenter, ThreadExecutor,
    // statistics. The first four and the lottery count are raw Provider<UseCase>, so swapping two
    // of them would still compile but inject the wrong use case into a field.
    this.mainActivityInjector =
        MainActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            this.mainInfoProvider,
            this.userInfoProvider,
            this.userSignHistoryProvider,
            this.allGiftsProvider,
            this.userLotteryCountProvider,
            this.updatePresenterProvider,
            this.repositoryProvider,
            this.statisticSpyProvider);
    this.feedBackCaseProvider =
        FeedBackCase_Factory.create(
            MembersInjectors.<RegisterUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached wrapper for the feedback-submit case. The feedback presenter is its only reader.
    this.feedBackProvider =
        ScopedProvider.create(
            DataModule_ProvideFeedBackCaseFactory.create(
                builder.dataModule, this.feedBackCaseProvider));
    this.feedBackMsgCaseProvider =
        GetFeedBackMsgCase_Factory.create(
            MembersInjectors.<FeedBackListUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached wrapper for the feedback-message case. It is paired with the submit case in the
    // presenter below.
    this.feedBackMsgProvider =
        ScopedProvider.create(
            DataModule_ProvideGetFeedBackMsgCaseFactory.create(
                builder.dataModule, this.feedBackMsgCaseProvider));
    // Argument order is submit case, then message case. Both are raw Provider<UseCase>, so the
    // order must match the factory.
    this.feedBackPresenterProvider =
        FeedBackPresenter_Factory.create(this.feedBackProvider, this.feedBackMsgProvider);
    // FeedbackActivity receives only this presenter.
    this.feedbackActivityInjector =
        FeedbackActivity_MembersInjector.create(
            MembersInjectors.noOp(), this.feedBackPresenterProvider);
    this.updatePhoneUserInfoCaseProvider =
        UpdatePhoneUserInfoCase_Factory.create(
            MembersInjectors.<SendFlagData>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // This cached object is shared by EditAddressActivity's presenter and the personal-center
    // presenter.
    this.updatePhoneUserInfoProvider =
        ScopedProvider.create(
            DataModule_ProvideUpdatePhoneUserInfoCaseFactory.create(
                builder.dataModule, this.updatePhoneUserInfoCaseProvider));
    this.editAddressPresenterProvider =
        EditAddressActivityPresenter_Factory.create(this.updatePhoneUserInfoProvider);
    // EditAddressActivity receives only the address presenter.
    this.editAddressActivityInjector =
        EditAddressActivity_MembersInjector.create(
            MembersInjectors.noOp(), this.editAddressPresenterProvider);
    this.registerNewAccountCaseProvider =
        RegisterNewAccountCase_Factory.create(
            MembersInjectors.<GetFlagByKey>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Consumed only by the personal-center presenter.
    this.registerNewAccountProvider =
        ScopedProvider.create(
            DataModule_ProvideRegisterNewAccountCaseFactory.create(
                builder.dataModule, this.registerNewAccountCaseProvider));
    this.boundPhoneAccountCaseProvider =
        BoundPhoneAccountCase_Factory.create(
            MembersInjectors.<FlagMapUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Consumed only by the personal-center presenter.
    this.boundPhoneAccountProvider =
        ScopedProvider.create(
            DataModule_ProvideBoundPhoneAccountCaseFactory.create(
                builder.dataModule, this.boundPhoneAccountCaseProvider));
    this.defaultHeadImgCaseProvider =
        GetDefaultHeadImgCase_Factory.create(
            MembersInjectors.<DefaultHeadImgUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Consumed only by the personal-center presenter.
    this.defaultHeadImgProvider =
        ScopedProvider.create(
            DataModule_ProvideGetDefaultHeadImgCaseFactory.create(
                builder.dataModule, this.defaultHeadImgCaseProvider));
    this.updateHeadFromDefaultCaseProvider =
        UpdatePhoneUserHeadFromDefaultCase_Factory.create(
            MembersInjectors.<SendFlagParams>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Consumed only by the personal-center presenter.
    this.updateHeadFromDefaultProvider =
        ScopedProvider.create(
            DataModule_ProvideUpdateUserHeadFromDefaultCaseFactory.create(
                builder.dataModule, this.updateHeadFromDefaultCaseProvider));
    this.updateHeadCaseProvider =
        UpdatePhoneUserHeadCase_Factory.create(
            MembersInjectors.<UploadFiles>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // The last of the seven use cases the personal-center presenter needs, so that presenter can
    // be assigned right after.
    this.updateHeadProvider =
        ScopedProvider.create(
            DataModule_ProvideUpdateUserHeadCaseFactory.create(
                builder.dataModule, this.updateHeadCaseProvider));
    // Eight positional arguments. Seven are Provider<UseCase> of identical raw type, which makes
    // their order match the factory signature only by convention, so it must be kept in step with
    // PersonalCenterFragmentPresenter_Factory. The last is the ThreadExecutor.
    this.personalCenterPresenterProvider =
        PersonalCenterFragmentPresenter_Factory.create(
            this.userInfoProvider,
            this.registerNewAccountProvider,
            this.boundPhoneAccountProvider,
            this.defaultHeadImgProvider,
            this.updatePhoneUserInfoProvider,
            this.updateHeadFromDefaultProvider,
            this.updateHeadProvider,
            this.repositoryProvider);
    // PersonalCenterFragment receives only the personal-center presenter.
    this.personalCenterFragmentInjector =
        PersonalCenterFragment_MembersInjector.create(
            MembersInjectors.noOp(), this.personalCenterPresenterProvider);
    this.obtainGiftCaseProvider =
        ObtainGiftCase_Factory.create(
            MembersInjectors.<GetAppTokenInfo>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Declared UseCase<String>. The open-gift presenter reads it, and that presenter is shared by
    // GiftBagFragment and GiftBagDetailActivity.
    this.obtainGiftProvider =
        ScopedProvider.create(
            DataModule_ProvideObtainGiftCaseFactory.create(
                builder.dataModule, this.obtainGiftCaseProvider));
    this.openGiftPresenterProvider = OpenGiftPresenter_Factory.create(this.obtainGiftProvider);
    this.userGameRolesCaseProvider =
        GetUserGameRolesCase_Factory.create(
            MembersInjectors.<GetUserGameRoles>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Created here although most of its five readers are built in the second and third sets. This
    // is why initializeFirstSet must run before them.
    this.roleListProvider =
        ScopedProvider.create(
            DataModule_ProvideRoleListCaseFactory.create(
                builder.dataModule, this.userGameRolesCaseProvider));
    // Pairs the all-gifts use case with the shared role list, which must both be assigned by this
    // point.
    this.giftPresenterProvider =
        GiftPresenter_Factory.create(this.allGiftsProvider, this.roleListProvider);
    this.deliverGiftCaseProvider =
        DeliverGiftCase_Factory.create(
            MembersInjectors.<AccountLoginUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Declared UseCase<String> and feeds only the gift-exchange presenter.
    this.deliverGiftProvider =
        ScopedProvider.create(
            DataModule_ProvideDeliverGiftCaseFactory.create(
                builder.dataModule, this.deliverGiftCaseProvider));
    // Built once here and reused by four injectors across the first two sets.
    this.exchangeGiftPresenterProvider =
        ExchangeGiftPresenter_Factory.create(this.deliverGiftProvider);
    // The presenter order is open gift, gift list, gift exchange.
    this.giftBagFragmentInjector =
        GiftBagFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            this.openGiftPresenterProvider,
            this.giftPresenterProvider,
            this.exchangeGiftPresenterProvider);
    // Reuses the same UpdatePresenter provider as MainActivity rather than building a separate
    // one.
    this.settingActivityInjector =
        SettingActivity_MembersInjector.create(
            MembersInjectors.noOp(), this.updatePresenterProvider);
    // A Service target, wired the same way as the activities, with only the update presenter.
    this.downloadServiceInjector =
        DownloadService_MembersInjector.create(
            MembersInjectors.noOp(), this.updatePresenterProvider);
    this.rongIMTokenCaseProvider =
        GetRongIMTokenCase_Factory.create(
            MembersInjectors.<GetRongIMToken>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached for the chat-room presenter only.
    this.rongIMTokenProvider =
        ScopedProvider.create(
            DataModule_ProvideGetRongIMTokenCaseFactory.create(
                builder.dataModule, this.rongIMTokenCaseProvider));
    this.rongIMPresenterProvider = RongIMPresenter_Factory.create(this.rongIMTokenProvider);
    // DevicesFragment receives only the chat-room presenter.
    this.devicesFragmentInjector =
        DevicesFragment_MembersInjector.create(
            MembersInjectors.noOp(), this.rongIMPresenterProvider);
  }

  /**
   * Reads roleListProvider, userInfoProvider, exchangeGiftPresenterProvider,
   * userLotteryCountProvider and statisticSpyProvider, which are set in initializeFirstSet, so it
   * must be called after it.
   */
  private void initializeSecondSet(final Builder builder) {
    this.gameListCaseProvider =
        GameListCase_Factory.create(
            MembersInjectors.<DefaultStringUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Declared UseCase<String>. It backs the game-list presenter that three injectors share.
    this.gameListProvider =
        ScopedProvider.create(
            DataModule_ProvideGameListCaseFactory.create(
                builder.dataModule, this.gameListCaseProvider));
    // Needed by RobGiftBagActivity, MyRolesActivity (both in this set) and
    // SelectRoleAndPayActivity in the third set.
    this.obtainGameListPresenterProvider =
        ObtainGameListPresenter_Factory.create(this.gameListProvider);
    // Takes the gift-exchange presenter from the first set plus the game-list presenter just
    // built.
    this.robGiftBagActivityInjector =
        RobGiftBagActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            this.exchangeGiftPresenterProvider,
            this.obtainGameListPresenterProvider);
    this.userGiftsCaseProvider =
        GetUserGiftsCase_Factory.create(
            MembersInjectors.<GetPasswordByUser>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Declared UseCase<String> and feeds only the user-gift presenter.
    this.userGiftsProvider =
        ScopedProvider.create(
            DataModule_ProvideGetUserGiftsCaseFactory.create(
                builder.dataModule, this.userGiftsCaseProvider));
    // Reuses the first set's role list alongside the user-gifts case.
    this.userGiftPresenterProvider =
        UserGiftPresenter_Factory.create(this.userGiftsProvider, this.roleListProvider);
    // SaveCodeFragment takes the user-gift presenter and the shared gift-exchange presenter, in
    // that order.
    this.saveCodeFragmentInjector =
        SaveCodeFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            this.userGiftPresenterProvider,
            this.exchangeGiftPresenterProvider);
    this.lotteryListCaseProvider =
        LotteryListCase_Factory.create(
            MembersInjectors.<GetCurrentLotteryInfo>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Built via DataModule_ProvideLotteryCaseFactory from the LotteryListCase_Factory output. The
    // DataModule factory names do not always match the case factory names.
    this.lotteryListProvider =
        ScopedProvider.create(
            DataModule_ProvideLotteryCaseFactory.create(
                builder.dataModule, this.lotteryListCaseProvider));
    // Takes the lottery-list case and the user-info use case from the first set.
    this.lotteryListPresenterProvider =
        LotteryListPresenter_Factory.create(this.lotteryListProvider, this.userInfoProvider);
    this.lotteryCaseProvider =
        GetLotteryCase_Factory.create(
            MembersInjectors.<GetLotteryCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Wraps the GetLotteryCase built above via DataModule_ProvideLotteryObjCaseFactory.
    this.lotteryObjProvider =
        ScopedProvider.create(
            DataModule_ProvideLotteryObjCaseFactory.create(
                builder.dataModule, this.lotteryCaseProvider));
    this.lotteryObjPresenterProvider =
        GetLotteryObjPresenter_Factory.create(this.lotteryObjProvider);
    this.shareCaseProvider =
        ShareCase_Factory.create(
            MembersInjectors.<GetShareObj>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached share case, read only by the share-content presenter.
    this.shareProvider =
        ScopedProvider.create(
            DataModule_ProvideShareCaseFactory.create(
                builder.dataModule, this.shareCaseProvider));
    // Typed ShareContentPresenter, although it is built by SharePresenter_Factory.
    this.sharePresenterProvider =
        SharePresenter_Factory.create(this.shareProvider);
    this.shareSuccessCaseProvider =
        ShareSuccessCase_Factory.create(
            MembersInjectors.<CheckFlagStatus>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached share-success case. Its presenter field is typed SharePresenter.
    this.shareSuccessProvider =
        ScopedProvider.create(
            DataModule_ProvideShareSuccessCaseFactory.create(
                builder.dataModule, this.shareSuccessCaseProvider));
    // Typed SharePresenter, built by ShareSuccessPresenter_Factory. Keep this in mind when
    // matching LotteryActivity's arguments.
    this.shareSuccessPresenterProvider =
        ShareSuccessPresenter_Factory.create(this.shareSuccessProvider);
    this.lotteryPageCaseProvider =
        LotteryPageCase_Factory.create(
            MembersInjectors.<GetLotteryRecordPage>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached lottery-record paging case.
    this.lotteryPageProvider =
        ScopedProvider.create(
            DataModule_ProvideLotteryPageCaseFactory.create(
                builder.dataModule, this.lotteryPageCaseProvider));
    this.lotteryPagePresenterProvider =
        LotteryPagePresenter_Factory.create(this.lotteryPageProvider);
    // Built from the first set's lottery-count use case rather than a new case.
    this.lotteryCountPresenterProvider =
        LotteryCountPresenter_Factory.create(this.userLotteryCountProvider);
    this.confirmLotteryCaseProvider =
        ConfirmLotteryCase_Factory.create(
            MembersInjectors.<FlagByQueryUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached confirm-lottery case, typed FlagByQueryUseCase underneath.
    this.confirmLotteryProvider =
        ScopedProvider.create(
            DataModule_ProvideConfirmLotteryCaseFactory.create(
                builder.dataModule, this.confirmLotteryCaseProvider));
    this.confirmLotteryPresenterProvider =
        ConfirmLotteryPresenter_Factory.create(this.confirmLotteryProvider);
    this.channelExchangeCaseProvider =
        ChannelExchangeGiftCase_Factory.create(
            MembersInjectors.<ChannelExchangeGiftUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached channel-exchange case.
    this.channelExchangeProvider =
        ScopedProvider.create(
            DataModule_ProvideChannelExchangeCaseFactory.create(
                builder.dataModule, this.channelExchangeCaseProvider));
    this.channelExchangePresenterProvider =
        ChannelExchangePresenter_Factory.create(this.channelExchangeProvider);
    // The eight presenters go in this positional order: lottery list, lottery object, share
    // content, share success, record page, count, confirm, channel exchange. They must all be
    // assigned by now, which is why this injector comes last in the lottery block.
    this.lotteryActivityInjector =
        LotteryActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            this.lotteryListPresenterProvider,
            this.lotteryObjPresenterProvider,
            this.sharePresenterProvider,
            this.shareSuccessPresenterProvider,
            this.lotteryPagePresenterProvider,
            this.lotteryCountPresenterProvider,
            this.confirmLotteryPresenterProvider,
            this.channelExchangePresenterProvider);
    this.giftDetailInfoCaseProvider =
        GiftDetailInfoCase_Factory.create(
            MembersInjectors.<GetTokenByType>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Declared UseCase<String>, the last String-typed use case in this class.
    this.giftDetailInfoProvider =
        ScopedProvider.create(
            DataModule_ProvideGiftDetailInfoCaseFactory.create(
                builder.dataModule, this.giftDetailInfoCaseProvider));
    // Combines the gift-detail case with the shared role list.
    this.giftDetailPresenterProvider =
        GiftDetailPresenter_Factory.create(this.giftDetailInfoProvider, this.roleListProvider);
    // Reuses the open-gift and gift-exchange presenters from the first set around the gift-detail
    // presenter built here.
    this.giftBagDetailActivityInjector =
        GiftBagDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            this.openGiftPresenterProvider,
            this.giftDetailPresenterProvider,
            this.exchangeGiftPresenterProvider);
    this.boundRoleCaseProvider =
        BoundGameRoleCase_Factory.create(
            MembersInjectors.<TwoKeyFlagUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Created in this set but also read by the select-role-and-pay presenter in
    // initializeThirdSet.
    this.boundRoleProvider =
        ScopedProvider.create(
            DataModule_ProvideBoundRoleCaseFactory.create(
                builder.dataModule, this.boundRoleCaseProvider));
    this.deleteRoleCaseProvider =
        DeleteGameRoleCase_Factory.create(
            MembersInjectors.<UserFlagUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Read only by the my-roles presenter.
    this.deleteRoleProvider =
        ScopedProvider.create(
            DataModule_ProvideDeleteRoleCaseFactory.create(
                builder.dataModule, this.deleteRoleCaseProvider));
    // Argument order is role list, bind role, delete role. All three are raw Provider<UseCase>.
    this.myRolesPresenterProvider =
        MyRolesActivityPresenter_Factory.create(
            this.roleListProvider, this.boundRoleProvider, this.deleteRoleProvider);
    // Takes the shared game-list presenter first, then the my-roles presenter.
    this.myRolesActivityInjector =
        MyRolesActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            this.obtainGameListPresenterProvider,
            this.myRolesPresenterProvider);
    this.placardDetailCaseProvider =
        GetPlacardDetailCase_Factory.create(
            MembersInjectors.<PlacardDetailCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.placardDetailProvider =
        ScopedProvider.create(
            DataModule_ProvideGetPlacardDetailCaseFactory.create(
                builder.dataModule, this.placardDetailCaseProvider));
    this.placardDetailPresenterProvider =
        PlacardDetailPresenter_Factory.create(this.placardDetailProvider);
    // PlacardDetailActivity receives only its detail presenter.
    this.placardDetailActivityInjector =
        PlacardDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), this.placardDetailPresenterProvider);
    this.communityPublishCaseProvider =
        CommunityPublishCase_Factory.create(
            MembersInjectors.<FileUploadUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.communityPublishProvider =
        ScopedProvider.create(
            DataModule_ProvideCommunityPublishCaseFactory.create(
                builder.dataModule, this.communityPublishCaseProvider));
    // Built over the publish case typed FileUploadUseCase.
    this.communityPublishPresenterProvider =
        CommunityPublishPresenter_Factory.create(this.communityPublishProvider);
    // CommunityPublishActivity receives only the publish presenter.
    this.communityPublishActivityInjector =
        CommunityPublishActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            this.communityPublishPresenterProvider);
    this.integralListCaseProvider =
        GetIntegralListCase_Factory.create(
            MembersInjectors.<IntegralListCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.integralListProvider =
        ScopedProvider.create(
            DataModule_ProvideIntegralListCaseFactory.create(
                builder.dataModule, this.integralListCaseProvider));
    // Pairs the integral-list case with the shared user-info use case.
    this.integralListPresenterProvider =
        IntegralListPresenter_Factory.create(this.integralListProvider, this.userInfoProvider);
    // UserIntegralActivity receives only the integral presenter.
    this.userIntegralActivityInjector =
        UserIntegralActivity_MembersInjector.create(
            MembersInjectors.noOp(), this.integralListPresenterProvider);
    this.communityListCaseProvider =
        CommunityListCase_Factory.create(
            MembersInjectors.<CommunityListUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.communityListProvider =
        ScopedProvider.create(
            DataModule_ProvideCommunityListCaseFactory.create(
                builder.dataModule, this.communityListCaseProvider));
    this.communityThumbUpCaseProvider =
        CommunityThumbUpCase_Factory.create(
            MembersInjectors.<FlagByTargetUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.communityThumbUpProvider =
        ScopedProvider.create(
            DataModule_ProvideCommunityThumbUpCaseFactory.create(
                builder.dataModule, this.communityThumbUpCaseProvider));
    this.communityCommentCaseProvider =
        CommunityCommentCase_Factory.create(
            MembersInjectors.<TwoIdFlagUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.communityCommentProvider =
        ScopedProvider.create(
            DataModule_ProvideCommunityCommentCaseFactory.create(
                builder.dataModule, this.communityCommentCaseProvider));
    // Four positional raw Provider<UseCase> arguments: list, thumb-up, comment, user info.
    this.communityListPresenterProvider =
        CommunityListFragmentPresenter_Factory.create(
            this.communityListProvider,
            this.communityThumbUpProvider,
            this.communityCommentProvider,
            this.userInfoProvider);
    this.phoneUserFriendInfoCaseProvider =
        GetPhoneUserFriendInfoCase_Factory.create(
            MembersInjectors.<PhoneUserFriendInfoCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Also read by the social-contact presenter in the third set, so it has to be assigned in this
    // set or earlier.
    this.phoneUserFriendInfoProvider =
        ScopedProvider.create(
            DataModule_GetPhoneUserFriendInfoFactory.create(
                builder.dataModule, this.phoneUserFriendInfoCaseProvider));
    this.processPhoneUserFriendCaseProvider =
        ProcessPhoneUserFriendCase_Factory.create(
            MembersInjectors.<GetFlagByParams>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Also read by the social-contact presenter in the third set.
    this.processPhoneUserFriendProvider =
        ScopedProvider.create(
            DataModule_ProcessPhoneUserFriendFactory.create(
                builder.dataModule, this.processPhoneUserFriendCaseProvider));
    // Argument order is friend info, then process friend.
    this.findUserInfoPresenterProvider =
        FindUserInfoPresenter_Factory.create(
            this.phoneUserFriendInfoProvider, this.processPhoneUserFriendProvider);
    // Takes the community-list presenter, the friend-add presenter and the statistics helper, in
    // that order.
    this.communityListFragmentInjector =
        CommunityListFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            this.communityListPresenterProvider,
            this.findUserInfoPresenterProvider,
            this.statisticSpyProvider);
    // ConversationActivity shares the friend-add presenter provider with CommunityListFragment.
    this.conversationActivityInjector =
        ConversationActivity_MembersInjector.create(
            MembersInjectors.noOp(), this.findUserInfoPresenterProvider);
  }

  /**
   * Reads fields from both earlier sets, including mainInfoProvider, userSignHistoryProvider,
   * processPhoneUserFriendProvider, phoneUserFriendInfoProvider, roleListProvider,
   * boundRoleProvider and obtainGameListPresenterProvider, so it must run last.
   */
  private void initializeThirdSet(final Builder builder) {
    this.gameRecommendCaseProvider =
        GetGameRecommendCase_Factory.create(
            MembersInjectors.<GameRecommendCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached recommendation case, read only by the all-games presenter.
    this.gameRecommendProvider =
        ScopedProvider.create(
            DataModule_GetGameRecommendFactory.create(
                builder.dataModule, this.gameRecommendCaseProvider));
    this.getGameListCaseProvider =
        GetGameListCase_Factory.create(
            MembersInjectors.<GameListInteractor>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached GameListInteractor case. It is distinct from the DefaultStringUseCase game list built
    // in the second set.
    this.getGameListProvider =
        ScopedProvider.create(
            DataModule_GetGameListFactory.create(
                builder.dataModule, this.getGameListCaseProvider));
    // The only presenter that receives the executor and post-execution providers directly, after
    // its two use cases.
    this.allGamePresenterProvider =
        AllGameFragmentPresenter_Factory.create(
            this.gameRecommendProvider,
            this.getGameListProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // AllGameFragment receives only the all-games presenter.
    this.allGameFragmentInjector =
        AllGameFragment_MembersInjector.create(
            MembersInjectors.noOp(), this.allGamePresenterProvider);
    this.gameDetailCaseProvider =
        GetGameDetailCase_Factory.create(
            MembersInjectors.<GameDetailUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.gameDetailProvider =
        ScopedProvider.create(
            DataModule_ProvideGameDetailCaseFactory.create(
                builder.dataModule, this.gameDetailCaseProvider));
    // Built over the cached game-detail case.
    this.gameDetailPresenterProvider =
        GameDetailInfoPresenter_Factory.create(this.gameDetailProvider);
    // GameDetailInfoActivity receives only the game-detail presenter.
    this.gameDetailInfoActivityInjector =
        GameDetailInfoActivity_MembersInjector.create(
            MembersInjectors.noOp(), this.gameDetailPresenterProvider);
    this.userSignCaseProvider =
        UserSignCase_Factory.create(
            MembersInjectors.<GetUserSign>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.userSignProvider =
        ScopedProvider.create(
            DataModule_UserSignCaseFactory.create(
                builder.dataModule, this.userSignCaseProvider));
    // Pairs the sign case built here with the sign-history case from the first set, in that order.
    this.signinPresenterProvider =
        SigninActivityPresenter_Factory.create(this.userSignProvider, this.userSignHistoryProvider);
    // SigninActivity receives only the sign-in presenter.
    this.signinActivityInjector =
        SigninActivity_MembersInjector.create(
            MembersInjectors.noOp(), this.signinPresenterProvider);
    this.articleInfoCaseProvider =
        ArticleInfoCase_Factory.create(
            MembersInjectors.<ArticleInfoUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.articleInfoProvider =
        ScopedProvider.create(
            DataModule_ArticleInfoCaseFactory.create(
                builder.dataModule, this.articleInfoCaseProvider));
    // The first of five presenters for NewsDetailActivity. Each of the five has its own cached use
    // case.
    this.articleInfoPresenterProvider =
        ArticleInfoPresenter_Factory.create(this.articleInfoProvider);
    this.remarkListCaseProvider =
        RemarkListInfoCase_Factory.create(
            MembersInjectors.<GetRemarkList>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.remarkListProvider =
        ScopedProvider.create(
            DataModule_RemarkListInfoCaseFactory.create(
                builder.dataModule, this.remarkListCaseProvider));
    // Reads the cached remark-list case.
    this.remarkListPresenterProvider =
        RemarkListInfoPresenter_Factory.create(this.remarkListProvider);
    this.addRemarkCaseProvider =
        AddRemarkInfoCase_Factory.create(
            MembersInjectors.<AddRemarkCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.addRemarkProvider =
        ScopedProvider.create(
            DataModule_AddRemarkInfoCaseFactory.create(
                builder.dataModule, this.addRemarkCaseProvider));
    // Reads the cached add-remark case.
    this.addRemarkPresenterProvider =
        AddRemarkInfoPresenter_Factory.create(this.addRemarkProvider);
    this.addRemarkLikesCaseProvider =
        AddRemarkLikesInfoCase_Factory.create(
            MembersInjectors.<AddRemarkLikes>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.addRemarkLikesProvider =
        ScopedProvider.create(
            DataModule_AddRemarkLikesInfoCaseFactory.create(
                builder.dataModule, this.addRemarkLikesCaseProvider));
    // Reads the cached remark-likes case. The field is typed NewsDetailPresenter.
    this.addRemarkLikesPresenterProvider =
        AddRemarkLikestInfoPresenter_Factory.create(this.addRemarkLikesProvider);
    this.articleShareCaseProvider =
        ArticleShareInfoCase_Factory.create(
            MembersInjectors.<ArticleShareInfoUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.articleShareProvider =
        ScopedProvider.create(
            DataModule_ArticleShareInfoCaseFactory.create(
                builder.dataModule, this.articleShareCaseProvider));
    // Reads the cached article-share case. It is the last presenter needed before the news detail
    // injector.
    this.articleSharePresenterProvider =
        ArticleShareInfoPresenter_Factory.create(this.articleShareProvider);
    // Six positional arguments: article info, remark list, add remark, remark likes, article
    // share, statistics. All five presenters must already be assigned above.
    this.newsDetailActivityInjector =
        NewsDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            this.articleInfoPresenterProvider,
            this.remarkListPresenterProvider,
            this.addRemarkPresenterProvider,
            this.addRemarkLikesPresenterProvider,
            this.articleSharePresenterProvider,
            this.statisticSpyProvider);
    // Takes the statistics helper, then the main-info and user-info use cases from the first set.
    // These are the same cached objects MainActivity receives.
    this.coverActivityInjector =
        CoverActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            this.statisticSpyProvider,
            this.mainInfoProvider,
            this.userInfoProvider);
    // GuideActivity takes only the statistics helper.
    this.guideActivityInjector =
        GuideActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            this.statisticSpyProvider);
    this.gameRankCaseProvider =
        GameRankInfoCase_Factory.create(
            MembersInjectors.<GameRankUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.gameRankProvider =
        ScopedProvider.create(
            DataModule_GameRankInfoCaseFactory.create(
                builder.dataModule, this.gameRankCaseProvider));
    // Typed HeroListPresenter over the cached game-rank case.
    this.gameRankPresenterProvider =
        GameRankInfoPresenter_Factory.create(this.gameRankProvider);
    // Presenter first, then the statistics helper. PlayerDetailsActivity below takes the same
    // kinds of argument in the reverse order.
    this.heroListActivityInjector =
        HeroListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            this.gameRankPresenterProvider,
            this.statisticSpyProvider);
    // This and the next three fragment injectors are identical apart from the target type.
    this.heroListFragment3Injector =
        HeroListFragment3_MembersInjector.create(
            MembersInjectors.noOp(), this.statisticSpyProvider);
    this.heroListAltFragmentInjector =
        HeroListAltFragment_MembersInjector.create(
            MembersInjectors.noOp(), this.statisticSpyProvider);
    this.heroListFragmentInjector =
        HeroListFragment_MembersInjector.create(
            MembersInjectors.noOp(), this.statisticSpyProvider);
    this.heroListFragment2Injector =
        HeroListFragment2_MembersInjector.create(
            MembersInjectors.noOp(), this.statisticSpyProvider);
    this.articlesCaseProvider =
        GetArticlesCase_Factory.create(
            MembersInjectors.<ArticlesUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.articlesProvider =
        ScopedProvider.create(
            DataModule_GetArticlesCaseFactory.create(
                builder.dataModule, this.articlesCaseProvider));
    // Typed InformationPresenter, built by ArticlesPresenter_Factory over the cached articles
    // case.
    this.articlesPresenterProvider =
        ArticlesPresenter_Factory.create(this.articlesProvider);
    // InformationFragment receives only the articles presenter.
    this.informationFragmentInjector =
        InformationFragment_MembersInjector.create(
            MembersInjectors.noOp(), this.articlesPresenterProvider);
    this.playerDetailsCaseProvider =
        PlayerDetailsInfoCase_Factory.create(
            MembersInjectors.<GetPlayerDetails>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.playerDetailsProvider =
        ScopedProvider.create(
            DataModule_PlayerDetailsInfoCaseFactory.create(
                builder.dataModule, this.playerDetailsCaseProvider));
    this.playerDetailsPresenterProvider =
        PlayerDetailsInfoPresenter_Factory.create(this.playerDetailsProvider);
    // The statistics helper comes before the presenter here, matching this injector's own
    // signature.
    this.playerDetailsActivityInjector =
        PlayerDetailsActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            this.statisticSpyProvider,
            this.playerDetailsPresenterProvider);
    this.payItemsCaseProvider =
        GetPayItemsCase_Factory.create(
            MembersInjectors.<PayListCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.payItemsProvider =
        ScopedProvider.create(
            DataModule_GetPayItemsCaseFactory.create(
                builder.dataModule, this.payItemsCaseProvider));
    this.surplusNumberCaseProvider =
        GetSurplusNumber_Factory.create(
            MembersInjectors.<GetSurplusBuyNumber>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    this.surplusNumberProvider =
        ScopedProvider.create(
            DataModule_ProvideGetSurplusNumberCaseFactory.create(
                builder.dataModule, this.surplusNumberCaseProvider));
    // Argument order is pay items, then surplus number.
    this.payPresenterProvider =
        PayPresenter_Factory.create(this.payItemsProvider, this.surplusNumberProvider);
    // PayActivity receives only the pay presenter.
    this.payActivityInjector =
        PayActivity_MembersInjector.create(
            MembersInjectors.noOp(), this.payPresenterProvider);
    this.imTokenCaseProvider =
        GetImTokenCase_Factory.create(
            MembersInjectors.<IMTokenCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached IM-token case, the first of the social-contact presenter's six inputs.
    this.imTokenProvider =
        ScopedProvider.create(
            DataModule_GetIMTokenFactory.create(
                builder.dataModule, this.imTokenCaseProvider));
    this.friendListCaseProvider =
        GetPhoneUserFriendListInfoCase_Factory.create(
            MembersInjectors.<PhoneUserFriendListCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached friend-list case.
    this.friendListProvider =
        ScopedProvider.create(
            DataModule_GetPhoneUserFriendListInfoFactory.create(
                builder.dataModule, this.friendListCaseProvider));
    this.recommendBuddyCaseProvider =
        GetRecommendBuddyCase_Factory.create(
            MembersInjectors.<FindPhoneUserCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached recommend-buddy case.
    this.recommendBuddyProvider =
        ScopedProvider.create(
            DataModule_GetRecommendBuddyFactory.create(
                builder.dataModule, this.recommendBuddyCaseProvider));
    this.findPhoneUserCaseProvider =
        FindPhoneUserInfoCase_Factory.create(
            MembersInjectors.<FindPhoneUserUseCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached find-phone-user case, the last new input before the social-contact presenter.
    this.findPhoneUserProvider =
        ScopedProvider.create(
            DataModule_FindPhoneUserInfoFactory.create(
                builder.dataModule, this.findPhoneUserCaseProvider));
    // Six positional raw Provider<UseCase> arguments: IM token, friend list, process friend,
    // friend info, recommend buddy, find user. The middle two come from the second set.
    this.imPresenterProvider =
        ImPresenter_Factory.create(
            this.imTokenProvider,
            this.friendListProvider,
            this.processPhoneUserFriendProvider,
            this.phoneUserFriendInfoProvider,
            this.recommendBuddyProvider,
            this.findPhoneUserProvider);
    // The statistics helper comes first, then the social-contact presenter.
    this.socialContactFragmentInjector =
        SocialContactFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            this.statisticSpyProvider,
            this.imPresenterProvider);
    this.orderCaseProvider =
        GetOrderCase_Factory.create(
            MembersInjectors.<OrderCase>noOp(),
            this.domainProvider,
            this.repositoryProvider,
            this.remoteRepositoryProvider);
    // Cached order case, read only by the select-role-and-pay presenter.
    this.orderProvider =
        ScopedProvider.create(
            DataModule_GetOrderCaseFactory.create(
                builder.dataModule, this.orderCaseProvider));
    // Argument order is role list, bind role, order. The first two are the same cached objects the
    // my-roles presenter uses.
    this.selectRoleAndPayPresenterProvider =
        SelectRoleAndPayActivityPresenter_Factory.create(
            this.roleListProvider, this.boundRoleProvider, this.orderProvider);
    // The last field assigned. It reuses the second set's game-list presenter ahead of the
    // select-role-and-pay presenter.
    this.selectRoleAndPayActivityInjector =
        SelectRoleAndPayActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            this.obtainGameListPresenterProvider,
            this.selectRoleAndPayPresenterProvider);
  }

  /**
   * Fills MainActivity with the eight providers captured in its injector. Calling this again on
   * the same activity reinjects: cached use cases come back as the same objects, while the
   * unscoped presenter and statistics providers are asked again.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  /**
   * Fills FeedbackActivity with the feedback presenter provider.
   */
  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    feedbackActivityInjector.injectMembers(feedbackActivity);
  }

  /**
   * Fills EditAddressActivity with the address presenter.
   */
  @Override
  public void inject(EditAddressActivity editAddressActivity) {
    editAddressActivityInjector.injectMembers(editAddressActivity);
  }

  /**
   * Fills PersonalCenterFragment with the eight-argument personal-center presenter.
   */
  @Override
  public void inject(PersonalCenterFragment personalCenterFragment) {
    personalCenterFragmentInjector.injectMembers(personalCenterFragment);
  }

  /**
   * Fills GiftBagFragment with the open-gift, gift-list and gift-exchange presenters.
   */
  @Override
  public void inject(GiftBagFragment giftBagFragment) {
    giftBagFragmentInjector.injectMembers(giftBagFragment);
  }

  /**
   * Fills SettingActivity with the same update presenter provider that MainActivity uses.
   */
  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityInjector.injectMembers(settingActivity);
  }

  /**
   * Fills the download service with the update presenter. Service targets go through the same
   * component as activities.
   */
  @Override
  public void inject(DownloadService downloadService) {
    downloadServiceInjector.injectMembers(downloadService);
  }

  /**
   * Fills DevicesFragment with the chat-room presenter.
   */
  @Override
  public void inject(DevicesFragment devicesFragment) {
    devicesFragmentInjector.injectMembers(devicesFragment);
  }

  /**
   * Fills RobGiftBagActivity with the gift-exchange and game-list presenters.
   */
  @Override
  public void inject(RobGiftBagActivity robGiftBagActivity) {
    robGiftBagActivityInjector.injectMembers(robGiftBagActivity);
  }

  /**
   * Fills SaveCodeFragment with the user-gift and gift-exchange presenters.
   */
  @Override
  public void inject(SaveCodeFragment saveCodeFragment) {
    saveCodeFragmentInjector.injectMembers(saveCodeFragment);
  }

  /**
   * Fills LotteryActivity with all eight lottery-related presenters at once.
   */
  @Override
  public void inject(LotteryActivity lotteryActivity) {
    lotteryActivityInjector.injectMembers(lotteryActivity);
  }

  /**
   * Fills GiftBagDetailActivity with the open-gift, gift-detail and gift-exchange presenters.
   */
  @Override
  public void inject(GiftBagDetailActivity giftBagDetailActivity) {
    giftBagDetailActivityInjector.injectMembers(giftBagDetailActivity);
  }

  /**
   * Fills MyRolesActivity with the game-list and my-roles presenters.
   */
  @Override
  public void inject(MyRolesActivity myRolesActivity) {
    myRolesActivityInjector.injectMembers(myRolesActivity);
  }

  /**
   * Fills PlacardDetailActivity with its detail presenter.
   */
  @Override
  public void inject(PlacardDetailActivity placardDetailActivity) {
    placardDetailActivityInjector.injectMembers(placardDetailActivity);
  }

  /**
   * Fills CommunityPublishActivity with the publish presenter.
   */
  @Override
  public void inject(CommunityPublishActivity communityPublishActivity) {
    communityPublishActivityInjector.injectMembers(communityPublishActivity);
  }

  /**
   * Fills UserIntegralActivity with the integral-list presenter.
   */
  @Override
  public void inject(UserIntegralActivity userIntegralActivity) {
    userIntegralActivityInjector.injectMembers(userIntegralActivity);
  }

  /**
   * Fills CommunityListFragment with the community-list and friend-add presenters and the
   * statistics helper.
   */
  @Override
  public void inject(CommunityListFragment communityListFragment) {
    communityListFragmentInjector.injectMembers(communityListFragment);
  }

  /**
   * Fills ConversationActivity with the friend-add presenter shared with CommunityListFragment.
   */
  @Override
  public void inject(ConversationActivity conversationActivity) {
    conversationActivityInjector.injectMembers(conversationActivity);
  }

  /**
   * Fills AllGameFragment with the all-games presenter.
   */
  @Override
  public void inject(AllGameFragment allGameFragment) {
    allGameFragmentInjector.injectMembers(allGameFragment);
  }

  /**
   * Fills GameDetailInfoActivity with the game-detail presenter.
   */
  @Override
  public void inject(GameDetailInfoActivity gameDetailInfoActivity) {
    gameDetailInfoActivityInjector.injectMembers(gameDetailInfoActivity);
  }

  /**
   * Fills SigninActivity with the sign-in presenter.
   */
  @Override
  public void inject(SigninActivity signinActivity) {
    signinActivityInjector.injectMembers(signinActivity);
  }

  /**
   * Fills NewsDetailActivity with five presenters and the statistics helper.
   */
  @Override
  public void inject(NewsDetailActivity newsDetailActivity) {
    newsDetailActivityInjector.injectMembers(newsDetailActivity);
  }

  /**
   * Fills CoverActivity with statistics plus the cached main-info and user-info use cases.
   */
  @Override
  public void inject(CoverActivity coverActivity) {
    coverActivityInjector.injectMembers(coverActivity);
  }

  /**
   * Fills GuideActivity with the statistics helper only.
   */
  @Override
  public void inject(GuideActivity guideActivity) {
    guideActivityInjector.injectMembers(guideActivity);
  }

  /**
   * Fills HeroListActivity with the hero-list presenter and statistics.
   */
  @Override
  public void inject(HeroListActivity heroListActivity) {
    heroListActivityInjector.injectMembers(heroListActivity);
  }

  /**
   * This method and the next three give the hero-list fragments only the statistics helper.
   */
  @Override
  public void inject(HeroListFragment3 heroListFragment3) {
    heroListFragment3Injector.injectMembers(heroListFragment3);
  }

  @Override
  public void inject(HeroListAltFragment heroListAltFragment) {
    heroListAltFragmentInjector.injectMembers(heroListAltFragment);
  }

  @Override
  public void inject(HeroListFragment heroListFragment) {
    heroListFragmentInjector.injectMembers(heroListFragment);
  }

  @Override
  public void inject(HeroListFragment2 heroListFragment2) {
    heroListFragment2Injector.injectMembers(heroListFragment2);
  }

  /**
   * Fills InformationFragment with the articles presenter.
   */
  @Override
  public void inject(InformationFragment informationFragment) {
    informationFragmentInjector.injectMembers(informationFragment);
  }

  /**
   * Fills PlayerDetailsActivity with statistics and the player-details presenter.
   */
  @Override
  public void inject(PlayerDetailsActivity playerDetailsActivity) {
    playerDetailsActivityInjector.injectMembers(playerDetailsActivity);
  }

  /**
   * Fills PayActivity with the pay presenter.
   */
  @Override
  public void inject(PayActivity payActivity) {
    payActivityInjector.injectMembers(payActivity);
  }

  /**
   * Fills SocialContactFragment with statistics and the six-use-case social-contact presenter.
   */
  @Override
  public void inject(SocialContactFragment socialContactFragment) {
    socialContactFragmentInjector.injectMembers(socialContactFragment);
  }

  /**
   * Fills SelectRoleAndPayActivity with the game-list and select-role-and-pay presenters.
   */
  @Override
  public void inject(SelectRoleAndPayActivity selectRoleAndPayActivity) {
    selectRoleAndPayActivityInjector.injectMembers(selectRoleAndPayActivity);
  }

  /**
   * Collects the modules and parent component before construction. The constructor and the
   * initialize methods read builder.dataModule for every DataModule factory call.
   */
  public static final class Builder {
    /**
     * Must be set through activityServiceModule before build(), or build() throws.
     */
    private ActivityServiceModule activityModule;

    /**
     * Passed to every DataModule factory as the module. If left unset, build() substitutes a new
     * InteractorModule.
     */
    private InteractorModule dataModule;

    /**
     * Package-visible, unlike the two module fields. It must be non-null when build() runs.
     */
    ApplicationComponent appComponent;

    /**
     * Private, so instances come only from newBuilder().
     */
    private Builder() {}

    /**
     * Validates in this order: the missing activity module throws first, an absent data module
     * gets a default, and a missing app component throws last. For example,
     * newBuilder().activityServiceModule(m).appComponent(c).build() succeeds with a fresh
     * InteractorModule.
     */
    public ActivityComponent build() {
      // Missing required state is reported at build time as IllegalStateException, unlike a null
      // passed to a setter, which throws NullPointerException immediately.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // The only optional input. The default is created here so that every initialize step sees a
      // non-null builder.dataModule.
      if (dataModule == null) {
        this.dataModule = new InteractorModule();
      }
      // Checked after the data module default is applied, so a builder missing only this field
      // throws here without the defaulted module mattering.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      // The builder itself is handed to the constructor. Changing its fields after build() does
      // not affect providers whose factories were already given the module object.
      return new ActivityComponentImpl(this);
    }

    /**
     * Rejects null at once. Calling this again replaces the earlier module, and it returns this
     * for chaining.
     */
    public Builder activityServiceModule(ActivityServiceModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Optional setter. A null argument throws instead of falling back to the default that build()
     * would otherwise create.
     */
    public Builder interactorModule(InteractorModule dataModule) {
      if (dataModule == null) {
        throw new NullPointerException("dataModule");
      }
      this.dataModule = dataModule;
      return this;
    }

    /**
     * Required before build(). Null throws immediately, and a repeated call overwrites the earlier
     * component.
     */
    public Builder appComponent(ApplicationComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
