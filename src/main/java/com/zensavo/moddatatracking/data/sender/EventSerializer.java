/*
 * Turns an Event into JSON for Gson. Fields marked with @Expose are serialized as usual. The
 * params entry is then replaced by an object built from the event's parameter map, whose string
 * values are converted to JSON elements one at a time.
 */
package com.zensavo.moddatatracking.data.sender;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zensavo.moddatatracking.DataTrackingApi;
import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.data.beans.Event;
import com.zensavo.moddatatracking.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;

class EventSerializer implements JsonSerializer<Event> {

    public EventSerializer() {
    }

    @Override
    public JsonElement serialize(Event event, Type type, JsonSerializationContext
            jsonSerializationContext) {

        // A fresh Gson that does not have this adapter registered, so toJsonTree does not call
        // back into this serializer.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        final JsonElement json = gson.toJsonTree(event, type);

        final JsonObject jsonObject = json.getAsJsonObject();
        jsonObject.remove(Event.getEventParamsKey());

        JsonObject params = new JsonObject();

        for (Map.Entry<EventParamKey, String> eventParamItem : event.getEventParams().entrySet()) {
            final EventParamKey key = eventParamItem.getKey();
            final String value = eventParamItem.getValue();

            try {
                final JsonElement jsonElement = StringUtils.transformParamValueToJsonElement(value);
                params.add(key.toString(), jsonElement);
            } catch (JSONException e) {
                DataTrackingApi.getInstance().onErrorOccurred(e);
            }
        }

        jsonObject.add(Event.getEventParamsKey(), params);

        return jsonObject;
    }

}
