package br.com.daldadex.iti.financiallife.domain.enum_

/** Where a display request comes from; sent by name. */
enum class AccountVisualizationOriginEnum {
    BANNER_PERMISSION
}
