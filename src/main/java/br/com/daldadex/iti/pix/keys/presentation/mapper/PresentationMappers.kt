/*
 * Converts between domain keys, route params and API requests for the keys' screens. Key types
 * cross three enums: the domain PixKeyType, the route KeyType, and the API type reached through
 * toApiKeyType. Because the when mappings have no else branch, adding an enum value stops
 * compilation until it is mapped. Masking happens only when a PixKeyVO is built. Feedback params
 * come from PixKeyInfo: an impounded key gets the in-progress feedback type, and requestDate
 * prefers updatedAt over createdAt, becoming an empty string when both are null.
 */
package br.com.daldadex.iti.pix.keys.presentation.mapper

import br.com.daldadex.iti.pix.keys.api.model.request.UserKeyInfoRequest
import br.com.daldadex.iti.pix.keys.api.model.request.claim.AcquireRequest
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.domain.entity.toBrazilianDate
import br.com.daldadex.iti.pix.keys.domain.mapper.toApiKeyType
import br.com.daldadex.iti.pix.keys.presentation.pixkeyfeedback.PixKeyFeedbackType
import br.com.daldadex.iti.pix.keys.routes.params.ClaimOperation
import br.com.daldadex.iti.pix.keys.routes.params.ConfirmCreateKeyActivityParams
import br.com.daldadex.iti.pix.keys.routes.params.KeyType
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyFeedbackParams
import br.com.daldadex.iti.pix.keys.routes.params.PixKeyInfoParams
import br.com.daldadex.iti.pix.keys.routes.params.PixUserKeysTransferParams
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCnpj
import br.com.daldadex.iti.pix.keys.api.model.shared.ClaimOperation as ApiClaimOperation

/** A key as the screens show it: the CPF with its first and last digits hidden. */
data class PixKeyVO(
    val value: String,
    val keyType: PixKey.PixKeyType,
    val maskedKey: String
)

fun PixKey.toPixKeyVO(): PixKeyVO = PixKeyVO(value, type, maskKey(value, type))

fun PixKeyFeedbackParams.toPixKeyVO(): PixKeyVO = pixKey.toPixKeyVO()

private fun maskKey(value: String, type: PixKey.PixKeyType): String {
    /**
     * Keeps only the digits, so "123.456.789-01" becomes "12345678901" before the length checks.
     */
    val digits = value.filter(Char::isDigit)
    return when {
        // For "12345678901", substring(3, 6) is "456" and substring(6, 9) is "789", giving
        // "***.456.789-**". The first three and last two digits are hidden. A CPF without exactly
        // 11 digits falls to the else branch and is shown unmasked.
        type == PixKey.PixKeyType.CPF && digits.length == 11 -> "***.${digits.substring(3, 6)}.${digits.substring(6, 9)}-**"
        // A CNPJ is not masked, only formatted from its 14 digits. Other types, or a CNPJ of
        // another length, keep the raw value.
        type == PixKey.PixKeyType.CNPJ && digits.length == 14 -> digits.formatCnpj()
        else -> value
    }
}

fun PixKey.PixKeyType.toKeyType(): KeyType = when (this) {
    PixKey.PixKeyType.CPF -> KeyType.CPF
    PixKey.PixKeyType.CNPJ -> KeyType.CNPJ
    PixKey.PixKeyType.PHONE -> KeyType.PHONE
    PixKey.PixKeyType.EMAIL -> KeyType.EMAIL
    PixKey.PixKeyType.RANDOM -> KeyType.RANDOM
}

/**
 * DOCUMENT always maps to CPF; this request type has no path to CNPJ.
 */
fun UserKeyInfoRequest.toKeyType(): KeyType = when (this) {
    UserKeyInfoRequest.DOCUMENT -> KeyType.CPF
    UserKeyInfoRequest.EMAIL -> KeyType.EMAIL
    UserKeyInfoRequest.NUMBER -> KeyType.PHONE
    UserKeyInfoRequest.EVP -> KeyType.RANDOM
}

fun KeyType.toPixKeyType(): PixKey.PixKeyType = when (this) {
    KeyType.CPF -> PixKey.PixKeyType.CPF
    KeyType.CNPJ -> PixKey.PixKeyType.CNPJ
    KeyType.PHONE -> PixKey.PixKeyType.PHONE
    KeyType.EMAIL -> PixKey.PixKeyType.EMAIL
    KeyType.RANDOM -> PixKey.PixKeyType.RANDOM
}

fun ClaimOperation.toTrackerClaim(): ApiClaimOperation = when (this) {
    ClaimOperation.PORTABILITY -> ApiClaimOperation.PORTABILITY
    ClaimOperation.OWNERSHIP -> ApiClaimOperation.OWNERSHIP
}

/**
 * Chains the route KeyType to the domain type and then to the API key type, and maps the route
 * ClaimOperation to the API one.
 */
fun PixUserKeysTransferParams.toAcquireRequest(): AcquireRequest =
    AcquireRequest(operation = operation.toTrackerClaim(), key = key, keyType = type.toPixKeyType().toApiKeyType())

/**
 * The feedback screen for the key: a creation, claim or portability request made in the night
 * window (the key impounded) shows its "in progress" form.
 */
fun PixKeyInfo.toFeedbackParams(
    type: PixKeyFeedbackType,
    institution: String? = null,
    shouldRequestFinancialReview: Boolean = false,
    isShareKey: Boolean = false
): PixKeyFeedbackParams = PixKeyFeedbackParams(
    type = if (isImpoundment) type.impoundedType() else type,
    pixKey = key,
    institution = institution,
    requestDate = (updatedAt ?: createdAt)?.value.orEmpty(),
    portabilityDate = createdAt.toBrazilianDate(),
    shouldRequestFinancialReview = shouldRequestFinancialReview,
    isShareKey = isShareKey
)

/**
 * Only the three success types change, each to its in-progress form. Every other type passes
 * through unchanged, including types that are already in progress.
 */
private fun PixKeyFeedbackType.impoundedType(): PixKeyFeedbackType = when (this) {
    PixKeyFeedbackType.KEY_CREATED -> PixKeyFeedbackType.KEY_CREATION_IN_PROGRESS
    PixKeyFeedbackType.CLAIM_REQUEST_SENT_SUCCESS -> PixKeyFeedbackType.CLAIM_SENT_IN_PROGRESS
    PixKeyFeedbackType.PORTABILITY_REQUEST_SENT_SUCCESS -> PixKeyFeedbackType.PORTABILITY_SENT_IN_PROGRESS
    else -> this
}

fun PixKey.toKeyDetailsParams(): PixKeyInfoParams = PixKeyInfoParams(value)

/**
 * createKeyInFront is the inverse of confirmationInProgress: it is true only when no confirmation
 * is already under way.
 */
fun PixKey.toKeyCreateParams(confirmationInProgress: Boolean): ConfirmCreateKeyActivityParams =
    ConfirmCreateKeyActivityParams(alias = value, keyType = type.toKeyType(), createKeyInFront = !confirmationInProgress)

/**
 * Reverses the alias and type from toKeyCreateParams; createKeyInFront is dropped.
 */
fun ConfirmCreateKeyActivityParams.toPresentation(): PixKey = PixKey(alias, keyType.toPixKeyType())

fun PixKeyFeedbackParams.toViewModelParams(): PixKey = pixKey
