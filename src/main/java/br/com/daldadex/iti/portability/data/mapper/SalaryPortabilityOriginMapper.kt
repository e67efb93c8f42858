package br.com.daldadex.iti.portability.data.mapper

import android.content.Context
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.data.dto.request.Origin
import br.com.daldadex.iti.portability.presentation.feature.revision.RevisionItemActionVO
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.None

/** The request's employer and bank as the revision lists them: CNPJ, company name, bank. */
internal fun Origin.toDataItems(context: Context): List<DataItemView> = listOf(
    None(context.getString(R.string.salary_portability_cnpj_title), subText = cnpj),
    None(context.getString(R.string.salary_portability_corporate_title), subText = corporate),
    None(context.getString(R.string.salary_portability_select_bank_header_title), subText = "$bankCode - $bank", dividerVisible = false),
)

/** The same rows, each with the action that edits it. */
internal fun Origin.toActionItems(context: Context): List<RevisionItemActionVO> =
    toDataItems(context).zip(listOf("CNPJ", "NOME_EMPRESA", "BANCO")) { item, action -> RevisionItemActionVO(item, action) }
