/*
 * Parses the bundled landing-page JSON into LandingPageResponse with Gson, reading the resource
 * again on every call, on the calling thread.
 */
package br.com.daldadex.iti.migration.data.datasource

import android.content.Context
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.data.response.lps.LandingPageResponse
import com.google.gson.Gson

/** Reads the landing page from res/raw/iti_migration_landing_page.json. */
class LandingPageStaticDataSourceImpl : LandingPageStaticDataSource {
    override fun getLandingPage(context: Context): LandingPageResponse =
        context.resources.openRawResource(R.raw.iti_migration_landing_page).reader().use {
            // use closes the reader after parsing, even when Gson throws; a malformed file makes
            // Gson's exception reach the caller.
            Gson().fromJson(it, LandingPageResponse::class.java)
        }
}
