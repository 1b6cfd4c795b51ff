/*
 * Sets up the database schema as a whole: createAllTables and dropAllTables run each DAO's static
 * table statement, and the OpenHelper classes hook them into SQLiteOpenHelper's create and upgrade
 * callbacks. A DaoMaster instance wraps an open SQLiteDatabase and registers every DAO class, so
 * its config map can seed each DaoSession that newSession builds.
 */
package no.zentevik.android.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.AbstractDaoMaster;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper as the database version; raising it makes Android call onUpgrade
     * on databases stored with a lower version, which in DevOpenHelper wipes all data.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists is passed through unchanged, so with false the first table that already
        // exists throws and the tables after it are not created.
        InstallationDao.createTable(db, ifNotExists);
        SiteDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        UserTypeDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        AreaDao.createTable(db, ifNotExists);
        PlaceDao.createTable(db, ifNotExists);
        DepartmentDao.createTable(db, ifNotExists);
        ConsequenceDao.createTable(db, ifNotExists);
        FolderDao.createTable(db, ifNotExists);
        FolderPermissionsDao.createTable(db, ifNotExists);
        TaskQuestionDao.createTable(db, ifNotExists);
        TaskVerificationsDao.createTable(db, ifNotExists);
        TaskDao.createTable(db, ifNotExists);
        DeviationConsequencesDao.createTable(db, ifNotExists);
        DeviationsTasksDao.createTable(db, ifNotExists);
        DeviationDao.createTable(db, ifNotExists);
        AttachmentDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, a missing table throws and stops the remaining drops.
        InstallationDao.dropTable(db, ifExists);
        SiteDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        UserTypeDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        AreaDao.dropTable(db, ifExists);
        PlaceDao.dropTable(db, ifExists);
        DepartmentDao.dropTable(db, ifExists);
        ConsequenceDao.dropTable(db, ifExists);
        FolderDao.dropTable(db, ifExists);
        FolderPermissionsDao.dropTable(db, ifExists);
        TaskQuestionDao.dropTable(db, ifExists);
        TaskVerificationsDao.dropTable(db, ifExists);
        TaskDao.dropTable(db, ifExists);
        DeviationConsequencesDao.dropTable(db, ifExists);
        DeviationsTasksDao.dropTable(db, ifExists);
        DeviationDao.dropTable(db, ifExists);
        AttachmentDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because it leaves onUpgrade to subclasses; the version given to super is always
     * SCHEMA_VERSION.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is fine here because onCreate runs only for a newly created database with no
            // tables.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drop succeed even if some tables are missing; onCreate then
            // rebuilds every table empty, so all stored rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Each registered class gets an entry in the inherited daoConfigMap; DaoSession looks up
        // all eighteen of these classes, so a class left out here makes the DaoSession constructor
        // fail.
        super(db, SCHEMA_VERSION);
        registerDaoClass(InstallationDao.class);
        registerDaoClass(SiteDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(UserTypeDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(AreaDao.class);
        registerDaoClass(PlaceDao.class);
        registerDaoClass(DepartmentDao.class);
        registerDaoClass(ConsequenceDao.class);
        registerDaoClass(FolderDao.class);
        registerDaoClass(FolderPermissionsDao.class);
        registerDaoClass(TaskQuestionDao.class);
        registerDaoClass(TaskVerificationsDao.class);
        registerDaoClass(TaskDao.class);
        registerDaoClass(DeviationConsequencesDao.class);
        registerDaoClass(DeviationsTasksDao.class);
        registerDaoClass(DeviationDao.class);
        registerDaoClass(AttachmentDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Same as newSession(IdentityScopeType) called with IdentityScopeType.Session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Each call gives a new session over the same database, with its own identity scopes of
        // the given type.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
