/*
 * Hooks RequestPfPjPaymentActivity into Dagger Android injection. The nested subcomponent performs
 * the member injection, and the abstract binding below exposes its factory through a map keyed by
 * the activity's class.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.receive.requestpayment.requestpfpj.RequestPfPjPaymentActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindRequestPfPjPaymentFeature {

    private BuildersModule_BindRequestPfPjPaymentFeature() {}

    @Binds
    @IntoMap
    @ClassKey(RequestPfPjPaymentActivity.class)
    abstract AndroidInjector.Factory<?> bindRequestPfPjPaymentActivity(
            RequestPfPjPaymentActivitySubcomponent.Factory factory);

    @FeatureScope
    @Subcomponent
    public interface RequestPfPjPaymentActivitySubcomponent
            extends AndroidInjector<RequestPfPjPaymentActivity> {

        /**
         * This factory is declared public, while several sibling factories are package-private.
         * Code outside this package can therefore refer to it directly.
         */
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<RequestPfPjPaymentActivity> {}
    }
}
