/*
 * Loads the users of the chosen server's first site, either from the API or from the local
 * database filtered by type. On the API path two independent streams, one for deviation users and
 * one for action users, each fetch a list, convert it, insert the users and then record one
 * UserType row per user tagged "deviation" or "measure". The two streams are merged, so a
 * subscriber receives two lists rather than one. On the database path only stored users of the
 * given type are selected.
 */
package no.zentevik.android.data.interactor.common;

import java.util.List;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiUser;
import no.zentevik.android.model.database.User;
import no.zentevik.android.model.database.UserType;
import no.zentevik.android.utils.ObservableUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class GetUsersUseCase extends UseCase {

    ApiManager mApiManager;
    DatabaseManager mDatabaseManager;
    /**
     * Only the database path reads this; the API path tags users with fixed strings instead.
     */
    String userType;
    /**
     * Defaults to true, so a plain build() takes the API path; it keeps the last value given to
     * build(boolean, String).
     */
    boolean mFirstTime = true;
    GetChosenServerUseCase mGetChosenServerUseCase;

    public GetUsersUseCase(
            GetChosenServerUseCase getChosenServerUseCase,
            ApiManager apiManager,
            DatabaseManager databaseManager) {

        mGetChosenServerUseCase = getChosenServerUseCase;
        mApiManager = apiManager;
        mDatabaseManager = databaseManager;
    }

    public Observable<List<User>> build(boolean firstTime, String userType) {
        mFirstTime = firstTime;
        this.userType = userType;
        return build();
    }

    @Override
    protected Observable<List<User>> buildUseCaseObservable() {

        // The scheduler transformer is applied once here to the whole merged stream, not inside
        // each branch.
        if (mFirstTime) {
            return getApiUsersAndSave()
                    .compose(ObservableUtils.<List<User>>applySchedulers());
        } else {
            return getUsersFromDatabase(userType)
                    .compose(ObservableUtils.<List<User>>applySchedulers());
        }
    }

    private Observable<List<User>> getApiUsersAndSave() {
        mDatabaseManager.clearTable(User.class);
        // mergeWith subscribes to both streams at once and emits each list as it completes.
        // Example: 3 deviation users and 2 action users give one list of 3 and one of 2, in
        // whichever order the requests finish, plus 5 UserType rows.
        return getDeviationUsers().mergeWith(getActionUsers());
    }

    private Observable<List<User>> getDeviationUsers() {
        // Each branch calls getSiteIId separately, so the chosen-server lookup is built and
        // subscribed once per branch.
        return getSiteIId()
                .flatMap(new Func1<Long, Observable<List<ApiUser>>>() {
                    @Override
                    public Observable<List<ApiUser>> call(Long siteId) {
                        return mApiManager.getDeviationUsers(siteId);
                    }
                })
                .flatMap(new Func1<List<ApiUser>, Observable<ApiUser>>() {
                    @Override
                    public Observable<ApiUser> call(List<ApiUser> apiUsers) {
                        return Observable.from(apiUsers);
                    }
                })
                .map(new Func1<ApiUser, User>() {
                    @Override
                    public User call(ApiUser apiUser) {
                        return apiUser.transform();
                    }
                })
                .toList()
                .flatMap(new Func1<List<User>, Observable<List<User>>>() {
                    @Override
                    public Observable<List<User>> call(List<User> users) {
                        // insertUsers takes an array, so the list is copied into one of exact
                        // size.
                        User[] usersArray = new User[users.size()];
                        users.toArray(usersArray);

                        return mDatabaseManager.insertUsers(usersArray);
                    }
                })
                .compose(insertUserTypes("deviation"));
    }

    private Observable<List<User>> getActionUsers() {
        return getSiteIId()
                .flatMap(new Func1<Long, Observable<List<ApiUser>>>() {
                    @Override
                    public Observable<List<ApiUser>> call(Long siteId) {
                        return mApiManager.getActionUsers(siteId);
                    }
                })
                .flatMap(new Func1<List<ApiUser>, Observable<ApiUser>>() {
                    @Override
                    public Observable<ApiUser> call(List<ApiUser> apiUsers) {
                        return Observable.from(apiUsers);
                    }
                })
                .map(new Func1<ApiUser, User>() {
                    @Override
                    public User call(ApiUser apiUser) {
                        return apiUser.transform();
                    }
                })
                .toList()
                .flatMap(new Func1<List<User>, Observable<List<User>>>() {
                    @Override
                    public Observable<List<User>> call(List<User> users) {
                        User[] usersArray = new User[users.size()];
                        users.toArray(usersArray);

                        return mDatabaseManager.insertUsers(usersArray);
                    }
                })
                .compose(insertUserTypes("measure"));
    }

    /**
     * Takes each emitted user list, inserts one UserType per user and gathers the users back into
     * a list. flatMap does not keep order, so if the inserts finish asynchronously the rebuilt
     * list may be ordered differently.
     */
    private Observable.Transformer<List<User>, List<User>> insertUserTypes(final String type) {

        return new Observable.Transformer<List<User>, List<User>>() {
            @Override
            public Observable<List<User>> call(Observable<List<User>> listObservable) {
                return listObservable
                        .flatMap(new Func1<List<User>, Observable<User>>() {
                            @Override
                            public Observable<User> call(List<User> users) {
                                return Observable.from(users);
                            }
                        })
                        .flatMap(new Func1<User, Observable<User>>() {
                            @Override
                            public Observable<User> call(User user) {
                                // zip pairs the first UserType emitted with the user and passes
                                // the user on; if insertUserType completes without emitting, zip
                                // emits nothing and that user is dropped from the rebuilt list.
                                return Observable.zip(
                                        insertUserType(user.getId(), type),
                                        Observable.just(user),
                                        new Func2<UserType, User, User>() {
                                            @Override
                                            public User call(UserType userType, User user) {
                                                return user;
                                            }
                                        });
                            }
                        })
                        .toList();
            }
        };
    }

    private Observable<UserType> insertUserType(Long userId, String type) {
        UserType userType = new UserType();

        userType.setUserId(userId);
        userType.setType(type);

        return mDatabaseManager.insertUserType(userType);
    }

    private Observable<List<User>> getUsersFromDatabase(String type) {
        return mDatabaseManager.selectUsers(type);
    }

    private Observable<Long> getSiteIId() {
        return mGetChosenServerUseCase.build().map(new Func1<Server, Long>() {
            @Override
            public Long call(Server chosenServer) {
                // Only the first site of the chosen server is used, so its siteList must hold at
                // least one entry.
                return chosenServer.siteList.get(0).getIid();
            }
        });
    }
}
