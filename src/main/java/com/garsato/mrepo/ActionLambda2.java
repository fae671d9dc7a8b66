/*
 * Implements one Function1 whose behaviour is chosen by kind when the object is built. invoke
 * casts the captured arg and the incoming value to the types its case expects and, apart from
 * cases 4 and 6, returns Unit.INSTANCE. Cases 0 and 1 update a MutableFloatState, 2 places a
 * child, 3 forwards a float, 4 and 6 wrap arg in a DisposableEffectResult, 5 passes a Uri on with
 * a Context, 7 draws a line, and any other kind calls a download function. If kind and the runtime
 * types do not match, invoke throws ClassCastException.
 */
package com.garsato.mrepo;

import android.content.Context;
import android.net.Uri;

import com.garsato.mrepo.model.online.VersionItem;
import com.garsato.mrepo.ui.activity.InstallActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda2 implements Function1 {
	/**
	 * Selects the switch branch in invoke; kind and arg are fixed for the object's lifetime, so
	 * one instance always does the same work.
	 */
	public final int kind;
	public final Object arg;

	public ActionLambda2(int kind, Object arg) {
		this.kind = kind;
		this.arg = arg;
	}

	@Override
	public final Object invoke(Object value) {
		Unit a = Unit.INSTANCE;
		switch (kind) {
			case 0: {
				float delta = (Float) value;
				MutableFloatState state = ((L80)arg).c();
				// Adds delta to the value read through state.c.f(); for example, a current value
				// of 10.0 and a delta of 2.5 store 12.5.
				state.setFloatValue(state.c.f() + delta);
				return a;
			}
			case 1: {
				MutableFloatState state = (MutableFloatState) arg;
				AnimationScope animationScope = (AnimationScope) value;
				Intrinsics.checkNotNullParameter("$state", state);
				Intrinsics.checkNotNullParameter("$this$animateTo", animationScope);
				// Copies the animation's current value into state on every call, so state follows
				// the animation frame by frame.
				state.setFloatValue(((Number) animationScope.e.getValue()).floatValue());
				return a;
			}
			case 2: {
				MeasuredPlaceable placeable = (MeasuredPlaceable) arg;
				MeasuredPlacementScope scope = (MeasuredPlacementScope) value;
				Intrinsics.checkNotNullParameter("$titlePlaceable", placeable);
				Intrinsics.checkNotNullParameter("$this$layout", scope);
				// Places the title at offset (0, 0) in the layout scope.
				MeasuredPlacementScope.place(scope, placeable, 0, 0);
				return a;
			}
			case 3: {
				float progress = (Float) value;
				((tm)arg).a(progress);
				return a;
			}
			case 4:
				DisposableEffectScope effectScope = (DisposableEffectScope) value;
				Intrinsics.checkNotNullParameter("$this$DisposableEffect", effectScope);
				// Wraps the view model in a DisposeCallback tagged 9, while case 6 uses tag 10.
				// Here the returned object is the effect result, not Unit.
				return new DisposableEffectResult(new DisposeCallback(9, (ModulesViewModel) arg));
			case 5: {
				Uri uri = (Uri) value;
				Context context = (Context) arg;
				Intrinsics.checkNotNullParameter("$context", context);
				// A null uri starts nothing but still returns Unit.INSTANCE.
				if (uri != null) {
					int stable = InstallActivity.$stable;
					CommonUtils.startInstallActivity(
							context, uri);
				}

				return a;
			}
			case 6:
				DisposableEffectScope disposableScope = (DisposableEffectScope) value;
				Intrinsics.checkNotNullParameter("$this$DisposableEffect", disposableScope);
				return new DisposableEffectResult(new DisposeCallback(10, (ViewModel) arg));
			case 7: {
				BorderStroke border = (BorderStroke) arg; // Border
				LineDrawScope drawScope = (LineDrawScope) value;
				Intrinsics.checkNotNullParameter("$border", border);
				Intrinsics.checkNotNullParameter("$this$Canvas", drawScope);
				// The line runs down the horizontal centre from the top to the full height. For a
				// 4 by 100 canvas it goes from (2, 0) to (2, 100).
				long start = OffsetKt.Offset(BoxedOffset.getX(drawScope.getCenter()), 0.0F);
				long end = OffsetKt.Offset(BoxedOffset.getX(drawScope.getCenter()), Size.getHeight(drawScope.getSize()));
				// The stroke is as wide as the whole canvas, so the line fills it edge to edge.
				float strokeWidth = Size.getWidth(drawScope.getSize());
				LineDrawScope.drawLine$default(
						drawScope, border.b, start, end, strokeWidth, 0.0F, 496);
				return a;
			}
			default: {
				VersionItem item = (VersionItem) value;
				Function2 download = (Function2) arg;
				Intrinsics.checkNotNullParameter("$download", download);
				Intrinsics.checkNotNullParameter("it", item);
				// Always passes Boolean.TRUE as the second argument together with the item.
				download.invoke(item, Boolean.TRUE);
				return a;
			}
		}
	}
}
