/*
 * Provides the Dagger Android injector for SignupContingencyFormActivity. The activity's class
 * comes from the com.daldadex.iti package rather than br.com.daldadex.it, yet it is registered in
 * the same way as the other screens.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.signupcontingency.SignupContingencyFormActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindSignupContingencyFormActivity {

    private BuildersModule_BindSignupContingencyFormActivity() {}

    /**
     * The declared return type is the wildcard AndroidInjector.Factory<?>. That lets this entry
     * sit in the same map as the factories for every other screen.
     */
    @Binds
    @IntoMap
    @ClassKey(SignupContingencyFormActivity.class)
    abstract AndroidInjector.Factory<?> bindSignupContingencyFormActivity(
            SignupContingencyFormActivitySubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface SignupContingencyFormActivitySubcomponent
            extends AndroidInjector<SignupContingencyFormActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignupContingencyFormActivity> {}
    }
}
