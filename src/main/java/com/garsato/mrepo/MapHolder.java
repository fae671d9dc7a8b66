/*
 * HolderBase subtype adding one insertion-ordered LinkedHashMap, created empty per instance.
 */
package com.garsato.mrepo;

import java.util.LinkedHashMap;

public final class MapHolder extends HolderBase {
    public final LinkedHashMap cache = new LinkedHashMap();
}
