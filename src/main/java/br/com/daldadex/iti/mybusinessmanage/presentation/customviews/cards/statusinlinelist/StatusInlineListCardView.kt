/*
 * A self-inflating card that fills an optional icon, title, description row, highlighted value row
 * and item list from an InlineListVO, and switches between a shimmer loading state, content and a
 * try-again state. The lazy view lookups resolve against the layout that init inflates into this
 * container. bindItem ends with setLoading(false), and setLoading and setError each change the
 * visibility of the same containers, so whichever runs last decides what is visible. Taps on the
 * retry view go to the listener passed to setTryAgainClickListener.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.statusinlinelist

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListItemVO
import br.com.daldadex.iti.mybusinessmanage.data.model.InlineListVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.toAccessibleText
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showIf
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.visibleIf
import com.elrerix.ititextviewicon.ItiTextViewIcon

/**
 * The ContextThemeWrapper applies the card style to the context before the ConstraintLayout is
 * built, so attributes in the inflated layout resolve against that style.
 */
class StatusInlineListCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    ContextThemeWrapper(
        context,
        R.style.MyBusinessManage_Widget_Card_TimelineList
    ),
    attrs,
    defStyleAttr
) {

    //region Components
    private val shimmerLayout by lazy { findViewById<ShimmerFrameLayout>(R.id.sv_inline_list_card_load) }
    /**
     * Each lookup runs once, on first access, and the result is cached; none is touched before
     * init inflates the layout.
     */
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rvViewContent) }
    private val icon by lazy { findViewById<ItiTextViewIcon>(R.id.itvIconCardStatusList) }
    private val title by lazy { findViewById<AppCompatTextView>(R.id.tvTitleCardDetailsList) }
    private val description by lazy { findViewById<AppCompatTextView>(R.id.tvStatusInlineListDescription) }
    private val label by lazy { findViewById<AppCompatTextView>(R.id.tvStatusInlineListInfoLabel) }
    private val total by lazy { findViewById<AppCompatTextView>(R.id.tvStatusInlineListTotal) }
    private val contentGroup by lazy { findViewById<Group>(R.id.gp_inline_list_card_content) }
    private val descriptionContainer by lazy { findViewById<ConstraintLayout>(R.id.clStatusInlineListDescription) }
    private val descriptionTitle by lazy { findViewById<AppCompatTextView>(R.id.tvStatusInlineListDescriptionTitle) }
    private val valueInfoContainer by lazy { findViewById<ConstraintLayout>(R.id.clContainerValueInfo) }
    private val valueInfoContent by lazy { findViewById<ConstraintLayout>(R.id.clStatusInlineListContentValueInfo) }
    private val tryAgainView by lazy { findViewById<View>(R.id.view_inline_list_card_try_again) }//endregion

    init {
        // Inflation has to come first, because the retry view below is looked up lazily and would
        // be searched for in an empty container.
        inflate(this.context, R.layout.my_business_manage_view_status_inlinne_list_card, this)

        tryAgainView.apply {
            contentDescription =
                getString(br.com.daldadex.iti.mybusinessmanage.R.string.my_business_manage_try_again_accessibility_button)
            // The platform Button class name is passed so the retry view is exposed to
            // accessibility services as a button.
            setupAccessibility(className = "android.widget.Button")
        }
    }

    fun bindItem(item: InlineListVO): StatusInlineListCardView {
        with(item) {
            // A null icon or title leaves that view as it was, neither shown nor hidden, unlike
            // the description, value and lines, which hide their views when absent.
            item.icon?.let { iconCode -> bindIcon(iconCode) }

            item.title?.let { currentTitle -> bindTitle(currentTitle) }

            item.description?.let { descriptions ->
                bindDescription(descriptions.name.orEmpty(), descriptions.value.orEmpty())
            } ?: run {
                descriptionContainer.hide()
            }

            item.finalValue?.let { highlight ->
                bindValueInfo(highlight.name.orEmpty(), highlight.value.orEmpty())
            } ?: run {
                valueInfoContainer.hide()
            }

            // takeIf turns an empty list into null, so lines = [] takes the run branch and hides
            // the list, the same as having no lines.
            item.lines.takeIf { it.isNotEmpty() }?.let { items ->
                bindItems(items)
            } ?: run {
                recyclerView.hide()
            }
        }
        // Runs after the binders: it shows contentGroup and stops the shimmer, but it does not
        // reshow the containers that the binders hid.
        setLoading(false)
        return this
    }

    private fun bindIcon(icon: String): ItiTextViewIcon {
        return this.icon.apply {
            show()
            text = icon
        }
    }

    private fun bindTitle(titleText: String): AppCompatTextView {
        return this.title.apply {
            show()
            setAsHeading()
            text = titleText.formatText()
            // The visible text goes through formatText and the spoken text through
            // toAccessibleText, so the two can differ.
            contentDescription = titleText.toAccessibleText()
        }
    }

    private fun bindDescription(label: String, value: String): ConstraintLayout? {
        return this.descriptionContainer.apply {
            show()
            this@StatusInlineListCardView.descriptionTitle.text = label.formatText()
            this@StatusInlineListCardView.description.text = value.formatText()
            // The whole row is read as one item, for example "Status, Active" for label "Status"
            // and value "Active".
            contentDescription = "${label.toAccessibleText()}, ${value.toAccessibleText()}"
        }
    }

    private fun bindValueInfo(label: String, value: String): ConstraintLayout? {
        return this.valueInfoContainer.apply {
            show()
            valueInfoContent.show()
            // Unlike the description row, this spoken text uses the raw label and value, without
            // toAccessibleText.
            valueInfoContent.contentDescription = "$label, $value"
            this@StatusInlineListCardView.label.text = label.formatText()
            this@StatusInlineListCardView.total.text = value.formatText()
        }
    }

    private fun bindItems(items: List<InlineListItemVO>): RecyclerView? {
        return recyclerView.apply {
            if (items.isNotEmpty()) {
                show()
                adapter = StatusInlineListItemAdapter(items)
                // The adapter is replaced on every bind, and with nested scrolling off the list
                // scrolls with its parent rather than on its own.
                isNestedScrollingEnabled = false
            }
        }
    }

    fun setTryAgainClickListener(listener: View.OnClickListener) {
        tryAgainView.setOnClickListener(listener)
    }

    fun setLoading(isLoading: Boolean) {
        // The retry view is hidden in both branches, so leaving the error state only takes a
        // setLoading call.
        tryAgainView.hide()
        shimmerLayout.showIf(isLoading)
        if (isLoading) {
            contentGroup.hide()
            descriptionContainer.hide()
            valueInfoContent.hide()
            recyclerView.hide()
            // valueInfoContainer stays visible while its inner valueInfoContent is hidden;
            // bindValueInfo shows that content again.
            valueInfoContainer.show()
            shimmerLayout.startShimmer()
        } else {
            // Only contentGroup and the shimmer change here; the description, value content and
            // list keep whatever visibility bindItem or loading gave them.
            contentGroup.show()
            shimmerLayout.stopShimmer()
        }
    }

    /**
     * setError(false) reshows the description and value containers but not valueInfoContent or the
     * list, and the shimmer is hidden and stopped for either value.
     */
    fun setError(hasError: Boolean) {
        contentGroup.showIf(!hasError)
        descriptionContainer.visibleIf(!hasError)
        valueInfoContainer.showIf(!hasError)
        tryAgainView.showIf(hasError)
        shimmerLayout.hide()
        shimmerLayout.stopShimmer()
    }
}
