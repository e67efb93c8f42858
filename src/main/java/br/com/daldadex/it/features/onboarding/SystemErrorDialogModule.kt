/*
 * Dagger module that supplies a SystemErrorDialog built with no arguments, one instance per
 * FeatureScope component.
 */
package br.com.daldadex.it.features.onboarding

import br.com.daldadex.it.features.error.SystemErrorDialog
import com.daldadex.iti.core.di.FeatureScope
import dagger.Module
import dagger.Provides

@Module
class SystemErrorDialogModule {

    @FeatureScope
    @Provides
    fun provideSystemErrorDialog(
    ): SystemErrorDialog = SystemErrorDialog()
}
