/*
 * Tags functions and property accessors; runtime retention lets reflection read it.
 */
package br.com.daldadex.iti.sdk.tetrissupport.annotation

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Mock
