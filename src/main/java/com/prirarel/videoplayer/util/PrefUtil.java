/*
 * Reads and writes five app settings in shared preferences, each getter giving a fixed default for
 * a key never written. The reader and the writer come in separately through injection.
 */
package com.prirarel.videoplayer.util;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class PrefUtil {
  private final SharedPreferences sharedPreferences;

  private final SharedPreferences.Editor editor;

  @Inject
  public PrefUtil(SharedPreferences sharedPreferences, SharedPreferences.Editor editor) {
    // Each setter applies its edit on this injected editor, so any other pending edit on that same
    // editor goes out with it.
    this.sharedPreferences = sharedPreferences;
    this.editor = editor;
  }

  public int getSortType() {
    // Default 1, the code the tests dispatch to the newest-first listing.
    return sharedPreferences.getInt("sort_type", 1);
  }

  public void setSortType(int sortType) {
    // apply() updates memory at once and writes to disk in the background, so a getter right after
    // sees the new value.
    editor.putInt("sort_type", sortType).apply();
  }

  public int getCountRequestPermission() {
    return sharedPreferences.getInt("count_request_permission", 0);
  }

  public void setCountRequestPermission(int countRequestPermission) {
    editor.putInt("count_request_permission", countRequestPermission).apply();
  }

  public boolean isFirstTimeRequestPermission() {
    return sharedPreferences.getBoolean("is_first_time_request_permission", true);
  }

  public void setFirstTimeRequestPermission(boolean firstTimeRequestPermission) {
    editor.putBoolean("is_first_time_request_permission", firstTimeRequestPermission).apply();
  }

  public boolean isFirstTime() {
    return sharedPreferences.getBoolean("is_first_time", true);
  }

  public void setFirstTime(boolean firstTime) {
    editor.putBoolean("is_first_time", firstTime).apply();
  }

  public int getBrightnessValue() {
    return sharedPreferences.getInt("brightness_value", 0);
  }

  public void setBrightnessValue(int brightnessValue) {
    editor.putInt("brightness_value", brightnessValue).apply();
  }
}
