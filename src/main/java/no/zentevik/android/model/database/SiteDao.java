/*
 * Maps Site objects to the eight-column SITE table for greenDAO's AbstractDao. bindValues copies
 * each non-null getter value into the prepared statement and converts the two Boolean flags to 1
 * or 0. readEntity reverses this from a cursor row starting at a column offset, turning any
 * nonzero flag into true. After an insert, updateKeyAfterInsert writes the assigned rowid into the
 * entity. Column order is shared by createTable, Properties, bindValues and readEntity, so all of
 * them must change together.
 */
package no.zentevik.android.model.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SITE".
*/
public class SiteDao extends AbstractDao<Site, Long> {

    public static final String TABLENAME = "SITE";

    /**
     * Properties of entity Site.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Lang = new Property(2, String.class, "lang", false, "LANG");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Iid = new Property(4, Long.class, "iid", false, "IID");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        /**
         * Declared with Boolean.class while createTable gives the column INTEGER type; bindValues
         * and readEntity convert between the two.
         */
        public final static Property Deviations = new Property(6, Boolean.class, "deviations", false, "DEVIATIONS");
        public final static Property Measures = new Property(7, Boolean.class, "measures", false, "MEASURES");
    };

    public SiteDao(DaoConfig config) {
        super(config);
    }
    
    public SiteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS makes creating the table again harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SITE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"LANG\" TEXT," + // 2: lang
                "\"TITLE\" TEXT," + // 3: title
                "\"IID\" INTEGER," + // 4: iid
                "\"URL\" TEXT," + // 5: url
                "\"DEVIATIONS\" INTEGER," + // 6: deviations
                "\"MEASURES\" INTEGER);"); // 7: measures
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SITE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Site entity) {
        // Clearing first resets all eight parameters to NULL, so any field that is null on this
        // entity is written as NULL instead of a value left from the previous bind.
        stmt.clearBindings();
 
        // A null id stays unbound, which lets SQLite pick the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(3, lang);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        Long iid = entity.getIid();
        if (iid != null) {
            stmt.bindLong(5, iid);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        Boolean deviations = entity.getDeviations();
        if (deviations != null) {
            // Stores true as 1 and false as 0. A null flag skips binding and stays NULL, which
            // readEntity reads back as null, not false.
            stmt.bindLong(7, deviations ? 1l: 0l);
        }
 
        Boolean measures = entity.getMeasures();
        if (measures != null) {
            stmt.bindLong(8, measures ? 1l: 0l);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset; the key is null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Site readEntity(Cursor cursor, int offset) {
        // Flags are read with getShort and compared to 0, so 1 becomes true and 0 becomes false.
        // Any other nonzero value, such as 2, also becomes true, and a NULL column gives null.
        Site entity = new Site( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // lang
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // iid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // deviations
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // measures
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Site entity, int offset) {
        // Refreshes an existing Site in place with the same conversions as the constructor-based
        // readEntity. Every field is overwritten, so unsaved local changes are lost.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLang(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIid(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeviations(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setMeasures(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Site entity, long rowId) {
        // Example: a site inserted with id null and given rowid 12 ends up with id 12, which is
        // the value getKey returns afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Site entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows update calls; rows are matched by the id that getKey returns.
        return true;
    }
    
}
