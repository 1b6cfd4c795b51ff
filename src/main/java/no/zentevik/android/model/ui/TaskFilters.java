/*
 * Holds an on/off flag per task category; the constructor turns five categories on, and the
 * methods only read or overwrite those seeded entries and never add keys.
 */
package no.zentevik.android.model.ui;

import java.util.HashMap;
import java.util.Map;

import no.zentevik.android.model.TaskCategory;

public class TaskFilters extends Filters {

    private Map<TaskCategory.Category, Boolean> taskStatusMap;

    public TaskFilters() {
        taskStatusMap = new HashMap<>();
        taskStatusMap.put(TaskCategory.Category.REGISTRATION, true);
        taskStatusMap.put(TaskCategory.Category.TO_ACCEPT, true);
        taskStatusMap.put(TaskCategory.Category.TO_COMPLETE, true);
        taskStatusMap.put(TaskCategory.Category.TO_VERIFY, true);
        taskStatusMap.put(TaskCategory.Category.OUTDATED, true);
    }

    /**
     * Matches by ordinal; a category outside the five seeded keys is ignored.
     */
    public void changeCategoryState(final TaskCategory.Category category, final boolean state) {
        for (TaskCategory.Category key : taskStatusMap.keySet()) {
            if (key.ordinal() == category.ordinal()) {
                taskStatusMap.put(key, state);
                break;
            }
        }
    }

    /**
     * A category with no entry reads as false.
     */
    public boolean getCategoryState(final TaskCategory.Category category) {
        for (TaskCategory.Category key : taskStatusMap.keySet()) {
            if (key.ordinal() == category.ordinal()) {
                return taskStatusMap.get(key);
            }
        }
        return false;
    }

    /**
     * Turns every seeded category off; replacing values of existing keys is not a structural
     * change, so putting inside the keySet loop does not throw.
     */
    public void resetFilters() {
        for (TaskCategory.Category key : taskStatusMap.keySet()) {
            taskStatusMap.put(key, false);
        }

    }

}
