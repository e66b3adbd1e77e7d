/*
 * Holds one companion cooking action: a program key fixed at construction plus mutable speed,
 * temperature, duration and keep-warm temperature settings. A new action starts with an empty
 * speed string and zero for every number, so a caller only sets the values a step needs.
 */
package com.zensavo.cookeat.addons.companion.beans;

/**
 * Companion action
 */
public class CompanionAction {

    /**
     * Assigned only in the constructor and has no setter, so an action keeps the same program key
     * for its whole life.
     */
    private final String mProgramKey;
    private String mSpeedValue;
    private int mTemperature;
    private int mDuration;
    private int mKeepWarmTemperature;

    public CompanionAction(String programKey) {
        mProgramKey = programKey;
        mSpeedValue = "";
        mTemperature = 0;
        mDuration = 0;
        mKeepWarmTemperature = 0;
    }

    public String getProgramKey() {
        return mProgramKey;
    }

    public String getSpeedValue() {
        return mSpeedValue;
    }

    public void setSpeedValue(String speedValue) {
        mSpeedValue = speedValue;
    }

    public int getTemperature() {
        return mTemperature;
    }

    public void setTemperature(int temperature) {
        mTemperature = temperature;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public int getKeepWarmTemperature() {
        return mKeepWarmTemperature;
    }

    public void setKeepWarmTemperature(int keepWarmTemperature) {
        mKeepWarmTemperature = keepWarmTemperature;
    }
}
