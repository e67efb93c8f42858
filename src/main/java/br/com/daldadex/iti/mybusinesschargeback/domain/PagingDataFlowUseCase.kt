/*
 * Declares an abstract generic type with one type parameter and no members.
 */
package br.com.daldadex.iti.mybusinesschargeback.domain

abstract class PagingDataFlowUseCase<R>
