package com.RenveRex.BounceABall_I15;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

public class OptionsTest extends GameTestBase{
	// Opens the options from the menu and selects the given row by keys.
	void options(int row){
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,app.m_OptionsOn);
		frames(35);
		for(int down=0;down<row;down++){
			press(KeyEvent.KEYCODE_DPAD_DOWN);
		}
		assertEquals(row,app.m_OptionsSelect);
	}

	// Job 6: the sound mode cycles SFX, Music, Off, SFX + Music; each is saved when the options
	// close, and decides whether the menu sounds and the game's music play.
	@Test
	public void soundModeCycleDecidesWhatPlays(){
		start();
		String[] labels={"","Sound:SFX+Music","Sound:SFX","Sound:Music","Sound:Off"};
		for(int mode:new int[]{2,3,0,1}){
			options(1);
			press(KeyEvent.KEYCODE_ENTER);
			assertEquals(mode,app.m_Set[5]);
			assertTrue(shown(),shown().contains(labels[mode==0 ? 4 : mode]));
			press(KeyEvent.KEYCODE_ESCAPE);
			assertEquals(0,app.m_OptionsOn);
			frames(30);
			assertTrue(bb_app.g_LoadState().startsWith("0|0|0|0|0|"+mode+"|"));
			SoundLog.s_plays.clear();
			press(KeyEvent.KEYCODE_DPAD_UP);
			press(KeyEvent.KEYCODE_DPAD_UP);
			press(KeyEvent.KEYCODE_DPAD_UP);
			press(KeyEvent.KEYCODE_ENTER);
			assertEquals(10,app.m_GameMode);
			assertEquals("sounds in mode "+mode,mode==1 || mode==2 ? 4 : 0,SoundLog.s_plays.size());
			boolean music=mode==1 || mode==3;
			assertEquals("music in mode "+mode,music,bb_audio.g__music!=null && bb_audio.g__music.isPlaying() && bb_audio.g__music.isLooping());
			press(KeyEvent.KEYCODE_BACK);
			press(KeyEvent.KEYCODE_DPAD_LEFT);
			press(KeyEvent.KEYCODE_ENTER);
			frames(150);
			assertEquals(1,app.m_GameMode);
		}
	}

	// Job 6: one press of a fire key on the iCade row turns iCade on once, however long it is held;
	// then typed letters press and release the game's buttons.
	@Test
	public void iCadeTogglesOncePerPressAndItsLettersMoveThePaddle(){
		start();
		options(2);
		int toggles=0;
		key(KeyEvent.KEYCODE_ENTER,true);
		for(int frame=0;frame<12;frame++){
			int before=bb_.g_iCadeControls;
			frames(1);
			toggles+=before!=bb_.g_iCadeControls ? 1 : 0;
		}
		key(KeyEvent.KEYCODE_ENTER,false);
		frames(2);
		assertEquals(1,toggles);
		assertEquals(1,bb_.g_iCadeControls);
		assertTrue(shown().contains("iCade:On"));
		press(KeyEvent.KEYCODE_ESCAPE);
		frames(30);
		press(KeyEvent.KEYCODE_DPAD_UP);
		press(KeyEvent.KEYCODE_DPAD_UP);
		press(KeyEvent.KEYCODE_DPAD_UP);
		press(KeyEvent.KEYCODE_H);
		press(KeyEvent.KEYCODE_R);
		assertEquals(10,app.m_GameMode);
		float paddle=app.m_plr[2];
		press(KeyEvent.KEYCODE_X);
		frames(20);
		assertEquals(2,app.m_but[8]);
		assertTrue(app.m_plr[2]>paddle+50.0f);
		press(KeyEvent.KEYCODE_Z);
		assertEquals(0,app.m_but[8]);
		paddle=app.m_plr[2];
		press(KeyEvent.KEYCODE_W);
		frames(20);
		assertTrue(app.m_plr[2]<paddle-50.0f);
	}

	// Job 7: the credits open by key, by the logo and from the options, scroll their lines, and close
	// by a tap or a key.
	@Test
	public void creditsOpenScrollAndClose(){
		start();
		press(KeyEvent.KEYCODE_N);
		assertEquals(1,app.m_CreditsOn);
		frames(60);
		assertEquals(30,app.m_CreditsIn);
		assertTrue(app.m_credscrB>0);
		assertTrue(shown(),shown().contains("Thanksforplaying!"));
		tap(100.0f,100.0f);
		assertEquals(0,app.m_CreditsOn);
		frames(40);
		assertEquals(0,app.m_CreditsIn);
		tap(890.0f,32.0f);
		assertEquals(1,app.m_CreditsOn);
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(0,app.m_CreditsOn);
		options(3);
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,app.m_CreditsOn);
		assertEquals(0,app.m_OptionsOn);
	}
}
