/*
 * Wires TimelineCancelBarcodeScheduleDialog into Dagger Android injection. A subcomponent injects
 * the dialog's members, and the abstract binding contributes that subcomponent's factory to the
 * injector map keyed by the dialog's class.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.paymentbarcode.TimelineCancelBarcodeScheduleDialog;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineCancelBarcodeScheduleDialog {

    private BuildersModule_BindTimelineCancelBarcodeScheduleDialog() {}

    /**
     * The class used as the key is a dialog type. The map holds factories by class and imposes no
     * restriction on what kind of Android component the class is.
     */
    @Binds
    @IntoMap
    @ClassKey(TimelineCancelBarcodeScheduleDialog.class)
    abstract AndroidInjector.Factory<?> bindTimelineCancelBarcodeScheduleDialog(
            TimelineCancelBarcodeScheduleDialogSubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface TimelineCancelBarcodeScheduleDialogSubcomponent
            extends AndroidInjector<TimelineCancelBarcodeScheduleDialog> {

        @Subcomponent.Factory
        interface Factory
                extends AndroidInjector.Factory<TimelineCancelBarcodeScheduleDialog> {}
    }
}
