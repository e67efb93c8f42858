package br.com.daldadex.iti.mygoals.presentation.enum_

/**
 * The rows of the goal revision list, each opening its own edit screen.
 */
enum class MyGoalsRevisionEnum {
    NAME,
    GOAL,
    DEPOSIT,
    DATE,
    REMINDER_DATE
}
