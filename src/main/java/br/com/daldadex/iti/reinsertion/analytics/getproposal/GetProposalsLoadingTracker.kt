/*
 * Declares the analytics events for the proposal loading flow. These are one event for opening the
 * simulator loading screen, plus an error event and a retry event for no internet and for each
 * system-failure case.
 */
package br.com.daldadex.iti.reinsertion.analytics.getproposal

interface GetProposalsLoadingTracker {

    fun trackSimulatorLoading()
    
    fun trackNoInternetError()
    
    fun trackRetryNoInternetError()
    
    fun trackDebtDetailsSystemFailure()
    
    fun trackRetryDebtDetailsError()
    
    fun trackDownPaymentSystemFailure()
    
    fun trackRetryDownPaymentError()
    
    fun trackDueDateSystemFailure()
    
    fun trackRetryDueDateError()
    
    fun trackInstallmentsSystemFailure()
    
    fun trackRetryInstallmentsError()
    
    fun trackSimulatorSystemFailure()

    fun trackRetrySimulatorSystemError()
    
}
