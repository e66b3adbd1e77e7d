package com.zensavo.mod.user.helpers.net;

import com.zensavo.mod.user.beans.PreferenceObject;
import com.zensavo.mod.user.data.model.Preference;
import com.zensavo.mod.user.data.model.PreferenceParameter;
import com.zensavo.mod.user.data.model.ResourceMedia;

import io.realm.RealmList;

/**
 * Helper to handle user preferences
 */
public class PreferenceHelper {

    /**
     * The wrapped object whose preference list every method reads and changes in place.
     */
    private PreferenceObject user;

    private PreferenceHelper() { }

    /**
     * Load the helper with the user reference
     *
     * @param user the instance of the {@link PreferenceObject} to modify
     * @return the instance of the helper, ready to be used
     */
    public static PreferenceHelper load(PreferenceObject user) {
        PreferenceHelper preferenceHelper = new PreferenceHelper();
        preferenceHelper.user = user;
        return preferenceHelper;
    }

    // region RETRIEVE REFERENCES

    /**
     * Retrieve the user preference based on the preference key
     *
     * @param preferenceKey the key of the preference to retrieve
     * @return the preference retrieved, null if none has been found
     */
    public Preference getUserPreference(String preferenceKey) {
        // Returns the first match by key, whatever its order, so with several ordered entries the
        // lowest list position wins.
        for (Preference preference : user.getPreferences()) {
            if (preference.getKey().equals(preferenceKey)) {
                return preference;
            }
        }
        return null;
    }

    /**
     * Retrieve the user preference based on the preference key and it's ordered index
     *
     * @param preferenceKey the key of the preference to retrieve
     * @param orderedIndex the index of the preference to retrieve
     * @return the preference retrieved, null if none has been found
     */
    public Preference getUserPreference(String preferenceKey, int orderedIndex) {
        for (Preference preference : user.getPreferences()) {
            // Both key and order must match; entries created without an order are found here only
            // if their default order equals the index.
            if (preference.getKey().equals(preferenceKey) && preference.getOrder() == orderedIndex) {
                return preference;
            }
        }
        return null;
    }

    /**
     * Remove every existing preference with the given key
     *
     * @param preferenceKey the preference key to be removed
     */
    public void deletePreference(String preferenceKey) {
        // Removes matching entries while iterating the same list.
        for (int i = user.getPreferences().size() - 1; i >= 0; i--) {
            if (user.getPreferences().get(i).getKey().equals(preferenceKey)) {
                user.getPreferences().remove(i);
            }
        }
    }

    /**
     * Retrieve the preference parameter for the matching preference key and search for the
     * parameter key inside
     *
     * @param preferenceKey the key of the preference
     * @param parameterKey the key of the parameter inside the preference
     * @return the preference parameter retrieved, null if none has been found
     */
    public PreferenceParameter getUserPreferenceParameter(String preferenceKey, String parameterKey) {
        Preference userPreference = getUserPreference(preferenceKey);
        if (userPreference != null) {
            // Parameter keys are matched exactly; the first parameter with that key is returned.
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    return preferenceParameter;
                }
            }
        }
        return null;
    }

    /**
     * Retrieve the preference parameter for the matching preference key, its index and search for
     * the parameter key inside
     *
     * @param preferenceKey the key of the preference
     * @param orderedIndex the index of the preference
     * @param parameterKey the key of the parameter inside the preference
     * @return the preference parameter retrieved, null if none has been found
     */
    public PreferenceParameter getUserPreferenceParameter(String preferenceKey, int orderedIndex, String parameterKey) {
        Preference userPreference = getUserPreference(preferenceKey, orderedIndex);
        if (userPreference != null) {
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    return preferenceParameter;
                }
            }
        }
        return null;
    }
    // endregion

    // region GETTERS

    /**
     * Get the numeric value stored in the parameter key requested within the matching preference key
     *
     * @param preferenceKey the key of the preference
     * @param parameterKey the key of the parameter you want the value from
     * @return the numeric value, or null if none has been found
     */
    public Double getNumericValue(String preferenceKey, String parameterKey) {
        Preference userPreference = getUserPreference(preferenceKey);
        if (userPreference != null) {
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    // Only the first parameter with the key is read; later duplicates are ignored.
                    return preferenceParameter.getNumericValue();
                }
            }
        }
        return null;
    }

    /**
     * Get the numeric value stored in the parameter key requested within the matching preference
     * key and it's index
     *
     * @param preferenceKey the key of the preference
     * @param parameterKey the key of the parameter you want the value from
     * @param orderedIndex the index of the preference
     * @return the numeric value, or null if none has been found
     */
    public Double getNumericValue(String preferenceKey, int orderedIndex, String parameterKey) {
        Preference userPreference = getUserPreference(preferenceKey, orderedIndex);
        if (userPreference != null) {
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    return preferenceParameter.getNumericValue();
                }
            }
        }
        return null;
    }

    /**
     * Get the string value stored in the parameter key requested within the matching preference key
     *
     * @param preferenceKey the key of the preference
     * @param parameterKey the key of the parameter you want the value from
     * @return the string value, or null if none has been found
     */
    public String getStringValue(String preferenceKey, String parameterKey) {
        Preference userPreference = getUserPreference(preferenceKey);
        if (userPreference != null) {
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    return preferenceParameter.getStringValue();
                }
            }
        }
        return null;
    }

    /**
     * Get the string value stored in the parameter key requested within the matching preference
     * key and it's index
     *
     * @param preferenceKey the key of the preference
     * @param parameterKey the key of the parameter you want the value from
     * @param orderedIndex the index of the preference
     * @return the string value, or null if none has been found
     */
    public String getStringValue(String preferenceKey, int orderedIndex, String parameterKey) {
        Preference userPreference = getUserPreference(preferenceKey, orderedIndex);
        if (userPreference != null) {
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    return preferenceParameter.getStringValue();
                }
            }
        }
        return null;
    }

    /**
     * Get the extra data value stored in the parameter key requested within the matching preference
     * key
     *
     * @param preferenceKey the key of the preference
     * @param parameterKey the key of the parameter you want the value from
     * @return the extra data value, or null if none has been found
     */
    public String getExtraDataValue(String preferenceKey, String parameterKey) {
        Preference userPreference = getUserPreference(preferenceKey);
        if (userPreference != null) {
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    return preferenceParameter.getExtraDataValue();
                }
            }
        }
        return null;
    }

    /**
     * Get the extra data value stored in the parameter key requested within the matching preference
     * key and it's index
     *
     * @param preferenceKey the key of the preference
     * @param parameterKey the key of the parameter you want the value from
     * @param orderedIndex the index of the preference
     * @return the extra data value, or null if none has been found
     */
    public String getExtraDataValue(String preferenceKey, int orderedIndex, String parameterKey) {
        Preference userPreference = getUserPreference(preferenceKey, orderedIndex);
        if (userPreference != null) {
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    return preferenceParameter.getExtraDataValue();
                }
            }
        }
        return null;
    }
    // endregion

    // region DELETION

    /**
     * Clear all the parameters inside the preference that has been found with it's key
     *
     * @param preferenceKey the key of the parameter to clear
     */
    public void clearParametersForPreference(String preferenceKey) {
        Preference userPreference = getUserPreference(preferenceKey);
        if (userPreference != null) {
            // Replaces the list with a new empty one rather than removing items, so the preference
            // itself stays in place.
            userPreference.setParameters(new RealmList<PreferenceParameter>());
        }
    }

    /**
     * Clear all the parameters inside the preference that has been found with it's key and it's
     * index
     *
     * @param preferenceKey the key of the parameter to clear
     * @param orderedIndex the index of the preference
     */
    public void clearParametersForPreference(String preferenceKey, int orderedIndex) {
        Preference userPreference = getUserPreference(preferenceKey, orderedIndex);
        if (userPreference != null) {
            userPreference.setParameters(new RealmList<PreferenceParameter>());
        }
    }

    /**
     * Clear the parameter corresponding to the parameter key inside the preference that has been
     * found with it's key
     *
     * @param preferenceKey the preference key
     * @param parameterKey the parameter key
     */
    public void deletePreferenceParameter(String preferenceKey, String parameterKey) {
        Preference userPreference = getUserPreference(preferenceKey);
        deletePreferenceParameter(userPreference, parameterKey);
    }

    /**
     * Clear the parameter corresponding to the parameter key inside the preference that has been
     * found with it's key and it's index
     *
     * @param preferenceKey the preference key
     * @param orderedIndex the index of the preference
     * @param parameterKey the parameter key
     */
    public void deletePreferenceParameter(String preferenceKey, int orderedIndex, String parameterKey) {
        Preference userPreference = getUserPreference(preferenceKey, orderedIndex);
        deletePreferenceParameter(userPreference, parameterKey);
    }

    /**
     * Removes only the first parameter with the key; a null preference is ignored.
     */
    private void deletePreferenceParameter(Preference userPreference, String parameterKey) {
        if (userPreference != null) {
            int index = 0;
            // Stops at the first match or at the end; index equal to size means no match.
            while (index < userPreference.getParameters().size()
                    && !userPreference.getParameters().get(index).getKey().equals(parameterKey)) {
                index++;
            }
            if (index < userPreference.getParameters().size()) {
                userPreference.getParameters().remove(index);
            }
        }
    }
    // endregion

    // region SETTERS

    /**
     * Add the value into the given parameter of the requested preference. If no parameter with this
     * parameter key is found, a new one will be generated, as well as the new preference if it's
     * not found as well.
     *
     * @param preferenceKey the preference key you want to modify or add
     * @param parameterKey the parameter key you want to modify or add
     * @param value the numeric value to add
     */
    public void setNumericValue(String preferenceKey, String parameterKey, double value) {
        // Updates the first matching parameter in place, appends a new parameter if none matches,
        // or adds a new preference holding it.
        Preference userPreference = getUserPreference(preferenceKey);
        if (userPreference != null) {
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    preferenceParameter.setNumericValue(value);
                    return;
                }
            }
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setNumericValue(value);
            userPreference.getParameters().add(preferenceParameter);
        } else {
            // The new preference gets no explicit order here; the indexed overload sets one.
            Preference newPreference = new Preference(preferenceKey);
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setNumericValue(value);
            newPreference.getParameters().add(preferenceParameter);
            user.getPreferences().add(newPreference);
        }
    }

    /**
     * Add the value into the given parameter of the requested preference. If no parameter with this
     * parameter key is found, a new one will be generated, as well as the new preference if it's
     * not found as well.
     *
     * @param preferenceKey the preference key you want to modify or add
     * @param orderedIndex the index of the preference
     * @param parameterKey the parameter key you want to modify or add
     * @param value the numeric value to add
     */
    public void setNumericValue(String preferenceKey, int orderedIndex, String parameterKey, double value) {
        // Same update-or-create rules, matched on key and order together.
        Preference userPreference = getUserPreference(preferenceKey, orderedIndex);
        if (userPreference != null) {
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    preferenceParameter.setNumericValue(value);
                    return;
                }
            }
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setNumericValue(value);
            userPreference.getParameters().add(preferenceParameter);
        } else {
            Preference newPreference = new Preference(preferenceKey);
            // The order is set so a later lookup with the same index finds this new preference.
            newPreference.setOrder(orderedIndex);
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setNumericValue(value);
            newPreference.getParameters().add(preferenceParameter);
            user.getPreferences().add(newPreference);
        }
    }

    /**
     * Add the value into the given parameter of the requested preference. If no parameter with this
     * parameter key is found, a new one will be generated, as well as the new preference if it's
     * not found as well.
     *
     * @param preferenceKey the preference key you want to modify or add
     * @param parameterKey the parameter key you want to modify or add
     * @param value the string value to add
     */
    public void setStringValue(String preferenceKey, String parameterKey, String value) {
        // Updates the first matching parameter's string value, or creates the parameter and, if
        // needed, the preference.
        Preference userPreference = getUserPreference(preferenceKey);
        if (userPreference != null) {
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    preferenceParameter.setStringValue(value);
                    return;
                }
            }
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setStringValue(value);
            userPreference.getParameters().add(preferenceParameter);
        } else {
            Preference newPreference = new Preference(preferenceKey);
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setStringValue(value);
            newPreference.getParameters().add(preferenceParameter);
            user.getPreferences().add(newPreference);
        }
    }

    /**
     * Add the value into the given parameter of the requested preference. If no parameter with this
     * parameter key is found, a new one will be generated, as well as the new preference if it's
     * not found as well.
     *
     * @param preferenceKey the preference key you want to modify or add
     * @param orderedIndex the index of the preference
     * @param parameterKey the parameter key you want to modify or add
     * @param value the string value to add
     */
    public void setStringValue(String preferenceKey, int orderedIndex, String parameterKey, String value) {
        // Same as above but the preference is matched and created with the given order.
        Preference userPreference = getUserPreference(preferenceKey, orderedIndex);
        if (userPreference != null) {
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    preferenceParameter.setStringValue(value);
                    return;
                }
            }
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setStringValue(value);
            userPreference.getParameters().add(preferenceParameter);
        } else {
            Preference newPreference = new Preference(preferenceKey);
            newPreference.setOrder(orderedIndex);
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setStringValue(value);
            newPreference.getParameters().add(preferenceParameter);
            user.getPreferences().add(newPreference);
        }
    }

    /**
     * Add the value into the given parameter of the requested preference. If no parameter with this
     * parameter key is found, a new one will be generated, as well as the new preference if it's
     * not found as well.
     *
     * @param preferenceKey the preference key you want to modify or add
     * @param parameterKey the parameter key you want to modify or add
     * @param value the extra data value to add
     */
    public void setExtraDataValue(String preferenceKey, String parameterKey, String value) {
        // Updates the first matching parameter's extra data, or creates the parameter and, if
        // needed, the preference.
        Preference userPreference = getUserPreference(preferenceKey);
        if (userPreference != null) {
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    preferenceParameter.setExtraDataValue(value);
                    return;
                }
            }
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setExtraDataValue(value);
            userPreference.getParameters().add(preferenceParameter);
        } else {
            Preference newPreference = new Preference(preferenceKey);
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setExtraDataValue(value);
            newPreference.getParameters().add(preferenceParameter);
            user.getPreferences().add(newPreference);
        }
    }

    /**
     * Add the value into the given parameter of the requested preference. If no parameter with this
     * parameter key is found, a new one will be generated, as well as the new preference if it's
     * not found as well.
     *
     * @param preferenceKey the preference key you want to modify or add
     * @param orderedIndex the index of the preference
     * @param parameterKey the parameter key you want to modify or add
     * @param value the extra data value to add
     */
    public void setExtraDataValue(String preferenceKey, int orderedIndex, String parameterKey, String value) {
        // Same as above, matching and creating the preference with the given order.
        Preference userPreference = getUserPreference(preferenceKey, orderedIndex);
        if (userPreference != null) {
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    preferenceParameter.setExtraDataValue(value);
                    return;
                }
            }
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setExtraDataValue(value);
            userPreference.getParameters().add(preferenceParameter);
        } else {
            Preference newPreference = new Preference(preferenceKey);
            newPreference.setOrder(orderedIndex);
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setExtraDataValue(value);
            newPreference.getParameters().add(preferenceParameter);
            user.getPreferences().add(newPreference);
        }
    }

    /**
     * Add the value into the given parameter of the requested preference. If no parameter with this
     * parameter key is found, a new one will be generated, as well as the new preference if it's
     * not found as well.
     *
     * @param preferenceKey the preference key you want to modify or add
     * @param parameterKey the parameter key you want to modify or add
     * @param value the media value to add
     */
    public void setMediaValue(String preferenceKey, String parameterKey, ResourceMedia value) {
        // Updates the first matching parameter's media, or creates the parameter and, if needed,
        // the preference.
        Preference userPreference = getUserPreference(preferenceKey);
        if (userPreference != null) {
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    preferenceParameter.setMediaValue(value);
                    return;
                }
            }
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setMediaValue(value);
            userPreference.getParameters().add(preferenceParameter);
        } else {
            Preference newPreference = new Preference(preferenceKey);
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setMediaValue(value);
            newPreference.getParameters().add(preferenceParameter);
            user.getPreferences().add(newPreference);
        }
    }

    /**
     * Add the value into the given parameter of the requested preference. If no parameter with this
     * parameter key is found, a new one will be generated, as well as the new preference if it's
     * not found as well.
     *
     * @param preferenceKey the preference key you want to modify or add
     * @param orderedIndex the index of the preference
     * @param parameterKey the parameter key you want to modify or add
     * @param value the media value to add
     */
    public void setMediaValue(String preferenceKey, int orderedIndex, String parameterKey, ResourceMedia value) {
        // Same as above, matching and creating the preference with the given order.
        Preference userPreference = getUserPreference(preferenceKey, orderedIndex);
        if (userPreference != null) {
            for (PreferenceParameter preferenceParameter : userPreference.getParameters()) {
                if (preferenceParameter.getKey().equals(parameterKey)) {
                    preferenceParameter.setMediaValue(value);
                    return;
                }
            }
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setMediaValue(value);
            userPreference.getParameters().add(preferenceParameter);
        } else {
            Preference newPreference = new Preference(preferenceKey);
            newPreference.setOrder(orderedIndex);
            PreferenceParameter preferenceParameter = new PreferenceParameter(parameterKey);
            preferenceParameter.setMediaValue(value);
            newPreference.getParameters().add(preferenceParameter);
            user.getPreferences().add(newPreference);
        }
    }
    // endregion

    // region MISC

    /**
     * Retrieve the first unused index for the requested key
     *
     * @param preferenceKey the preference key you want to find the next index for
     * @return the first unused index, 0 if no preference has been found
     */
    public int getOrderForPreference(String preferenceKey) {
        // Probes orders 0, 1, 2... and returns the first with no match, e.g. existing orders 0 and
        // 2 give 1.
        int order = 0;
        while (getUserPreference(preferenceKey, order) != null) {
            order++;
        }
        return order;
    }
    // endregion
}
