/*
 * Attaches an operation name to a function and appears in generated docs.
 */
package br.com.daldadex.iti.sdk.tetrissupport.annotation

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
annotation class Operation(val name: String)
