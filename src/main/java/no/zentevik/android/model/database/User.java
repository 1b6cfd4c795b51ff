/*
 * Holds one USER row as thirteen nullable fields: a numeric key, text fields for identity, name,
 * language, email, title and authentication type, two Boolean flags, and two numeric ids for
 * department and company. Every field is a boxed type, so null stands for a column with no value;
 * there is no logic beyond constructors, getters and setters.
 */
package no.zentevik.android.model.database;

/** 
 * Entity mapped to table "USER".
 */
public class User {

    /**
     * Can be null before insert; UserDao writes the assigned row id back here afterwards.
     */
    private Long id;
    private String uid;
    private String username;
    private String lang;
    private String firstname;
    private String lastname;
    private String email;
    /**
     * Stored as INTEGER 1 or 0 by UserDao; any nonzero value read back becomes true, and a NULL
     * column stays null rather than false.
     */
    private Boolean mobile;
    private String companyTitle;
    /**
     * Uses the same 1 or 0 storage as mobile; its getter is getIsInternal, after the field name.
     */
    private Boolean isInternal;
    private String authenticationType;
    /**
     * Plain numeric values; nothing in this class or UserDao enforces that they point at existing
     * rows.
     */
    private Long departmentId;
    private Long companyId;

    public User() {
    }

    public User(Long id) {
        this.id = id;
    }

    /**
     * Argument order must match the order UserDao.readEntity passes, id first and companyId last;
     * swapping two parameters of the same type, such as firstname and lastname, would compile but
     * misplace data.
     */
    public User(Long id, String uid, String username, String lang, String firstname, String lastname, String email, Boolean mobile, String companyTitle, Boolean isInternal, String authenticationType, Long departmentId, Long companyId) {
        this.id = id;
        this.uid = uid;
        this.username = username;
        this.lang = lang;
        this.firstname = firstname;
        this.lastname = lastname;
        this.email = email;
        this.mobile = mobile;
        this.companyTitle = companyTitle;
        this.isInternal = isInternal;
        this.authenticationType = authenticationType;
        this.departmentId = departmentId;
        this.companyId = companyId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getMobile() {
        return mobile;
    }

    public void setMobile(Boolean mobile) {
        this.mobile = mobile;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public void setCompanyTitle(String companyTitle) {
        this.companyTitle = companyTitle;
    }

    public Boolean getIsInternal() {
        return isInternal;
    }

    public void setIsInternal(Boolean isInternal) {
        this.isInternal = isInternal;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

}
