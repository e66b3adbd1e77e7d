package com.zensavo.mod.user.api.extra;

import com.zensavo.mod.user.beans.HouseHoldMember;
import com.zensavo.mod.user.beans.HouseHoldMemberBody;
import com.zensavo.mod.user.data.MemberDataSource;
import com.zensavo.mod.user.data.MemberRepository;
import com.zensavo.mod.user.data.local.UserLocalDataSource;
import com.zensavo.mod.user.data.remote.DCPUserInterface;
import com.zensavo.mod.user.data.remote.MemberRemoteDataSource;

import retrofit2.http.Body;

/**
 * Members are read and written through a repository that combines local storage with the remote
 * interface.
 */
public final class HouseholdApi {
    private final MemberRepository mRepository;
    private String mSourceSystem;

    public HouseholdApi(UserLocalDataSource localDataSource, DCPUserInterface dcpUserInterface, String sourceSystem) {
        // The repository is built here and cannot be replaced later; only the source system can
        // change.
        mRepository = new MemberRepository(localDataSource, new MemberRemoteDataSource(dcpUserInterface));
        mSourceSystem = sourceSystem;
    }

    public void setSourceSystem(String mSourceSystem) {
        this.mSourceSystem = mSourceSystem;
    }

    /**
     * Retrieves member list of the user
     * @param functionalId user functional ID
     * @param callback callback called when members are loaded
     */
    public void getMembers(final String functionalId, final MemberDataSource.GetAllMembersCallback callback) {
        mRepository.getAllMembers(mSourceSystem, functionalId, callback);
    }

    /**
     * Posts household member(s)
     * @param functionalId user functional ID
     * @param membersBody the member(s) list
     * @param returnMember true to return members
     * @param callback Callback called after post is done
     */
    public void createMember(final String functionalId, @Body final HouseHoldMemberBody membersBody, final boolean returnMember, final MemberDataSource.GetAllMembersCallback callback) {
        // Only the collection inside the body is forwarded, so a null body throws here.
        mRepository.createMember(mSourceSystem, functionalId, membersBody.getCollection(), returnMember, callback);
    }

    /**
     * Reads a particular member
     */
    public void readMember(final String memberId, final MemberDataSource.GetMemberCallback callback) {
        mRepository.getMember(mSourceSystem, memberId, callback);
    }

    /**
     * Update a member
     */
    public void updateMember(@Body final HouseHoldMember member, final MemberDataSource.MemberGenericCallback callback) {
        mRepository.updateMember(mSourceSystem, member, callback);
    }

    /**
     * Delete a member
     * @param userId the client id
     * @param memberId the member id
     * @param callback callback called when members are loaded
     */
    public void deleteMember(final String userId, final String memberId, final MemberDataSource.GetAllMembersCallback callback) {
        // The callback receives the member list after the delete, not just a success signal.
        mRepository.deleteMember(mSourceSystem, userId, memberId, callback);
    }
}
