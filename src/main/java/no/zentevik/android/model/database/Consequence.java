/*
 * Holds one CONSEQUENCE row as plain mutable fields, each with a getter and setter: an id, a
 * label, a comment and several flags. All fields are boxed, so each flag can be true, false or
 * null. Callers must handle null before unboxing a flag.
 */
package no.zentevik.android.model.database;

/** 
 * Entity mapped to table "CONSEQUENCE".
 */
public class Consequence {

    /**
     * Null for an object built with the no-argument constructor until setId is called.
     */
    private Long id;
    private String label;
    /**
     * The four impacts flags are independent; nothing here requires at least one of them to be set
     * or keeps them consistent with one another.
     */
    private Boolean impactsHealth;
    private Boolean impactsEnvironment;
    private Boolean impactsSafety;
    private Boolean impactsQuality;
    private String comment;
    private Boolean editable;
    private Boolean isPotential;

    public Consequence() {
    }

    public Consequence(Long id) {
        this.id = id;
    }

    /**
     * Takes arguments in column order without checks, so any of them may be null. The String
     * parameters, and likewise the Boolean parameters, can be swapped by position without a
     * compile error.
     */
    public Consequence(Long id, String label, Boolean impactsHealth, Boolean impactsEnvironment, Boolean impactsSafety, Boolean impactsQuality, String comment, Boolean editable, Boolean isPotential) {
        this.id = id;
        this.label = label;
        this.impactsHealth = impactsHealth;
        this.impactsEnvironment = impactsEnvironment;
        this.impactsSafety = impactsSafety;
        this.impactsQuality = impactsQuality;
        this.comment = comment;
        this.editable = editable;
        this.isPotential = isPotential;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getImpactsHealth() {
        return impactsHealth;
    }

    public void setImpactsHealth(Boolean impactsHealth) {
        this.impactsHealth = impactsHealth;
    }

    public Boolean getImpactsEnvironment() {
        return impactsEnvironment;
    }

    public void setImpactsEnvironment(Boolean impactsEnvironment) {
        this.impactsEnvironment = impactsEnvironment;
    }

    public Boolean getImpactsSafety() {
        return impactsSafety;
    }

    public void setImpactsSafety(Boolean impactsSafety) {
        this.impactsSafety = impactsSafety;
    }

    public Boolean getImpactsQuality() {
        return impactsQuality;
    }

    public void setImpactsQuality(Boolean impactsQuality) {
        this.impactsQuality = impactsQuality;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Boolean getEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public Boolean getIsPotential() {
        return isPotential;
    }

    public void setIsPotential(Boolean isPotential) {
        this.isPotential = isPotential;
    }

}
