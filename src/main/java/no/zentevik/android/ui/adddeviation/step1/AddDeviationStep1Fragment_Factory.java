package no.zentevik.android.ui.adddeviation.step1;

import a.a.c;
import a.a.d;
import a.a_2;

/**
 * get() creates a new fragment on every call and passes it to d.a together with the members
 * injector.
 */
public final class AddDeviationStep1Fragment_Factory implements c<AddDeviationStep1Fragment> {
  private final a_2<AddDeviationStep1Fragment> addDeviationStep1FragmentMembersInjector;

  public AddDeviationStep1Fragment_Factory(
      a_2<AddDeviationStep1Fragment> addDeviationStep1FragmentMembersInjector) {
    this.addDeviationStep1FragmentMembersInjector = addDeviationStep1FragmentMembersInjector;
  }

  @Override
  public AddDeviationStep1Fragment get() {
    return d.a(
        addDeviationStep1FragmentMembersInjector, new AddDeviationStep1Fragment());
  }

  public static c<AddDeviationStep1Fragment> create(
      a_2<AddDeviationStep1Fragment> addDeviationStep1FragmentMembersInjector) {
    return new AddDeviationStep1Fragment_Factory(addDeviationStep1FragmentMembersInjector);
  }
}
