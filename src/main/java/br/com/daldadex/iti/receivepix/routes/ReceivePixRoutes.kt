/*
 * Starts the receive-Pix flow with or without existing keys; flags default to 0, which adds no
 * Intent flags.
 */
package br.com.daldadex.iti.receivepix.routes

import android.content.Context
import br.com.daldadex.iti.receivepix.domain.models.UserPixKey

interface ReceivePixRoutes {

    fun startReceivePixFlowWithoutPixKey(context: Context, flags: Int = 0)

    fun startReceivePixFlow(context: Context, flags: Int = 0, userPixKeys: List<UserPixKey>, returnToPixRedirection: Boolean)

}
