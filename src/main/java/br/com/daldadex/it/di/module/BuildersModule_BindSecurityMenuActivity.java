/*
 * Registers the Dagger Android injector for SecurityMenuActivity. It does this by declaring a
 * subcomponent for the activity and binding the subcomponent's factory into the injector map under
 * the activity class.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.profile.security.SecurityMenuActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindSecurityMenuActivity {

    private BuildersModule_BindSecurityMenuActivity() {}

    @Binds
    @IntoMap
    @ClassKey(SecurityMenuActivity.class)
    abstract AndroidInjector.Factory<?> bindSecurityMenuActivity(
            SecurityMenuActivitySubcomponent.Factory factory);

    /**
     * The empty parentheses on FeatureScope make no difference. The subcomponent is scoped exactly
     * as its sibling modules are.
     */
    @FeatureScope()
    @Subcomponent
    public interface SecurityMenuActivitySubcomponent
            extends AndroidInjector<SecurityMenuActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SecurityMenuActivity> {}
    }
}
