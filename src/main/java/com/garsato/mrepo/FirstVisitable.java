/*
 * Double dispatch: accept hands this concrete type to the visitor's visit overload.
 */
package com.garsato.mrepo;

public final class FirstVisitable extends Visitable {
	@Override
	public final void accept(Visitor visitor) {
		visitor.visit(this);
	}
}
