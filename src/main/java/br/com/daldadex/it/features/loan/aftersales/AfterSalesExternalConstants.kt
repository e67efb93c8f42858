package br.com.daldadex.it.features.loan.aftersales

import br.com.daldadex.iti.feature.init.AfterSalesExternalConstants

/**
 * The request/result codes and consent tag the after-sales feature takes from the app (values are
 * the app's choice: the try-again code is the loan screens' TRY_AGAIN, the request codes the app's
 * error screens' ones, the tag beside LoanOriginationConsentImpl's).
 */
fun afterSalesExternalConstants(): AfterSalesExternalConstants = AfterSalesExternalConstants(
    TRY_AGAIN_CODE = 77,
    REQUEST_CODE_LOADING_ERROR = 101,
    REQUEST_CODE_GENERIC_ERROR = 100,
    CONSENT_LOCATION_TAG_FINALITY = "loan_after_sales"
)
