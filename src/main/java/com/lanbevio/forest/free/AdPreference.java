/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanbevio.forest.free;

public class AdPreference {

}
