/*
 * Shows the screen for a declined open-loan proposal. The companion builds the launch intent with
 * the proposal as a parcelable extra, and onCreate reads it back. It then binds the
 * unavailable-loan card, the course notice card and the explore button, and marks two labels as
 * accessibility headings. Views are looked up lazily by id, so each lookup runs on first use,
 * which here is inside onCreate after super.onCreate. Each user action logs its own analytics
 * event before it navigates, opens the course link or shows the help sheet.
 */
package br.com.daldadex.iti.feature.features.openloan.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView

import br.com.daldadex.iti.feature.customviews.cardNotice.LoanOriginationItiCardNotice
import br.com.daldadex.iti.feature.customviews.openloan.LoanOriginationItiOpenUnavailableLoanCard
import br.com.daldadex.iti.feature.domain.model.openloan.LoanOriginationOpenLoanProposalResponse
import br.com.daldadex.iti.feature.features.base.BaseLoanOriginationActivity
import br.com.daldadex.iti.feature.features.openloan.bottomsheet.LoanOriginationOpenLoanHelpBottomSheetDialog
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading

import com.elrerix.roundedbutton.ItiRoundedButton

/**
 * Tela que representa o empréstimo Open indisponível.
 */
class LoanOriginationOpenUnavailableLoanActivity :
    BaseLoanOriginationActivity(R.layout.loan_origination_openloan_unavailable_activity) {

    /**
     * Lazy lookup keeps findViewById out of construction, and the cast to the declared type
     * happens on first access.
     */
    private val unavailableLoanCard: LoanOriginationItiOpenUnavailableLoanCard by lazy {
        findViewById(R.id.itiOpenUnavailableLoanCard)
    }

    private val courseCard: LoanOriginationItiCardNotice by lazy {
        findViewById(R.id.itiCardCourse)
    }

    private val seeMoreCard: ItiRoundedButton by lazy {
        findViewById(R.id.cardSeeMore)
    }

    private val tvWeRecommend: TextView by lazy {
        findViewById(R.id.tvWeRecommend)
    }

    private val tvSeeMore: TextView by lazy {
        findViewById(R.id.tvSeeMore)
    }

    companion object {
        /**
         * Both factories write the proposal under this key and handleIntentExtras reads it back,
         * so all three must use the same constant.
         */
        private const val PARAM_OPEN_UNAVAILABLE_LOAN =
            "PARAM_OPEN_UNAVAILABLE_LOAN"

        fun createIntent(
            context: Context,
            openLoanResponse: LoanOriginationOpenLoanProposalResponse
        ): Intent {

            val intent = Intent(
                context,
                LoanOriginationOpenUnavailableLoanActivity::class.java
            )
                .apply {
                    // CLEAR_TASK together with NEW_TASK makes this screen the root of a fresh
                    // task, so Back cannot return to the screens that launched it.
                    flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra(
                        PARAM_OPEN_UNAVAILABLE_LOAN,
                        openLoanResponse
                    )
                }

            return intent
        }

        /**
         * Carries the same extra but no flags, so the screen is pushed onto the caller's existing
         * back stack instead of replacing the task.
         */
        fun createIntentWithoutFlags(
            context: Context,
            openLoanResponse: LoanOriginationOpenLoanProposalResponse
        ): Intent {
            return Intent(
                context,
                LoanOriginationOpenUnavailableLoanActivity::class.java
            ).apply {
                putExtra(
                    PARAM_OPEN_UNAVAILABLE_LOAN,
                    openLoanResponse
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.loan_origination_openloan_toolbar_proposal)
        // Only logs the declined-proposal event, and it runs on every onCreate, including when the
        // activity is recreated.
        initPresenter()
        handleIntentExtras()
        setupAccessibility()
    }

    private fun initPresenter() {
        analytics.marAbertoPropostaNegada()
    }

    private fun handleIntentExtras() {
        val intent = getIntent()
        // The extra is read as a plain Parcelable and then cast with as?. A missing or differently
        // typed extra becomes null, so the card stays unbound while the other views are still
        // configured.
        val openLoanResponse = intent.getParcelableExtra<Parcelable>(PARAM_OPEN_UNAVAILABLE_LOAN)
        configureUnavailableCard(openLoanResponse as? LoanOriginationOpenLoanProposalResponse)
        configureCourseCard()
        configureSeeMoreButton()
    }

    private fun setupAccessibility() {
        tvWeRecommend.setAccessibilityHeading()
        tvSeeMore.setAccessibilityHeading()
    }

    private fun configureCourseCard() {
        // buttonAction is a reference to openCourseUrl, so tapping the card button logs the course
        // event before opening the link.
        val model = LoanOriginationItiCardNotice.Model(
            title = getString(R.string.loan_origination_renegotiation_title_cardnotice),
            description = getString(R.string.loan_origination_renegotiation_description_cardnotice),
            textBtnShowMore = getString(R.string.loan_origination_renegotiation_text_btn_show_more),
            imageId = R.drawable.loan_origination_user_with_pc,
            showBtnMore = true,
            textColor = R.color.itimalia_gray_dark,
            buttonAction = ::openCourseUrl
        )

        courseCard.bind(model)
    }

    private fun configureSeeMoreButton() {
        // The button's lambda logs the explore event first and then calls navigateToHome.
        seeMoreCard.initFrom(
            config = ItiRoundedButton.ViewConfig(
                context = this@LoanOriginationOpenUnavailableLoanActivity,
                buttonLabel = getString(R.string.loan_origination_open_loan_explore_iti),
                icon = getString(R.string.itimalia_icon_cellphone),
                buttonIcon = getString(R.string.icon_arrow_right),
                buttonFunction = {
                    analytics.marAbertoPropostaNegadaExplore()
                    navigateToHome()
                }
            )
        )
    }

    fun navigateToHome() {
        startActivity(
            navigator.openHomeGate(this)
                .apply {
                    // Uses the same flag pair as createIntent, so home replaces the whole task and
                    // Back cannot reach this screen again.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
        )
    }

    private fun openCourseUrl() {
        analytics.marAbertoPropostaNegadaCurso()
        // The course URL comes from a string resource and is handed to whichever app handles
        // ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.loan_origination_course_url))))
    }

    private fun configureUnavailableCard(
        openLoanResponse : LoanOriginationOpenLoanProposalResponse?
    ) {
        // Binds only when a proposal is present. The displayed value is
        // proposal.option.ticketValueOrdered, and the title and labels come from resources.
        openLoanResponse?.let {
            val model = LoanOriginationItiOpenUnavailableLoanCard.Model(
                title = getString(R.string.loan_origination_open_loan_unavailable_value),
                subTitle = getString(R.string.loan_origination_open_loan_credit_analysis_unavailable),
                textValue = getString(R.string.loan_origination_loan_value),
                value = openLoanResponse.proposal.option.ticketValueOrdered
            )

            unavailableLoanCard.bind(model)
        }
        // Set outside the let block, so the help action works even when no proposal arrived. Each
        // tap creates a new sheet tagged with this class name and then logs the help event.
        unavailableLoanCard.setActionListener(action = {
            val helpBottomSheet = LoanOriginationOpenLoanHelpBottomSheetDialog(analytics)
            helpBottomSheet.show(supportFragmentManager, javaClass.getName())
            analytics.marAbertoAjudaPropostaNegada()
        })
    }
}
