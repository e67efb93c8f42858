package br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials

import br.com.daldadex.iti.paymentcheckout.domain.entity.Account
import br.com.daldadex.iti.paymentcheckout.domain.entity.Card
import br.com.daldadex.iti.paymentcheckout.domain.entity.Credential
import br.com.daldadex.iti.paymentcheckout.domain.entity.RegisteredCard
import br.com.daldadex.iti.paymentcheckout.presentation.common.BrandModel

import com.daldadex.ids.components.IdsCardHolderAvatar

internal fun Credential.toPaymentMethodModel(): PaymentMethodModel {
    return when (this) {
        is Account -> PaymentMethodItiBalanceModel(
            label = label,
            type = type,
            subtitle = subtitle,
            continueButtonLabel = continueButtonLabel,
            isSelected = isSelected,
            isEnabled = isEnabled,
            holderType = BrandModel.from(issuerCard, network),
            holder = holder,
            tag = tagLabel
        )
        is Card -> PaymentMethodCardModel(
            label = label,
            tagLabel = tagLabel,
            subtitle = subtitle,
            isSelected = isSelected,
            isEnabled = isAvailable,
            holderType = network.toCardHolderType(),
            continueButtonLabel = continueButtonLabel,
            isRegistered = this is RegisteredCard,
        )
    }
}

fun Card.Network.toCardHolderType(): IdsCardHolderAvatar.CardHolderType {
    return when (this) {
        Card.Network.MASTERCARD -> IdsCardHolderAvatar.CardHolderType.Master
        Card.Network.VISA -> IdsCardHolderAvatar.CardHolderType.Visa
        else -> IdsCardHolderAvatar.CardHolderType.Placeholder
    }
}
