package com.zensavo.modimageloader.bean;

/**
 * Class representing all the types of fit and their corresponding values
 */
public enum Fit {
    CROP("CROP"),
    FILL("FILL"),
    SCALE("SCALE");

    private String mName;

    Fit(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        // The name string equals the constant name, so toString matches name().
        return mName;
    }
}
