/*
 * Holds one deviation row for greenDAO. Scalar columns are kept as boxed values, and Long columns
 * such as folder, reportedBy or area are foreign keys whose target objects are loaded on demand
 * through the attached DaoSession. Each to-one getter compares the current key with the key its
 * cached object was loaded for, and reloads only when the two differ; each object setter rewrites
 * the key and that cached key together. The three lists are queried by this row's id on first
 * access and kept until the matching reset method clears them. __setDaoSession must run before any
 * relation load or any delete, update or refresh call, which otherwise throw DaoException.
 */
package no.zentevik.android.model.database;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Every column uses a boxed type, so any value, the Boolean flags included, may be null; a caller
 * that unboxes a flag such as visible must check for null first.
 */
public class Deviation {

    /**
     * Primary key, and also the value the three to-many getters pass to their DAO queries, so each
     * list reflects whatever id held when that list was first loaded.
     */
    private Long id;
    /**
     * Raw foreign key read by getFolderRef; changing it leaves folderRef stale only until the next
     * getFolderRef call, which sees the key change and reloads.
     */
    private Long folder;

    private String type;

    private Long status;

    private String label;

    private String completeLabel;

    private String description;

    private String gIds;

    private Boolean impactsHealth;

    private Boolean impactsEnvironment;

    private Boolean impactsSafety;

    private Boolean impactsQuality;

    private Long occurredAt;

    /**
     * reportedBy and the other Long fields ending in By below each feed a User lookup through
     * their own getter, all through daoSession.getUserDao().
     */
    private Long reportedBy;

    private Boolean reportedAnonymously;

    private Long processedBy;

    private Long checkedOutBy;

    private Long checkedOutAt;

    private Long createdBy;

    private Long createdAt;

    private Long archivedBy;

    private Long archivedAt;

    private Long deletedBy;

    private Long deletedAt;

    private Long installationId;

    private Long area;

    private Long place;

    private Long department;

    private Boolean analysis;

    private String analysisComment;

    private Boolean analysisCauses;

    private Boolean analysisCausesComplete;

    private Boolean notifyClosedReporting;

    private Boolean notifyClosedProcessor;

    private Boolean consequenceCost;

    private Boolean processingCost;

    private Boolean visible;

    /**
     * Cached target of folder; it is valid only while folderRef__resolvedKey equals folder.
     */
    private Folder folderRef;

    private User reportedByRef;

    private User processedByRef;

    private User checkedOutByRef;

    private User createdByRef;

    private User archivedByRef;

    private User deletedByRef;

    private Installation installationIdRef;

    private Area areaRef;

    private Place placeRef;

    private Department departmentRef;

    /**
     * Lazily filled lists: null means not loaded yet or reset, not empty. consequencesRef and
     * deviationRef both hold DeviationConsequences rows but are filled by two different queries on
     * the same DAO.
     */
    private List<DeviationConsequences> consequencesRef;

    private List<DeviationConsequences> deviationRef;

    private List<DeviationsTasks> deviationTasksRef;

    /**
     * Used for active entity operations.
     */
    private transient DeviationDao myDao;
    /**
     * Set only by __setDaoSession. The relation getters check this field, whereas delete, update
     * and refresh check myDao, which is assigned in the same call; both are transient, so Java
     * serialization does not keep them.
     */
    private transient DaoSession daoSession;
    /**
     * Each of these records the key its cached to-one object was loaded for. Null means nothing is
     * cached, so a null foreign key never counts as resolved and goes back to the DAO on every
     * get.
     */
    private Long folderRef__resolvedKey;
    private Long reportedByRef__resolvedKey;
    private Long processedByRef__resolvedKey;
    private Long checkedOutByRef__resolvedKey;
    private Long createdByRef__resolvedKey;
    private Long archivedByRef__resolvedKey;
    private Long deletedByRef__resolvedKey;
    private Long installationIdRef__resolvedKey;
    private Long areaRef__resolvedKey;
    private Long placeRef__resolvedKey;
    private Long departmentRef__resolvedKey;


    /**
     * Leaves every field null, the session included, so any relation get that needs a load throws
     * until the object is attached.
     */
    public Deviation() {
    }

    /**
     * Sets only the primary key; every column and cache stays null.
     */
    public Deviation(Long id) {
        this.id = id;
    }

    /**
     * Arguments map to fields strictly by position, so a reordering of same-typed parameters (many
     * are Long or Boolean) compiles silently. Cached related objects and resolved keys stay null,
     * so the first get of each relation goes to the DAO.
     */
    public Deviation(Long id, Long folder, String type, Long status, String label, String completeLabel, String description, String gIds, Boolean impactsHealth, Boolean impactsEnvironment, Boolean impactsSafety, Boolean impactsQuality, Long occurredAt, Long reportedBy, Boolean reportedAnonymously, Long processedBy, Long checkedOutBy, Long checkedOutAt, Long createdBy, Long createdAt, Long archivedBy, Long archivedAt, Long deletedBy, Long deletedAt, Long installationId, Long area, Long place, Long department, Boolean analysis, String analysisComment, Boolean analysisCauses, Boolean analysisCausesComplete, Boolean notifyClosedReporting, Boolean notifyClosedProcessor, Boolean consequenceCost, Boolean processingCost, Boolean visible) {
        this.id = id;
        this.folder = folder;
        this.type = type;
        this.status = status;
        this.label = label;
        this.completeLabel = completeLabel;
        this.description = description;
        this.gIds = gIds;
        this.impactsHealth = impactsHealth;
        this.impactsEnvironment = impactsEnvironment;
        this.impactsSafety = impactsSafety;
        this.impactsQuality = impactsQuality;
        this.occurredAt = occurredAt;
        this.reportedBy = reportedBy;
        this.reportedAnonymously = reportedAnonymously;
        this.processedBy = processedBy;
        this.checkedOutBy = checkedOutBy;
        this.checkedOutAt = checkedOutAt;
        this.createdBy = createdBy;
        this.createdAt = createdAt;
        this.archivedBy = archivedBy;
        this.archivedAt = archivedAt;
        this.deletedBy = deletedBy;
        this.deletedAt = deletedAt;
        this.installationId = installationId;
        this.area = area;
        this.place = place;
        this.department = department;
        this.analysis = analysis;
        this.analysisComment = analysisComment;
        this.analysisCauses = analysisCauses;
        this.analysisCausesComplete = analysisCausesComplete;
        this.notifyClosedReporting = notifyClosedReporting;
        this.notifyClosedProcessor = notifyClosedProcessor;
        this.consequenceCost = consequenceCost;
        this.processingCost = processingCost;
        this.visible = visible;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null clears both daoSession and myDao, which detaches the entity: later loads
        // and delete, update and refresh then throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDeviationDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFolder() {
        return folder;
    }

    /**
     * Only the raw key changes. If folderRef was loaded for 7 and setFolder(9) runs, the next
     * getFolderRef finds 9 unequal to 7 and loads folder 9.
     */
    public void setFolder(Long folder) {
        this.folder = folder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCompleteLabel() {
        return completeLabel;
    }

    public void setCompleteLabel(String completeLabel) {
        this.completeLabel = completeLabel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGIds() {
        return gIds;
    }

    public void setGIds(String gIds) {
        this.gIds = gIds;
    }

    public Boolean getImpactsHealth() {
        return impactsHealth;
    }

    public void setImpactsHealth(Boolean impactsHealth) {
        this.impactsHealth = impactsHealth;
    }

    public Boolean getImpactsEnvironment() {
        return impactsEnvironment;
    }

    public void setImpactsEnvironment(Boolean impactsEnvironment) {
        this.impactsEnvironment = impactsEnvironment;
    }

    public Boolean getImpactsSafety() {
        return impactsSafety;
    }

    public void setImpactsSafety(Boolean impactsSafety) {
        this.impactsSafety = impactsSafety;
    }

    public Boolean getImpactsQuality() {
        return impactsQuality;
    }

    public void setImpactsQuality(Boolean impactsQuality) {
        this.impactsQuality = impactsQuality;
    }

    public Long getOccurredAt() {
        return occurredAt;
    }

    public void setOccurredAt(Long occurredAt) {
        this.occurredAt = occurredAt;
    }

    public Long getReportedBy() {
        return reportedBy;
    }

    /**
     * As with setFolder, reportedByRef is left in place and replaced on the next getReportedByRef
     * only if the new key differs from the one it was loaded for.
     */
    public void setReportedBy(Long reportedBy) {
        this.reportedBy = reportedBy;
    }

    public Boolean getReportedAnonymously() {
        return reportedAnonymously;
    }

    public void setReportedAnonymously(Boolean reportedAnonymously) {
        this.reportedAnonymously = reportedAnonymously;
    }

    public Long getProcessedBy() {
        return processedBy;
    }

    public void setProcessedBy(Long processedBy) {
        this.processedBy = processedBy;
    }

    public Long getCheckedOutBy() {
        return checkedOutBy;
    }

    public void setCheckedOutBy(Long checkedOutBy) {
        this.checkedOutBy = checkedOutBy;
    }

    public Long getCheckedOutAt() {
        return checkedOutAt;
    }

    public void setCheckedOutAt(Long checkedOutAt) {
        this.checkedOutAt = checkedOutAt;
    }

    public Long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Long createdBy) {
        this.createdBy = createdBy;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Long getArchivedBy() {
        return archivedBy;
    }

    public void setArchivedBy(Long archivedBy) {
        this.archivedBy = archivedBy;
    }

    public Long getArchivedAt() {
        return archivedAt;
    }

    public void setArchivedAt(Long archivedAt) {
        this.archivedAt = archivedAt;
    }

    public Long getDeletedBy() {
        return deletedBy;
    }

    public void setDeletedBy(Long deletedBy) {
        this.deletedBy = deletedBy;
    }

    public Long getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Long deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Long getInstallationId() {
        return installationId;
    }

    public void setInstallationId(Long installationId) {
        this.installationId = installationId;
    }

    public Long getArea() {
        return area;
    }

    public void setArea(Long area) {
        this.area = area;
    }

    public Long getPlace() {
        return place;
    }

    public void setPlace(Long place) {
        this.place = place;
    }

    public Long getDepartment() {
        return department;
    }

    public void setDepartment(Long department) {
        this.department = department;
    }

    public Boolean getAnalysis() {
        return analysis;
    }

    public void setAnalysis(Boolean analysis) {
        this.analysis = analysis;
    }

    public String getAnalysisComment() {
        return analysisComment;
    }

    public void setAnalysisComment(String analysisComment) {
        this.analysisComment = analysisComment;
    }

    public Boolean getAnalysisCauses() {
        return analysisCauses;
    }

    public void setAnalysisCauses(Boolean analysisCauses) {
        this.analysisCauses = analysisCauses;
    }

    public Boolean getAnalysisCausesComplete() {
        return analysisCausesComplete;
    }

    public void setAnalysisCausesComplete(Boolean analysisCausesComplete) {
        this.analysisCausesComplete = analysisCausesComplete;
    }

    public Boolean getNotifyClosedReporting() {
        return notifyClosedReporting;
    }

    public void setNotifyClosedReporting(Boolean notifyClosedReporting) {
        this.notifyClosedReporting = notifyClosedReporting;
    }

    public Boolean getNotifyClosedProcessor() {
        return notifyClosedProcessor;
    }

    public void setNotifyClosedProcessor(Boolean notifyClosedProcessor) {
        this.notifyClosedProcessor = notifyClosedProcessor;
    }

    public Boolean getConsequenceCost() {
        return consequenceCost;
    }

    public void setConsequenceCost(Boolean consequenceCost) {
        this.consequenceCost = consequenceCost;
    }

    public Boolean getProcessingCost() {
        return processingCost;
    }

    public void setProcessingCost(Boolean processingCost) {
        this.processingCost = processingCost;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /** To-one relationship, resolved on first access. */
    public Folder getFolderRef() {
        // The key is copied once, so the comparison, the load and the recorded resolved key all
        // use the same value.
        Long __key = this.folder;
        // Worked example: folder is 7 and nothing is cached, so 7 is loaded and recorded. A second
        // call finds 7 equal to 7 and returns the cached Folder with no DAO access. After
        // setFolder(9) the keys differ and folder 9 is loaded.
        if (folderRef__resolvedKey == null || !folderRef__resolvedKey.equals(__key)) {
            // The session is needed only when a load is due; a detached entity whose resolved key
            // still matches returns its cached object without throwing.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FolderDao targetDao = daoSession.getFolderDao();
            // The load runs before the lock is taken, so only the two assignments below are
            // serialized.
            Folder folderRefNew = targetDao.load(__key);
            // Object and key are written as a pair under this object's monitor, the same lock
            // setFolderRef uses, so the pair is never left half-updated by these two methods.
            synchronized (this) {
                folderRef = folderRefNew;
            	folderRef__resolvedKey = __key;
            }
        }
        return folderRef;
    }

    /**
     * Keeps the three fields consistent. For a Folder whose getId() returns 12, folder and the
     * resolved key both become 12, so the next getFolderRef returns this object with no DAO call.
     * Passing null, or a Folder whose id is null, leaves the key and resolved key null, so the
     * next get goes to the DAO.
     */
    public void setFolderRef(Folder folderRef) {
        synchronized (this) {
            this.folderRef = folderRef;
            folder = (folderRef == null) ? null : folderRef.getId();
            folderRef__resolvedKey = folder;
        }
    }

    /** To-one relationship, resolved on first access. */
    public User getReportedByRef() {
        // Same lazy rule as getFolderRef, keyed on reportedBy.
        Long __key = this.reportedBy;
        if (reportedByRef__resolvedKey == null || !reportedByRef__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // All user relations share this one DAO but each keeps its own cache and resolved key,
            // so two By fields holding the same user id still cause two separate loads.
            UserDao targetDao = daoSession.getUserDao();
            User reportedByRefNew = targetDao.load(__key);
            synchronized (this) {
                reportedByRef = reportedByRefNew;
            	reportedByRef__resolvedKey = __key;
            }
        }
        return reportedByRef;
    }

    /**
     * Writes reportedBy from the User's id and marks that id resolved, so no reload follows unless
     * reportedBy is later changed directly.
     */
    public void setReportedByRef(User reportedByRef) {
        synchronized (this) {
            this.reportedByRef = reportedByRef;
            reportedBy = (reportedByRef == null) ? null : reportedByRef.getId();
            reportedByRef__resolvedKey = reportedBy;
        }
    }

    /** To-one relationship, resolved on first access. */
    public User getProcessedByRef() {
        // Keyed on processedBy; throws when a load is needed and no session is attached.
        Long __key = this.processedBy;
        if (processedByRef__resolvedKey == null || !processedByRef__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User processedByRefNew = targetDao.load(__key);
            synchronized (this) {
                processedByRef = processedByRefNew;
            	processedByRef__resolvedKey = __key;
            }
        }
        return processedByRef;
    }

    /**
     * The processedBy key and its resolved key are both set from the given User's id, or both
     * null.
     */
    public void setProcessedByRef(User processedByRef) {
        synchronized (this) {
            this.processedByRef = processedByRef;
            processedBy = (processedByRef == null) ? null : processedByRef.getId();
            processedByRef__resolvedKey = processedBy;
        }
    }

    /** To-one relationship, resolved on first access. */
    public User getCheckedOutByRef() {
        // Keyed on checkedOutBy; checkedOutAt is a separate column and is not touched here.
        Long __key = this.checkedOutBy;
        if (checkedOutByRef__resolvedKey == null || !checkedOutByRef__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User checkedOutByRefNew = targetDao.load(__key);
            synchronized (this) {
                checkedOutByRef = checkedOutByRefNew;
            	checkedOutByRef__resolvedKey = __key;
            }
        }
        return checkedOutByRef;
    }

    /**
     * Sets only the checkedOutBy side; checkedOutAt is left as it was.
     */
    public void setCheckedOutByRef(User checkedOutByRef) {
        synchronized (this) {
            this.checkedOutByRef = checkedOutByRef;
            checkedOutBy = (checkedOutByRef == null) ? null : checkedOutByRef.getId();
            checkedOutByRef__resolvedKey = checkedOutBy;
        }
    }

    /** To-one relationship, resolved on first access. */
    public User getCreatedByRef() {
        // Keyed on createdBy; a null createdBy is never cached, so each call reaches the DAO.
        Long __key = this.createdBy;
        if (createdByRef__resolvedKey == null || !createdByRef__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User createdByRefNew = targetDao.load(__key);
            synchronized (this) {
                createdByRef = createdByRefNew;
            	createdByRef__resolvedKey = __key;
            }
        }
        return createdByRef;
    }

    /**
     * A User whose id is still null leaves createdBy null, so the next get loads again instead of
     * returning this object.
     */
    public void setCreatedByRef(User createdByRef) {
        synchronized (this) {
            this.createdByRef = createdByRef;
            createdBy = (createdByRef == null) ? null : createdByRef.getId();
            createdByRef__resolvedKey = createdBy;
        }
    }

    /** To-one relationship, resolved on first access. */
    public User getArchivedByRef() {
        // Keyed on archivedBy, with the same resolved-key check as the other to-one getters.
        Long __key = this.archivedBy;
        if (archivedByRef__resolvedKey == null || !archivedByRef__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User archivedByRefNew = targetDao.load(__key);
            synchronized (this) {
                archivedByRef = archivedByRefNew;
            	archivedByRef__resolvedKey = __key;
            }
        }
        return archivedByRef;
    }

    /**
     * Sets only archivedBy; archivedAt is not changed here.
     */
    public void setArchivedByRef(User archivedByRef) {
        synchronized (this) {
            this.archivedByRef = archivedByRef;
            archivedBy = (archivedByRef == null) ? null : archivedByRef.getId();
            archivedByRef__resolvedKey = archivedBy;
        }
    }

    /** To-one relationship, resolved on first access. */
    public User getDeletedByRef() {
        // Keyed on deletedBy, same rules as the other User relations.
        Long __key = this.deletedBy;
        if (deletedByRef__resolvedKey == null || !deletedByRef__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User deletedByRefNew = targetDao.load(__key);
            synchronized (this) {
                deletedByRef = deletedByRefNew;
            	deletedByRef__resolvedKey = __key;
            }
        }
        return deletedByRef;
    }

    /**
     * Sets only deletedBy; deletedAt is not changed here.
     */
    public void setDeletedByRef(User deletedByRef) {
        synchronized (this) {
            this.deletedByRef = deletedByRef;
            deletedBy = (deletedByRef == null) ? null : deletedByRef.getId();
            deletedByRef__resolvedKey = deletedBy;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Installation getInstallationIdRef() {
        // Keyed on installationId, loaded through the Installation DAO rather than the User DAO.
        Long __key = this.installationId;
        if (installationIdRef__resolvedKey == null || !installationIdRef__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InstallationDao targetDao = daoSession.getInstallationDao();
            Installation installationIdRefNew = targetDao.load(__key);
            synchronized (this) {
                installationIdRef = installationIdRefNew;
            	installationIdRef__resolvedKey = __key;
            }
        }
        return installationIdRef;
    }

    /**
     * installationId and its resolved key follow the given object's id.
     */
    public void setInstallationIdRef(Installation installationIdRef) {
        synchronized (this) {
            this.installationIdRef = installationIdRef;
            installationId = (installationIdRef == null) ? null : installationIdRef.getId();
            installationIdRef__resolvedKey = installationId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Area getAreaRef() {
        // Keyed on area, loaded through the Area DAO.
        Long __key = this.area;
        if (areaRef__resolvedKey == null || !areaRef__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AreaDao targetDao = daoSession.getAreaDao();
            Area areaRefNew = targetDao.load(__key);
            synchronized (this) {
                areaRef = areaRefNew;
            	areaRef__resolvedKey = __key;
            }
        }
        return areaRef;
    }

    /**
     * area and its resolved key follow the given Area's id, or both become null.
     */
    public void setAreaRef(Area areaRef) {
        synchronized (this) {
            this.areaRef = areaRef;
            area = (areaRef == null) ? null : areaRef.getId();
            areaRef__resolvedKey = area;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Place getPlaceRef() {
        // Keyed on place, loaded through the Place DAO.
        Long __key = this.place;
        if (placeRef__resolvedKey == null || !placeRef__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PlaceDao targetDao = daoSession.getPlaceDao();
            Place placeRefNew = targetDao.load(__key);
            synchronized (this) {
                placeRef = placeRefNew;
            	placeRef__resolvedKey = __key;
            }
        }
        return placeRef;
    }

    /**
     * place and its resolved key follow the given Place's id, or both become null.
     */
    public void setPlaceRef(Place placeRef) {
        synchronized (this) {
            this.placeRef = placeRef;
            place = (placeRef == null) ? null : placeRef.getId();
            placeRef__resolvedKey = place;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Department getDepartmentRef() {
        // Keyed on department, loaded through the Department DAO.
        Long __key = this.department;
        if (departmentRef__resolvedKey == null || !departmentRef__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DepartmentDao targetDao = daoSession.getDepartmentDao();
            Department departmentRefNew = targetDao.load(__key);
            synchronized (this) {
                departmentRef = departmentRefNew;
            	departmentRef__resolvedKey = __key;
            }
        }
        return departmentRef;
    }

    /**
     * department and its resolved key follow the given Department's id, or both become null.
     */
    public void setDepartmentRef(Department departmentRef) {
        synchronized (this) {
            this.departmentRef = departmentRef;
            department = (departmentRef == null) ? null : departmentRef.getId();
            departmentRef__resolvedKey = department;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DeviationConsequences> getConsequencesRef() {
        // Unlike the to-one getters this checks only for null, not for a changed key, so after id
        // changes the old list stays until resetConsequencesRef is called.
        if (consequencesRef == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DeviationConsequencesDao targetDao = daoSession.getDeviationConsequencesDao();
            // The query is filtered by this row's current id.
            List<DeviationConsequences> consequencesRefNew = targetDao._queryDeviation_ConsequencesRef(id);
            synchronized (this) {
                // Re-checked under the lock: if another caller filled the field while this query
                // ran, that list is kept and this result is dropped, so every caller sees one list
                // instance.
                if(consequencesRef == null) {
                    consequencesRef = consequencesRefNew;
                }
            }
        }
        return consequencesRef;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetConsequencesRef() {
        // Cleared under the same monitor the getter uses to fill the field; the next get queries
        // again with the current id and needs an attached session.
        consequencesRef = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DeviationConsequences> getDeviationRef() {
        // Same lazy, reset-based rule as getConsequencesRef.
        if (deviationRef == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DeviationConsequencesDao targetDao = daoSession.getDeviationConsequencesDao();
            // Uses a different query helper than consequencesRef on the same DAO, so the two lists
            // can differ even though both hold DeviationConsequences.
            List<DeviationConsequences> deviationRefNew = targetDao._queryDeviation_DeviationRef(id);
            synchronized (this) {
                if(deviationRef == null) {
                    deviationRef = deviationRefNew;
                }
            }
        }
        return deviationRef;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDeviationRef() {
        // Only deviationRef is cleared; consequencesRef keeps its cached list.
        deviationRef = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DeviationsTasks> getDeviationTasksRef() {
        // Same lazy, reset-based rule, for the DeviationsTasks rows.
        if (deviationTasksRef == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DeviationsTasksDao targetDao = daoSession.getDeviationsTasksDao();
            // Filtered by this row's id at the moment of the first load.
            List<DeviationsTasks> deviationTasksRefNew = targetDao._queryDeviation_DeviationTasksRef(id);
            synchronized (this) {
                if(deviationTasksRef == null) {
                    deviationTasksRef = deviationTasksRefNew;
                }
            }
        }
        return deviationTasksRef;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDeviationTasksRef() {
        // The next getDeviationTasksRef queries again and throws if the entity is detached by
        // then.
        deviationTasksRef = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is null both before __setDaoSession runs and after it is given null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Cached to-one objects and lists held here are not cleared by the delete.
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Only myDao is checked, so this works once attached even if no relation was ever loaded.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Writes the current column values, including keys set through the object setters; edits
        // made to the cached lists are not written by this call.
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // If the refresh changes a foreign key, the matching to-one getter will see the mismatch
        // and reload, while the cached lists stay until their reset method is called.
        myDao.refresh(this);
    }

}
