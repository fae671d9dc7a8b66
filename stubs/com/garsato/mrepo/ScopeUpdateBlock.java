package com.garsato.mrepo;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of TextSpanRenderer.renderSpans (kind 1): replays it with the same text and
 * spans and the caller's changed flags.
 */
public final class ScopeUpdateBlock implements Function2<Object, Object, Object> {
    public final int changed;
    public final int kind;
    public final CharSequenceSource text;
    public final List spans;

    public ScopeUpdateBlock(int changed, int kind, CharSequenceSource text, List spans) {
        this.changed = changed;
        this.kind = kind;
        this.text = text;
        this.spans = spans;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        TextSpanRenderer.renderSpans(this.text, this.spans, (Composer) composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
