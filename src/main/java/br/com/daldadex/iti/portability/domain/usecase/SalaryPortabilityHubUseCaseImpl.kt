/*
 * Calls the repository for the hub list once per collection of a cold flow and turns the response
 * into one UI state. The response status picks the success or error path. On success, an empty
 * item list leads to the introduction screen or the create screen, based on a pending flag that is
 * used up on first read. The status strings come from the private decrypt helper.
 */
package br.com.daldadex.iti.portability.domain.usecase

import android.text.TextUtils
import android.view.ViewConfiguration

import br.com.daldadex.iti.portability.data.SalaryPortabilityRepository
import br.com.daldadex.iti.portability.data.db.SalaryPortabilityIntroDataSource
import br.com.daldadex.iti.portability.data.mapper.toErrorVO
import br.com.daldadex.iti.portability.data.mapper.toHubListVO
import br.com.daldadex.iti.portability.presentation.feature.hub.state.FetchHubUiState

import crypto.StringDecryptor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SalaryPortabilityHubUseCaseImpl(
    private val repository: SalaryPortabilityRepository,
    private val introDataSource: SalaryPortabilityIntroDataSource
) : SalaryPortabilityHubUseCase {

    /**
     * When the status matches neither branch, the flow completes without emitting anything.
     */
    override fun fetchHub(): Flow<FetchHubUiState> = flow {
        val response = repository.fetchHubList()

        when (response.status) {
            decrypt(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf()).intern() -> {
                when {
                    // Only a non-null empty list lands here; null items go to Success.
                    response.items?.isEmpty() == true -> {
                        if (introDataSource.isPending()) {
                            // The flag is cleared before emitting, so the next empty result
                            // navigates to create instead.
                            introDataSource.setPending(false)

                            emit(FetchHubUiState.ShowIntroduction)
                        } else {
                            emit(FetchHubUiState.NavigateToCreate)
                        }
                    }
                    else -> {
                        emit(FetchHubUiState.Success(response.toHubListVO()))
                    }
                }
            }
            decrypt(TextUtils.getTrimmedLength(""), charArrayOf()).intern() -> {
                emit(FetchHubUiState.CustomError(response.error.toErrorVO()))
            }
        }
    }

    private companion object {
        private const val KEY = -6257574567558526440L

        // Decodes an encrypted string: the first four chars seed the XOR mask and are dropped.
        private fun decrypt(offset: Int, chars: CharArray): String {
            // The lock guards the shared index and position fields that every call mutates.
            synchronized(StringDecryptor.lock) {
                val decoded = StringDecryptor.expand(KEY, chars, offset)
                StringDecryptor.index = 4
                while (StringDecryptor.index < decoded.size) {
                    // Each character from index 4 is XORed with one of the first four characters,
                    // chosen by index % 4, and with its zero-based position times KEY.
                    StringDecryptor.position = StringDecryptor.index - 4
                    decoded[StringDecryptor.index] = (decoded[StringDecryptor.index].code.toLong() xor
                        decoded[StringDecryptor.index % 4].code.toLong() xor
                        (StringDecryptor.position * KEY)).toInt().toChar()
                    StringDecryptor.index++
                }
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }
}
