// Stand-in for SMSSDK's cn.smssdk.EventHandler (the SMS service is not available here): told on
// the main thread how each SMSSDK request ended.
package cn.smssdk;

public class EventHandler {
    /**
     * event: SMSSDK.EVENT_*; result: SMSSDK.RESULT_COMPLETE or RESULT_ERROR; data: the answer, or
     * on error a Throwable whose message is JSON with "status" and "detail".
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
