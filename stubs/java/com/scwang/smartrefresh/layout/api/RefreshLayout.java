/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
 * the types the app's own header and footer widgets implement or take.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
