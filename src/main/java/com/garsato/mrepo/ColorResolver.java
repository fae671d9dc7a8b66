/*
 * Interface extending InterpolatorSpec with one method mapping a ComposeRegistry to a ClockSource.
 */
package com.garsato.mrepo;

public interface ColorResolver extends InterpolatorSpec {
    ClockSource resolve(ComposeRegistry composeRegistry);
}
