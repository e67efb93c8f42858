/*
 * Pairs a consent draft's users with its chosen deadline, compared by value.
 */
package br.com.daldadex.iti.feature.domain.model

data class ConsentDraftInfo(
	val userInfo: List<DraftInfoUser>,
	val deadline: Deadline
)
