package com.branovan.facts.objects;

/**
 * One true-or-false fact. FactHandler sets the correctness from the file's integer: 1 is true and
 * 0 is false.
 */
public class Fact {

	private String text;
	private boolean correctness;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isCorrectness() {
		return correctness;
	}

	public void setCorrectness(int correctness) {
		this.correctness = correctness == 1;
	}
}
