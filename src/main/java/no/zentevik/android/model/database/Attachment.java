/*
 * Holds one row of the ATTACHMENT table as a plain mutable object with a getter and setter per
 * column. AttachmentDao builds instances through the nine-argument constructor when reading rows.
 * It reads them back through the getters when binding insert or update statements. Every field is
 * a boxed type, so null stands for an SQL NULL column and comes back unchanged after a save and
 * reload.
 */
package no.zentevik.android.model.database;

/** 
 * Entity mapped to table "ATTACHMENT".
 */
public class Attachment {

    /**
     * Primary key. It stays null until the entity is inserted, and then the DAO writes the
     * database-assigned row id here.
     */
    private Long id;
    private String label;
    /**
     * Stored alongside belongsToId as a type string plus a numeric id; nothing in this class
     * requires the two to be set together.
     */
    private String belongsToType;
    private Long belongsToId;
    private String data;
    private String attachmentExtension;
    private Long docStartPageIndex;
    private String documentProperties;
    private String uri;

    public Attachment() {
    }

    public Attachment(Long id) {
        this.id = id;
    }

    /**
     * Parameter order must match AttachmentDao.readEntity, which passes cursor values by position;
     * swapping two String parameters would silently swap their columns.
     */
    public Attachment(Long id, String label, String belongsToType, Long belongsToId, String data, String attachmentExtension, Long docStartPageIndex, String documentProperties, String uri) {
        this.id = id;
        this.label = label;
        this.belongsToType = belongsToType;
        this.belongsToId = belongsToId;
        this.data = data;
        this.attachmentExtension = attachmentExtension;
        this.docStartPageIndex = docStartPageIndex;
        this.documentProperties = documentProperties;
        this.uri = uri;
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getAttachmentExtension() {
        return attachmentExtension;
    }

    public void setAttachmentExtension(String attachmentExtension) {
        this.attachmentExtension = attachmentExtension;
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

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

}
