// Stand-in for the SMS verification-code service SDK: plain in-process stand-in.
package cn.smssdk;

/** Hears the outcome of SMSSDK calls; override afterEvent. */
public class EventHandler {

    /** Called for every event; result is SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR. */
    public void afterEvent(int event, int result, Object data) {
    }
}
