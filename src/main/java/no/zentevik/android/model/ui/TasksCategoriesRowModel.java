/*
 * List row that shows a task category by its name.
 */
package no.zentevik.android.model.ui;

import no.zentevik.android.model.TaskCategory;

public class TasksCategoriesRowModel extends SimpleRowModel {

    public TaskCategory taskCategory;

    public TasksCategoriesRowModel () {

    }

    /**
     * Overwrites both fields and returns this, so the call can be chained straight after the
     * constructor.
     */
    public TasksCategoriesRowModel transform (final TaskCategory taskCategory) {
        this.taskCategory = taskCategory;
        this.text = taskCategory.getName();
        return this;
    }
}
