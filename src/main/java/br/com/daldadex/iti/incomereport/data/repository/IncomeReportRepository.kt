/*
 * Fetches report years and PDFs from IncomeReportApi and keeps a first-access flag in private
 * shared preferences. fetchPdf copies the response stream into a per-year file in the cache
 * directory, overwriting any earlier download of that year, and emits that file.
 */
package br.com.daldadex.iti.incomereport.data.repository

import android.content.Context
import br.com.daldadex.iti.incomereport.data.api.IncomeReportApi
import io.reactivex.Single
import java.io.File

class IncomeReportRepository(
    private val api: IncomeReportApi,
    private val context: Context
) {
    private val preferences by lazy { context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) }

    fun fetchYears(): Single<List<String>> = api.getYears()

    /** The year's PDF, saved in the cache folder that the app's file provider shares. */
    fun fetchPdf(year: String): Single<File> = api.getPdf(year).map { body ->
        File(context.cacheDir, "income_report_$year.pdf").also { file ->
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        }
    }

    /**
     * A missing key reads false, so this stays true until completeFirstAccess has run.
     */
    fun isFirstAccess(): Boolean = !preferences.getBoolean(KEY_FIRST_ACCESS_DONE, false)

    fun completeFirstAccess() {
        preferences.edit().putBoolean(KEY_FIRST_ACCESS_DONE, true).apply()
    }

    private companion object {
        const val PREFERENCES = "income_report"
        const val KEY_FIRST_ACCESS_DONE = "first_access_done"
    }
}
