/*
 * Registers HomeViewModel with Hilt's view model factory through two modules. BindsModule puts the
 * view model into the map keyed by class name. KeyModule adds that same name to the key set the
 * factory consults. Neither module is instantiated, because each holds only abstract or static
 * methods.
 */
package com.prirarel.videoplayer.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the KeyModule string must stay identical so the view model is found under
     * its fully qualified name.
     */
    @Binds
    @IntoMap
    @StringKey("com.prirarel.videoplayer.ui.HomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.prirarel.videoplayer.ui.HomeViewModel";
    }
  }
}
