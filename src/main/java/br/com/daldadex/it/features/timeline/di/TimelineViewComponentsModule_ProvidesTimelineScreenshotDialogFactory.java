/*
 * Hands out the TimelineScreenshotDialog produced by the view-components module, with no other
 * inputs. create and the constructor only keep the module. Each get call invokes the module method
 * again through the static proxy, which throws instead of returning null.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.iti.sdk.customviews.timeline.TimelineScreenshotDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimelineViewComponentsModule_ProvidesTimelineScreenshotDialogFactory implements Factory<TimelineScreenshotDialog> {
  private final TimelineViewComponentsModule module;

  public TimelineViewComponentsModule_ProvidesTimelineScreenshotDialogFactory(
      TimelineViewComponentsModule module) {
    this.module = module;
  }

  @Override
  public TimelineScreenshotDialog get() {
    // Nothing is cached here, so whether repeated calls share one dialog is up to the module
    // method.
    return proxyProvidesTimelineScreenshotDialog(module);
  }

  public static TimelineViewComponentsModule_ProvidesTimelineScreenshotDialogFactory create(
      TimelineViewComponentsModule module) {
    return new TimelineViewComponentsModule_ProvidesTimelineScreenshotDialogFactory(module);
  }

  public static TimelineScreenshotDialog proxyProvidesTimelineScreenshotDialog(
      TimelineViewComponentsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTimelineScreenshotDialog());
  }
}
