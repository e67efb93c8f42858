/*
 * Shows a list of card reissue reasons as radio items and moves the user on to an information
 * screen for the chosen reason. On creation it wires listeners and the view model observer, then
 * asks the view model to load the reasons. Each state the view model emits is mapped onto the
 * radio group: loading, loaded or error. A network error instead opens a connection error screen.
 * Two result launchers react to specific result codes: one reloads the list, the other closes this
 * screen.
 */
package com.daldadex.iti.features.creditcard.ui.views.reissue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.applyAccessibility
import com.daldadex.iti.core.extensions.enable
import com.daldadex.iti.core.extensions.formatLineBreaks
import com.daldadex.iti.core.extensions.setDebouncedClickListener
import com.daldadex.iti.core.observeData
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.viewmodels.reissue.CreditCardReIssueReasonsViewModel
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.elrerix.itiradiogroup.ItiRadioGroup
import com.elrerix.itiradiogroup.ItiRadioGroupState
import com.elrerix.itiradiogroup.ItiRadioItem
import decoder.DecodeState5
import javax.inject.Inject

class CreditCardReIssueReasonsActivity : BaseCoreActivity(
    R.layout.activity_creditcard_reissue_reasons,
    true,
    false,
    R.id.btSimpleHeaderBack,
) {

    companion object {

        private val encodedChars = CharArray(0)

        /**
         * When clearTop is true, FLAG_ACTIVITY_CLEAR_TOP is added, so an instance already in the
         * task has the activities above it removed; when false the intent carries no extra flags.
         */
        fun createIntent(
            context: Context,
            clearTop: Boolean,
        ) = Intent(context, CreditCardReIssueReasonsActivity::class.java).apply {
            if (clearTop) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        // Reverses the obfuscation applied to embedded string literals.
        private fun decodeString(reverse: Boolean, params: IntArray, shiftBits: ByteArray?): String {
            // DecodeState5.index is a shared counter used by all three loops below, so each whole
            // decode runs under DecodeState5.lock to keep concurrent calls from moving each
            // other's index.
            synchronized(DecodeState5.lock) {
                // params holds offset, length, delta and rotation in that order; offset and length
                // pick the slice copied out of encodedChars.
                val offset = params[0]
                val length = params[1]
                val delta = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, offset, chars, 0, length)
                if (shiftBits != null) {
                    val shifted = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        if (shiftBits[DecodeState5.index] == 1.toByte()) {
                            // Each output char is twice the input code, plus one when its bit is
                            // 1, minus the previous output char. For example, codes 3 then 5 with
                            // bits 1 then 0 give 2*3+1-0=7, then 2*5-7=3.
                            shifted[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            shifted[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = shifted[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = shifted
                }
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    // The first rotation chars move to the end. For example, length 5 and rotation
                    // 2 give split 3, and abcde becomes cdeab.
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // This step runs last, after any shift, rotation and reversal, and lowers every
                // char code by delta.
                if (delta > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - delta).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }
    }

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var viewModel: CreditCardReIssueReasonsViewModel

    private val title: TextView by lazy { this.findViewById(R.id.reissueTitle) }
    private val radioGroupTitle: TextView by lazy { this.findViewById(R.id.tvReissueReasonsRadioTitle) }
    private val reissueConfirmButton: Button by lazy { this.findViewById(R.id.reissueConfirmButton) }
    private val radioGroup: ItiRadioGroup by lazy { this.findViewById(R.id.reissueReasonsRadioGroup) }
    /**
     * Uses the BUNDLE_SELECTED_REASON extra when the starting intent has it, otherwise the decoded
     * fallback. Being lazy, it is read once, so every reload sends the same origin.
     */
    private val reasonFlowOrigin: String by lazy { intent.getStringExtra("BUNDLE_SELECTED_REASON") ?: decodeString(true, intArrayOf(), byteArrayOf()).intern() }
    /**
     * Only result code 1002 from the error screen starts a new load. Any other result leaves the
     * radio group as it was.
     */
    private val reissueLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		if (it?.resultCode == 1002) {
			checkReissueReasons()
		}
	}

    /**
     * Only result code 1000 from the information screen closes this screen. Other results return
     * the user to the list with the selection kept.
     */
    private val cancelLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		if (it?.resultCode == 1000) {
			finish()
		}
	}

    /**
     * Listeners and the observer are set up before the first load is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        subscribeObservers()
        checkReissueReasons()
        setupAccessibility()
        tracker.trackReissueReasonsScreenView()
    }

    /**
     * The radio group is put into loading first, then the view model is asked to load. This method
     * also serves as the radio group's retry action and runs again after the error screen returns.
     */
    private fun checkReissueReasons() {
        showLoading()
        viewModel.loadReasons(reasonFlowOrigin)
    }

    private fun setupAccessibility() {
        radioGroup.setLoadingContentDescription(getString(R.string.credit_card_reissue_on_loading))
        radioGroupTitle.applyAccessibility()
        title.applyAccessibility()
    }

    private fun setupViews() {
        bindTitle()

        setupListeners()
    }

    private fun setupListeners() {
        radioGroup.also {
            it.setRetryAction(::checkReissueReasons)
            it.itemSelectedAction = ::onItemSelected
        }
        // The click is debounced, and the information screen is built from the view model's
        // selected reason data.
        reissueConfirmButton.setDebouncedClickListener {
            cancelLauncher.launch(createReissueInformationIntent())
        }
    }

    private fun createReissueInformationIntent() : Intent {
        return CreditCardReIssueInformationActivity.createIntent(
            context = this,
            data = viewModel.getSelectedReasonData(),
        )
    }

    private fun enableConfirmButton() {
        reissueConfirmButton.enable()
    }

    private fun bindTitle() {
        title.text = getString(R.string.credit_card_reissue_title, SessionUtil.userName).formatLineBreaks("\n")
    }

    private fun subscribeObservers() = viewModel.also {
        it.reasonsState.observeData(this, ::handleReissueReasons)
    }

    private fun handleReissueReasons(response: StateResponse<List<ItiRadioItem>>) {
        when (response) {
            is StateSuccess -> showReasons(response.data)
            is StateLoading -> showLoading()
            is StateNetworkError -> showNetworkError()
            else -> showError()
        }
    }

    private fun showLoading() {
        radioGroup.setState(ItiRadioGroupState.Loading)
    }

    private fun showError() {
        radioGroup.setState(ItiRadioGroupState.Error)
    }

    /**
     * The radio group state is not changed here. The connection error screen's result is handled
     * by reissueLauncher.
     */
    private fun showNetworkError() {
        reissueLauncher.launch(CreditCardErrorRouter.connectionErrorIntent(this, tracker))
    }

    private fun showReasons(reasons: List<ItiRadioItem>) {
         with (radioGroup) {
             setState(ItiRadioGroupState.Loaded(reasons))
         }
        // After each load, a selection already stored in the view model is re-applied by id.
        // Passing it through onItemSelected also re-enables the confirm button.
        viewModel.selectedItem?.apply {
            radioGroup.selectById(id)
            onItemSelected(this)
        }
    }

    /**
     * Every selection, by the user or restored in showReasons, enables the confirm button and then
     * stores the item in the view model.
     */
    private fun onItemSelected(item: ItiRadioItem) {
        enableConfirmButton()
        viewModel.setSelectedItem(item)
    }
}
