/*
 * Wraps one greenDAO session in an RxJava data access layer for the app's local tables. Almost
 * every method builds a condition or sort order from the generated DAO property constants, passes
 * it with the session to DatabaseUtil, and returns the Observable that DatabaseUtil gives back.
 * Link tables (DeviationsTasks, DeviationConsequences, UserType) are resolved in two steps: the
 * code reads the link rows, collects the foreign ids, then selects the target rows with an IN
 * condition. The session is opened once in the constructor and shared by all calls. clearTable and
 * deleteAll also clear the session's cached entities.
 */
package no.zentevik.android.data.database;

import android.content.Context;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.WhereCondition;

import java.util.Arrays;
import java.util.List;

import no.zentevik.android.dependencyinjection.ApplicationContext;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.AttachmentDao;
import no.zentevik.android.model.database.Category;
import no.zentevik.android.model.database.CategoryDao;
import no.zentevik.android.model.database.Consequence;
import no.zentevik.android.model.database.ConsequenceDao;
import no.zentevik.android.model.database.DaoSession;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.DeviationConsequences;
import no.zentevik.android.model.database.DeviationConsequencesDao;
import no.zentevik.android.model.database.DeviationDao;
import no.zentevik.android.model.database.DeviationsTasks;
import no.zentevik.android.model.database.DeviationsTasksDao;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.FolderDao;
import no.zentevik.android.model.database.FolderPermissions;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.Site;
import no.zentevik.android.model.database.SiteDao;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.TaskDao;
import no.zentevik.android.model.database.TaskQuestion;
import no.zentevik.android.model.database.TaskVerifications;
import no.zentevik.android.model.database.TaskVerificationsDao;
import no.zentevik.android.model.database.User;
import no.zentevik.android.model.database.UserDao;
import no.zentevik.android.model.database.UserType;
import no.zentevik.android.model.database.UserTypeDao;
import no.zentevik.android.utils.ObservableUtils;
import no.zentevik.android.utils.exceptions.DataNotFoundException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class DatabaseManager {

    /**
     * Used only to open the session in the constructor; no other method reads it.
     */
    private Context mContext;
    /**
     * Set once in the constructor and never replaced. Every query reaches it through getSession(),
     * so all callers share one session and its entity cache.
     */
    private DaoSession mSession;
    /**
     * Handles every table operation except deleteAll, which calls the DAOs directly.
     */
    private DatabaseUtil mDatabaseUtil;

    /**
     * Opens the session eagerly, so the database helper is set up on whichever thread builds the
     * manager, before any Observable is subscribed.
     */
    public DatabaseManager(@ApplicationContext Context context, DatabaseUtil databaseUtil) {
        mContext = context;
        mDatabaseUtil = databaseUtil;
        mSession = mDatabaseUtil.initHelper(mContext);
    }

    /**
     * Callers that use this session directly share the same cached entities as the methods below.
     */
    public DaoSession getSession() {
        return mSession;
    }

    /**
     * Nothing runs until subscription, because just() emits the class and the flatMap body does
     * the work. That body deletes every row of the table and then clears the session cache. The
     * returned Observable emits no items and only completes, or errors if the delete throws.
     * Subscribers should therefore wait for onCompleted, not onNext.
     */
    public <T extends Class> Observable clearTable(T entityClass) {
        return Observable.just(entityClass).flatMap(new Func1<T, Observable<T>>() {
            @Override
            public Observable<T> call(T entityClass) {
                mDatabaseUtil.deleteAllFromTable(getSession(), entityClass);
                // Clearing after the delete stops the session's identity scope from handing back
                // cached objects for rows that no longer exist.
                getSession().clear();
                return Observable.empty();
            }
        });
    }

    /**
     * USERS
     */

    public Observable<User> insertUser(User user) {
        return mDatabaseUtil.insertElementAsync(getSession(), User.class, user);
    }

    public Observable<List<User>> insertUsers(User... users) {
        // Plain insert that writes no UserType rows, so selectUsers(String) will not find these
        // users by type.
        return mDatabaseUtil.insertElementsAsync(getSession(), User.class, users);
    }

    /**
     * Besides the users, writes one UserType row per inserted user. That row takes the user's id
     * as its userId and the given string as its type.
     */
    public Observable<List<User>> insertUsers(final String type, User... users) {
        // Each zip below subscribes to this again and gets the same single string.
        final Observable<String> typeObservable = Observable.just(type);
        return mDatabaseUtil.insertElementsAsync(getSession(), User.class, users)
                .flatMap(new Func1<List<User>, Observable<User>>() {
                    @Override
                    public Observable<User> call(List<User> users) {
                        return Observable.from(users);
                    }
                })
                .flatMap(new Func1<User, Observable<User>>() {
                    @Override
                    public Observable<User> call(final User user) {
                        // Zipping two single-item Observables runs the function exactly once per
                        // user. The user id is read from the user emitted by the insert step,
                        // after that step has run.
                        return Observable.zip(
                                typeObservable,
                                Observable.just(user),
                                new Func2<String, User, User>() {
                                    @Override
                                    public User call(final String typeName, final User user) {
                                        final UserType userType = new UserType();
                                        userType.setUserId(user.getId());
                                        userType.setType(typeName);
                                        // Synchronous write inside the zip function. If it throws,
                                        // RxJava routes the exception to onError and the returned
                                        // Observable emits no list.
                                        mDatabaseUtil.insertElement(getSession(), UserType.class, userType);
                                        return user;
                                    }
                                }
                        );
                    }
                }).toList();
    }

    /**
     * Looks for a stored row with the same userId and type. When one is found, its id is copied
     * onto the argument, and then the argument goes to insertElementAsync. Example: a stored row
     * with id 4 matching userId 5 and a given type makes the argument carry id 4 into the insert.
     * With no match, the argument's id stays as given. The argument object itself is changed.
     */
    public Observable<UserType> insertUserType(final UserType userType) {

        WhereCondition userIdCondition = UserTypeDao.Properties.UserId.eq(userType.getUserId());
        WhereCondition typeCondition = UserTypeDao.Properties.Type.eq(userType.getType());

        // Kept as a function so the insert starts only after the lookup has finished and the id
        // has been copied.
        final Func1<UserType, Observable<UserType>> insertFunc = new Func1<UserType, Observable<UserType>>() {
            @Override
            public Observable<UserType> call(UserType userType) {
                return mDatabaseUtil.insertElementAsync(getSession(), UserType.class, userType);
            }
        };

        return mDatabaseUtil.selectElementByConditionAsync(getSession(), UserType.class, userIdCondition, typeCondition)
                .flatMap(new Func1<UserType, Observable<UserType>>() {
                    @Override
                    public Observable<UserType> call(UserType storedUserType) {
                        // A null result counts as no match and leaves the argument's id untouched.
                        if (storedUserType != null) {
                            userType.setId(storedUserType.getId());
                        }

                        return Observable.just(userType).flatMap(insertFunc);
                    }
                });
    }

    /**
     * Queries a list by id and emits only its first element, so a found user arrives as a single
     * User.
     */
    public Observable<User> selectUser(Long id) {

        WhereCondition idCondition = UserDao.Properties.Id.eq(id);

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), User.class, idCondition)
                .flatMap(new Func1<List<User>, Observable<User>>() {
                    @Override
                    public Observable<User> call(List<User> users) {
                        // A null list and an empty list both become DataNotFoundException, so
                        // callers handle a missing user in onError.
                        if (users != null && !users.isEmpty()) {
                            return Observable.just(users.get(0));
                        } else {
                            return Observable.error(new DataNotFoundException());
                        }
                    }
                });
    }

    public Observable<List<User>> selectUsers() {
        return mDatabaseUtil.selectElementsAsync(getSession(), User.class);
    }

    /**
     * A single IN condition covers every id in the list; ids with no row are simply absent from
     * the result.
     */
    public Observable<List<User>> selectUsers(List<Long> ids) {

        WhereCondition idCondition = UserDao.Properties.Id.in(ids);

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), User.class, idCondition);
    }

    /**
     * A null or empty type skips the filter. Otherwise the code reads every UserType row with that
     * type, collects their userIds, and loads those users with an IN query. A user tagged with the
     * type twice therefore still appears once. If no row has the type, the result emits no list at
     * all and only completes.
     */
    public Observable<List<User>> selectUsers(String type) {

        if (type != null && !type.equals("")) {

            WhereCondition typeCondition = UserTypeDao.Properties.Type.eq(type);

            return mDatabaseUtil.selectElementsByConditionAsync(getSession(), UserType.class, typeCondition)
                    .flatMap(new Func1<List<UserType>, Observable<UserType>>() {
                        @Override
                        public Observable<UserType> call(List<UserType> userTypes) {
                            return Observable.from(userTypes);
                        }
                    })
                    .map(new Func1<UserType, Long>() {
                        @Override
                        public Long call(UserType userType) {
                            return userType.getUserId();
                        }
                    })
                    .toList()
                    .flatMap(new Func1<List<Long>, Observable<List<User>>>() {
                        @Override
                        public Observable<List<User>> call(List<Long> userIds) {
                            // toList emits a list even when nothing matched, so this empty check
                            // chooses between the IN query and an empty completion.
                            if (userIds != null && !userIds.isEmpty()) {
                                return selectUsers(userIds);
                            } else {
                                return Observable.empty();
                            }
                        }
                    });
        }

        // Reached for a null or "" type and returns every user, whatever their type.
        return selectUsers();
    }

    /**
     * SITES
     */

    public Observable<List<Site>> insertSites(Site... sites) {
        return mDatabaseUtil.insertElementsAsync(getSession(), Site.class, sites);
    }

    public Observable<List<Site>> selectSites() {
        return mDatabaseUtil.selectElementsAsync(getSession(), Site.class);
    }

    /**
     * Exact string match on the Url column, so two spellings of the same server address give
     * different results.
     */
    public Observable<List<Site>> selectSitesByServerUrl(String url) {

        WhereCondition urlCondition = SiteDao.Properties.Url.eq(url);

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), Site.class, urlCondition);
    }

    /**
     * TASKS
     */

    public Observable<List<Task>> insertTasks(List<Task> tasks) {
        return mDatabaseUtil.insertElementsAsync(getSession(), Task.class, tasks);
    }

    public Observable<Task> insertTask(Task task) {
        return mDatabaseUtil.insertElementAsync(getSession(), Task.class, task);
    }

    /**
     * Returns only rows whose Visible flag is true, ordered by DueAt ascending. selectAllTasks
     * runs the same query without the visibility filter.
     */
    public Observable<List<Task>> selectTasks() {

        WhereCondition visibleCondition = TaskDao.Properties.Visible.eq(true);

        Property orderProperty = TaskDao.Properties.DueAt;

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), Task.class, orderProperty, true, "ASC", visibleCondition);
    }

    public Observable<List<Task>> selectAllTasks() {

        Property orderProperty = TaskDao.Properties.DueAt;

        // No condition, so hidden tasks are included; the DueAt sort matches selectTasks().
        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), Task.class, orderProperty, true, "ASC");
    }

    public Observable<List<Task>> selectTasks(List<Long> ids) {

        WhereCondition idCondition = TaskDao.Properties.Id.in(ids);

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), Task.class, idCondition);
    }

    /**
     * The flatMap re-emits whatever the single-row lookup emits for this id, unchanged.
     */
    public Observable<Task> selectTask(Long id) {

        WhereCondition idCondition = TaskDao.Properties.Id.eq(id);

        return mDatabaseUtil.selectElementByConditionAsync(getSession(), Task.class, idCondition)
                .flatMap(new Func1<Task, Observable<Task>>() {
                    @Override
                    public Observable<Task> call(Task task) {
                        return Observable.just(task);
                    }
                });
    }

    /**
     * Reads this task's DeviationsTasks link rows, collects their deviation ids, and loads those
     * deviations with selectDeviations(List). Example: links (task 2, deviation 8) and (task 2,
     * deviation 11) make selectTaskDeviations(2) emit the deviations with ids 8 and 11.
     */
    public Observable<List<Deviation>> selectTaskDeviations(Long taskId) {

        WhereCondition taskIdCondition = DeviationsTasksDao.Properties.TaskId.eq(taskId);

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), DeviationsTasks.class, taskIdCondition)
                .flatMap(new Func1<List<DeviationsTasks>, Observable<DeviationsTasks>>() {
                    @Override
                    public Observable<DeviationsTasks> call(List<DeviationsTasks> deviationsTasks) {
                        return Observable.from(deviationsTasks);
                    }
                }).map(new Func1<DeviationsTasks, Long>() {
                    @Override
                    public Long call(DeviationsTasks deviationsTasks) {
                        return deviationsTasks.getDeviationId();
                    }
                })
                .toList()
                .flatMap(new Func1<List<Long>, Observable<List<Deviation>>>() {
                    @Override
                    public Observable<List<Deviation>> call(List<Long> deviationIds) {
                        // A task without links still reaches selectDeviations, with an empty id
                        // list.
                        if (deviationIds != null) {
                            return selectDeviations(deviationIds);
                        } else {
                            return Observable.empty();
                        }
                    }
                });
    }

    /**
     * Uses the same lookup-then-insert steps as insertUserType, keyed on taskId and questionId. A
     * stored row for the same task and question lends its id to the argument, which then goes to
     * insertElementAsync. A repeat call for the same pair therefore carries the stored row's id.
     * The argument object is changed.
     */
    public Observable<TaskVerifications> insertTaskVerifications(final TaskVerifications taskVerifications) {

        WhereCondition taskIdCondition = TaskVerificationsDao.Properties.TaskId.eq(taskVerifications.getTaskId());
        WhereCondition questionIdCondition = TaskVerificationsDao.Properties.QuestionId.eq(taskVerifications.getQuestionId());

        // Deferred as a function so the insert cannot start before the id has been copied in the
        // flatMap below.
        final Func1<TaskVerifications, Observable<TaskVerifications>> insertFunc = new Func1<TaskVerifications, Observable<TaskVerifications>>() {
            @Override
            public Observable<TaskVerifications> call(TaskVerifications taskVerifications) {
                return mDatabaseUtil.insertElementAsync(getSession(), TaskVerifications.class, taskVerifications);
            }
        };

        return mDatabaseUtil.selectElementByConditionAsync(getSession(), TaskVerifications.class, taskIdCondition, questionIdCondition)
                .flatMap(new Func1<TaskVerifications, Observable<TaskVerifications>>() {
                    @Override
                    public Observable<TaskVerifications> call(TaskVerifications storedVerifications) {
                        if (storedVerifications != null) {
                            taskVerifications.setId(storedVerifications.getId());
                        }

                        return Observable.just(taskVerifications).flatMap(insertFunc);
                    }
                });
    }

    public Observable<List<TaskVerifications>> selectTaskVerifications(Long taskId) {

        WhereCondition taskIdCondition = TaskVerificationsDao.Properties.TaskId.eq(taskId);

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), TaskVerifications.class, taskIdCondition);
    }

    public Observable<Task> deleteTask(Task task) {
        return mDatabaseUtil.deleteElementAsync(getSession(), Task.class, task);
    }

    /**
     * DEVIATIONS
     */

    public Observable<List<Deviation>> insertDeviations(Deviation... deviations) {
        return mDatabaseUtil.insertElementsAsync(getSession(), Deviation.class, deviations);
    }

    public Observable<Deviation> insertDeviation(Deviation deviation) {
        return mDatabaseUtil.insertElementAsync(getSession(), Deviation.class, deviation);
    }

    /**
     * Writes one task-deviation link row. Unlike insertDeviationsConsequences, no existing-row
     * check is made here.
     */
    public Observable<DeviationsTasks> insertDeviationsTasks(DeviationsTasks deviationsTasks) {
        return mDatabaseUtil.insertElementAsync(getSession(), DeviationsTasks.class, deviationsTasks);
    }

    /**
     * Does its work during the call itself, with no Observable to subscribe to. The caller builds
     * the whole condition, so a broad condition can remove links for many deviations at once.
     */
    public void deleteDeviationTasks(WhereCondition condition) {
        mDatabaseUtil.deleteElementsByCondition(getSession(), DeviationsTasks.class, condition);
    }

    /**
     * Mirror of selectTaskDeviations: reads this deviation's link rows, collects the task ids, and
     * loads them through selectTasks(List), which applies no visibility filter.
     */
    public Observable<List<Task>> selectDeviationTasks(Long deviationId) {

        WhereCondition deviationIdCondition = DeviationsTasksDao.Properties.DeviationId.eq(deviationId);

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), DeviationsTasks.class, deviationIdCondition)
                .flatMap(new Func1<List<DeviationsTasks>, Observable<DeviationsTasks>>() {
                    @Override
                    public Observable<DeviationsTasks> call(List<DeviationsTasks> deviationsTasks) {
                        return Observable.from(deviationsTasks);
                    }
                }).map(new Func1<DeviationsTasks, Long>() {
                    @Override
                    public Long call(DeviationsTasks deviationsTasks) {
                        return deviationsTasks.getTaskId();
                    }
                })
                .toList()
                .flatMap(new Func1<List<Long>, Observable<List<Task>>>() {
                    @Override
                    public Observable<List<Task>> call(List<Long> taskIds) {
                        // A deviation without links still reaches selectTasks, with an empty id
                        // list.
                        if (taskIds != null) {
                            return selectTasks(taskIds);
                        } else {
                            return Observable.empty();
                        }
                    }
                });
    }

    /**
     * Returns visible rows only, with no ordering applied; selectAllDeviations also returns hidden
     * rows.
     */
    public Observable<List<Deviation>> selectDeviations() {

        WhereCondition visibleCondition = DeviationDao.Properties.Visible.eq(true);

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), Deviation.class, visibleCondition);
    }

    public Observable<List<Deviation>> selectAllDeviations() {
        // Called with no conditions, so every deviation row is returned.
        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), Deviation.class);
    }

    public Observable<Deviation> selectDeviation(Long id) {

        WhereCondition idCondition = DeviationDao.Properties.Id.eq(id);

        return mDatabaseUtil.selectElementByConditionAsync(getSession(), Deviation.class, idCondition)
                .flatMap(new Func1<Deviation, Observable<Deviation>>() {
                    @Override
                    public Observable<Deviation> call(Deviation deviation) {
                        return Observable.just(deviation);
                    }
                });
    }

    /**
     * IN query over the given ids; selectTaskDeviations uses it to turn link rows into deviations.
     */
    public Observable<List<Deviation>> selectDeviations(List<Long> deviationIds) {

        WhereCondition idCondition = DeviationDao.Properties.Id.in(deviationIds);

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), Deviation.class, idCondition);
    }

    /**
     * DEVIATIONS_CONSEQUENCES
     */

    public Observable<DeviationConsequences> insertDeviationsConsequences(final DeviationConsequences deviationConsequences) {

        // Inserts a deviation-consequence link only when no row with the same deviation id and
        // consequence id exists. Otherwise it emits the argument without writing. Example: with
        // link (3, 9) stored, a second call with (3, 9) leaves one row, while (3, 10) is inserted.
        WhereCondition deviationIdCondition = DeviationConsequencesDao.Properties.DeviationId.eq(deviationConsequences.getDeviationId());
        WhereCondition consequenceIdCondition = DeviationConsequencesDao.Properties.ConsequenceId.eq(deviationConsequences.getConsequenceId());

        Observable<List<DeviationConsequences>> existingObservable =
                mDatabaseUtil.selectElementsByConditionAsync(getSession(), DeviationConsequences.class, deviationIdCondition, consequenceIdCondition);

        // Built before the lookup runs, but returned, and so subscribed, only when the lookup
        // finds no matching link.
        final Observable<DeviationConsequences> insertDeviationConsequencesObservable =
                mDatabaseUtil.insertElementAsync(getSession(), DeviationConsequences.class, deviationConsequences);

        return existingObservable
                .flatMap(new Func1<List<DeviationConsequences>, Observable<DeviationConsequences>>() {
                    @Override
                    public Observable<DeviationConsequences> call(List<DeviationConsequences> existingLinks) {
                        // A null list and an empty list both count as no existing link.
                        if (existingLinks == null || existingLinks.isEmpty()) {
                            return insertDeviationConsequencesObservable;
                        } else {
                            // Callers get back their own argument here, not the stored row.
                            return Observable.just(deviationConsequences);
                        }
                    }
                });
    }

    /**
     * Turns this deviation's DeviationConsequences link rows into Consequence rows via
     * selectConsequences(List), the same two steps as selectTaskDeviations.
     */
    public Observable<List<Consequence>> selectDeviationConsequences(Long deviationId) {

        WhereCondition deviationIdCondition = DeviationConsequencesDao.Properties.DeviationId.eq(deviationId);

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), DeviationConsequences.class, deviationIdCondition)
                .flatMap(new Func1<List<DeviationConsequences>, Observable<DeviationConsequences>>() {
                    @Override
                    public Observable<DeviationConsequences> call(List<DeviationConsequences> deviationsConsequences) {
                        return Observable.from(deviationsConsequences);
                    }
                }).map(new Func1<DeviationConsequences, Long>() {
                    @Override
                    public Long call(DeviationConsequences deviationsConsequences) {
                        return deviationsConsequences.getConsequenceId();
                    }
                })
                .toList()
                .flatMap(new Func1<List<Long>, Observable<List<Consequence>>>() {
                    @Override
                    public Observable<List<Consequence>> call(List<Long> consequenceIds) {
                        if (consequenceIds != null) {
                            return selectConsequences(consequenceIds);
                        } else {
                            return Observable.empty();
                        }
                    }
                });
    }

    /**
     * FOLDERS
     */

    public Observable<List<Folder>> insertFolders(final Folder[] folders) {
        // Inserts all folders first, then walks the emitted list. Each folder's permissions object
        // is stored as its own FolderPermissions row, and the folders are then gathered back into
        // one list.
        return mDatabaseUtil.insertElementsAsync(getSession(), Folder.class, folders)
                .flatMap(new Func1<List<Folder>, Observable<Folder>>() {
                    @Override
                    public Observable<Folder> call(List<Folder> folders) {
                        return Observable.from(folders);
                    }
                })
                .filter(new Func1<Folder, Boolean>() {
                    @Override
                    public Boolean call(Folder folder) {
                        // True for any non-null folder. The next step dereferences it.
                        return folder != null;
                    }
                })
                .flatMap(new Func1<Folder, Observable<Folder>>() {
                    @Override
                    public Observable<Folder> call(Folder folder) {
                        // A folder without a permissions object passes straight through with no
                        // extra insert.
                        if (folder.getPermissionsRef() == null) {
                            return Observable.just(folder);
                        }
                        // Ties the permissions insert to this folder; the result is typed as
                        // Folder, so toList still collects folders.
                        return ObservableUtils.zip(
                                mDatabaseUtil.insertElementAsync(getSession(), FolderPermissions.class, folder.getPermissionsRef()),
                                folder
                        );
                    }
                })
                .toList()
                .onErrorReturn(new Func1<Throwable, List<Folder>>() {
                    // Any error above, in the folder insert or in any permissions insert, is
                    // replaced by the caller's own array as a fixed-size list. Subscribers never
                    // see onError and cannot tell from the result whether anything was stored.
                    @Override
                    public List<Folder> call(Throwable throwable) {
                        return Arrays.asList(folders);
                    }
                });
    }

    public Observable<Folder> insertFolder(Folder folder) {
        return mDatabaseUtil.insertElementAsync(getSession(), Folder.class, folder);
    }

    /**
     * Returns all folders in one flat list ordered by Label ascending; selectFoldersByParentId
     * returns one level.
     */
    public Observable<List<Folder>> selectFolders() {

        Property orderProperty = FolderDao.Properties.Label;

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), Folder.class, orderProperty, "ASC");
    }

    /**
     * Despite the plural name, this emits a single folder from the single-row lookup.
     */
    public Observable<Folder> selectFoldersById(Long id) {

        WhereCondition idCondition = FolderDao.Properties.Id.eq(id);

        return mDatabaseUtil.selectElementByConditionAsync(getSession(), Folder.class, idCondition);
    }

    /**
     * Returns only the direct children of the given parent, sorted by Label ascending.
     */
    public Observable<List<Folder>> selectFoldersByParentId(Long id) {

        WhereCondition parentIdCondition = FolderDao.Properties.ParentId.eq(id);

        Property orderProperty = FolderDao.Properties.Label;

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), Folder.class, orderProperty, "ASC", parentIdCondition);
    }

    /**
     * PLACES
     */

    public Observable<List<Place>> insertPlaces(Place... places) {
        return mDatabaseUtil.insertElementsAsync(getSession(), Place.class, places);
    }

    public Observable<List<Place>> selectPlaces() {
        return mDatabaseUtil.selectElementsAsync(getSession(), Place.class);
    }

    /**
     * AREAS
     */

    public Observable<List<Area>> insertAreas(Area... areas) {
        return mDatabaseUtil.insertElementsAsync(getSession(), Area.class, areas);
    }

    public Observable<List<Area>> selectAreas() {
        return mDatabaseUtil.selectElementsAsync(getSession(), Area.class);
    }

    /**
     * DEPARTMENTS
     */

    public Observable<List<Department>> insertDepartments(Department... departments) {
        return mDatabaseUtil.insertElementsAsync(getSession(), Department.class, departments);
    }

    public Observable<List<Department>> selectDepartments() {
        return mDatabaseUtil.selectElementsAsync(getSession(), Department.class);
    }

    /**
     * CONSEQUENCES
     */

    public Observable<List<Consequence>> insertConsequences(List<Consequence> consequences) {
        return mDatabaseUtil.insertElementsAsync(getSession(), Consequence.class, consequences);
    }

    public Observable<List<Consequence>> selectConsequences() {
        return mDatabaseUtil.selectElementsAsync(getSession(), Consequence.class);
    }

    /**
     * One IN query over the ids; selectDeviationConsequences passes it the ids taken from the link
     * table.
     */
    public Observable<List<Consequence>> selectConsequences(List<Long> consequenceIds) {

        WhereCondition idCondition = ConsequenceDao.Properties.Id.in(consequenceIds);

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), Consequence.class, idCondition);
    }

    /**
     * TASK_QUESTIONS
     */

    public Observable<List<TaskQuestion>> insertTaskQuestions(TaskQuestion... taskQuestions) {
        return mDatabaseUtil.insertElementsAsync(getSession(), TaskQuestion.class, taskQuestions);
    }

    public Observable<List<TaskQuestion>> selectTaskQuestions() {
        return mDatabaseUtil.selectElementsAsync(getSession(), TaskQuestion.class);
    }

    /**
     * CATEGORIES
     */

    public Observable<List<Category>> insertCategories(Category... categories) {
        return mDatabaseUtil.insertElementsAsync(getSession(), Category.class, categories);
    }

    public Observable<List<Category>> selectCategories() {
        return mDatabaseUtil.selectElementsAsync(getSession(), Category.class);
    }

    /**
     * Despite the singular name, this emits a list of every category row whose id equals the
     * argument.
     */
    public Observable<List<Category>> selectCategory(Long id) {

        WhereCondition idCondition = CategoryDao.Properties.Id.eq(id);

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), Category.class, idCondition);
    }

    /**
     * ATTACHMENTS
     */

    public Observable<Attachment> selectAttachment(Long id) {

        WhereCondition idCondition = AttachmentDao.Properties.Id.eq(id);

        return mDatabaseUtil.selectElementByConditionAsync(getSession(), Attachment.class, idCondition);
    }

    /**
     * The owner id and the owner type must both match. Two owners of different types that share an
     * id therefore keep separate attachment sets.
     */
    public Observable<List<Attachment>> selectAttachmentsByObjectId(Long objectId, String objectType) {

        WhereCondition belongsToIdCondition = AttachmentDao.Properties.BelongsToId.eq(objectId);
        WhereCondition belongsToTypeCondition = AttachmentDao.Properties.BelongsToType.eq(objectType);

        return mDatabaseUtil.selectElementsByConditionAsync(getSession(), Attachment.class, belongsToIdCondition, belongsToTypeCondition);
    }

    public Observable<Attachment> insertAttachment(Attachment attachment) {
        return mDatabaseUtil.insertElementAsync(getSession(), Attachment.class, attachment);
    }

    /**
     * This overload writes all the given attachments in one insertElementsAsync call and emits
     * them as a list.
     */
    public Observable<List<Attachment>> insertAttachment(Attachment... attachments) {
        return mDatabaseUtil.insertElementsAsync(getSession(), Attachment.class, attachments);
    }

    /**
     * Delete All
     */

    public Observable<?> deleteAll() {
        // Nothing is deleted until a subscriber arrives, because the work sits in a flatMap over
        // just(session). The session cache is cleared first, then each DAO empties its table in
        // the order below. The Observable emits nothing and only completes. If any delete throws,
        // the Observable errors, and the tables after that one keep their rows.
        return Observable.just(getSession())
                .flatMap(new Func1<DaoSession, Observable<?>>() {
                    @Override
                    public Observable<?> call(DaoSession session) {

                        // Drops cached entities so objects loaded earlier are not handed back once
                        // their rows are gone.
                        session.clear();

                        session.getAreaDao().deleteAll();
                        session.getAttachmentDao().deleteAll();
                        session.getCategoryDao().deleteAll();
                        session.getConsequenceDao().deleteAll();
                        session.getDepartmentDao().deleteAll();
                        session.getDeviationDao().deleteAll();
                        session.getDeviationConsequencesDao().deleteAll();
                        session.getDeviationsTasksDao().deleteAll();
                        session.getFolderDao().deleteAll();
                        session.getFolderPermissionsDao().deleteAll();
                        // The Installation table is emptied here too, though no other method in
                        // this class reads or writes it.
                        session.getInstallationDao().deleteAll();
                        session.getPlaceDao().deleteAll();
                        session.getSiteDao().deleteAll();
                        session.getTaskDao().deleteAll();
                        session.getTaskQuestionDao().deleteAll();
                        session.getTaskVerificationsDao().deleteAll();
                        session.getUserDao().deleteAll();
                        session.getUserTypeDao().deleteAll();

                        return Observable.empty();
                    }
                });
    }
}
