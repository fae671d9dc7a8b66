/*
 * Interface pairing a conversion from ConverterInput with a reflective Type getter.
 */
package com.garsato.mrepo;

import java.lang.reflect.Type;

public interface ConverterFactory {
    Object convert(ConverterInput converterInput);

    Type getType();
}
