/*
 * Renders the installments block of the renegotiation simulation screen from a
 * SimulationInstallmentsSectionVO, doing all its work in the constructor. Construction first reads
 * the label strings and builds the lines adapter, then sets the title and fills the RecyclerView
 * with exactly two lines: installments, then due date. The installments line's value text, content
 * description and chosen rate depend on matchesFund, which compares the fund name with a string
 * rebuilt by the companion's decode on every call. decode keeps its working variables in the
 * shared DecodeState6 object, so every use of that object is serialized on DecodeState6.lock.
 */
package br.com.daldadex.iti.reinsertion.ui.simulation.sections

import android.content.Context
import android.media.AudioTrack
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityManager

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.SimulationInstallmentsSectionVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.simulation.SimulationLineVO
import br.com.daldadex.iti.reinsertion.ui.simulation.RenegotiationSimulationActivity
import br.com.daldadex.iti.reinsertion.ui.simulation.SimulationSectionLinesAdapter
import br.com.daldadex.iti.reinsertion.util.extensions.toFormattedString
import br.com.daldadex.iti.reinsertion.util.extensions.defaultDecimal
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toFormattedText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toCalendar

import com.daldadex.ids.components.IdsText

import java.math.BigDecimal
import java.util.Calendar

import o.DecodeState6

/**
 * Section used for rendering Installments.
 *
 */
class SimulationInstallmentsSection(
    private val activity: RenegotiationSimulationActivity,
    private val sectionVO: SimulationInstallmentsSectionVO
) {

    /**
     * Resolved on first access, which happens inside init, so the activity's content view must
     * already contain this id when the section is constructed.
     */
    private val installmentsContainerView by lazy {
        activity.findViewById<View>(R.id.view_renegotiation_simulation_section_installments)
    }

    /**
     * Looked up inside the section container rather than the whole activity, so other sections can
     * reuse the same title id.
     */
    private val installmentsTitleIdsText by lazy {
        installmentsContainerView.findViewById<IdsText>(R.id.ids_text_renegotiation_simulation_section_title)
    }

    private val installmentsLinesRecyclerView by lazy {
        installmentsContainerView.findViewById<RecyclerView>(R.id.recycler_view_renegotiation_simulation_section_lines)
    }

    /**
     * These strings are read eagerly, in declaration order, before init runs, so updateTitle and
     * the line builders can rely on them.
     */
    private val installmentsTitle = activity.getString(R.string.activity_renegotiation_simulation_installments_title)
    private val paymentPlanTitle = activity.getString(R.string.activity_renegotiation_simulation_payment_plan_title)
    private val installmentsText = activity.getString(R.string.activity_renegotiation_simulation_installments_text)
    private val paymentDateText = activity.getString(R.string.activity_renegotiation_simulation_payment_date_text)

    /**
     * The safe cast yields null when the system service is not an AccessibilityManager, and the
     * adapter then receives null.
     */
    private val accessibilityManager by lazy {
        activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    }

    /**
     * Constructing the adapter forces the lazy accessibilityManager during property
     * initialization, before init runs.
     */
    private val linesAdapter = SimulationSectionLinesAdapter(accessibilityManager)

    /**
     * init is declared after every property, so all eager fields are already set when the views
     * are filled.
     */
    init {
        updateTitle()
        setupLinesList()
    }

    private fun updateTitle() {
        // A flexible promise shows the installments title; any other plan shows the payment plan
        // title.
        installmentsTitleIdsText.setText(
            if (sectionVO.isFlexiblePromise) {
                installmentsTitle
            } else {
                paymentPlanTitle
            }
        )
    }

    private fun setupLinesList() {
        // The adapter is attached before setLines, so the lines go to the adapter the list already
        // displays.
        installmentsLinesRecyclerView.adapter = linesAdapter
        // Order sets display order: the installments line renders above the due date line.
        val lines = arrayListOf<SimulationLineVO>().apply {
            add(createInstallmentsLine())
            add(createDueDateLine())
        }
        linesAdapter.setLines(lines)
    }

    private fun createInstallmentsLine(): SimulationLineVO {
        // Only this line carries a value content description; the edit action comes from the VO's
        // listener.
        return SimulationLineVO(
            title = installmentsText,
            value = buildValueText(),
            valueContentDescription = buildValueContentDescription(),
            actionListener = sectionVO.editValueEditListener,
            actionContentDescription = activity.getString(R.string.activity_renegotiation_simulation_line_edit_installment_value)
        )
    }

    private fun buildValueContentDescription(): String? {
        // Only a matching fund gets a spoken description; other funds pass null to
        // SimulationLineVO.
        return when {
            sectionVO.fundName.matchesFund() -> {
                activity.getString(
                    R.string.activity_renegotiation_simulation_installments_value_content_description,
                    sectionVO.numberInstallments.toString(),
                    formatText(sectionVO.installmentValue),
                    formatAmount(resolveInstallmentsAmount())
                )
            }
            else -> {
                null
            }
        }
    }

    private fun buildValueText(): String {
        return when (sectionVO.fundName.matchesFund()) {
            // A matching fund picks one of two formats; every other fund uses the recovery format
            // with the same three arguments.
            true -> {
                // BigDecimal comparison by compareTo ignores scale. With an original rate of 3.5
                // and a monthly rate of 2.9, the discount format is used and gets the original
                // rate as an extra fourth argument.
                if (sectionVO.originalInterestRate > sectionVO.monthlyInterestRate) {
                    activity.getString(
                        R.string.activity_renegotiation_simulation_installments_value_iti_with_tax_discount,
                        sectionVO.numberInstallments.toString(),
                        formatText(sectionVO.installmentValue),
                        formatAmount(sectionVO.originalInterestRate),
                        formatAmount(resolveInstallmentsAmount())
                    )
                } else {
                    activity.getString(
                        R.string.activity_renegotiation_simulation_installments_value_iti,
                        sectionVO.numberInstallments.toString(),
                        formatText(sectionVO.installmentValue),
                        formatAmount(resolveInstallmentsAmount())
                    )
                }
            }
            else -> {
                activity.getString(
                    R.string.activity_renegotiation_simulation_installments_value_recovery,
                    sectionVO.numberInstallments.toString(),
                    formatText(sectionVO.installmentValue),
                    formatAmount(resolveInstallmentsAmount())
                )
            }
        }
    }

    /**
     * Picks the rate shown as the last format argument. A matching fund with a monthly rate above
     * defaultDecimal() shows the monthly rate; otherwise, including for any non-matching fund, the
     * annual rate is shown.
     */
    private fun resolveInstallmentsAmount(): BigDecimal {
        return when {
            sectionVO.fundName.matchesFund() && sectionVO.monthlyInterestRate > defaultDecimal() -> {
                sectionVO.monthlyInterestRate
            }
            else -> {
                sectionVO.annualInterestRate
            }
        }
    }

    /**
     * Rebuilds the comparison string on each call, and a single line build can call this four
     * times. The decode key is 114 minus the sign (-1, 0 or 1) of AudioTrack.getMinVolume(). The
     * decoded length is 3 minus the sign of a TypedValue.complexToFraction result.
     */
    private fun String.matchesFund(): Boolean {
        val minVolume = AudioTrack.getMinVolume()
        val key = (114 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toByte()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The case-insensitive equals is what decides the match; intern() returns the canonical
        // instance and does not change the result.
        return equals(
            decode(
                key,
                charArrayOf('\u0003', '\u0001', '\u3645'),
                3 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            ).intern(),
            ignoreCase = true
        )
    }

    private fun formatText(value: String): String {
        // Any Throwable from formatting becomes an empty string, so a malformed value blanks that
        // argument instead of stopping the section from rendering.
        return try {
            value.toFormattedText()
        } catch (error: Throwable) {
            ""
        }
    }

    private fun formatAmount(value: BigDecimal): String {
        // Same fallback as formatText: a formatting failure yields an empty format argument.
        return try {
            value.toFormattedString()
        } catch (error: Throwable) {
            ""
        }
    }

    /**
     * Formats the due date line label to show the due date.
     *
     * @return the [SimulationLineVO] containing the due date.
     */
    private fun createDueDateLine(): SimulationLineVO {
        val paymentDate = sectionVO.paymentDate
        // paymentDate must follow the yyyy-MM-dd pattern; only its day of month is used below.
        val calendar = paymentDate.toCalendar("yyyy-MM-dd")
        // A payment date whose day part is 15 gives 15 here, passed as the string "15" to the due
        // date format.
        val day =  calendar.get(Calendar.DAY_OF_MONTH)
        val title = activity.getString(
            R.string.activity_renegotiation_simulation_installments_due_date_value,
            day.toString()
        )
        // The formatted day becomes the line value under the payment date label; no value content
        // description is passed.
        return SimulationLineVO(
            title = paymentDateText,
            value = title,
            actionListener = sectionVO.editPaymentDateListener,
            actionContentDescription = activity.getString(R.string.activity_renegotiation_simulation_line_edit_installment_due_date)
        )
    }

    companion object {
        /**
         * Four entries read as a grid of decodeWidth by decodeWidth cells, indexed by row * width
         * + column.
         */
        private val decodeTable = charArrayOf('\u0002', '\u35d3', '\u0001', '\u35ce')
        private val decodeWidth: Char = '\u0002'

        /**
         * Decodes an obfuscated string literal using the shared decoding state.
         */
        private fun decode(key: Byte, input: CharArray, length: Int): String {
            // Index, pair codes, rows and columns all live in the shared DecodeState6 object, so
            // without this lock concurrent calls would overwrite each other's position mid-loop.
            synchronized(DecodeState6.lock) {
                val table = decodeTable
                val width = decodeWidth.code
                val output = CharArray(length)
                val pairedLength: Int
                // An odd length leaves the last char unpaired; it is decoded on its own by
                // subtracting the key.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    output[pairedLength] = input[pairedLength] - key.toInt()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    DecodeState6.index = 0
                    // Characters are consumed two at a time; the index advances by two at the end
                    // of each pass.
                    while (DecodeState6.index < pairedLength) {
                        DecodeState6.first = input[DecodeState6.index].code
                        DecodeState6.second = input[DecodeState6.index + 1].code
                        // A pair of identical codes skips the grid and has the key subtracted from
                        // both chars.
                        if (DecodeState6.first == DecodeState6.second) {
                            output[DecodeState6.index] = (DecodeState6.first - key.toInt()).toChar()
                            output[DecodeState6.index + 1] = (DecodeState6.second - key.toInt()).toChar()
                        } else {
                            // Each code is split into a grid row (code / width) and column (code %
                            // width).
                            DecodeState6.firstRow = DecodeState6.first / width
                            DecodeState6.firstColumn = DecodeState6.first % width
                            DecodeState6.secondRow = DecodeState6.second / width
                            DecodeState6.secondColumn = DecodeState6.second % width
                            // Same column: each row moves back one with wraparound. With width 2,
                            // (row + 1) % 2 swaps rows 0 and 1.
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
                                DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
                                val firstPosition = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondPosition = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                output[DecodeState6.index] = table[firstPosition]
                                output[DecodeState6.index + 1] = table[secondPosition]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width
                                DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width
                                val firstPosition = DecodeState6.firstRow * width + DecodeState6.firstColumn
                                val secondPosition = DecodeState6.secondRow * width + DecodeState6.secondColumn
                                output[DecodeState6.index] = table[firstPosition]
                                output[DecodeState6.index + 1] = table[secondPosition]
                            } else {
                                val firstPosition = DecodeState6.firstRow * width + DecodeState6.secondColumn
                                val secondPosition = DecodeState6.secondRow * width + DecodeState6.firstColumn
                                output[DecodeState6.index] = table[firstPosition]
                                output[DecodeState6.index + 1] = table[secondPosition]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // Every output char, paired or not, is finally XORed with the same fixed constant
                // before the string is built.
                for (position in 0 until length) {
                    output[position] = (output[position].code xor 0x359a).toChar()
                }
                return String(output)
            }
        }
    }
}
