/*
 * Maps Folder objects to and from the FOLDER SQLite table through greenDAO's AbstractDao, keyed by
 * the Long "_id" column. bindValues writes an entity's fields into statement slots 1 to 9, and the
 * two readEntity methods read them back from a cursor starting at an offset, both following the
 * column order fixed by Properties and createTable. The DaoSession given to the two-argument
 * constructor is handed to each attached entity and is used to reach the FolderDao and
 * FolderPermissionsDao when building the joined "deep" select. A deep row holds the folder's own
 * columns, then its parent folder's columns, then its FolderPermissions columns, and
 * loadCurrentDeep reads each block at the matching offset.
 */
package no.zentevik.android.model.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.Property;

import java.util.ArrayList;
import java.util.List;

/** 
 * DAO for table "FOLDER".
*/
public class FolderDao extends AbstractDao<Folder, Long> {

    /**
     * The same table name is also written out literally in createTable, dropTable and the deep
     * select, so a rename has to change every one of them.
     */
    public static final String TABLENAME = "FOLDER";

    /**
     * Properties of entity Folder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 must match the column order in createTable and the cursor offsets in
         * readEntity, and bindValues uses ordinal plus one as the statement slot; Id is the only
         * property flagged as primary key and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ParentId = new Property(1, Long.class, "parentId", false, "PARENT_ID");
        public final static Property Label = new Property(2, String.class, "label", false, "LABEL");
        public final static Property Tooltip = new Property(3, String.class, "tooltip", false, "TOOLTIP");
        public final static Property Position = new Property(4, Long.class, "position", false, "POSITION");
        public final static Property Permissions = new Property(5, Long.class, "permissions", false, "PERMISSIONS");
        public final static Property UpdateDate = new Property(6, Long.class, "updateDate", false, "UPDATE_DATE");
        /**
         * Lock is the one Boolean property; it is stored as INTEGER 0 or 1 and converted in
         * bindValues and readEntity.
         */
        public final static Property Lock = new Property(7, Boolean.class, "lock", false, "LOCK");
        public final static Property InstallationId = new Property(8, Long.class, "installationId", false, "INSTALLATION_ID");
    }

    /**
     * Set only by the two-argument constructor; attachEntity, getSelectDeep and loadCurrentDeep
     * all read it.
     */
    private DaoSession daoSession;

    /**
     * Built once by _queryFolder_ChildrenRef under this DAO's monitor and then reused, with only
     * its parameter changed per call.
     */
    private Query<Folder> folder_ChildrenRefQuery;

    public FolderDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    public FolderDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement can run against a database that already has the
        // table without raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOLDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PARENT_ID\" INTEGER," + // 1: parentId
                "\"LABEL\" TEXT," + // 2: label
                "\"TOOLTIP\" TEXT," + // 3: tooltip
                "\"POSITION\" INTEGER," + // 4: position
                "\"PERMISSIONS\" INTEGER," + // 5: permissions
                "\"UPDATE_DATE\" INTEGER," + // 6: updateDate
                "\"LOCK\" INTEGER," + // 7: lock
                "\"INSTALLATION_ID\" INTEGER);"); // 8: installationId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLDER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Folder entity) {
        // The statement is reused between entities and a null field skips its bind call, so
        // clearing first is what makes a null field become SQL NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, which an INTEGER PRIMARY KEY column replaces with a new
        // rowid on insert; updateKeyAfterInsert then copies that rowid back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(2, parentId);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }
 
        String tooltip = entity.getTooltip();
        if (tooltip != null) {
            stmt.bindString(4, tooltip);
        }
 
        Long position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(5, position);
        }
 
        Long permissions = entity.getPermissions();
        if (permissions != null) {
            stmt.bindLong(6, permissions);
        }
 
        Long updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(7, updateDate);
        }
 
        Boolean lock = entity.getLock();
        if (lock != null) {
            // Example: Boolean.TRUE binds 1 and Boolean.FALSE binds 0; readEntity turns any
            // non-zero value back into true.
            stmt.bindLong(8, lock ? 1l: 0l);
        }
 
        Long installationId = entity.getInstallationId();
        if (installationId != null) {
            stmt.bindLong(9, installationId);
        }
    }

    /**
     * On top of the base attach, gives the entity the session so it can resolve its relations and
     * run its own delete, update and refresh.
     */
    @Override
    protected void attachEntity(Folder entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; the offset lets the same read work on a
        // joined row where these columns start later.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Folder readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull first so SQL NULL becomes a Java null rather than 0
        // or false; lock is read as a short and any non-zero value gives true.
        Folder entity = new Folder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tooltip
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // position
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // permissions
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // updateDate
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // lock
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // installationId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Folder entity, int offset) {
        // Same column mapping as the constructor form above, but writes into an existing instance
        // so its object identity is kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTooltip(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosition(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPermissions(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setUpdateDate(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setLock(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setInstallationId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Folder entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid is the _id value, so it can be stored
        // directly as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Folder entity) {
        // A null entity yields a null key instead of throwing.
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
    
    /** Internal query to resolve the "children" to-many relationship of Folder. */
    public List<Folder> _queryFolder_ChildrenRef(Long parentId) {
        // Synchronized so that concurrent first calls build the shared query only once; the null
        // in eq is a placeholder that setParameter replaces below.
        synchronized (this) {
            if (folder_ChildrenRefQuery == null) {
                QueryBuilder<Folder> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ParentId.eq((Object) null));
                folder_ChildrenRefQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // does not change another thread's query.
        Query<Folder> query = folder_ChildrenRefQuery.forCurrentThread();
        // Parameter 0 is the single ParentId condition, so the list holds the folders whose
        // PARENT_ID equals the given id.
        query.setParameter(0, parentId);
        return query.list();
    }

    /**
     * Cached SQL prefix for all deep queries, built on first use by getSelectDeep.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Column blocks come in the order T (this folder), T0 (parent folder), T1
            // (permissions), which loadCurrentDeep relies on; the left joins keep folders that
            // have no parent or permissions row, and the trailing space lets callers append a
            // clause directly.
            StringBuilder builder = new StringBuilder("SELECT ");
            de.greenrobot.dao.internal.SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            de.greenrobot.dao.internal.SqlUtils.appendColumns(builder, "T0", daoSession.getFolderDao().getAllColumns());
            builder.append(',');
            de.greenrobot.dao.internal.SqlUtils.appendColumns(builder, "T1", daoSession.getFolderPermissionsDao().getAllColumns());
            builder.append(" FROM FOLDER T");
            builder.append(" LEFT JOIN FOLDER T0 ON T.\"PARENT_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN FOLDER_PERMISSIONS T1 ON T.\"PERMISSIONS\"=T1.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Folder loadCurrentDeep(Cursor cursor, boolean lock) {
        Folder entity = loadCurrent(cursor, 0, lock);
        // Example: with 9 FOLDER columns the parent's block starts at cursor index 9, and after
        // adding another 9 the permissions block starts at index 18.
        int offset = getAllColumns().length;

        // The parent is read from the T0 block joined on PARENT_ID.
        Folder parentRef = loadCurrentOther(daoSession.getFolderDao(), cursor, offset);
        entity.setParentRef(parentRef);
        offset += daoSession.getFolderDao().getAllColumns().length;

        FolderPermissions permissionsRef = loadCurrentOther(daoSession.getFolderPermissionsDao(), cursor, offset);
        entity.setPermissionsRef(permissionsRef);

        return entity;    
    }

    public Folder loadDeep(Long key) {
        // Precondition that the entity has exactly one key column, so the key binds to a single
        // placeholder; a null key returns null without querying.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the T-qualified "_id" column compared with a "?" placeholder, filled from
        // keyArray below.
        de.greenrobot.dao.internal.SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null and more than one row throws; the single row is then read with
            // identity-scope locking done inside loadCurrentDeep.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Folder objects. */
    public List<Folder> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count, and the identity scope is locked once for the whole
        // loop so each loadCurrentDeep call can skip its own locking; the finally block unlocks
        // even if reading a row throws.
        int count = cursor.getCount();
        List<Folder> list = new ArrayList<Folder>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor whether loading succeeds or throws.
     */
    protected List<Folder> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Folder> queryDeep(String where, String... selectionArg) {
        // The where text is appended straight after the select's trailing space, so it must start
        // with its own keyword and name columns by the T, T0 and T1 aliases; selectionArg values
        // fill the "?" placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
