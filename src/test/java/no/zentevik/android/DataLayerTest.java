/*
 * Checks the data layer that the application's Dagger graph builds: its shared instances, activity
 * injection, that every DAO's table exists, request form maps and their round trip through the
 * API, the Gson converter's boolean parsing, DatabaseManager's queries, and how HTTP failures are
 * mapped, including the re-login. setUp takes a fresh AppDriver and the component of the
 * Robolectric application, and tearDown stops the driver. The API tests must call saveChosenServer
 * (directly or through login) first, because it stores the server, site and API key and points the
 * component's endpoint at the driver's server. Observables are run through run, which idles the
 * main looper until a terminal event; single then returns the last value and error the one error.
 */
package no.zentevik.android;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import de.greenrobot.dao.AbstractDao;

import no.zentevik.android.data.api.main.ApiFactory;
import no.zentevik.android.data.api.main.ApiManager;
import no.zentevik.android.data.database.DatabaseManager;
import no.zentevik.android.data.preferences.SharedPreferencesManager;
import no.zentevik.android.dependencyinjection.application.ApplicationComponent;
import no.zentevik.android.model.Server;
import no.zentevik.android.model.api.ApiArea;
import no.zentevik.android.model.api.ApiDeviation;
import no.zentevik.android.model.api.ApiFolder;
import no.zentevik.android.model.api.ApiTask;
import no.zentevik.android.model.api.requestsModels.AddTaskNotificationsRequest;
import no.zentevik.android.model.api.requestsModels.AddTaskRequest;
import no.zentevik.android.model.api.requestsModels.DeviationSendToProcessingRequest;
import no.zentevik.android.model.database.DaoSession;
import no.zentevik.android.model.database.Site;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.User;
import no.zentevik.android.model.database.UserType;
import no.zentevik.android.ui.login.LoginActivity;
import no.zentevik.android.utils.exceptions.ApiResponseException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

import rx.Observable;
import rx.observers.TestSubscriber;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The data layer under the jobs, through the app's own graph: the Dagger graph and the database
 * as ZentevikApplication builds them, the request form maps, the app's Gson, DatabaseManager's
 * queries and the mapping of HTTP failures (with the re-login) against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Driver whose server supplies the base URL the API calls go to; a new one is created for each
     * test and stopped after it.
     */
    private AppDriver mApp;
    private ApplicationComponent mComponent;

    @Before
    public void setUp() {
        mApp = new AppDriver();
        // The component is read from the running application rather than built here, so the tests
        // exercise the same graph the app uses.
        mComponent = ((ZentevikApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @After
    public void tearDown() {
        mApp.stop();
    }

    @Test
    public void appGraphInjectsAnActivityAndOpensEveryTable() throws Exception {
        ZentevikApplication application = (ZentevikApplication) RuntimeEnvironment.getApplication();
        assertSame(application, mComponent.application());
        // Two calls must return the same instance, which holds only while the component provides
        // one DatabaseManager per graph.
        assertSame(mComponent.databaseManager(), mComponent.databaseManager());
        assertNotNull(mComponent.apiManager());

        // LoginActivity's graph reaches the activity module (the server list) and the app graph.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).get();
        // Injection fills private fields, so the loop reads each one by reflection on
        // LoginActivity; any of the four left null fails with its name.
        activity.getActivityComponent().inject(activity);
        for (String name : Arrays.asList("mController", "mLoginFragment", "mServersFragment", "mSitesFragment")) {
            assertNotNull(name, field(activity, LoginActivity.class, name));
        }

        DaoSession session = mComponent.databaseManager().getSession();
        Set<String> tables = new HashSet<>();
        // The bound "table" argument keeps indexes and views out of the set, so only real table
        // names are compared with the DAOs' names.
        Cursor cursor = session.getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = ?",
                new String[]{"table"});
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        // The number of DAOs in the session; adding or removing an entity changes it, and the test
        // must then change with it.
        assertEquals(18, session.getAllDaos().size());
        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            assertTrue(dao.getTablename(), tables.contains(dao.getTablename()));
            // Each DAO's insert and select statements fit its table.
            insertBlankRow(dao);
            // Exactly one row is expected, so each table has to be empty before the blank row goes
            // in.
            assertEquals(dao.getTablename(), 1, dao.loadAll().size());
        }
    }

    @Test
    public void requestFormMapReachesTheStandInAsSent() {
        // Dividing by 1000 and multiplying back drops the milliseconds, one week (604800 s) ahead:
        // 1700000000123 ms becomes 1700000000 s, then 1700604800 s, then 1700604800000 ms. The
        // exact match on getDueAt after the round trip therefore does not depend on sub-second
        // precision.
        Date dueAt = new Date((System.currentTimeMillis() / 1000 + 7 * 24 * 3600) * 1000);
        AddTaskRequest request = new AddTaskRequest.Builder()
                .setFolderId(83L)
                .setStatus(0L)
                .setDescription("Repair the roof")
                .setComment("Call the roofer")
                .setAcceptedById(12L)
                .setAreaId(21L)
                .setDueAt(dueAt)
                .setDeviations("101,103")
                .build();
        // The map uses the server's keys, not the builder's names: setDescription goes under
        // "label" and setComment under "description". Fields that were never set, such as the open
        // comment and the category, are left out of the map.
        Map<String, String> form = request.getRequestFormUrlEncodedMap();
        assertEquals("83", form.get("folder_id"));
        assertEquals("Repair the roof", form.get("label"));
        assertEquals("Call the roofer", form.get("description"));
        assertFalse(form.containsKey("open_comment"));
        assertFalse(form.containsKey("category_id"));
        assertFalse(form.containsKey("folderId"));

        login("ola", "ola123");
        ApiManager apiManager = mComponent.apiManager();
        // Site 5 is the site stored by saveChosenServer; transform turns the API object into the
        // database Task that is checked below.
        Task saved = single(apiManager.postAddNewTask(5L, request)).transform();
        assertEquals("Repair the roof", saved.getLabel());
        assertEquals("Call the roofer", saved.getDescription());
        assertEquals(Long.valueOf(12), saved.getAcceptedBy());
        assertEquals(Long.valueOf(21), saved.getArea());
        assertEquals(Long.valueOf(dueAt.getTime()), saved.getDueAt());
        // The task is fetched again to show that the comma-joined "101,103" was stored as two
        // linked deviations, in that order.
        ApiTask apiTask = single(apiManager.getTask(5L, saved.getId()));
        List<Long> deviationIds = new ArrayList<>();
        for (ApiDeviation deviation : apiTask.getDeviations()) {
            deviationIds.add(deviation.transform().getId());
        }
        assertEquals(Arrays.asList(101L, 103L), deviationIds);

        AddTaskNotificationsRequest notifications = new AddTaskNotificationsRequest.Builder()
                .setNotifyAccepted(true)
                .setNotifyRejected(false)
                .build();
        // Action id and overdue duration are set after build() and still reach the map;
        // notify_closed is absent because the builder never set it.
        notifications.setActionId(saved.getId());
        notifications.setDurationOverdueCreatedBy(2L);
        Map<String, String> notificationsForm = notifications.getRequestFormUrlEncodedMap();
        assertFalse(notificationsForm.containsKey("notify_closed"));
        // The PUT returns the updated task; the rejected flag, sent as false, must come back as
        // FALSE and not as null.
        Task notified = single(apiManager.putAddTaskNotifications(saved.getId(), notifications)).transform();
        assertEquals(Boolean.TRUE, notified.getNotifyAccepted());
        assertEquals(Boolean.FALSE, notified.getNotifyRejected());
        assertEquals(Long.valueOf(2), notified.getDurationOverdueCreatedBy());
    }

    @Test
    public void appGsonReadsBooleansInEveryFormTheApiSends() throws Exception {
        // provideApiConverter is a static method that is not public, so it is invoked by
        // reflection with a null receiver; renaming it breaks this test.
        Method provideApiConverter = ApiFactory.class.getDeclaredMethod("provideApiConverter");
        provideApiConverter.setAccessible(true);
        Converter.Factory factory = (Converter.Factory) provideApiConverter.invoke(null);
        Type type = new TypeToken<List<ApiFolder>>() {}.getType();
        @SuppressWarnings("unchecked")
        Converter<ResponseBody, List<ApiFolder>> converter =
                (Converter<ResponseBody, List<ApiFolder>>) factory.responseBodyConverter(type, new java.lang.annotation.Annotation[0], null);
        // Seven encodings of the flag: numbers 1 and 0, strings "1" and "0", JSON booleans and
        // null. Each pair has to read as true and false, and null has to stay null.
        List<ApiFolder> folders = converter.convert(ResponseBody.create(MediaType.parse("application/json"),
                "[{\"lock\": 1}, {\"lock\": 0}, {\"lock\": \"1\"}, {\"lock\": \"0\"},"
                        + " {\"lock\": true}, {\"lock\": false}, {\"lock\": null}]"));
        List<Boolean> locks = new ArrayList<>();
        for (ApiFolder folder : folders) {
            locks.add(folder.getLock());
        }
        assertEquals(Arrays.asList(true, false, true, false, true, false, null), locks);
    }

    @Test
    public void databaseManagerQueriesTheJobsUse() {
        DatabaseManager db = mComponent.databaseManager();

        // Users 11 to 14, with "deviation" for 11, 12 and 13 and "measure" for 11, 12, 14 and 11
        // again. selectUsers by type gives three users each, an empty type gives all four, and the
        // seven inserts leave six UserType rows, so the repeated pair (11, "measure") does not add
        // a row.
        db.insertUsers(user(11L, "ola"), user(12L, "kari"), user(13L, "per"), user(14L, "lise")).toBlocking().single();
        for (long id : new long[]{11, 12, 13}) {
            db.insertUserType(new UserType(null, id, "deviation")).toBlocking().single();
        }
        for (long id : new long[]{11, 12, 14, 11}) {
            db.insertUserType(new UserType(null, id, "measure")).toBlocking().single();
        }
        assertEquals(Arrays.asList("kari", "lise", "ola"), usernames(db.selectUsers("measure")));
        assertEquals(Arrays.asList("kari", "ola", "per"), usernames(db.selectUsers("deviation")));
        assertEquals(4, db.selectUsers("").toBlocking().single().size());
        assertEquals(6L, db.getSession().getUserTypeDao().count());

        Site here = new Site(null, "site-5", "no", "Here", 5L, "http://a.test", true, true);
        Site there = new Site(null, "site-6", "no", "There", 6L, "http://b.test", true, false);
        db.insertSites(here, there).toBlocking().single();
        // Only the second site has this server URL, so the query must return it alone, with iid 6.
        List<Site> sites = db.selectSitesByServerUrl("http://b.test").toBlocking().single();
        assertEquals(1, sites.size());
        assertEquals(Long.valueOf(6), sites.get(0).getIid());

        // Tasks by due time: 201 at 3000, 202 with none, 203 at 1000, and 204 at 2000 but hidden.
        // selectTasks keeps the visible ones in ascending due order with the missing date last
        // (203, 201, 202); selectAllTasks also keeps hidden 204 (203, 204, 201, 202).
        db.insertTasks(Arrays.asList(task(201L, 3000L, true), task(202L, null, true), task(203L, 1000L, true),
                task(204L, 2000L, false))).toBlocking().single();
        assertEquals(Arrays.asList(203L, 201L, 202L), taskIds(db.selectTasks()));
        assertEquals(Arrays.asList(203L, 204L, 201L, 202L), taskIds(db.selectAllTasks()));
    }

    @Test
    public void httpFailuresBecomeAppExceptionsAndA401LogsInAgain() {
        // No login is done: only the server and the credentials are stored, so the first call is
        // made without a session.
        saveChosenServer();
        SharedPreferencesManager preferences = mComponent.sharedPreferencesManager();
        preferences.saveUserName("kari").subscribe();
        preferences.savePassword("wrong").subscribe();
        ApiManager apiManager = mComponent.apiManager();

        // Not logged in: the 401 starts a re-login with the saved credentials; its 400 comes back.
        Throwable error = error(apiManager.getAreas(5L));
        assertTrue(String.valueOf(error), error instanceof ApiResponseException);
        assertEquals("invalid_login", ((ApiResponseException) error).getApiExceptionCode());

        // With the right password saved, the next 401 logs in again and the call is repeated.
        preferences.savePassword("kari123").subscribe();
        List<Long> areaIds = new ArrayList<>();
        // The saved password is now right, so after the 401 the login succeeds and getAreas is
        // repeated, returning areas 21 and 22 and storing user 12 as logged in.
        for (ApiArea area : single(apiManager.getAreas(5L))) {
            areaIds.add(area.transform().getId());
        }
        assertEquals(Arrays.asList(21L, 22L), areaIds);
        assertEquals(Long.valueOf(12), preferences.getLoggedInUserId().toBlocking().single());

        // A refused request with an error body becomes ApiResponseException with its code.
        error = error(apiManager.putSendDeviationToProcessing(102L, 5L, new DeviationSendToProcessingRequest(false, 12L)));
        assertTrue(String.valueOf(error), error instanceof ApiResponseException);
        assertEquals("invalid_state", ((ApiResponseException) error).getApiExceptionCode());
        assertEquals("The deviation is not in registration", ((ApiResponseException) error).getApiExceptionMessage());
    }

    // ------------------------------------------------------------------ helpers

    /** Saves the stand-in's server with its site, and its api key, as choosing them on the login screen does. */
    private void saveChosenServer() {
        Server server = new Server();
        server.name = "Stand-in";
        // Points at the driver's server, so this test's requests never reach a real host.
        server.url = mApp.server.baseUrl();
        server.apikey = "standin-api-key";
        server.siteList = Collections.singletonList(new Site(null, "site-5", "no", "Zentevik Demo AS", 5L,
                server.url, true, true));
        SharedPreferencesManager preferences = mComponent.sharedPreferencesManager();
        // The server is stored as Gson JSON, the same form the preferences hold after a choice on
        // the login screen.
        preferences.saveChosenServer(new Gson().toJson(server)).subscribe();
        preferences.saveApiKey(server.apikey).subscribe();
        // Later requests from the component's ApiManager go to this URL.
        mComponent.apiUrl().setEndpoint(server.url);
    }

    private void login(String username, String password) {
        saveChosenServer();
        // Logs in on site 5 with the API key stored above; single fails the test if the login
        // errors.
        single(mComponent.apiManager().postLogin(5L, username, password, "standin-api-key"));
    }

    /** Runs the observable to its end, letting the main looper deliver, and returns the subscriber. */
    private static <T> TestSubscriber<T> run(Observable<T> observable) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        // At most 300 rounds of idling plus 50 ms sleep, about 15 s; the loop ends early on
        // completion or an error. The sleep gives background threads time to work, and idling
        // delivers what they post to the main thread.
        for (int i = 0; i < 300 && subscriber.getOnErrorEvents().isEmpty()
                && subscriber.getOnCompletedEvents().isEmpty(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Fails here if the observable neither completed nor errored in time.
        subscriber.assertTerminalEvent();
        return subscriber;
    }

    private static <T> T single(Observable<T> observable) {
        TestSubscriber<T> subscriber = run(observable);
        subscriber.assertNoErrors();
        List<T> values = subscriber.getOnNextEvents();
        // The last emitted value; if nothing was emitted the index is -1 and get throws.
        return values.get(values.size() - 1);
    }

    private static Throwable error(Observable<?> observable) {
        TestSubscriber<?> subscriber = run(observable);
        // Exactly one error is expected; the first one is returned for the caller to check its
        // type.
        assertEquals(1, subscriber.getOnErrorEvents().size());
        return subscriber.getOnErrorEvents().get(0);
    }

    private static Object field(Object target, Class<?> type, String name) throws Exception {
        // getDeclaredField searches only the given class, so the declaring class must be passed,
        // not a subclass.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @SuppressWarnings("unchecked")
    private static <T> void insertBlankRow(AbstractDao<T, ?> dao) throws Exception {
        // The entity type is the first type argument of the DAO subclass's AbstractDao<T, K>
        // superclass; newInstance then needs a public no-argument constructor on the entity.
        Class<T> entityClass = (Class<T>) ((ParameterizedType) dao.getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        dao.insert(entityClass.newInstance());
    }

    private static User user(Long id, String username) {
        User user = new User(id);
        user.setUsername(username);
        return user;
    }

    private static List<String> usernames(Observable<List<User>> users) {
        List<String> names = new ArrayList<>();
        for (User user : users.toBlocking().single()) {
            names.add(user.getUsername());
        }
        // Sorted so that the assertions do not depend on the order the query returns.
        Collections.sort(names);
        return names;
    }

    private static Task task(Long id, Long dueAt, boolean visible) {
        Task task = new Task(id);
        task.setDueAt(dueAt);
        task.setVisible(visible);
        return task;
    }

    private static List<Long> taskIds(Observable<List<Task>> tasks) {
        // Unlike usernames, the query's order is kept, since the task tests check that order.
        List<Long> ids = new ArrayList<>();
        for (Task task : tasks.toBlocking().single()) {
            ids.add(task.getId());
        }
        return ids;
    }
}
