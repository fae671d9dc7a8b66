/*
 * Describes one licence entry, with two of its JSON keys mapped onto shorter field names through
 * Moshi's @Json.
 */
package com.garsato.mrepo.model.json;

import java.util.Collections;
import java.util.List;

/**
 * A licence as SPDX's JSON describes it.
 */
public final class License {
    public final String name;
    public final String licenseId;
    public final List<String> references;
    @com.squareup.moshi.Json(name = "isOsiApproved")
    public final boolean approved;
    @com.squareup.moshi.Json(name = "isFsfLibre")
    public final boolean libre;

    /**
     * Gives a licence with an empty name and id, no references and both flags false.
     */
    private License() {
        this("", "", Collections.emptyList(), false, false);
    }

    public License(String name, String licenseId, List<String> references, boolean approved, boolean libre) {
        this.name = name;
        this.licenseId = licenseId;
        this.references = references;
        this.approved = approved;
        this.libre = libre;
    }
}
