package com.garsato.mrepo;

import java.util.List;

/**
 * Lays out each span of a text as its own node, invoking the span's content slot with that span's
 * substring.
 */
public abstract class TextSpanRenderer {
   public static final ValuePair defaultTheme;

   public static final void renderSpans(CharSequenceSource text, List spans, ComposerImpl composer, int changed) {
      composer.X(-1794596951);

      // The size is read once, so spans added during composition are not visited; an empty list
      // emits no nodes.
      int count = spans.size();
      for (int index = 0; index < count; ++index) {
         SpanRange range = (SpanRange)spans.get(index);
         ComposableSlot content = (ComposableSlot)range.item;
         InlineMeasurePolicy measurePolicy = InlineMeasurePolicy.instance;
         composer.W(-1323940314);
         ModifierCompanion modifier = ModifierCompanion.instance;
         int keyHash = composer.P;
         LocalValueMap locals = composer.n();
         ComposeNodeFactory.companion.getClass();
         LayoutNodeFactory factory = ComposeNodeKeys.constructor;
         MaterializedContent materialized = SharedFactories.materializerOf(modifier);
         // Nodes can only be emitted into a NodeApplier; any other applier fails here before
         // anything is inserted.
         if (!(composer.a instanceof NodeApplier)) {
            ComposeErrors.invalidApplier();
            throw null;
         }

         composer.Z();
         // While inserting, a new node is created from the factory; otherwise the existing node is
         // reused.
         if (composer.O) {
            composer.m(factory);
         } else {
            composer.i0();
         }

         ComposeUpdater.set(composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
         ComposeUpdater.set(composer, ComposeNodeKeys.setLocals, locals);
         NodeUpdate keyHashSetter = ComposeNodeKeys.setCompositeKeyHash;
         // The key hash is written only on insert or when it differs from the remembered value,
         // skipping redundant updates.
         if (composer.O || !ParameterChecks.areEqual(composer.K(), keyHash)) {
            ComposeRestarter.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
         }

         ComposeRestarter.invokeMaterializer(0, materialized, new ComposeNodeBlock(composer), composer, 2058660585);
         // Span bounds are passed straight to subSequence, so start must not exceed end and both
         // must lie within the text.
         CharSequenceSource part = text.subSequence(range.start, range.end);
         Integer zero = 0;
         content.invoke(part.text, composer, zero);
         // These three closes balance the groups opened for this node, in reverse order of
         // opening.
         composer.r(false);
         composer.r(true);
         composer.r(false);
      }

      // A null scope means nothing can restart this call; otherwise it re-runs with the same text
      // and spans.
      RestartScope scope = composer.t();
      if (scope != null) {
         scope.updateBlock = new ScopeUpdateBlock(changed, 1, text, spans);
      }

   }

   static {
      EmptyItemList empty;
      defaultTheme = new ValuePair(empty = EmptyItemList.instance, empty);
   }
}
