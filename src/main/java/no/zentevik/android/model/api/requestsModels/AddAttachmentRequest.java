/*
 * Pairs a local Uri with the id and owner type of an attachment. It offers no form map and no Gson
 * annotations, so other code reads it only through its getters.
 */
package no.zentevik.android.model.api.requestsModels;

import android.net.Uri;

public class AddAttachmentRequest {
    private Long id;
    private String belongsToType;
    private Uri attachmentUri;

    public String getBelongsToType() {
        return belongsToType;
    }

    public void setBelongsToType(String belongsToType) {
        this.belongsToType = belongsToType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Uri getAttachmentUri() {
        return attachmentUri;
    }

    public void setAttachmentUri(Uri attachmentUri) {
        this.attachmentUri = attachmentUri;
    }
}
