package br.com.daldadex.iti.sdk.tetris2

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import br.com.daldadex.iti.sdk.tetris2.charon.model.CharonCertificate
import br.com.daldadex.iti.sdk.tetrissupport.cypher.CypherInfo

import com.google.gson.Gson

/**
 * Configuração para o SDK Charon.
 */
data class CharonConfig(
    /** URL base do Charon. */
    val baseUrl: String,

    /** Caminho do diretório que contém o arquivo de links. */
    val linksPath: String,

    /** Caminho do diretório que contém o payload de dados. */
    val requestDataPath: String,

    /** Parâmetros de decriptação do payload Charon. */
    val cypherInfo: CypherInfo,

    /** Storage para leitura de auth-token e circle-id. */
    val storage: SecureStorageContract,

    val gson: Gson,

    val appVersion: String,

    /**
     * Certificados adicionais para Certificate Pinning.
     */
    val certificates: List<CharonCertificate> = emptyList(),

    /** Se true, inclui os certificados padrão. Default: true. */
    val useDefaultCertificates: Boolean = true,
)
