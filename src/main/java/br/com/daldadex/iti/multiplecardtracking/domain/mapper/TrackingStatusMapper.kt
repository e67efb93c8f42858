/*
 * Converts the tracking status response into TrackingStatusBO. Each nested section goes through
 * its own private extension, so the defaults are applied in one place per section. A missing text
 * becomes an empty string, a missing list becomes an empty list, and a missing step order becomes
 * 0. A missing announce or missing delivery details becomes an object whose fields are all empty,
 * and a missing alert becomes a default TrackingAlertBO. Only the address is left null when it is
 * absent.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.mapper

import br.com.daldadex.iti.multiplecardtracking.data.response.TrackingAlertResponse
import br.com.daldadex.iti.multiplecardtracking.data.response.TrackingStatusResponse
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAlertBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO

/**
 * onMigration, reissueReasonId, courierName, hashCardCode and trackingCode are copied as they are,
 * with no fallback value, unlike the title and button fields.
 */
internal fun TrackingStatusResponse.toTrackingStatusBO() = TrackingStatusBO (
    title = title ?: "",
    announce = this.announce.toAnnounce(),
    buttonTitle = buttonTitle ?: "",
    steps = this.steps.toStepsList(),
    buttonLink = buttonLink ?: "",
    deliveryDetails = this.deliveryDetails.toDeliveryDetails(),
    alertDeliveryFail = this.alertDeliveryFail?.toTrackingAlertBO() ?: TrackingAlertBO(),
    onMigration = onMigration,
    reissueReasonId = reissueReasonId,
    courierName = courierName,
    address =  address?.toAddress(),
    hashCardCode = hashCardCode,
    trackingCode = trackingCode
)

/**
 * The receiver is nullable: a missing announce still yields an Announce with all five fields set
 * to empty strings, so users of the BO need no null check on it.
 */
private fun TrackingStatusResponse.Announce?.toAnnounce() =TrackingStatusBO.Announce(
    image = this?.image ?: "",
    title = this?.title ?: "",
    description = this?.description ?: "",
    buttonTitle = this?.buttonTitle ?: "",
    buttonLink = this?.buttonLink ?: ""
)

private fun List<TrackingStatusResponse.Steps>?.toStepsList(): List<TrackingStatusBO.Steps> {
    return when {
        // Null and empty input both give emptyList(). Otherwise each step maps one to one and
        // keeps its order in the list; for example, a step with no order and no date becomes order
        // = 0 and date = "".
        this == null || this.isEmpty() -> emptyList()

        else -> {
            this.map { response ->
                TrackingStatusBO.Steps(
                    order = response.order ?: 0,
                    image = response.image ?: "",
                    color = response.color ?: "",
                    title = response.title ?: "",
                    contentDate = response.contentDate ?: "",
                    description = response.description ?: "",
                    date = response.date ?: "",
                    buttonTitle = response.buttonTitle ?: "",
                    buttonLink = response.buttonLink ?: ""
                )
            }
        }
    }
}

/**
 * Like toAnnounce, a null receiver still produces details: every text is empty and trackingInfo is
 * an empty list.
 */
private fun TrackingStatusResponse.DeliveryDetails?.toDeliveryDetails(): TrackingStatusBO.DeliveryDetails {
    return TrackingStatusBO.DeliveryDetails(
        title = this?.title ?: "",
        description = this?.description ?: "",
        secondaryDescription = this?.secondaryDescription ?: "",
        tertiaryDescription = this?.tertiaryDescription ?: "",
        buttonTitle = this?.buttonTitle ?: "",
        buttonLink = this?.buttonLink ?: "",
        secondaryButtonTitle = this?.secondaryButtonTitle ?: "",
        secondaryButtonLink = this?.secondaryButtonLink ?: "",
        courierName =  this?.courierName ?: "",
        trackingInfo = this?.trackingInfo.toTrackingInfoList()
    )
}

private fun List<TrackingStatusResponse.DeliveryDetails.TrackingInfo>?.toTrackingInfoList(): List<TrackingStatusBO.DeliveryDetails.TrackingInfo> {
    return when {
        // The same null-or-empty rule as the steps list; each present entry maps one to one, with
        // its missing texts set to "".
        this == null || this.isEmpty() -> emptyList()

        else -> {
            this.map { response ->
                TrackingStatusBO.DeliveryDetails.TrackingInfo(
                    title = response.title ?: "",
                    description = response.description ?: "",
                    copyButtonTitle = response.copyButtonTitle ?: "",
                    copyButtonIcon = response.copyButtonIcon ?: "",
                    buttonLink = response.buttonLink ?: "",
                    buttonTitle = response.buttonTitle ?: ""
                )
            }
        }
    }
}

/**
 * The receiver is non-null here because the caller handles an absent alert itself, falling back to
 * TrackingAlertBO().
 */
private fun TrackingAlertResponse.toTrackingAlertBO(): TrackingAlertBO = TrackingAlertBO(
    title = this.title ?: "",
    description = this.description ?: "",
    image = this.image ?: ""
)

/**
 * The receiver is non-null because the caller keeps a missing address as null. A present address
 * with missing parts gets "" for each missing part; for example, no complement gives complement =
 * "".
 */
private fun TrackingStatusResponse.Address.toAddress(): TrackingStatusBO.Address {
    return TrackingStatusBO.Address(
        street = this.street ?: "",
        number = this.number ?: "",
        neighborhood = this.neighborhood ?: "",
        city = this.city ?: "",
        state = this.state ?: "",
        postalCode = this.postalCode ?: "",
        complement = this.complement ?: "")
}
