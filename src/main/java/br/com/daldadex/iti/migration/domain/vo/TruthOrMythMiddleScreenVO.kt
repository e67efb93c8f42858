package br.com.daldadex.iti.migration.domain.vo

/** The screen shown between the quiz's questions. */
data class TruthOrMythMiddleScreenVO(
    val title: String = "",
    val information: List<TruthOrMythInformationVO> = listOf(),
    val buttonTitle: String = ""
)
