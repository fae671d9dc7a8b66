/*
 * Composes each span of a text as its own layout node, handing the span's slice of the source text
 * to the span's composable content. Node setup, with measure policy, composition locals, key hash
 * and modifier, is done inline per span. The restart scope keeps the text, span list and change
 * flags so the whole call can be recomposed.
 */
package com.garsato.mrepo;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

public abstract class TextSpanRenderer {
   /**
    * Pair of two references to the same empty list.
    */
   public static final Pair defaultTheme;

   public static final void renderSpans(CharSequenceSource text, List spans, Composer composer, int changed) {
      composer.startRestartGroup(-1794596951);

      int count = spans.size();
      for (int index = 0; index < count; ++index) {
         SpanRange range = (SpanRange)spans.get(index);
         Function3 content = (Function3)range.item;
         InlineMeasurePolicy measurePolicy = InlineMeasurePolicy.instance;
         composer.startReplaceableGroup(-1323940314);
         ModifierCompanion modifier = ModifierCompanion.instance;
         int keyHash = composer.compoundKeyHash;
         PersistentCompositionLocalMap locals = composer.currentCompositionLocalScope();
         ComposeUiNode.Companion.getClass();
         LayoutNodeFactory factory = NodeOps.Constructor;
         ComposableLambda materialized = LayoutKt.modifierMaterializerOf(modifier);
         if (!(composer.applier instanceof Applier)) {
            ComposeErrors.invalidApplier();
            throw null;
         }

         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposeUtils.set(composer, NodeOps.SetMeasurePolicy, measurePolicy);
         ComposeUtils.set(composer, NodeOps.SetResolvedCompositionLocals, locals);
         NodeSetter keyHashSetter = NodeOps.SetCompositeKeyHash;
         // The key hash is written on insertion or when the remembered value differs from it,
         // avoiding redundant updates on recomposition.
         if (composer.inserting || !ValueChecks.isEqual(composer.rememberedValue(), keyHash)) {
            ComposeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
         }

         ComposeOutlines.materialize(0, materialized, new SkippableUpdater(composer), composer, 2058660585);
         // Each content lambda receives only its own slice, from range.start to range.end, with a
         // changed value of 0.
         CharSequenceSource part = text.subSequence(range.start, range.end);
         Integer zero = 0;
         content.invoke(part.text, composer, zero);
         // The three end calls close the groups opened for this span, so each loop pass leaves the
         // composer at the same nesting depth.
         composer.end(false);
         composer.end(true);
         composer.end(false);
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ScopeUpdateBlock(changed, 1, text, spans);
      }

   }

   static {
      List empty;
      defaultTheme = new Pair(empty = CollectionsKt.emptyList(), empty);
   }
}
