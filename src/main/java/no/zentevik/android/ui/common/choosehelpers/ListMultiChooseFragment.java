/*
 * Shows a list of Consequence, Task or Deviation objects as switch rows and reports the checked
 * set to a listener when the cancel menu action is pressed. Callers hand in the items, the
 * preselected objects and the listener before the view is created. onViewCreated wraps each item
 * in a RowModelActions with a label, preselected state and closed state, using the injected utils.
 * A row click toggles its model and remembers it. onDone then collects every checked row through
 * that model's bound holder, or falls back to the preselected objects when nothing was clicked.
 */
package no.zentevik.android.ui.common.choosehelpers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.database.Consequence;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.base.AbstractSearchFragment;
import no.zentevik.android.ui.common.SpaceWithLinesItemDecoration;
import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;
import no.zentevik.android.ui.utils.interfaces.OnListFragmentObjectListener;
import no.zentevik.android.ui.utils.interfaces.RecyclerViewOnItemClickListener;

public class ListMultiChooseFragment
        extends AbstractSearchFragment<RowModelActions, ListMultiChooseAdapter> {

    /**
     * Argument keys read in retrieveExtraArguments; the position value is echoed back to the
     * listener unchanged.
     */
    public static final String EXTRA_POSITION = "PREFERENCE_POSITION";
    public static final String EXTRA_EMPTY_TEXT = "EMPTY_TEXT";
    public static final String EXTRA_TITLE = "TITLE";

    TextView tvEmpty;

    ZentevikApiObjectsParsingUtils mUtils;
    TaskUtils mTaskUtils;
    DeviationUtils mDeviationUtils;

    OnListFragmentObjectListener onListFragmentObjectListener;

    /**
     * modelActions is the reply object and is reused on every onDone. lastClickedModel has no holder until
     * a row is clicked.
     */
    RowModelActions modelActions = new RowModelActions();
    RowModelActions lastClickedModel = new RowModelActions();
    private List<?> itemsList;
    private List<?> itemsSelected = new ArrayList<>();
    String mTitle;
    /**
     * Caller-supplied position from the arguments, passed to onObjectChosen so the caller can tell
     * which choice came back.
     */
    int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enables the options menu so that the actions from getMenuLayout, including cancel, are
        // shown.
        setHasOptionsMenu(true);
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.fragment_add_view_search, container, false);
        initViews(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Arguments are read on every resume, so position and title are set before the menu action
        // can run, and the title is reapplied to the activity each time.
        retrieveExtraArguments();
        getActivity().setTitle(mTitle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The cancel action acts as the confirm step: it reports the current selection rather
            // than discarding it.
            case R.id.action_cancel:
                onDone();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void onDone() {
        // Without any row click the adapter's holder is unknown, so the preselected items are returned
        if (lastClickedModel.multiHolder == null) {
            modelActions.setObject(returnActuallySelectedIfNoOneClicked());
        } else {
            // getSelectedList scans the full adapter list, so this holds every checked row, not
            // only the one clicked last; with three rows and rows 0 and 2 checked, the list holds
            // those two models.
            modelActions.setObject(lastClickedModel.multiHolder.getSelectedList());
        }
        // The listener is dereferenced here, so setListener must have been called before the menu
        // action is used.
        onListFragmentObjectListener.onObjectChosen(position, modelActions);
    }

    /**
     * Wraps each preselected object in a fresh model that has only its object set, with no text or
     * checked flag.
     */
    private List<RowModelActions> returnActuallySelectedIfNoOneClicked() {
        List<RowModelActions> list = new ArrayList<>();
        for (int i = 0; i < itemsSelected.size(); ++i) {
            RowModelActions model = new RowModelActions();
            model.setObject(itemsSelected.get(i));
            list.add(model);
        }
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
        // A null or empty list leaves the list unfilled, which also keeps preapareList from
        // reading index 0 of an empty list.
        if (itemsList == null) return;
        if (itemsList.size() == 0) return;
        List<RowModelActions> model = preapareList(itemsList);
        addAllItems(model);
    }

    @Override
    public void onStart() {
        addItemDecoration(new SpaceWithLinesItemDecoration(getActivity(), 0, R.color.grey, true, false));
        super.onStart();
    }

    @Override
    public void onSearchTextChanged(String text) {
    }

    public void setItemsList(List<?> list) {
        this.itemsList = list;
    }

    private List<RowModelActions> preapareList(List<?> itemsList) {
        List<RowModelActions> list = new ArrayList<>();

        // Only the first entry is tested; if it is null, the method returns null instead of a
        // list.
        if (itemsList.get(0) == null) return null;

        for (Object o : itemsList) {
            RowModelActions model = new RowModelActions();
            model.setObject(o);
            // The click listener forwards the adapter position and the model to onRowClick, which
            // uses only the model.
            model.setRowListener(new RecyclerViewOnItemClickListener<RowModelActions>() {
                @Override
                public void onItemClick(View view, RowModelActions item, int position) {
                    onRowClick(position, item, view);
                }
            });

            model.text = getObjectName(o);
            // Preselection is decided once here; later changes to itemsSelected do not reach rows
            // already built.
            model.setChecked(isPreselected(o));
            model.setClosed(isClosed(o));
            list.add(model);
        }
        // Every row is tagged as a multi-choice row, using the constant shared with
        // ListNormalAdapter.
        for (RowModelActions model : list) {
            model.type = ListNormalAdapter.TYPE_MULTI;
        }
        return list;
    }

    /**
     * The label is chosen by runtime type from the injected utils; null or any other type gives an
     * empty label.
     */
    private <T> String getObjectName(T o) {
        if (o == null) return "";
        if (o instanceof Consequence) {
            return mUtils.getConsequenceName((Consequence) o);
        } else if (o instanceof Task) {
            return mTaskUtils.getTaskLabel((Task) o);
        } else if (o instanceof Deviation) {
            return mDeviationUtils.getDeviationLabel((Deviation) o);
        }
        return "";
    }

    /**
     * Matches by getId equality against each entry of itemsSelected, so selected objects may be
     * different instances from the listed ones; a Task with id 5 is preselected if itemsSelected
     * holds any Task whose id equals 5.
     */
    private <T> boolean isPreselected(T o) {
        if (o == null) return false;
        if (o instanceof Consequence) {
            for (Consequence consequence : (List<Consequence>) itemsSelected) {
                if (consequence.getId().equals(((Consequence) o).getId())) return true;
            }
        }
        if (o instanceof Task) {
            for (Task task : (List<Task>) itemsSelected) {
                if (task.getId().equals(((Task) o).getId())) return true;
            }
        }
        if (o instanceof Deviation) {
            for (Deviation deviation : (List<Deviation>) itemsSelected) {
                if (deviation.getId().equals(((Deviation) o).getId())) return true;
            }
        }
        return false;
    }

    /**
     * Consequences are never shown as closed; for Task and Deviation the closed state comes from
     * their utils.
     */
    private <T> boolean isClosed(T o) {
        if (o == null) return false;
        if (o instanceof Consequence) {
            return false;
        } else if (o instanceof Task) {
            return mTaskUtils.isTaskClosed((Task) o);
        } else if (o instanceof Deviation) {
            return mDeviationUtils.isDeviationClosed((Deviation) o);
        }
        return false;
    }

    private void initViews(View view) {
        tvEmpty = (TextView) view.findViewById(R.id.empty_text_view);
    }

    private void retrieveExtraArguments() {
        Bundle arguments = getArguments();

        // Without arguments, the empty-text view is made visible and position and title keep their
        // previous values.
        if (arguments == null) {
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        position = arguments.getInt(EXTRA_POSITION);
        String emptyText = arguments.getString(EXTRA_EMPTY_TEXT);
        // A null or empty string keeps the text the layout already defines.
        if (emptyText != null && !emptyText.isEmpty()) {
            tvEmpty.setText(emptyText);
        }
        mTitle = arguments.getString(EXTRA_TITLE);
        if (mTitle == null) mTitle = "";
    }

    @Override
    protected int getMenuLayout() {
        return R.menu.menu_multichoose_add;
    }

    @Override
    public int getListViewId() {
        return R.id.search_list;
    }

    public void setListener(OnListFragmentObjectListener onListFragmentObjectListener) {
        this.onListFragmentObjectListener = onListFragmentObjectListener;
    }

    /**
     * Stores the clicked model so that onDone can reach the holder bound to it; the row position
     * is not used.
     */
    private void onRowClick(int position, RowModelActions item, View view) {
        item.onMultiClick();
        lastClickedModel = item;
    }

    /**
     * The elements must have the same type as the listed items, because isPreselected casts them.
     */
    public void setActuallySelected(List<?> list) {
        // Held by reference and read both by isPreselected while rows are built and by onDone when
        // no row was clicked.
        itemsSelected = list;
    }
}
