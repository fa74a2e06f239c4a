package com.quavoto.plugins.item;

// An ad product's config; a module loads only while it has one.
public class ProductConfig {
}
