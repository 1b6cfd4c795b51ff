/*
 * Callbacks the controller uses to drive the verification screen: a loading indicator, error
 * messages, the loaded questions, the final result and closing the screen.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.verify;

import java.util.List;

import no.zentevik.android.model.database.TaskQuestion;
import no.zentevik.android.ui.base.MvcView;

public interface TaskVerifyView extends MvcView {
    void showLoading();
    void hideLoading();

    void showLoadQuestionError();
    void showInputError();
    void showVerificationError();
    void showNoInternetError();
    /**
     * Shows the message taken from an ApiResponseException, where the overload without arguments
     * covers other failures.
     */
    void showVerificationError(String apiExceptionMessage);
    void onTaskQuestionListLoaded(List<TaskQuestion> taskQuestions);

    void showVerificationCompleted(String taskLabel, Float verifyIndex);
    void finish();
}
