/*
 * Registry that relays a refresh from one listener to the others and decides when refreshing
 * stops.
 */
package no.zentevik.android.ui.lists;

public interface RefreshHub {
    void addListener(RefreshListener listener);
    void onRefresh(RefreshListener actual);
    boolean stopRefreshing();
}
