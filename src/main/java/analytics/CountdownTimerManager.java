/*
 * Runs a per-second countdown on an Android Handler and reports display text and milestone events
 * to one CountdownListener. It also runs two independent one-shot warning timers, which report to
 * a WarningListener and through LiveData. A single shared instance is configured through chained
 * setters. build() then creates or resets the Handler and tick runnable, and start2() shows the
 * first text and schedules the first tick. The tick runnable reposts itself every second,
 * advancing elapsedMillis, until elapsedMillis reaches endMillis or stopTicking() removes it. The
 * warning timers are separate CountDownTimer objects that share none of the tick state.
 */
package analytics;

import android.os.CountDownTimer;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.Logger;


import java.util.Locale;

public class CountdownTimerManager {
    private static final String TAG = "n";
    private static CountdownTimerManager instance;

    /**
     * Milliseconds counted by the tick runnable, stepping by 1000 per tick. It is an int compared
     * against long fields after widening, and build() and stopTicking() reset it to zero.
     */
    private int elapsedMillis = 0;
    /**
     * Counts ticks after totalMillis has passed. The values reported to onElapsedChanged cycle 1,
     * 2, 3, 1, and build() and stopTicking() do not reset it.
     */
    private int tickCount = 0;
    /**
     * Compared as reminderIntervalMillis * 1000 against elapsedMillis, so a value of 30 matches
     * the tick at elapsed 30000.
     */
    private long reminderIntervalMillis;
    /**
     * Used as a modulus on every tick, so it must be nonzero before ticking starts, or the tick
     * throws ArithmeticException.
     */
    private long alertIntervalMillis;
    /**
     * At this point onFinished fires and ticking stops. Once totalMillis has passed, the displayed
     * text counts down toward this value instead.
     */
    private long endMillis;

    private boolean reversed;
    private Handler handler;
    private Runnable tickRunnable;

    /**
     * Main countdown length. onExpired fires on every tick from this point until endMillis is
     * reached.
     */
    private long totalMillis;
    private CountDownTimer firstTimer;
    private CountDownTimer secondTimer;
    private String lastFormatted;
    private WarningListener warningListener;
    private CountdownListener callbacks;


    private CountdownTimerManager() {
    }

    // Ticks once per second, updating the displayed time and firing the callbacks.
    private Runnable createTickRunnable() {
        return new Runnable() {
            @Override
            public void run() {

                Logger.debug(TAG, "run: runnablecounter: " + ((endMillis - elapsedMillis) / 1000));
                // While at least a full second of totalMillis remains, the text shows the time
                // left of it. With totalMillis 5000 it shows 0:05 at elapsed 0 and 0:01 at elapsed
                // 4000. At 5000 the else branch runs, and with endMillis 8000 the text shows 0:03.
                if (totalMillis - elapsedMillis - 1000 >= 0) {
                    lastFormatted = formatTime(totalMillis - elapsedMillis);
                    callbacks.onTimeText(lastFormatted);
                } else {
                    tickCount++;
                    // At elapsed equal to endMillis this still sends 0:00 before onFinished fires
                    // below.
                    if (endMillis - elapsedMillis >= 0) {
                        lastFormatted = formatTime(endMillis - elapsedMillis);
                        callbacks.onTimeText(lastFormatted);
                    }
                    callbacks.onElapsedChanged(tickCount);
                    if (tickCount == 3)
                        tickCount = 0;
                }


                if (!reversed) {
                    Logger.debug(TAG, "run: normal");
                    if (reminderIntervalMillis != alertIntervalMillis) {
                        if (reminderIntervalMillis * 1000 == elapsedMillis) {
                            callbacks.onHalfway();
                        }
                    }

                    // Normal mode fires onReminder at each nonzero multiple of
                    // alertIntervalMillis; for example, 10000 fires at 10000 and 20000 but not on
                    // the first tick.
                    if (elapsedMillis % alertIntervalMillis == 0 && elapsedMillis != 0) {
                        callbacks.onReminder();
                    }
                } else if (elapsedMillis % alertIntervalMillis == 0) {
                    if (elapsedMillis == 0) {
                        callbacks.onStart();
                    } else {
                        callbacks.onReminder();
                    }
                }


                // Checked before the end test, so when one tick reaches both limits, onExpired is
                // delivered before onFinished.
                if (elapsedMillis >= totalMillis) {
                    callbacks.onExpired();
                }
                // stopTicking() zeroes elapsedMillis, and the return skips the repost so no
                // further tick runs.
                if (elapsedMillis >= endMillis) {
                    callbacks.onFinished();
                    stopTicking();
                    return;
                } else if (endMillis - elapsedMillis == 60000) {
                    callbacks.onOneMinuteLeft();
                }

                // Advanced after all checks, so each check sees the current second. The first
                // tick, at elapsed 0, runs one second after start2().
                elapsedMillis += 1000;

                handler.postDelayed(this, 1000);


            }
        };
    }

    private String formatTime(long millis) {
        // Narrowed to int before dividing. For example, 125000 gives min 2 and sec 5, formatted as
        // "2:05"; minutes are never wrapped into hours.
        int milliss = (int) millis;
        int min = milliss / 60000;
        int sec = (milliss / 1000) % 60;
        return String.format(Locale.ENGLISH, "%d:%02d", min, sec);
    }

    public static CountdownTimerManager getInstance() {
        // Creation is unsynchronized. All callers share this one instance, and its settings
        // persist between runs.
        if (instance == null) instance = new CountdownTimerManager();
        return instance;
    }

    public WarningListener getWarningListener() {
        return warningListener;
    }

    public CountdownTimerManager withAlertIntervalMillis(long alertIntervalMillis) {
        this.alertIntervalMillis = alertIntervalMillis;
        return this;
    }

    public void setWarningListener(WarningListener warningListener) {
        this.warningListener = warningListener;
    }

    public CountdownTimerManager setReversed(boolean reversed) {
        this.reversed = reversed;
        return this;
    }

    public void start2() {
        // Requires build() and setCallbacks() first, because handler and callbacks are used
        // without null checks. The initial text appears at once, while the first tick waits one
        // second.
        if (totalMillis - elapsedMillis >= 0)
            callbacks.onTimeText(formatTime(totalMillis - elapsedMillis));
        handler.postDelayed(tickRunnable, 1000);
        Logger.debug(TAG, "start: " + tickRunnable);

    }

    public LiveData<Boolean> scheduleFirstWarning(long timeToFirstWarning) {
        // Each call returns a new LiveData that becomes true when this timer finishes. It is never
        // set if a later call cancels the timer first. setValue must run on the main thread, and
        // onFinish runs on the thread that created the timer.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        Logger.log("timeToFirstWarning = " + String.valueOf(timeToFirstWarning));
        if (firstTimer != null)
            firstTimer.cancel();
        firstTimer = new CountDownTimer(timeToFirstWarning, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.log("first timer running..." + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                liveData.setValue(true);
                Logger.log("warning countdown onFinish()");
                if (warningListener != null)
                    warningListener.onFirstWarning();

                cancelFirstWarning();
            }
        }.start();
        return liveData;
    }

    public LiveData<Boolean> scheduleSecondWarning(long timeToSecondWarning) {
        // Same contract as scheduleFirstWarning but with its own timer, so the two warnings run
        // independently.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        Logger.log("timeToSecondWarning = " + String.valueOf(timeToSecondWarning));
        if (secondTimer != null)
            secondTimer.cancel();
        secondTimer = new CountDownTimer(timeToSecondWarning, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.log("second timer running..." + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                Logger.log("expired order countdown onFinish()");
                liveData.setValue(true);
                if (warningListener != null)
                    warningListener.onSecondWarning();

                cancelSecondWarning();
            }
        }.start();
        return liveData;
    }

    public void stopTicking() {
        // Before build() there is no handler, and nothing is reset, including elapsedMillis.
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
            elapsedMillis = 0;
        }
    }

    public CountdownTimerManager setTotalMillis(long totalMillis) {
        this.totalMillis = totalMillis;
        return this;
    }

    public CountdownTimerManager build() {
        // The first build creates the Handler on the calling thread's Looper. Later builds reuse
        // it and drop any pending tick, so a restart never runs two tick chains at once.
        if (handler == null || tickRunnable == null) {
            handler = new Handler();
            tickRunnable = createTickRunnable();
            Logger.debug(TAG, "build: new");
        } else {
            handler.removeCallbacks(tickRunnable);
            Logger.debug(TAG, "build: remove");
        }
        // Only elapsedMillis is reset; tickCount and every configured value carry over into the
        // next run.
        elapsedMillis = 0;
        return this;
    }

    public CountdownTimerManager setCallbacks(CountdownListener callbacks) {
        Logger.debug(TAG, "callbacks: " + callbacks);
        this.callbacks = callbacks;
        return this;
    }


    public void cancelTimers() {
        // Cancels both warning timers only; stopTicking() stops the tick chain separately.
        cancelFirstWarning();
        cancelSecondWarning();
    }

    public void cancelFirstWarning() {
        Logger.log("canceled first timer");
        if (firstTimer != null)
            firstTimer.cancel();
    }

    public void cancelSecondWarning() {
        Logger.log("canceled second timer");
        if (secondTimer != null)
            secondTimer.cancel();
    }

    public CountdownTimerManager setReminderIntervalMillis(long reminderIntervalMillis) {
        this.reminderIntervalMillis = reminderIntervalMillis;
        return this;
    }


    public CountdownTimerManager setEndMillis(long endMillis) {
        this.endMillis = endMillis;
        return this;
    }

    public CountdownListener getCallbacks() {
        return callbacks;
    }

    public interface CountdownListener {
        void onReminder();

        void onTimeText(String time);

        void onHalfway();

        void onElapsedChanged(int elapsed);

        void onFinished();

        void onStart();

        void onOneMinuteLeft();

        void onExpired();
    }

    public interface WarningListener {
        void onFirstWarning();

        void onSecondWarning();
    }
}
