/*
 * Plain holder for one reference entry: a label, a person, a date kept as a long, an id and a
 * finished flag, all filled through setters after the empty constructor.
 */
package no.zentevik.android.model.ui;

public class ReferenceModel {

    private String mLabel;
    private String mPerson;
    /**
     * Stored as a plain long rather than a Date; it reads 0 until setDate is called.
     */
    private long mDate;
    private long mId;
    private boolean isFinished;

    public ReferenceModel() {

    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String mLabel) {
        this.mLabel = mLabel;
    }

    public String getPerson() {
        return mPerson;
    }

    public void setPerson(String mPerson) {
        this.mPerson = mPerson;
    }

    public long getDate() {
        return mDate;
    }

    public void setDate(long mDate) {
        this.mDate = mDate;
    }

    public long getId() {
        return mId;
    }

    public void setId(long mId) {
        this.mId = mId;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }
}
