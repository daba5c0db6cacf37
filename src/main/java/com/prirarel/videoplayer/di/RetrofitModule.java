/*
 * Declares a module in the application component that adds no bindings; its private constructor
 * blocks instantiation.
 */
package com.prirarel.videoplayer.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Nothing injects ApiRetrofit or its mapper, so this module provides nothing.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class RetrofitModule {
  private RetrofitModule() {
  }
}
