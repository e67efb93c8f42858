/*
 * Converts Pix key responses, one at a time or as a list, into UserPixKey domain objects and
 * translates the response key status into the app's status enum. Both converters set isDefault to
 * true for every key, whatever the response holds.
 */
package br.com.daldadex.iti.salepix.data.mappers

import br.com.daldadex.iti.salepix.data.dtos.responses.PixKeyResponse
import br.com.daldadex.iti.salepix.domain.models.UserPixKey
import br.com.daldadex.iti.salepix.enums.PixKeyStatusEnum

/**
 * Appends one key per response in input order, so an empty list gives an empty list.
 */
fun List<PixKeyResponse>.toUserPixKeys(): List<UserPixKey> {
    val pixKeyList = mutableListOf<UserPixKey>()
    this.forEach { pixKey ->
        pixKeyList.add(
            UserPixKey(
                isDefault = true,
                key = pixKey.key,
                type = pixKey.type,
                status = toPixKeyStatusEnum(pixKey.status)
            )
        )
    }
    return pixKeyList
}

fun PixKeyResponse.toUserPixKey() = UserPixKey(
    isDefault = true,
    key = key,
    type = type,
    status = toPixKeyStatusEnum(status)
)

private fun toPixKeyStatusEnum(status: PixKeyResponse.KeyStatus?) = when (status) {
    PixKeyResponse.KeyStatus.CREATED -> PixKeyStatusEnum.CREATED
    PixKeyResponse.KeyStatus.ALREADY_EXISTS -> PixKeyStatusEnum.ALREADY_EXISTS
    PixKeyResponse.KeyStatus.REGISTER_IN_PROCESS -> PixKeyStatusEnum.REGISTER_IN_PROCESS
    PixKeyResponse.KeyStatus.PORTABILITY_REQUIRED -> PixKeyStatusEnum.PORTABILITY_REQUIRED
    PixKeyResponse.KeyStatus.CLAIM_REQUIRED -> PixKeyStatusEnum.CLAIM_REQUIRED
    // A missing status falls back to INVALID_STATUS instead of failing. The when is an exhaustive
    // expression, so any new response status needs a branch here.
    null -> PixKeyStatusEnum.INVALID_STATUS
}
