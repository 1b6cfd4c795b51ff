/*
 * Shows a list of domain objects as plain rows and reports the tapped row's model to a listener.
 * The objects can be areas, places, sites, categories, users, tasks, deviations, departments or
 * overdue reminders. Items are supplied through setItemsList before the view is created.
 * prepareList wraps each one in a RowModelActions with a label and usually prepends a null row
 * first. A tap sends the position from the arguments and the tapped model straight to the
 * listener, with no separate confirm step.
 */
package no.zentevik.android.ui.common.choosehelpers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.ActionOverdueReminder;
import no.zentevik.android.model.database.Area;
import no.zentevik.android.model.database.Category;
import no.zentevik.android.model.database.Department;
import no.zentevik.android.model.database.Deviation;
import no.zentevik.android.model.database.Place;
import no.zentevik.android.model.database.Site;
import no.zentevik.android.model.database.Task;
import no.zentevik.android.model.database.User;
import no.zentevik.android.model.ui.RowModelActions;
import no.zentevik.android.ui.base.AbstractSearchFragment;
import no.zentevik.android.ui.common.SpaceWithLinesItemDecoration;
import no.zentevik.android.ui.utils.DeviationUtils;
import no.zentevik.android.ui.utils.ZentevikApiObjectsParsingUtils;
import no.zentevik.android.ui.utils.TaskUtils;
import no.zentevik.android.ui.utils.interfaces.OnListFragmentObjectListener;
import no.zentevik.android.ui.utils.interfaces.RecyclerViewOnItemClickListener;

public class ListSingleChooseFragment
        extends AbstractSearchFragment<RowModelActions, ListNormalAdapter> {

    public static final String EXTRA_POSITION = "PREFERENCE_POSITION";
    public static final String EXTRA_EMPTY_TEXT = "EMPTY_TEXT";
    public static final String EXTRA_TITLE = "TITLE";

    TextView tvEmpty;

    ZentevikApiObjectsParsingUtils mUtils;
    TaskUtils mTaskUtils;
    DeviationUtils mDeviationUtils;

    OnListFragmentObjectListener onListFragmentObjectListener;
    int position;

    List<?> itemsList;
    String mTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Unlike the multi-choose fragment, the arguments and title are read once here rather than
        // on every resume.
        final View v = inflater.inflate(R.layout.fragment_add_view_search, container, false);
        initViews(v);
        retrieveExtraArguments();
        getActivity().setTitle(mTitle);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
        // A null or empty list leaves the rows unfilled, which also keeps prepareList from reading
        // index 0 of an empty list.
        if (itemsList == null) return;
        if (itemsList.size() == 0) return;
        List<RowModelActions> model = prepareList(itemsList);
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

    private List<RowModelActions> prepareList(List<?> itemsList) {
        List<RowModelActions> list = new ArrayList<>();

        // A leading null entry is shown as "not specified"
        if (itemsList.get(0) != null && !(itemsList.get(0) instanceof ActionOverdueReminder))
            itemsList.add(0, null);

        for (Object o : itemsList) {
            RowModelActions model = new RowModelActions();
            model.setObject(o);
            model.setRowListener(new RecyclerViewOnItemClickListener<RowModelActions>() {
                @Override
                public void onItemClick(View view, RowModelActions item, int position) {
                    // The adapter position is shifted down by one for the leading null row, but
                    // onRowClick reports this.position and the model, not that index.
                    onRowClick(position - 1, item, view);
                }
            });

            model.text = getObjectName(o);
            list.add(model);
        }
        return list;
    }

    /**
     * The label is chosen by runtime type; null gives the localized not-specified string and any
     * unlisted type gives an empty label.
     */
    private String getObjectName(Object o) {
        if (o == null) {
            return getString(R.string.notSpecified);
        } else if (o instanceof Area) {
            return mUtils.getAreaName((Area) o);
        } else if (o instanceof Place) {
            return mUtils.getPlaceName((Place) o);
        } else if (o instanceof Site) {
            return mUtils.getSiteName((Site) o);
        } else if (o instanceof Category) {
            return mUtils.getCategoryName((Category) o);
        } else if (o instanceof User) {
            return mUtils.getUsername((User) o);
        } else if (o instanceof Task) {
            return mTaskUtils.getTaskLabel((Task) o);
        } else if (o instanceof Deviation) {
            return mDeviationUtils.getDeviationLabel((Deviation) o);
        } else if (o instanceof Department) {
            return ((Department) o).getLabel();
        } else if (o instanceof ActionOverdueReminder) {
            return ((ActionOverdueReminder) o).getTitle();
        }
        return "";
    }

    private void initViews(View view) {
        tvEmpty = (TextView) view.findViewById(R.id.empty_text_view);
    }

    private void retrieveExtraArguments() {
        Bundle arguments = getArguments();

        // Without arguments, the empty-text view is made visible, and title and position keep
        // their previous values.
        if (arguments == null) {
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        String emptyText = arguments.getString(EXTRA_EMPTY_TEXT);
        if (emptyText != null && !emptyText.isEmpty()) {
            tvEmpty.setText(emptyText);
        }
        mTitle = arguments.getString(EXTRA_TITLE);
        if (mTitle == null) mTitle = "";
        position = arguments.getInt(EXTRA_POSITION);
    }

    @Override
    public int getListViewId() {
        return R.id.search_list;
    }

    @Override
    protected int getMenuLayout() {
        return R.menu.menu_abstract_search;
    }

    public void setListener(OnListFragmentObjectListener onListFragmentObjectListener) {
        this.onListFragmentObjectListener = onListFragmentObjectListener;
    }

    /**
     * setListener must be called before any row is tapped, or an explicit NullPointerException is
     * thrown. The model carries the object set in prepareList, which is null for the not-specified
     * row.
     */
    private void onRowClick(int position, RowModelActions item, View view) {
        if (onListFragmentObjectListener == null) {
            throw new NullPointerException("OnListFragmentValueListener cannot be null");
        }
        onListFragmentObjectListener.onObjectChosen(this.position, item);
    }

    /**
     * Stored by reference; prepareList later inserts into this same list.
     */
    public void setItemsList(List<?> list) {
        this.itemsList = list;
    }

}
