package com.garsato.mrepo;

public interface KeyedElement extends Keyed {
    int $r8$clinit = 0;

    Object compose(ValueCallback callback, ResumeHandle handle);

    @Override
    default ContextKey getKey() {
        return RepoHelper.elementKey;
    }
}
