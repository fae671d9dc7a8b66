/*
 * Draws a licence's badges in one LinearPolicy(0, 8f) layout: the libre label when license.libre
 * is set and the approved label when license.approved is set, so none, one or both may appear.
 */
package com.garsato.mrepo;

import com.garsato.mrepo.model.json.License;

/** The badges of a licence card: FSF libre and OSI approved, each only where it holds. */
public final class LicenseBadges {
    private LicenseBadges() {
    }

    public static void badges(License license, Composer composer, int changed) {
        // The replaceable group brackets the layout, whose children change with the licence's two
        // flags.
        composer.startReplaceableGroup(-1547286352);
        ComposeOutlines.layout(composer, new LinearPolicy(0, 8f), ModifierCompanion.instance, node -> {
            if (license.libre) {
                TextKt.Text(ComposeUtils.string(R.string.license_libre, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            if (license.approved) {
                TextKt.Text(ComposeUtils.string(R.string.license_approved, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return kotlin.Unit.INSTANCE;
        });
        composer.endReplaceableGroup();
    }
}
