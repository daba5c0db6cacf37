/*
 * Declares the single hook that injects dependencies into a MainNavHostFragment.
 */
package com.prirarel.videoplayer.base;

public interface MainNavHostFragment_GeneratedInjector {
  void injectMainNavHostFragment(MainNavHostFragment mainNavHostFragment);
}
