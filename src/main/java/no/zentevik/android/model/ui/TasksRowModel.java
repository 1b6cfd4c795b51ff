/*
 * Carries the values one task row shows; the setters store what they get without checks, so a null
 * id, category or date stays null.
 */
package no.zentevik.android.model.ui;

import no.zentevik.android.model.TaskCategory;

/**
 * List row for one task, adding id, status category, category text and dates to the inherited
 * text and listener.
 */
public class TasksRowModel extends SimpleRowModel {

    /**
     * Boxed, so it is null until setTaskId is called.
     */
    private Long taskId;
    /**
     * False until setOpenable(true) is called.
     */
    private boolean openable;
    private TaskCategory category;
    /**
     * Text form of the category, set apart from category; nothing here keeps the two in step.
     */
    private String taskCategory;
    private String taskCreateDate;
    /**
     * Dates are kept as the strings given, with no parsing or formatting here.
     */
    private String taskDueDate;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public boolean isOpenable() {
        return openable;
    }

    public void setOpenable(boolean openable) {
        this.openable = openable;
    }

    public TaskCategory getCategory() {
        return category;
    }

    public void setCategory(TaskCategory category) {
        this.category = category;
    }

    public String getTaskCategory() {
        return taskCategory;
    }

    public void setTaskCategory(String taskCategory) {
        this.taskCategory = taskCategory;
    }

    public void setTaskCreateDate(String taskCreateDate) {
        this.taskCreateDate = taskCreateDate;
    }

    public String getTaskDueDate() {
        return taskDueDate;
    }

    public void setTaskDueDate(String taskDueDate) {
        this.taskDueDate = taskDueDate;
    }
}
