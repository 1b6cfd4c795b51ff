/*
 * Shows the send-to-processing form for a deviation: a field that opens a single-choice list of
 * users, a switch, and a send button. It implements the view interface the controller calls back.
 * It attaches itself to the controller in onCreateView, asks it for the current processor in
 * onViewCreated, and forwards the list choice and the button press to it. Dialogs for loading and
 * for each error go through DialogUtil.
 */
package no.zentevik.android.ui.preview.previewDeviation.deviationManaging;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import no.zentevik.android.R;
import no.zentevik.android.model.database.User;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.common.views.AddViewOpenList;
import no.zentevik.android.ui.common.views.AddViewSwitch;
import no.zentevik.android.ui.preview.previewDeviation.PreviewDeviationActivity;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.interfaces.OnListFragmentObjectListener;
import no.zentevik.android.ui.utils.interfaces.OnOpenSingleChooseListFragmentListener;

public class DeviationSendToProcessingFragment extends Fragment implements View.OnClickListener, DeviationSendToProcessingView, OnListFragmentObjectListener {

    private AddViewOpenList mUserList;
    private AddViewSwitch mProcessor;

    DeviationSendToProcessingController mController;

    ZentevikApiObjectsParsingUtils mUtils;

    DialogUtil mDialogUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection through the activity component runs only when the fragment is being restored.
        // A new fragment must already have mController, mUtils and mDialogUtil set, because
        // onCreateView uses mController at once.
        if(savedInstanceState == null) return;

        ((PreviewDeviationActivity)getActivity())
                .getActivityComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PreviewDeviationActivity activity = (PreviewDeviationActivity) getActivity();
        // Attaching here, before the layout exists, gives the controller the activity's
        // controller, which getPerson and sendToProcessing read the deviation from.
        mController.attachView(this, activity.getController());
        super.onCreateView(inflater, container,savedInstanceState);
        activity.setTitle(getString(R.string.sendToProcessing));
        return inflater.inflate(R.layout.fragment_deviation_send_to_processing, container, false);
    }

    @Override
    public void showNoInternetError() {
        mDialogUtil.showSimpleDialog(
                getActivity(),
                null,
                getString(R.string.cannot_connect_to_server),
                getString(R.string.dialog_ok)
        );
    }

    @Override
    public void setUserNameText(String name) {
        mUserList.setContextText(name);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Must follow initViews, since getPerson may call showProcessedByPerson, which writes to
        // mUserList.
        mController.getPerson();
    }

    private void initViews() {
        mUserList = (AddViewOpenList) getView().findViewById(R.id.user_list);
        mUserList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openProcessedByView();
            }
        });

        mProcessor = (AddViewSwitch) getView().findViewById(R.id.processor_switch);

        // The fragment itself handles the button, and onClick filters by id.
        getView().findViewById(R.id.btn_send_to_processing).setOnClickListener(this);
    }

    private void openProcessedByView() {
        Bundle b = new Bundle();
        b.putString("TITLE", getString(R.string.processedBy));
        // The list passed below comes from the controller and is null until its users query has
        // emitted.
        b.putInt("PREFERENCE_POSITION", 0);

        ((OnOpenSingleChooseListFragmentListener) getActivity()).openSingleChooseFragment(b, mController.getProcessedByList());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_send_to_processing)
            onSendToProcessingClick();
    }

    private void onSendToProcessingClick() {
        // The switch state is sent as the request's checkbox flag.
        mController.sendToProcessing(mProcessor.isChecked());
    }

    @Override
    public void showProcessedByPerson(User user) {
        String username = mUtils.getUsername(user);
        mUserList.setContextText(username);
    }

    @Override
    public void showLoading() {
        // Skipped when the fragment is no longer in an activity, since getString and the dialog
        // both need one.
        if (getActivity() == null) return;
        mDialogUtil.showProgressDialog(getActivity(), getString(R.string.msg_sending_to_processing));
    }

    @Override
    public void hideLoading() {
        mDialogUtil.dismissDialog();
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            // Closing the activity, not just the fragment, ends the whole preview screen after a
            // successful send.
            getActivity().finish();
        }
    }

    @Override
    public void showSendToProcessingError() {
        if (getActivity() == null) return;
        mDialogUtil.showSimpleDialog(getActivity(),
                null,
                getString(R.string.msg_sending_to_processing_error),
                getString(R.string.ok));
    }

    @Override
    public void showSendToProcessingErrorDueToServerFault() {
        if (getActivity() == null) return;
        mDialogUtil.showSimpleDialog(getActivity(),
                null,
                getString(R.string.msg_sending_to_processing_error) + " " + getString(R.string.due_to_server_error),
                getString(R.string.ok));
    }

    @Override
    public void showNotUserChoosengError() {
        if (getActivity() == null) return;
        mDialogUtil.showSimpleDialog(getActivity(),
                null,
                getString(R.string.choose_processed_by),
                getString(R.string.ok));
    }

    @Override
    public void onObjectChosen(int preferenceWhereUsed, RowModelActions chosenObject) {
        // Choices that are empty or not a User are ignored, which leaves the earlier selection in
        // place; preferenceWhereUsed is not checked.
        if(chosenObject.getObject() == null) return;
        if(!(chosenObject.getObject() instanceof User)) return;
        User u = (User) chosenObject.getObject();
        mController.setUser(u);
    }
}
