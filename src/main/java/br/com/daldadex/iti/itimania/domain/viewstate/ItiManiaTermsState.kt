/*
 * Models the three states a terms screen can be in: loading, failed, or showing converted terms.
 */
package br.com.daldadex.iti.itimania.domain.viewstate

import br.com.daldadex.iti.itimania.domain.entity.TermsViewData

sealed class ItiManiaTermsState {

  data class OnSuccess(
    val data: List<TermsViewData>) : ItiManiaTermsState()

  object OnLoading : ItiManiaTermsState()

  object OnError : ItiManiaTermsState()
}
