package com.zensavo.mod.user.beans;

import com.zensavo.mod.user.data.model.Preference;

import java.util.List;

/**
 * Implemented by types that expose a user's preference list.
 */
public interface PreferenceObject {
    /**
     * A user {@link Preference} list getter.
     *
     * @return A list of {@link Preference}
     */
    List<Preference> getPreferences();
}
