/*
 * Shared constants: SimpleDateFormat patterns, string keys for passing ids and for saved instance
 * state, and fixed string values for the menu belongs-to types and the three deviation types, each
 * group paired with a marker annotation.
 */
package no.zentevik.android;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("WeakerAccess")
public class Constants {

    /**
     * Month names are abbreviated; the hour variants put two spaces between the date and the time.
     */
    public static final String DATE_FORMAT = "MMM dd, yyyy";
    public static final String DATE_WITH_HOUR_FORMAT = "MMM dd, yyyy  HH:mm";
    public static final String DATE_WITH_HOUR_SECONDS_FORMAT = "MMM dd, yyyy  HH:mm:ss";

    public static final String GET_DEVIATION_ID = "GET_DEVIATION_ID";
    public static final String EDIT_ID = "EDIT_ID";
    public static final String GET_TASK_ID = "GET_TASK_ID";

    public static final int MAX_MENU_ITEM_FOLDING_WITDH = 8;

    /**
     * Save instances keys
     */
    public static final String SAVE_INSTANCE_FRAGMENT_NAME = "SaveInstanceFragmentName";
    public static final String SAVE_INSTANCE_FRAGMENT_NUMBER = "SaveInstanceFragmentNumber";
    public static final String SAVE_INSTANCE_ADD_STATE = "SaveInstanceAddState";

    /**
     * Menu belongs type
     */
    public static final String BELONGS_TO_TYPE_DEVIATION = "deviation";
    /**
     * The action type's value is the word measure, so match against this constant rather than the
     * string action.
     */
    public static final String BELONGS_TO_TYPE_ACTION = "measure";

    /**
     * SOURCE retention strips these annotations from compiled classes, so they serve only as
     * markers in the source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BelongsToType {
    }

    /**
     * Deviation types
     */
    public static final String DEVIATION_TYPE_NEAR_MISS = "nearmiss";
    public static final String DEVIATION_TYPE_CONDITION = "condition";
    public static final String DEVIATION_TYPE_INCIDENT = "incident";

    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviationType {
    }
}
