/*
 * Hands PixTimelineViewModule's receipt share flag to the component as a Factory<Boolean>, calling
 * the module again on each get.
 */
package com.daldadex.iti.features.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PixTimelineViewModule_ProvidesPixReceiptShareToggleStateFactory implements Factory<Boolean> {
  private final PixTimelineViewModule module;

  public PixTimelineViewModule_ProvidesPixReceiptShareToggleStateFactory(PixTimelineViewModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return providesPixReceiptShareToggleState(module);
  }

  public static PixTimelineViewModule_ProvidesPixReceiptShareToggleStateFactory create(PixTimelineViewModule module) {
    return new PixTimelineViewModule_ProvidesPixReceiptShareToggleStateFactory(module);
  }

  public static Boolean providesPixReceiptShareToggleState(PixTimelineViewModule instance) {
    // The module method always returns true, so the value is boxed to Boolean.TRUE and the null
    // check cannot fail.
    return Preconditions.checkNotNullFromProvides(instance.providesPixReceiptShareToggleState());
  }
}
