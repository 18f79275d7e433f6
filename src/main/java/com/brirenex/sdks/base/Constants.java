/*
 * Shared constants for the plugin layer: bit flags that tag each plugin's type, result codes, JSON
 * key names, the function names passed to plugin invoke calls, and plugin name strings. Plugins
 * uses these keys and codes to build the JSON it sends back to script and the payment reports it
 * routes to collection-type plugins.
 */
package com.brirenex.sdks.base;

public class Constants {
	/**
	 * 注意定义的时候不要重复
	 */
	public static final int PLUGINS_ENUM_NONE = 0; //暂不使用任何id
	/**
	 * Each type is a distinct single bit, so types can be OR-ed together and tested with a bitwise
	 * AND; a new type needs the next unused shift, here 1<<12.
	 */
	public static final int PLUGINS_ENUM_LOGIN = 1<<0;
	public static final int PLUGINS_ENUM_PAY = 1<<1;
	public static final int PLUGINS_ENUM_EXIT = 1<<2;
	public static final int PLUGINS_ENUM_AD_SPLASH = 1<<3;
	public static final int PLUGINS_ENUM_AD_BANNER = 1<<4;
	public static final int PLUGINS_ENUM_AD_INSERT = 1<<5;
	public static final int PLUGINS_ENUM_AD_NATIVE = 1<<6;
	public static final int PLUGINS_ENUM_AD_VIDEO = 1<<7;
	public static final int PLUGINS_ENUM_BUGLY = 1<<8;
	public static final int PLUGINS_ENUM_COLLECTION = 1<<9;
	public static final int PLUGINS_ENUM_SPLASH = 1<<10;
	public static final int PLUGINS_ENUM_APPINFO = 1<<11;
	/**
	 * The OR of all twelve flags, bits 0 to 11, which is 4095 (0xFFF); a flag added above must
	 * also be added here or it is left out of this mask.
	 */
	public static final int PLUGINS_ENUM_ALL = //暂时没有全部预留的
			 PLUGINS_ENUM_LOGIN |
             PLUGINS_ENUM_PAY |
             PLUGINS_ENUM_EXIT| 
             PLUGINS_ENUM_AD_SPLASH | 
             PLUGINS_ENUM_AD_BANNER |
             PLUGINS_ENUM_AD_INSERT | 
             PLUGINS_ENUM_AD_NATIVE | 
             PLUGINS_ENUM_AD_VIDEO | 
             PLUGINS_ENUM_BUGLY | 
             PLUGINS_ENUM_COLLECTION |
             PLUGINS_ENUM_SPLASH |
			 PLUGINS_ENUM_APPINFO;

	/**
	 * Result codes sent as the code field of a callback: 0 is success, and the thousands digit
	 * groups the rest, 1xxx login, 2xxx pay, 3xxx ad.
	 */
	public static final int ERROR_CODE_SUCCESS       = 0;

	public static final int ERROR_CODE_LOGIN_FAIL   = 1001;

	public static final int ERROR_CODE_LOGIN_CANCEL   = 1002;

	public static final int ERROR_CODE_PAY_FAIL     = 2001;

	public static final int ERROR_CODE_PAY_CANCEL     = 2002;

	public static final int ERROR_CODE_AD_FAIL     = 3000;

	/**
	 * Ad codes run consecutively from 3000, so a new ad code should take 3007 to stay unique
	 * within the group.
	 */
	public static final int ERROR_CODE_AD_READY     = 3001;

	public static final int ERROR_CODE_AD_SHOW      = 3002;

	public static final int ERROR_CODE_AD_CLICK     = 3003;

	public static final int ERROR_CODE_AD_HIDE      = 3004;

	public static final int ERROR_CODE_AD_NOVIEW     = 3005;

	public static final int ERROR_CODE_AD_CLOSE     = 3006;

	/**
	 * Key names for the JSON passed between script and plugins; callback writes code, handler and
	 * params, and onPayRequest writes orderId, priceType and name.
	 */
	public static final String KEY_CODE = "code";
	public static final String KEY_MESSAGE = "msg";
	public static final String KEY_EXTRA = "extra";
	public static final String KEY_HANDLER = "handler";
	public static final String KEY_PARAMS = "params";
	public static final String KEY_ACCOUNTID = "accountId";
	public static final String KEY_ACCOUNTNAME = "accountname";
	public static final String KEY_ORDERID = "orderId";
	public static final String KEY_PRICE = "price";
	public static final String KEY_PRICETYPE = "priceType";
	public static final String KEY_AMOUNT = "amount";
	public static final String KEY_DESC = "desc";
	public static final String KEY_AD_WIDTH = "width";
	public static final String KEY_AD_HEIGHT = "height";
	public static final String KEY_AD_ALIGN = "align";
	public static final String KEY_AD_ID = "adId";
	public static final String KEY_AGE = "age";
	public static final String KEY_GENDER = "gender";
	public static final String KEY_LEVEL = "level";
	public static final String KEY_GAMESERVER = "gameserver";
	public static final String KEY_FEMALE = "FEMALE";
	public static final String KEY_MALE = "MALE";
	public static final String KEY_KEEP_DELAY = "keepDelay";
	/**
	 * KEY_BUGLYID and KEY_BUGLYTAG write the plain keys userId and tag, so search the JSON by the
	 * string value, not by the constant name.
	 */
	public static final String KEY_BUGLYID = "userId";
	public static final String KEY_BUGLYTAG = "tag";
	public static final String KEY_EXPORTMESSAGE = "message";
	public static final String KEY_SUCCESS = "success";
	public static final String KEY_NAME = "name";

	/**
	 * 下面定义插件的函数
	 */
	public static final String PLUGINS_FUNC_LOGIN = "doLogin";
	/**
	 * Values for the func argument of Plugins.invoke and PluginsManager.invokeWithType; the base
	 * invoke ignores func and returns an empty string.
	 */
	public static final String PLUGINS_FUNC_NO_LOGIN = "nologin";
	public static final String PLUGINS_FUNC_PAY = "doPay";
	public static final String PLUGINS_FUNC_EXIT = "exit";
	public static final String PLUGINS_FUNC_SHOW_BANNER = "showBanner";
	public static final String PLUGINS_FUNC_LOAD_BANNER = "loadBanner";
	public static final String PLUGINS_FUNC_HIDE_BANNER = "hideBanner";
	public static final String PLUGINS_FUNC_LOAD_VIDEO = "loadVideo";
	public static final String PLUGINS_FUNC_SHOW_VIDEO = "showVideo";
	public static final String PLUGINS_FUNC_DESTROY_VIDEO = "destroyVideo";
	public static final String PLUGINS_FUNC_SHOW_INSERT = "showInsert";
	public static final String PLUGINS_FUNC_HIDE_INSERT = "hideInsert";
	public static final String PLUGINS_FUNC_TEST_BUGLY = "testBugly";
	public static final String PLUGINS_FUNC_BUGLY_ID = "setBuglyId";
	public static final String PLUGINS_FUNC_BUGLY_TAG = "setBuglyTag";
	public static final String PLUGINS_FUNC_BUGLY_MAP_SET = "setBuglyMap";
	public static final String PLUGINS_FUNC_BUGLY_MAP_ADD = "addBuglyMap";
	public static final String PLUGINS_FUNC_EXPORT = "buglyExport";
	public static final String PLUGINS_FUNC_POST_USER = "postUser";
	/**
	 * Plugins.onPaySuccess and onPayRequest send these two names to collection-type plugins, so
	 * the receiving plugin must match these exact strings.
	 */
	public static final String PLUGINS_FUNC_PAY_SUCCEDD = "onPaySuccedd";
	public static final String PLUGINS_FUNC_REQUEST_PAY = "onRequestPay";
	public static final String PLUGINS_COLLECTION_FAIL = "onCollectionFail";
	public static final String PLUGINS_COLLECTION_COMPLETE = "onCollectionComplete";
	public static final String PLUGINS_COLLECTION_REWARD = "onCollectionReward";
	public static final String PLUGINS_COLLECTION_PURCHASE = "onCollectionPurchase";
	public static final String PLUGINS_COLLECTION_EVENT = "onCollectionEvent";
	public static final String PLUGINS_COLLECTION_MISSION = "onCollectionMission";
	public static final String PLUGINS_COLLECTION_USE = "onCollectionUse";
	/**
	 * Splash and app-info names follow the same unique-string rule: two constants with equal text
	 * could not be told apart by a plugin.
	 */
	public static final String PLUGINS_KEEP_SPLASH = "keepSplash";
	public static final String PLUGINS_HIDE_SPLASH = "hideSplash";
	public static final String PLUGINS_HAS_SPLASH = "hasSplash";
	public static final String PLUGINS_GET_DEVICEID = "getDeviceID";
	public static final String PLUGINS_GET_APPINFO = "getAppInfo";

    /**
     * Splash setting names; the string value, not the constant name, is what travels, so bgColor
     * is the text behind PLUGINS_SPLASH_SETBGCOLOR.
     */
    public static final String PLUGINS_SPLASH_SHOWTEXTINFO = "showTextInfo";
	public static final String PLUGINS_SPLASH_SETFONTCOLOR = "setFontColor";
	public static final String PLUGINS_SPLASH_SETTIPS = "setTips";
	public static final String PLUGINS_SPLASH_SETBGCOLOR = "bgColor";
	public static final String PLUGINS_SPLASH_LOADING = "loading";

	/**
	 * 下面定义插件的名称
	 */
	public static final String SDK_NAME_YYB = "yyb";
	/**
	 * Plugin name strings, of the kind passed to the Plugins constructor and reported by
	 * onPayRequest under KEY_NAME; each must stay unique so plugins remain distinguishable.
	 */
	public static final String SDK_NAME_LOCAL = "local";
	public static final String SDK_NAME_BUGLY = "bugly";
	public static final String SDK_NAME_TALKINGDATA = "talkingdata";
	public static final String SDK_NAME_TOPON = "topon";
	public static final String SDK_NAME_OPPO_MABAD = "oppomobad";
	public static final String SDK_NAME_OPPO_OFFLINE = "oppooffline";
	public static final String SDK_NAME_VIVO_OFFLINE = "vivooffline";
	public static final String SDK_NAME_VIVO_ADSDK = "vivoadsdk";
	public static final String SDK_NAME_M4399_OFFLINE = "m4399offline";
	public static final String SDK_NAME_M4399_AD = "m4399ad";
	public static final String SDK_NAME_M4399_ADUNION = "m4399adunion";
	public static final String SDK_NAME_UNIFIEDSDK = "unifiedsdk";
	public static final String SDK_NAME_TTADSDK = "ttadsdk";

}
