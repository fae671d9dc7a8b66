/*
 * A three-argument function reference to Channel.registerSelectForReceive, shared through one
 * static instance. invoke casts its first two arguments to a Channel and a SelectInstance, ignores
 * the third, and returns Unit.
 */
package com.garsato.mrepo;

import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.selects.SelectInstance;

public final class RegisterReceiveFunction extends FunctionReference implements Function3 {
    public static final RegisterReceiveFunction registerFunction = new RegisterReceiveFunction(3, Channel.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Channel.registerSelectForReceive((Channel) obj, (SelectInstance) obj2);
        return Unit.INSTANCE;
    }

    public RegisterReceiveFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
