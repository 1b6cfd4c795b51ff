/*
 * Maps Deviation objects to and from rows of a 37-column SQLite table, on top of greenDAO's
 * AbstractDao. The position of each field in Properties ties three places together: the column
 * order in createTable, the 1-based bind index in bindValues, and the cursor offset in both
 * readEntity methods. For reads across tables, getSelectDeep builds one cached query that
 * left-joins the folder, six user references, installation, area, place and department.
 * loadCurrentDeep then walks that wide row by moving an offset through each joined DAO's columns.
 * loadDeep, queryDeep and loadAllDeepFromCursor are the entry points to that joined path, and they
 * all need the DaoSession given to the two-argument constructor.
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
 * DAO for table "DEVIATION".
*/
public class DeviationDao extends AbstractDao<Deviation, Long> {

    /**
     * createTable, dropTable and getSelectDeep write the table name as a literal instead of
     * reading this constant, so a rename has to touch each of them.
     */
    public static final String TABLENAME = "DEVIATION";

    /**
     * Properties of entity Deviation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the field's position: its column index in a result row,
         * and one less than its bind index in bindValues. Only this property is flagged as the
         * primary key, and its column is named _id, the name Android cursor adapters expect.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Folder = new Property(1, Long.class, "folder", false, "FOLDER");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Status = new Property(3, Long.class, "status", false, "STATUS");
        public final static Property Label = new Property(4, String.class, "label", false, "LABEL");
        public final static Property CompleteLabel = new Property(5, String.class, "completeLabel", false, "COMPLETE_LABEL");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property GIds = new Property(7, String.class, "gIds", false, "G_IDS");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0; bindValues and readEntity do
         * the conversion.
         */
        public final static Property ImpactsHealth = new Property(8, Boolean.class, "impactsHealth", false, "IMPACTS_HEALTH");
        public final static Property ImpactsEnvironment = new Property(9, Boolean.class, "impactsEnvironment", false, "IMPACTS_ENVIRONMENT");
        public final static Property ImpactsSafety = new Property(10, Boolean.class, "impactsSafety", false, "IMPACTS_SAFETY");
        public final static Property ImpactsQuality = new Property(11, Boolean.class, "impactsQuality", false, "IMPACTS_QUALITY");
        public final static Property OccurredAt = new Property(12, Long.class, "occurredAt", false, "OCCURRED_AT");
        /**
         * ReportedBy, ProcessedBy, CheckedOutBy, CreatedBy, ArchivedBy and DeletedBy are each
         * joined to the USER table in getSelectDeep, so each holds a user row id or null.
         */
        public final static Property ReportedBy = new Property(13, Long.class, "reportedBy", false, "REPORTED_BY");
        public final static Property ReportedAnonymously = new Property(14, Boolean.class, "reportedAnonymously", false, "REPORTED_ANONYMOUSLY");
        public final static Property ProcessedBy = new Property(15, Long.class, "processedBy", false, "PROCESSED_BY");
        public final static Property CheckedOutBy = new Property(16, Long.class, "checkedOutBy", false, "CHECKED_OUT_BY");
        public final static Property CheckedOutAt = new Property(17, Long.class, "checkedOutAt", false, "CHECKED_OUT_AT");
        public final static Property CreatedBy = new Property(18, Long.class, "createdBy", false, "CREATED_BY");
        public final static Property CreatedAt = new Property(19, Long.class, "createdAt", false, "CREATED_AT");
        public final static Property ArchivedBy = new Property(20, Long.class, "archivedBy", false, "ARCHIVED_BY");
        public final static Property ArchivedAt = new Property(21, Long.class, "archivedAt", false, "ARCHIVED_AT");
        public final static Property DeletedBy = new Property(22, Long.class, "deletedBy", false, "DELETED_BY");
        public final static Property DeletedAt = new Property(23, Long.class, "deletedAt", false, "DELETED_AT");
        /**
         * InstallationId, Area, Place and Department, like Folder above, are matched in
         * getSelectDeep against the _id column of another table.
         */
        public final static Property InstallationId = new Property(24, Long.class, "installationId", false, "INSTALLATION_ID");
        public final static Property Area = new Property(25, Long.class, "area", false, "AREA");
        public final static Property Place = new Property(26, Long.class, "place", false, "PLACE");
        public final static Property Department = new Property(27, Long.class, "department", false, "DEPARTMENT");
        public final static Property Analysis = new Property(28, Boolean.class, "analysis", false, "ANALYSIS");
        public final static Property AnalysisComment = new Property(29, String.class, "analysisComment", false, "ANALYSIS_COMMENT");
        public final static Property AnalysisCauses = new Property(30, Boolean.class, "analysisCauses", false, "ANALYSIS_CAUSES");
        public final static Property AnalysisCausesComplete = new Property(31, Boolean.class, "analysisCausesComplete", false, "ANALYSIS_CAUSES_COMPLETE");
        public final static Property NotifyClosedReporting = new Property(32, Boolean.class, "notifyClosedReporting", false, "NOTIFY_CLOSED_REPORTING");
        public final static Property NotifyClosedProcessor = new Property(33, Boolean.class, "notifyClosedProcessor", false, "NOTIFY_CLOSED_PROCESSOR");
        public final static Property ConsequenceCost = new Property(34, Boolean.class, "consequenceCost", false, "CONSEQUENCE_COST");
        public final static Property ProcessingCost = new Property(35, Boolean.class, "processingCost", false, "PROCESSING_COST");
        /**
         * This is the last position, 36, so the table has 37 columns; loadCurrentDeep relies on
         * that count through getAllColumns when it starts reading joined columns.
         */
        public final static Property Visible = new Property(36, Boolean.class, "visible", false, "VISIBLE");
    };

    /**
     * Used to attach entities and to reach the other DAOs in the deep queries; it stays null when
     * the one-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Holds the text of the joined SELECT once getSelectDeep has built it, so later deep queries
     * reuse it.
     */
    private String selectDeep;

    /**
     * Without a session, daoSession stays null, so attachEntity passes null on and the deep
     * methods cannot reach the Folder, User and other DAOs they call.
     */
    public DeviationDao(de.greenrobot.dao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference besides handing the session to the base class, because attachEntity
     * and the deep-query methods read this field directly.
     */
    public DeviationDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // Columns must follow the Properties positions, because bindValues and readEntity address
        // them by index, not by name. Declaring _id as INTEGER PRIMARY KEY makes SQLite assign a
        // row id when the row is inserted with NULL there.
        StringBuilder sqlBuilder = new StringBuilder()
                .append("CREATE TABLE ").append(constraint).append("\"DEVIATION\" (")
                .append("\"_id\" INTEGER PRIMARY KEY ,")
                .append("\"FOLDER\" INTEGER,")
                .append("\"TYPE\" TEXT,")
                .append("\"STATUS\" INTEGER,")
                .append("\"LABEL\" TEXT,")
                .append("\"COMPLETE_LABEL\" TEXT,")
                .append("\"DESCRIPTION\" TEXT,")
                .append("\"G_IDS\" TEXT,")
                .append("\"IMPACTS_HEALTH\" INTEGER,")
                .append("\"IMPACTS_ENVIRONMENT\" INTEGER,")
                .append("\"IMPACTS_SAFETY\" INTEGER,")
                .append("\"IMPACTS_QUALITY\" INTEGER,")
                .append("\"OCCURRED_AT\" INTEGER,")
                .append("\"REPORTED_BY\" INTEGER,")
                .append("\"REPORTED_ANONYMOUSLY\" INTEGER,")
                .append("\"PROCESSED_BY\" INTEGER,")
                .append("\"CHECKED_OUT_BY\" INTEGER,")
                .append("\"CHECKED_OUT_AT\" INTEGER,")
                .append("\"CREATED_BY\" INTEGER,")
                .append("\"CREATED_AT\" INTEGER,")
                .append("\"ARCHIVED_BY\" INTEGER,")
                .append("\"ARCHIVED_AT\" INTEGER,")
                .append("\"DELETED_BY\" INTEGER,")
                .append("\"DELETED_AT\" INTEGER,")
                .append("\"INSTALLATION_ID\" INTEGER,")
                .append("\"AREA\" INTEGER,")
                .append("\"PLACE\" INTEGER,")
                .append("\"DEPARTMENT\" INTEGER,")
                .append("\"ANALYSIS\" INTEGER,")
                .append("\"ANALYSIS_COMMENT\" TEXT,")
                .append("\"ANALYSIS_CAUSES\" INTEGER,")
                .append("\"ANALYSIS_CAUSES_COMPLETE\" INTEGER,")
                .append("\"NOTIFY_CLOSED_REPORTING\" INTEGER,")
                .append("\"NOTIFY_CLOSED_PROCESSOR\" INTEGER,")
                .append("\"CONSEQUENCE_COST\" INTEGER,")
                .append("\"PROCESSING_COST\" INTEGER,")
                .append("\"VISIBLE\" INTEGER);");

        String sql = sqlBuilder.toString();
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; true turns
        // that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVIATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Deviation entity) {
        // The statement is reused across entities, so its old values are cleared first. Any field
        // that is null below is then not bound at all and goes in as SQL NULL, instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite picks a new row id on insert, and
        // updateKeyAfterInsert writes that id back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // SQLite counts parameters from 1, so each bind index is the Property position plus one.
        // For example, Folder at position 1 goes to index 2, and Visible at 36 goes to index 37.
        Long folder = entity.getFolder();
        if (folder != null) {
            stmt.bindLong(2, folder);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        Long status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(4, status);
        }
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(5, label);
        }
 
        String completeLabel = entity.getCompleteLabel();
        if (completeLabel != null) {
            stmt.bindString(6, completeLabel);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String gIds = entity.getGIds();
        if (gIds != null) {
            stmt.bindString(8, gIds);
        }
 
        // Booleans become 1 or 0, so impactsHealth true binds 1 at index 9. A null impactsHealth
        // binds nothing and stays NULL, so true, false and null all survive the round trip.
        Boolean impactsHealth = entity.getImpactsHealth();
        if (impactsHealth != null) {
            stmt.bindLong(9, impactsHealth ? 1l: 0l);
        }
 
        Boolean impactsEnvironment = entity.getImpactsEnvironment();
        if (impactsEnvironment != null) {
            stmt.bindLong(10, impactsEnvironment ? 1l: 0l);
        }
 
        Boolean impactsSafety = entity.getImpactsSafety();
        if (impactsSafety != null) {
            stmt.bindLong(11, impactsSafety ? 1l: 0l);
        }
 
        Boolean impactsQuality = entity.getImpactsQuality();
        if (impactsQuality != null) {
            stmt.bindLong(12, impactsQuality ? 1l: 0l);
        }
 
        Long occurredAt = entity.getOccurredAt();
        if (occurredAt != null) {
            stmt.bindLong(13, occurredAt);
        }
 
        Long reportedBy = entity.getReportedBy();
        if (reportedBy != null) {
            stmt.bindLong(14, reportedBy);
        }
 
        Boolean reportedAnonymously = entity.getReportedAnonymously();
        if (reportedAnonymously != null) {
            stmt.bindLong(15, reportedAnonymously ? 1l: 0l);
        }
 
        Long processedBy = entity.getProcessedBy();
        if (processedBy != null) {
            stmt.bindLong(16, processedBy);
        }
 
        Long checkedOutBy = entity.getCheckedOutBy();
        if (checkedOutBy != null) {
            stmt.bindLong(17, checkedOutBy);
        }
 
        Long checkedOutAt = entity.getCheckedOutAt();
        if (checkedOutAt != null) {
            stmt.bindLong(18, checkedOutAt);
        }
 
        Long createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindLong(19, createdBy);
        }
 
        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(20, createdAt);
        }
 
        Long archivedBy = entity.getArchivedBy();
        if (archivedBy != null) {
            stmt.bindLong(21, archivedBy);
        }
 
        Long archivedAt = entity.getArchivedAt();
        if (archivedAt != null) {
            stmt.bindLong(22, archivedAt);
        }
 
        Long deletedBy = entity.getDeletedBy();
        if (deletedBy != null) {
            stmt.bindLong(23, deletedBy);
        }
 
        Long deletedAt = entity.getDeletedAt();
        if (deletedAt != null) {
            stmt.bindLong(24, deletedAt);
        }
 
        Long installationId = entity.getInstallationId();
        if (installationId != null) {
            stmt.bindLong(25, installationId);
        }
 
        Long area = entity.getArea();
        if (area != null) {
            stmt.bindLong(26, area);
        }
 
        Long place = entity.getPlace();
        if (place != null) {
            stmt.bindLong(27, place);
        }
 
        Long department = entity.getDepartment();
        if (department != null) {
            stmt.bindLong(28, department);
        }
 
        Boolean analysis = entity.getAnalysis();
        if (analysis != null) {
            stmt.bindLong(29, analysis ? 1l: 0l);
        }
 
        String analysisComment = entity.getAnalysisComment();
        if (analysisComment != null) {
            stmt.bindString(30, analysisComment);
        }
 
        Boolean analysisCauses = entity.getAnalysisCauses();
        if (analysisCauses != null) {
            stmt.bindLong(31, analysisCauses ? 1l: 0l);
        }
 
        Boolean analysisCausesComplete = entity.getAnalysisCausesComplete();
        if (analysisCausesComplete != null) {
            stmt.bindLong(32, analysisCausesComplete ? 1l: 0l);
        }
 
        Boolean notifyClosedReporting = entity.getNotifyClosedReporting();
        if (notifyClosedReporting != null) {
            stmt.bindLong(33, notifyClosedReporting ? 1l: 0l);
        }
 
        Boolean notifyClosedProcessor = entity.getNotifyClosedProcessor();
        if (notifyClosedProcessor != null) {
            stmt.bindLong(34, notifyClosedProcessor ? 1l: 0l);
        }
 
        Boolean consequenceCost = entity.getConsequenceCost();
        if (consequenceCost != null) {
            stmt.bindLong(35, consequenceCost ? 1l: 0l);
        }
 
        Boolean processingCost = entity.getProcessingCost();
        if (processingCost != null) {
            stmt.bindLong(36, processingCost ? 1l: 0l);
        }
 
        Boolean visible = entity.getVisible();
        if (visible != null) {
            // Index 37 is the last parameter and matches the table's 37 columns. A new field needs
            // its bind here at the next index and a read at that index minus one in both
            // readEntity methods.
            stmt.bindLong(37, visible ? 1l: 0l);
        }
    }

    @Override
    protected void attachEntity(Deviation entity) {
        // The base class step runs first. The session is then handed to the entity so it carries
        // the same session as this DAO; with the one-argument constructor this passes null.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, at offset + 0. A NULL there yields
        // null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Deviation readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the row: 0 for a plain select, or the
        // start of its block in a wider row. Each column is checked for NULL first, so a missing
        // value becomes a null field. Booleans read as true for any nonzero value, so a stored 2
        // would also come back true.
        Deviation entity = new Deviation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // folder
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // label
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // completeLabel
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gIds
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // impactsHealth
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // impactsEnvironment
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // impactsSafety
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // impactsQuality
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // occurredAt
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // reportedBy
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // reportedAnonymously
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // processedBy
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // checkedOutBy
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // checkedOutAt
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // createdBy
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // createdAt
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // archivedBy
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // archivedAt
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // deletedBy
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // deletedAt
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // installationId
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // area
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // place
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // department
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0, // analysis
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // analysisComment
            cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0, // analysisCauses
            cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0, // analysisCausesComplete
            cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0, // notifyClosedReporting
            cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0, // notifyClosedProcessor
            cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0, // consequenceCost
            cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0, // processingCost
            cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0 // visible
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Deviation entity, int offset) {
        // Fills an existing object in place, in the same column order as the constructing
        // readEntity above. Every field is overwritten, set to null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFolder(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setLabel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompleteLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGIds(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImpactsHealth(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setImpactsEnvironment(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setImpactsSafety(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setImpactsQuality(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setOccurredAt(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setReportedBy(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setReportedAnonymously(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setProcessedBy(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setCheckedOutBy(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setCheckedOutAt(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setCreatedBy(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setCreatedAt(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setArchivedBy(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setArchivedAt(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setDeletedBy(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setDeletedAt(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setInstallationId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setArea(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setPlace(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setDepartment(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setAnalysis(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
        entity.setAnalysisComment(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAnalysisCauses(cursor.isNull(offset + 30) ? null : cursor.getShort(offset + 30) != 0);
        entity.setAnalysisCausesComplete(cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0);
        entity.setNotifyClosedReporting(cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0);
        entity.setNotifyClosedProcessor(cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0);
        entity.setConsequenceCost(cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0);
        entity.setProcessingCost(cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0);
        entity.setVisible(cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Deviation entity, long rowId) {
        // Runs after an insert with the row id SQLite assigned, writes it into the entity so
        // object and row share a key, and returns it as the key. For example, inserting a
        // Deviation with a null id into a table whose highest id is 41 normally gives rowId 42,
        // which then becomes getId().
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Deviation entity) {
        // A null entity yields a null key instead of throwing; an entity whose id was never set
        // also yields null.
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
    
    /**
     * Builds a SELECT that lists every DEVIATION column under alias T, then, in a fixed order, the
     * columns of the eleven joined tables under aliases T0 to T10. loadCurrentDeep reads the row
     * in exactly this order, so the two must change together.
     */
    protected String getSelectDeep() {
		// The text is built on the first call only and returned as is afterwards.
		if (selectDeep == null) {
			StringBuilder builder = new StringBuilder("SELECT ");
			SqlUtils.appendColumns(builder, "T", getAllColumns());
			builder.append(',');
			SqlUtils.appendColumns(builder, "T0", daoSession.getFolderDao().getAllColumns());
			builder.append(',');
			// USER is joined six times, once per user reference, each under its own alias so the
			// six blocks of user columns stay apart in the row.
			SqlUtils.appendColumns(builder, "T1", daoSession.getUserDao().getAllColumns());
			builder.append(',');
			SqlUtils.appendColumns(builder, "T2", daoSession.getUserDao().getAllColumns());
			builder.append(',');
			SqlUtils.appendColumns(builder, "T3", daoSession.getUserDao().getAllColumns());
			builder.append(',');
			SqlUtils.appendColumns(builder, "T4", daoSession.getUserDao().getAllColumns());
			builder.append(',');
			SqlUtils.appendColumns(builder, "T5", daoSession.getUserDao().getAllColumns());
			builder.append(',');
			SqlUtils.appendColumns(builder, "T6", daoSession.getUserDao().getAllColumns());
			builder.append(',');
			SqlUtils.appendColumns(builder, "T7", daoSession.getInstallationDao().getAllColumns());
			builder.append(',');
			SqlUtils.appendColumns(builder, "T8", daoSession.getAreaDao().getAllColumns());
			builder.append(',');
			SqlUtils.appendColumns(builder, "T9", daoSession.getPlaceDao().getAllColumns());
			builder.append(',');
			SqlUtils.appendColumns(builder, "T10", daoSession.getDepartmentDao().getAllColumns());
			// Every join is a LEFT JOIN, so a deviation still appears when a reference column is
			// NULL or points to no row; that block's columns are then all NULL.
			builder.append(" FROM DEVIATION T");
			builder.append(" LEFT JOIN FOLDER T0 ON T.\"FOLDER\"=T0.\"_id\"");
			builder.append(" LEFT JOIN USER T1 ON T.\"REPORTED_BY\"=T1.\"_id\"");
			builder.append(" LEFT JOIN USER T2 ON T.\"PROCESSED_BY\"=T2.\"_id\"");
			builder.append(" LEFT JOIN USER T3 ON T.\"CHECKED_OUT_BY\"=T3.\"_id\"");
			builder.append(" LEFT JOIN USER T4 ON T.\"CREATED_BY\"=T4.\"_id\"");
			builder.append(" LEFT JOIN USER T5 ON T.\"ARCHIVED_BY\"=T5.\"_id\"");
			builder.append(" LEFT JOIN USER T6 ON T.\"DELETED_BY\"=T6.\"_id\"");
			builder.append(" LEFT JOIN INSTALLATION T7 ON T.\"INSTALLATION_ID\"=T7.\"_id\"");
			builder.append(" LEFT JOIN AREA T8 ON T.\"AREA\"=T8.\"_id\"");
			builder.append(" LEFT JOIN PLACE T9 ON T.\"PLACE\"=T9.\"_id\"");
			builder.append(" LEFT JOIN DEPARTMENT T10 ON T.\"DEPARTMENT\"=T10.\"_id\"");
			// The trailing space lets callers append a clause such as WHERE directly, as loadDeep
			// and queryDeep do.
			builder.append(' ');
			selectDeep = builder.toString();
		}
		return selectDeep;
	}
    
    protected Deviation loadCurrentDeep(Cursor cursor, boolean lock) {
		// The deviation's own block comes first, starting at 0. The lock flag is passed on and
		// decides whether loadCurrent locks the identity scope itself.
		Deviation entity = loadCurrent(cursor, 0, lock);
		// Each joined block starts where the previous one ends. DEVIATION has 37 columns, so the
		// folder block starts at 37, and the first user block starts at 37 plus the folder column
		// count.
		int offset = getAllColumns().length;

		Folder folderRef = loadCurrentOther(daoSession.getFolderDao(), cursor, offset);
		entity.setFolderRef(folderRef);
		// After each block, the offset moves past that DAO's full column list even when the join
		// found no row, because a LEFT JOIN still returns the block's columns, all NULL.
		offset += daoSession.getFolderDao().getAllColumns().length;

		User reportedByRef = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
		entity.setReportedByRef(reportedByRef);
		offset += daoSession.getUserDao().getAllColumns().length;

		User processedByRef = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
		entity.setProcessedByRef(processedByRef);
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

		Installation installationIdRef = loadCurrentOther(daoSession.getInstallationDao(), cursor, offset);
		entity.setInstallationIdRef(installationIdRef);
		offset += daoSession.getInstallationDao().getAllColumns().length;

		Area areaRef = loadCurrentOther(daoSession.getAreaDao(), cursor, offset);
		entity.setAreaRef(areaRef);
		offset += daoSession.getAreaDao().getAllColumns().length;

		Place placeRef = loadCurrentOther(daoSession.getPlaceDao(), cursor, offset);
		entity.setPlaceRef(placeRef);
		offset += daoSession.getPlaceDao().getAllColumns().length;

		// Department is the last block, so the offset is not advanced after it.
		Department departmentRef = loadCurrentOther(daoSession.getDepartmentDao(), cursor, offset);
		entity.setDepartmentRef(departmentRef);

		return entity;
	}

	public Deviation loadDeep(Long key) {
		// The WHERE clause built below compares only the primary key columns, so a single key
		// column is required before the one key value is bound.
		assertSinglePk();
		// A null key returns null without running a query.
		if (key == null) {
			return null;
		}

		StringBuilder builder = new StringBuilder(getSelectDeep());
		builder.append("WHERE ");
		// appendColumnsEqValue adds T's key column with a ? placeholder, which is filled from
		// keyArray. The key is passed as text because rawQuery takes its arguments as strings.
		SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
		String sql = builder.toString();

		String[] keyArray = new String[] { key.toString() };
		Cursor cursor = db.rawQuery(sql, keyArray);
		
		try {
			// No row means no deviation with that key, so the method returns null. If isLast is
			// false after moving to the first row, there is more than one row, and an
			// IllegalStateException reports the count.
			boolean available = cursor.moveToFirst();
			if (!available) {
				return null;
			} else if (!cursor.isLast()) {
				throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
			}
			// A single load passes true so that loadCurrent takes the identity-scope lock itself.
			return loadCurrentDeep(cursor, true);
		} finally {
			// The cursor is closed on every path, including the null return and the exception.
			cursor.close();
		}
	}

	/** Reads all available rows from the given cursor and returns a list of new Deviation objects. */
	public List<Deviation> loadAllDeepFromCursor(Cursor cursor) {
		// The list is sized to the row count up front. An empty cursor skips the loop and returns
		// an empty list without touching the identity scope. The cursor is left open;
		// loadDeepAllAndCloseCursor is the variant that closes it.
		int count = cursor.getCount();
		List<Deviation> list = new ArrayList<Deviation>(count);

		if (cursor.moveToFirst()) {
			// With an identity scope, it is locked once for the whole batch and reserves room for
			// count entries, so each row below passes lock false instead of locking again.
			if (identityScope != null) {
				identityScope.lock();
				identityScope.reserveRoom(count);
			}

			try {
				do {
					// A do-while is used because moveToFirst has already placed the cursor on the
					// first row; the loop ends when moveToNext finds no further row.
					list.add(loadCurrentDeep(cursor, false));
				} while (cursor.moveToNext());
			} finally {
				// The unlock sits in finally, so an exception while reading a row cannot leave the
				// identity scope locked.
				if (identityScope != null) {
					identityScope.unlock();
				}
			}
		}
		return list;
	}

	/**
	 * Wraps loadAllDeepFromCursor so that the cursor is closed whether the load returns or throws.
	 */
	protected List<Deviation> loadDeepAllAndCloseCursor(Cursor cursor) {
		try {
			return loadAllDeepFromCursor(cursor);
		} finally {
			cursor.close();
		}
	}

	/** A raw-style query where you can pass any WHERE clause and arguments. */
	public List<Deviation> queryDeep(String where, String... selectionArg) {
		// The where text goes straight after the trailing space of the joined SELECT, so it must
		// bring its own keyword, such as WHERE, and name columns through the aliases T and T0 to
		// T10. selectionArg fills its ? placeholders in order.
		Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
		return loadDeepAllAndCloseCursor(cursor);
	}

}
