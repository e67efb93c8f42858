package itau.com.avimessenger.toggle

import com.google.gson.annotations.SerializedName

/**
 * Settings to configure a Chat instance
 * @property reconnection - Specify if this client should automatically reconnect or not (default is true)
 * @property reconnectionDelay - Sets how much time to wait before trying to reconnect
 * @property reconnectionDelayMax - Sets the maximum delay between reconnections (default is 5000)
 * @property reconnectionAttempts - Sets the number of reconnection attempts before giving up
 * @property timeout - Sets the connection timeout
 * @property randomizationFactor - Sets the randomization factor (default is 0.5)
 * @property forceNew - Whether to use multiplexing or not (default is not)
 * @property transports - A list of possible transports to use (default is websocket)
 */
data class ChatToggle(
    @SerializedName("forceNew")
    private val _forceNew: Boolean? = null,

    @SerializedName("reconnection")
    private val _reconnection: Boolean? = null,

    @SerializedName("timeout")
    private val _timeout: Long? = null,

    @SerializedName("reconnectionDelay")
    private val _reconnectionDelay: Long? = null,

    @SerializedName("transports")
    private val _transports: List<String>? = null,

    @SerializedName("isExtraHeadersEnabled")
    private val _isExtraHeadersEnabled: Boolean? = null,

    @SerializedName("connectionRetryAttempts")
    private val _connectionRetryAttempts: Int? = null,

    @SerializedName("reconnectionAttempts")
    private val _reconnectionAttempts: Int? = null,

    @SerializedName("randomizationFactor")
    private val _randomizationFactor: Double? = null,

    @SerializedName("reconnectionDelayMax")
    private val _reconnectionDelayMax: Long? = null
) {

    val forceNew: Boolean
        get() = _forceNew ?: true


    val reconnection: Boolean
        get() = _reconnection ?: true

    val timeout: Long
        get() = _timeout ?: 5000

    val reconnectionDelay: Long
        get() = _reconnectionDelay ?: 2000

    val transports: List<String>
        get() = _transports ?: listOf("websocket")

    val isExtraHeadersEnabled: Boolean
        get() = _isExtraHeadersEnabled ?: true

    val connectionRetryAttempts: Int
        get() = _connectionRetryAttempts ?: 3

    val reconnectionAttempts: Int
        get() = _reconnectionAttempts ?: Int.MAX_VALUE

    val randomizationFactor: Double
        get() = _randomizationFactor ?: RANDOMIZATION_FACTOR_DEFAULT

    val reconnectionDelayMax: Long
        get() = _reconnectionDelayMax ?: RECONNECTION_DELAY_MAX_DEFAULT

    companion object {
        private const val RANDOMIZATION_FACTOR_DEFAULT = 0.5
        private const val RECONNECTION_DELAY_MAX_DEFAULT = 5000L
        fun createDefault() = ChatToggle()
    }
}
