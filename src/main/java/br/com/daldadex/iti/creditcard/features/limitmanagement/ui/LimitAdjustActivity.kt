/*
 * Sets up the limit slider from the card data in the intent, shows the chosen value, saves it
 * through the ViewModel and closes the screen on success. A second collector enables the increase
 * link unless an analysis period is running. fetchDateAnalysis runs last, after both collectors
 * have started.
 */
package br.com.daldadex.iti.creditcard.features.limitmanagement.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.ScreenError
import br.com.daldadex.iti.creditcard.databinding.ActivityLimitmanagementAdjustBinding
import br.com.daldadex.iti.creditcard.features.limitmanagement.presentation.LimitAdjustViewModel
import br.com.daldadex.iti.creditcard.features.limitmanagement.presentation.LimitState
import br.com.daldadex.iti.creditcard.features.limitmanagement.tracker.LimitManagementTracker
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * The user slides the card limit between zero and the approved limit and saves it; the link below
 * asks for a higher limit.
 */
class LimitAdjustActivity : BaseActivity() {

    private val binding by lazy { ActivityLimitmanagementAdjustBinding.inflate(layoutInflater) }
    private val viewModel: LimitAdjustViewModel by viewModel()
    private val tracker: LimitManagementTracker by inject()

    /**
     * Null when the intent lacks the extra; then the maximum is 0.0 and the increase link does
     * nothing.
     */
    private val cardLimitData: CardLimitData? by lazy { intent.getParcelableExtra(EXTRA_CARD_LIMIT) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        tracker.trackAdjustLimit()
        binding.header.setOnBackClick { onBackPressed() }
        // Every seekbar call gets the same range, 0.0 to maximum, and the same STEP of 50.0, so
        // setting and reading the value agree.
        val maximum = cardLimitData?.limitValue.toAmount()
        binding.seekbar.setValueStepped(cardLimitData?.limitAmount.toAmount(), 0.0, maximum, STEP)
        // Fills the label once here, before any change callback fires.
        showValue(binding.seekbar.progressToValue(0.0, maximum, STEP))
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                showValue(binding.seekbar.progressToValue(0.0, maximum, STEP))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            // Tracked once per drag, when the finger lifts, not on each progress change.
            override fun onStopTrackingTouch(seekBar: SeekBar?) = tracker.trackSliderAdjusted()
        })
        binding.adjustButton.setOnClickListener {
            tracker.trackAdjustButtonClick()
            viewModel.updateUserLimit(binding.seekbar.progressToValue(0.0, maximum, STEP))
        }
        binding.increaseButton.setOnClickListener {
            // Opens the desired limit screen with the same card data; nothing happens if the card
            // data is null.
            cardLimitData?.let { startActivity(LimitDesiredActivity.createIntent(this, it)) }
        }
        // The loader shows only while the state is Loading. Success tracks the event and closes
        // the screen, and each error kind shows its own error screen.
        lifecycleScope.launch {
            viewModel.updateState.collect { state ->
                binding.loading.visibility = if (state is LimitState.Loading) View.VISIBLE else View.GONE
                when (state) {
                    is LimitState.Success -> {
                        tracker.trackLimitSuccess()
                        finish()
                    }
                    is LimitState.NetworkError -> ScreenError.showNetworkError(this@LimitAdjustActivity, this@LimitAdjustActivity, {}, {})
                    is LimitState.Error -> ScreenError.showGenericError(this@LimitAdjustActivity, this@LimitAdjustActivity, {}, {})
                    else -> Unit
                }
            }
        }
        lifecycleScope.launch {
            // Only a Success carrying true disables the link; Init, Loading, the errors and
            // Success(false) all leave it enabled.
            viewModel.dateAnalysisState.collect { state ->
                binding.increaseButton.isEnabled = !(state is LimitState.Success && state.data)
            }
        }
        viewModel.fetchDateAnalysis()
    }

    private fun showValue(value: Double) {
        binding.limitText.text = getString(R.string.credit_card_limit_adjust_value, value)
    }

    /**
     * Keeps digits, commas and dots, drops the dots as thousands separators and turns the comma
     * into the decimal point: "R$ 1.234,56" becomes 1234.56. Null or unparsable text gives 0.0.
     */
    private fun String?.toAmount(): Double =
        this?.filter { it.isDigit() || it == ',' || it == '.' }?.replace(".", "")?.replace(',', '.')?.toDoubleOrNull() ?: 0.0

    companion object {
        private const val EXTRA_CARD_LIMIT = "EXTRA_CARD_LIMIT"
        /**
         * Slider values move in steps of 50.0.
         */
        private const val STEP = 50.0

        fun createIntent(context: Context, cardLimitData: CardLimitData): Intent =
            Intent(context, LimitAdjustActivity::class.java).putExtra(EXTRA_CARD_LIMIT, cardLimitData)
    }
}
