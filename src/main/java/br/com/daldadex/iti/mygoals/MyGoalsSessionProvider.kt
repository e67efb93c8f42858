package br.com.daldadex.iti.mygoals

/**
 * Read by the analytics helpers each time a state or action is built.
 */
internal interface MyGoalsSessionProvider {
    val sessionId: String
}
