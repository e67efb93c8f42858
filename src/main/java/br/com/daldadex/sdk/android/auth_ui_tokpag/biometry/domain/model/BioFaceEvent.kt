package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.domain.model

/** One event of a facial biometry capture: its name, description, value and when it happened (ms). */
class BioFaceEvent {
    var name: String = ""
        private set
    var description: String = ""
        private set
    var value: String = ""
        private set
    var time: Long = 0
        private set

    fun set(name: String, description: String, value: String, time: Long) {
        this.name = name
        this.description = description
        this.value = value
        this.time = time
    }
}
