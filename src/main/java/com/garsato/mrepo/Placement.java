/*
 * Three placement choices: top left, top right and top middle.
 */
package com.garsato.mrepo;

public enum Placement {
    TopLeft,
    TopRight,
    TopMiddle
}
