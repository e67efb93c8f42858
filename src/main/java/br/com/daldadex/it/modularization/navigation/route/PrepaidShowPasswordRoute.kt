/*
 * Route keyed PREPAID_SHOW_PASSWORD: navigate builds the base Route's intent with the caller's
 * flags, adds the card id under PrepaidCardId when present, and starts the activity with the given
 * options.
 */
package br.com.daldadex.it.modularization.navigation.route

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import br.com.daldadex.iti.routes.data.PrepaidShowPasswordParams
import br.com.daldadex.iti.sdk.navigation.Route
import com.daldadex.iti.features.prepaid.presentation.password.show.PrepaidShowPasswordCardActivity

/** Opens PrepaidShowPasswordCardActivity with the extras it reads from [PrepaidShowPasswordParams]. */
class PrepaidShowPasswordRoute : Route("PREPAID_SHOW_PASSWORD", PrepaidShowPasswordCardActivity::class) {

    override fun navigate(context: Context, parcelable: Parcelable?, flags: Int, options: Bundle?) {
        val params = parcelable as? PrepaidShowPasswordParams
        val intent = createIntent(context).addFlags(flags)
        // Skipped when the parcelable is not a PrepaidShowPasswordParams or its card id is null.
        params?.cardId?.let { intent.putExtra("PrepaidCardId", it) }
        context.startActivity(intent, options)
    }
}
