/*
 * Exposes feature toggles as named Boolean bindings, each read from SessionUtil.isFeatureEnabled,
 * plus a view-model factory and three limit dialogs. One toggle key is built by decodeString in
 * the companion object rather than written as a literal. LimitsModule consumes that binding
 * through the same @Named value. The bank slip dialog is scoped to the feature component, while
 * the recharge and withdrawal dialogs are unscoped, so each injection gets a new instance.
 */
package com.daldadex.iti.flows.limits.di

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.ViewConfiguration
import com.daldadex.iti.core.di.DaggerViewModelFactory
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.flows.limits.LimitsInfoProfileViewModel
import com.daldadex.iti.flows.limits.dialog.LimitRechargeDialog
import com.daldadex.iti.flows.limits.dialog.LimitWithdrawalDialog
import com.daldadex.iti.flows.limits.dialog.LimitsBankSlipDialog
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider
import decoder.DecodeState2

@Module
class LimitsInfoProfileModule {

    @Named("feat_limites")
    @FeatureScope
    @Provides
    fun provideLimitsEnabled(): Boolean {
        return SessionUtil.isFeatureEnabled("feat_limites")
    }

    @Named("feat_hub_digital_withdrawal")
    @FeatureScope
    @Provides
    fun provideHubDigitalWithdrawalEnabled(): Boolean {
        return SessionUtil.isFeatureEnabled("feat_hub_digital_withdrawal")
    }

    @Named("feat_digital_withdrawal_list_validation")
    @FeatureScope
    @Provides
    fun provideDigitalWithdrawalListValidationEnabled(): Boolean {
        // The length, offset and xor char are computed at call time from framework calls, and the
        // resulting key is interned before the lookup.
        return SessionUtil.isFeatureEnabled(
            decodeString(
                ImageFormat.getBitsPerPixel(0) + 40,
                TextUtils.getCapsMode("", 0, 0),
                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 12944).toChar()
            ).intern()
        )
    }

    @Named("feat_exibe_taxas_limites_cof")
    @FeatureScope
    @Provides
    fun provideLimitsFeesEnabled(): Boolean {
        return SessionUtil.isFeatureEnabled("feat_exibe_taxas_limites_cof")
    }

    @Provides
    @FeatureScope
    fun provideViewModelFactory(
        viewModel: Provider<LimitsInfoProfileViewModel>
    ): DaggerViewModelFactory<LimitsInfoProfileViewModel> {
        // The factory receives a Provider, so the view model is created only when the factory asks
        // for it.
        return DaggerViewModelFactory(viewModel)
    }

    @Provides
    @FeatureScope
    fun provideBankSlipDialog(): LimitsBankSlipDialog {
        return LimitsBankSlipDialog()
    }

    @Provides
    fun provideRechargeDialog(): LimitRechargeDialog {
        return LimitRechargeDialog()
    }

    @Provides
    fun provideWithdrawalDialog(): LimitWithdrawalDialog {
        return LimitWithdrawalDialog()
    }

    companion object {
        private val encodedChars: CharArray = charArrayOf()
        private const val decodeKey: Long = 8767705173894878828L

        // Decodes an obfuscated string stored in encodedChars
        private fun decodeString(length: Int, offset: Int, key: Char): String {
            // The loop counter lives in the shared DecodeState2.index rather than in a local.
            // Holding the lock stops concurrent callers from overwriting each other's position.
            synchronized(DecodeState2.lock) {
                val chars = CharArray(length)
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    // Each output char is the stored char at index plus offset, xored with index
                    // times decodeKey and with key, then truncated to a 16-bit char.
                    chars[DecodeState2.index] = (encodedChars[DecodeState2.index + offset].code.toLong() xor
                        (DecodeState2.index * decodeKey) xor key.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                return String(chars)
            }
        }
    }
}
