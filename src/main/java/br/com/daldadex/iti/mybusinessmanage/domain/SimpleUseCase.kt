/*
 * Declares an abstract generic base type parameterized only by a result type R.
 */
package br.com.daldadex.iti.mybusinessmanage.domain

abstract class SimpleUseCase<R>
