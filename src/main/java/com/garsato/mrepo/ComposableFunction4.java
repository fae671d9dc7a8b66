/*
 * Function type taking four Object arguments and returning one Object.
 */
package com.garsato.mrepo;

public interface ComposableFunction4 extends BaseFunction {
	Object invoke(Object first, Object second, Object third, Object fourth);
}
