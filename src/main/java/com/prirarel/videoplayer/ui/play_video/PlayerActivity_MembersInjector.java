/*
 * Supplies a PlayerActivity with a PrefUtil and a media3 Player from two Dagger providers.
 * injectMembers calls each provider once, prefUtil before player, and hands each value to a static
 * setter that writes the activity's field. The static create builds an injector from the same two
 * providers.
 */
package com.prirarel.videoplayer.ui.play_video;

import androidx.media3.common.Player;

import com.prirarel.videoplayer.util.PrefUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<PrefUtil> prefUtilProvider;

  private final Provider<Player> playerProvider;

  public PlayerActivity_MembersInjector(Provider<PrefUtil> prefUtilProvider,
      Provider<Player> playerProvider) {
    this.prefUtilProvider = prefUtilProvider;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<PlayerActivity> create(Provider<PrefUtil> prefUtilProvider,
      Provider<Player> playerProvider) {
    return new PlayerActivity_MembersInjector(prefUtilProvider, playerProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    injectPrefUtil(instance, prefUtilProvider.get());
    injectPlayer(instance, playerProvider.get());
  }

  public static void injectPrefUtil(PlayerActivity instance, PrefUtil prefUtil) {
    instance.prefUtil = prefUtil;
  }

  /**
   * Writes the field directly, so player in PlayerActivity must be visible from this package.
   */
  public static void injectPlayer(PlayerActivity instance, Player player) {
    instance.player = player;
  }
}
