/*
 * Builds an expandable delivery-status card: the constructor inflates a layout into this
 * ConstraintLayout, finds child views lazily and fills two information lists with fixed text.
 * Callers pass tracking steps to setupStatusDeliveryCardView, which hands them to the status
 * adapter, shows only the current step and wires the arrow icon to switch between that single step
 * and the full list. Optional expand and collapse callbacks run on each switch, and the arrow's
 * glyph and accessibility label change with it. Further public setters fill the title, the
 * delivery information list and a collect-address block.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.actstatusdeliverycardview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.customviews.itiinformationlist.InformationIcon
import br.com.daldadex.iti.contratacao.presentation.customviews.itiinformationlist.InformationItem
import br.com.daldadex.iti.contratacao.presentation.customviews.itiinformationlist.ItiInformationListView
import br.com.daldadex.iti.contratacao.presentation.model.TrackingStepViewData
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.markAsHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showIf
import com.elrerix.ititextviewicon.ItiTextViewIcon

class HubStatusDeliveryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each runs right after the displayed list switches; the collapse one also fires from
     * setupStatusDeliveryCardView, because setup always starts collapsed.
     */
    private var expandCallback: (() -> Unit)? = null
    private var collapseCallback: (() -> Unit)? = null

    /**
     * Each lookup waits until first use, which in the constructor comes after inflate; the
     * non-null cast throws if the id is missing from the inflated layout.
     */
    private val titleTextLazy = lazy { findViewById<View>(R.id.tv_act_delivery_status) as AppCompatTextView }
    private val arrowIconLazy = lazy { findViewById<View>(R.id.ic_act_delivery_status_arrow) as ItiTextViewIcon }
    private val statusRecyclerViewLazy = lazy { findViewById<View>(R.id.rv_act_delivery_status) as RecyclerView }

    /**
     * Keeps the full step list in steps while the displayed list is swapped between one item and
     * all of them.
     */
    private val statusAdapter = HubCardStatusAdapter()
    private val deliveryInfoListLazy = lazy { findViewById<View>(R.id.act_il_delivery_info) as ItiInformationListView }
    private val linkInfoListLazy = lazy { findViewById<View>(R.id.act_il_link_info) as ItiInformationListView }
    private val collectAddressLayoutLazy = lazy { findViewById<View>(R.id.cl_collect_address) as ConstraintLayout }
    private val addressDescriptionLazy = lazy { findViewById<View>(R.id.tv_address_describe) as AppCompatTextView }
    private val orderAddressTitleLazy = lazy { findViewById<View>(R.id.tv_order_address_title) as AppCompatTextView }

    init {
        // Inflation must come first: the two calls below read views through the lazy lookups,
        // which would find nothing before the layout is attached.
        inflate(context, R.layout.view_hub_status_delivery_card, this)
        initAccessibility()
        setupInfoLists()
    }

    fun setExpandTag(function: (() -> Unit)?) {
        expandCallback = function
    }

    fun setCollapseTag(function: (() -> Unit)?) {
        collapseCallback = function
    }

    /**
     * Can be called again with new steps: the list goes back to its collapsed form, and
     * setOnClickListener replaces the arrow's earlier listener rather than adding a second one.
     * The link list stays hidden unless showLinkInfo is true.
     */
    fun setupStatusDeliveryCardView(list: List<TrackingStepViewData>, showLinkInfo: Boolean = false) {
        statusAdapter.steps = list
        setupRecyclerAdapter()
        setupArrowClickListener()
        getLinkInfoList().visibility = if (showLinkInfo) View.VISIBLE else View.GONE
    }

    private fun setupRecyclerAdapter() {
        getStatusRecyclerView().adapter = statusAdapter
        showCurrentStepOnly()
    }

    private fun setupArrowClickListener() {
        getArrowIcon().setOnClickListener {
            toggleStatusList()
        }
    }

    private fun toggleStatusList() {
        // The expanded state is detected by size alone. With three steps the collapsed list has
        // one item, so 1 != 3 and a tap expands. With exactly one step both sizes are 1, so each
        // tap takes the collapse branch. With no steps the collapsed list still holds one null
        // entry, so 1 != 0 and taps expand.
        val showingAll = statusAdapter.currentList.size == statusAdapter.steps.size
        if (showingAll) {
            showCurrentStepOnly()
            // The arrow points down after collapsing and up after expanding, and each branch pairs
            // its glyph with the matching collapse or expand label.
            setToggleIconAndLabel(
                R.string.itimalia_icon_arrow_down_fill,
                this.getString(R.string.accreditation_toggle_status_button_accessibility_collapse)
            )
        } else {
            showFullStatusList()
            setToggleIconAndLabel(
                R.string.itimalia_icon_arrow_up_fill,
                this.getString(R.string.accreditation_toggle_status_button_accessibility_expand)
            )
        }
    }

    private fun showFullStatusList() {
        statusAdapter.submitList(statusAdapter.steps)
        expandCallback?.invoke()
    }

    // Collapsed state lists only the last flagged step (or null when none is flagged)
    private fun showCurrentStepOnly() {
        val currentStep = statusAdapter.steps.findLast { it.isCompleted }
        // listOf keeps a null currentStep as an element, so the collapsed list is always exactly
        // one entry long, which the size check in toggleStatusList relies on.
        val currentStatusList = listOf(currentStep)
        statusAdapter.submitList(currentStatusList)
        collapseCallback?.invoke()
    }

    /**
     * Sets the glyph text and speaks the label at once. It then refreshes the accessibility data
     * so screen readers treat the icon as a button carrying that same label.
     */
    private fun setToggleIconAndLabel(@androidx.annotation.StringRes iconRes: Int, accessibilityText: String) {
        getArrowIcon().apply {
            setText(iconRes)
            announceForAccessibility(accessibilityText)
            setupAccessibility(
                contentDescription = getString(R.string.accreditation_toggle_status_button_accessibility),
                accessibilityClassName = "android.widget.Button",
                accessibilityLabel = accessibilityText,
                accessibilityHint = getString(R.string.accreditation_toggle_status_button_accessibility)
            )
        }
    }

    private fun initAccessibility() {
        getTitleText().markAsHeading()
        // Starts with the collapsed glyph and label, matching the single-step list that
        // setupStatusDeliveryCardView shows first.
        setToggleIconAndLabel(
            R.string.itimalia_icon_arrow_down_fill,
            this.getString(R.string.accreditation_toggle_status_button_accessibility_collapse)
        )
    }

    fun setupStatusTitle(title: String) {
        getTitleText().text = title
    }

    fun setDeliveryInfoVisible(visible: Boolean) {
        getDeliveryInfoList().showIf(visible)
    }

    fun setListInfoTittle(text: String){
        getDeliveryInfoList().titleText = text
    }

    /**
     * Replaces the default delivery content set in the constructor and switches its title to the
     * bold font, whereas setListInfoTittle changes only the title text.
     */
    fun setupListInfo(title: String, items: List<InformationItem>) {
        getDeliveryInfoList().apply {
            setupInformationList(title, items)
            titleTypeface = R.font.itau_text_bold
        }
    }


    /**
     * Shows the address block; no method here hides it again, so it stays visible after later
     * calls.
     */
    fun setupCollectAddress(address: String) {
        getCollectAddressLayout().show()
        getAddressDescriptionText().text = address
        getOrderAddressTitleText().markAsHeading()
    }

    /**
     * Fills both lists with fixed strings in the regular font. The delivery list keeps its layout
     * visibility until setDeliveryInfoVisible is called, while only setupStatusDeliveryCardView
     * sets the link list's visibility.
     */
    private fun setupInfoLists() {
        getDeliveryInfoList().apply {
            setupInformationList(title = getString(R.string.accreditation_about_delivery), items = buildDeliveryInfoItems())
            titleTypeface = R.font.itau_text_regular
        }
        getLinkInfoList().apply {
            setupInformationList(
                title = getString(R.string.accreditation_machine_link_available),
                items = buildLinkInfoItems()
            )
            titleTypeface = R.font.itau_text_regular
        }
    }

    private fun buildDeliveryInfoItems() = listOf(
        InformationItem(InformationIcon.CELLPHONE, getString(R.string.accreditation_fedex_information)),
        InformationItem(InformationIcon.TRUCK, getString(R.string.accreditation_delivery_time))
    )

    private fun buildLinkInfoItems() = listOf(
        InformationItem(InformationIcon.STORE_OUTLINE, getString(R.string.accreditation_machine_link_available_desc))
    )

    /**
     * Each getter triggers its lazy lookup on the first call and returns the cached view after
     * that.
     */
    private fun getTitleText() = titleTextLazy.value
    private fun getDeliveryInfoList() = deliveryInfoListLazy.value
    private fun getLinkInfoList() = linkInfoListLazy.value
    private fun getArrowIcon() = arrowIconLazy.value
    private fun getStatusRecyclerView() = statusRecyclerViewLazy.value
    private fun getAddressDescriptionText() = addressDescriptionLazy.value
    private fun getOrderAddressTitleText() = orderAddressTitleLazy.value
    private fun getCollectAddressLayout() = collectAddressLayoutLazy.value
}
