/*
 * Keys naming selection lists, such as countries, roles, levels, provinces, cities and
 * gym-specific choices. The prefix keys build per-region keys by appending a suffix:
 * SELECTION_PROVINCE_ plus 1 gives the value of provinceOneSelection, and plus ALL gives
 * provinceAllSelection.
 */
package com.jx.gym.constants;

public interface SelectionConstants {

	public static final String countrySelection="SELECTION_COUNTRY";
	public static final String userRoleSelection="SELECTION_USER_ROLE";
	public static final String userLevelSelection="SELECTION_USER_LEVEL";
	public static final String provinceOneSelection="SELECTION_PROVINCE_1";
	/**
	 * Appending a province suffix builds a per-province key; a suffix of 1 or ALL reproduces
	 * provinceOneSelection or provinceAllSelection.
	 */
	public static final String provincePrefixSelection="SELECTION_PROVINCE_";
	public static final String cityAllSelection="SELECTION_CITY_ALL";
	public static final String provinceAllSelection="SELECTION_PROVINCE_ALL";
	/**
	 * City keys follow the same scheme: SELECTION_CITY_ plus ALL equals cityAllSelection.
	 */
	public static final String cityPrefixSelection="SELECTION_CITY_";
	public static final String labelCategorySelection="SELECTION_LABEL_CAT";

	// gym selection
	public static final String clubCardTypeSelection="SELECTION_CLUBCARDTYPE_GYM";
	/**
	 * The gym selection keys carry GYM in the value; the club relation status keys differ only in
	 * their last segment.
	 */
	public static final String clubTrainerCategorySelection="SELECTION_CLUBTRAINER_CAT_GYM";
	public static final String clubRelStatusMemberSelection="SELECTION_CLUBRELSTATUS_GYM_MEMBER";
	public static final String clubRelStatusMemberCardSelection="SELECTION_CLUBRELSTATUS_GYM_MEMBERCARD";
	public static final String clubRelStatusMemTrainerSelection="SELECTION_CLUBRELSTATUS_GYM_MEMTRAINER";
	public static final String clubRelStatusTrainerSelection="SELECTION_CLUBRELSTATUS_GYM_TRAINER";
	public static final String cityHotSupportedSelection="SELECTION_CITY_HOT_SUPPORTED";
	public static final String cityAllSupportedSelection="SELECTION_CITY_ALL_SUPPORTED";
	/**
	 * The service goal keys join GYM and the goal with a hyphen, not an underscore, so they must
	 * be matched exactly as written.
	 */
	public static final String srvGoalBeautySelection="SELECTION_SRV_GOAL_TYPE_GYM-BEAUTY";
	public static final String srvGoalHealthSelection="SELECTION_SRV_GOAL_TYPE_GYM-HEALTH";
	public static final String srvGoalPopSelection="SELECTION_SRV_GOAL_TYPE_GYM-POP";
	public static final String notificationTypeSelection="SELECTION_NOTIFICATION_TYPE_GYM";
}
