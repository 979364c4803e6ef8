/*
 * Holds the shared settings of the statistics code: the two upload endpoints, the log size
 * thresholds in bytes (3 * 1024 * 1024 is 3 MB), the local logging switch and a prebuilt JSON
 * reply for a failed authorization. The public static fields are not final, and the upload code
 * overwrites LOG_SWITCH from server replies at runtime.
 */
package com.valrevo.statistic.Util;

import com.google.gson.JsonObject;

public class Constants {
    /**
     * 上传失败
     * */
    private static final String STATUS_FAIL = "fail";
    /**
     * 上传成功
     * */
    private static final String STATUS_SUCCESS = "success";
    /**
     * 记录上传的地址
     */
    public static String UPLOAD_LOG_URL = "https://data.stats-service.example/statistic/yStatisticAction_uploadLog.action";;
    /**
     * 文件上传的地址
     * */
    public static String UPLOAD_FILE_URL = "https://data.stats-service.example/statistic/yStatisticAction_uploadFile.action";;
    /**
     * 日志文件累计达多少触发上传服务器，默认3M
     */
    public static long LOG_UPLOAD_MAX_SIZE = 3 * 1024 * 1024;
    /**
     * 日志文件累计达多少会删除，默认6M
     */
    public static long LOG_DELETE_MAX_SIZE = 6 * 1024 * 1024;
    /**
     * 本地记录统计按钮
     */
    public static boolean LOG_SWITCH = true;
    /**
     * 通用请求授权失败
     * */
    public static final String REQUEST_AUTHO_FAIL =
            GetReturnMessage(STATUS_FAIL, 2001, "请求授权失败");

    /**
     * Builds a flat JSON object with the keys flag, code and msg and returns its text; for the
     * constant above this gives flag fail and code 2001.
     */
    private static String GetReturnMessage(String flag, int code, String msg) {
        JsonObject object = new JsonObject();
        object.addProperty("flag", flag);
        object.addProperty("code", code);
        object.addProperty("msg", msg);
        return object.toString();
    }

}
