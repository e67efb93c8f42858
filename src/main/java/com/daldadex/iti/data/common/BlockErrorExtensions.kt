package com.daldadex.iti.data.common

import com.daldadex.iti.domain.models.business.authentication.BlockExceptionBO
import com.daldadex.iti.domain.models.business.authentication.BlockTypeState
import com.google.gson.Gson

/** The block a sign-in error reports, as the screens handle it (null when the type is unknown). */
class BlockError(val blockType: BlockTypeState?)

/**
 * Reads the block the server reports in the error's body (its message, "tipo_bloqueio"); null when the
 * message is not such a body.
 */
fun Throwable.blockErrorType(gson: Gson): BlockError? {
    val body = message ?: return null
    val exception = runCatching { gson.fromJson(body, BlockExceptionBO::class.java) }.getOrNull() ?: return null
    val blockType = when (exception.blockType?.lowercase()) {
        "senha" -> BlockTypeState.BlockTypePassword
        "biometria" -> BlockTypeState.BlockTypeBiometry
        "token" -> BlockTypeState.BlockTypeToken
        "conta" -> BlockTypeState.BlockTypeAccount
        "conta_pendente" -> BlockTypeState.BlockTypeAccountPending
        else -> return null
    }
    return BlockError(blockType)
}
