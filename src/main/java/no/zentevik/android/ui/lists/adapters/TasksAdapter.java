/*
 * Binds TasksRowModel items into swipeable task rows that show a name, a category, a due date and
 * a status swatch. onBindViewHolder fills the views through the setUp helpers. Openable rows then
 * get a swipe-revealed edit action that starts the task editor with the row's task id, and every
 * other row has swiping disabled. The holder caches its child views and sends taps on the row
 * surface to the listener stored in each row model. notSpecified is read from resources once in
 * the constructor and reused for every row without a due date.
 */
package no.zentevik.android.ui.lists.adapters;

import android.content.Intent;
import android.support.annotation.Keep;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.model.TaskCategory;
import no.zentevik.android.model.ui.TasksRowModel;
import no.zentevik.android.ui.addtask.AddTaskActivity;
import no.zentevik.android.ui.utils.abstracts.baseRecyclerView.RecyclerBaseAdapter;
import no.zentevik.android.ui.utils.abstracts.baseRecyclerView.RecylerBaseSwipeAdapter;
import no.zentevik.android.ui.utils.interfaces.RecyclerViewOnItemClickListener;

/**
 * Recycler View adapter to handle tasks list
 */
public class TasksAdapter extends RecylerBaseSwipeAdapter<TasksAdapter.TasksHolder, TasksRowModel> {
    /**
     * Localized placeholder for the date column, read once so binding does no resource lookup per
     * row.
     */
    String notSpecified;

    @Keep
    public TasksAdapter(FragmentActivity context, List<TasksRowModel> items) {
        super(context, items);
        notSpecified = context.getString(R.string.notSpecified);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public TasksHolder createViewHolder(View view) {
        // Unlike DeviationsAdapter, the holder is returned without setting a show mode or adding a
        // drag edge.
        return new TasksHolder(view);
    }

    @Override
    public int getRowView() {
        return R.layout.fragment_tasks_list_row;
    }

    @Override
    public void onBindViewHolder(final TasksHolder holder, final int position) {
        final TasksRowModel item = getItemAt(position);

        setUpName(item, holder);
        setUpCategory(item, holder);
        setUpDate(item, holder);
        setUpStatus(item, holder);

        // Only openable rows get the edit action and swiping; the rest have swiping turned off, so
        // their button container can't be reached.
        if (item.isOpenable()) {
            holder.buttonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up again by the position captured at bind time, and its
                    // task id goes in the EDIT_ID extra. closeItem then snaps the row shut after
                    // the editor is started.
                    Intent intent = new Intent(getContext(), AddTaskActivity.class);
                    intent.putExtra("EDIT_ID", getItemAt(position).getTaskId());
                    getContext().startActivity(intent);
                    closeItem(position);
                }
            });
            // Registers this row's view and position with the base adapter before swiping is
            // turned on.
            bindViewWithSwipeManager(holder.itemView, position);
            enableSwiping(holder.swipeLayout);
        } else {
            disableSwiping(holder.swipeLayout);
        }

        holder.tvMainText.setText(item.text);

    }

    private void setUpName(TasksRowModel item, TasksHolder holder) {
        holder.tvMainText.setText(item.text);
    }

    private void setUpCategory(TasksRowModel item, TasksHolder holder) {
        holder.tvCategory.setText(item.getTaskCategory());
    }

    private void setUpDate(TasksRowModel item, TasksHolder holder) {
        // A null due date shows notSpecified; any other value is shown as returned by
        // getTaskDueDate.
        if (item.getTaskDueDate() != null) {
            holder.tvDate.setText(item.getTaskDueDate());
        } else {
            holder.tvDate.setText(notSpecified);
        }

    }


    /**
     * Picks the swatch look from the row's category. With no category, or with the REGISTRATION
     * category, the background is the white selector drawable, so those two cases look the same.
     * Any other category fills the swatch with the color resolved from its getColor resource.
     */
    private void setUpStatus(TasksRowModel item, TasksHolder holder) {
        TaskCategory category = item.getCategory();

        if (category == null) {
            holder.ivTaskStatus.setBackgroundDrawable(ContextCompat
                    .getDrawable(getContext(), R.drawable.btn_selector_white));
        } else if (category.getId() == TaskCategory.Category.REGISTRATION) {
            holder.ivTaskStatus.setBackgroundDrawable(ContextCompat
                    .getDrawable(getContext(), R.drawable.btn_selector_white));
        } else {
            holder.ivTaskStatus.setBackgroundColor(ContextCompat
                    .getColor(getContext(), category.getColor()));
        }
    }

    /**
     * Caches the row's views once per view and installs the surface click handler, so binding only
     * sets data.
     */
    public class TasksHolder extends RecyclerBaseAdapter.ViewHolder {

        TextView tvMainText;
        TextView tvCategory;
        TextView tvDate;
        ImageView ivTaskStatus;
        RelativeLayout buttonLayout;
        SwipeLayout swipeLayout;

        public TasksHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            buttonLayout = (RelativeLayout) itemView.findViewById(R.id.trash_container);

            View surfaceView = itemView.findViewById(R.id.surface_view);
            surfaceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is read at click time so the lookup follows moved rows. A
                    // null item or a null listener makes the tap a no-op.
                    TasksRowModel item = getItemAt(getLayoutPosition());

                    if (item == null) {
                        return;
                    }

                    RecyclerViewOnItemClickListener listener = item.getRowListener();
                    if (listener == null) {
                        return;
                    }
                    listener.onItemClick(view, getItemAt(getLayoutPosition()), getLayoutPosition());
                }
            });

            tvMainText = (TextView) itemView.findViewById(R.id.text);
            tvCategory = (TextView) itemView.findViewById(R.id.category);
            tvDate = (TextView) itemView.findViewById(R.id.date);
            ivTaskStatus = (ImageView) itemView.findViewById(R.id.status);
        }

    }
}
