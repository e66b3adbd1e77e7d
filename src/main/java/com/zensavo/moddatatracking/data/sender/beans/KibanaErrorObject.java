/*
 * Parses an error JSON body into a code, a message and a list of per-item errors, and keeps the
 * raw object alongside them. Parsing failures are swallowed, so callers may get a partly filled
 * object.
 */
package com.zensavo.moddatatracking.data.sender.beans;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KibanaErrorObject {

    private int mCode;
    private String mMessage;
    private JSONObject mJsonObject;
    private List<KibanaError> mErrors;

    /**
     * Fields are read in order, and the first JSONException stops parsing. For example, a body
     * with code and message but no "errors" array keeps both values and leaves mErrors null, and
     * one item lacking "path" discards the whole list. A null argument is not caught.
     */
    public static KibanaErrorObject fromJson(JSONObject jsonObject) {

        KibanaErrorObject result = new KibanaErrorObject();

        try {
            // Stored first so the raw JSON is available even when parsing fails.
            result.mJsonObject = jsonObject;
            result.mCode = jsonObject.getInt("code");
            result.mMessage = jsonObject.getString("message");

            final JSONArray errors = jsonObject.getJSONArray("errors");

            List<KibanaError> kibanaErrors = new ArrayList<>();

            for (int i = 0; i < errors.length(); i++) {

                final JSONObject jsonError = errors.getJSONObject(i);

                KibanaError kibanaError = new KibanaError();
                kibanaError.code = jsonError.getInt("code");
                kibanaError.type = jsonError.getString("type");
                kibanaError.message = jsonError.getString("message");
                kibanaError.path = jsonError.getString("path");

                kibanaErrors.add(kibanaError);
            }

            result.mErrors = kibanaErrors;

        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        return result;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * May return null; see fromJson.
     */
    public List<KibanaError> getKibanaError() {
        return mErrors;
    }

    public JSONObject getJsonObject() {
        return mJsonObject;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("KibanaErrorObject{");
        builder.append("code=" + mCode + ", ");
        builder.append("message='" + mMessage + "', ");
        builder.append("errors=");

        // The errors stay null when the JSON could not be fully parsed
        if (mErrors != null) {
            for (KibanaError kibanaError : mErrors) {

                builder.append(kibanaError.toString());
                // Each error is followed by the platform line separator.
                builder.append(System.getProperty("line.separator"));
            }
        }

        return builder.toString();
    }

    /**
     * One entry of the "errors" array; its fields are filled directly by fromJson.
     */
    static class KibanaError {

        String type;
        int code;
        String path;
        String message;

        @Override
        public String toString() {
            return "KibanaError{" +
                    "type='" + type + '\'' +
                    ", code=" + code +
                    ", path='" + path + '\'' +
                    ", message='" + message + '\'' +
                    '}';
        }
    }

}
