package br.com.daldadex.iti.mybusinessmanage.navigation.hosts

/**
 * The destinations outside this feature that its screens open (NavigationHandler maps each to a route).
 */
enum class ExternalNavigationHost {
    ATTENDANCE_FAQ,
    ATTENDANCE_CHAT,
    ITI_HOME,
    MY_BUSINESS_HOME,
    ADD_MONEY_TRANSFER,
    CHARGEBACK_HOW_TO_DEFEND,
    SALE_LINK,
    TAP_ON_PHONE_DETAIL_STATEMENT_RECEIPT
}
