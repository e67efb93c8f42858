/*
 * Converts domain Pix key data into the CreatePixKeyResult types returned by the create-key
 * service. toSuccess builds a Success from PixKeyInfo. It uses the two enum mappers for type and
 * status, and reads claim details only when claimInfo is a ClaimInProgress.
 */
package br.com.daldadex.iti.pix.keys.service.createkey

import br.com.daldadex.iti.pix.keys.domain.entity.ClaimInProgress
import br.com.daldadex.iti.pix.keys.domain.entity.KeyStatus
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyService.CreatePixKeyResult

/**
 * This when is an expression with no else branch, so a new PixKeyType value will not compile until
 * it is mapped here.
 */
internal fun PixKey.PixKeyType.toKeyType(): CreatePixKeyResult.KeyType =
    when (this) {
        PixKey.PixKeyType.CPF -> CreatePixKeyResult.KeyType.CPF
        PixKey.PixKeyType.CNPJ -> CreatePixKeyResult.KeyType.CPF
        PixKey.PixKeyType.PHONE -> CreatePixKeyResult.KeyType.PHONE
        PixKey.PixKeyType.EMAIL -> CreatePixKeyResult.KeyType.EMAIL
        PixKey.PixKeyType.RANDOM -> CreatePixKeyResult.KeyType.EVP
    }

/**
 * Requested and open claim states collapse into the matching open status. Every other status
 * becomes ENTRY_CREATED, for example ENTRY_IN_PROCESS.
 */
internal fun KeyStatus.toKeyStatus(): CreatePixKeyResult.KeyStatus =
    when (this) {
        KeyStatus.PORTABILITY_REQUESTED,
        KeyStatus.PORTABILITY_OPEN,
        -> CreatePixKeyResult.KeyStatus.PORTABILITY_OPEN

        KeyStatus.OWNERSHIP_REQUESTED,
        KeyStatus.OWNERSHIP_OPEN,
        -> CreatePixKeyResult.KeyStatus.OWNERSHIP_OPEN

        else -> CreatePixKeyResult.KeyStatus.ENTRY_CREATED
    }

internal fun PixKeyInfo.toSuccess(): CreatePixKeyResult.Success {
    // For any other kind of claim info the safe cast yields null, which leaves waitTime and reason
    // null.
    val inProgress = claimInfo as? ClaimInProgress

    // An empty reason string becomes null. propagated is true when accepted is true. Otherwise it
    // is true only for the three listed statuses, so accepted false with OWNERSHIP_OPEN gives
    // false.
    return CreatePixKeyResult.Success(
        key = key.value,
        type = key.type.toKeyType(),
        status = status.toKeyStatus(),
        accepted = accepted,
        waitTime = inProgress?.waitTime,
        reason = inProgress?.reason?.ifEmpty { null },
        propagated = when {
            accepted -> true

            else -> when (status) {
                KeyStatus.ENTRY_IN_PROCESS,
                KeyStatus.OWNERSHIP_REQUESTED,
                KeyStatus.PORTABILITY_REQUESTED,
                -> true

                else -> false
            }
        },
    )
}
