/*
 * Displays one salary portability hub entry as an expandable card, with the corporate name,
 * formatted CNPJ, bank name, an optional action button and a list of statuses. setFields fills the
 * texts and shows only the latest status in the collapsed form; toggle and collapse switch between
 * the full status list and that single status, rotate the arrow and swap accessibility setup. The
 * expanded flag is the only state these methods share, and toggle reads it to pick a direction.
 * Collapsed, the inner card is one accessibility node with a combined description; expanded, each
 * field is read on its own. Arrow clicks only reach the caller's lambda, which must call toggle
 * with the same item.
 */
package br.com.daldadex.iti.portability.presentation.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.domain.vo.hub.SalaryPortabilityHubItemVO
import br.com.daldadex.iti.portability.presentation.extensions.applyAccessibilityFocusListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatTimestamp
import br.com.daldadex.iti.portability.presentation.extensions.setArrowCollapsedAccessibility
import br.com.daldadex.iti.portability.presentation.extensions.setArrowExpandedAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.clearAccessibilityHint
import br.com.daldadex.iti.sdk.itiktxcore.extensions.clearAccessibilityLabel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCnpj
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getFormattedString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonEnabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setViewVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showFeedback
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showView
import com.elrerix.itibutton.ItiButton
import android.widget.ImageButton

internal class SalaryPortabilityHubCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    // Views are resolved lazily because the layout is only inflated in init
    private val textViewCorporate: AppCompatTextView by lazy { findViewById(R.id.sp_text_view_hub_corporate) }
    private val textViewCnpj: AppCompatTextView by lazy { findViewById(R.id.sp_text_view_cnpj) }
    private val textViewBankName: AppCompatTextView by lazy { findViewById(R.id.sp_text_view_bank_name) }
    private val buttonHubAction: ItiButton by lazy { findViewById(R.id.sp_iti_button_hub_action) }
    private val groupViews: Group by lazy { findViewById(R.id.sp_group_fields) }
    private val groupButton: Group by lazy { findViewById(R.id.sp_group_button) }
    private val imageButtonArrow: ImageButton by lazy { findViewById(R.id.sp_image_button_arrow) }
    private val cardViewHub: CardView by lazy { findViewById(R.id.card_hub) }
    private val recyclerViewStatus: RecyclerView by lazy { findViewById(R.id.recycler_view_hub_status) }
    /**
     * One adapter instance is reused for both states; the second argument to setStatusList is
     * false for the one-item collapsed list and true for the full expanded list.
     */
    private val statusAdapter: SalaryPortabilityStatusAdapter by lazy {
        SalaryPortabilityStatusAdapter(context = context)
    }

    /**
     * Starts false, matching the collapsed accessibility that setFields applies; only expandCard
     * and collapseCard change it.
     */
    private var expanded = false

    init {
        inflate(context, R.layout.salary_portability_hub_custom_card, this)
        // Radius and elevation are read from dimension resources, so they are already in pixels.
        radius = resources.getDimension(R.dimen.itimalia_padding_button)
        elevation = resources.getDimension(R.dimen.itimalia_margin_little)
        // Runs after inflate because the lazy lookup of the button needs the inflated view tree.
        initButtonAccessibility()
    }

    companion object {
        /**
         * These are absolute rotation targets, not offsets, so repeated toggles keep the arrow at
         * 180 when expanded and 0 when collapsed.
         */
        private const val ROTATION_DEGREE_INITIAL = 180F
        private const val ROTATION_DEGREE_FINAL = .0F
        /**
         * Animation duration in milliseconds for the arrow rotation.
         */
        private const val SECOND = 500L
    }

    /**
     * A null item is ignored and leaves the previous content in place.
     */
    fun setFields(hubItemVO: SalaryPortabilityHubItemVO?) {
        hubItemVO?.let { hubVO ->
            textViewCorporate.text = hubVO.corporate
            textViewBankName.text = hubVO.bankName
            textViewCnpj.text = getFormattedString(
                R.string.salary_portability_hub_corporate_cnpj,
                hubVO.cnpj.formatCnpj()
            )
            recyclerViewStatus.adapter = statusAdapter
            // With an empty status list nothing is pushed to the adapter, so it keeps whatever
            // list it held before.
            val lastStatus = hubVO.statusV0.lastOrNull()
            lastStatus?.let {
                statusAdapter?.apply {
                    setStatusList(listOf(it), false)
                }
            }

            buttonHubAction.apply {
                text = hubVO.buttonText
                // hasButton drives both visibility and enabled state, so a hidden button is also
                // disabled.
                setViewVisible(hubVO.hasButton)
                setButtonEnabled(hubVO.hasButton)
            }

            updateCardDescription(hubItemVO)
        }
    }

    /**
     * Builds the single spoken description for the collapsed card from the corporate name plus the
     * last status title and formatted date; both are null when there are no statuses.
     */
    private fun updateCardDescription(vo: SalaryPortabilityHubItemVO?) {
        vo?.let {
            cardViewHub?.apply {
                contentDescription = this@SalaryPortabilityHubCard.getFormattedString(
                    R.string.salary_portability_hub_collapsed,
                    vo.corporate,
                    vo.statusV0.lastOrNull()?.title,
                    vo.statusV0.lastOrNull()?.date?.formatTimestamp()
                )
            }
            bindArrowCollapsed(it)
            setAccessibilityForCollapsed()
        }
    }

    fun setAccessibilityFocusListener(focusListener: (() -> Unit)? = null) {
        applyAccessibilityFocusListener(this, focusListener)
    }

    /**
     * Clearing the combined description and the corporate label lets screen readers reach each
     * field separately once the card is expanded.
     */
    private fun resetAccessibility() {
        cardViewHub?.apply {
            contentDescription = null
        }
        textViewCorporate.clearAccessibilityLabel()
        setAccessibilityForExpanded()
    }

    private fun setAccessibilityForExpanded() {
        // The card node is hidden from accessibility here so its children are announced
        // individually instead of as one block.
        cardViewHub.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        textViewCorporate.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        textViewCorporate.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        textViewCnpj.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        textViewBankName.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        recyclerViewStatus.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    private fun setAccessibilityForCollapsed() {
        cardViewHub.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        textViewCorporate.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        textViewCnpj.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        textViewBankName.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        recyclerViewStatus.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * When collapsing, the feedback is announced after the state change; when expanding, it is
     * announced before. A null item does nothing and leaves expanded unchanged.
     */
    fun toggle(vo: SalaryPortabilityHubItemVO?) {
        vo?.let {
            if (expanded) {
                collapseCard(vo)
                announceCollapsedFeedback()
            } else {
                announceExpandedFeedback()
                expandCard(vo)
            }
        }
    }

    private fun announceExpandedFeedback() {
        context.showFeedback(getStringRes(R.string.salary_portability_hub_expanded_feedback))
    }

    private fun announceCollapsedFeedback() {
        context.showFeedback(getStringRes(R.string.salary_portability_hub_colapsed_feedback))
    }

    /**
     * Unlike toggle, this never announces feedback and does not check expanded, so it also works
     * on a card that is already collapsed.
     */
    fun collapse(vo: SalaryPortabilityHubItemVO?) {
        vo?.let {
            collapseCard(it)
        }
    }

    private fun expandCard(vo: SalaryPortabilityHubItemVO?) {
        vo?.let {
            groupViews.showView()
            // The rotation animates over SECOND milliseconds from whatever angle the arrow
            // currently has.
            imageButtonArrow.animate().rotation(ROTATION_DEGREE_INITIAL).setDuration(SECOND).start()
            // The button group is shown only when the item has a button; collapsing always hides
            // it.
            setGroupButtonVisible(vo.hasButton)
            bindArrowExpanded(vo)
            resetAccessibility()
            // Expanded, the adapter gets every status, not only the latest one.
            val statusLst = vo.statusV0

            statusAdapter?.apply {
                setStatusList(statusLst, true)
            }

            expanded = true
        }
    }

    private fun collapseCard(vo: SalaryPortabilityHubItemVO?) {
        vo?.let {
            groupViews.hideView()
            groupButton.hideView()

            imageButtonArrow
                .animate()
                .rotation(ROTATION_DEGREE_FINAL)
                .setDuration(SECOND)
                .start()

            // Collapsing returns the list to just the latest status; with no statuses the adapter
            // keeps its current list.
            val lastStatus = it.statusV0.lastOrNull()

            lastStatus?.let { status ->
                statusAdapter?.apply {
                    setStatusList(listOf(status), false)
                }
            }

            bindArrowCollapsed(it)
            // Restores the combined card description and switches the fields back to collapsed
            // accessibility.
            updateCardDescription(vo)
            expanded = false
        }
    }

    private fun setGroupButtonVisible(visible: Boolean) {
        if (visible) groupButton.showView() else groupButton.hideView()
    }

    private fun initButtonAccessibility() {
        buttonHubAction.clearAccessibilityHint()
    }

    /**
     * Sets the arrow's description and accessibility action for the collapsed state, where
     * activating it offers to expand the named corporate.
     */
    private fun bindArrowCollapsed(vo: SalaryPortabilityHubItemVO?) {
        vo?.let {
            imageButtonArrow.contentDescription = getFormattedString(
                R.string.salary_portability_hub_btn_show_details,
                it.corporate
            )

            imageButtonArrow.apply {
                setArrowCollapsedAccessibility(
                    feedback = this@SalaryPortabilityHubCard.getStringRes(R.string.salary_portability_hub_colapsed_feedback),
                    actionLabel = this@SalaryPortabilityHubCard.getFormattedString(
                        R.string.salary_portability_hub_btn_expand,
                        it.corporate
                    )
                )
            }
        }
    }

    /**
     * Mirror of bindArrowCollapsed for the expanded state, where the action label offers to
     * collapse the named corporate.
     */
    private fun bindArrowExpanded(vo: SalaryPortabilityHubItemVO?) {
        vo?.let {
            imageButtonArrow.contentDescription = getFormattedString(
                R.string.salary_portability_hub_btn_hide_details,
                it.corporate
            )

            imageButtonArrow.apply {
                setArrowExpandedAccessibility(
                    feedback = this@SalaryPortabilityHubCard.getStringRes(R.string.salary_portability_hub_expanded_feedback),
                    actionLabel = this@SalaryPortabilityHubCard.getFormattedString(
                        R.string.salary_portability_hub_btn_collapse,
                        it.corporate
                    )
                )
            }
        }
    }

    /**
     * Clicks are debounced, so rapid repeated taps do not fire the action several times.
     */
    fun setButtonActionClickListener(action: () -> Unit) {
        buttonHubAction.setDebouncedClickListener { action() }
    }

    /**
     * Only registers the callback; the card does not expand or collapse on its own, so the caller
     * must invoke toggle with the current item.
     */
    fun clickOnArrow(action: () -> Unit) {
        imageButtonArrow.setDebouncedClickListener { action() }
    }
}
