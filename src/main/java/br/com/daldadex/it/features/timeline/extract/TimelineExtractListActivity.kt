/*
 * Lets the user request a monthly account extract. Buttons step the view model's selected year
 * back and forth and submit. Every change to year, available months or selected month rebuilds the
 * month list from the view model. The view model's LiveData also fill in the e-mail and signal
 * completion, which opens the success screen and closes this one, or failure, which shows a toast.
 */
package br.com.daldadex.it.features.timeline.extract

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import com.daldadex.iti.core.di.DaggerViewModelFactory
import com.daldadex.iti.core.router.ModularizationRouter
import javax.inject.Inject

/**
 * The account extract: pick a year and one of its months (from the birth date's month to this
 * one), and the extract of that month goes to the person's main e-mail.
 */
class TimelineExtractListActivity : BaseActivity(R.layout.activity_timeline_extract_list, true), TimelineAdobeTracker {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory<TimelineExtractViewModel>

    @Inject
    lateinit var router: ModularizationRouter

    /**
     * Built lazily, so viewModelFactory must be injected before the first access in onCreate.
     * ViewModelProvider returns the same instance after a configuration change.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[TimelineExtractViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.btExtractPreviousYear).setOnClickListener { viewModel.previousYear() }
        findViewById<View>(R.id.btExtractNextYear).setOnClickListener { viewModel.nextYear() }
        findViewById<View>(R.id.btExtractSend).setOnClickListener { viewModel.submitExtract() }
        viewModel.selectedYear.observe(this) { year ->
            findViewById<TextView>(R.id.tvExtractYear).text = year?.toString()
            // The next-year button is disabled once the selected year equals the current year, so
            // the user cannot step into the future.
            findViewById<View>(R.id.btExtractNextYear).isEnabled = year != viewModel.currentYear.value
            showMonths()
        }
        viewModel.dateYear.observe(this) { showMonths() }
        viewModel.selectedMonth.observe(this) { showMonths() }
        viewModel.email.observe(this) { findViewById<TextView>(R.id.tvExtractEmail).text = it }
        viewModel.completedLiveData.observe(this) {
            startActivity(Intent(this, TimelineExtractSuccessActivity::class.java))
            finish()
        }
        viewModel.errorLiveData.observe(this) {
            Toast.makeText(this, getString(R.string.msg_generic_error_title), Toast.LENGTH_LONG).show()
        }
        // Called after all observers are registered, so the values it loads reach the views.
        viewModel.loadPersonData()
        trackScreenView()
    }

    private fun showMonths() {
        val list = findViewById<LinearLayout>(R.id.llExtractMonths)
        // Clearing first means each call rebuilds the rows instead of appending duplicates.
        list.removeAllViews()
        viewModel.getMonthNames().forEach { name ->
            list.addView(TextView(this).apply {
                text = name
                // The selection is matched by month name, so a row is highlighted only when its
                // text equals the selected month's monthName.
                isSelected = viewModel.selectedMonth.value?.monthName == name
                setOnClickListener { viewModel.selectMonth(name) }
            })
        }
        // Sending stays disabled until a month is selected.
        findViewById<View>(R.id.btExtractSend).isEnabled = viewModel.selectedMonth.value != null
    }
}
