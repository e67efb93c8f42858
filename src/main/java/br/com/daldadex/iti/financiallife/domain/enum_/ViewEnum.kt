package br.com.daldadex.iti.financiallife.domain.enum_

/** The screen that the financial management answer asks to open. */
enum class ViewEnum(val key: String) {
    VIEW_0001("VIEW_0001"),
    VIEW_0002("VIEW_0002"),
    VIEW_0003("VIEW_0003"),
    VIEW_0004("VIEW_0004"),
    VIEW_0005("VIEW_0005")
}
