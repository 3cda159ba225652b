package com.RenveRex.BounceABall_I15;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

public class PauseTest extends GameTestBase{
	boolean musicPlays(){
		return bb_audio.g__music!=null && bb_audio.g__music.isPlaying();
	}

	// Job 4: Back pauses the game and its music, Enter resumes both.
	@Test
	public void backPausesAndEnterResumes(){
		start();
		play(1);
		assertTrue(musicPlays());
		press(KeyEvent.KEYCODE_BACK);
		assertEquals(1,app.m_Paused);
		assertFalse(musicPlays());
		frames(20);
		press(KeyEvent.KEYCODE_ENTER);
		frames(20);
		assertEquals(0,app.m_Paused);
		assertTrue(musicPlays());
	}

	// Job 4: the icon at the top left pauses; the keys move the focus right to the options and left
	// to quit, which ends the game.
	@Test
	public void iconPausesThenOptionsThenQuit(){
		start();
		play(1);
		tap(16.0f,16.0f);
		assertEquals(1,app.m_Paused);
		frames(20);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(1,app.m_PausedMenu);
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,app.m_OptionsOn);
		frames(35);
		press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(0,app.m_OptionsOn);
		assertEquals(1,app.m_Paused);
		frames(30);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(-1,app.m_PausedMenu);
		SoundLog.Play click=SoundLog.s_plays.get(SoundLog.s_plays.size()-1);
		assertEquals(0.8f,click.rate,0.0f);
		assertEquals(0.5f,click.left,0.0f);
		assertEquals(0.5f,click.right,0.0f);
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(0,app.m_Paused);
		assertEquals(1,app.m_EndofGame);
	}

	// Job 9: a game that the Activity suspends saves, runs 5 updates a second with its music paused,
	// and comes back paused at 60.
	@Test
	public void suspendedGameComesBackPaused(){
		start();
		play(1);
		controller.pause();
		assertEquals(1,app.m_Paused);
		assertEquals(5,bb_app.g__updateRate);
		assertTrue(bb_app.g_LoadState().contains("|"));
		frames(60);
		assertEquals(5,app.m_fpsu);
		assertFalse(musicPlays());
		controller.resume();
		frames(10);
		assertEquals(60,bb_app.g__updateRate);
		assertTrue(app.m_fpsu>=55 && app.m_fpsu<=65);
		assertEquals(1,app.m_Paused);
		assertFalse(musicPlays());
	}
}
