/* Stand-in for the native library "game" (the cocos2d-x engine and the game's C++ code): empty,
 * so that System.loadLibrary("game") has a real libgame.so to load. */
