/*
 * Builds the status sentence shown on a key's details screen, with one subclass per situation: a
 * portability that is open or waiting, the claimer's or the donor's stage of an ownership claim, a
 * newly created key, or an impounded key. Each subclass fills its localized string at construction
 * through the given Context. It uses the claim's resolution period end as a Brazilian date and, in
 * some cases, the key value. Because the Context is a plain constructor parameter, it is not kept,
 * and description holds the finished string.
 */
package br.com.daldadex.iti.pix.keys.presentation.keyInfo

import android.content.Context
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.domain.entity.ClaimInProgress
import br.com.daldadex.iti.pix.keys.domain.entity.PixKey
import br.com.daldadex.iti.pix.keys.domain.entity.PixKeyInfo
import br.com.daldadex.iti.pix.keys.domain.entity.toBrazilianDate

/** What the key's details screen tells about the key's state, above its details. */
sealed class PixKeyInfoContent(val description: String) {

    /**
     * The portability texts take only the claim's date; the key value is not part of them.
     */
    sealed class PortabilityContent(description: String) : PixKeyInfoContent(description) {
        class Open(claim: ClaimInProgress.Portability, context: Context) : PortabilityContent(
            context.getString(R.string.pix_my_keys_info_portability_open, claim.resolutionPeriodEnd().toBrazilianDate())
        )

        class WaitingResolution(claim: ClaimInProgress.Portability, context: Context) : PortabilityContent(
            context.getString(R.string.pix_my_keys_info_portability_waiting_resolution, claim.resolutionPeriodEnd().toBrazilianDate())
        )
    }

    sealed class OwnershipContent(description: String) : PixKeyInfoContent(description) {
        /**
         * The claimer's resolution and completion texts omit the key value and pass only the date.
         */
        class ClaimerResolutionPeriod(claim: ClaimInProgress.Ownership, context: Context) : OwnershipContent(
            context.getString(R.string.pix_my_keys_info_claimer_resolution, claim.resolutionPeriodEnd().toBrazilianDate())
        )

        /**
         * The arguments go in the order key value, then date, so the string resource must take its
         * placeholders in that order; the donor cases below follow the same order.
         */
        class ClaimerClosingPeriod(key: PixKey, claim: ClaimInProgress.Ownership, context: Context) : OwnershipContent(
            context.getString(R.string.pix_my_keys_info_claimer_closing, key.value, claim.resolutionPeriodEnd().toBrazilianDate())
        )

        /**
         * The completion text uses the same resolutionPeriodEnd date as the other periods.
         */
        class ClaimerCompletionPeriod(claim: ClaimInProgress.Ownership, context: Context) : OwnershipContent(
            context.getString(R.string.pix_my_keys_info_claimer_completion, claim.resolutionPeriodEnd().toBrazilianDate())
        )

        class DonorResolutionPeriod(key: PixKey, claim: ClaimInProgress.Ownership, context: Context) : OwnershipContent(
            context.getString(R.string.pix_my_keys_info_donor_resolution, key.value, claim.resolutionPeriodEnd().toBrazilianDate())
        )

        class DonorClosingPeriod(key: PixKey, claim: ClaimInProgress.Ownership, context: Context) : OwnershipContent(
            context.getString(R.string.pix_my_keys_info_donor_closing, key.value, claim.resolutionPeriodEnd().toBrazilianDate())
        )
    }

    class KeyCreated(key: PixKey, context: Context) : PixKeyInfoContent(
        context.getString(R.string.pix_my_keys_info_key_created, key.value)
    )

    /**
     * Takes the whole PixKeyInfo but reads only its key value; no date is passed.
     */
    class Impoundment(keyInfo: PixKeyInfo, context: Context) : PixKeyInfoContent(
        context.getString(R.string.pix_my_keys_info_impoundment, keyInfo.key.value)
    )
}
