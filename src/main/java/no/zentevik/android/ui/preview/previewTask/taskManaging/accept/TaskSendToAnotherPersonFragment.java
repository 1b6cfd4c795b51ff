/*
 * Screen for handing the task to another user. The user_list row opens a single-choice list
 * through the host activity, fed with the users the controller has loaded. The pick comes back
 * through onObjectChosen at position 0, is stored in the controller, and its name is shown in the
 * row. The accept button sends the task with the responsible switch state, and the controller
 * answers through progress, error, prompt and finish callbacks shown with DialogUtil. The
 * controller is attached in onCreateView and detached in onDestroyView.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.accept;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import no.zentevik.android.R;
import no.zentevik.android.model.database.User;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.common.views.AddViewOpenList;
import no.zentevik.android.ui.common.views.AddViewSwitch;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskActivity;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.interfaces.OnAddViewClickListener;
import no.zentevik.android.ui.utils.interfaces.OnListFragmentObjectListener;
import no.zentevik.android.ui.utils.interfaces.OnOpenSingleChooseListFragmentListener;

public class TaskSendToAnotherPersonFragment extends Fragment implements View.OnClickListener,
        TaskSendToAnotherPersonView, OnAddViewClickListener, OnListFragmentObjectListener {

    private AddViewSwitch mResponsible;
    private AddViewOpenList mUserList;

    @Inject TaskSendToAnotherPersonController mController;
    @Inject DialogUtil mDialogUtil;
    @Inject ZentevikApiObjectsParsingUtils mUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }

        // On restore the fields are injected from the host's activity component; the cast requires
        // PreviewTaskActivity.
        PreviewTaskActivity activity = (PreviewTaskActivity) getActivity();

        activity.getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        PreviewTaskActivity activity = (PreviewTaskActivity) getActivity();

        // The controller only uses the view when asked to send, so attaching before inflation is
        // enough.
        mController.attachView(this, activity.getController());

        activity.setTitle(getString(R.string.acceptance));

        return inflater.inflate(R.layout.fragment_task_send_to_another_person, container, false);
    }

    @Override
    public void onDestroyView() {
        mController.detachView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        // mUserList must be set here before any chosen result arrives, since onUserChosen writes
        // into it.
        mUserList = (AddViewOpenList) getView().findViewById(R.id.user_list);
        mUserList.setOnAddViewClickListener(this);

        mResponsible = (AddViewSwitch) getView().findViewById(R.id.responsible_switch);

        getView().findViewById(R.id.btn_accept).setOnClickListener(this);
    }

    private void openUserView() {

        // Opening the chooser needs the host activity to implement
        // OnOpenSingleChooseListFragmentListener, and the list passed is whatever the controller
        // has loaded so far.
        Bundle bundle = new Bundle();

        bundle.putString("TITLE", getString(R.string.wResponsible));
        // Position 0 is the key onObjectChosen checks, tying the returned choice to this user row.
        bundle.putInt("PREFERENCE_POSITION", 0);

        ((OnOpenSingleChooseListFragmentListener)getActivity()).openSingleChooseFragment(bundle, mController.getUserList());
    }

    @Override
    public void onClick(View v, int id) {

        // Clicks from other add-view rows are ignored.
        if(id == R.id.user_list)
            openUserView();
    }

    private void onUserChosen(RowModelActions object) {

        // A null choice clears the controller's user and the shown name.
        if(object.getObject() == null){
            mController.chooseUser(null);
            mUserList.setContextText("");
            return;
        }
        // Chosen objects of any other type are ignored and leave the current choice unchanged.
        if(!(object.getObject() instanceof User))
            return;

        User user = (User) object.getObject();
        mController.chooseUser(user);
        mUserList.setContextText(mUtils.getUsername(user));
    }


    @Override
    public void showNoInternetError() {
        mDialogUtil.showSimpleDialog(getActivity(), null, getString(R.string.cannot_connect_to_server),
                getString(R.string.dialog_ok));
    }

    @Override
    public void onObjectChosen(int preferencePosition, RowModelActions object) {

        // Choices reported for any other position do nothing.
        if(preferencePosition == 0)
            onUserChosen(object);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_accept:
                onAccept();
                break;
        }
    }

    private void onAccept() {
        // The switch state is read at tap time and sent as the notifyResponsible flag.
        mController.toAnotherPerson(mResponsible.isChecked());
    }

    @Override
    public void showLoading(String userName) {
        // "#s" in the message marks where the user name goes
        String loadingMsg = getString(R.string.msg_sending_to_person).replace("#s", userName);
        mDialogUtil.showProgressDialog(getActivity(), loadingMsg);
    }

    @Override
    public void hideLoading() {
        mDialogUtil.dismissDialog();
    }

    @Override
    public void finish() {
        ((PreviewTaskActivity)getActivity()).finish();
    }

    @Override
    public void showSendToPersonError(String userName) {
        // Uses the same #s replacement as showLoading; this dialog passes an empty title rather
        // than null.
        String errorMessage = getString(R.string.msg_sending_to_person_error).replace("#s", userName);
        mDialogUtil.showSimpleDialog(getActivity(), "", errorMessage, getString(R.string.dialog_ok));
    }

    @Override
    public void showPersonNotChoosenPopup() {
        // Shown by the controller when accept is tapped before any user is chosen.
        mDialogUtil.showSimpleDialog(getActivity(), null, getString(R.string.choose_responsible),
                getString(R.string.ok));
    }

}
