/*
 * Dagger wiring for the TED/TEF transfer screens. The interface registers four activities for
 * Android injection, each in a FeatureScope subcomponent. The nested TedTefProvidingModule builds
 * what those screens use: a TransferInstitutionToggle assembled from session feature flags, the
 * pick-institution view model, the availability use case, a view slice, a bottom-sheet dialog and
 * the P2P form view model. The P2P view model gets its flow switch through a @Named Boolean
 * binding. decodeString produces three of the toggle's flag names from key and flag arrays.
 */
package com.daldadex.iti.features.tedtef.di

import com.daldadex.iti.common.domain.banklist.usecase.FetchBankListUseCase
import com.daldadex.iti.common.domain.banklist.usecase.FetchPixBankListUseCase
import com.daldadex.iti.common.domain.tedtef.repository.TedTefRepository
import com.daldadex.iti.common.domain.tedtef.usecase.ItiAccountOwnerUseCase
import com.daldadex.iti.common.domain.tedtef.usecase.TransactionAvailabilityUseCase
import com.daldadex.iti.core.di.FeatureScope
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.tedtef.TedTefExternalRouter
import com.daldadex.iti.features.tedtef.toggle.TransferInstitutionToggle
import com.daldadex.iti.features.tedtef.ui.p2p.TransferAccountP2PFormActivity
import com.daldadex.iti.features.tedtef.ui.p2p.TransferAccountP2PFormViewModel
import com.daldadex.iti.features.tedtef.ui.p2p.TransferAccountP2PFormViewModelInterface
import com.daldadex.iti.features.tedtef.ui.tedtef.AccountFormViewSlice
import com.daldadex.iti.features.tedtef.ui.tedtef.SelectTypeAccountPixSheetDialog
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferAccountFormActivity
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferAccountItauFormActivity
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferPickInstitutionActivity
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferPickInstitutionViewModel
import crypto.DecodeState5
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Named

@Module
interface TedTefModule {

    companion object

    /**
     * ContributesAndroidInjector generates a subcomponent for the activity, and the FeatureScope
     * on the method scopes that subcomponent, so scoped bindings below are shared within one
     * injection.
     */
    @ContributesAndroidInjector
    @FeatureScope
    fun bindTransferPickInstitutionActivity(): TransferPickInstitutionActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun bindTransferAccountFormActivity(): TransferAccountFormActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun bindTransferAccountP2PFormActivity(): TransferAccountP2PFormActivity

    @ContributesAndroidInjector
    @FeatureScope
    fun bindTransferAccountItauFormActivity(): TransferAccountItauFormActivity

    @Module
    class TedTefProvidingModule {

        /**
         * Each flag is read once, when the scope first builds the toggle, so later changes to
         * session flags don't reach an instance already created; the first three arguments are
         * positional and their flag names come from decodeString.
         */
        @FeatureScope
        @Provides
        fun provideTransferInstitutionToggle(): TransferInstitutionToggle {
            return TransferInstitutionToggle(
                SessionUtil
                    .isFeatureEnabled(
                        decodeString(true, intArrayOf(), byteArrayOf()).intern()
                    ),
                SessionUtil
                    .isFeatureEnabled(
                        decodeString(true, intArrayOf(), byteArrayOf()).intern()
                    ),
                SessionUtil
                    .isFeatureEnabled(
                        decodeString(true, intArrayOf(), byteArrayOf()).intern()
                    ),
                isPixAgencyEnabled =
                    SessionUtil
                        .isFeatureEnabled(
                            "feat_fluxo_agenciaconta_pix"
                        ),
                isP2PixFlowEnabled =
                    SessionUtil
                        .isFeatureEnabled(
                            "feat_enable_p2pix_flow"
                        ),
            )
        }

        /**
         * Arguments are passed by name, so reordering the view model's constructor parameters
         * doesn't silently swap the two bank-list use cases.
         */
        @FeatureScope
        @Provides
        fun providePickInstitutionViewModel(
            fetchBankListUseCase: FetchBankListUseCase,
            fetchPixBankListUseCase: FetchPixBankListUseCase,
            transactionAvailabilityUseCase: TransactionAvailabilityUseCase,
            transferInstitutionToggle: TransferInstitutionToggle,
        ): TransferPickInstitutionViewModel {
            return TransferPickInstitutionViewModel(
                fetchBankListUseCase = fetchBankListUseCase,
                transactionAvailabilityUseCase = transactionAvailabilityUseCase,
                fetchPixBankListUseCase = fetchPixBankListUseCase,
                transferInstitutionToggle = transferInstitutionToggle,
            )
        }

        /**
         * The qualifier keeps this Boolean apart from any other Boolean binding; it reads the same
         * flag as isP2PixFlowEnabled in the toggle, but through a separate call.
         */
        @Provides
        @FeatureScope
        @Named(value = "feat_enable_p2pix_flow")
        fun provideP2pixFlowEnabled(): Boolean =
            SessionUtil.isFeatureEnabled("feat_enable_p2pix_flow")

        @FeatureScope
        @Provides
        fun provideTransactionAvailabilityUseCase(
            apiRepository: TedTefRepository,
        ) = TransactionAvailabilityUseCase(
            apiRepository,
        )

        /**
         * Navigation out of the form goes through whatever TedTefExternalRouter the graph binds,
         * passed into the slice.
         */
        @FeatureScope
        @Provides
        fun provideAccountFormViewSlice(externalRouter: TedTefExternalRouter) = AccountFormViewSlice(externalRouter)

        @FeatureScope
        @Provides
        fun provideSelectTypeAccountPixSheetDialog(): SelectTypeAccountPixSheetDialog =
            SelectTypeAccountPixSheetDialog()

        @FeatureScope
        @Provides
        fun provideTransferAccountP2PFormViewModel(
            itiAccountOwnerUseCase: ItiAccountOwnerUseCase,
            @Named(value = "feat_enable_p2pix_flow")
            isP2pixFlowEnabled: Boolean,
        ): TransferAccountP2PFormViewModelInterface =
            TransferAccountP2PFormViewModel(itiAccountOwnerUseCase = itiAccountOwnerUseCase, isP2PixFlowEnabled = isP2pixFlowEnabled)

        companion object {
            // Source table; decodeString copies a slice of it starting at keys[0].
            private val encodedChars = CharArray(0)

            /**
             * Decodes an obfuscated string from the encoded character table.
             */
            private fun decodeString(reverse: Boolean, keys: IntArray, flags: ByteArray?): String {
                // Every loop uses the shared counter DecodeState5.index, so the lock keeps
                // concurrent calls from advancing each other's index.
                synchronized(DecodeState5.lock) {
                    // keys must hold at least four entries: offset, length, shift, rotation.
                    val offset = keys[0]
                    val length = keys[1]
                    val shift = keys[2]
                    val rotation = keys[3]
                    var chars = CharArray(length)
                    // offset + length must lie within encodedChars, or arraycopy throws.
                    System.arraycopy(encodedChars, offset, chars, 0, length)
                    // A null flags array skips this step.
                    if (flags != null) {
                        val decoded = CharArray(length)
                        DecodeState5.index = 0
                        var previous = '\u0000'
                        while (DecodeState5.index < length) {
                            if (flags[DecodeState5.index] == 1.toByte()) {
                                // Each output char depends on the previous output char: with code
                                // 50, previous 0 and flag 1, the result is 50*2 + 1 - 0 = 101, and
                                // 101 becomes the next previous.
                                decoded[DecodeState5.index] =
                                    ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                            } else {
                                decoded[DecodeState5.index] =
                                    ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                            }
                            previous = decoded[DecodeState5.index]
                            DecodeState5.index++
                        }
                        chars = decoded
                    }
                    // Left rotation by rotation places: with length 5 and rotation 2, split is 3,
                    // copy[0..1] moves to chars[3..4] and copy[2..4] to chars[0..2].
                    if (rotation > 0) {
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        val split = length - rotation
                        System.arraycopy(copy, 0, chars, split, rotation)
                        System.arraycopy(copy, rotation, chars, 0, split)
                    }
                    // Runs after the rotation, so the two steps don't commute.
                    if (reverse) {
                        val reversed = CharArray(length)
                        DecodeState5.index = 0
                        while (DecodeState5.index < length) {
                            reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                            DecodeState5.index++
                        }
                        chars = reversed
                    }
                    // Subtracts shift from every char code, applied last after rotation and
                    // reversal.
                    if (shift > 0) {
                        DecodeState5.index = 0
                        while (DecodeState5.index < length) {
                            chars[DecodeState5.index] = (chars[DecodeState5.index].code - keys[2]).toChar()
                            DecodeState5.index++
                        }
                    }
                    return String(chars)
                }
            }
        }
    }
}
