/*
 * Adds RechargeTypeListActivity to a class-keyed map of AndroidInjector factories. Injecting that
 * activity looks up its class and uses the bound subcomponent factory. That subcomponent carries
 * FeatureScope and takes its bindings from RechargeModule.ProvidingModule.
 */
package com.daldadex.iti.features.recharge.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.recharge.rechargetypelist.RechargeTypeListActivity;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RechargeModule_BindRechargeTypeFeature.RechargeTypeListActivitySubcomponent.class)
public abstract class RechargeModule_BindRechargeTypeFeature {

    /**
     * The private constructor keeps this abstract holder of annotations from being instantiated.
     */
    private RechargeModule_BindRechargeTypeFeature() {
    }

    @Binds
    @IntoMap
    @ClassKey(RechargeTypeListActivity.class)
    abstract AndroidInjector.Factory<?> bindRechargeTypeListActivityFactory(RechargeTypeListActivitySubcomponent.Factory activityFactory);

    @FeatureScope
    @dagger.Subcomponent(modules = RechargeModule.ProvidingModule.class)
    public interface RechargeTypeListActivitySubcomponent extends AndroidInjector<RechargeTypeListActivity> {
        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RechargeTypeListActivity> {
        }
    }
}
