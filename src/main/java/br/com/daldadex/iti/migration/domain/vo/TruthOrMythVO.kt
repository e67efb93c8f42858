/*
 * Bundles questions, middle screen and result; every field has a default, so all arguments are
 * optional.
 */
package br.com.daldadex.iti.migration.domain.vo

data class TruthOrMythVO(
        val questions: List<TruthOrMythQuestionVO> = listOf(),
        val middleScreen: TruthOrMythMiddleScreenVO = TruthOrMythMiddleScreenVO(),
        val result: TruthOrMythResultVO = TruthOrMythResultVO()
)
