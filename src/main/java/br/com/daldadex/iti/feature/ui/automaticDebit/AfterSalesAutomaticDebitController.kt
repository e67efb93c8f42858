/*
 * A custom ConstraintLayout inflates its own layout and fills it from the
 * AutomaticDebitControllerModel passed to bind. bind sends each model field to one private setter,
 * and each setter reaches its child view through the public getters. Those getters run
 * findViewById on every call and return null when the id is absent, and then that step does
 * nothing. Null model fields act as hide signals: null account info hides both the row and the
 * divider, a null notice hides the card, and null switch values leave the switch's current state
 * as it was.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.customviews.automaticDebit.AfterSalesRowAccountInfo
import br.com.daldadex.iti.feature.customviews.automaticDebit.AfterSalesRowCardSimpleNotice
import br.com.daldadex.iti.loanAftersales.R
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsSwitch

class AfterSalesAutomaticDebitController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Attaches the inflated layout to this view because attachToRoot is true, so the ids the
        // getters look up resolve among this view's own children.
        LayoutInflater
            .from(context)
            .inflate(R.layout.after_sales_view_automatic_debit_controller, this, true)
    }

    /**
     * Can be called more than once: visibility is set again on every call, but a null isChecked or
     * isEnabled keeps whatever the switch held from the previous bind. For example, bind with
     * isChecked=null shows the loader and hides the switch, and a later bind with isChecked=false
     * hides the loader and shows the switch unchecked.
     */
    fun bind(automaticDebitControllerModel: AutomaticDebitControllerModel) {
        setLoadingState(
            isLoading = automaticDebitControllerModel.isChecked
        )
        setSwitchChecked(automaticDebitControllerModel.isChecked)
        setSwitchEnabled(automaticDebitControllerModel.isEnabled)
        // The divider and the account row are driven by the same model field, so the divider
        // appears only together with the account row.
        setDividerVisibility(accountInfoModel = automaticDebitControllerModel.accountInfoModel)
        setAccountInfo(automaticDebitControllerModel.accountInfoModel)
        setCardSimpleNotice(automaticDebitControllerModel.cardSimpleNotice)
    }

    // A null checked state means the switch state is not known yet, so the loading container is shown instead
    private fun setLoadingState(isLoading: Boolean?) {
        if (isLoading == null) {
            getLoadingContainer()?.visibility = View.VISIBLE
            getSwitch()?.visibility = View.GONE
        } else {
            getLoadingContainer()?.visibility = View.GONE
            getSwitch()?.visibility = View.VISIBLE
        }
    }

    private fun setSwitchEnabled(isEnabled: Boolean?) {
        // A null value leaves the enabled state unchanged rather than disabling the switch.
        isEnabled?.let { getSwitch()?.isEnabled = it }
    }

    private fun setSwitchChecked(isChecked: Boolean?) {
        isChecked?.let { getSwitch()?.isChecked = it }
    }

    private fun setDividerVisibility(accountInfoModel: AfterSalesRowAccountInfo.AccountInfoModel?) {
        if (accountInfoModel == null) {
            getDivider()?.visibility = View.GONE
        } else {
            getDivider()?.visibility = View.VISIBLE
        }
    }

    private fun setAccountInfo(accountInfoModel: AfterSalesRowAccountInfo.AccountInfoModel?) {
        if (accountInfoModel == null) {
            getAccountInfoRow()?.visibility = View.GONE
        } else {
            // If the row is not found in the layout, neither the bind nor the visibility change
            // happens.
            getAccountInfoRow()?.let {
                it.bind(accountInfoModel)
                it.visibility = View.VISIBLE
            }
        }
    }

    private fun setCardSimpleNotice(cardNoticeModel: AfterSalesRowCardSimpleNotice.CardSimpleNoticeModel?) {
        if (cardNoticeModel == null) {
            getCardNotice()?.visibility = View.GONE
        } else {
            getCardNotice()?.let {
                it.bind(cardNoticeModel)
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every field is nullable, and bind gives each null its own effect, so a caller can send a
     * partial update by leaving fields null.
     */
    open class AutomaticDebitControllerModel(
        val isChecked: Boolean?,
        val isEnabled: Boolean?,
        val cardSimpleNotice: AfterSalesRowCardSimpleNotice.CardSimpleNoticeModel?,
        val accountInfoModel: AfterSalesRowAccountInfo.AccountInfoModel?
    )

    /**
     * The lookup runs again on each call and the view is not cached, so each setter in bind pays
     * for its own findViewById.
     */
    fun getSwitch(): IdsSwitch? {
        return findViewById(R.id.idsSwitch)
    }

    fun getLoadingContainer(): ConstraintLayout? {
        return findViewById(R.id.idsLoadingContainer)
    }

    fun getDivider(): IdsDivider? {
        return findViewById(R.id.idsDivider)
    }

    fun getCardNotice(): AfterSalesRowCardSimpleNotice? {
        return findViewById(R.id.cardSimpleNotice)
    }

    fun getAccountInfoRow(): AfterSalesRowAccountInfo? {
        return findViewById(R.id.rowAccountInfo)
    }
}
