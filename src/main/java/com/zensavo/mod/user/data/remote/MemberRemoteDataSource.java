/*
 * Performs household-member reads and writes over DCPUserInterface. It serves both as a
 * MemberDataSource for direct callers and as a cache Fetcher. Each operation first checks the ids
 * it needs. If one is null, it reports UserError.MISSING_ID and the numeric code parsed from
 * THE_IDENTIFIER_IS_MANDATORY straight away, on the calling thread, and sends no request.
 * Otherwise it enqueues the call. A 2xx body is passed on as the raw HouseHoldMember bean(s),
 * while any other outcome becomes GENERIC_ERROR plus the DCP code taken from the GSNetworkError.
 * get() sends cache queries through getMember or getAllMembers, converts the results with
 * MemberMapper, and wraps errors in UserCacheError.
 */
package com.zensavo.mod.user.data.remote;

import com.zensavo.mod.user.beans.GSDcpError;
import com.zensavo.mod.user.beans.GSNetworkError;
import com.zensavo.mod.user.beans.HouseHoldMember;
import com.zensavo.mod.user.beans.HouseHoldMemberBody;
import com.zensavo.mod.user.data.MemberDataSource;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.local.cache.UserCacheError;
import com.zensavo.mod.user.data.local.cache.UserCacheQuery;
import com.zensavo.mod.user.data.model.mapper.MemberMapper;
import com.zensavo.mod.user.helpers.net.ErrorUtils;
import com.zensavo.modcache.contract.DataProviderCallback;
import com.zensavo.modcache.contract.Fetcher;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberRemoteDataSource implements MemberDataSource, Fetcher<UserCacheQuery, UserCacheError> {

    /**
     * The only dependency; every network method goes through it.
     */
    private final DCPUserInterface mDCPUserInterface;

    public MemberRemoteDataSource(DCPUserInterface dcpUserInterface) {
        mDCPUserInterface = dcpUserInterface;
    }

    @Override
    public void getMember(String sourceFunctionalId, String memberFunctionalId, final GetMemberCallback callback) {
        if (memberFunctionalId != null) {
            mDCPUserInterface.readMember(sourceFunctionalId, memberFunctionalId).enqueue(new Callback<HouseHoldMember>() {
                @Override
                public void onResponse(Call<HouseHoldMember> call, Response<HouseHoldMember> response) {
                    if (response.isSuccessful()) {
                        callback.onMemberLoaded(response.body());
                    } else {
                        GSNetworkError error = new GSNetworkError(call, response);
                        // Every non-2xx status collapses to GENERIC_ERROR, so the dcpCode is the
                        // only detail telling one server error from another.
                        callback.onMemberLoadedError(UserError.GENERIC_ERROR, ErrorUtils.getDcpErrorCode(error));
                    }
                }

                @Override
                public void onFailure(Call<HouseHoldMember> call, Throwable t) {
                    GSNetworkError error = new GSNetworkError(call, t);
                    callback.onMemberLoadedError(UserError.GENERIC_ERROR, ErrorUtils.getDcpErrorCode(error));
                }
            });
        } else {
            // Fires synchronously, before getMember returns, so callers must handle a callback
            // made from inside their own call. The code string is parsed with Integer.valueOf and
            // unboxed to int, and would throw NumberFormatException if it were not numeric.
            callback.onMemberLoadedError(UserError.MISSING_ID,
                    Integer.valueOf(GSDcpError.BAD_REQUEST_ERROR_CODE.THE_IDENTIFIER_IS_MANDATORY.getStringValue()));
        }
    }

    /**
     * Empty body: a remote source holds no member data to clear.
     */
    @Override
    public void resetMemberData() {
    }

    @Override
    public void getAllMembers(
            String sourceFunctionalId,
            String houseHoldFunctionalId,
            final GetAllMembersCallback callback
    ) {
        // Only the household id is checked; sourceFunctionalId is forwarded unchecked.
        if (houseHoldFunctionalId != null) {
            mDCPUserInterface.getMembers(sourceFunctionalId, houseHoldFunctionalId).enqueue(new Callback<List<HouseHoldMember>>() {
                @Override
                public void onResponse(Call<List<HouseHoldMember>> call, Response<List<HouseHoldMember>> response) {
                    if (response.isSuccessful()) {
                        callback.onAllMembersLoaded(response.body());
                    } else {
                        GSNetworkError error = new GSNetworkError(call, response);
                        callback.onAllMembersLoadedError(UserError.GENERIC_ERROR, ErrorUtils.getDcpErrorCode(error));
                    }
                }

                @Override
                public void onFailure(Call<List<HouseHoldMember>> call, Throwable t) {
                    GSNetworkError error = new GSNetworkError(call, t);
                    callback.onAllMembersLoadedError(UserError.GENERIC_ERROR, ErrorUtils.getDcpErrorCode(error));
                }
            });
        } else {
            callback.onAllMembersLoadedError(UserError.MISSING_ID,
                    Integer.valueOf(GSDcpError.BAD_REQUEST_ERROR_CODE.THE_IDENTIFIER_IS_MANDATORY.getStringValue()));
        }
    }


    /**
     * Wraps the list in a HouseHoldMemberBody collection and forwards onlyCreated as a query flag.
     * The returned list goes to the same onAllMembersLoaded that getAllMembers uses.
     */
    @Override
    public void createMember(String sourceFunctionalId, String houseHoldFunctionalId, List<HouseHoldMember> listMember, boolean onlyCreated, final GetAllMembersCallback callback) {

        if (houseHoldFunctionalId != null) {
            HouseHoldMemberBody body = new HouseHoldMemberBody();
            body.setCollection(listMember);
            mDCPUserInterface.createMember(sourceFunctionalId, houseHoldFunctionalId, body, onlyCreated).enqueue(new Callback<List<HouseHoldMember>>() {
                @Override
                public void onResponse(Call<List<HouseHoldMember>> call, Response<List<HouseHoldMember>> response) {
                    if (response.isSuccessful()) {
                        callback.onAllMembersLoaded(response.body());
                    } else {
                        GSNetworkError error = new GSNetworkError(call, response);
                        callback.onAllMembersLoadedError(UserError.GENERIC_ERROR, ErrorUtils.getDcpErrorCode(error));
                    }
                }

                @Override
                public void onFailure(Call<List<HouseHoldMember>> call, Throwable t) {
                    GSNetworkError error = new GSNetworkError(call, t);
                    callback.onAllMembersLoadedError(UserError.GENERIC_ERROR, ErrorUtils.getDcpErrorCode(error));
                }
            });
        } else {
            callback.onAllMembersLoadedError(UserError.MISSING_ID,
                    Integer.valueOf(GSDcpError.BAD_REQUEST_ERROR_CODE.THE_IDENTIFIER_IS_MANDATORY.getStringValue()));
        }
    }

    @Override
    public void updateMember(
            String sourceFunctionalId,
            HouseHoldMember member,
            final MemberGenericCallback callback
    ) {
        // Checks only that the identifier object exists, not its functional id. A null member
        // throws NullPointerException here.
        if (member.getIdentifier() != null) {
            mDCPUserInterface.updateMember(sourceFunctionalId,
                    member.getIdentifier().getFunctionalId(),
                    member).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        // The response is Void, so success carries no data. Callers needing the
                        // stored member must read it again.
                        callback.onSuccess();
                    } else {
                        GSNetworkError error = new GSNetworkError(call, response);
                        callback.onError(UserError.GENERIC_ERROR, ErrorUtils.getDcpErrorCode(error));
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    GSNetworkError error = new GSNetworkError(call, t);
                    callback.onError(UserError.GENERIC_ERROR, ErrorUtils.getDcpErrorCode(error));
                }
            });
        } else {
            callback.onError(UserError.MISSING_ID,
                    Integer.valueOf(GSDcpError.BAD_REQUEST_ERROR_CODE.THE_IDENTIFIER_IS_MANDATORY.getStringValue()));
        }
    }

    @Override
    public void deleteMember(
            String sourceFunctionalId,
            String houseHoldFunctionalId,
            String memberFunctionalId,
            final GetAllMembersCallback callback
    ) {
        // Both the household id and the member id are required; if either is null the request is
        // skipped.
        if (houseHoldFunctionalId != null && memberFunctionalId != null) {
            mDCPUserInterface.deleteMember(sourceFunctionalId, houseHoldFunctionalId, memberFunctionalId).enqueue(new Callback<List<HouseHoldMember>>() {
                @Override
                public void onResponse(Call<List<HouseHoldMember>> call, Response<List<HouseHoldMember>> response) {
                    if (response.isSuccessful()) {
                        // The DELETE response carries a list of HouseHoldMember, which is passed
                        // on as a full members result.
                        callback.onAllMembersLoaded(response.body());
                    } else {
                        GSNetworkError error = new GSNetworkError(call, response);
                        callback.onAllMembersLoadedError(UserError.GENERIC_ERROR, ErrorUtils.getDcpErrorCode(error));
                    }
                }

                @Override
                public void onFailure(Call<List<HouseHoldMember>> call, Throwable t) {
                    GSNetworkError error = new GSNetworkError(call, t);
                    callback.onAllMembersLoadedError(UserError.GENERIC_ERROR, ErrorUtils.getDcpErrorCode(error));
                }
            });
        } else {
            callback.onAllMembersLoadedError(UserError.MISSING_ID,
                    Integer.valueOf(GSDcpError.BAD_REQUEST_ERROR_CODE.THE_IDENTIFIER_IS_MANDATORY.getStringValue()));
        }
    }

    /**
     * Called by the cache layer. MEMBER and HOUSEHOLD queries are dispatched; any other type
     * matches neither branch, and the callback is never called.
     */
    @Override
    public void get(UserCacheQuery param, DataProviderCallback<UserCacheError> callback) {
        if (param.getType() == UserCacheQuery.QUERY_TYPE.MEMBER) {
            getMember(param.getSourceSystem(), param.getId(), new GetMemberCallback() {
                @Override
                public void onMemberLoaded(HouseHoldMember member) {
                    // The bean is converted to the model type before it reaches the cache, unlike
                    // the direct MemberDataSource callbacks, which get raw beans.
                    callback.onSuccess(MemberMapper.transform(member));
                }

                @Override
                public void onMemberLoadedError(UserError error, int dcpCode) {
                    // The message is the enum name with a prefix; for example, MISSING_ID gives
                    // "Error:MISSING_ID". The DCP code travels alongside it.
                    callback.onFail(new UserCacheError(error, "Error:" + error.name(), dcpCode));
                }
            });
        } else if (param.getType() == UserCacheQuery.QUERY_TYPE.HOUSEHOLD) {
            // For HOUSEHOLD queries, param.getId() is treated as the household functional id, not
            // a member id.
            getAllMembers(param.getSourceSystem(), param.getId(), new GetAllMembersCallback() {
                @Override
                public void onAllMembersLoaded(List<HouseHoldMember> householdMembers) {
                    callback.onSuccess(MemberMapper.transform(householdMembers));
                }

                @Override
                public void onAllMembersLoadedError(UserError error, int dcpCode) {
                    callback.onFail(new UserCacheError(error, "Error:" + error.name(), dcpCode));
                }
            });
        }
    }
}
