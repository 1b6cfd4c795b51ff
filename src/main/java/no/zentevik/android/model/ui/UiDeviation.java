/*
 * Holds a deviation as the user fills it in. Most fields are plain values with getters and
 * setters, and the attachment list keeps out nulls and duplicates. getSerialised writes the whole
 * object to JSON with Gson, and buildFromSerialised on another instance reads it back field by
 * field. Both build Gson with the same UriAdapter, so Uri values written by one can be read by the
 * other.
 */
package no.zentevik.android.model.ui;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Consequence;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.User;
import no.zentevik.android.utils.UriAdapter;

/**
 * Deviation being composed in the UI. It can be written to a JSON string and read back from one
 * with Gson.
 */
public class UiDeviation {

    private Folder folder;
    private String label;
    private String description;
    private String type;
    private Area area;
    private Department department;
    private Place place;
    private User processedBy;
    private User reportedBy;
    private Date createdAt;
    /**
     * Unlike attachments, consequences and tasks start as null and stay null until they are set or
     * read back from JSON.
     */
    private ArrayList<Consequence> consequences;
    private ArrayList<Task> tasks;
    /**
     * The constructor sets this list, and setAttachments always assigns a new one, so this field
     * is never null after those calls.
     */
    private List<Uri> attachments;

    /**
     * Starts as false, the Java default, until it is set or read back.
     */
    private boolean notifyClosedReporting;

    /**
     * The list starts empty, so adding never meets null. The other fields stay null until set.
     */
    public UiDeviation() {
        attachments = new ArrayList<>();
    }

    public Folder getFolder() {
        return folder;
    }

    public void setFolder(Folder folder) {
        this.folder = folder;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public Place getPlace() {
        return place;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public User getProcessedBy() {
        return processedBy;
    }

    public void setProcessedBy(User processedBy) {
        this.processedBy = processedBy;
    }

    public User getReportedBy() {
        return reportedBy;
    }

    public void setReportedBy(User reportedBy) {
        this.reportedBy = reportedBy;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public ArrayList<Consequence> getConsequences() {
        return consequences;
    }

    public void setConsequences(ArrayList<Consequence> consequences) {
        this.consequences = consequences;
    }

    public ArrayList<Task> getTasks() {
        return tasks;
    }

    public void setTasks(ArrayList<Task> tasks) {
        this.tasks = tasks;
    }

    /**
     * Returns a copy, so callers changing the list do not touch this deviation's attachments.
     */
    public List<Uri> getAttachments() {
        return new ArrayList<>(attachments);
    }

    /**
     * As in UiTask: a new list is built, an empty argument clears the list, and any URI whose
     * path contains "cache" (an attachment already stored by the app) is dropped.
     */
    public void setAttachments(List<Uri> list) {
        List<Uri> attachments = new ArrayList<>();
        if (list.isEmpty()) {
            this.attachments = attachments;
            return;
        }
        for (Uri item : list) {
            // Example: given a content Uri and a file Uri whose path has a cache folder in it,
            // only the content Uri is kept.
            if (!item.getPath().contains("cache")) {
                attachments.add(item);
            }
        }
        this.attachments = attachments;
    }

    public void addAttachment(Uri item) {
        if (item == null) {
            return;
        }
        // Checks with Uri.equals, so adding the same Uri twice leaves a single entry.
        if (attachments.contains(item)) {
            return;
        }
        this.attachments.add(item);
    }

    public void removeAttachment(Uri item) {
        if (item == null) {
            return;
        }
        // Removes the first equal entry; a Uri that is not in the list changes nothing.
        this.attachments.remove(item);
    }

    public boolean isNotifyClosedReporting() {
        return notifyClosedReporting;
    }

    public void setNotifyClosedReporting(boolean notifyClosedReporting) {
        this.notifyClosedReporting = notifyClosedReporting;
    }

    public String getSerialised() {
        // A new Gson is built on each call, with UriAdapter deciding how each attachment Uri is
        // written.
        Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriAdapter()).create();
        // Gson writes the fields by reflection, including the nested database objects, and leaves
        // out fields that are null.
        return gson.toJson(this, UiDeviation.class);
    }

    /**
     * Gson decodes into a temporary UiDeviation, and every field is then copied onto this
     * instance. A field added to the class must also be copied here.
     */
    public void buildFromSerialised(final String serialised) {
        Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriAdapter()).create();
        // Gson creates the temporary object through the no-argument constructor. So when the JSON
        // has no attachments key, the constructor's empty list is kept.
        final UiDeviation uiDeviation = gson.fromJson(serialised, UiDeviation.class);
        this.folder = uiDeviation.getFolder();
        this.label = uiDeviation.getLabel();
        this.description = uiDeviation.getDescription();
        this.type = uiDeviation.getType();
        this.area = uiDeviation.getArea();
        this.department = uiDeviation.getDepartment();
        this.place = uiDeviation.getPlace();
        this.processedBy = uiDeviation.getProcessedBy();
        this.reportedBy = uiDeviation.getReportedBy();
        this.createdAt = uiDeviation.getCreatedAt();
        this.consequences = uiDeviation.getConsequences();
        this.tasks = uiDeviation.getTasks();
        // getAttachments returns a copy, so this instance gets a list of its own rather than the
        // temporary object's list.
        this.attachments = uiDeviation.getAttachments();
        this.notifyClosedReporting = uiDeviation.isNotifyClosedReporting();
    }
}
