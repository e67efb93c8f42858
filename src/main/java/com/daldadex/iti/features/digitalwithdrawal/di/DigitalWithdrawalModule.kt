/*
 * Wires the digital withdrawal feature into Dagger. The interface registers one injector per
 * activity. The nested ProvidingModule builds use cases and view models from repositories bound
 * elsewhere in the graph, and passes feature-flag Booleans read from SessionUtil into the
 * select-value view model and the whitelist validation use case. MakeWithdrawUseCase receives
 * SimulateMakeWithdrawUseCase, and both take the same DigitalWithdrawalRepository binding. The
 * list-validation flag key is rebuilt at runtime by decodeString, which walks a byte table
 * backwards under the lock in DecodeState3 and keeps its working values in that object's fields.
 */
package com.daldadex.iti.features.digitalwithdrawal.di

import android.text.TextUtils
import android.view.ViewConfiguration

import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository
import com.daldadex.iti.common.domain.account.usecase.GetBalanceUseCase
import com.daldadex.iti.common.domain.digitalwithdrawal.repository.DigitalWithdrawalWhitelistRepository
import com.daldadex.iti.common.domain.digitalwithdrawal.usecase.ValidateWithdrawalWhitelistUseCase
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.digitalwithdrawal.data.PossibilitiesMapper
import com.daldadex.iti.features.digitalwithdrawal.domain.DigitalWithdrawalRepository
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchFlowDataUseCase
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.FetchPossibilitiesUseCase
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.MakeWithdrawUseCase
import com.daldadex.iti.features.digitalwithdrawal.domain.usecases.SimulateMakeWithdrawUseCase
import com.daldadex.iti.features.digitalwithdrawal.presentation.camera.DigitalWithdrawalActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.camera.DigitalWithdrawalViewModel
import com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation.WithdrawalConfirmationActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.confirmation.WithdrawalConfirmationViewModel
import com.daldadex.iti.features.digitalwithdrawal.presentation.receipt.WithdrawalReceiptActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue.DigitalWithdrawalSelectValueActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue.DigitalWithdrawalSelectValueViewModel
import com.daldadex.iti.features.digitalwithdrawal.presentation.success.DigitalWithdrawalSuccessActivity
import com.daldadex.iti.features.digitalwithdrawal.presentation.walkthrough.WithdrawalWalkthroughActivity

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import javax.inject.Named

import crypto.DecodeState3

@Module
interface DigitalWithdrawalModule {

    /**
     * Dagger generates a subcomponent that injects this activity, and the FeatureScope annotation
     * is placed on that generated subcomponent.
     */
    @FeatureScope
    @ContributesAndroidInjector
    fun contributeDigitalWithdrawalActivity(): DigitalWithdrawalActivity

    @FeatureScope
    @ContributesAndroidInjector
    fun contributeWithdrawalReceiptActivity(): WithdrawalReceiptActivity

    @FeatureScope
    @ContributesAndroidInjector
    fun contributeWithdrawalConfirmationActivity(): WithdrawalConfirmationActivity

    @FeatureScope
    @ContributesAndroidInjector
    fun contributeDigitalWithdrawalSuccessActivity(): DigitalWithdrawalSuccessActivity

    @FeatureScope
    @ContributesAndroidInjector
    fun contributeDigitalWithdrawalSelectValueActivity(): DigitalWithdrawalSelectValueActivity

    @FeatureScope
    @ContributesAndroidInjector
    fun contributeWithdrawalWalkthroughActivity(): WithdrawalWalkthroughActivity

    companion object

    @Module
    class ProvidingModule {

        /**
         * Scoped, so within one component the flag is read once and the same Boolean is reused,
         * even if the session value changes later.
         */
        @FeatureScope
        @Provides
        @Named("feat_mostrar_caixa_eletronico")
        fun provideMostrarCaixaEletronico(): Boolean = SessionUtil.isFeatureEnabled("feat_mostrar_caixa_eletronico")

        @FeatureScope
        @Provides
        @Named("feat_hub_digital_withdrawal")
        fun provideHubDigitalWithdrawal(): Boolean = SessionUtil.isFeatureEnabled("feat_hub_digital_withdrawal")

        /**
         * The key handed to SessionUtil is built by decodeString rather than written out. Each
         * argument mixes in a device or process value shifted right. A shift by 16 is zero while
         * that value stays between 0 and 65535, and a priority of -20 to 19 plus 20, shifted by 6,
         * is zero. intern returns the canonical String instance for the rebuilt key.
         */
        @FeatureScope
        @Provides
        @Named("feat_digital_withdrawal_list_validation")
        fun provideDigitalWithdrawalListValidation(): Boolean =
            SessionUtil.isFeatureEnabled(
                decodeString(
                    (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 115).toShort(),
                    -65 - (ViewConfiguration.getTapTimeout() shr 16),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 1936965159,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 80906200,
                    (TextUtils.indexOf("", "") + 82).toByte()
                ).intern()
            )

        /**
         * Both use cases are resolved through the providers further down in this module.
         */
        @FeatureScope
        @Provides
        fun provideDigitalWithdrawalViewModel(
            fetchFlowDataUseCase: FetchFlowDataUseCase,
            fetchPossibilitiesUseCase: FetchPossibilitiesUseCase
        ): DigitalWithdrawalViewModel = DigitalWithdrawalViewModel(
            fetchFlowDataUseCase,
            fetchPossibilitiesUseCase
        )

        @FeatureScope
        @Provides
        fun provideFetchFlowDataUseCase(repository: DigitalWithdrawalRepository): FetchFlowDataUseCase =
            FetchFlowDataUseCase(repository)

        @FeatureScope
        @Provides
        fun provideGetBalanceUseCase(accountCharonRepository: AccountCharonRepository): GetBalanceUseCase =
            GetBalanceUseCase(accountCharonRepository)

        /**
         * Depends on the simulate use case provided below; Dagger resolves dependencies itself, so
         * declaration order in this class has no effect.
         */
        @FeatureScope
        @Provides
        fun provideMakeWithdrawUseCase(
            repository: DigitalWithdrawalRepository,
            simulateMakeWithdrawUseCase: SimulateMakeWithdrawUseCase
        ): MakeWithdrawUseCase = MakeWithdrawUseCase(repository, simulateMakeWithdrawUseCase)

        @FeatureScope
        @Provides
        fun provideSimulateMakeWithdrawUseCase(repository: DigitalWithdrawalRepository): SimulateMakeWithdrawUseCase =
            SimulateMakeWithdrawUseCase(repository)

        @FeatureScope
        @Provides
        fun provideDigitalWithdrawalSelectValueViewModel(
            @Named("feat_mostrar_caixa_eletronico") mostrarCaixaEletronico: Boolean
        ): DigitalWithdrawalSelectValueViewModel =
            DigitalWithdrawalSelectValueViewModel(mostrarCaixaEletronico)

        @FeatureScope
        @Provides
        fun provideFetchPossibilitiesUseCase(repository: DigitalWithdrawalRepository): FetchPossibilitiesUseCase =
            FetchPossibilitiesUseCase(repository)

        /**
         * The Boolean comes from provideDigitalWithdrawalListValidation, so its value depends on
         * the key that decodeString rebuilds.
         */
        @FeatureScope
        @Provides
        fun provideValidateWithdrawalWhitelistUseCase(
            repository: DigitalWithdrawalWhitelistRepository,
            @Named("feat_digital_withdrawal_list_validation") shouldValidateWithdrawalWhitelist: Boolean
        ): ValidateWithdrawalWhitelistUseCase =
            ValidateWithdrawalWhitelistUseCase(repository, shouldValidateWithdrawalWhitelist)

        @FeatureScope
        @Provides
        fun providePossibilitiesMapper(): PossibilitiesMapper = PossibilitiesMapper()

        @FeatureScope
        @Provides
        fun provideWithdrawalConfirmationViewModel(makeWithdrawUseCase: MakeWithdrawUseCase): WithdrawalConfirmationViewModel =
            WithdrawalConfirmationViewModel(makeWithdrawUseCase)

        /**
         * Holds the table and offsets that decodeString reads; they are declared var, but the code
         * shown only reads them.
         */
        companion object {
            private var decodeShorts: ShortArray? = null
            // Added to the firstChar argument to produce the first character of the result.
            private var charOffset: Int = 1936965261
            // After shift is added and the sum is truncated to a byte, each entry is XORed with
            // the key and added to the previous character code.
            private var decodeBytes: ByteArray? = byteArrayOf(
                58, -31, 52, -50, 60, 54, 60, -26, 70, -46, 70, -32, -27, 60, -20, 46, -26,
                69, -47, 74, -23, 59, 51, -26, 45, -41, 46, -26, 76, -26, -35, 57, -28, -28, 70, -50, 59, 58, 0
            )
            // Added to the offset argument to get the table position; the caller's offset
            // subtracts this same amount, so only its shifted device value remains.
            private var indexOffset: Int = 80906200
            // Added to length to get the character count. A sum of -1 means the count is read from
            // the table instead.
            private var lengthOffset: Int = 104

            // Rebuilds an obfuscated string from the encoded table, reading it backwards.
            private fun decodeString(shift: Short, length: Int, firstChar: Int, offset: Int, key: Byte): String {
                // The DecodeState3 fields are shared working state, so the whole decode runs under
                // its lock. Without it, concurrent calls would overwrite index and previous in the
                // middle of the loop.
                synchronized(DecodeState3.lock) {
                    val builder = StringBuilder()
                    // For example, a length of -65 gives 39 characters.
                    var count = length + lengthOffset
                    val readLength = count == -1
                    if (readLength) {
                        // The stored entry plus lengthOffset is truncated again to a byte or
                        // short, so the count keeps the sign of that truncated value.
                        count = if (decodeBytes != null) {
                            (decodeBytes!![indexOffset + offset] + lengthOffset).toByte().toInt()
                        } else {
                            (decodeShorts!![indexOffset + offset] + lengthOffset).toShort().toInt()
                        }
                    }
                    // A count of zero or less skips the loop, and the method returns an empty
                    // string.
                    if (count > 0) {
                        // Starts at the top of this string's slice and walks down. The first
                        // character comes from firstChar, so count-1 entries are read. Example:
                        // count 3, base position 0 and no stored length start at index 1, then
                        // read index 0. With a stored length the start moves up by one, so the
                        // length entry at the base is never read as a character.
                        DecodeState3.index = offset + count - 2 + indexOffset + (if (readLength) 1 else 0)
                        DecodeState3.key = key.toInt()
                        // The first character is computed from arguments only and never comes from
                        // the table.
                        DecodeState3.current = (firstChar + charOffset).toChar()
                        builder.append(DecodeState3.current)
                        DecodeState3.previous = DecodeState3.current
                        DecodeState3.count = 1
                        while (DecodeState3.count < count) {
                            if (decodeBytes != null) {
                                val value = decodeBytes!![DecodeState3.index--]
                                // Example: previous 'a' (97), entry 3, shift 0 and key 1 give 3
                                // xor 1 = 2, so the next character is 'c' (99); toChar wraps the
                                // sum into 16 bits.
                                DecodeState3.current = (DecodeState3.previous.code +
                                        ((value + shift).toByte().toInt() xor DecodeState3.key)).toChar()
                            } else {
                                val value = decodeShorts!![DecodeState3.index--]
                                DecodeState3.current = (DecodeState3.previous.code +
                                        ((value + shift).toShort().toInt() xor DecodeState3.key)).toChar()
                            }
                            builder.append(DecodeState3.current)
                            DecodeState3.previous = DecodeState3.current
                            DecodeState3.count++
                        }
                    }
                    // Built while the lock is still held, so the result reflects only this call's
                    // state.
                    return builder.toString()
                }
            }
        }
    }
}
