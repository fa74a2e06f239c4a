package com.quavoto.plugins.item;

// Where the game wants an ad shown; the modules here read nothing of it.
public class DisplayInfo {
}
