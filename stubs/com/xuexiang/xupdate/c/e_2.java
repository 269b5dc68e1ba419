/*
 * Stand-in for the update library XUpdate (com.xuexiang.xupdate), under the short name its caller
 * uses: e_2, the update callback type that SilentUpdateCallback implements. The library is not
 * served and its update service is not part of this build; the type declares nothing.
 */
package com.xuexiang.xupdate.c;

public interface e_2 {
}
