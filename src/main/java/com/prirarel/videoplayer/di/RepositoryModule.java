/*
 * Provides the single HomeRepository from the three DAOs that RoomModule supplies and three cache
 * mappers. The mappers must also be bound in the application component for the graph to build.
 */
package com.prirarel.videoplayer.di;

import com.prirarel.videoplayer.repository.HomeRepository;
import com.prirarel.videoplayer.room.dao.FolderDao;
import com.prirarel.videoplayer.room.dao.UrlHistoryDao;
import com.prirarel.videoplayer.room.dao.VideoDao;
import com.prirarel.videoplayer.room.mapper.FolderCacheMapper;
import com.prirarel.videoplayer.room.mapper.UrlHistoryCacheMapper;
import com.prirarel.videoplayer.room.mapper.VideoCacheMapper;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public final class RepositoryModule {
  private RepositoryModule() {
  }

  /**
   * HomeRepository's constructor carries no @Inject, so it is built here. Both view models share
   * this one instance.
   */
  @Singleton
  @Provides
  public static HomeRepository provideHomeRepository(VideoDao videoDao, FolderDao folderDao,
      UrlHistoryDao urlHistoryDao, VideoCacheMapper videoCacheMapper,
      FolderCacheMapper folderCacheMapper, UrlHistoryCacheMapper urlHistoryCacheMapper) {
    // Arguments go to the constructor in the order DAOs first, then mappers. Swapping two of the
    // same type would still compile.
    return new HomeRepository(videoDao, folderDao, urlHistoryDao, videoCacheMapper,
        folderCacheMapper, urlHistoryCacheMapper);
  }
}
