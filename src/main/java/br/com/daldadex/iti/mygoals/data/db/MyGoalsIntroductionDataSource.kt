package br.com.daldadex.iti.mygoals.data.db

// Para informar se é a primeira vez que o usuário está acessando a página de introdução.

interface MyGoalsIntroductionDataSource {

    fun setFirstRun(isFirstRun: Boolean)

    fun isFirstRun(): Boolean

}
