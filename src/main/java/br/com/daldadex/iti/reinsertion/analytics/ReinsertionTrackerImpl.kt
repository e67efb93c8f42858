/*
 * Turns each tracker callback into exactly one call on the injected ReinsertionAnalyticsProvider,
 * always with flow "Renegociar" and names taken from the companion constants. Screen views go
 * through sendPage with only flow and page, so section, subSection and detail stay null. Taps and
 * retries go through sendAction with flow, page and action, and element and detail are never set.
 * The class holds no state besides the provider, so callbacks may arrive in any order or repeat,
 * and each repeat sends another event.
 */
package br.com.daldadex.iti.reinsertion.analytics

/*
 * TODO Criar uma nova classe para realizar o tracking de uma feature;
 * Exemplo: OffersTrackerImpl.kt
 */
@Deprecated("This class must be replaced by specific classes for each feature. Sample: OffersTrackerImpl.kt")
class ReinsertionTrackerImpl(
    private val analyticsProvider: ReinsertionAnalyticsProvider
) : ReinsertionTracker {

    /**
     * Views pass only flow and page; for example this sends flow "Renegociar" and page
     * "TelaCarregandoHome", leaving the three optional fields null.
     */
    override fun showHomeLoading() {
        analyticsProvider.sendPage("Renegociar", REINSERTION_PAGE_LOADING_HOME)
    }

    override fun homeSystemError() {
        analyticsProvider.sendPage("Renegociar", REINSERTION_PAGE_SYSTEM_ERROR_HOME)
    }

    /**
     * Page is passed as null, so this retry is recorded without the home error page; the action
     * name alone identifies it.
     */
    override fun retryHomeSystemError() {
        analyticsProvider.sendAction(
            "Renegociar",
            null,
            REINSERTION_ACTION_RETRY_SYSTEM_ERROR_HOME
        )
    }

    override fun showThankYou() {
        analyticsProvider.sendPage("Renegociar", REINSERTION_PAGE_THANK_YOU)
    }

    /**
     * The thank-you actions send REINSERTION_PAGE_THANK_YOU as their page, the same name
     * showThankYou reports, so close, copy and pay events line up with that view.
     */
    override fun thankYouClose() {
        analyticsProvider.sendAction(
            "Renegociar",
            REINSERTION_PAGE_THANK_YOU,
            REINSERTION_ACTION_CLOSE_RETURN_THANK_YOU
        )
    }

    /**
     * Differs from thankYouClose and thankYouPayBill only in the action constant.
     */
    override fun thankYouCopyCode() {
        analyticsProvider.sendAction(
            "Renegociar",
            REINSERTION_PAGE_THANK_YOU,
            REINSERTION_ACTION_COPY_CODE_THANK_YOU
        )
    }

    override fun thankYouPayBill() {
        analyticsProvider.sendAction(
            "Renegociar",
            REINSERTION_PAGE_THANK_YOU,
            REINSERTION_ACTION_PAY_BILL_THANK_YOU
        )
    }

    override fun showAgreementSummaryLoading() {
        analyticsProvider.sendPage(
            "Renegociar",
            REINSERTION_PAGE_LOADING_AGREEMENT_SUMMARY
        )
    }

    /**
     * Sends the same action string as retryInternetError; only the page, the internet error page
     * here and null there, tells the two events apart.
     */
    override fun retryNoInternet() {
        analyticsProvider.sendAction(
            "Renegociar",
            REINSERTION_PAGE_INTERNET_ERROR,
            REINSERTION_ACTION_RETRY_NO_INTERNET
        )
    }

    /**
     * This constant is also the page of retryAgreementSummarySystemError, so the view and its
     * retry share one page name.
     */
    override fun agreementSummarySystemError() {
        analyticsProvider.sendPage(
            "Renegociar",
            REINSERTION_PAGE_AGREEMENT_SUMMARY_SYSTEM_ERROR
        )
    }

    override fun retryAgreementSummarySystemError() {
        analyticsProvider.sendAction(
            "Renegociar",
            REINSERTION_PAGE_AGREEMENT_SUMMARY_SYSTEM_ERROR,
            REINSERTION_PAGE_AGREEMENT_SUMMARY_SYSTEM_ERROR_ACTION
        )
    }

    override fun showTermsAndConditions() {
        analyticsProvider.sendPage("Renegociar", REINSERTION_PAGE_TERMS)
    }

    /**
     * FAQ has separate loading, error, list and detail page names, so each FAQ screen state is
     * reported as its own page view.
     */
    override fun showFaqLoading() {
        analyticsProvider.sendPage("Renegociar", REINSERTION_PAGE_LOADING_FAQ)
    }

    /**
     * The FAQ error view has a page name, but retryFaqSystemError sends null as page, not this
     * constant.
     */
    override fun faqSystemError() {
        analyticsProvider.sendPage("Renegociar", REINSERTION_PAGE_SYSTEM_ERROR_FAQ)
    }

    override fun retryFaqSystemError() {
        analyticsProvider.sendAction(
            "Renegociar",
            null,
            REINSERTION_ACTION_RETRY_SYSTEM_ERROR_FAQ
        )
    }

    override fun showFaq() {
        analyticsProvider.sendPage("Renegociar", REINSERTION_PAGE_FAQ)
    }

    override fun showFaqDetail() {
        analyticsProvider.sendPage("Renegociar", REINSERTION_PAGE_FAQ_DETAILS)
    }

    /**
     * Helpful and not-helpful votes share the FAQ details page, so analytics tells them apart only
     * by action name.
     */
    override fun faqDetailHelpful() {
        analyticsProvider.sendAction(
            "Renegociar",
            REINSERTION_PAGE_FAQ_DETAILS,
            REINSERTION_ACTION_FAQ_HELPFUL
        )
    }

    override fun faqDetailNotHelpful() {
        analyticsProvider.sendAction(
            "Renegociar",
            REINSERTION_PAGE_FAQ_DETAILS,
            REINSERTION_ACTION_FAQ_NO_HELPFUL
        )
    }

    override fun showContactLessThan15DaysLate() {
        analyticsProvider.sendPage(
            "Renegociar",
            REINSERTION_PAGE_CONTACT_LESS_THAN_15DAYS_LATE
        )
    }

    override fun showPostSaleLoading() {
        analyticsProvider.sendPage(
            "Renegociar",
            REINSERTION_PAGE_LOADING_POST_SALE
        )
    }

    /**
     * As with the home and FAQ errors, the post-sale retry below passes a null page rather than
     * this constant.
     */
    override fun postSaleSystemError() {
        analyticsProvider.sendPage(
            "Renegociar",
            REINSERTION_PAGE_POST_SALE_SYSTEM_ERROR
        )
    }

    override fun retryPostSaleSystemError() {
        analyticsProvider.sendAction(
            "Renegociar",
            null,
            REINSERTION_ACTION_RETRY_POST_SALE_SYSTEM_ERROR
        )
    }

    override fun showNoInternetError() {
        analyticsProvider.sendPage("Renegociar", REINSERTION_PAGE_INTERNET_ERROR)
    }

    /**
     * Null page; the action value matches retryNoInternet, which does send the internet error
     * page.
     */
    override fun retryInternetError() {
        analyticsProvider.sendAction(
            "Renegociar",
            null,
            REINSERTION_ACTION_RETRY_INTERNET_ERROR
        )
    }

    override fun showPromisesQuery() {
        analyticsProvider.sendPage(
            "Renegociar",
            REINSERTION_PAGE_PROMISES_QUERY
        )
    }

    /**
     * debtOwner is appended with no separator, so "Abc" gives action
     * "VerBoletoTelaPromessaPagamentoAbc" on the promises query page; each owner yields its own
     * action name.
     */
    override fun viewPaymentSlip(debtOwner: String) {
        analyticsProvider.sendAction(
            "Renegociar",
            REINSERTION_PAGE_PROMISES_QUERY,
            REINSERTION_ACTION_VIEW_PAYMENT_SLIP + debtOwner
        )
    }

    override fun onboardingScreen1() {
        analyticsProvider.sendPage("Renegociar", REINSERTION_PAGE_ONBOARDING_1)
    }

    override fun onboardingScreen2() {
        analyticsProvider.sendPage("Renegociar", REINSERTION_PAGE_ONBOARDING_2)
    }

    override fun noOffers() {
        analyticsProvider.sendPage("Renegociar", REINSERTION_PAGE_NO_OFFERS)
    }

    /**
     * Tied to the no-offers page, the same name that noOffers sends as a view.
     */
    override fun noOffersTalkToPerson() {
        analyticsProvider.sendAction(
            "Renegociar",
            REINSERTION_PAGE_NO_OFFERS,
            REINSERTION_ACTION_NO_OFFERS_TALK_TO_PERSON
        )
    }

    /**
     * These are the literal names sent to analytics, so changing a value renames the event. PAGE
     * constants go in the page argument; ACTION constants, and the one PAGE-prefixed name ending
     * in ACTION, go in the action argument.
     */
    companion object {
        const val REINSERTION_PAGE_LOADING_HOME: String = "TelaCarregandoHome"
        const val REINSERTION_PAGE_POST_SALE_SYSTEM_ERROR: String = "ErroFalhaSistemaVindoPosVenda"
        const val REINSERTION_PAGE_INTERNET_ERROR: String = "ErroSemInternet"
        const val REINSERTION_PAGE_THANK_YOU: String = "TelaAgradecimento"
        const val REINSERTION_PAGE_AGREEMENT_SUMMARY_SYSTEM_ERROR: String =
            "ErroFalhaSistemaResumodoAcordo"
        const val REINSERTION_PAGE_LOADING_POST_SALE: String = "TelaCarregandoVindoPosVenda"
        const val REINSERTION_PAGE_LOADING_AGREEMENT_SUMMARY: String =
            "TelaCarregandoResumodoAcordo"
        const val REINSERTION_PAGE_LOADING_FAQ: String = "TelaCarregandoPerguntasFrequentesFAQ"

        const val REINSERTION_PAGE_FAQ_DETAILS: String = "TelaPerguntasFrequentesFAQDetalhes"
        const val REINSERTION_PAGE_SYSTEM_ERROR_FAQ: String =
            "ErroFalhaSistemaPerguntasFrequentesFAQ"
        const val REINSERTION_PAGE_SYSTEM_ERROR_HOME: String = "ErroFalhaSistemaHome"

        const val REINSERTION_ACTION_RETRY_POST_SALE_SYSTEM_ERROR: String =
            "TentarNovamenteTelaErroSistemaVindoPosVenda"
        const val REINSERTION_ACTION_RETRY_INTERNET_ERROR: String =
            "TentarNovamenteTelaErroInternet"
        const val REINSERTION_ACTION_CLOSE_RETURN_THANK_YOU: String =
            "FecharTelaRetornoAgradecimento"
        const val REINSERTION_ACTION_COPY_CODE_THANK_YOU: String = "CopiarCodigoTelaAgradecimento"
        const val REINSERTION_ACTION_PAY_BILL_THANK_YOU: String = "PagarBoletoTelaAgradecimento"
        /**
         * Holds the same value as REINSERTION_ACTION_RETRY_INTERNET_ERROR.
         */
        const val REINSERTION_ACTION_RETRY_NO_INTERNET: String = "TentarNovamenteTelaErroInternet"
        const val REINSERTION_PAGE_AGREEMENT_SUMMARY_SYSTEM_ERROR_ACTION: String =
            "TentarNovamenteTelaErroSistemaResumodoAcordo"
        const val REINSERTION_ACTION_FAQ_HELPFUL: String = "TelaPerguntasFrequentesFAQAjudou"
        const val REINSERTION_ACTION_FAQ_NO_HELPFUL: String = "TelaPerguntasFrequentesFAQNaoAjudou"
        const val REINSERTION_ACTION_RETRY_SYSTEM_ERROR_FAQ: String =
            "TentarNovamenteTelaErroSistemaPerguntasFrequentesFAQ"
        const val REINSERTION_ACTION_RETRY_SYSTEM_ERROR_HOME: String =
            "TentarNovamenteTelaErroSistemaHome"

        const val REINSERTION_PAGE_CONTACT_LESS_THAN_15DAYS_LATE: String =
            "TelaContatoMenos15DiasAtraso"
        const val REINSERTION_PAGE_TERMS: String = "TelaTermosCondicoes"
        const val REINSERTION_PAGE_FAQ: String = "TelaPerguntasFrequentesFAQ"
        const val REINSERTION_PAGE_ONBOARDING_1: String = "NovoOnboardingTela1"
        const val REINSERTION_PAGE_ONBOARDING_2: String = "NovoOnboardingTela2"
        const val REINSERTION_PAGE_PROMISES_QUERY: String = "TelaConsultarPromessas"
        const val REINSERTION_PAGE_NO_OFFERS: String = "SemOfertas"

        /**
         * Only a prefix; viewPaymentSlip appends the debt owner directly after it.
         */
        const val REINSERTION_ACTION_VIEW_PAYMENT_SLIP = "VerBoletoTelaPromessaPagamento"
        const val REINSERTION_ACTION_NO_OFFERS_TALK_TO_PERSON = "SemOfertasFalarComAGente"
    }
}
