/*
 * Holds a user as parsed from the API JSON, where each field is read from a key spelled like the
 * field name because none is annotated. transform() copies the identity, contact, language and
 * company fields into a new database User.
 */
package no.zentevik.android.model.api;

import java.util.List;

import no.zentevik.android.model.database.User;

public class ApiUser {

    private Long id;
    private String uid;
    private String username;
    private String lang;
    private String firstname;
    private String lastname;
    private String email;
    private Boolean mobile;
    private String companyTitle;
    private String gids;
    private List<Long> gidsArray;
    /**
     * The lower-case departmentid and companyid keys feed setDepartmentId and setCompanyId on
     * User.
     */
    private Long departmentid;
    private Long companyid;
    private Boolean isInternal;
    private String authenticationType;

    public Long getId() {
        return id;
    }

    public User transform() {
        User returnUser = new User();

        returnUser.setId(this.id);
        returnUser.setUid(this.uid);
        returnUser.setUsername(this.username);
        returnUser.setLang(this.lang);
        returnUser.setFirstname(this.firstname);
        returnUser.setLastname(this.lastname);
        returnUser.setEmail(this.email);
        returnUser.setMobile(this.mobile);
        returnUser.setCompanyTitle(this.companyTitle);
        returnUser.setIsInternal(this.isInternal);
        returnUser.setAuthenticationType(this.authenticationType);
        returnUser.setDepartmentId(this.departmentid);
        returnUser.setCompanyId(this.companyid);

        return returnUser;
    }
}
