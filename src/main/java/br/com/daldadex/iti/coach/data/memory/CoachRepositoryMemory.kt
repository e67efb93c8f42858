package br.com.daldadex.iti.coach.data.memory

import br.com.daldadex.iti.coach.domain.dto.CoachNavigationDTO
import br.com.daldadex.iti.coach.domain.dto.FinalScreenDTO
import br.com.daldadex.iti.coach.domain.dto.ScreenDTO
import br.com.daldadex.iti.coach.domain.dto.StartScreenDTO

/**
 * Holds the coach navigation fetched last, for the screens that show its parts.
 */
internal interface CoachRepositoryMemory {
    fun saveInMemoryCoachNavigationDTO(coachNavigationDTO: CoachNavigationDTO)

    fun getStartScreenDTO(): StartScreenDTO?

    fun getScreens(): List<ScreenDTO>

    fun getScreenByIndex(index: Int): ScreenDTO?

    fun getFinalScreenDTO(): FinalScreenDTO
}
