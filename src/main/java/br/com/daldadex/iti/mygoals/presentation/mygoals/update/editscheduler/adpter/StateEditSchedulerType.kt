/*
 * Names the three kinds of scheduler field an edit list item can hold.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.update.editscheduler.adpter

enum class StateEditSchedulerType {
    FORMAT,
    VALUE,
    DATE,
}
