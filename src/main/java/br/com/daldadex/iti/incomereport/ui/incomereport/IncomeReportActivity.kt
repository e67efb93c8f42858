/*
 * Decides on every onResume where the income report flow goes next. On a first access, it launches
 * the first-access screen and tells the view model that step is done. Otherwise, it starts
 * fetching reports and begins observing the state once. Each outcome (reports, no reports, error)
 * hides the progress bar, opens its own screen and finishes this activity, so this activity only
 * dispatches and does not stay in the back stack.
 */
package br.com.daldadex.iti.incomereport.ui.incomereport

import android.content.Intent
import android.widget.ProgressBar
import androidx.core.view.isVisible
import br.com.daldadex.iti.incomereport.R
import br.com.daldadex.iti.incomereport.di.IncomeReportKoinComponent
import br.com.daldadex.iti.incomereport.domain.models.IncomeReportYearBO
import br.com.daldadex.iti.incomereport.ui.noreports.NoIncomeReportActivity
import br.com.daldadex.iti.incomereport.ui.reporterror.NotLoadIncomeReportActivity
import br.com.daldadex.iti.incomereport.ui.reportslist.ReportListActivity
import br.com.daldadex.iti.incomereport.ui.state.IncomeReportResponseState
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class IncomeReportActivity : BaseComponentCoreActivity(R.layout.activity_income_report),
    IncomeReportKoinComponent {

    private val viewModelLazy: FetchIncomeReportsViewModel by viewModel()
    private val userFlowLoading: ProgressBar by lazy { findViewById(R.id.userFlowLoading) }
    /**
     * Keeps later resumes from fetching again and from registering a second observer on
     * reportsState.
     */
    private var loadStarted = false

    override fun onResume() {
        super.onResume()
        routeOnResume()
    }

    private fun routeOnResume() {
        if (viewModelLazy.isFirstAccess()) {
            val intent = Intent(this, FirstAccessIncomeReportActivity::class.java)
            startActivity(intent)
            // Marked right after launching, so if isFirstAccess then returns false, the onResume
            // that follows the first-access screen takes the fetch branch.
            viewModelLazy.completeFirstAccess()
        } else if (!loadStarted) {
            loadStarted = true
            viewModelLazy.fetchReports()
            setupObservers()
        }
    }

    private fun setupObservers() {
        // Any other state, and any null value filtered out by observeNonNull, leaves the screen
        // unchanged.
        viewModelLazy.reportsState.observeNonNull(this) { state ->
            when (state) {
                is IncomeReportResponseState.HasReports -> showReports(state.listReports)
                is IncomeReportResponseState.HasNoReports -> showNoReports()
                is IncomeReportResponseState.LoadingReports -> setLoading(true)
                is IncomeReportResponseState.StateError -> onDismiss()
                else -> Unit
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        userFlowLoading.isVisible = loading
    }

    private fun showReports(list: List<IncomeReportYearBO>) {
        setLoading(false)
        val intent = Intent(this, ReportListActivity::class.java)
        // The cast succeeds only if the view model's list is an ArrayList at runtime, because
        // putParcelableArrayListExtra accepts only that type.
        intent.putParcelableArrayListExtra("IncomeReportsYears", list as ArrayList<IncomeReportYearBO>)
        startActivity(intent)
        finish()
    }

    private fun showNoReports() {
        setLoading(false)
        val intent = Intent(this, NoIncomeReportActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * A failed fetch sends the user to the not-loaded screen rather than staying here with the
     * loader hidden.
     */
    private fun onDismiss() {
        setLoading(false)
        val intent = Intent(this, NotLoadIncomeReportActivity::class.java)
        startActivity(intent)
        finish()
    }
}
