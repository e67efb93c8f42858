/*
 * Route keyed PREPAID_REQUEST_REISSUE: navigate builds the base Route's intent with the caller's
 * flags, adds the card id under CARD_ID_KEY when present, and starts the activity with the given
 * options.
 */
package br.com.daldadex.it.modularization.navigation.route

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import br.com.daldadex.iti.routes.data.PrepaidRequestReissueParams
import br.com.daldadex.iti.sdk.navigation.Route
import com.daldadex.iti.features.prepaid.presentation.reissuecard.PrepaidRequestReissueActivity

/** Opens PrepaidRequestReissueActivity with the extras it reads from [PrepaidRequestReissueParams]. */
class PrepaidRequestReissueRoute : Route("PREPAID_REQUEST_REISSUE", PrepaidRequestReissueActivity::class) {

    override fun navigate(context: Context, parcelable: Parcelable?, flags: Int, options: Bundle?) {
        val params = parcelable as? PrepaidRequestReissueParams
        val intent = createIntent(context).addFlags(flags)
        // Skipped when the parcelable is not a PrepaidRequestReissueParams or its card id is null.
        params?.cardId?.let { intent.putExtra("CARD_ID_KEY", it) }
        context.startActivity(intent, options)
    }
}
