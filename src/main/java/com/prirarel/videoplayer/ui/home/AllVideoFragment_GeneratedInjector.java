/*
 * Declares the entry point through which a component injects an AllVideoFragment.
 */
package com.prirarel.videoplayer.ui.home;

public interface AllVideoFragment_GeneratedInjector {
  void injectAllVideoFragment(AllVideoFragment allVideoFragment);
}
