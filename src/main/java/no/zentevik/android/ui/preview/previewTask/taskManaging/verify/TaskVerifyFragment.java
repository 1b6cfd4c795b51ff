/*
 * Android fragment that implements TaskVerifyView for the verification screen. It attaches the
 * controller once its layout exists and builds one AddViewCheckGroup row per question. When the
 * complete button is clicked it passes the selected options to the controller in row order. It
 * also shows the progress dialog, the error dialogs and a final result dialog that closes the
 * activity. Row i must belong to question i. A null question gets no row, so the counts then
 * differ and the controller rejects the submission with the input error.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.verify;

import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.database.TaskQuestion;
import no.zentevik.android.ui.common.views.AddViewCheckGroup;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskActivity;
import no.zentevik.android.ui.utils.AnimUtils;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.TaskUtils;

public class TaskVerifyFragment extends Fragment
        implements View.OnClickListener, TaskVerifyView
{
    TaskVerifyController taskVerifyController;
    TaskUtils mTaskUtils;
    DialogUtil mDialogUtil;
    AnimUtils animUtils;
    private List<AddViewCheckGroup> questionsViews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) return;

        ((PreviewTaskActivity) getActivity()).getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        ((PreviewTaskActivity) getActivity()).setTitle(getResources()
                .getString(R.string.verification));
        View view = inflater.inflate(R.layout.fragment_task_verify, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        PreviewTaskActivity baseActivity = (PreviewTaskActivity) getActivity();
        // Attached here rather than in onCreate because a cached question list is delivered
        // synchronously to onTaskQuestionListLoaded, which needs getView() to be non-null.
        taskVerifyController.attachView(this, baseActivity.getController());
        initListeners();
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Detaching unsubscribes any request still running, so no callbacks reach this fragment
        // after it is destroyed.
        taskVerifyController.detachView();
    }

    private void initListeners()
    {
        View rootView = getView();
        // Expects the inflated layout to contain the complete_verification view; findViewById
        // returns null otherwise and the next line would throw.
        View completeVerification = rootView.findViewById(R.id.complete_verification);
        completeVerification.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.complete_verification:
                List<Integer> results = getResults();
                taskVerifyController.completeVerification(results);
                break;

            default:
                break;
        }
    }

    /**
     * Returns one selected option per row in the order the rows were built; for example 3 rows
     * give a list of 3 integers.
     */
    private List<Integer> getResults()
    {

        List<Integer> results = new ArrayList<Integer>();

        for (AddViewCheckGroup view : questionsViews)
        {
            results.add(view.getSelectedOption());
        }

        return results;
    }

    @Override
    public void showLoading()
    {
        mDialogUtil.showProgressDialog(getActivity(), getString(R.string.msg_completing_verification));
    }

    @Override
    public void hideLoading()
    {
        mDialogUtil.dismissDialog();
    }

    @Override
    public void showLoadQuestionError()
    {
        mDialogUtil.showSimpleDialog(getActivity(), null,
                getString(R.string.msg_load_verification_error),
                getString(R.string.ok));
    }

    @Override
    public void showInputError()
    {
        mDialogUtil.showSimpleDialog(getActivity(), null,
                getString(R.string.measVerificationAlert),
                getString(R.string.ok));
    }

    @Override
    public void showVerificationError()
    {
        mDialogUtil.showSimpleDialog(getActivity(), null,
                getString(R.string.measVerificationAlert),
                getString(R.string.ok));
    }

    @Override
    public void showNoInternetError()
    {
        mDialogUtil.showSimpleDialog(getActivity(), null,
                getString(R.string.cannot_connect_to_server),
                getString(R.string.dialog_ok));
    }

    @Override
    public void showVerificationError(String apiExceptionMessage)
    {
        mDialogUtil.showSimpleDialog(getActivity(), null, apiExceptionMessage,
                getString(R.string.ok));
    }

    @Override
    public void onTaskQuestionListLoaded(List<TaskQuestion> taskQuestions)
    {
        // The questions can arrive after the view is gone; then no rows are built.
        if (getView() == null)
        {
            return;
        }

        createLayout(taskQuestions);
    }

    private void createLayout(List<TaskQuestion> taskQuestions)
    {
        final View rootView = getView();
        // Cleared first so that loading again replaces the rows in questionsViews instead of
        // appending to them.
        questionsViews.clear();
        if (rootView != null && rootView instanceof ViewGroup)
        {
            ViewGroup parentLayout = (ViewGroup) rootView.findViewById(R.id.layout_parent);
            if (parentLayout == null)
            {
                return;
            }
            for (int i = 0; i < taskQuestions.size(); i++)
            {
                TaskQuestion taskQuestion = taskQuestions.get(i);
                if (taskQuestion == null)
                {
                    continue;
                }

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                AddViewCheckGroup addView = (AddViewCheckGroup) inflater.inflate(
                        R.layout.fragment_add_view_check_group_score,
                        parentLayout, false);
                if (addView == null)
                {
                    continue;
                }

                questionsViews.add(addView);

                String taskQuestionLabel = mTaskUtils.getTaskQuestionLabel(taskQuestion);
                addView.setTitle(taskQuestionLabel);
                // The last row gets clearLine called on it, unlike the rows above it.
                if (i == taskQuestions.size() - 1)
                {
                    addView.clearLine();
                }

                // ViewGroup.addView(child, index) throws when index exceeds the child count, so a
                // row is added only when index i is valid; with 2 existing children, i = 3 is
                // skipped. Rows are inserted at the top, before any children already in the
                // layout.
                if (parentLayout.getChildCount() >= i)
                {
                    animUtils.applyFadeInAnimation(getActivity(), addView);
                    parentLayout.addView(addView, i);
                }
            }
        }
    }

    @Override
    public void showVerificationCompleted(String taskLabel, Float verifyIndex)
    {
        // The "#s" and "#d" placeholders take the task label and the verify index; a verify index
        // of 4.5f appears as "4.5".
        String message = getString(R.string.msg_completed_verification).replace("#s", taskLabel);
        message = message.replace("#d", String.valueOf(verifyIndex));
        mDialogUtil.showSimpleDialog(getActivity(), null, message,
                getString(R.string.ok),
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        // Pressing OK on the result dialog closes the whole activity.
                        finish();
                    }
                });
    }

    @Override
    public void finish()
    {
        getActivity().finish();
    }
}
