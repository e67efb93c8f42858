package br.com.daldadex.feature.biometry.validator.common

/**
 * Interface responsável por realizar a gestão do processo de liveness
 */
interface LivenessProcessor {

}
