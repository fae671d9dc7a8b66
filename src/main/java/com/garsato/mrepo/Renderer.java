/*
 * BaseNode subtype with one method, render, which takes a RenderScope.
 */
package com.garsato.mrepo;

public interface Renderer extends BaseNode {
    void render(RenderScope params);
}
