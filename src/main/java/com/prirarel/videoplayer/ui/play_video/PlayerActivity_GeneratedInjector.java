/*
 * Declares the entry point through which a component injects a PlayerActivity.
 */
package com.prirarel.videoplayer.ui.play_video;

public interface PlayerActivity_GeneratedInjector {
  void injectPlayerActivity(PlayerActivity playerActivity);
}
