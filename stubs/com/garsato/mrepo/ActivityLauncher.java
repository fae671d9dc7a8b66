package com.garsato.mrepo;

/**
 * Stand-in for activity-result's ActivityResultLauncher: launch asks the host for a result with the
 * given input (for CreateDocument, the document's suggested name).
 */
public interface ActivityLauncher {
    void launch(Object input);
}
