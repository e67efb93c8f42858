/*
 * Route keyed PREPAID_NEVER_CAME: navigate builds the base Route's intent, adds the caller's flags
 * and copies the card id when the parcelable is a PrepaidNeverCameParams, then starts the activity
 * with the given options.
 */
package br.com.daldadex.it.modularization.navigation.route

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import br.com.daldadex.iti.routes.data.PrepaidNeverCameParams
import br.com.daldadex.iti.sdk.navigation.Route
import com.daldadex.iti.features.prepaid.presentation.nevercame.PrepaidNeverCameActivity

/** Opens PrepaidNeverCameActivity with the extras it reads from [PrepaidNeverCameParams]. */
class PrepaidNeverCameRoute : Route("PREPAID_NEVER_CAME", PrepaidNeverCameActivity::class) {

    override fun navigate(context: Context, parcelable: Parcelable?, flags: Int, options: Bundle?) {
        // A null parcelable or one of another type leaves params null, so no extra is put.
        val params = parcelable as? PrepaidNeverCameParams
        val intent = createIntent(context).addFlags(flags)
        params?.let { intent.putExtra("card_id_key", it.cardId) }
        context.startActivity(intent, options)
    }
}
