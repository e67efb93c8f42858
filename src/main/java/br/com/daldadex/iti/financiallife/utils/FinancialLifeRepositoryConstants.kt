package br.com.daldadex.iti.financiallife.utils

/**
 * Constantes para os repositorios de Financial Life
 */
object FinancialLifeRepositoryConstants {

}
