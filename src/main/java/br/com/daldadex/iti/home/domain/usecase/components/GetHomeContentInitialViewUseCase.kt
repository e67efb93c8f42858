/*
 * Function type from one String to a String, invoked directly.
 */
package br.com.daldadex.iti.home.domain.usecase.components

/**
 * Callers invoke an instance like a lambda: view(input).
 */
interface GetHomeContentInitialViewUseCase: (String) -> String
