/*
 * Gson shape of a folder from the API; transform builds the database Folder and converts the
 * nested permission object into FolderPermissions tied to this folder's id.
 */
package no.zentevik.android.model.api;

import com.google.gson.annotations.SerializedName;

import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.FolderPermissions;

public class ApiFolder {

    private Long id;
    private Long parentId;
    public String label;

    private String tooltip;
    private Long pos;
    @SerializedName("gids")
    private String gIds;

    /* gets converted to FolderPermissions */
    private ApiFolderPermissions permission;
    private Boolean lock;
    private Long updateDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public Long getPos() {
        return pos;
    }

    public void setPos(Long pos) {
        this.pos = pos;
    }

    public String getgIds() {
        return gIds;
    }

    public void setgIds(String gIds) {
        this.gIds = gIds;
    }

    public ApiFolderPermissions getPermission() {
        return permission;
    }

    public void setPermission(ApiFolderPermissions permission) {
        this.permission = permission;
    }

    public Boolean getLock() {
        return lock;
    }

    public void setLock(Boolean lock) {
        this.lock = lock;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
    }

    public Folder transform() {
        Folder folder = new Folder();

        folder.setId(id);
        folder.setParentId(parentId);
        folder.setLabel(label);
        folder.setTooltip(tooltip);
        // pos becomes the Folder's position.
        folder.setPosition(pos);
        // Permissions are built with this folder's id as their folder id, and the Folder then
        // holds both the object and whatever its getId() reports. Without permission in the JSON,
        // neither is set.
        if (permission != null) {
            FolderPermissions permissions = permission.transform(id);
            folder.setPermissionsRef(permissions);
            folder.setPermissions(permissions.getId());
        }
        folder.setLock(lock);
        // updateDate is set only when present, so a missing value leaves the Folder's own default
        // in place. lock, in contrast, is copied even when null.
        if (updateDate != null) {folder.setUpdateDate(updateDate);}

        return folder;
    }
}
