/*
 * Marks a class with a string id that stays readable through reflection at runtime.
 */
package com.daldadex.ids.serverdriven.contracts.operations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IdsOperation(val id: String)
