/*
 * Declares the entry point through which a component injects a HomeFragment.
 */
package com.prirarel.videoplayer.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
