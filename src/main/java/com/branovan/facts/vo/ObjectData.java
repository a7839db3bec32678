package com.branovan.facts.vo;

// stores information about an object in a level
public class ObjectData {

	private String objectCode;
	private int intValue;  // int value for transferring or storing some state
	private int[] values; // store integer data, if it is needed
	private boolean boolValue;

	public ObjectData(String objectCode) {
		this.objectCode = objectCode;
	}

	public ObjectData(int value0, int value1, int value2) {
		this.values = new int[3];
		this.values[0] = value0;
		this.values[1] = value1;
		this.values[2] = value2;
	}

	public ObjectData(int value) {
		this.intValue = value;
	}

	public ObjectData(boolean boolValue, String objectCode) {
		this.boolValue = boolValue;
		this.objectCode = objectCode;
	}

	public ObjectData(boolean boolValue) {
		this.boolValue = boolValue;
	}

	public String getObjectCode() {
		return objectCode;
	}

	/**
	 * values is only set by the three-int constructor, so valid indexes are 0 to 2. Other
	 * constructors leave it null.
	 */
	public int getValue(int index) {
		return values[index];
	}

	/**
	 * Returns 0 unless the single-int constructor was used.
	 */
	public int getValue() {
		return intValue;
	}

	public void setBoolean(boolean boolValue) {
		this.boolValue = boolValue;
	}

	public boolean getBoolean() {
		return boolValue;
	}

	public void reverseBoolean() {
		boolValue = !boolValue;
	}
}
