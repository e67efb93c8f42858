package br.com.daldadex.sdk.android.authcore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "br.com.daldadex.sdk.android.authcore";
  public static final String BUILD_TYPE = "release";
  public static final String itauRepositoryId = "Artifactory-Internal";
  public static final String itauRepositoryUrl = "https://artifactory.repo.example/artifactory/sdk-maven/";
}
