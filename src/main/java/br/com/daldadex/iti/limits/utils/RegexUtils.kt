package br.com.daldadex.iti.limits.utils

/**
 * Retorna a expressão regular para buscar uma palavra ignorando case sensitive
 * @param word palavra que deseja buscar
 * @return regex
 */
internal fun caseInsensitiveWordRegex(word: String) =
    Regex("\\W*((?i)${word}(?-i))\\W*")
