/*
 * Holds one task row as a greenDAO entity. Every column is a nullable wrapper field, and several
 * of the Long columns are foreign-key ids. Matching Ref getters turn those ids into related
 * objects through the attached DaoSession and cache each result together with the id it was loaded
 * for. The two list relations are loaded once and kept until their reset method clears them.
 * delete, update and refresh hand the whole entity to the TaskDao. __setDaoSession must run before
 * any Ref getter has to load, or before those three calls, or a DaoException is thrown.
 */
package no.zentevik.android.model.database;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * The columns use wrapper types, so a value absent from the row stays null instead of turning into
 * 0 or false. Callers must null-check before unboxing.
 */
public class Task {

	/**
	 * This is the primary key, and it is passed as the parent key to both list queries. If it is
	 * still null when getTaskRef or getTaskDeviationsRef first runs, that null is what gets passed
	 * to the query.
	 */
	private Long id;
	/**
	 * This is the folder id that getFolderRef resolves. Changing it through setFolder leaves
	 * folderRef in place, but the next getFolderRef sees that the key no longer matches and loads
	 * again.
	 */
	private Long folder;
	private Long status;

	private String label;
	private String description;
	private String completeLabel;
	private String gIds;

	private Long dueAt;
	private Boolean isRemindable;
	private Float verifyIndex;

	/**
	 * area, place, category and department are foreign-key ids. Each one is resolved by its own
	 * Ref getter and uses the same resolved-key check as folder.
	 */
	private Long area;

	private Long place;

	private Long category;

	private Long department;

	private String openComment;
	private String completeComment;

	/**
	 * Each of the By fields from closedBy through rejectedBy is a user id, resolved through
	 * UserDao by its matching Ref getter. The At fields beside them have no resolver and are plain
	 * stored numbers.
	 */
	private Long closedBy;
	private Long closedAt;
	private Long acceptedBy;
	private Long acceptedAt;
	private Long checkedOutBy;
	private Long checkedOutAt;
	private Long createdBy;
	private Long createdAt;

	private Long archivedBy;
	private Long archivedAt;
	private Long deletedBy;
	private Long deletedAt;
	private Long rejectedBy;
	private Long rejectedAt;
	/**
	 * This is free text kept next to rejectedBy and rejectedAt. Nothing here ties it to those
	 * fields.
	 */
	private String rejectedReason;

	/**
	 * These six flags are only stored and returned here, and no method in this class reads them.
	 * Null stays distinct from false.
	 */
	private Boolean notifyAccepted;
	private Boolean notifyClosed;
	private Boolean notifyRejected;
	private Boolean notifyDueAtChanged;
	private Boolean notifyOverdueCreatedBy;
	private Boolean notifyOverdueAcceptedBy;

	private Boolean visible;

	/**
	 * getDurationOverdueCreatedByRef resolves durationOverdueCreatedBy as a user id through
	 * UserDao. durationOverdueAcceptedBy has no resolver and is only stored.
	 */
	private Long durationOverdueCreatedBy;
	private Long durationOverdueAcceptedBy;

	/**
	 * getInstallationRef resolves this id against InstallationDao.
	 */
	private Long installationId;

	/** Used to resolve relations */
	@SuppressWarnings("unused")
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	@SuppressWarnings("unused")
	private transient TaskDao myDao;

	/**
	 * Each Ref field is paired with a resolvedKey holding the id it was loaded for. A null
	 * resolvedKey means "not resolved yet", and the getter then queries again.
	 */
	private Folder folderRef;
	private Long folderRef__resolvedKey;

	private Area areaRef;
	private Long areaRef__resolvedKey;

	private Place placeRef;
	private Long placeRef__resolvedKey;

	private Category categoryRef;
	private Long categoryRef__resolvedKey;

	private Department departmentRef;
	private Long departmentRef__resolvedKey;

	/**
	 * Each user role has its own cache pair. So closedByRef and acceptedByRef are loaded and
	 * cached separately, even when both ids name the same user.
	 */
	private User closedByRef;
	private Long closedByRef__resolvedKey;

	private User acceptedByRef;
	private Long acceptedByRef__resolvedKey;

	private User checkedOutByRef;
	private Long checkedOutByRef__resolvedKey;

	private User createdByRef;
	private Long createdByRef__resolvedKey;

	private User archivedByRef;
	private Long archivedByRef__resolvedKey;

	private User deletedByRef;
	private Long deletedByRef__resolvedKey;

	private User rejectedByRef;
	private Long rejectedByRef__resolvedKey;

	private User durationOverdueCreatedByRef;
	private Long durationOverdueCreatedByRef__resolvedKey;

	private Installation installationRef;
	private Long installationRef__resolvedKey;

	/**
	 * The TaskVerifications list is null until first requested and again after resetTaskRef.
	 * Unlike the to-one caches, it is not tied to a key, so changing id does not make it reload.
	 */
	private List<TaskVerifications> taskRef;

	/**
	 * The DeviationsTasks list follows the same lazy, reset-driven rule as taskRef.
	 */
	private List<DeviationsTasks> taskDeviationsRef;

	/**
	 * Leaves every column null and no session attached. Ref getters that need to load, and delete,
	 * update and refresh, will throw until __setDaoSession is called.
	 */
	public Task() {
	}

	/**
	 * Sets only the key. All other columns start null and the entity is still detached.
	 */
	public Task(Long id) {
		this.id = id;
	}

	/**
	 * Arguments are assigned in the same order as the field declarations. Many neighbouring
	 * parameters share the type Long, so swapping two of them still compiles and silently stores
	 * the wrong columns. Foreign-key ids set here start unresolved, because every resolvedKey is
	 * still null.
	 */
	public Task(Long id, Long folder, Long status, String label, String description, String completeLabel, String gIds, Long dueAt, Boolean isRemindable, Float verifyIndex, Long area, Long place, Long category, Long department, String openComment, String completeComment, Long closedBy, Long closedAt, Long acceptedBy, Long acceptedAt, Long checkedOutBy, Long checkedOutAt, Long createdBy, Long createdAt, Long archivedBy, Long archivedAt, Long deletedBy, Long deletedAt, Long rejectedBy, Long rejectedAt, String rejectedReason, Boolean notifyAccepted, Boolean notifyClosed, Boolean notifyRejected, Boolean notifyDueAtChanged, Boolean notifyOverdueCreatedBy, Boolean notifyOverdueAcceptedBy, Boolean visible, Long durationOverdueCreatedBy, Long durationOverdueAcceptedBy, Long installationId) {
		this.id = id;
		this.folder = folder;
		this.status = status;
		this.label = label;
		this.description = description;
		this.completeLabel = completeLabel;
		this.gIds = gIds;
		this.dueAt = dueAt;
		this.isRemindable = isRemindable;
		this.verifyIndex = verifyIndex;
		this.area = area;
		this.place = place;
		this.category = category;
		this.department = department;
		this.openComment = openComment;
		this.completeComment = completeComment;
		this.closedBy = closedBy;
		this.closedAt = closedAt;
		this.acceptedBy = acceptedBy;
		this.acceptedAt = acceptedAt;
		this.checkedOutBy = checkedOutBy;
		this.checkedOutAt = checkedOutAt;
		this.createdBy = createdBy;
		this.createdAt = createdAt;
		this.archivedBy = archivedBy;
		this.archivedAt = archivedAt;
		this.deletedBy = deletedBy;
		this.deletedAt = deletedAt;
		this.rejectedBy = rejectedBy;
		this.rejectedAt = rejectedAt;
		this.rejectedReason = rejectedReason;
		this.notifyAccepted = notifyAccepted;
		this.notifyClosed = notifyClosed;
		this.notifyRejected = notifyRejected;
		this.notifyDueAtChanged = notifyDueAtChanged;
		this.notifyOverdueCreatedBy = notifyOverdueCreatedBy;
		this.notifyOverdueAcceptedBy = notifyOverdueAcceptedBy;
		this.visible = visible;
		this.durationOverdueCreatedBy = durationOverdueCreatedBy;
		this.durationOverdueAcceptedBy = durationOverdueAcceptedBy;
		this.installationId = installationId;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		// The session is kept for resolving relations in the Ref getters.
		this.daoSession = daoSession;
		// myDao is taken from the same session, so the two are attached or detached together.
		// Passing null clears both, and delete, update and refresh will then throw.
		myDao = daoSession != null ? daoSession.getTaskDao() : null;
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
	 * Only the id changes here; the cached folderRef is not cleared. For example, with folderRef
	 * loaded for 5, calling setFolder(7) makes the next getFolderRef see 5 ≠ 7 and load folder 7.
	 */
	public void setFolder(Long folder) {
		this.folder = folder;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCompleteLabel() {
		return completeLabel;
	}

	public void setCompleteLabel(String completeLabel) {
		this.completeLabel = completeLabel;
	}

	public String getGIds() {
		return gIds;
	}

	public void setGIds(String gIds) {
		this.gIds = gIds;
	}

	public Long getDueAt() {
		return dueAt;
	}

	public void setDueAt(Long dueAt) {
		this.dueAt = dueAt;
	}

	public Boolean getIsRemindable() {
		return isRemindable;
	}

	public void setIsRemindable(Boolean isRemindable) {
		this.isRemindable = isRemindable;
	}

	public Float getVerifyIndex() {
		return verifyIndex;
	}

	public void setVerifyIndex(Float verifyIndex) {
		this.verifyIndex = verifyIndex;
	}

	public Long getArea() {
		return area;
	}

	/**
	 * Like setFolder, this leaves areaRef stale until the next getAreaRef notices the key
	 * mismatch.
	 */
	public void setArea(Long area) {
		this.area = area;
	}

	public Long getPlace() {
		return place;
	}

	public void setPlace(Long place) {
		this.place = place;
	}

	public Long getCategory() {
		return category;
	}

	public void setCategory(Long category) {
		this.category = category;
	}

	public Long getDepartment() {
		return department;
	}

	public void setDepartment(Long department) {
		this.department = department;
	}

	public String getOpenComment() {
		return openComment;
	}

	public void setOpenComment(String openComment) {
		this.openComment = openComment;
	}

	public String getCompleteComment() {
		return completeComment;
	}

	public void setCompleteComment(String completeComment) {
		this.completeComment = completeComment;
	}

	public Long getClosedBy() {
		return closedBy;
	}

	/**
	 * The cached closedByRef is replaced only when getClosedByRef next runs and finds the key
	 * changed.
	 */
	public void setClosedBy(Long closedBy) {
		this.closedBy = closedBy;
	}

	public Long getClosedAt() {
		return closedAt;
	}

	public void setClosedAt(Long closedAt) {
		this.closedAt = closedAt;
	}

	public Long getAcceptedBy() {
		return acceptedBy;
	}

	public void setAcceptedBy(Long acceptedBy) {
		this.acceptedBy = acceptedBy;
	}

	public Long getAcceptedAt() {
		return acceptedAt;
	}

	public void setAcceptedAt(Long acceptedAt) {
		this.acceptedAt = acceptedAt;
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

	public Long getRejectedBy() {
		return rejectedBy;
	}

	public void setRejectedBy(Long rejectedBy) {
		this.rejectedBy = rejectedBy;
	}

	public Long getRejectedAt() {
		return rejectedAt;
	}

	public void setRejectedAt(Long rejectedAt) {
		this.rejectedAt = rejectedAt;
	}

	public String getRejectedReason() {
		return rejectedReason;
	}

	public void setRejectedReason(String rejectedReason) {
		this.rejectedReason = rejectedReason;
	}

	public Boolean getNotifyAccepted() {
		return notifyAccepted;
	}

	public void setNotifyAccepted(Boolean notifyAccepted) {
		this.notifyAccepted = notifyAccepted;
	}

	public Boolean getNotifyClosed() {
		return notifyClosed;
	}

	public void setNotifyClosed(Boolean notifyClosed) {
		this.notifyClosed = notifyClosed;
	}

	public Boolean getNotifyRejected() {
		return notifyRejected;
	}

	public void setNotifyRejected(Boolean notifyRejected) {
		this.notifyRejected = notifyRejected;
	}

	public Boolean getNotifyDueAtChanged() {
		return notifyDueAtChanged;
	}

	public void setNotifyDueAtChanged(Boolean notifyDueAtChanged) {
		this.notifyDueAtChanged = notifyDueAtChanged;
	}

	public Boolean getNotifyOverdueCreatedBy() {
		return notifyOverdueCreatedBy;
	}

	public void setNotifyOverdueCreatedBy(Boolean notifyOverdueCreatedBy) {
		this.notifyOverdueCreatedBy = notifyOverdueCreatedBy;
	}

	public Boolean getNotifyOverdueAcceptedBy() {
		return notifyOverdueAcceptedBy;
	}

	public void setNotifyOverdueAcceptedBy(Boolean notifyOverdueAcceptedBy) {
		this.notifyOverdueAcceptedBy = notifyOverdueAcceptedBy;
	}

	public Boolean getVisible() {
		return visible;
	}

	public void setVisible(Boolean visible) {
		this.visible = visible;
	}

	public Long getDurationOverdueCreatedBy() {
		return durationOverdueCreatedBy;
	}

	public void setDurationOverdueCreatedBy(Long durationOverdueCreatedBy) {
		this.durationOverdueCreatedBy = durationOverdueCreatedBy;
	}

	public Long getDurationOverdueAcceptedBy() {
		return durationOverdueAcceptedBy;
	}

	public void setDurationOverdueAcceptedBy(Long durationOverdueAcceptedBy) {
		this.durationOverdueAcceptedBy = durationOverdueAcceptedBy;
	}

	public Long getInstallationId() {
		return installationId;
	}

	/**
	 * A new id here makes the next getInstallationRef reload, because installationRef__resolvedKey
	 * no longer equals installationId.
	 */
	public void setInstallationId(Long installationId) {
		this.installationId = installationId;
	}

	/** To-one relationship, resolved on first access. */
	public Folder getFolderRef() {
		// The id is read once into a local, so the comparison, the load and the stored key all use
		// the same value even if folder changes meanwhile.
		Long __key = this.folder;
		// A load happens when nothing has been resolved yet or the id differs from the one cached.
		// When folder is null, the stored key stays null, so each call goes back to the DAO.
		if (folderRef__resolvedKey == null || !folderRef__resolvedKey.equals(__key)) {
			// The session check is reached only when a load is needed. A cached folder whose key
			// still matches is returned even on a detached entity.
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			FolderDao targetDao = daoSession.getFolderDao();
			// The load runs outside the lock, so two threads can both query. The last one to enter
			// the block decides what stays cached.
			Folder folderRefNew = targetDao.load(__key);
			// The object and its key are written together under the same monitor that setFolderRef
			// uses, so the two are replaced as a pair.
			synchronized (this) {
				folderRef = folderRefNew;
				folderRef__resolvedKey = __key;
			}
		}
		return folderRef;
	}

	/**
	 * Setting the object also writes its id into folder and marks that id as resolved, so the next
	 * getFolderRef returns this object without a query. Passing null clears the id.
	 */
	public void setFolderRef(Folder folderRef) {
		synchronized (this) {
			this.folderRef = folderRef;
			folder = folderRef == null ? null : folderRef.getId();
			folderRef__resolvedKey = folder;
		}
	}

	/** To-one relationship, resolved on first access. */
	public Area getAreaRef() {
		// Same resolved-key check as getFolderRef, keyed on area and loaded through AreaDao.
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

	public void setAreaRef(Area areaRef) {
		synchronized (this) {
			this.areaRef = areaRef;
			area = areaRef == null ? null : areaRef.getId();
			areaRef__resolvedKey = area;
		}
	}

	/** To-one relationship, resolved on first access. */
	public Place getPlaceRef() {
		// Keyed on place and loaded through PlaceDao. A changed place id triggers a fresh load.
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

	public void setPlaceRef(Place placeRef) {
		synchronized (this) {
			this.placeRef = placeRef;
			// The id comes from placeRef.getId(), so a Place whose id is still null leaves place
			// null and the cache unresolved.
			place = placeRef == null ? null : placeRef.getId();
			placeRef__resolvedKey = place;
		}
	}

	/** To-one relationship, resolved on first access. */
	public Category getCategoryRef() {
		// Keyed on category and loaded through CategoryDao, with the same detached check on load.
		Long __key = this.category;
		if (categoryRef__resolvedKey == null || !categoryRef__resolvedKey.equals(__key)) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			CategoryDao targetDao = daoSession.getCategoryDao();
			Category categoryRefNew = targetDao.load(__key);
			synchronized (this) {
				categoryRef = categoryRefNew;
				categoryRef__resolvedKey = __key;
			}
		}
		return categoryRef;
	}

	public void setCategoryRef(Category categoryRef) {
		synchronized (this) {
			this.categoryRef = categoryRef;
			category = categoryRef == null ? null : categoryRef.getId();
			categoryRef__resolvedKey = category;
		}
	}

	/** To-one relationship, resolved on first access. */
	public Department getDepartmentRef() {
		// Keyed on department and loaded through DepartmentDao.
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

	public void setDepartmentRef(Department departmentRef) {
		synchronized (this) {
			this.departmentRef = departmentRef;
			department = departmentRef == null ? null : departmentRef.getId();
			departmentRef__resolvedKey = department;
		}
	}

	/** To-one relationship, resolved on first access. */
	public User getClosedByRef() {
		// Resolves the closing user from closedBy through UserDao. The cache is separate from the
		// other user roles.
		Long __key = this.closedBy;
		if (closedByRef__resolvedKey == null || !closedByRef__resolvedKey.equals(__key)) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			UserDao targetDao = daoSession.getUserDao();
			User closedByRefNew = targetDao.load(__key);
			synchronized (this) {
				closedByRef = closedByRefNew;
				closedByRef__resolvedKey = __key;
			}
		}
		return closedByRef;
	}

	public void setClosedByRef(User closedByRef) {
		synchronized (this) {
			this.closedByRef = closedByRef;
			closedBy = closedByRef == null ? null : closedByRef.getId();
			closedByRef__resolvedKey = closedBy;
		}
	}

	/** To-one relationship, resolved on first access. */
	public User getAcceptedByRef() {
		// Resolves acceptedBy through UserDao into its own cache pair.
		Long __key = this.acceptedBy;
		if (acceptedByRef__resolvedKey == null || !acceptedByRef__resolvedKey.equals(__key)) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			UserDao targetDao = daoSession.getUserDao();
			User acceptedByRefNew = targetDao.load(__key);
			synchronized (this) {
				acceptedByRef = acceptedByRefNew;
				acceptedByRef__resolvedKey = __key;
			}
		}
		return acceptedByRef;
	}

	public void setAcceptedByRef(User acceptedByRef) {
		synchronized (this) {
			this.acceptedByRef = acceptedByRef;
			acceptedBy = acceptedByRef == null ? null : acceptedByRef.getId();
			acceptedByRef__resolvedKey = acceptedBy;
		}
	}

	/** To-one relationship, resolved on first access. */
	public User getCheckedOutByRef() {
		// Resolves checkedOutBy through UserDao. Clearing checkedOutBy to null makes each later
		// call query again, because the stored key stays null.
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

	public void setCheckedOutByRef(User checkedOutByRef) {
		synchronized (this) {
			this.checkedOutByRef = checkedOutByRef;
			checkedOutBy = checkedOutByRef == null ? null : checkedOutByRef.getId();
			checkedOutByRef__resolvedKey = checkedOutBy;
		}
	}

	/** To-one relationship, resolved on first access. */
	public User getCreatedByRef() {
		// Resolves createdBy through UserDao.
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

	public void setCreatedByRef(User createdByRef) {
		synchronized (this) {
			this.createdByRef = createdByRef;
			createdBy = createdByRef == null ? null : createdByRef.getId();
			createdByRef__resolvedKey = createdBy;
		}
	}

	/** To-one relationship, resolved on first access. */
	public User getArchivedByRef() {
		// Resolves archivedBy through UserDao.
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

	public void setArchivedByRef(User archivedByRef) {
		synchronized (this) {
			this.archivedByRef = archivedByRef;
			archivedBy = archivedByRef == null ? null : archivedByRef.getId();
			archivedByRef__resolvedKey = archivedBy;
		}
	}

	/** To-one relationship, resolved on first access. */
	public User getDeletedByRef() {
		// Resolves deletedBy through UserDao.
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

	public void setDeletedByRef(User deletedByRef) {
		synchronized (this) {
			this.deletedByRef = deletedByRef;
			deletedBy = deletedByRef == null ? null : deletedByRef.getId();
			deletedByRef__resolvedKey = deletedBy;
		}
	}

	/** To-one relationship, resolved on first access. */
	public User getRejectedByRef() {
		// Resolves rejectedBy through UserDao.
		Long __key = this.rejectedBy;
		if (rejectedByRef__resolvedKey == null || !rejectedByRef__resolvedKey.equals(__key)) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			UserDao targetDao = daoSession.getUserDao();
			User rejectedByRefNew = targetDao.load(__key);
			synchronized (this) {
				rejectedByRef = rejectedByRefNew;
				rejectedByRef__resolvedKey = __key;
			}
		}
		return rejectedByRef;
	}

	public void setRejectedByRef(User rejectedByRef) {
		synchronized (this) {
			this.rejectedByRef = rejectedByRef;
			rejectedBy = rejectedByRef == null ? null : rejectedByRef.getId();
			rejectedByRef__resolvedKey = rejectedBy;
		}
	}

	/** To-one relationship, resolved on first access. */
	public User getDurationOverdueCreatedByRef() {
		// The key here is durationOverdueCreatedBy, resolved as a user through UserDao into its
		// own cache pair.
		Long __key = this.durationOverdueCreatedBy;
		if (durationOverdueCreatedByRef__resolvedKey == null || !durationOverdueCreatedByRef__resolvedKey.equals(__key)) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			UserDao targetDao = daoSession.getUserDao();
			User durationOverdueCreatedByRefNew = targetDao.load(__key);
			synchronized (this) {
				durationOverdueCreatedByRef = durationOverdueCreatedByRefNew;
				durationOverdueCreatedByRef__resolvedKey = __key;
			}
		}
		return durationOverdueCreatedByRef;
	}

	public void setDurationOverdueCreatedByRef(User durationOverdueCreatedByRef) {
		synchronized (this) {
			this.durationOverdueCreatedByRef = durationOverdueCreatedByRef;
			durationOverdueCreatedBy = durationOverdueCreatedByRef == null ? null : durationOverdueCreatedByRef.getId();
			durationOverdueCreatedByRef__resolvedKey = durationOverdueCreatedBy;
		}
	}

	/** To-one relationship, resolved on first access. */
	public Installation getInstallationRef() {
		// The key comes from installationId, and InstallationDao loads it.
		Long __key = this.installationId;
		if (installationRef__resolvedKey == null || !installationRef__resolvedKey.equals(__key)) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			InstallationDao targetDao = daoSession.getInstallationDao();
			Installation installationRefNew = targetDao.load(__key);
			synchronized (this) {
				installationRef = installationRefNew;
				installationRef__resolvedKey = __key;
			}
		}
		return installationRef;
	}

	/**
	 * This sets the object, copies its id into installationId and marks that id resolved, all
	 * under one lock.
	 */
	public void setInstallationRef(Installation installationRef) {
		synchronized (this) {
			this.installationRef = installationRef;
			installationId = installationRef == null ? null : installationRef.getId();
			installationRef__resolvedKey = installationId;
		}
	}

	/** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
	public List<TaskVerifications> getTaskRef() {
		// Only a null list triggers a query. A list already loaded stays in use until
		// resetTaskRef, even if id has changed since.
		if (taskRef == null) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			TaskVerificationsDao targetDao = daoSession.getTaskVerificationsDao();
			// The current id is passed as the parent key for the TaskVerifications query.
			List<TaskVerifications> taskRefNew = targetDao._queryTask_TaskRef(id);
			synchronized (this) {
				// Another thread may have stored a list between the unlocked check and taking the
				// lock. Checking again keeps the first stored list, and every caller gets that
				// same list back from the field.
				if(taskRef == null) {
					taskRef = taskRefNew;
				}
			}
		}
		return taskRef;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	public synchronized void resetTaskRef() {
		// Clearing the field under the entity's lock makes the next getTaskRef run its query
		// again.
		taskRef = null;
	}

	/** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
	public List<DeviationsTasks> getTaskDeviationsRef() {
		// This uses the same lazy, check-twice pattern as getTaskRef, with DeviationsTasksDao and
		// the current id.
		if (taskDeviationsRef == null) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			DeviationsTasksDao targetDao = daoSession.getDeviationsTasksDao();
			List<DeviationsTasks> taskDeviationsRefNew = targetDao._queryTask_TaskDeviationsRef(id);
			synchronized (this) {
				if(taskDeviationsRef == null) {
					taskDeviationsRef = taskDeviationsRefNew;
				}
			}
		}
		return taskDeviationsRef;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	public synchronized void resetTaskDeviationsRef() {
		// After this, the next getTaskDeviationsRef queries again with whatever id holds then.
		taskDeviationsRef = null;
	}

	/** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
	public void delete() {
		// myDao is set only through __setDaoSession, so an entity that was never attached, or was
		// detached with null, throws here before any delete.
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.delete(this);
	}

	/** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
	public void update() {
		// Uses the same attachment check as delete, then passes the entity's current column values
		// to TaskDao.update.
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.update(this);
	}

	/** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
	public void refresh() {
		// Uses the same attachment check, then hands this entity to TaskDao.refresh.
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.refresh(this);
	}

}
