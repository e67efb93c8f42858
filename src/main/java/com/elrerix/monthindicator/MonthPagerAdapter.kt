/*
 * Backs a ViewPager of month pages: callers fill the months list through setMonths or addMonths,
 * and each page is inflated on demand. A page's label, accessibility text and dimming come from
 * the month's year and availability. A tap marks that page's text view selected, clears the other
 * attached pages and stores the page's position as selectedTag. Only available months are then
 * reported to the listener, with their index. Because pages are views rather than Month objects,
 * every notifyDataSetChanged makes the pager rebuild its pages, which is how selectMonth's change
 * reaches the content descriptions.
 */
package com.elrerix.monthindicator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import br.com.iti.monthindicator.R
import com.elrerix.core.extensions.setAccessibilityClassName
import java.util.Calendar
import java.util.Locale

internal class MonthPagerAdapter(private val context: Context) : PagerAdapter() {

    /**
     * This list backs getCount and indexing; changes made to it directly are not announced to the
     * pager, unlike the add and set methods.
     */
    val months: MutableList<Month> = mutableListOf()
    private var monthClickListener: ((Month, Int) -> Unit)? = null
    /**
     * Read once at construction; both label methods compare each month's year against this value.
     */
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    private var selectedMonth: Month? = null
    /**
     * Holds the tapped page's position as a string, taken from the view tag set in
     * instantiateItem.
     */
    var selectedTag: String? = null
        private set

    fun setOnMonthClickListener(listener: (Month, Int) -> Unit) {
        this.monthClickListener = listener
        notifyDataSetChanged()
    }

    fun addMonths(monthsData: List<Month>) {
        months.addAll(monthsData)
        notifyDataSetChanged()
    }

    fun setMonths(monthsData: List<Month>) {
        clearMonths()
        addMonths(monthsData)
    }

    /**
     * The position must be a valid index into months; when the list is empty, the call does
     * nothing.
     */
    fun selectMonth(position: Int) {
        if (months.isNotEmpty()) {
            selectedMonth = months[position]
            notifyDataSetChanged()
        }
    }

    private fun clearMonths() {
        months.clear()
        notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = months.size

    /**
     * ViewPager passes the views returned by instantiateItem, which are never Months, so it gets
     * POSITION_NONE and rebuilds every page after a data change; a Month argument, as from
     * notifyMonthClicked, yields its index.
     */
    override fun getItemPosition(obj: Any): Int {
        (obj as? Month)
            ?.takeIf { months.contains(it) }
            ?.let { return months.indexOf(it) }

        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.itimalia_month_indicator_page, null)
        val itemMonth = months[position]
        view.findViewById<TextView>(R.id.tvMonth).apply {
            setButtonRole()
            text = getShortLabel(itemMonth)
            // Compares against selectedMonth, so only the month chosen through selectMonth gets
            // the selected wording, not one picked by tapping.
            contentDescription = contentDescriptionFor(this@MonthPagerAdapter.context, selectedMonth, itemMonth)
            importantForAccessibility = importanceFor(itemMonth.isAvailable)
            alpha = alphaFor(itemMonth.isAvailable)

            setOnClickListener {
                selectView(container, view)
                notifyMonthClicked(itemMonth)
            }
        }

        // The tag carries the position so that selectView can publish it as selectedTag.
        view.tag = position.toString()

        container.addView(view)

        return view
    }

    private fun selectView(container: ViewGroup, selectedView: View) {
        val tvSelectedMonth = selectedView.findMonthTextView()
        // Only pages the pager currently has attached are visited.
        container.getOtherMonthTextViews(tvSelectedMonth).deselectAll()
        tvSelectedMonth.markSelected(selectedView.tag.toString())
    }

    private fun TextView.markSelected(selectedTag: String) {
        this@MonthPagerAdapter.selectedTag = selectedTag
        isSelected = true
    }

    private fun List<TextView>.deselectAll() =
        this.forEach {
            it.isSelected = false
        }

    private fun View.findMonthTextView(): TextView = findViewById(R.id.tvMonth)

    private fun ViewGroup.getMonthTextViews(): MutableList<TextView> =
        (0 until childCount).mapNotNull { index ->
            getChildAt(index)?.findMonthTextView()
        }.toMutableList()

    private fun ViewGroup.getOtherMonthTextViews(skippableTextView: TextView): List<TextView> {
        return getMonthTextViews()
            .filter { it != skippableTextView }
    }

    private fun contentDescriptionFor(context: Context, selected: Month?, current: Month): String =
        if (selected == current) {
            context.getString(
                R.string.month_indicator_accessibility_selected,
                getDisplayName(current)
            )
        } else {
            getDisplayName(current)
        }

    private fun View.setButtonRole() = setAccessibilityClassName(className = "android.widget.Button")

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    private fun notifyMonthClicked(itemMonth: Month) {
        // Unavailable months still get the visual selection from selectView but never reach the
        // listener.
        if (itemMonth.isAvailable) {
            monthClickListener?.invoke(itemMonth, getItemPosition(itemMonth))
        }
    }

    fun getDisplayName(month: Month?): String {
        // Current-year months show only the lowercased name; others append a space and the year,
        // e.g. a name "MARCH" from another year becomes "march" followed by that year.
        return if (month != null && month.year == currentYear)
            month.name.lowercase(Locale.ROOT)
        else "${month?.name?.lowercase(Locale.ROOT)} ${month?.year}"
    }

    fun getShortLabel(month: Month): String {
        // Months outside the current year use their lowercased initials plus the year;
        // current-year months use the full lowercased name.
        return if (month.year != currentYear) {

            "${month.initials.lowercase(Locale.ROOT)} ${month.year}"
        } else {
            month.name.lowercase(Locale.ROOT)
        }
    }

    /**
     * Unavailable months are drawn at half opacity and, through importanceFor, hidden from
     * accessibility services.
     */
    fun alphaFor(isAvailable: Boolean): Float =
        if (isAvailable) 1.0f
        else 0.5f

    fun importanceFor(isAvailable: Boolean): Int =
        if (isAvailable) View.IMPORTANT_FOR_ACCESSIBILITY_YES
        else View.IMPORTANT_FOR_ACCESSIBILITY_NO
}
