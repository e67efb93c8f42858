package com.daldadex.iti.libraries.awsrequest.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.libraries.awsrequest.data.AwsRequestApi;
import com.daldadex.iti.libraries.awsrequest.data.AwsRequestDataSource;
import com.daldadex.iti.libraries.awsrequest.data.AwsRequestRepository;
import com.daldadex.iti.libraries.awsrequest.data.AwsRequestRepositoryImpl;
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.JvmClassMappingKt;

/**
 * Builds the toggle request chain: the Tetris service, its data source, the repository and the
 * use case. Written in Java because the data source and repository are internal to this library.
 */
@Module
public class AwsRequestModule {

  @Provides
  public AwsRequestDataSource createDataSource(ServiceApiBuilder builder) {
    return new AwsRequestDataSource(
        builder.createService(JvmClassMappingKt.getKotlinClass(AwsRequestApi.class)));
  }

  @Provides
  public AwsRequestRepository createRepository(AwsRequestDataSource dataSource) {
    return new AwsRequestRepositoryImpl(dataSource);
  }

  @Provides
  public AwsToggleUseCase createUseCase(AwsRequestRepository repository) {
    return new AwsToggleUseCase(repository);
  }
}
