package br.com.daldadex.iti.financiallife.domain.enum_

/** What a display request does with an account; sent by name. */
enum class AccountVisualizationActionEnum {
    DISPLAY,
    HIDE,
    DELETE
}
