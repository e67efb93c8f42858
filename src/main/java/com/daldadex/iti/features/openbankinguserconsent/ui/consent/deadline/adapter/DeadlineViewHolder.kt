/*
 * Draws one deadline row: a radio button with the label, a border whose color shows whether the
 * row is selected, and a badge for the most chosen month. bind sets these views and tags both the
 * row and the radio button with the adapter position, which the adapter's click handler reads.
 * reset removes the border, hides the badge and clears the tags, and setOnItemClickListener
 * attaches one listener to both views.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.feature.domain.model.Deadline

import com.daldadex.iti.core.extensions.getColorRes
import com.daldadex.iti.core.extensions.getStringRes
import com.daldadex.iti.core.extensions.setupAccessibility
import com.daldadex.iti.features.openbankinguserconsent.R

class DeadlineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val monthRadioButton = itemView.findViewById<RadioButton>(R.id.rbMonth)
    private val moreChoosedMonthLayout = itemView.findViewById<FrameLayout>(R.id.flMoreChoosedMonth)
    /**
     * The item layout's background must be a GradientDrawable, or this cast throws when the holder
     * is created.
     */
    private val borderDrawable = itemView.background as GradientDrawable
    fun bind(deadline: Deadline) {
        monthRadioButton.setupAccessibility()
        monthRadioButton.text = deadline.label
        monthRadioButton.contentDescription = deadline.label
        monthRadioButton.isChecked = deadline.isSelected
        // A selected row gets a pink 1dp border, and an unselected row gets a white one of the
        // same width.
        if (monthRadioButton.isChecked)
            borderDrawable.setStroke(
                itemView.resources.getDimensionPixelSize(R.dimen.default_size_1_dp),
                itemView.getColorRes(R.color.pink_california_FF4B8D)
            )
        else
            borderDrawable.setStroke(
                itemView.resources.getDimensionPixelSize(R.dimen.default_size_1_dp),
                itemView.getColorRes(R.color.iti_c_white)
            )

        // There is no else branch here, so a reused row hides the badge only because reset set it
        // to INVISIBLE before this bind.
        if (deadline.isTheMostChoosed) {
            moreChoosedMonthLayout.visibility = View.VISIBLE
            monthRadioButton.contentDescription =
                deadline.label + ", " + itemView.getStringRes(R.string.deadline_more_choosed_month_option_a11y)
        }
        // Both views are tagged because either one can receive the click.
        itemView.setTag(R.string.item_position, adapterPosition)
        monthRadioButton.setTag(R.string.item_position, adapterPosition)
    }

    fun reset() {
        // A stroke width of 0 removes the border until the next bind draws it again.
        borderDrawable.setStroke(0, null)
        moreChoosedMonthLayout.visibility = View.INVISIBLE
        itemView.setTag(R.string.item_position, null)
        monthRadioButton.setTag(R.string.item_position, null)
    }

    fun setOnItemClickListener(listener: View.OnClickListener?) {
        itemView.setOnClickListener(listener)
        monthRadioButton.setOnClickListener(listener)
    }

}
