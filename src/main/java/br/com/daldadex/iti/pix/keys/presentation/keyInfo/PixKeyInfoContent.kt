/*
 * Maps a PixKeyInfo to the PixKeyInfoContent variant that matches its contentStatus(), or to null
 * when no variant covers that status. The branches are checked in order and the first equal status
 * wins. Claim statuses downcast claimInfo to the Portability or Ownership claim subtype and pass
 * it along with the Android Context. Some ownership variants also receive key, and the impoundment
 * statuses receive the whole PixKeyInfo instead.
 */
package br.com.daldadex.iti.pix.keys.presentation.keyInfo

import android.content.Context
import br.com.daldadex.iti.pix.keys.domain.entity.ClaimInProgress
import br.com.daldadex.iti.pix.keys.domain.entity.KeyInfoContentStatus
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo

fun PixKeyInfo.createContent(
    context: Context
): PixKeyInfoContent? = when {

    // contentStatus() is evaluated again in each branch condition until one matches. The cast
    // requires an Open portability status to come with a ClaimInProgress.Portability; any other
    // claimInfo type throws ClassCastException.
    contentStatus() == KeyInfoContentStatus.Portability.Open ->
        PixKeyInfoContent.PortabilityContent.Open(claimInfo as ClaimInProgress.Portability, context)

    contentStatus() == KeyInfoContentStatus.Portability.WaitingResolution ->
        PixKeyInfoContent.PortabilityContent.WaitingResolution(
            claimInfo as ClaimInProgress.Portability,
            context
        )

    contentStatus() == KeyInfoContentStatus.Ownership.ClaimerResolution ->
        PixKeyInfoContent.OwnershipContent.ClaimerResolutionPeriod(
            claimInfo as ClaimInProgress.Ownership,
            context
        )

    // The ClaimerClosing, DonorResolution and DonorClosing variants also take key, unlike
    // ClaimerResolution and ClaimerCompletion.
    contentStatus() == KeyInfoContentStatus.Ownership.ClaimerClosing ->
        PixKeyInfoContent.OwnershipContent.ClaimerClosingPeriod(
            key,
            claimInfo as ClaimInProgress.Ownership,
            context
        )

    contentStatus() == KeyInfoContentStatus.Ownership.ClaimerCompletion ->
        PixKeyInfoContent.OwnershipContent.ClaimerCompletionPeriod(
            claimInfo as ClaimInProgress.Ownership,
            context
        )

    contentStatus() == KeyInfoContentStatus.Ownership.DonorResolution ->
        PixKeyInfoContent.OwnershipContent.DonorResolutionPeriod(
            key,
            claimInfo as ClaimInProgress.Ownership,
            context
        )

    contentStatus() == KeyInfoContentStatus.Ownership.DonorClosing ->
        PixKeyInfoContent.OwnershipContent.DonorClosingPeriod(
            key,
            claimInfo as ClaimInProgress.Ownership,
            context
        )

    contentStatus() == KeyInfoContentStatus.Maintenance.CreatedKey ->
        PixKeyInfoContent.KeyCreated(key, context)

    // Seven impoundment statuses from the Portability, Maintenance and Ownership groups share one
    // variant. That variant takes this, not a cast claimInfo, so no particular claim subtype is
    // required for these statuses.
    contentStatus() == KeyInfoContentStatus.Portability.ImpoundedPortabilityReceived ||
            contentStatus() == KeyInfoContentStatus.Maintenance.ImpoundedCreate ||
            contentStatus() == KeyInfoContentStatus.Maintenance.ImpoundedExclusion ||
            contentStatus() == KeyInfoContentStatus.Portability.ImpoundedPortabilitySent ||
            contentStatus() == KeyInfoContentStatus.Ownership.ImpoundedClaimSent ||
            contentStatus() == KeyInfoContentStatus.Ownership.ImpoundedKeyDonation ||
            contentStatus() == KeyInfoContentStatus.Ownership.ImpoundedClaimerOwnershipValidation ->
        PixKeyInfoContent.Impoundment(this, context)

    else -> null
}
