/*
 * Parcelable record for an APK: package identity, version, size, paths, signatures and a free-form
 * extra string. The Parcel constructor and writeToParcel must handle the fields in the same order,
 * and the nested CREATOR rebuilds instances through that constructor. Equality and hashing depend
 * only on the package name.
 */
package com.lordalia.xiaoy.remote.mgr;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ApkInfo implements Parcelable {
	
	private String name;
 	
	private String versionName;
 	
	private String sourceDir;
 	
	/**
	 * Created up front because readStringList fills an existing list rather than returning a new
	 * one, so the Parcel constructor needs a non-null target.
	 */
	private List<String> signatures = new ArrayList<String>();  
	
	private String packageName;
 	
	private long size;
 	
	private String apkPath;
 	
	private int versionCode;
	
	private String installDate;
	
	private String sign;
	
	@SuppressWarnings("unused")
	private long lastModified;
	
	public String extra;
	
	private boolean installed = false;
	
	private int state = 8; 
	
	public ApkInfo() {
		this.extra = "";
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; changing the order or type
	 * on one side without the other shifts every later value.
	 */
	public ApkInfo(Parcel source) {
		this.name = source.readString();
		this.versionName = source.readString();
		this.sourceDir = source.readString();
		source.readStringList(this.signatures);
		this.packageName = source.readString();
		this.size = source.readLong();
		this.apkPath = source.readString();
		this.versionCode = source.readInt();
		this.installDate = source.readString();
		this.sign = source.readString();
		this.lastModified = source.readLong();
		this.state = source.readInt();
		this.extra = source.readString();
	}

	public String getApkPath() {
		return apkPath;
	} 
	
	/**
	 * Two instances are equal when they share a non-null package name. A null package name only
	 * matches the very same object.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof ApkInfo)) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		if (this.packageName != null && this.packageName.equals(((ApkInfo) obj).packageName)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Consistent with equals: instances with the same package name hash alike, and a null name
	 * hashes to 0.
	 */
	@Override
	public int hashCode() {
		return this.packageName == null ? 0 : this.packageName.hashCode();
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// super.toString() adds Object's class-and-hash text, and the apk path is appended
		// directly after it with no separator.
		sb.append(this.getClass().getSimpleName()).append(":").append(this.packageName)
		.append("#").append(super.toString()).append(this.apkPath);
		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.versionName);
		dest.writeString(this.sourceDir);
		dest.writeStringList(this.signatures);
		dest.writeString(this.packageName);
		dest.writeLong(this.size);
		dest.writeString(this.apkPath);
		dest.writeInt(this.versionCode);
		dest.writeString(this.installDate);
		dest.writeString(this.sign);
		// Written even though nothing shown assigns it, so the parcel layout stays matched with
		// the constructor's readLong.
		dest.writeLong(this.lastModified);
		dest.writeInt(this.state);
		dest.writeString(this.extra);
	}

	/**
	 * Android looks up this static field by name when unparcelling ApkInfo.
	 */
	public static final Parcelable.Creator<ApkInfo> CREATOR = new ApkInfoCreator();
}
