/*
 * Provides the Dagger Android injector for TimelineActivity. It declares a scoped subcomponent
 * typed to the activity and binds the subcomponent's factory into the class-keyed injector map.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.timeline.TimelineActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindTimelineActivity {

    private BuildersModule_BindTimelineActivity() {}

    @Binds
    @IntoMap
    @ClassKey(TimelineActivity.class)
    abstract AndroidInjector.Factory<?> bindTimelineActivity(
            TimelineActivitySubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface TimelineActivitySubcomponent
            extends AndroidInjector<TimelineActivity> {

        /**
         * This factory is public and unlike some siblings is split across two lines. Its members
         * are inherited unchanged from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        public interface Factory
                extends AndroidInjector.Factory<TimelineActivity> {}
    }
}
