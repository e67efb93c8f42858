package br.com.daldadex.iti.hubbillpayment.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.annotation.DrawableRes
import br.com.dalbenex.canarinho.validator.Validador
import com.daldadex.ids.components.IdsHubRetry

/** The drawable named [name] in the app's resources; 0 when there is none. */
@SuppressLint("DiscouragedApi")
@DrawableRes
fun Context.drawableFromName(name: String): Int = resources.getIdentifier(name, "drawable", packageName)

/** A bank slip's bar code: its 44 digits, with or without separators. */
fun String.isValidBarcode(): Boolean =
    all { it.isDigit() || it in BARCODE_SEPARATORS } && count { it.isDigit() } == BARCODE_LENGTH

/** A digitable line of a bank slip (47 digits) or a collection slip (48), whose check digits match. */
fun String.isValidDigitableLine(): Boolean = runCatching { Validador.boleto.ehValido(this) }.getOrDefault(false)

/** Tells the user the retry failed again: the retry card's feedback text. */
fun IdsHubRetry.showRetryFeedback(context: Context) {
    Toast.makeText(context, messageText, Toast.LENGTH_SHORT).show()
}

private const val BARCODE_LENGTH = 44
private const val BARCODE_SEPARATORS = " .-"
