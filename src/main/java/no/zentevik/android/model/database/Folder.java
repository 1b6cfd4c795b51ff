/*
 * Represents one FOLDER row and, once attached to a DaoSession, resolves related rows on demand:
 * the parent folder by parentId, the FolderPermissions row by the permissions value, and the child
 * folders through FolderDao's children query on this folder's id. To-one references are cached
 * together with the key they were loaded for and reloaded when that key changes; the child list is
 * cached until reset. The session and DAO come only from __setDaoSession. Every relation getter
 * that has to hit the database, and every delete, update or refresh, throws DaoException while
 * they are missing.
 */
package no.zentevik.android.model.database;

import de.greenrobot.dao.DaoException;

import java.util.List;

/** 
 * Entity mapped to table FOLDER.
 */
public class Folder {

    private Long id;
    private Long parentId;
    private String label;
    private String tooltip;
    private Long position;
    /**
     * Used as the key of the FolderPermissions row that getPermissionsRef loads.
     */
    private Long permissions;
    private Long updateDate;
    private Boolean lock;
    private Long installationId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient FolderDao myDao;

    private Folder parentRef;
    /**
     * Key that parentRef was loaded for; a mismatch with parentId makes the next getParentRef
     * reload.
     */
    private Long parentRef__resolvedKey;

    private FolderPermissions permissionsRef;
    private Long permissionsRef__resolvedKey;

    /**
     * Null means not loaded yet or reset; the getter then queries again.
     */
    private List<Folder> childrenRef;

    public Folder() {
    }

    public Folder(Long id) {
        this.id = id;
    }

    public Folder(Long id, Long parentId, String label, String tooltip, Long position, Long permissions, Long updateDate, Boolean lock, Long installationId) {
        this.id = id;
        this.parentId = parentId;
        this.label = label;
        this.tooltip = tooltip;
        this.position = position;
        this.permissions = permissions;
        this.updateDate = updateDate;
        this.lock = lock;
        this.installationId = installationId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: both references are cleared, so later relation loads
        // and delete, update or refresh throw.
        myDao = daoSession != null ? daoSession.getFolderDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public Long getPosition() {
        return position;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public Long getPermissions() {
        return permissions;
    }

    public void setPermissions(Long permissions) {
        this.permissions = permissions;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
    }

    public Boolean getLock() {
        return lock;
    }

    public void setLock(Boolean lock) {
        this.lock = lock;
    }

    public Long getInstallationId() {
        return installationId;
    }

    public void setInstallationId(Long installationId) {
        this.installationId = installationId;
    }

    /** To-one relationship, resolved on first access. */
    public Folder getParentRef() {
        Long __key = this.parentId;
        // Example: loaded for parentId 5, then setParentId(7) makes the keys differ and the parent
        // is loaded again for 7. While the resolved key is null, as when parentId is null, each
        // call loads again.
        if (parentRef__resolvedKey == null || !parentRef__resolvedKey.equals(__key)) {
            // The detached check only runs when a load is needed, so a cached parent is still
            // returned without a session.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Folder parentRefNew = daoSession.getFolderDao().load(__key);
            // The load runs outside the lock; only storing the pair is locked, so the reference
            // and its key are updated together.
            synchronized (this) {
                parentRef = parentRefNew;
            	parentRef__resolvedKey = __key;
            }
        }
        return parentRef;
    }

    public void setParentRef(Folder parentRef) {
        synchronized (this) {
            this.parentRef = parentRef;
            // Keeps parentId and the resolved key in step with the given object, so the next
            // getParentRef returns it without a query; a null ref or a ref without id sets both to
            // null.
            parentId = parentRef == null ? null : parentRef.getId();
            parentRef__resolvedKey = parentId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public FolderPermissions getPermissionsRef() {
        Long __key = this.permissions;
        // Same key check as getParentRef, driven by the permissions field.
        if (permissionsRef__resolvedKey == null || !permissionsRef__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FolderPermissions permissionsRefNew = daoSession.getFolderPermissionsDao().load(__key);
            synchronized (this) {
                permissionsRef = permissionsRefNew;
            	permissionsRef__resolvedKey = __key;
            }
        }
        return permissionsRef;
    }

    public void setPermissionsRef(FolderPermissions permissionsRef) {
        synchronized (this) {
            this.permissionsRef = permissionsRef;
            // Writes the referenced row's id into permissions, so the stored key follows the
            // object.
            permissions = permissionsRef == null ? null : permissionsRef.getId();
            permissionsRef__resolvedKey = permissions;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Folder> getChildrenRef() {
        if (childrenRef == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Uses FolderDao's query for this relation, keyed by this folder's id.
            List<Folder> childrenRefNew = daoSession.getFolderDao()._queryFolder_ChildrenRef(id);
            synchronized (this) {
                // Rechecks under the lock so a list stored by another thread meanwhile is kept
                // rather than replaced.
                if(childrenRef == null) {
                    childrenRef = childrenRefNew;
                }
            }
        }
        return childrenRef;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetChildrenRef() {
        // Only clears the cache; the next getChildrenRef queries the database again.
        childrenRef = null;
    }

    /** Deletes this entity through its DAO. Entity must be attached to an entity context. */
    public void delete() {
        // myDao is set only through __setDaoSession, so a folder built with new has none until
        // attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Updates this entity through its DAO. Entity must be attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Refreshes this entity through its DAO. Entity must be attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
