/*
 * Shared string and int codes for the gym app: feed filters, statuses, scopes, platforms, roles,
 * reference keys and source types. Being fields of an interface, every one is public, static and
 * final, and a class that implements GymConstants can use the names without a prefix. Many names
 * share one value (for example pendingApplyStatus, pendingReviewStatus, pendingOrderStatus and
 * pendingBookingStatus are all PENDING). So a stored string alone cannot show which group produced
 * it, and the field used for a comparison only decides which meaning the caller intends.
 */
package com.jx.gym.constants;

public interface GymConstants {

	// moment feed type
	public static final String filterByService="M_BYSRV";
	/**
	 * Topic-based feed filters share the M_BYTOPIC stem; each full value is a separate key, so a
	 * prefix match on M_BYTOPIC would also match the service and calendar variants.
	 */
	public static final String filterByTopic="M_BYTOPIC";
	public static final String filterByTopicService="M_BYTOPIC_SRV";
	public static final String filterByTopicCalendar="M_BYTOPIC_CAL";
	public static final String filterByHelp="M_BYHLEP";
	public static final String filterByUserHelp="M_BYUSERHLEP";
	
	/**
	 * normalStatus and normalState hold the same value, as do frozenStatus and frozenState, so
	 * either name compares equal against stored data.
	 */
	public static final String normalStatus = "NORMAL";
	public static final String deletedStatus = "DELETED";
	public static final String frozenStatus = "FORZEN";
	
	// Moment scope and visibility
	public static final String wholeScope="WHOLE";
	/**
	 * Scope, media and visibility codes for moments; movieType sits here but is a kind, not a
	 * scope.
	 */
	public static final String squareScope="SQUARE";
	public static final String movieType="MOVIE";
	public static final String publicVisibility="PUBLIC";
	public static final String privateVisibility="PRIVATE";

	// moment type
	public static final String momentType="MOMENT";
	/**
	 * momentType, momentKind, momentCategory, momentReportType and momentSourceType are all
	 * MOMENT, so they are interchangeable in an equals check.
	 */
	public static final String topicType="TOPIC";

	public static final String knowledgeType="KNOWLEDGE";

	public static final String normalState = "NORMAL";
	
	public static final String frozenState = "FORZEN";
	
	public static final String momentKind="MOMENT";
	
	public static final String serviceType="SERVICE";
	
	public static final String userType="USER";
	
	public static final String clubType="CLUB";
	
	public static final String calendarType="CALENDAR";
	
	public static final String trainingRecordType="TRAINING_RECORD";
	
	public static final String clubEquipmentType="CLUB_EQUIMENT";
	
	/**
	 * yesFlag and yesValue are both Y, and noFlag and noValue both N, the same pair used for Y/N
	 * string fields.
	 */
	public static final String yesFlag="Y";
	
	/**
	 * Platform values differ in case: IOS is upper case, Windows is mixed, and androidPlatform
	 * further down is mixed. A case-sensitive equals against one spelling will not match the
	 * others.
	 */
	public static final String iosPlatform="IOS";
	
	public static final String windowsPlatform="Windows";
	
	/**
	 * IN and OUT direction codes for two-way records.
	 */
	public static final String inDirection="IN";
	public static final String outDirection="OUT";
	/**
	 * The single-letter grades A, C and S repeat as ruleGradeX and again as levelX, so all three
	 * groups compare equal letter for letter.
	 */
	public static final String gradeA="A";
	public static final String gradeC="C";
	public static final String gradeS="S";
	
	/**
	 * Int counterparts of one and zero, kept with the string codes so numeric flags share the same
	 * source.
	 */
	public static final int oneValue=1;
	public static final int zeroValue=0;
	
	/**
	 * Base roles; the club-scoped roles further down use a C_ prefix, so MEMBER and C_MEMBER are
	 * distinct values.
	 */
	public static final String memberRole="MEMBER";
	public static final String trainerRole="TRAINER";
	public static final String sysManagerRole="SYS_MANAGER";
	
	/**
	 * Application status cycle; the same four strings are reused for review, order and booking
	 * statuses below.
	 */
	public static final String pendingApplyStatus="PENDING";
	public static final String approvedApplyStatus="APPROVED";
	public static final String rejectedApplyStatus="REJECTED";
	public static final String canceledApplyStatus="CANCELED";
	/**
	 * Third-party login platforms.
	 */
	public static final String qqPlatform="QQ";
	public static final String wechatPlatform="WECHAT";
	public static final String weiboPlatform="WEIBO";
	/**
	 * Owner-scope codes; osClubOwner, osClubTarget and osClubType are all OS_CLUB, with the same
	 * pattern for the personal and system codes.
	 */
	public static final String osClubType="OS_CLUB";
	public static final String osPersonalType="OS_PERSONAL";
	public static final String osSystemType="OS_SYSTEM";
	
	public static final String mySignupType="MY_SIGNUP";
	public static final String trainerClubsType="TRAINER_CLUBS";
	public static final String memberClubsType="MEMBER_CLUBS";
	
	public static final String serviceTypeClass="SRVTYPE_CLASS";
	public static final String momentCategory="MOMENT";
	/**
	 * Process statuses, identical in value to the feedback statuses that follow, so one stored
	 * PENDING fits either group.
	 */
	public static final String pendingProcessStatus="PENDING";
	public static final String processingStatus="PROCESSING";
	public static final String closedStatus="CLOSED";
	
	public static final String pendingFeedbackStatus="PENDING";
	public static final String processingFeedbackStatus="PROCESSING";
	public static final String closedFeedbackStatus="CLOSED";
	
	public static final String momentReportType="MOMENT";
	public static final String commentReportType="COMMENT";
	public static final String userReportType="USER";
	/**
	 * Source types for linked items; the USER and CLUB values equal userType and clubType above.
	 */
	public static final String momentSourceType="MOMENT";
	public static final String serviceSourceType="SERVICE";
	public static final String servicePlayerSourceType="SERVICE_PLAYER";
	public static final String commentSourceType="COMMENT";
	public static final String userSourceType="USER";
	public static final String clubSourceType="CLUB";
	
	public static final String labelPublicKey="LBL_PUB";
	
	/**
	 * Both names are #, so splitting on the separator and finding the tag prefix look for the same
	 * character.
	 */
	public static final String hashSeparator="#";
	public static final String hashTagPrefix="#";
	
	public static final String topicTarget="TOPIC";
	
	public static final String sportTypeKey="SPORT_TYPE";
	
	public static final String yesValue="Y";
	public static final String noValue="N";
	
	public static final String clubOwnerType="CLUB";
	public static final String systemOwnerType="SYSTEM";
	
	public static final String androidPlatform="Andriod";
	public static final String noFlag="N";
	
	public static final String showEditMode="SHOW_EDIT";
	
	/**
	 * All four phases use the same SUSPEND, ACTIVE and CLOSED strings, so a stored phase status
	 * does not tell which phase it came from.
	 */
	public static final String suspendPhaseOne="SUSPEND";
	public static final String activePhaseOne="ACTIVE";
	public static final String closedPhaseOne="CLOSED";
	
	public static final String suspendPhaseTwo="SUSPEND";
	public static final String activePhaseTwo="ACTIVE";
	public static final String closedPhaseTwo="CLOSED";
	
	public static final String suspendPhaseThree="SUSPEND";
	public static final String activePhaseThree="ACTIVE";
	public static final String closedPhaseThree="CLOSED";
	
	public static final String suspendPhaseFour="SUSPEND";
	public static final String activePhaseFour="ACTIVE";
	public static final String closedPhaseFour="CLOSED";
	
	//Rule
	public static final String ruleGradeA="A";
	public static final String ruleGradeC="C";
	public static final String ruleGradeS="S";
	
	
	public static final String refClub="REF_CLUB";
	
	/**
	 * Push and notification kinds, followed by target and platform strings.
	 */
	public static final String msgType="MSG";
	public static final String discountType="DISCOUNT";
	public static final String eventType="EVENT";
	
	public static final String allScope="all";
	/**
	 * Comma-joined platform list in lower case; it does not equal any single platform constant
	 * such as IOS, so it must be split and compared case-insensitively to match one.
	 */
	public static final String androidIosPlatforms="andriod,ios";
	public static final String allTarget="all";
	public static final String defaultTarget="default";
	public static final String alertType="ALERT";
	public static final String topicFeedType="TOPIC";
	
	/**
	 * Service type codes share the SRVTYPE_ prefix with serviceTypeClass.
	 */
	public static final String srvTypeService="SRVTYPE_SERVICE";
	public static final String srvTypeEvent="SRVTYPE_EVENT";
	public static final String srvTypeServiceTopic="SRVTYPE_SERVICE_S_TOPIC";
	public static final String srvTypeServiceKnowledge="SRVTYPE_SERVICE_S_KNOWLEDGE";
	
	/**
	 * Five level letters; R and D have no grade or rule-grade counterpart.
	 */
	public static final String levelA="A";
	public static final String levelC="C";
	public static final String levelS="S";
	public static final String levelR="R";
	public static final String levelD="D";
	
	public static final String pendingReviewStatus="PENDING";
	public static final String approvedReviewStatus="APPROVED";	
	public static final String rejectedReviewStatus="REJECTED";
	public static final String canceledReviewStatus="CANCELED";
	
	public static final String pendingOrderStatus="PENDING";
	public static final String approvedOrderStatus="APPROVED";
	public static final String rejectedOrderStatus="REJECTED";
	public static final String canceledOrderStatus="CANCELED";
	
	/**
	 * Audit statuses pair PENDING with ACTIVE and CLOSED instead of the approval values.
	 */
	public static final String pendingAuditStatus="PENDING";
	public static final String activeAuditStatus="ACTIVE";
	public static final String closedAuditStatus="CLOSED";

	/**
	 * Rule type codes, separate from the single-letter rule grades.
	 */
	public static final String ruleTypeA="RULE_A";
	public static final String ruleTypeB="RULE_B";
	public static final String ruleTypeC="RULE_C";
	
	public static final String cMemberRole="C_MEMBER";
	public static final String cTrainerRole="C_TRAINER";
	
	public static final String backgroundEditMode="BACKGROUND_EDIT";
	
	public static final String sharedKeyValue="YOUR_SIGN_KEY";
	public static final String refCalendarTimeBook="REF_CALENDARTIMEBOOK";
	
	/**
	 * Calendar and booking kinds, with the booking window states and the PENDING to CANCELED
	 * booking statuses.
	 */
	public static final String personalType="PERSONAL";
	public static final String freeType="FREE";
	public static final String workType="WORK";
	public static final String classType="CLASS";
	public static final String bookingOpenStatus="BOOKING_ING";
	public static final String bookingClosedStatus="BOOKING_CLOSED";
	public static final String pendingBookingStatus="PENDING";
	public static final String approvedBookingStatus="APPROVED";
	public static final String rejectedBookingStatus="REJECTED";
	public static final String canceledBookingStatus="CANCELED";
	
	public static final String actionUserRegist = "ACTION_USER_REGIST";	// 用户注册动作
	public static final String actionUserMobileChange = "ACTION_USER_MOBILE-CHANGE";	// 用户手机号变更动作
	
	/**
	 * OT_ prefixed object types, then the short training plan, template and record codes.
	 */
	public static final String otUserType="OT_USER";
	public static final String otCalendarType="OT_CALENDAR";
	public static final String otTrainingPlanType="OT_TPLAN";
	public static final String trainingPlanType="TPLAN";
	public static final String trainingTemplateType="TTMPL";
	public static final String trainingRecordShort="T_RECORD";
	public static final String trainingPlanShort="T_PLAN";
	
	/**
	 * QR code action types read from a scanned payload.
	 */
	public static final String qrTimeBookingSign="QR_TIMEBOOKING_SIGN";
	public static final String qrVideoPlay="QR_VIDEO_PLAY";
	public static final String qrEquipmentPlay="QR_EQUIMENT_PLAY";
	
	/**
	 * Slot statuses use CLOSE, not CLOSED, so they do not compare equal to closedStatus.
	 */
	public static final String activeSlotStatus="ACTIVE";
	public static final String closeSlotStatus="CLOSE";
	public static final String waitSlotStatus="WAIT";
	
	/**
	 * Feed entry kinds for comments, likes, mentions and new fans.
	 */
	public static final String commentFeedType="COMMENT";
	public static final String likeFeedType="LIKE";
	public static final String atFeedType="AT";
	public static final String fansFeedType="FANS";
	public static final String otherFeedType="OTHER";
	
	public static final String matchType="MATCH";
    /**
     * REF_ keys for linked targets. refMoment holds a different string from refMomentKey, so the
     * two are not interchangeable.
     */
    public static final String refMoment="REF_MOEMNT";
	public static final String refTimeBookingList="REF_CALDENDAR_TIMEBOOKINGLIST";
	public static final String refTimeBookingDetail="REF_CALDENDAR_TIMEBOOKINGDETAIL";
	public static final String refTimeBookingSingleList="REF_CALDENDAR_TIMEBOOKING_SINGLIST";
	public static final String refTrainingPlan="REF_TRAININGPLAN";
	public static final String refTrainingRecord="REF_TRAININGRECORD";
	public static final String refMatchEventList="REF_MATCHEVENTLIST";
	public static final String refMatchEventResult="REF_MATCHEVENT_RESULT";
	public static final String refMatchEventCompareList="REF_MATCHEVENT_COMPARELIST";
	public static final String refMatchEventPromotionList="REF_MATCHEVENT_PROMOTIONLIST";
	
	
	/**
	 * systemSource and sysSource are different strings, SYSTEM and SYS, and each matches only its
	 * own value.
	 */
	public static final String systemSource="SYSTEM";
	public static final String sysSource="SYS";
	public static final String appSource="APP";
	
	/**
	 * Message categories with the MSG_ prefix.
	 */
	public static final String msgComment="MSG_COMMENT";
	public static final String msgAt="MSG_AT";
	public static final String msgLike="MSG_LIKE";
	public static final String msgSystem="MSG_SYSTEM";
	
	public static final String osPersonalTarget="OS_PERSONAL";
	public static final String osClubTarget="OS_CLUB";
	
	/**
	 * refService, refServiceItem and refServiceKey are all REF_SERVICE.
	 */
	public static final String refService="REF_SERVICE";
	public static final String publicKeyName="publicKey";
	/**
	 * Simple status pair using CLOSE, matching closeSlotStatus.
	 */
	public static final String activeSimpleStatus="ACTIVE";
	public static final String closeSimpleStatus="CLOSE";
	
	public static final String osClubOwner="OS_CLUB";
	public static final String osPersonalOwner="OS_PERSONAL";
	public static final String osSystemOwner="OS_SYSTEM";
	
	/**
	 * refCalendar and refCalendarKey hold the same value, as do refComment and refCommentAlt.
	 */
	public static final String refCalendar="REF_CALENDAR";
	public static final String refServiceItem="REF_SERVICE";
	
	/**
	 * The lower-case public label differs from publicVisibility, which is upper case.
	 */
	public static final String publicLabel="public";
	/**
	 * Media type codes for images and videos.
	 */
	public static final String imageMediaType="IMG";
	public static final String videoMediaType="VID";
	public static final String refMomentKey="REF_MOMENT";
	public static final String refTopic="REF_TOPIC";
	public static final String refCalendarKey="REF_CALENDAR";
	public static final String refClubEquipment="REF_CLUB_EQUIMENT";
	public static final String refServicePlayChannel="REF_SERVICE_PLAY_CHANNEL";
	public static final String refClubBackground="REF_CLUB_BG";
	public static final String refClubShow="REF_CLUB_SHOW";
	public static final String refUser="REF_USER";
	public static final String refServiceKey="REF_SERVICE";
	public static final String refComment="REF_COMMENT";
	public static final String refNotification="REF_NOTIFICATION";
	public static final String refTrainingRecordKey="REF_TRAINING_RECORD";
	public static final String refCommentAlt="REF_COMMENT";
	public static final String refImage="REF_IMAGE";
	
	/**
	 * Feed tab codes share the M_ prefix with the moment feed filters at the top.
	 */
	public static final String friendsTab="M_FRIENDS";
	public static final String nearbyTab="M_NEARBY";
	public static final String taTab="M_TA";
	public static final String mineTab="M_MINE";
	public static final String filterByLabel="M_BYLBL";
	
}
