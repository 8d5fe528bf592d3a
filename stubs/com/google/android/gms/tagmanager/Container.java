package com.google.android.gms.tagmanager;

/**
 * Stand-in for a Tag Manager container; nothing here reads its values.
 */
public class Container {
}
