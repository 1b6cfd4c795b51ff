/*
 * Shows a read-only preview of one deviation and serves as the view half of a controller pair. In
 * onCreateView the fragment attaches itself to PreviewDeviationFragmentController, and it asks the
 * controller for the deviation on each resume; the controller pushes data back through the set*,
 * hide* and loading callbacks. Single values go into fixed preview views found once in initViews.
 * Tasks, consequences, notifications and attachments become rows, inflated and inserted into the
 * layout_parent container directly after their group title, and each group's rows end at the next
 * AddViewGroupTitle. Swipe-to-refresh goes to the controller, while the send-to-processing menu
 * action goes to the hosting PreviewDeviationActivity.
 */
package no.zentevik.android.ui.preview.previewDeviation.previewFragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import no.zentevik.android.R;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.Folder;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.User;
import no.zentevik.android.model.ui.ReferenceModel;
import no.zentevik.android.ui.common.views.AddViewGroupTitle;
import no.zentevik.android.ui.common.views.PreviewDescriptionView;
import no.zentevik.android.ui.common.views.PreviewOneLineClickableView;
import no.zentevik.android.ui.common.views.PreviewOneLineView;
import no.zentevik.android.ui.common.views.PreviewReferenceView;
import no.zentevik.android.ui.common.views.PreviewSimpleView;
import no.zentevik.android.ui.preview.previewDeviation.PreviewDeviationActivity;
import no.zentevik.android.ui.preview.previewTask.PreviewTaskActivity;
import no.zentevik.android.ui.utils.AnimUtils;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.UiUtils;
import no.zentevik.android.utils.attachment.IntentUtil;

public class PreviewDeviationFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, PreviewDeviationFragmentView {

    /**
     * These fields are filled from the host activity's component in onCreate, and every later use
     * of them depends on that injection having happened.
     */
    @Inject PreviewDeviationFragmentController mController;
    @Inject UiUtils uiUtils;
    @Inject DialogUtil mDialogUtil;
    @Inject IntentUtil mIntentUtil;
    @Inject ZentevikApiObjectsParsingUtils mUtils;

    /**
     * Id of the menu item onPrepareOptionsMenu keeps visible; it starts at Integer.MIN_VALUE,
     * which matches no generated resource id, so the items stay hidden until invalidateMenu
     * supplies an id.
     */
    int menuActionId = Integer.MIN_VALUE;

    private PreviewDescriptionView vWhatHappened;
    private PreviewDescriptionView vDescription;
    private PreviewSimpleView vRegistrationDate;
    private PreviewSimpleView vTypeOfDeviation;
    private PreviewSimpleView vArea;
    private PreviewSimpleView vWhenDidHappened;
    private PreviewSimpleView vProcessedBy;
    private PreviewSimpleView vProcess;
    private PreviewSimpleView vReportedBy;
    private PreviewSimpleView vDepartment;
    private PreviewSimpleView vPlace;
    private AddViewGroupTitle vConsequencesGroupTitle;
    private AddViewGroupTitle vTasksGroupTitle;
    private AddViewGroupTitle vAttachmentGroupTitle;
    private AddViewGroupTitle mNotificationGroupTitle;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ScrollView mScrollView;
    /**
     * Set by startRefreshing and cleared by stopRefreshing; while it is true, a swipe does not
     * start another controller refresh.
     */
    private boolean isRefreshing;

    AnimUtils animUtils;

    /**
     * Injection casts the host to PreviewDeviationActivity, so this fragment can only be hosted by
     * that activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        ((PreviewDeviationActivity) getActivity()).getActivityComponent().inject(this);
    }

    /**
     * Resets the swipe spinner whenever the fragment pauses; the null check covers a pause before
     * initViews has found the layout.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.destroyDrawingCache();
            mSwipeRefreshLayout.clearAnimation();
        }
    }

    /**
     * Hides all four group titles and removes their inflated rows, leaving each group empty until
     * the controller calls its set or hide method again. initViews must have run first, since the
     * title fields are used without null checks.
     */
    private void hideGroupTitles() {
        vConsequencesGroupTitle.setVisibility(View.GONE);
        vTasksGroupTitle.setVisibility(View.GONE);
        vAttachmentGroupTitle.setVisibility(View.GONE);
        mNotificationGroupTitle.setVisibility(View.GONE);

        clearGroupChildren(vConsequencesGroupTitle);
        clearGroupChildren(vTasksGroupTitle);
        clearGroupChildren(vAttachmentGroupTitle);
        clearGroupChildren(mNotificationGroupTitle);

        getView().invalidate();
    }

    /**
     * The controller is attached before the layout exists, and the view fields stay null until
     * onViewCreated runs initViews, so view setters called earlier would fail; setHasOptionsMenu
     * makes the menu callbacks below fire.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        PreviewDeviationActivity deviationActivity = ((PreviewDeviationActivity) getActivity());
        mController.attachView(this, deviationActivity.getController());
        setHasOptionsMenu(true);
        super.onCreateView(inflater, container, savedInstanceState);
        deviationActivity.setTitle(getString(R.string.title_preview_deviation));
        return inflater.inflate(R.layout.fragment_preview_deviation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews needs getView(), which returns the inflated root only from onViewCreated
        // onward.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the groups first means the reload below starts from empty groups, and the
        // preview scrolls back to the top on every resume.
        hideGroupTitles();
        mController.getDeviation(true);
        mScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreateView, so the controller holds this fragment until it is
        // destroyed.
        mController.detachView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items from being duplicated when the menu is built again over an
        // existing one.
        if (menu.size() > 0) {
            menu.clear();
        }

        inflater.inflate(R.menu.menu_preview_deviation, menu);

        // Every inflated title is passed through uiUtils.foldMenuText before display.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            String title = menuItem.getTitle().toString();
            menuItem.setTitle(uiUtils.foldMenuText(title));
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only items whose id equals menuActionId stay visible; every other inflated item is
        // hidden on each prepare.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.getItemId() == menuActionId) {
                menuItem.setVisible(true);
            } else {
                menuItem.setVisible(false);
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any item other than send-to-processing is reported as handled without doing anything;
        // only send-to-processing reaches the activity and then the default handling.
        if (menuItem.getItemId() != R.id.deviation_send_to_processing) {
            return true;
        }

        ((PreviewDeviationActivity) getActivity()).showSendToProcessing();
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void invalidateMenu(int menuActionId) {
        this.menuActionId = menuActionId;
        // invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again, which applies
        // the newly stored id.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Looks up every preview view once; the setters below use these fields directly, so they fail
     * if called before this has run with a non-null root.
     */
    private void initViews() {
        View rootView = getView();

        if (rootView == null) {
            return;
        }

        vWhatHappened = (PreviewDescriptionView) rootView.findViewById(R.id.what_happened);
        vDescription = (PreviewDescriptionView) rootView.findViewById(R.id.my_description);
        vWhenDidHappened = (PreviewSimpleView) rootView.findViewById(R.id.when_did_happened);
        vRegistrationDate = (PreviewSimpleView) rootView.findViewById(R.id.registration_date);
        vTypeOfDeviation = (PreviewSimpleView) rootView.findViewById(R.id.type_of_deviation);
        vReportedBy = (PreviewSimpleView) rootView.findViewById(R.id.reported_by);
        vProcessedBy = (PreviewSimpleView) rootView.findViewById(R.id.processed_by);
        vProcess = (PreviewSimpleView) rootView.findViewById(R.id.process);
        vArea = (PreviewSimpleView) rootView.findViewById(R.id.area);
        vDepartment = (PreviewSimpleView) rootView.findViewById(R.id.department);
        vPlace = (PreviewSimpleView) rootView.findViewById(R.id.place);
        vConsequencesGroupTitle = (AddViewGroupTitle) rootView.findViewById(R.id.consequences_group_title);
        vTasksGroupTitle = (AddViewGroupTitle) rootView.findViewById(R.id.tasks_group_title);
        vAttachmentGroupTitle = (AddViewGroupTitle) rootView.findViewById(R.id.attachments_group_title);
        mNotificationGroupTitle = (AddViewGroupTitle) rootView.findViewById(R.id.notification_group_title);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A swipe on the layout calls onRefresh on this fragment.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mScrollView = (ScrollView) rootView.findViewById(R.id.preview_scroll_view);
    }

    @Override
    public void setDescription(String description) {
        vDescription.setDescription(description);
    }

    @Override
    public void setChooseProcess(Folder folder) {
        vProcess.setDescription(folder.getLabel());
    }

    @Override
    public void setWhatHappened(String whatHappened) {
        vWhatHappened.setDescription(whatHappened);
    }

    @Override
    public void setType(String type) {
        vTypeOfDeviation.setDescription(parseType(type));
    }

    /**
     * Maps the three known type codes, ignoring case, to localized labels, so "NearMiss" gives
     * R.string.nearmiss; any other value is shown unchanged. type must not be null, since
     * equalsIgnoreCase is called on it.
     */
    private String parseType(String type) {
        if (type.equalsIgnoreCase("nearmiss")) {
            return getString(R.string.nearmiss);
        } else if (type.equalsIgnoreCase("condition")) {
            return getString(R.string.condition);
        } else if (type.equalsIgnoreCase("incident")) {
            return getString(R.string.incident);
        } else {
            return type;
        }
    }

    /**
     * Turning the model objects and timestamps here into display text is done by the injected
     * parsing utils.
     */
    @Override
    public void setArea(Area area) {
        vArea.setDescription(mUtils.getAreaName(area));
    }

    @Override
    public void setProcessedBy(User user) {
        vProcessedBy.setDescription(mUtils.getUsername(user));
    }

    @Override
    public void setReportedBy(User user) {
        vReportedBy.setDescription(mUtils.getUsername(user));
    }

    @Override
    public void setDepartment(Department department) {
        vDepartment.setDescription(mUtils.getDepartmentName(department));
    }

    @Override
    public void setPlace(Place place) {
        vPlace.setDescription(mUtils.getPlaceName(place));
    }

    @Override
    public void setWhenDidHappenedDate(long whenDidHappenedDate) {
        vWhenDidHappened.setDescription(mUtils.getHumanReadableDateWithTime(whenDidHappenedDate));
    }

    @Override
    public void setRegistrationDate(long registrationDate) {
        vRegistrationDate.setDescription(mUtils.getHumanReadableDateWithTime(registrationDate));
    }

    @Override
    public void hideAttachments() {
        hideGroupTitleAndItsChildren(vAttachmentGroupTitle);
    }

    /**
     * Rebuilds the task rows beneath vTasksGroupTitle: it removes the old rows, shows the title,
     * and turns each non-null task into a clickable reference row that opens that task's preview.
     */
    @Override
    public void setTasks(List<ReferenceModel> tasks) {
        ViewGroup parent = getLayoutDirectParent();
        if (parent == null) {
            return;
        }

        clearGroupChildren(vTasksGroupTitle);
        int childIndex = parent.indexOfChild(vTasksGroupTitle);
        int insertIndex = childIndex;
        vTasksGroupTitle.setVisibility(View.VISIBLE);

        // Each row goes in right after the previous row, so the rows follow the title in list
        // order: title at 4, three tasks go to 5, 6 and 7.
        for (int i = childIndex; i < tasks.size() + childIndex; i++) {
            final ReferenceModel referenceModel = tasks.get(i - childIndex);
            // Null entries get no row and use no index, so later rows follow the previous row.
            if (referenceModel == null) {
                continue;
            }

            PreviewReferenceView ref = (PreviewReferenceView) LayoutInflater
                    .from(getActivity()).inflate(
                            R.layout.fragment_preview_reference_inflated, parent, false);
            if (ref == null) {
                continue;
            }

            // A finished task shows its label struck through; an open one shows it plainly.
            if (referenceModel.isFinished()) {
                ref.setStrikethroughTitle(referenceModel.getLabel());
            } else {
                ref.setTitle(referenceModel.getLabel());
            }

            ref.setPersonName(referenceModel.getPerson());
            ref.setDate(referenceModel.getDate());

            // The id is read per row before the listener is built, so each row opens its own task.
            final Long taskId = referenceModel.getId();
            ref.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openTaskPreview(taskId);
                }
            });

            // Only the row for the list's final entry hides its divider line, which closes the
            // group visually.
            if (i == (tasks.size() + childIndex - 1)) {
                ref.clearLine();
            }

            // While the title is a child of parent, the child count stays above insertIndex as
            // rows are added, so the pre-incremented index never passes the end.
            if (parent.getChildCount() >= insertIndex) {

                parent.addView(ref, ++insertIndex);
            }
        }
    }

    /**
     * Does nothing when the fragment is detached from its activity or the task has no id.
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing PreviewTaskActivity forward instead of
     * stacking a new one, and the id travels in the "GET_TASK_ID" extra.
     */
    private void openTaskPreview(@Nullable final Long taskId) {
        if(getActivity() == null) {
            return;
        }
        if (taskId == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), PreviewTaskActivity.class);
        intent.putExtra("GET_TASK_ID", taskId);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void hideTasks() {
        hideGroupTitleAndItsChildren(vTasksGroupTitle);
    }

    /**
     * Follows the same rebuild as setTasks, but the rows are plain one-line labels with no arrow
     * and no click handler.
     */
    @Override
    public void setConsequences(List<ReferenceModel> consequences) {
        ViewGroup parent = getLayoutDirectParent();
        if (parent == null) {
            return;
        }

        clearGroupChildren(vConsequencesGroupTitle);
        int childIndex = parent.indexOfChild(vConsequencesGroupTitle);
        vConsequencesGroupTitle.setVisibility(View.VISIBLE);

        for (int i = childIndex; i < consequences.size() + childIndex; i++) {
            ReferenceModel referenceModel = consequences.get(i - childIndex);
            if (referenceModel == null) {
                continue;
            }

            PreviewOneLineView ref = (PreviewOneLineView) LayoutInflater
                    .from(getActivity()).inflate(
                            R.layout.row_one_text_inflated, parent, false);
            if (ref == null) {
                continue;
            }

            ref.setTitle(referenceModel.getLabel());
            ref.setRightArrowVisibilty(false);

            if (i == (consequences.size() + childIndex - 1)) {
                ref.clearLine();
            }

            // The target index comes straight from the loop counter, not from a running insert
            // index: with the title at 4, list positions 0, 1 and 2 go to 5, 6 and 7.
            if (parent.getChildCount() >= i) {

                parent.addView(ref, i + 1);
            }
        }
    }

    /**
     * Builds the notification rows from flags on the deviation rather than from a list; only the
     * notify-on-closed flag is read, so the group has at most one row.
     */
    @Override
    public void setNotifications(Deviation deviation) {
        List<ReferenceModel> notifications = new ArrayList<>();

        if(deviation.getNotifyClosedReporting()) {
            ReferenceModel model = new ReferenceModel();
            model.setLabel(getString(R.string.devNotifyClosed));
            notifications.add(model);
        }

        // When no flag is set, the title and the rows after it are hidden instead of removed, and
        // nothing is inflated.
        if(notifications.isEmpty()) {
            hideGroupTitleAndItsChildren(mNotificationGroupTitle);
            return;
        }

        ViewGroup parent = getLayoutDirectParent();
        if (parent == null) {
            return;
        }

        clearGroupChildren(mNotificationGroupTitle);
        int childIndex = parent.indexOfChild(mNotificationGroupTitle);
        mNotificationGroupTitle.setVisibility(View.VISIBLE);

        for (int i = childIndex; i < notifications.size() + childIndex; i++) {
            ReferenceModel referenceModel = notifications.get(i - childIndex);
            if (referenceModel == null) {
                continue;
            }

            PreviewOneLineView ref = (PreviewOneLineView) LayoutInflater
                    .from(getActivity()).inflate(
                            R.layout.row_one_text_inflated, parent, false);
            if (ref == null) {
                continue;
            }

            ref.setTitle(referenceModel.getLabel());
            ref.setRightArrowVisibilty(false);

            if (i == (notifications.size() + childIndex - 1)) {
                ref.clearLine();
            }

            if (parent.getChildCount() >= i) {

                parent.addView(ref, i + 1);
            }
        }
    }

    @Override
    public void hideConsequences() {
        hideGroupTitleAndItsChildren(vConsequencesGroupTitle);
    }

    /**
     * Rebuilds the attachment rows. Once the parent is found, the old rows are removed first, so a
     * null or empty array leaves the group with no rows and the title's visibility unchanged.
     */
    @Override
    public void setAttachments(final Attachment[] attachments) {
        ViewGroup parent = getLayoutDirectParent();
        if (parent == null) {
            return;
        }

        clearGroupChildren(vAttachmentGroupTitle);
        if (attachments == null || attachments.length == 0) {
            return;
        }

        int childIndex = parent.indexOfChild(vAttachmentGroupTitle);
        int insertIndex = childIndex;
        vAttachmentGroupTitle.setVisibility(View.VISIBLE);

        for (int i = childIndex; i < attachments.length + childIndex; i++) {
            Attachment attachment = attachments[i - childIndex];
            if (attachment == null) {
                continue;
            }

            // An attachment whose display name resolves to null is skipped and gets no row.
            if (mUtils.getAttachmentName(attachment, getActivity()) == null) {
                continue;
            }

            PreviewOneLineClickableView ref = (PreviewOneLineClickableView) LayoutInflater
                    .from(getActivity()).inflate(
                            R.layout.fragment_preview_one_line_clickable_inflated, parent, false);
            if (ref == null) {
                continue;
            }

            ref.setTitle(mUtils.getAttachmentName(attachment, getActivity()));
            // The attachment is stored on the row itself, and the listener reads it back from the
            // clicked view instead of capturing it.
            ref.setModel(attachment);
            ref.setRightArrowVisibilty(false);
            ref.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!(v instanceof PreviewOneLineClickableView)) {
                        return;
                    }
                    Attachment attachment = (Attachment) ((PreviewOneLineClickableView) v).getModel();
                    if (attachment == null) {
                        return;
                    }
                    onAttachmentClicked(attachment.getId());
                }
            });

            // The divider is cleared for the array's last entry: with the title at 4 and three
            // attachments, that is the pass with i = 6.
            if (i == (attachments.length + childIndex - 1)) {
                ref.clearLine();
            }

            if (parent.getChildCount() >= insertIndex) {

                parent.addView(ref, ++insertIndex);
            }
        }
    }

    /**
     * Only forwards the id, which may be null, to the controller; the fragment opens a file only
     * when onAttachmentDownloaded is called with a non-null attachment.
     */
    private void onAttachmentClicked(@Nullable Long attachmentId) {
        mController.getAttachment(attachmentId);
    }

    /**
     * Passes the attachment's URI and the current activity to IntentUtil.exportAttachment; a null
     * attachment is ignored.
     */
    @Override
    public void onAttachmentDownloaded(@Nullable Attachment attachment) {
        if (attachment == null) {
            return;
        }

        mIntentUtil.exportAttachment(getActivity(), attachment.getUri());
    }

    /**
     * Loading feedback is a progress dialog from the shared DialogUtil, and hideAttachmentLoading
     * calls that same util's dismissDialog.
     */
    @Override
    public void showAttachmentLoading() {
        mDialogUtil.showProgressDialog(getActivity(), getString(R.string.loading_attachment));
    }

    @Override
    public void showAttachmentLoadingError() {
        mDialogUtil.showSimpleDialog(getActivity(), null, "Unable to download attachment", getString(R.string.ok));
    }

    @Override
    public void hideAttachmentLoading() {
        mDialogUtil.dismissDialog();
    }

    /**
     * Only sets the flag; SwipeRefreshLayout shows the spinner itself when the user swipes, and
     * the flag then blocks further refresh requests.
     */
    @Override
    public void startRefreshing() {
        isRefreshing = true;
    }

    /**
     * Clears the flag and hides the spinner, which lets the next swipe reach the controller again.
     */
    private void onStopRefreshing() {
        isRefreshing = false;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void stopRefreshing() {
        onStopRefreshing();
    }

    /**
     * Returns the layout_parent container that holds the group titles and their rows, or null
     * before the view exists, after it is destroyed, or when the id is absent. Every index used to
     * insert or remove rows refers to this container's direct children.
     */
    private ViewGroup getLayoutDirectParent() {
        View v = getView();
        if (v == null) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            vg = (ViewGroup) vg.findViewById(R.id.layout_parent);
            if (vg == null) {
                return null;
            }
            return vg;
        }
        return null;
    }

    /**
     * Remove the children following the given view, up to the next group title.
     * 
     * @param view
     *            the view whose children should be cleared.
     * @return true if no view was removed.
     */
    private boolean clearGroupChildren(@NonNull AddViewGroupTitle view) {
        ViewGroup parent = getLayoutDirectParent();
        if (parent == null) {
            return true;
        }

        int start = parent.indexOfChild(view);
        int childSize = parent.getChildCount();
        boolean removedChidren = true;
        View childAfter;
        // Each pass looks at the child right after the title, because removing it shifts the next
        // child into that slot: with the title at 4, rows at 5 and 6 and the next title at 7, the
        // passes remove 5, then the shifted 6, then find the title now at 5 and return false.
        for (int i = start; i < childSize; i++) {
            childAfter = parent.getChildAt(start + 1);
            // Once the title is the last child, getChildAt returns null and the remaining passes
            // do nothing.
            if (childAfter == null) {
                continue;
            }

            if (AddViewGroupTitle.class.isInstance(childAfter)) {
                return removedChidren;
            }

            removedChidren = false;
            parent.removeView(childAfter);
        }

        return removedChidren;
    }

    /**
     * Hides rather than removes: it walks forward from the title, setting each following child to
     * GONE until the next group title or the end, and then hides the title itself. The rows stay
     * attached until a later clearGroupChildren call removes them.
     */
    private void hideGroupTitleAndItsChildren(@NonNull final AddViewGroupTitle view) {
        ViewGroup parent = getLayoutDirectParent();
        if (parent == null) {
            return;
        }

        int index = parent.indexOfChild(view);
        View childAfter;
        while (index < parent.getChildCount()) {
            index++;
            // When index reaches getChildCount(), getChildAt returns null and the loop ends at the
            // next check.
            childAfter = parent.getChildAt(index);
            if (childAfter == null) {
                continue;
            }

            if (AddViewGroupTitle.class.isInstance(childAfter)) {
                break;
            }

            childAfter.setVisibility(View.GONE);
        }

        view.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // A swipe that arrives while the controller is already refreshing is ignored.
        if (!isRefreshing) {
            mController.refresh();
        }
    }
}
