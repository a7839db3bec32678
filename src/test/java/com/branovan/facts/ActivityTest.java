/*
 * Checks two things. The back key opens a confirm dialog whose negative button closes it and keeps
 * the activity running. SMS sharing starts a chooser that wraps a plain-text send intent.
 */
package com.branovan.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;

/** The back key's exit dialog and sharing. */
public class ActivityTest extends GameTest {

	@Test
	public void backKeyAsksToExitAndNoStays() {
		start();
		// The key goes through the activity's dispatch, as a hardware press would, so any key
		// handling the activity overrides is exercised.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = dialog();
		assertEquals("Are you sure you want to exit?", message(exit).toString());
		assertTrue(exit.isShowing());
		click(exit, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(exit.isShowing());
		// isFinishing staying false shows that the negative button only dismisses the dialog and
		// does not end the activity.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void shareWithSmsOffersPlainText() {
		start().shareWithSms();
		// The activity starts the chooser rather than the send intent itself, so the send intent
		// is read out of the chooser's EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("More Fun", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hey!"));
	}
}
