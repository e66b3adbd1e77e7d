/*
 * Two default profiles differing only in the offers flag must give exactly the before and after
 * flag values, as the strings "false" and "true".
 */
package com.zensavo.moddatatracking.beans.events.user;

import static org.junit.Assert.assertEquals;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.beans.AnalyticsProfile;

import java.util.Map;

import org.junit.Test;

/** A profile update event holds the before and after values of what changed. */
public class EventUpdateProfileTest {

    @Test
    public void aChangeOfTheOffersChoiceIsRecordedAsSuch() {
        AnalyticsProfile before = new AnalyticsProfile();
        AnalyticsProfile after = new AnalyticsProfile();
        after.setShouldReceiveOffers(true);

        // Map equality means that no other parameter may appear, so the unchanged default fields
        // contribute nothing.
        assertEquals(Map.of(EventParamKey.UPDATE_PROFILE_PARAM_SHOULD_RECEIVE_OFFERS_BEFORE, "false",
                        EventParamKey.UPDATE_PROFILE_PARAM_SHOULD_RECEIVE_OFFERS_AFTER, "true"),
                new EventUpdateProfile(before, after).getParams());
    }
}
