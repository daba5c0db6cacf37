/*
 * Builds one Room database for the whole app and exposes its three DAOs as singletons. Each DAO
 * comes from that same database instance, so all of them share its connection and schema.
 */
package com.prirarel.videoplayer.di;

import android.content.Context;

import androidx.room.Room;

import com.prirarel.videoplayer.room.VideoPlayerDatabase;
import com.prirarel.videoplayer.room.dao.FolderDao;
import com.prirarel.videoplayer.room.dao.UrlHistoryDao;
import com.prirarel.videoplayer.room.dao.VideoDao;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public final class RoomModule {
  private RoomModule() {
  }

  @Singleton
  @Provides
  public static VideoPlayerDatabase provideVideoPlayerDatabase(@ApplicationContext Context context) {
    // No builder options are set, so Room's defaults apply: queries on the main thread throw, and
    // a schema version change without a migration fails when the database opens.
    return Room.databaseBuilder(context, VideoPlayerDatabase.class, VideoPlayerDatabase.DATABASE_NAME)
        .build();
  }

  @Singleton
  @Provides
  public static VideoDao provideVideoDao(VideoPlayerDatabase videoPlayerDatabase) {
    // Each DAO provider depends on the singleton database, so asking for any DAO opens that one
    // database first.
    return videoPlayerDatabase.videoDao();
  }

  @Singleton
  @Provides
  public static FolderDao provideFolderDao(VideoPlayerDatabase videoPlayerDatabase) {
    return videoPlayerDatabase.folderDao();
  }

  @Singleton
  @Provides
  public static UrlHistoryDao provideUrlHistoryDao(VideoPlayerDatabase videoPlayerDatabase) {
    return videoPlayerDatabase.urlHistoryDao();
  }
}
