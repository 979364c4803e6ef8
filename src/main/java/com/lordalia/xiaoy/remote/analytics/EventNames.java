/*
 * Event-name keys kept as public static String fields, grouped by screen area: gifts and lottery,
 * feedback, profile, device connection, settings links, the interactive feed, chat and
 * leaderboards. Each value is "event_" followed by the field name in snake case, for example
 * clickCopyGiftId gives "event_click_copy_gift_id", so a new key should follow the same rule.
 */
package com.lordalia.xiaoy.remote.analytics;

public class EventNames {
    //礼包
    public static String clickPrizeSign = "event_click_prize_sign";
    /**
     * Navigation events from the gift screen to the lottery, contest-gift, news and feedback
     * pages.
     */
    public static String gotoLottery = "event_goto_lottery";
    public static String gotoContestGift = "event_goto_contest_gift";
    public static String gotoNews = "event_goto_news";
    public static String gotoFeedback = "event_goto_feedback";
    public static String clickBanner = "event_click_banner";
    /**
     * Manual and automatic exchanges each come as a pair: one key for the attempt and one ending
     * in _success for the completed exchange.
     */
    public static String exchangeManual = "event_exchange_manual";
    public static String exchangeManualSuccess = "event_exchange_manual_success";
    public static String clickGift = "event_click_gift";
    public static String clickCopyGiftId = "event_click_copy_gift_id";
    public static String exchangeAutomatic = "event_exchange_automatic";
    public static String exchangeAutomaticSuccess = "event_exchange_automatic_success";
    public static String bindGameId = "event_bind_game_id";
    /**
     * Lottery keys: starting a draw, asking to exchange a lottery prize, and that exchange
     * succeeding.
     */
    public static String clickLotteryStart = "event_click_lottery_start";
    public static String clickExchangeLottery = "event_click_exchange_lottery";
    public static String exchangeLotterySuccess = "event_exchange_lottery_success";
    public static String share = "event_share";
    public static String clickNews = "event_click_news";
    //反馈
    public static String sendFeedback = "event_send_feedback";
    /**
     * Text and voice feedback follow the same attempt and success pairing, with sendFeedback,
     * recordVoice and sendVoiceMessage each having a _success partner.
     */
    public static String sendFeedbackSuccess = "event_send_feedback_success";
    public static String recordVoice = "event_record_voice";
    public static String recordVoiceSuccess = "event_record_voice_success";
    public static String sendVoiceMessage = "event_send_voice_message";
    public static String sendVoiceMessageSuccess = "event_send_voice_message_success";
    //个人资料
    public static String readMessages = "event_read_messages";
    /**
     * Each profile change (avatar, nickname, password, address) has three keys: the click, the
     * outgoing send or request, and the success.
     */
    public static String clickChangeAvatar = "event_click_change_avatar";
    public static String sendChangeAvatar = "event_send_change_avatar";
    public static String changeAvatarSuccess = "event_change_avatar_success";
    public static String clickChangeNickname = "event_click_change_nickname";
    public static String requestChangeNickname = "event_request_change_nickname";
    public static String changeNicknameSuccess = "event_change_nickname_success";
    public static String clickChangePassword = "event_click_change_password";
    public static String requestChangePassword = "event_request_change_password";
    public static String changePasswordSuccess = "event_change_password_success";
    public static String clickChangeAddress = "event_click_change_address";
    public static String requestChangeAddress = "event_request_change_address";
    public static String changeAddressSuccess = "event_change_address_success";

    /**
     * Device-connection and top-level navigation keys, with no group heading of their own.
     */
    public static String openDevicesScanner = "event_open_devices_scanner";
    public static String connectDevice = "event_connect_device";
    public static String gotoGameOperation = "event_goto_game_operation";
    public static String openPersonalZone = "event_open_personal_zone";
    public static String openMain = "event_open_main";

    public static String clickCheckUpdate = "event_click_check_update";

    /**
     * Voice communication is tracked by separate open and close keys rather than one toggle key.
     */
    public static String openVoiceCommunication = "event_open_voice_communication";
    public static String closeVoiceCommunication = "event_close_voice_communication";

    /**
     * Keys for the settings-style entries: instructions, about, logout, and the four
     * official-channel links.
     */
    public static String instruction = "event_instruction";
    public static String aboutUs = "event_about_us";
    public static String logout = "event_logout";
    public static String officialWebsite = "event_official_website";
    public static String officialZone = "event_official_zone";
    public static String officialWeibo = "event_official_weibo";
    public static String officialWechat = "event_official_wechat";

    //互动模式
    //ygua推荐item
    public static String yguaClickLike = "event_ygua_click_like";
    //评论是否发布成功
    public static String yguaPostCommentSuccess = "event_ygua_post_comment_success";
    //下拉刷新事件
    public static String yguaRefreshContent = "event_ygua_refresh_content";
    //添加ygua动作
    public static String addYgua = "event_add_ygua";
    //添加图片事件
    public static String addPicture = "event_add_picture";
    //IM相关
    //发送消息成功
    public static String imSendMsgSuccess = "event_im_send_msg_success";
    //发送消息失败
    public static String imSendMsgFail = "event_im_send_msg_fail";
    //建立好友关系
    public static String imBuildFriendship = "event_im_build_friendship";
    /**
     * Counterpart of imBuildFriendship for removing a friendship, kept in the same chat grouping.
     */
    public static String imBreakFriendship = "event_im_break_friendship";

    //连接的设备品牌
    public static String connectedDeviceBrand = "event_connected_device_brand";

    //新闻详情页面
    public static String newsDetails = "event_news_details";

    //荣耀榜切换事件
    //全战力榜
    public static String herolistQuanzhanli = "event_herolist_quanzhanli";
    //挑战赛
    public static String herolistTiaozhansai = "event_herolist_tiaozhansai";
    //武进大赛
    public static String herolistWujin = "event_herolist_wujin";
    //战队助力榜
    public static String herolistZhandui = "event_herolist_zhandui";
}
