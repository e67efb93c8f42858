/*
 * Feature entry point: start passes the host's params to the shared Koin context that the
 * feature's components resolve from, and getRoutes builds a new routes object on each call.
 */
package br.com.daldadex.iti.pix.insert.key.init

import br.com.daldadex.iti.pix.insert.key.di.PixInsertKeyKoinContext
import br.com.daldadex.iti.pix.insert.key.routes.PixInsertKeyRoutes
import br.com.daldadex.iti.pix.insert.key.routes.PixInsertKeyRoutesImpl

object PixInsertKey {

    fun start(params: PixInsertKeyParams) {
        PixInsertKeyKoinContext.instance.start(params)
    }

    fun getRoutes(): PixInsertKeyRoutes = PixInsertKeyRoutesImpl()
}
