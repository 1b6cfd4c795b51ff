/*
 * Plain holder for one TASK_QUESTION row: a key, a label and a score, each boxed so a missing
 * column value can be held as null.
 */
package no.zentevik.android.model.database;

/** 
 * Entity mapped to table "TASK_QUESTION".
 */
public class TaskQuestion {

    /**
     * May be left null before insert; TaskQuestionDao then writes the row id SQLite assigns back
     * through setId.
     */
    private Long id;
    private String label;
    private Long score;

    public TaskQuestion() {
    }

    public TaskQuestion(Long id) {
        this.id = id;
    }

    public TaskQuestion(Long id, String label, Long score) {
        this.id = id;
        this.label = label;
        this.score = score;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Long getScore() {
        return score;
    }

    public void setScore(Long score) {
        this.score = score;
    }

}
