/*
 * Shows an expandable card with a title, an icon and a detail row, filled once from the optional
 * InformationDetailVO passed to the constructor. Init inflates the layout, binds the text, sets up
 * accessibility and finally calls setLoading() with its default of true, so the card leaves
 * construction showing the shimmer until the caller passes false. Once setOnClickAction is called,
 * clicking the title collapses or expands the detail row by changing its height, then updates the
 * arrow and the accessibility state before running the caller's callback. Expansion is never
 * stored in a field; it is read back from the row's measured height.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.moreinfo

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.InformationDetailVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.ititextviewicon.ItiTextViewIcon

class CardMoreInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val informationDetail: InformationDetailVO? = null
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first use, which in init is always after the layout has been inflated.
     */
    private val itiIconCard: ItiTextViewIcon by lazy { findViewById(R.id.iti_icon_card) }
    private val itiIconOpenInformationIndicator: ItiTextViewIcon by lazy { findViewById(R.id.iti_icon_open_information_indicator) }
    private val tvTitleCard: AppCompatTextView by lazy { findViewById(R.id.tv_title_card) }
    private val tvLabelNsuInformation: AppCompatTextView by lazy { findViewById(R.id.tv_label_nsu_information) }
    private val tvNsuInformation: AppCompatTextView by lazy { findViewById(R.id.tv_nsu_information) }
    private val svLoading: ShimmerFrameLayout by lazy { findViewById(R.id.sv_load_card_more_information) }
    private val clContainerTitle: ConstraintLayout by lazy { findViewById(R.id.cl_container_title) }
    private val llContainerNsuInfo: LinearLayoutCompat by lazy { findViewById(R.id.ll_container_nsu_info) }
    init {
        inflate(context, R.layout.my_business_manage_card_more_informations, this)
        bindInformation()
        setupAccessibility()
        setLoading()
    }

    private fun bindInformation() {
        setLoading(false)
        context.announceAccessibility(
            R.string.my_business_manage_accessibility_end_loading_info
        )
        // A null detail or null field becomes an empty string first, so formatText always receives
        // a non-null value.
        tvTitleCard.text = (informationDetail?.title ?: "").formatText()
        tvLabelNsuInformation.text = (informationDetail?.description ?: "").formatText()
        tvNsuInformation.text = (informationDetail?.nsu ?: "").formatText()
        itiIconCard.text = informationDetail?.icon
        itiIconCard.setTextColor(itiIconCard.getColorCompat(R.color.itimalia_pink_califoria))
    }

    private fun setupAccessibility() {
        // The title container behaves as a button announcing its collapsed state
        clContainerTitle.configureAccessibility(
            role = "android.widget.Button",
            rolePressed = getString(R.string.my_business_manage_expand_accessibility),
            state = getString(R.string.my_business_manage_retracted_accessibility),
            label = getString(R.string.my_business_manage_label_title_more_information)
        )

        // orEmpty keeps the word null out of the description; with no detail at all the row reads
        // as just the separator.
        llContainerNsuInfo.contentDescription =
            "${informationDetail?.description.orEmpty()}, ${informationDetail?.nsu.orEmpty()}"
        tvTitleCard.contentDescription = informationDetail?.title
    }

    fun setOnClickAction(triggerTag: () -> Unit) {
        clContainerTitle.setOnClickListener {
            toggleContainer()
            // No layout pass runs between toggleContainer and this call, so measuredHeight still
            // reflects the previous state. Right after expanding it is still 0, which picks the up
            // arrow. Right after collapsing it is still positive, which picks the down arrow.
            updateArrowIcon()
            triggerTag.invoke()
        }
    }

    private fun toggleContainer() {
        // The branch follows the last measure pass, so a row last measured at height 0 is treated
        // as collapsed and is expanded by this click.
        if (llContainerNsuInfo.isContentExpanded()) {
            llContainerNsuInfo.setContainerExpanded(false)
            announceCollapsed(getString(R.string.my_business_manage_accessibility_more_informations_expand))
        } else {
            llContainerNsuInfo.setContainerExpanded(true)
            announceExpanded(getString(R.string.my_business_manage_accessibility_more_informations_not_expand))
        }
    }

    private fun announceCollapsed(text: String) {
        clContainerTitle.configureAccessibility(
            role = "android.widget.Button",
            rolePressed = getString(R.string.my_business_manage_expand_accessibility),
            state = getString(R.string.my_business_manage_retracted_accessibility),
            label = getString(R.string.my_business_manage_label_title_more_information)
        )
        announceForAccessibility(text)
    }

    private fun announceExpanded(text: String) {
        clContainerTitle.configureAccessibility(
            role = "android.widget.Button",
            rolePressed = getString(R.string.my_business_manage_retract_accessibility),
            state = getString(R.string.my_business_manage_expanded_accessibility),
            label = getString(R.string.my_business_manage_label_title_more_information)
        )
        announceForAccessibility(text)
    }

    /**
     * The title and the shimmer are shown one at a time, and the shimmer animation only runs while
     * the shimmer is visible.
     */
    fun setLoading(isLoading: Boolean = true) {
        clContainerTitle.setVisible(!isLoading)
        svLoading.setVisible(isLoading)
        if (isLoading) svLoading.startShimmer() else svLoading.stopShimmer()
    }
    private fun updateArrowIcon() {
        itiIconOpenInformationIndicator.text = if (llContainerNsuInfo.isContentExpanded())
            getString(R.string.itimalia_icon_arrow_down_fill)
        else
            getString(R.string.itimalia_icon_arrow_up_fill)
    }

    /**
     * measuredHeight stays 0 until the row has been measured, so before its first layout the row
     * counts as collapsed.
     */
    private fun LinearLayoutCompat.isContentExpanded(): Boolean {
        return this.measuredHeight > 0
    }

    private fun LinearLayoutCompat.setContainerExpanded(isExpanded: Boolean) {
        if (isExpanded) {
            // The existing params object is changed in place and then assigned back; the
            // assignment is what requests the layout that applies the new size.
            layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }.run {
                layoutParams = this
            }
        } else {
            // A height of 0 hides the content while the view stays in the hierarchy; assigning
            // layoutParams back requests the layout that applies it.
            layoutParams = layoutParams.apply { height = 0 }
        }
    }
}
