/*
 * Holds one DEVIATIONS_TASKS row as a plain entity, pairing a deviation id with a task id under
 * its own row id, all as nullable Longs.
 */
package no.zentevik.android.model.database;

/** 
 * Entity mapped to table DEVIATIONS_TASKS.
 */
public class DeviationsTasks {

    private Long id;
    private Long deviationId;
    private Long taskId;

    public DeviationsTasks() {
    }

    public DeviationsTasks(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order DeviationsTasksDao reads from the cursor.
     */
    public DeviationsTasks(Long id, Long deviationId, Long taskId) {
        this.id = id;
        this.deviationId = deviationId;
        this.taskId = taskId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeviationId() {
        return deviationId;
    }

    public void setDeviationId(Long deviationId) {
        this.deviationId = deviationId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

}
