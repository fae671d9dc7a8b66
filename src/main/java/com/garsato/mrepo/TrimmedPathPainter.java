/*
 * Draws a path built from pathData, optionally trimmed to a fraction of its length, with an
 * optional fill brush and an optional stroke brush. Flags record what changed: pathDirty rebuilds
 * both the source and the trimmed path, trimDirty only redoes trimming, and stylesDirty rebuilds
 * the cached StrokeStyle. onDraw clears the path flags on every call. A change to pathData or to
 * the trim values therefore shows only when the matching flag is set.
 */
package com.garsato.mrepo;

import android.graphics.Path;

import java.util.List;

import kotlin.Lazy;

public final class TrimmedPathPainter extends Painter {
    public final AndroidPath sourcePath;
    /**
     * Same object as sourcePath when no trim applies, and a separate path once trimming is needed.
     */
    public AndroidPath renderPath;
    public final Lazy pathMeasure;
    public List pathData;
    public float trimStart;
    public float trimEnd;
    public float trimOffset;
    public Brush fillBrush;
    public float fillAlpha;
    public Brush strokeBrush;
    public float strokeAlpha;
    public float strokeWidth;
    public float miterLimit;
    public int strokeCap;
    public int strokeJoin;
    public boolean pathDirty;
    public boolean trimDirty;
    public boolean stylesDirty;
    public StrokeStyle strokeStyle;

    public TrimmedPathPainter() {
        int i = RenderDefaults.defaultValue;
        this.strokeAlpha = 1.0f;
        this.pathData = Theme.EMPTY;
        this.fillAlpha = 1.0f;
        this.strokeCap = 0;
        this.strokeJoin = 0;
        this.miterLimit = 4.0f;
        this.trimEnd = 1.0f;
        // Starts dirty so the first onDraw builds the path from pathData.
        this.pathDirty = true;
        this.stylesDirty = true;
        AndroidPath createPath = PathFactory.createPath();
        this.sourcePath = createPath;
        this.renderPath = createPath;
        this.pathMeasure = Intrinsics.lazy(LayoutNodeFactory.PATH_MEASURE);
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        if (this.pathDirty) {
            // pathData is added into sourcePath before trimming, because trimming measures
            // sourcePath.
            PathUtils.addPath(this.pathData, this.sourcePath);
            updateRenderPath();
        } else if (this.trimDirty) {
            updateRenderPath();
        }
        // Both flags are cleared here, so later frames with no changes skip all path work.
        this.pathDirty = false;
        this.trimDirty = false;
        Brush brush = this.fillBrush;
        if (brush != null) {
            // The fillBrush is drawn with the default style, so it fills, while strokeBrush below
            // uses StrokeStyle and outlines.
            DrawScope.drawPath$default(drawScope, this.renderPath, brush, this.fillAlpha, null, 56);
        }
        Brush brush2 = this.strokeBrush;
        if (brush2 != null) {
            StrokeStyle strokeStyle = this.strokeStyle;
            // The stroke style is rebuilt only when stroke settings changed or none is cached yet.
            if (this.stylesDirty || strokeStyle == null) {
                strokeStyle = new StrokeStyle(this.strokeWidth, this.miterLimit, this.strokeCap, this.strokeJoin, 16);
                this.strokeStyle = strokeStyle;
                this.stylesDirty = false;
            }
            DrawScope.drawPath$default(drawScope, this.renderPath, brush2, this.strokeAlpha, strokeStyle, 48);
        }
    }

    @Override
    public final String toString() {
        return this.sourcePath.toString();
    }

    public final void updateRenderPath() {
        float f = this.trimStart;
        AndroidPath androidPath = this.sourcePath;
        // Start 0 and end 1 cover the whole path, so sourcePath is drawn directly with no copy.
        if (f == 0.0f && this.trimEnd == 1.0f) {
            this.renderPath = androidPath;
            return;
        }
        // If renderPath still aliases sourcePath, a new path is created so the trim cannot
        // overwrite the source. Otherwise the old render path is reused: its fill type is read,
        // the path is rewound, and the fill type is set back.
        boolean areEqual = Intrinsics.areEqual(this.renderPath, androidPath);
        AndroidPath androidPath2 = this.renderPath;
        if (areEqual) {
            this.renderPath = PathFactory.createPath();
        } else {
            int fillType = androidPath2.nativePath.getFillType() == Path.FillType.EVEN_ODD ? 1 : 0;
            androidPath2.nativePath.rewind();
            androidPath2.setFillType(fillType);
        }
        PathMeasureWrapper pathMeasureWrapper = (PathMeasureWrapper) this.pathMeasure.getValue();
        pathMeasureWrapper.measure.setPath(androidPath != null ? androidPath.nativePath : null, false);
        float length = ((PathMeasureWrapper) this.pathMeasure.getValue()).measure.getLength();
        // Start and end are shifted by trimOffset, wrapped with % 1, then scaled by length. With
        // length 100, start 0.5, end 1 and offset 0, f4 is 50 and f5 is 0, because 1 % 1 is 0.
        float f2 = this.trimStart + this.trimOffset;
        float f3 = 1;
        float f4 = (f2 % f3) * length;
        float f5 = (this.trimEnd + this.trimOffset) % f3 * length;
        // When the wrapped start lies after the end, the trimmed part crosses the path's origin,
        // so two segments are extracted. In the 50 and 0 case these are 50..100 and 0..0.
        if (f4 <= f5) {
            ((PathMeasureWrapper) this.pathMeasure.getValue()).extractPath(f4, f5, this.renderPath);
        } else {
            ((PathMeasureWrapper) this.pathMeasure.getValue()).extractPath(f4, length, this.renderPath);
            ((PathMeasureWrapper) this.pathMeasure.getValue()).extractPath(0.0f, f5, this.renderPath);
        }
    }
}
