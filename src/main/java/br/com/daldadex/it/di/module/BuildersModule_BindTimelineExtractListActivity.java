/*
 * Provides the Dagger Android injector for TimelineExtractListActivity. It declares a FeatureScope
 * subcomponent typed to the activity and binds that subcomponent's factory into the
 * injector-factory map keyed by the activity class.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.extract.TimelineExtractListActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineExtractListActivity {

    private BuildersModule_BindTimelineExtractListActivity() { }

    /**
     * Dagger never calls this method directly. Only its signature and annotations matter, because
     * they tell Dagger which key maps to which factory.
     */
    @Binds
    @IntoMap
    @ClassKey(TimelineExtractListActivity.class)
    abstract AndroidInjector.Factory<?> bindTimelineExtractListActivity(TimelineExtractListActivitySubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface TimelineExtractListActivitySubcomponent extends AndroidInjector<TimelineExtractListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimelineExtractListActivity> {}
    }

}
