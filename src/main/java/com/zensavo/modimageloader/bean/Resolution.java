package com.zensavo.modimageloader.bean;

import java.util.EnumMap;
import java.util.Map;

/**
 * Class to manage the resolution
 */
public class Resolution {
    /**
     * EnumMap keeps keys in ResolutionType declaration order, so getValues iterates LOW to FULL
     * whatever the put order.
     */
    private EnumMap<ResolutionType, String> mResolutions = new EnumMap<>(ResolutionType.class);

    /**
     * Half and full resolutions are left unset.
     *
     * @param low     equivalent width in display pixel
     * @param quarter equivalent width in display pixel
     * @param third   equivalent width in display pixel
     */
    public Resolution(String low, String quarter, String third) {
        mResolutions.put(ResolutionType.LOW, low);
        mResolutions.put(ResolutionType.QUARTER, quarter);
        mResolutions.put(ResolutionType.THIRD, third);
    }

    /**
     * Full resolution is left unset.
     *
     * @param low     equivalent width in display pixel
     * @param quarter equivalent width in display pixel
     * @param third   equivalent width in display pixel
     * @param half    equivalent width in display pixel
     */
    public Resolution(String low, String quarter, String third, String half) {
        mResolutions.put(ResolutionType.LOW, low);
        mResolutions.put(ResolutionType.QUARTER, quarter);
        mResolutions.put(ResolutionType.THIRD, third);
        mResolutions.put(ResolutionType.HALF, half);
    }

    /**
     * @param low     equivalent width in display pixel
     * @param quarter equivalent width in display pixel
     * @param third   equivalent width in display pixel
     * @param half    equivalent width in display pixel
     * @param full    equivalent width in display pixel
     */
    public Resolution(String low, String quarter, String third, String half, String full) {
        mResolutions.put(ResolutionType.LOW, low);
        mResolutions.put(ResolutionType.QUARTER, quarter);
        mResolutions.put(ResolutionType.THIRD, third);
        mResolutions.put(ResolutionType.HALF, half);
        mResolutions.put(ResolutionType.FULL, full);
    }

    /**
     * Low, quarter and third resolutions will have this value
     *
     * @param resolution equivalent width in display pixel
     */
    public Resolution(String resolution) {
        // Only LOW, QUARTER and THIRD get the value; HALF and FULL stay absent and their getters
        // return null.
        this(resolution, resolution, resolution);
    }

    /**
     * Returns the live internal map, so changes made by a caller change this Resolution. Absent
     * types have no entry rather than a null value.
     */
    public Map<ResolutionType, String> getValues() {
        return mResolutions;
    }

    public String getLowResolution() {
        return mResolutions.get(ResolutionType.LOW);
    }

    public String getQuarterResolution() {
        return mResolutions.get(ResolutionType.QUARTER);
    }

    public String getThirdResolution() {
        return mResolutions.get(ResolutionType.THIRD);
    }

    public String getHalfResolution() {
        // Null when built with the one-, three-argument constructor.
        return mResolutions.get(ResolutionType.HALF);
    }

    public String getFullResolution() {
        // Null unless the five-argument constructor was used.
        return mResolutions.get(ResolutionType.FULL);
    }

    /**
     * Unset entries print as "null", for example "HALF = null".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Resolution{");
        builder.append("LOW = ").append(getLowResolution()).append(", ");
        builder.append("QUARTER = ").append(getQuarterResolution()).append(", ");
        builder.append("THIRD = ").append(getThirdResolution()).append(", ");
        builder.append("HALF = ").append(getHalfResolution()).append(", ");
        builder.append("FULL = ").append(getFullResolution());
        builder.append("}");
        return builder.toString();
    }

    /**
     * Represents all kind of resolution and its priority
     */
    public enum ResolutionType {
        /**
         * Priority follows declaration order, from 1 for LOW up to 5 for FULL; adding a type in
         * the middle means renumbering to keep that order.
         */
        LOW(1), QUARTER(2), THIRD(3), HALF(4), FULL(5);

        public final int priority;

        ResolutionType(int priority) {
            this.priority = priority;
        }
    }


}
