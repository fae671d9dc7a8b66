package com.garsato.mrepo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in: Retrofit's Converter.Factory under the name QualifiedAdapterFactory extends; its
 * request-body converter is reached as createConverter(type, annotations).
 */
public abstract class ConverterFactoryBase extends Converter.Factory {
    public Converter createConverter(Type type, Annotation[] annotations) {
        return null;
    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return createConverter(type, parameterAnnotations);
    }
}
