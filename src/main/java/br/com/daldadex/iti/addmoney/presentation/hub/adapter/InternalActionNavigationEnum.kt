package br.com.daldadex.iti.addmoney.presentation.hub.adapter

/** The add money actions that open a screen of this feature rather than an app deep link. */
enum class InternalActionNavigationEnum(val deepLink: String) {
    TRANSFER("addmoney/transfer"),
    BANK_SLIP("addmoney/bankslip")
}
