/*
 * Helpers for task screens. They choose a task's display label, join labels for a list with closed
 * tasks struck through, find categories, test task status and due date, and assemble the
 * builder-based requests for adding a task and its notifications. Status is read as a numeric
 * code: 0 counts as under registration, 2 as opened and 4 as closed. The constructor fills a table
 * from TaskCategory ordinal to view ids once, and the injected parsing utils join the deviation
 * ids for a task request.
 */
package no.zentevik.android.ui.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.util.SparseArray;

import java.util.Calendar;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.TaskCategory;
import no.zentevik.android.model.api.requestsModels.AddTaskNotificationsRequest;
import no.zentevik.android.model.api.requestsModels.AddTaskRequest;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Category;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.TaskQuestion;
import no.zentevik.android.model.database.User;

public class TaskUtils {

	/**
	 * Fallback text for a question with no label: it is used alone when the question is null, and
	 * followed by the question's id when the label is null or empty.
	 */
	private String DEFAULT_TASK_QUESTION_NAME = "Question";

    /**
     * Shared zero-length array, so the REGISTRATION entry allocates nothing.
     */
    private static final Integer[] EMPTY_ARRAY = new Integer[0];

	ZentevikApiObjectsParsingUtils mUtils;
	/**
	 * Keyed by TaskCategory.Category ordinal, with each value listing the view ids tied to that
	 * category; it is built once in the constructor, and getEditStates hands out this same
	 * instance.
	 */
	private SparseArray<Integer[]> editStates;

	public TaskUtils(ZentevikApiObjectsParsingUtils utils) {
		mUtils = utils;
		createStates();
	}

	private void createStates() {
		editStates = new SparseArray<>(6);
		// REGISTRATION maps to an empty array; of the others, TO_COMPLETE and OUTDATED share the
		// same eleven ids, and only CLOSED includes the attachments and deviations views.
		editStates.append(TaskCategory.Category.REGISTRATION.ordinal(), EMPTY_ARRAY);
		editStates.append(TaskCategory.Category.TO_ACCEPT.ordinal(), new Integer[] { R.id.process_view, R.id.description_view, R.id.comment_view, R.id.date_view, R.id.responsible_view, R.id.category_view, R.id.area_view,
				R.id.department_view, R.id.place_view, R.id.add_task_view_notification_accepted, R.id.add_task_view_notification_completed, R.id.add_task_view_notification_rejected,
				R.id.add_task_view_notification_date_changed, R.id.add_task_view_notification_overdue_container, R.id.next_action_button });
		editStates.append(TaskCategory.Category.TO_COMPLETE.ordinal(), new Integer[] { R.id.process_view, R.id.description_view, R.id.responsible_view, R.id.area_view, R.id.department_view, R.id.place_view,
				R.id.add_task_view_notification_accepted, R.id.add_task_view_notification_completed, R.id.add_task_view_notification_rejected, R.id.add_task_view_notification_date_changed,
				R.id.next_action_button });
		editStates.append(TaskCategory.Category.TO_VERIFY.ordinal(), new Integer[] { R.id.process_view, R.id.description_view, R.id.comment_view, R.id.date_view, R.id.responsible_view, R.id.category_view, R.id.area_view,
				R.id.department_view, R.id.place_view, R.id.add_task_view_notification_accepted, R.id.add_task_view_notification_completed, R.id.add_task_view_notification_rejected, R.id.add_task_view_notification_date_changed, R.id.next_action_button });
		editStates.append(TaskCategory.Category.CLOSED.ordinal(), new Integer[] { R.id.process_view, R.id.add_attachments_view, R.id.description_view, R.id.comment_view, R.id.date_view, R.id.responsible_view,
				R.id.category_view, R.id.area_view, R.id.department_view, R.id.place_view, R.id.add_deviations_view, R.id.add_task_view_notification_accepted, R.id.add_task_view_notification_completed, R.id.add_task_view_notification_rejected,
				R.id.add_task_view_notification_date_changed, R.id.add_task_view_notification_overdue_container, R.id.next_action_button });
		editStates.append(TaskCategory.Category.OUTDATED.ordinal(), new Integer[] { R.id.process_view, R.id.description_view, R.id.responsible_view, R.id.area_view, R.id.department_view, R.id.place_view,
				R.id.add_task_view_notification_accepted, R.id.add_task_view_notification_completed, R.id.add_task_view_notification_rejected, R.id.add_task_view_notification_date_changed,
				R.id.next_action_button });
	}

	public SparseArray<Integer[]> getEditStates() {
		return editStates;
	}

    /**
     * Takes the first non-null, non-empty source in this order: complete label, then label, then
     * description. A task with none of them, or a null task, gives "".
     */
    public String getTaskLabel(Task task) {
        if (task == null)
            return "";
        String taskLabel = "";
        if(task.getCompleteLabel() != null && !task.getCompleteLabel().isEmpty()) {
            taskLabel += task.getCompleteLabel();
        }
        if (!taskLabel.isEmpty())
            return taskLabel;
        if(task.getLabel() != null && !task.getLabel().isEmpty()) {
            taskLabel = task.getLabel();
        }
        if (!taskLabel.isEmpty())
            return taskLabel;
        if(task.getDescription() != null && !task.getDescription().isEmpty()) {
            taskLabel = task.getDescription();
        }
        return taskLabel;
    }

    /**
     * Labels are joined with ", " and the last one gets no separator, so tasks A and B give "A,
     * B". When B's status is 4, the strikethrough covers offsets 3 to 4, the span just appended. A
     * null list gives "" and an empty list gives an empty Spannable.
     */
    public CharSequence getListTasksText(List<Task> tasks) {
        if (tasks == null)
            return "";
        Spannable text = new SpannableStringBuilder("");
        String separator = ", ";
        for (int i = 0, ln = tasks.size(); i < ln; i++) {
            Task task = tasks.get(i);
            if (i == ln - 1) {
                separator = "";
            }
            final String taskLabel = getTaskLabel(task);
            SpannableStringBuilder builder = (SpannableStringBuilder) text;
            builder.append(taskLabel);
            if (isTaskClosed(task)) {
                // The span's start is computed from the current length, so it must be set after
                // the label is appended and before the separator.
                text.setSpan(new StrikethroughSpan(), text.length() - taskLabel.length(), text.length(),
                        Spannable.SPAN_INTERMEDIATE);
            }
            builder.append(separator);
        }
        return text;
    }

    /**
     * The task argument is not read; only the category's Zentevik name is returned.
     */
    public String getTaskCategoryName(Task task, TaskCategory category) {
        if (category == null)
            return "";
        return category.getZentevikName();
    }

    /**
     * The id is matched against the enum ordinal, not the integer code from resources, so OUTDATED
     * is found by its position in the enum and not by 9000. A null id throws on unboxing, and no
     * match returns null.
     */
    public TaskCategory getTaskCategoryById(List<TaskCategory> categories, Long id) {
        for (TaskCategory category : categories) {
            if (id.longValue() == category.getId().ordinal())
                return category;
        }
        return null;
    }

    public TaskCategory getTasksOutDated(List<TaskCategory> categories) {
        for (TaskCategory category : categories) {
            if (TaskCategory.Category.OUTDATED == category.getId())
                return category;
        }
        return null;
	}

    public AddTaskRequest createAddTaskRequest(final Long actionId,
                                               final Folder folder,
                                               final Long status,
                                               final String comment,
                                               final String description,
                                               final User user,
                                               final Area area,
                                               final Place place,
                                               final Department department,
                                               final Category category,
                                               final Long date,
											   final String openComment, List<Deviation> deviations)
    {
        // Optional arguments reach the builder only when they are non-null, so absent ones keep
        // the builder's defaults; status, comment and description are set even when null.
        AddTaskRequest.Builder builder = new AddTaskRequest.Builder();
        if (actionId != null)
            builder.setActionId(actionId);
        if (folder != null)
            builder.setFolderId(folder.getId());
        builder.setStatus(status);
        builder.setComment(comment);
        builder.setDescription(description);
        if (user != null)
            builder.setAcceptedById(user.getId());
        if (area != null)
            builder.setAreaId(area.getId());
        if (place != null)
            builder.setPlaceId(place.getId());
        if (department != null)
            builder.setDepartmentId(department.getId());
        if (category != null)
            builder.setCategoryId(category.getId());
        // The due date arrives in epoch milliseconds and reaches the builder as a Date for that
        // same instant.
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date);
            builder.setDueAt(calendar.getTime());
        }
		if(openComment != null)
			builder.setOpenComment(openComment);
        // With null deviations the request carries no deviations field at all; an empty list still
        // goes through createCommaSeparatedIdsList, with a zero-length array.
        if (deviations == null) {
            return builder.build();
        } else {
            final Long[] deviationsIds = new Long[deviations.size()];
            for (int i = 0; i < deviations.size(); i ++) {
                final Deviation deviation = deviations.get(i);
                if (deviation != null) {
                    // A null deviation leaves its slot null, so the array keeps the list's size
                    // and order.
                    deviationsIds[i] = deviation.getId();
                }
            }
            final String deviationsList = mUtils.createCommaSeparatedIdsList(deviationsIds);
            builder.setDeviations(deviationsList);
        }
        return builder.build();
    }

    public AddTaskNotificationsRequest createAddTaskNotificationRequest(final boolean accepted,
                                                                        final boolean completed,
                                                                        final boolean rejected,
                                                                        final boolean dateChanged,
                                                                        final boolean overdueByFinder,
                                                                        final boolean overdueByAccepted,
                                                                        final Long overdueFinderTime,
                                                                        final Long overdueByAcceptedTime)
    {
        AddTaskNotificationsRequest.Builder builder = new AddTaskNotificationsRequest.Builder();
        // Each flag goes to a builder setting with a different name: completed sets notify closed,
        // overdueByFinder sets the created-by overdue flag with its duration, and
        // overdueByAccepted sets the accepted-by ones.
        builder.setNotifyAccepted(accepted)
                .setNotifyClosed(completed)
                .setNotifyRejected(rejected)
                .setNotifyDueAtChanged(dateChanged)
                .setNotifyOverdueCreatedBy(overdueByFinder)
                .setDurationOverdueCreatedBy(overdueFinderTime)
                .setDurationOverdueAcceptedBy(overdueByAcceptedTime)
                .setNotifyOverdueAcceptedBy(overdueByAccepted);
        return builder.build();
    }

	/**
	 * Compares in whole seconds, so a due time counts as overdue once it falls before the current
	 * second. A null due date, or one under 1000 ms that divides to 0, also counts as overdue.
	 */
	public boolean isTaskOverDue(Task task) {
		if (task.getDueAt() == null)
			return true;
        Long taskDueTimeStamps = task.getDueAt() / 1000;
        if (taskDueTimeStamps == 0)
			return true;
        Long currentTimeStamps = System.currentTimeMillis() / 1000;
        return taskDueTimeStamps < currentTimeStamps;
    }

    /**
     * Status 2 counts as opened, and a null status as not opened.
     */
    public boolean isTaskOpened(Task task) {
        if (task.getStatus() == null)
            return false;
        return task.getStatus() == 2;
    }

    public boolean isTaskUnderRegistration(Task task) {
        if (task == null)
            return false;
        if (task.getStatus() == null)
            return false;
        return task.getStatus()  == 0L;
    }

    public boolean isTaskClosed(Task task) {
        if (task == null)
            return false;
        final Long status = task.getStatus();
        if (status == null)
            return false;
        return status  == 4L;
    }

    /**
     * Returns true when the lower-cased label does not contain filter. The filter itself is not
     * lower-cased, so it only matches when already in lower case, and an empty filter filters
     * nothing out.
     */
    public boolean shouldBeFiltered(Task task, String filter) {
        final String label = getTaskLabel(task);
        return !label.toLowerCase().contains(filter);
    }

    /**
     * A question with id 12 and an empty label yields "Question 12"; a null question yields plain
     * "Question".
     */
    public String getTaskQuestionLabel(TaskQuestion question) {
        if (question == null) {
            return DEFAULT_TASK_QUESTION_NAME;
        }
        String label = question.getLabel();
        if (label == null || label.isEmpty()) {
            return DEFAULT_TASK_QUESTION_NAME + " " + question.getId();
        }
        return label;
    }
}
