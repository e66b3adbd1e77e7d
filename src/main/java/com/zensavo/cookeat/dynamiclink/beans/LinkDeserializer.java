/*
 * Turns a JSON object's "links" array into a List of Link. DynamicLinkApi registers it for
 * List<Link>, so the response body must be an object holding that array.
 */
package com.zensavo.cookeat.dynamiclink.beans;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LinkDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<Link> result = new ArrayList<>();
        JsonArray linkJsonArray = json.getAsJsonObject().getAsJsonArray("links");
        // A plain Gson parses each entry, so the builder's date format does not apply to Link
        // fields.
        Gson gson = new Gson();
        for (JsonElement link : linkJsonArray) {
            result.add(gson.fromJson(link, Link.class));
        }
        return result;
    }
}
