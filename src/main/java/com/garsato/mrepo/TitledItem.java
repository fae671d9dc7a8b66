package com.garsato.mrepo;

/** An item labelled by a string resource (ComposeContentLambda kind 5 shows the label). */
public final class TitledItem {
    /**
     * Kept as given; which label it shows is up to whoever reads titleRes.
     */
    public final int titleRes;

    public TitledItem(int titleRes) {
        this.titleRes = titleRes;
    }
}
