/*
 * Declares the analytics calls for the payment completion screens. There are two screen views and
 * five user actions, and each action names which of the two completion pages it came from.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.tracker.completion

interface CompletionTracker {

    fun trackCompletedPage()

    fun trackScheduledPage()

    fun closePage(pageName: CompletionPageName)

    fun shareReceipt(pageName: CompletionPageName)

    fun makeNewPix(pageName: CompletionPageName)

    fun showDetails(pageName: CompletionPageName)

    fun openStatement(pageName: CompletionPageName)


    companion object {

        // Each constant's value is the exact page name string sent to analytics.
        enum class CompletionPageName(val value: String) {
            COMPLETED_PAYMENT_PAGE_NAME("PagamentoFeito"),
            SCHEDULED_PAYMENT_PAGE_NAME("AgendamentoFeito");
        }

   }
}
