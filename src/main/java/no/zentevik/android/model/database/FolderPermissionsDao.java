/*
 * Maps FolderPermissions entities to the FOLDER_PERMISSIONS SQLite table through greenDAO. Each
 * row holds a primary key, a folder id and 31 nullable flags stored as INTEGER 0 or 1. Writes go
 * through bindValues, and reads go through readKey and the two readEntity methods. All of these
 * rely on one column order, which is given by the Properties ordinals. Deep loads LEFT JOIN the
 * FOLDER table on FOLDER_ID and fill the entity's folder reference using the session's folder DAO,
 * so they need the DaoSession passed to the two-argument constructor. The joined SELECT text is
 * built once and then cached in selectDeep.
 */
package no.zentevik.android.model.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.Property;

import java.util.ArrayList;
import java.util.List;

/** 
 * DAO for table "FOLDER_PERMISSIONS".
*/
public class FolderPermissionsDao extends AbstractDao<FolderPermissions, Long> {

    /**
     * Table name handed to greenDAO. The SQL in createTable, dropTable and getSelectDeep spells
     * the same name out literally, so renaming the table means changing each of those strings as
     * well.
     */
    public static final String TABLENAME = "FOLDER_PERMISSIONS";

    /**
     * Set only by the two-argument constructor and stays null otherwise. attachEntity hands it to
     * each loaded entity, and the deep-load methods ask it for the folder DAO.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity FolderPermissions.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property's first argument is its ordinal. It is the column's position in createTable
         * and the cursor offset used by readEntity (offset + ordinal), and ordinal plus one is the
         * bind index in bindValues. Only Id is flagged as primary key, and it maps to the "_id"
         * column. Example: FolderId has ordinal 1, is read at offset + 1 and is bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FolderId = new Property(1, Long.class, "folderId", false, "FOLDER_ID");
        /**
         * From here on every property maps a Boolean field to an INTEGER column. Their ordinals
         * run 2 to 32 with no gaps, and the positional read and bind code depends on that.
         */
        public final static Property AccessAllowed = new Property(2, Boolean.class, "accessAllowed", false, "ACCESS_ALLOWED");
        public final static Property EProDocRead = new Property(3, Boolean.class, "eProDocRead", false, "E_PRO_DOC_READ");
        public final static Property EProDocVerify = new Property(4, Boolean.class, "eProDocVerify", false, "E_PRO_DOC_VERIFY");
        public final static Property EProDocChange = new Property(5, Boolean.class, "eProDocChange", false, "E_PRO_DOC_CHANGE");
        public final static Property EProDocDelete = new Property(6, Boolean.class, "eProDocDelete", false, "E_PRO_DOC_DELETE");
        public final static Property EProDocPrint = new Property(7, Boolean.class, "eProDocPrint", false, "E_PRO_DOC_PRINT");
        public final static Property EProDocApprove = new Property(8, Boolean.class, "eProDocApprove", false, "E_PRO_DOC_APPROVE");
        public final static Property MediaRead = new Property(9, Boolean.class, "mediaRead", false, "MEDIA_READ");
        public final static Property MediaChange = new Property(10, Boolean.class, "mediaChange", false, "MEDIA_CHANGE");
        public final static Property MediaDelete = new Property(11, Boolean.class, "mediaDelete", false, "MEDIA_DELETE");
        public final static Property DeviationRead = new Property(12, Boolean.class, "deviationRead", false, "DEVIATION_READ");
        public final static Property DeviationNew = new Property(13, Boolean.class, "deviationNew", false, "DEVIATION_NEW");
        public final static Property DeviationChange = new Property(14, Boolean.class, "deviationChange", false, "DEVIATION_CHANGE");
        public final static Property DeviationDelete = new Property(15, Boolean.class, "deviationDelete", false, "DEVIATION_DELETE");
        public final static Property DeviationArchive = new Property(16, Boolean.class, "deviationArchive", false, "DEVIATION_ARCHIVE");
        public final static Property DeviationPrint = new Property(17, Boolean.class, "deviationPrint", false, "DEVIATION_PRINT");
        public final static Property DeviationProcessing = new Property(18, Boolean.class, "deviationProcessing", false, "DEVIATION_PROCESSING");
        public final static Property DeviationTask = new Property(19, Boolean.class, "deviationTask", false, "DEVIATION_TASK");
        public final static Property FolderNewFolder = new Property(20, Boolean.class, "folderNewFolder", false, "FOLDER_NEW_FOLDER");
        public final static Property FolderNewDoc = new Property(21, Boolean.class, "folderNewDoc", false, "FOLDER_NEW_DOC");
        public final static Property FolderNewMedia = new Property(22, Boolean.class, "folderNewMedia", false, "FOLDER_NEW_MEDIA");
        public final static Property FolderChange = new Property(23, Boolean.class, "folderChange", false, "FOLDER_CHANGE");
        public final static Property FolderDelete = new Property(24, Boolean.class, "folderDelete", false, "FOLDER_DELETE");
        public final static Property EDocRoleCreate = new Property(25, Boolean.class, "eDocRoleCreate", false, "E_DOC_ROLE_CREATE");
        public final static Property EDocRole = new Property(26, Boolean.class, "eDocRole", false, "E_DOC_ROLE");
        public final static Property EDocUser = new Property(27, Boolean.class, "eDocUser", false, "E_DOC_USER");
        public final static Property EDocSign = new Property(28, Boolean.class, "eDocSign", false, "E_DOC_SIGN");
        public final static Property EDocReport = new Property(29, Boolean.class, "eDocReport", false, "E_DOC_REPORT");
        public final static Property TicklerEdit = new Property(30, Boolean.class, "ticklerEdit", false, "TICKLER_EDIT");
        public final static Property TicklerAdmin = new Property(31, Boolean.class, "ticklerAdmin", false, "TICKLER_ADMIN");
        public final static Property SystemAdmin = new Property(32, Boolean.class, "systemAdmin", false, "SYSTEM_ADMIN");
    };

    /**
     * Text of the joined SELECT. It is null until getSelectDeep first runs and is then reused for
     * every deep query.
     */
    private String selectDeep;


    /**
     * With this constructor no session is stored, so attachEntity passes null to entities and
     * getSelectDeep cannot reach the folder DAO.
     */
    public FolderPermissionsDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session after the superclass is set up with it, so attachEntity and the deep loads
     * can use it.
     */
    public FolderPermissionsDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // This prefix is inserted right after CREATE TABLE. With ifNotExists true, running this
        // against an existing table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because reads use positional
        // offsets. _id is INTEGER PRIMARY KEY, so SQLite treats it as the rowid and assigns a
        // value when an insert leaves it NULL. The flag columns have no NOT NULL, so each one can
        // hold NULL, 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLDER_PERMISSIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FOLDER_ID\" INTEGER," + // 1: folderId
                "\"ACCESS_ALLOWED\" INTEGER," + // 2: accessAllowed
                "\"E_PRO_DOC_READ\" INTEGER," + // 3: eProDocRead
                "\"E_PRO_DOC_VERIFY\" INTEGER," + // 4: eProDocVerify
                "\"E_PRO_DOC_CHANGE\" INTEGER," + // 5: eProDocChange
                "\"E_PRO_DOC_DELETE\" INTEGER," + // 6: eProDocDelete
                "\"E_PRO_DOC_PRINT\" INTEGER," + // 7: eProDocPrint
                "\"E_PRO_DOC_APPROVE\" INTEGER," + // 8: eProDocApprove
                "\"MEDIA_READ\" INTEGER," + // 9: mediaRead
                "\"MEDIA_CHANGE\" INTEGER," + // 10: mediaChange
                "\"MEDIA_DELETE\" INTEGER," + // 11: mediaDelete
                "\"DEVIATION_READ\" INTEGER," + // 12: deviationRead
                "\"DEVIATION_NEW\" INTEGER," + // 13: deviationNew
                "\"DEVIATION_CHANGE\" INTEGER," + // 14: deviationChange
                "\"DEVIATION_DELETE\" INTEGER," + // 15: deviationDelete
                "\"DEVIATION_ARCHIVE\" INTEGER," + // 16: deviationArchive
                "\"DEVIATION_PRINT\" INTEGER," + // 17: deviationPrint
                "\"DEVIATION_PROCESSING\" INTEGER," + // 18: deviationProcessing
                "\"DEVIATION_TASK\" INTEGER," + // 19: deviationTask
                "\"FOLDER_NEW_FOLDER\" INTEGER," + // 20: folderNewFolder
                "\"FOLDER_NEW_DOC\" INTEGER," + // 21: folderNewDoc
                "\"FOLDER_NEW_MEDIA\" INTEGER," + // 22: folderNewMedia
                "\"FOLDER_CHANGE\" INTEGER," + // 23: folderChange
                "\"FOLDER_DELETE\" INTEGER," + // 24: folderDelete
                "\"E_DOC_ROLE_CREATE\" INTEGER," + // 25: eDocRoleCreate
                "\"E_DOC_ROLE\" INTEGER," + // 26: eDocRole
                "\"E_DOC_USER\" INTEGER," + // 27: eDocUser
                "\"E_DOC_SIGN\" INTEGER," + // 28: eDocSign
                "\"E_DOC_REPORT\" INTEGER," + // 29: eDocReport
                "\"TICKLER_EDIT\" INTEGER," + // 30: ticklerEdit
                "\"TICKLER_ADMIN\" INTEGER," + // 31: ticklerAdmin
                "\"SYSTEM_ADMIN\" INTEGER);"); // 32: systemAdmin
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLDER_PERMISSIONS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FolderPermissions entity) {
        // Clearing first matters because the statement is reused. A field that is null now is
        // skipped below, and without the clear it would keep the previous entity's value instead
        // of binding NULL.
        stmt.clearBindings();
 
        // Bind indices are one-based, so the column with ordinal n goes to index n + 1. A null id
        // leaves index 1 NULL, which lets SQLite pick the rowid; updateKeyAfterInsert then copies
        // that value back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long folderId = entity.getFolderId();
        if (folderId != null) {
            stmt.bindLong(2, folderId);
        }
 
        Boolean accessAllowed = entity.getAccessAllowed();
        if (accessAllowed != null) {
            // Booleans are bound as 1 or 0, and null ones stay unbound (NULL). This way true,
            // false and unknown all survive a round trip through readEntity.
            stmt.bindLong(3, accessAllowed ? 1L: 0L);
        }
 
        Boolean eProDocRead = entity.getEProDocRead();
        if (eProDocRead != null) {
            stmt.bindLong(4, eProDocRead ? 1L: 0L);
        }
 
        Boolean eProDocVerify = entity.getEProDocVerify();
        if (eProDocVerify != null) {
            stmt.bindLong(5, eProDocVerify ? 1L: 0L);
        }
 
        Boolean eProDocChange = entity.getEProDocChange();
        if (eProDocChange != null) {
            stmt.bindLong(6, eProDocChange ? 1L: 0L);
        }
 
        Boolean eProDocDelete = entity.getEProDocDelete();
        if (eProDocDelete != null) {
            stmt.bindLong(7, eProDocDelete ? 1L: 0L);
        }
 
        Boolean eProDocPrint = entity.getEProDocPrint();
        if (eProDocPrint != null) {
            stmt.bindLong(8, eProDocPrint ? 1L: 0L);
        }
 
        Boolean eProDocApprove = entity.getEProDocApprove();
        if (eProDocApprove != null) {
            stmt.bindLong(9, eProDocApprove ? 1L: 0L);
        }
 
        Boolean mediaRead = entity.getMediaRead();
        if (mediaRead != null) {
            stmt.bindLong(10, mediaRead ? 1L: 0L);
        }
 
        Boolean mediaChange = entity.getMediaChange();
        if (mediaChange != null) {
            stmt.bindLong(11, mediaChange ? 1L: 0L);
        }
 
        Boolean mediaDelete = entity.getMediaDelete();
        if (mediaDelete != null) {
            stmt.bindLong(12, mediaDelete ? 1L: 0L);
        }
 
        Boolean deviationRead = entity.getDeviationRead();
        if (deviationRead != null) {
            stmt.bindLong(13, deviationRead ? 1L: 0L);
        }
 
        Boolean deviationNew = entity.getDeviationNew();
        if (deviationNew != null) {
            stmt.bindLong(14, deviationNew ? 1L: 0L);
        }
 
        Boolean deviationChange = entity.getDeviationChange();
        if (deviationChange != null) {
            stmt.bindLong(15, deviationChange ? 1L: 0L);
        }
 
        Boolean deviationDelete = entity.getDeviationDelete();
        if (deviationDelete != null) {
            stmt.bindLong(16, deviationDelete ? 1L: 0L);
        }
 
        Boolean deviationArchive = entity.getDeviationArchive();
        if (deviationArchive != null) {
            stmt.bindLong(17, deviationArchive ? 1L: 0L);
        }
 
        Boolean deviationPrint = entity.getDeviationPrint();
        if (deviationPrint != null) {
            stmt.bindLong(18, deviationPrint ? 1L: 0L);
        }
 
        Boolean deviationProcessing = entity.getDeviationProcessing();
        if (deviationProcessing != null) {
            stmt.bindLong(19, deviationProcessing ? 1L: 0L);
        }
 
        Boolean deviationTask = entity.getDeviationTask();
        if (deviationTask != null) {
            stmt.bindLong(20, deviationTask ? 1L: 0L);
        }
 
        Boolean folderNewFolder = entity.getFolderNewFolder();
        if (folderNewFolder != null) {
            stmt.bindLong(21, folderNewFolder ? 1L: 0L);
        }
 
        Boolean folderNewDoc = entity.getFolderNewDoc();
        if (folderNewDoc != null) {
            stmt.bindLong(22, folderNewDoc ? 1L: 0L);
        }
 
        Boolean folderNewMedia = entity.getFolderNewMedia();
        if (folderNewMedia != null) {
            stmt.bindLong(23, folderNewMedia ? 1L: 0L);
        }
 
        Boolean folderChange = entity.getFolderChange();
        if (folderChange != null) {
            stmt.bindLong(24, folderChange ? 1L: 0L);
        }
 
        Boolean folderDelete = entity.getFolderDelete();
        if (folderDelete != null) {
            stmt.bindLong(25, folderDelete ? 1L: 0L);
        }
 
        Boolean eDocRoleCreate = entity.getEDocRoleCreate();
        if (eDocRoleCreate != null) {
            stmt.bindLong(26, eDocRoleCreate ? 1L: 0L);
        }
 
        Boolean eDocRole = entity.getEDocRole();
        if (eDocRole != null) {
            stmt.bindLong(27, eDocRole ? 1L: 0L);
        }
 
        Boolean eDocUser = entity.getEDocUser();
        if (eDocUser != null) {
            stmt.bindLong(28, eDocUser ? 1L: 0L);
        }
 
        Boolean eDocSign = entity.getEDocSign();
        if (eDocSign != null) {
            stmt.bindLong(29, eDocSign ? 1L: 0L);
        }
 
        Boolean eDocReport = entity.getEDocReport();
        if (eDocReport != null) {
            stmt.bindLong(30, eDocReport ? 1L: 0L);
        }
 
        Boolean ticklerEdit = entity.getTicklerEdit();
        if (ticklerEdit != null) {
            stmt.bindLong(31, ticklerEdit ? 1L: 0L);
        }
 
        Boolean ticklerAdmin = entity.getTicklerAdmin();
        if (ticklerAdmin != null) {
            stmt.bindLong(32, ticklerAdmin ? 1L: 0L);
        }
 
        // The last parameter sits at index 33, so the statement must have 33 placeholders, one for
        // each property.
        Boolean systemAdmin = entity.getSystemAdmin();
        if (systemAdmin != null) {
            stmt.bindLong(33, systemAdmin ? 1L: 0L);
        }
    }

    @Override
    protected void attachEntity(FolderPermissions entity) {
        // After the superclass registers the entity, the session is handed to it so the entity can
        // resolve its relations. With the one-argument constructor this passes null.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 relative to offset is _id. The offset is non-zero when this table's columns
        // follow other columns in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FolderPermissions readEntity(Cursor cursor, int offset) {
        // Builds a new entity with constructor arguments in ordinal order. Any nonzero integer
        // reads as true: a stored 2 becomes true and 0 becomes false. NULL stays null rather than
        // defaulting to false.
        FolderPermissions entity = new FolderPermissions( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // folderId
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // accessAllowed
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // eProDocRead
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // eProDocVerify
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // eProDocChange
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // eProDocDelete
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // eProDocPrint
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // eProDocApprove
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // mediaRead
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // mediaChange
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // mediaDelete
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // deviationRead
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // deviationNew
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // deviationChange
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // deviationDelete
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // deviationArchive
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // deviationPrint
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // deviationProcessing
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // deviationTask
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // folderNewFolder
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // folderNewDoc
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // folderNewMedia
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // folderChange
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // folderDelete
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // eDocRoleCreate
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // eDocRole
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0, // eDocUser
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0, // eDocSign
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // eDocReport
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // ticklerEdit
            cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0, // ticklerAdmin
            cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0 // systemAdmin
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FolderPermissions entity, int offset) {
        // Overwrites every field of an existing instance, including setting fields to null where
        // the column is NULL. It uses the same offsets as the constructor-based readEntity, so the
        // two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFolderId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAccessAllowed(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setEProDocRead(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setEProDocVerify(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setEProDocChange(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setEProDocDelete(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setEProDocPrint(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setEProDocApprove(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setMediaRead(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setMediaChange(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setMediaDelete(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setDeviationRead(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setDeviationNew(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setDeviationChange(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setDeviationDelete(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setDeviationArchive(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setDeviationPrint(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setDeviationProcessing(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setDeviationTask(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setFolderNewFolder(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setFolderNewDoc(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setFolderNewMedia(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setFolderChange(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setFolderDelete(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setEDocRoleCreate(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setEDocRole(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setEDocUser(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
        entity.setEDocSign(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
        entity.setEDocReport(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
        entity.setTicklerEdit(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        entity.setTicklerAdmin(cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0);
        entity.setSystemAdmin(cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FolderPermissions entity, long rowId) {
        // Called after an insert with SQLite's row id, and writing it into the entity links the
        // object to its row. Example: inserting with a null id, and SQLite numbering the row 7,
        // leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FolderPermissions entity) {
        // A null entity yields a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class it may update existing rows of this table.
        return true;
    }
    
    /**
     * Builds the joined SELECT once and caches it. This table's columns come first under alias T,
     * followed by all FOLDER columns under alias T0, which is why loadCurrentDeep finds the folder
     * columns right after getAllColumns().length. The LEFT JOIN keeps permission rows whose
     * FOLDER_ID is NULL or matches no folder. The trailing space lets callers append a clause
     * directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
        	StringBuilder builder = new StringBuilder("SELECT ");
        	SqlUtils.appendColumns(builder, "T", getAllColumns());
        	builder.append(',');
        	SqlUtils.appendColumns(builder, "T0", daoSession.getFolderDao().getAllColumns());
        	builder.append(" FROM FOLDER_PERMISSIONS T");
        	builder.append(" LEFT JOIN FOLDER T0 ON T.\"FOLDER_ID\"=T0.\"_id\"");
        	builder.append(' ');
        	selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected FolderPermissions loadCurrentDeep(Cursor cursor, boolean lock) {
        // This table's columns are read from position 0 of the joined row. The lock flag is passed
        // on, so a caller that already holds the identity-scope lock can pass false.
        FolderPermissions entity = loadCurrent(cursor, 0, lock);
        // The folder columns start right after this table's 33 columns, so offset is 33 here.
        int offset = getAllColumns().length;

        Folder folderRef = loadCurrentOther(daoSession.getFolderDao(), cursor, offset);
        // The folder comes from the same cursor row, so no second query is issued to fill the
        // reference.
        entity.setFolderRef(folderRef);

        return entity;    
    }
    
    /**
     * Loads one row by primary key with its folder joined in. It returns null for a null key or
     * when no row matches.
     */
    public FolderPermissions loadDeep(Long key) {
        // The WHERE below gets one condition per primary-key column but only one bound value, so
        // this call first checks that the key has exactly one column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

    	StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends a T-qualified equality on the key column with a placeholder. The key is then
        // bound as its decimal string.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because this single load does not run inside the identity-scope
            // lock that loadAllDeepFromCursor takes.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new FolderPermissions objects. */
    public List<FolderPermissions> loadAllDeepFromCursor(Cursor cursor) {
        // Does not close the cursor; loadDeepAllAndCloseCursor does that. The list is presized to
        // the row count, and an empty cursor gives an empty list.
        int count = cursor.getCount();
        List<FolderPermissions> list = new ArrayList<FolderPermissions>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                identityScope.lock();
                // Takes one lock for the whole loop instead of one per row, with room reserved for
                // count entries, which is why loadCurrentDeep gets lock false. The finally unlocks
                // even if reading a row throws.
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
    
    protected List<FolderPermissions> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closes the cursor in finally, even when loading throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<FolderPermissions> queryDeep(String where, String... selectionArg) {
        // The where text is appended right after the cached SELECT's trailing space. It must
        // therefore carry its own keyword and use the aliases T and T0, for example "WHERE
        // T.\"FOLDER_ID\"=?" with one selection argument. Only the selectionArg values are bound;
        // whatever is written into where becomes part of the SQL text.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
