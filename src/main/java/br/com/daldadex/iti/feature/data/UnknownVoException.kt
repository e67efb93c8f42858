package br.com.daldadex.iti.feature.data

/**
 * Thrown when a value object is not mapped on its respective response.
 */
class UnknownVoException(message: String) : RuntimeException(message) {

    /**
     * Default message for callers that have no detail to add.
     */
    constructor() : this("The Value Object it's not mapped on respective response.")
}
