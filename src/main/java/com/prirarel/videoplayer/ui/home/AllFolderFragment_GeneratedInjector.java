/*
 * Declares the entry point through which a component injects an AllFolderFragment.
 */
package com.prirarel.videoplayer.ui.home;

public interface AllFolderFragment_GeneratedInjector {
  void injectAllFolderFragment(AllFolderFragment allFolderFragment);
}
