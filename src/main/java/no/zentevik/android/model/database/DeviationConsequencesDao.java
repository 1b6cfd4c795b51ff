/*
 * Maps DeviationConsequences entities to the DEVIATION_CONSEQUENCES table for greenDAO's
 * AbstractDao. The base class calls the overrides here to bind entity fields into SQL statements,
 * read rows back from cursors and write the generated key into a newly inserted entity. Column
 * positions are shared: createTable defines them, Properties ordinals name them, bindValues uses
 * them as 1-based indexes and the readers use them as cursor offsets, so all four must change
 * together. The two _query methods build a filter query on DEVIATION_ID once, cache it, and run a
 * per-thread copy with the given id.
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
 * DAO for table DEVIATION_CONSEQUENCES.
*/
public class DeviationConsequencesDao extends AbstractDao<DeviationConsequences, Long> {

    public static final String TABLENAME = "DEVIATION_CONSEQUENCES";

    /**
     * Properties of entity DeviationConsequences.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark this as the primary key column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviationId = new Property(1, Long.class, "deviationId", false, "DEVIATION_ID");
        public final static Property ConsequenceId = new Property(2, Long.class, "consequenceId", false, "CONSEQUENCE_ID");
    };

    /**
     * Only set by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity hands null to entities.
     */
    private DaoSession daoSession;

    /**
     * Built lazily under the instance lock on first use and reused afterwards.
     */
    private Query<DeviationConsequences> deviation_ConsequencesRefQuery;
    private Query<DeviationConsequences> deviation_DeviationRefQuery;

    public DeviationConsequencesDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public DeviationConsequencesDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Without IF NOT EXISTS, execSQL fails when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVIATION_CONSEQUENCES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DEVIATION_ID\" INTEGER," + // 1: deviationId
                "\"CONSEQUENCE_ID\" INTEGER);"); // 2: consequenceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVIATION_CONSEQUENCES\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DeviationConsequences entity) {
        // The base class reuses compiled statements, so earlier values are cleared first; any null
        // field below is simply left unbound and is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns a new rowid to the INTEGER PRIMARY KEY on
            // insert.
            stmt.bindLong(1, id);
        }
 
        Long deviationId = entity.getDeviationId();
        if (deviationId != null) {
            stmt.bindLong(2, deviationId);
        }
 
        Long consequenceId = entity.getConsequenceId();
        if (consequenceId != null) {
            stmt.bindLong(3, consequenceId);
        }
    }

    @Override
    protected void attachEntity(DeviationConsequences entity) {
        super.attachEntity(entity);
        // Gives the entity the session it needs to resolve its own relations.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviationConsequences readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 3 the id,
        // deviationId and consequenceId come from columns 3, 4 and 5. SQL NULL becomes a null
        // Long, not 0.
        DeviationConsequences entity = new DeviationConsequences( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // deviationId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // consequenceId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviationConsequences entity, int offset) {
        // Overwrites the fields of an existing instance in place instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviationId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setConsequenceId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DeviationConsequences entity, long rowId) {
        // Copies the rowid SQLite assigned, e.g. 42, into the entity so it carries its key after
        // insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DeviationConsequences entity) {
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
    
    /** Internal query to resolve the "deviation_ConsequencesRef" to-many relationship of Deviation. */
    public List<DeviationConsequences> _queryDeviation_ConsequencesRef(Long deviationId) {
        synchronized (this) {
            if (deviation_ConsequencesRefQuery == null) {
                QueryBuilder<DeviationConsequences> queryBuilder = queryBuilder();
                // eq(null) only reserves a parameter slot; setParameter(0, ...) below fills it
                // with the real id on each call.
                queryBuilder.where(Properties.DeviationId.eq((Object) null));
                deviation_ConsequencesRefQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter cannot clash
        // with a call on another thread.
        Query<DeviationConsequences> query = deviation_ConsequencesRefQuery.forCurrentThread();
        query.setParameter(0, deviationId);
        return query.list();
    }

    /** Internal query to resolve the "deviation_DeviationRef" to-many relationship of Deviation. */
    public List<DeviationConsequences> _queryDeviation_DeviationRef(Long deviationId) {
        // Same lazy build-once-then-copy pattern as the method above, with its own cached query.
        synchronized (this) {
            if (deviation_DeviationRefQuery == null) {
                QueryBuilder<DeviationConsequences> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DeviationId.eq((Object) null));
                deviation_DeviationRefQuery = queryBuilder.build();
            }
        }
        Query<DeviationConsequences> query = deviation_DeviationRefQuery.forCurrentThread();
        query.setParameter(0, deviationId);
        return query.list();
    }

}
