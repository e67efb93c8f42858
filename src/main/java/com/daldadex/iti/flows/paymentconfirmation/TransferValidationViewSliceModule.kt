/*
 * Dagger module providing one TransferValidationViewSlice instance per FeatureScope component.
 */
package com.daldadex.iti.flows.paymentconfirmation

import com.daldadex.iti.core.di.FeatureScope

import dagger.Module
import dagger.Provides

@Module
class TransferValidationViewSliceModule {
    @FeatureScope
    @Provides
    fun provideTransferValidationViewSlice(): TransferValidationViewSlice {
        return TransferValidationViewSlice()
    }
}
