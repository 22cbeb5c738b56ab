/*
 * Plain holder for device details: model, OS version, API level, checksum, brand and manufacturer,
 * plus fixed os and appType values. It does no validation, and unset fields stay null, or 0 for
 * apiLevel.
 */
package com.zalrinix.digx.mobile.authenticator.dto;

public class DeviceInfoDTO {

	private String model;
	/**
	 * os is final and has no setter, so it is always ANDROID.
	 */
	private final String os = "ANDROID";
	private String osVersion;
	private int apiLevel;
	private String checksum;
	private String brand;
	private String manufacturer;
	/**
	 * appType has neither getter nor setter and is read only by toString.
	 */
	private String appType = "AUTHENTICATOR_APP";

	public int getApiLevel() {
		return apiLevel;
	}

	public String getBrand() {
		return brand;
	}

	public String getChecksum() {
		return checksum;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getModel() {
		return model;
	}

	public String getOs() {
		return os;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setApiLevel(int apiLevel) {
		this.apiLevel = apiLevel;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	@Override
	public String toString() {
		// The text starts with a comma right after the brace, for example DeviceInfoDTO{,
		// checksum='null', os='ANDROID', ...}, and the int apiLevel is printed in quotes under the
		// key apilevel.
		return "DeviceInfoDTO{"
				+ ", checksum='" + checksum + '\'' + ", os='" + os + '\''
				+ ", osVersion='" + osVersion + '\'' + ", apilevel='" + apiLevel
				+ '\'' + ", brand='" + brand + '\'' + ", manufacturer='"
				+ manufacturer + '\'' + ", model='" + model+'\''+", appType='"+this.appType +'\'' + '}';
	}

}
