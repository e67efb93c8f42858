/*
 * Card view that inflates its own layout into itself and shows or hides a group of detail views
 * when the card icon, toggle icon or title is tapped. Child views are looked up lazily, so they
 * resolve only after init has inflated the layout, and the click listeners are wired right after
 * that. The expanded flag gates toggleExpanded: it sets whether the toggle icon is visible and
 * whether the group flips at all.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.statuslist

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resolveString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityLabel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

import com.elrerix.ititextviewicon.ItiTextViewIcon

class CardStatusListView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val toggleGroup by lazy { findViewById<Group>(R.id.gpCardStatusListToggle) }
    private val containerValueInfo by lazy { findViewById<ConstraintLayout>(R.id.clContainerValueInfo) }
    private val iconCard by lazy { findViewById<ItiTextViewIcon>(R.id.itvIconCardStatusList) }
    private val iconToggle by lazy { findViewById<ItiTextViewIcon>(R.id.itvIconCardStatusListToggle) }
    private val titleView by lazy { findViewById<AppCompatTextView>(R.id.tvTitleCardStatusList) }
    private val contentRecycler by lazy { findViewById<RecyclerView>(R.id.rvViewContent) }
    private val valueInfoLabel by lazy { findViewById<AppCompatTextView>(R.id.tvValueInfoLabel) }
    private val valueInfoValue by lazy { findViewById<AppCompatTextView>(R.id.tvValueInfoValue) }

    private var expanded = false

    init {
        // Must run before any lazy view below is read, since each lookup searches this view's
        // children.
        inflate(context, R.layout.my_business_view_card_status_list, this)
        iconCard.setOnClickListener(this)
        iconToggle.setOnClickListener(this)
        titleView.setOnClickListener(this)
        setupAccessibility()
    }

    private fun setupAccessibility() {
        // The label is computed once here, from the group's visibility right after inflation;
        // toggling does not refresh it.
        titleView.setAccessibilityLabel(this.buildToggleDescription())
    }

    private fun buildToggleDescription(): String {
        val id = if (this.toggleGroup.visibility == View.VISIBLE) {
            R.string.my_business_accessibility_more_informations_expand
        } else {
            R.string.my_business_accessibility_more_informations_not_expand
        }
        return resolveString(id)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.itvIconCardStatusList,
            R.id.itvIconCardStatusListToggle,
            R.id.tvTitleCardStatusList -> {
                this.toggleExpanded()
            }
            else -> {
                // Do nothing
            }
        }
    }

    fun toggleExpanded() {
        // When expanded is false the icon is hidden and the method stops, leaving the group and
        // the arrow as they are.
        this.iconToggle.setVisible(this.expanded)

        if (!expanded) {
            return
        }

        // Example: if the group is visible, the arrow becomes the down icon and the next line
        // hides the group; if it is hidden, the up icon is set and the group is shown.
        this.iconToggle.text = if (this.toggleGroup.visibility == View.VISIBLE) {
            resolveString(R.string.itimalia_icon_arrow_down_fill)
        } else {
            resolveString(R.string.itimalia_icon_arrow_up_fill)
        }

        this.toggleGroup.setVisible(this.toggleGroup.visibility != View.VISIBLE)
    }
}
