/*
 * Turns a Preference into a JSON object by hand for Gson, writing only the fields that are set.
 * Identifier, product and parameters go through the serialization context, so any adapters
 * registered for their types apply. Key is always written, and order uses -1 to mean "leave out".
 */
package com.zensavo.mod.user.data.remote.adapters;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zensavo.mod.user.data.model.Preference;

import java.lang.reflect.Type;

/**
 * Adapt Preference when sending Gson object
 */
public class GsonPreferenceAdapter implements JsonSerializer<Preference> {

    @Override
    public JsonElement serialize(Preference src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject root = new JsonObject();

        // Identifier is omitted when null, so the serialized object carries it only for
        // preferences that already have one.
        if(src.getIdentifier() != null) {
            root.add("identifier", context.serialize(src.getIdentifier()));
        }

        // Mandatory
        root.addProperty("key", src.getKey());

        // Optional
        if (src.getAppliance() != null)
            root.addProperty("appliance", src.getAppliance());
        if (src.getProduct() != null)
            root.add("product", context.serialize(src.getProduct()));
        if (src.getParameters() != null)
            root.add("parameters", context.serialize(src.getParameters()));

        // -1 marks an unset order and leaves the field out. Any other value is written, including
        // 0 and other negative numbers.
        if(src.getOrder() != -1)
            root.addProperty("order", src.getOrder());

        return root;
    }
}
