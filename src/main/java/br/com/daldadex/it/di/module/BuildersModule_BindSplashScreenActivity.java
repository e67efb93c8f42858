/*
 * Binds the injector for SplashPageActivity, even though the module's name says SplashScreen. It
 * declares a subcomponent for that activity and contributes the subcomponent's factory to the
 * class-keyed injector map.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.splashscreen.SplashPageActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindSplashScreenActivity {

    private BuildersModule_BindSplashScreenActivity() {}

    /**
     * The lookup uses the ClassKey, SplashPageActivity. The module's name plays no part in which
     * activity receives this injector.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashPageActivity.class)
    abstract AndroidInjector.Factory<?> bindSplashPageActivity(
            SplashPageActivitySubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface SplashPageActivitySubcomponent
            extends AndroidInjector<SplashPageActivity> {

        @Subcomponent.Factory
        public interface Factory
                extends AndroidInjector.Factory<SplashPageActivity> {}
    }
}
