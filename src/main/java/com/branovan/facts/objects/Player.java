package com.branovan.facts.objects;

/**
 * One row of the high-score table. language is zero-based and picks the flag tile.
 */
public class Player {

	private String name;
	private int result;
	private int language;

	public Player() {
	}

	public Player(String name, int result, int language) {
		this.name = name;
		this.result = result;
		this.language = language;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}
}
