/*
 * Custom FrameLayout that shows a grid of day numbers through ItiDatePickerAdapter. On
 * construction it inflates its layout and attaches a GridLayoutManager and the adapter to the
 * inner RecyclerView. It then reads XML attributes for the column count, item colour, item
 * background and the source of the days. The days come either from an integer-array resource or
 * from a min/max range clamped to the calendar's day-of-month limits. The public setters forward
 * to the adapter or the layout manager, so the adapter owns the displayed list, the styling, the
 * selection and the listener.
 */
package br.com.daldadex.iti.reinsertion.ui.customviews.datepicker

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import java.util.Calendar

class ItiDatePicker @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Lazy because the child view exists only after inflate in init has run, and looking it up
     * earlier would fail.
     */
    private val recyclerViewDateList: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.recycler_view_date_list)
    }

    /**
     * Read once at construction and recycled at the end of applyAttributes, so it must not be used
     * after that call.
     */
    private val styledAttributes: TypedArray =
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.ItiDatePicker, defStyleAttr, 0)

    private val layoutManager = GridLayoutManager(context, DEFAULT_SPAN_COUNT)

    private val adapter = ItiDatePickerAdapter()

    /**
     * Only its day-of-month limits are used here; for a Gregorian calendar minDate is 1 and
     * maxDate is 31.
     */
    private val calendar = Calendar.getInstance().apply { this.isLenient = false }

    private val minDate = this.calendar.getMinimum(Calendar.DAY_OF_MONTH)

    private val maxDate = this.calendar.getMaximum(Calendar.DAY_OF_MONTH)

    /**
     * Bounds of the generated day list; they start at the full calendar span and change only
     * through applyDateRange.
     */
    private var rangeStart = this.minDate

    private var rangeEnd = this.maxDate

    /**
     * Returns the adapter's current list, whether a resource array or a generated range filled it.
     */
    val listDate: List<Int> get() = adapter.listDate

    init {
        // Must come before setupRecyclerView, which triggers the lazy lookup, and before
        // applyAttributes, which fills the adapter.
        inflate(context, R.layout.view_date_picker_list, this)

        this.setupRecyclerView()
        this.applyAttributes()
    }

    fun setListDate(newDateList: List<Int>) {
        this.adapter.listDate = newDateList
    }

    fun setItemTextColorRes(@ColorRes newItemTextColorRes: Int) {
        this.adapter.textColorRes = newItemTextColorRes
    }

    fun setItemBackgroundRes(@DrawableRes newDateItemBackground: Int) {
        this.adapter.backgroundRes = newDateItemBackground
    }

    fun setPositionSelected(newSelectDate: Int) {
        this.adapter.positionSelected = newSelectDate
    }

    fun setListener(newListener: ItiDatePickerAdapter.OnDateSelectListener?) {
        this.adapter.listener = newListener
    }

    fun setSpanCount(newSpanCount: Int) {
        this.applySpanCount(newSpanCount)
    }

    /**
     * Clamps the bounds, then replaces the adapter's list with every day from rangeStart to
     * rangeEnd inclusive; for example, (10, 15) gives 10, 11, 12, 13, 14, 15.
     */
    fun setDateRange(min: Int, max: Int) {
        this.applyDateRange(min, max)
        this.setListDate(newDateList = this.createRange(this.rangeStart, this.rangeEnd))
    }

    private fun applyAttributes() {
        this.setSpanCount(readSpanCount(this.styledAttributes))
        this.setItemTextColorRes(readItemTextColor(this.styledAttributes))
        this.setItemBackgroundRes(readItemBackground(this.styledAttributes))
        this.applyDateSource(this.styledAttributes)
        // Recycling here means applyAttributes can run only once, because a second call would read
        // a recycled array.
        this.styledAttributes.recycle()
    }

    private fun setupRecyclerView() {
        this.recyclerViewDateList.run {
            this.layoutManager = this@ItiDatePicker.layoutManager
            this.adapter = this@ItiDatePicker.adapter
            // With no item animator, selection changes repaint the rows without the default change
            // animation.
            this.itemAnimator = null
        }
    }

    private fun applySpanCount(newSpanCount: Int) {
        // Zero or negative counts, including an attribute set to 0, fall back to 5 columns.
        this.layoutManager.spanCount = if (newSpanCount > 0) newSpanCount else DEFAULT_SPAN_COUNT
    }

    // Any bound outside the calendar's day-of-month limits falls back to that limit
    private fun applyDateRange(min: Int, max: Int) {
        // Cases with limits 1..31: (5, 20) keeps both; (5, 40) gives 5..31; (0, 10) gives 1..10;
        // (20, 10) has both bounds in range but min above max, so it reaches the last branch and
        // becomes 1..31.
        when {
            this.isInRange(min) and this.isInRange(max) and (min <= max) -> {
                this.rangeStart = min
                this.rangeEnd = max
            }

            this.isInRange(min) and !this.isInRange(max) -> {
                this.rangeStart = min
                this.rangeEnd = this.maxDate
            }

            !this.isInRange(min) and this.isInRange(max) -> {
                this.rangeStart = this.minDate
                this.rangeEnd = max
            }

            else -> {
                this.rangeStart = this.minDate
                this.rangeEnd = this.maxDate
            }
        }
    }

    /**
     * Builds the full list of limits and checks membership, which amounts to minDate <= value <=
     * maxDate.
     */
    private fun isInRange(value: Int): Boolean =
        IntRange(this.minDate, this.maxDate).toList().contains(value)

    private fun createRange(start: Int, end: Int): ArrayList<Int> {
        val range = ArrayList<Int>()

        // Inclusive on both ends, and the clamping in applyDateRange always leaves start no
        // greater than end.
        for (value in start..end) {
            range.add(value)
        }

        return range
    }

    // An explicit date list resource takes precedence over the min/max range
    private fun applyDateSource(styledAttributes: TypedArray) {
        // Empty when the attribute is missing or the array has no items, which sends the view down
        // the min/max branch.
        val listDateReadedResource = this.readListDateResource(styledAttributes)
        if (listDateReadedResource.isNotEmpty()) {
            this.setListDate(newDateList = listDateReadedResource)
        } else {
            this.setDateRange(
                min = this.readMinDate(styledAttributes),
                max = this.readMaxDate(styledAttributes)
            )
        }
    }

    private fun readListDateResource(styledAttributes: TypedArray): ArrayList<Int> {
        val listDate = ArrayList<Int>()

        // A missing attribute yields id -1, for which getIntArray throws; runCatching absorbs that
        // and any other failure, so an empty list comes back.
        runCatching {
            val id = styledAttributes.getResourceId(R.styleable.ItiDatePicker_itiDatePicker_listDate, -1)
            val listDateArray = styledAttributes.resources.getIntArray(id)
            for (date in listDateArray) {
                listDate.add(date)
            }
        }

        return listDate
    }

    /**
     * Reads the framework android:minDate attribute as a plain day number and defaults to the
     * calendar minimum.
     */
    private fun readMinDate(styledAttributes: TypedArray): Int =
        styledAttributes.getInt(R.styleable.ItiDatePicker_android_minDate, this.minDate)

    private fun readMaxDate(styledAttributes: TypedArray): Int =
        styledAttributes.getInt(R.styleable.ItiDatePicker_android_maxDate, this.maxDate)

    @ColorRes
    private fun readItemTextColor(styledAttributes: TypedArray): Int {
        // Defaults to -1, which the adapter's setter ignores, so the button keeps the colour from
        // its layout.
        return styledAttributes.getResourceId(
            R.styleable.ItiDatePicker_itiDatePicker_itemTextColor,
            DEFAULT_COLOR_VALUE
        )
    }

    @DrawableRes
    private fun readItemBackground(styledAttributes: TypedArray): Int {
        // Uses the same -1 default as the text colour, so an absent attribute leaves the button's
        // own background.
        return styledAttributes.getResourceId(
            R.styleable.ItiDatePicker_itiDatePicker_itemBackground,
            DEFAULT_DRAWABLE_VALUE
        )
    }

    private fun readSpanCount(styledAttributes: TypedArray): Int {
        return styledAttributes.getInt(R.styleable.ItiDatePicker_itiDatePicker_spanCount, DEFAULT_SPAN_COUNT)
    }

    companion object {
        /**
         * Column count used when the attribute is absent or not positive.
         */
        private const val DEFAULT_SPAN_COUNT = 5

        private const val DEFAULT_COLOR_VALUE = -1

        private const val DEFAULT_DRAWABLE_VALUE = -1
    }
}
