/*
 * Dagger factory for SitesFragment: each get makes a new fragment and runs the members injector,
 * which sets mController, so onCreateView has a controller even when onCreate skips injection.
 */
package no.zentevik.android.ui.login.site;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SitesFragment_Factory implements Factory<SitesFragment> {
  private final MembersInjector<SitesFragment> sitesFragmentMembersInjector;
  
  public SitesFragment_Factory(MembersInjector<SitesFragment> sitesFragmentMembersInjector) {  
    this.sitesFragmentMembersInjector = sitesFragmentMembersInjector;  
  }
  
  @Override
  public SitesFragment get() {  
    return MembersInjectors.injectMembers(sitesFragmentMembersInjector, new SitesFragment());  
  }

  public static Factory<SitesFragment> create(MembersInjector<SitesFragment> sitesFragmentMembersInjector) {    return new SitesFragment_Factory(sitesFragmentMembersInjector);
  }
}
