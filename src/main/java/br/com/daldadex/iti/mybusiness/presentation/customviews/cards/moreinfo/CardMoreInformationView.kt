/*
 * Shows a card with an icon, a title and a collapsible block holding a description and an NSU, all
 * taken from an optional InformationDetailVO. The init block inflates the layout, binds the texts,
 * sets up accessibility and then switches the loading shimmer on, so callers must call
 * setLoading(false) before the title row appears. configureCustomView wires the title row's click
 * to collapse or expand the NSU block, swap the arrow icon, update the spoken accessibility state
 * and run the caller's callback. No field stores whether the block is open: it is read from the
 * block's measured height from the last layout pass.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.moreinfo

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.InformationDetailVO
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeLegacy
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceStringRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showView
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.ititextviewicon.ItiTextViewIcon

/**
 * information comes after the XML parameters, so when the view is inflated from XML it stays null,
 * the three texts become empty and the icon text is null.
 */
internal class CardMoreInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val information: InformationDetailVO? = null
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val itiIconCard: ItiTextViewIcon by lazy {
        findViewById(R.id.iti_icon_card)
    }

    private val itiIconOpenInformationIndicator: ItiTextViewIcon by lazy {
        findViewById(R.id.iti_icon_open_information_indicator)
    }

    private val tvTitleCard: AppCompatTextView by lazy {
        findViewById(R.id.tv_title_card)
    }

    private val tvLabelNsuInformation: AppCompatTextView by lazy {
        findViewById(R.id.tv_label_nsu_information)
    }

    private val tvNsuInformation: AppCompatTextView by lazy {
        findViewById(R.id.tv_nsu_information)
    }

    private val svLoading: ShimmerFrameLayout by lazy {
        findViewById(R.id.sv_load_card_more_information)
    }

    private val clContainerTitle: ConstraintLayout by lazy {
        findViewById(R.id.cl_container_title)
    }

    private val llContainerNsuInfo: LinearLayoutCompat by lazy {
        findViewById(R.id.ll_container_nsu_info)
    }

    init {
        inflate(context, R.layout.my_business_card_more_informations, this)

        // bindInformation turns loading off and announces the end of loading, but the setLoading()
        // call at the end of init turns it back on, so a new card shows only the shimmer.
        bindInformation()

        configureAccessibility()

        setLoading()
    }

    private fun bindInformation() {
        setLoading(false)
        context.announceStringRes(R.string.my_business_accessibility_end_loading_info)

        // orEmpty turns a null field into an empty string before HTML parsing, so
        // fromHtmlModeLegacy never receives null.
        tvTitleCard.text = information?.title.orEmpty().fromHtmlModeLegacy()
        tvLabelNsuInformation.text = information?.description.orEmpty().fromHtmlModeLegacy()
        tvNsuInformation.text = information?.nsu.orEmpty().fromHtmlModeLegacy()
        itiIconCard.text = information?.icon
        itiIconCard.setTextColor(itiIconCard.getColorCompat(R.color.itimalia_pink_califoria))
    }

    /**
     * Configuração de acessibilidade para todos os elementos do card.
     */
    private fun configureAccessibility() {
        // The first state described is the retracted one, with expand as the action label,
        // matching a block whose measured height is still 0.
        clContainerTitle.applyAccessibility(
            contentDescription = getStringRes(R.string.my_business_retracted_accessibility),
            hint = getStringRes(R.string.my_business_label_title_more_information),
            actionLabel = getStringRes(R.string.my_business_expand_accessibility),
            className = "android.widget.Button"
        )

        llContainerNsuInfo.contentDescription =
            "${information?.description.orEmpty()}, ${information?.nsu.orEmpty()}"
        tvTitleCard.contentDescription = information?.title
    }

    /**
     * Expands or retracts the card on click, then runs [onToggle].
     */
    fun configureCustomView(onToggle: () -> Unit = {}) {
        // setExpanded only requests a new layout, so updateArrowIcon still reads the old measured
        // height. For example, expanding a collapsed block leaves isExpanded() false at that
        // moment, and the arrow is set to the up icon.
        clContainerTitle.setOnClickListener {
            toggleExpansion()
            updateArrowIcon()
            onToggle()
        }
    }

    private fun toggleExpansion() {
        // Before the first layout the measured height is 0, so the first click always takes the
        // expand branch.
        if (llContainerNsuInfo.isExpanded()) {
            llContainerNsuInfo.setExpanded(false)
            announceRetracted(getStringRes(R.string.my_business_accessibility_more_informations_expand))
        } else {
            llContainerNsuInfo.setExpanded(true)
            announceExpanded(getStringRes(R.string.my_business_accessibility_more_informations_not_expand))
        }
    }

    /**
     * announceRetracted and announceExpanded differ only in the contentDescription and actionLabel
     * they set. Both refresh the title row before speaking the text.
     */
    private fun announceRetracted(text: String) {
        clContainerTitle.applyAccessibility(
            contentDescription = getStringRes(R.string.my_business_retracted_accessibility),
            hint = getStringRes(R.string.my_business_label_title_more_information),
            actionLabel = getStringRes(R.string.my_business_expand_accessibility),
            className = "android.widget.Button"
        )
        announceForAccessibility(text)
    }

    private fun announceExpanded(text: String) {
        clContainerTitle.applyAccessibility(
            contentDescription = getStringRes(R.string.my_business_expanded_accessibility),
            hint = getStringRes(R.string.my_business_label_title_more_information),
            actionLabel = getStringRes(R.string.my_business_retract_accessibility),
            className = "android.widget.Button"
        )
        announceForAccessibility(text)
    }

    /**
     * The title row and the shimmer are shown in opposite states, and the shimmer animation runs
     * only while it is visible.
     */
    fun setLoading(isLoading: Boolean = true) {
        clContainerTitle.showView(!isLoading)
        svLoading.showView(isLoading)
        if (isLoading) svLoading.startShimmer() else svLoading.stopShimmer()
    }

    private fun updateArrowIcon() {
        itiIconOpenInformationIndicator.text =
            if (llContainerNsuInfo.isExpanded()) {
                getStringRes(R.string.itimalia_icon_arrow_down_fill)
            } else {
                getStringRes(R.string.itimalia_icon_arrow_up_fill)
            }
    }

    /**
     * This reflects the last completed layout pass, not the current layoutParams.
     */
    private fun LinearLayoutCompat.isExpanded(): Boolean = measuredHeight > 0

    /**
     * This mutates the existing layoutParams, so the view must already have them, as it does after
     * inflation into a parent. Reassigning them triggers the relayout that isExpanded() depends
     * on.
     */
    private fun LinearLayoutCompat.setExpanded(expand: Boolean) {
        if (expand) {
            layoutParams.apply {
                height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                width = LinearLayoutCompat.LayoutParams.MATCH_PARENT
            }.also {
                layoutParams = it
            }
        } else {
            // A height of 0 hides the NSU block and makes isExpanded() return false after the next
            // layout, which reassigning layoutParams requests.
            layoutParams = layoutParams.apply { height = 0 }
        }
    }
}
