/*
 * Fills the router field of a BlockPismoActivity. injectMembers fetches a ModularizationRouter
 * from the provider and passes it to the static injectRouter, which assigns the field directly.
 */
package br.com.daldadex.it.features.authentication.block;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BlockPismoActivity_MembersInjector implements MembersInjector<BlockPismoActivity> {
  private final Provider<ModularizationRouter> routerProvider;

  public BlockPismoActivity_MembersInjector(Provider<ModularizationRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BlockPismoActivity> create(Provider<ModularizationRouter> routerProvider) {
    return new BlockPismoActivity_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(BlockPismoActivity instance) {
    // The provider is read at injection time, so the field holds whatever instance the provider
    // yields for this activity.
    injectRouter(instance, routerProvider.get());
  }


  /**
   * The field is assigned from this separate class, so router must not be private on the activity.
   */
  public static void injectRouter(BlockPismoActivity instance, ModularizationRouter router) {
    instance.router = router;
  }
}
