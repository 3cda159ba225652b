package com.RenveRex.BounceABall_I15;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MenuTest extends GameTestBase{
	// Job 2: the arrow keys move the selection, Enter starts the selected game type from the keyboard.
	@Test
	public void keysMoveTheSelectionAndEnterStartsTheGame(){
		start();
		assertEquals(1,app.m_MenuSelect);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(2,app.m_MenuSelect);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(2,app.m_MenuSelect);
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(10,app.m_GameMode);
		assertEquals(2,app.m_GameType);
		assertEquals(0,app.m_KeyPadMouse);
		// Each sound goes to the next of the 24 channels, with the rate, volume and pan given.
		assertEquals(Arrays.asList(96,99,99,99,98),played());
		assertEquals(5,app.m_LChan);
		for(int channel=1;channel<=5;channel++){
			SoundLog.Play sound=SoundLog.s_plays.get(channel-1);
			assertEquals(channel,bb_audio.g__stream[channel]);
			assertEquals(1.0f,sound.rate,0.0f);
			assertEquals(1.0f,sound.left,0.0f);
			assertEquals(1.0f,sound.right,0.0f);
		}
	}

	// Job 2: a tap selects an item, a second tap starts it and the paddle then follows the finger.
	@Test
	public void tapsSelectAndStartAndTheFingerLeadsThePaddle(){
		start();
		tap(586.0f,444.0f);
		assertEquals(3,app.m_MenuSelect);
		frames(60);
		tap(410.0f,444.0f);
		assertEquals(10,app.m_GameMode);
		assertEquals(3,app.m_GameType);
		assertEquals(2,app.m_KeyPadMouse);
		float paddle=app.m_plr[2];
		touch(MotionEvent.ACTION_DOWN,200.0f,60.0f);
		frames(10);
		assertTrue(app.m_plr[2]<paddle-50.0f);
	}

	// Job 2: dragging the row of items scrolls it, and the item that comes to the centre is selected.
	@Test
	public void dragScrollsToAnotherItem(){
		start();
		touch(MotionEvent.ACTION_DOWN,600.0f,444.0f);
		frames(1);
		for(float x=590.0f;x>=420.0f;x-=10.0f){
			touch(MotionEvent.ACTION_MOVE,x,444.0f);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP,420.0f,444.0f);
		frames(60);
		assertTrue(app.m_MenuScroll<-80.0f);
		assertTrue(app.m_MenuSelect>1);
	}

	// Job 2: a controller's button starts the game with that controller.
	@Test
	public void controllerStartsWithItsPort(){
		start();
		// Controller 7 is seen first and takes port 0, so controller 9 plays on port 1.
		joy(7,KeyEvent.KEYCODE_BUTTON_A,false);
		press(9,KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(2,app.m_MenuSelect);
		press(9,KeyEvent.KEYCODE_BUTTON_A);
		assertEquals(10,app.m_GameMode);
		assertEquals(1,app.m_PrimaryController);
		assertEquals(1,app.m_KeyPadMouse);
	}

	// Job 2: the tables beside the menu are those of the selected game type, item 1 included.
	@Test
	public void scoreTablesFollowTheSelectedType(){
		RuntimeEnvironment.getApplication().getSharedPreferences("state",Context.MODE_PRIVATE).edit().putString("state",savedScores()).commit();
		start();
		assertTrue(shown(),shown().contains("Top10111"));
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		assertTrue(shown(),shown().contains("Top10222"));
	}

	// Settings at defaults, no badges, and the top score of game type n is n*111.
	static String savedScores(){
		StringBuilder state=new StringBuilder("0|0|0|0|0|1|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|5|0|0|0|0|0|0|0|0|0|");
		for(int type=1;type<=3;type++){
			state.append(type*111).append("|0|");
			for(int entry=1;entry<10;entry++){
				state.append("0|0|");
			}
			state.append(type*111*4).append("|");
		}
		return state.toString();
	}

	// Job 2: Back in the menu quits the game.
	@Test
	public void backQuits(){
		start();
		press(KeyEvent.KEYCODE_BACK);
		assertTrue(game.isFinishing());
	}
}
