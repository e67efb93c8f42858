package br.com.daldadex.iti.feature.domain.model.smarthome

/** The screen whose home decision is asked for. */
enum class DecisionEnumRequest {
    HOME
}
