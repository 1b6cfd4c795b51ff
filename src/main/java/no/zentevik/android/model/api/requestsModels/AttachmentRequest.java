/*
 * Holds the form fields for an attachment: the id and type of the record it belongs to, and the
 * file data as a String, each with its own form key.
 */
package no.zentevik.android.model.api.requestsModels;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import no.zentevik.android.utils.ApiUtils;

public class AttachmentRequest {

    @SerializedName(value = "belongs_to_id")
    private Long belongsToId;
    @SerializedName(value = "belongs_to_type")
    private String belongsToType;
    /**
     * The key is Filedata, with a capital F and no underscore, unlike the snake_case keys beside
     * it.
     */
    @SerializedName(value = "Filedata")
    private String fileData;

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

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public Map<String, String> getRequestFormUrlEncodedMap() {
        return ApiUtils.getRequestFormUrlEncodedMap(this, SerializedName.class);
    }
}
