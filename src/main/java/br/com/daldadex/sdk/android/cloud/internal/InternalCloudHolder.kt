package br.com.daldadex.sdk.android.cloud.internal

class InternalCloudHolder<ResponseType : Any> {
    // Reading the holder before it is set throws UninitializedPropertyAccessException
    private lateinit var value: ResponseType

    fun setHolder(value: ResponseType) {
        this.value = value
    }

    fun getHolder(): ResponseType = value

    /** The holder, or null while it is not set. */
    @get:JvmName("getHolderOrNull")
    val holder: ResponseType? get() = if (::value.isInitialized) value else null
}
