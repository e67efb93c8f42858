/*
 * A month-by-month day picker view that shows the days of one month as a grid of selectable
 * numbers, with back and next buttons stepping through a list of months the caller supplies.
 * Construction inflates the layout and reads styled attributes for the column count, the
 * background colours and an accessibility prefix. The caller then passes months to
 * setNumbersLoanDatePickerGridRecyclerView, optionally with a date to preselect. Shared state
 * includes selectedIndex (position in months), selectedMonth, selectedDay, and monthName and year,
 * which the grid adapter reads at bind time to build content descriptions. Each month display
 * builds a fresh layout manager and adapter, so an adapter's selection tracking lasts only until
 * the next month is shown.
 */
package br.com.daldadex.iti.feature.customviews.calendardatepicker

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.EMPTY_STRING
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidDate
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsNumberSelector
import com.daldadex.ids.components.IdsText
import decoder.DecodeState

class LoanOriginationDateIDSPicker
/**
 * Generates the one-, two- and three-argument constructors, so XML inflation can use the (Context,
 * AttributeSet) form.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    // These are resolved lazily on first use, which in init comes after inflate has attached the
    // layout that contains them.
    private val rvNumberPicker: RecyclerView by lazy { findViewById(R.id.rv_loan_number_picker) }
    private val btBackMonth: IdsIconButton by lazy { findViewById(R.id.btBackMonth) }
    private val btNextMonth: IdsIconButton by lazy { findViewById(R.id.btNextMonth) }
    private val tvMonth: IdsText by lazy { findViewById(R.id.tvMonth) }
    private val clLoanDatePicker: ConstraintLayout by lazy { findViewById(R.id.clLoanDatePicker) }

    // Both callbacks are optional and are invoked with safe calls, so nothing is reported until
    // they are set; each setter replaces the previous listener.
    private var onNumberClickListener: ((Int) -> Unit)? = null
    private var onChangeMonthListener: (() -> Unit)? = null

    // selectedMonth is the calendar month number of the shown month and drives the adjacent-month
    // names, while selectedIndex is its position in months.
    private var selectedMonth = 0
    private var selectedIndex = 0
    private var selectedDay: Int? = null

    // Defaults to 5 columns, is overwritten by the styled attribute, and is overwritten again by
    // every setNumbersLoanDatePickerGridRecyclerView call.
    private var columnCount = 5

    private var contentDescriptionPrefix: String = ""

    // Starts empty, and the navigation handlers index into it, so months must be supplied before
    // either button is tapped.
    private var months: List<LoanMonth> = emptyMonths
    // Cached so NumberAdapter can build each day's content description when it binds.
    private var monthName: String = ""
    private var year: String = ""

    private var gridLayoutManager: GridLayoutManager? = null

    // Order matters: the layout is inflated before the attribute readers touch child views, and
    // the TypedArray is recycled only after every reader has used it.
    init {
        inflate(context, R.layout.loan_origination_ids_date_picker, this)
        context.theme.obtainStyledAttributes(attrs, R.styleable.LoanOriginationDatePicker, 0, 0).apply {
            readContentDescriptionPrefix(this)
            readColumnCount(this)
            applyPickerBackground(this)
            applyHeaderBackground(this)
            recycle()
        }
        btBackMonth.setOnClickListener { showPreviousMonth() }
        btNextMonth.setOnClickListener { showNextMonth() }
        setupAccessibility()
    }

    // getResourceId yields a colour resource id (white by default), and resolveColor turns it into
    // a colour int before it reaches setBackgroundColor.
    private fun applyPickerBackground(typeArray: TypedArray) {
        val colorResource = typeArray.getResourceId(
            R.styleable.LoanOriginationDatePicker_backgroundPicker,
            defaultBackgroundColor
        )
        rvNumberPicker.setBackgroundColor(colorResource.resolveColor())
    }

    private fun applyHeaderBackground(typeArray: TypedArray) {
        val colorResource = typeArray.getResourceId(
            R.styleable.LoanOriginationDatePicker_backgroundHeaderPicker,
            defaultHeaderBackgroundColor
        )
        clLoanDatePicker.setBackgroundColor(colorResource.resolveColor())
    }

    fun setOnNumberClickListener(listener: (Int) -> Unit) {
        onNumberClickListener = listener
    }

    fun setOnChangeMonth(listener: () -> Unit) {
        onChangeMonthListener = listener
    }

    // When the attribute is absent, orEmpty turns the result into an empty prefix, and the bound
    // description is trimmed so no leading space remains.
    private fun readContentDescriptionPrefix(typeArray: TypedArray) {
        contentDescriptionPrefix =
            typeArray.getString(R.styleable.LoanOriginationDatePicker_contentDescriptionPrefixPicker).takeIf {
                typeArray.length() > 0
            }.orEmpty()
    }

    // A zero or negative count falls back to 5, because GridLayoutManager rejects a span count
    // below 1.
    private fun readColumnCount(typeArray: TypedArray) {
        columnCount = typeArray.getInt(R.styleable.LoanOriginationDatePicker_columnCountPicker, 5).takeIf {
            it > 0
        } ?: 5
    }

    // selectedDay is set through the adapter listener and cleared on a month change. The month is
    // printed as an unpadded Int.
    fun getSelectedDateText(): String {
        val monthPicker = months[selectedIndex]
        return "$selectedDay/${monthPicker.month}/${monthPicker.year}"
    }

    // With a date, the shown month and selectedIndex follow the parsed date. Without one, the
    // previous selectedIndex is clamped to the new list. Note that columnCount is assigned before
    // the empty-list check.
    fun setNumbersLoanDatePickerGridRecyclerView(data: List<LoanMonth>, numberColuns: Int = 5, selectDate: String = "") {
        this.columnCount = numberColuns
        if (data.isEmpty()) {
            throw IllegalArgumentException("É necessário preencher a lista")
        }
        if (selectDate.isNotEmpty()) {
            setupSelectedDate(data, selectDate)
            updateAccessibilityDescriptions()
        } else {
            updateMonths(data)
        }
    }

    // coerceIn keeps the last shown position when it still fits. For example, an index of 4 with a
    // three-month list becomes 2. An empty list never gets here, because the caller rejects it
    // first.
    private fun updateMonths(list: List<LoanMonth>) {
        months = list
        selectedIndex = selectedIndex.coerceIn(0, list.lastIndex)
        showMonth(list[selectedIndex])
        updateAccessibilityDescriptions()
    }

    // The date is checked against yyyy-MM-dd, split into year, month and day, and matched to a
    // month. Then the day is selected. showMonth must run before selectNumberInGrid, because it
    // installs the adapter that the cast in selectNumberInGrid reaches.
    private fun setupSelectedDate(
        list: List<LoanMonth>,
        date: String
    ) {
        if (date.isValidDate("yyyy-MM-dd")) {
            val parsedDate = date.parseDate()
            selectedIndex = getSelectedItemIndex(list, parsedDate)
            months = list
            showMonth(list[selectedIndex])
            selectNumberInGrid(list, parsedDate.day, selectedIndex)
        } else {
            throw IllegalArgumentException("A data precisa estar no formato YYYY/MM/DD")
        }
    }

    // The year is compared as a string, so LoanMonth.year must match the plain decimal form. For
    // example, year 7 matches "7" but not "07". The function returns -1 when no month matches.
    private fun getSelectedItemIndex(
        list: List<LoanMonth>,
        parsedDate: SelectedDatePicker
    ) = list.indexOfFirst {
        it.year == parsedDate.year.toString() &&
            it.month == parsedDate.month
    }

    // selectItem marks the day, records it as the adapter's selection and fires the click lambda,
    // so selectedDay and the host are updated as if the day had been tapped. A day missing from
    // the month leaves nothing selected.
    private fun selectNumberInGrid(list: List<LoanMonth>, day: Int, selectedIndex: Int) {
        list[selectedIndex].days.indexOfFirst { it.number == day }.let { index ->
            if (index >= 0) {
                (rvNumberPicker.adapter as NumberAdapter).selectItem(index)
            }
        }
    }

    // The index moves first. Then showMonth(month, true) clears the day flags and selectedDay, and
    // the host is notified. A focus event on the title lets screen readers announce the new month,
    // and the button descriptions are refreshed from the new selectedMonth.
    private fun showNextMonth() {
        val month = months[advanceIndex()]
        showMonth(month, true)
        notifyMonthChange()
        tvMonth.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        updateAccessibilityDescriptions()
    }

    // Mirrors showNextMonth, stepping one position backwards.
    private fun showPreviousMonth() {
        val month = months[retreatIndex()]
        showMonth(month, true)
        notifyMonthChange()
        tvMonth.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        updateAccessibilityDescriptions()
    }

    private fun notifyMonthChange() {
        onChangeMonthListener?.invoke()
    }

    // The buttons are disabled at the ends of the list, so a single-month list disables both.
    private fun updateNavigationButtons() {
        btBackMonth.isEnabled = selectedIndex != 0
        btNextMonth.isEnabled = selectedIndex != months.size - 1
    }

    // On a month change, the incoming month's isSelected flags are reset in place. These objects
    // belong to the caller's list, so a day selected on an earlier visit does not reappear as
    // selected.
    private fun showMonth(loanMonth: LoanMonth, isMonthChange: Boolean = false) {
        if (isMonthChange) {
            loanMonth.days.forEach {
                it.isSelected = false
            }
            selectedDay = null
        }
        selectedMonth = loanMonth.month
        monthName = getMonthName(loanMonth.month)
        year = loanMonth.year
        setupNumberGrid(loanMonth.days, columnCount)
        tvMonth.text = getString(R.string.loan_origination_month_title, monthName, year)
        updateNavigationButtons()
    }

    // getOrNull bounds the step, so the index moves only when a neighbour exists. For example,
    // index 2 in a three-month list stays at 2, and the same month is redrawn.
    private fun advanceIndex(): Int {
        months.getOrNull(selectedIndex.plus(1))?.let {
            selectedIndex = selectedIndex.plus(1)
        }
        return selectedIndex
    }

    private fun retreatIndex(): Int {
        months.getOrNull(selectedIndex.minus(1))?.let {
            selectedIndex = selectedIndex.minus(1)
        }
        return selectedIndex
    }

    // The names come from calendar neighbours of selectedMonth via getAdjacentMonths, not from
    // neighbouring entries in months.
    private fun updateAccessibilityDescriptions() {
        months.getOrNull(selectedIndex - 1)
        months.getOrNull(selectedIndex + 1)
        val (backMonth, nextMonth) = getAdjacentMonths(selectedMonth)
        btBackMonth.contentDescription = getString(R.string.loan_origination_date_picker_back_month_accessibility, getMonthName(backMonth))
        btNextMonth.contentDescription = getString(R.string.loan_origination_date_picker_next_month_accessibility, getMonthName(nextMonth))
    }

    // A month outside 1 to 12 yields EMPTY_STRING, so the title and descriptions then carry no
    // month name.
    private fun getMonthName(month: Int) = when (month) {
        1 -> getString(R.string.loan_origination_january_month)
        2 -> getString(R.string.loan_origination_february_month)
        3 -> getString(R.string.loan_origination_march_month)
        4 -> getString(R.string.loan_origination_april_month)
        5 -> getString(R.string.loan_origination_may_month)
        6 -> getString(R.string.loan_origination_june_month)
        7 -> getString(R.string.loan_origination_july_month)
        8 -> getString(R.string.loan_origination_august_month)
        9 -> getString(R.string.loan_origination_september_month)
        10 -> getString(R.string.loan_origination_october_month)
        11 -> getString(R.string.loan_origination_november_month)
        12 -> getString(R.string.loan_origination_december_month)
        else -> EMPTY_STRING
    }

    // Returns the months before and after the given one, wrapping around the year.
    private fun getAdjacentMonths(month: Int): List<Int> {
        // Worked cases: month 1 gives back index 11, so 12, and next is monthNumbers[1], so 2.
        // Month 12 gives back index 10, so 11, and next is monthNumbers[0], so 1. Month 5 gives 4
        // and 6.
        val monthNumbers = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)
        val backMonthIndex = if (month == 1) 11 else month - 2
        val backMonth = monthNumbers[backMonthIndex]
        val nextMonth = if (month == 12) monthNumbers[0] else monthNumbers[month]
        return listOf(backMonth, nextMonth)
    }

    // Resolves a colour resource id against this view's context.
    private fun Int.resolveColor() = ContextCompat.getColor(context, this)

    // Each call creates a new layout manager and adapter. The adapter's click lambda stores the
    // day in selectedDay before forwarding it to onNumberClickListener.
    private fun setupNumberGrid(data: List<LoanViewNumberData>, columnCount: Int) {
        gridLayoutManager = GridLayoutManager(context, columnCount)
        rvNumberPicker.apply {
            this.layoutManager = gridLayoutManager
            this.hasFixedSize()
            adapter = NumberAdapter(data) { selectedNumber ->
                selectedDay = selectedNumber
                onNumberClickListener?.invoke(selectedNumber)
            }
        }
    }

    private fun setupAccessibility() {
        btBackMonth.applyAccessibility()
        btNextMonth.applyAccessibility()
    }

    // Caller-supplied month. The picker mutates the isSelected flags on its days.
    data class LoanMonth(
        val year: String,
        val month: Int,
        val days: List<LoanViewNumberData>
    )

    // isSelected is mutable because both showMonth and the adapter flip it in place.
    data class LoanViewNumberData(
        val number: Int,
        var isSelected: Boolean
    )

    private data class SelectedDatePicker(
        val year: Int,
        val month: Int,
        val day: Int
    )

    // Declared inner so binding can read the picker's contentDescriptionPrefix, monthName and
    // year.
    private inner class NumberAdapter(
        private val numbers: List<LoanViewNumberData>,
        private val listener: (Int) -> Unit
    ) : RecyclerView.Adapter<NumberAdapter.NumberViewHolder>() {

        /**
         * Tracks the single selected day so the next tap can unselect it. A null value with
         * NO_POSITION means nothing is selected yet.
         */
        private var selectedData: LoanViewNumberData? = null
        private var selectedPosition = RecyclerView.NO_POSITION

        /**
         * The description joins the prefix, the selector's label text, the month name and the
         * year. With an empty prefix, trim removes the leading space.
         */
        override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
            val item = numbers[position]
            holder.numberSelector.isSelected = item.isSelected
            holder.numberSelector.setLabelNumber(item.number)
            holder.numberSelector.contentDescription =
                "$contentDescriptionPrefix ${holder.numberSelector.getLabelText()} de $monthName de $year".trim()
            holder.numberSelector.applyAccessibility()
            // The tapped item is toggled first, and then the previous selection is toggled back.
            // For example, tapping the already-selected day A turns A off and then on again, so it
            // stays selected and is reported again.
            holder.numberSelector.setOnClickListener {
                updateSelection(item, position)
                setSelectedData(item, holder.adapterPosition)
                listener(item.number)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
            val holder = NumberViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.loan_origination_ids_item_date_picker, parent, false)
            )
            return holder
        }

        override fun getItemCount(): Int {
            return numbers.size
        }

        private fun findNumberSelector(view: View): IdsNumberSelector = view.findViewById(R.id.btn_loan_number)

        inner class NumberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val numberSelector: IdsNumberSelector = findNumberSelector(view)
        }

        /**
         * Used for preselection. Unlike a tap, it does not unselect an earlier choice, because it
         * runs on a freshly created adapter.
         */
        fun selectItem(index: Int) {
            numbers[index].let {
                updateSelection(it, index)
                selectedPosition = index
                selectedData = it
                listener(it.number)
            }
        }

        /**
         * Toggling rather than setting lets one helper both select and unselect, so callers must
         * pair toggles correctly.
         */
        private fun updateSelection(item: LoanViewNumberData, position: Int) {
            toggleSelected(item)
            notifyItemChanged(position)
        }

        private fun setSelectedData(item: LoanViewNumberData, position: Int) {
            selectedData?.let {
                toggleSelected(it)
                notifyItemChanged(selectedPosition)
            }
            selectedPosition = position
            selectedData = item
        }

        private fun toggleSelected(item: LoanViewNumberData) {
            item.isSelected = !item.isSelected
        }
    }

    // Splits the validated date into at most three parts using the separator returned by
    // decodeString, then converts them in year, month, day order. A non-numeric part makes toInt
    // throw NumberFormatException.
    private fun String.parseDate() = split(
        decodeString(byteArrayOf(-127), 127 - (ViewConfiguration.getFadingEdgeLength() shr 16), null, null).intern(),
        limit = 3
    ).let {
        SelectedDatePicker(
            it[0].toInt(),
            it[1].toInt(),
            it[2].toInt()
        )
    }

    // Holds the decoding configuration, which init sets once before any call to decodeString.
    private companion object {
        private var useByteInput = false
        private var decodeTable: CharArray? = null
        private var decodeShift = 0
        private var useCharInput = false

        init {
            initDecodeTable()
        }

        private val defaultBackgroundColor: Int = R.color.white

        private val defaultHeaderBackgroundColor: Int = R.color.white

        private val emptyMonths: List<LoanMonth> = arrayListOf()

        /**
         * Turning useByteInput on makes decodeString take the byte-array branch, which is checked
         * first.
         */
        private fun initDecodeTable() {
            useByteInput = true
            decodeTable = charArrayOf('\u00b1', '\u00e8', '\u00e5', '\u00f8')
            decodeShift = 132
            useCharInput = true
        }

        // Rebuilds an encoded string constant by reading the codes backwards through the lookup table.
        private fun decodeString(bytes: ByteArray?, offset: Int, chars: CharArray?, codes: IntArray?): String {
            // The shared DecodeState index and length are used only under DecodeState.lock, so
            // concurrent calls cannot interleave them. Each output char is a table entry minus
            // shift, read from the input last-to-first, so the output order is reversed.
            synchronized(DecodeState.lock) {
                val table = decodeTable!!
                val shift = decodeShift
                if (useByteInput) {
                    DecodeState.length = bytes!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] = table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                        DecodeState.index++
                    }
                    return String(result)
                }
                // The char and int branches subtract offset from each code instead of adding it as
                // the byte branch does.
                if (useCharInput) {
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] = table[chars[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                        DecodeState.index++
                    }
                    return String(result)
                }
                DecodeState.length = codes!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] = table[codes[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                    DecodeState.index++
                }
                return String(result)
            }
        }
    }
}
