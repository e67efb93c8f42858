/*
 * Wraps only detail rows; omitting them gives an empty list, not null.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model

data class CardTimelineListVO(
    val details: List<CardTimelineListDetailVO> = emptyList()
)
