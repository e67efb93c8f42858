package br.com.daldadex.iti.paymentbarcode.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Classe que representa o modelo de erro do fluxo.
 *
 * @property errorType Campo para determinar o tipo de erro.
 * @property title Campo para determinar o título do componente de erro.
 * @property message Campo para determinar a mensagem do componente de erro.
 * @property primaryActionTitle Campo para determinar o título do botão de ação primária.
 * @property secondaryActionTitle Campo para determinar o título do botão de ação secundária.
 * @property imageToken Campo para determinar o token da imagem do componente de erro.
 * @property primaryAction Campo para determinar o ação primária do componente de erro.
 * @property secondaryAction Campo para determinar a ação secundária do componente de erro.
 * @property tagAnalyticsPagename Campo para determinar a tag nomeando o fluxo e o estágio.
 * @property tagAnalyticsCloseAction Campo para determinar a tag contendo o nome do evento do botão de fechar.
 * @property tagAnalyticsPrimaryAction Campo para determinar a tag contendo o nome do evento do botão de ação primária
 * @property tagAnalyticsSecondaryAction Campo para determinar a tag contendo o nome do evento do botão de ação secundária
 * @property allowClose Campo para determinar se deve exibir o botão de fechar ou não.
 * @property allowBack Campo para determinar se deve exibir o botão de voltar ou não.
 */
data class PaymentBarcodeErrorModel(
    val errorType: String,
    var title: String? = null,
    var message: String? = null,
    var primaryActionTitle: String? = null,
    var secondaryActionTitle: String? = null,
    var imageToken: String? = null,
    var primaryAction: String? = null,
    var secondaryAction: String? = null,
    var tagAnalyticsPagename: String? = null,
    var tagAnalyticsCloseAction: String? = null,
    var tagAnalyticsPrimaryAction: String? = null,
    var tagAnalyticsSecondaryAction: String? = null,
    var allowClose: Boolean = true,
    var allowBack: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        errorType = parcel.readString()!!,
        title = parcel.readString(),
        message = parcel.readString(),
        primaryActionTitle = parcel.readString(),
        secondaryActionTitle = parcel.readString(),
        imageToken = parcel.readString(),
        primaryAction = parcel.readString(),
        secondaryAction = parcel.readString(),
        tagAnalyticsPagename = parcel.readString(),
        tagAnalyticsCloseAction = parcel.readString(),
        tagAnalyticsPrimaryAction = parcel.readString(),
        tagAnalyticsSecondaryAction = parcel.readString(),
        allowClose = parcel.readInt() != 0,
        allowBack = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorType)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(primaryActionTitle)
        parcel.writeString(secondaryActionTitle)
        parcel.writeString(imageToken)
        parcel.writeString(primaryAction)
        parcel.writeString(secondaryAction)
        parcel.writeString(tagAnalyticsPagename)
        parcel.writeString(tagAnalyticsCloseAction)
        parcel.writeString(tagAnalyticsPrimaryAction)
        parcel.writeString(tagAnalyticsSecondaryAction)
        parcel.writeInt(if (allowClose) 1 else 0)
        parcel.writeInt(if (allowBack) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentBarcodeErrorModel> {
        override fun createFromParcel(parcel: Parcel): PaymentBarcodeErrorModel {
            return PaymentBarcodeErrorModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentBarcodeErrorModel?> {
            return arrayOfNulls(size)
        }
    }

}
