/*
 * Entry point: initialize passes the params to WayoutKoinContext.start, and createRoutes builds a
 * new WayoutRoutesImpl on every call.
 */
package br.com.daldadex.iti.wayout.init

import br.com.daldadex.iti.wayout.di.WayoutKoinContext
import br.com.daldadex.iti.wayout.routes.WayoutRoutes
import br.com.daldadex.iti.wayout.routes.WayoutRoutesImpl

object Wayout {

    fun initialize(params: WayoutParams) {
        WayoutKoinContext.start(params)
    }

    fun createRoutes(): WayoutRoutes = WayoutRoutesImpl()
}
