/*
 * Gathers the analytics SDK's shared string constants: camelCase map and bundle keys with
 * snake_case GA4 counterparts, connection type labels, service names, and Portuguese log and error
 * messages. Nested classes group the service switch keys and Firebase event names. Each member is
 * a compile-time const, so its value is inlined wherever it is used, and code that reads it must
 * be recompiled after a change.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.constants

@Suppress("unused")
class Constants {
    companion object {
        const val EMPTY = ""
        const val ALLOW_LIST = "allowList"
        /**
         * VAZIO has the same value as EMPTY, and several later constants are defined as EMPTY
         * itself, so editing EMPTY changes all of them.
         */
        const val VAZIO = ""
        const val NULL = "null"
        const val EVENT = "event"
        const val SCREEN_NAME = "screenName"
        /**
         * Each *_GA4 key is the snake_case spelling of a camelCase key declared nearby, such as
         * screenName and screen_name.
         */
        const val SCREEN_NAME_GA4_KEY = "screen_name"
        const val PREVIOUS_SCREEN_NAME_GA4 = "previous_screen_name"
        const val CUSTOM_PATH_GA4_KEY = "custom_path"
        const val PREVIOUS_SCREEN_NAME = "previousScreenName"
        const val SCREEN_CLASS = "screenClass"
        const val SDK_ANALYTICS_VERSION = "sdkanalyticsversion"
        const val SDK_ANALYTICS_VERSION_GA4 = "sdk_analytics_version"
        const val SDK_BRIDGE_VERSION = "sdk_bridge_version"
        const val CONNECTION_TYPE = "connectionType"
        const val ADVERTISING_ID = "advertising_id"
        const val IMPLEMENTATION_TEAM = "implementation_team"
        const val SEGMENT_DMP = "segmentsdmp"
        const val SEGMENT_DMP_GA4 = "dmp_segment"
        const val PERSON_ID = "user_id"
        const val TYPE_MOBILE = "redeMovel"
        const val TYPE_WIFI = "wifi"
        const val ADVERTISING_ID_EMPTY = ""
        const val CLIENT_ID = ""
        const val CLIENT_ID_FA = "client_id_ga"
        /**
         * These deprecation messages are Portuguese text that points callers to buildDebugMode or
         * AnalyticsSession.
         */
        const val LOG_DEBUG_MSG_DEPRECATED = "Utilize o método buildDebugMode(debugMessage: String?) passando uma mensagem no parâmetro para o mesmo ser concatenado em todos os dados de tagueamento"
        const val LOG_DEBUG_MODE_DEPRECATED = "Utilize o método buildDebugMode() vazio, para ativar o modo debug do SDK Analytics"
        const val DEPRECATED_LOG_GET_USER_SESSION = "Utilize somente o objeto AnalyticsSession para obter os métodos presentes do getUserSession."
        const val ADJUST_NAME = "adjust"
        /**
         * Raw strings are kept verbatim: the banner begins with a line break and the leading pipes
         * are part of the text, because no margin trimming can run in a const initializer.
         */
        const val LOG_SDK_STARTED = """
|||||||||||||||||||||||||||||
||  SDKAnalytics Started.  ||
|||||||||||||||||||||||||||||"""
        const val LOG_STARTING_SDK = """
|||||||||||||||||||||||||||||
||  Starting SDKAnalytics. ||
|||||||||||||||||||||||||||||"""
        /**
         * The # markers in these log texts are plain characters, so any code that fills them in
         * must look for that exact character.
         */
        const val LOG_SEND_FIREBASE = "Send Firebase: #"
        const val LOG_DUPLICATED = "duplicated"
        const val LOG_BUNDLE_DUPLICADO = "Contém disparos duplicados: #"
        const val LOG_FA_DEP = "Default Event Parameters: #"
        const val LOG_INDICE_NULL = "O Bundle (#) contém um índice de chave ou valor nulo, o mesmo será removido do Bundle para continuar o processo. Favor corrigir o mesmo."
        /**
         * key#, type# and screenClass# appear literally in this message, and the screen class sits
         * inside escaped quotes.
         */
        const val MSG_LOG_PII = "Foi encontrado um dado PII na chave: key# do tipo type# na tela \"screenClass#\""
        const val ACTION_NAME = "it_actionname"
        const val VALUE = "value"
        /**
         * Two literals joined with + still form a compile-time constant. The message asks callers
         * to invoke incluiToken() first, because that call starts the Adjust event.
         */
        const val ADJUST_EVENT_ERROR = "Envio incorreto: Invoque o método 'incluiToken()' antes de " +
                "invocar os demais, pois o mesmo inicializa o evento Adjust."
        const val FA_DEEPLINK_VAZIO = EMPTY
        const val FA_DEEPLINK_UTM = EMPTY
        const val ADJUST_CAMPAING = "Adjust Campaign"
        const val ADJUST_ADGROUP = "Adjust Adgroup"
        const val ADJUST_CREATIVE = "Adjust Creative"
        const val ADJUST_NETWORK = "Adjust Network"
        const val CODIGO_MOEDA_BRASILEIRA = EMPTY
        const val TAX = EMPTY
        const val BAR = "/"
        const val COLON = ":"
        const val CID_SYNC_GA_AD = EMPTY
        const val REGEX_CEP = EMPTY
        const val PII_CEP = EMPTY
        const val REGEX_CPF_CNPJ = EMPTY
        const val PII_CPF_CNPJ = EMPTY
        const val REGEX_EMAIL = EMPTY
        const val PII_EMAIL = "Email"
        const val REGEX_TELEPHONE = EMPTY
        const val PII_TELEPHONE = "Telefone"
        const val APPLICATION_NAME = "contextApp"
        const val BUILD_DEBUG_NAME = "buildDebug"
        const val TRACK_STATE = "trackState"
        const val TRACK_ACTION = "trackAction"
        const val BUNDLE = "Bundle"
        const val DEBUG_MODE_SINGLE = "debugModeSingle"
        const val DEBUG_MODE_NAME = "debugModeName"
        /**
         * Includes its leading dot, so it can be appended straight onto a base file name.
         */
        const val JSON = ".json"
        const val LOG_PII = EMPTY
        const val DEBUG_MESSAGE = "debug"
        const val USER_PROPERTY = EMPTY
        const val SPLUNK_NAME = "splunk"
        const val SALESFORCE_NAME = "salesforce"
        const val FIREBASE_NAME = "firebase"
        const val QUANTITY = "quantity"
        const val ENGAGEMENT_NAME = "engagement"
        const val STATUS_VALUE_DUAL_TAGGING = "dual-tagging"
        const val SEARCH_RESULTS = "Search Results"
        /**
         * From here on the keys follow Firebase Analytics' snake_case item and e-commerce
         * parameter names, such as item_id, price and transaction_id.
         */
        const val CREATIVE_NAME = "creative_name"
        const val CREATIVE_SLOT = "creative_slot"
        const val TRANSACTION_ID = "transaction_id"
        const val CURRENCY = "currency"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val INDEX = "index"
        const val ITEM_BRAND = "item_brand"
        const val ITEM_VARIANT = "item_variant"
        const val ITEM_CATEGORY = "item_category"
        const val ITEMS = "items"
        const val PRICE = "price"
        const val CHECKOUT_STEP = "checkout_step"
        const val CHECKOUT_OPTION = "checkout_option"
        const val PROMOTIONS = "promotions"
        const val STATUS = "status"
        const val AFFILIATION = "affiliation"
        const val ITEM_LIST = "item_list"
        const val COUPON = "coupon"


    }

    /**
     * Keys for service switches: logcat event logging, feature toggles and the development allow
     * list URL. Each value equals its constant's name.
     */
    class Services {
        companion object {
            const val LOG_CAT_EVENTS = "LOG_CAT_EVENTS"
            const val FEATURE_TOGGLES = "FEATURE_TOGGLES"
            const val ALLOW_LIST_URL_DEVELOP = "ALLOW_LIST_URL_DEVELOP"
        }
    }

    /**
     * Matches the GA4 screen view event name.
     */
    class FirebaseEvents {
        companion object {
            const val EVENT_SCREEN_VIEW_GA4 = "screen_view"
        }
    }
}
