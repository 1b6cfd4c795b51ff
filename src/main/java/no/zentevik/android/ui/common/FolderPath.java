/*
 * Shows a folder path as a horizontal list of folder labels, with an arrow after each label but
 * the last, and forwards taps to a FolderChoiceListener. setItems gives each model a row listener,
 * then clears the adapter and adds the new list, so each call replaces the whole path. The row
 * listener reads the listener field at tap time rather than when setItems runs, so setListener may
 * be called before or after setItems.
 */
package no.zentevik.android.ui.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.UiFolderStructureModel;
import no.zentevik.android.ui.common.choosehelpers.folder.FolderChoiceListener;
import no.zentevik.android.ui.utils.abstracts.baseRecyclerView.RecyclerBaseAdapter;
import no.zentevik.android.ui.utils.interfaces.RecyclerViewOnItemClickListener;

public class FolderPath extends RecyclerView {

	private FolderPathAdapter adapter;
	FolderChoiceListener listener;

	public FolderPath(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public FolderPath(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	/**
	 * Both constructors call this, so the adapter exists with an empty list before clear or
	 * setItems can run. There is no Context-only constructor, so the view is built with
	 * attributes, as from a layout file.
	 */
	private void initViews() {
		setOverScrollMode(OVER_SCROLL_NEVER);
		setHasFixedSize(true);
		LinearLayoutManager llm = new LinearLayoutManager(getContext());
		llm.setOrientation(LinearLayoutManager.HORIZONTAL);
		setLayoutManager(llm);
		adapter = new FolderPathAdapter(getContext(), new ArrayList<>());
		setAdapter(adapter);
	}

	public void setListener(FolderChoiceListener listener) {
		this.listener = listener;
	}

	/**
	 * The caller's models are changed in place by setRowListener, and only the list holding them
	 * is new. The items list must be non-null because it is iterated directly.
	 */
	public void setItems(List<UiFolderStructureModel> items) {
		List<UiFolderStructureModel> updatedItems = new ArrayList<>();

		for (UiFolderStructureModel item : items) {
			item.setRowListener(new RecyclerViewOnItemClickListener<UiFolderStructureModel>() {
				@Override
				public void onItemClick(View v, UiFolderStructureModel object, int position) {
					// A tap that arrives before any listener is set is dropped.
					if (listener == null) {
						return;
					}
					listener.onFolderChosen(object);
				}
			});
			updatedItems.add(item);
		}
		// Clearing first keeps folders from an earlier path out of the new one. addAllItems then
		// calls notifyDataSetChanged so every row, including its arrow, is bound again.
		clear();
		addAllItems(updatedItems);
	}

	public void clear() {
		adapter.clear();
	}

	private void addAllItems(List<UiFolderStructureModel> structures) {
		adapter.addAllItems(structures);
		adapter.notifyDataSetChanged();
	}

	public class FolderPathAdapter extends RecyclerBaseAdapter<FolderPathAdapter.ListViewHolder, UiFolderStructureModel> {

		public FolderPathAdapter(Context context, List<UiFolderStructureModel> items) {
			super(context, items);
		}

		@Override
		public ListViewHolder createViewHolder(View view) {
			return new ListViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ListViewHolder holder, final int position) {
			// Rejects positions outside the adapter's list before getItemAt is called.
			if ( (position < 0) || (position >= getItemCount())) {
				return;
			}
			final UiFolderStructureModel entity = getItemAt(position);
			if (entity == null || holder == null)
				return;

			setUpRowText(entity, holder);
			setUpArrow(entity, holder, position);
		}

		private void setUpRowText(UiFolderStructureModel entity, ListViewHolder holder) {
			holder.folderButton.setText(entity.getLabel());
		}

		/**
		 * With 3 folders, positions 0 and 1 show the arrow and position 2 hides it, because
		 * getItemCount() - 1 is 2.
		 */
		private void setUpArrow(UiFolderStructureModel entity, ListViewHolder holder, int position) {
			// No arrow after the last folder of the path
			if (position < getItemCount() - 1) {
				holder.arrow.setVisibility(VISIBLE);
			} else {
				holder.arrow.setVisibility(GONE);
			}
		}

		@Override
		public int getRowView() {
			return R.layout.fragment_add_folder_path_list_item;
		}

		/**
		 * Looks up the label and the arrow by id in the fragment_add_folder_path_list_item row
		 * layout.
		 */
		public class ListViewHolder extends RecyclerBaseAdapter.ViewHolder {
			TextView folderButton;
			ImageView arrow;

			public ListViewHolder(View itemView) {
				super(itemView);
				folderButton = itemView.findViewById(R.id.folder_button);
				arrow = itemView.findViewById(R.id.folder_arrow);
			}
		}
	}
}
