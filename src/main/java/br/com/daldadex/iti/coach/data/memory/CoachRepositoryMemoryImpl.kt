/*
 * Keeps the last saved coach navigation in one field and reads its parts from it. Every save
 * replaces the previous navigation.
 */
package br.com.daldadex.iti.coach.data.memory

import br.com.daldadex.iti.coach.domain.dto.CoachNavigationDTO
import br.com.daldadex.iti.coach.domain.dto.FinalScreenDTO
import br.com.daldadex.iti.coach.domain.dto.ScreenDTO
import br.com.daldadex.iti.coach.domain.dto.StartScreenDTO

internal class CoachRepositoryMemoryImpl : CoachRepositoryMemory {

    private var coachNavigationDTO: CoachNavigationDTO? = null

    override fun saveInMemoryCoachNavigationDTO(coachNavigationDTO: CoachNavigationDTO) {
        this.coachNavigationDTO = coachNavigationDTO
    }

    override fun getStartScreenDTO(): StartScreenDTO? = coachNavigationDTO?.startScreen

    /**
     * Before any save, or when the screens are null, this is an empty list, so getScreenByIndex
     * returns null for any index, just as it does for an index out of range.
     */
    override fun getScreens(): List<ScreenDTO> = coachNavigationDTO?.screens.orEmpty()

    override fun getScreenByIndex(index: Int): ScreenDTO? = getScreens().getOrNull(index)

    // The final screen is read only after a navigation was saved (the coach's last step).
    override fun getFinalScreenDTO(): FinalScreenDTO =
        checkNotNull(coachNavigationDTO?.finalScreen) { "No coach navigation saved" }
}
