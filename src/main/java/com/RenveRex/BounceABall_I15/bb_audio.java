/*
 * Plays sounds and music. g__Open builds a SoundPool with 33 streams, one per channel 0..32, and
 * resets each channel's stream id, volume and pan; g__Close releases the pool and the music. Each
 * channel keeps its playing stream id (0 for none), and g__Volume turns its volume and pan into
 * the left and right levels SoundPool takes whenever one of them changes. Music is a single
 * MediaPlayer, replaced on each g_PlayMusic, with a paused flag so pause and resume act only when
 * they change state.
 */
package com.RenveRex.BounceABall_I15;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import java.io.IOException;

// Sounds play on channels 0..32 of a SoundPool; music streams from the assets through a MediaPlayer.
class bb_audio{
	static SoundPool g__pool;
	static int[] g__stream=new int[33];
	static float[] g__volume=new float[33];
	static float[] g__pan=new float[33];
	static MediaPlayer g__music;
	static boolean g__musicPaused;
	static void g__Open(){
		// Closing first lets a new start reopen without keeping the old pool or player.
		g__Close();
		g__pool=new SoundPool.Builder().setMaxStreams(33).setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
		for(int t_channel=0;t_channel<=32;t_channel++){
			g__stream[t_channel]=0;
			g__volume[t_channel]=1.0f;
			g__pan[t_channel]=0.0f;
		}
	}
	static void g__Close(){
		g_StopMusic();
		if(g__pool!=null){
			g__pool.release();
			g__pool=null;
		}
	}
	static void g__Volume(int t_channel){
		float t_pan=g__pan[t_channel];
		// Pan lowers only the far side: volume 0.8 with pan 0.5 gives left 0.8*0.5=0.4 and right
		// 0.8*min(1,1.5)=0.8; pan 0 leaves both at 0.8.
		g__pool.setVolume(g__stream[t_channel],g__volume[t_channel]*Math.min(1.0f,1.0f-t_pan),g__volume[t_channel]*Math.min(1.0f,1.0f+t_pan));
	}
	public static c_Sound g_LoadSound(String t_path){
		try(AssetFileDescriptor t_fd=bb_app.g__activity.getAssets().openFd(t_path)){
			c_Sound t_sound=new c_Sound();
			t_sound.m_sample=g__pool.load(t_fd,1);
			return t_sound;
		}catch(IOException t_e){
			// A null result means the asset could not be opened; g_PlaySound reads the sound's
			// sample without a check.
			return null;
		}
	}
	// Plays on the channel, stopping what played there; flag 1 loops.
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		g_StopChannel(t_channel);
		// Loop count -1 repeats until stopped and 0 plays once; the stream id is kept so later
		// calls can stop or adjust this playback.
		g__stream[t_channel]=g__pool.play(t_sound.m_sample,1.0f,1.0f,1,(t_flags&1)!=0 ? -1 : 0,1.0f);
		// Play starts at full volume, so the channel's stored volume and pan are applied again.
		g__Volume(t_channel);
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		if(g__stream[t_channel]!=0){
			g__pool.stop(g__stream[t_channel]);
			g__stream[t_channel]=0;
		}
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g__pool.setRate(g__stream[t_channel],t_rate);
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g__volume[t_channel]=t_volume;
		g__Volume(t_channel);
		return 0;
	}
	// -1 is all left, 1 all right.
	public static int g_SetChannelPan(int t_channel,float t_pan){
		g__pan[t_channel]=t_pan;
		g__Volume(t_channel);
		return 0;
	}
	// Flag 1 loops.
	public static int g_PlayMusic(String t_path,int t_flags){
		g_StopMusic();
		try(AssetFileDescriptor t_fd=bb_app.g__activity.getAssets().openFd(t_path)){
			g__music=new MediaPlayer();
			// The offset and length pick the asset's bytes out of the file that the descriptor
			// opens.
			g__music.setDataSource(t_fd.getFileDescriptor(),t_fd.getStartOffset(),t_fd.getLength());
			g__music.setLooping((t_flags&1)!=0);
			// prepare blocks until the player is ready, so start can follow at once.
			g__music.prepare();
			g__music.start();
			return 0;
		}catch(IOException t_e){
			// Releases a half-built player so g__music is null after any failure, which returns
			// -1.
			g_StopMusic();
			return -1;
		}
	}
	public static int g_StopMusic(){
		if(g__music!=null){
			g__music.release();
			g__music=null;
		}
		g__musicPaused=false;
		return 0;
	}
	public static int g_PauseMusic(){
		if(g__music!=null && !g__musicPaused){
			g__music.pause();
			g__musicPaused=true;
		}
		return 0;
	}
	public static int g_ResumeMusic(){
		if(g__music!=null && g__musicPaused){
			g__music.start();
			g__musicPaused=false;
		}
		return 0;
	}
}
