package br.com.daldadex.iti.mygoals.data.db

// Para informar se o usuário já realizou ou não o resgate.

interface MyGoalsRescueDataSource {

    fun setRescued(isRescued: Boolean, goalId: String)

    fun isRescued(goalId: String): Boolean

}
