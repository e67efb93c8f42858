package br.com.daldadex.it.features.authentication.block;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

public final class BlockPismoActivity_MembersInjector implements MembersInjector<BlockPismoActivity> {

  /**
   * This is a direct field write, so BlockPismoActivity.router must not be private.
   */
  public static void injectRouter(BlockPismoActivity instance, ModularizationRouter router) {
    instance.router = router;
  }
}
