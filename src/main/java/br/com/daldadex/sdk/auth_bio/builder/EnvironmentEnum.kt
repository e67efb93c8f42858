package br.com.daldadex.sdk.auth_bio.builder

/** The backend environment the SDK's calls go to (chosen with ApiProvider.setEnvironment). */
enum class EnvironmentEnum {
    RELEASE,
    HOMOLOG,
    DEV,
    VIRTUALIZADO
}
