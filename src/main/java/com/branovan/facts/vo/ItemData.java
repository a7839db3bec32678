/*
 * Holds an item type key with its selection state; the constructor always sets isInventoryItem to
 * false.
 */
package com.branovan.facts.vo;

public class ItemData {
	public int key; // id of that item type
	public boolean isSelected;
	public boolean isInventoryItem;
	
	public ItemData(int key, boolean isSelected) {
		this.key = key;
		this.isSelected = isSelected;
		this.isInventoryItem = false;
	}
}
