package br.com.daldadex.iti.pix.keys.presentation.keyInfo

import android.content.Context
import br.com.daldadex.iti.pix.keys.domain.entity.ClaimInProgress
import br.com.daldadex.iti.pix.keys.domain.entity.KeyInfoContentStatus
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo

/**
 * Maps a key status to the card shown for it. Returns null for any status not listed, which means
 * there is no card. Each status matches one branch only, so the order of the branches doesn't
 * matter.
 */
fun PixKeyInfo.createContent(
    context: Context
): PixKeyInfoContent? = when {

    // Each claim branch relies on claimInfo matching the status family. A Portability status needs
    // a Portability claim and an Ownership status needs an Ownership claim. A mismatch throws
    // ClassCastException.
    status == KeyInfoContentStatus.Portability.Open ->
        PixKeyInfoContent.PortabilityContent.Open(claimInfo as ClaimInProgress.Portability, context)

    status == KeyInfoContentStatus.Portability.WaitingResolution ->
        PixKeyInfoContent.PortabilityContent.WaitingResolution(
            claimInfo as ClaimInProgress.Portability,
            context
        )

    status == KeyInfoContentStatus.Ownership.ClaimerResolution ->
        PixKeyInfoContent.OwnershipContent.ClaimerResolutionPeriod(
            claimInfo as ClaimInProgress.Ownership,
            context
        )

    status == KeyInfoContentStatus.Ownership.ClaimerClosing ->
        PixKeyInfoContent.OwnershipContent.ClaimerClosingPeriod(
            key,
            claimInfo as ClaimInProgress.Ownership,
            context
        )

    status == KeyInfoContentStatus.Ownership.ClaimerCompletion ->
        PixKeyInfoContent.OwnershipContent.ClaimerCompletionPeriod(
            claimInfo as ClaimInProgress.Ownership,
            context
        )

    status == KeyInfoContentStatus.Ownership.DonorResolution ->
        PixKeyInfoContent.OwnershipContent.DonorResolutionPeriod(
            key,
            claimInfo as ClaimInProgress.Ownership,
            context
        )

    status == KeyInfoContentStatus.Ownership.DonorClosing ->
        PixKeyInfoContent.OwnershipContent.DonorClosingPeriod(
            key,
            claimInfo as ClaimInProgress.Ownership,
            context
        )

    status == KeyInfoContentStatus.Maintenance.CreatedKey ->
        PixKeyInfoContent.KeyCreated(key, context)

    // Every impoundment status, from any family, shares one card. It receives the whole PixKeyInfo
    // instead of a cast claim.
    status == KeyInfoContentStatus.Portability.ImpoundedPortabilityReceived ||
            status == KeyInfoContentStatus.Maintenance.ImpoundedCreate ||
            status == KeyInfoContentStatus.Maintenance.ImpoundedExclusion ||
            status == KeyInfoContentStatus.Portability.ImpoundedPortabilitySent ||
            status == KeyInfoContentStatus.Ownership.ImpoundedClaimSent ||
            status == KeyInfoContentStatus.Ownership.ImpoundedKeyDonation ||
            status == KeyInfoContentStatus.Ownership.ImpoundedClaimerOwnershipValidation ->
        PixKeyInfoContent.Impoundment(this, context)

    else -> null
}
