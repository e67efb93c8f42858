/*
 * A notice panel that, when applyState is called, shows one of three notice variants. Each variant
 * sets this view's background, appends one text row per label to the container layout, and shows
 * or hides the balance section; the title then receives accessibility focus. Child views come from
 * a layout inflated in init and are looked up lazily on first use. Each label holds either a
 * string resource id or literal text, which is resolved to a string before its row is inflated.
 * Every call appends rows and none are removed, so calling applyState again adds to the earlier
 * rows.
 */
package br.com.daldadex.iti.sdk.customviews.confirmationpayment.noticeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.utils.Typefaces
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

internal class ImportantNoticeView : ConstraintLayout {

    constructor(context: Context) : super(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    init {
        // Attaching to this view makes the inflated children findable by the lazy lookups below,
        // which run no earlier than applyState.
        LayoutInflater.from(context).inflate(R.layout.view_importante_notice, this, true)
    }

    private val containerLayout by lazy { findViewById<LinearLayout>(R.id.lLContainerImportantNotice) }
    private val titleView by lazy { findViewById<TextView>(R.id.tvImportantNoticeTitle) }
    private val moneyInfoView by lazy { findViewById<TextView>(R.id.tvMoneyInfo) }
    private val moneyBalanceLayout by lazy { findViewById<LinearLayout>(R.id.lLMoneyBalanceNotice) }

    fun applyState(
        isSchedule: Boolean = false,
        isMoneyWithdraw: Boolean = false,
        isMoneyBalance: Boolean = false,
    ) {
        // Branches are checked in order, so scheduling wins: isSchedule true with isMoneyWithdraw
        // true still shows the schedule notice, and all-false defaults fall through to the
        // transfer details notice.
        when {
            isSchedule -> showScheduleTransferNotice()

            isMoneyWithdraw || isMoneyBalance -> showWithdrawMoneyNotice()

            else -> showTransferDetailsNotice()
        }

        // Runs after whichever branch was taken.
        focusTitleForAccessibility()
    }

    private fun showWithdrawMoneyNotice() {
        this.setBackgroundResource(R.drawable.background_white_rounded_header)

        // Rows are added in list order, which gives a single row here.
        ImportantNoticeViewVo(
            listOf(
                ImportantNoticeLabel(0, R.string.pix_qr_code_change_or_withdraw_disclaimer_transfer_desc)
            )
        ).textLabels?.forEach {
            containerLayout.addView(createLabelView(it.labelText.resolveText()))
        }

        // Only this variant changes the title typeface; the other two keep whatever the layout
        // sets.
        titleView.typeface = Typefaces.loadTypeface(context, R.font.itau_text_regular)
        moneyInfoView.text = context.getString(R.string.pix_qr_code_important_notice_withdraw_info_money)
        moneyBalanceLayout.setVisible(true)
    }

    private fun showTransferDetailsNotice() {
        this.setBackgroundResource(R.drawable.background_radius_16_f9f9f9)

        ImportantNoticeViewVo(
            listOf(
                ImportantNoticeLabel(0, R.string.pix_qr_code_details_disclaimer_transfer_desc),
                ImportantNoticeLabel(1, R.string.pix_qr_code_details_disclaimer_transfer_desc_explained)
            )
        ).textLabels?.forEach {
            containerLayout.addView(createLabelView(it.labelText.resolveText()))
        }

        // The only variant that hides the balance section.
        moneyBalanceLayout.setVisible(false)
    }

    private fun showScheduleTransferNotice() {
        this.setBackgroundResource(R.drawable.background_white_rounded_header)

        // Three rows, appended in list order.
        ImportantNoticeViewVo(
            listOf(
                ImportantNoticeLabel(0, R.string.pix_qr_code_details_schedule_transfer_confirmation_disclaimer_one),
                ImportantNoticeLabel(1, R.string.pix_qr_code_details_schedule_transfer_confirmation_disclaimer_two),
                ImportantNoticeLabel(2, R.string.pix_qr_code_details_schedule_transfer_confirmation_disclaimer_tree)
            )
        ).textLabels?.forEach {
            containerLayout.addView(createLabelView(it.labelText.resolveText()))
        }

        moneyBalanceLayout.setVisible(true)
    }

    private fun focusTitleForAccessibility() {
        titleView.focusForAccessibility()
    }

    // A label text is either a string resource id or a literal value.
    private fun Any.resolveText(): String = when (this) {
        is Int -> this@ImportantNoticeView.getStringRes(this)
        is String -> this
        else -> this.toString()
    }

    /**
     * The row is inflated against this view so it gets layout params, but it is not attached; the
     * caller adds it to containerLayout.
     */
    private fun createLabelView(labelText: String): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.view_important_notice_label, this as ViewGroup, false)
            .apply {
                findViewById<TextView>(R.id.tVLabelForNotice).text = labelText
            }
    }

    data class ImportantNoticeViewVo(
        val textLabels: List<ImportantNoticeLabel>? = null
    )

    data class ImportantNoticeLabel(
        val labelOrder: Int,
        val labelText: Any
    )
}
