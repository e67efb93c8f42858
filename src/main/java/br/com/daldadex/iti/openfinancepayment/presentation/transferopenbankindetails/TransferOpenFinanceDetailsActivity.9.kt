package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import android.content.Intent
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentConsentVO
import br.com.daldadex.iti.openfinancepayment.presentation.base.OpenFinancePaymentBaseInjectActivity
import br.com.daldadex.iti.openfinancepayment.presentation.components.customviews.warningBottomSheet.WarningBottomSheetView
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.openfinancepayment.routes.TransferOpenBankingPaymentRouter
import br.com.daldadex.iti.openfinancepayment.utils.BetterActivityResult
import br.com.daldadex.iti.openfinancepayment.utils.extensions.toStyledText
import br.com.daldadex.iti.openfinancepayment.utils.startExternalRoute
import br.com.daldadex.iti.sdk.analytics.core.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import com.elrerix.itibutton.ItiButton
import com.elrerix.itiloadingbutton.ItiLoadingButton
import com.elrerix.itilogotypeinstitutions.ItiLogoInstitutionsState
import com.elrerix.itilogotypeinstitutions.ItiLogoTypeInstitutions
import decoding.DecodeState4
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The suppression covers the deprecated onBackPressed override below.
 */
@Suppress("DEPRECATION")
class TransferOpenFinanceDetailsActivity : OpenFinancePaymentBaseInjectActivity() {

    private val viewModel: TransferOpenFinanceDetailsViewModel by viewModel()
    private val analytics: ItauAnalytics by inject()

    private var paymentConsent: PaymentConsentVO? = null
    private var scopeId: String? = null
    private var branch: String? = null
    private var account: String? = null

    private val externalRoutes: OpenFinancePaymentExternalRoutes by inject()

    private val subtitleText: TextView by lazy {
        findViewById(R.id.caption)
    }

    private val importantNoticeTitle: TextView by lazy {
        findViewById(R.id.tvImportantNoticeTitle)
    }

    private val progressLayout: ConstraintLayout by lazy {
        findViewById(R.id.clImportantNotice)
    }

    private val institutionLogo: ItiLogoTypeInstitutions by lazy {
        findViewById(R.id.itiLogoTypeInstitutions)
    }

    private val confirmButton: ItiLoadingButton
        get() = findViewById(R.id.btAuthorize)

    private val cancelButton: ItiButton by lazy {
        findViewById(R.id.btCancel)
    }

    private val laterButton: ItiButton
        get() = findViewById(R.id.btLater)

    private lateinit var activityResultLauncher: BetterActivityResult<Intent, ActivityResult>

    private fun bindInstitutionInfo() {
        paymentConsent?.brandInfo?.let { brand ->
            brand.brandName?.let { founderName ->
                subtitleText.text = founderName
                // The accessibility description is set only when a brand name exists; otherwise it
                // keeps its layout value.
                progressLayout.contentDescription = getString(
                    R.string.opfp_open_banking_details_accessibility_started,
                    founderName,
                )
            }
            // The logo is set whenever brandInfo exists, even with a null brand name.
            val model = ItiLogoInstitutionsState.ItiLogoInstitution(
                brand.brandName,
                brand.paymentInitiatorImageURL,
                brand.paymentInitiatorDescription,
            )
            institutionLogo.setupLogoInstitutions(model)
        }
    }

    private fun setupFooter() {
        importantNoticeTitle.setupAccessibility()
        cancelButton.setDebouncedClickListener {
            // The analytics event is tracked on every tap, even if the user then dismisses the
            // sheet.
            analytics.track(getAnalyticsState())
            TransferOpenBankingPaymentRouter.showGenericBottomSheet(this) {
                // The payment is cancelled only from the bottom sheet's confirm callback.
                viewModel.cancelPayment()
            }
        }
        confirmButton.setDebouncedClickListener {
            // With a warning, payment starts only from the sheet's callback. Without one, the
            // check below starts it directly, so each tap takes exactly one of the two paths.
            paymentConsent?.warningMessageVO?.let { warning ->
                WarningBottomSheetView(
                    context = this,
                    warningMessage = warning,
                    onWarningClicked = { startConsentPayment() },
                )
            }
            if (paymentConsent?.warningMessageVO == null) {
                startConsentPayment()
            }
        }
        laterButton.setDebouncedClickListener {
            TransferOpenBankingPaymentRouter.openAuthorizeLaterScreen(this)
        }
    }

    private fun startConsentPayment() {
        // Loading is set before the request so cancel is blocked while it runs.
        setFooterLoading(true)
        // Missing branch, account or scope id are sent as empty strings.
        viewModel.makePaymentOpenBanking(branch.orEmpty(), account.orEmpty(), scopeId.orEmpty())
    }

    /**
     * Returns the visible title and its accessibility text. With neither value, both are empty;
     * with only an account, no separator is added.
     */
    private fun buildAccountInfo(
        branch: String?,
        account: String?,
    ): Pair<SpannableStringBuilder, SpannableStringBuilder> {

        val title = SpannableStringBuilder()
        val acessibilityTitle = SpannableStringBuilder()

        branch?.let {
            val agencyAccountSpanned = getString(R.string.opfp_label_agency, it)
                .toStyledText(0, R.dimen.opfp_fontSize_14, R.color.opfp_c_dark_gray, this, 7)

            title.append(agencyAccountSpanned)
            acessibilityTitle.append(agencyAccountSpanned)
            title.append(
                " | ".toStyledText(0, R.dimen.opfp_fontSize_14, R.color.opfp_c_dark_gray, this, 2)
            )
            // The accessibility text gets a separator built by decodeString in place of the visual
            // " | ".
            acessibilityTitle.append(
                decodeString(
                    applicationInfo.targetSdkVersion - 33,
                    resources.getString(R.string.abc_searchview_description_submit)
                        .substring(6, 7).codePointAt(0) + 172,
                    true,
                    charArrayOf('\u0000'),
                    packageName.length - 11,
                ).intern()
            )
        }
        account?.let {
            val agencyAccountSpanned = getString(R.string.opfp_label_account, it)
                .toStyledText(0, R.dimen.opfp_fontSize_14, R.color.opfp_c_dark_gray, this, 5)

            title.append(agencyAccountSpanned)
            acessibilityTitle.append(agencyAccountSpanned)
        }

        return Pair(title, acessibilityTitle)
    }

    private fun setFooterLoading(enabled: Boolean) {
        confirmButton.setLoading(enabled)
        cancelButton.isClickable = !enabled
    }

    override fun onDestroy() {
        // Clears the callback so a late result never reaches a destroyed activity.
        activityResultLauncher.setOnActivityResult(null)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The external route starts before super finishes this activity.
        startExternalRoute(externalRoutes)
        super.onBackPressed()
    }

    companion object {

        /**
         * Stays 0 until initDecodeKey runs, and decodeString's output depends on it.
         */
        private var decodeKey = 0

        @JvmStatic
        internal fun initDecodeKey() {
            decodeKey = 160
        }

        // Shifts every char by the given offset and the key, then optionally rotates and reverses the result.
        private fun decodeString(
            length: Int,
            offset: Int,
            reverse: Boolean,
            chars: CharArray,
            rotation: Int,
        ): String {
            // DecodeState4 fields act as shared loop state, so concurrent calls must not
            // interleave.
            synchronized(DecodeState4.lock) {
                var result = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.currentChar = chars[DecodeState4.index]
                    // Each char is shifted by offset minus decodeKey; Char arithmetic wraps at 16
                    // bits.
                    result[DecodeState4.index] = DecodeState4.currentChar + offset
                    result[DecodeState4.index] = result[DecodeState4.index] - decodeKey
                    DecodeState4.index++
                }
                // Left rotation: "abcde" with rotation 2 becomes "cdeab". rotation must not exceed
                // length, or arraycopy throws.
                if (rotation > 0) {
                    DecodeState4.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - DecodeState4.shift, DecodeState4.shift)
                    System.arraycopy(copy, DecodeState4.shift, result, 0, length - DecodeState4.shift)
                }
                // Reversal runs after rotation. "abcde" rotated by 2 and then reversed gives
                // "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        reversed[DecodeState4.index] = result[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    result = reversed
                }
                return String(result)
            }
        }
    }
}
