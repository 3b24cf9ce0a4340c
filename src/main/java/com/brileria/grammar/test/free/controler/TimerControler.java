/*
 * Wraps an Android CountDownTimer for the quiz clock. setToltalTime converts seconds to
 * milliseconds, and startCountTime cancels any earlier timer and starts a new one that ticks once
 * per second. Each tick stores the remaining milliseconds and forwards them to the single
 * registered listener; when the time runs out, the remaining time becomes 0 and onTimeEnd fires.
 * getSpentTime derives the elapsed time from these two values.
 */
package com.brileria.grammar.test.free.controler;

import android.os.CountDownTimer;

public class TimerControler {
    private CountDownTimer countTime;
    private long aboutTime;
    /**
     * Tick interval in milliseconds.
     */
    private final long TIME_JUMP = 1000;
    private IHandleTimeChange iHandleTimeChange = null;
    /**
     * -1 until the first tick, then the remaining milliseconds; stopCountTime leaves the last
     * value in place.
     */
    private long currentTime = -1;

    public TimerControler() {

    }

    public interface IHandleTimeChange{
        void onTimeChage(long currentTime);
        void onTimeEnd();
    }

    public void registerHandleTimeChange(IHandleTimeChange _iHandleTimeChange){
        iHandleTimeChange = _iHandleTimeChange;
    }
    public void unregisterHandleTimeChange(){
        iHandleTimeChange = null;
    }

    /**
     * Uses aboutTime, so setToltalTime must come first; calling it again restarts the full
     * duration.
     */
    public void startCountTime() {
        if (countTime != null) {
            countTime.cancel();
        }
        countTime = null;
        System.out.println("about time" + aboutTime);
        countTime = new CountDownTimer(aboutTime, TIME_JUMP) {

            public void onTick(long millisUntilFinished) {
                System.out.println("" + millisUntilFinished);
                currentTime = millisUntilFinished;
                if(iHandleTimeChange != null){
                    iHandleTimeChange.onTimeChage(millisUntilFinished);
                }
            }

            public void onFinish() {
                currentTime = 0;
                if(iHandleTimeChange != null){
                    iHandleTimeChange.onTimeEnd();
                }
            }
        };
        countTime.start();

    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void onDestroy() {
        unregisterHandleTimeChange();
        if (countTime != null) {
            countTime.cancel();
        }
        countTime = null;
    }

    /**
     * Cancels without dropping the timer or the listener.
     */
    public void stopCountTime() {
        if (countTime != null) {
            countTime.cancel();
        }
    }

    public void setToltalTime(int time) {
        // Seconds to milliseconds: 300 gives a 300000 ms countdown.
        setAboutTime(time * 1000);
    }

    private void setAboutTime(long _aboutTime) {
        aboutTime = _aboutTime;
    }

    /**
     * With 300000 ms in total and 245000 ms left at the last tick, the spent time is 55000 ms.
     */
    public long getSpentTime(){
        return (aboutTime - currentTime);
    }
}
