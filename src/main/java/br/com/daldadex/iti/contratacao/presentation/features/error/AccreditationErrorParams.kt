package br.com.daldadex.iti.contratacao.presentation.features.error

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.contratacao.data.session.ActFlow

/**
 * Classe que encapsula os parâmetros necessários para a Activity de erro do credenciamento.
 *
 * @property errorTypeCode Um código de erro para configuração
 *
 * @property errorIdentifier Identificador interno do erro
 *
 * @property isMachine Indica se a Activity deve abrir com o layout para máquinas
 *
 * @property trackAction Dados de tracking da página de Erro
 *
 * @property actFlow Indica o fluxo de assinatura
 *
 * @property isOldDisabled Indica se um erro de Antigo já está desabilitado.
 */
data class AccreditationErrorParams(
    val errorTypeCode: AccreditationErrorTypeCode = AccreditationErrorTypeCode.GENERIC,
    val errorIdentifier: String? = null,
    val isMachine: Boolean = false,
    val trackAction: ErrorTracker? = null,
    val actFlow: ActFlow? = null,
    val isOldDisabled: Boolean = false,
) : Parcelable {
    /** Identificadores de erro */
    enum class ErrorIdentifier {
        FROM_EXTERNAL,
        PENDING_LINK_ACTIVATION,
        PENDING_TOP_ACTIVATION
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccreditationErrorParams> =
            object : Parcelable.Creator<AccreditationErrorParams> {
                // Reads fields in exactly the order writeToParcel writes them. A change to one
                // side must be mirrored in the other, or every later field is misread.
                override fun createFromParcel(parcel: Parcel): AccreditationErrorParams =
                    AccreditationErrorParams(
                        errorTypeCode = AccreditationErrorTypeCode.valueOf(parcel.readString()!!),
                        errorIdentifier = parcel.readString(),
                        isMachine = parcel.readInt() != 0,
                        trackAction = if (parcel.readInt() != 0) ErrorTracker.CREATOR.createFromParcel(parcel) else null,
                        actFlow = if (parcel.readInt() != 0) ActFlow.valueOf(parcel.readString()!!) else null,
                        isOldDisabled = parcel.readInt() != 0,
                    )

                override fun newArray(size: Int): Array<AccreditationErrorParams?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums travel by name. Renaming a constant makes valueOf throw when the parcel is read
        // back.
        parcel.writeString(errorTypeCode.name)
        parcel.writeString(errorIdentifier)
        parcel.writeInt(if (isMachine) 1 else 0)
        // A 1/0 marker comes before each nullable object, so the reader knows whether a nested
        // ErrorTracker or ActFlow name follows.
        if (trackAction != null) {
            parcel.writeInt(1)
            trackAction.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (actFlow != null) {
            parcel.writeInt(1)
            parcel.writeString(actFlow.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isOldDisabled) 1 else 0)
    }
}
