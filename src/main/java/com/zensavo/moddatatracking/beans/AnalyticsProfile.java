/*
 * Mutable holder for a user's profile data: contact and identity strings, birth date, household
 * counts, offer preference, guest count, excluded foods and an appliance name. Every String setter
 * turns null into an empty string, so the String getters never return null; of the object fields,
 * only the birth date can be null. Numbers and booleans are stored without range checks, so
 * negative counts pass through.
 */
package com.zensavo.moddatatracking.beans;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class needs to be populated with user data.
 */
public class AnalyticsProfile
{
    private String mEmail = "";
    private String mFirstName = "";
    private String mLastName = "";
    private String mCity = "";
    private String mGender = "";
    /**
     * Stays null until setBirthDate is called, and setBirthDate(null) resets it, so callers must
     * check before use.
     */
    private Date mBirthDate = null;

    private int mAdultsNumber = 0;
    private int mChildrenNumber = 0;

    private boolean mShouldReceiveOffers = false;
    private int mDefaultGuestNumber = 0;
    /**
     * Held by reference: getExcludedFoods returns this same list, and setExcludedFoods stores the
     * caller's list rather than a copy.
     */
    private List<String> mExcludedFoods = new ArrayList<>();

    private String mApplianceName = "";

    public String getEmail()
    {
        return mEmail;
    }

    /**
     * Null becomes an empty string; every other String setter below uses the same rule.
     */
    public void setEmail(final String email)
    {
        if (email == null)
        {
            mEmail = "";
            return;
        }

        mEmail = email;
    }

    public String getFirstName()
    {
        return mFirstName;
    }

    public void setFirstName(final String firstName)
    {
        if (firstName == null)
        {
            mFirstName = "";
            return;
        }

        mFirstName = firstName;
    }

    public String getLastName()
    {
        return mLastName;
    }

    public void setLastName(final String lastName)
    {
        if (lastName == null)
        {
            mLastName = "";
            return;
        }

        mLastName = lastName;
    }

    public String getCity()
    {
        return mCity;
    }

    public void setCity(final String city)
    {
        if (city == null)
        {
            mCity = "";
            return;
        }

        mCity = city;
    }

    public String getGender()
    {
        return mGender;
    }

    public void setGender(final String gender)
    {
        if (gender == null)
        {
            mGender = "";
            return;
        }

        mGender = gender;
    }

    public Date getBirthDate()
    {
        return mBirthDate;
    }

    public void setBirthDate(Date birthDate)
    {
        mBirthDate = birthDate;
    }

    public int getAdultsNumber()
    {
        return mAdultsNumber;
    }

    public void setAdultsNumber(final int adultsNumber)
    {
        mAdultsNumber = adultsNumber;
    }

    public int getChildrenNumber()
    {
        return mChildrenNumber;
    }

    public void setChildrenNumber(final int childrenNumber)
    {
        mChildrenNumber = childrenNumber;
    }

    public boolean isShouldReceiveOffers()
    {
        return mShouldReceiveOffers;
    }

    public void setShouldReceiveOffers(final boolean shouldReceiveOffers)
    {
        mShouldReceiveOffers = shouldReceiveOffers;
    }

    public int getDefaultGuestNumber()
    {
        return mDefaultGuestNumber;
    }

    public void setDefaultGuestNumber(final int defaultGuestNumber)
    {
        mDefaultGuestNumber = defaultGuestNumber;
    }

    public List<String> getExcludedFoods()
    {
        return mExcludedFoods;
    }

    public void setExcludedFoods(List<String> excludedFoods)
    {
        // Null empties the list currently held instead of replacing it. If an earlier call stored
        // a caller's list, that caller's list is the one cleared: for example, set(a) then
        // set(null) leaves a empty. A stored list that does not support clear throws
        // UnsupportedOperationException here.
        if (excludedFoods == null)
        {
            mExcludedFoods.clear();
            return;
        }

        mExcludedFoods = excludedFoods;
    }

    public String getApplianceName()
    {
        return mApplianceName;
    }

    public void setApplianceName(final String applianceName)
    {
        if (applianceName == null)
        {
            mApplianceName = "";
            return;
        }

        mApplianceName = applianceName;
    }
}
