/*
 * Creates a Pix key in two repository steps, simulate then confirm, and turns the outcome into a
 * ConfirmCreateKeyResult. A created or in-process confirmation is followed, after a configured
 * delay, by a lookup of the key, and the looked-up status decides the final result. Other
 * confirmation statuses map straight to failures. Backend errors are classified by
 * CreateKeyResponseErrorMapper and translated in mapError, and any other throwable becomes
 * GenericError.
 */
package br.com.daldadex.iti.pix.keys.domain.usecase.create

import br.com.daldadex.iti.pix.keys.api.model.request.SimulateCreateKeyRequest
import br.com.daldadex.iti.pix.keys.api.model.response.CreateKeyResponse
import br.com.daldadex.iti.pix.keys.api.model.shared.KeyType
import br.com.daldadex.iti.pix.keys.data.error.CreateKeyResponseError
import br.com.daldadex.iti.pix.keys.data.mapper.CreateKeyResponseErrorMapper
import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.keys.domain.entity.KeyStatus
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.domain.mapper.toPixKeyType
import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import br.com.daldadex.sdk.android.core.exception.BackendException
import kotlinx.coroutines.delay

internal class ConfirmCreateKeyUseCase(
    private val repository: PixKeyRepository,
) {
    /**
     * simulateCreateKey runs first and its return value is ignored; confirmCreateKey takes no
     * argument, and its response alone drives the result.
     */
    suspend operator fun invoke(body: SimulateCreateKeyRequest): ConfirmCreateKeyResult =
        try {
            repository.simulateCreateKey(body)
            val response = repository.confirmCreateKey()
            handleKeyStatus(response)
        } catch (e: BackendException) {
            mapError(CreateKeyResponseErrorMapper.map(e), e)
        } catch (t: Throwable) {
            ConfirmCreateKeyResult.Failed.GenericError(t)
        }

    /**
     * Only CREATED and REGISTER_IN_PROCESS lead to a follow-up lookup. The claim and portability
     * cases carry the key built from the response. Any status not listed becomes GenericError with
     * an InvalidStatusException message.
     */
    private suspend fun handleKeyStatus(response: CreateKeyResponse): ConfirmCreateKeyResult =
        when (response.status) {
            CreateKeyResponse.KeyStatus.CREATED, CreateKeyResponse.KeyStatus.REGISTER_IN_PROCESS ->
                fetchKeyInfo(response)
            CreateKeyResponse.KeyStatus.CLAIM_REQUIRED -> ConfirmCreateKeyResult.Failed.ClaimRequired(response.toPixKey())
            CreateKeyResponse.KeyStatus.PORTABILITY_REQUIRED -> ConfirmCreateKeyResult.Failed.PortabilityRequired(response.toPixKey())
            CreateKeyResponse.KeyStatus.ALREADY_EXISTS -> ConfirmCreateKeyResult.Failed.AlreadyExists
            CreateKeyResponse.KeyStatus.ENTRY_LIMIT_EXCEEDED -> ConfirmCreateKeyResult.Failed.LimitReached
            else -> ConfirmCreateKeyResult.Failed.GenericError(Throwable("InvalidStatusException"))
        }

    private suspend fun fetchKeyInfo(response: CreateKeyResponse): ConfirmCreateKeyResult {
        delay(PixMyKeys.delayMillis())

        // EVP keys are looked up by the literal name EVP instead of the key value in the response;
        // every other key type uses response.key.
        val key =
            when (response.keyType) {
                KeyType.EVP -> "EVP"
                else -> response.key
            }

        val info = repository.findKeyByName(key)
        // The stored entry's status, not the confirmation status, decides the outcome. For
        // example, a CREATED confirmation whose entry reports ENTRY_KEY_OWNED_BY_DIFFERENT_PERSON
        // still ends as ClaimRequired, carrying the key from the lookup.
        return when (info.status) {
            KeyStatus.ENTRY_CREATED, KeyStatus.ENTRY_IN_PROCESS -> ConfirmCreateKeyResult.Success(info)
            KeyStatus.ENTRY_ALREADY_EXISTS -> ConfirmCreateKeyResult.Failed.AlreadyExists
            KeyStatus.ENTRY_KEY_IN_CUSTODY_OF_DIFFERENT_PARTICIPANT ->
                ConfirmCreateKeyResult.Failed.PortabilityRequired(info.key)
            KeyStatus.ENTRY_KEY_OWNED_BY_DIFFERENT_PERSON ->
                ConfirmCreateKeyResult.Failed.ClaimRequired(info.key)
            // An open portability, or a requested portability or ownership, yields
            // CreateKeySolicitationSent, while an open ownership yields KeyAlreadyReclaimed.
            KeyStatus.PORTABILITY_OPEN ->
                ConfirmCreateKeyResult.Failed.CreateKeySolicitationSent
            KeyStatus.OWNERSHIP_OPEN ->
                ConfirmCreateKeyResult.Failed.KeyAlreadyReclaimed
            KeyStatus.PORTABILITY_REQUESTED,
            KeyStatus.OWNERSHIP_REQUESTED,
            ->
                ConfirmCreateKeyResult.Failed.CreateKeySolicitationSent

            else -> ConfirmCreateKeyResult.Failed.GenericError(Throwable("InvalidStatusException"))
        }
    }

    /**
     * Pairs the response's key with its keyType converted through toPixKeyType.
     */
    private fun CreateKeyResponse.toPixKey() = PixKey(key, keyType.toPixKeyType())

    /**
     * The when has no else branch, so it must cover every CreateKeyResponseError value, and a new
     * value will not compile until it gets a branch. The throwable is kept only for GENERIC, and
     * CLOSE_FLOW maps to Cancelled rather than to a failure.
     */
    private fun mapError(
        error: CreateKeyResponseError,
        throwable: Throwable,
    ): ConfirmCreateKeyResult =
        when (error) {
            CreateKeyResponseError.ACTIVE_KEY_ALREADY_EXISTS,
            CreateKeyResponseError.IN_PROCESS_KEY_ALREADY_EXISTS,
            -> {
                ConfirmCreateKeyResult.Failed.AlreadyExists
            }

            // Every integration timeout is reported as a sent solicitation, not as an error.
            CreateKeyResponseError.BANK_ACCOUNT_INTEGRATION_TIMEOUT,
            CreateKeyResponseError.CLAIM_INTEGRATION_TIMEOUT,
            CreateKeyResponseError.KEY_MANAGER_INTEGRATION_TIMEOUT,
            CreateKeyResponseError.CUSTOMER_INTEGRATION_TIMEOUT,
            -> {
                ConfirmCreateKeyResult.Failed.CreateKeySolicitationSent
            }

            CreateKeyResponseError.IN_PROCESS_KEY_ALREADY_RECLAIMED -> {
                ConfirmCreateKeyResult.Failed.KeyAlreadyReclaimed
            }

            CreateKeyResponseError.FEATURE_PIX_DISABLE -> {
                ConfirmCreateKeyResult.Failed.PixKeyDisabled
            }

            CreateKeyResponseError.CLOSE_FLOW -> {
                ConfirmCreateKeyResult.Cancelled
            }

            CreateKeyResponseError.MAX_KEY_CREATED_LIMIT_REACHED -> {
                ConfirmCreateKeyResult.Failed.LimitReached
            }

            CreateKeyResponseError.GENERIC -> {
                ConfirmCreateKeyResult.Failed.GenericError(throwable)
            }
        }

    companion object
}
