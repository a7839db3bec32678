/*
 * Holds a single item key that is required, fixed at construction.
 */
package com.branovan.facts.vo;

public class RequiredItem {
	private int requiredKey;

	public RequiredItem(int requiredKey) {
		this.requiredKey = requiredKey;
	}

	public int getRequiredKey() {
		return requiredKey;
	}

}
