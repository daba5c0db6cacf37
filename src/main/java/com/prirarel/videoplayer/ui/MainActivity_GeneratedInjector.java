/*
 * Hilt_MainActivity casts its component to this interface and calls injectMainActivity once.
 */
package com.prirarel.videoplayer.ui;

/**
 * Component entry point that injects a MainActivity instance.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
