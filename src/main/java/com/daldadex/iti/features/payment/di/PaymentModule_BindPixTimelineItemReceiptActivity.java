/*
 * Registers an injector for PixTimelineItemReceiptActivity. A FeatureScope subcomponent injects
 * the activity, and its factory is bound into the map keyed by the activity class.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.payment.presentation.timeline.PixTimelineItemReceiptActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class PaymentModule_BindPixTimelineItemReceiptActivity {
    private PaymentModule_BindPixTimelineItemReceiptActivity() {}

    /**
     * The binding comes before the nested subcomponent it names, which Java allows. The ClassKey
     * must match the type the factory injects, or the lookup by activity class would hand back the
     * wrong injector.
     */
    @Binds
    @IntoMap
    @ClassKey(PixTimelineItemReceiptActivity.class)
    abstract AndroidInjector.Factory<?> bindPixTimelineItemReceiptActivity(
        PixTimelineItemReceiptActivitySubcomponent.Factory factory
    );

    @FeatureScope
    @Subcomponent()
    public interface PixTimelineItemReceiptActivitySubcomponent extends AndroidInjector<PixTimelineItemReceiptActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PixTimelineItemReceiptActivity> {
        }
    }
}
