/*
 * Helpers that turn deviation records into display text, search filter decisions and API request
 * objects. Labels come from getDeviationLabel, which getListDeviationsText and shouldBeFiltered
 * both reuse. createAddDeviationRequest flattens the form's selected entities into ids and hands
 * id arrays to the injected parsing utils to join into comma separated strings.
 */
package no.zentevik.android.ui.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import no.zentevik.android.model.DeviationCategory;
import no.zentevik.android.model.api.requestsModels.AddDeviationNotificationsRequest;
import no.zentevik.android.model.api.requestsModels.AddDeviationRequest;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Consequence;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.User;

public class DeviationUtils
{
	ZentevikApiObjectsParsingUtils mUtils;

	public DeviationUtils(ZentevikApiObjectsParsingUtils utils)
	{
		mUtils = utils;
	}

	/**
	 * Prefers the complete label, then the plain label; a null deviation or two empty labels give
	 * an empty string.
	 */
	public String getDeviationLabel(Deviation deviation)
	{
		if(deviation == null)
			return "";

		if(deviation.getCompleteLabel() != null && !deviation.getCompleteLabel().isEmpty())
			return deviation.getCompleteLabel();

		if(deviation.getLabel() != null && !deviation.getLabel().isEmpty())
			return deviation.getLabel();

		return "";
	}

	public DeviationCategory getDeviationCategoryById(List<DeviationCategory> categories, Long deviationCategoryId)
	{
		for(DeviationCategory cat : categories)
		{
			// Ids are matched against the enum ordinal of each category's id, so a match depends
			// on enum declaration order; a null id never matches and the method returns null.
			if(deviationCategoryId != null && deviationCategoryId == (long) cat.getId().ordinal())
				return cat;
		}

		return null;
	}

	public String getListDeviationsText(List<Deviation> deviations)
	{
		if(deviations == null)
			return "";

		String deviationsText = "";
		String separator = ", ";

		// Every label but the last gets ", " after it, e.g. labels A and B give "A, B"; once an
		// element's first index equals the last position, the separator stays empty for the rest
		// of the loop.
		for(Deviation deviation : deviations)
		{
			if(deviations.indexOf(deviation) == deviations.size()-1)
				separator = "";

			deviationsText += getDeviationLabel(deviation) + separator;
		}

		return deviationsText;
	}

	/**
	 *
	 * @param id						id of user report, null if is it'n edit
	 * @param folder					folder in wih dev is located
	 * @param label						deviation label
	 * @param description				deviation description
	 * @param category					deviation category
	 * @param area						deviation area
	 * @param place						deviation place
	 * @param department				deviation department
	 * @param reportedBy				user who reported deviation
	 * @param role						user who processes deviation
	 * @param occuredAt					dev date
	 * @param consequences				dev consequences
	 * @param tasks						dev tasks
	 * @param notifyClosedReporting		weather or not to sen notification about closed deviation
	 */
	public AddDeviationRequest createAddDeviationRequest(Long id, Folder folder,
														  String label, String description, String category,
														  Area area, Place place,
														  Department department, User reportedBy,
														  User role, Date occuredAt,
														  ArrayList<Consequence> consequences,
														  ArrayList<Task> tasks,
														  boolean notifyClosedReporting)
	{
		AddDeviationRequest.Builder builder = new AddDeviationRequest.Builder();

		// A null id, folder, area, place, department or user leaves the matching field unset;
		// type, label and description are always set, even when null.
		if(id != null)
			builder.setDeviationId(id);
		if(folder != null)
			builder.setFolderId(folder.getId());
		builder.setType(category);
		builder.setLabel(label);
		builder.setDescription(description);
		if(area != null)
			builder.setAreaId(area.getId());
		if(place != null)
			builder.setPlaceId(place.getId());
		if(department != null)
			builder.setDepartmentId(department.getId());
		if(reportedBy != null)
			builder.setReportedById(reportedBy.getId());
		if(role != null)
			builder.setProcessedById(role.getId());
		if(occuredAt != null)
		{
			// Passing through Calendar hands the builder a new Date with the same instant rather
			// than the caller's object.
			Calendar cal = Calendar.getInstance();
			cal.setTime(occuredAt);
			builder.setOccurredAt(cal.getTime());
		}
		if(consequences != null)
		{
			// Null entries leave null slots, which the joined string shows as "null"; an empty
			// list gives an empty string.
			Long[] consequencesIds = new Long[consequences.size()];
			for(int i=0;i<consequences.size();i++)
			{
				Consequence cons = consequences.get(i);
				if(cons != null)
					consequencesIds[i] = cons.getId();
			}

			builder.setConsequences(mUtils.createCommaSeparatedIdsList(consequencesIds));
		}
		if(tasks != null)
		{
			Long[] tasksIds = new Long[tasks.size()];
			for(int i=0;i<tasks.size();i++)
			{
				Task task = tasks.get(i);
				if(task != null)
					tasksIds[i] = task.getId();
			}

			builder.setTasks(mUtils.createCommaSeparatedIdsList(tasksIds));
		}
		builder.setNotifyClosedReporting(notifyClosedReporting);

		return builder.build();
	}

	public AddDeviationNotificationsRequest createAddDeviationNotificationsRequest(boolean shouldSendWhenCloseDeviation)
	{
		AddDeviationNotificationsRequest request = new AddDeviationNotificationsRequest();
		request.setNotifyClosedReporting(shouldSendWhenCloseDeviation);
		return request;
	}

	public boolean shouldBeFiltered(Deviation deviation, String filterQuery)
	{
		// True when the lower-cased label does not contain the query, so the query must already be
		// lower case to match; an empty query keeps every deviation.
		return !getDeviationLabel(deviation).toLowerCase().contains(filterQuery);
	}

	public boolean isDeviationClosed(Deviation deviation)
	{
		if(deviation == null)
			return false;

		Long status = deviation.getStatus();
		if(status == null)
			return false;

		// Only a non-null status equal to 4 counts as closed; a null deviation or null status
		// gives false.
		return status == 4;
	}
}
