/*
 * Shows a loan payment plan as a card. The subtitle gives the installment count and value, a
 * RecyclerView lists three dated rows, and a payment-method line has a bold part and an optional
 * help icon. The caller builds the view, which sets its corner radius and inflates its layout,
 * then passes a Parcelable Model to setModel, which fills every child and its accessibility text
 * in one pass. Child views are looked up lazily by id, so they resolve only after the inflate in
 * init. Row prefixes for today, first and last payment append the result of a companion helper
 * that transforms a slice of a static char array while holding DecoderState.lock.
 */
package br.com.daldadex.iti.feature.customviews.summarycardpaymentplan

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.AfterSalesColoredTextView
import br.com.daldadex.iti.feature.customviews.extensions.boldSubstring
import br.com.daldadex.iti.feature.customviews.extensions.formatDate
import br.com.daldadex.iti.feature.customviews.iconitau.AfterSalesTextViewIcon
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.enableAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.enableHeaderAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import decoder.DecoderState
import java.util.Date

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the card can be
 * created from code or inflated from XML.
 */
class AfterSalesSummaryCardPaymentPlan @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Only hiredOnDate may be null, and a null value switches the first row from a hire date to
     * the receive-money-today text.
     */
    data class Model(
        val qtdOfInstallments: Int,
        val valueOfInstallments: Double,
        val firstPaymentIn: Date,
        val lastPaymentIn: Date,
        val hiredOnDate: Date?,
        val isAutomaticDebit: Boolean
    ) : Parcelable {

        /**
         * Field order here must match the read order in Creator.createFromParcel; the boolean
         * travels as an int, 1 for true and 0 for false.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(qtdOfInstallments)
            parcel.writeDouble(valueOfInstallments)
            parcel.writeSerializable(firstPaymentIn)
            parcel.writeSerializable(lastPaymentIn)
            parcel.writeSerializable(hiredOnDate)
            parcel.writeInt(if (isAutomaticDebit) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Model> {
            override fun createFromParcel(parcel: Parcel): Model {
                // Reads fields in exactly the order writeToParcel wrote them; any nonzero int
                // becomes true, and the first two dates are cast as non-null.
                return Model(
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Model?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
             * looks for it by name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Model> = Creator()
        }
    }

    /**
     * Each lazy lookup runs findViewById once on first use and caches the view, which requires the
     * inflate in init to have already happened.
     */
    private val cardPaymentPlanTitle: TextView by lazy {
        findViewById<TextView>(R.id.card_payment_plan_title)
    }

    private val cardPaymentPlanSubtitle: TextView by lazy {
        findViewById<TextView>(R.id.card_payment_plan_subtitle)
    }

    private val cardPaymentPlanPaymentMethod: TextView by lazy {
        findViewById<TextView>(R.id.card_payment_plan_payment_method)
    }

    /**
     * Help icon beside the payment method; setPaymentMethod shows it only for automatic debit.
     */
    private val cardPaymentPlanMethodHelp: AfterSalesTextViewIcon by lazy {
        findViewById<AfterSalesTextViewIcon>(R.id.card_payment_plan_payment_method_help)
    }

    init {
        // Radius is set from a dimension resource before inflate attaches the layout's views as
        // children of this card.
        radius = context.resources.getDimension(R.dimen.card_radius)
        inflate(context, R.layout.after_sales_view_summary_card_payment_plan, this)
    }

    //region Accessibility
    private fun setAccessibilityDescriptions(model: Model) {
        // The title is marked as an accessibility header, and the subtitle gets a spoken
        // description from a string resource rather than the shorter visible installment text.
        val title = getString(R.string.after_sales_summary_card_payment_plan_title)

        cardPaymentPlanTitle.apply {
            enableHeaderAccessibility()
            contentDescription = title
        }

        val subtitle = context.getString(
            R.string.after_sales_text_acessibility_title_parcels,
            model.qtdOfInstallments.toString(),
            model.valueOfInstallments.formatCurrency()
        )

        cardPaymentPlanSubtitle.apply {
            contentDescription = subtitle
        }
    }
    //endregion

    //region Public methods
    fun setModel(model: Model?) {
        // A null model leaves the card unchanged; otherwise subtitle, row list, accessibility text
        // and payment method are all refreshed from the same model.
        model?.let {
            cardPaymentPlanSubtitle.text = installmentsText(it.qtdOfInstallments, it.valueOfInstallments)

            setupList(model)
            setAccessibilityDescriptions(model)
            setPaymentMethod(model.isAutomaticDebit)
        }
    }

    fun setOnHelpClickListener(action: () -> Unit) {
        cardPaymentPlanMethodHelp.apply {
            // Each tap runs action; the description is set here whether or not setModel has made
            // the icon visible.
            setOnClickListener { action() }
            contentDescription =
                getString(R.string.after_sales_summary_card_payment_plan_payment_method_automatic_debit_help)
            enableAccessibility()
        }
    }
    //endregion

    //region Internal methods
    private fun installmentsText(qtd: Int, value: Double): String = "${qtd}x de ${value.formatCurrency()}"

    private fun setupList(model: Model) {
        // Each call installs a new adapter built from fresh rows, replacing any earlier list.
        findViewById<RecyclerView>(R.id.row_list).adapter =
            AfterSalesSummaryCardPaymentPlanAdapter(buildItems(model))
    }

    /**
     * Always returns exactly three rows in order (hire date or today, first payment, last
     * payment), each pairing a colored display model with a separate spoken string.
     */
    private fun buildItems(model: Model): ArrayList<AfterSalesSummaryCardPaymentPlanAdapter.Model> {
        val items = arrayListOf<AfterSalesSummaryCardPaymentPlanAdapter.Model>()

        val firstModel = hiredOnColoredModel(model.hiredOnDate)
        // hiredOnDate is a val of the model, so this null check smart-casts it for formatDate in
        // the branch.
        val firstAccessibility = if (model.hiredOnDate != null) {
            getString(R.string.after_sales_hired_on, model.hiredOnDate.formatDate())
        } else {
            getString(R.string.after_sales_receive_money_today)
        }

        items.add(AfterSalesSummaryCardPaymentPlanAdapter.Model(firstModel, firstAccessibility))

        val secondModel = firstPaymentModel(model.firstPaymentIn)
        val secondAccessibility =
            getString(R.string.after_sales_first_payment, model.firstPaymentIn.formatDate())

        items.add(AfterSalesSummaryCardPaymentPlanAdapter.Model(secondModel, secondAccessibility))

        val thirdModel = lastPaymentModel(model.lastPaymentIn)
        val thirdAccessibility =
            getString(R.string.after_sales_last_payment, model.lastPaymentIn.formatDate())

        items.add(AfterSalesSummaryCardPaymentPlanAdapter.Model(thirdModel, thirdAccessibility))

        return items
    }

    private fun hiredOnColoredModel(date: Date?): AfterSalesColoredTextView.Model {
        return if (date != null) {
            hiredOnDateModel(date)
        } else {
            receiveMoneyTodayModel()
        }
    }

    private fun hiredOnDateModel(date: Date): AfterSalesColoredTextView.Model {
        // Each Triple holds text, a color resource and a flag; every row builder gives false to
        // the leading part and true to the date or today part.
        return AfterSalesColoredTextView.Model(
            listOf(
                Triple(
                    first = getString(R.string.after_sales_hired_on_icon),
                    second = R.color.iti_c_medium_dark_gray,
                    third = false
                ),
                Triple(
                    date.formatDate(),
                    R.color.iti_c_medium_dark_gray,
                    true
                )
            )
        )
    }

    private fun receiveMoneyTodayModel(): AfterSalesColoredTextView.Model {
        return AfterSalesColoredTextView.Model(
            listOf(
                Triple(
                    first = getString(R.string.after_sales_receive_money_today_icon)
                        .plus(decodeString(true, intArrayOf(0, 1, 75, 0), byteArrayOf(1)).intern()),
                    second = R.color.iti_c_medium_dark_gray,
                    third = false
                ),
                Triple(
                    getString(R.string.after_sales_today),
                    R.color.iti_c_medium_dark_gray,
                    true
                )
            )
        )
    }

    private fun firstPaymentModel(date: Date): AfterSalesColoredTextView.Model {
        return AfterSalesColoredTextView.Model(
            listOf(
                Triple(
                    first = getString(R.string.after_sales_first_payment_icon)
                        .plus(decodeString(true, intArrayOf(0, 1, 75, 0), byteArrayOf(1)).intern()),
                    second = R.color.iti_c_medium_dark_gray,
                    third = false
                ),
                Triple(
                    date.formatDate(),
                    R.color.iti_c_medium_dark_gray,
                    true
                )
            )
        )
    }

    private fun lastPaymentModel(date: Date): AfterSalesColoredTextView.Model {
        return AfterSalesColoredTextView.Model(
            listOf(
                Triple(
                    first = getString(R.string.after_sales_last_payment_icon)
                        .plus(decodeString(true, intArrayOf(0, 1, 75, 0), byteArrayOf(1)).intern()),
                    second = R.color.iti_c_medium_dark_gray,
                    third = false
                ),
                Triple(
                    date.formatDate(),
                    R.color.iti_c_medium_dark_gray,
                    true
                )
            )
        )
    }

    private fun setPaymentMethod(isAutomaticDebit: Boolean) {
        // Chooses the automatic-debit or bank-slip sentence and bolds its matching fragment, and
        // the help icon's visibility follows the same choice.
        if (isAutomaticDebit) {
            setPaymentMethodText(
                getString(R.string.after_sales_summary_card_payment_plan_payment_method_automatic_debit)
                    .boldSubstring(
                        getString(R.string.after_sales_summary_card_payment_plan_payment_method_automatic_debit_bold)
                    )
            )
            cardPaymentPlanMethodHelp.visibility = View.VISIBLE
        } else {
            setPaymentMethodText(
                getString(R.string.after_sales_summary_card_payment_plan_payment_method_bankslip)
                    .boldSubstring(
                        getString(R.string.after_sales_summary_card_payment_plan_payment_method_bankslip_bold)
                    )
            )
            cardPaymentPlanMethodHelp.visibility = View.GONE
        }
    }

    /**
     * The same Spannable serves as visible text and as content description, so a screen reader
     * reads the sentence shown on screen.
     */
    private fun setPaymentMethodText(spannable: Spannable) {
        cardPaymentPlanPaymentMethod.apply {
            text = spannable
            contentDescription = spannable
        }
    }
    //endregion

    companion object {
        /**
         * Source buffer for decodeString; offset plus length from params must fit inside it, or
         * System.arraycopy throws.
         */
        private val encodedChars = charArrayOf('5')

        // Rebuilds an obfuscated string constant from a slice of encodedChars.
        private fun decodeString(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            // The lock is held for the whole transform because every loop counts with the shared
            // DecoderState.index instead of a local variable.
            synchronized(DecoderState.lock) {
                // params are read positionally as offset, length, shift and rotation; entries
                // beyond index 3 are ignored.
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, offset, chars, 0, length)
                // With flags present, each output char is twice the input code, plus one where the
                // flag is 1, minus the previous output; input codes 40 and 50 with flags 0 and 1
                // give 80, then 100 + 1 - 80 = 21. flags needs at least length entries.
                if (flags != null) {
                    val decoded = CharArray(length)
                    DecoderState.index = 0
                    var previous = '\u0000'
                    while (DecoderState.index < length) {
                        if (flags[DecoderState.index] == 1.toByte()) {
                            decoded[DecoderState.index] =
                                ((chars[DecoderState.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecoderState.index] =
                                ((chars[DecoderState.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecoderState.index]
                        DecoderState.index++
                    }
                    chars = decoded
                }
                // Rotates left by rotation places: "abcde" with rotation 2 gives split 3, copying
                // "ab" to the end and "cde" to the front, producing "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reverses the current chars into a new array after any rotation, so the order of
                // steps changes the result.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecoderState.index = 0
                    while (DecoderState.index < length) {
                        reversed[DecoderState.index] = chars[length - DecoderState.index - 1]
                        DecoderState.index++
                    }
                    chars = reversed
                }
                // Subtracts params[2] from every code, the same value as shift; code 80 with shift
                // 3 becomes 77.
                if (shift > 0) {
                    DecoderState.index = 0
                    while (DecoderState.index < length) {
                        chars[DecoderState.index] = (chars[DecoderState.index].code - params[2]).toChar()
                        DecoderState.index++
                    }
                }
                return String(chars)
            }
        }
    }
}
