/* Replacement for the Hourglass library (not served): a countdown that ticks on the main looper. */
package com.ankushgrover.hourglass;

import android.os.Handler;
import android.os.Looper;

public abstract class Hourglass {
    private final long time;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Hourglass(long timeInMillis, long intervalInMillis) {
        time = timeInMillis;
        interval = intervalInMillis;
    }

    public abstract void onTimerTick(long timeRemaining);

    public abstract void onTimerFinish();

    public void startTimer() {
        tick(time);
    }

    private void tick(final long remaining) {
        if (remaining <= 0) {
            onTimerFinish();
            return;
        }
        onTimerTick(remaining);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick(remaining - interval);
            }
        }, interval);
    }
}
