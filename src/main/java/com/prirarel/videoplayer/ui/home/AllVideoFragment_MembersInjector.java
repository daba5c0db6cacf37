/*
 * Sets the glide and prefUtil fields of an AllVideoFragment from two Dagger providers.
 * injectMembers asks each provider for one value, glide first and then prefUtil, and passes it to
 * a static setter. The setters also let a caller assign a value it already holds without going
 * through a provider.
 */
package com.prirarel.videoplayer.ui.home;

import com.bumptech.glide.RequestManager;
import com.prirarel.videoplayer.util.PrefUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllVideoFragment_MembersInjector implements MembersInjector<AllVideoFragment> {
  private final Provider<RequestManager> glideProvider;

  private final Provider<PrefUtil> prefUtilProvider;

  public AllVideoFragment_MembersInjector(Provider<RequestManager> glideProvider,
      Provider<PrefUtil> prefUtilProvider) {
    this.glideProvider = glideProvider;
    this.prefUtilProvider = prefUtilProvider;
  }

  public static MembersInjector<AllVideoFragment> create(Provider<RequestManager> glideProvider,
      Provider<PrefUtil> prefUtilProvider) {
    return new AllVideoFragment_MembersInjector(glideProvider, prefUtilProvider);
  }

  @Override
  public void injectMembers(AllVideoFragment instance) {
    // Each get() call may build a new value or return a shared one, depending on how the provider
    // was bound.
    injectGlide(instance, glideProvider.get());
    injectPrefUtil(instance, prefUtilProvider.get());
  }

  public static void injectGlide(AllVideoFragment instance, RequestManager glide) {
    instance.glide = glide;
  }

  public static void injectPrefUtil(AllVideoFragment instance, PrefUtil prefUtil) {
    instance.prefUtil = prefUtil;
  }
}
