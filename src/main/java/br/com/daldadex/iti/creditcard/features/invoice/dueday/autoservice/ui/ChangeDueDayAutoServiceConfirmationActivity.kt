/*
 * Shows a confirmation screen after a card's due day is changed, built from view data passed in
 * the launching intent. The binding and the view data load lazily on first use, and onCreate
 * records a tracking event and then fills the title, description and two month rows. Each row
 * reads one entry of the next-statements list, and missing entries leave its texts null. Both the
 * main button and the header's right icon close the screen with RESULT_OK.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.TextView

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityChangeDueDayAutoServiceConfirmationBinding
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.presentation.model.ChangeDueDayConfirmationViewData
import br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.tracker.ChangeDueDayConfirmationTracker

import com.daldadex.iti.core.extensions.setHeadingForAccessibility
import com.daldadex.iti.core.extensions.toAccessibilityText

import crypto.CipherState3

import org.koin.core.component.inject

class ChangeDueDayAutoServiceConfirmationActivity : BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView, so it must come after
     * super.onCreate; initViews is where that first happens.
     */
    private val binding by lazy {
        ActivityChangeDueDayAutoServiceConfirmationBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val tracker by inject<ChangeDueDayConfirmationTracker>()

    /**
     * This is null if the extra is absent, so every reader uses safe calls and ends up with null
     * values rather than crashing.
     */
    private val bundleArgsViewData by lazy {
        intent.getParcelableExtra<ChangeDueDayConfirmationViewData>(BUNDLE_VIEW_DATA)
    }

    companion object {
        private const val BUNDLE_VIEW_DATA = "BUNDLE_VIEW_DATA"

        private const val STRING_KEY = -2806109734711020886L

        /**
         * Callers should build the launch intent here so that the extra key matches the one read
         * by bundleArgsViewData.
         */
        fun createIntent(context: Context, viewData: ChangeDueDayConfirmationViewData): Intent =
            Intent(context, ChangeDueDayAutoServiceConfirmationActivity::class.java)
                .putExtra(
                    BUNDLE_VIEW_DATA,
                    viewData
                )

        // Decodes an obfuscated string constant.
        private fun decrypt(seed: Int, encrypted: CharArray): String {
            // CipherState3 holds seed and index as shared fields, so the lock stops concurrent
            // calls from overwriting each other's loop state.
            synchronized(CipherState3.lock) {
                CipherState3.seed = seed
                val decrypted = CharArray(encrypted.size)
                CipherState3.index = 0
                while (CipherState3.index < encrypted.size) {
                    // Each char code is XORed with index times seed, then with STRING_KEY as a
                    // Long, and is cut back to a Char.
                    decrypted[CipherState3.index] =
                        ((encrypted[CipherState3.index].code xor CipherState3.index * CipherState3.seed).toLong() xor STRING_KEY)
                            .toInt().toChar()
                    CipherState3.index++
                }
                return String(decrypted)
            }
        }
    }

    /**
     * Tracking runs before the views bind, and listeners are attached last, once the content view
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackConfirmation()
        initViews()
        setupButtonListener()
    }

    private fun initViews() {
        setupAccessibility()
        updateDescription()
        applyRowAccessibility()
        bindRows()
    }

    private fun setupButtonListener() {
        binding.understandButton.setOnClickListener { finishWithResult() }
        binding.header.setOnIconRightClickListener { finishWithResult() }
    }

    /**
     * Both close paths report the same result, so the caller cannot tell which control was used.
     */
    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    private fun setupAccessibility() = with(binding) {
        textTitle.setHeadingForAccessibility()
        textNextMonthsTitle.setHeadingForAccessibility()
    }

    /**
     * The format arguments go in this order, next due date then due day, to match the string
     * resource's placeholders.
     */
    private fun updateDescription() {
        val description = getString(
            R.string.change_due_day_confirmation_description,
            bundleArgsViewData?.nextDueDate,
            bundleArgsViewData?.dueDay
        )

        binding.descriptionText.apply {
            setAccessibilityText(description)
            setText(description)
        }
    }

    private fun applyRowAccessibility() {
        setFirstRowDescription()
        bindFirstRowTexts()
    }

    private fun bindRows() {
        setSecondRowDescription()
        bindSecondRowTexts()
    }

    private fun TextView.setAccessibilityText(description: String) {
        contentDescription = description.toAccessibilityText()
    }

    /**
     * listOfNotNull drops missing parts. If both are null, joinToString on the empty list gives an
     * empty description.
     */
    private fun setFirstRowDescription() {
        binding.firstMonthContainer.contentDescription =
            listOfNotNull(getStatementValue(0), getStatementText(0))
                .joinToString(decrypt((ViewConfiguration.getFadingEdgeLength() shr 16) + 4507, charArrayOf()).intern())
    }

    private fun bindFirstRowTexts() {
        binding.titleFirstMonth.text = getStatementValue(0)
        binding.descriptionFirstMonth.text = getStatementText(0)
    }

    private fun setSecondRowDescription() {
        binding.secondMonthContainer.contentDescription =
            listOfNotNull(getStatementValue(1), getStatementText(1))
                .joinToString(decrypt(4507 - KeyEvent.keyCodeFromString(""), charArrayOf()).intern())
    }

    private fun bindSecondRowTexts() {
        binding.titleSecondMonth.text = getStatementValue(1)
        binding.descriptionSecondMonth.text = getStatementText(1)
    }

    /**
     * Position 0 is the first month row and 1 is the second. getOrNull returns null past the end,
     * so with a one-entry list, position 1 gives null instead of throwing.
     */
    private fun getStatementValue(position: Int): String? {
        return bundleArgsViewData?.nextStatementsData?.getOrNull(position)?.dueDate
    }

    private fun getStatementText(position: Int): String? {
        return bundleArgsViewData?.nextStatementsData?.getOrNull(position)?.bestTransactionDate
    }
}
