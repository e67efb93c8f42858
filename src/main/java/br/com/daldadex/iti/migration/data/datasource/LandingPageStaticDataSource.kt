package br.com.daldadex.iti.migration.data.datasource

import android.content.Context
import br.com.daldadex.iti.migration.data.response.lps.LandingPageResponse

/** The landing page's content, shipped with the app. */
interface LandingPageStaticDataSource {
    fun getLandingPage(context: Context): LandingPageResponse
}
