/*
 * Connects SignupContingencySuccessActivity to Dagger Android injection. A subcomponent injects
 * the activity's members, and its factory is contributed to the multibound map that is keyed by
 * Android class.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.signupcontingency.SignupContingencySuccessActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindSignupContingencySuccessActivity {

    private BuildersModule_BindSignupContingencySuccessActivity() {}

    @Binds
    @IntoMap
    @ClassKey(SignupContingencySuccessActivity.class)
    abstract AndroidInjector.Factory<?> bindSignupContingencySuccessActivity(
            SignupContingencySuccessActivitySubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface SignupContingencySuccessActivitySubcomponent
            extends AndroidInjector<SignupContingencySuccessActivity> {

        /**
         * Dagger generates the implementation of this factory. Each create call builds a new
         * subcomponent and with it new FeatureScope instances.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignupContingencySuccessActivity> {}
    }
}
