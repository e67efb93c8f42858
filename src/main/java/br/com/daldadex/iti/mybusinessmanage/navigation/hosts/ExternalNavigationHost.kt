package br.com.daldadex.iti.mybusinessmanage.navigation.hosts

/**
 * The destinations outside this feature that its screens open (NavigationHandler maps each to a route).
 */
enum class ExternalNavigationHost(override val segue: String) : NavigationHost {
    ATTENDANCE_FAQ("faqlink"),
    ATTENDANCE_CHAT("chatlink"),
    ITI_HOME("iti/home"),
    MY_BUSINESS_HOME("mybusiness/home"),
    ADD_MONEY_TRANSFER("addmoneytransfer"),
    CHARGEBACK_HOW_TO_DEFEND("mybusiness/chargeback/defend"),
    SALE_LINK("salelink"),
    TAP_ON_PHONE_DETAIL_STATEMENT_RECEIPT("taponphone/receipt")
}
