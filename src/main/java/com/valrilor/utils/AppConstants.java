package com.valrilor.utils;

/**
 * Marker interface implemented by many screens and adapters; it holds no members.
 */
public interface AppConstants {
}
