/*
 * Wires RedirectionCameraActivity into Dagger Android injection. It declares a subcomponent that
 * injects that activity and contributes the subcomponent's factory to the multibound map of
 * injector factories.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.nativecamera.RedirectionCameraActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindRedirectionCameraActivity {

    private BuildersModule_BindRedirectionCameraActivity() {}

    @Binds
    @IntoMap
    @ClassKey(RedirectionCameraActivity.class)
    abstract AndroidInjector.Factory<?> bindRedirectionCameraActivity(
            RedirectionCameraActivitySubcomponent.Factory factory);

    /**
     * Bindings scoped with FeatureScope are shared only within one instance of this subcomponent.
     * Each factory call creates a fresh instance, so they are not shared across injections.
     */
    @FeatureScope
    @Subcomponent
    public interface RedirectionCameraActivitySubcomponent
            extends AndroidInjector<RedirectionCameraActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RedirectionCameraActivity> {}
    }
}
