/*
 * Maps User objects to and from the USER table for the AbstractDao base class, which calls these
 * overrides when inserting, loading, refreshing and updating rows. The thirteen columns keep one
 * order everywhere: Properties ordinals, the CREATE TABLE list, the 1-based parameters in
 * bindValues and the cursor offsets in both readEntity methods. The two Boolean fields are the
 * only values converted on the way, written as 1 or 0 and read back with nonzero as true. After an
 * insert, updateKeyAfterInsert stores the new row id in the entity so it can be found again by
 * key.
 */
package no.zentevik.android.model.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal n here is cursor offset n in readEntity and parameter n + 1 in bindValues; for
         * example CompanyId, ordinal 12, binds at 13.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Lang = new Property(3, String.class, "lang", false, "LANG");
        public final static Property Firstname = new Property(4, String.class, "firstname", false, "FIRSTNAME");
        public final static Property Lastname = new Property(5, String.class, "lastname", false, "LASTNAME");
        public final static Property Email = new Property(6, String.class, "email", false, "EMAIL");
        /**
         * Declared as Boolean but backed by an INTEGER column, since SQLite has no separate
         * boolean type.
         */
        public final static Property Mobile = new Property(7, Boolean.class, "mobile", false, "MOBILE");
        public final static Property CompanyTitle = new Property(8, String.class, "companyTitle", false, "COMPANY_TITLE");
        public final static Property IsInternal = new Property(9, Boolean.class, "isInternal", false, "IS_INTERNAL");
        public final static Property AuthenticationType = new Property(10, String.class, "authenticationType", false, "AUTHENTICATION_TYPE");
        public final static Property DepartmentId = new Property(11, Long.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property CompanyId = new Property(12, Long.class, "companyId", false, "COMPANY_ID");
    };

    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS "USER" (...), so repeated setup calls
        // leave an existing table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table name is quoted; column types TEXT and INTEGER follow the field types, with the
        // two Booleans as INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"USERNAME\" TEXT," + // 2: username
                "\"LANG\" TEXT," + // 3: lang
                "\"FIRSTNAME\" TEXT," + // 4: firstname
                "\"LASTNAME\" TEXT," + // 5: lastname
                "\"EMAIL\" TEXT," + // 6: email
                "\"MOBILE\" INTEGER," + // 7: mobile
                "\"COMPANY_TITLE\" TEXT," + // 8: companyTitle
                "\"IS_INTERNAL\" INTEGER," + // 9: isInternal
                "\"AUTHENTICATION_TYPE\" TEXT," + // 10: authenticationType
                "\"DEPARTMENT_ID\" INTEGER," + // 11: departmentId
                "\"COMPANY_ID\" INTEGER);"); // 12: companyId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw instead of
        // passing silently.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // The cached statement is reused for many entities, so clearing resets all thirteen
        // parameters to NULL; any field skipped below as null then stores NULL rather than the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is not bound, so the key parameter stays NULL and SQLite picks a new row
            // id on insert.
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(4, lang);
        }
 
        String firstname = entity.getFirstname();
        if (firstname != null) {
            stmt.bindString(5, firstname);
        }
 
        String lastname = entity.getLastname();
        if (lastname != null) {
            stmt.bindString(6, lastname);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        Boolean mobile = entity.getMobile();
        if (mobile != null) {
            // true binds 1 and false binds 0; a null Boolean is skipped and stored as NULL,
            // keeping three distinct states.
            stmt.bindLong(8, mobile ? 1l: 0l);
        }
 
        String companyTitle = entity.getCompanyTitle();
        if (companyTitle != null) {
            stmt.bindString(9, companyTitle);
        }
 
        Boolean isInternal = entity.getIsInternal();
        if (isInternal != null) {
            stmt.bindLong(10, isInternal ? 1l: 0l);
        }
 
        String authenticationType = entity.getAuthenticationType();
        if (authenticationType != null) {
            stmt.bindString(11, authenticationType);
        }
 
        Long departmentId = entity.getDepartmentId();
        if (departmentId != null) {
            stmt.bindLong(12, departmentId);
        }
 
        Long companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(13, companyId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which lets the base class
        // read an entity from a row that carries other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches column offsets 0 to
        // 12; the two Boolean columns use getShort(...) != 0, so a stored 2 would also read as
        // true.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lang
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // firstname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // email
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // mobile
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // companyTitle
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isInternal
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // authenticationType
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // departmentId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // companyId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing User in place from a row with the same offsets and conversions as
        // the constructor-based readEntity; every field is overwritten, with null where the row
        // has NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLang(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFirstname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMobile(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setCompanyTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsInternal(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setAuthenticationType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDepartmentId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCompanyId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        // rowId is the value SQLite returned for the insert; storing it in the entity and
        // returning it as the key lets the base class track the entity under that id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(User entity) {
        // A null entity gives a null key instead of throwing; a User not yet inserted, with a null
        // id, also gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true tells the base class that User rows may be updated.
        return true;
    }
    
}
