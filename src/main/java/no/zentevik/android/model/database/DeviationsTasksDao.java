/*
 * Maps DeviationsTasks entities to the DEVIATIONS_TASKS table through greenDAO's AbstractDao.
 * bindValues turns an entity into statement arguments, the readEntity methods turn cursor rows
 * into entities, and updateKeyAfterInsert writes the new rowid back. The column order fixed in
 * createTable is reused by the Properties ordinals, the 1-based bind indexes and the cursor
 * offsets. Two lookups return the rows linked to one deviation id or one task id, each through a
 * query built once and then copied per thread. Unlike DeviationConsequencesDao, it keeps no
 * session reference and does not override attachEntity.
 */
package no.zentevik.android.model.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.Property;

import java.util.List;

/** 
 * DAO for table DEVIATIONS_TASKS.
*/
public class DeviationsTasksDao extends AbstractDao<DeviationsTasks, Long> {

    public static final String TABLENAME = "DEVIATIONS_TASKS";

    /**
     * Properties of entity DeviationsTasks.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property is flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviationId = new Property(1, Long.class, "deviationId", false, "DEVIATION_ID");
        public final static Property TaskId = new Property(2, Long.class, "taskId", false, "TASK_ID");
    };

    /**
     * Cached queries, created on the first call of the matching _query method and null until then.
     */
    private Query<DeviationsTasks> deviation_DeviationTasksRefQuery;
    private Query<DeviationsTasks> task_TaskDeviationsRefQuery;

    public DeviationsTasksDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public DeviationsTasksDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The flag lets repeated calls succeed when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVIATIONS_TASKS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVIATION_ID\" INTEGER," + // 1: deviationId
                "\"TASK_ID\" INTEGER);"); // 2: taskId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVIATIONS_TASKS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DeviationsTasks entity) {
        // Clearing first is required because a reused statement would otherwise keep a value bound
        // by the previous entity wherever this entity has null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind index is column ordinal plus one, so id goes to 1, deviationId to 2 and taskId
            // to 3.
            stmt.bindLong(1, id);
        }
 
        Long deviationId = entity.getDeviationId();
        if (deviationId != null) {
            stmt.bindLong(2, deviationId);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(3, taskId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviationsTasks readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the same code works when these columns follow
        // others in a joined cursor.
        DeviationsTasks entity = new DeviationsTasks( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // deviationId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // taskId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviationsTasks entity, int offset) {
        // Fills an existing object field by field, keeping its identity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviationId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DeviationsTasks entity, long rowId) {
        // Without this the inserted entity would keep a null id while its row has a key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DeviationsTasks entity) {
        // A null entity yields null rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "deviation_DeviationTasksRef" to-many relationship of Deviation. */
    public List<DeviationsTasks> _queryDeviation_DeviationTasksRef(Long deviationId) {
        // The lock only guards creating the shared query; running it happens outside the lock on a
        // per-thread copy.
        synchronized (this) {
            if (deviation_DeviationTasksRefQuery == null) {
                QueryBuilder<DeviationsTasks> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DeviationId.eq((Object) null));
                deviation_DeviationTasksRefQuery = queryBuilder.build();
            }
        }
        Query<DeviationsTasks> query = deviation_DeviationTasksRefQuery.forCurrentThread();
        query.setParameter(0, deviationId);
        return query.list();
    }

    /** Internal query to resolve the "task_TaskDeviationsRef" to-many relationship of Task. */
    public List<DeviationsTasks> _queryTask_TaskDeviationsRef(Long taskId) {
        synchronized (this) {
            if (task_TaskDeviationsRefQuery == null) {
                QueryBuilder<DeviationsTasks> queryBuilder = queryBuilder();
                // Filters on TASK_ID, so the result is every link row for the given task.
                queryBuilder.where(Properties.TaskId.eq((Object) null));
                task_TaskDeviationsRefQuery = queryBuilder.build();
            }
        }
        // The parameter at index 0 is the TASK_ID placeholder added above.
        Query<DeviationsTasks> query = task_TaskDeviationsRefQuery.forCurrentThread();
        query.setParameter(0, taskId);
        return query.list();
    }

}
