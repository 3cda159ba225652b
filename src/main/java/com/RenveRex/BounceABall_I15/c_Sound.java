package com.RenveRex.BounceABall_I15;

// A sound loaded into bb_audio's SoundPool.
class c_Sound{
	int m_sample;
}
