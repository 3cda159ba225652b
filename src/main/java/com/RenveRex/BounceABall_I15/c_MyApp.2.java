package com.RenveRex.BounceABall_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	float m_J_RetinaD=.0f;
	/**
	 * 3 ints per image, which gives room for 100 images.
	 */
	int[] m_imgd=new int[300];
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	/**
	 * Indexed by action number, which PlayKey reads alongside the keys.
	 */
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_chan=new int[33];
	int m_sprtup=0;
	// Queued draw commands, 15 floats per entry
	float[] m_sprt=new float[37500];
	int m_mdAll=0;
	/**
	 * One slot per touch, up to 10, which Button tests.
	 */
	int m_tx[]=new int[10];
	int m_ty[]=new int[10];
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	int m_o=0;
	int m_LChan=0;
	c_Sound[] m_sfx=new c_Sound[100];
	@Override
	public final int p_OnResume(){
		// Modes 10 and above resume already paused, with the pause panel offset set to half the
		// screen height. Lower modes resume unpaused.
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)((float)bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	/**
	 * Controller -1 returns 0 without reading any joystick.
	 */
	public final float p_StickY(int t_fStick,int t_fController){
		return t_fController>-1 ? bb_input.g_JoyY(t_fStick,t_fController) : .0f;
	}
	public final float p_StickX(int t_fStick,int t_fController){
		return t_fController>-1 ? bb_input.g_JoyX(t_fStick,t_fController) : .0f;
	}
	// Returns 1 if the given action is held on keyboard, controller or touch button; controller -1 means keyboard/touch only
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		int t_result=0;
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_sel=t_fn;
				if(t_sel==0){
					// The stick counts only when t_fAllowStick is 1, with a dead zone of 0.4 on
					// the axis.
					if(bb_input.g_KeyDown(38)==0 && bb_input.g_KeyDown(87)==0 && bb_input.g_JoyDown(9,t_fController)==0 && (!(p_StickY(0,t_fController)<-.4f) || t_fAllowStick!=1) && m_but[0]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==3){
					if(bb_input.g_KeyDown(37)==0 && bb_input.g_KeyDown(65)==0 && bb_input.g_JoyDown(8,t_fController)==0 && (!(p_StickX(0,t_fController)<-.4f) || t_fAllowStick!=1) && m_but[3]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==5){
					if(bb_input.g_KeyDown(39)==0 && bb_input.g_KeyDown(68)==0 && bb_input.g_JoyDown(10,t_fController)==0 && (!(p_StickX(0,t_fController)>.4f) || t_fAllowStick!=1) && m_but[5]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==8){
					if(bb_input.g_KeyDown(40)==0 && bb_input.g_KeyDown(83)==0 && bb_input.g_JoyDown(11,t_fController)==0 && (!(p_StickY(0,t_fController)>.4f) || t_fAllowStick!=1) && m_but[8]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==10){
					if(bb_input.g_KeyDown(90)==0 && bb_input.g_KeyDown(74)==0 && bb_input.g_KeyDown(32)==0 && bb_input.g_KeyDown(13)==0 && bb_input.g_JoyDown(0,t_fController)==0 && m_but[10]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==11){
					if(bb_input.g_KeyDown(88)==0 && bb_input.g_KeyDown(75)==0 && bb_input.g_KeyDown(17)==0 && bb_input.g_JoyDown(1,t_fController)==0 && m_but[11]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==12){
					if(bb_input.g_KeyDown(67)==0 && bb_input.g_KeyDown(76)==0 && bb_input.g_KeyDown(16)==0 && bb_input.g_JoyDown(2,t_fController)==0 && m_but[12]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==13){
					if(bb_input.g_KeyDown(86)==0 && bb_input.g_KeyDown(73)==0 && bb_input.g_JoyDown(3,t_fController)==0 && m_but[13]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==14){
					if(bb_input.g_KeyDown(66)==0 && bb_input.g_KeyDown(85)==0 && bb_input.g_JoyDown(4,t_fController)==0 && m_but[14]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==15){
					if(bb_input.g_KeyDown(78)==0 && bb_input.g_KeyDown(79)==0 && bb_input.g_JoyDown(5,t_fController)==0 && m_but[15]==0){
						return t_result;
					}
					return 1;
				}
				// Action 98 is answered only in this branch. With controller -1 or iCade controls
				// it always returns 0.
				if(t_sel==98){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)==0 && bb_input.g_KeyDown(192)==0 && bb_input.g_KeyDown(46)==0 && bb_input.g_KeyDown(8)==0 && bb_input.g_JoyDown(6,t_fController)==0 && bb_input.g_JoyDown(7,t_fController)==0 && bb_input.g_JoyDown(14,t_fController)==0 && m_but[16]==0 && m_but[17]==0 && m_but[19]==0){
							return t_result;
						}
						return 1;
					}
					// Under isOuya 1, action 98 differs from 99 only in ignoring joystick button
					// 7.
					if(bb_.g_isOuya==1){
						if(bb_input.g_KeyDown(27)==0 && m_but[19]==0 && bb_input.g_JoyDown(6,t_fController)==0){
							return t_result;
						}
						return 1;
					}
				}else if(t_sel==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)==0 && bb_input.g_KeyDown(192)==0 && bb_input.g_KeyDown(46)==0 && bb_input.g_KeyDown(8)==0 && bb_input.g_JoyDown(6,t_fController)==0 && bb_input.g_JoyDown(7,t_fController)==0 && bb_input.g_JoyDown(14,t_fController)==0 && m_but[16]==0 && m_but[17]==0 && m_but[19]==0){
							return t_result;
						}
						return 1;
					}
					if(bb_.g_isOuya==1){
						if(bb_input.g_KeyDown(27)==0 && m_but[19]==0 && bb_input.g_JoyDown(6,t_fController)==0 && bb_input.g_JoyDown(7,t_fController)==0){
							return t_result;
						}
						return 1;
					}
				}
			}
			// iCade mode drops the second key set and the stick and reads one fixed key per
			// action.
			if(bb_.g_iCadeControls==1){
				int t_sel=t_fn;
				if(t_sel==0){
					if(bb_input.g_KeyDown(38)==0 && bb_input.g_JoyDown(9,t_fController)==0 && m_but[0]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==3){
					if(bb_input.g_KeyDown(37)==0 && bb_input.g_JoyDown(8,t_fController)==0 && m_but[3]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==5){
					if(bb_input.g_KeyDown(39)==0 && bb_input.g_JoyDown(10,t_fController)==0 && m_but[5]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==8){
					if(bb_input.g_KeyDown(40)==0 && bb_input.g_JoyDown(11,t_fController)==0 && m_but[8]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==10){
					if(bb_input.g_KeyDown(32)==0 && bb_input.g_KeyDown(13)==0 && bb_input.g_JoyDown(0,t_fController)==0 && m_but[10]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==11){
					if(bb_input.g_KeyDown(17)==0 && bb_input.g_JoyDown(1,t_fController)==0 && m_but[11]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==12){
					if(bb_input.g_KeyDown(16)==0 && bb_input.g_JoyDown(2,t_fController)==0 && m_but[12]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==13){
					if(bb_input.g_JoyDown(3,t_fController)==0 && m_but[13]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==14){
					if(bb_input.g_JoyDown(4,t_fController)==0 && m_but[14]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==15){
					if(bb_input.g_JoyDown(5,t_fController)==0 && m_but[15]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==99){
					if(bb_input.g_KeyDown(27)==0 && bb_input.g_KeyDown(46)==0 && bb_input.g_KeyDown(8)==0 && bb_input.g_JoyDown(7,t_fController)==0 && bb_input.g_JoyDown(6,t_fController)==0 && bb_input.g_JoyDown(14,t_fController)==0 && m_but[16]==0 && m_but[17]==0 && m_but[19]==0){
						return t_result;
					}
					return 1;
				}
			}
		}
		// An action number not matched by any branch returns 0.
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				int t_sel=t_fn;
				if(t_sel==0){
					if(bb_input.g_KeyDown(38)==0 && bb_input.g_KeyDown(87)==0 && m_but[0]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==3){
					if(bb_input.g_KeyDown(37)==0 && bb_input.g_KeyDown(65)==0 && m_but[3]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==5){
					if(bb_input.g_KeyDown(39)==0 && bb_input.g_KeyDown(68)==0 && m_but[5]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==8){
					if(bb_input.g_KeyDown(40)==0 && bb_input.g_KeyDown(83)==0 && m_but[8]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==10){
					if(bb_input.g_KeyDown(90)==0 && bb_input.g_KeyDown(74)==0 && bb_input.g_KeyDown(32)==0 && bb_input.g_KeyDown(13)==0 && m_but[10]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==11){
					if(bb_input.g_KeyDown(88)==0 && bb_input.g_KeyDown(75)==0 && bb_input.g_KeyDown(17)==0 && m_but[11]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==12){
					if(bb_input.g_KeyDown(67)==0 && bb_input.g_KeyDown(76)==0 && bb_input.g_KeyDown(16)==0 && m_but[12]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==13){
					if(bb_input.g_KeyDown(86)==0 && bb_input.g_KeyDown(73)==0 && m_but[13]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==14){
					if(bb_input.g_KeyDown(66)==0 && bb_input.g_KeyDown(85)==0 && m_but[14]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==15){
					if(bb_input.g_KeyDown(78)==0 && bb_input.g_KeyDown(79)==0 && m_but[15]==0){
						return t_result;
					}
					return 1;
				}
				if(t_sel==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)==0 && bb_input.g_KeyDown(192)==0 && bb_input.g_KeyDown(46)==0 && bb_input.g_KeyDown(8)==0 && m_but[16]==0 && m_but[17]==0 && m_but[19]==0){
							return t_result;
						}
						return 1;
					}
					if(bb_.g_isOuya==1){
						return m_but[19];
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				int t_sel=t_fn;
				if(t_sel==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						t_result=1;
					}
				}else if(t_sel==3){
					if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
						t_result=1;
					}
				}else if(t_sel==5){
					if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
						t_result=1;
					}
				}else if(t_sel==8){
					if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
						t_result=1;
					}
				}else if(t_sel==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
						t_result=1;
					}
				}else if(t_sel==11){
					if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
						t_result=1;
					}
				}else if(t_sel==12){
					if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
						t_result=1;
					}
				}else if(t_sel==13){
					t_result=m_but[13];
				}else if(t_sel==14){
					t_result=m_but[14];
				}else if(t_sel==15){
					t_result=m_but[15];
				}else if(t_sel==99 && (bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0)){
					t_result=1;
				}
			}
		}
		return t_result;
	}
	/**
	 * Each controller call also checks the keyboard and touch buttons, so the result is a count
	 * from 0 to 4 and not a 0/1 flag. A held key alone gives 4, so test the result with > 0.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick++){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Colour is on a 0 to 255 scale, while alpha is on a 0 to 1 scale.
	 */
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	// -3717 is used as a "value not given" marker for optional arguments
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=.0f;
		m_J_ClipB=.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * If t_fy is omitted, t_fx sets both axes.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	public final int p_Alpha(float t_fa){
		m_J_A=t_fa;
		return 0;
	}
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		// The check leaves room for a whole 15-float entry, so the queue holds at most 2500 draws;
		// once it is full, later calls are dropped silently. The drawing state is copied in now,
		// so a later SetCol or SetSize does not change entries already queued.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=t_fi;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			// Entry layout: 0 image, 1 x, 2 y, 3 rotation, 4 and 5 scale, 6 frame, 7 alpha, 10 to
			// 12 colour, 13 blend.
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		// Alpha changes only if given. RGB is always replaced.
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	// Queues a filled rectangle; image index -3717 marks the entry as a rectangle
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		// Width and height go in the scale slots and the frame is 0. A reader of the queue must
		// test slot 0 for -3717 before treating it as an image index.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	// Draws an image and returns 1 if any active touch lies inside it
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		// The current scale is used for both drawing and hit-testing, so set it before calling.
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn++){
			// m_imgd holds 3 ints per image, with width at [i*3] and height at [i*3+1]. The box is
			// centred on (fx, fy), for example width 100, RetinaD 2 and scale 0.5 give x strictly
			// between fx-50 and fx+50. A touch exactly on the edge does not count, and nothing
			// counts unless m_mdAll is above 0.
			if(m_tx[t_fn]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5f && m_tx[t_fn]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5f+t_fx && m_ty[t_fn]>t_fy-m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f && m_ty[t_fn]<m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f+t_fy && m_mdAll>0){
				m_o=1;
			}
		}
		return m_o;
	}
	/**
	 * Sound plays only when m_Set[5] is 1 or 2.
	 */
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if(m_Set[5]==1 || m_Set[5]==2){
			// Channels are used in turn over the first 24 entries of m_chan. The 25th sound stops
			// the first one still playing on that slot.
			m_LChan=(m_LChan+1)%24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			// Rate, volume and pan are set after PlaySound, so they apply to the sound just
			// started.
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
}
