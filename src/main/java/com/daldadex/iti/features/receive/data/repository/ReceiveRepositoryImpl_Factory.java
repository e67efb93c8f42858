/*
 * Dagger factory that builds ReceiveRepositoryImpl from a ReceiveApi and six QR code mappers:
 * info, info request, generated request, export, export file request and export file. The
 * constructor or create stores one provider for each dependency. get resolves them in that same
 * order and passes them to the static newInstance, which calls the repository constructor. The
 * mapper factories in the data.mapper package supply new mappers without dependencies, so these
 * providers can be backed by them.
 */
package com.daldadex.iti.features.receive.data.repository;

import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileMapper;
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileRequestMapper;
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportMapper;
import com.daldadex.iti.features.receive.data.mapper.QRCodeGeneratedRequestMapper;
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoMapper;
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoRequestMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiveRepositoryImpl_Factory implements Factory<ReceiveRepositoryImpl> {
  /**
   * These seven providers are assigned only in the constructor and are read only in get.
   */
  private Provider<ReceiveApi> apiProvider;

  private Provider<QRCodeInfoMapper> infoMapperProvider;

  private Provider<QRCodeInfoRequestMapper> infoRequestMapperProvider;

  private Provider<QRCodeGeneratedRequestMapper> generatedRequestMapperProvider;

  private Provider<QRCodeExportMapper> exportMapperProvider;

  private Provider<QRCodeExportFileRequestMapper> exportFileRequestMapperProvider;

  private Provider<QRCodeExportFileMapper> exportFileMapperProvider;

  /**
   * The parameter order here must match the order create passes its arguments, or the constructor
   * would be handed the wrong providers. Every type is distinct, so a mismatch would fail to
   * compile.
   */
  public ReceiveRepositoryImpl_Factory(
      Provider<ReceiveApi> apiProvider,
      Provider<QRCodeInfoMapper> infoMapperProvider,
      Provider<QRCodeInfoRequestMapper> infoRequestMapperProvider,
      Provider<QRCodeGeneratedRequestMapper> generatedRequestMapperProvider,
      Provider<QRCodeExportMapper> exportMapperProvider,
      Provider<QRCodeExportFileRequestMapper> exportFileRequestMapperProvider,
      Provider<QRCodeExportFileMapper> exportFileMapperProvider) {
    this.apiProvider = apiProvider;
    this.infoMapperProvider = infoMapperProvider;
    this.infoRequestMapperProvider = infoRequestMapperProvider;
    this.generatedRequestMapperProvider = generatedRequestMapperProvider;
    this.exportMapperProvider = exportMapperProvider;
    this.exportFileRequestMapperProvider = exportFileRequestMapperProvider;
    this.exportFileMapperProvider = exportFileMapperProvider;
  }

  public static ReceiveRepositoryImpl_Factory create(
      Provider<ReceiveApi> apiProvider,
      Provider<QRCodeInfoMapper> infoMapperProvider,
      Provider<QRCodeInfoRequestMapper> infoRequestMapperProvider,
      Provider<QRCodeGeneratedRequestMapper> generatedRequestMapperProvider,
      Provider<QRCodeExportMapper> exportMapperProvider,
      Provider<QRCodeExportFileRequestMapper> exportFileRequestMapperProvider,
      Provider<QRCodeExportFileMapper> exportFileMapperProvider) {
    return new ReceiveRepositoryImpl_Factory(apiProvider, infoMapperProvider, infoRequestMapperProvider, generatedRequestMapperProvider, exportMapperProvider, exportFileRequestMapperProvider, exportFileMapperProvider);
  }

  @Override
  public ReceiveRepositoryImpl get() {
    // All seven providers are asked on every get call, each in constructor order. A provider that
    // fails stops construction before the repository is created.
    return newInstance(apiProvider.get(), infoMapperProvider.get(), infoRequestMapperProvider.get(), generatedRequestMapperProvider.get(), exportMapperProvider.get(), exportFileRequestMapperProvider.get(), exportFileMapperProvider.get());
  }

  /**
   * Calls the constructor directly with the supplied API and mappers, so every call returns a new
   * repository and can be used to build one without any providers.
   */
  public static ReceiveRepositoryImpl newInstance(ReceiveApi api, QRCodeInfoMapper infoMapper,
      QRCodeInfoRequestMapper infoRequestMapper,
      QRCodeGeneratedRequestMapper generatedRequestMapper, QRCodeExportMapper exportMapper,
      QRCodeExportFileRequestMapper exportFileRequestMapper,
      QRCodeExportFileMapper exportFileMapper) {
    return new ReceiveRepositoryImpl(api, infoMapper, infoRequestMapper, generatedRequestMapper, exportMapper, exportFileRequestMapper, exportFileMapper);
  }
}
