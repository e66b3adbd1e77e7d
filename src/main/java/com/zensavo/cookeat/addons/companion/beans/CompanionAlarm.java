/*
 * Carries an alarm message fixed at construction together with three integer settings, a countdown
 * time, a non-connect alarm time and an operation. The three integers stay 0 until their setters
 * are called.
 */
package com.zensavo.cookeat.addons.companion.beans;

/**
 * Companion alarm
 */
public class CompanionAlarm {

    private int mCountDownTime;
    private int mNonConnectAlarmTime;
    private int mOperation;
    /**
     * The only field with no setter, so the message cannot change after the constructor runs.
     */
    private String mMessage;

    public CompanionAlarm(String message) {
        mMessage = message;
    }

    public int getCountDownTime() {
        return mCountDownTime;
    }

    public void setCountDownTime(int countDownTime) {
        mCountDownTime = countDownTime;
    }


    public int getNonConnectAlarmTime() {
        return mNonConnectAlarmTime;
    }

    public void setNonConnectAlarmTime(int nonConnectAlarmTime) {
        mNonConnectAlarmTime = nonConnectAlarmTime;
    }


    public int getOperation() {
        return mOperation;
    }

    public void setOperation(int operation) {
        mOperation = operation;
    }

    public String getMessage() {
        return mMessage;
    }
}
