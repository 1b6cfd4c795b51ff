/*
 * Shows the task-completion form inside PreviewTaskActivity and forwards the complete button to
 * TaskCompleteController, which calls back through the TaskCompleteView methods for progress,
 * errors and finishing. onCreateView attaches the controller together with the activity's
 * PreviewTaskController, onViewCreated looks up the button and comment field, and onDestroyView
 * detaches the controller, which cancels any pending completion request. All dialogs go through
 * the injected DialogUtil.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.complete;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import no.zentevik.android.R;
import no.zentevik.android.ui.common.views.AddViewEditable;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskActivity;
import no.zentevik.android.ui.utils.DialogUtil;

public class TaskCompleteFragment extends Fragment implements View.OnClickListener, TaskCompleteView {

    TaskCompleteController taskCompleteController;

    AddViewEditable commentField;
    Button completeButton;

    DialogUtil mDialogUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fragment restored from saved state needs to be injected here
        if (savedInstanceState == null) {
            return;
        }

        // The cast requires the host to be PreviewTaskActivity; any other activity throws
        // ClassCastException.
        PreviewTaskActivity mainActivity = (PreviewTaskActivity) getActivity();
        mainActivity.getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PreviewTaskActivity mainActivity = (PreviewTaskActivity) getActivity();
        mainActivity.setTitle(R.string.completion);
        // Attaching before the layout exists means the controller already has its view and
        // activity controller before any click can reach completeVerification.
        taskCompleteController.attachView(this, mainActivity.getController());
        return inflater.inflate(R.layout.fragment_task_complete, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super.onDestroyView unsubscribes the pending request, so its callbacks
        // no longer reach this fragment's dialog methods.
        taskCompleteController.detachView();
        super.onDestroyView();
    }

    private void initViews() {
        View view = getView();
        // If onCreateView produced no view, nothing is looked up and the button stays without a
        // listener.
        if (view == null) return;
        completeButton = (Button) view.findViewById(R.id.complete_verification);
        completeButton.setOnClickListener(this);
        commentField = (AddViewEditable) view.findViewById(R.id.comment_view);
    }

    @Override
    public void showNoInternetError() {
        mDialogUtil.showSimpleDialog(getActivity(), null, getString(R.string.cannot_connect_to_server), getString(R.string.dialog_ok));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.complete_verification) {
            // The comment text is passed as is; neither this method nor the controller checks it
            // for being empty.
            taskCompleteController.completeVerification(commentField.getContentText());
        }
    }

    @Override
    public void showLoading() {
        mDialogUtil.showProgressDialog(getActivity(), getString(R.string.msg_completing));
    }

    @Override
    public void hideLoading() {
        mDialogUtil.dismissDialog();
    }

    @Override
    public void finish() {
        ((PreviewTaskActivity) getActivity()).finish();
    }

    @Override
    public void showCompleteTaskError() {
        mDialogUtil.showSimpleDialog(getActivity(), null, getString(R.string.msg_completing_error),
                getString(R.string.ok));
    }

    @Override
    public void showCompleteTaskErrorDueToServerFault() {
        // Same text as the generic error with the server-fault text appended after one space.
        mDialogUtil.showSimpleDialog(getActivity(), null, getString(R.string.msg_completing_error)
                + " " + getString(R.string.due_to_server_error), getString(R.string.ok));
    }
}
