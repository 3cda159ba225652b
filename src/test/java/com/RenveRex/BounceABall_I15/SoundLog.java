package com.RenveRex.BounceABall_I15;

import android.media.SoundPool;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

// The host's SoundPool for the tests: gives each loaded sound its own id and records what plays,
// so a test hears which sound played, at what rate, volume and pan, and whether it was stopped.
@Implements(SoundPool.class)
public class SoundLog extends ShadowSoundPool{
	static int s_loaded;
	static final List<Play> s_plays=new ArrayList<>();

	static class Play{
		int sample;
		int loop;
		float rate=1.0f;
		float left=1.0f;
		float right=1.0f;
		boolean stopped;
	}

	@Implementation
	protected int _load(FileDescriptor fd,long offset,long length,int priority){
		return ++s_loaded;
	}

	@Implementation
	protected int _play(int sample,float left,float right,int priority,int loop,float rate,int playerId){
		Play play=new Play();
		play.sample=sample;
		play.loop=loop;
		s_plays.add(play);
		return s_plays.size();
	}

	@Implementation
	protected void _setVolume(int stream,float left,float right){
		if(stream>0){
			s_plays.get(stream-1).left=left;
			s_plays.get(stream-1).right=right;
		}
	}

	@Implementation
	protected void setRate(int stream,float rate){
		if(stream>0){
			s_plays.get(stream-1).rate=rate;
		}
	}

	@Implementation
	protected void stop(int stream){
		s_plays.get(stream-1).stopped=true;
	}
}
