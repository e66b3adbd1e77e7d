/*
 * Converts a timer notification to and from a JSON object whose keys are the PROPERTY_ constants
 * of the notification class. Writing emits all ten keys every time, with JSON null for fields the
 * notification never set. Reading then picks one of the two notification constructors by testing
 * whether a launched activity name is present, so both notification shapes round-trip through the
 * same set of keys.
 */
package com.zensavo.modtimer;

import android.net.Uri;
import android.os.Bundle;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import static com.zensavo.modtimer.GSTimerObjectPref.TimerNotification.PROPERTY_BACKGROUND_ICON_COLOR;
import static com.zensavo.modtimer.GSTimerObjectPref.TimerNotification.PROPERTY_BUNDLE;
import static com.zensavo.modtimer.GSTimerObjectPref.TimerNotification.PROPERTY_CHANNEL_ID;
import static com.zensavo.modtimer.GSTimerObjectPref.TimerNotification.PROPERTY_ICON_ID;
import static com.zensavo.modtimer.GSTimerObjectPref.TimerNotification.PROPERTY_INTENT_ACTION;
import static com.zensavo.modtimer.GSTimerObjectPref.TimerNotification.PROPERTY_INTENT_URI;
import static com.zensavo.modtimer.GSTimerObjectPref.TimerNotification.PROPERTY_LAUNCHED_ACTIVITY_NAME;
import static com.zensavo.modtimer.GSTimerObjectPref.TimerNotification.PROPERTY_MESSAGE_CONTENT;
import static com.zensavo.modtimer.GSTimerObjectPref.TimerNotification.PROPERTY_MESSAGE_TITLE;
import static com.zensavo.modtimer.GSTimerObjectPref.TimerNotification.PROPERTY_SOUND_ID;

public class GSTimerNotificationSerializer implements JsonDeserializer<GSTimerObjectPref.TimerNotification>,JsonSerializer<GSTimerObjectPref.TimerNotification> {
    @Override
    public JsonElement serialize(GSTimerObjectPref.TimerNotification src, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject json = new JsonObject();

        // Every key is written even when its getter returns null or 0, so reading can test the
        // launched-activity key for JSON null rather than only for absence.
        json.add(GSTimerObjectPref.TimerNotification.PROPERTY_MESSAGE_TITLE,context.serialize(src.getMessageTitle()));
        json.add(GSTimerObjectPref.TimerNotification.PROPERTY_MESSAGE_CONTENT,context.serialize(src.getMessageContent()));
        json.add(GSTimerObjectPref.TimerNotification.PROPERTY_ICON_ID,context.serialize(src.getIconId()));
        json.add(GSTimerObjectPref.TimerNotification.PROPERTY_BACKGROUND_ICON_COLOR,context.serialize(src.getBackgroundColor()));
        json.add(GSTimerObjectPref.TimerNotification.PROPERTY_SOUND_ID,context.serialize(src.getSoundId()));
        json.add(GSTimerObjectPref.TimerNotification.PROPERTY_LAUNCHED_ACTIVITY_NAME,context.serialize(src.getLaunchedActivity()));
        json.add(GSTimerObjectPref.TimerNotification.PROPERTY_INTENT_ACTION,context.serialize(src.getIntentAction()));
        json.add(GSTimerObjectPref.TimerNotification.PROPERTY_INTENT_URI,context.serialize(src.getIntentUri()));
        // The bundle is passed to the context, so its JSON form comes from whatever adapter the
        // same Gson instance has for Bundle; deserialize reads it back through the context the
        // same way.
        json.add(GSTimerObjectPref.TimerNotification.PROPERTY_BUNDLE,context.serialize(src.getBundle()));
        json.add(GSTimerObjectPref.TimerNotification.PROPERTY_CHANNEL_ID,context.serialize(src.getChannelId()));

        return json;
    }

    @Override
    public GSTimerObjectPref.TimerNotification deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // The cast assumes the element is a JSON object; any other element type throws
        // ClassCastException rather than JsonParseException.
        JsonObject json_object = (JsonObject) json;

        // A present, non-null launched activity name selects the activity-launching constructor,
        // and the background color, intent action and intent URI keys are ignored on this path.
        // For example, a notification built with the activity constructor was written with
        // PROPERTY_INTENT_URI as null, so it lands here and its bundle is rebuilt by the context.
        if (json_object.get(PROPERTY_LAUNCHED_ACTIVITY_NAME) != null && !json_object.get(PROPERTY_LAUNCHED_ACTIVITY_NAME).isJsonNull()) {
            // Notification launching an activity by its name
            return new GSTimerObjectPref.TimerNotification(
                    json_object.get(PROPERTY_MESSAGE_TITLE).getAsString(),
                    json_object.get(PROPERTY_MESSAGE_CONTENT).getAsString(),
                    json_object.get(PROPERTY_ICON_ID).getAsInt(),
                    json_object.get(PROPERTY_SOUND_ID).getAsInt(),
                    json_object.get(PROPERTY_LAUNCHED_ACTIVITY_NAME).getAsString(),
                    (Bundle) context.deserialize(json_object.get(PROPERTY_BUNDLE),Bundle.class),
                    json_object.get(PROPERTY_CHANNEL_ID).getAsString());
        } else {
            JsonElement channelIdJsonElement = json_object.get(PROPERTY_CHANNEL_ID);
            // A missing channel id key makes the whole notification read as null instead of
            // throwing; a key that is present with a JSON null value is not caught here.
            if (channelIdJsonElement == null) {
                return null;
            }
            // The URI string written by serialize becomes a Uri again through Uri.parse, matching
            // the constructor that stores uri.toString().
            return new GSTimerObjectPref.TimerNotification(
                    json_object.get(PROPERTY_MESSAGE_TITLE).getAsString(),
                    json_object.get(PROPERTY_MESSAGE_CONTENT).getAsString(),
                    json_object.get(PROPERTY_ICON_ID).getAsInt(),
                    json_object.get(PROPERTY_BACKGROUND_ICON_COLOR).getAsInt(),
                    json_object.get(PROPERTY_SOUND_ID).getAsInt(),
                    json_object.get(PROPERTY_INTENT_ACTION).getAsString(),
                    Uri.parse(json_object.get(PROPERTY_INTENT_URI).getAsString()),
                    channelIdJsonElement.getAsString());
        }
    }
}
