/*
 * A status card view that starts in a loading state with a shimmer placeholder, then fills an
 * icon, title, subtitle, detail list, link and value row from a SellingDetailStatusVO.
 * setLoadingState is the single switch between placeholder and content. setupCard turns loading
 * off before binding and shows each optional section only when its data is present. The child
 * views are looked up lazily, so they resolve only after init has inflated the layout.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.statussell

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailStatusVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.resolveColor
import com.elrerix.core.extensions.setVisible
import com.elrerix.core.extensions.show
import com.elrerix.ititextviewicon.ItiTextViewIcon

class CardStatusSellView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs on first access and is cached, which only works because init inflates the
     * layout before touching any of these.
     */
    private val shimmerLayout by lazy { findViewById<ShimmerFrameLayout>(R.id.sv_load_card_status) }
    private val mainContainer by lazy { findViewById<CardView>(R.id.cv_container_card_status) }
    private val groupMainStatusInfo by lazy { findViewById<Group>(R.id.group_main_status_info) }
    private val clContainerValueInfo by lazy { findViewById<ConstraintLayout>(R.id.cl_container_value_info) }
    private val itiIconCard by lazy { findViewById<ItiTextViewIcon>(R.id.iti_icon_card) }
    private val tvTitle by lazy { findViewById<AppCompatTextView>(R.id.tv_title_card) }
    private val tvSubTitle by lazy { findViewById<AppCompatTextView>(R.id.tv_sub_title_card) }
    private val tvLinkCard by lazy { findViewById<AppCompatTextView>(R.id.tv_link_card) }
    private val tvLabelValueStatus by lazy { findViewById<AppCompatTextView>(R.id.tv_label_value_status) }
    private val tvValueStatus by lazy { findViewById<AppCompatTextView>(R.id.tv_value_status) }
    private val rvInfo by lazy { findViewById<RecyclerView>(R.id.rv_list_informations) }

    init {
        // Must come first: the lazy lookups below would find no views if they ran before the
        // layout is attached.
        inflate(context, R.layout.my_business_manage_card_status_sell, this)
        shimmerLayout.startShimmer()
        shimmerLayout.show()
        configureLinkAccessibility()
        setLoadingState(true)
    }

    /**
     * goToNext defaults to a no-op, so a call-to-action without a handler still shows the link but
     * does nothing on click.
     */
    fun setupCard(data: SellingDetailStatusVO, goToNext: () -> Unit = { }) {
        setLoadingState(false)
        // Tells screen readers that loading has ended, since the shimmer disappearing is only
        // visual.
        this.context.announceForAccessibility(R.string.my_business_manage_accessibility_end_loading_status)
        itiIconCard.text = data.icon
        itiIconCard.setTextColor(resolveColor(R.color.itimalia_pink_califoria))
        tvTitle.text = data.title.formatText()
        tvTitle.makeAccessible()
        // With a null description the subtitle keeps whatever text it already had.
        data.description?.let {
            tvSubTitle.text = it.formatText()
        }

        if (data.details.isNotEmpty()) {
            // A fresh adapter is built on every call, replacing any earlier list.
            val adapter = StatusSellAdapter()
            adapter.submitList(data.details)
            rvInfo.adapter = adapter
            rvInfo.show()
        }

        data.callToAction?.let {
            tvLinkCard.show()
            tvLinkCard.text = it.getName().orEmpty().formatText()
            tvLinkCard.setOnClickListener { goToNext() }
        }

        data.detail?.let {
            clContainerValueInfo.show()
            tvLabelValueStatus.text = it.label.orEmpty().formatText()
            tvValueStatus.text = it.value.orEmpty().formatText()
            // Label and value are joined for one spoken announcement, for example label "Total"
            // and value "10" give "Total, 10".
            clContainerValueInfo.contentDescription = "${it.label}, ${it.value}"
        }
    }

    /**
     * A true argument hides the card. Either way, loading ends and the shimmer stops.
     */
    fun setContainerVisible(hidden: Boolean) {
        mainContainer.setVisible(!hidden)
        setLoadingState(false)
    }

    // While loading, the status info is hidden and the shimmer placeholder runs.
    fun setLoadingState(enabled: Boolean) {
        groupMainStatusInfo.setVisible(!enabled)
        if (!enabled) {
            shimmerLayout.stopShimmer()
            shimmerLayout.hide()
        } else {
            shimmerLayout.startShimmer()
            shimmerLayout.show()
            // Entering loading hides the optional sections so that setupCard re-shows only those
            // its data provides.
            rvInfo.hide()
            tvLinkCard.hide()
            clContainerValueInfo.hide()
        }
    }

    private fun configureLinkAccessibility() {
        tvLinkCard.configureAccessibility()
    }
}
