/*
 * Builds a row or column of institution logo views from a list of states, optionally capping how
 * many appear and using a single "more" item to stand for the rest. setBankList clears old
 * children, sets the orientation and picks the last index to draw. addLogoInstitution then creates
 * each logo at fixed dimensions, gives every item after the first a small left margin (horizontal)
 * or top margin (vertical), and adds it with this group's accessibility importance.
 */
package com.elrerix.itilogotypeinstitutions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import br.com.iti.itilogotypeinstitutions.R
import com.elrerix.core.extensions.dimenPx

class ItiLogoTypeInstitutionsGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setBankList(
        bankList: List<ItiLogoInstitutionsState>,
        maxShowIcon: Int? = null,
        orientation: Int = HORIZONTAL,
        moreIconColor: Int? = null,
        logoBackground: Int? = null
    ) {
        removeAllViews()
        this.orientation = orientation

        var lastIndex = bankList.lastIndex
        val showMore: Boolean
        if (maxShowIcon != null && bankList.size > maxShowIcon) {
            // When capped, one slot is kept for the more item: maxShowIcon = 4 with 6 banks shows
            // indices 0..2 plus a more item with quantity 5 - 2 = 3, filling exactly four slots.
            lastIndex = maxShowIcon - 2
            showMore = true
        } else {
            showMore = false
        }

        // An empty list gives the range 0..-1, so nothing is added.
        for (index in 0..lastIndex) {
            addLogoInstitution(bankList[index], index == 0)
        }

        if (showMore) addLogoInstitution(
            ItiLogoInstitutionsState.ItiLogoMoreInstitution(
                quantity = bankList.lastIndex - lastIndex,
                moreIconColor,
                logoBackground
            ), false
        )
    }

    private fun addLogoInstitution(state: ItiLogoInstitutionsState, firstItem: Boolean) {
        val institutions = ItiLogoTypeInstitutions(context)
        with(institutions) {
            setupLogoAttributes(
                width = R.dimen.iti_s_s,
                height = R.dimen.iti_s_s,
                initialsSize = R.dimen.iti_ts_xxs
            )
            setupLogoInstitutions(state)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }

        when {
            firstItem || orientation != HORIZONTAL -> {
                if (!firstItem && orientation == VERTICAL) setTopSpacing(institutions)
            }
            else -> setLeftSpacing(institutions)
        }

        addAccessibleView(institutions)
    }

    private fun setLeftSpacing(view: View) {
        // The cast holds because layoutParams were just set to LinearLayout.LayoutParams, so
        // spacing must come after that assignment.
        val param = view.layoutParams as MarginLayoutParams
        param.leftMargin = dimenPx(R.dimen.iti_s_xxxs).toInt()
    }

    private fun setTopSpacing(view: View) {
        val param = view.layoutParams as MarginLayoutParams
        param.topMargin = dimenPx(R.dimen.iti_s_xxxs).toInt()
    }

    private fun addAccessibleView(view: View) {
        view.importantForAccessibility = this.importantForAccessibility
        this.addView(view)
    }

    companion object
}
