/*
 * A Retrofit converter factory that builds converters from Moshi adapters. Each adapter is looked
 * up by the target type plus the JSON qualifier annotations found on the declaration. Response
 * bodies get a MoshiBodyConverter, and createConverter returns a MoshiStringConverter built from
 * the same kind of lookup.
 */
package com.garsato.mrepo;

import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class QualifiedAdapterFactory extends ConverterFactoryBase {
    public final Moshi moshi;

    public QualifiedAdapterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    /**
     * Keeps only annotations whose own type carries JsonQualifier, in their original order. With
     * none it returns the shared empty set without allocating; otherwise it returns an
     * unmodifiable view.
     */
    public static Set filterQualifiers(Annotation[] annotationArr) {
        LinkedHashSet linkedHashSet = null;
        for (Annotation annotation : annotationArr) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (linkedHashSet == null) {
                    linkedHashSet = new LinkedHashSet();
                }
                linkedHashSet.add(annotation);
            }
        }
        return linkedHashSet != null ? Collections.unmodifiableSet(linkedHashSet) : Collections.EMPTY_SET;
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        return new MoshiBodyConverter(this.moshi.adapter(type, filterQualifiers(annotationArr), null));
    }

    @Override
    public final Converter createConverter(Type type, Annotation[] annotationArr) {
        return new MoshiStringConverter(this.moshi.adapter(type, filterQualifiers(annotationArr), null));
    }
}
