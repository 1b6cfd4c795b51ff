/*
 * Gson shape of a consequence; transform copies every field into a new database Consequence.
 */
package no.zentevik.android.model.api;

import com.google.gson.annotations.SerializedName;

import no.zentevik.android.model.database.Consequence;

public class ApiConsequence {
    private Long id;
    private String label;
    /**
     * The impact flags and is_potential are primitives, so a key missing from the JSON leaves them
     * false.
     */
    @SerializedName("impacts_health")
    private boolean impactsHealth;
    @SerializedName("impacts_environment")
    private boolean impactsEnvironment;
    @SerializedName("impacts_safety")
    private boolean impactsSafety;
    @SerializedName("impacts_quality")
    private boolean impactsQuality;
    @SerializedName("is_potential")
    private boolean isPotential;
    private String comment;
    /**
     * Boxed, so editable stays null when absent and is passed on as null.
     */
    private Boolean editable;

    public Consequence transform() {
        Consequence consequence = new Consequence();

        consequence.setId(id);
        consequence.setLabel(label);
        consequence.setImpactsHealth(impactsHealth);
        consequence.setImpactsEnvironment(impactsEnvironment);
        consequence.setImpactsSafety(impactsSafety);
        consequence.setImpactsQuality(impactsQuality);
        consequence.setComment(comment);
        consequence.setEditable(editable);
        consequence.setIsPotential(isPotential);

        return consequence;
    }
}
