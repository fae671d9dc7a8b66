package com.garsato.mrepo;

/** The bound reference modulesViewModel::createModuleOps that the modules list gets each card's operations from. */
public final class ModuleOpsReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public ModuleOpsReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object module) {
        // The receiver must be a ModulesViewModel and the argument a LocalModule, or a
        // ClassCastException follows.
        return ((ModulesViewModel) this.receiver).createModuleOps((LocalModule) module);
    }
}
