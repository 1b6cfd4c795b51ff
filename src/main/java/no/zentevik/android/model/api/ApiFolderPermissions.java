/*
 * Gson shape of a folder's permission flags from the API, grouped by area: eDoc, eProDoc, media,
 * deviation, folder, tickler and system administration, plus an overall access flag. transform
 * copies every flag into a new FolderPermissions and adds the folder id the caller passes in,
 * since the JSON object has no id of its own.
 */
package no.zentevik.android.model.api;

import com.google.gson.annotations.SerializedName;

import no.zentevik.android.model.database.FolderPermissions;

public class ApiFolderPermissions {

    /**
     * All flags are boxed Booleans, so a key absent from the JSON stays null rather than false and
     * is copied on as null.
     */
    @SerializedName("edoc_rolecreate")
    private Boolean eDocRoleCreate;
    @SerializedName("edoc_role")
    private Boolean eDocRole;
    @SerializedName("edoc_user")
    private Boolean eDocUser;
    @SerializedName("edoc_sign")
    private Boolean eDocSign;
    @SerializedName("edoc_report")
    private Boolean eDocReport;

    /**
     * accessAllowed stands apart from the grouped flags and is set first in transform.
     */
    @SerializedName("access_allowed")
    private Boolean accessAllowed;

    @SerializedName("eprodoc_read")
    private Boolean eProDocRead;
    @SerializedName("eprodoc_verify")
    private Boolean eProDocVerify;
    @SerializedName("eprodoc_change")
    private Boolean eProDocChange;
    @SerializedName("eprodoc_delete")
    private Boolean eProDocDelete;
    @SerializedName("eprodoc_print")
    private Boolean eProDocPrint;
    @SerializedName("eprodoc_approve")
    private Boolean eProDocApprove;

    @SerializedName("media_read")
    private Boolean mediaRead;
    @SerializedName("media_change")
    private Boolean mediaChange;
    @SerializedName("media_delete")
    private Boolean mediaDelete;

    @SerializedName("deviation_read")
    private Boolean deviationRead;
    @SerializedName("deviation_new")
    private Boolean deviationNew;
    @SerializedName("deviation_change")
    private Boolean deviationChange;
    @SerializedName("deviation_delete")
    private Boolean deviationDelete;
    @SerializedName("deviation_archive")
    private Boolean deviationArchive;
    @SerializedName("deviation_print")
    private Boolean deviationPrint;
    @SerializedName("deviation_processing")
    private Boolean deviationProcessing;
    @SerializedName("deviation_task")
    private Boolean deviationTask;

    @SerializedName("folder_change")
    private Boolean folderChange;
    @SerializedName("folder_delete")
    private Boolean folderDelete;
    /**
     * These keys mix snake_case with camelCase, for example folder_newDoc. Gson matches names
     * exactly, so a change in case makes the flag read as null.
     */
    @SerializedName("folder_newDoc")
    private Boolean folderNewDoc;
    @SerializedName("folder_newFolder")
    private Boolean folderNewFolder;
    @SerializedName("folder_newMedia")
    private Boolean folderNewMedia;

    @SerializedName("tickler_edit")
    private Boolean ticklerEdit;
    @SerializedName("tickler_admin")
    private Boolean ticklerAdmin;

    @SerializedName("system_adm")
    private Boolean systemAdmin;


    /**
     * folderId comes from the enclosing ApiFolder's id and is null if that id was absent. Each of
     * the 31 flags has its own setter call, so a new field added without one is left out of the
     * stored permissions.
     */
    public FolderPermissions transform(Long folderId) {
        FolderPermissions permissions = new FolderPermissions();

        permissions.setFolderId(folderId);

        permissions.setAccessAllowed(accessAllowed);

        permissions.setEProDocRead(eProDocRead);
        permissions.setEProDocVerify(eProDocVerify);
        permissions.setEProDocChange(eProDocChange);
        permissions.setEProDocDelete(eProDocDelete);
        permissions.setEProDocPrint(eProDocPrint);
        permissions.setEProDocApprove(eProDocApprove);

        permissions.setMediaRead(mediaRead);
        permissions.setMediaChange(mediaChange);
        permissions.setMediaDelete(mediaDelete);

        permissions.setDeviationRead(deviationRead);
        permissions.setDeviationNew(deviationNew);
        permissions.setDeviationChange(deviationChange);
        permissions.setDeviationDelete(deviationDelete);
        permissions.setDeviationArchive(deviationArchive);
        permissions.setDeviationPrint(deviationPrint);
        permissions.setDeviationProcessing(deviationProcessing);
        permissions.setDeviationTask(deviationTask);

        permissions.setFolderNewFolder(folderNewFolder);
        permissions.setFolderNewDoc(folderNewDoc);
        permissions.setFolderNewMedia(folderNewMedia);
        permissions.setFolderChange(folderChange);
        permissions.setFolderDelete(folderDelete);

        permissions.setEDocRoleCreate(eDocRoleCreate);
        permissions.setEDocRole(eDocRole);
        permissions.setEDocUser(eDocUser);
        permissions.setEDocSign(eDocSign);
        permissions.setEDocReport(eDocReport);

        permissions.setTicklerEdit(ticklerEdit);
        permissions.setTicklerAdmin(ticklerAdmin);

        permissions.setSystemAdmin(systemAdmin);

        return permissions;
    }

}
