/*
 * Binds one installment row of a RecyclerView list: the installment number out of the total, the
 * formatted value, the due day and month, and the due year. The icon and number color change
 * depending on whether the due date has passed. bind fills the texts, then calls updateStatus,
 * updateContentDescription and setClickListener. Both status and accessibility text ask isOverdue,
 * which compares the current date with the due date parsed using SOURCE_DATE_PATTERN. The
 * companion's decryptString builds the pattern string that isOverdue passes to
 * DateUtils.convertDate, and it holds CipherState's shared lock while it runs.
 */
package br.com.daldadex.iti.feature.customviews.nextInstallments

import android.content.Context
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.utils.DateUtils
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDate
import br.com.daldadex.iti.sdk.itiktxcore.extensions.parseDate
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import crypto.CipherState
import java.util.Calendar

/**
 * totalInstallments is fixed per holder and shown as the denominator in both the visible label and
 * the spoken description. A null listener leaves rows clickable but inert.
 */
class NextInstallmentsViewHolder(
    private val context: Context,
    private val totalInstallments: Int,
    private val onListItemClickListener: ((AfterSalesNextInstallmentsAdapter.Model) -> Unit)?,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each view is looked up on first access and cached, so rebinding this holder for another
     * model reuses the same references.
     */
    private val acsInstallmentViewGroup: ConstraintLayout by lazy {
        itemView.findViewById(R.id.acsInstallmentViewGroup)
    }

    private val tvInstallmentNumber: TextView by lazy {
        itemView.findViewById(R.id.tvInstallmentNumber)
    }

    private val tvValue: TextView by lazy {
        itemView.findViewById(R.id.tvValue)
    }

    private val tvDueDayMonth: TextView by lazy {
        itemView.findViewById(R.id.tvDueDayMonth)
    }

    private val tvDueYear: TextView by lazy {
        itemView.findViewById(R.id.tvDueYear)
    }

    private val ivIcon: ImageView by lazy {
        itemView.findViewById(R.id.icon)
    }

    fun bind(installmentModel: AfterSalesNextInstallmentsAdapter.Model) {
        tvInstallmentNumber.text = context.getString(
            R.string.after_sales_loan_next_installments,
            installmentModel.number,
            totalInstallments
        )
        updateStatus(installmentModel)
        tvValue.text = installmentModel.value.formatCurrency()

        // The stored due date is reformatted to day plus short month, passed through
        // DateUtils.formatDayMonth, and then wrapped by a string resource.
        val dueDayMonth = DateUtils.formatDayMonth(installmentModel.dueDate.formatDate(SOURCE_DATE_PATTERN, "d MMM"))
        tvDueDayMonth.text =
            context.getString(R.string.after_sales_installments_day_month, dueDayMonth)

        tvDueYear.text = installmentModel.dueDate.formatDate(SOURCE_DATE_PATTERN, "yyyy")

        updateContentDescription(installmentModel)
        setClickListener(installmentModel)
    }

    private fun updateStatus(installmentModel: AfterSalesNextInstallmentsAdapter.Model) {
        // Rows not yet overdue get the money icon and gray number. Overdue rows get the alert icon
        // and red number, and both branches set both properties so a recycled row never keeps the
        // previous state.
        if (!isOverdue(installmentModel.dueDate)) {
            ivIcon.background =
                ContextCompat.getDrawable(context, R.drawable.after_sales_ic_circle_money)
            tvInstallmentNumber.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.iti_c_medium_dark_gray
                )
            )
        } else {
            ivIcon.background = ContextCompat.getDrawable(context, R.drawable.after_sales_ic_alert)
            tvInstallmentNumber.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.after_sales_red_D50000
                )
            )
        }
    }

    /**
     * Reads the clock on every call, so a row rebound after midnight can switch state without any
     * change to its model.
     */
    private fun isOverdue(dueDate: String): Boolean {
        val time = Calendar.getInstance().time
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val today = DateUtils.convertDate(
            time,
            decryptString(
                (1 - zoomControlsTimeout.compareTo(0L)).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                ExpandableListView.getPackedPositionGroup(0L)
            ).intern()
        )
        val parsedDueDate = dueDate.parseDate(SOURCE_DATE_PATTERN).time
        // after is strict, so a due date equal to today's converted value is not overdue. A null
        // result from convertDate also counts as not overdue.
        return today?.after(parsedDueDate) ?: false
    }

    private fun updateContentDescription(installmentModel: AfterSalesNextInstallmentsAdapter.Model) {
        // Focus is requested on every bind, including rebinds of recycled rows.
        itemView.setAccessibilityFocus()
        // isOverdue is evaluated again here rather than reused from updateStatus, so both checks
        // read the clock independently.
        if (isOverdue(installmentModel.dueDate)) {
            acsInstallmentViewGroup.contentDescription = context.getString(
                R.string.after_sales_acs_next_installment_row_in_overdue,
                installmentModel.number,
                totalInstallments,
                installmentModel.value.formatCurrency(),
                installmentModel.dueDate.formatDate(SOURCE_DATE_PATTERN, "")
            )
        } else {
            acsInstallmentViewGroup.contentDescription = context.getString(
                R.string.after_sales_acs_next_installment_row,
                installmentModel.number,
                totalInstallments,
                installmentModel.value.formatCurrency(),
                installmentModel.dueDate.formatDate(SOURCE_DATE_PATTERN, "")
            )
        }
    }

    private fun setClickListener(installmentModel: AfterSalesNextInstallmentsAdapter.Model) {
        // The lambda captures the model of this bind; re-registering on every bind makes a
        // recycled row report its current installment.
        InstrumentationCallbacks.setOnClickListenerCalled(itemView) {
            onListItemClickListener?.invoke(installmentModel)
        }
    }

    companion object {
        /**
         * Used both to parse due dates in isOverdue and as the source pattern for every formatDate
         * call.
         */
        private const val SOURCE_DATE_PATTERN = "yyyy-MM-dd"

        private val xorKeyC = 0.toChar()
        private val xorKeyB = 0
        private val xorKeyA = -9214056319042388874L

        // Decodes an obfuscated string literal.
        private fun decryptString(
            keyA: Char,
            currentStage: CharArray,
            keyB: CharArray,
            cipherText: CharArray,
            keyC: Int
        ): String {
            var index: Int
            // CipherState.index and nextChar are shared static fields, so the lock keeps
            // concurrent calls from overwriting each other's loop counter.
            synchronized(CipherState.lock) {
                // Working copies keep the caller's arrays unchanged across calls.
                val key = currentStage.clone()
                val seed = keyB.clone()
                key[0] = (keyA.code xor key[0].code).toChar()
                seed[2] = (seed[2].code + keyC).toChar()
                val length = cipherText.size
                val result = CharArray(length)
                CipherState.index = 0
                // For step i, the new key char is key[i%4]*32718 plus seed[(i+2)%4], mod 65535;
                // the quotient goes into seed[(i+3)%4] and the remainder into key[(i+3)%4]. For
                // i=0, key char 1 and seed 0 give 32718 with carry 0, stored at index 3.
                while (CipherState.index < length) {
                    val seedIndex = (CipherState.index + 2) % 4
                    val targetIndex = (CipherState.index + 3) % 4
                    CipherState.nextChar =
                        ((key[CipherState.index % 4].code * 32718 + seed[seedIndex].code) % 65535).toChar()
                    seed[targetIndex] =
                        ((key[targetIndex].code * 32718 + seed[seedIndex].code) / 65535).toChar()
                    key[targetIndex] = CipherState.nextChar
                    index = CipherState.index
                    result[index] =
                        (key[targetIndex].code.toLong() xor cipherText[CipherState.index].code.toLong() xor xorKeyA xor xorKeyB.toLong() xor xorKeyC.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(result)
            }
        }
    }
}
