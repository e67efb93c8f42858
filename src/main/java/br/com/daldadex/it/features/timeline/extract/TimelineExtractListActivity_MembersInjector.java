/*
 * Writes a view model factory and a router directly into the fields of a
 * TimelineExtractListActivity through two static methods, which need those fields to be visible
 * within this package.
 */
package br.com.daldadex.it.features.timeline.extract;

import com.daldadex.iti.core.di.DaggerViewModelFactory;
import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

public final class TimelineExtractListActivity_MembersInjector implements MembersInjector<TimelineExtractListActivity> {
  @Override
  public void injectMembers(TimelineExtractListActivity instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModelFactory(TimelineExtractListActivity instance,
      DaggerViewModelFactory<TimelineExtractViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(TimelineExtractListActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }
}
