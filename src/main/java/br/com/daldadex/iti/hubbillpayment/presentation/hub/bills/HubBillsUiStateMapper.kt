package br.com.daldadex.iti.hubbillpayment.presentation.hub.bills

/**
 * The mapper of the bills section's ui state; no file of the hub calls it yet.
 */
class HubBillsUiStateMapper
