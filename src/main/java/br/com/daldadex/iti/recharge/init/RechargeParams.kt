package br.com.daldadex.iti.recharge.init

import android.app.Application
import br.com.daldadex.iti.recharge.routes.RechargeExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

//Parametros essenciais para o funcionamento interno
data class RechargeParams(
    val application: Application,
    val externalRoutes: RechargeExternalRoutes,
    val sessionProvider: RechargeSessionProvider,
    //Builder da Api
    val apiBuilder: ServiceApiBuilder
)
