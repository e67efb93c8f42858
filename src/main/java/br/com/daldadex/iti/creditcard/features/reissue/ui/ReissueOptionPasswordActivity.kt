/*
 * Lets the user choose between creating a new card password and keeping the current one during
 * reissue, then forwards the reissue data to the matching next screen. onCreate records the screen
 * with the tracker and wires up the continue button, the radio group and the header. Picking an
 * option enables the continue button. Tapping it reads the selected item's id and routes either to
 * the create-password activity or to the external reissue intent. The reissue data arrives as an
 * intent extra written by createIntent.
 */
package br.com.daldadex.iti.creditcard.features.reissue.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.requestAccessibilityFocus
import br.com.daldadex.iti.creditcard.databinding.ReissueOptionPasswordActivityBinding
import br.com.daldadex.iti.creditcard.features.reissue.presentation.model.ReissueViewData
import br.com.daldadex.iti.creditcard.features.reissue.tracker.ReissueTracker
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import com.daldadex.iti.core.extensions.markAsHeading
import com.elrerix.itiradiogroup.ItiRadioGroupState
import com.elrerix.itiradiogroup.ItiRadioItem
import org.koin.android.ext.android.inject

class ReissueOptionPasswordActivity : BaseActivity(R.id.left_iti_icon) {

    private val routes: CreditCardExternalRoutes by inject()
    private val tracker: ReissueTracker by inject()
    /**
     * The first access inflates the layout and calls setContentView. That first access is in
     * setupContinueButton, reached from onCreate through setupViews, so the view is set there.
     */
    private val binding
            by lazy {
                ReissueOptionPasswordActivityBinding.inflate(layoutInflater).apply {
                    setContentView(root)
                }
            }

    /**
     * This is null when the extra is absent, and then both navigation methods start nothing.
     */
    private val reissueReason: ReissueViewData?
            by lazy { intent.getParcelableExtra<ReissueViewData>(REISSUE_REASON_KEY) }

    companion object {

        private const val REISSUE_REASON_KEY = "ReissueReasonSelected"

        /**
         * With clearTop set, FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an
         * existing instance in the task instead of stacking a new copy.
         */
        fun createIntent(
                context: Context,
                data: ReissueViewData?,
                clearTop: Boolean = false
        ): Intent {
            val intent = Intent(context, ReissueOptionPasswordActivity::class.java)
            intent.putExtra(REISSUE_REASON_KEY, data)
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            return intent
        }

        /**
         * Each option's string resource id is both its label and its radio item id, which
         * handleDecision compares against.
         */
        enum class PasswordOptions(val optionId: Int) {
            NEW_PASSWORD(R.string.reissue_change_password_decision_create),
            KEEP_PASSWORD(R.string.reissue_change_password_decision_maintain)
        }
    }

    /**
     * This is lazy because getString needs the activity's resources, which are not ready at
     * construction time.
     */
    private val items: List<ItiRadioItem> by lazy {
        PasswordOptions.values().map {
            ItiRadioItem(
                    it.optionId,
                    getString(it.optionId)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tracker.trackPasswordOptions()

        setupViews()
    }

    override fun onResume() {
        super.onResume()
        binding.btContinueChangePassword.requestAccessibilityFocus()
    }

    private fun handleDecision(selectedItemId: Int) {
        // Any id other than the create option, including KEEP_PASSWORD, falls through to the
        // reissue flow.
        when (selectedItemId) {
            R.string.reissue_change_password_decision_create -> navigateToCreatePassword()
            else -> navigateToReissue()
        }
    }

    private fun setupContinueButton() = with(binding) {
        btContinueChangePassword.setOnClickListener {
            // Marks the tapped button and its children as not important for accessibility.
            it.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
            // With no item selected, the tap does nothing.
            passwordOptions.selectedItem?.id?.let {  selectedItemId ->
                handleDecision(selectedItemId)
            }
        }
    }

    private fun setupRadioGroup() = binding.passwordOptions
            .also {
                it.setState(ItiRadioGroupState.Loaded(items))

                // Selecting any item enables the continue button.
                it.itemSelectedAction = { binding.btContinueChangePassword.isEnabled = true }
            }

    private fun setupViews() {
        setupContinueButton()
        setupRadioGroup()
        setupHeader()
    }

    private fun setupHeader() {
        binding.header.setOnIconLeftClickListener {
            onBackPressed()
        }

        binding.reissuePasswordDecisionTitle.markAsHeading()
    }

    private fun navigateToCreatePassword() {
        reissueReason?.let {
            startActivity(
                    ReissueCreatePasswordActivity.createIntent(
                            context = this,
                            reissueReason = it
                    )
            )
        }
    }

    private fun navigateToReissue() {
        reissueReason?.let {
            startActivity(
                routes.getReissueIntent(
                    context = this,
                    data = it
                )
            )
        }
    }
}
