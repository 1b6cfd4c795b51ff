package no.zentevik.android.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import no.zentevik.android.model.database.DaoMaster;
import no.zentevik.android.model.database.DaoSession;

import rx.Observable;

/**
 * Generic greenDAO access for DatabaseManager. The *Async methods do their work only when the
 * returned Observable is subscribed, on the subscriber's thread.
 */
public class DatabaseUtil {

    private static final String DATABASE_NAME = "zentevik-db";

    /**
     * Opens (creating or upgrading it if needed) the app database and returns a new session on it.
     */
    public DaoSession initHelper(Context context) {
        ZentevikDatabaseMigrationHandler helper = new ZentevikDatabaseMigrationHandler(context, DATABASE_NAME, null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public <T> void deleteAllFromTable(DaoSession session, Class<T> elementClass) {
        session.deleteAll(elementClass);
    }

    /**
     * Inserts the element, or replaces the stored row with the same key.
     */
    public <T> void insertElement(DaoSession session, Class<T> elementClass, T element) {
        getDao(session, elementClass).insertOrReplace(element);
    }

    public <T> Observable<T> insertElementAsync(final DaoSession session, final Class<T> elementClass, final T element) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() {
                insertElement(session, elementClass, element);
                return element;
            }
        });
    }

    public <T> Observable<List<T>> insertElementsAsync(DaoSession session, Class<T> elementClass, T... elements) {
        return insertElementsAsync(session, elementClass, Arrays.asList(elements));
    }

    /**
     * Inserts or replaces all elements in one transaction and emits the same list.
     */
    public <T> Observable<List<T>> insertElementsAsync(final DaoSession session, final Class<T> elementClass, final List<T> elements) {
        return Observable.fromCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                getDao(session, elementClass).insertOrReplaceInTx(elements);
                return elements;
            }
        });
    }

    public <T> Observable<List<T>> selectElementsAsync(final DaoSession session, final Class<T> elementClass) {
        return Observable.fromCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                return session.loadAll(elementClass);
            }
        });
    }

    /**
     * Emits the first row matching all conditions, or null when none matches.
     */
    public <T> Observable<T> selectElementByConditionAsync(final DaoSession session, final Class<T> elementClass, final WhereCondition... conditions) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() {
                List<T> elements = buildQuery(session, elementClass, conditions).limit(1).list();
                return elements.isEmpty() ? null : elements.get(0);
            }
        });
    }

    /**
     * Emits the rows matching all conditions; with no condition, every row.
     */
    public <T> Observable<List<T>> selectElementsByConditionAsync(final DaoSession session, final Class<T> elementClass, final WhereCondition... conditions) {
        return Observable.fromCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                return buildQuery(session, elementClass, conditions).list();
            }
        });
    }

    /**
     * As above, ordered by orderProperty in the given direction ("ASC" or "DESC").
     */
    public <T> Observable<List<T>> selectElementsByConditionAsync(DaoSession session, Class<T> elementClass, Property orderProperty, String order, WhereCondition... conditions) {
        return selectElementsByConditionAsync(session, elementClass, orderProperty, false, order, conditions);
    }

    /**
     * As above; with nullsLast, rows whose orderProperty is null come after all others.
     */
    public <T> Observable<List<T>> selectElementsByConditionAsync(final DaoSession session, final Class<T> elementClass, final Property orderProperty, final boolean nullsLast, final String order, final WhereCondition... conditions) {
        return Observable.fromCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() {
                QueryBuilder<T> queryBuilder = buildQuery(session, elementClass, conditions);
                if (nullsLast) {
                    queryBuilder.orderRaw("T.\"" + orderProperty.columnName + "\" IS NULL");
                }
                queryBuilder.orderCustom(orderProperty, order);
                return queryBuilder.list();
            }
        });
    }

    public <T> Observable<T> deleteElementAsync(final DaoSession session, final Class<T> elementClass, final T element) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() {
                getDao(session, elementClass).delete(element);
                return element;
            }
        });
    }

    public <T> void deleteElementsByCondition(DaoSession session, Class<T> elementClass, WhereCondition... conditions) {
        buildQuery(session, elementClass, conditions).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @SuppressWarnings("unchecked")
    private <T> AbstractDao<T, ?> getDao(DaoSession session, Class<T> elementClass) {
        return (AbstractDao<T, ?>) session.getDao(elementClass);
    }

    private <T> QueryBuilder<T> buildQuery(DaoSession session, Class<T> elementClass, WhereCondition... conditions) {
        QueryBuilder<T> queryBuilder = session.queryBuilder(elementClass);
        // Successive where calls are joined with AND.
        for (WhereCondition condition : conditions) {
            queryBuilder.where(condition);
        }
        return queryBuilder;
    }
}
