package com.lordalia.xiaoy.remote.swipemenulist;

/**
 * How a SwipeMenuView is to be built. The callers set no option, so it holds none: the menu takes
 * its look from its SwipeMenuItems alone.
 */
public class SwipeMenuOptions {
}
