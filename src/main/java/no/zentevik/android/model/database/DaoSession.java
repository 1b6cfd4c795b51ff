/*
 * Holds one DAO per entity for a single session. The constructor copies each DAO's config from the
 * map DaoMaster built, gives the copy an identity scope of the requested type, builds the DAO on
 * it, and registers the DAO under its entity class. The copies keep these scopes apart from those
 * of other sessions made from the same DaoMaster, and clear() empties all of them.
 */
package no.zentevik.android.model.database;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDaoSession;

import java.util.Map;

/**
 * Session holding the DAOs of all entities.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Kept as fields because clear() needs to reach each identity scope after construction.
     */
    private final DaoConfig installationDaoConfig;
    private final DaoConfig siteDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig userTypeDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig areaDaoConfig;
    private final DaoConfig placeDaoConfig;
    private final DaoConfig departmentDaoConfig;
    private final DaoConfig consequenceDaoConfig;
    private final DaoConfig folderDaoConfig;
    private final DaoConfig folderPermissionsDaoConfig;
    private final DaoConfig taskQuestionDaoConfig;
    private final DaoConfig taskVerificationsDaoConfig;
    private final DaoConfig taskDaoConfig;
    private final DaoConfig deviationConsequencesDaoConfig;
    private final DaoConfig deviationsTasksDaoConfig;
    private final DaoConfig deviationDaoConfig;
    private final DaoConfig attachmentDaoConfig;

    /**
     * Created once in the constructor and returned by the getters, so a session hands out the same
     * DAO objects for its whole life.
     */
    private final InstallationDao installationDao;
    private final SiteDao siteDao;
    private final UserDao userDao;
    private final UserTypeDao userTypeDao;
    private final CategoryDao categoryDao;
    private final AreaDao areaDao;
    private final PlaceDao placeDao;
    private final DepartmentDao departmentDao;
    private final ConsequenceDao consequenceDao;
    private final FolderDao folderDao;
    private final FolderPermissionsDao folderPermissionsDao;
    private final TaskQuestionDao taskQuestionDao;
    private final TaskVerificationsDao taskVerificationsDao;
    private final TaskDao taskDao;
    private final DeviationConsequencesDao deviationConsequencesDao;
    private final DeviationsTasksDao deviationsTasksDao;
    private final DeviationDao deviationDao;
    private final AttachmentDao attachmentDao;

    /**
     * type decides how each DAO caches loaded entities; e.g. IdentityScopeType.Session keeps one
     * object per key within this session.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends de.greenrobot.dao.AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Gives the base class the same database the DaoMaster holds.
        super(db);

        // The session keeps the config returned by clone(), not the entry in the map, and applies the
        // session type to it.
        installationDaoConfig = daoConfigMap.get(InstallationDao.class).clone();
        // The scope is set before any DAO is built from this config, and each later pair repeats
        // the same clone-then-init steps; a class missing from the map makes get return null and
        // clone throw a NullPointerException.
        installationDaoConfig.initIdentityScope(type);

        siteDaoConfig = daoConfigMap.get(SiteDao.class).clone();
        siteDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        userTypeDaoConfig = daoConfigMap.get(UserTypeDao.class).clone();
        userTypeDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);

        placeDaoConfig = daoConfigMap.get(PlaceDao.class).clone();
        placeDaoConfig.initIdentityScope(type);

        departmentDaoConfig = daoConfigMap.get(DepartmentDao.class).clone();
        departmentDaoConfig.initIdentityScope(type);

        // ConsequenceDao's config follows the same path; its cached query is a field on the DAO,
        // so each session builds its own.
        consequenceDaoConfig = daoConfigMap.get(ConsequenceDao.class).clone();
        consequenceDaoConfig.initIdentityScope(type);

        folderDaoConfig = daoConfigMap.get(FolderDao.class).clone();
        folderDaoConfig.initIdentityScope(type);

        folderPermissionsDaoConfig = daoConfigMap.get(FolderPermissionsDao.class).clone();
        folderPermissionsDaoConfig.initIdentityScope(type);

        taskQuestionDaoConfig = daoConfigMap.get(TaskQuestionDao.class).clone();
        taskQuestionDaoConfig.initIdentityScope(type);

        taskVerificationsDaoConfig = daoConfigMap.get(TaskVerificationsDao.class).clone();
        taskVerificationsDaoConfig.initIdentityScope(type);

        taskDaoConfig = daoConfigMap.get(TaskDao.class).clone();
        taskDaoConfig.initIdentityScope(type);

        deviationConsequencesDaoConfig = daoConfigMap.get(DeviationConsequencesDao.class).clone();
        deviationConsequencesDaoConfig.initIdentityScope(type);

        deviationsTasksDaoConfig = daoConfigMap.get(DeviationsTasksDao.class).clone();
        deviationsTasksDaoConfig.initIdentityScope(type);

        deviationDaoConfig = daoConfigMap.get(DeviationDao.class).clone();
        deviationDaoConfig.initIdentityScope(type);

        attachmentDaoConfig = daoConfigMap.get(AttachmentDao.class).clone();
        attachmentDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, each from its own clone and
        // with this session as owner.
        installationDao = new InstallationDao(installationDaoConfig, this);
        siteDao = new SiteDao(siteDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        userTypeDao = new UserTypeDao(userTypeDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        areaDao = new AreaDao(areaDaoConfig, this);
        placeDao = new PlaceDao(placeDaoConfig, this);
        departmentDao = new DepartmentDao(departmentDaoConfig, this);
        consequenceDao = new ConsequenceDao(consequenceDaoConfig, this);
        folderDao = new FolderDao(folderDaoConfig, this);
        folderPermissionsDao = new FolderPermissionsDao(folderPermissionsDaoConfig, this);
        taskQuestionDao = new TaskQuestionDao(taskQuestionDaoConfig, this);
        taskVerificationsDao = new TaskVerificationsDao(taskVerificationsDaoConfig, this);
        taskDao = new TaskDao(taskDaoConfig, this);
        deviationConsequencesDao = new DeviationConsequencesDao(deviationConsequencesDaoConfig, this);
        deviationsTasksDao = new DeviationsTasksDao(deviationsTasksDaoConfig, this);
        deviationDao = new DeviationDao(deviationDaoConfig, this);
        attachmentDao = new AttachmentDao(attachmentDaoConfig, this);

        // The key is the entity class, not the DAO class, so the session's generic methods can
        // pick the DAO from an object's class.
        registerDao(Installation.class, installationDao);
        registerDao(Site.class, siteDao);
        registerDao(User.class, userDao);
        registerDao(UserType.class, userTypeDao);
        registerDao(Category.class, categoryDao);
        registerDao(Area.class, areaDao);
        registerDao(Place.class, placeDao);
        registerDao(Department.class, departmentDao);
        registerDao(Consequence.class, consequenceDao);
        registerDao(Folder.class, folderDao);
        registerDao(FolderPermissions.class, folderPermissionsDao);
        registerDao(TaskQuestion.class, taskQuestionDao);
        registerDao(TaskVerifications.class, taskVerificationsDao);
        registerDao(Task.class, taskDao);
        registerDao(DeviationConsequences.class, deviationConsequencesDao);
        registerDao(DeviationsTasks.class, deviationsTasksDao);
        registerDao(Deviation.class, deviationDao);
        registerDao(Attachment.class, attachmentDao);
    }
    
    /**
     * Calls getIdentityScope().clear() on the same eighteen configs the constructor prepared. A config added to the
     * constructor must also be added here, or clear skips it.
     */
    public void clear() {
        // Drops only cached entity objects from memory; database rows are untouched, and objects
        // already handed out keep their values.
        installationDaoConfig.getIdentityScope().clear();
        siteDaoConfig.getIdentityScope().clear();
        userDaoConfig.getIdentityScope().clear();
        userTypeDaoConfig.getIdentityScope().clear();
        categoryDaoConfig.getIdentityScope().clear();
        areaDaoConfig.getIdentityScope().clear();
        placeDaoConfig.getIdentityScope().clear();
        departmentDaoConfig.getIdentityScope().clear();
        consequenceDaoConfig.getIdentityScope().clear();
        folderDaoConfig.getIdentityScope().clear();
        folderPermissionsDaoConfig.getIdentityScope().clear();
        taskQuestionDaoConfig.getIdentityScope().clear();
        taskVerificationsDaoConfig.getIdentityScope().clear();
        taskDaoConfig.getIdentityScope().clear();
        deviationConsequencesDaoConfig.getIdentityScope().clear();
        deviationsTasksDaoConfig.getIdentityScope().clear();
        deviationDaoConfig.getIdentityScope().clear();
        attachmentDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the DAO built in the constructor, the same object on every call.
     */
    public InstallationDao getInstallationDao() {
        return installationDao;
    }

    public SiteDao getSiteDao() {
        return siteDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public UserTypeDao getUserTypeDao() {
        return userTypeDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public AreaDao getAreaDao() {
        return areaDao;
    }

    public PlaceDao getPlaceDao() {
        return placeDao;
    }

    public DepartmentDao getDepartmentDao() {
        return departmentDao;
    }

    /**
     * Same DAO on every call, so its cached query is reused across calls on this session.
     */
    public ConsequenceDao getConsequenceDao() {
        return consequenceDao;
    }

    public FolderDao getFolderDao() {
        return folderDao;
    }

    public FolderPermissionsDao getFolderPermissionsDao() {
        return folderPermissionsDao;
    }

    public TaskQuestionDao getTaskQuestionDao() {
        return taskQuestionDao;
    }

    public TaskVerificationsDao getTaskVerificationsDao() {
        return taskVerificationsDao;
    }

    public TaskDao getTaskDao() {
        return taskDao;
    }

    public DeviationConsequencesDao getDeviationConsequencesDao() {
        return deviationConsequencesDao;
    }

    public DeviationsTasksDao getDeviationsTasksDao() {
        return deviationsTasksDao;
    }

    public DeviationDao getDeviationDao() {
        return deviationDao;
    }

    /**
     * Last getter; there is one per DAO field, eighteen in all.
     */
    public AttachmentDao getAttachmentDao() {
        return attachmentDao;
    }

}
