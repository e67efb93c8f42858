package itau.com.avimessenger.util.analytics

import java.util.Locale

/**
 * "fale com o gerente" becomes "FaleComOGerente".
 */
fun String.toPascalCase(): String =
    trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString("") { word ->
        word.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
    }
