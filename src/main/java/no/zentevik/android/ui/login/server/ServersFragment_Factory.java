/*
 * Dagger factory for ServersFragment: each get creates a new fragment and runs the members
 * injector, which sets mController, so onCreateView finds a controller even when onCreate skips
 * injection.
 */
package no.zentevik.android.ui.login.server;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServersFragment_Factory implements Factory<ServersFragment> {
  private final MembersInjector<ServersFragment> serversFragmentMembersInjector;
  
  public ServersFragment_Factory(MembersInjector<ServersFragment> serversFragmentMembersInjector) {  
    this.serversFragmentMembersInjector = serversFragmentMembersInjector;  
  }
  
  @Override
  public ServersFragment get() {  
    return MembersInjectors.injectMembers(serversFragmentMembersInjector, new ServersFragment());  
  }

  public static Factory<ServersFragment> create(MembersInjector<ServersFragment> serversFragmentMembersInjector) {    return new ServersFragment_Factory(serversFragmentMembersInjector);
  }
}
