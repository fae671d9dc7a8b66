/*
 * A single-method contract that maps one untyped value to another.
 */
package com.garsato.mrepo;

public interface ValueTransformer {
	Object transform(Object value);
}
