/*
 * Fills the prefUtil field of an AllFolderFragment for Dagger: the injector keeps a PrefUtil
 * provider, and injectMembers takes one value from it and hands it to the static injectPrefUtil,
 * which can also be called directly with a PrefUtil already in hand.
 */
package com.prirarel.videoplayer.ui.home;

import com.prirarel.videoplayer.util.PrefUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllFolderFragment_MembersInjector implements MembersInjector<AllFolderFragment> {
  private final Provider<PrefUtil> prefUtilProvider;

  public AllFolderFragment_MembersInjector(Provider<PrefUtil> prefUtilProvider) {
    this.prefUtilProvider = prefUtilProvider;
  }

  public static MembersInjector<AllFolderFragment> create(Provider<PrefUtil> prefUtilProvider) {
    return new AllFolderFragment_MembersInjector(prefUtilProvider);
  }

  @Override
  public void injectMembers(AllFolderFragment instance) {
    injectPrefUtil(instance, prefUtilProvider.get());
  }

  public static void injectPrefUtil(AllFolderFragment instance, PrefUtil prefUtil) {
    // Writes the field directly, so prefUtil in AllFolderFragment must be visible from this
    // package.
    instance.prefUtil = prefUtil;
  }
}
