/*
 * A callback with three argument-free steps: start, update and finish.
 */
package com.garsato.mrepo;

public interface DisposableHandle {

	void onStart();

	void onUpdate();

	void onFinish();
}
