package com.zensavo.mod.user.data;

import com.zensavo.mod.user.beans.HouseHoldMember;
import com.zensavo.mod.user.data.error.UserError;

import java.util.List;

/**
 * Member operations keyed by the owning user's ID, with callbacks for the result.
 */
public interface MemberDataSource {
    /**
     * Callback expected to get member information.
     */
    interface GetMemberCallback {
        /**
         * Callback when member loaded with success.
         *
         * @param member User member
         */
        void onMemberLoaded(HouseHoldMember member);

        /**
         * Callback on failure.
         *
         * @param error             user error
         * @param requestStackTrace error code
         */
        void onMemberLoadedError(UserError error, int requestStackTrace);
    }

    /**
     * Also used by delete and create, so those report back with the full member list.
     */
    interface GetAllMembersCallback {
        /**
         * Callback when HouseHoldMember loaded with success.
         *
         * @param members members list
         */
        void onAllMembersLoaded(List<HouseHoldMember> members);

        /**
         * Callback on failure.
         *
         * @param error             user error
         * @param requestStackTrace error code
         */
        void onAllMembersLoadedError(UserError error, int requestStackTrace);
    }

    interface MemberGenericCallback {
        /**
         * Callback on success.
         */
        void onSuccess();

        /**
         * Callback on failure.
         *
         * @param error             user error
         * @param requestStackTrace error code
         */
        void onError(UserError error, int requestStackTrace);
    }


    /**
     * Load a current member.
     *
     * @param userId   member ID
     * @param token    XAuthorization token
     * @param callback callback
     */
    void getMember(String userId, String token, GetMemberCallback callback);

    /**
     * Delete a member.
     *
     * @param userId      member ID
     * @param token       XAuthorization token
     * @param memberId    member to delete ID
     * @param callback    callback
     */
    void deleteMember(String userId, String token, String memberId, GetAllMembersCallback callback);

    /**
     * Load a current members.
     *
     * @param userId   member ID
     * @param token    XAuthorization token
     * @param callback callback
     */
    void getAllMembers(String userId, String token, GetAllMembersCallback callback);

    /**
     * Update a member.
     *
     * @param userId           member ID
     * @param memberToUpdate   member to update
     * @param callback         generic callback
     */
    void updateMember(String userId, HouseHoldMember memberToUpdate, final MemberGenericCallback callback);

    /**
     * Create members.
     *
     * @param userId        member ID
     * @param token         XAuthorization token
     * @param membersToAdd  memberToAdd
     * @param onlyMe        True if members to be created is the current client user
     * @param callback      call back on success or failure
     */
    void createMember(String userId, String token, List<HouseHoldMember> membersToAdd, boolean onlyMe, final GetAllMembersCallback callback);

    /**
     * Delete all member data.
     */
    void resetMemberData();
}
