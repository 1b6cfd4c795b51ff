/*
 * Holds one row of the FOLDER_PERMISSIONS table: a Long id, a Long folderId and a set of nullable
 * Boolean flags, each with a plain getter and setter. The folderId also backs a Folder reference
 * that is loaded on first access and cached together with the key it was loaded for, so a changed
 * folderId causes a reload on the next access. __setDaoSession supplies the session and the
 * FolderPermissionsDao that delete, update and refresh go through and that getFolderRef needs to
 * load; until it is called with a non-null session those calls throw DaoException.
 */
package no.zentevik.android.model.database;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "FOLDER_PERMISSIONS".
 */
public class FolderPermissions {

    /**
     * Primary key; stays null until set by a constructor or setId.
     */
    private Long id;
    /**
     * Key of the related Folder; getFolderRef compares it with folderRef__resolvedKey to decide
     * whether the cached folderRef is still valid.
     */
    private Long folderId;
    /**
     * The flags from here on are nullable Booleans, so null (never set) differs from false, and a
     * caller that unboxes one has to handle null first.
     */
    private Boolean accessAllowed;
    private Boolean eProDocRead;
    private Boolean eProDocVerify;
    private Boolean eProDocChange;
    private Boolean eProDocDelete;
    private Boolean eProDocPrint;
    private Boolean eProDocApprove;
    private Boolean mediaRead;
    private Boolean mediaChange;
    private Boolean mediaDelete;
    private Boolean deviationRead;
    private Boolean deviationNew;
    private Boolean deviationChange;
    private Boolean deviationDelete;
    private Boolean deviationArchive;
    private Boolean deviationPrint;
    private Boolean deviationProcessing;
    private Boolean deviationTask;
    private Boolean folderNewFolder;
    private Boolean folderNewDoc;
    private Boolean folderNewMedia;
    private Boolean folderChange;
    private Boolean folderDelete;
    private Boolean eDocRoleCreate;
    private Boolean eDocRole;
    private Boolean eDocUser;
    private Boolean eDocSign;
    private Boolean eDocReport;
    private Boolean ticklerEdit;
    private Boolean ticklerAdmin;
    private Boolean systemAdmin;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FolderPermissionsDao myDao;

    /**
     * Cached related folder, valid only while folderRef__resolvedKey equals folderId.
     */
    private Folder folderRef;
    /**
     * Key that folderRef was last loaded or set for; a null value always counts as unresolved in
     * getFolderRef.
     */
    private Long folderRef__resolvedKey;


    /**
     * Leaves every field null, including id and all flags.
     */
    public FolderPermissions() {
    }

    /**
     * Sets only the key; every flag and folderId stay null.
     */
    public FolderPermissions(Long id) {
        this.id = id;
    }

    /**
     * Each argument is stored as given, in the order id, folderId, then the flags in the order the
     * fields are declared, so positional Boolean arguments must follow that order exactly.
     */
    public FolderPermissions(Long id, Long folderId, Boolean accessAllowed, Boolean eProDocRead, Boolean eProDocVerify, Boolean eProDocChange, Boolean eProDocDelete, Boolean eProDocPrint, Boolean eProDocApprove, Boolean mediaRead, Boolean mediaChange, Boolean mediaDelete, Boolean deviationRead, Boolean deviationNew, Boolean deviationChange, Boolean deviationDelete, Boolean deviationArchive, Boolean deviationPrint, Boolean deviationProcessing, Boolean deviationTask, Boolean folderNewFolder, Boolean folderNewDoc, Boolean folderNewMedia, Boolean folderChange, Boolean folderDelete, Boolean eDocRoleCreate, Boolean eDocRole, Boolean eDocUser, Boolean eDocSign, Boolean eDocReport, Boolean ticklerEdit, Boolean ticklerAdmin, Boolean systemAdmin) {
        this.id = id;
        this.folderId = folderId;
        this.accessAllowed = accessAllowed;
        this.eProDocRead = eProDocRead;
        this.eProDocVerify = eProDocVerify;
        this.eProDocChange = eProDocChange;
        this.eProDocDelete = eProDocDelete;
        this.eProDocPrint = eProDocPrint;
        this.eProDocApprove = eProDocApprove;
        this.mediaRead = mediaRead;
        this.mediaChange = mediaChange;
        this.mediaDelete = mediaDelete;
        this.deviationRead = deviationRead;
        this.deviationNew = deviationNew;
        this.deviationChange = deviationChange;
        this.deviationDelete = deviationDelete;
        this.deviationArchive = deviationArchive;
        this.deviationPrint = deviationPrint;
        this.deviationProcessing = deviationProcessing;
        this.deviationTask = deviationTask;
        this.folderNewFolder = folderNewFolder;
        this.folderNewDoc = folderNewDoc;
        this.folderNewMedia = folderNewMedia;
        this.folderChange = folderChange;
        this.folderDelete = folderDelete;
        this.eDocRoleCreate = eDocRoleCreate;
        this.eDocRole = eDocRole;
        this.eDocUser = eDocUser;
        this.eDocSign = eDocSign;
        this.eDocReport = eDocReport;
        this.ticklerEdit = ticklerEdit;
        this.ticklerAdmin = ticklerAdmin;
        this.systemAdmin = systemAdmin;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The DAO is taken from the session, so passing null clears both and makes delete, update
        // and refresh throw.
        myDao = daoSession != null ? daoSession.getFolderPermissionsDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFolderId() {
        return folderId;
    }

    /**
     * Does not touch folderRef; the next getFolderRef sees the key mismatch and reloads, for
     * example resolved key 5 and new folderId 7 loads folder 7.
     */
    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    /**
     * Returns null both when never set and when built from a null value.
     */
    public Boolean getAccessAllowed() {
        return accessAllowed;
    }

    public void setAccessAllowed(Boolean accessAllowed) {
        this.accessAllowed = accessAllowed;
    }

    public Boolean getEProDocRead() {
        return eProDocRead;
    }

    public void setEProDocRead(Boolean eProDocRead) {
        this.eProDocRead = eProDocRead;
    }

    public Boolean getEProDocVerify() {
        return eProDocVerify;
    }

    public void setEProDocVerify(Boolean eProDocVerify) {
        this.eProDocVerify = eProDocVerify;
    }

    public Boolean getEProDocChange() {
        return eProDocChange;
    }

    public void setEProDocChange(Boolean eProDocChange) {
        this.eProDocChange = eProDocChange;
    }

    public Boolean getEProDocDelete() {
        return eProDocDelete;
    }

    public void setEProDocDelete(Boolean eProDocDelete) {
        this.eProDocDelete = eProDocDelete;
    }

    public Boolean getEProDocPrint() {
        return eProDocPrint;
    }

    public void setEProDocPrint(Boolean eProDocPrint) {
        this.eProDocPrint = eProDocPrint;
    }

    public Boolean getEProDocApprove() {
        return eProDocApprove;
    }

    public void setEProDocApprove(Boolean eProDocApprove) {
        this.eProDocApprove = eProDocApprove;
    }

    public Boolean getMediaRead() {
        return mediaRead;
    }

    public void setMediaRead(Boolean mediaRead) {
        this.mediaRead = mediaRead;
    }

    public Boolean getMediaChange() {
        return mediaChange;
    }

    public void setMediaChange(Boolean mediaChange) {
        this.mediaChange = mediaChange;
    }

    public Boolean getMediaDelete() {
        return mediaDelete;
    }

    public void setMediaDelete(Boolean mediaDelete) {
        this.mediaDelete = mediaDelete;
    }

    public Boolean getDeviationRead() {
        return deviationRead;
    }

    public void setDeviationRead(Boolean deviationRead) {
        this.deviationRead = deviationRead;
    }

    public Boolean getDeviationNew() {
        return deviationNew;
    }

    public void setDeviationNew(Boolean deviationNew) {
        this.deviationNew = deviationNew;
    }

    public Boolean getDeviationChange() {
        return deviationChange;
    }

    public void setDeviationChange(Boolean deviationChange) {
        this.deviationChange = deviationChange;
    }

    public Boolean getDeviationDelete() {
        return deviationDelete;
    }

    public void setDeviationDelete(Boolean deviationDelete) {
        this.deviationDelete = deviationDelete;
    }

    public Boolean getDeviationArchive() {
        return deviationArchive;
    }

    public void setDeviationArchive(Boolean deviationArchive) {
        this.deviationArchive = deviationArchive;
    }

    public Boolean getDeviationPrint() {
        return deviationPrint;
    }

    public void setDeviationPrint(Boolean deviationPrint) {
        this.deviationPrint = deviationPrint;
    }

    public Boolean getDeviationProcessing() {
        return deviationProcessing;
    }

    public void setDeviationProcessing(Boolean deviationProcessing) {
        this.deviationProcessing = deviationProcessing;
    }

    public Boolean getDeviationTask() {
        return deviationTask;
    }

    public void setDeviationTask(Boolean deviationTask) {
        this.deviationTask = deviationTask;
    }

    public Boolean getFolderNewFolder() {
        return folderNewFolder;
    }

    public void setFolderNewFolder(Boolean folderNewFolder) {
        this.folderNewFolder = folderNewFolder;
    }

    public Boolean getFolderNewDoc() {
        return folderNewDoc;
    }

    public void setFolderNewDoc(Boolean folderNewDoc) {
        this.folderNewDoc = folderNewDoc;
    }

    public Boolean getFolderNewMedia() {
        return folderNewMedia;
    }

    public void setFolderNewMedia(Boolean folderNewMedia) {
        this.folderNewMedia = folderNewMedia;
    }

    public Boolean getFolderChange() {
        return folderChange;
    }

    public void setFolderChange(Boolean folderChange) {
        this.folderChange = folderChange;
    }

    public Boolean getFolderDelete() {
        return folderDelete;
    }

    public void setFolderDelete(Boolean folderDelete) {
        this.folderDelete = folderDelete;
    }

    public Boolean getEDocRoleCreate() {
        return eDocRoleCreate;
    }

    public void setEDocRoleCreate(Boolean eDocRoleCreate) {
        this.eDocRoleCreate = eDocRoleCreate;
    }

    public Boolean getEDocRole() {
        return eDocRole;
    }

    public void setEDocRole(Boolean eDocRole) {
        this.eDocRole = eDocRole;
    }

    public Boolean getEDocUser() {
        return eDocUser;
    }

    public void setEDocUser(Boolean eDocUser) {
        this.eDocUser = eDocUser;
    }

    public Boolean getEDocSign() {
        return eDocSign;
    }

    public void setEDocSign(Boolean eDocSign) {
        this.eDocSign = eDocSign;
    }

    public Boolean getEDocReport() {
        return eDocReport;
    }

    public void setEDocReport(Boolean eDocReport) {
        this.eDocReport = eDocReport;
    }

    public Boolean getTicklerEdit() {
        return ticklerEdit;
    }

    public void setTicklerEdit(Boolean ticklerEdit) {
        this.ticklerEdit = ticklerEdit;
    }

    public Boolean getTicklerAdmin() {
        return ticklerAdmin;
    }

    public void setTicklerAdmin(Boolean ticklerAdmin) {
        this.ticklerAdmin = ticklerAdmin;
    }

    public Boolean getSystemAdmin() {
        return systemAdmin;
    }

    public void setSystemAdmin(Boolean systemAdmin) {
        this.systemAdmin = systemAdmin;
    }

    /** To-one relationship, resolved on first access. */
    public Folder getFolderRef() {
        // The key is copied to a local so the comparison, the load and the stored resolved key all
        // use one value even if folderId changes meanwhile.
        Long __key = this.folderId;
        if (folderRef__resolvedKey == null || !folderRef__resolvedKey.equals(__key)) {
            // A reload needs the session; a value already cached for the current key is returned
            // without one.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FolderDao targetDao = daoSession.getFolderDao();
            // The load runs outside the lock; the lock below only makes the reference and its key
            // change together.
            Folder folderRefNew = targetDao.load(__key);
            synchronized (this) {
                // Both fields are assigned under one lock so a reader synchronizing on this object
                // never sees a reference paired with another key.
                folderRef = folderRefNew;
            	folderRef__resolvedKey = __key;
            }
        }
        return folderRef;
    }

    public void setFolderRef(Folder folderRef) {
        // Setting the reference also rewrites folderId and marks it resolved, so no load follows;
        // for example a folder with id 12 sets folderId and the resolved key to 12, and null
        // clears both.
        synchronized (this) {
            this.folderRef = folderRef;
            folderId = folderRef == null ? null : folderRef.getId();
            folderRef__resolvedKey = folderId;
        }
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        // Without an attached DAO there is no table to delete from, so it throws instead;
        // otherwise the row is removed by this entity's key.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        // Writes this entity's current field values back to its row through the attached DAO;
        // throws DaoException when detached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Reloads this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        // Overwrites this object's fields with the row's stored values through the attached DAO;
        // throws DaoException when detached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
