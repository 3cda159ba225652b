package com.RenveRex.BounceABall_I15;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import org.junit.Test;

public class GameOverTest extends GameTestBase{
	// Jobs 5 and 8: the game over shows "New Highscore", stores the score in the top ten and the last
	// ten of its game type, saves, stops the music and goes back to the menu, which shows the score;
	// the next start loads it again.
	@Test
	public void scoreIsStoredShownAndKeptAcrossStarts(){
		start();
		play(2);
		press(KeyEvent.KEYCODE_ENTER);
		steerUntil(()->app.m_Score>=3,2000);
		int score=app.m_Score;
		press(KeyEvent.KEYCODE_BACK);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		press(KeyEvent.KEYCODE_ENTER);
		frames(40);
		assertTrue(shown(),shown().contains("GAMEOVER|NewHighscore1st!"));
		frames(60);
		assertEquals(1,app.m_GameMode);
		assertNull(bb_audio.g__music);
		assertEquals(score,app.m_High[10]);
		assertEquals(score,app.m_High[40]);
		assertTrue(shown(),shown().contains("Top10"+score+"000000000Last10"+score+"000000000"));
		controller.pause().stop().destroy();
		start();
		assertEquals(score,app.m_High[10]);
		assertEquals(score,app.m_High[40]);
	}
}
