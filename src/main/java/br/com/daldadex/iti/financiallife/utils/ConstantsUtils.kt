package br.com.daldadex.iti.financiallife.utils

/**
 * Classe de constantes utils.
 */
object ConstantsUtils {

}
