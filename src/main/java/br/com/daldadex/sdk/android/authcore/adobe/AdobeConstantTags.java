/*
 * Holds the string constants used to tag analytics tracking: dotted key names in TrackKey and
 * TrackActionName, page and section names in PageNamesSections, and pipe-delimited click
 * descriptors in ActionInfos. The code only declares values, so there is no state, no computation
 * and no call order to respect. Every field is a static final String set from a literal. That
 * makes it a compile-time constant, which Java copies into each class that reads it, so a changed
 * value reaches a caller only after that caller is recompiled. Page names use three separator
 * styles: colon sections, SDKAUTH slash paths and RecuperarSenha slash paths.
 */
package br.com.daldadex.sdk.android.authcore.adobe;

/**
 * A relacao de tags e chaves do Adbobe
 */
public class AdobeConstantTags {

    /**
     * TrackKey itself is public, but its fields have no access modifier and are therefore
     * package-private, so only classes in this same package can read these keys.
     */
    public static class TrackKey {
        /**
         * Each of the four keys is a lower-case dotted name starting with it.iti., the same prefix
         * TrackActionName.EVENT uses.
         */
        static final String PAGE_NAME        = "it.iti.pagename";
        static final String APP_SUB_SECTION_1 = "it.iti.appsubsection1";
        static final String APP_SUB_SECTION_2 = "it.iti.appsubsection2";
        static final String APP_SECTION       = "it.iti.appsection";
    }

    /**
     * EVENT has the same package-private access as the TrackKey fields, so it is visible only
     * inside this package even though the class is public.
     */
    public static class TrackActionName {
        static final String EVENT = "it.iti.event.cliquebotoes";
    }


    /**
     * Unlike the two key classes above, every field here is public, so code in other packages can
     * reference these names directly.
     */
    public static class PageNamesSections {

        /* Novas Tags Submenu */

        public static final String ACCOUNT_ALREADY_EXIST = "Cadastro:Erro:JaCadastrado";
        /**
         * Session-error pages start with ErrosDeSessao: and onboarding errors with Cadastro:Erro:,
         * so the two iToken-restriction names differ only in that leading part.
         */
        public static final String LIMIT_ATTEMPTS = "ErrosDeSessao:LimiteTentativasDeCadastro";
        public static final String RESTRICTION_ITOKEN_ONBOARDING = "Cadastro:Erro:RestricaoiToken";
        public static final String WRONG_PASS = "ErrosDeSessao:SenhaErrada";
        public static final String RESTRICTION_ITOKEN_LOGIN = "ErrosDeSessao:RestricaoiToken";
        public static final String BLOCKED_ACCOUNT = "ErrosDeSessao:ContaBloqueada";
        public static final String BLOCKED_PASS = "ErrosDeSessao:SenhaBloqueada";

        /**
         * Password-change pages nest under Autenticacao:AlterarSenha:. An error adds :Erro: and a
         * reason, so NEW_PASS_DIFFERENT is the Confirmar page name extended by :Erro:Diferente.
         */
        public static final String PASS_CHANGED = "Autenticacao:AlterarSenha:SenhaAlterada";
        public static final String CONFIRM_NEW_PASS = "Autenticacao:AlterarSenha:Confirmar";
        /**
         * The value contains a non-ASCII letter, so javac must read the source in the encoding it
         * was saved in; a mismatched -encoding setting changes the string itself.
         */
        public static final String NEW_PASS_INVALID ="Autenticacao:AlterarSenha:Erro:Inválida";
        public static final String NEW_PASS = "Autenticacao:AlterarSenha:NovaSenha";
        public static final String NEW_PASS_DIFFERENT = "Autenticacao:AlterarSenha:Confirmar:Erro:Diferente";
        /**
         * WhatsApp code pages share the ValidationCode:Whasatpp: prefix, SMS code pages share
         * Pix:, and e-mail code pages have no section prefix, so grouping these names by prefix
         * gives three differently shaped families.
         */
        public static final String WRONG_WHATSAPP_CODE = "ValidationCode:Whasatpp:ErroDigitarCodigoCelular";
        public static final String WRONG_SMS_CODE = "Pix:ErroDigitarCodigoCelular";
        public static final String WRONG_EMAIL_CODE = "ErroDigitarCodigoEmail";
        public static final String EXPIRED_EMAIL_CODE = "ErroDigitarCodigoEmailExpirado";
        public static final String EXPIRED_SMS_CODE = "Pix:ErroDigitarCodigoCelularExpirado";
        public static final String INSERT_WHATSAPP_CODE = "ValidationCode:Whasatpp:DigitarCodigoCelular";
        public static final String INSERT_SMS_CODE = "Pix:DigitarCodigoCelular";
        public static final String INSERT_EMAIL_CODE = "DigitarCodigoEmail";
        public static final String EXPIRED_WHATSAPP_CODE = "ValidationCode:Whasatpp:ErroDigitarCodigoCelularExpirado";
        public static final String EMAIL_NOT_ARRIVE = "EmailNaoChegou";
        public static final String SUCCESS_EMAIL_REQUEST = "EmailEnviado";
        /**
         * The TouchID error name is the base name on the following line with :Erro appended.
         */
        public static final String LOGIN_TOUCHID_ERROR = "Autenticacao:TouchID:Erro";
        public static final String AUTHENTICATION_TOUCHID = "Autenticacao:TouchID";
        public static final String UNSENT_WHATSAPP_CODE = "ValidationCode:Whasatpp:ErroEnviarCodigoCelular";
        /**
         * The password login page sits under the Login: section, while AUTHENTICATION_PASS further
         * down uses Autenticacao:Senha; the two are distinct page names.
         */
        public static final String AUTHENTICATION_LOGIN = "Login:Senha";
        public static final String UNSENT_SMS_CODE = "Pix:ErroEnviarCodigoCelular";
        public static final String AUTHENTICATION_SMS = "Autenticacao:SMS";
        public static final String AUTHENTICATION_WHATSAPP = "Autenticacao:WHATSAPP";
        /**
         * Each SMS name has a WhatsApp twin with the channel word swapped. WHATSAPP is upper case
         * only in AUTHENTICATION_WHATSAPP and mixed case in its Timeout, Erro and SemRecebimento
         * siblings.
         */
        public static final String AUTHENTICATION_SMS_TIMEOUT = "Autenticacao:SMS:Timeout";
        public static final String AUTHENTICATION_WHATSAPP_TIMEOUT = "Autenticacao:Whatsapp:Timeout";
        public static final String AUTHENTICATION_INVALID_SMS = "Autenticacao:SMS:Erro";
        public static final String AUTHENTICATION_INVALID_WHATSAPP = "Autenticacao:Whatsapp:Erro";
        public static final String AUTHENTICATION_THREE_SMS = "Autenticacao:SMS:Erro:SemRecebimento";
        public static final String AUTHENTICATION_THREE_WHATSAPP = "Autenticacao:Whatsapp:Erro:SemRecebimento";
        public static final String VALIDATE_CODE_INIT = "ValidationCode:EscolherValidacao";
        public static final String AUTHENTICATION_PASS = "Autenticacao:Senha";
        public static final String AUTHENTICATION_INVALID_PASS = "Autenticacao:Senha:Erro";

        /* Bio Facial*/
        public static final String AUTHENTICATION_BIO_FACE_VERTICAL = "Cadastro:BiometriaFacial:PosicaoVertical";
        /**
         * Facial-biometry capture attempts sit under Cadastro:BiometriaFacial:, while the
         * transactional checks from AUTHENTICATION_BIO_FACE_TRANS_AUTH onward sit under
         * Autenticacao:BiometriaTransacional:.
         */
        public static final String AUTHENTICATION_BIO_FACE_2CHANCE = "Cadastro:BiometriaFacial:2Chance";
        public static final String AUTHENTICATION_BIO_FACE_ULTIMACHANCE = "Cadastro:BiometriaFacial:UltimaChance";
        public static final String AUTHENTICATION_BIO_FACE_TRANS_AUTH = "Autenticacao:BiometriaTransacional:Autorizacao";
        public static final String AUTHENTICATION_BIO_FACE_TRANS_NOTAUTH = "Autenticacao:BiometriaTransacional:PagNaoAutorizado";
        public static final String AUTHENTICATION_BIO_FACE_TRANS_REJECT = "Autenticacao:BiometriaTransacional:FotoRejeitada";
        public static final String AUTHENTICATION_BIO_FACE_TRANS_LIMIT = "Autenticacao:BiometriaTransacional:LimiteFotoRejeitada";

        /* SDKAUTH logs */
        public static final String AUTHENTICATION_LOGIN_REQUEST = "SDKAUTH/LOGIN/REQUEST";
        /**
         * SDKAUTH tags are slash paths that start with SDKAUTH and an operation. For LOGIN, the
         * ONBOARDING or FINGERPRINT qualifier comes after REQUEST or RESPONSE, as in
         * SDKAUTH/LOGIN/REQUEST/ONBOARDING.
         */
        public static final String AUTHENTICATION_LOGIN_REQUEST_ONBOARDING = "SDKAUTH/LOGIN/REQUEST/ONBOARDING";
        public static final String AUTHENTICATION_LOGIN_REQUEST_FINGERPRINT = "SDKAUTH/LOGIN/REQUEST/FINGERPRINT";
        public static final String AUTHENTICATION_LOGIN_RESPONSE = "SDKAUTH/LOGIN/RESPONSE";
        public static final String AUTHENTICATION_LOGIN_RESPONSE_ERROR = "SDKAUTH/LOGIN/RESPONSE/ERROR";
        /**
         * Error tags extend the response path: SDKAUTH/LOGIN/RESPONSE becomes
         * SDKAUTH/LOGIN/RESPONSE/ERROR, and this one adds NOT_BACKEND_EXCEPTION after that. A
         * prefix match on the response path therefore also matches both error tags.
         */
        public static final String AUTHENTICATION_LOGIN_RESPONSE_ERROR_NOT_BACKEND_EXCEPTION = "SDKAUTH/LOGIN/RESPONSE/ERROR/NOT_BACKEND_EXCEPTION";
        public static final String AUTHENTICATION_LOGIN_RESPONSE_ONBOARDING = "SDKAUTH/LOGIN/RESPONSE/ONBOARDING";
        public static final String AUTHENTICATION_LOGIN_RESPONSE_ERROR_ONBOARDING = "SDKAUTH/LOGIN/RESPONSE/ERROR/ONBOARDING";
        public static final String AUTHENTICATION_LOGIN_RESPONSE_FINGERPRINT = "SDKAUTH/LOGIN/RESPONSE/FINGERPRINT";
        public static final String AUTHENTICATION_LOGIN_RESPONSE_ERROR_FINGERPRINT = "SDKAUTH/LOGIN/RESPONSE/ERROR/FINGERPRINT";

        public static final String AUTHENTICATION_PRE_LOGIN_REQUEST = "SDKAUTH/PRELOGIN/REQUEST";
        /**
         * For PRELOGIN the ONBOARDING qualifier comes before the stage, giving
         * SDKAUTH/PRELOGIN/ONBOARDING/REQUEST. A filter written for the LOGIN layout does not
         * match these tags.
         */
        public static final String AUTHENTICATION_PRE_LOGIN_REQUEST_ONBOARDING = "SDKAUTH/PRELOGIN/ONBOARDING/REQUEST";
        public static final String AUTHENTICATION_PRE_LOGIN_RESPONSE = "SDKAUTH/PRELOGIN/RESPONSE";
        public static final String AUTHENTICATION_PRE_LOGIN_RESPONSE_ERROR_NOT_BACKEND_EXCEPTION = "SDKAUTH/PRELOGIN/RESPONSE/ERROR/NOT_BACKEND_EXCEPTION";
        public static final String AUTHENTICATION_PRE_LOGIN_RESPONSE_ERROR = "SDKAUTH/PRELOGIN/RESPONSE/ERROR";
        public static final String AUTHENTICATION_PRE_LOGIN_RESPONSE_ONBOARDING = "SDKAUTH/PRELOGIN/ONBOARDING/RESPONSE";
        public static final String AUTHENTICATION_PRE_LOGIN_RESPONSE_ERROR_ONBOARDING = "SDKAUTH/PRELOGIN/ONBOARDING/RESPONSE/ERROR";

        /**
         * UNMAPPED is a sibling of ERROR under SDKAUTH/PRELOGIN/RESPONSE.
         */
        public static final String AUTHENTICATION_PRE_LOGIN_RESPONSE_UNMAPPED = "SDKAUTH/PRELOGIN/RESPONSE/UNMAPPED";

        /**
         * Refresh-token tags end in REQUEST, SUCCESS or FAILURE rather than in RESPONSE and
         * RESPONSE/ERROR.
         */
        public static final String AUTHENTICATION_OPAQUE_REFRESH_TOKEN_REQUEST = "SDKAUTH/OPAQUE_REFRESH_TOKEN/REQUEST";
        public static final String AUTHENTICATION_OPAQUE_REFRESH_TOKEN_SUCCESS = "SDKAUTH/OPAQUE_REFRESH_TOKEN/SUCCESS";
        public static final String AUTHENTICATION_OPAQUE_REFRESH_TOKEN_FAILURE = "SDKAUTH/OPAQUE_REFRESH_TOKEN/FAILURE";

        public static final String AUTHENTICATION_STORE_REFRESH_TOKEN_SUCCESS = "SDKAUTH/STORE_REFRESH_TOKEN/SUCCESS";
        public static final String AUTHENTICATION_STORE_REFRESH_TOKEN_FAILURE = "SDKAUTH/STORE_REFRESH_TOKEN/FAILURE";

        /**
         * A single FINGERPRINT tag placed under LOGIN with ACCESS_KEY_REMOVED as its last segment,
         * outside the REQUEST/RESPONSE stages.
         */
        public static final String AUTHENTICATION_LOGIN_FINGERPRINT_ACCESS_KEY_REMOVED = "SDKAUTH/LOGIN/FINGERPRINT/ACCESS_KEY_REMOVED";

        /**
         * Automatic pre-login repeats the PRELOGIN layout with AUTOMATIC inserted after PRELOGIN,
         * and ONBOARDING still before the stage, as in
         * SDKAUTH/PRELOGIN/AUTOMATIC/ONBOARDING/REQUEST.
         */
        public static final String AUTHENTICATION_PRE_LOGIN_AUTOMATIC_REQUEST = "SDKAUTH/PRELOGIN/AUTOMATIC/REQUEST";
        public static final String AUTHENTICATION_PRE_LOGIN_AUTOMATIC_REQUEST_ONBOARDING = "SDKAUTH/PRELOGIN/AUTOMATIC/ONBOARDING/REQUEST";
        public static final String AUTHENTICATION_PRE_LOGIN_AUTOMATIC_RESPONSE_ONBOARDING = "SDKAUTH/PRELOGIN/AUTOMATIC/ONBOARDING/RESPONSE";
        public static final String AUTHENTICATION_PRE_LOGIN_AUTOMATIC_RESPONSE_ERROR_ONBOARDING = "SDKAUTH/PRELOGIN/AUTOMATIC/ONBOARDING/RESPONSE/ERROR";
        public static final String AUTHENTICATION_PRE_LOGIN_AUTOMATIC_RESPONSE_ERROR = "SDKAUTH/PRELOGIN/AUTOMATIC/RESPONSE/ERROR";
        public static final String AUTHENTICATION_PRE_LOGIN_AUTOMATIC_RESPONSE = "SDKAUTH/PRELOGIN/AUTOMATIC/RESPONSE";

        /**
         * The only SECURITY_DATA tag here; there is no matching REQUEST tag for it.
         */
        public static final String AUTHENTICATION_SECURITY_DATA_RESPONSE_BLOCKED = "SDKAUTH/SECURITY_DATA/RESPONSE/BLOCKED";

        /* Login Persistente tags */

        public static final String AUTHENTICATION_LOGIN_PERSISTENT = "Autenticacao:LoginPersistente";

        /**
         * Password-recovery tags use slashes and three branches: SenhaBloqueada,
         * SenhaBloqueadaTransacional and SenhaOk. Each branch repeats the CadastroSenhaiti,
         * ConfirmacaoSenhaiti, SenhaAlteradaSucesso, rule-screen and OpsAlgoDeuErrado screens.
         */
        public static final String TRANSACTIONAL_PASS_BLOCKED = "RecuperarSenha/SenhaBloqueadaTransacional/CadastroSenhaiti";
        /**
         * A button tag here is its screen path plus one segment: TRANSACTIONAL_PASS_BLOCKED with
         * /Continuar appended gives this value, and with /VerSenha appended gives the next one.
         */
        public static final String TRANSACTIONAL_PASS_BLOCKED_CONTINUE = "RecuperarSenha/SenhaBloqueadaTransacional/CadastroSenhaiti/Continuar";
        public static final String TRANSACTIONAL_PASS_BLOCKED_SEE_PASS = "RecuperarSenha/SenhaBloqueadaTransacional/CadastroSenhaiti/VerSenha";
        public static final String TRANSACTIONAL_PASS_BLOCKED_CONFIRM = "RecuperarSenha/SenhaBloqueadaTransacional/ConfirmacaoSenhaiti";
        public static final String TRANSACTIONAL_PASS_BLOCKED_CONFIRM_CONTINUE = "RecuperarSenha/SenhaBloqueadaTransacional/ConfirmacaoSenhaiti/Continuar";
        public static final String TRANSACTIONAL_PASS_BLOCKED_CONFIRM_SEE_PASS = "RecuperarSenha/SenhaBloqueadaTransacional/ConfirmacaoSenhaiti/VerSenha";
        public static final String TRANSACTIONAL_PASS_BLOCKED_SUCCESS = "RecuperarSenha/SenhaBloqueadaTransacional/SenhaAlteradaSucesso";
        /**
         * Slash-separated, so it shares no prefix with the colon-separated
         * Autenticacao:AlterarSenha: names above.
         */
        public static final String TRANSACTIONAL_CHANGE_PASS = "Autenticacao/AlterarSenha/Transacional";

        /**
         * Non-transactional blocked branch: these NEW_TAG values match the
         * TRANSACTIONAL_PASS_BLOCKED set, with SenhaBloqueada as the second segment.
         */
        public static final String NEW_PASS_NEW_TAG = "RecuperarSenha/SenhaBloqueada/CadastroSenhaiti";

        public static final String CONTINUE_NEW_PASS_NEW_TAG = "RecuperarSenha/SenhaBloqueada/CadastroSenhaiti/Continuar";
        public static final String NEW_PASS_SEE_PASS_NEW_TAG = "RecuperarSenha/SenhaBloqueada/CadastroSenhaiti/VerSenha";
        public static final String NEW_PASS_CONFIRM_NEW_TAG = "RecuperarSenha/SenhaBloqueada/ConfirmacaoSenhaiti";
        public static final String CONFIRM_CONTINUE_NEW_PASS_NEW_TAG = "RecuperarSenha/SenhaBloqueada/ConfirmacaoSenhaiti/Continuar";
        public static final String NEW_PASS_CONFIRM_SEE_PASS_NEW_TAG = "RecuperarSenha/SenhaBloqueada/ConfirmacaoSenhaiti/VerSenha";

        public static final String PASS_CHANGED_NEW_TAG = "RecuperarSenha/SenhaBloqueada/SenhaAlteradaSucesso";
        /**
         * PASS_CHANGED_NEW_TAG ends in SenhaAlteradaSucesso, and appending /Entendi gives this
         * acknowledgement-button tag.
         */
        public static final String PASS_CHANGED_BTN_OK_NEW_TAG = "RecuperarSenha/SenhaBloqueada/SenhaAlteradaSucesso/Entendi";
        public static final String PASS_CHANGED_REUSED_NEW_TAG_SCREEN = "RecuperarSenha/SenhaBloqueada/RegraSenhaInvalida";
        public static final String PASS_CHANGED_REUSED_NEW_TAG_BTN_OK = "RecuperarSenha/SenhaBloqueada/RegraSenhaInvalida/Entendi";
        public static final String PASS_CHANGED_SENSITIVE_NEW_TAG_SCREEN = "RecuperarSenha/SenhaBloqueada/RegraSenhaFraca";
        public static final String PASS_CHANGED_SENSITIVE_NEW_TAG_BTN_OK = "RecuperarSenha/SenhaBloqueada/RegraSenhaFraca/Entendi";

        /**
         * These two belong to the transactional branch even though their constant names end in
         * BLOCKED_TRANSACION_FLOW rather than starting with TRANSACTIONAL_.
         */
        public static final String PASS_CHANGED_SENSITIVE_NEW_TAG_SCREEN_BLOCKED_TRANSACION_FLOW = "RecuperarSenha/SenhaBloqueadaTransacional/RegraSenhaFraca";
        public static final String PASS_CHANGED_SENSITIVE_NEW_TAG_BTN_OK_BLOCKED_TRANSACION_FLOW = "RecuperarSenha/SenhaBloqueadaTransacional/RegraSenhaFraca/Entendi";

        /**
         * SenhaOk branch: the same screen and button segments as the blocked branch, with SenhaOk
         * as the second path segment.
         */
        public static final String CONTINUE_0K_NEW_PASS_NEW_TAG = "RecuperarSenha/SenhaOk/CadastroSenhaiti/Continuar";
        public static final String NEW_PASS_PASS_OK_NEW_TAG = "RecuperarSenha/SenhaOk/CadastroSenhaiti";
        public static final String NEW_PASS_SEE_PASS_OK_NEW_TAG = "RecuperarSenha/SenhaOk/CadastroSenhaiti/VerSenha";
        public static final String NEW_PASS_PASS_OK_CONFIRM_NEW_TAG = "RecuperarSenha/SenhaOk/ConfirmacaoSenhaiti";
        public static final String CONFIRM_CONTINUE_OK_NEW_PASS_NEW_TAG = "RecuperarSenha/SenhaOk/ConfirmacaoSenhaiti/Continuar";
        public static final String NEW_PASS_CONFIRM_SEE_PASS_OK_NEW_TAG = "RecuperarSenha/SenhaOk/ConfirmacaoSenhaiti/VerSenha";

        public static final String PASS_CHANGED_FORGET_NEW_TAG = "RecuperarSenha/SenhaOk/SenhaAlteradaSucesso";
        public static final String PASS_CHANGED_FORGET_REUSED_NEW_TAG_SCREEN = "RecuperarSenha/SenhaOk/RegraSenhaInvalida";
        public static final String PASS_CHANGED_FORGET_REUSED_NEW_TAG_BTN_OK = "RecuperarSenha/SenhaOk/RegraSenhaInvalida/Entendi";
        public static final String PASS_CHANGED_FORGET_SENSITIVE_NEW_TAG_SCREEN = "RecuperarSenha/SenhaOk/RegraSenhaFraca";
        public static final String PASS_CHANGED_FORGET_SENSITIVE_NEW_TAG_BTN_OK = "RecuperarSenha/SenhaOk/RegraSenhaFraca/Entendi";
        public static final String PASS_CHANGED_FORGET_BTN_OK_NEW_TAG = "RecuperarSenha/SenhaOk/SenhaAlteradaSucesso/Entendi";

        /**
         * Rule-screen tags add RegrasSenha under CadastroSenhaiti, then Fechar or TentarDeNovo
         * under that for the buttons.
         */
        public static final String PASS_NOT_PERMISSED_BLOCKED_SCREEN = "RecuperarSenha/SenhaBloqueada/CadastroSenhaiti/RegrasSenha";
        public static final String PASS_NOT_PERMISSED_BLOCKED_CLOSE = "RecuperarSenha/SenhaBloqueada/CadastroSenhaiti/RegrasSenha/Fechar";
        public static final String PASS_NOT_PERMISSED_BLOCKED_TRY_AGAIN = "RecuperarSenha/SenhaBloqueada/CadastroSenhaiti/RegrasSenha/TentarDeNovo";

        public static final String PASS_NOT_PERMISSED_BLOCKED_TRANSACION_FLOW = "RecuperarSenha/SenhaBloqueadaTransacional/CadastroSenhaiti/RegrasSenha";
        public static final String PASS_NOT_PERMISSED_TRY_AGAIN_BLOCKED_TRANSACION_FLOW = "RecuperarSenha/SenhaBloqueadaTransacional/RegrasSenha/TentarDeNovo";

        public static final String PASS_NOT_PERMISSED_FORGET_SCREEN = "RecuperarSenha/SenhaOk/CadastroSenhaiti/RegrasSenha";
        public static final String PASS_NOT_PERMISSED_FORGET_CLOSE = "RecuperarSenha/SenhaOk/CadastroSenhaiti/RegrasSenha/Fechar";
        public static final String PASS_NOT_PERMISSED_FORGET_TRY_AGAIN = "RecuperarSenha/SenhaOk/CadastroSenhaiti/RegrasSenha/TentarDeNovo";

        /**
         * Each branch has an error screen under Autorizacao/OpsAlgoDeuErrado, with /Entendi
         * appended for its button.
         */
        public static final String PASS_BLOCKED_OPS_WRONG = "RecuperarSenha/SenhaBloqueada/Autorizacao/OpsAlgoDeuErrado";
        public static final String PASS_BLOCKED_OPS_WRONG_BTN_OK = "RecuperarSenha/SenhaBloqueada/Autorizacao/OpsAlgoDeuErrado/Entendi";
        public static final String PASS_BLOCKED_OPS_WRONG_TRANSACION = "RecuperarSenha/SenhaBloqueadaTransacional/Autorizacao/OpsAlgoDeuErrado";
        public static final String PASS_BLOCKED_OPS_WRONG_TRASACION_BTN_OK = "RecuperarSenha/SenhaBloqueadaTransacional/Autorizacao/OpsAlgoDeuErrado/Entendi";

        public static final String PASS_FORGET_OPS_WRONG = "RecuperarSenha/SenhaOk/Autorizacao/OpsAlgoDeuErrado";
        public static final String PASS_FORGET_OPS_WRONG_BTN_OK = "RecuperarSenha/SenhaOk/Autorizacao/OpsAlgoDeuErrado/Entendi";

        /**
         * Despite FORGET in their names, these constants hold SenhaBloqueadaTransacional paths,
         * not SenhaOk ones, so choose a tag by its value.
         */
        public static final String PASS_CHANGED_FORGET_BTN_OK_TRANSACION = "RecuperarSenha/SenhaBloqueadaTransacional/SenhaAlteradaSucesso/Entendi";
        public static final String PASS_CHANGED_FORGET_REUSED_TRANSACION = "RecuperarSenha/SenhaBloqueadaTransacional/RegraSenhaInvalida";
        public static final String PASS_CHANGED_FORGET_REUSED_TRANSACION_BTN_OK = "RecuperarSenha/SenhaBloqueadaTransacional/RegraSenhaInvalida/Entendi";
        public static final String PASS_CHANGED_FORGET_TRANSACION = "RecuperarSenha/SenhaBloqueadaTransacional/SenhaAlteradaSucesso";
        public static final String PASS_NOT_PERMISSED_FORGET_CLOSE_TRANSACION_FLOW = "RecuperarSenha/SenhaBloqueadaTransacional/CadastroSenhaiti/RegrasSenha/Fechar";
    }


    /* Action Infos */
    public static class ActionInfos {
        /**
         * Each descriptor starts with a pipe and holds four KEY:value segments in the order AC,
         * MO, EL, ID. Splitting CLICK_SMS on the pipe gives an empty first element, then AC:Click,
         * MO:Corpo, EL:Botão and ID:EnviarSMS. The EL value contains a non-ASCII letter.
         */
        public static final String CLICK_WHATSAPP    = "|AC:Click|MO:Corpo|EL:Botão|ID:EnviarWhatsapp";
        public static final String CLICK_SMS         = "|AC:Click|MO:Corpo|EL:Botão|ID:EnviarSMS";
        /**
         * The only descriptor whose MO segment is Modal; every other entry here has Corpo.
         */
        public static final String CLICK_CALL_HELP = "|AC:Click|MO:Modal|EL:Botão|ID:AjudaLigar";
        public static final String CLICK_CONTINUE = "|AC:Click|MO:Corpo|EL:Botão|ID:Continuar";
        public static final String CLICK_CLOSE = "|AC:Click|MO:Corpo|EL:Botão|ID:Fechar";
        public static final String CLICK_RESEND = "|AC:Click|MO:Corpo|EL:Botão|ID:Reenviar";
        public static final String CLICK_OK = "|AC:Click|MO:Corpo|EL:Botão|ID:OK";
        public static final String CLICK_BACK = "|AC:Click|MO:Corpo|EL:Botão|ID:Voltar";
        public static final String CLICK_ACCESS_PAGE = "|AC:Click|MO:Corpo|EL:Botão|ID:AcessarPagina";
        public static final String CLICK_TRYAGAIN = "|AC:Click|MO:Corpo|EL:Botão|ID:TentarDeNovo";
        /**
         * The ID value itself contains a colon, so splitting this segment on every colon gives
         * three parts. Splitting at the first colon only keeps BiometriaFacial:Capturar whole.
         */
        public static final String CLICK_INIT_CAPTURE = "|AC:Click|MO:Corpo|EL:Botão|ID:BiometriaFacial:Capturar";
    }
}
