/*
 * Builds a markdown span for one node type, chosen by kind. Most spans take the theme from
 * MarkdownConfig. Kinds 4 to 6 also read node properties from PropsStore through the CorePropKeys
 * require calls.
 */
package com.garsato.mrepo;

public final class ListItemFactory {
    public final int kind;

    public ListItemFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Creates a new span object on every call. Kinds 3 and 7 ignore both arguments, and the other
     * kinds depend on props.theme.
     */
    public final Object create(MarkdownConfig props, PropsStore config) {
        switch (kind) {
            case 0:
                return new ThemedBlockSpan((MarkdownThemeSpec) props.theme, 0);
            case 1:
                return new InlineCodeSpan((MarkdownThemeSpec) props.theme);
            case 2:
                return new CodeBlockStyleSpan(0, (MarkdownThemeSpec) props.theme);
            case 3:
                return new EmphasisStyleSpan(0);
            case 4:
                return new HeadingStyleSpan((MarkdownThemeSpec) props.theme, (Integer) CorePropKeys.headingLevel.require(config));
            case 5:
                return new LinkStyleSpan((MarkdownThemeSpec) props.theme, (String) CorePropKeys.linkDestination.require(config), (LinkHandler) props.linkResolver);
            case 6:
                // A bullet item becomes a BulletItemSpan carrying its level. Any other list item
                // type becomes a margin label made of its ordered number, a period and a
                // non-breaking space; for example, number 3 gives the label "3." followed by that
                // space.
                return ListItemKind.BULLET == CorePropKeys.listItemType.require(config) ? new BulletItemSpan((MarkdownThemeSpec) props.theme, (Integer) CorePropKeys.bulletLevel.require(config)) : new LabelLeadingMarginSpan((MarkdownThemeSpec) props.theme, String.valueOf(CorePropKeys.orderedNumber.require(config)) + ".\u00a0");
            case 7:
                return new EmphasisStyleSpan(1);
            // Handles kind 8 and any other unmatched value. It builds the same span type as kind
            // 0, but passes 1 instead of 0.
            default:
                return new ThemedBlockSpan((MarkdownThemeSpec) props.theme, 1);
        }
    }
}
