/*
 * Creates PrefUtil objects for Dagger from two providers, one for SharedPreferences and one for
 * its Editor. get() draws one value from each provider and passes both to newInstance, which calls
 * the PrefUtil constructor. create wraps the given providers in a new factory.
 */
package com.prirarel.videoplayer.util;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefUtil_Factory implements Factory<PrefUtil> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  public PrefUtil_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public PrefUtil get() {
    // The preferences are fetched before the editor, in the same order as the constructor's
    // arguments.
    return newInstance(sharedPreferencesProvider.get(), editorProvider.get());
  }

  public static PrefUtil_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    return new PrefUtil_Factory(sharedPreferencesProvider, editorProvider);
  }

  public static PrefUtil newInstance(SharedPreferences sharedPreferences,
      SharedPreferences.Editor editor) {
    return new PrefUtil(sharedPreferences, editor);
  }
}
