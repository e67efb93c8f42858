package com.daldadex.iti.cards.gamification.data.datasource

/**
 * What the device remembers of the game between visits: which screens were already seen and
 * which mission animations were already played.
 */
interface GamificationLimitLocalDataSource {
    /** True once the completed feedback of the last level was seen: no more game screens open. */
    fun getLimitStatus(): Boolean
    fun markCompleted()

    /** True once the game with this id was seen finished. */
    fun getSavedKey(id: String): Boolean

    /** True once the first month success was seen. */
    fun getSavedLevel(): Boolean
    fun saveProgress(step: Int)

    /** True while the onboarding is still to be shown. */
    fun getSavedTitle(): Boolean
    fun clear()

    /** Forgets what was seen, so a new game starts from the onboarding. */
    fun reset()

    /** True while the animation of the mission under key is still to be played. */
    fun hasLimit(key: String): Boolean
    fun removeLimit(key: String)
}
