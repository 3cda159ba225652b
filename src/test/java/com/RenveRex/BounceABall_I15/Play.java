package com.RenveRex.BounceABall_I15;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

// Starts the game here: Robolectric hosts the Activity as the launcher would, runs it for some
// seconds of game time (-Dseconds=N, 5 by default) and writes its screen to target/screen.png.
// Run with: mvn -q test -Dtest=Play
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h540dp-land-mdpi")
public class Play{
	@Test
	public void play() throws Exception{
		ShadowMediaPlayer.setMediaInfoProvider(t_source->new ShadowMediaPlayer.MediaInfo(60000,0));
		GameActivity t_game=Robolectric.buildActivity(GameActivity.class).setup().get();
		long t_seconds=Long.getLong("seconds",5);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(t_seconds));
		Bitmap t_screen=Bitmap.createBitmap(t_game.m_view.getWidth(),t_game.m_view.getHeight(),Bitmap.Config.ARGB_8888);
		t_game.m_view.draw(new Canvas(t_screen));
		try(FileOutputStream t_out=new FileOutputStream("target/screen.png")){
			t_screen.compress(Bitmap.CompressFormat.PNG,100,t_out);
		}
		System.out.println("After "+t_seconds+" s: game mode "+((c_MyApp)bb_app.g__app).m_GameMode+", screen "+t_screen.getWidth()+"x"+t_screen.getHeight()+" written to target/screen.png");
	}
}
