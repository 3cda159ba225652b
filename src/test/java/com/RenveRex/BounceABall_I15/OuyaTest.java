package com.RenveRex.BounceABall_I15;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

public class OuyaTest extends GameTestBase{
	@Before
	public void ouya(){
		ShadowBuild.setManufacturer("OUYA");
	}

	// Job 10: on an Ouya the screen keeps a 64 pixel overscan, and Escape in the menu opens the quit
	// screen: Enter goes back, the controller's X quits.
	@Test
	public void overscanAndTheQuitScreen(){
		start();
		assertEquals(1,bb_.g_isOuya);
		assertEquals(64.0f,bb_.g_overscan,0.0f);
		assertEquals((960.0f-128.0f)/960.0f,app.m_scaleX,0.001f);
		press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(4,app.m_GameMode);
		assertTrue(shown().contains("tryingtoQUIT!"));
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,app.m_GameMode);
		press(KeyEvent.KEYCODE_ESCAPE);
		press(1,KeyEvent.KEYCODE_BUTTON_B);
		assertTrue(game.isFinishing());
	}

	// Job 10: L1 and R1 move the overscan slider in the pause menu and in the options, and the
	// options' Quit Game row quits.
	@Test
	public void overscanSliderAndTheQuitGameRow(){
		start();
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(10,app.m_GameMode);
		press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(1,app.m_Paused);
		frames(20);
		press(1,KeyEvent.KEYCODE_BUTTON_L1);
		assertEquals(48.0f,bb_.g_overscan,0.0f);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		press(KeyEvent.KEYCODE_ENTER);
		frames(150);
		assertEquals(1,app.m_GameMode);
		for(int item=1;item<4;item++){
			press(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		press(KeyEvent.KEYCODE_ENTER);
		frames(35);
		press(1,KeyEvent.KEYCODE_BUTTON_R1);
		assertEquals(64.0f,bb_.g_overscan,0.0f);
		assertTrue(shown().contains("QuitGame"));
		for(int row=0;row<3;row++){
			press(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		press(KeyEvent.KEYCODE_ENTER);
		assertTrue(game.isFinishing());
	}
}
