/*
 * Stand-ins for the Compose UI pieces InspectionSlotComposable names: the Android composition
 * locals it provides around a view's content (the view's Context), the local of the slot-table
 * set an inspector collects, the slot tables' source information that such collection turns on,
 * and the host's two effects (accessibility bounds and content capture updates), which have
 * nothing to report here since there is no semantics tree.
 */
package com.garsato.mrepo

object AndroidCompositionLocals {
    /** Provides the host view's Context to content. */
    @JvmStatic
    fun provide(owner: ComposeOwnerView, content: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
        // Only LocalContext is provided here. Compose's ProvideAndroidCompositionLocals also
        // provides LocalView and LocalConfiguration.
        CompositionLocalKt.compositionLocalProvider(UiKit.LocalContext provides owner.getView().context, content, composer, 0)
    }
}

/** LocalInspectionTables: the set an inspector collects slot tables in (none by default). */
object InspectionTables {
    @JvmField val local = CompositionLocal(null)
}

/** A slot table's source information, kept once collection is turned on. */
class SlotTable {
    @JvmField var sourceInformationMap: HashMap<Any?, Any?>? = null
    @JvmField var calledByMap: HashMap<Any?, Any?>? = null

    fun collectSourceInformation() {
        if (sourceInformationMap == null) sourceInformationMap = HashMap()
        if (calledByMap == null) calledByMap = HashMap()
    }
}

/** The writer of a slot table, with the source maps it writes to. */
class SlotWriter(@JvmField val table: SlotTable) {
    @JvmField var sourceInformationMap: HashMap<Any?, Any?>? = null
    @JvmField var calledByMap: HashMap<Any?, Any?>? = null
}

/** The accessibility bounds-updates loop of a host: no semantics here, so it ends at once. */
class BoundsUpdatesEffect(@JvmField val composition: WrappedComposition, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit.INSTANCE
}

/** The content-capture loop of a host: likewise ends at once. */
class ContentCaptureEffect(@JvmField val composition: WrappedComposition, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit.INSTANCE
}
