/*
 * Route keyed PREPAID_UNLOCK_CARD: navigate builds the base Route's intent with the caller's
 * flags, adds the card id and the issued-expired flag when the parcelable is a
 * PrepaidUnlockCardParams, and starts the activity with the given options.
 */
package br.com.daldadex.it.modularization.navigation.route

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import br.com.daldadex.iti.routes.data.PrepaidUnlockCardParams
import br.com.daldadex.iti.sdk.navigation.Route
import com.daldadex.iti.features.prepaid.presentation.unlockcard.PrepaidUnlockCardActivity

/** Opens PrepaidUnlockCardActivity with the extras it reads from [PrepaidUnlockCardParams]. */
class PrepaidUnlockCardRoute : Route("PREPAID_UNLOCK_CARD", PrepaidUnlockCardActivity::class) {

    override fun navigate(context: Context, parcelable: Parcelable?, flags: Int, options: Bundle?) {
        val params = parcelable as? PrepaidUnlockCardParams
        val intent = createIntent(context).addFlags(flags)
        // Both extras go in together or not at all; a null parcelable or one of another type sets
        // neither.
        params?.let {
            intent.putExtra("CardIdToUnlock", it.cardId)
            intent.putExtra("IssuedExpiredKey", it.isIssuedExpired)
        }
        context.startActivity(intent, options)
    }
}
