/*
 * Mutable description of an installed app: package name, size, version, signatures, label, install
 * date and icon. AppManager builds it from PackageInfo. Equality is by package name.
 */
package com.lordalia.xiaoy.remote.mgr;

import android.graphics.drawable.Drawable;

import java.util.List;

public class AppInfo {	 
	
	private String packageName;
	
	private long size;
	
	private int versionCode;
	
	private String versionName;
	
	/**
	 * Stays null when the PackageInfo carried no signatures. AppManager passes its list as-is.
	 */
	private List<String> signatures; 
	
	private String label;
	
	private String installDate;
	
	private int state = 8; 
	
	private Drawable icon;
	
	public AppInfo(String packageName) {
		this.packageName = packageName;
	}  
	 
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setInstallDate(String installDate) {
		this.installDate = installDate;
	}

	public String getPackageName() {
		return packageName;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setSignatures(List<String> signatures) {
		this.signatures = signatures;
	}
  
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	/**
	 * Compares package names only, so two snapshots of the same package with different versions or
	 * sizes are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj==this) return true;
		if(obj==null || !(obj instanceof AppInfo)) return false;
		AppInfo other = (AppInfo) obj;
		return this.getPackageName().equals(other.getPackageName()); 
	}  
	
	@Override
	public String toString() { 
		// Combines Object's identity text with the label and package name for logging.
		return super.toString()+" name="+label+" packagName="+packageName;
	}
}
