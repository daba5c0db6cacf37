/*
 * An empty final class with no members, state or behaviour.
 */
package com.prirarel.videoplayer;

public final class MyApplication_ComponentTreeDeps {

}
