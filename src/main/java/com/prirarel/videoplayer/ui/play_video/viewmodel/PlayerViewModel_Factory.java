/*
 * Builds PlayerViewModel objects for Dagger from a HomeRepository provider. get() asks the
 * provider for a repository on each call and passes it to newInstance, so every call yields a new
 * view model.
 */
package com.prirarel.videoplayer.ui.play_video.viewmodel;

import com.prirarel.videoplayer.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public PlayerViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public PlayerViewModel get() {
    return newInstance(homeRepositoryProvider.get());
  }

  public static PlayerViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider) {
    return new PlayerViewModel_Factory(homeRepositoryProvider);
  }

  /**
   * Constructs the view model straight from a repository already in hand, with no provider
   * involved.
   */
  public static PlayerViewModel newInstance(HomeRepository homeRepository) {
    return new PlayerViewModel(homeRepository);
  }
}
