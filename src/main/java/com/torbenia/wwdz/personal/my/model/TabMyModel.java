package com.torbenia.wwdz.personal.my.model;

/**
 * Result of the personal-center home request (ITabMyService). No caller reads a field of it.
 */
public class TabMyModel {
}
