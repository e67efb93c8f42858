/*
 * Declares the reinsertion analytics events that screens report, one method per event: views of
 * loading, error, FAQ, onboarding, terms, thank-you and offer screens, plus taps and retries on
 * them. All methods except viewPaymentSlip take no arguments, so callers never build event names
 * themselves. The interface is deprecated, so references to it are flagged as deprecated.
 */
package br.com.daldadex.iti.reinsertion.analytics

/*
 * TODO Criar uma nova interface Tracker para cada feature;
 * Exemplo: OffersTracker.kt
 */
@Deprecated("This class must be replaced by specific classes for each feature. Sample: OffersTracker.kt")
interface ReinsertionTracker {
    fun agreementSummarySystemError()
    fun retryNoInternet()
    fun retryInternetError()
    fun showThankYou()
    fun thankYouCopyCode()
    fun retryPostSaleSystemError()
    fun showHomeLoading()
    fun showPostSaleLoading()
    fun showAgreementSummaryLoading()
    fun retryAgreementSummarySystemError()
    fun homeSystemError()
    fun retryHomeSystemError()
    fun thankYouClose()
    fun thankYouPayBill()
    fun showNoInternetError()
    fun onboardingScreen1()
    fun onboardingScreen2()
    fun showTermsAndConditions()
    fun showFaq()
    fun showFaqDetail()
    fun showFaqLoading()
    fun showContactLessThan15DaysLate()
    fun showPromisesQuery()
    fun faqDetailNotHelpful()
    fun postSaleSystemError()
    fun faqDetailHelpful()
    fun faqSystemError()
    fun retryFaqSystemError()
    fun viewPaymentSlip(debtOwner: String)
    fun noOffers()
    fun noOffersTalkToPerson()
}
