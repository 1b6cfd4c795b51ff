/*
 * Shows one level of folders as a RecyclerView list inside FolderChoiceFragment. The parent stores
 * each level with setValuesList and later calls submitList, which gives every row model a click
 * listener and replaces the adapter contents; onResume submits the stored list again. A row tap
 * goes through onRowClick to the FolderChoiceListener the parent set.
 */
package no.zentevik.android.ui.common.choosehelpers.folder;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.UiFolderStructureModel;
import no.zentevik.android.ui.common.SpaceWithLinesItemDecoration;
import no.zentevik.android.ui.utils.abstracts.baseRecyclerView.AbstractRecyclerViewFragment;
import no.zentevik.android.ui.utils.interfaces.RecyclerViewOnItemClickListener;

public class FolderChoiceInnerFragment extends AbstractRecyclerViewFragment<UiFolderStructureModel, FolderChoiceInnerFragmentAdapter> {

	TextView tvEmpty;

	/**
	 * Starts empty, so submitList and clear are harmless before the parent supplies a level.
	 */
	List<UiFolderStructureModel> valuesList = Collections.emptyList();
	FolderChoiceListener mFolderChoiceListener;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle state) {
		View root = inflater.inflate(R.layout.fragment_add_view_search, container, false);

		initViews(root);
		return root;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		setHasOptionsMenu(false);
		super.onViewCreated(view, savedInstanceState);

		setupList();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Shows the stored level again when the fragment resumes.
		submitList();

		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				SpaceWithLinesItemDecoration dividerItemDecoration = new SpaceWithLinesItemDecoration(getActivity(), 0, R.color.grey, true, false);
				addItemDecoration(dividerItemDecoration);
			}
		});
	}

	public void submitList() {
		// With nothing to show, the adapter keeps its earlier rows rather than being emptied.
		if (valuesList == null || valuesList.isEmpty()) {
			return;
		}

		List<UiFolderStructureModel> list = prepareList(valuesList);

		clearAdapter();
		addAllItems(list);
	}

	private void initViews(View root){
		tvEmpty = (TextView) root.findViewById(R.id.empty_text_view);
	}

	@Override
	public int getListViewId() {
		return R.id.search_list;
	}

	private List<UiFolderStructureModel> prepareList(List<UiFolderStructureModel> listToPrepare) {
		for (UiFolderStructureModel uiFolderStructureModel : listToPrepare) {
			// Sets the handler on the models themselves and returns the input list, changed in
			// place.
			uiFolderStructureModel.setRowListener(new RecyclerViewOnItemClickListener<UiFolderStructureModel>() {
				@Override
				public void onItemClick(View view, UiFolderStructureModel uiFolderStructureModel, int position) {
					onRowClick(uiFolderStructureModel, position);
				}
			});
		}

		return listToPrepare;
	}

	/* API */
	public void setValuesList(List<UiFolderStructureModel> valuesList) {
		// Kept as given, not copied, so clear() empties the caller's list object too.
		this.valuesList = valuesList;
	}

	public void clear() {
		if (valuesList == null) {
			return;
		}

		valuesList.clear();
		super.clearAdapter();
	}

	public void setListener(FolderChoiceListener folderChoiceListener){
		this.mFolderChoiceListener = folderChoiceListener;
	}

	/* Listeners */
	private void onRowClick(UiFolderStructureModel uiFolderStructure, int position){
		// The parent sets the listener in onCreateView; a tap before that throws
		// NullPointerException.
		if (mFolderChoiceListener == null) {
			throw new NullPointerException("OnListFragmentValueListener cannot be null");
		}

		mFolderChoiceListener.onFolderChosen(uiFolderStructure);
	}
}
