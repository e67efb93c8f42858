/*
 * Carries the host app's Application, API builder and external routes into start; the properties
 * are private, so other code reads them only through the getter methods.
 */
package br.com.daldadex.iti.pix.insert.key.init

import android.app.Application
import br.com.daldadex.iti.pix.insert.key.routes.PixInsertKeyExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

data class PixInsertKeyParams(
    private val application: Application,
    private val apiBuilder: ServiceApiBuilder,
    private val externalRoutes: PixInsertKeyExternalRoutes
) {
    fun getApplication(): Application = application
    fun getApiBuilder(): ServiceApiBuilder = apiBuilder
    fun getExternalRoutes(): PixInsertKeyExternalRoutes = externalRoutes
}
