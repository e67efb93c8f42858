/*
 * Declares an abstract base type with contravariant input P and result type R.
 */
package br.com.daldadex.iti.mybusinessmanage.domain

abstract class UseCase<in P, R>
