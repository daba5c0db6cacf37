/*
 * Builds MainFragmentFactory instances for dependency injection by taking a Glide RequestManager
 * and a PrefUtil from two providers and passing them to the constructor. create wraps the
 * providers once. Each later get() call asks both providers again and constructs a new factory.
 * newInstance lets callers that already hold both values skip the providers.
 */
package com.prirarel.videoplayer.base;

import com.bumptech.glide.RequestManager;
import com.prirarel.videoplayer.util.PrefUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainFragmentFactory_Factory implements Factory<MainFragmentFactory> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<PrefUtil> preUtilProvider;

  public MainFragmentFactory_Factory(Provider<RequestManager> glideProvider,
      Provider<PrefUtil> preUtilProvider) {
    this.glideProvider = glideProvider;
    this.preUtilProvider = preUtilProvider;
  }

  @Override
  public MainFragmentFactory get() {
    return newInstance(glideProvider.get(), preUtilProvider.get());
  }

  public static MainFragmentFactory_Factory create(Provider<RequestManager> glideProvider,
      Provider<PrefUtil> preUtilProvider) {
    return new MainFragmentFactory_Factory(glideProvider, preUtilProvider);
  }

  public static MainFragmentFactory newInstance(RequestManager glide, PrefUtil preUtil) {
    return new MainFragmentFactory(glide, preUtil);
  }
}
