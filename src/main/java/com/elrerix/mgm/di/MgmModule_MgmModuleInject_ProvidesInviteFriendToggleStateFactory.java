/*
 * Supplies the Boolean from the module's provideReferAFriendEnabled each time get is called, with
 * no caching.
 */
package com.elrerix.mgm.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The module method is provideReferAFriendEnabled; the factory keeps the name the component calls.
 */
public final class MgmModule_MgmModuleInject_ProvidesInviteFriendToggleStateFactory implements Factory<Boolean> {
  private final MgmModule.MgmModuleInject module;

  public MgmModule_MgmModuleInject_ProvidesInviteFriendToggleStateFactory(MgmModule.MgmModuleInject module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // get and the static method share one path, so both check for null in the same way.
    return providesInviteFriendToggleState(module);
  }

  public static MgmModule_MgmModuleInject_ProvidesInviteFriendToggleStateFactory create(MgmModule.MgmModuleInject module) {
    return new MgmModule_MgmModuleInject_ProvidesInviteFriendToggleStateFactory(module);
  }

  public static Boolean providesInviteFriendToggleState(MgmModule.MgmModuleInject instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches what is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideReferAFriendEnabled());
  }
}
