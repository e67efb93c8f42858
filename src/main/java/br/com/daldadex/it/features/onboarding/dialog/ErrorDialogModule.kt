/*
 * Dagger module that supplies an ErrorDialog built with no arguments, one instance per
 * FeatureScope component.
 */
package br.com.daldadex.it.features.onboarding.dialog

import br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialog
import com.daldadex.iti.core.di.FeatureScope
import dagger.Module
import dagger.Provides

@Module
class ErrorDialogModule {

    @FeatureScope
    @Provides
    fun provideErrorDialog(): ErrorDialog = ErrorDialog()
}
