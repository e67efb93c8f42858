/*
 * Builds fixed tracking tag strings for the credit card flow. Each tag is a screen prefix followed
 * by the click suffix that buttonClickTag returns for a button ID. The values are computed once,
 * when the companion object is initialized.
 */
package com.daldadex.iti.features.wayout

class WayoutCreditCardTracker {
    companion object {
        /**
         * Unlike the other tags, this prefix has no screen segment, only "CartaoCred:".
         */
        private val cardExit = ("CartaoCred:" + buttonClickTag("Sair"))
        val selfieTextExit = ("CartaoCred:SelfieTexto:" + buttonClickTag("Sair"))
        /**
         * For example, this evaluates to
         * "CartaoCred:SelfieCamera:|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:TirarFoto".
         */
        val selfieCameraPhoto = ("CartaoCred:SelfieCamera:" + buttonClickTag("TirarFoto"))
        val selfieCameraExit = ("CartaoCred:SelfieCamera:" + buttonClickTag("Sair"))
        val selfieConfirmExit = ("CartaoCred:ConfirmacaoSelfie:" + buttonClickTag("Sair"))
        val frontDocTextExit = ("CartaoCred:FrenteDocTexto:" + buttonClickTag("Sair"))
        val frontDocCameraPhoto = ("CartaoCred:FrenteDocCamera:" + buttonClickTag("TirarFoto"))
        val frontDocCameraExit = ("CartaoCred:FrenteDocCamera:" + buttonClickTag("Sair"))
        val frontDocConfirmExit = ("CartaoCred:FrenteDocConfirmacao:" + buttonClickTag("Sair"))
        private val backDocTextExit = ("CartaoCred:VersoDocTexto:" + buttonClickTag("Sair"))
        val backDocCameraPhoto = ("CartaoCred:VersoDocCamera:" + buttonClickTag("TirarFoto"))
        val backDocCameraExit = ("CartaoCred:VersoDocCamera:" + buttonClickTag("Sair"))
        val backDocConfirmExit = ("CartaoCred:VersoDocConfirmacao:" + buttonClickTag("Sair"))
        private val uploadDocsLoadingExit = ("CartaoCred:UploadDocsLoading:" + buttonClickTag("Sair"))
        private val uploadDocsDoneExit = ("CartaoCred:UploadDocsFinalizado:" + buttonClickTag("Sair"))
        /**
         * This tag has the same screen prefix as uploadDocsDoneExit; only the button ID differs.
         */
        private val uploadDocsDoneBack = ("CartaoCred:UploadDocsFinalizado:" + buttonClickTag("Voltar"))
        private val systemFailureExit = ("CartaoCred:FalhaSistemica:" + buttonClickTag("Sair"))
        private val systemFailureBack = ("CartaoCred:FalhaSistemica:" + buttonClickTag("Voltar"))
        private val connectionFailureExit = ("CartaoCred:FalhaConexao:" + buttonClickTag("Sair"))
        private val connectionFailureBack = ("CartaoCred:FalhaConexao:" + buttonClickTag("Voltar"))

        // Tracking tag for a button click in the page body
        fun buttonClickTag(buttonId: String): String {
            // Only the ID field changes with the argument; every other field in the suffix is
            // fixed.
            return "|NE:[PF]|AC:Click|MO:Corpo|EL:Botão|ID:" + buttonId
        }
    }
}
