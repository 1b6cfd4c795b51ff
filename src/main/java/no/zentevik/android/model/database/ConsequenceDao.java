/*
 * Maps Consequence objects to rows of the CONSEQUENCE table for the greenDAO base class, which
 * calls createTable and dropTable for the schema, bindValues to write an entity into an insert or
 * update statement, and readEntity or readKey to turn cursor rows back into objects. Bind index is
 * Property ordinal plus one and cursor column is offset plus ordinal, so Label is ordinal 1, bind
 * index 2 and cursor column offset + 1. Booleans are stored as INTEGER 1 or 0, and null fields
 * stay SQL NULL in both directions. A cached query returns rows by their CONSEQUENCE_ID value.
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
 * DAO for table "CONSEQUENCE".
*/
public class ConsequenceDao extends AbstractDao<Consequence, Long> {

    /**
     * The SQL in createTable and dropTable writes this name again, quoted, so a rename must change
     * all three places.
     */
    public static final String TABLENAME = "CONSEQUENCE";

    /**
     * Properties of entity Consequence.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, whether it is the primary key, and
         * column name; only Id is marked as the key, and its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Label = new Property(1, String.class, "label", false, "LABEL");
        public final static Property ImpactsHealth = new Property(2, Boolean.class, "impactsHealth", false, "IMPACTS_HEALTH");
        public final static Property ImpactsEnvironment = new Property(3, Boolean.class, "impactsEnvironment", false, "IMPACTS_ENVIRONMENT");
        public final static Property ImpactsSafety = new Property(4, Boolean.class, "impactsSafety", false, "IMPACTS_SAFETY");
        public final static Property ImpactsQuality = new Property(5, Boolean.class, "impactsQuality", false, "IMPACTS_QUALITY");
        public final static Property Comment = new Property(6, String.class, "comment", false, "COMMENT");
        public final static Property Editable = new Property(7, Boolean.class, "editable", false, "EDITABLE");
        public final static Property IsPotential = new Property(8, Boolean.class, "isPotential", false, "IS_POTENTIAL");
        /**
         * Filter column of the cached query below.
         */
        public final static Property ConsequenceId = new Property(9, Long.class, "consequenceId", false, "CONSEQUENCE_ID");
    };

    /**
     * Built on first use and then reused, guarded by the lock on this DAO.
     */
    private Query<Consequence> deviationConsequences_ConsequenceRefQuery;

    public ConsequenceDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public ConsequenceDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CONSEQUENCE"
        // (...) and does nothing on an existing table; with false, an existing table makes execSQL
        // throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONSEQUENCE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LABEL\" TEXT," + // 1: label
                "\"IMPACTS_HEALTH\" INTEGER," + // 2: impactsHealth
                "\"IMPACTS_ENVIRONMENT\" INTEGER," + // 3: impactsEnvironment
                "\"IMPACTS_SAFETY\" INTEGER," + // 4: impactsSafety
                "\"IMPACTS_QUALITY\" INTEGER," + // 5: impactsQuality
                "\"COMMENT\" TEXT," + // 6: comment
                "\"EDITABLE\" INTEGER," + // 7: editable
                "\"IS_POTENTIAL\" INTEGER," + // 8: isPotential
                "\"CONSEQUENCE_ID\" INTEGER);"); // 9: consequenceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSEQUENCE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Consequence entity) {
        // The statement is reused, so clearing matters: a null field is simply not bound, and
        // without the clear it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves _id NULL, and since _id is INTEGER PRIMARY KEY, SQLite then picks the
        // rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }
 
        Boolean impactsHealth = entity.getImpactsHealth();
        if (impactsHealth != null) {
            // true is stored as 1 and false as 0; a null Boolean is not bound and stays NULL.
            stmt.bindLong(3, impactsHealth ? 1l: 0l);
        }
 
        Boolean impactsEnvironment = entity.getImpactsEnvironment();
        if (impactsEnvironment != null) {
            stmt.bindLong(4, impactsEnvironment ? 1l: 0l);
        }
 
        Boolean impactsSafety = entity.getImpactsSafety();
        if (impactsSafety != null) {
            stmt.bindLong(5, impactsSafety ? 1l: 0l);
        }
 
        Boolean impactsQuality = entity.getImpactsQuality();
        if (impactsQuality != null) {
            stmt.bindLong(6, impactsQuality ? 1l: 0l);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(7, comment);
        }
 
        Boolean editable = entity.getEditable();
        if (editable != null) {
            stmt.bindLong(8, editable ? 1l: 0l);
        }
 
        Boolean isPotential = entity.getIsPotential();
        if (isPotential != null) {
            stmt.bindLong(9, isPotential ? 1l: 0l);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL key returns null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Consequence readEntity(Cursor cursor, int offset) {
        // Arguments must follow column order; offset lets the columns start mid-row, e.g. offset 3
        // reads the label from cursor column 4. Any nonzero integer reads back as true, so a
        // stored 2 gives true, and NULL gives null.
        Consequence entity = new Consequence(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // label
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // impactsHealth
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // impactsEnvironment
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // impactsSafety
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // impactsQuality
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // comment
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // editable
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // isPotential
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Consequence entity, int offset) {
        // Refills an existing object in place of building a new one, with the same offsets and
        // conversions as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImpactsHealth(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setImpactsEnvironment(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setImpactsSafety(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setImpactsQuality(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setComment(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEditable(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIsPotential(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected Long updateKeyAfterInsert(Consequence entity, long rowId) {
        // Writes the rowid SQLite assigned back into the entity and returns it as the key; e.g.
        // inserting with a null id when the highest rowid is 7 normally yields 8.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Consequence entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Tells the base class that entities of this type can be modified, such as receiving their
        // key after insert.
        return true;
    }
    
    /** Internal query returning the consequences with the given consequence id. */
    public List<Consequence> _queryDeviationConsequences_ConsequenceRef(Long consequenceId) {
        // Only one thread builds the query; later calls find the field set and skip the build.
        synchronized (this) {
            if (deviationConsequences_ConsequenceRefQuery == null) {
                QueryBuilder<Consequence> queryBuilder = queryBuilder();
                // null is a placeholder so the condition has a parameter 0 to fill on each call.
                queryBuilder.where(Properties.ConsequenceId.eq((Object)null));
                deviationConsequences_ConsequenceRefQuery = queryBuilder.build();
            }
        }
        // Parameter 0 is set on the object returned by forCurrentThread(), not on the cached field. The condition
        // was built with null and receives this call's consequenceId here.
        Query<Consequence> query = deviationConsequences_ConsequenceRefQuery.forCurrentThread();
        query.setParameter(0, consequenceId);
        // Converts each matching row with readEntity; no match gives an empty list.
        return query.list();
    }

}
