package br.com.daldadex.iti.mybusinesschargeback.navigation.routes

import android.content.Context
import android.net.Uri

/**
 * Both flows start as a deeplink only when uri and action are both non-null.
 */
interface MyBusinessChargebackInternalRoutes {

    /**
     * Start My Business Chargeback flow
     *
     * @param Context -> Required
     * @param Int Flags -> Optional
     */
    fun startMyBusinessChargebackFlow(context: Context, flags: Int = 0, uri: Uri? = null, action: String? = null)

    /**
     * Start My Business how to defend flow
     *
     * @param Context -> Required
     * @param String chargebackId  -> Required
     */
    fun startMyBusinessHowToDefendFlow(context: Context, chargebackId: String, uri: Uri? = null, action: String? = null)
}
