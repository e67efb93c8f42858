/*
 * Fills the view-model field of a TimelineItemDetailsCancelingFragment for Dagger. create wraps a
 * provider, injectMembers asks it for one value, and the static injectViewModelDetail writes that
 * value into the fragment field.
 */
package br.com.daldadex.it.features.timeline.details.canceling;

import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineItemDetailsCancelingFragment_MembersInjector implements MembersInjector<TimelineItemDetailsCancelingFragment> {
  @Override
  public void injectMembers(TimelineItemDetailsCancelingFragment instance) {
    // The provider is asked again on every call, so whether two fragments share a view model
    // depends on how that provider is scoped.
    injectViewModelDetail(instance, provider.get());
  }

  public static MembersInjector<TimelineItemDetailsCancelingFragment> create(
      Provider<TimeLineItemDetailsViewModel> provider) {
    return new TimelineItemDetailsCancelingFragment_MembersInjector(provider);
  }

  private final Provider<TimeLineItemDetailsViewModel> provider;

  private TimelineItemDetailsCancelingFragment_MembersInjector(
      Provider<TimeLineItemDetailsViewModel> provider) {
    this.provider = provider;
  }

  /**
   * Writes the field directly with no null check, so the fragment field must be visible to this
   * package.
   */
  public static void injectViewModelDetail(TimelineItemDetailsCancelingFragment instance,
      TimeLineItemDetailsViewModel viewModelDetail) {
    instance.viewModelDetail = viewModelDetail;
  }
}
