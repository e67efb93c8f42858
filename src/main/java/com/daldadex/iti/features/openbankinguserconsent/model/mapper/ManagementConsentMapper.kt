/*
 * Translates consent management state from the domain layer into UI state, and turns a consent
 * group into the display model of one management row. mapManagementFlow applies toUi to each state
 * as the flow is collected. toUi dispatches on the state type and maps nested filters, groups and
 * items one to one. toManagementModelUi then derives the row's labels, colours and button
 * visibility from the group's status and whether it is grouped by brand, using the private
 * expiredDate, nameRes and colorRes helpers.
 */
package com.daldadex.iti.features.openbankinguserconsent.model.mapper

import br.com.daldadex.iti.feature.domain.model.FilterData
import br.com.daldadex.iti.feature.domain.model.LoadingConsents
import br.com.daldadex.iti.feature.domain.model.ManagementConsentError
import br.com.daldadex.iti.feature.domain.model.ManagementConsentFilters
import br.com.daldadex.iti.feature.domain.model.ManagementConsentGroup
import br.com.daldadex.iti.feature.domain.model.ManagementConsentItem
import br.com.daldadex.iti.feature.domain.model.ManagementConsentState
import br.com.daldadex.iti.feature.domain.model.ManagementConsentSuccess
import br.com.daldadex.iti.feature.domain.model.ManagementStatus
import br.com.daldadex.iti.feature.domain.model.UserHasNoConsent
import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorType
import br.com.daldadex.iti.feature.data.remote.model.error.ServerErrorMessage
import br.com.daldadex.iti.feature.data.remote.model.error.type.GenericErrorBO
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.core.entity.LoadingConsentsUi
import com.daldadex.iti.features.openbankinguserconsent.core.entity.ManagementConsentErrorUi
import com.daldadex.iti.features.openbankinguserconsent.core.entity.ManagementConsentFiltersUi
import com.daldadex.iti.features.openbankinguserconsent.core.entity.ManagementConsentStateUi
import com.daldadex.iti.features.openbankinguserconsent.core.entity.ManagementConsentSuccessUi
import com.daldadex.iti.features.openbankinguserconsent.core.entity.UserHasNoConsentUi
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ExpiredDate
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentGroupUi
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentItemUi
import com.daldadex.iti.features.openbankinguserconsent.ui.components.filter.model.FilterItem
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter.ManagementModelUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The management use cases' states as the management screens read them. */
fun Flow<ManagementConsentState>.mapManagementFlow(): Flow<ManagementConsentStateUi> = map { it.toUi() }

/**
 * The when has no else branch, so a new state type will not compile until it gets a case here. A
 * null error still yields an error state: it becomes a ServerErrorMessage built from a
 * GenericErrorBO with GENERIC_ERROR, so the UI always receives an error object.
 */
fun ManagementConsentState.toUi(): ManagementConsentStateUi = when (this) {
    is ManagementConsentFilters -> ManagementConsentFiltersUi(filters.map { it.toUi() })
    is ManagementConsentSuccess -> ManagementConsentSuccessUi(groupData.map { it.toUi() })
    is ManagementConsentError -> ManagementConsentErrorUi(
        error ?: ServerErrorMessage(GenericErrorBO().toCustomErrorBO(), CustomErrorType.GENERIC_ERROR)
    )
    // LoadingConsents and UserHasNoConsent are matched by value rather than with is, and each maps
    // to its UI counterpart.
    LoadingConsents -> LoadingConsentsUi
    UserHasNoConsent -> UserHasNoConsentUi
}

/**
 * Only code, name and count are copied. isActive keeps its default false, so every filter arrives
 * unselected.
 */
fun FilterData.toUi(): FilterItem = FilterItem(code = code, name = name, count = count)

/**
 * Each consent in the group goes through ManagementConsentItem.toUi; every other field is copied
 * as is.
 */
fun ManagementConsentGroup.toUi(): ManagementConsentGroupUi = ManagementConsentGroupUi(
    idManagementConsentGroup = idManagementConsentGroup,
    consentsList = consentsList.map { it.toUi() },
    status = status,
    isGroupedByBrand = isGroupedByBrand,
    brandLogo = brandLogo,
    size = size,
    hasConsentAboutToExpire = hasConsentAboutToExpire
)

fun ManagementConsentItem.toUi(): ManagementConsentItemUi = ManagementConsentItemUi(
    brandId = brandId,
    brandName = brandName,
    draftId = draftId,
    consentId = consentId,
    expirationDate = expirationDate,
    revokedDate = revokedDate,
    creationDate = creationDate,
    status = status,
    isAboutToExpire = isAboutToExpire,
    expirationCountdownMessage = expirationCountdownMessage,
    doesNotExpire = doesNotExpire,
    doesNotExpireMessage = doesNotExpireMessage
)

/**
 * What a management row shows for its group: a group row the brand's name, a single consent its
 * status, expiry, and the buttons its status allows (details while active or expired, delete and
 * try again while temporarily unavailable).
 */
internal fun ManagementConsentGroupUi.toManagementModelUi(): ManagementModelUi {
    // The consent-level fields of the row, its brand text and its date, are read from firstConsent
    // alone, whatever the group's size.
    val consent = firstConsent
    val isUnavailable = status == ManagementStatus.TEMPORARILY_UNAVAILABLE
    // The status picks both the date and its prefix. CLOSED shows revokedDate with the closed-at
    // prefix. EXPIRED shows expirationDate with the expired-at prefix. ACTIVE and
    // TEMPORARILY_UNAVAILABLE fall to else, with expirationDate and the expires-at prefix.
    val expiredDate = when (status) {
        ManagementStatus.CLOSED -> consent.expiredDate(consent.revokedDate, R.string.management_closed_at)
        ManagementStatus.EXPIRED -> consent.expiredDate(consent.expirationDate, R.string.management_expired_at)
        else -> consent.expiredDate(consent.expirationDate, R.string.management_expires_at)
    }
    // Worked cases: A single TEMPORARILY_UNAVAILABLE consent hides the date and the arrow, and
    // shows the warning icon plus the delete and try again buttons. The same status grouped by
    // brand shows the icon and the arrow only. A single ACTIVE consent shows the date and the
    // arrow, with no icon and no action buttons.
    return ManagementModelUi(
        brandText = consent.brandName,
        expiredDate = expiredDate,
        showExpiredDate = !isGroupedByBrand && !isUnavailable,
        showRenewLabel = hasConsentAboutToExpire,
        statusNameRes = status.nameRes(),
        showStatusIcon = isUnavailable,
        statusIconRes = R.string.management_status_icon_warning,
        statusIconColorRes = status.colorRes(),
        statusTextColorRes = status.colorRes(),
        needAccessibility = true,
        arrowContentDescriptionRes = R.string.management_accessibility_details,
        showArrowButton = isGroupedByBrand || !isUnavailable,
        showDeleteButton = !isGroupedByBrand && isUnavailable,
        showTryAgainButton = !isGroupedByBrand && isUnavailable
    )
}

private fun ManagementConsentItemUi.expiredDate(date: String, prefixRes: Int) = ExpiredDate(
    date = date,
    status = prefixRes,
    isAboutToExpire = isAboutToExpire,
    expirationCountdownMessage = expirationCountdownMessage,
    doesNotExpire = doesNotExpire,
    doesNotExpireMessage = doesNotExpireMessage
)

/**
 * Exhaustive over the enum with no else, so a new ManagementStatus value will not compile until it
 * gets a label here and a colour in colorRes.
 */
private fun ManagementStatus.nameRes(): Int = when (this) {
    ManagementStatus.ACTIVE -> R.string.management_status_active
    ManagementStatus.TEMPORARILY_UNAVAILABLE -> R.string.management_status_unavailable
    ManagementStatus.EXPIRED -> R.string.management_status_expired
    ManagementStatus.CLOSED -> R.string.management_status_closed
}

private fun ManagementStatus.colorRes(): Int = when (this) {
    ManagementStatus.ACTIVE -> R.color.management_status_active
    ManagementStatus.TEMPORARILY_UNAVAILABLE -> R.color.management_status_unavailable
    // EXPIRED and CLOSED share the inactive colour. The same colour feeds both the status icon and
    // the status text.
    ManagementStatus.EXPIRED, ManagementStatus.CLOSED -> R.color.management_status_inactive
}
