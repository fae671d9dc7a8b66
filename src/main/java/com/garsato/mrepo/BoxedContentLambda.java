/*
 * Captures a full argument set for ChipKt.Chip and, when invoked with a Composer, calls Chip again
 * with those same values. The changed mask has bit 1 ORed in, and both masks pass through
 * ComposeUtils.updateChangedFlags before the call. invoke always returns Unit.INSTANCE.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Holds every argument of one ChipKt.Chip call so it can be replayed with a new composer. The int
 * argument is unboxed but not used.
 */
public final class BoxedContentLambda extends Lambda implements Function2 {
	public final Modifier modifier;
	public final Function0 onClick;
	public final boolean enabled;
	public final Function2 label;
	public final TextStyle textStyle;
	public final long color;
	public final Function2 leading;
	public final Function2 trailing;
	public final OutlineShape shape;
	public final ChipColors colors;
	public final ChipElevation elevation;
	public final BorderStroke border;
	public final float minSize;
	public final InteractionHandle padding;
	public final InteractionSource interactionSource;
	public final int changed;
	public final int defaults;

	public BoxedContentLambda(Modifier modifier, Function0 onClick, boolean enabled, Function2 label, TextStyle textStyle, long color, Function2 leading, Function2 trailing, OutlineShape shape, ChipColors colors, ChipElevation elevation, BorderStroke border, float minSize, InteractionHandle padding, InteractionSource interactionSource, int changed, int defaults) {
		// Arity 2 matches invoke's two parameters, the Composer and the int.
		super(2);
		this.modifier = modifier;
		this.onClick = onClick;
		this.enabled = enabled;
		this.label = label;
		this.textStyle = textStyle;
		this.color = color;
		this.leading = leading;
		this.trailing = trailing;
		this.shape = shape;
		this.colors = colors;
		this.elevation = elevation;
		this.border = border;
		this.minSize = minSize;
		this.padding = padding;
		this.interactionSource = interactionSource;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer)o;
		((Number)o1).intValue();
		// Setting bit 1 happens before the update; for example, a stored changed of 6 enters
		// updateChangedFlags as 7. defaults is updated without that bit.
		int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
		int flags1 = ComposeUtils.updateChangedFlags(this.defaults);
		InteractionHandle padding = this.padding;
		InteractionSource interactionSource = this.interactionSource;
		// Only the two flag arguments differ from the captured fields; every other argument is
		// passed exactly as stored.
		ChipKt.Chip(modifier, this.onClick, enabled, label, textStyle, color, leading, trailing, shape, colors, elevation, border, minSize, padding, interactionSource, composer, flags, flags1);
		return Unit.INSTANCE;
	}
}
