/*
 * Gson shape of a deviation record from the API and its conversion to the database Deviation.
 * transform copies scalar fields directly and converts each nested object (folder, users, dates,
 * area, place, department) through its own transform, but only when that object is present. The
 * description is not a JSON field. It is taken from pagesXML, which is Base64-encoded XML: the
 * text is decoded and scanned with XmlPullParser, first for text, then for the t attribute of a
 * txt tag. transform leaves out consequences, tasks and attachments, and getters expose them.
 */
package no.zentevik.android.model.api;

import android.util.Base64;

import com.orhanobut.logger.Logger;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import no.zentevik.android.model.database.Deviation;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ApiDeviation {
    private Long id;
    private Long status;
    private String type;
    private ApiFolder folder;
    public String label;
    @SerializedName("complete_label")
    private String completeLabel;
    /**
     * Base64 text of an XML page document, and the only source of the description.
     */
    private String pagesXML;
    @SerializedName("process_pagesXML")
    private String processPagesXML;
    @SerializedName("gids")
    private String gIds;

    @SerializedName("impacts_health")
    private boolean impactsHealth;
    @SerializedName("impacts_environment")
    private boolean impactsEnvironment;
    @SerializedName("impacts_safety")
    private boolean impactsSafety;
    @SerializedName("impacts_quality")
    private boolean impactsQuality;

    /**
     * Each ApiDate becomes epoch milliseconds in transform.
     */
    @SerializedName("occured_at")
    private ApiDate occuredAt;

    @SerializedName("reported_by")
    private ApiUser reportedBy;
    @SerializedName("reported_anonymously")
    private Boolean reportedAnonymously;
    @SerializedName("processed_by")
    private ApiUser processedBy;
    @SerializedName("checkedout_by")
    private ApiUser checkedOutBy;
    @SerializedName("checkedout_at")
    private ApiDate checkedOutAt;
    @SerializedName("created_by")
    private ApiUser createdBy;
    @SerializedName("created_at")
    private ApiDate createdAt;
    @SerializedName("archived_by")
    private ApiUser archivedBy;
    @SerializedName("archived_at")
    private ApiDate archivedAt;
    @SerializedName("deleted_by")
    private ApiUser deletedBy;
    @SerializedName("deleted_at")
    private ApiDate deletedAt;

    @SerializedName("installation_id")
    private Long installationId;

    private ApiArea area;
    private ApiPlace place;
    private ApiDepartment department;
    private List<ApiConsequence> consequences;
    private List<ApiTask> tasks;
    private List<ApiAttachment> attachments;

    private Boolean analysis;
    @SerializedName("analysis_comment")
    private String analysisComment;
    @SerializedName("analysis_causes")
    private Boolean analysisCauses;
    @SerializedName("analysis_causes_complete")
    private Boolean analysisCausesComplete;

    @SerializedName("notify_closed_reporting")
    private Boolean notifyClosedReporting;
    @SerializedName("notify_closed_processor")
    private Boolean notifyClosedProcessor;
    @SerializedName("consequence_cost")
    private Boolean consequenceCost;
    @SerializedName("processing_cost")
    private Boolean processingCost;


    public Long getId() {
        return id;
    }


    public List<ApiConsequence> getConsequences() {
        return consequences;
    }

    public List<ApiTask> getTasks() {
        return tasks;
    }

    public List<ApiAttachment> getAttachments() {
        return attachments;
    }

    /**
     * A null nested object leaves the matching Deviation reference or time unset. Boxed scalars
     * such as reportedAnonymously or analysis are copied even when null. The impact flags are
     * primitives, so absent keys are copied as false.
     */
    public Deviation transform() {
        Deviation deviation = new Deviation();

        deviation.setId(id);
        if (folder != null) {deviation.setFolderRef(folder.transform());}
        deviation.setType(type);
        deviation.setStatus(status);
        deviation.setLabel(label);
        deviation.setCompleteLabel(completeLabel);
        // Null when pagesXML is missing or empty or yields no text.
        deviation.setDescription(getDescriptionFromPagesXML(pagesXML));
        deviation.setGIds(gIds);

        deviation.setImpactsHealth(impactsHealth);
        deviation.setImpactsEnvironment(impactsEnvironment);
        deviation.setImpactsSafety(impactsSafety);
        deviation.setImpactsQuality(impactsQuality);

        if (occuredAt != null) {deviation.setOccurredAt(occuredAt.transform());}
        if (reportedBy != null) {deviation.setReportedByRef(reportedBy.transform());}
        deviation.setReportedAnonymously(reportedAnonymously);
        if (processedBy != null) {deviation.setProcessedByRef(processedBy.transform());}
        if (checkedOutBy != null) {deviation.setCheckedOutByRef(checkedOutBy.transform());}
        if (checkedOutAt != null) {deviation.setCheckedOutAt(checkedOutAt.transform());}
        if (createdBy != null) {deviation.setCreatedByRef(createdBy.transform());}
        if (createdAt != null) {deviation.setCreatedAt(createdAt.transform());}
        if (archivedBy != null) {deviation.setArchivedByRef(archivedBy.transform());}
        if (archivedAt != null) {deviation.setArchivedAt(archivedAt.transform());}
        if (deletedBy != null) {deviation.setDeletedByRef(deletedBy.transform());}
        if (deletedAt != null) {deviation.setDeletedAt(deletedAt.transform());}

        deviation.setInstallationId(installationId);

        if (area != null) {deviation.setAreaRef(area.transform());}
        if (place != null) {deviation.setPlaceRef(place.transform());}
        if (department != null) {deviation.setDepartmentRef(department.transform());}


        deviation.setAnalysis(analysis);
        deviation.setAnalysisComment(analysisComment);
        deviation.setAnalysisCauses(analysisCauses);
        deviation.setAnalysisCausesComplete(analysisCausesComplete);
        deviation.setNotifyClosedReporting(notifyClosedReporting);
        deviation.setNotifyClosedProcessor(notifyClosedProcessor);
        deviation.setConsequenceCost(consequenceCost);
        deviation.setProcessingCost(processingCost);

        return deviation;
    }

    /**
     * Decodes once but builds a fresh parser for each pass, because a pull parser only moves
     * forward and the first scan has used it up. Example: <p><span>Leak</span></p> gives Leak in
     * the first pass. <txt t="Leak"/> has no text nodes, so the first pass returns null and the
     * second returns Leak.
     */
    private String getDescriptionFromPagesXML(String pagesXml) {
        if(pagesXml != null && !pagesXml.isEmpty()) {
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which
            // propagates out of transform.
            byte[] decoded = Base64.decode(pagesXml, Base64.DEFAULT);
            if (decoded == null) {
                return null;
            }

            String description = getTagValue(createXmlParserFrom(decoded), "span");
            if (description != null && !description.isEmpty()) {
                return description;
            } else {
                return getTagAttributeValue(createXmlParserFrom(decoded), "txt", "t");
            }
        }

        return null;
    }

    /**
     * Builds a parser over the bytes with no namespace handling; a null encoding lets the parser
     * work out the encoding from the input. If setup throws XmlPullParserException, the error is
     * logged and the parser as built so far, possibly null, is returned.
     */
    private XmlPullParser createXmlParserFrom(byte[] tmpData) {
        XmlPullParser myParser = null;

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            myParser = factory.newPullParser();

            ByteArrayInputStream stream = new ByteArrayInputStream(tmpData);
            // With namespaces off, getName returns the raw tag name, prefix included.
            myParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            myParser.setInput(stream, null);
        } catch (XmlPullParserException e) {
            Logger.e(e, "Could not parse pagesXml");
        }

        return myParser;
    }

    /**
     * Returns the text right after the first tagName start tag or the first TEXT event reached,
     * whichever comes first, so text before any span also counts. Parse and I/O errors are logged
     * and give null.
     */
    private String getTagValue(XmlPullParser parser, String tagName) {
        try {
            int event = parser.getEventType();
            String tagValue = null;

            while (event != XmlPullParser.END_DOCUMENT) {
                if(event == XmlPullParser.START_TAG && tagName.equals(parser.getName())) {
                    // Steps to the event after the start tag so that getText reads the element's
                    // leading text.
                    event = parser.next();
                    tagValue = parser.getText();
                } else if (event == XmlPullParser.TEXT){
                    tagValue = parser.getText();
                }

                if (tagValue != null) {
                    return tagValue;
                }

                event = parser.next();
            }

            return null;
        } catch (XmlPullParserException | IOException e) {
            Logger.e(e, "Could not parse pagesXml looking for tag " + tagName);
        }

        return null;
    }

    /**
     * Returns the value of attributeName on the first tagName start tag that carries it, passing
     * over tags without it. Example: <txt/><txt t="Spill"/> gives Spill. Parse and I/O errors are
     * logged and give null.
     */
    private String getTagAttributeValue(XmlPullParser parser, String tagName, String attributeName) {
        try {
            int event = parser.getEventType();
            String tagValue = null;

            while (event != XmlPullParser.END_DOCUMENT) {
                if(event == XmlPullParser.START_TAG && tagName.equals(parser.getName())) {
                    final int count = parser.getAttributeCount();
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            if (attributeName.equals(parser.getAttributeName(i))) {
                                tagValue = parser.getAttributeValue(i);
                            }
                        }
                    }
                }

                if (tagValue != null) {
                    return tagValue;
                }

                event = parser.next();
            }

            return null;
        } catch (XmlPullParserException | IOException e) {
            Logger.e(e, "Could not parse pagesXml looking for tag " + tagName);
        }

        return null;
    }
}
