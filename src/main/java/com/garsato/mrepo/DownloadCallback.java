package com.garsato.mrepo;

/**
 * Told how one download goes: its progress from 0 to 1, then its success or its failure.
 */
public interface DownloadCallback {
    /**
     * progress is a fraction, so 0.5 means half done.
     */
    void onProgress(float progress);

    void onSuccess();

    void onError(Throwable t);
}
