/*
 * Builds a month strip widget: init inflates the layout, styles the indicator view from XML
 * attributes, then loads a MonthPager with the previous, current and next device month. Every
 * month list shown is wrapped by an unavailable stub month at each end, so adapter positions run
 * one ahead of the caller-facing index of available months. getCurrentIndexOfAvailable,
 * setCurrentIndexOfAvailable and the click listener convert between the two. setDates replaces the
 * list with one Month per non-null date plus the two stubs and chooses the selected page.
 */
package com.elrerix.monthindicator

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import br.com.iti.monthindicator.R
import com.elrerix.core.extensions.setAccessibilityClassName
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ItiMonthIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Receives the clicked month and its adapter position minus one, so the first real month
     * reports 0.
     */
    private var monthIndicatorClickListener: ((month: Month, currentIndexOfAvailable: Int) -> Unit)? = null

    private val locale: Locale = Locale("pt", "BR")
    /**
     * Assigned from the device calendar in init; buildMonths and selectCurrentMonthPage compare
     * against it.
     */
    private var currentMonth: Int
    private var currentYear: Int
    /**
     * Holds the device time at creation; setDates overwrites it with each date it reads.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Indexed by Calendar.MONTH values 0 to 11, like the short names below.
     */
    private val monthNames = DateFormatSymbols(locale).months
    private val monthInitials = DateFormatSymbols(locale).shortMonths
    private val pager by lazy { findViewById<MonthPager>(R.id.pager) }
    private val indicator by lazy { findViewById<View>(R.id.indicator) }
    /**
     * Example: a click on adapter position 1, the first real month, selects that page and reports
     * index 0.
     */
    private val onMonthClickListener = { month: Month, position: Int ->
        pager.setCurrentMonth(position)
        monthIndicatorClickListener?.invoke(month, position - 1)
        Unit
    }

    init {
        // Must run first, because pager and indicator are looked up lazily in the inflated layout.
        inflate(context, R.layout.itimalia_month_indicator, this)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ItiMonthIndicator,
            0, 0
        )

        applyWidth(typedArray)
        applyHeight(typedArray)
        // A custom drawable has to be set before any tint, so the tint lands on it; without one,
        // the layout's own background is tinted here.
        applyDrawable(typedArray)
        applyColorUnlessDrawable(typedArray)
        // No attribute is read after recycling, so all four apply steps must stay above this line.
        typedArray.recycle()

        // Calendar months are 0-based, January being 0.
        currentMonth = calendar.get(Calendar.MONTH)
        currentYear = calendar.get(Calendar.YEAR)

        // initialize selects index 1, the current month, between the two stubs.
        pager.initialize(buildMonths())
        pager.setOnMonthClickListener(onMonthClickListener)
        setupAccessibility()
    }

    private fun applyWidth(typedArray: TypedArray) {
        // Falls back to the default dimension when the attribute is absent; toInt truncates
        // fractional pixels.
        indicator.layoutParams.width =
            typedArray.getDimension(
                R.styleable.ItiMonthIndicator_indicator_width,
                resources.getDimension(R.dimen.iti_default_indicator_width)
            ).toInt()
    }

    private fun applyHeight(typedArray: TypedArray) {
        indicator.layoutParams.height =
            typedArray.getDimension(
                R.styleable.ItiMonthIndicator_indicator_height,
                resources.getDimension(R.dimen.iti_default_indicator_height)
            ).toInt()
    }

    private fun applyDrawable(typedArray: TypedArray) {
        val drawable = typedArray.getDrawable(R.styleable.ItiMonthIndicator_indicator_drawable)
        if (drawable != null) {
            indicator.background = drawable
        } else {
            applyColor(typedArray)
        }
    }

    private fun applyColorUnlessDrawable(typedArray: TypedArray) {
        val useDrawableColor =
            typedArray.getBoolean(R.styleable.ItiMonthIndicator_indicator_useDrawableColor, false)
        if (!useDrawableColor) {
            applyColor(typedArray)
        }
    }

    private fun applyColor(typedArray: TypedArray) {
        val color = typedArray.getColor(
            R.styleable.ItiMonthIndicator_indicator_color,
            ContextCompat.getColor(context, R.color.itimalia_indicator_default_color)
        )

        // The tint goes to the wrapped drawable; the result is not reassigned to the background.
        DrawableCompat.setTint(DrawableCompat.wrap(indicator.background), color)
    }

    /**
     * Returns previous, current and next, with only the current one available; the year rolls at
     * the edges. Example: month 0 of year Y gives December of Y-1, month 0 and month 1 of Y.
     */
    private fun buildMonths(): MutableList<Month> {

        var previousMonth = currentMonth - 1
        val isFirstMonth = previousMonth == -1
        val isLastMonth = currentMonth == Calendar.DECEMBER

        if (isFirstMonth) {
            previousMonth = Calendar.DECEMBER
        }

        val nextMonth = if (isLastMonth) 0 else currentMonth + 1

        val previous =
            Month(
                name = monthNames[previousMonth],
                year = if (isFirstMonth) currentYear - 1 else currentYear,
                month = previousMonth,
                initials = monthInitials[previousMonth],
                isAvailable = false
            )
        val current = Month(
            name = monthNames[currentMonth],
            year = currentYear,
            month = currentMonth,
            initials = monthInitials[currentMonth]
        )
        val next = Month(
            name = monthNames[nextMonth],
            year = if (isLastMonth) currentYear + 1 else currentYear,
            month = nextMonth,
            initials = monthInitials[nextMonth],
            isAvailable = false
        )
        return mutableListOf(previous, current, next)
    }

    fun getCurrentIndexOfAvailable(): Int {
        // Results at or below 0 clamp to 0, so the leading stub at adapter 0 and the first real
        // month at adapter 1 both report 0.
        val i = pager.currentItem - 1
        return if (i <= 0) 0 else i
    }

    /**
     * Set the [current] index. The first month only item available has index 0
     * @param current index to be set as current to indicator
     * */
    fun setCurrentIndexOfAvailable(current: Int, isSmoothScroll: Boolean = true) {

        // Maps the caller index to an adapter index kept between 1 and lastIndex-1, so a stub is
        // never selected. Example: with 5 items (lastIndex 4), current 2 gives 3, current 3 or
        // more gives 3, and a negative value gives 1.
        val correctAdapterIndex = if (current < 0) {
            1
        } else if (pager.months.lastIndex <= current + 1) {
            pager.months.lastIndex - 1
        } else {
            current + 1
        }

        pager.setCurrentMonth(correctAdapterIndex, isSmoothScroll = isSmoothScroll)
    }

    /**
     * Listener is called when [ItiMonthIndicator] is clicked
     **/
    fun setOnMonthIndicatorClickListener(onMonthIndicatorClickListener: ((month: Month, currentIndexOfAvailable: Int) -> Unit)) {
        // Replaces any earlier listener; only one is held.
        monthIndicatorClickListener = onMonthIndicatorClickListener
    }

    /**
     * Shows month indicator only with the defined [dates]
     * @param startWithCurrentDeviceMonth if current [dates] should be initialized as current
     * */
    fun setDates(dates: Set<Date?>, startWithCurrentDeviceMonth: Boolean = false) {
        // Order follows the set's iteration; nothing is sorted, and two dates in the same month
        // yield two entries.
        val months = mutableListOf<Month>()

        dates.forEach { date ->
            date?.let {
                calendar.time = it
                val year = calendar.get(Calendar.YEAR)
                val monthNumber = calendar.get(Calendar.MONTH)
                months.add(
                    Month(
                        name = monthNames[monthNumber],
                        initials = monthInitials[monthNumber],
                        year = year,
                        month = monthNumber
                    )
                )
            }
        }

        // With no non-null date, first() throws NoSuchElementException.
        months.add(0, getStubPastMonth(months.first()))
        months.add(getStubFutureMonth(months.last()))

        // Either path falls back to adapter index 1, the first real month.
        if (startWithCurrentDeviceMonth) selectCurrentMonthPage(months)
        else pager.updateMonths(months, 1)
    }

    private fun getStubPastMonth(firstMonth: Month): Month {
        // Example: first month 0 of year Y gives a December stub of Y-1; month 5 gives month 4 of
        // Y.
        val previousMonthMonth = if (firstMonth.month - 1 == -1) Calendar.DECEMBER
        else firstMonth.month - 1

        val previousMonthYear = if (previousMonthMonth == Calendar.DECEMBER)
            firstMonth.year - 1
        else firstMonth.year

        return Month(
            name = monthNames[previousMonthMonth],
            initials = monthInitials[previousMonthMonth],
            year = previousMonthYear,
            month = previousMonthMonth,
            isAvailable = false
        )
    }

    private fun getStubFutureMonth(lastMonth: Month): Month {
        // Example: last month 11 of year Y gives a month 0 stub of Y+1; month 3 gives month 4 of
        // Y.
        val futureMonthNumber = if (lastMonth.month + 1 > Calendar.DECEMBER) 0
        else lastMonth.month + 1

        val nextMonthYear = if (futureMonthNumber == 0) lastMonth.year + 1
        else lastMonth.year

        return Month(
            name = monthNames[futureMonthNumber],
            initials = monthInitials[futureMonthNumber],
            year = nextMonthYear,
            month = futureMonthNumber,
            isAvailable = false
        )
    }

    private fun selectCurrentMonthPage(months: MutableList<Month>) {
        // indexOf uses data-class equality, so duplicate matching entries all resolve to the first
        // one's index.
        months.filter { it.month == currentMonth && it.year == currentYear && it.isAvailable }
            .forEach { currentMonth ->
                pager.updateMonths(months, months.indexOf(currentMonth))
            }

        // Today's month missing or unavailable leaves the first real month selected.
        if (months.none {
                it.month == currentMonth
                        && it.year == currentYear
                        && it.isAvailable
            }) {
            pager.updateMonths(months, 1)
        }
    }

    private fun setupAccessibility() {
        pager.setAccessibilityClassName(className = "android.widget.Button")
    }

    private companion object
}
