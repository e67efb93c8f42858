package br.com.daldadex.iti.mybusinessmanage.presentation.extensions

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.CallToActionVO
import br.com.daldadex.iti.mybusinessmanage.navigation.NavigationHandler
import br.com.daldadex.iti.mybusinessmanage.navigation.data.MyBusinessManageNavParams
import br.com.daldadex.iti.mybusinessmanage.navigation.hosts.NavigationHost
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.HeaderView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.extensions.setupHeader
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.extensions.setupHeaderWithColor
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityEnabled
import crypto.DecodeState4

private var charShift = 66

/**
 * Retorna o NavigationHandler da Activity.
 */
internal fun Fragment.getExternalNavigation(): NavigationHandler = this.requireActivity().getNavigationHandler()

/**
 * Anuncia uma mensagem para o usuário quando a acessibilidade está ativa.
 */
internal fun Fragment.announceAccessibility(@StringRes messageRes: Int) {
    if (requireContext().isAccessibilityEnabled()) {
        requireContext().announceForAccessibility(getString(messageRes))
    }
}

/**
 * Configura a barra de título (R.id.header) do fragment.
 */
internal fun Fragment.showTitleBar(
    title: String?,
    onBack: (() -> Unit)? = TitleBarBackAction(this),
    onClose: (() -> Unit)?
): HeaderView? {
    val rootView = view ?: return null
    val header = rootView.findViewById<HeaderView>(R.id.header) ?: return null

    return header.setupHeader(title, onClose = onClose, onBack = onBack)
}

internal fun Fragment.showLightTitleBar(
    title: String?,
    onBack: (() -> Unit)? = LightTitleBarBackAction(this),
    onClose: (() -> Unit)?
): HeaderView? {
    val rootView = view ?: return null
    val header = rootView.findViewById<HeaderView>(R.id.header) ?: return null

    return header.setupHeaderWithColor(title, R.color.iti_c_white, onClose, onBack)
}

/**
 * Abre o seletor de compartilhamento do Android com um texto.
 */
internal fun Fragment.sharedToMessage(title: String, text: String) {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = decode(
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 10,
            Color.green(0) + 169,
            false,
            charArrayOf(),
            9 - View.resolveSize(0, 0)
        ).intern()
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivity(Intent.createChooser(sendIntent, title))
}

/**
 * Solicita o foco de acessibilidade para o botão de voltar do cabeçalho.
 */
internal fun Fragment.requestBackButtonAccessibilityFocus(): Unit? {
    val rootView = view ?: return null
    val header = rootView.findViewById<HeaderView>(R.id.header) ?: return null
    header.configureAccessibility()
    return Unit
}

/**
 * Envia uma ação de analytics usando o sistema de analytics da Activity.
 */
internal fun Fragment.sendAction(action: Action): Unit? {
    return fragmentAnalytics()?.track(action)
}

/**
 * Envia analytics de um CallToAction e navega para o próximo segue.
 */
internal fun Fragment.navigateFromCallToActionAndSendTag(
    callToAction: CallToActionVO?,
    action: Action?,
    navParams: MyBusinessManageNavParams?,
    bundle: Bundle?
) {
    action?.let { sendAction(it) }

    callToAction?.getSegue()?.let {
        navigateTo(
            host = NavigationHost.fromSegue(it),
            bundle = bundle,
            navigationParams = navParams
        )
    }
}

/**
 * Intercepta o botão de voltar do sistema dentro do fragment.
 */
internal fun Fragment.onBackPressedOnFragment(callback: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = callback()
        }
    )
}

/**
 * Executa uma ação nos inicializadores de forma segura quando o fragment
 * ainda não foi destruído; exceções do bloco são ignoradas.
 */
internal fun Fragment.safeSetInitializers(block: () -> Unit) {
    runCatching {
        val shouldSkip = this.activity?.isFinishing() == true
        val unavailable = this.activity == null || this.view == null || context == null

        if (shouldSkip) return
        if (unavailable) return

        block()
    }
}

/**
 * Executa um bloco atrasado de forma segura na view do fragment.
 */
internal fun Fragment.postDelayed(delay: Long = 100, block: () -> Unit) {
    if (!isAdded) return
    val currentView = view ?: return
    currentView.postDelayed({ block() }, delay)
}

/**
 * Decodifica uma string ofuscada: desloca cada caractere, rotaciona o resultado
 * e, opcionalmente, o inverte.
 */
private fun decode(length: Int, offset: Int, reverse: Boolean, chars: CharArray, rotation: Int): String {
    return synchronized(DecodeState4.lock) {
        var decoded = CharArray(length)
        DecodeState4.index = 0
        while (DecodeState4.index < length) {
            DecodeState4.current = chars[DecodeState4.index]
            decoded[DecodeState4.index] = DecodeState4.current + offset
            decoded[DecodeState4.index] -= charShift
            DecodeState4.index++
        }
        if (rotation > 0) {
            DecodeState4.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(decoded, 0, copy, 0, length)
            System.arraycopy(copy, 0, decoded, length - DecodeState4.rotation, DecodeState4.rotation)
            System.arraycopy(copy, DecodeState4.rotation, decoded, 0, length - DecodeState4.rotation)
        }
        if (reverse) {
            val reversed = CharArray(length)
            DecodeState4.index = 0
            while (DecodeState4.index < length) {
                reversed[DecodeState4.index] = decoded[length - DecodeState4.index - 1]
                DecodeState4.index++
            }
            decoded = reversed
        }
        String(decoded)
    }
}
