/*
 * Shows one task read-only inside PreviewTaskActivity, acting as the view for a controller that
 * pushes task fields, notification flags, deviation references and attachments into it through the
 * PreviewTaskFragmentView callbacks. Injected helpers format dates and attachment names, show
 * dialogs and hand downloaded files on. All list sections share one parent layout. Each group is
 * an AddViewGroupTitle followed by its rows, and rows are cleared, hidden and inserted by position
 * relative to their title, stopping at the next title. On every resume the groups are emptied and
 * hidden, the task is requested again and the scroll returns to the top; swipe-to-refresh requests
 * it too unless a refresh is marked as running.
 */
package no.zentevik.android.ui.preview.previewTask.previewFragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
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
import no.zentevik.android.model.database.Attachment;
import no.zentevik.android.model.database.Task;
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

public class PreviewTaskFragment extends Fragment implements PreviewTaskFragmentView, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    PreviewTaskFragmentController     mController;
    @Inject
    DialogUtil                        mDialogUtil;
    /**
     * mUtils formats timestamps for display and resolves attachment display names.
     */
    @Inject
    ZentevikApiObjectsParsingUtils       mUtils;
    @Inject
    IntentUtil                        mIntentUtil;
    @Inject
    AnimUtils                         animUtils;
    @Inject
    UiUtils uiUtils;

    /**
     * Row views bound once in initViews; each setter below writes a single formatted value into
     * one of them.
     */
    private PreviewDescriptionView    mViewDescription;
    private PreviewDescriptionView    mViewComment;
    private PreviewSimpleView         mViewRegistrationDate;
    private PreviewSimpleView         mViewPlannedFinishedDate;
    private PreviewSimpleView         mViewResponsible;
    private PreviewSimpleView         mViewCategory;
    private PreviewSimpleView         mViewProcess;
    private PreviewSimpleView         mViewArea;
    private PreviewSimpleView         mViewDepartment;
    private PreviewSimpleView         mViewPlace;

    /**
     * Group headers inside the layout_parent container; a group's rows are the siblings directly
     * after its header up to the next header, so header order in the layout defines where each
     * group ends.
     */
    private AddViewGroupTitle         mNotificationGroupTitle;
    private AddViewGroupTitle         mDeviationsGroupTitle;
    private AddViewGroupTitle         mAttachmentsGroupTitle;
    private ScrollView mScrollView;

    /**
     * Set by startRefreshing and cleared by onStopRefreshing; while true, a swipe does not start
     * another task request.
     */
    private boolean                   isRefreshing;
    private SwipeRefreshLayout        mSwipeRefreshLayout;

    /**
     * Placeholder shown by the text setters when a value is null or empty.
     */
    private String                    emptyValueString;
    /**
     * Item id of the menu action to show; with the start value Integer.MIN_VALUE no item is made
     * visible unless a menu id equals it, until invalidateMenu supplies a real id.
     */
    int menuActionId = Integer.MIN_VALUE;

    /**
     * Resets all three groups to hidden and empty, so rows from a previous load are not doubled
     * when onResume loads the task again.
     */
    private void hideGroupTitles() {
        mDeviationsGroupTitle.setVisibility(View.GONE);
        mAttachmentsGroupTitle.setVisibility(View.GONE);
        mNotificationGroupTitle.setVisibility(View.GONE);

        clearGroupChildren(mDeviationsGroupTitle);
        clearGroupChildren(mAttachmentsGroupTitle);
        clearGroupChildren(mNotificationGroupTitle);

        getView().invalidate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the early return below so the placeholder exists on every creation path,
        // before any setter can run.
        emptyValueString = getString(R.string.notSpecified);

        if (savedInstanceState == null) {
            return;
        }

        PreviewTaskActivity activity = (PreviewTaskActivity) getActivity();
        // The activity's component fills the @Inject fields of this fragment.
        activity.getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        PreviewTaskActivity activity = (PreviewTaskActivity) getActivity();
        // The controller is attached together with the activity's own controller and stays
        // attached until onDestroy detaches it; the row setters depend on initViews having bound
        // the fields, which only happens later in onViewCreated.
        mController.attachView(this, activity.getController());

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);
        super.onCreateView(inflater, container, savedInstanceState);

        activity.setTitle(getString(R.string.title_preview_task));

        return inflater.inflate(R.layout.fragment_preview_task, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding happens here because initViews reads getView(), which is only non-null once
        // onCreateView has returned the inflated layout.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Groups are emptied first so the reload rebuilds them from scratch; getTask(true) then
        // starts the load whose results arrive through the setters.
        hideGroupTitles();
        mController.getTask(true);

        mScrollView.smoothScrollTo(0,0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreateView.
        mController.detachView();
    }

    private void initViews() {
        // With no root view nothing is bound, and the setters that use these fields rely on this
        // method having bound them.
        View view = getView();
        if (view == null) {
            return;
        }

        mViewDescription = (PreviewDescriptionView) view.findViewById(R.id.preview_description);
        mViewComment = (PreviewDescriptionView) view.findViewById(R.id.preview_comment);
        mViewRegistrationDate = (PreviewSimpleView) view.findViewById(R.id.preview_registration_date);
        mViewPlannedFinishedDate = (PreviewSimpleView) view.findViewById(R.id.preview_planned_finished_date);
        mViewResponsible = (PreviewSimpleView) view.findViewById(R.id.preview_responsible);
        mViewCategory = (PreviewSimpleView) view.findViewById(R.id.preview_category);
        mViewProcess = (PreviewSimpleView) view.findViewById(R.id.preview_process);
        mViewArea = (PreviewSimpleView) view.findViewById(R.id.preview_area);

        mNotificationGroupTitle = (AddViewGroupTitle) view.findViewById(R.id.notification_group_title);
        mViewDepartment = (PreviewSimpleView) view.findViewById(R.id.preview_department);
        mViewPlace = (PreviewSimpleView) view.findViewById(R.id.preview_place);

        mDeviationsGroupTitle = (AddViewGroupTitle) view.findViewById(R.id.deviations_group_title);
        mAttachmentsGroupTitle = (AddViewGroupTitle) view.findViewById(R.id.attachments_group_title);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The fragment itself handles the pull gesture through onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mScrollView = (ScrollView) view.findViewById(R.id.preview_scroll_view);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Guards against a pause before initViews ran; turning refreshing off keeps the spinner
        // from still showing when the screen returns.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.destroyDrawingCache();
            mSwipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items from an earlier inflation from appearing twice when the menu
        // is rebuilt.
        if (menu.size() > 0) {
            menu.clear();
        }

        inflater.inflate(R.menu.menu_preview_task, menu);

        // Every title goes through foldMenuText once per menu creation; which item is visible is
        // decided separately in onPrepareOptionsMenu.
        for(int index = 0; index < menu.size(); index++) {
            MenuItem menuItem = menu.getItem(index);
            String title = menuItem.getTitle().toString();
            menuItem.setTitle(uiUtils.foldMenuText(title));
        }


        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Runs after invalidateMenu calls invalidateOptionsMenu; the item whose id matches
        // menuActionId is shown and every other item hidden, e.g. with menuActionId set to
        // R.id.action_verify only the verify item appears.
        for (int index = 0; index < menu.size(); index++) {
            MenuItem menuItem = menu.getItem(index);

            if(menuItem.getItemId() == menuActionId) {
                menuItem.setVisible(true);
            }
            else {
                menuItem.setVisible(false);
            }
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {


        // Each known action is delegated to the hosting PreviewTaskActivity and then passed to
        // super; any other id returns true without calling super.
        switch (item.getItemId()) {
            case R.id.action_accept:
                ((PreviewTaskActivity)getActivity()).showAccept();
                break;

            case R.id.action_complete:
                ((PreviewTaskActivity)getActivity()).showComplete();
                break;

            case R.id.action_send_to_acceptance:
                ((PreviewTaskActivity)getActivity()).showSendToAcceptance();
                break;

            case R.id.action_verify:
                ((PreviewTaskActivity)getActivity()).showVerify();
                break;

            default:
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void invalidateMenu(int menuActionId) {
        // The id is stored even when there is no activity, so the next menu preparation still
        // picks it up.
        this.menuActionId = menuActionId;

        if (getActivity() == null) {
            return;
        }

        getActivity().invalidateOptionsMenu();
    }


    @Override
    public void setDescription(final String description) {
        // Null and empty both fall back to the placeholder; every text setter below uses the same
        // rule.
        String value = description == null || description.isEmpty() ? emptyValueString : description;
        mViewDescription.setDescription(value);
    }

    @Override
    public void setComment(final String comment) {
        String value = comment == null || comment.isEmpty() ? emptyValueString : comment;
        mViewComment.setDescription(value);
    }

    @Override
    public void setRegistrationDate(final long registrationDate) {
        // The long timestamp is formatted by mUtils with no placeholder case, so every value, zero
        // included, is formatted.
        mViewRegistrationDate.setDescription(mUtils.getHumanReadableDateWithTime(registrationDate));
    }

    @Override
    public void setPlannedFinishedDate(final long plannedFinishedDate) {
        mViewPlannedFinishedDate.setDescription(mUtils.getHumanReadableDateWithTime(plannedFinishedDate));
    }

    @Override
    public void setResponsible(final String responsible) {
        String value = responsible == null || responsible.isEmpty() ? emptyValueString : responsible;
        mViewResponsible.setDescription(value);
    }

    @Override
    public void setCategory(final String category) {
        String value = category == null || category.isEmpty() ? emptyValueString : category;
        mViewCategory.setDescription(value);
    }

    @Override
    public void setProcess(final String process) {
        String value = process == null || process.isEmpty() ? emptyValueString : process;
        mViewProcess.setDescription(value);
    }

    @Override
    public void setArea(final String area) {
        String value = area == null || area.isEmpty() ? emptyValueString : area;
        mViewArea.setDescription(value);
    }

    @Override
    public void setDepartment(final String department) {
        String value = department == null || department.isEmpty() ? emptyValueString : department;
        mViewDepartment.setDescription(value);
    }

    @Override
    public void setPlace(final String place) {
        String value = place == null || place.isEmpty() ? emptyValueString : place;
        mViewPlace.setDescription(value);
    }

    @Override
    public void setDeviations(List<ReferenceModel> referenceModels) {
        // Without the container nothing changes. The group is cleared before insertion so repeated
        // calls replace its rows rather than append to them.
        ViewGroup parent = getLayoutDirectParent();
        if (parent == null) {
            return;
        }

        clearGroupChildren(mDeviationsGroupTitle);
        int startIndex = parent.indexOfChild(mDeviationsGroupTitle);
        mDeviationsGroupTitle.setVisibility(View.VISIBLE);

        // index runs from startIndex to startIndex + size - 1 and each row is added at index + 1,
        // directly below the title or the previous row; e.g. title at 4 with three models gives
        // rows at 5, 6 and 7.
        for (int index = startIndex; index < referenceModels.size() + startIndex; index++) {
            ReferenceModel model = referenceModels.get(index - startIndex);
            if (model == null) {
                continue;
            }

            PreviewReferenceView preview = (PreviewReferenceView) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_preview_reference_inflated, parent, false);
            if (preview == null) {
                continue;
            }

            // Finished deviations get a struck-through label, open ones a plain label.
            if(model.isFinished()) {
                preview.setStrikethroughTitle(model.getLabel());
            } else {
                preview.setTitle(model.getLabel());
            }

            preview.setPersonName(model.getPerson());
            preview.setDate(model.getDate());
            // The id is copied into a final local so each row's click listener captures its own
            // id.
            final Long itemId = model.getId();
            preview.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDeviationPreview(itemId);
                        }
                    }
            );

            // The row for the last list position drops its divider line.
            if (index == (referenceModels.size() + startIndex - 1)) {
                preview.clearLine();
            }

            if (parent.getChildCount() >= index) {
                parent.addView(preview, index + 1);
            }
        }
    }

    private void showDeviationPreview(Long deviationId) {
        // With no activity or no id the click does nothing.
        if (getActivity() == null) {
            return;
        }

        if (deviationId == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), PreviewDeviationActivity.class);
        intent.putExtra("GET_DEVIATION_ID", deviationId);
        // REORDER_TO_FRONT brings an already running PreviewDeviationActivity to the front instead
        // of stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    // returns true if nothing is cleared
    private boolean clearGroupChildren(AddViewGroupTitle title) {
        // Without the container nothing can be removed, which matches the true result.
        ViewGroup parent = getLayoutDirectParent();
        if (parent == null) {
            return true;
        }

        int start = parent.indexOfChild(title);
        int childCount = parent.getChildCount();

        boolean isFirst = true;

        // The child at start + 1 is read again on each pass because every removal shifts the next
        // row into that slot; e.g. title at 3, rows at 4 and 5, next title at 6: two removals,
        // then the title now at 4 ends the loop and false is returned.
        for (int index = start; index < childCount; index++) {
            View child = parent.getChildAt(start + 1);
            if (child == null) {
                continue;
            }

            if (AddViewGroupTitle.class.isInstance(child)) {
                break;
            }

            isFirst = false;

            parent.removeView(child);
        }

        return isFirst;
    }

    /**
     * Hides rather than removes, so the rows stay in the parent and a later clear or set still
     * finds them.
     */
    private void hideGroupTitleAndItsChildren(AddViewGroupTitle title) {
        ViewGroup parent = getLayoutDirectParent();
        if (parent == null) {
            return;
        }

        int start = parent.indexOfChild(title);
        int childCount = parent.getChildCount();

        // Unlike clearGroupChildren, the read position advances with index because nothing is
        // removed; it stops at the next header, then the header itself is hidden.
        for (int index = start; index < childCount; index++) {
            View child = parent.getChildAt(index + 1);
            if (child == null) {
                continue;
            }

            if (AddViewGroupTitle.class.isInstance(child)) {
                break;
            }

            child.setVisibility(View.GONE);
        }

        title.setVisibility(View.GONE);
    }

    @Override
    public void setNotifications(Task task) {
        // Builds one label per enabled notification flag in a fixed order: accepted, closed,
        // rejected, due date changed, then overdue.
        ArrayList<ReferenceModel> notifications = new ArrayList<>();

        if(task.getNotifyAccepted()) {
            ReferenceModel model = new ReferenceModel();
            model.setLabel(getString(R.string.add_task_notification_accepted));
            notifications.add(model);
        }

        if(task.getNotifyClosed()) {
            ReferenceModel model = new ReferenceModel();
            model.setLabel(getString(R.string.add_task_notification_completed));
            notifications.add(model);
        }

        if(task.getNotifyRejected()) {
            ReferenceModel model = new ReferenceModel();
            model.setLabel(getString(R.string.add_task_notification_rejected));
            notifications.add(model);
        }

        if(task.getNotifyDueAtChanged()) {
            ReferenceModel model = new ReferenceModel();
            model.setLabel(getString(R.string.add_task_notification_changed));
            notifications.add(model);
        }

        // Status below 2 uses the creator's overdue setting, any other status the accepter's; the
        // duration is shown divided by 24 with integer division, e.g. 50 gives 2.
        if(task.getStatus() < 2) {
            if(task.getNotifyOverdueCreatedBy()) {
                ReferenceModel model = new ReferenceModel();
                model.setLabel(getString(R.string.add_task_notification_overdue)
                        + "\n" + getString(R.string.mesRmd) +
                        " "+(task.getDurationOverdueCreatedBy() / 24) + " " + getString(R.string.days));
                notifications.add(model);
            }
        } else {
            if (task.getNotifyOverdueAcceptedBy()) {
                ReferenceModel model = new ReferenceModel();
                model.setLabel(getString(R.string.add_task_notification_overdue)
                        + "\n" + getString(R.string.mesRmd) +
                        " "+(task.getDurationOverdueAcceptedBy() / 24) + " " + getString(R.string.days));
                notifications.add(model);
            }
        }

        // With no flag set the group and its existing rows are hidden, not removed.
        if (notifications.isEmpty()) {
            hideGroupTitleAndItsChildren(mNotificationGroupTitle);
            return;
        }

        ViewGroup parent = getLayoutDirectParent();
        if (parent == null) {
            return;
        }

        // Same positional insertion as setDeviations: rows start directly below the title.
        clearGroupChildren(mNotificationGroupTitle);
        int startIndex = parent.indexOfChild(mNotificationGroupTitle);
        mNotificationGroupTitle.setVisibility(View.VISIBLE);

        for (int index = startIndex; index < notifications.size() + startIndex; index++) {
            ReferenceModel model = notifications.get(index - startIndex);
            if (model == null) {
                continue;
            }

            PreviewOneLineView preview = (PreviewOneLineView) LayoutInflater.from(getActivity()).inflate(R.layout.row_one_text_inflated, parent, false);
            if (preview == null) {
                continue;
            }

            preview.setTitle(model.getLabel());
            // These rows have no click action, so the arrow is hidden.
            preview.setRightArrowVisibilty(false);

            if (index == (notifications.size() + startIndex - 1)) {
                preview.clearLine();
            }

            if (parent.getChildCount() >= index) {
                parent.addView(preview, index + 1);
            }
        }
    }

    /**
     * Shared by all group methods; null when there is no view yet or the root is not a ViewGroup,
     * and callers then do nothing.
     */
    private ViewGroup getLayoutDirectParent() {
        View rootview = getView();
        if (rootview == null) {
            return null;
        }

        if (rootview instanceof ViewGroup == false) {
            return null;
        }

        return (ViewGroup) rootview.findViewById(R.id.layout_parent);
    }

    @Override
    public void hideAttachments() {
        hideGroupTitleAndItsChildren(mAttachmentsGroupTitle);
    }

    @Override
    public void hideDeviations() {
        hideGroupTitleAndItsChildren(mDeviationsGroupTitle);
    }

    @Override
    public void setAttachments(Attachment[] attachments) {
        ViewGroup parent = getLayoutDirectParent();
        if (parent == null) {
            return;
        }

        // Clearing comes before the empty check, so a null or empty array still removes old rows
        // but leaves the title's visibility as it was.
        clearGroupChildren(mAttachmentsGroupTitle);
        if (attachments == null || attachments.length == 0) {
            return;
        }

        int startIndex = parent.indexOfChild(mAttachmentsGroupTitle);
        // insertIndex advances only when a row is actually added, so skipped attachments leave no
        // gap; e.g. title at 2 with the second of three attachments skipped, rows land at 3 and 4.
        int insertIndex = startIndex;
        mAttachmentsGroupTitle.setVisibility(View.VISIBLE);

        for (int index = startIndex; index < attachments.length + startIndex; index++) {
            Attachment model = attachments[index - startIndex];
            if (model == null) {
                continue;
            }

            // Attachments whose name cannot be resolved are not listed.
            if (mUtils.getAttachmentName(model, getActivity()) == null) {
                continue;
            }

            PreviewOneLineClickableView preview = (PreviewOneLineClickableView) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_preview_one_line_clickable_inflated, parent, false);
            if (preview == null) {
                continue;
            }

            preview.setTitle(mUtils.getAttachmentName(model, getActivity()));
            // The attachment is stored on the row and the listener reads it back from the clicked
            // view, so every row uses the same listener logic.
            preview.setModel(model);
            preview.setRightArrowVisibilty(false);

            preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((v instanceof PreviewOneLineClickableView) == false) {
                        return;
                    }

                    PreviewOneLineClickableView view = (PreviewOneLineClickableView) v;
                    final Attachment model = (Attachment) view.getModel();
                    if (model == null) {
                        return;
                    }

                    onAttachmentClicked(model.getId());
                }
            });

            // The divider is cleared on the row for the final array entry.
            if (index == (attachments.length + startIndex - 1)) {
                preview.clearLine();
            }

            if (parent.getChildCount() >= insertIndex) {
                parent.addView(preview, ++insertIndex);
            }
        }
    }

    private void onAttachmentClicked(final Long id) {
        // Only the id is passed; the controller fetches the attachment itself.
        mController.getAttachment(id);
    }

    @Override
    public void onAttachmentDownloaded(Attachment attachment) {
        if (attachment == null) {
            return;
        }

        // The downloaded attachment's Uri is handed to IntentUtil together with the activity.
        mIntentUtil.exportAttachment(getActivity(), attachment.getUri());
    }

    @Override
    public void showAttachmentLoading() {
        // Pairs with hideAttachmentLoading, which dismisses the dialog through mDialogUtil.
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

    @Override
    public void startRefreshing() {
        // Only the flag changes here; the spinner is shown by the swipe gesture and cleared in
        // onStopRefreshing.
        isRefreshing = true;
    }

    @Override
    public void stopRefreshing() {
        onStopRefreshing();
    }

    private void onStopRefreshing() {
        isRefreshing = false;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Skips the request while one is marked as running, so repeated pulls do not start
        // duplicate loads.
        if (! isRefreshing) {
            mController.getTask();
        }
    }


}
