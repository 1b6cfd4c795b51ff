/*
 * Maps Attachment objects to and from the ATTACHMENT SQLite table for greenDAO's AbstractDao,
 * which drives the read and write paths. Writes go through bindValues, which fills a prepared
 * statement from the entity's getters. Reads go through readEntity, which builds or refills an
 * entity from a cursor row starting at a column offset. After an insert, updateKeyAfterInsert
 * copies the new row id into the entity so later updates and deletes can find it through getKey.
 * Column positions are shared by createTable, Properties, bindValues and readEntity, so all four
 * must change together.
 */
package no.zentevik.android.model.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ATTACHMENT".
*/
public class AttachmentDao extends AbstractDao<Attachment, Long> {

    public static final String TABLENAME = "ATTACHMENT";

    /**
     * Properties of entity Attachment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which equals the cursor offset used in
         * readEntity and is one less than the bind index in bindValues. The last argument is the
         * SQL column name used by createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Label = new Property(1, String.class, "label", false, "LABEL");
        public final static Property BelongsToType = new Property(2, String.class, "belongsToType", false, "BELONGS_TO_TYPE");
        public final static Property BelongsToId = new Property(3, Long.class, "belongsToId", false, "BELONGS_TO_ID");
        public final static Property Data = new Property(4, String.class, "data", false, "DATA");
        public final static Property AttachmentExtension = new Property(5, String.class, "attachmentExtension", false, "ATTACHMENT_EXTENSION");
        public final static Property DocStartPageIndex = new Property(6, Long.class, "docStartPageIndex", false, "DOC_START_PAGE_INDEX");
        public final static Property DocumentProperties = new Property(7, String.class, "documentProperties", false, "DOCUMENT_PROPERTIES");
        public final static Property Uri = new Property(8, String.class, "uri", false, "URI");
    };

    public AttachmentDao(DaoConfig config) {
        super(config);
    }
    
    public AttachmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ATTACHMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LABEL\" TEXT," + // 1: label
                "\"BELONGS_TO_TYPE\" TEXT," + // 2: belongsToType
                "\"BELONGS_TO_ID\" INTEGER," + // 3: belongsToId
                "\"DATA\" TEXT," + // 4: data
                "\"ATTACHMENT_EXTENSION\" TEXT," + // 5: attachmentExtension
                "\"DOC_START_PAGE_INDEX\" INTEGER," + // 6: docStartPageIndex
                "\"DOCUMENT_PROPERTIES\" TEXT," + // 7: documentProperties
                "\"URI\" TEXT);"); // 8: uri
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping removes every stored attachment; with ifExists false, SQLite raises an error if
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATTACHMENT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Attachment entity) {
        // Clearing comes first because greenDAO reuses the statement. Without it, a field that is
        // null now but was set on the previous entity would keep that old value; cleared
        // parameters that are left unbound are written as NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so on insert SQLite assigns the next rowid to the INTEGER
        // PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }
 
        String belongsToType = entity.getBelongsToType();
        if (belongsToType != null) {
            stmt.bindString(3, belongsToType);
        }
 
        Long belongsToId = entity.getBelongsToId();
        if (belongsToId != null) {
            stmt.bindLong(4, belongsToId);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }
 
        String attachmentExtension = entity.getAttachmentExtension();
        if (attachmentExtension != null) {
            stmt.bindString(6, attachmentExtension);
        }
 
        Long docStartPageIndex = entity.getDocStartPageIndex();
        if (docStartPageIndex != null) {
            stmt.bindLong(7, docStartPageIndex);
        }
 
        String documentProperties = entity.getDocumentProperties();
        if (documentProperties != null) {
            stmt.bindString(8, documentProperties);
        }
 
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(9, uri);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, at offset. With offset 3 the id comes from cursor column 3,
        // which lets a joined query place this entity's columns after another entity's.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Attachment readEntity(Cursor cursor, int offset) {
        // Each column is null-checked first so that an SQL NULL becomes a Java null rather than
        // whatever primitive value the cursor would return for it.
        Attachment entity = new Attachment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // label
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // belongsToType
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // belongsToId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // data
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // attachmentExtension
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // docStartPageIndex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // documentProperties
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // uri
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Attachment entity, int offset) {
        // Refills an instance the caller already holds, as greenDAO's refresh does. Every field is
        // overwritten, including those whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBelongsToType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBelongsToId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAttachmentExtension(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDocStartPageIndex(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDocumentProperties(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUri(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Attachment entity, long rowId) {
        // Example: an attachment inserted with id null gets rowid 42 from SQLite; this sets its id
        // to 42 and returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Attachment entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows update calls on this DAO; the row is matched by the key that
        // getKey returns.
        return true;
    }
    
}
