/*
 * Maps a numbered shape size to an outline from the current ShapeScheme, which is read from the
 * composer through one shared provider. Some sizes return a scheme shape with certain corners
 * replaced by a fixed size of zero.
 */
package com.garsato.mrepo;

public abstract class ModifierHelper {
    public static final ModifierProvider provider;

    static {
        provider = new ModifierProvider(ShapeSchemeDefaults.DEFAULT);
    }

    public static final OutlineShape resolveSpec(int shapeSize, Composer composer) {
        ShapeScheme theme = (ShapeScheme) composer.consume(provider);
        // The size is normalized first. After that, only 0 to 10 are handled and any other value
        // throws UnexpectedCaseException; for example, a normalized 3 gives the medium shape
        // passed through withZeroPadding.
        int shapeSize2 = ComposeRestarter.normalize(shapeSize);
        switch (shapeSize2) {
            case 0:
                return theme.small;
            case 1:
                return withZeroPadding(theme.small);
            case 2:
                return theme.medium;
            case 3:
                return withZeroPadding(theme.medium);
            case 4:
                return RectangleOutline.INSTANCE;
            case 5:
                return theme.large;
            case 6:
                // Zero sizes go in the first and third corner arguments, and the second is left
                // null.
                return CornerShape.copy(theme.large, new FixedCornerSize((float) 0.0), null, new FixedCornerSize((float) 0.0), 6);
            case 7:
                return withZeroPadding(theme.large);
            case 8:
                return theme.extraLarge;
            case 9:
                return CircleOutline.INSTANCE;
            case 10:
                return theme.full;
            default:
                throw new UnexpectedCaseException();
        }
    }

    public static final CornerShape withZeroPadding(CornerShape shape) {
        return CornerShape.copy(shape, null, new FixedCornerSize((float) 0.0), new FixedCornerSize((float) 0.0), 3);
    }
}
