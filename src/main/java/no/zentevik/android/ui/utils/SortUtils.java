/*
 * Comparison helpers that return a negative, zero or positive value like a Comparator, so each can
 * back a sort through a method reference. Null items, and items whose compared key is null, sort
 * after the others. Tasks and deviations are ordered by ascending id or due date, while folders
 * with children go before folders without, with label order inside each group.
 */
package no.zentevik.android.ui.utils;

import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.ui.UiFolderStructureModel;

public class SortUtils {

    public SortUtils() {
    }

    /**
     * Ids 3 and 7 give a negative result, so task 3 comes first; when both tasks or both ids are
     * null the result is 1, not 0.
     */
    public Integer sortTasks(Task task1, Task task2) {
        if (task1 == null)
            return 1;
        if (task2 == null)
            return -1;
        Long task1Id = task1.getId();
        if (task1Id == null)
            return 1;
        Long task2Id = task2.getId();
        if(task2Id == null)
            return -1;
        return task1Id.compareTo(task2Id);
    }

    public Integer sortTasksByDueDate(Task task1, Task task2) {
        if (task1 == null)
            return 1;
        if (task2 == null)
            return -1;
        // Due dates are compared as raw Long values, so earlier timestamps sort first and undated
        // tasks go last.
        Long date1 = task1.getDueAt();
        if (date1 == null)
            return 1;
        Long date2 = task2.getDueAt();
        if (date2 == null)
            return -1;
        return date1.compareTo(date2);
    }

    public Integer sortDeviations(Deviation deviation1, Deviation deviation2) {
        if (deviation1 == null)
            return 1;
        if (deviation2 == null)
            return -1;
        Long deviation1Id = deviation1.getId();
        if (deviation1Id == null)
            return 1;
        Long deviation2Id = deviation2.getId();
        if(deviation2Id == null)
            return -1;
        return deviation1Id.compareTo(deviation2Id);
    }

    /**
     * Having children outranks the label: a folder "Zeta" with children precedes a folder "Alpha"
     * without any.
     */
    public Integer sortUiFolders(UiFolderStructureModel folder1, UiFolderStructureModel folder2) {
        if (folder1 == null)
            return 1;
        if (folder2 == null)
            return -1;

        boolean isFolder1WithChilds = folder1.hasChilds();
        boolean isFolder2WithChilds = folder2.hasChilds();

        if (!isFolder1WithChilds && !isFolder2WithChilds) { // if none folder has childs, sort by name rather
            return sortUiFoldersByName(folder1, folder2);
        } else if (isFolder1WithChilds && !isFolder2WithChilds) { // if first folder has childs but not second folder, set folder 1 with priority
            return -1;
        } else if (!isFolder1WithChilds && isFolder2WithChilds) { //  if second folder has childs but not first, set second folder as priority
            return 1;
        } else { // both folders have childs, sort by name
            return sortUiFoldersByName(folder1, folder2);
        }
    }

    private Integer sortUiFoldersByName(UiFolderStructureModel folder1, UiFolderStructureModel folder2) {
        if (folder1 == null)
            return 1;
        if (folder2 == null)
            return -1;
        String folder1Label = folder1.getLabel();
        if (folder1Label == null)
            return 1;
        String folder2Label = folder2.getLabel();
        if(folder2Label == null)
            return -1;
        // String.compareTo compares UTF-16 code units and is case-sensitive, so "Zeta" sorts
        // before "alpha".
        return folder1Label.compareTo(folder2Label);
    }
}
