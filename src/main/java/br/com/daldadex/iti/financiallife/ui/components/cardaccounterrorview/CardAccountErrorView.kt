/*
 * Displays a card for accounts whose aggregation failed, in one of three exclusive states: a
 * PFM00005 error with a refresh button, a PFM00009 error, or a loading shimmer. bind stores the
 * error VO, listeners and analytics tracker, then picks a state from the error code; refresh goes
 * straight to PFM00009, and the PFM00005 button switches to the shimmer. Each state adds its
 * lazily inflated sub-layout to rootLayout and fills count text, accessibility text and bank logos
 * from the same aggregateError. clearErrorViews runs before every add, because an Android view
 * that already has a parent cannot be added again.
 */
package br.com.daldadex.iti.financiallife.ui.components.cardaccounterrorview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.analytics.ErrorAccountAdobeTracker
import br.com.daldadex.iti.financiallife.domain.enum_.CardAccountErrorEnum
import br.com.daldadex.iti.financiallife.domain.interfaces.CardAccountErrorViewListeners
import br.com.daldadex.iti.financiallife.domain.model.vo.AggregateErrorVO
import br.com.daldadex.iti.financiallife.utils.extensions.toAccessibilityText
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideCursorOnAccessibilityService
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show

import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.setupAccessibility
import com.elrerix.core.extensions.setupClickWithDebounce
import com.elrerix.itilogotypeinstitutions.ItiLogoInstitutionsState
import com.elrerix.itilogotypeinstitutions.ItiLogoTypeInstitutionsGroup

class CardAccountErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {
    /**
     * Lazy so the lookup happens after init has inflated the container layout that holds this id.
     */
    private val rootLayout:FrameLayout by lazy { findViewById(R.id.card_account_error_view_root) }

    private val cardErrorPfm00009View: View by lazy {
        // Inflated with attachToRoot false, so the view is built but not attached; it is added to
        // rootLayout only when its state is shown, and the same instance is reused on later binds.
        LayoutInflater.from(context).inflate(
            R.layout.fl_component_message_error_pfm00009_view,
            this,
            false
        )
    }
    private val cardErrorLogotypePfm00009 by lazy {
        cardErrorPfm00009View
            .findViewById<ItiLogoTypeInstitutionsGroup>(R.id.fl_card_error_logotype_pfm00009)
    }
    private val countErrorAccountsPfm00009 by lazy {
        cardErrorPfm00009View
            .findViewById<TextView>(R.id.fl_count_error_accounts_00009)
    }
    private val cardAccountErrorLlAccessiblePfm00009 by lazy {
        cardErrorPfm00009View
            .findViewById<LinearLayoutCompat>(R.id.fl_card_account_error_ll_accessible_pfm00009)
    }
    private val errorPfm00009Description by lazy {
        cardErrorPfm00009View
            .findViewById<TextView>(R.id.fl_error_pfm_00009_description)
    }
    private val cardErrorPfm00005View: View by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.fl_component_message_error_pfm00005_view,
            this,
            false
        )
    }
    private val countErrorAccountsPfm00005 by lazy {
        cardErrorPfm00005View
            .findViewById<TextView>(R.id.fl_count_error_accounts_pfm00005)
    }
    private val cardErrorLogotypePfm00005 by lazy {
        cardErrorPfm00005View
            .findViewById<ItiLogoTypeInstitutionsGroup>(R.id.fl_card_error_logotype_pfm00005)
    }
    private val cardAccountErrorLlAccessiblePfm00005 by lazy {
        cardErrorPfm00005View
            .findViewById<LinearLayoutCompat>(R.id.fl_card_account_error_ll_accessible_pfm00005)
    }
    private val btnRefreshForAccessiblePfm00005 by lazy {
        cardErrorPfm00005View
            .findViewById<Button>(R.id.fl_card_account_error_btn)
    }
    private val cardErrorShimmerView:View by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.fl_component_message_error_shimmer_view,
            this,
            false
        )
    }
    private val cardErrorLogotypeShimmer by lazy {
        cardErrorShimmerView
            .findViewById<ItiLogoTypeInstitutionsGroup>(R.id.fl_card_error_logotype_shimmer)
    }
    private val countErrorAccountsShimmer by lazy {
        cardErrorShimmerView
            .findViewById<TextView>(R.id.fl_count_error_accounts_shimmer)
    }
    private val cardErrorShimmerFrameLayout by lazy {
        cardErrorShimmerView
            .findViewById<ShimmerFrameLayout>(R.id.fl_card_error_shimmer)
    }
    private val cardAccountErrorLlAccessibleShimmer by lazy {
        cardErrorShimmerView
            .findViewById<LinearLayoutCompat>(R.id.fl_card_account_error_ll_accessible_shimmer)
    }
    private val viewCardErrorShimmer by lazy {
        cardErrorShimmerView
            .findViewById<LinearLayoutCompat>(R.id.fl_view_card_error_shimmer)
    }
    /**
     * Both tracking states are created once per view and reused on every track call.
     */
    private val pfm00005State = ErrorAccountAdobeTracker.errorPfm00005State()
    private val pfm00009State = ErrorAccountAdobeTracker.errorPfm00009State()

    /**
     * Kept across binds, since bind only overwrites it with a non-null value.
     */
    private var listeners : CardAccountErrorViewListeners? = null
    private var aggregateError : AggregateErrorVO? = null
    private var analytics: ItauAnalytics? = null

    init {
        // Inflates the container into this view, which every lazy rootLayout lookup depends on.
        inflate(context, R.layout.fl_component_card_account_error_view, this)
    }

    /**
     * The tracker is stored before the state is chosen, so the show methods can report the screen.
     */
    fun bind(vo: AggregateErrorVO?, listeners: CardAccountErrorViewListeners?, tracker: ItauAnalytics) {
        this.analytics = tracker
        if (listeners != null) this.listeners = listeners
        aggregateError = vo
        clearErrorViews()
        // A null VO or null code becomes an empty string; any code other than PFM00005 or PFM00009
        // leaves the card cleared and hidden and asks the listener to retry.
        when (CardAccountErrorEnum.fromCode(aggregateError?.errorCode ?: "")) {
            CardAccountErrorEnum.PFM00005 -> showPfm00005Error()
            CardAccountErrorEnum.PFM00009 -> showPfm00009Error()
            else -> this.listeners?.onRetry()
        }
    }

    /**
     * Limpa a view e exibe o erro PFM00009.
     * */
    fun refresh() {
        // Ignores the stored error code, but reuses the stored institutions for the count and
        // logos.
        clearErrorViews()
        showPfm00009Error()
    }

    private fun showPfm00005Error() {
        // If refresh runs before any bind, analytics is still null and nothing is tracked.
        analytics?.track(pfm00005State)
        rootLayout.addView(cardErrorPfm00005View)
        show()
        countErrorAccountsPfm00005.text = getErrorCountText()
        cardAccountErrorLlAccessiblePfm00005.setupAccessibility(
            bankBlock = true,
            titleClassName = "android.widget.TextView",
            titleDescription = getBankAccessibilityDescription()
        )
        setBankLogos(cardErrorLogotypePfm00005)
        // Tapping swaps the card to the shimmer state and then notifies the listener to close; the
        // listener is set again each time this state is shown.
        btnRefreshForAccessiblePfm00005?.let {
            it.contentDescription = it.context.getString(R.string.fl_card_error_view_tap_to_refresh)
            it.setupClickWithDebounce {
                showShimmer()
                listeners?.onClose()
            }
        }
    }

    /**
     * Only toggles clickability; the click handler set in showPfm00005Error stays in place.
     */
    fun enableRefreshButton() {
        btnRefreshForAccessiblePfm00005?.isClickable = true
    }

    fun disableRefreshButton() {
        btnRefreshForAccessiblePfm00005?.isClickable = false
    }

    /**
     * Unlike PFM00005, this state has no refresh button or click handling.
     */
    private fun showPfm00009Error() {
        analytics?.track(pfm00009State)
        rootLayout.addView(cardErrorPfm00009View)
        show()
        countErrorAccountsPfm00009.text = getErrorCountText()
        // The plural form follows the institution count, falling back to zero when the list is
        // null.
        errorPfm00009Description.let {
            it.text = it.resources.getQuantityString(
                R.plurals.fl_card_error_view_pfm00009,
                aggregateError?.financialInstitutions?.size ?: 0
            )
            it.hideCursorOnAccessibilityService()
        }
        cardAccountErrorLlAccessiblePfm00009.setupAccessibility(
            bankBlock = true,
            titleClassName = "android.widget.TextView",
            titleDescription = getBankAccessibilityDescription()
        )
        setBankLogos(cardErrorLogotypePfm00009)
    }

    /**
     * Not reached from bind; only the PFM00005 refresh button leads here, and no analytics state
     * is tracked for it.
     */
    private fun showShimmer() {
        clearErrorViews()
        rootLayout.addView(cardErrorShimmerView)
        show()
        viewCardErrorShimmer.hideCursorOnAccessibilityService()
        // Starts the animation on every call; nothing in this view stops it, though the view is
        // detached by the next clearErrorViews.
        cardErrorShimmerFrameLayout.startShimmer()
        countErrorAccountsShimmer.text = getErrorCountText()
        cardAccountErrorLlAccessibleShimmer.setupAccessibility(
            bankBlock = true,
            titleClassName = "android.widget.TextView",
            titleDescription = getBankAccessibilityDescription()
        )
        setBankLogos(cardErrorLogotypeShimmer)
    }

    /**
     * Each institution becomes a logo entry by its internalId with the flag set to false; a null
     * list yields an empty list passed on unchanged.
     */
    private fun setBankLogos(group: ItiLogoTypeInstitutionsGroup) {
        val list = mutableListOf<ItiLogoInstitutionsState.ItiLogoInstitutionWithInternalId>()
        aggregateError?.financialInstitutions?.forEach {
            list.add(
                ItiLogoInstitutionsState.ItiLogoInstitutionWithInternalId(it.internalId, false)
            )
        }
        group.setBankList(
            list,
            4,
            0,
            R.color.fl_c_medium_dark_gray,
            R.drawable.fl_shape_oval_dark_gray
        )
    }

    /**
     * The count both selects the plural form and fills its placeholder, e.g. 3 institutions picks
     * the plural form and formats it with 3.
     */
    private fun getErrorCountText(): String {
        val qtty = aggregateError?.financialInstitutions?.size ?: ERROR_VALUE_ZERO
        return resources.getQuantityString(
            R.plurals.fl_card_error_view_count_account_errors, qtty, qtty
        )
    }

    /**
     * Also hides the whole card; each show method calls show() again after adding its sub-layout.
     */
    private fun clearErrorViews() {
        rootLayout.removeAllViews()
        hide()
    }

    /**
     * Builds the screen-reader text. It starts from the plural string formatted with the count.
     * One institution replaces it with the singular string and the name. For 2 to 4, each name is
     * appended with a trailing comma; at the last, that comma is dropped and the final name goes
     * through the "more" string. E.g. [A,B,C] gives "P A, B," then "P A, B" plus more(C). Above 4,
     * only the first three names are appended, and index 3 drops the comma and adds the "other"
     * string with size minus 3. E.g. 6 banks gives three names plus other(3), ignoring indices 4
     * and 5. An empty list keeps the plain plural string, and a null list returns an empty string.
     */
    private fun getBankAccessibilityDescription(): String {
        aggregateError?.financialInstitutions?.let { list ->
            var message = context.getString(
                R.string.fl_card_error_accessibility_bank_desc_plural, list.size
            )
            if (list.size == 1) {
                message = context.getString(
                    R.string.fl_card_error_accessibility_bank_desc_singular, list.first().name
                )
            } else if (list.size in 2..4) {
                list.forEachIndexed { index, item ->
                    message = if (index == list.lastIndex) {
                        "${message.dropLast(1)} " + context.getString(
                            R.string.fl_card_error_accessibility_bank_quantity_more, item.name
                        )
                    } else {
                        "$message ${item.name},"
                    }
                }
            } else if (list.size > 4) {
                list.forEachIndexed { index, item ->
                    if (index == 3) {
                        message = "${message.dropLast(1)} " +
                                context.getString(
                                    R.string.fl_card_error_accessibility_bank_quantity_other,
                                    (list.size - 3).toAccessibilityText(context)
                                )
                    } else if (index < 3) {
                        message = "$message ${item.name},"
                    }
                }
            }
            return message
        } ?: return ""
    }

    companion object {
        /**
         * Count used when the VO or its institution list is null.
         */
        private const val ERROR_VALUE_ZERO = 0
    }
}
