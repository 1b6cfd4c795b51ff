/*
 * Contract the sites screen implements so its controller can toggle loading and error states and
 * deliver loaded sites.
 */
package no.zentevik.android.ui.login.site;

import java.util.List;

import no.zentevik.android.model.database.Site;
import no.zentevik.android.ui.base.MvcView;

public interface SitesFragmentView extends MvcView {

    void showLoading();

    void hideLoading();

    void showError();

    void hideError();

    void onSitesLoaded(List<Site> sitesList, Site siteChosen);
}
