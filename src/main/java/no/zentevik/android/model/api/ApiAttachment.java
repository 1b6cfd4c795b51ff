/*
 * Gson shape of an attachment record with owner and link references, file data, extension and
 * document properties; transform builds a database Attachment from it.
 */
package no.zentevik.android.model.api;

import com.google.gson.annotations.SerializedName;

import no.zentevik.android.model.database.Attachment;

public class ApiAttachment {
    private Long id;
    private String label;
    /**
     * These JSON keys are snake_case, and the SerializedName value must match them exactly or Gson
     * leaves the field null.
     */
    @SerializedName("belongs_to_type")
    private String belongsToType;
    @SerializedName("belongs_to_id")
    private Long belongsToId;
    @SerializedName("links_to_type")
    private String linksToType;
    @SerializedName("links_to_id")
    private Long linksToId;
    /**
     * data is copied as the Attachment's data and is also the label fallback in transform.
     */
    private String data;
    private String extension;
    /**
     * docStartPageIndex and documentProperties have no SerializedName, so their JSON keys must
     * match the field names.
     */
    private Long docStartPageIndex;
    private String documentProperties;
    @SerializedName("base64_image")
    private String base64Image;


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

    public String getBelongsToType() {
        return belongsToType;
    }

    public void setBelongsToType(String belongsToType) {
        this.belongsToType = belongsToType;
    }

    public Long getBelongsToId() {
        return belongsToId;
    }

    public void setBelongsToId(Long belongsToId) {
        this.belongsToId = belongsToId;
    }

    public String getLinksToType() {
        return linksToType;
    }

    public void setLinksToType(String linksToType) {
        this.linksToType = linksToType;
    }

    public Long getLinksToId() {
        return linksToId;
    }

    public void setLinksToId(Long linksToId) {
        this.linksToId = linksToId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public Long getDocStartPageIndex() {
        return docStartPageIndex;
    }

    public void setDocStartPageIndex(Long docStartPageIndex) {
        this.docStartPageIndex = docStartPageIndex;
    }

    public String getDocumentProperties() {
        return documentProperties;
    }

    public void setDocumentProperties(String documentProperties) {
        this.documentProperties = documentProperties;
    }

    public String getBase64Image() {
        return base64Image;
    }

    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }

    /**
     * Label falls back to data when label is null or empty, so an attachment without a label still
     * gets one; when both are empty the Attachment's label is not set. Example: label "" and data
     * "report.pdf" give label "report.pdf".
     */
    public Attachment transform() {
        Attachment attachment = new Attachment();

        attachment.setId(id);
        if (label != null && !label.isEmpty()) {
            attachment.setLabel(label);
        } else if (data != null && !data.isEmpty()) {
            attachment.setLabel(data);
        }
        attachment.setBelongsToType(belongsToType);
        attachment.setBelongsToId(belongsToId);
        attachment.setData(data);
        // extension is passed to setAttachmentExtension.
        attachment.setAttachmentExtension(extension);
        attachment.setDocStartPageIndex(docStartPageIndex);
        attachment.setDocumentProperties(documentProperties);

        return attachment;
    }
}
