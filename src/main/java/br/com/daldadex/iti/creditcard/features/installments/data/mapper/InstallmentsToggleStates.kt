package br.com.daldadex.iti.creditcard.features.installments.data.mapper

import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleState

/** The invoice installment (STATEMENT_INSTALLMENT) toggle: on, with whether its payment is made. */
data class InstallmentEnabled(val isPaymentMade: Boolean) : ToggleState.Enabled

object InstallmentDisabled : ToggleState.Disabled

/** The invoice agreement (STATEMENT_AGREEMENT) toggle: on, with whether its payment is made. */
data class AgreementEnabled(val isPaymentMade: Boolean) : ToggleState.Enabled

object AgreementDisabled : ToggleState.Disabled
