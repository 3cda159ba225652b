package com.RenveRex.BounceABall_I15;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import java.util.Arrays;
import org.junit.Test;

public class PlayTest extends GameTestBase{
	int count(int type){
		int found=0;
		for(int slot=0;slot<10250;slot+=10){
			found+=app.m_obj[slot]==type ? 1 : 0;
		}
		return found;
	}

	// Job 3: the paddle moves by keys and stick, a full meter launches a ball that bounces off the walls, returns
	// score, and enough returns bring the first wave; the score and the next rank are shown.
	@Test
	public void paddleLaunchBouncesScoreAndTheFirstWave(){
		start();
		play(1);
		float paddle=app.m_plr[2];
		key(KeyEvent.KEYCODE_DPAD_DOWN,true);
		frames(20);
		key(KeyEvent.KEYCODE_DPAD_DOWN,false);
		assertTrue(app.m_plr[2]>paddle+50.0f);
		paddle=app.m_plr[2];
		stick(3,-1.0f);
		frames(20);
		stick(3,0.0f);
		assertTrue(app.m_plr[2]<paddle-50.0f);
		SoundLog.s_plays.clear();
		press(3,KeyEvent.KEYCODE_BUTTON_A);
		assertEquals(1,count(1));
		assertEquals(0.0f,app.m_plr[10],0.0f);
		boolean[] particles={false};
		steerUntil(()->{
			for(int particle=0;particle<=app.m_MostParticles;particle++){
				particles[0]|=app.m_Part[particle*10]>0.0f;
			}
			return app.m_plr[56]>=1.0f;
		},3000);
		assertEquals(1.0f,app.m_plr[56],0.0f);
		assertEquals(8,count(5));
		assertTrue(particles[0]);
		assertTrue(app.m_Score>=6);
		assertTrue(played().containsAll(Arrays.asList(9,2,3,13)));
		frames(30);
		assertTrue(shown(),shown().contains(String.format("%08d",app.m_ShowScore)+"1st00000000|"));
	}

	// The waves come in their order: bricks, bricks, meteor, bricks, pede, bricks, pede, invader,
	// invader.
	@Test
	public void wavesComeInTheirOrder(){
		start();
		play(1);
		int[] types={5,5,4,5,2,5,2,6,6};
		for(int wave=1;wave<=9;wave++){
			Arrays.fill(app.m_obj,0.0f);
			app.m_plr[56]=wave-1;
			app.m_plr[55]=6.0f;
			frames(1);
			assertTrue("wave "+wave,count(types[wave-1])>0);
		}
	}

	// A meteor that reaches the paddle scatters it: the meter empties and balls are not returned
	// until it comes back together.
	@Test
	public void meteorScattersThePaddle(){
		start();
		play(1);
		app.p_LaunchMeteor(40,(int)app.m_plr[2],4,-6);
		frames(4);
		assertEquals(0.0f,app.m_plr[10],0.0f);
		assertTrue(app.m_plr[53]>280.0f);
		frames(60);
		assertTrue(app.m_plr[53]>0.0f);
	}

	// The rolls differ from one game to the next: the first wave's bricks land elsewhere.
	@Test
	public void bricksLandElsewhereInTheNextGame(){
		start();
		String[] bricks=new String[2];
		for(int round=0;round<2;round++){
			play(1);
			frames(30*round+1);
			app.m_plr[55]=6.0f;
			frames(1);
			bricks[round]="";
			for(int slot=0;slot<10250;slot+=10){
				bricks[round]+=app.m_obj[slot]==5.0f ? app.m_obj[slot+1]+","+app.m_obj[slot+2]+" " : "";
			}
			assertEquals(8,count(5));
			press(KeyEvent.KEYCODE_BACK);
			press(KeyEvent.KEYCODE_DPAD_LEFT);
			press(KeyEvent.KEYCODE_ENTER);
			frames(150);
		}
		assertNotEquals(bricks[0],bricks[1]);
	}
}
