/*
 * Two directions, Vertical and Horizontal, carrying no further data.
 */
package com.garsato.mrepo;

public enum Orientation {
   Vertical,
   Horizontal;
}
