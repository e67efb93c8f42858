/*
 * Supplies the injector for RequestValueActivity. A FeatureScope subcomponent typed to that
 * activity is declared, and its factory is added to the class-keyed injector-factory map.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.receive.requestpayment.requestvalue.RequestValueActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindRequestValueFeature {

    private BuildersModule_BindRequestValueFeature() {}

    /**
     * The ClassKey is the exact activity class. The entry is found only for instances whose
     * runtime class is RequestValueActivity, not for its subclasses.
     */
    @Binds
    @IntoMap
    @ClassKey(RequestValueActivity.class)
    abstract AndroidInjector.Factory<?> bindRequestValueActivity(
            RequestValueActivitySubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface RequestValueActivitySubcomponent
            extends AndroidInjector<RequestValueActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<RequestValueActivity> {}
    }
}
