/*
 * Declares a members-injection method that SingletonC implements to inject MyApplication.
 */
package com.prirarel.videoplayer;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
