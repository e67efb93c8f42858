/*
 * Builds the label-and-value rows of a schedule's detail list. build reads the ScheduleVO and
 * calls addItemView once for each row it decides to show. addItemView inflates that row and
 * appends it to rootContent, so rows appear in call order: type, then either day or dates of
 * repetition, then repeat, first and last. Only the dates-of-repetition row reacts to taps, and it
 * forwards them to onItemClick. Each call to build appends another set of rows.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.scheduleBottomSheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ScheduleVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import com.elrerix.ititextviewicon.ItiTextViewIcon

internal class ItemScheduleAdapter(
    private val context: Context,
    private val rootContent: ViewGroup,
    private val schedule: ScheduleVO,
    private val onItemClick: () -> Unit
) {
    fun build() {
        schedule.run {
            // The type row is always added first, and it is the only row that hides its divider.
            context.getString(R.string.opfp_bottom_sheet_text_type).let { textType ->
                addItemView(
                    description = textType,
                    value = getType(),
                    showAccess = false,
                    hideDivider = true
                ) {}
            }

            // A null or empty list of repetition days selects the plain day-of-week row. Otherwise
            // a tappable row shows the access text in place of the dates and passes the tap to
            // onItemClick.
            if (getDaysOfRepetition().isNullOrEmpty()) {
                context.getString(R.string.opfp_bottom_sheet_text_day)
                    .let { textDayWeek ->
                        addItemView(
                            description = textDayWeek,
                            getDayWeek(),
                            showAccess = false,
                            hideDivider = false
                        ) {}
                    }
            } else {
                context.getString(R.string.opfp_bottom_sheet_text_dates_of_repetition)
                    .let { textDates ->
                        addItemView(
                            description = textDates,
                            value = context.getString(R.string.opfp_bottom_sheet_access),
                            showAccess = true,
                            hideDivider = false
                        ) { onItemClick() }
                    }
            }
            // The repeat, first and last rows are each skipped when their value is null or empty,
            // so a schedule with none of them shows only two rows.
            getRepeat()?.let { repeat ->
                if (repeat.isNotEmpty()) {
                    context.getString(R.string.opfp_bottom_sheet_text_repeat)
                        .let { textRepeat ->
                            addItemView(
                                description = textRepeat,
                                getRepeat(),
                                showAccess = false,
                                hideDivider = false
                            ) {}
                        }
                }
            }
            getFirst()?.let { first ->
                if (first.isNotEmpty()) {
                    context.getString(R.string.opfp_bottom_sheet_text_first)
                        .let { textFirst ->
                            addItemView(
                                description = textFirst,
                                getFirst(),
                                showAccess = false,
                                hideDivider = false
                            ) {}
                        }
                }
            }

            getLast()?.let { last ->
                if (last.isNotEmpty()) {
                    context.getString(R.string.opfp_bottom_sheet_text_last)
                        .let { textLast ->
                            addItemView(
                                description = textLast,
                                getLast(),
                                showAccess = false,
                                hideDivider = false
                            ) {}
                        }
                }
            }
        }
    }

    private fun addItemView(
        description: String,
        value: String?,
        showAccess: Boolean,
        hideDivider: Boolean,
        onClick: () -> Unit
    ) {
        // The row is inflated without a parent, so each call makes a fresh, detached row that
        // addView attaches below.
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.opfp_item_detail_bs, null)

        itemView.apply {
            findViewById<TextView>(R.id.tv_item_description).text = description
            findViewById<TextView>(R.id.tv_item_value).text = value
            // The label and value are joined with a space, so accessibility services read the
            // whole row as one phrase.
            findViewById<ConstraintLayout>(R.id.view_item_container).contentDescription =
                "$description $value"

            if (showAccess) {
                findViewById<ItiTextViewIcon>(R.id.icon_item_access).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.view_item_container).applyAccessibility()
                // The listener sits on the inflated row's root, so only rows built with showAccess
                // respond to taps.
                setOnClickListener { onClick() }
            }

            if (hideDivider) {
                findViewById<View>(R.id.view_item_divider_detail).visibility = View.GONE
            }

            // Rows are appended in the order addItemView is called, which sets their display order
            // in rootContent.
            rootContent.addView(this)
        }
    }
}
