package br.com.daldadex.iti.coach.presentation.home

/**
 * Implemented by the coach's host: the screens ask it to paint the brand colour or to turn dark.
 */
interface CoachColorListener {
    fun notifyColorChange()
}

interface BrandBackgroundCallback {
    fun changeToDarkBackground()
}
