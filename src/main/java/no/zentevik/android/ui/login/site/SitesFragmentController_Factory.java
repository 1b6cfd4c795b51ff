/*
 * Dagger factory for SitesFragmentController: each get constructs a new controller and passes it
 * through the members injector before returning it, so callers never share an instance.
 */
package no.zentevik.android.ui.login.site;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SitesFragmentController_Factory implements Factory<SitesFragmentController> {
  private final MembersInjector<SitesFragmentController> sitesFragmentControllerMembersInjector;
  
  public SitesFragmentController_Factory(MembersInjector<SitesFragmentController> sitesFragmentControllerMembersInjector) {  
    this.sitesFragmentControllerMembersInjector = sitesFragmentControllerMembersInjector;  
  }
  
  @Override
  public SitesFragmentController get() {  
    return MembersInjectors.injectMembers(sitesFragmentControllerMembersInjector, new SitesFragmentController());  
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<SitesFragmentController> create(MembersInjector<SitesFragmentController> sitesFragmentControllerMembersInjector) {    return new SitesFragmentController_Factory(sitesFragmentControllerMembersInjector);
  }
}
