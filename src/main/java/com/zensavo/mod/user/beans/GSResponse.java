package com.zensavo.mod.user.beans;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Encapsulation of a generic pojo object response as well as the network response.
 *
 */
public class GSResponse<T> {

    private final T      mPojoItem;
    private final GSNetworkResponse mResponse;

    /**
     * Pairs the parsed item with a snapshot of the network response; the item itself may be null.
     */
    public GSResponse(T pojoItem, Call call, Response response) {
        mPojoItem = pojoItem;
        mResponse = new GSNetworkResponse(call, response);
    }

    public T getItem() {
        return mPojoItem;
    }

    public GSNetworkResponse getResponse() {
        return mResponse;
    }
}
