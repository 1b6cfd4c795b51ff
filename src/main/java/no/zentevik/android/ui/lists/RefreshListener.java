/*
 * Participant in a RefreshHub: it receives relayed refreshes, reports whether it is still busy,
 * and stops when asked.
 */
package no.zentevik.android.ui.lists;

public interface RefreshListener {
    void onRefresh(RefreshListener actual);
    boolean shouldBeStillRefreshing();
    void stopRefresh();
}
