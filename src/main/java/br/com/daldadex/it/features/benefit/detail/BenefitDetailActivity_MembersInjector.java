/*
 * Fills six fields of a BenefitDetailActivity from six javax.inject providers. The constructor, or
 * the static create that calls it, keeps one provider per dependency. injectMembers then calls get
 * on each provider in a fixed order and hands each value to the matching static inject method,
 * which writes the activity field directly. Code that already holds the dependency values can call
 * the static inject methods on their own, without any provider.
 */
package br.com.daldadex.it.features.benefit.detail;

import br.com.daldadex.it.features.benefit.BenefitsSelectTransitionMapper;
import br.com.daldadex.it.features.benefit.BenefitsTransitionMapper;
import br.com.daldadex.iti.consent.support.features.ConsentLocation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BenefitDetailActivity_MembersInjector implements MembersInjector<BenefitDetailActivity> {
  /**
   * Each provider is final and set once in the constructor, but get is called on it again every
   * time injectMembers runs. Whether the activity receives the same object or a new one each time
   * depends on the provider, not on this class.
   */
  private final Provider<BenefitDetailViewModel> viewModelProvider;

  private final Provider<BenefitAnimationViewModel> animationViewModelProvider;

  private final Provider<BenefitsTransitionMapper> transitionMapperProvider;

  private final Provider<BenefitsSelectTransitionMapper> selectTransitionMapperProvider;

  private final Provider<ParticipatingStoresViewSlice> participatingStoresViewSliceProvider;

  private final Provider<ConsentLocation> consentProvider;

  public BenefitDetailActivity_MembersInjector(Provider<BenefitDetailViewModel> viewModelProvider, Provider<BenefitAnimationViewModel> animationViewModelProvider, Provider<BenefitsTransitionMapper> transitionMapperProvider, Provider<BenefitsSelectTransitionMapper> selectTransitionMapperProvider, Provider<ParticipatingStoresViewSlice> participatingStoresViewSliceProvider, Provider<ConsentLocation> consentProvider) {
    this.viewModelProvider = viewModelProvider;
    this.animationViewModelProvider = animationViewModelProvider;
    this.transitionMapperProvider = transitionMapperProvider;
    this.selectTransitionMapperProvider = selectTransitionMapperProvider;
    this.participatingStoresViewSliceProvider = participatingStoresViewSliceProvider;
    this.consentProvider = consentProvider;
  }

  /**
   * Passes its six providers to the constructor in the same order and returns the result as the
   * MembersInjector interface type.
   */
  public static MembersInjector<BenefitDetailActivity> create(Provider<BenefitDetailViewModel> viewModelProvider, Provider<BenefitAnimationViewModel> animationViewModelProvider, Provider<BenefitsTransitionMapper> transitionMapperProvider, Provider<BenefitsSelectTransitionMapper> selectTransitionMapperProvider, Provider<ParticipatingStoresViewSlice> participatingStoresViewSliceProvider, Provider<ConsentLocation> consentProvider) {
    return new BenefitDetailActivity_MembersInjector(viewModelProvider, animationViewModelProvider, transitionMapperProvider, selectTransitionMapperProvider, participatingStoresViewSliceProvider, consentProvider);
  }

  @Override
  public void injectMembers(BenefitDetailActivity instance) {
    // Fields are assigned in declaration order, from the view model first to consent last. If any
    // provider's get throws, the fields before it are already set and the fields after it stay
    // unset.
    injectViewModel(instance, viewModelProvider.get());
    injectAnimationViewModel(instance, animationViewModelProvider.get());
    injectTransitionMapper(instance, transitionMapperProvider.get());
    injectSelectTransitionMapper(instance, selectTransitionMapperProvider.get());
    injectParticipatingStoresViewSlice(instance, participatingStoresViewSliceProvider.get());
    injectConsent(instance, consentProvider.get());
  }

  public static void injectViewModel(BenefitDetailActivity instance, BenefitDetailViewModel viewModel) {
    // Assigns the activity field directly, so that field must be reachable from this package and
    // must not be private.
    instance.viewModel = viewModel;
  }

  public static void injectAnimationViewModel(BenefitDetailActivity instance,
      BenefitAnimationViewModel animationViewModel) {
    instance.animationViewModel = animationViewModel;
  }

  public static void injectTransitionMapper(BenefitDetailActivity instance,
      BenefitsTransitionMapper transitionMapper) {
    instance.transitionMapper = transitionMapper;
  }

  public static void injectSelectTransitionMapper(BenefitDetailActivity instance,
      BenefitsSelectTransitionMapper selectTransitionMapper) {
    instance.selectTransitionMapper = selectTransitionMapper;
  }

  public static void injectParticipatingStoresViewSlice(BenefitDetailActivity instance,
      ParticipatingStoresViewSlice participatingStoresViewSlice) {
    instance.participatingStoresViewSlice = participatingStoresViewSlice;
  }

  public static void injectConsent(BenefitDetailActivity instance,
      ConsentLocation consent) {
    // Nothing is checked here, so whatever value is passed, including null, lands in the field as
    // it is.
    instance.consent = consent;
  }
}
