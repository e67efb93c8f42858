/*
 * Wires the OAuth screens into Dagger. The abstract outer module only includes the two
 * activity-binding modules and its nested providing module, so installing OAuthModule brings in
 * all three. The view models are held once per feature component. The browser helpers are unscoped
 * and built as a chain: the intent creator is built from the browser verifier, and the verifier
 * from an activity-info helper.
 */
package com.daldadex.iti.features.openbankinguserconsent.di

import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthManagerViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthViewModel
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.activityinfo.GetActivityInfo
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.activityinfo.GetActivityInfoImpl
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.createintent.CreateIntentForBrowser
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.createintent.CreateIntentForBrowserImpl
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.verifybrowser.VerifyBrowser
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.validationbrowser.verifybrowser.VerifyBrowserImpl
import dagger.Module
import dagger.Provides

/**
 * The OAuth screens (OAuthActivity, OAuthManagerActivity); their injectors are
 * OAuthModule_BindOAuthActivity and OAuthModule_BindOAuthManagerActivity.
 */
@Module(includes = [OAuthModule_BindOAuthActivity::class, OAuthModule_BindOAuthManagerActivity::class, OAuthModule.OAuthModuleProviding::class])
abstract class OAuthModule {

    @Module
    class OAuthModuleProviding {

        @FeatureScope
        @Provides
        fun provideViewModel(): OAuthViewModel = OAuthViewModel()

        @FeatureScope
        @Provides
        fun provideOAuthManagerViewModel(sendHybridFlow: SendHybridFlowTrankingUseCase): OAuthManagerViewModel =
            OAuthManagerViewModel(sendHybridFlow)

        @Provides
        fun provideGetActivityInfo(): GetActivityInfo = GetActivityInfoImpl()

        /**
         * Dagger matches on the declared type, so this parameter is filled by a binding for
         * GetActivityInfoImpl itself, not by provideGetActivityInfo above.
         */
        @Provides
        fun provideVerifyBrowser(getActivityInfo: GetActivityInfoImpl): VerifyBrowser = VerifyBrowserImpl(getActivityInfo)

        @Provides
        fun provideCreateIntentForBrowser(verifyBrowser: VerifyBrowserImpl): CreateIntentForBrowser =
            CreateIntentForBrowserImpl(verifyBrowser)
    }
}
