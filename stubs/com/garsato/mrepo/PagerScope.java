package com.garsato.mrepo;

/** Stand-in for Compose's PagerScope: the receiver of a pager's page content. */
public interface PagerScope {
    PagerScope INSTANCE = new PagerScope() {
    };
}
