/*
 * Lists the two decision values that a test decision response can carry.
 */
package br.com.daldadex.iti.feature.domain.model.smarthome

enum class DecisionEnumResponse {
    NEW_HOME,
    CURRENT_HOME
}
