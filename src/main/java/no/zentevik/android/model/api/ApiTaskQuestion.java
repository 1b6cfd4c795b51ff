/*
 * Carries one verification question of a task as parsed from the API; transform() copies its id,
 * label and score into a new database TaskQuestion.
 */
package no.zentevik.android.model.api;

import no.zentevik.android.model.database.TaskQuestion;

public class ApiTaskQuestion {

    private Long id;
    private String label;
    private Long score;

    public TaskQuestion transform() {
        TaskQuestion returnTaskQuestion = new TaskQuestion();

        returnTaskQuestion.setId(this.id);
        returnTaskQuestion.setLabel(this.label);
        returnTaskQuestion.setScore(this.score);

        return returnTaskQuestion;
    }
}
