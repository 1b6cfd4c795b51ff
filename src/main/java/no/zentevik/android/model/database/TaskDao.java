/*
 * Maps rows of the SQLite table TASK to and from Task objects for the greenrobot AbstractDao base
 * class, which calls bindValues when writing and readKey or readEntity when reading. The
 * Properties ordinals, the column order in createTable, the 1-based bind indexes in bindValues and
 * the cursor offsets in readEntity all follow one shared order of 41 columns, so a column added or
 * moved must change in all four places together. Booleans are stored as 0/1 integers, and any
 * column may be NULL. A second, deep path builds one SELECT that left-joins each task to its
 * folder, area, place, category, department, eight USER rows and installation, then splits every
 * result row back into the task and its referenced objects by walking column offsets in the same
 * order as that SELECT list.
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
 * DAO for table "TASK".
 *
 */
public class TaskDao extends AbstractDao<Task, Long> {

    /**
     * Unquoted table name; the SQL strings below spell the same name out literally, so renaming
     * the table means changing them too.
     */
    public static final String TABLENAME = "TASK";

    /**
     * Properties of entity Task.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is the cursor offset read in readEntity and one
         * less than the bind index used in bindValues; only Id is marked as the primary key, and
         * it maps to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Folder = new Property(1, Long.class, "folder", false, "FOLDER");
        public final static Property Status = new Property(2, Long.class, "status", false, "STATUS");
        public final static Property Label = new Property(3, String.class, "label", false, "LABEL");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property CompleteLabel = new Property(5, String.class, "completeLabel", false, "COMPLETE_LABEL");
        public final static Property GIds = new Property(6, String.class, "gIds", false, "G_IDS");
        public final static Property DueAt = new Property(7, Long.class, "dueAt", false, "DUE_AT");
        /**
         * Declared Boolean here but stored in an INTEGER column as 1 or 0; the other Boolean
         * properties follow the same rule.
         */
        public final static Property IsRemindable = new Property(8, Boolean.class, "isRemindable", false, "IS_REMINDABLE");
        /**
         * The only floating-point property: it is stored as REAL, bound through bindDouble and
         * read back with getFloat, so values outside float precision are rounded when read.
         */
        public final static Property VerifyIndex = new Property(9, Float.class, "verifyIndex", false, "VERIFY_INDEX");
        public final static Property Area = new Property(10, Long.class, "area", false, "AREA");
        public final static Property Place = new Property(11, Long.class, "place", false, "PLACE");
        public final static Property Category = new Property(12, Long.class, "category", false, "CATEGORY");
        public final static Property Department = new Property(13, Long.class, "department", false, "DEPARTMENT");
        public final static Property OpenComment = new Property(14, String.class, "openComment", false, "OPEN_COMMENT");
        public final static Property CompleteComment = new Property(15, String.class, "completeComment", false, "COMPLETE_COMMENT");
        public final static Property ClosedBy = new Property(16, Long.class, "closedBy", false, "CLOSED_BY");
        public final static Property ClosedAt = new Property(17, Long.class, "closedAt", false, "CLOSED_AT");
        public final static Property AcceptedBy = new Property(18, Long.class, "acceptedBy", false, "ACCEPTED_BY");
        public final static Property AcceptedAt = new Property(19, Long.class, "acceptedAt", false, "ACCEPTED_AT");
        public final static Property CheckedOutBy = new Property(20, Long.class, "checkedOutBy", false, "CHECKED_OUT_BY");
        public final static Property CheckedOutAt = new Property(21, Long.class, "checkedOutAt", false, "CHECKED_OUT_AT");
        public final static Property CreatedBy = new Property(22, Long.class, "createdBy", false, "CREATED_BY");
        public final static Property CreatedAt = new Property(23, Long.class, "createdAt", false, "CREATED_AT");
        public final static Property ArchivedBy = new Property(24, Long.class, "archivedBy", false, "ARCHIVED_BY");
        public final static Property ArchivedAt = new Property(25, Long.class, "archivedAt", false, "ARCHIVED_AT");
        public final static Property DeletedBy = new Property(26, Long.class, "deletedBy", false, "DELETED_BY");
        public final static Property DeletedAt = new Property(27, Long.class, "deletedAt", false, "DELETED_AT");
        public final static Property RejectedBy = new Property(28, Long.class, "rejectedBy", false, "REJECTED_BY");
        public final static Property RejectedAt = new Property(29, Long.class, "rejectedAt", false, "REJECTED_AT");
        public final static Property RejectedReason = new Property(30, String.class, "rejectedReason", false, "REJECTED_REASON");
        public final static Property NotifyAccepted = new Property(31, Boolean.class, "notifyAccepted", false, "NOTIFY_ACCEPTED");
        public final static Property NotifyClosed = new Property(32, Boolean.class, "notifyClosed", false, "NOTIFY_CLOSED");
        public final static Property NotifyRejected = new Property(33, Boolean.class, "notifyRejected", false, "NOTIFY_REJECTED");
        public final static Property NotifyDueAtChanged = new Property(34, Boolean.class, "notifyDueAtChanged", false, "NOTIFY_DUE_AT_CHANGED");
        public final static Property NotifyOverdueCreatedBy = new Property(35, Boolean.class, "notifyOverdueCreatedBy", false, "NOTIFY_OVERDUE_CREATED_BY");
        public final static Property NotifyOverdueAcceptedBy = new Property(36, Boolean.class, "notifyOverdueAcceptedBy", false, "NOTIFY_OVERDUE_ACCEPTED_BY");
        public final static Property Visible = new Property(37, Boolean.class, "visible", false, "VISIBLE");
        public final static Property DurationOverdueCreatedBy = new Property(38, Long.class, "durationOverdueCreatedBy", false, "DURATION_OVERDUE_CREATED_BY");
        public final static Property DurationOverdueAcceptedBy = new Property(39, Long.class, "durationOverdueAcceptedBy", false, "DURATION_OVERDUE_ACCEPTED_BY");
        /**
         * Last ordinal is 40, giving 41 columns in total; getAllColumns().length is therefore 41,
         * and that is the offset where the first joined table starts in loadCurrentDeep.
         */
        public final static Property InstallationId = new Property(40, Long.class, "installationId", false, "INSTALLATION_ID");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity, getSelectDeep,
     * loadCurrentDeep and everything built on them read it, so deep loading needs an instance
     * created with the session.
     */
    private DaoSession daoSession;


    /**
     * Leaves daoSession null, so only the non-deep load and save paths are usable with this
     * instance.
     */
    public TaskDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class and also keeps it here, because the deep queries need
     * it to reach the Folder, Area, Place, Category, Department, User and Installation DAOs.
     */
    public TaskDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TASK", so
        // calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has a NOT NULL or foreign key constraint, which matches the boxed field types
        // and the null checks in bindValues and readEntity; "_id" is INTEGER PRIMARY KEY, so
        // SQLite uses it as the rowid and fills it on insert when left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FOLDER\" INTEGER," + // 1: folder
                "\"STATUS\" INTEGER," + // 2: status
                "\"LABEL\" TEXT," + // 3: label
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"COMPLETE_LABEL\" TEXT," + // 5: completeLabel
                "\"G_IDS\" TEXT," + // 6: gIds
                "\"DUE_AT\" INTEGER," + // 7: dueAt
                "\"IS_REMINDABLE\" INTEGER," + // 8: isRemindable
                "\"VERIFY_INDEX\" REAL," + // 9: verifyIndex
                "\"AREA\" INTEGER," + // 10: area
                "\"PLACE\" INTEGER," + // 11: place
                "\"CATEGORY\" INTEGER," + // 12: category
                "\"DEPARTMENT\" INTEGER," + // 13: department
                "\"OPEN_COMMENT\" TEXT," + // 14: openComment
                "\"COMPLETE_COMMENT\" TEXT," + // 15: completeComment
                "\"CLOSED_BY\" INTEGER," + // 16: closedBy
                "\"CLOSED_AT\" INTEGER," + // 17: closedAt
                "\"ACCEPTED_BY\" INTEGER," + // 18: acceptedBy
                "\"ACCEPTED_AT\" INTEGER," + // 19: acceptedAt
                "\"CHECKED_OUT_BY\" INTEGER," + // 20: checkedOutBy
                "\"CHECKED_OUT_AT\" INTEGER," + // 21: checkedOutAt
                "\"CREATED_BY\" INTEGER," + // 22: createdBy
                "\"CREATED_AT\" INTEGER," + // 23: createdAt
                "\"ARCHIVED_BY\" INTEGER," + // 24: archivedBy
                "\"ARCHIVED_AT\" INTEGER," + // 25: archivedAt
                "\"DELETED_BY\" INTEGER," + // 26: deletedBy
                "\"DELETED_AT\" INTEGER," + // 27: deletedAt
                "\"REJECTED_BY\" INTEGER," + // 28: rejectedBy
                "\"REJECTED_AT\" INTEGER," + // 29: rejectedAt
                "\"REJECTED_REASON\" TEXT," + // 30: rejectedReason
                "\"NOTIFY_ACCEPTED\" INTEGER," + // 31: notifyAccepted
                "\"NOTIFY_CLOSED\" INTEGER," + // 32: notifyClosed
                "\"NOTIFY_REJECTED\" INTEGER," + // 33: notifyRejected
                "\"NOTIFY_DUE_AT_CHANGED\" INTEGER," + // 34: notifyDueAtChanged
                "\"NOTIFY_OVERDUE_CREATED_BY\" INTEGER," + // 35: notifyOverdueCreatedBy
                "\"NOTIFY_OVERDUE_ACCEPTED_BY\" INTEGER," + // 36: notifyOverdueAcceptedBy
                "\"VISIBLE\" INTEGER," + // 37: visible
                "\"DURATION_OVERDUE_CREATED_BY\" INTEGER," + // 38: durationOverdueCreatedBy
                "\"DURATION_OVERDUE_ACCEPTED_BY\" INTEGER," + // 39: durationOverdueAcceptedBy
                "\"INSTALLATION_ID\" INTEGER);"); // 40: installationId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Task entity) {
        // Clears values left from the previous entity on this reused statement; without it, a
        // field that is null now would keep the earlier row's value, because null fields are
        // simply not bound below.
        stmt.clearBindings();
 
        // A null id stays unbound and so goes in as NULL, which lets SQLite assign the key;
        // updateKeyAfterInsert then copies that row id back into the entity.
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so each one is the property ordinal plus one; for example,
            // Folder has ordinal 1 and is bound at index 2.
            stmt.bindLong(1, id);
        }
 
        Long folder = entity.getFolder();
        if (folder != null) {
            stmt.bindLong(2, folder);
        }
 
        Long status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(3, status);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(4, label);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String completeLabel = entity.getCompleteLabel();
        if (completeLabel != null) {
            stmt.bindString(6, completeLabel);
        }
 
        String gIds = entity.getGIds();
        if (gIds != null) {
            stmt.bindString(7, gIds);
        }
 
        Long dueAt = entity.getDueAt();
        if (dueAt != null) {
            stmt.bindLong(8, dueAt);
        }
 
        Boolean isRemindable = entity.getIsRemindable();
        if (isRemindable != null) {
            // Stored as 1L for true and 0L for false; readEntity turns any non-zero value back
            // into true.
            stmt.bindLong(9, isRemindable ? 1L: 0L);
        }
 
        Float verifyIndex = entity.getVerifyIndex();
        if (verifyIndex != null) {
            // The Float widens to double for binding; the REAL column keeps it, and readEntity
            // narrows it back with getFloat.
            stmt.bindDouble(10, verifyIndex);
        }
 
        Long area = entity.getArea();
        if (area != null) {
            stmt.bindLong(11, area);
        }
 
        Long place = entity.getPlace();
        if (place != null) {
            stmt.bindLong(12, place);
        }
 
        Long category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(13, category);
        }
 
        Long department = entity.getDepartment();
        if (department != null) {
            stmt.bindLong(14, department);
        }
 
        String openComment = entity.getOpenComment();
        if (openComment != null) {
            stmt.bindString(15, openComment);
        }
 
        String completeComment = entity.getCompleteComment();
        if (completeComment != null) {
            stmt.bindString(16, completeComment);
        }
 
        Long closedBy = entity.getClosedBy();
        if (closedBy != null) {
            stmt.bindLong(17, closedBy);
        }
 
        Long closedAt = entity.getClosedAt();
        if (closedAt != null) {
            stmt.bindLong(18, closedAt);
        }
 
        Long acceptedBy = entity.getAcceptedBy();
        if (acceptedBy != null) {
            stmt.bindLong(19, acceptedBy);
        }
 
        Long acceptedAt = entity.getAcceptedAt();
        if (acceptedAt != null) {
            stmt.bindLong(20, acceptedAt);
        }
 
        Long checkedOutBy = entity.getCheckedOutBy();
        if (checkedOutBy != null) {
            stmt.bindLong(21, checkedOutBy);
        }
 
        Long checkedOutAt = entity.getCheckedOutAt();
        if (checkedOutAt != null) {
            stmt.bindLong(22, checkedOutAt);
        }
 
        Long createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindLong(23, createdBy);
        }
 
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(24, createdAt);
        }
 
        Long archivedBy = entity.getArchivedBy();
        if (archivedBy != null) {
            stmt.bindLong(25, archivedBy);
        }
 
        Long archivedAt = entity.getArchivedAt();
        if (archivedAt != null) {
            stmt.bindLong(26, archivedAt);
        }
 
        Long deletedBy = entity.getDeletedBy();
        if (deletedBy != null) {
            stmt.bindLong(27, deletedBy);
        }
 
        Long deletedAt = entity.getDeletedAt();
        if (deletedAt != null) {
            stmt.bindLong(28, deletedAt);
        }
 
        Long rejectedBy = entity.getRejectedBy();
        if (rejectedBy != null) {
            stmt.bindLong(29, rejectedBy);
        }
 
        Long rejectedAt = entity.getRejectedAt();
        if (rejectedAt != null) {
            stmt.bindLong(30, rejectedAt);
        }
 
        String rejectedReason = entity.getRejectedReason();
        if (rejectedReason != null) {
            stmt.bindString(31, rejectedReason);
        }
 
        Boolean notifyAccepted = entity.getNotifyAccepted();
        if (notifyAccepted != null) {
            stmt.bindLong(32, notifyAccepted ? 1L: 0L);
        }
 
        Boolean notifyClosed = entity.getNotifyClosed();
        if (notifyClosed != null) {
            stmt.bindLong(33, notifyClosed ? 1L: 0L);
        }
 
        Boolean notifyRejected = entity.getNotifyRejected();
        if (notifyRejected != null) {
            stmt.bindLong(34, notifyRejected ? 1L: 0L);
        }
 
        Boolean notifyDueAtChanged = entity.getNotifyDueAtChanged();
        if (notifyDueAtChanged != null) {
            stmt.bindLong(35, notifyDueAtChanged ? 1L: 0L);
        }
 
        Boolean notifyOverdueCreatedBy = entity.getNotifyOverdueCreatedBy();
        if (notifyOverdueCreatedBy != null) {
            stmt.bindLong(36, notifyOverdueCreatedBy ? 1L: 0L);
        }
 
        Boolean notifyOverdueAcceptedBy = entity.getNotifyOverdueAcceptedBy();
        if (notifyOverdueAcceptedBy != null) {
            stmt.bindLong(37, notifyOverdueAcceptedBy ? 1L: 0L);
        }
 
        Boolean visible = entity.getVisible();
        if (visible != null) {
            stmt.bindLong(38, visible ? 1L: 0L);
        }
 
        Long durationOverdueCreatedBy = entity.getDurationOverdueCreatedBy();
        if (durationOverdueCreatedBy != null) {
            stmt.bindLong(39, durationOverdueCreatedBy);
        }
 
        Long durationOverdueAcceptedBy = entity.getDurationOverdueAcceptedBy();
        if (durationOverdueAcceptedBy != null) {
            stmt.bindLong(40, durationOverdueAcceptedBy);
        }
 
        Long installationId = entity.getInstallationId();
        if (installationId != null) {
            // The last bind index, 41, matches the 41st placeholder the base class builds from
            // getAllColumns; a null installation id is written as NULL like the other fields.
            stmt.bindLong(41, installationId);
        }
    }

    @Override
    protected void attachEntity(Task entity) {
        super.attachEntity(entity);
        // Runs after the base class has registered the entity, and gives it this DAO's session;
        // with the one-argument constructor that session is null.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the given offset, which is 0 for a plain TASK row but larger
        // when the TASK columns sit after other tables in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Task readEntity(Cursor cursor, int offset) {
        // Builds the entity through its 41-argument constructor, whose parameters must follow the
        // same order as the Properties ordinals; each column is checked with isNull first so that
        // SQL NULL becomes Java null instead of 0 or false.
        Task entity = new Task( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // folder
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // status
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // label
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // completeLabel
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gIds
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // dueAt
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isRemindable
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // verifyIndex
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // area
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // place
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // category
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // department
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // openComment
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // completeComment
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // closedBy
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // closedAt
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // acceptedBy
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // acceptedAt
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // checkedOutBy
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // checkedOutAt
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // createdBy
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // createdAt
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // archivedBy
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // archivedAt
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // deletedBy
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // deletedAt
            cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28), // rejectedBy
            cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // rejectedAt
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // rejectedReason
            cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0, // notifyAccepted
            cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0, // notifyClosed
            cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0, // notifyRejected
            cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0, // notifyDueAtChanged
            cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0, // notifyOverdueCreatedBy
            cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0, // notifyOverdueAcceptedBy
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // visible
            cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38), // durationOverdueCreatedBy
            cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39), // durationOverdueAcceptedBy
            cursor.isNull(offset + 40) ? null : cursor.getLong(offset + 40) // installationId
        );
        // The returned entity holds no session and no referenced objects; the base class attaches
        // it, and loadCurrentDeep fills the references.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Task entity, int offset) {
        // Overwrites every field of an existing entity, including setting fields to null where the
        // row holds NULL, so nothing from its earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFolder(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLabel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompleteLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGIds(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDueAt(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        // Reads the 0/1 INTEGER as a short, and any non-zero value counts as true; for example, a
        // stored 1 gives true and 0 gives false.
        entity.setIsRemindable(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setVerifyIndex(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setArea(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setPlace(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCategory(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setDepartment(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setOpenComment(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCompleteComment(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setClosedBy(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setClosedAt(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setAcceptedBy(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setAcceptedAt(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setCheckedOutBy(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setCheckedOutAt(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setCreatedBy(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setCreatedAt(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setArchivedBy(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setArchivedAt(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setDeletedBy(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setDeletedAt(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setRejectedBy(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setRejectedAt(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setRejectedReason(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setNotifyAccepted(cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0);
        entity.setNotifyClosed(cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0);
        entity.setNotifyRejected(cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0);
        entity.setNotifyDueAtChanged(cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0);
        entity.setNotifyOverdueCreatedBy(cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0);
        entity.setNotifyOverdueAcceptedBy(cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0);
        entity.setVisible(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        entity.setDurationOverdueCreatedBy(cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38));
        entity.setDurationOverdueAcceptedBy(cursor.isNull(offset + 39) ? null : cursor.getLong(offset + 39));
        entity.setInstallationId(cursor.isNull(offset + 40) ? null : cursor.getLong(offset + 40));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Task entity, long rowId) {
        // SQLite returns the row id of the new row, which is the "_id" value because that column
        // is the INTEGER PRIMARY KEY; storing it here means a later update or delete of the same
        // object finds the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Task entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet,
        // since its id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True means the base class may refresh an existing entity in place through the
        // three-argument readEntity.
        return true;
    }
    
    /**
     * Cached deep SELECT text; it is built on first use and reused after that, since the column
     * lists it draws on come from the session's DAOs and are not changed in this code.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        // The check and assignment are not synchronized, so two threads may both build the string;
        // they build identical text, so whichever write lands last is still correct.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Lists the TASK columns first under alias T, so the task occupies cursor offsets 0 to
            // 40 of every deep row.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // Each joined table gets its own alias T0 to T13 so that columns with the same name,
            // such as every "_id", stay apart; the order of these appends fixes the offsets
            // loadCurrentDeep walks, so the two methods must be changed together.
            SqlUtils.appendColumns(builder, "T0", daoSession.getFolderDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getAreaDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getPlaceDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getCategoryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getDepartmentDao().getAllColumns());
            builder.append(',');
            // The USER columns appear eight times, under T5 to T12, once for each join to USER
            // below; each copy is read into a separate User object.
            SqlUtils.appendColumns(builder, "T5", daoSession.getUserDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T6", daoSession.getUserDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T7", daoSession.getUserDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T8", daoSession.getUserDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T9", daoSession.getUserDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T10", daoSession.getUserDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T11", daoSession.getUserDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T12", daoSession.getUserDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T13", daoSession.getInstallationDao().getAllColumns());
            // The FROM clause starts after the last column list; without a comma the column lists
            // and the table name would run together.
            builder.append(" FROM TASK T");
            // LEFT JOIN keeps a task even when its folder is null or points to a missing row; the
            // joined columns then come back as NULL.
            builder.append(" LEFT JOIN FOLDER T0 ON T.\"FOLDER\"=T0.\"_id\"");
            builder.append(" LEFT JOIN AREA T1 ON T.\"AREA\"=T1.\"_id\"");
            builder.append(" LEFT JOIN PLACE T2 ON T.\"PLACE\"=T2.\"_id\"");
            builder.append(" LEFT JOIN CATEGORY T3 ON T.\"CATEGORY\"=T3.\"_id\"");
            builder.append(" LEFT JOIN DEPARTMENT T4 ON T.\"DEPARTMENT\"=T4.\"_id\"");
            // T5 to T12 join USER on eight different task columns, in the same order the User
            // references are read in loadCurrentDeep.
            builder.append(" LEFT JOIN USER T5 ON T.\"CLOSED_BY\"=T5.\"_id\"");
            builder.append(" LEFT JOIN USER T6 ON T.\"ACCEPTED_BY\"=T6.\"_id\"");
            builder.append(" LEFT JOIN USER T7 ON T.\"CHECKED_OUT_BY\"=T7.\"_id\"");
            builder.append(" LEFT JOIN USER T8 ON T.\"CREATED_BY\"=T8.\"_id\"");
            builder.append(" LEFT JOIN USER T9 ON T.\"ARCHIVED_BY\"=T9.\"_id\"");
            builder.append(" LEFT JOIN USER T10 ON T.\"DELETED_BY\"=T10.\"_id\"");
            builder.append(" LEFT JOIN USER T11 ON T.\"REJECTED_BY\"=T11.\"_id\"");
            builder.append(" LEFT JOIN USER T12 ON T.\"DURATION_OVERDUE_CREATED_BY\"=T12.\"_id\"");
            builder.append(" LEFT JOIN INSTALLATION T13 ON T.\"INSTALLATION_ID\"=T13.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Task loadCurrentDeep(Cursor cursor, boolean lock) {
        // Loads the task from the first 41 columns through the base class, which uses readEntity
        // and, when an identity scope exists, the lock flag passed in.
        Task entity = loadCurrent(cursor, 0, lock);
        // The start of the first joined block equals the TASK column count, 41, because the SELECT
        // lists the TASK columns first.
        int offset = getAllColumns().length;

        // Reads the folder block through the Folder DAO starting at the current offset and stores
        // it on the task as its folder reference.
        Folder folder = loadCurrentOther(daoSession.getFolderDao(), cursor, offset);
        entity.setFolderRef(folder);
        // Moves past the folder block; if Folder had, say, 3 columns, the area block would start
        // at 41 + 3 = 44.
        offset += daoSession.getFolderDao().getAllColumns().length;

        Area area = loadCurrentOther(daoSession.getAreaDao(), cursor, offset);
        entity.setAreaRef(area);
        offset += daoSession.getAreaDao().getAllColumns().length;

        Place place = loadCurrentOther(daoSession.getPlaceDao(), cursor, offset);
        entity.setPlaceRef(place);
        offset += daoSession.getPlaceDao().getAllColumns().length;

        Category category = loadCurrentOther(daoSession.getCategoryDao(), cursor, offset);
        entity.setCategoryRef(category);
        offset += daoSession.getCategoryDao().getAllColumns().length;

        Department department = loadCurrentOther(daoSession.getDepartmentDao(), cursor, offset);
        entity.setDepartmentRef(department);
        offset += daoSession.getDepartmentDao().getAllColumns().length;

        // The first of eight User blocks, matching alias T5 and the CLOSED_BY join; each following
        // User block starts after the previous one by the USER column count.
        User closedByRef = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
        entity.setClosedByRef(closedByRef);
        offset += daoSession.getUserDao().getAllColumns().length;

        User acceptedByRef = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
        entity.setAcceptedByRef(acceptedByRef);
        offset += daoSession.getUserDao().getAllColumns().length;

        User checkedOutByRef = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
        entity.setCheckedOutByRef(checkedOutByRef);
        offset += daoSession.getUserDao().getAllColumns().length;

        User createdByRef = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
        entity.setCreatedByRef(createdByRef);
        offset += daoSession.getUserDao().getAllColumns().length;

        User archivedByRef = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
        entity.setArchivedByRef(archivedByRef);
        offset += daoSession.getUserDao().getAllColumns().length;

        User deletedByRef = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
        entity.setDeletedByRef(deletedByRef);
        offset += daoSession.getUserDao().getAllColumns().length;

        User rejectedByRef = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
        entity.setRejectedByRef(rejectedByRef);
        offset += daoSession.getUserDao().getAllColumns().length;

        User durationOverdueCreatedByRef = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
        entity.setDurationOverdueCreatedByRef(durationOverdueCreatedByRef);
        offset += daoSession.getUserDao().getAllColumns().length;

        // The installation block, alias T13, is the last one, so the offset is not advanced after
        // it.
        Installation installationRef = loadCurrentOther(daoSession.getInstallationDao(), cursor, offset);
        entity.setInstallationRef(installationRef);

        return entity;    
    }
    
    public Task loadDeep(Long key) {
        // Checks that the table has exactly one primary key column, because a single key value is
        // bound below.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }
    
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id" compared to a ? placeholder, qualified with T because every joined table
        // also has an "_id" column.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as text and fills the one placeholder; SQLite compares it with the
        // INTEGER "_id" column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // An empty result means no task with this id exists, so the method returns null.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // A second row for one primary key value is treated as an error; the message
                // reports the row count, for example "count was 2".
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because no identity-scope lock is held on this path, unlike in
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closes the cursor whether the method returns null, returns an entity or throws.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Task objects. */
    public List<Task> loadAllDeepFromCursor(Cursor cursor) {
        // Sizes the list to the row count so that adding rows never needs to grow it.
        int count = cursor.getCount();
        List<Task> list = new ArrayList<Task>(count);
        
        // An empty cursor skips the loop and the locking and gives an empty list; this method
        // never closes the cursor.
        if (cursor.moveToFirst()) {
            // Locks the identity scope once for the whole list and makes room for all rows,
            // instead of locking row by row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            
            try {
                do {
                    // Passes lock false because the identity scope, when one exists, is already
                    // locked around this loop.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks even if reading a row throws, so a failed load does not leave the
                // identity scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // Holds one Task per row, in cursor order, each with its referenced objects filled in.
        return list;
    }
    
    protected List<Task> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Delegates the reading and only adds closing; loadAllDeepFromCursor leaves the cursor
            // open.
            return loadAllDeepFromCursor(cursor);
        } finally {
            // Runs on success and on exception alike, so no cursor is left open.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Task> queryDeep(String where, String... selectionArg) {
        // The where text is appended right after the deep SELECT, so it must start with WHERE or
        // another clause such as ORDER BY, and task columns must be qualified with T, for example
        // T."STATUS"=?; each selection argument fills one ? in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
