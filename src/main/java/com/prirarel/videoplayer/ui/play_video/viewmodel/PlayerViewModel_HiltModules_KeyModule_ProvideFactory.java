/*
 * Exposes KeyModule's key string as a Dagger Factory and shares one stateless instance, held in a
 * nested class that is only loaded when create is first called.
 */
package com.prirarel.videoplayer.ui.play_video.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with a Dagger precondition error if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(PlayerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
