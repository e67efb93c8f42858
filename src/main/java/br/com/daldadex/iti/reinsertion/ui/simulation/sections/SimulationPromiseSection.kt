/*
 * Builds the promise section of the renegotiation simulation screen. It titles the section, fills
 * a two-row list with the promise value and the payment date through
 * SimulationSectionLinesAdapter, and shows the section only for flexible promises. Strings are
 * resolved eagerly at construction, while views are found lazily inside the promise container, so
 * the activity's content view must be set before this class is created. Each row carries the VO's
 * edit listener and an accessibility description, and a formatting failure leaves a row's value
 * empty instead of throwing.
 */
package br.com.daldadex.iti.reinsertion.ui.simulation.sections

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.SimulationLineVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.SimulationPromiseSectionVO
import br.com.daldadex.iti.reinsertion.ui.simulation.RenegotiationSimulationActivity
import br.com.daldadex.iti.reinsertion.ui.simulation.SimulationSectionLinesAdapter
import br.com.daldadex.iti.reinsertion.util.extensions.capitalizeFirstLetter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultLocale
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidDate
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCalendar
import com.daldadex.ids.components.IdsText
import java.util.Calendar

internal class SimulationPromiseSection(
    private val activity: RenegotiationSimulationActivity,
    private val sectionVO: SimulationPromiseSectionVO
) {

    /**
     * PAYMENT_DATE_FORMAT is the pattern the promised payment date string must match. The dot
     * fragment is stripped from short month names, which some locales abbreviate with a trailing
     * dot.
     */
    companion object {
        private const val PAYMENT_DATE_FORMAT = "yyyy-MM-dd"
        private const val DUE_DATE_DOT_FRAGMENT = "."
        private const val EMPTY_STRING = ""
    }

    private val promiseContainerView: View by lazy {
        activity.findViewById(R.id.view_renegotiation_simulation_section_promise)
    }

    private val promiseTitleIdsText: IdsText by lazy {
        promiseContainerView.findViewById(R.id.ids_text_renegotiation_simulation_section_title)
    }

    private val promiseLinesRecyclerView: RecyclerView by lazy {
        promiseContainerView.findViewById(R.id.recycler_view_renegotiation_simulation_section_lines)
    }

    private val promiseTitle: String = activity.getString(
        R.string.activity_renegotiation_simulation_promise_title
    )

    private val valueText: String = activity.getString(
        R.string.activity_renegotiation_simulation_value_text
    )

    private val paymentDateText: String = activity.getString(
        R.string.activity_renegotiation_simulation_payment_date_text
    )

    /**
     * The safe cast yields null instead of throwing when the service is not an
     * AccessibilityManager. The adapter below reads this during construction, so the lazy lookup
     * runs immediately.
     */
    private val accessibilityManager: AccessibilityManager? by lazy {
        (activity.getSystemService(Context.ACCESSIBILITY_SERVICE)) as? AccessibilityManager
    }

    private val linesAdapter = SimulationSectionLinesAdapter(accessibilityManager)

    /**
     * Title and lines are bound even when the section ends up hidden, so every lookup in the
     * container happens during construction regardless of visibility.
     */
    init {
        bindTitle()
        setupLines()
        updateVisibility()
    }

    private fun bindTitle() {
        promiseTitleIdsText.text = promiseTitle
    }

    private fun setupLines() {
        // The adapter is attached first and then receives exactly two rows: value first, then due
        // date.
        promiseLinesRecyclerView.adapter = linesAdapter

        val lines = arrayListOf(
            createValueLine(),
            createDueDateLine()
        )

        linesAdapter.setLines(lines)
    }

    private fun updateVisibility() {
        promiseContainerView.visibility =
            if (sectionVO.isFlexiblePromise) View.VISIBLE else View.GONE
    }

    private fun createValueLine(): SimulationLineVO {
        return SimulationLineVO(
            title = valueText,
            value = getPromiseValueFormatted(),
            actionListener = sectionVO.editValueEditListener,
            actionContentDescription = activity.getString(
                R.string.activity_renegotiation_simulation_line_edit_promise_value
            )
        )
    }

    /**
     * Any exception thrown while formatting the promise value is swallowed, and the row shows an
     * empty value.
     */
    private fun getPromiseValueFormatted(): String {
        return runCatching { sectionVO.promiseValue.formatCurrency() }
            .getOrDefault(EMPTY_STRING)
    }

    private fun createDueDateLine(): SimulationLineVO {
        return SimulationLineVO(
            title = paymentDateText,
            value = formatDueDateText(),
            actionListener = sectionVO.editPaymentDateListener,
            actionContentDescription = activity.getString(
                R.string.activity_renegotiation_simulation_line_edit_promise_due_date
            )
        )
    }

    // Day of month and abbreviated month name (without dots); empty if the date is invalid
    private fun formatDueDateText(): String {
        // runCatching also covers failures in toCalendar and getString, so no date problem escapes
        // this method.
        return runCatching {
            if (sectionVO.paymentDatePromise.isValidDate(PAYMENT_DATE_FORMAT)) {
                val calendar = sectionVO.paymentDatePromise.toCalendar(PAYMENT_DATE_FORMAT)
                // For a date whose day is 5 and whose short month name is "mar.", the day argument
                // becomes "5" and the month argument becomes "Mar".
                val dueDateDay = calendar.get(Calendar.DAY_OF_MONTH)

                // getDisplayName may return null; orEmpty then passes an empty month, and the day
                // is still formatted.
                calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, defaultLocale())
                    ?.capitalizeFirstLetter()
                    ?.replace(DUE_DATE_DOT_FRAGMENT, EMPTY_STRING)
                    .orEmpty()
                    .let {
                        // The format arguments are the day number and then the cleaned month name,
                        // in that order.
                        activity.getString(
                            R.string.activity_renegotiation_simulation_promise_due_date_value,
                            dueDateDay.toString(),
                            it
                        )
                    }
            } else {
                EMPTY_STRING
            }
        }.getOrDefault(EMPTY_STRING)
    }
}
