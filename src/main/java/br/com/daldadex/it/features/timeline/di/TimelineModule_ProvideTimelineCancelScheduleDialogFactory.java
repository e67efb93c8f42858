/*
 * Supplies a TimelineCancelBarcodeScheduleDialog through Dagger's Factory by calling the module's
 * provideTimelineCancelScheduleDialog through the static provideDialog.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineCancelBarcodeScheduleDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimelineModule_ProvideTimelineCancelScheduleDialogFactory implements Factory<TimelineCancelBarcodeScheduleDialog> {
  private TimelineModule module;

  @Override
  public TimelineCancelBarcodeScheduleDialog get() {
    return provideDialog(module);
  }

  public static TimelineCancelBarcodeScheduleDialog provideDialog(TimelineModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideTimelineCancelScheduleDialog());
  }
}
