/*
 * Maps the strings "copy" and "portability" to constants; fromAction returns null for null or
 * unknown strings.
 */
package br.com.daldadex.iti.portability.presentation.feature.informal.tips.action

enum class InformalTipsActionEnum(val action: String) {
    COPY("copy"),
    NEW_SALARY_PORTABILITY_REQUEST("portability");

    companion object {
        private val map = values().associateBy(InformalTipsActionEnum::action)
        fun fromAction(action: String?) = map[action]
    }
}
