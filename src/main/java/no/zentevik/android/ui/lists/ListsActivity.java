/*
 * Hosts the tasks and deviations lists behind a two-button radio group. When the checked button
 * changes, it swaps in the matching injected fragment and slides the filters container in or out,
 * depending on whether that fragment reports its filters as visible. Filter queries and changes
 * arriving at the activity go to the current fragment, but only when that fragment implements
 * FilterChangeListener. The activity also serves as a hub that relays refresh events between
 * registered listeners. The controller is attached in onCreate and detached in onDestroy.
 * openTasks opens a nested tasks screen by fading the tabs out, and activeFragment counts that
 * nesting so the back and home buttons can undo it.
 */
package no.zentevik.android.ui.lists;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import no.zentevik.android.R;
import no.zentevik.android.model.ui.Filters;
import no.zentevik.android.ui.adddeviation.AddDeviationActivity;
import no.zentevik.android.ui.addtask.AddTaskActivity;
import no.zentevik.android.ui.base.AbstractSearchFragment;
import no.zentevik.android.ui.lists.deviations.DeviationsFragment;
import no.zentevik.android.ui.lists.tasks.TasksFragment;
import no.zentevik.android.ui.menu.MenuActivity;
import no.zentevik.android.ui.settings.SettingsActivity;
import no.zentevik.android.ui.utils.interfaces.FilterChangeListener;

public class ListsActivity extends MenuActivity implements ListsView,
        RefreshHub,
        FilterChangeListener {

    /**
     * Injected instance for the tasks tab. After recreation, restoreFragments swaps it for the
     * instance the fragment manager already holds under its class tag, so the activity and the
     * manager refer to the same object.
     */
    @Inject
    TasksFragment mTasksFragment;
    @Inject
    DeviationsFragment mDeviationsFragment;
    @Inject
    ListsController mController;

    /**
     * These are the only indexes switchFragment accepts; getCheckedTabIndex never returns anything
     * else.
     */
    private static final int TASKS_TAB_POSITION = 0;
    private static final int DEVIATIONS_TAB_POSITION = 1;

    private RadioGroup tabLayout;
    private View filtersContainer;
        /**
         * Depth of nested screens opened from the tasks list. openTasks sets it to 1 and the back
         * handler decrements it. While it is above 0, menu items go to the superclass instead of
         * opening settings.
         */
        private int activeFragment = 0;
    /**
     * Created lazily by addListener, so it stays null until the first listener registers.
     */
    private List<RefreshListener> refreshListenerList;

    public ListsController getController() {
        return mController;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView and initViews, because both use the injected
        // controller and fragments.
        getActivityComponent().inject(this);
        mController.attachView(this);

        initViews();

        // A fresh start has nothing to restore. After recreation, the fragments already added
        // under their class tags replace the newly injected ones.
        if (savedInstanceState == null) {
            return;
        }
        restoreFragments();
    }

    private void restoreFragments() {
        Fragment fragment = findFragmentByTag(TasksFragment.class);
        if (fragment != null) {
            mTasksFragment = (TasksFragment) fragment;
        }
        fragment = findFragmentByTag(DeviationsFragment.class);
        if (fragment != null) {
            mDeviationsFragment = (DeviationsFragment) fragment;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate, so the controller stops holding this activity once it
        // is destroyed.
        mController.detachView();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While a nested screen is open, the superclass handles every menu item. At the top level,
        // only the home button is consumed, and it opens settings without finishing this activity.
        if (activeFragment > 0) {
            return super.onOptionsItemSelected(item);
        }

        if (item.getItemId() == android.R.id.home) {
            goToActivityWithoutFinishing(SettingsActivity.class);
            return true;
        }
        return false;
    }


    @Override
    public void onBackPressed() {
        // Back behaves normally at the top level or when the tasks button is not the checked one.
        // Otherwise the tabs fade back in first; when the fade ends, the nested fragment is
        // popped, the depth drops by one and the settings icon returns.
        if (activeFragment == 0 || tabLayout.getCheckedRadioButtonId() != R.id.tasks_tab) {
            super.onBackPressed();
        } else {
            changeTabLayoutVisibility(View.VISIBLE, new Runnable() {
                @Override
                public void run() {
                    getFragmentManager().popBackStack();
                    activeFragment--;
                    changeLeftToolbarButtonIconToSettings();
                }
            });
        }
    }


    private void initViews() {
        initTabLayout();
        // The posted runnable runs after the current message is handled. It re-selects whichever
        // button the radio group has checked at that point, which can differ from the one chosen
        // during initTabLayout.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                onTabSelected(getCheckedTabIndex(tabLayout.getCheckedRadioButtonId()));
            }
        });
        changeLeftToolbarButtonIconToSettings();
        filtersContainer = findViewById(R.id.filters_container);
    }


    private void initTabLayout() {
        tabLayout = (RadioGroup) findViewById(R.id.tab_layout);
        tabLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Acts only when the button with this id is actually checked.
                if (!((RadioButton) group.findViewById(checkedId)).isChecked()) {
                    return;
                }
                int tabIndex = getCheckedTabIndex(checkedId);
                onTabSelected(tabIndex);
            }
        });
        // Opening deviations first and tasks second leaves tasks as the last fragment opened at
        // startup.
        onTabSelected(DEVIATIONS_TAB_POSITION);
        onTabSelected(TASKS_TAB_POSITION);
        changeFiltersVisibility(View.VISIBLE);
    }


    /**
     * Opens the fragment for the index, then updates the filters container only if that fragment
     * implements FilterChangeListener. A fragment that does not implement it leaves the
     * container's visibility as it was.
     */
    private void onTabSelected(int tabIndex) {
        Fragment fragment = switchFragment(tabIndex);
        openFragment(fragment);
        if (!(fragment instanceof FilterChangeListener)) {
            return;
        }
        changeFiltersVisibility(((FilterChangeListener) fragment).areFiltersVisible() ?
                View.VISIBLE : View.GONE);
    }


    /**
     * Fades the tab bar to the requested visibility and then runs runOnEnd. It returns without
     * running runOnEnd when the value is not VISIBLE, INVISIBLE or GONE, when the tab bar is not
     * yet bound, or when the bar already has that visibility.
     */
    public void changeTabLayoutVisibility(final int visibility, final Runnable runOnEnd) {
        if (visibility != View.VISIBLE && visibility != View.INVISIBLE && visibility != View.GONE) {
            return;
        }
        if (tabLayout == null) {
            return;
        }
        if (tabLayout.getVisibility() == visibility) {
            return;
        }
        // The bar must be visible before the fade-in starts, otherwise the animation would not be
        // drawn.
        if (visibility == View.VISIBLE) {
            changeTabLayoutVisibility(View.VISIBLE);
        }
        Animation fadeAnim = AnimationUtils.loadAnimation(this,
                (visibility == View.VISIBLE ? R.anim.fade_in : R.anim.fade_out));
        fadeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                runOnEnd.run();
                // For GONE, the bar is hidden only after the fade-out finishes and after runOnEnd
                // has run. An INVISIBLE request fades out but leaves the view's visibility
                // unchanged.
                if (visibility == View.GONE) {
                    changeTabLayoutVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        tabLayout.startAnimation(fadeAnim);
    }


    /**
     * Changes visibility of tab layout without animation.
     * @param visibility Visibility of tab layout
     */
    private void changeTabLayoutVisibility(int visibility) {
        tabLayout.setVisibility(visibility);
        AppBarLayout.LayoutParams params =
                (AppBarLayout.LayoutParams) tabLayout.getLayoutParams();
        // Visible tabs scroll off with the app bar and re-enter as soon as the user scrolls back.
        // Gone tabs get no scroll flags, and INVISIBLE keeps whatever flags were set before.
        if (visibility == View.VISIBLE) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        } else if (visibility == View.GONE) {
            params.setScrollFlags(0);
        }
        tabLayout.setLayoutParams(params);
    }


    /**
     * Maps index 0 to the tasks fragment and 1 to the deviations fragment; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private Fragment switchFragment(int tabIndex) {
        AbstractSearchFragment selected;
        switch (tabIndex) {
            case TASKS_TAB_POSITION:
                selected = mTasksFragment;
                break;
            case DEVIATIONS_TAB_POSITION:
                selected = mDeviationsFragment;
                break;
            default:
                throw new ArrayIndexOutOfBoundsException(
                        "There can be only two tabs in tab layout");
        }
        return selected;
    }


    @Override
    public void openTasks() {
        // The depth is set before the fade so the back and home handlers see the nested state at
        // once. Replacing the fragment and switching to the back-arrow icon wait until the tabs
        // have faded out.
        activeFragment = 1;
        changeTabLayoutVisibility(View.GONE, new Runnable() {
            @Override
            public void run() {
                replaceFragment(mTasksFragment);
                changeLeftToolbarButtonIconToBackArrow();
            }
        });
    }

    @Override
    public void openNewTaskView() {
        goToActivityWithoutFinishing(AddTaskActivity.class);
    }

    @Override
    public void openNewDeviationView() {
        goToActivityWithoutFinishing(AddDeviationActivity.class);
    }

    private void changeLeftToolbarButtonIconToSettings() {
        changeBackArrow(R.drawable.icon_settings);
    }


    private void changeLeftToolbarButtonIconToBackArrow() {
        showBackArrow();
    }

    /**
     * This and the next three methods delegate to the current fragment when it implements
     * FilterChangeListener. Otherwise the filter type and predefined filters are null, filter
     * changes are ignored and filters count as not visible.
     */
    @Override
    public Class<? extends BottomSheetDialogFragment> getFilterType() {
        Fragment fragment = getCurrentFragment();
        return fragment instanceof FilterChangeListener ?
                ((FilterChangeListener) fragment).getFilterType() : null;
    }


    @Override
    public void onFilterChanged(Filters filters) {
        Fragment fragment = getCurrentFragment();
        if (!(fragment instanceof FilterChangeListener)) {
            return;
        }
        ((FilterChangeListener) fragment).onFilterChanged(filters);
    }


    @Override
    public Filters getPredefinedFilters() {
        Fragment fragment = getCurrentFragment();
        return fragment instanceof FilterChangeListener ?
                ((FilterChangeListener) fragment).getPredefinedFilters() : null;
    }


    @Override
    public boolean areFiltersVisible() {
        Fragment fragment = getCurrentFragment();
        return fragment instanceof FilterChangeListener &&
                ((FilterChangeListener) fragment).areFiltersVisible();
    }


    /**
     * Slides the filters container in or out. It returns early for a value other than VISIBLE,
     * INVISIBLE or GONE, before the container is bound, or when the container already has that
     * visibility. Only the slide animation is attached to the container.
     */
    private void changeFiltersVisibility(final int visibility) {
        if (visibility != View.VISIBLE && visibility != View.INVISIBLE && visibility != View.GONE) {
            return;
        }
        if (filtersContainer == null) {
            return;
        }
        if (filtersContainer.getVisibility() == visibility) {
            return;
        }
        int fadeAnimResource, slideAnimResource;
        if (visibility == View.VISIBLE) {
            fadeAnimResource = R.anim.fade_in;
            slideAnimResource = R.anim.slide_in_from_bottom;
        } else {
            fadeAnimResource = R.anim.fade_out;
            slideAnimResource = R.anim.slide_out_to_bottom;
        }
        Animation fadeAnim = AnimationUtils.loadAnimation(this, fadeAnimResource);
        Animation slideAnim =
                AnimationUtils.loadAnimation(this, slideAnimResource);
        AnimationSet animSet = new AnimationSet(false);
        animSet.addAnimation(slideAnim);
        slideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // On slide-in, the container becomes visible at the first global layout after the
                // animation starts. The listener removes itself so it fires only once, and the
                // removal call is chosen by API level because Jelly Bean renamed it.
                if (visibility != View.VISIBLE) {
                    return;
                }
                filtersContainer.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                //noinspection deprecation
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    filtersContainer.getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);
                                } else {
                                    filtersContainer.getViewTreeObserver()
                                            .removeGlobalOnLayoutListener(this);
                                }
                                filtersContainer.setVisibility(View.VISIBLE);
                            }
                        });
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Only GONE hides the container when the slide ends. INVISIBLE slides out but
                // leaves the container's visibility unchanged.
                if (visibility == View.GONE) {
                    filtersContainer.setVisibility(View.GONE);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
                //noinspection all
                animation.getRepeatCount();
            }
        });
        if (visibility == View.VISIBLE) {
            // Slide-in is delayed by 500 ms. For example, a container shown at animation time t
            // starts sliding at t + 500.
            slideAnim.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 500);
        }
        filtersContainer.setAnimation(slideAnim);
    }


    @Override
    public void addListener(RefreshListener listener) {
        if (refreshListenerList == null) {
            refreshListenerList = new ArrayList<>();
        }
        refreshListenerList.add(listener);
    }


    /**
     * Relays a refresh from one listener to every other registered listener, skipping the sender
     * by equals. Does nothing before any listener has registered.
     */
    @Override
    public void onRefresh(RefreshListener which) {
        if (refreshListenerList == null || refreshListenerList.isEmpty()) {
            return;
        }
        for (RefreshListener listener : refreshListenerList) {
            if (listener.equals(which)) {
                continue;
            }
            listener.onRefresh(which);
        }
    }


    @Override
    public boolean stopRefreshing() {
        // If any listener still needs to refresh, this returns true and stops nobody. Only when
        // none does is every listener told to stop, and false is returned.
        for (RefreshListener listener : refreshListenerList) {
            if (listener.shouldBeStillRefreshing()) {
                return true;
            }
        }
        for (RefreshListener listener : refreshListenerList) {
            listener.stopRefresh();
        }
        return false;
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_lists;
    }


    private int getCheckedTabIndex(int checkedId) {
        // Any id other than deviations_tab maps to tasks.
        return checkedId == R.id.deviations_tab ? DEVIATIONS_TAB_POSITION : TASKS_TAB_POSITION;
    }
}
