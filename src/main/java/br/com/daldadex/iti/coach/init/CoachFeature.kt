package br.com.daldadex.iti.coach.init

import br.com.daldadex.iti.coach.di.CoachKoinContext

/**
 * The coach's entry: the app calls initialize once with its params before opening CoachActivity.
 */
object CoachFeature {

    fun initialize(params: CoachParams) {
        CoachKoinContext.initialize(params)
    }
}
