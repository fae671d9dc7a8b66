/*
 * Stand-ins for the composables ComposeForwardLambda restarts: content placed at a corner of its
 * owner, a composition-local provider, a container box, the items of a lazy layout, slot contents
 * and a back-stack entry's content. Each composes its content into a plain layout node (no
 * measuring here, so a placement or style is only carried).
 */
package com.garsato.mrepo

/** What corner content is placed on. */
interface PlacementOwner

/** A source of composition-local values: what providing a value to it gives. */
interface ProviderSource {
    fun provides(value: ProviderValue): ProvidedValue
}

interface ProviderValue

/** A container's content alignment and size rules. */
class ContainerStyle

/** The items of a lazy layout: how many, and each one's key. */
interface ItemResolver {
    fun getItemCount(): Int
    fun getKey(index: Int): Any?

    /** The type of the item at index (none: every item is of one type). */
    fun getContentType(index: Int): Any? = null
}

/** Composes the item at index. */
fun interface ItemContent {
    fun item(index: Int, composer: Composer, changed: Int)
}

/** A slot composable that wraps inner content around an argument. */
interface SlotContent {
    fun content(arg: Any?, inner: Function2, composer: Composer, changed: Int)
}

interface ItemSlot {
    fun content(arg: Any?, inner: Function2, composer: Composer, changed: Int)
}

/** A back-stack entry's saved state holder. */
class EntryState

object ForwardComposables {
    @JvmStatic
    fun placeContent(owner: PlacementOwner, placement: Placement, content: Function2, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1425387154)
        ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), ModifierCompanion.instance) { content.invoke(composer, 0) }
        composer.endRestartGroup()?.updateScope { c, _ -> placeContent(owner, placement, content, c as Composer, changed or 1) }
    }
}

object ProviderLayouts {
    @JvmStatic
    fun provide(source: ProviderSource, value: ProviderValue, content: Function2, composer: Composer, changed: Int) {
        composer.startProviders(arrayOf(source.provides(value)))
        content.invoke(composer, (changed shr 3) and 14)
        composer.endProviders()
    }
}

object LayoutComposables {
    /** A box around the content. */
    @JvmStatic
    fun container(modifier: Modifier, style: ContainerStyle, content: Function2, composer: Composer, changed: Int) {
        composer.startRestartGroup(-211209833)
        ComposeOutlines.layout(composer, LinearPolicy(-1, 0f), modifier) { content.invoke(composer, (changed shr 6) and 14) }
        composer.endRestartGroup()?.updateScope { c, _ -> container(modifier, style, content, c as Composer, changed or 1) }
    }

    /** Every item in a column, each in a group keyed by its key. */
    @JvmStatic
    fun items(holder: DelegateHolder, resolver: ItemResolver, content: ItemContent, composer: Composer, changed: Int) {
        composer.startRestartGroup(1626869561)
        ComposeOutlines.layout(composer, LinearPolicy(1, 0f), ModifierCompanion.instance) {
            // A lazy layout composes only the items in view; this stub composes every item,
            // however many.
            for (index in 0 until resolver.getItemCount()) {
                composer.startMovableGroup(-1645068522, resolver.getKey(index))
                content.item(index, composer, 0)
                composer.endMovableGroup()
            }
        }
        composer.endRestartGroup()?.updateScope { c, _ -> items(holder, resolver, content, c as Composer, changed or 1) }
    }
}

object NavigationHosts {
    /** The entry's content (its locals are the host's here). */
    @JvmStatic
    fun entryContent(entry: NavBackStackEntry, state: EntryState, content: Function2, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1579360880)
        content.invoke(composer, (changed shr 6) and 14)
        composer.endRestartGroup()?.updateScope { c, _ -> entryContent(entry, state, content, c as Composer, changed or 1) }
    }
}
