package no.zentevik.android.model.database;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.a.d;
import de.greenrobot.dao.b.a_2;
import de.greenrobot.dao.c_2;

import java.util.Map;

/**
 * Session holding the DAOs of all entities.
 */
public class DaoSession extends c_2 {

    /**
     * One config per DAO below, in the same order. Each is used only by its own DAO and by clear.
     */
    private final a_2 installationDaoConfig;
    private final a_2 siteDaoConfig;
    private final a_2 userDaoConfig;
    private final a_2 userTypeDaoConfig;
    private final a_2 categoryDaoConfig;
    private final a_2 areaDaoConfig;
    private final a_2 placeDaoConfig;
    private final a_2 departmentDaoConfig;
    private final a_2 consequenceDaoConfig;
    private final a_2 folderDaoConfig;
    private final a_2 folderPermissionsDaoConfig;
    private final a_2 taskQuestionDaoConfig;
    private final a_2 taskVerificationsDaoConfig;
    private final a_2 taskDaoConfig;
    private final a_2 deviationConsequencesDaoConfig;
    private final a_2 deviationsTasksDaoConfig;
    private final a_2 deviationDaoConfig;
    private final a_2 attachmentDaoConfig;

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
     * Builds one DAO per entity from the configs DaoMaster registered. A class absent from
     * daoConfigMap makes get return null, and the call on it throws a NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, d type, Map<Class<? extends de.greenrobot.dao.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        // The session keeps the config returned by a(), not the entry in the map, and applies the
        // session type to it.
        installationDaoConfig = daoConfigMap.get(InstallationDao.class).a();
        installationDaoConfig.a(type);

        siteDaoConfig = daoConfigMap.get(SiteDao.class).a();
        siteDaoConfig.a(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).a();
        userDaoConfig.a(type);

        userTypeDaoConfig = daoConfigMap.get(UserTypeDao.class).a();
        userTypeDaoConfig.a(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).a();
        categoryDaoConfig.a(type);

        areaDaoConfig = daoConfigMap.get(AreaDao.class).a();
        areaDaoConfig.a(type);

        placeDaoConfig = daoConfigMap.get(PlaceDao.class).a();
        placeDaoConfig.a(type);

        departmentDaoConfig = daoConfigMap.get(DepartmentDao.class).a();
        departmentDaoConfig.a(type);

        consequenceDaoConfig = daoConfigMap.get(ConsequenceDao.class).a();
        consequenceDaoConfig.a(type);

        folderDaoConfig = daoConfigMap.get(FolderDao.class).a();
        folderDaoConfig.a(type);

        folderPermissionsDaoConfig = daoConfigMap.get(FolderPermissionsDao.class).a();
        folderPermissionsDaoConfig.a(type);

        taskQuestionDaoConfig = daoConfigMap.get(TaskQuestionDao.class).a();
        taskQuestionDaoConfig.a(type);

        taskVerificationsDaoConfig = daoConfigMap.get(TaskVerificationsDao.class).a();
        taskVerificationsDaoConfig.a(type);

        taskDaoConfig = daoConfigMap.get(TaskDao.class).a();
        taskDaoConfig.a(type);

        deviationConsequencesDaoConfig = daoConfigMap.get(DeviationConsequencesDao.class).a();
        deviationConsequencesDaoConfig.a(type);

        deviationsTasksDaoConfig = daoConfigMap.get(DeviationsTasksDao.class).a();
        deviationsTasksDaoConfig.a(type);

        deviationDaoConfig = daoConfigMap.get(DeviationDao.class).a();
        deviationDaoConfig.a(type);

        attachmentDaoConfig = daoConfigMap.get(AttachmentDao.class).a();
        attachmentDaoConfig.a(type);

        // DAOs are constructed only after every config has had the type applied, so each DAO
        // receives its final config.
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

        // Pairs each entity class with its DAO. A new entity needs a config, a DAO, a line here
        // and a registerDaoClass line in DaoMaster.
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
     * Calls b().a() on the same eighteen configs the constructor prepared. A config added to the
     * constructor must also be added here, or clear skips it.
     */
    public void clear() {
        installationDaoConfig.b().a();
        siteDaoConfig.b().a();
        userDaoConfig.b().a();
        userTypeDaoConfig.b().a();
        categoryDaoConfig.b().a();
        areaDaoConfig.b().a();
        placeDaoConfig.b().a();
        departmentDaoConfig.b().a();
        consequenceDaoConfig.b().a();
        folderDaoConfig.b().a();
        folderPermissionsDaoConfig.b().a();
        taskQuestionDaoConfig.b().a();
        taskVerificationsDaoConfig.b().a();
        taskDaoConfig.b().a();
        deviationConsequencesDaoConfig.b().a();
        deviationsTasksDaoConfig.b().a();
        deviationDaoConfig.b().a();
        attachmentDaoConfig.b().a();
    }

    /**
     * Returns the same instance for the whole session, since DAOs are final and created in the
     * constructor.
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

    public AttachmentDao getAttachmentDao() {
        return attachmentDao;
    }

}
