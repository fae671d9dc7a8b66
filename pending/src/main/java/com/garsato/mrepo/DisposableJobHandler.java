package com.garsato.mrepo;

/**
 * Holds the job taken from the provided context on b() and cancels and drops it on a(); calling
 * a() twice is harmless.
 */
public final class DisposableJobHandler implements aT {
    public final gt contentProvider;
    public Ll job;

    public DisposableJobHandler(gt contentProvider) {
        this.contentProvider = contentProvider;
    }

    @Override
    public final void a() {
        Ll current = job;
        if (current != null) {
            current.a();
        }
        job = null;
    }

    @Override
    public final void b() {
        Ml jobKey = J90.b;
        Ll retrieved = (Ll) contentProvider.n(jobKey);
        job = retrieved;
    }

    @Override
    public final void c() {}
}
