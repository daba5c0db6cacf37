/*
 * Hilt_SplashFragment casts its component to this interface and calls injectSplashFragment exactly
 * once.
 */
package com.prirarel.videoplayer.ui;

/**
 * Component entry point through which SplashFragment receives its consent manager.
 */
public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
