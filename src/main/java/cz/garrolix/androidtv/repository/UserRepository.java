/*
 * Fetches the user's info straight from the API, with no cache lookup and no retry, and derives
 * the active flag from it. The ApiCalls arrives through the constructor rather than by field
 * injection.
 */
package cz.garrolix.androidtv.repository;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.UserInfo;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Facade for retrieving of user data
 */
public class UserRepository extends BaseRepository {

    private final ApiCalls mApi;

    @Inject
    public UserRepository(ApiCalls mApi) {
        this.mApi = mApi;
    }

    public Single<UserInfo> getUserInfo() {
        return mApi.getUserInfo().firstOrError();
    }

    public Single<Boolean> isUserActive() {
        return getUserInfo().map(UserInfo::getActive);
    }
}
