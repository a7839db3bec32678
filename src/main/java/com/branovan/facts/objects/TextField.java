/*
 * Splits a string into fixed-width lines of engine Text, placed under one another and centred
 * vertically in a box of the given height, using StagePosition-scaled stage coordinates. The
 * constructor only builds the lines; attachToScene adds them to a scene. update detaches the old
 * lines from the given scene, rebuilds from the new string and attaches the result.
 */
package com.branovan.facts.objects;

import com.branovan.facts.enums.FontsEnum;
import com.branovan.facts.scenes.GameScene;
import com.branovan.facts.utils.StagePosition;

import java.util.ArrayList;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class TextField {
	// максимальное число символов в строке

	private int sizeofLine = 20;
	private float padding;

	private Font font;

	{
		font = FontsEnum.LOBSTER;
	}

	private ArrayList<Text> textList;

	private String string;
	private float x;
	private float y;
	private float width;
	private float height;


	private int i = 0;

	public TextField(int x, int y, int width, int height, String string) {

		this.string = string;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;

		textList = new ArrayList<Text>();

		// Cuts every 20 characters regardless of words and adds a hyphen when the cut does not
		// follow a space. A 45-character string gives lines of 20, 20 and 5; exactly 20 stays one
		// line. A null string throws NullPointerException here.
		while (this.string.length() > sizeofLine) {
			String tempString = this.string.substring(0, sizeofLine);
			if (tempString.charAt(tempString.length() - 1) != ' ') {
				tempString = tempString.concat("-");
			}
			// Lines sit three quarters of the font's line height apart.
			textList.add(new Text(StagePosition.applyH(x),
					StagePosition.applyV(
					y + i * (font.getLineHeight() * 3 / 4)),
					font, tempString, HorizontalAlign.LEFT));
			this.string = this.string
					.substring(sizeofLine, this.string.length());
			i++;
		}
		textList.add(new Text(StagePosition.applyH(x),
				StagePosition.applyV(y + i * (font.getLineHeight() * 3 / 4)),
				font, this.string, HorizontalAlign.LEFT));

		// центрирует
		padding = (this.height - textList.size() * font.getLineHeight()) / 2;
		// Padding is half the height left after full line heights, in stage units. A box of 100
		// holding 2 lines of height 30 moves each line down by 20 before scaling.
		for (Text text : textList) {
			text.setPosition(text.getX(), text.getY()
					+ StagePosition.applyV(padding));
		}

	}

	public void update(String string, GameScene scene) {
		this.string = string;
		i = 0;
		for (Text text : textList) {
			scene.detachChild(text);
		}
		textList.clear();
		textList = new ArrayList<Text>();

		while (this.string.length() > sizeofLine) {
			String tempString = this.string.substring(0, sizeofLine);
			if (tempString.charAt(tempString.length() - 1) != ' ') {
				tempString = tempString.concat("-");
			}
			textList.add(new Text(StagePosition.applyH(x),
					StagePosition.applyV( y + i * (font.getLineHeight() * 3 / 4)),
					font, tempString, HorizontalAlign.LEFT ));
			this.string = this.string
					.substring(sizeofLine, this.string.length());
			i++;
		}
		textList.add(new Text(StagePosition.applyH(x),
				StagePosition.applyV(y + i * (font.getLineHeight() * 3 / 4)),
				font, this.string, HorizontalAlign.LEFT));

		// центрирует
		padding = (height - textList.size() * font.getLineHeight()) / 2;
		for (Text text : textList) {
			text.setPosition(text.getX(),
					text.getY() + StagePosition.applyV(padding));
		}

		attachToScene(scene);
	}

	public void attachToScene(GameScene scene) {
		for (Text text : textList) {
			scene.attachChild(text);
		}
	}

}
