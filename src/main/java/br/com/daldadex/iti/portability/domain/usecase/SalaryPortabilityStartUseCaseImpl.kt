/*
 * Loads the salary-portability start data once and turns it into a start-screen UI state, plus
 * cold flows that map bank and company lists into selector items. When the repository reports
 * success, the bank, bound-company and document lists are first written to the shared
 * SalaryPortabilityRequestHelper, so later steps can read them. Status strings are decoded at run
 * time by the companion's block decoder.
 */
package br.com.daldadex.iti.portability.domain.usecase

import android.text.TextUtils
import android.view.ViewConfiguration
import br.com.daldadex.iti.portability.data.SalaryPortabilityRepository
import br.com.daldadex.iti.portability.data.SalaryPortabilityRequestHelper
import br.com.daldadex.iti.portability.data.mapper.toSelectorItemData
import br.com.daldadex.iti.portability.data.mapper.toErrorVO
import br.com.daldadex.iti.portability.data.mapper.toSelectorItemDataList
import br.com.daldadex.iti.portability.data.mapper.toStartDataV0
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityBankListItemV0
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityCompanyV0
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityStartDataV0
import br.com.daldadex.iti.portability.presentation.feature.start.state.StartUiState
import com.daldadex.ids.components.selectorList.IdsSelectorList
import crypto.StringCipherState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implementation of [SalaryPortabilityStartUseCase].
 *
 */
internal class SalaryPortabilityStartUseCaseImpl(private val repository: SalaryPortabilityRepository) : SalaryPortabilityStartUseCase {

    /**
     * Cold flow: the repository is called again on every collection, and at most one state is
     * emitted.
     */
    override fun observeUiState(showBounds: Boolean): Flow<StartUiState> = flow {
        val result = repository.fetchPortabilityStartData()
        // The status is compared with decoded constants in order. Any status matching neither
        // branch emits nothing, so the flow completes empty.
        when (result.status) {
            decode(5 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern() -> {
                emit(
                    StartUiState.CustomError(
                        result.error.toErrorVO()
                    )
                )
            }
            decode(TextUtils.getOffsetBefore("", 0) + 7, charArrayOf()).intern() -> {
                val startData = result.success.toStartDataV0()

                // Runs before the emit, so the helper already holds the lists when a collector
                // reacts to the success state.
                storeRequestData(startData)

                // Example: hasBond=true with showBounds=false gives SuccessWithBounds.
                // hasBond=true with showBounds=true, or hasBond=false, gives SuccessWithoutBounds.
                if (startData.hasBond && !showBounds) emit(
                    StartUiState.SuccessWithBounds
                ) else emit(
                    StartUiState.SuccessWithoutBounds
                )
            }
            else -> {}
        }
    }

    /**
     * Writes three lists to the helper in a fixed order and returns its input unchanged.
     */
    private fun storeRequestData(startData: SalaryPortabilityStartDataV0): SalaryPortabilityStartDataV0 {
        SalaryPortabilityRequestHelper.setBankList(startData.bankData)
        SalaryPortabilityRequestHelper.setBoundCompanies(startData.boundList)
        SalaryPortabilityRequestHelper.setDocumentList(startData.documents)
        return startData
    }

    /**
     * Mapping is deferred until collection. selectedBank and a possibly null filter are passed
     * straight to the mapper.
     */
    override fun loadBanks(
        bankList: List<SalaryPortabilityBankListItemV0>,
        selectedBank: String,
        filter: String?
    ): Flow<List<IdsSelectorList.SelectorItemData>> =
        flow { emit(bankList.toSelectorItemDataList(selectedBank, filter)) }

    /**
     * Emits exactly one mapped list per collection.
     */
    override fun loadCompanies(boundList: List<SalaryPortabilityCompanyV0>): Flow<List<IdsSelectorList.SelectorItemData>> =
        flow { emit(boundList.toSelectorItemData()) }

    private companion object {
        // Key words of the string cipher
        private const val KEY_0 = '\uc4d7'
        private const val KEY_1 = '\ua7bb'
        private const val KEY_2 = '\u42f2'
        private const val KEY_3 = '\u1245'

        // Decodes an encoded string constant block by block (16 rounds per two-char block)
        private fun decode(length: Int, encoded: CharArray): String {
            // StringCipherState.index is a shared cursor, so holding its lock keeps concurrent
            // decodes from interleaving.
            return synchronized(StringCipherState.lock) {
                val decoded = CharArray(encoded.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Reads two chars per step, so encoded must have an even length.
                while (StringCipherState.index < encoded.size) {
                    block[0] = encoded[StringCipherState.index]
                    block[1] = encoded[StringCipherState.index + 1]
                    var sum = 58224
                    // Each round undoes the second char and then the first, using all four key
                    // words. The sum drops by 40503 per round.
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + KEY_2.code) xor ((block[0].code ushr 5) + KEY_3.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + KEY_0.code) xor ((block[1].code ushr 5) + KEY_1.code))).toChar()
                        sum -= 40503
                    }
                    decoded[StringCipherState.index] = block[0]
                    decoded[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Keeps only the first length chars, so length must not exceed encoded.size.
                String(decoded, 0, length)
            }
        }
    }

}
