package no.zentevik.android.model;

/**
 * One choice of reminder delay for an overdue action: the text shown and the number of days.
 */
public class ActionOverdueReminder {

    private String title;
    private long value;

    public ActionOverdueReminder(String title, long value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public long getValue() {
        return value;
    }
}
