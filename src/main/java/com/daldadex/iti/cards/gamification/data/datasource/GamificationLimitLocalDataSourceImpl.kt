/*
 * Stores the limit game's remembered flags through SecureSharedPreferenceService, with one boolean
 * key per flag. Two keys are prefixes: a game id or a mission key is appended to them, so each
 * game and each mission gets its own flag. The "pending" keys read true when absent and the others
 * read false. As a result, a fresh device shows the onboarding and every mission animation.
 */
package com.daldadex.iti.cards.gamification.data.datasource

import com.daldadex.iti.cards.gamification.core.security.SecureSharedPreferenceService

internal class GamificationLimitLocalDataSourceImpl(
    private val secureSharedPreferenceService: SecureSharedPreferenceService
) : GamificationLimitLocalDataSource {

    override fun getLimitStatus() = secureSharedPreferenceService.getBoolean(LIMIT_COMPLETED, false)

    override fun markCompleted() = secureSharedPreferenceService.putBoolean(LIMIT_COMPLETED, true)

    override fun getSavedKey(id: String) = secureSharedPreferenceService.getBoolean(GAME_FINISHED + id, false)

    override fun getSavedLevel() = secureSharedPreferenceService.getBoolean(FIRST_MONTH_SEEN, false)

    /**
     * Stores only whether step is positive: 1 sets the flag, while 0 or a negative step clears it.
     */
    override fun saveProgress(step: Int) = secureSharedPreferenceService.putBoolean(FIRST_MONTH_SEEN, step > 0)

    override fun getSavedTitle() = secureSharedPreferenceService.getBoolean(ONBOARDING_PENDING, true)

    override fun clear() = secureSharedPreferenceService.putBoolean(ONBOARDING_PENDING, false)

    /**
     * Only the three fixed keys return to their defaults; the per-game and per-mission flags keep
     * their values.
     */
    override fun reset() {
        secureSharedPreferenceService.putBoolean(LIMIT_COMPLETED, false)
        secureSharedPreferenceService.putBoolean(FIRST_MONTH_SEEN, false)
        secureSharedPreferenceService.putBoolean(ONBOARDING_PENDING, true)
    }

    /**
     * For the key "g1_2_3" the stored key is "cards_gamification_animation_pending_g1_2_3".
     */
    override fun hasLimit(key: String) = secureSharedPreferenceService.getBoolean(ANIMATION_PENDING + key, true)

    override fun removeLimit(key: String) = secureSharedPreferenceService.putBoolean(ANIMATION_PENDING + key, false)

    private companion object {
        const val LIMIT_COMPLETED = "cards_gamification_limit_completed"
        const val GAME_FINISHED = "cards_gamification_finished_"
        const val FIRST_MONTH_SEEN = "cards_gamification_first_month_seen"
        const val ONBOARDING_PENDING = "cards_gamification_onboarding_pending"
        const val ANIMATION_PENDING = "cards_gamification_animation_pending_"
    }
}
