/*
 * Holds the settings for one pairing run and is built through the nested Builder. The Builder
 * constructor takes the appliance, language, market, name and ID. Optional setters add the rest,
 * and build() copies every builder field into a new config. Once built, the config offers only
 * getters, so the values seen by pairing code stay fixed for that run.
 */
package com.zensavo.modpairing.api.beans;

import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modpairing.api.GSPairingUiParams;

public class GSPairingConfig {

  /**
   * Default resuming step that the Builder constructor sets; only setResumingStep replaces it.
   */
  public static final int DEFAULT_VALUE_PAIRING_NOT_RESUMING = -1;
  private GSBleAppliance mBleAppliance;
  private int mPairingMode;
  private int mResumingStep;
  private boolean mBleCompatible;
  private GSEventCollector mEventCollector;

  private final int mTheme;
  private final String mLang;
  private final String mMarket;
  private final String mApplianceName;
  private final String mApplianceID;
  private final GSPairingUiParams mUiParams;

  /**
   * Private, so instances come only from Builder.build(). Values are copied at build time, so
   * setter calls made on the builder afterwards do not reach an existing config.
   */
  private GSPairingConfig(Builder builder) {
    mBleAppliance = builder.mBleAppliance;
    mEventCollector = builder.eventCollector;
    mPairingMode = builder.pairingMode;
    mResumingStep = builder.resumingStep;
    mBleCompatible = builder.bleCompatible;
    mTheme = builder.mTheme;
    mLang = builder.mLang;
    mMarket = builder.mMarket;
    mApplianceName = builder.mName;
    mApplianceID = builder.mID;
    mUiParams = builder.mUiParams;
  }

  public GSBleAppliance getBleAppliance() {
    return mBleAppliance;
  }

  public int getPairingMode() {
    return mPairingMode;
  }

  public int getResumingStep() {
    return mResumingStep;
  }

  public boolean isBleCompatible() {
    return mBleCompatible;
  }

  public GSEventCollector getEventCollector() {
    return mEventCollector;
  }

  public int getTheme() {
    return mTheme;
  }

  public String getLang() {
    return mLang;
  }

  public String getMarket() {
    return mMarket;
  }

  public String getApplianceName() {
    return mApplianceName;
  }

  public String getApplianceID() {
    return mApplianceID;
  }

  public GSPairingUiParams getUiParams() {
    return mUiParams;
  }

  @SuppressWarnings("WeakerAccess")
  public static class Builder {

    /**
     * Stays 0 unless setActivityTheme is called.
     */
    protected int mTheme = 0;
    private GSBleAppliance mBleAppliance;
    private int pairingMode;
    private int resumingStep;
    private boolean bleCompatible;
    private GSEventCollector eventCollector;
    private String mLang;
    private String mMarket;
    private String mName;
    private String mID;
    private GSPairingUiParams mUiParams;

    /**
     * The name and ID end up in applianceName and applianceID. Pairing mode starts at 0, the
     * resuming step at DEFAULT_VALUE_PAIRING_NOT_RESUMING and BLE compatibility at true. The event
     * collector and UI params stay null unless their setters are called.
     */
    public Builder(GSBleAppliance bleAppliance, String lang, String market, String name, String id) {
      this.mBleAppliance = bleAppliance;
      setPairingMode(0);
      setResumingStep(DEFAULT_VALUE_PAIRING_NOT_RESUMING);
      setBleCompatible(true);
      mLang = lang;
      mMarket = market;
      mName = name;
      mID = id;
    }

    public Builder setPairingMode(int mode) {
      this.pairingMode = mode;
      return this;
    }

    public Builder setResumingStep(int resumingStep) {
      this.resumingStep = resumingStep;
      return this;
    }

    public Builder setBleCompatible(boolean bleCompatible) {
      this.bleCompatible = bleCompatible;
      return this;
    }

    public Builder setEventCollector(GSEventCollector eventCollector) {
      this.eventCollector = eventCollector;
      return this;
    }

    public Builder setActivityTheme(int pTheme) {
      mTheme = pTheme;
      return this;
    }

    public Builder setUiParams(GSPairingUiParams uiParams) {
      mUiParams = uiParams;
      return this;
    }

    /**
     * Each call returns a new config, so one builder can produce several configs, with setter
     * calls in between.
     */
    public GSPairingConfig build() {
      return new GSPairingConfig(this);
    }
  }
}
