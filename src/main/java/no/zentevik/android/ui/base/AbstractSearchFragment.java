/*
 * Base list fragment that adds a search field to the options menu and forwards its text to
 * onSearchTextChanged and onSearchCancelled. onCreateOptionsMenu inflates the subclass menu, keeps
 * it in mMenu and sets up the action_search item. Expanding the search hides every other menu item
 * and the up arrow, and collapsing brings them back. The search button icon, text colour, hint and
 * cursor are changed through reflection on the views' private fields, and losing focus collapses
 * the search unless setSearchViewQuery is the one clearing focus. mMenu is only set in
 * onCreateOptionsMenu, so the helpers that read it must not run before it.
 */
package no.zentevik.android.ui.base;

import android.support.v4.internal.view.SupportMenuItem;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.RecyclerViewModel;
import no.zentevik.android.ui.utils.abstracts.baseRecyclerView.AbstractRecyclerViewFragment;
import no.zentevik.android.ui.utils.abstracts.baseRecyclerView.RecyclerBaseAdapter;
import no.zentevik.android.ui.utils.interfaces.TextChangedListener;

public abstract class AbstractSearchFragment<L extends RecyclerViewModel, V extends RecyclerBaseAdapter> extends AbstractRecyclerViewFragment<L, V> implements TextChangedListener
{
	/**
	 * Menu from the latest onCreateOptionsMenu; null until that runs.
	 */
	protected Menu mMenu;

	/**
	 * True only while setSearchViewQuery clears focus, so the focus listener does not collapse the
	 * search it has just opened.
	 */
	private boolean mClearingQueryFocus;

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(getMenuLayout(), menu);

		mMenu = menu;

		// setupSearchMenu is called once for each item whose MenuItemCompat.getActionView result is a SearchView. It always
		// configures the action_search item.
		for (int index = 0; index < mMenu.size(); index++)
		{
			if (MenuItemCompat.getActionView(mMenu.getItem(index)) instanceof SearchView)
			{
				setupSearchMenu();
			}
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Looks up action_search by id rather than taking the item found in the loop, and returns when
	 * the menu has no such item.
	 */
	private void setupSearchMenu()
	{
		final SupportMenuItem searchViewItem = (SupportMenuItem) mMenu.findItem(R.id.action_search);

		if (searchViewItem == null)
		{
			return;
		}

		// Both callbacks return true, which lets the action view expand and collapse.
		MenuItemCompat.setOnActionExpandListener(searchViewItem, new MenuItemCompat.OnActionExpandListener()
		{
			@Override
			public boolean onMenuItemActionExpand(MenuItem item)
			{
				((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

				changeMenuItemsVisibility(searchViewItem, false);

				return true;
			}

			@Override
			public boolean onMenuItemActionCollapse(MenuItem item)
			{
				((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

				changeMenuItemsVisibility(searchViewItem, true);
				// Collapsing also counts as cancelling the search.
				onSearchCancelled();

				return true;
			}
		});

		SearchView view = (SearchView) MenuItemCompat.getActionView(searchViewItem);
		// Makes the search view fill the action bar.
		view.setLayoutParams(new ActionBar.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));


		if (view == null)
		{
			return;
		}
		view.setOnQueryTextListener(new SearchView.OnQueryTextListener()
		{
			@Override
			public boolean onQueryTextSubmit(String query)
			{
				onSearchTextChanged(query);
				// Returning false leaves the SearchView's own submit handling in place.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText)
			{
				// Clearing the text counts as a cancel; any non-empty text, submitted or not, goes
				// to onSearchTextChanged.
				if (newText != null && newText.length() > 0)
				{
					onSearchTextChanged(newText);
				}
				else
				{
					onSearchCancelled();
				}
				return false;
			}
		});


		// Reads private SearchView and TextView fields by name; if one is missing, the exception
		// is printed and the remaining styling steps are skipped.
		try
		{
			Field searchField = SearchView.class.getDeclaredField("mSearchButton");
			searchField.setAccessible(true);

			ImageView searchBtn = (ImageView) searchField.get(view);
			searchBtn.setImageResource(R.drawable.icon_search);


			Field searchSrcTextField = SearchView.class.getDeclaredField("mSearchSrcTextView");
			searchSrcTextField.setAccessible(true);
			SearchView.SearchAutoComplete searchTextView = (SearchView.SearchAutoComplete) searchSrcTextField.get(view);
			searchTextView.setTextColor(android.support.v4.content.ContextCompat.getColor(getActivity(), android.R.color.white));
			searchTextView.setHint("");
			searchTextView.setOnFocusChangeListener(new View.OnFocusChangeListener()
			{
				@Override
				public void onFocusChange(View view, boolean hasFocus)
				{
					// On losing focus, the search item is passed to MenuItemCompat.collapseActionView only while the activity
					// and its action bar still exist, and not while setSearchViewQuery clears the focus.
					if (!hasFocus && !mClearingQueryFocus)
					{
						//losing focus
						AppCompatActivity activity = (AppCompatActivity) getActivity();
						if (activity == null)
						{
							return;
						}
						if (activity.getSupportActionBar() == null)
						{
							return;
						}

						MenuItemCompat.collapseActionView((SupportMenuItem) mMenu
								.findItem(R.id.action_search));
					}
				}
			});

			Field cursorDrawableResField = TextView.class.getDeclaredField("mCursorDrawableRes");
			cursorDrawableResField.setAccessible(true);
			cursorDrawableResField.set(searchTextView, 0); //This sets the cursor resource ID to 0 or @null which will make it visible on white background
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Shows or hides, and enables or disables, every item except the search item, and turns the
	 * action bar title on or off to match.
	 */
	private void changeMenuItemsVisibility(MenuItem excludedMenuItem, boolean visible)
	{
		if (mMenu == null || excludedMenuItem == null)
		{
			return;
		}

		for (int i = 0; i < mMenu.size(); i++)
		{
			MenuItem menuItem = mMenu.getItem(i);
			if (menuItem == excludedMenuItem)
			{
				continue;
			}

			menuItem.setVisible(visible);
			menuItem.setEnabled(visible);
			((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(visible);
		}
	}


	/**
	 * Opens the search with the given text without submitting it; a null or empty query does
	 * nothing.
	 */
	protected void setSearchViewQuery(String query)
	{
		if (query == null || query.length() == 0)
		{
			return;
		}

		SupportMenuItem searchViewItem = (SupportMenuItem) mMenu
				.findItem(R.id.action_search);

		if (searchViewItem == null)
		{
			return;
		}

		MenuItemCompat.expandActionView(searchViewItem);

		SearchView view = (SearchView) MenuItemCompat.getActionView(searchViewItem);

		if (view == null)
		{
			return;
		}

		view.setQuery(query, false);
		// The flag is set around clearFocus and reset in finally, so it is false again even if
		// clearFocus throws.
		mClearingQueryFocus = true;
		try
		{
			view.clearFocus();
		}
		finally
		{
			mClearingQueryFocus = false;
		}

	}


	public Menu getMenu()
	{
		return mMenu;
	}

	/**
	 * True only when the search item exists, has a SearchView and that view's query is non-empty.
	 */
	protected boolean isSearchViewNotEmpty()
	{
		SupportMenuItem searchViewItem = (SupportMenuItem) mMenu.findItem(R.id.action_search);

		if (searchViewItem == null)
		{
			return false;
		}

		SearchView view = (SearchView) MenuItemCompat.getActionView(searchViewItem);

		if (view == null)
		{
			return false;
		}

		return view.getQuery().length() != 0;

	}

	protected abstract int getMenuLayout();

	/**
	 * Does nothing by default; subclasses may override it.
	 */
	@Override
	public void onSearchCancelled()
	{
	}

	@Override
	public abstract void onSearchTextChanged(String query);
}
