/*
 * Holds one TASK_VERIFICATIONS row: a key, a task id, a question id and a score, all boxed and
 * nullable.
 */
package no.zentevik.android.model.database;

/** 
 * Entity mapped to table "TASK_VERIFICATIONS".
 */
public class TaskVerifications {

    private Long id;
    /**
     * TaskVerificationsDao._queryTask_TaskRef selects rows by this value, returning every row
     * whose TASK_ID equals the given id.
     */
    private Long taskId;
    /**
     * A plain number; nothing in this class or its DAO checks it against TASK_QUESTION keys.
     */
    private Long questionId;
    private Long score;

    public TaskVerifications() {
    }

    public TaskVerifications(Long id) {
        this.id = id;
    }

    public TaskVerifications(Long id, Long taskId, Long questionId, Long score) {
        this.id = id;
        this.taskId = taskId;
        this.questionId = questionId;
        this.score = score;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public Long getScore() {
        return score;
    }

    public void setScore(Long score) {
        this.score = score;
    }

}
