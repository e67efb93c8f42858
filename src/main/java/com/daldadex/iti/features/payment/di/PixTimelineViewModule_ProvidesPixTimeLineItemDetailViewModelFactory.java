/*
 * Builds PixTimeLineItemDetailsViewModel from the receipt share flag. get reads a Boolean from its
 * provider and passes it, with the module, to the static method, which calls the module and throws
 * on a null view model.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.features.payment.presentation.timeline.PixTimeLineItemDetailsViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PixTimelineViewModule_ProvidesPixTimeLineItemDetailViewModelFactory implements Factory<PixTimeLineItemDetailsViewModel> {
  private final PixTimelineViewModule module;

  /**
   * Any Provider<Boolean> can be given here, and it is read only inside get; with the module's own
   * flag provider, the view model always receives true.
   */
  private final Provider<Boolean> isReceiptShareFeatureEnabledProvider;

  public PixTimelineViewModule_ProvidesPixTimeLineItemDetailViewModelFactory(PixTimelineViewModule module, Provider<Boolean> isReceiptShareFeatureEnabledProvider) {
    this.module = module;
    this.isReceiptShareFeatureEnabledProvider = isReceiptShareFeatureEnabledProvider;
  }

  @Override
  public PixTimeLineItemDetailsViewModel get() {
    // No instance is kept here; each call builds a new view model from the flag's current value.
    return providesPixTimeLineItemDetailViewModel(module, isReceiptShareFeatureEnabledProvider.get());
  }

  public static PixTimelineViewModule_ProvidesPixTimeLineItemDetailViewModelFactory create(PixTimelineViewModule module, Provider<Boolean> isReceiptShareFeatureEnabledProvider) {
    return new PixTimelineViewModule_ProvidesPixTimeLineItemDetailViewModelFactory(module, isReceiptShareFeatureEnabledProvider);
  }

  public static PixTimeLineItemDetailsViewModel providesPixTimeLineItemDetailViewModel(PixTimelineViewModule instance, Boolean isReceiptShareFeatureEnabled) {
    return Preconditions.checkNotNullFromProvides(instance.providesPixTimeLineItemDetailViewModel(isReceiptShareFeatureEnabled));
  }
}
