/*
 * Implements CommentsDataSource by building each request, enqueuing it on the service taken from
 * CommentsApi, and handing the outcome straight to the caller's callback. Every method follows the
 * same path: build the arguments, enqueue, then forward the body, success flag and HTTP code, or
 * the failure throwable. Apart from the service reference, no state is kept between calls, so
 * requests can overlap and their callbacks arrive in whatever order the replies do.
 */
package com.zensavo.mod.comment.data;

import com.google.gson.JsonObject;
import com.zensavo.mod.comment.api.CommentsApi;
import com.zensavo.mod.comment.api.RetrofitCommentsInterface;
import com.zensavo.mod.comment.api.beans.CommentsRoot;
import com.zensavo.mod.comment.api.beans.Identifier;
import com.zensavo.mod.comment.api.beans.Recipe;
import com.zensavo.mod.comment.api.beans.UpdateCommentBody;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsRemoteDataSource implements CommentsDataSource {

    /**
     * Read when the object is built, so CommentsApi.initialize must have run first or construction
     * throws IllegalStateException. A later resetAndConfigure does not change this reference.
     */
    private RetrofitCommentsInterface mService = CommentsApi.getInstance().getService();

    @Override
    public void loadComments(String idSource, int page, int size, CommentsApi.Status status, final CommentsApi.CommentCallback<CommentsRoot> callback) {
        // status is required: a null status throws NullPointerException here, before any request
        // is made.
        Call<CommentsRoot> call = mService.loadComments(idSource, page, size, status.toString());
        call.enqueue(new Callback<CommentsRoot>() {
            @Override
            public void onResponse(Call<CommentsRoot> call, Response<CommentsRoot> response) {
                // A non-2xx reply gives a null body with isSuccess false. The callback runs on
                // Retrofit's callback executor, which is the main thread on Android by default.
                callback.onResponse(response.body(), response.isSuccessful(), response.code());
            }

            @Override
            public void onFailure(Call<CommentsRoot> call, Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    @Override
    public void createComment(String idSource, String commentContent, CommentsApi.Status status, final CommentsApi.CommentCallback<JsonObject> callback) {
        // Gson writes this map as a JSON object; content "Nice" with status PENDING gives
        // {"content":"Nice","status":"PENDING"}.
        Map<String, String> map = new HashMap<>();
        map.put("content", commentContent);
        map.put("status", status.toString());

        Call<JsonObject> call = mService.createComment(idSource, map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                callback.onResponse(response.body(), response.isSuccessful(), response.code());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    @Override
    public void updateComment(String idSource, String idComment, String content, final CommentsApi.CommentCallback<JsonObject> callback) {
        // The body names the recipe by its functional id plus source system "PRO", the same
        // segment used in every URL path, while the comment itself is addressed by idComment in
        // the path.
        Identifier identifier = new Identifier();
        identifier.setFunctionalId(idSource);
        identifier.setSourceSystem("PRO");
        Recipe recipe = new Recipe();
        recipe.setIdentifier(identifier);
        // The status sent is always PRIVATE, whatever status the comment had before.
        UpdateCommentBody updateCommentBody = new UpdateCommentBody(recipe, content, CommentsApi.Status.PRIVATE.toString());

        Call<JsonObject> call = mService.updateComment(idComment, updateCommentBody);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                callback.onResponse(response.body(), response.isSuccessful(), response.code());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    @Override
    public void deleteComment(String idComment, final CommentsApi.CommentCallback<JsonObject> callback) {
        // DELETE carries no body. On a 204 or 205 reply Retrofit skips conversion, so the callback
        // gets a null JsonObject.
        Call<JsonObject> call = mService.deleteComment(idComment);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                callback.onResponse(response.body(), response.isSuccessful(), response.code());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    @Override
    public void getRate(String idSource, final CommentsApi.RateCallback<JsonObject> callback) {
        Call<JsonObject> call = mService.getRate(idSource);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                callback.onResponse(response.body(), response.isSuccessful(), response.code());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable e) {
                callback.onFailure(e);
            }
        });
    }

    @Override
    public void sendRate(String idSource, float rating, final CommentsApi.RateCallback<JsonObject> callback) {
        Map<String, String> map = new HashMap<>();
        // Float.toString turns 4f into "4.0" and 3.5f into "3.5", so the rating always goes out as
        // a decimal string.
        map.put("rating", Float.toString(rating));

        Call<JsonObject> call = mService.sendRate(idSource, map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                callback.onResponse(response.body(), response.isSuccessful(), response.code());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable e) {
                callback.onFailure(e);
            }
        });
    }

}
