/*
 * Entry points for opening the key insertion flow, either from a Context or from an Activity with
 * a given key and client id.
 */
package br.com.daldadex.iti.pix.insert.key.routes

import android.app.Activity
import android.content.Context
import br.com.daldadex.iti.pix.insert.key.domain.entity.PixKeyBO

interface PixInsertKeyExternalRoutes {
    fun openInsertKeyInContext(context: Context, isPersonalKey: Boolean)
    fun openInsertKey(activity: Activity, pixKey: PixKeyBO, isPersonalKey: Boolean, clientId: String)
}
