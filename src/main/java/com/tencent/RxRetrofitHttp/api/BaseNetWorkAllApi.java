/*
 * Holds the backend base address and the relative paths of the server's endpoints. The base
 * address is fixed once, when the class initializes: backendUrl reads the backend.url system
 * property, falls back to the local port DEFAULT_PORT, and makes sure the result ends in a slash.
 * app_load_url and HTML_RECHAGER are built from baseUrlIP by plain string concatenation at that
 * same moment, so assigning a new value to baseUrlIP later does not change them. The String
 * constants from APP_LOGIN onward are all relative paths starting with app/, and
 * BaseRequest.httpUrl resolves them against the base URL that EasyHttp reports.
 */
package com.tencent.RxRetrofitHttp.api;

/**
 * 后端地址和各接口路径（路径相对 baseUrlIP）。
 * 默认指向本机 DEFAULT_PORT 端口上的替身后端；系统属性 backend.url（如 http://127.0.0.1:18080/）可改。
 */
public class BaseNetWorkAllApi {
    /** 系统属性：后端地址 */
    public static final String BACKEND_URL_PROPERTY = "backend.url";
    /** 替身后端的默认端口 */
    public static final int DEFAULT_PORT = 18080;

    /** 全局的ip（取配置后换成服务器给的地址） */
    public static String baseUrlIP = backendUrl();

    /** 取后端地址的接口（绝对地址：baseUrlIP 确定之前调用） */
    public static String app_load_url = baseUrlIP + "app/loadUrl";
    /** 充值说明网页 */
    public static String HTML_RECHAGER = baseUrlIP + "h5/recharge.html";
    /** 登录：手机号 + 验证码 */
    public static final String APP_LOGIN = "app/login";

    public static final String APP_1v1songli = "app/1v1songli";
    public static final String APP_ADDDONGTAI_NEW = "app/adddongtaiNew";
    public static final String APP_AREA_UPDATE = "app/areaUpdate";
    public static final String APP_AUTH_LIST = "app/authList";
    public static final String APP_AUTO_MATCH = "app/autoMatch";
    public static final String APP_COMPLETEMATERIAL_TWO = "app/completematerialTwo";
    public static final String APP_COUPLE_LIST = "app/coupleList";
    /**
     * Reading one of these constants from another class does not initialize BaseNetWorkAllApi,
     * because the compiler copies constant values into the caller. backendUrl runs only when
     * baseUrlIP, app_load_url or HTML_RECHAGER is first touched.
     */
    public static final String APP_DESTINY_POOL_CATCH = "app/destinyPoolCatch";
    public static final String APP_DESTINY_POOL_RELEASE = "app/destinyPoolRelease";
    public static final String APP_DYNAMIC_NEW = "app/dynamicNew";
    public static final String APP_DYNAMIC_TOP = "app/dynamicTop";
    public static final String APP_EXPRESSIONSADD = "app/expressionsadd";
    public static final String APP_EXPRESSIONSDEL = "app/expressionsdel";
    public static final String APP_EXPRESSIONSLIST = "app/expressionslist";
    public static final String APP_FEMALE_INCOME = "app/femaleIncome";
    public static final String APP_FRIENDS_LIST = "app/friendsList";
    public static final String APP_GETBALANCE = "app/getbalance";
    public static final String APP_GET_USER_TASKS = "app/getUserTasks";
    public static final String APP_ISBLACK = "app/isblack";
    /**
     * These are compile-time constants, so the string is copied into every class that uses them.
     * After changing a value, recompile the callers as well, or they keep sending the old path.
     */
    public static final String APP_NEW_USER_LIST = "app/newUserList";
    public static final String APP_RECOMMEND_VIDEO_WALL_LIST = "app/recommendVideoWallList";
    public static final String APP_RECORD_CHAT = "app/recordChat";
    /**
     * All values use only ASCII letters, digits and slashes, so resolution copies them into the
     * URL without percent-encoding. Digits such as 1006 are simply part of the path.
     */
    public static final String APP_RECORD_CHAT_NEW_1006 = "app/recordChatNew1006";
    public static final String APP_REPORT_CALL_DURATION = "app/reportCallDuration";
    public static final String APP_REPORT_VIDEO_SNAPSHOT = "app/reportVideoSnapshot";
    public static final String APP_SIGN_RECORD = "app/signRecord";
    public static final String APP_TEXTFEEDEDUCTION = "app/textfeededuction";
    public static final String APP_UNLOCK_WCHAT = "app/unlockWchat";
    public static final String APP_UPDATE_STEALTH = "app/updateStealth";
    public static final String APP_USERCHATSTATUS = "app/userchatstatus";
    public static final String APP_USERSETTING = "app/usersetting";
    public static final String APP_USERSETTING_GET = "app/usersettingGet";
    public static final String APP_VIP_LIST = "app/vipList";
    public static final String APP_YOUTH_MODE_STATUS = "app/youthModeStatus";
    public static final String APP_ZONE_DYNAMIC_RELEASE = "app/zoneDynamicRelease";
    public static final String APP_addFeedback = "app/addFeedback";
    public static final String APP_addFeedback_list = "app/addFeedbackList";
    public static final String APP_alipay_diamondRecharge = "app/alipayDiamondRecharge";
    public static final String APP_appfujinren_list = "app/appfujinrenList";
    public static final String APP_appguanzhuandfensi = "app/appguanzhuandfensi";
    public static final String APP_appsystem = "app/appsystem";
    public static final String APP_appversion = "app/appversion";
    public static final String APP_beckoningGift = "app/beckoningGift";
    public static final String APP_beibaosongli = "app/beibaosongli";
    public static final String APP_buyMountsOrHeadwear = "app/buyMountsOrHeadwear";
    public static final String APP_cancelDefault = "app/cancelDefault";
    public static final String APP_carAuth = "app/carAuth";
    public static final String APP_changeAlertStatus = "app/changeAlertStatus";
    public static final String APP_chongzhi_caifulist = "app/chongzhiCaifulist";
    public static final String APP_chongzhi_liwulist = "app/chongzhiLiwulist";
    public static final String APP_completeMaterial = "app/completeMaterial";
    public static final String APP_delDongtai = "app/delDongtai";
    public static final String APP_diamondRecharge = "app/diamondRecharge";
    public static final String APP_dressupDefault = "app/dressupDefault";
    public static final String APP_eduAuth = "app/eduAuth";
    public static final String APP_feeDeduction = "app/feeDeduction";
    public static final String APP_fensilsit = "app/fensilsit";
    public static final String APP_getHeadwear = "app/getHeadwear";
    public static final String APP_getMeKnapsack = "app/getMeKnapsack";
    public static final String APP_getMessage = "app/getMessage";
    public static final String APP_getMyHeadwear = "app/getMyHeadwear";
    /**
     * Only the string value reaches the server. Renaming a constant leaves requests unchanged,
     * while editing its value changes which endpoint is called.
     */
    public static final String APP_getRechargeAmountList = "app/getRechargeAmountList";
    public static final String APP_getTdongtai = "app/getTdongtai";
    public static final String APP_getUserSig = "app/getUserSig";
    public static final String APP_getpingtaiList = "app/getpingtaiList";
    public static final String APP_giftnum_gift = "app/giftnumGift";
    public static final String APP_giftnum_giftnum = "app/giftnumGiftnum";
    public static final String APP_guanzhulist = "app/guanzhulist";
    public static final String APP_helplist = "app/helplist";
    public static final String APP_houseAuth = "app/houseAuth";
    public static final String APP_jinbilist = "app/jinbilist";
    public static final String APP_lingquDashanJiangli = "app/lingquDashanJiangli";
    public static final String APP_lookTinfo = "app/lookTinfo";
    public static final String APP_meililist = "app/meililist";
    public static final String APP_nobility_list = "app/nobilityList";
    public static final String APP_noblesOpen = "app/noblesOpen";
    public static final String APP_openVip = "app/openVip";
    public static final String APP_qiandao = "app/qiandao";
    public static final String APP_realNameAuth = "app/realNameAuth";
    public static final String APP_updateDongtaiLike = "app/updateDongtaiLike";
    public static final String APP_updateWeiZhi = "app/updateWeiZhi";
    public static final String APP_voiceAuth = "app/voiceAuth";
    public static final String APP_wallet_list = "app/walletList";
    public static final String APP_whetherToMatchInTheVideo = "app/whetherToMatchInTheVideo";
    public static final String APP_zuanshilistt = "app/zuanshilistt";
    /**
     * Constants without the APP_ prefix, like CALL_BALANCE_REMIND, still resolve under the same
     * app/ segment. The prefix on a name says nothing about the path.
     */
    public static final String CALL_BALANCE_REMIND = "app/callBalanceRemind";
    public static final String CALL_VIDEO_LIST_CHECK = "app/callVideoListCheck";
    public static final String CHECK_INCOME_LAST_MINUTE = "app/checkIncomeLastMinute";
    public static final String CLAIM_THE_TASK = "app/claimTheTask";
    public static final String GET_AGAINST_ME_LIST = "app/getAgainstMeList";
    public static final String GET_FIRST_RECHARGE = "app/getFirstRecharge";
    public static final String GET_MY_SUBMIT_COMPLAINT = "app/getMySubmitComplaint";
    public static final String GET_SYSTEM_CONFIG = "app/getSystemConfig";
    public static final String GET_SYSTEM_CONFIG_ALL = "app/getSystemConfigAll";
    public static final String GET_TASK_PROGRESS = "app/getTaskProgress";
    public static final String GET_TOPUP_REMIND = "app/getTopupRemind";
    public static final String GET_VIDEO_OR_VOICE_CONSUME_OR_EARNINGS = "app/getVideoOrVoiceConsumeOrEarnings";
    public static final String IM_CREATE_ROOM = "app/imCreateRoom";
    public static final String IM_DISBAND_ROOM = "app/imDisbandRoom";
    public static final String IM_JOIN_ROOM = "app/imJoinRoom";
    public static final String IM_ROOM_LIST = "app/imRoomList";
    public static final String LAUNCHER_PAY = "app/launcherPay";
    public static final String LAUNCHER_PAY_CONFIG = "app/launcherPayConfig";
    public static final String LAUNCHER_PAY_STATUS = "app/launcherPayStatus";
    public static final String ONE_KEY_ADD = "app/oneKeyAdd";
    public static final String ONE_KEY_DEL = "app/oneKeyDel";
    public static final String ONE_KEY_GROUP_DEL = "app/oneKeyGroupDel";
    public static final String ONE_KEY_GROUP_LIST_INFO = "app/oneKeyGroupListInfo";
    public static final String ONE_KEY_GROUP_SET = "app/oneKeyGroupSet";
    public static final String ONE_KEY_GROUP_SET_NEW = "app/oneKeyGroupSetNew";
    public static final String ONE_KEY_LIST_INFO = "app/oneKeyListInfo";
    public static final String ONE_KEY_SEND_ALL = "app/oneKeySendAll";
    public static final String ONE_KEY_USER_LIST = "app/oneKeyUserList";
    public static final String OTHER_USER_BASE_INFO = "app/otherUserBaseInfo";
    public static final String OTHER_USER_LAZY_INFO = "app/otherUserLazyInfo";
    public static final String REVKE_REPORT = "app/revkeReport";
    public static final String SET_ANONYMOUS = "app/setAnonymous";
    public static final String SHORT_VIDEO_LIST = "app/shortVideoList";
    public static final String START_CALL = "app/startCall";
    public static final String TV_WALL = "app/tvWall";
    public static final String VIDEO_MATCH_RANDOM = "app/videoMatchRandom";
    /**
     * Letter case is kept exactly as written when resolving, so getUserOnLine and isHAVEBALANCE
     * reach paths spelled that way.
     */
    public static final String getUserOnLine = "app/getUserOnLine";
    public static final String h5_diamondRecharge = "app/h5DiamondRecharge";
    public static final String isHAVEBALANCE = "app/isHAVEBALANCE";

    /** 圈子（CircleVM、Circle2VM、CityTalentVM） */
    public static final String CHAT_TALENT_LIST = "app/chatTalentList";
    /**
     * A single leading slash would make no difference here, because httpUrl strips one before
     * resolving. So /app/circleList and app/circleList both land under the base path.
     */
    public static final String CIRCLE_BROWSER = "app/circleBrowser";
    public static final String CIRCLE_COMMENT_LIKE = "app/circleCommentLike";
    public static final String CIRCLE_COMMENT_LIKE_CANCEL = "app/circleCommentLikeCancel";
    public static final String CIRCLE_CREATE = "app/circleCreate";
    public static final String CIRCLE_DETAIL = "app/circleDetail";
    public static final String CIRCLE_DISBAND_CODE = "app/circleDisbandCode";
    public static final String CIRCLE_DYNAMIC_BROWSE = "app/circleDynamicBrowse";
    public static final String CIRCLE_DYNAMIC_COMMENT = "app/circleDynamicComment";
    public static final String CIRCLE_DYNAMIC_COMMENT_LIST = "app/circleDynamicCommentList";
    public static final String CIRCLE_DYNAMIC_DEL = "app/circleDynamicDel";
    public static final String CIRCLE_DYNAMIC_DETAIL = "app/circleDynamicDetail";
    public static final String CIRCLE_DYNAMIC_ESSENCE = "app/circleDynamicEssence";
    public static final String CIRCLE_DYNAMIC_LIKE = "app/circleDynamicLike";
    public static final String CIRCLE_DYNAMIC_LIKE_CANCEL = "app/circleDynamicLikeCancel";
    public static final String CIRCLE_DYNAMIC_LIST = "app/circleDynamicList";
    public static final String CIRCLE_DYNAMIC_PAY = "app/circleDynamicPay";
    public static final String CIRCLE_DYNAMIC_RELEASE = "app/circleDynamicRelease";
    public static final String CIRCLE_DYNAMIC_TAB = "app/circleDynamicTab";
    public static final String CIRCLE_DYNAMIC_TOP = "app/circleDynamicTop";
    public static final String CIRCLE_GUARD_MODIFY = "app/circleGuardModify";
    public static final String CIRCLE_GUARD_PAY = "app/circleGuardPay";
    public static final String CIRCLE_GUARD_RANKING = "app/circleGuardRanking";
    public static final String CIRCLE_JOIN_FREE = "app/circleJoinFree";
    public static final String CIRCLE_JOIN_PAY = "app/circleJoinPay";
    /**
     * Host, port and scheme always come from the base URL, since none of these values has a scheme
     * or begins with //. Only the path after the base changes.
     */
    public static final String CIRCLE_LIST = "app/circleList";
    public static final String CIRCLE_MASTER_AUTHENTICATION = "app/circleMasterAuthentication";
    public static final String CIRCLE_MEMBER_DEL = "app/circleMemberDel";
    public static final String CIRCLE_MEMBER_LIST = "app/circleMemberList";
    public static final String CIRCLE_MEMBER_ROLE = "app/circleMemberRole";
    public static final String CIRCLE_MEMBER_STATE = "app/circleMemberState";
    public static final String CIRCLE_MY_ALL = "app/circleMyAll";
    public static final String CIRCLE_MY_LOOK = "app/circleMyLook";
    public static final String CIRCLE_NOTICE_READ = "app/circleNoticeRead";
    public static final String CIRCLE_NOTICE_UPDATE = "app/circleNoticeUpdate";
    public static final String CIRCLE_ONLINE_USER = "app/circleOnlineUser";
    public static final String CIRCLE_ORDER = "app/circleOrder";
    public static final String CIRCLE_QUIT = "app/circleQuit";
    public static final String CIRCLE_RECOMMEND_LIST = "app/circleRecommendList";
    public static final String CIRCLE_SEARCH_ALL = "app/circleSearchAll";
    public static final String CIRCLE_SIGN_IN = "app/circleSignIn";
    public static final String CIRCLE_SIGN_IN_INFO = "app/circleSignInInfo";
    public static final String CIRCLE_SIGN_IN_MODEL = "app/circleSignInModel";
    public static final String CIRCLE_STATISTICS = "app/circleStatistics";
    public static final String CIRCLE_TAB = "app/circleTab";
    public static final String CIRCLE_UPDATE_LIST = "app/circleUpdateList";
    public static final String CIRCLE_UPDATE_PROFILE = "app/circleUpdateProfile";
    public static final String CIRCLE_VISITOR = "app/circleVisitor";
    /**
     * A value beginning with // would lose only one slash in httpUrl and then resolve from the
     * host root, dropping the base path. Every value here starts with a letter instead.
     */
    public static final String CIRCLE_WX_PAY = "app/circleWxPay";
    public static final String CIRCLE_WX_STATUS = "app/circleWxStatus";
    public static final String CITY_TALENT_DEL = "app/cityTalentDel";
    public static final String CITY_TALENT_DETAIL = "app/cityTalentDetail";
    public static final String CITY_TALENT_LIST = "app/cityTalentList";
    public static final String CITY_TALENT_RELEASE = "app/cityTalentRelease";
    public static final String CITY_TALENT_UPDATE = "app/cityTalentUpdate";
    public static final String TALENT_LIST_UNLOCK_PAY = "app/talentListUnlockPay";
    public static final String TALENT_WCHAT_PAY = "app/talentWchatPay";
    public static final String TALENT_WCHAT_STATUS = "app/talentWchatStatus";
    /** 聊天、红包（ChatVM、RedPackVM） */
    public static final String CREATE_ADVENTURE_RED_PACK = "app/createAdventureRedPack";
    /**
     * These paths carry no query string. Per-call values are set with BaseRequest.params, and
     * allParams merges them with the common params.
     */
    public static final String CREATE_RED_PACK = "app/createRedPack";
    public static final String CUSTOM_IMAGE_ADD = "app/customImageAdd";
    public static final String CUSTOM_IMAGE_DEL = "app/customImageDel";
    public static final String CUSTOM_IMAGE_LIST = "app/customImageList";
    public static final String IM_TASK_COMPLETE_RESPONSE = "app/imTaskCompleteResponse";
    public static final String OPEN_RED_PACK = "app/openRedPack";
    public static final String PICK_UP_LIST = "app/pickUpList";
    public static final String RECORD_WANT_GIFT = "app/recordWantGift";
    public static final String RED_PACK_STATUS = "app/redPackStatus";
    public static final String RED_PACK_TASK_MODIFY_STATUS = "app/redPackTaskModifyStatus";
    public static final String RELATION_GIFT_ID = "app/relationGiftId";
    public static final String RELATION_GIVE_GIFT = "app/relationGiveGift";
    public static final String SUBMIT_RED_PACK_TASK = "app/submitRedPackTask";
    /** 群（GroupVM） */
    public static final String GROUP_APPLY_AGREE = "app/groupApplyAgree";
    /**
     * app_load_url and HTML_RECHAGER are already absolute, so a request given either of them
     * parses directly and skips resolution against the base URL.
     */
    public static final String GROUP_APPLY_LIST = "app/groupApplyList";
    public static final String GROUP_APPLY_NUM = "app/groupApplyNum";
    public static final String GROUP_APPLY_REJECT = "app/groupApplyReject";
    public static final String GROUP_FORBID_SPEAK = "app/groupForbidSpeak";
    public static final String GROUP_INFO = "app/groupInfo";
    public static final String GROUP_INFO_MODIFY = "app/groupInfoModify";
    public static final String GROUP_JOIN_FREE = "app/groupJoinFree";
    public static final String GROUP_JOIN_PAY = "app/groupJoinPay";
    public static final String GROUP_LIFT_FORBID_SPEAK = "app/groupLiftForbidSpeak";
    public static final String GROUP_MEMBER_DEL = "app/groupMemberDel";
    public static final String GROUP_MEMBER_LIST = "app/groupMemberList";
    public static final String GROUP_NOTICE_MODIFY = "app/groupNoticeModify";
    /**
     * Each constant is a plain String, so any other String is accepted wherever these are passed.
     * The compiler checks nothing beyond the type.
     */
    public static final String GROUP_PREVIEW_DETAIL = "app/groupPreviewDetail";
    public static final String GROUP_QUIT = "app/groupQuit";
    public static final String GROUP_STATISTICS = "app/groupStatistics";
    /** 邀请（InviteVM） */
    public static final String EXPORT_INVITE_RECORD = "app/exportInviteRecord";
    public static final String INVITE_BINDING_EMAIL = "app/inviteBindingEmail";
    public static final String INVITE_BINDING_USER = "app/inviteBindingUser";
    public static final String INVITE_INFO = "app/inviteInfo";
    /** 首页列表、联系人（HomeListVM、HomeVM） */
    public static final String HOME_LIST = "app/homeList";
    public static final String MESSAGE_LINKMAN_LIST = "app/messageLinkmanList";
    public static final String RECOMMEND_LIST = "app/recommendList";
    public static final String SEND_SINGLE_HI = "app/sendSingleHi";
    public static final String TODAY_DZ_LIST = "app/todayDzList";
    /** 动态、专属空间（DynamicVM） */
    public static final String RELEASE_DYNAMIC_REMIND = "app/releaseDynamicRemind";
    public static final String ZONE_CLOCK_IN_AWARD = "app/zoneClockInAward";
    public static final String ZONE_CLOCK_IN_AWARD_INTEGRAL = "app/zoneClockInAwardIntegral";
    public static final String ZONE_DYNAMIC_LIST = "app/zoneDynamicList";
    /** 文章（ArticleVM） */
    public static final String ARTICLE_ADD = "app/articleAdd";
    /**
     * Resolution also normalizes dot segments, but no value here contains . or .., so each path is
     * appended exactly as written.
     */
    public static final String ARTICLE_ADD_COMMENT = "app/articleAddComment";
    public static final String ARTICLE_ADD_LIKE = "app/articleAddLike";
    public static final String ARTICLE_BROWSE = "app/articleBrowse";
    public static final String ARTICLE_COMMENT_ADD_LIKE = "app/articleCommentAddLike";
    public static final String ARTICLE_COMMENT_LIST = "app/articleCommentList";
    public static final String ARTICLE_COMMENT_REMOVE_LIKE = "app/articleCommentRemoveLike";
    public static final String ARTICLE_DETAIL = "app/articleDetail";
    public static final String ARTICLE_LIST = "app/articleList";
    public static final String ARTICLE_REMOVE_LIKE = "app/articleRemoveLike";
    public static final String ARTICLE_TYPE_LIST = "app/articleTypeList";
    /** 用户信息（UserInfoVM） */
    public static final String AUTOMATIC_GREETING = "app/automaticGreeting";
    /**
     * The same paths work unchanged over https, because the scheme comes only from the base URL.
     */
    public static final String CURRENT_LEVEL_DETAIL = "app/currentLevelDetail";
    public static final String DEFINITION_LIST = "app/definitionList";
    public static final String GODDESS_SERVICE_RULE = "app/goddessServiceRule";
    public static final String ONE_KEY_HI_GIRL = "app/oneKeyHiGirl";
    public static final String RECOMMEND_HI_GIRL = "app/recommendHiGirl";
    public static final String SELECT_LEVEL_DETAIL = "app/selectLevelDetail";
    public static final String UPDATE_DISTURB = "app/updateDisturb";
    /** 每日签到（SignInVM） */
    public static final String APP_SIGN_IN = "app/signIn";
    /** 青少年模式开关（youngMode 1 开启 / 0 关闭） */
    public static final String APP_YOUTH_MODE_UPDATE = "app/youthModeUpdate";
    /** 动态列表（HotDynamicNewFragment、DRDynamicNewFragment 的 type、NearDynamicFragment） */
    public static final String APP_HOT_DYNAMIC_LIST = "app/hotDynamicList";
    /**
     * These three paths differ only in their first word. A wrong constant still resolves to a
     * valid URL, so that mistake never shows up as REQUEST_ERROR and surfaces only in the server's
     * response.
     */
    public static final String APP_DR_DYNAMIC_LIST = "app/drDynamicList";
    public static final String APP_NEAR_DYNAMIC_LIST = "app/nearDynamicList";
    /** 排行榜（RankFragment：dateType 日/周/月，type 榜单类型） */
    public static final String APP_RANK_LIST = "app/rankList";

    /**
     * This is called once, from baseUrlIP's initializer during class initialization. It can read
     * BACKEND_URL_PROPERTY and DEFAULT_PORT at that point because both are compile-time constants.
     * Setting the system property after the class has loaded has no effect on baseUrlIP.
     */
    private static String backendUrl() {
        String url = System.getProperty(BACKEND_URL_PROPERTY, "http://127.0.0.1:" + DEFAULT_PORT + "/");
        return url.endsWith("/") ? url : url + "/";
    }
}
