/*
 * Declares the entry point through which a component injects a ListVideoFragment.
 */
package com.prirarel.videoplayer.ui.list_video;

public interface ListVideoFragment_GeneratedInjector {
  void injectListVideoFragment(ListVideoFragment listVideoFragment);
}
