/*
 * Contract for the comment and rating operations, which CommentsRemoteDataSource implements over
 * Retrofit. Every method is void, returns at once and reports its outcome later through a
 * CommentCallback or RateCallback.
 */
package com.zensavo.mod.comment.data;

import com.google.gson.JsonObject;
import com.zensavo.mod.comment.api.CommentsApi;
import com.zensavo.mod.comment.api.beans.CommentsRoot;

public interface CommentsDataSource {

    void loadComments(String recipeFunctionalId, int page, int size, CommentsApi.Status status, CommentsApi.CommentCallback<CommentsRoot> callback);

    void createComment(String recipeFunctionalId, String commentContent, CommentsApi.Status status, CommentsApi.CommentCallback<JsonObject> callback);

    void updateComment(String idSource, String idComment, String content, CommentsApi.CommentCallback<JsonObject> callback);

    void deleteComment(String idComment, CommentsApi.CommentCallback<JsonObject> callback);

    void getRate(String recipeFunctionalId, CommentsApi.RateCallback<JsonObject> callback);

    /**
     * rating is a float here but reaches the server as its Float.toString text.
     */
    void sendRate(String idSource, float rating, CommentsApi.RateCallback<JsonObject> callback);

}
