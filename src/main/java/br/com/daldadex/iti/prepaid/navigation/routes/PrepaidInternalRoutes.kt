package br.com.daldadex.iti.prepaid.navigation.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.prepaid.domain.model.dto.PrepaidParams
import br.com.daldadex.iti.prepaid.navigation.PREPAID_PARAMS

/** The prepaid card screen's intent for callers outside the feature, through the app's routes. */
class PrepaidInternalRoutes(private val externalRoutes: PrepaidExternalRoutes) {

    fun intentFor(context: Context, params: PrepaidParams? = null): Intent =
        externalRoutes.buildPrepaidIntent(context).putExtra(PREPAID_PARAMS, params)
}
