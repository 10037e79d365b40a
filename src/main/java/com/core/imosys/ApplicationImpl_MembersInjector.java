/*
 * Copies the two @Inject dependencies into an ApplicationImpl: injectMembers takes one value from
 * each provider and writes the package-private fields directly, which works because this class
 * sits in the same package.
 */
package com.core.imosys;

import com.core.imosys.data.DataSource;

import javax.inject.Provider;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class ApplicationImpl_MembersInjector implements dagger.MembersInjector<ApplicationImpl> {
  private final Provider<CalligraphyConfig> calligraphyConfigProvider;
  private final Provider<DataSource> dataSourceProvider;

  public ApplicationImpl_MembersInjector(
      Provider<CalligraphyConfig> calligraphyConfigProvider,
      Provider<DataSource> dataSourceProvider) {
    // assert runs only when assertions are enabled; otherwise a null provider is stored and fails
    // later inside injectMembers.
    assert calligraphyConfigProvider != null;
    this.calligraphyConfigProvider = calligraphyConfigProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static dagger.MembersInjector<ApplicationImpl> create(
      Provider<CalligraphyConfig> calligraphyConfigProvider,
      Provider<DataSource> dataSourceProvider) {
    return new ApplicationImpl_MembersInjector(calligraphyConfigProvider, dataSourceProvider);
  }

  @Override
  public void injectMembers(ApplicationImpl instance) {
    // Fails with a clear message before any field is written; each call asks both providers again,
    // so whether the same objects come back depends on the providers passed in.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.calligraphyConfig = calligraphyConfigProvider.get();
    instance.dataManager = dataSourceProvider.get();
  }
}
