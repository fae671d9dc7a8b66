/*
 * Contract for a layer's properties: alpha, scale, translation, rotation, camera distance, pivot,
 * shadow elevation and colors, clip, outline, render effect and compositing strategy, with getters
 * for most plus a Matrix view. record takes a density, a direction, an owner layer and a Function1
 * block.
 */
package com.garsato.mrepo;

import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.RenderEffect;

import kotlin.jvm.functions.Function1;

public interface GraphicsLayer {
    /**
     * Shared constant exposing RepoHelper.DEFAULT through the interface.
     */
    RepoHelper DEFAULT = RepoHelper.DEFAULT;

    float getAlpha();

    float getScaleX();

    int getBlendMode();

    void setAmbientShadowColor(long j);

    float getScaleY();

    void setPosition(long j, long j2);

    void setClip(boolean z);

    int getCompositingStrategy();

    float getTranslationX();

    void record(DensityScale density, UiDirection direction, GraphicsLayer owner, Function1 block);

    float getTranslationY();

    void setAlpha(float f);

    void setScaleX(float f);

    void setScaleY(float f);

    void setTranslationX(float f);

    void setCompositingStrategy(int i);

    void discard();

    void setSpotShadowColor(long j);

    void setTranslationY(float f);

    void setShadowElevation(float f);

    void setRotationX(float f);

    /**
     * Implementations that do not override this report true.
     */
    default boolean hasDisplayList() {
        return true;
    }

    void setOutline(Outline outline);

    void setRotationY(float f);

    void setRotationZ(float f);

    void invalidate();

    boolean hasOverlappingRendering();

    float getShadowElevation();

    Matrix getMatrix();

    void setCameraDistance(float f);

    float getRotationX();

    float getRotationY();

    void setPivotOffset(long j);

    float getRotationZ();

    void setRenderEffect(RenderEffect renderEffect);

    float getCameraDistance();
}
