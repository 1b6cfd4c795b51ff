/*
 * Contract the servers screen implements so its controller can toggle loading, report a failure
 * and deliver the loaded servers.
 */
package no.zentevik.android.ui.login.server;

import java.util.List;

import no.zentevik.android.model.Server;
import no.zentevik.android.ui.base.MvcView;

public interface ServerFragmentView extends MvcView {

    void showLoading();

    void hideLoading();

    void onLoadingError();

    void onServerListLoaded(List<Server> serverList, Server serverChosen);
}
