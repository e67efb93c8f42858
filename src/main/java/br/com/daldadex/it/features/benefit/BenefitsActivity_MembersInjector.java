/*
 * Fills a BenefitsActivity's view model and transition mapper fields. injectMembers fetches one
 * value from each provider and passes it to a static setter that assigns the field directly. The
 * static setters can also be called on their own to set a single field.
 */
package br.com.daldadex.it.features.benefit;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BenefitsActivity_MembersInjector implements MembersInjector<BenefitsActivity> {
  private final Provider<BenefitsViewModel> viewModelProvider;

  private final Provider<BenefitsTransitionMapper> transitionMapperProvider;

  public BenefitsActivity_MembersInjector(Provider<BenefitsViewModel> viewModelProvider, Provider<BenefitsTransitionMapper> transitionMapperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.transitionMapperProvider = transitionMapperProvider;
  }

  public static MembersInjector<BenefitsActivity> create(Provider<BenefitsViewModel> viewModelProvider, Provider<BenefitsTransitionMapper> transitionMapperProvider) {
    return new BenefitsActivity_MembersInjector(viewModelProvider, transitionMapperProvider);
  }

  @Override
  public void injectMembers(BenefitsActivity instance) {
    // The view model is set before the mapper, but neither setter reads the other field, so the
    // order does not change the result.
    injectViewModel(instance, viewModelProvider.get());
    injectTransitionMapper(instance, transitionMapperProvider.get());
  }


  public static void injectViewModel(BenefitsActivity instance, BenefitsViewModel viewModel) {
    // Direct assignment from this class, so the field must be non-private.
    instance.viewModel = viewModel;
  }

  public static void injectTransitionMapper(BenefitsActivity instance,
      BenefitsTransitionMapper transitionMapper) {
    // Replaces any mapper already stored, with no null check.
    instance.transitionMapper = transitionMapper;
  }
}
