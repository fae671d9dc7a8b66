/*
 * The three states a suspending call can report: suspended, undecided or resumed.
 */
package com.garsato.mrepo;

public enum SuspendState {
	COROUTINE_SUSPENDED,
	UNDECIDED,
	RESUMED;
}
