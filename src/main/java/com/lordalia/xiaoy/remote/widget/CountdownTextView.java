/*
 * Shows a remaining duration in milliseconds as day, hour, minute and second fields. setStartTime
 * stores the value, redraws the text, and on its first call schedules the task on a
 * java.util.Timer every second. The task and the handler reach the view through the
 * package-visible startTime and handler fields. Detaching cancels the timer and replaces both the
 * timer and the task. Reattaching resumes from the stored time minus the time spent detached.
 */
package com.lordalia.xiaoy.remote.widget;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTextView extends TextView {
    /**
     * Queued messages on this handler are dropped on detach, so none reach a view that is off
     * screen.
     */
    final Handler handler = new CountdownMessageHandler(this);
    private TimerTask timerTask;
    private boolean started = false;
    private boolean paused = false;
    private long detachedAt;
    private Timer timer = new Timer();
    long startTime = 0;

    public CountdownTextView(Context context) {
        this(context, null);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        createTimerTask();
    }

    /**
     * The started flag keeps a TimerTask from being scheduled twice, which Timer rejects; later
     * calls only change the value and the text.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        updateText();
        if (!started) {
            this.timer.schedule(this.timerTask, 1000L, 1000L);
            started = true;
        }
    }

    final void updateText() {
        String timeString = formatTime(this.startTime);
        StringBuilder builder = new StringBuilder();
        // formatTime always yields four colon-separated fields, so indexes 0 to 3 exist.
        String[] strings = timeString.split(":");
        builder.append("开始倒计时").append("  ")
                .append(strings[0]).append("天").append(" ").append(strings[1]).append("时").append(" ")
                .append(strings[2]).append("分").append(" ").append(strings[3]).append("秒");
        setText(builder.toString());
    }

    private void createTimerTask() {
        this.timerTask = new CountdownTimerTask(this);
    }

    /**
     * Reads the long as a duration in milliseconds and splits it into day, hour, minute and second fields.
     */
    private String formatTime(long time) {
        // For 90,061,000 ms this gives 90,061 s: 1 day, 90,061 / 3600 = 25, 25 % 24 = 1 hour, 1
        // minute and 1 second, so "01:01:01:01". Days above 99 take more digits and still split
        // into four fields.
        long seconds = time / 1000L;
        return String.format("%02d:%02d:%02d:%02d", seconds / 86400L, seconds / 3600L % 24L,
                seconds / 60L % 60L, seconds % 60L);
    }

    public long getTime() {
        return this.startTime;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a view detached while running resumes. For example, 60,000 ms left and 15,000 ms
        // away gives 45,000, and results below zero become 0.
        if (paused) {
            paused = false;
            // The time spent detached still counts down.
            setStartTime(Math.max(0, this.startTime - (SystemClock.elapsedRealtime() - detachedAt)));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (started) {
            // Neither a cancelled Timer nor an already scheduled TimerTask can be scheduled again,
            // so both are replaced and started is cleared for the next setStartTime.
            this.timer.cancel();
            this.timer = new Timer();
            createTimerTask();
            handler.removeCallbacksAndMessages(null);
            started = false;
            paused = true;
            detachedAt = SystemClock.elapsedRealtime();
        }
    }
}
