/*
 * Lets the user pick a loan payment day from a month-by-month calendar, then either carries the
 * choice forward or hands it back. onCreate reads LoanOriginationSimulationData from the intent,
 * and callingActivity then picks the path. When it is set, the confirmed day is returned as an
 * activity result; otherwise the data is copied with the day and the installments screen is
 * opened. setupDataPickerView wires the picker to the confirm button, whose action is the lambda
 * for the chosen path. The companion's three decoders build strings at run time from tables and
 * numeric arguments, each under a lock on its own shared DecodeState object.
 */
package br.com.daldadex.iti.feature.features.simulation.ui.ids

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView

import br.com.daldadex.iti.feature.customviews.calendardatepicker.LoanOriginationDateIDSPicker
import br.com.daldadex.iti.feature.customviews.calendardatepicker.LoanOriginationPaymentDateButton
import br.com.daldadex.iti.feature.domain.model.loansimulation.LoanOriginationSimulationData
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationIDSMaliaActivity
import br.com.daldadex.iti.feature.features.simulation.LoanOriginationSimulationFactory
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.reformatDate
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show

import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

import o.DecodeState3
import o.DecodeState4
import o.DecodeState5

/**
 * The layout id goes to the base class constructor, and the lazy view fields below look up ids in
 * that layout.
 */
class LoanOriginationSimulationSelectDateIdsActivity : BaseLoanOriginationIDSMaliaActivity(R.layout.loan_origination_select_date_ids_activity) {
    /**
     * Looked up on first access, so the view must already be in the inflated layout by then; every
     * later access returns the same instance.
     */
    val datePicker: LoanOriginationDateIDSPicker by lazy { findViewById<LoanOriginationDateIDSPicker>(R.id.datePicker) }
    val selectDateButton: LoanOriginationPaymentDateButton by lazy { findViewById<LoanOriginationPaymentDateButton>(R.id.selectDateButton) }
    val navigationHeader: IdsNavigationHeader by lazy { findViewById<IdsNavigationHeader>(R.id.navigationHeader) }
    /**
     * Built on the first help click and then reused, so each later click reconfigures and shows
     * the same sheet again.
     */
    val idsActionSheet by lazy {
        IdsActionSheet(
            context = this,
            layoutRes = R.layout.loan_origination_payment_date_action_sheet,
        )
    }
    private val titleTxt by lazy { findViewById<IdsText>(R.id.txtTitle) }
    /**
     * Assigned only by readLoanDataFromIntent; because it is lateinit, reading it while unassigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var loanSimulationData: LoanOriginationSimulationData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen()
    }

    /**
     * Order matters: the data must be read before either load path, because both go through
     * setupDataPickerView, which reads loanSimulationData to build the month grid.
     */
    private fun setupScreen() {
        redirectToLogin()
        readLoanDataFromIntent()
        // callingActivity is non-null only when this screen was started for a result, which is
        // what selects the edit path.
        if (hasCallingActivity()) {
            analytics.editVencimentoParcelas()
            loadValuesFromEdit()
        } else {
            analytics.data()
            loadDefaultValues()
        }
    }

    /**
     * Wires the header's first icon to the payment date sheet and gives the icon a spoken label
     * for screen readers.
     */
    private fun redirectToLogin() {
        navigationHeader.setFirstIconClick {
            onHelpClicked(this, it)
        }
        navigationHeader.setFirstIconContentDescription(getString(R.string.loan_origination_help))
    }

    private fun onHelpClicked(activity: LoanOriginationSimulationSelectDateIdsActivity, it: View) {
        activity.showPaymentDateSheet()
    }

    /**
     * Reconfigures the shared sheet before every show: skip-collapsed is turned on only while
     * accessibility services are off, and the drag handle and close button are hidden.
     */
    private fun showPaymentDateSheet() {
        idsActionSheet.apply {
            setSheetTitle(getString(R.string.loan_origination_payment_date_ids))
            enableSkipCollapsed(!isAccessibilityEnabled(this@LoanOriginationSimulationSelectDateIdsActivity))
            setShowDragHandle(false)
            setShowCloseButton(false)
        }.show()
    }

    private fun readLoanDataFromIntent() {
        // The as? cast returns early when the extra is missing or of another type, which leaves
        // loanSimulationData unassigned.
        loanSimulationData = intent.getParcelableExtra<Parcelable>("ARGS_LOAN_SIMULATION_DATA") as? LoanOriginationSimulationData ?: return
    }

    private fun hasCallingActivity() = callingActivity != null

    private fun loadDefaultValues() {

        // Preselects the offer's suggested payment date, or an empty string when that date is
        // null.
        setupDataPickerView(loanSimulationData.offerSuggestedPaymentDate.orEmpty()) {
            analytics.confirmarData()
            // The picker's text is converted from a pattern built at run time into yyyy-MM-dd
            // before it is stored in the copied data.
            val selectedDate = datePicker.getSelectedDateText().reformatDate(
                decodeShifted(false, intArrayOf(), byteArrayOf()).intern(),
                "yyyy-MM-dd"
            )
            // The data is copied with the new date and the installments screen is started; this
            // activity is not finished here.
            proceedToInstallments(
                this@LoanOriginationSimulationSelectDateIdsActivity,
                withPaymentDate(
                    this@LoanOriginationSimulationSelectDateIdsActivity,
                    loanSimulationData,
                    selectedDate = selectedDate
                )
            )
        }
    }

    private fun loadValuesFromEdit() {
        // Reads the same extra again, this time as a nullable value, so a missing extra gives an
        // empty preselection at this point instead of an exception.
        val editData = intent
            ?.getParcelableExtra<LoanOriginationSimulationData>("ARGS_LOAN_SIMULATION_DATA")

        setupDataPickerView(editData?.overdueDate?.orEmpty() ?: "") {
            analytics.confirmarData()
            // This local Intent shadows the activity's intent and carries only the edited date, as
            // yyyy-MM-dd, under CHANGE_DATE_PARAM_EDITED_DATE.
            val intent = Intent().apply {
                putExtra(
                    "CHANGE_DATE_PARAM_EDITED_DATE", datePicker.getSelectedDateText().reformatDate(
                        decodeOffset(
                            KeyEvent.getModifierMetaStateMask().toByte() + 11,
                            115 - MotionEvent.axisFromString(""),
                            true,
                            charArrayOf(),
                            2 - ExpandableListView.getPackedPositionType(0L)
                        ).intern(),
                        "yyyy-MM-dd"
                    )
                )
            }

            // The result is set before finish so the caller receives RESULT_OK together with the
            // edited date.
            setResult(RESULT_OK, intent)
            finish()
        }
    }


    private fun setupDataPickerView(
        lineOfMessage: String,
        click: () -> Unit,
    ) {
        // Changing month disables and hides the confirm button until a day is tapped again.
        datePicker.setOnChangeMonth {
            selectDateButton.setButtonEnabled(false)
            selectDateButton.hide()
        }
        // Tapping a day enables and shows the button and replaces its model with that day's text
        // and the confirm action passed in by the caller.
        datePicker.setOnNumberClickListener {
            selectDateButton.setButtonEnabled(true)
            selectDateButton.show()
            selectDateButton.setModel(
                LoanOriginationPaymentDateButton.Model(
                    paymentDate = it.toString(),
                    action = click)
            )
        }

        // Every day starts unselected; selectDate tells the picker which date to mark first.
        datePicker.setNumbersLoanDatePickerGridRecyclerView(
            data = loanSimulationData.months.toLoanMonths().toMutableList(),
            selectDate = lineOfMessage
        )

        // The initial button model uses the third piece of lineOfMessage split on a separator
        // built at run time. A value that splits into only two pieces makes it[2] throw
        // IndexOutOfBoundsException, which is caught below, so the button starts with an empty
        // date.
        selectDateButton.setModel(
            LoanOriginationPaymentDateButton.Model(
                paymentDate = try {
                    lineOfMessage.split(
                        decodeXor(
                            (resources.getString(br.com.daldadex.it.R.string.FaceTec_result_success_message)
                                .substring(0, 3).length - 3).toShort(),
                            resources.getString(com.elrerix.mgm.R.string.tagmanager_preview_dialog_message)
                                .substring(7, 8).codePointAt(0) - 52,
                            resources.getString(com.cyvaren.R.string.KMC_EV_BARCODE_DRIVER_DESC)
                                .substring(0, 29).length + 1153561659,
                            applicationInfo.targetSdkVersion - 1782415021,
                            (resources.getString(br.com.daldadex.it.R.string.FaceTec_idscan_nfc_status_starting_message)
                                .substring(1, 2).length - 1).toByte()
                        ).intern()
                    ).let {
                        it[2]
                    }
                } catch (e: IndexOutOfBoundsException) {
                    ""
                },
                action = click)
        )
    }

    /**
     * Returns a new instance with every field passed through from data except selectedDate, which
     * fills the slot between solicitationId and ratePortability; the argument order must match the
     * constructor.
     */
    private fun copyWithPaymentDate(
        data: LoanOriginationSimulationData,
        selectedDate: String
    ): LoanOriginationSimulationData {
        return LoanOriginationSimulationData(
            data.originationValue,
            data.ticketValueMin,
            data.ticketValueMax,
            data.expirationDateMin,
            data.expirationDateMax,
            data.productIdentification,
            data.productFantasyName,
            data.solicitationId,
            selectedDate,
            data.ratePortability,
            data.selectedInstallment,
            data.installmentType,
            data.months,
            data.isBank,
            data.offerSuggestedPaymentDate
        )
    }

    /**
     * Maps each MonthLoan to a picker month and turns each day into a number with isSelected
     * false; the day lists are made mutable for the picker.
     */
    private fun List<LoanOriginationSimulationData.MonthLoan>.toLoanMonths() = map {
        LoanOriginationDateIDSPicker.LoanMonth(
            year = it.monthYear,
            month = it.month,
            days = it.days.map { day ->
                LoanOriginationDateIDSPicker.LoanViewNumberData(
                    number = day.toInt(),
                    isSelected = false
                )
            }.toMutableList()
        )
    }

    /**
     * Starts the installments selection screen from the factory's intent, carrying the updated
     * data.
     */
    private fun openInstallmentsScreen(it: LoanOriginationSimulationData) {
        startActivity(
            LoanOriginationSimulationFactory.createIntent(
                this,
                LoanOriginationSimulationFactory.Activity.SIMULATION_INSTALLMENTS_SELECTION,
                it
            )
        )
    }

    companion object {
        /**
         * Added both to the length argument and to any length read from the table in decodeXor.
         */
        private const val DECODE_LENGTH_OFFSET = 21
        /**
         * Added to start when indexing decodeBytes or decodeShorts.
         */
        private const val DECODE_INDEX_OFFSET = 1782414987
        /**
         * Added to firstChar to give the first output char in decodeXor.
         */
        private const val DECODE_CHAR_OFFSET = -1153561643
        /**
         * Subtracted from every char in decodeOffset after offset has been added.
         */
        private const val OFFSET_KEY = 23
        /**
         * Checked first by decodeXor; decodeShorts is read only when this is null.
         */
        private val decodeBytes: ByteArray? = byteArrayOf(0)
        private val decodeShorts: ShortArray? = null
        /**
         * Source table that decodeShifted copies its slice from.
         */
        private val shiftedChars = charArrayOf()

        /**
         * Forwards to the activity's copyWithPaymentDate.
         */
        private fun withPaymentDate(
            activity: LoanOriginationSimulationSelectDateIdsActivity,
            data: LoanOriginationSimulationData,
            selectedDate: String
        ): LoanOriginationSimulationData {
            return activity.copyWithPaymentDate(
                data = data,
                selectedDate = selectedDate
            )
        }

        /**
         * Forwards to the activity's openInstallmentsScreen.
         */
        private fun proceedToInstallments(
            activity: LoanOriginationSimulationSelectDateIdsActivity,
            data: LoanOriginationSimulationData
        ) {
            activity.openInstallmentsScreen(data)
        }

        // Decodes an obfuscated string literal by chaining xor-ed deltas.
        private fun decodeXor(offset: Short, length: Int, firstChar: Int, start: Int, key: Byte): String {
            val result: String
            // All cursor and char state lives in DecodeState3, so the lock keeps concurrent calls
            // from mixing their positions.
            synchronized(DecodeState3.lock) {
                val builder = StringBuilder()
                // count is the number of chars produced; the value -1 means the length is stored
                // in the table at DECODE_INDEX_OFFSET + start, and any count that is not positive
                // yields an empty string.
                var count = length + DECODE_LENGTH_OFFSET
                val lengthStored = count == -1
                if (lengthStored) {
                    count = if (decodeBytes != null) {
                        (decodeBytes[DECODE_INDEX_OFFSET + start] + DECODE_LENGTH_OFFSET).toByte().toInt()
                    } else {
                        (decodeShorts!![DECODE_INDEX_OFFSET + start] + DECODE_LENGTH_OFFSET).toShort().toInt()
                    }
                }
                if (count > 0) {
                    // The table is read backwards from this index, one entry per char after the
                    // first; the extra 1 keeps the stored-length entry out of the range that is
                    // read.
                    DecodeState3.index = start + count - 2 + DECODE_INDEX_OFFSET + (if (lengthStored) 1 else 0)
                    DecodeState3.key = key.toInt()
                    DecodeState3.current = (firstChar + DECODE_CHAR_OFFSET).toChar()
                    builder.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.position = 1
                    while (DecodeState3.position < count) {
                        if (decodeBytes != null) {
                            val value = decodeBytes[DecodeState3.index--]
                            // Each char is the previous char plus the table value, shifted by
                            // offset, cut to a byte and xor-ed with key. Example: previous 'A'
                            // (65), value 3, offset 0 and key 1 give 3 xor 1 = 2, so the next char
                            // is 'C' (67).
                            DecodeState3.current =
                                (DecodeState3.previous.code + ((value + offset).toByte().toInt() xor DecodeState3.key)).toChar()
                        } else {
                            val value = decodeShorts!![DecodeState3.index--]
                            DecodeState3.current =
                                (DecodeState3.previous.code + ((value + offset).toShort().toInt() xor DecodeState3.key)).toChar()
                        }
                        builder.append(DecodeState3.current)
                        DecodeState3.previous = DecodeState3.current
                        DecodeState3.position++
                    }
                }
                result = builder.toString()
            }
            return result
        }

        // Decodes an obfuscated string literal from a slice of the shared char table.
        private fun decodeShifted(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            val result: String
            // DecodeState5's position is shared across calls, hence the lock.
            synchronized(DecodeState5.lock) {
                // params holds start, length, key and rotation in that order, and chars start
                // until start + length of shiftedChars are copied.
                val start = params[0]
                val length = params[1]
                val key = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(shiftedChars, start, chars, 0, length)
                // With flags, each char becomes twice its value, plus 1 where its flag is 1, minus
                // the char produced just before it; the first step subtracts 0. Example: 'A','B'
                // with flags 0,0 give 130, then 132 - 130 = 2.
                if (flags != null) {
                    val doubled = CharArray(length)
                    DecodeState5.position = 0
                    var previous = '\u0000'
                    while (DecodeState5.position < length) {
                        if (flags[DecodeState5.position] == 1.toByte()) {
                            doubled[DecodeState5.position] =
                                ((chars[DecodeState5.position].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            doubled[DecodeState5.position] =
                                ((chars[DecodeState5.position].code shl 1) - previous.code).toChar()
                        }
                        previous = doubled[DecodeState5.position]
                        DecodeState5.position++
                    }
                    chars = doubled
                }
                // Rotates left by rotation, so "abcde" with rotation 2 becomes "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val rest = length - rotation
                    System.arraycopy(copy, 0, chars, rest, rotation)
                    System.arraycopy(copy, rotation, chars, 0, rest)
                }
                // Reversal runs after the rotation, so swapping these two steps would change the
                // output.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.position = 0
                    while (DecodeState5.position < length) {
                        reversed[DecodeState5.position] = chars[length - DecodeState5.position - 1]
                        DecodeState5.position++
                    }
                    chars = reversed
                }
                // Lastly each char is lowered by key, but only when key is positive.
                if (key > 0) {
                    DecodeState5.position = 0
                    while (DecodeState5.position < length) {
                        chars[DecodeState5.position] = (chars[DecodeState5.position].code - key).toChar()
                        DecodeState5.position++
                    }
                }
                result = String(chars)
            }
            return result
        }

        // Decodes an obfuscated string literal by offsetting and rotating its chars.
        private fun decodeOffset(length: Int, offset: Int, reverse: Boolean, source: CharArray, rotation: Int): String {
            val result: String
            // DecodeState4 holds the loop cursor, the current char and the shift, so calls are
            // serialized on its lock.
            synchronized(DecodeState4.lock) {
                var chars = CharArray(length)
                DecodeState4.position = 0
                // Each output char is its source char plus offset minus OFFSET_KEY; for example,
                // source 'a' (97) with offset 30 gives 104, which is 'h'. source must hold at
                // least length chars.
                while (DecodeState4.position < length) {
                    DecodeState4.current = source[DecodeState4.position]
                    chars[DecodeState4.position] = (DecodeState4.current.code + offset).toChar()
                    chars[DecodeState4.position] -= OFFSET_KEY
                    DecodeState4.position++
                }
                // Same left rotation as in decodeShifted, followed by the optional reversal.
                if (rotation > 0) {
                    DecodeState4.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - DecodeState4.shift, DecodeState4.shift)
                    System.arraycopy(copy, DecodeState4.shift, chars, 0, length - DecodeState4.shift)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState4.position = 0
                    while (DecodeState4.position < length) {
                        reversed[DecodeState4.position] = chars[length - DecodeState4.position - 1]
                        DecodeState4.position++
                    }
                    chars = reversed
                }
                result = String(chars)
            }
            return result
        }
    }
}
