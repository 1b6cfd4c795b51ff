/*
 * Dagger factory for ServersFragmentController: every get builds a new controller with its
 * no-argument constructor and runs the given members injector on it before returning it, so no
 * instance is shared between callers.
 */
package no.zentevik.android.ui.login.server;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServersFragmentController_Factory implements Factory<ServersFragmentController> {
  private final MembersInjector<ServersFragmentController> serversFragmentControllerMembersInjector;
  
  public ServersFragmentController_Factory(MembersInjector<ServersFragmentController> serversFragmentControllerMembersInjector) {  
    this.serversFragmentControllerMembersInjector = serversFragmentControllerMembersInjector;  
  }
  
  @Override
  public ServersFragmentController get() {  
    return MembersInjectors.injectMembers(serversFragmentControllerMembersInjector, new ServersFragmentController());  
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<ServersFragmentController> create(MembersInjector<ServersFragmentController> serversFragmentControllerMembersInjector) {    return new ServersFragmentController_Factory(serversFragmentControllerMembersInjector);
  }
}
