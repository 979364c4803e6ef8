/*
 * Rebuilds ApkInfo objects from a Parcel through ApkInfo's Parcel constructor and creates typed
 * arrays for the Parcelable framework.
 */
package com.lordalia.xiaoy.remote.mgr;

import android.os.Parcel;
import android.os.Parcelable;

final class ApkInfoCreator implements Parcelable.Creator<ApkInfo> { 
	@Override
	public ApkInfo createFromParcel(Parcel in) {
		return new ApkInfo(in);
	}

	@Override
	public ApkInfo[] newArray(int size) {
		return new ApkInfo[size];
	} 			
}
