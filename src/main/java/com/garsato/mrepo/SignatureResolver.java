/*
 * Reads a package's signing signatures from PackageManager using the GET_SIGNATURES flag.
 */
package com.garsato.mrepo;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureResolver extends BaseResolver {
	@Override
	public final Signature[] getSignatures(PackageManager pm, String packageName)
		throws PackageManager.NameNotFoundException {
		// An unknown package name raises NameNotFoundException, which propagates to the caller.
		return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
	}

	public SignatureResolver(int variant) {
		super(variant);
	}
}
