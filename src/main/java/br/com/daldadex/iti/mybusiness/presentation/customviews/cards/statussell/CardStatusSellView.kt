/*
 * Shows a sale-status card that starts in a shimmer loading state and is later filled from a
 * SellingDetailStatusVO. setLoading switches between the shimmer and the main content group.
 * setupCard first ends loading, then fills the icon, title and subtitle, and shows the info list,
 * link and label/value block only when the data holds them. Sections shown by an earlier setupCard
 * stay visible until setLoading(true) hides them again.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.statussell

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.SellingDetailStatusVO
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeLegacy
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocusable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.resolveColor
import com.elrerix.core.extensions.setVisible
import com.elrerix.core.extensions.showView
import com.elrerix.ititextviewicon.ItiTextViewIcon

class CardStatusSellView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Each view is looked up on first use, so none of these may be read before the inflate in init
     * has added the layout.
     */
    private val shimmer: ShimmerFrameLayout by lazy { findViewById(R.id.sv_load_card_status) }
    private val mainContainer: CardView by lazy { findViewById(R.id.cv_container_card_status) }
    private val groupMainStatusInfo: Group by lazy { findViewById(R.id.group_main_status_info) }
    private val clContainerValueInfo: ConstraintLayout by lazy { findViewById(R.id.cl_container_value_info) }
    private val itiIconCard: ItiTextViewIcon by lazy { findViewById(R.id.iti_icon_card) }
    private val tvTitle: AppCompatTextView by lazy { findViewById(R.id.tv_title_card) }
    private val tvSubTitle: AppCompatTextView by lazy { findViewById(R.id.tv_sub_title_card) }
    private val tvLinkCard: AppCompatTextView by lazy { findViewById(R.id.tv_link_card) }
    private val tvLabelValueStatus: AppCompatTextView by lazy { findViewById(R.id.tv_label_value_status) }
    private val tvValueStatus: AppCompatTextView by lazy { findViewById(R.id.tv_value_status) }
    private val rvInfo: RecyclerView by lazy { findViewById(R.id.rv_list_informations) }

    init {
        // Must run before any lazy view is touched; otherwise findViewById finds nothing and the
        // non-null property fails.
        inflate(context, R.layout.my_business_card_status_sell, this)
        shimmer.startShimmer()

        shimmer.showView()

        setTitleAccessibility()
        // Hides the content group, the list, the link and the value block, so the card starts with
        // only the shimmer visible.
        setLoading(true)
    }

    /**
     * goToNext is wired only when callToAction is present; otherwise the default no-op is never
     * used.
     */
    fun setupCard(data: SellingDetailStatusVO, goToNext: () -> Unit = {}) {
        setLoading(false)
        context.announceAccessibility(R.string.my_business_accessibility_end_loading_status)

        itiIconCard.setText(data.icon)
        itiIconCard.setTextColor(this.resolveColor(R.color.itimalia_pink_califoria))
        tvTitle.text = data.title.fromHtmlModeLegacy()
        tvTitle.setAccessibilityHeading()
        // A null description leaves the subtitle text unchanged.
        data.description?.let { tvSubTitle.text = it.fromHtmlModeLegacy() }

        // With an empty list the RecyclerView keeps the hidden state that setLoading(true) set.
        if (data.innerDetails.isNotEmpty()) {
            rvInfo.adapter = StatusSellAdapter().apply {
                submitList(data.innerDetails)
            }
            rvInfo.showView()
        }

        data.callToAction?.let {
            tvLinkCard.showView()
            tvLinkCard.text = it.name.orEmpty().fromHtmlModeLegacy()
            tvLinkCard.setOnClickListener { goToNext() }
        }

        data.details?.let {
            clContainerValueInfo.showView()
            tvLabelValueStatus.text = it.label.orEmpty().fromHtmlModeLegacy()
            tvValueStatus.text = it.value.orEmpty().fromHtmlModeLegacy()
            // Built from the raw label and value, not from the HTML-converted text shown on
            // screen.
            clContainerValueInfo.contentDescription = "${it.label}, ${it.value}"
        }
    }

    fun setLoading(loading: Boolean) {
        // For example, loading = false makes the group visible and stops and hides the shimmer.
        groupMainStatusInfo.setVisible(!loading)
        if (loading) {
            shimmer.startShimmer()
            shimmer.showView()
            rvInfo.hideView()
            tvLinkCard.hideView()
            clContainerValueInfo.hideView()
        } else {
            shimmer.stopShimmer()
            shimmer.hideView()
        }
    }

    /**
     * Makes only the link text focusable for accessibility services.
     */
    private fun setTitleAccessibility() {
        tvLinkCard.setAccessibilityFocusable()
    }
}
