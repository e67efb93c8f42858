/*
 * Wires the MGM screen into Dagger. MgmActivity gets a feature-scoped injector, and the nested
 * module builds MgmViewModel from GetMgmContentUseCase plus a named Boolean that SessionUtil
 * reports for feat_refer_a_friend.
 */
package com.elrerix.mgm.di

import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionUtil
import com.elrerix.mgm.domain.usecase.GetMgmContentUseCase
import com.elrerix.mgm.ui.MgmActivity
import com.elrerix.mgm.ui.MgmViewModel
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Named

@Module
interface MgmModule {
    @FeatureScope
    @ContributesAndroidInjector
    fun contributeMgmActivity(): MgmActivity

    @Module
    class MgmModuleInject {
        @FeatureScope
        @Named("feat_refer_a_friend")
        @Provides
        fun provideReferAFriendEnabled(): Boolean {
            // Because the binding is feature-scoped, the flag is read once per scope, so a later
            // session change is not seen by that scope.
            return SessionUtil.isFeatureEnabled("feat_refer_a_friend")
        }

        @FeatureScope
        @Provides
        fun provideMgmViewModel(
            mgmContentUseCase: GetMgmContentUseCase,
            @Named("feat_refer_a_friend") referAFriendEnabled: Boolean
        ): MgmViewModel {
            return MgmViewModel(mgmContentUseCase, referAFriendEnabled)
        }

        companion object
    }
}
