/*
 * Entry point of the feature: start passes the params to FeatureKoinContext, and getRoutes returns
 * a new routes object on every call.
 */
package br.com.daldadex.iti.personupdate.init

import br.com.daldadex.iti.personupdate.di.FeatureKoinContext
import br.com.daldadex.iti.personupdate.routes.PersonUpdateRoutes
import br.com.daldadex.iti.personupdate.routes.PersonUpdateRoutesImpl

object PersonUpdate {

    fun start(params: PersonUpdateParams) {
        FeatureKoinContext.start(params)
    }

    fun getRoutes(): PersonUpdateRoutes {
        return PersonUpdateRoutesImpl()
    }
}
