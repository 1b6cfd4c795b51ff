/*
 * Turns database model objects into display strings and builds simple API request values. Each
 * name getter falls back in the same order: a null object gives a localized "not specified" text
 * or a bare default name, and a missing label gives the default name followed by the object's id.
 * The constructor's context supplies the localized strings, and createCommaSeparatedIdsList joins
 * id arrays for request builders such as DeviationUtils.
 */
package no.zentevik.android.ui.utils;

import android.content.Context;
import android.net.Uri;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.dependencyinjection.ApplicationContext;
import no.zentevik.android.model.api.requestsModels.AddAttachmentRequest;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Category;
import no.zentevik.android.model.database.Consequence;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.Site;
import no.zentevik.android.model.database.User;

public class ZentevikApiObjectsParsingUtils
{
	private Context mContext;

	/* local fallback names for elements without a label */
	private String DEFAULT_PLACE_NAME = "Place";
	private String DEFAULT_SITE_NAME = "Dep";
	private String DEFAULT_DEPARTMENT_NAME = "Dep";
	private String DEFAULT_AREA_NAME = "Area";
	private String DEFAULT_CATEGORY_NAME = "Category";
	private String DEFAULT_CONSEQUENCE_NAME = "Consequence";
	private String DEFAULT_FOLDER_NAME = "Folder";
	private String DEFAULT_TASK_QUESTION_NAME = "Question";
	/* --------------------------------------------------------------- */

	private SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");

	public ZentevikApiObjectsParsingUtils(@ApplicationContext Context context)
	{
		mContext = context;
	}

	/**
	 * Joins first and last name with a space, e.g. first name A and last name B give "A B". Only a
	 * last name gives " B" with a leading space, and when neither is set it falls back to the
	 * account username.
	 */
	public String getUsername(User user)
	{
		if(user == null)
		{
			return mContext.getString(R.string.notSpecified);
		}

		String userName = "";

		if(user.getFirstname() != null && !user.getFirstname().isEmpty())
			userName += user.getFirstname();

		if(user.getLastname() != null && !user.getLastname().isEmpty())
			userName += " " + user.getLastname();

		if(userName.isEmpty())
			userName += user.getUsername();

		return userName;
	}

	public String getPlaceName(Place place)
	{
		if(place == null)
			return mContext.getString(R.string.notSpecified);

		String label = place.getLabel();

		// Example: a place with id 7 and no label shows as "Place7".
		if (label == null || label.isEmpty()) {
			label = DEFAULT_PLACE_NAME + place.getId();
		}

		return label;
	}

	public String getSiteName(Site site)
	{
		if(site == null)
			return mContext.getString(R.string.notSpecified);

		String title = site.getTitle();

		if (title == null || title.isEmpty()) {
			// Sites use their title and iid instead of a label and id.
			title = DEFAULT_SITE_NAME + site.getIid();
		}

		return title;
	}

	public String getDepartmentName(Department department)
	{
		if(department == null)
			return mContext.getString(R.string.notSpecified);

		String label = department.getLabel();

		if (label == null || label.isEmpty()) {
			label = DEFAULT_DEPARTMENT_NAME + department.getId();
		}

		return label;
	}

	public String getAreaName(Area area)
	{
		if(area == null)
			return mContext.getString(R.string.notSpecified);

		String label = area.getLabel();

		if (label == null || label.isEmpty()) {
			label = DEFAULT_AREA_NAME + area.getId();
		}

		return label;
	}

	public String getCategoryName(Category category)
	{
		if(category == null)
			return mContext.getString(R.string.notSpecified);

		String label = category.getLabel();

		if (label == null || label.isEmpty()) {
			label = DEFAULT_CATEGORY_NAME + category.getId();
		}

		return label;
	}

	public String getConsequenceName(Consequence consequence)
	{
		if(consequence == null)
			return DEFAULT_CONSEQUENCE_NAME;

		String label = consequence.getLabel();

		if (label == null || label.isEmpty()) {
			label = DEFAULT_CONSEQUENCE_NAME + consequence.getId();
		}

		return label;
	}

	public String getFolderName(Folder folder)
	{
		if(folder == null)
			return DEFAULT_FOLDER_NAME;

		String label = folder.getLabel();

		if (label == null || label.isEmpty()) {
			label = DEFAULT_FOLDER_NAME + folder.getId();
		}

		return label;
	}

	public String getAttachmentName(Attachment attachment, Context ctx)
	{
		// Uses the passed context, not mContext; the label wins over the data field, and when both
		// are empty it falls back to the attachment string.
		if(attachment == null)
			return ctx.getString(R.string.attachment);

		if(attachment.getLabel() != null && !attachment.getLabel().isEmpty())
			return attachment.getLabel();
		if(attachment.getData() != null && !attachment.getData().isEmpty())
			return attachment.getData();

		return ctx.getString(R.string.attachment);
	}

	public String getListConsequenceText(List<Consequence> consequences)
	{
		if(consequences == null)
			return "";

		String consequencesText = "";
		String separator = ", ";

		for(Consequence consequence : consequences)
		{
			// Same join as the deviation list: names separated by ", ", with the separator dropped
			// once an element's first index is the last position.
			if(consequences.indexOf(consequence) == consequences.size()-1)
				separator = "";

			consequencesText += getConsequenceName(consequence) + separator;
		}

		return consequencesText;
	}

	public String getHumanReadableDate(long dateTimestamp)
	{
		Date date = new Date();
		date.setTime(dateTimestamp);

		// Formats the epoch milliseconds with the shared date-only pattern, in the default locale
		// and time zone.
		return dateFormat.format(date);
	}

	public String getHumanReadableDateWithTime(long dateTimestamp) {
		Date date = new Date();
		// A fresh formatter per call adds 24-hour hours and minutes after two spaces.
		DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy  HH:mm");
		date.setTime(dateTimestamp);

		return dateFormat.format(date);
	}

	/**
	 * Packs the owning table name, record id and file Uri into a request; no values are checked
	 * here.
	 */
	public AddAttachmentRequest createAddAttachmentRequest(String dbTableName, Long dbRecordId, Uri attachmentUri)
	{
		AddAttachmentRequest request = new AddAttachmentRequest();
		request.setBelongsToType(dbTableName);
		request.setId(dbRecordId);
		request.setAttachmentUri(attachmentUri);

		return request;
	}

	public String createCommaSeparatedIdsList(Long[] ids)
	{
		String result = "";

		for(Long id : ids)
		{
			// A comma goes before every id but the first, e.g. 3, 5, 9 give "3,5,9"; an empty
			// array gives an empty string and a null id is written as "null".
			if(!result.isEmpty())
				result += ",";

			result += id;
		}

		return result;
	}
}
