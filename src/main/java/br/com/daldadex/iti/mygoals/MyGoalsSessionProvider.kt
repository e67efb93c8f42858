/*
 * Supplies the session id that MyGoalsAnalytics attaches to analytics States and Actions.
 */
package br.com.daldadex.iti.mygoals

interface MyGoalsSessionProvider {
    val sessionId: String
}
