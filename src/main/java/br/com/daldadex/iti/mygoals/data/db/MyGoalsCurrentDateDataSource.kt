package br.com.daldadex.iti.mygoals.data.db

// Guarda a data atual informada pelo servidor.
interface MyGoalsCurrentDateDataSource {

    var currentDate: String

}
