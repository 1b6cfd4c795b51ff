/*
 * Collects a task being drafted in the UI, including its text, linked database entities, planned
 * finish date, attachment URIs and notification choices, and can save it to JSON and restore it.
 * getSerialised and buildFromSerialised use the same Gson setup with UriAdapter registered for
 * Uri. The object owns its attachment list: setAttachments copies into a fresh list and
 * getAttachments hands out a copy. Callers therefore change attachments only through addAttachment
 * and removeAttachment.
 */
package no.zentevik.android.model.ui;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Category;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.User;
import no.zentevik.android.utils.UriAdapter;

public class UiTask {

    private String description;
    private String comment;
    private User user;
    private Folder folder;
    private Area area;
    private Place place;
    private Department department;
    private Category category;
    /**
     * Stays null until set, and the list passed to setDeviations is stored and returned as is.
     */
    private List<Deviation> deviations;
    private Date plannedFinished;
    /**
     * Starts empty; setAttachments always assigns a new list rather than keeping the caller's.
     */
    private List<Uri> attachments;

    private boolean notifyAccepted;
    private boolean notifyClosed;
    private boolean notifyRejected;
    private boolean notifyDueAtChanged;
    private boolean notifyOverdueCreatedBy;
    private long durationOverdueCreatedBy;
    private boolean notifyOverdueAcceptedBy;
    private long durationOverdueAcceptedBy;

    public UiTask() {
        // Both overdue durations start at 168, so each holds a value even if its setter is never
        // called or is only called with 0.
        durationOverdueCreatedBy = 168L;
        durationOverdueAcceptedBy = 168L;
        attachments = new ArrayList<>();
    }

    public Folder getFolder() {
        return folder;
    }

    public void setFolder(Folder folder) {
        this.folder = folder;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public Place getPlace() {
        return place;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public boolean isNotifyOverdueAcceptedBy() {
        return notifyOverdueAcceptedBy;
    }

    public void setNotifyOverdueAcceptedBy(boolean state) {
        this.notifyOverdueAcceptedBy = state;
    }

    public Department getDepartment() {
        return department;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Date getPlannedFinished() {
        return plannedFinished;
    }

    public void setPlannedFinished(Date plannedFinished) {
        this.plannedFinished = plannedFinished;
    }

    public List<Deviation> getDeviations() {
        return deviations;
    }

    public void setDeviations(List<Deviation> deviations) {
        this.deviations = deviations;
    }

    /**
     * Returns a copy, so adding to or clearing the result leaves the task unchanged.
     */
    public List<Uri> getAttachments() {
        return new ArrayList<>(attachments);
    }

    public void setAttachments(List<Uri> list) {
        // An empty input just replaces the attachments with an empty list.
        List<Uri> attachments = new ArrayList<>();
        if (list.isEmpty()) {
            this.attachments = attachments;
            return;
        }
        for (Uri item : list) {
            // Drops any URI whose path contains "cache" anywhere; for the paths /files/a.jpg and
            // /data/cache/b.jpg, only the first is kept.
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
        // Duplicates are found with Uri equality, so the same URI added twice is stored once.
        if (attachments.contains(item)) {
            return;
        }
        this.attachments.add(item);
    }

    public void removeAttachment(Uri item) {
        if (item == null) {
            return;
        }
        // Removes the first equal entry; a URI that is not in the list is ignored.
        this.attachments.remove(item);
    }

    public boolean isNotifyAccepted() {
        return notifyAccepted;
    }

    public void setNotifyAccepted(boolean notifyAccepted) {
        this.notifyAccepted = notifyAccepted;
    }

    public boolean isNotifyClosed() {
        return notifyClosed;
    }

    public void setNotifyClosed(boolean notifyClosed) {
        this.notifyClosed = notifyClosed;
    }

    public boolean isNotifyRejected() {
        return notifyRejected;
    }

    public void setNotifyRejected(boolean notifyRejected) {
        this.notifyRejected = notifyRejected;
    }

    public boolean isNotifyDueAtChanged() {
        return notifyDueAtChanged;
    }

    public void setNotifyDueAtChanged(boolean notifyDueAtChanged) {
        this.notifyDueAtChanged = notifyDueAtChanged;
    }

    public boolean isNotifyOverdueCreatedBy() {
        return notifyOverdueCreatedBy;
    }

    public void setNotifyOverdueCreatedBy(boolean notifyOverdueCreatedBy) {
        this.notifyOverdueCreatedBy = notifyOverdueCreatedBy;
    }

    public Long getDurationOverdueCreatedBy() {
        return durationOverdueCreatedBy;
    }

    public void setDurationOverdueCreatedBy(Long hours) {
        // Zero is ignored and the previous value kept; the Long parameter is unboxed for this
        // check.
        if (hours == 0L) {
            return;
        }
        this.durationOverdueCreatedBy = hours;
    }

    public Long getDurationOverdueAcceptedBy() {
        return durationOverdueAcceptedBy;
    }

    public void setDurationOverdueAcceptedBy(long hours) {
        // Same rule as the created-by duration: zero keeps the previous value.
        if (hours == 0L) {
            return;
        }
        this.durationOverdueAcceptedBy = hours;
    }

    public String getSerialised() {
        // Uri fields such as the attachments are written through UriAdapter.
        Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriAdapter()).create();
        // With Gson's default settings, null fields are left out of the JSON.
        return gson.toJson(this, UiTask.class);
    }

    public void buildFromSerialised(final String serialised) {
        Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriAdapter()).create();
        // Gson fills a separate UiTask built with its no-argument constructor, so fields missing
        // from the JSON keep the defaults of 168 and an empty list before they are copied.
        final UiTask uiTask = gson.fromJson(serialised, UiTask.class);
        // The fields are copied onto this object in place, so existing references to it see the
        // restored state.
        this.folder = uiTask.getFolder();
        this.comment = uiTask.getComment();
        this.description = uiTask.getDescription();
        this.user = uiTask.getUser();
        this.area = uiTask.getArea();
        this.place = uiTask.getPlace();
        this.department = uiTask.getDepartment();
        this.category = uiTask.getCategory();
        this.plannedFinished = uiTask.getPlannedFinished();
        this.deviations = uiTask.getDeviations();
        // The value comes through the getter, so this object gets its own list; the cache-path
        // filter of setAttachments is not applied here.
        this.attachments = uiTask.getAttachments();

        this.notifyAccepted = uiTask.isNotifyAccepted();
        this.notifyClosed = uiTask.isNotifyClosed();
        this.notifyRejected = uiTask.isNotifyRejected();
        this.notifyDueAtChanged = uiTask.isNotifyDueAtChanged();
        this.notifyOverdueCreatedBy = uiTask.isNotifyOverdueCreatedBy();
        // Durations are assigned directly, so a zero read from the JSON is kept, unlike through
        // the setters.
        this.durationOverdueCreatedBy = uiTask.getDurationOverdueCreatedBy();
        this.notifyOverdueAcceptedBy = uiTask.isNotifyOverdueAcceptedBy();
        this.durationOverdueAcceptedBy = uiTask.getDurationOverdueAcceptedBy();

    }
}
