/*
 * Supplies ReceiveRepository, which needs a ServiceApiBuilder and six QR-code mapper types. get()
 * goes to getReceiveRepository, which resolves all seven providers and passes them to the static
 * provideReceiveRepository. That method forwards them unchanged to the module's
 * provideReceiveRepository and rejects a null result. The factory keeps only the providers, so
 * every get() rebuilds the argument list from scratch.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileMapper;
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportFileRequestMapper;
import com.daldadex.iti.features.receive.data.mapper.QRCodeExportMapper;
import com.daldadex.iti.features.receive.data.mapper.QRCodeGeneratedRequestMapper;
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoMapper;
import com.daldadex.iti.features.receive.data.mapper.QRCodeInfoRequestMapper;
import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesReceiveRepositoryFactory implements Factory<ReceiveRepository> {
  /**
   * Fields are declared in an order unrelated to the constructor and the module call; only the
   * constructor and call order matter.
   */
  private Provider<QRCodeInfoMapper> qrCodeInfoMapperProvider;

  private Provider<QRCodeGeneratedRequestMapper> qrCodeGeneratedRequestMapperProvider;

  private Provider<QRCodeExportMapper> qrCodeExportMapperProvider;

  private Provider<QRCodeExportFileMapper> qrCodeExportFileMapperProvider;

  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private Provider<QRCodeExportFileRequestMapper> qrCodeExportFileRequestMapperProvider;

  private Provider<QRCodeInfoRequestMapper> qrCodeInfoRequestMapperProvider;

  /**
   * The order is builder, info mapper, info request mapper, generated request mapper, export
   * mapper, export file request mapper, then export file mapper, which matches the module method.
   * Several types share a QRCode prefix, so check each type when adding or reordering parameters.
   * Because the types are distinct, a mismatch is a compile error.
   */
  public UnifiedDataModule_Companion_ProvidesReceiveRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<QRCodeInfoMapper> qrCodeInfoMapperProvider,
      Provider<QRCodeInfoRequestMapper> qrCodeInfoRequestMapperProvider,
      Provider<QRCodeGeneratedRequestMapper> qrCodeGeneratedRequestMapperProvider,
      Provider<QRCodeExportMapper> qrCodeExportMapperProvider,
      Provider<QRCodeExportFileRequestMapper> qrCodeExportFileRequestMapperProvider,
      Provider<QRCodeExportFileMapper> qrCodeExportFileMapperProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.qrCodeInfoMapperProvider = qrCodeInfoMapperProvider;
    this.qrCodeInfoRequestMapperProvider = qrCodeInfoRequestMapperProvider;
    this.qrCodeGeneratedRequestMapperProvider = qrCodeGeneratedRequestMapperProvider;
    this.qrCodeExportMapperProvider = qrCodeExportMapperProvider;
    this.qrCodeExportFileRequestMapperProvider = qrCodeExportFileRequestMapperProvider;
    this.qrCodeExportFileMapperProvider = qrCodeExportFileMapperProvider;
  }

  @Override
  public ReceiveRepository get() {
    return getReceiveRepository();
  }

  public ReceiveRepository getReceiveRepository() {
    // Providers are resolved left to right in that same order. An exception from any provider
    // stops get() before the module is called.
    return provideReceiveRepository(serviceApiBuilderProvider.get(), qrCodeInfoMapperProvider.get(), qrCodeInfoRequestMapperProvider.get(), qrCodeGeneratedRequestMapperProvider.get(), qrCodeExportMapperProvider.get(), qrCodeExportFileRequestMapperProvider.get(), qrCodeExportFileMapperProvider.get());
  }

  /**
   * Lets callers that hold all seven values build the repository with the same null check but
   * without providers.
   */
  public static ReceiveRepository provideReceiveRepository(ServiceApiBuilder serviceApiBuilder,
      QRCodeInfoMapper qrCodeInfoMapper, QRCodeInfoRequestMapper qrCodeInfoRequestMapper,
      QRCodeGeneratedRequestMapper qrCodeGeneratedRequestMapper,
      QRCodeExportMapper qrCodeExportMapper,
      QRCodeExportFileRequestMapper qrCodeExportFileRequestMapper,
      QRCodeExportFileMapper qrCodeExportFileMapper) {
    // A null module result becomes a NullPointerException here.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.provideReceiveRepository(serviceApiBuilder, qrCodeInfoMapper, qrCodeInfoRequestMapper, qrCodeGeneratedRequestMapper, qrCodeExportMapper, qrCodeExportFileRequestMapper, qrCodeExportFileMapper));
  }
}
