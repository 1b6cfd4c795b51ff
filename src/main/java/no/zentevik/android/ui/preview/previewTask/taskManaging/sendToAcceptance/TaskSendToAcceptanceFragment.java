/*
 * Android fragment that shows the send-to-acceptance form, forwards user actions to
 * TaskSendToAcceptanceController and implements TaskSendToAcceptanceView so the controller can
 * drive its dialogs and the displayed name. The controller is attached in onCreateView together
 * with the host PreviewTaskActivity's controller, and detached in onDestroyView. onViewCreated
 * binds the picker row, the e-mail switch and the accept button, then asks the controller to show
 * the current responsible user. Tapping the picker row opens a single-choice list through the host
 * activity, and the chosen row comes back through onObjectChosen. The host must be a
 * PreviewTaskActivity that also implements OnOpenSingleChooseListFragmentListener, since both
 * casts are unchecked.
 */
package no.zentevik.android.ui.preview.previewTask.taskManaging.sendToAcceptance;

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
import no.zentevik.android.ui.utils.interfaces.OnListFragmentObjectListener;
import no.zentevik.android.ui.utils.interfaces.OnOpenSingleChooseListFragmentListener;

public class TaskSendToAcceptanceFragment extends Fragment implements View.OnClickListener, TaskSendToAcceptanceView, OnListFragmentObjectListener {

    @Inject
    TaskSendToAcceptanceController mController;

    @Inject
    ZentevikApiObjectsParsingUtils mUtils;

    @Inject
    DialogUtil mDialogUtil;

    private AddViewOpenList mUserResponsible;
    private AddViewSwitch mInformResponsibleByEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        ((PreviewTaskActivity) getActivity())
                .getActivityComponent()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final PreviewTaskActivity activity=((PreviewTaskActivity) getActivity());
        activity.setTitle(getString(R.string.acceptance));
        // Attaching here, before onViewCreated, gives the controller its view and the activity
        // controller before getPerson runs.
        mController.attachView(this, activity.getController());
        View rootView = inflater.inflate(R.layout.fragment_task_send_to_acceptance, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        mController.detachView();
        super.onDestroyView();
    }

    @Override
    public void showNoInternetError() {
        mDialogUtil.showSimpleDialog(getActivity(),null,getString(R.string.cannot_connect_to_server),getString(R.string.dialog_ok));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Must run after initViews, because showAcceptedByPerson writes into mUserResponsible.
        mController.getPerson();
    }

    private void initViews() {
        mUserResponsible =(AddViewOpenList)getView().findViewById(R.id.user_list);
        mUserResponsible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserView();
            }
        });
        mInformResponsibleByEmail =(AddViewSwitch)getView().findViewById(R.id.responsible_switch);
        getView().findViewById(R.id.btn_accept).setOnClickListener(this);
    }

    private void openUserView() {
        // The picker receives a title and position 0, together with the controller's current user
        // list, which is null until the user load has emitted.
        Bundle bundle=new Bundle();
        bundle.putString("TITLE", getString(R.string.wResponsible));
        bundle.putInt("PREFERENCE_POSITION", 0);
        ((OnOpenSingleChooseListFragmentListener) getActivity()).openSingleChooseFragment(bundle,mController.getUserList());
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.btn_accept) {
            onAccept();
        }
    }

    private void onAccept() {
        // The switch state becomes the request's notify-responsible flag.
        mController.sendToAcceptance(mInformResponsibleByEmail.isChecked());
    }

    @Override
    public void showAcceptedByPerson(User user) {
        // The displayed name comes from mUtils.getUsername rather than directly from a User field.
        String username = mUtils.getUsername(user);
        mUserResponsible.setContextText(username);
    }

    @Override
    public void showLoading() {
        // Returns without a dialog when the fragment has no activity, since the progress dialog
        // needs one.
        if(getActivity()==null){
            return;
        }
        mDialogUtil.showProgressDialog(getActivity(),getString(R.string.msg_sending_to_acceptance));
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
    public void showNotResponsibleChoosedError() {
        mDialogUtil.showSimpleDialog(getActivity(),null,getString(R.string.choose_responsible),getString(R.string.ok));
    }

    @Override
    public void showSendToAcceptanceError() {
        // Same activity check as showLoading, so a late error after detach shows nothing.
        if(getActivity()==null){
            return;
        }
        mDialogUtil.showSimpleDialog(getActivity(),null,getString(R.string.msg_sending_to_acceptance_error),getString(R.string.ok));
    }

    @Override
    public void showSendToAcceptanceErrorDueToServerFault() {
        if(getActivity()==null){
            return;
        }
        mDialogUtil.showSimpleDialog(getActivity(),
                null,
                getString(R.string.msg_sending_to_acceptance_error)+" "+getString(R.string.due_to_server_error),
                getString(R.string.ok));
    }

    @Override
    public void onObjectChosen(int position, RowModelActions rowModel) {
        // Rows that hold no object, or an object that is not a User, are ignored, and the current
        // choice stays unchanged.
        if(rowModel.getObject()==null){
            return;
        }
        if(!(rowModel.getObject() instanceof User)){
            return;
        }
        User user=(User)rowModel.getObject();
        mController.setResponsibleUser(user);
    }
}
