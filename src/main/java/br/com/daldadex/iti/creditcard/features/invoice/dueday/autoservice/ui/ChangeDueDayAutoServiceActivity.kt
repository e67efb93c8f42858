/*
 * Lets the user pick a due day and send it through ChangeDueDayAutoServiceViewModel. The chosen
 * day is kept in selectedDay, which both the confirm button and retry read. The observer shows the
 * button's loading state. On Success it opens the confirmation screen with the mapped data and
 * closes itself. On an error it opens a full error screen whose retry repeats the request.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.creditcard.common.presentation.State
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.ScreenError
import br.com.daldadex.iti.creditcard.databinding.ActivityChangeDueDayAutoServiceBinding
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.presentation.ChangeDueDayAutoServiceViewModel
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.tracker.ChangeDueDayConfirmationTracker
import br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.presentation.model.TempDueDayViewData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * The user picks a new due day and confirms; the server's answer opens the confirmation screen.
 */
class ChangeDueDayAutoServiceActivity : BaseActivity() {

    private val binding by lazy { ActivityChangeDueDayAutoServiceBinding.inflate(layoutInflater) }
    private val viewModel: ChangeDueDayAutoServiceViewModel by viewModel()
    private val tracker: ChangeDueDayConfirmationTracker by inject()

    /**
     * Stays null until the picker is tapped, and the button stays disabled until then.
     */
    private var selectedDay: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        tracker.trackDueDayChangeView()
        binding.headerChangeDueDayAutoService.setOnIconLeftClickListener { onBackPressed() }
        // Starts disabled, so no request can be sent without a day.
        binding.btnChangeDueDayAutoService.isEnabled = false
        binding.numberPickerDueDayAutoService.setOnNumberClickListener { day ->
            selectedDay = day
            binding.btnChangeDueDayAutoService.isEnabled = true
        }
        binding.btnChangeDueDayAutoService.setOnClickListener {
            tracker.trackChangeButtonClick()
            // let skips the call when no day has been picked.
            selectedDay?.let { viewModel.changeDueDay(it) }
        }
        viewModel.state.observe(this) { state ->
            binding.btnChangeDueDayAutoService.setLoading(state is State.Loading)
            when (state) {
                is State.Success -> {
                    tracker.trackDueDayChange()
                    startActivity(ChangeDueDayAutoServiceConfirmationActivity.createIntent(this, state.data))
                    // Finishing here keeps this screen out of the back stack once the change has
                    // succeeded.
                    finish()
                }
                is State.NetworkError -> ScreenError.showNetworkError(this, this, ::retry, ::onBackPressed)
                is State.Error -> ScreenError.showGenericError(this, this, ::retry, ::onBackPressed)
                else -> Unit
            }
        }
    }

    private fun retry() {
        // Resends the day that was last picked.
        selectedDay?.let { viewModel.changeDueDay(it) }
    }

    companion object {
        private const val BUNDLE_VIEW_DATA = "BUNDLE_VIEW_DATA"

        fun createIntent(context: Context, viewData: TempDueDayViewData): Intent =
            Intent(context, ChangeDueDayAutoServiceActivity::class.java).putExtra(BUNDLE_VIEW_DATA, viewData)
    }
}
