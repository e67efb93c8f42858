/*
 * Route keyed PREPAID_PASSWORD_CREATION: navigate builds the base Route's intent with the caller's
 * flags, adds the balance under EXTRA_BALANCE when it has one, and starts the activity with the
 * given options.
 */
package br.com.daldadex.it.modularization.navigation.route

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import br.com.daldadex.iti.routes.data.PrepaidPasswordCreationParams
import br.com.daldadex.iti.sdk.navigation.Route
import com.daldadex.iti.features.prepaid.presentation.password.creation.PrepaidPasswordCreationActivity

/** Opens PrepaidPasswordCreationActivity with the extras it reads from [PrepaidPasswordCreationParams]. */
class PrepaidPasswordCreationRoute : Route("PREPAID_PASSWORD_CREATION", PrepaidPasswordCreationActivity::class) {

    override fun navigate(context: Context, parcelable: Parcelable?, flags: Int, options: Bundle?) {
        val params = parcelable as? PrepaidPasswordCreationParams
        val intent = createIntent(context).addFlags(flags)
        // The extra is put only when the parcelable is a PrepaidPasswordCreationParams and its
        // balance is non-null.
        params?.balance?.let { intent.putExtra("EXTRA_BALANCE", it) }
        context.startActivity(intent, options)
    }
}
