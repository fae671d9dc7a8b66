package com.garsato.mrepo;

import android.content.Context;
import android.net.Uri;

import com.garsato.mrepo.model.online.VersionItem;
import com.garsato.mrepo.ui.activity.InstallActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Several callbacks share this class. kind picks the branch, and arg's type must match that
 * branch, or the cast throws ClassCastException.
 */
public final class ActionLambda2 implements Function1 {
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
				O80 state = ((L80)arg).c();
				// Adds delta to the current value rather than replacing it.
				state.d(state.c.f() + delta);
				return a;
			}
			case 1: {
				O80 state = (O80) arg;
				Y5 animationScope = (Y5) value;
				Ey.v("$state", state);
				Ey.v("$this$animateTo", animationScope);
				state.d(((Number) animationScope.e.getValue()).floatValue());
				return a;
			}
			case 2: {
				cQ placeable = (cQ) arg;
				bQ scope = (bQ) value;
				Ey.v("$titlePlaceable", placeable);
				Ey.v("$this$layout", scope);
				bQ.f(scope, placeable, 0, 0);
				return a;
			}
			case 3: {
				float progress = (Float) value;
				((tm)arg).a(progress);
				return a;
			}
			case 4:
				DisposableEffectScope effectScope = (DisposableEffectScope) value;
				Ey.v("$this$DisposableEffect", effectScope);
				return new DisposableEffectResult(new DisposeCallback(9, (ModulesViewModel) arg));
			case 5: {
				Uri uri = (Uri) value;
				Context context = (Context) arg;
				Ey.v("$context", context);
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
				Ey.v("$this$DisposableEffect", disposableScope);
				return new DisposableEffectResult(new DisposeCallback(10, (ViewModel) arg));
			case 7: {
				l9 border = (l9) arg; // Border
				wn drawScope = (wn) value;
				Ey.v("$border", border);
				Ey.v("$this$Canvas", drawScope);
				long start = wF.m(FL.d(drawScope.z()), 0.0F);
				long end = wF.m(FL.d(drawScope.z()), o10.b(drawScope.g()));
				float strokeWidth = o10.d(drawScope.g());
				wn.t(
						drawScope, border.b, start, end, strokeWidth, 0.0F, 496);
				return a;
			}
			// Every kind above 7 lands here and calls download with the item and TRUE.
			default: {
				VersionItem item = (VersionItem) value;
				Function2 download = (Function2) arg;
				Ey.v("$download", download);
				Ey.v("it", item);
				download.invoke(item, Boolean.TRUE);
				return a;
			}
		}
	}
}
