package br.com.daldadex.it.features.timeline

import br.com.daldadex.it.features.installment.InstallmentType

/** The installment plan as a list row or receipt writes it ("3x R$ 10,00"); one installment as its value unless [showSingle]. */
fun toInstallmentText(installment: InstallmentType, showSingle: Boolean): String = installment.toDescription(showSingle)

/** The plan as the timeline details write it: a single installment as its value alone. */
fun InstallmentType.toInstallmentText(): String = toInstallmentText(this, false)
