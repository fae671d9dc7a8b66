/*
 * Holds one of two shapes, picked by variant and fixed at construction: variant 0 carries a pool
 * made of an ObjectArrayList over sixteen Reference slots plus a new ReferenceQueue, and variant 1
 * carries a lower and an upper bounds object. Only variant 1 prints its contents in toString.
 */
package com.garsato.mrepo;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

public final class BoundsOrPool {
    public final int variant;
    public final Object lowerOrPool;

    public final Object upperOrQueue;

    public BoundsOrPool() {
        this.variant = 0;
        this.lowerOrPool = new ObjectArrayList(new Reference[16]);
        this.upperOrQueue = new ReferenceQueue<>();
    }

    public BoundsOrPool(ALBoundsImpl aLBoundsImpl, ALBoundsImpl aLBoundsImpl2) {
        this.variant = 1;
        this.lowerOrPool = aLBoundsImpl;
        this.upperOrQueue = aLBoundsImpl2;
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 1:
                return "Bounds{lower=" + ((ALBoundsImpl) this.lowerOrPool) + " upper=" + ((ALBoundsImpl) this.upperOrQueue) + '}';
            default:
                return super.toString();
        }
    }
}
