/*
 * Holds one SITE row as mutable fields, each with a getter and setter. SiteDao builds instances
 * through the eight-argument constructor. It stores the two Boolean fields as integer columns, so
 * a null flag is kept as SQL NULL rather than false.
 */
package no.zentevik.android.model.database;

/** 
 * Entity mapped to table "SITE".
 */
public class Site {

    private Long id;
    private String uid;
    private String lang;
    private String title;
    /**
     * A numeric value stored in the IID integer column, separate from the primary key id.
     */
    private Long iid;
    private String url;
    /**
     * Boxed, so each flag has three states; unboxing a null into a boolean throws
     * NullPointerException.
     */
    private Boolean deviations;
    private Boolean measures;

    public Site() {
    }

    public Site(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the positional cursor reads in SiteDao.readEntity.
     */
    public Site(Long id, String uid, String lang, String title, Long iid, String url, Boolean deviations, Boolean measures) {
        this.id = id;
        this.uid = uid;
        this.lang = lang;
        this.title = title;
        this.iid = iid;
        this.url = url;
        this.deviations = deviations;
        this.measures = measures;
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

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getIid() {
        return iid;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getDeviations() {
        return deviations;
    }

    public void setDeviations(Boolean deviations) {
        this.deviations = deviations;
    }

    public Boolean getMeasures() {
        return measures;
    }

    public void setMeasures(Boolean measures) {
        this.measures = measures;
    }

}
