package br.com.daldadex.iti.component.data

/** The state of one footer rule: not checked yet, met, or broken. */
enum class CmoFooterStatusView {
    IDLE,
    SUCCESS,
    ERROR
}
