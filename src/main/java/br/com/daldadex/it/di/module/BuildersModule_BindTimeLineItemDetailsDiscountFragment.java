/*
 * Makes TimelineItemDetailsDiscountFragment injectable. A FeatureScope subcomponent is declared
 * for the fragment, and its factory is put into the multibound injector map under the fragment's
 * class.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsDiscountFragment;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimeLineItemDetailsDiscountFragment {

    private BuildersModule_BindTimeLineItemDetailsDiscountFragment() {}

    @Binds
    @IntoMap
    @ClassKey(TimelineItemDetailsDiscountFragment.class)
    abstract AndroidInjector.Factory<?> bindTimelineItemDetailsDiscountFragment(
            TimelineItemDetailsDiscountFragmentSubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface TimelineItemDetailsDiscountFragmentSubcomponent
            extends AndroidInjector<TimelineItemDetailsDiscountFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimelineItemDetailsDiscountFragment> {}
    }
}
