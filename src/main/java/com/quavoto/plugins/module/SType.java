/*
 * The three ad types a unit can have; Module's load and play dispatch on them.
 */
package com.quavoto.plugins.module;

public enum SType {
    ScreenAd, Video, Banner
}
