package br.com.daldadex.iti.feature.ui.bankslip

/** Where a bank slip screen goes when it is left: the contract home or the payment options. */
enum class AfterSalesBankSlipNavigateBack {
    TO_CONTRACT_HOME,
    TO_PAYMENT_OPTIONS
}
