/*
 * Decides at startup whether to refresh reference data from the server and, if so, fetches eight
 * data sets one after another, then records when the refresh finished. buildUseCaseObservable
 * first emits whatever the stored user name observable emits, and subscribes to the refresh chain
 * only after that completes. The refresh chain reads two stored timestamps, the last successful
 * load and the last login, and turns them into one should-load flag. It then either completes
 * empty or runs loadData and saves the current time as the new last-load date.
 */
package no.zentevik.android.data.interactor.common;

import android.app.AlarmManager;

import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.interactor.UseCase;
import no.zentevik.android.data.interactor.task.GetTaskQuestionsUseCase;
import no.zentevik.android.data.preferences.SharedPreferencesManager;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class LoadStartupDataUseCase extends UseCase {

    ApiManager                mApiManager;
    GetChosenServerUseCase    mGetChosenServerUseCase;
    GetConsequencesUseCase    mGetConsequencesUseCase;
    GetAreasUseCase           mGetAreasUseCase;
    GetUsersUseCase           mGetUsersUseCase;
    GetPlacesUseCase          mGetPlacesUseCase;
    GetDepartmentsUseCase     mGetDepartmentsUseCase;
    GetTaskQuestionsUseCase   mGetTaskQuestionsUseCase;
    GetCategoriesUseCase      mGetCategoriesUseCase;
    GetFolderStructureUseCase mGetFolderStructureUseCase;

    SharedPreferencesManager  mSharedPreferencesManager;

    public LoadStartupDataUseCase(ApiManager apiManager, GetChosenServerUseCase getChosenServerUseCase,
                                  GetConsequencesUseCase getConsequencesUseCase, GetAreasUseCase getAreasUseCase,
                                  GetUsersUseCase getUsersUseCase, GetPlacesUseCase getPlacesUseCase,
                                  GetDepartmentsUseCase getDepartmentsUseCase, GetTaskQuestionsUseCase getTaskQuestionsUseCase,
                                  GetCategoriesUseCase getCategoriesUseCase, GetFolderStructureUseCase getFolderStructureUseCase,
                                  SharedPreferencesManager sharedPreferencesManager) {
        mApiManager = apiManager;

        mGetChosenServerUseCase = getChosenServerUseCase;
        mGetConsequencesUseCase = getConsequencesUseCase;
        mGetAreasUseCase = getAreasUseCase;
        mGetUsersUseCase = getUsersUseCase;
        mGetPlacesUseCase = getPlacesUseCase;
        mGetDepartmentsUseCase = getDepartmentsUseCase;
        mGetTaskQuestionsUseCase = getTaskQuestionsUseCase;
        mGetCategoriesUseCase = getCategoriesUseCase;
        mGetFolderStructureUseCase = getFolderStructureUseCase;

        mSharedPreferencesManager = sharedPreferencesManager;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // concatWith keeps the order: the load chain is subscribed only once the user name
        // observable completes, and an error there ends the stream before any loading starts.
        return checkIfIsLoggedIn()
                .concatWith(loadDataInOrder());
    }

    private Observable checkIfIsLoggedIn() {
        return mSharedPreferencesManager.getUserName();
    }

    private Observable loadDataInOrder() {
        // Three flatMap steps turn the stored dates into a stale flag, then a should-load
        // decision, then either an empty stream or the load itself.
        return mSharedPreferencesManager.getLastLoadDataDate()
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long lastLoadDataDate) {
                        // More than one day (AlarmManager.INTERVAL_DAY, 86,400,000 ms) since the
                        // last load marks the data as stale. A stored date of 0, which
                        // LogoutUseCase writes, gives true here for any current clock time.
                        if (System.currentTimeMillis() - lastLoadDataDate > AlarmManager.INTERVAL_DAY) {
                            return Observable.just(true);
                        }

                        return Observable.just(false);
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(final Boolean loadRequired) {
                        // zip pairs the stale flag with the first last-logged date emitted, so
                        // this step yields a single combined decision.
                        return Observable.zip(Observable.just(loadRequired),
                                mSharedPreferencesManager.getLastLoggedDate(),
                                new Func2<Boolean, Long, Boolean>() {
                                    @Override
                                    public Boolean call(Boolean loadRequired, Long lastLoggedDate) {
                                        if (loadRequired) {
                                            return true;
                                        }

                                        // Even when the data is fresh, a login within the last 30
                                        // days still allows a load; the limit is 30 × 86,400,000 =
                                        // 2,592,000,000 ms, computed in long so it does not
                                        // overflow. Example: last load 2 hours ago gives false
                                        // above; with a last login 5 days ago this returns true,
                                        // and with one 40 days ago it returns false.
                                        if (System.currentTimeMillis() - lastLoggedDate < AlarmManager.INTERVAL_DAY * 30) {
                                            return true;
                                        }

                                        return false;
                                    }
                                });
                    }
                })
                .flatMap(new Func1<Boolean, Observable<?>>() {
                    @Override
                    public Observable<?> call(Boolean shouldLoad) {
                        // Completing empty skips both the fetches and the date update, so the
                        // outer stream simply completes after the user name step.
                        if (!shouldLoad) {
                            return Observable.empty();
                        }

                        return loadData()
                                .flatMap(new Func1() {
                                    @Override
                                    public Object call(Object o) {
                                        // Runs once for each item the folder structure step emits.
                                        // If that step emits nothing, the last-load date keeps its
                                        // old value and the staleness check on the next start
                                        // still sees the older date.
                                        return mSharedPreferencesManager.saveLastLoadDataDate(System.currentTimeMillis());
                                    }
                                });
                    }
                });
    }

    /**
     * Chains the eight fetches strictly in sequence with flatMap, ignoring each result and
     * starting the next fetch for each item the previous one emits. A step that emits several
     * items starts the following step that many times. A step that completes empty stops the rest
     * of the chain, and an error from any step ends the whole load.
     */
    private Observable loadData() {
        return getConsequences()
                .flatMap(new Func1<Object, Observable<?>>() {
                    @Override
                    public Observable<?> call(Object data) {
                        return getAreas();
                    }
                })
                .flatMap(new Func1<Object, Observable<?>>() {
                    @Override
                    public Observable<?> call(Object data) {
                        return getUsers();
                    }
                })
                .flatMap(new Func1<Object, Observable<?>>() {
                    @Override
                    public Observable<?> call(Object data) {
                        return getPlaces();
                    }
                })
                .flatMap(new Func1<Object, Observable<?>>() {
                    @Override
                    public Observable<?> call(Object data) {
                        return getDepartments();
                    }
                })
                .flatMap(new Func1<Object, Observable<?>>() {
                    @Override
                    public Observable<?> call(Object data) {
                        return getTaskQuestions();
                    }
                })
                .flatMap(new Func1<Object, Observable<?>>() {
                    @Override
                    public Observable<?> call(Object data) {
                        return getCategories();
                    }
                })
                .flatMap(new Func1<Object, Observable<?>>() {
                    @Override
                    public Observable<?> call(Object data) {
                        return getFolderStructure();
                    }
                });
    }

    private Observable<?> getConsequences() {
        // Unlike the other seven fetches, this one is built with two false arguments.
        return mGetConsequencesUseCase.build(false, false);
    }

    private Observable<?> getAreas() {
        return mGetAreasUseCase.build(true);
    }

    private Observable<?> getUsers() {
        return mGetUsersUseCase.build(true, "");
    }

    private Observable<?> getPlaces() {
        return mGetPlacesUseCase.build(true);
    }

    private Observable<?> getDepartments() {
        return mGetDepartmentsUseCase.build(true);
    }

    private Observable<?> getTaskQuestions() {
        return mGetTaskQuestionsUseCase.build(true);
    }

    private Observable<?> getCategories() {
        return mGetCategoriesUseCase.build(true);
    }

    private Observable<?> getFolderStructure() {
        return mGetFolderStructureUseCase.build(true);
    }

}
