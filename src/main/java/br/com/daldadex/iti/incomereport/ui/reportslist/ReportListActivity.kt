/*
 * Lists the report years passed in the EXTRA_YEARS intent extra. Tapping a year asks
 * FetchReportPdfViewModel to download that year's PDF. The view model's state drives a progress
 * bar: on success the adapter gets the file and a chooser opens it through the FileProvider, and
 * on error a toast shows. A separate button opens the restitution FAQ through the app's routes.
 */
package br.com.daldadex.iti.incomereport.ui.reportslist

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.incomereport.R
import br.com.daldadex.iti.incomereport.di.IncomeReportKoinComponent
import br.com.daldadex.iti.incomereport.domain.models.IncomeReportYearBO
import br.com.daldadex.iti.incomereport.navigation.IncomeReportRoutes
import br.com.daldadex.iti.incomereport.ui.faq.FaqRoutes
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/** The years with a report ("IncomeReportsYears"); a tapped year's PDF is downloaded and opened. */
internal class ReportListActivity : BaseComponentCoreActivity(R.layout.activity_report_list), IncomeReportKoinComponent {

    /**
     * Resolved from the feature's Koin app, because the activity is an IncomeReportKoinComponent.
     */
    private val viewModel: FetchReportPdfViewModel by viewModel()
    private val routes: IncomeReportRoutes by inject()
    private val faqRoutes: FaqRoutes by inject()
    private val reportLoading: ProgressBar by lazy { findViewById(R.id.reportLoading) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty list, not null.
        val years = intent.getParcelableArrayListExtra<IncomeReportYearBO>(EXTRA_YEARS).orEmpty()
        val adapter = ReportAdapter(years) { viewModel.fetchReport(it.year) }
        findViewById<RecyclerView>(R.id.rvReports).apply {
            layoutManager = LinearLayoutManager(this@ReportListActivity)
            this.adapter = adapter
        }
        findViewById<Button>(R.id.btRestitutionFaq).setOnClickListener {
            routes.openFaq(this, faqRoutes.getRestitutionFaq())
        }
        // The progress bar shows only while loading; both success and error hide it.
        viewModel.state.observeNonNull(this) { state ->
            reportLoading.isVisible = state is StateLoading
            when (state) {
                is StateSuccess -> {
                    adapter.dispatchFile(state.data)
                    openPdf(state.data)
                }
                is StateError -> Toast.makeText(this, R.string.income_report_download_error, Toast.LENGTH_LONG).show()
                else -> Unit
            }
        }
    }

    private fun openPdf(file: File) {
        // The authority must match the FileProvider declared as packageName plus ".provider", and
        // the file must sit under a path that provider shares; otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer read the content URI without
        // storage access.
        val view = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(view, file.name))
    }

    companion object {
        const val EXTRA_YEARS = "IncomeReportsYears"
    }
}
