/*
 * Reads app resources and turns them into values and category models for the UI. Each getter
 * returns null, 0 or an empty list when its context or resources argument is null, or, where it
 * takes an id, when that id is not positive. The two category loaders read a top-level typed array
 * whose entries point to nested arrays, build one model per entry, and resolve names through
 * getString; they recycle each TypedArray once it has been read. getAppVersion asks the
 * PackageManager for this package's own version name.
 */
package no.zentevik.android.ui.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.DeviationCategory;
import no.zentevik.android.model.TaskCategory;

public class ResourceUtil {

	public ResourceUtil() {
	}

	/**
	 * Returns the resource id stored at each index of the typed array, with 0 for an entry that
	 * holds no resource reference; an array of three drawables yields three ids in the same order.
	 */
	public int[] loadIntArray(Context context, int ressourceId) {
		if (context == null || ressourceId <= 0) {
			return null;
		}

		TypedArray typedArray = context.getResources().obtainTypedArray(ressourceId);
		int[] array = new int[typedArray.length()];

		for (int i = 0; i < array.length; i++) {
			array[i] = typedArray.getResourceId(i, 0);
		}

		// Recycling hands the TypedArray back to the framework, so it has to come after the last
		// getResourceId call.
		typedArray.recycle();
		return array;
	}

	public Drawable getDrawable(Context context, @DrawableRes int ressourceId) {
		if (context == null || ressourceId <= 0) {
			return null;
		}

		return ContextCompat.getDrawable(context, ressourceId);
	}

	/**
	 * A null context or a non-positive id yields 0, the same value as a fully transparent color.
	 */
	public int getColor(Context context, @ColorRes int ressourceId) {
		if (context == null || ressourceId <= 0) {
			return 0;
		}

		return ContextCompat.getColor(context, ressourceId);
	}

	public String getString(Resources resources, @StringRes int ressourceId) {
		if (resources == null || ressourceId <= 0) {
			return null;
		}

		return resources.getString(ressourceId);
	}

	/**
	 * Returns the version name with one leading space, or an empty string when the context is null
	 * or the package lookup throws; any exception is printed and swallowed.
	 */
	public String getAppVersion(Context context) {
		if (context == null)
			return "";
		PackageManager manager = context.getPackageManager();
		String name = context.getPackageName();
		String version = "";

		try {
			PackageInfo info = manager.getPackageInfo(name, 0);
			version = info.versionName;
			version = " " + version;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	public List<TaskCategory> getTasksCategories(Context context) {
		if (context == null) {
			return Collections.emptyList();
		}

		// Each entry of tasks_categories is itself an array. Index 0 is the integer code, 1 a
		// color resource, 2 the name string and 3 the Zentevik name string.
		TypedArray typedArray = context.getResources().obtainTypedArray(R.array.tasks_categories);
		if (typedArray == null)
			return Collections.emptyList();
		List<TaskCategory> categories = new ArrayList<>();
		for (int i = 0; i < typedArray.length(); i++) {
			int id = typedArray.getResourceId(i, 0);
			// Each outer entry is the id of a nested array that is read by position; it is
			// recycled at the end of the iteration, before the next one is obtained.
			TypedArray arrayFromRes = context.getResources().obtainTypedArray(id);
			TaskCategory taskCategory = new TaskCategory();
			TaskCategory.Category categoryId;
			// Integer codes 0 to 4 map to the matching category and 9000 maps to OUTDATED; a
			// missing code reads as 0 and an unknown one falls to default, so both become
			// REGISTRATION.
			switch (arrayFromRes.getInteger(0, 0)) {
			case 0:
				categoryId = TaskCategory.Category.REGISTRATION;
				break;
			case 1:
				categoryId = TaskCategory.Category.TO_ACCEPT;
				break;
			case 2:
				categoryId = TaskCategory.Category.TO_COMPLETE;
				break;
			case 3:
				categoryId = TaskCategory.Category.TO_VERIFY;
				break;
			case 4:
				categoryId = TaskCategory.Category.CLOSED;
				break;
			case 9000:
				categoryId = TaskCategory.Category.OUTDATED;
				break;

			default:
				categoryId = TaskCategory.Category.REGISTRATION;
			}
			taskCategory.setId(categoryId);
			taskCategory.setColor(arrayFromRes.getResourceId(1, 0));

			int nameResId = arrayFromRes.getResourceId(2, 0);
			// Going through getString means a missing name reference, read as id 0, sets a null
			// name instead of throwing.
			taskCategory.setName(getString(context.getResources(), nameResId));

			nameResId = arrayFromRes.getResourceId(3, 0);
			taskCategory.setZentevikName(getString(context.getResources(), nameResId));
			arrayFromRes.recycle();
			categories.add(taskCategory);
		}
		typedArray.recycle();
		return categories;
	}

	public List<DeviationCategory> getDeviationsCategories(Context context) {
		if (context == null) {
			return Collections.emptyList();
		}

		TypedArray typedArray = context.getResources().obtainTypedArray(R.array.deviation_categories);
		if (typedArray == null)
			return Collections.emptyList();
		List<DeviationCategory> categories = new ArrayList<>();

		for (int i = 0; i < typedArray.length(); i++) {
			int id = typedArray.getResourceId(i, 0);
			TypedArray arrayFromRes = context.getResources().obtainTypedArray(id);
			DeviationCategory deviationCategory = new DeviationCategory();
			DeviationCategory.Category categoryId;
			// Only codes 0 and 1 are known here; any other value becomes REGISTRATION.
			switch (arrayFromRes.getInteger(0, 0)) {
			case 0:
				categoryId = DeviationCategory.Category.REGISTRATION;
				break;
			case 1:
				categoryId = DeviationCategory.Category.PROCESSING;
				break;

			default:
				categoryId = DeviationCategory.Category.REGISTRATION;
			}
			deviationCategory.setId(categoryId);
			deviationCategory.setColor(arrayFromRes.getResourceId(1, 0));

			int nameResId = arrayFromRes.getResourceId(2, 0);
			deviationCategory.setName(getString(context.getResources(), nameResId));

			nameResId = arrayFromRes.getResourceId(3, 0);
			deviationCategory.setZentevikName(getString(context.getResources(), nameResId));
			arrayFromRes.recycle();
			categories.add(deviationCategory);
		}
		typedArray.recycle();
		return categories;
	}
}
