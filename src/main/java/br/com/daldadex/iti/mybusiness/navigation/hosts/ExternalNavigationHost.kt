/*
 * Lists the server segues that lead out of this feature, and each constant pairs one segue string
 * with the NavigationHost contract. NavigationHost.fromVo searches these constants for the segue
 * that matches. The fragment and view navigateTo helpers then hand the constant they found to the
 * NavigationHandler. Every segue here is distinct, and that matters because fromVo returns the
 * first match.
 */
package br.com.daldadex.iti.mybusiness.navigation.hosts

/**
 * Destinations outside this feature; NavigationHandler opens each through MyBusinessExternalRoutes.
 * Segues are matched by exact, case-sensitive equality.
 */
enum class ExternalNavigationHost(override val segue: String) : NavigationHost {
    /**
     * Lookup compares whole strings, so a segue such as "accreditation/orders" finds
     * ACCREDITATION_ORDERS and never falls back to this shorter prefix.
     */
    ACCREDITATION("accreditation"),
    ATTENDANCE_CHAT("chatlink"),
    ATTENDANCE_FAQ("faqlink"),
    ACCREDITATION_CARD_MACHINE("accreditation/cardmachine"),
    ADD_MONEY_TRANSFER("addmoneytransfer"),
    ACCREDITATION_CONTRACT("accreditation/contract"),
    ACCREDITATION_MACHINE_GUIDE("accreditation/machineguide"),
    ACCREDITATION_CARD_SALES("accreditation/cardsales"),
    ACCREDITATION_ORDERS("accreditation/orders"),
    ACCREDITATION_PENDING_PAYMENT("accreditation/pendingpayment"),
    ACCREDITATION_ORDER_DETAIL("accreditation/orderdetail"),
    /**
     * Fragment.navigateToItiHome leads here, so ErrorFragment's home button does too.
     */
    ITI_HOME("iti/home"),
    MY_BUSINESS_CHARGE_BACK("mybusiness/chargeback"),
    MY_BUSINESS_CHARGE_BACK_CANCELLATION("mybusiness/chargeback/cancellation"),
    MY_BUSINESS_MANAGE_CHARGE("mybusiness/managecharge"),
    MY_BUSINESS_STATEMENT("mybusiness/statement"),
    MY_BUSINESS_SELLING_DETAIL("mybusiness/sellingdetail"),
    SALE_LINK("salelink"),
    SALE_LINK_RATE_AND_DEADLINE("salelink/rateanddeadline"),
    SALE_PIX("salepix"),
    FACE_TO_FACE_SALE_PIX("salepix/facetoface"),
    SALE_SIMULATOR("salesimulator"),
    TAP_ON_PHONE("taponphone"),
    TAP_ON_PHONE_DETAIL_STATEMENT_RECEIPT("taponphone/receipt"),
    TAP_ON_PHONE_ERROR_ALLOWLIST("taponphone/errorallowlist"),
    TAP_ON_PHONE_RELEASE_NOTES("taponphone/releasenotes"),
    TAP_ON_PHONE_CAPTURE_VERSIONS("taponphone/captureversions"),
    RECEIVE_PIX("receivepix"),
    ITI_LOAN("iti/loan"),
    ITI_BENEFITS("iti/benefits")
}
