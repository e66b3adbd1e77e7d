package com.zensavo.mod.user.api.extra;

import com.zensavo.mod.user.api.interfaces.GSDCPCallback;
import com.zensavo.mod.user.api.interfaces.GSDCPResponseCallback;
import com.zensavo.mod.user.beans.Measure;
import com.zensavo.mod.user.beans.MeasureBody;
import com.zensavo.mod.user.beans.MeasureResponseBody;
import com.zensavo.mod.user.data.remote.DCPUserInterface;
import com.zensavo.mod.user.data.remote.callbacks.GenericCallback;
import com.zensavo.mod.user.data.remote.callbacks.GenericResponseCallback;

import java.util.List;

import retrofit2.http.Body;

/**
 * This API handles member measures
 *
 */

public final class MeasureApi {
    private final DCPUserInterface mDcpUserInterface;
    private String mSourceSystem;
    /**
     * The source system is set here and may be changed later through the setter.
     */
    public MeasureApi(DCPUserInterface dcpInterface, String sourceSystem) {
        mDcpUserInterface = dcpInterface;
        mSourceSystem = sourceSystem;
    }
    public void setSourceSystem(String mSourceSystem) {
        this.mSourceSystem = mSourceSystem;
    }

    /**
     * Create member measure(s)
     */
    public void createMeasure(final String userId, @Body final MeasureBody measures, final GSDCPCallback<List<Measure>> callback) {
        mDcpUserInterface.createMeasure(mSourceSystem, userId, measures).enqueue(new GenericCallback<>(callback));
    }

    /**
     * Reads a list of measure types
     * @param since timestamp from which we retrieve the data
     * @param index the index to start searching
     * @param pageSize number of elements
     * @param measureTypes list of measure types
     * @param callback the callback called when measures are retrieved
     */
    public void getMeasures(final long since, final int index, final int pageSize, final String measureTypes, final GSDCPCallback<MeasureResponseBody> callback) {
        // Unlike the other calls here, this one sends no source system; since, index and pageSize
        // go straight to the request.
        mDcpUserInterface.getMeasures(since, index, pageSize, measureTypes).enqueue(new GenericCallback<>(callback));
    }

    /**
     * Delete a measure
     */
    public void deleteMeasure(final String measures, final GSDCPResponseCallback callback) {
        // The argument is passed as given, so several measures need whatever single-string form
        // the endpoint accepts.
        mDcpUserInterface.deleteMeasure(mSourceSystem, measures).enqueue(new GenericResponseCallback<>(callback));
    }
}
