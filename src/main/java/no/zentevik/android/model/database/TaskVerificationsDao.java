/*
 * Maps TaskVerifications objects to the TASK_VERIFICATIONS table, with the same statement-binding,
 * cursor-reading and key write-back overrides that the AbstractDao base class calls. The column
 * order id, taskId, questionId, score is shared by Properties, createTable, bindValues and both
 * readEntity methods. It also answers lookups of every row with a given TASK_ID through one query
 * built on first use and cached in task_TaskRefQuery.
 */
package no.zentevik.android.model.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "TASK_VERIFICATIONS".
*/
public class TaskVerificationsDao extends AbstractDao<TaskVerifications, Long> {

    public static final String TABLENAME = "TASK_VERIFICATIONS";

    /**
     * Properties of entity TaskVerifications.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the cursor offsets used below and, plus one, the statement parameter
         * indexes in bindValues; changing one place means changing all of them.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskId = new Property(1, Long.class, "taskId", false, "TASK_ID");
        public final static Property QuestionId = new Property(2, Long.class, "questionId", false, "QUESTION_ID");
        public final static Property Score = new Property(3, Long.class, "score", false, "SCORE");
    };

    /**
     * Built lazily by _queryTask_TaskRef and reused afterwards; its creation is guarded by
     * synchronizing on this DAO.
     */
    private Query<TaskVerifications> task_TaskRefQuery;

    public TaskVerificationsDao(DaoConfig config) {
        super(config);
    }
    
    public TaskVerificationsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_VERIFICATIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TASK_ID\" INTEGER," + // 1: taskId
                "\"QUESTION_ID\" INTEGER," + // 2: questionId
                "\"SCORE\" INTEGER);"); // 3: score
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_VERIFICATIONS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TaskVerifications entity) {
        // Resets every parameter to NULL so any null field skipped below goes in as NULL rather
        // than keeping the previous entity's binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(2, taskId);
        }
 
        Long questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindLong(3, questionId);
        }
 
        Long score = entity.getScore();
        if (score != null) {
            stmt.bindLong(4, score);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TaskVerifications readEntity(Cursor cursor, int offset) {
        // isNull is checked first for each column so a NULL column comes back as a null field
        // rather than whatever getLong returns for NULL.
        TaskVerifications entity = new TaskVerifications( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // taskId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // questionId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // score
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TaskVerifications entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setQuestionId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setScore(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TaskVerifications entity, long rowId) {
        // Called after an insert with the row id SQLite assigned; writing it into the entity lets
        // later updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TaskVerifications entity) {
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
    
    /** Internal query to resolve the "taskRef" to-many relationship of Task. */
    public List<TaskVerifications> _queryTask_TaskRef(Long taskId) {
        // The lock covers only the lazy build, so two threads cannot both create the query;
        // setting the parameter below happens outside it.
        synchronized (this) {
            if (task_TaskRefQuery == null) {
                QueryBuilder<TaskVerifications> queryBuilder = queryBuilder();
                // eq(null) is only a placeholder for parameter 0; each call replaces it with the
                // requested taskId through setParameter.
                queryBuilder.where(Properties.TaskId.eq(null));
                task_TaskRefQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back a copy tied to the calling thread, so setting the parameter
        // here does not change a query another thread is running. Example: taskId 7 yields every
        // row whose TASK_ID is 7, or an empty list if there is none.
        Query<TaskVerifications> query = task_TaskRefQuery.forCurrentThread();
        query.setParameter(0, taskId);
        return query.list();
    }

}
