/*
 * Serves household members through two cache providers, one for single-member queries and one for
 * whole-household queries, each backed by the same local and remote sources and given its own
 * policy. Reads go through a provider and hand the mapped result to the caller on the Android main
 * thread. Writes (create, update, delete) go straight to the remote source. On success they call
 * resetMemberData, which clears both caches and the local member data, and only then notify the
 * caller.
 */
package com.zensavo.mod.user.data;

import android.os.Handler;
import android.os.Looper;

import com.zensavo.mod.user.beans.HouseHoldMember;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.local.UserLocalDataSource;
import com.zensavo.mod.user.data.local.cache.UserCacheError;
import com.zensavo.mod.user.data.local.cache.UserCacheQuery;
import com.zensavo.mod.user.data.model.Member;
import com.zensavo.mod.user.data.model.MemberList;
import com.zensavo.mod.user.data.model.mapper.MemberMapper;
import com.zensavo.mod.user.data.remote.MemberRemoteDataSource;
import com.zensavo.modcache.CachePolicy;
import com.zensavo.modcache.CacheProvider;
import com.zensavo.modcache.contract.CacheObject;
import com.zensavo.modcache.contract.DataProviderCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MemberRepository implements MemberDataSource {

    /**
     * One hour, that is 1 × 60 × 60 × 1000 = 3,600,000 ms, passed to both policies as the refresh
     * duration.
     */
    private static final long CACHE_REFRESH_DURATION_MS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);
    /**
     * 24 hours = 86,400,000 ms, passed to both policies as the validity duration.
     */
    private static final long CACHE_VALIDITY_DURATION_MS = TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS);
    private static final int CACHE_MAX_ELEMENTS = -1;

    private final MemberRemoteDataSource mRemoteDataSource;
    private final UserLocalDataSource mLocalDataSource;

    /**
     * Separate providers for single-member and household queries; each one is queried with the
     * identifier of the policy registered on it in the constructor.
     */
    private CacheProvider<UserCacheQuery, UserCacheError> mMemberCacheProvider;
    private CacheProvider<UserCacheQuery, UserCacheError> mHouseholdCacheProvider;
    private final CachePolicy mMemberCachePolicy;
    private final CachePolicy mHouseholdCachePolicy;

    public MemberRepository(UserLocalDataSource localDataSource, MemberRemoteDataSource remoteDataSource) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;

        mHouseholdCacheProvider = new CacheProvider<>(mLocalDataSource, mRemoteDataSource);
        mMemberCacheProvider = new CacheProvider<>(mLocalDataSource, mRemoteDataSource);

        // Each policy is built and registered on its provider here, and the same instances are
        // later passed to clearCache, so the objects held in the fields must be the registered
        // ones.
        mHouseholdCachePolicy = new CachePolicy("HOUSEHOLD_CACHE_POLICY", CACHE_MAX_ELEMENTS, CACHE_REFRESH_DURATION_MS, CACHE_VALIDITY_DURATION_MS);
        mHouseholdCacheProvider.addCachePolicy(mHouseholdCachePolicy);
        mMemberCachePolicy = new CachePolicy("MEMBER_CACHE_POLICY", CACHE_MAX_ELEMENTS, CACHE_REFRESH_DURATION_MS, CACHE_VALIDITY_DURATION_MS);
        mMemberCacheProvider.addCachePolicy(mMemberCachePolicy);
    }

    @Override
    public void getMember(String token, String memberId, final GetMemberCallback callback) {
        // A MEMBER query carries the token and member id and is looked up under the member
        // policy's identifier, which must match the policy added to mMemberCacheProvider.
        mMemberCacheProvider.get(mMemberCachePolicy.getIdentifier(), new UserCacheQuery(UserCacheQuery.QUERY_TYPE.MEMBER, token, memberId),
                new DataProviderCallback<UserCacheError>() {
                    @Override
                    public void onSuccess(final CacheObject cacheObject) {
                        // The cast is guarded, so only a Member result is mapped to a
                        // HouseHoldMember and delivered.
                        if (cacheObject instanceof Member) {
                            // Both the mapping and the callback sit inside the posted lambda, so
                            // they run on the Android main thread whatever thread the provider
                            // answered on.
                            new Handler(Looper.getMainLooper()).post(() -> callback.onMemberLoaded(MemberMapper.transform((Member)cacheObject)));
                        }
                    }

                    @Override
                    public void onFail(final UserCacheError error) {
                        // Errors are posted to the main thread the same way, passing the cache
                        // error's type and code unchanged.
                        new Handler(Looper.getMainLooper()).post(() ->  callback.onMemberLoadedError(error.getErrorType(), error.getErrorCode()));
                    }
                }
        );
    }

    @Override
    public void getAllMembers(String token, String householdId, final GetAllMembersCallback callback) {
        // Same flow as getMember, but a HOUSEHOLD query goes to the household provider and the
        // expected MemberList is mapped to a list of members.
        mHouseholdCacheProvider.get(mHouseholdCachePolicy.getIdentifier(), new UserCacheQuery(UserCacheQuery.QUERY_TYPE.HOUSEHOLD, token, householdId),
                new DataProviderCallback<UserCacheError>() {
                    @Override
                    public void onSuccess(final CacheObject cacheObject) {
                        if (cacheObject instanceof MemberList) {
                            new Handler(Looper.getMainLooper()).post(() -> callback.onAllMembersLoaded(MemberMapper.transform((MemberList)cacheObject)));
                        }
                    }

                    @Override
                    public void onFail(final UserCacheError error) {
                        new Handler(Looper.getMainLooper()).post(() -> callback.onAllMembersLoadedError(error.getErrorType(), error.getErrorCode()));
                    }
                }
        );
    }

    @Override
    public void createMember(String userId, String householdId, List<HouseHoldMember> memberList, boolean isUserMember, final GetAllMembersCallback callback) {
        // Writes bypass the caches and go to the remote source; this wrapper runs on whatever
        // thread the remote source calls back on and is not posted to the main looper.
        mRemoteDataSource.createMember(userId, householdId, memberList, isUserMember, new GetAllMembersCallback() {
            @Override
            public void onAllMembersLoaded(List<HouseHoldMember> houseHoldMembers) {
                // Membre créé : invalidation du cache utilisateur
                resetMemberData();
                // Cached member data is reset before the caller is notified of the created
                // members.
                callback.onAllMembersLoaded(houseHoldMembers);
            }

            @Override
            public void onAllMembersLoadedError(UserError errorType, int errorCode) {
                // On error nothing is cleared; the type and code are forwarded as received.
                callback.onAllMembersLoadedError(errorType, errorCode);
            }
        });
    }

    @Override
    public void updateMember(String userId, HouseHoldMember houseHoldMember, final MemberGenericCallback callback) {
        mRemoteDataSource.updateMember(userId, houseHoldMember, new MemberGenericCallback() {
            @Override
            public void onSuccess() {
                // Membre mis à jour : invalidation du cache utilisateur
                resetMemberData();
                // Same ordering as createMember: reset first, then report success; errors are
                // forwarded without clearing.
                callback.onSuccess();
            }

            @Override
            public void onError(UserError errorType, int errorCode) {
                callback.onError(errorType, errorCode);
            }
        });
    }

    @Override
    public void deleteMember(String token, String householdId, String memberId, final GetAllMembersCallback callback) {
        mRemoteDataSource.deleteMember(token, householdId, memberId, new GetAllMembersCallback() {
            @Override
            public void onAllMembersLoaded(List<HouseHoldMember> houseHoldMembers) {
                // Membre supprimé : invalidation du cache utilisateur
                resetMemberData();
                // Deletion follows the same order, resetting before the caller receives the
                // remaining members.
                callback.onAllMembersLoaded(houseHoldMembers);
            }

            @Override
            public void onAllMembersLoadedError(UserError errorType, int errorCode) {
                callback.onAllMembersLoadedError(errorType, errorCode);
            }
        });
    }

    @Override
    public void resetMemberData() {
        // Clears the member policy's entries, then the household policy's, each with null as the
        // completion callback, and finally resets the local member data.
        mLocalDataSource.clearCache(mMemberCachePolicy, null);
        mLocalDataSource.clearCache(mHouseholdCachePolicy, null);
        mLocalDataSource.resetMemberData();
    }
}
