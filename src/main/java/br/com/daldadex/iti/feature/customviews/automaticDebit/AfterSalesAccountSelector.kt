/*
 * Shows one account as a selectable card. Its data comes from an AccountModel. setAccount fills
 * the name, info, avatar and checkbox, then installs the accessibility delegate again. Click
 * handling goes on the inner account container. The checkbox is disabled and only shows the
 * selection. The delegate reads the checkbox state and the texts each time the node info is built,
 * so setSelect changes are picked up without reinstalling it.
 */
package br.com.daldadex.iti.feature.customviews.automaticDebit

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import br.com.daldadex.iti.loanAftersales.R
import com.daldadex.ids.components.IdsBrandAvatar
import com.daldadex.ids.components.IdsCardBase
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.checkbox.IdsCheckbox
import com.daldadex.ids.components.extension.toBitmap

class AfterSalesAccountSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val idsCardBase: IdsCardBase by lazy {
        findViewById(R.id.idsCardBase)
    }

    private val idsBrandAvatar: IdsBrandAvatar by lazy {
        findViewById(R.id.idsBrandAvatar)
    }

    private val idsTextAccountName: IdsText by lazy {
        findViewById(R.id.idsTextAccountName)
    }

    private val idsTextAccountInfo: IdsText by lazy {
        findViewById(R.id.idsTextAccountInfo)
    }

    val idsCheckboxAccountSelector: IdsCheckbox by lazy {
        findViewById(R.id.idsCheckboxAccountSelector)
    }

    val constraintLayoutAccount: ConstraintLayout by lazy {
        findViewById(R.id.constraintLayoutAccount)
    }

    init {
        // Attaching to this view must happen before the lazy lookups run, because each
        // findViewById resolves on first access.
        LayoutInflater.from(context).inflate(R.layout.after_sales_view_automatic_debit_account_selector, this, true)
        setupAccessibility()
    }

    fun setAccount(account: AccountModel) {
        idsTextAccountName.text = account.accountName
        idsTextAccountInfo.text = account.accountInfo
        // Unlike setSelect, this updates only the checkbox and leaves idsCardBase.isSelected as it
        // was.
        idsCheckboxAccountSelector.isChecked = account.isAccountSelected
        idsBrandAvatar.setImageBitmap(account.accountBrand.toBitmap())
        setupAccessibility()
    }

    fun getAccountName(): String {
        return idsTextAccountName.text.toString()
    }

    fun getAccountInfo(): String {
        return idsTextAccountInfo.text.toString()
    }

    /**
     * Example: name "Checking" with empty info gives "Checking"; with info "Ag 1" it gives
     * "Checking, Ag 1".
     */
    fun getAccountDescription(): String {
        return if (getAccountInfo().isEmpty()) {
            getAccountName()
        } else {
            "${getAccountName()}, ${getAccountInfo()}"
        }
    }

    fun getAccessibilityText(): String {
        // The result is the account description, a comma, then the selection phrase from
        // describeSelectionState.
        return "${getAccountDescription()}, ${describeSelectionState(idsCheckboxAccountSelector.isChecked)}"
    }

    fun setSelect(status: Boolean) {
        idsCardBase.isSelected = status
        idsCheckboxAccountSelector.isChecked = status
    }

    fun setOnClick(onClickListener: OnClickListener) {
        constraintLayoutAccount.setOnClickListener(onClickListener)
    }

    // The checkbox is display-only; the account container carries the accessibility info.
    private fun setupAccessibility() {
        // With the checkbox disabled and not clickable, the container set through setOnClick is
        // the only click target.
        idsCheckboxAccountSelector.isEnabled = false
        idsCheckboxAccountSelector.isClickable = false

        val customAccessibilityDelegate = object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat?
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // These flags hide the container's native checkable state, so a screen reader
                // announces the stateDescription set below instead.
                info?.isCheckable = false
                info?.isChecked = false
                info?.isClickable = false
                // This is read when the node info is requested, so it follows whatever setSelect
                // last set.
                info?.stateDescription = (describeSelectionState(idsCheckboxAccountSelector.isChecked))
                info?.contentDescription = getAccountDescription()
            }
        }

        ViewCompat.setAccessibilityDelegate(constraintLayoutAccount, customAccessibilityDelegate)
    }

    private fun describeSelectionState(status: Boolean): String {

        val state = if (status) {
            context.getString(R.string.after_sales_automatic_debit_account_selection_card_acessibility_selected)
        } else {
            context.getString(R.string.after_sales_automatic_debit_account_selection_card_acessibility_not_selected)
        }

        val checkbox = context.getString(R.string.after_sales_automatic_debit_account_selection_card_acessibility_checkbox)
        // The two strings are joined with no separator, so any spacing must come from the string
        // resources.
        return "$state$checkbox"
    }

    /**
     * accountInfo is nullable, and getAccountDescription drops the comma part when the shown info
     * text is empty.
     */
    class AccountModel(
        val accountBrand: Drawable,
        val isAccountSelected: Boolean,
        val accountName: String,
        val accountInfo: String?
    )
}
