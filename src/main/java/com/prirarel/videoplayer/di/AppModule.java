/*
 * Supplies app-wide singletons built from the application context: an image loader, preferences
 * storage with its editor, and the media player. Each is created on first request and then shared
 * by every place it is injected.
 */
package com.prirarel.videoplayer.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {
  private static final String PREF_NAME = "video_player_pref";

  private AppModule() {
  }

  @Singleton
  @Provides
  public static RequestManager provideGlide(@ApplicationContext Context context) {
    // Bound to the application context, so Glide ties these requests to the app's lifetime, not to
    // any activity's start and stop.
    return Glide.with(context);
  }

  @Singleton
  @Provides
  public static SharedPreferences provideSharedPreferences(@ApplicationContext Context context) {
    // Within one process, every call with the same name returns the same preferences, readable
    // only by this app.
    return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
  }

  @Singleton
  @Provides
  public static SharedPreferences.Editor provideEditor(SharedPreferences sharedPreferences) {
    return sharedPreferences.edit();
  }

  /**
   * One player for the whole app: the home screen pauses it and the popup window keeps playing it
   * after the player screen has closed.
   */
  @Singleton
  @Provides
  public static Player providePlayer(@ApplicationContext Context context) {
    return new ExoPlayer.Builder(context).build();
  }
}
