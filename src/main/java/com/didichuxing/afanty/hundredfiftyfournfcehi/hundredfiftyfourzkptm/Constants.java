/*
 * Holds the short key strings used to name report fields and attachments, plus the log tag, the
 * charset name and a file provider suffix. The shown code reads only TAG, which AppLog uses for
 * every log line.
 */
package com.didichuxing.afanty.hundredfiftyfournfcehi.hundredfiftyfourzkptm;

public class Constants {

    // 国家地区码(电话区号)
    public static final String PHONE_COUNTRY_CODE = "pcc";
    // 产品
    public static final String PRODUCT_ID = "pt";
    public static final String MI_KEY = "mi";
    public static final String BRAND = "b";
    // 系统类型
    public static final String OS_TYPE = "ot";
    // 系统版本
    public static final String OS_VERSION = "ov";

    public static final String APP_NAME = "an";
    // 版本号
    public static final String APP_VERSION = "av";
    // 版本名称
    public static final String AVN = "avn";
    // 语言
    public static final String LANGUAGE = "lang";

    // 城市id
    public static final String CITY_ID = "cityId";

    // 用户ID
    public static final String USER_ID = "uid";
    public static final String HUI_UID = "huiduid";
    // 客户端渠道号
    public static final String CHANNEL = "ccc";
    /**
     * Same string as ORDER_ID2, so both constants refer to one key.
     */
    public static final String OID = "oid";

    /**
     * Charset name in the form Java's String and stream APIs accept.
     */
    public static final String ENCODING = "UTF-8";
    public static final String IS_DEBUG = "isDebug";

    /**
     * Every message from AppLog.i and AppLog.e carries this tag.
     */
    public static final String TAG = "omegasdk";
    public static final String SEQ = "seq";
    public static final String F_SEQ = "f_seq";
    public static final String SESSION = "ss";
    public static final String SI = "si";
    public static final String CARRIER = "carrier";
    public static final String IMSI = "imsi";
    public static final String OS_VERSION_NAME = "ovn";
    public static final String BUSINESS_ID= "businessId";
    public static final String NETWORK_TYPE = "nt";

    public static final String MSG_KEY = "m";
    public static final String MSG_ID = "msgid";
    public static final String REQUEST_ID = "rid";

    //系统日志
    public static final String LOGCAT = "logcat";
    //截屏文件
    public static final String SCREENSHOTS = "screenshots";
    //自定义字段
    public static final String CUSTOM_INFO = "custom_info";
    /**
     * Identical value to OID, so a map cannot hold both as separate entries.
     */
    public static final String ORDER_ID2 = "oid";

    //导航
    public static final String NAV = "nav";

    public static final String SDK_MODULE_ID = "smi";

    /**
     * Starts with a dot and holds only the ending of the name, not a complete value.
     */
    public static final String FILE_PROVIDER_SUFFIX = ".mas.feedback.fileProvider";
}
