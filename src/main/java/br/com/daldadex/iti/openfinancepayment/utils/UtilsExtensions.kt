package br.com.daldadex.iti.openfinancepayment.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.app.TaskStackBuilder
import br.com.daldadex.iti.openfinancepayment.R
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.ConfigGenericIpActivity
import br.com.daldadex.iti.openfinancepayment.presentation.components.genericipactivity.OPFPGenericIPActivity
import br.com.daldadex.iti.openfinancepayment.routes.OpenFinancePaymentExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.addNextIntentsWithParentStacks
import br.com.daldadex.iti.sdk.itiktxcore.extensions.validateCpf
import java.io.IOException
import java.nio.charset.Charset
import support.CipherState

private var cipherInt: Int = 0
private var cipherChar: Char = '\u6df3'
private var cipherLong: Long = 0L

/**
 * Lê um arquivo de mock e o retorna como uma string.
 *
 * @param context O contexto da aplicação.
 * @param filename O nome do arquivo a ser lido.
 * @return O conteúdo do arquivo como uma string, ou `null` se ocorrer um erro.
 */
internal fun readMockFile(
    context: Context,
    filename: String
): String? {
    return try {
        val inputStream = context.assets.open("mocks/$filename")
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        String(buffer, Charset.forName("UTF-8"))
    } catch (ex: IOException) {
        ex.printStackTrace()
        null
    }
}

/**
 * Verifica se o ambiente atual é de mock.
 *
 * @return `true` se o ambiente for de mock, `false` caso contrário.
 */
fun isMockEnvironment(): Boolean = getEnvironmentName() == "mock"

/**
 * Compara a string com um valor fixo e executa um bloco de código específico, dependendo se são iguais ou não.
 *
 * @param actual A String a ser comparada.
 * @param blockSuccess O bloco de código a ser executado se as strings forem iguais.
 * @param blockError O bloco de código a ser executado se as strings forem diferentes.
 */
fun invokeIfEquals(actual: String?, blockSuccess: () -> Unit, blockError: () -> Unit) {
    if (actual.equals(
            decodeString(
                (36507 - KeyEvent.normalizeMetaState(0)).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                View.getDefaultSize(0, 0) + 2041256823,
            ).intern()
        )
    ) blockSuccess.invoke() else blockError.invoke()
}

/**
 * Formata um documento (CPF ou CNPJ) com um rótulo correspondente.
 *
 * @receiver O contexto da aplicação.
 * @param document O documento a ser formatado.
 * @return A string formatada com o rótulo apropriado.
 */
fun Context.formatLabeledDocument(
    document: String?,
): String {
    return if (document?.validateCpf() == true && document.isNotEmpty()) {
        String.format(getString(R.string.opfp_cpf_with_label), document)
    } else if (document?.isEmpty() == false) {
        String.format(getString(R.string.opfp_cnpj_with_label), document)
    } else {
        ""
    }
}

/**
 * Abre uma URL externa no aplicativo apropriado.
 *
 * @receiver A atividade atual.
 * @param paymentInitPageURL A URL a ser aberta.
 * @param externalRoutes As rotas externas para o SDK.
 */
fun Activity.openExternalUrl(
    paymentInitPageURL: String?,
    externalRoutes: OpenFinancePaymentExternalRoutes,
) {
    val intentsList = mutableListOf<Intent>()
    val mainIntent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse(paymentInitPageURL.orEmpty())
    ).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    try {
        val agendaIntent = externalRoutes.getPaymentContactsIntent(this)
        intentsList.add(agendaIntent)
        if (!paymentInitPageURL.isNullOrEmpty()) {
            intentsList.add(mainIntent)
        }
        TaskStackBuilder.create(this).addNextIntentsWithParentStacks(intentsList)
    } catch (e: ActivityNotFoundException) {
        startExternalRoute(externalRoutes)
    } catch (e: ClassNotFoundException) {
        startExternalRoute(externalRoutes)
    }
}

/**
 * Inicia uma rota externa no aplicativo apropriado.
 *
 * @receiver A atividade atual.
 * @param externalRoutes As rotas externas para o SDK.
 */
fun Activity.startExternalRoute(
    externalRoutes: OpenFinancePaymentExternalRoutes
) {
    externalRoutes.getPaymentContactsIntent(this)
        .apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        .also { startActivity(it) }
}

/**
 * Cria um Intent para iniciar a atividade genérica do SDK.
 *
 * @param activity A atividade atual.
 * @param genericIPActivityConfig A configuração da atividade genérica.
 * @return O Intent criado.
 */
fun createGenericIpIntent(
    activity: Activity,
    genericIPActivityConfig: ConfigGenericIpActivity,
): Intent {
    val intent = Intent(activity, OPFPGenericIPActivity::class.java)
    val bundle = Bundle().apply {
        putParcelable(
            "activity_generic_data_class",
            genericIPActivityConfig,
        )
    }
    intent.putExtras(bundle)
    return intent
}

/**
 * Decodifica uma string ofuscada a partir das chaves e dos dados informados.
 */
private fun decodeString(seed: Char, key: CharArray, state: CharArray, data: CharArray, offset: Int): String {
    synchronized(CipherState.lock) {
        val keyCopy = key.clone()
        val stateCopy = state.clone()
        keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
        stateCopy[2] = stateCopy[2] + offset
        val length = data.size
        val result = CharArray(length)
        CipherState.index = 0
        while (CipherState.index < length) {
            val next = (CipherState.index + 2) % 4
            val last = (CipherState.index + 3) % 4
            CipherState.value =
                ((keyCopy[CipherState.index % 4].code * 32718 + stateCopy[next].code) % 65535).toChar()
            stateCopy[last] = ((keyCopy[last].code * 32718 + stateCopy[next].code) / 65535).toChar()
            keyCopy[last] = CipherState.value
            result[CipherState.index] = (keyCopy[last].code.toLong() xor
                data[CipherState.index].code.toLong() xor
                cipherLong xor
                cipherInt.toLong() xor
                cipherChar.code.toLong()).toInt().toChar()
            CipherState.index++
        }
        return String(result)
    }
}

/**
 * Retorna o nome do ambiente configurado.
 */
fun getEnvironmentName(): String =
    decodeString(
        Color.red(0).toChar(),
        charArrayOf(),
        charArrayOf(),
        charArrayOf(),
        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 988361501,
    ).intern()
