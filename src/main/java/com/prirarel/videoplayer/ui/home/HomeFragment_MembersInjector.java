/*
 * Assigns a media3 Player to a HomeFragment's player field: injectMembers takes one Player from
 * the stored provider and passes it to the static injectPlayer, which does the field write.
 */
package com.prirarel.videoplayer.ui.home;

import androidx.media3.common.Player;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Player> playerProvider;

  public HomeFragment_MembersInjector(Provider<Player> playerProvider) {
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Player> playerProvider) {
    return new HomeFragment_MembersInjector(playerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectPlayer(instance, playerProvider.get());
  }

  /**
   * Public and static so a component can set the field without building this injector.
   */
  public static void injectPlayer(HomeFragment instance, Player player) {
    instance.player = player;
  }
}
