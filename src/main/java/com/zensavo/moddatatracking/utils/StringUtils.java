package com.zensavo.moddatatracking.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class StringUtils {

    /**
     * To check if a UUID is valid
     * @param pUuid UUID to check
     * @return true if UUID is valid
     */
    public static boolean isUuidValid(final String pUuid) {
        if (pUuid == null) {
            return false;
        }
        try {
            // The round-trip comparison rejects forms that fromString accepts but does not
            // reproduce, such as uppercase hex or short groups like "1-1-1-1-1".
            return UUID.fromString(pUuid).toString().equals(pUuid);
        } catch (final IllegalArgumentException pException) {
            return false;
        }
    }

    /**
     * Transform a string to JsonElement
     * @param pValue the string to transform
     * @return JsonElement
     * @throws JSONException if the value looks like JSON but cannot be parsed
     */
    public static JsonElement transformParamValueToJsonElement(final String pValue) throws JSONException {
        // Check if the value contains a json string
        if (pValue.isEmpty() || (!pValue.startsWith("{") && !pValue.startsWith("["))) {
            return new JsonPrimitive(pValue);
        }
        // The tokener confirms the text really parses as an object or array before Gson parses it,
        // throwing JSONException on malformed input.
        final Object object = new JSONTokener(pValue).nextValue();
        if (object instanceof JSONObject || object instanceof JSONArray) {
            return new JsonParser().parse(pValue);
        } else {
            return new JsonPrimitive(pValue);
        }
    }

    /**
     * To retrieve a default userId for anonymous user in event data
     * @return String
     */
    public static String getUserIdForAnonymous() {
        // Placeholder user id sent for users with no id.
        return "#anonym";
    }
}
