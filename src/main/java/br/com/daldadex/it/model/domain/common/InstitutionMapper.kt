package br.com.daldadex.it.model.domain.common

import android.content.Context
import br.com.daldadex.it.R

/** Names the institution of a bank code (leading zeros optional); null for a code it doesn't know. */
object InstitutionMapper {

    fun getInstitutionName(context: Context, code: String?): String? {
        val number = code?.trim()?.toIntOrNull() ?: return null
        val codes = context.resources.getStringArray(R.array.institution_codes)
        val index = codes.indexOfFirst { it.toInt() == number }
        return if (index >= 0) context.resources.getStringArray(R.array.institution_names)[index] else null
    }
}
