/*
 * Converts between the API's models and the domain's. Key types map both ways, and server key
 * entries become PixKeyInfo with their account and claim. The dict root response becomes a
 * DictRootEntry, and a key's info becomes a release request. Unknown status strings become
 * KeyStatus.INVALID, and null flags and fields fall back to defaults instead of failing.
 */
package br.com.daldadex.iti.pix.keys.domain.mapper

import br.com.daldadex.iti.pix.keys.api.model.request.UserKeyInfoRequest
import br.com.daldadex.iti.pix.keys.api.model.request.claim.ReleaseRequest
import br.com.daldadex.iti.pix.keys.api.model.response.UserKeyInfoResponse
import br.com.daldadex.iti.pix.keys.api.model.response.claim.ReleaseKeyResponse
import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.DictRootEntryResponse
import br.com.daldadex.iti.pix.keys.api.model.response.dictroot.key.PixKeyResponse
import br.com.daldadex.iti.pix.keys.api.model.shared.ClaimOperation
import br.com.daldadex.iti.pix.keys.api.model.shared.KeyType
import br.com.daldadex.iti.pix.keys.domain.entity.ClaimInProgress
import br.com.daldadex.iti.pix.keys.domain.entity.DateInfo
import br.com.daldadex.iti.pix.keys.domain.entity.DictRootEntry
import br.com.daldadex.iti.pix.keys.domain.entity.KeyStatus
import br.com.daldadex.iti.pix.keys.domain.entity.OwnershipPeriod
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyAccount
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import java.util.Date

/**
 * Maps one to one; EVP is the only type whose name changes, to RANDOM.
 */
fun KeyType.toPixKeyType(): PixKey.PixKeyType = when (this) {
    KeyType.CPF -> PixKey.PixKeyType.CPF
    KeyType.CNPJ -> PixKey.PixKeyType.CNPJ
    KeyType.PHONE -> PixKey.PixKeyType.PHONE
    KeyType.EMAIL -> PixKey.PixKeyType.EMAIL
    KeyType.EVP -> PixKey.PixKeyType.RANDOM
}

/**
 * The inverse of toPixKeyType. The when is exhaustive, so a new enum constant won't compile until
 * it is mapped.
 */
fun PixKey.PixKeyType.toApiKeyType(): KeyType = when (this) {
    PixKey.PixKeyType.CPF -> KeyType.CPF
    PixKey.PixKeyType.CNPJ -> KeyType.CNPJ
    PixKey.PixKeyType.PHONE -> KeyType.PHONE
    PixKey.PixKeyType.EMAIL -> KeyType.EMAIL
    PixKey.PixKeyType.RANDOM -> KeyType.EVP
}

/**
 * Gives the same result as toApiKeyType.
 */
fun PixKey.PixKeyType.toKeyType(): KeyType = toApiKeyType()

/**
 * Matches by name; valueOf throws IllegalArgumentException when the request enum has no constant
 * with the filter's name.
 */
fun mapTypeFilterToRequest(typeFilter: UserKeyInfoResponse.TypeFilter): UserKeyInfoRequest =
    UserKeyInfoRequest.valueOf(typeFilter.name)

/**
 * The status must equal a KeyStatus name exactly; a lowercase "entry_created", for example,
 * becomes INVALID. A null impoundment or claim acceptance reads as false.
 */
fun PixKeyResponse.toPixKeyInfo(): PixKeyInfo = PixKeyInfo(
    key = PixKey(key, keyType.toPixKeyType(), alias),
    status = KeyStatus.values().firstOrNull { it.name == status } ?: KeyStatus.INVALID,
    keyAccount = account?.let {
        // Each null account field becomes an empty string, and a missing account leaves keyAccount
        // null.
        PixKeyAccount(
            bankCode = it.bankCode.orEmpty(),
            bankName = it.bankName.orEmpty(),
            branch = it.branch.orEmpty(),
            account = it.account.orEmpty(),
            digit = it.digit.orEmpty()
        )
    },
    claimInfo = claim?.toClaimInProgress(),
    createdAt = createdAt?.let(::DateInfo),
    updatedAt = updatedAt?.let(::DateInfo),
    isImpoundment = impoundment == true,
    accepted = claim?.accepted == true
)

/** An ownership claim whose period can't be read is left out. */
private fun PixKeyResponse.Claim.toClaimInProgress(): ClaimInProgress? = when (operation) {
    // The period must equal an OwnershipPeriod name exactly, case included.
    ClaimOperation.OWNERSHIP -> OwnershipPeriod.values().firstOrNull { it.name == period }?.let { ownershipPeriod ->
        ClaimInProgress.Ownership(
            period = ownershipPeriod,
            waitTime = waitTime,
            reason = reason,
            resolutionPeriodEnd = resolutionPeriodEnd?.let(::DateInfo)
        )
    }
    // Portability needs no period, so it is always built.
    ClaimOperation.PORTABILITY -> ClaimInProgress.Portability(
        waitTime = waitTime,
        reason = reason,
        resolutionPeriodEnd = resolutionPeriodEnd?.let(::DateInfo)
    )
}

/** What the release answer tells of the key, for when the key can't be read back. */
fun ReleaseKeyResponse.toPixKeyInfo(): PixKeyInfo =
    PixKeyInfo(key = PixKey(key, keyType.toPixKeyType()), status = KeyStatus.ENTRY_CREATED)

/**
 * lastSync is the moment of mapping, not a server time. Missing keys give an empty list, and a
 * missing create flag allows creation. A missing delay takes the default of a fresh DictRootEntry.
 */
fun DictRootEntryResponse.toDictRootEntry(): DictRootEntry = DictRootEntry(
    keys = keys.orEmpty().map { it.toPixKeyInfo() },
    notification = notification,
    lastSync = Date(),
    isAllowedToCreateKey = allowedToCreateKey ?: true,
    delayToFetchKey = delayToFetchKey ?: DictRootEntry().delayToFetchKey
)

/**
 * Any claim other than Ownership, including no claim, is sent as PORTABILITY.
 */
fun PixKeyInfo.toReleaseRequest(): ReleaseRequest = ReleaseRequest(
    operation = if (claimInfo is ClaimInProgress.Ownership) ClaimOperation.OWNERSHIP else ClaimOperation.PORTABILITY,
    key = key.value,
    keyType = key.type.toApiKeyType()
)
