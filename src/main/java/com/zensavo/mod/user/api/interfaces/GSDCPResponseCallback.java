/*
 * Narrows the generic callback to network responses: the inherited onResponse unwraps the
 * response's item and hands it to the abstract overload, while onFailure is left for subclasses.
 */
package com.zensavo.mod.user.api.interfaces;

import com.zensavo.mod.user.beans.GSNetworkResponse;
import com.zensavo.mod.user.beans.GSResponse;

public abstract class GSDCPResponseCallback implements GSDCPCallback<GSNetworkResponse> {
    @Override
    public void onResponse(GSResponse<GSNetworkResponse> response) {
        onResponse(response.getItem());
    }

    public abstract void onResponse(GSNetworkResponse itemNetworkResponse);
}
