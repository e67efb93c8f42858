package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import com.elrerix.itibutton.ItiButton
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.itilogotypeinstitutions.ItiLogoTypeInstitutions
import kotlin.Lazy

class TransferOpenFinanceDetailsActivity : OpenFinancePaymentBaseInjectActivity() {

    private var accountNumber: String? = null

    /**
     * Each field is a kotlin.Lazy, so its value is computed on the first read and the same
     * instance is returned after that.
     */
    private val dialogHelper: Lazy<ConstraintLayout> = bindView(R.id.clHeader)
    private val detailsLayout: Lazy<ConstraintLayout> = bindView(R.id.clInfo)
    private val feeLayout: Lazy<ConstraintLayout> = bindView(R.id.clConta)
    private val contentLayout: Lazy<ConstraintLayout> = bindView(R.id.clAgencia)
    private val alertDialog: Lazy<ConstraintLayout> = bindView(R.id.clDate)
    private val analytics: Lazy<ConstraintLayout> = bindView(R.id.clRepeat)
    private val bottomLayout: Lazy<ConstraintLayout> = bindView(R.id.clLimits)
    private val externalRoutesLazy: Lazy<ConstraintLayout> = bindView(R.id.clAuthorizedLimit)
    private val groupInitialDate: Lazy<ConstraintLayout> = bindView(R.id.cl_group_initial_date)
    private val groupFinalDate: Lazy<ConstraintLayout> = bindView(R.id.cl_group_final_date)

    private val authorizationIdRow: Lazy<ConstraintLayout> = bindView(R.id.cl_authorization_id_row)
    private val actionLayout: Lazy<ConstraintLayout> = bindView(R.id.cl_action)
    private val groupDestination: Lazy<ConstraintLayout> = bindView(R.id.cl_group_destination)
    private val dailyLimitLayout: Lazy<ConstraintLayout> = bindView(R.id.cl_daily_limit)
    private val formatter: Lazy<ConstraintLayout> = bindView(R.id.cl_status)
    private val bannerLayout: Lazy<ConstraintLayout> = bindView(R.id.cl_banner)
    private val groupStartedBy: Lazy<ConstraintLayout> = bindView(R.id.cl_progress)
    private val converter: Lazy<ConstraintLayout> = bindView(R.id.cl_scroll_container)

    private val authorizedLimitDivider: Lazy<TextView> = bindView(R.id.tv_authorized_title)
    private val dailyDivider: Lazy<TextView> = bindView(R.id.tv_authorized_subtitle)
    private val institutionLogo: Lazy<ItiLogoTypeInstitutions> = bindView(R.id.itl_logo_institutions)
    private val captionView: Lazy<TextView> = bindView(R.id.tv_caption)
    private val amountTextViewLazy: Lazy<ItiLoadingButton> = bindView(R.id.tv_amount)
    private val dateText: Lazy<TextView> = bindView(R.id.tv_date)
    private val agencyText: Lazy<TextView> = bindView(R.id.tv_agencia)
    private val btCancel: Lazy<ItiButton> = bindView(R.id.bt_cancel)
    private val detailIconLazy: Lazy<ViewFlipper> = bindView(R.id.vf_details_icon)
    private val repeatIcon: Lazy<ViewFlipper> = bindView(R.id.vf_repeat_display)

    private val headerView: Lazy<View> = bindView(R.id.view_header)
    private val amountView: Lazy<View> = bindView(R.id.view_amount)
    private val accountView: Lazy<View> = bindView(R.id.view_divider_bank)
    private val contentLazy: Lazy<View> = bindView(R.id.view_recipient_holder)
    private val limitsHeaderView: Lazy<View> = bindView(R.id.view_limits_header)
    private val dateView: Lazy<View> = bindView(R.id.view_divider_date)
    private val annualDivider: Lazy<View> = bindView(R.id.view_annual_divider)
    private val repeatDivider: Lazy<View> = bindView(R.id.view_divider_repeat)
    private val checkView: Lazy<View> = bindView(R.id.view_icon)
    private val buttonPanelView: Lazy<View> = bindView(R.id.view_bottom_buttons)
    private val closeView: Lazy<View> = bindView(R.id.view_close_button)

    private val hintLayout: Lazy<ConstraintLayout> = bindView(R.id.clResponse)
    private val analyticsSession: Lazy<ConstraintLayout> = bindView(R.id.cl_investments)

    private fun getTitleText(): TextView {
        // Starting from 0 and 1, 0 + 41 = 41 sets secondNumber to 41. Then 41 + 13 = 54 sets
        // firstNumber to 54, which keeps firstNumber even and secondNumber odd.
        var i = firstNumber + 41
        secondNumber = i % 128
        val value = authorizedLimitDivider.value
        i = secondNumber + 13
        firstNumber = i % 128
        return value
    }

    private fun getSubtitleText(): TextView {
        val i = firstNumber + 9
        secondNumber = i % 128
        val value: TextView
        // firstNumber is even, so firstNumber + 9 is odd and only the else branch runs. Both
        // branches read the same view.
        if (i % 2 == 0) {
            value = dailyDivider.value
            (null as Any?)!!.hashCode()
        } else {
            value = dailyDivider.value
        }
        return value
    }

    private fun getInstitutionLogo(): ItiLogoTypeInstitutions {
        // secondNumber is odd, and odd plus 23 is even, so firstNumber stays even and this check
        // is false.
        var i = secondNumber + 23
        firstNumber = i % 128
        val value: ItiLogoTypeInstitutions
        if (i % 2 != 0) {
            value = institutionLogo.value
            (null as Array<Any>?)!!.size
        } else {
            value = institutionLogo.value
        }
        i = secondNumber + 53
        firstNumber = i % 128
        // secondNumber + 53 is also even, so the division below is never reached.
        if (i % 2 != 0) {
            14 / 0
        }
        return value
    }

    private fun getConfirmButton(): ItiLoadingButton {
        var i = secondNumber + 17
        firstNumber = i % 128
        val value = amountTextViewLazy.value
        i = firstNumber + 67
        secondNumber = i % 128
        // firstNumber was just set even, so firstNumber + 67 is odd and this check is false.
        if (i % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
        return value
    }

    private fun getCancelButton(): ItiButton {
        var i = secondNumber + 19
        firstNumber = i % 128
        val value = btCancel.value
        i = firstNumber + 53
        secondNumber = i % 128
        // firstNumber + 53 is odd, so this branch is skipped.
        if (i % 2 == 0) {
            35 / 0
        }
        return value
    }

    private fun getSummaryLayout(): ConstraintLayout {
        var i = secondNumber + 27
        firstNumber = i % 128
        val value = dialogHelper.value
        i = firstNumber + 31
        secondNumber = i % 128
        if (i % 2 == 0) {
            (null as Any?)!!.hashCode()
        }
        return value
    }

    private fun getDetailsLayout(): ConstraintLayout {
        val i = firstNumber + 111
        secondNumber = i % 128
        val value: ConstraintLayout
        // Both branches read the same view, so the parity check never changes what is returned.
        if (i % 2 == 0) {
            value = detailsLayout.value
            (null as Any?)!!.hashCode()
        } else {
            value = detailsLayout.value
        }
        return value
    }

    private fun getSubtotalLayout(): ConstraintLayout {
        var i = firstNumber + 81
        secondNumber = i % 128
        val value = feeLayout.value
        // Both steps start from firstNumber, which is not changed here, so the second assignment
        // replaces the first. secondNumber ends as (firstNumber + 31) mod 128.
        i = firstNumber + 31
        secondNumber = i % 128
        return value
    }

    private fun getContentLayout(): ConstraintLayout {
        var i = secondNumber + 11
        firstNumber = i % 128
        val value = contentLayout.value
        i = firstNumber + 3
        secondNumber = i % 128
        return value
    }

    private fun getFooterLayout(): ConstraintLayout {
        val i = secondNumber + 123
        firstNumber = i % 128
        val value: ConstraintLayout
        // secondNumber + 123 is even, so the even branch runs and the else branch never does.
        if (i % 2 == 0) {
            value = alertDialog.value
        } else {
            value = alertDialog.value
            (null as Array<Any>?)!!.size
        }
        return value
    }

    private fun getHeaderLayout(): ConstraintLayout {
        var i = firstNumber + 89
        secondNumber = i % 128
        val value: ConstraintLayout
        if (i % 2 != 0) {
            value = analytics.value
        } else {
            value = analytics.value
            (null as Array<Any>?)!!.size
        }
        i = secondNumber + 33
        firstNumber = i % 128
        return value
    }

    private fun getBottomLayout(): ConstraintLayout {
        // With firstNumber even, firstNumber + 89 is odd, so the else branch is taken.
        val i = firstNumber + 89
        secondNumber = i % 128
        val value: ConstraintLayout
        if (i % 2 == 0) {
            value = bottomLayout.value
            79 / 0
        } else {
            value = bottomLayout.value
        }
        return value
    }

    private fun getShareLayout(): ConstraintLayout {
        var i = secondNumber + 69
        firstNumber = i % 128
        val value = externalRoutesLazy.value
        i = firstNumber + 125
        secondNumber = i % 128
        return value
    }

    private fun getInfoLayout(): ConstraintLayout {
        var i = firstNumber + 97
        secondNumber = i % 128
        val value: ConstraintLayout
        if (i % 2 == 0) {
            value = groupInitialDate.value
            (null as Array<Any>?)!!.size
        } else {
            value = groupInitialDate.value
        }
        i = firstNumber + 109
        secondNumber = i % 128
        return value
    }

    private fun getReceiptLayout(): ConstraintLayout {
        var i = firstNumber + 77
        secondNumber = i % 128
        val value: ConstraintLayout
        if (i % 2 == 0) {
            value = groupFinalDate.value
            (null as Array<Any>?)!!.size
        } else {
            value = groupFinalDate.value
        }
        i = firstNumber + 31
        secondNumber = i % 128
        return value
    }

    private fun getNoticeLayout(): ConstraintLayout {
        var i = firstNumber + 5
        secondNumber = i % 128
        val value: ConstraintLayout
        if (i % 2 == 0) {
            value = authorizationIdRow.value
            27 / 0
        } else {
            value = authorizationIdRow.value
        }
        // secondNumber was just set to an odd value, so adding 113 gives an even number and the
        // second division is skipped.
        i = secondNumber + 113
        firstNumber = i % 128
        if (i % 2 != 0) {
            25 / 0
        }
        return value
    }

    private fun getActionLayout(): ConstraintLayout {
        var i = secondNumber + 75
        firstNumber = i % 128
        val value = actionLayout.value
        i = firstNumber + 19
        secondNumber = i % 128
        if (i % 2 == 0) {
            (null as Any?)!!.hashCode()
        }
        return value
    }

    private fun getLegalLayout(): ConstraintLayout {
        var i = secondNumber + 35
        firstNumber = i % 128
        val value = groupDestination.value
        // This step reads secondNumber again rather than the firstNumber just assigned.
        // secondNumber + 1 is even, so firstNumber stays even and the check below is false.
        i = secondNumber + 1
        firstNumber = i % 128
        if (i % 2 != 0) {
            (null as Any?)!!.hashCode()
        }
        return value
    }

    private fun getWarningLayout(): ConstraintLayout {
        var i = firstNumber + 33
        secondNumber = i % 128
        val value: ConstraintLayout
        if (i % 2 == 0) {
            value = dailyLimitLayout.value
            (null as Array<Any>?)!!.size
        } else {
            value = dailyLimitLayout.value
        }
        i = secondNumber + 55
        firstNumber = i % 128
        return value
    }

    private fun getStatusLayout(): ConstraintLayout {
        var i = firstNumber + 59
        secondNumber = i % 128
        val value = formatter.value
        i = firstNumber + 79
        secondNumber = i % 128
        return value
    }

    private fun getBannerLayout(): ConstraintLayout {
        var i = secondNumber + 3
        firstNumber = i % 128
        val value = bannerLayout.value
        i = firstNumber + 23
        secondNumber = i % 128
        if (i % 2 == 0) {
            95 / 0
        }
        return value
    }

    private fun getProgressLayout(): ConstraintLayout {
        // firstNumber + 7 is odd, so the first branch returns the view without reaching the
        // division.
        val i = firstNumber + 7
        secondNumber = i % 128
        val value: ConstraintLayout
        if (i % 2 != 0) {
            value = groupStartedBy.value
        } else {
            value = groupStartedBy.value
            14 / 0
        }
        return value
    }

    private fun getScrollContainer(): ConstraintLayout {
        var i = firstNumber + 109
        secondNumber = i % 128
        val value: ConstraintLayout
        if (i % 2 == 0) {
            value = converter.value
            36 / 0
        } else {
            value = converter.value
        }
        // secondNumber + 65 is even, so the check below is false.
        i = secondNumber + 65
        firstNumber = i % 128
        if (i % 2 != 0) {
            (null as Any?)!!.hashCode()
        }
        return value
    }

    private fun getDividerAuthorized(): View {
        var i = firstNumber + 99
        secondNumber = i % 128
        val value = headerView.value
        i = firstNumber + 113
        secondNumber = i % 128
        if (i % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
        return value
    }

    private fun getDividerLimits(): View {
        val i = firstNumber + 123
        secondNumber = i % 128
        val value: View
        if (i % 2 != 0) {
            value = amountView.value
        } else {
            value = amountView.value
            (null as Array<Any>?)!!.size
        }
        return value
    }

    private fun getDividerRepeat(): View {
        var i = firstNumber + 119
        secondNumber = i % 128
        val value = repeatDivider.value
        i = firstNumber + 27
        secondNumber = i % 128
        if (i % 2 == 0) {
            (null as Any?)!!.hashCode()
        }
        return value
    }

    private fun getDividerBank(): View {
        var i = firstNumber + 59
        secondNumber = i % 128
        val value: View
        if (i % 2 == 0) {
            value = accountView.value
            67 / 0
        } else {
            value = accountView.value
        }
        // As in the other two-step getters, the first step makes secondNumber odd, so secondNumber
        // + 113 is even.
        i = secondNumber + 113
        firstNumber = i % 128
        if (i % 2 != 0) {
            81 / 0
        }
        return value
    }

    private fun getDividerRecipient(): View {
        var i = secondNumber + 33
        firstNumber = i % 128
        val value = contentLazy.value
        i = secondNumber + 67
        firstNumber = i % 128
        return value
    }

    private fun getDividerAuthorizedLimit(): View {
        var i = secondNumber + 25
        firstNumber = i % 128
        val value = limitsHeaderView.value
        i = firstNumber + 87
        secondNumber = i % 128
        if (i % 2 == 0) {
            (null as Any?)!!.hashCode()
        }
        return value
    }

    private fun getDividerDate(): View {
        var i = secondNumber + 31
        firstNumber = i % 128
        val value = dateView.value
        // This sum starts from secondNumber, which this getter leaves unchanged. Odd plus 113 is
        // even, so firstNumber stays even and the division is skipped.
        i = secondNumber + 113
        firstNumber = i % 128
        if (i % 2 != 0) {
            34 / 0
        }
        return value
    }

    private fun getAnnualDivider(): View {
        val i = firstNumber + 45
        secondNumber = i % 128
        val value: View
        if (i % 2 == 0) {
            value = annualDivider.value
            41 / 0
        } else {
            value = annualDivider.value
        }
        return value
    }

    private fun getDetailIconFlipper(): ViewFlipper {
        // An odd sum returns straight away. The code after the if runs only for an even sum, and
        // an even firstNumber plus 37 is never even.
        val i = firstNumber + 37
        secondNumber = i % 128
        if (i % 2 != 0) {
            return detailIconLazy.value
        }
        val value = detailIconLazy.value
        (null as Array<Any>?)!!.size
        return value
    }

    /**
     * These counters live in the companion, so every instance of this activity shares them and
     * each getter call advances them.
     */
    companion object {
        // Step counters: firstNumber stays even and secondNumber odd, so the
        // throwing branches in the getters above are never taken.
        private var firstNumber = 0
        /**
         * Each step adds an odd constant to one counter and keeps the remainder mod 128. Even plus
         * odd is odd and odd plus odd is even, and 128 is even, so the remainder keeps that
         * parity. Both counters therefore stay within 0..127 and cannot overflow.
         */
        private var secondNumber = 1
    }
}
