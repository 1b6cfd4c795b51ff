/*
 * Fragment for the acceptance screen. It forwards button taps to TaskAcceptController and renders
 * the controller's callbacks as progress and message dialogs through DialogUtil. onCreateView
 * attaches the fragment and the activity's PreviewTaskController to the controller, and
 * onDestroyView detaches it, which cancels pending requests. The open comment is read from
 * comment_view only when accepting. Choosing another person does not go through the controller; it
 * is handed to PreviewTaskActivity.showAnotherPerson.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.accept;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import no.zentevik.android.R;
import no.zentevik.android.ui.common.views.AddViewEditable;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskActivity;
import no.zentevik.android.ui.utils.DialogUtil;

public class TaskAcceptFragment extends Fragment implements View.OnClickListener,
        TaskAcceptView{

    @Inject TaskAcceptController mController;
    @Inject DialogUtil mDialogUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A freshly created fragment is injected by its factory; only a restored one needs injecting here
        if (savedInstanceState == null) {
            return;
        }

        // The cast requires the host to be PreviewTaskActivity, whose activity component fills
        // mController and mDialogUtil.
        PreviewTaskActivity activity = (PreviewTaskActivity) getActivity();

        activity.getActivityComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        PreviewTaskActivity activity = (PreviewTaskActivity) getActivity();

        // Attaching before the layout exists is enough, because the controller only touches the
        // view when a button is tapped, and tapping needs the inflated layout.
        mController.attachView(this, activity.getController());

        super.onCreateView(inflater, container, savedInstanceState);

        activity.setTitle(getString(R.string.acceptance));

        return inflater.inflate(R.layout.fragment_task_acceptance, container, false);
    }

    @Override
    public void onDestroyView() {
        // Detached before super, so pending subscribers are unsubscribed while the view still
        // exists and no callback later reaches a fragment without a view.
        mController.detachView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {

        initListeners();
    }

    private void initListeners() {
        // All three buttons share this fragment as their listener; onClick dispatches by view id.
        getView().findViewById(R.id.btn_accept).setOnClickListener(this);
        getView().findViewById(R.id.btn_another_person).setOnClickListener(this);
        getView().findViewById(R.id.btn_to_author).setOnClickListener(this);
    }

    private void onAccept() {
        mController.acceptTask();
    }

    private void onBackToAuthor() {
        mController.backToAuthor();
    }

    private void onAnotherPerson() {

        // Ignores a tap that arrives while the fragment is not attached to an activity.
        if (getActivity() == null)
            return;

        ((PreviewTaskActivity)getActivity()).showAnotherPerson();
    }

    @Override
    public void showNoInternetError(){
        mDialogUtil.showSimpleDialog(getActivity(), null, getString(R.string.cannot_connect_to_server),
                getString(R.string.dialog_ok));
    }

    @Override
    public String getOpenComment() {
        // Reads the text at call time, so acceptTask sends whatever is in the comment field when
        // the button is pressed.
        return ((AddViewEditable)getView().findViewById(R.id.comment_view)).getContentText();
    }

    @Override
    public void finish() {
        ((PreviewTaskActivity)getActivity()).finish();
    }

    @Override
    public void showAcceptLoading() {
        mDialogUtil.showProgressDialog(getActivity(), getString(R.string.msg_accept));
    }

    @Override
    public void showAcceptError() {
        mDialogUtil.showSimpleDialog(getActivity(), null, getString(R.string.msg_sending_back_error),
                getString(R.string.ok));
    }

    @Override
    public void showAcceptErrorDueToServerFault() {
        // The server-fault variants append a space and the due_to_server_error text to the base
        // message.
        mDialogUtil.showSimpleDialog(getActivity(), null, getString(R.string.msg_sending_back_error) +
                        " " + getString(R.string.due_to_server_error),
                getString(R.string.ok));
    }

    @Override
    public void showSendBackLoading() {
        mDialogUtil.showProgressDialog(getActivity(), getString(R.string.msg_sending_back));
    }

    @Override
    public void showSendBackErrorDueToServerFault() {
        mDialogUtil.showSimpleDialog(getActivity(), null, getString(R.string.msg_sending_back_error) +
                        " " + getString(R.string.due_to_server_error),
                getString(R.string.ok));
    }

    @Override
    public void showSendBackError() {
        mDialogUtil.showSimpleDialog(getActivity(), null, getString(R.string.msg_sending_back_error),
                getString(R.string.ok));
    }

    @Override
    public void hideLoading() {
        // Both the accept and the send-back flows end their progress dialog through this one call.
        mDialogUtil.dismissDialog();
    }

    @Override
    public void onClick(View v) {

        // Ids other than the three registered buttons fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_accept:
                onAccept();
                break;
            case R.id.btn_another_person:
                onAnotherPerson();
                break;
            case R.id.btn_to_author:
                onBackToAuthor();
                break;

        }

    }
}
