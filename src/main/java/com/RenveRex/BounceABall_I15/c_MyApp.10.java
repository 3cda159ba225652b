package com.RenveRex.BounceABall_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	float m_J_AX_Level=0.0f;
	float m_J_AY_Level=0.0f;
	int m_J_Loader=0;
	int m_Paused=0;
	int m_n=0;
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int m_fpsra=0;
	float m_scaleX=0.0f;
	float m_scaleY=0.0f;
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	int m_d=0;
	int m_e=0;
	int m_EndofGame=0;
	int m_f=0;
	int m_CreditsIn=0;
	int m_OptionsIn=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=0.0f;
	float m_J_AX=0.0f;
	float m_J_AY=0.0f;
	float m_J_AXU=0.0f;
	float m_J_AYU=0.0f;

	@Override
	public final int p_OnUpdate(){
		if(bb_.g_isOuya==0){
			this.m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			this.m_but[19]=bb_input.g_JoyHit(14,0)>0 ? 1 : 0;
		}
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		if(bb_input.g_KeyHit(113)!=0){
			this.m_ScreenshotMode=1-this.m_ScreenshotMode;
		}
		if(bb_input.g_KeyHit(122)!=0){
			p_FullscreenFlip();
		}
		if(bb_input.g_KeyHit(432)!=0){
			bb_std_lang.error("");
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		if(bb_.g_HasMusicStream==1){
			if(this.m_Paused!=0 && this.m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(this.m_Paused==0 && this.m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		// The guard skips the divide when two updates land in the same millisecond. The average
		// keeps nine tenths of the old value, so a 20 ms gap (50 fps) moves 60 to 59.
		if(bb_app.g_Millisecs()-this.m_lmsu>0){
			this.m_fpsu=1000/(bb_app.g_Millisecs()-this.m_lmsu);
		}
		this.m_fpsua=(this.m_fpsua*9+this.m_fpsu)/10;
		this.m_lmsu=bb_app.g_Millisecs();
		this.m_mwx=this.m_mx;
		this.m_mwy=this.m_my;
		// Vertical overscan is scaled by the height-to-width ratio. For example, overscan 10 on an
		// 800x480 device gives 6.
		float t_overscanScale=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/bb_app.g_DeviceWidth());
		this.m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/this.m_scaleX);
		this.m_my=(int)((bb_input.g_MouseY()-t_overscanScale)/this.m_scaleY);
		// m_md still holds last frame's button state here. On the first frame of a press, the
		// previous position is set to the current one, so no jump is read as a drag.
		if(this.m_md==0 && bb_input.g_MouseDown(0)!=0){
			this.m_mwx=this.m_mx;
			this.m_mwy=this.m_my;
		}
		this.m_mdAll=bb_input.g_MouseDown(0);
		this.m_mdAll2=bb_input.g_MouseHit(0);
		this.m_n=0;
		// All ten touch slots are reset every frame, and -3717 marks a free slot. Any held touch
		// counts as a press in m_mdAll.
		while(this.m_n<=9){
			this.m_td[this.m_n]=0;
			this.m_tx[this.m_n]=-3717;
			this.m_ty[this.m_n]=-3717;
			if(bb_input.g_TouchDown(this.m_n)!=0){
				this.m_td[this.m_n]=1;
				this.m_tx[this.m_n]=(int)((bb_input.g_TouchX(this.m_n)-bb_.g_overscan)/this.m_scaleX);
				this.m_ty[this.m_n]=(int)((bb_input.g_TouchY(this.m_n)-t_overscanScale)/this.m_scaleY);
				this.m_mdAll=1;
			}
			this.m_n+=1;
		}
		this.m_md=bb_input.g_MouseDown(0);
		// The mouse and key locks clear only once nothing is held. This stops a press that closed
		// a box from reaching the screen beneath.
		if(this.m_mdAll==0){
			this.m_mdis=0;
		}
		if(this.m_mdel>0){
			this.m_mdel-=1;
		}
		// Mouse and touch state is worked out above, then discarded on Ouya.
		if(bb_.g_isOuya==1){
			this.m_md=0;
			this.m_mdAll=0;
			this.m_mdel=0;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			this.m_kdis=0;
		}
		if(this.m_kdis==0 && this.m_mdis==0 && p_PlayKeyAll(99,1)!=0){
			if(this.m_GameMode==1 && (this.m_CreditsOn==1 || this.m_OptionsOn==1 || this.m_BadgesOn==1)){
				this.m_CreditsOn=0;
				this.m_BadgesOn=0;
				this.m_kdis=1;
				this.m_mdis=1;
			}
		}
		// While options are open, both locks are forced on every frame.
		if(this.m_OptionsOn==1){
			this.m_kdis=1;
			this.m_mdis=1;
		}
		if(this.m_J_Loader==0){
			if(this.m_GameMode==1){
				p_Menu();
			}else if(this.m_GameMode==2){
				p_LoadMenu();
				p_PlaySFX(96,1.0f,1.0f,0.0f);
				// Mode 2 lasts one frame. It loads the menu and hands over to mode 1.
				this.m_GameMode=1;
			}else if(this.m_GameMode==4){
				p_OuyaQuit();
			}else if(this.m_GameMode==5){
				p_WaitStart(0);
			}else if(this.m_GameMode==10){
				p_Game();
				p_InGame();
			}else if(this.m_GameMode==11){
				p_LoadGame();
			}
			if(this.m_GameMode==10 && this.m_EndofGame>0){
				p_GameOver();
			}
			if(this.m_GameMode==1 || this.m_GameMode==2){
				p_GameOver();
			}
			if(this.m_GameMode==1 && (this.m_CreditsOn==1 || this.m_CreditsIn>0)){
				p_CreditBox();
			}
			// The counters run from 0 to 30, so a box keeps drawing while it slides out after
			// closing.
			if(this.m_CreditsOn==0 && this.m_CreditsIn>0){
				this.m_CreditsIn-=1;
			}
			if(this.m_CreditsOn==1 && this.m_CreditsIn<30){
				this.m_CreditsIn+=1;
			}
			if(this.m_GameMode==1 && this.m_BadgesOn==1){
				p_BadgesBox();
			}
			if(this.m_OptionsOn==1 || this.m_OptionsIn>0){
				p_OptionBox();
			}
			if(this.m_OptionsOn==0 && this.m_OptionsIn>0){
				this.m_OptionsIn-=1;
			}
			if(this.m_OptionsOn==1 && this.m_OptionsIn<30){
				this.m_OptionsIn+=1;
			}
		}
		if(this.m_J_Loader>0){
			p_Loader();
		}
		if(bb_.g_iCadeControls==1){
			// iCade sends one letter on press and another on release for each button
			do{
				// The loop drains every queued character until GetChar returns 0. A press stores
				// 2, which holds until the release letter stores 0.
				this.m_a=bb_input.g_GetChar();
				if(this.m_a>0){
					String t_temp=String.valueOf((char)this.m_a);
					if(t_temp.compareTo("W")==0 || t_temp.compareTo("w")==0){
						this.m_but[0]=2;
					}else if(t_temp.compareTo("E")==0 || t_temp.compareTo("e")==0){
						this.m_but[0]=0;
					}else if(t_temp.compareTo("X")==0 || t_temp.compareTo("x")==0){
						this.m_but[8]=2;
					}else if(t_temp.compareTo("Z")==0 || t_temp.compareTo("z")==0){
						this.m_but[8]=0;
					}else if(t_temp.compareTo("A")==0 || t_temp.compareTo("a")==0){
						this.m_but[3]=2;
					}else if(t_temp.compareTo("Q")==0 || t_temp.compareTo("q")==0){
						this.m_but[3]=0;
					}else if(t_temp.compareTo("D")==0 || t_temp.compareTo("d")==0){
						this.m_but[5]=2;
					}else if(t_temp.compareTo("C")==0 || t_temp.compareTo("c")==0){
						this.m_but[5]=0;
					}else if(t_temp.compareTo("Y")==0 || t_temp.compareTo("y")==0){
						this.m_but[13]=2;
					}else if(t_temp.compareTo("T")==0 || t_temp.compareTo("t")==0){
						this.m_but[13]=0;
					}else if(t_temp.compareTo("U")==0 || t_temp.compareTo("u")==0){
						this.m_but[14]=2;
					}else if(t_temp.compareTo("F")==0 || t_temp.compareTo("f")==0){
						this.m_but[14]=0;
					}else if(t_temp.compareTo("I")==0 || t_temp.compareTo("i")==0){
						this.m_but[15]=2;
					}else if(t_temp.compareTo("M")==0 || t_temp.compareTo("m")==0){
						this.m_but[15]=0;
					}else if(t_temp.compareTo("O")==0 || t_temp.compareTo("o")==0){
						this.m_but[16]=2;
					}else if(t_temp.compareTo("G")==0 || t_temp.compareTo("g")==0){
						this.m_but[16]=0;
					}else if(t_temp.compareTo("H")==0 || t_temp.compareTo("h")==0){
						this.m_but[10]=2;
					}else if(t_temp.compareTo("R")==0 || t_temp.compareTo("r")==0){
						this.m_but[10]=0;
					}else if(t_temp.compareTo("J")==0 || t_temp.compareTo("j")==0){
						this.m_but[11]=2;
					}else if(t_temp.compareTo("N")==0 || t_temp.compareTo("n")==0){
						this.m_but[11]=0;
					}else if(t_temp.compareTo("K")==0 || t_temp.compareTo("k")==0){
						this.m_but[12]=2;
					}else if(t_temp.compareTo("P")==0 || t_temp.compareTo("p")==0){
						this.m_but[12]=0;
					}else if(t_temp.compareTo("L")==0 || t_temp.compareTo("l")==0){
						this.m_but[17]=2;
					}else if(t_temp.compareTo("V")==0 || t_temp.compareTo("v")==0){
						this.m_but[17]=0;
					}
				}
			}while(!(this.m_a==0));
		}
		// A value of 1 is cleared here, after game logic has read it. An on-screen press set below
		// therefore lasts one update, and 2 survives. Slot 19 lies outside this range.
		this.m_n=0;
		while(this.m_n<=18){
			if(this.m_but[this.m_n]==1){
				this.m_but[this.m_n]=0;
			}
			this.m_n+=1;
		}
		if(bb_.g_OnScreenControls==1 && this.m_GameMode>5 && bb_.g_iCadeControls==0){
			// The pad is kept 32 pixels from each edge, and its size stays within 8..25, a scale
			// of 0.8..2.5. m_Set[11] is the distance from the bottom edge.
			if(this.m_Set[10]<32){
				this.m_Set[10]=32;
			}
			if(this.m_Set[10]>bb_.g_jscrw-32.0f){
				this.m_Set[10]=(int)(bb_.g_jscrw-32.0f);
			}
			if(this.m_Set[11]<32){
				this.m_Set[11]=32;
			}
			if(this.m_Set[11]>bb_.g_jscrh-32.0f){
				this.m_Set[11]=(int)(bb_.g_jscrh-32.0f);
			}
			if(this.m_Set[12]<8){
				this.m_Set[12]=8;
			}
			if(this.m_Set[12]>25){
				this.m_Set[12]=25;
			}
			this.m_DPadX=this.m_Set[10];
			this.m_DPadY=(int)((bb_.g_jscrh-(float)(this.m_Set[11])));
			this.m_DPadZ=(float)(this.m_Set[12])/10.0f;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(this.m_DPadZ,-3717.0f);
			// Pad presses are ignored while paused, so the pad can be moved instead.
			if(p_Button(94,(float)(this.m_DPadX)-32.0f*this.m_DPadZ,(float)(this.m_DPadY),4)!=0 && this.m_Paused==0){
				this.m_but[3]=1;
			}
			if(p_Button(94,(float)(this.m_DPadX),(float)(this.m_DPadY)-32.0f*this.m_DPadZ,1)!=0 && this.m_Paused==0){
				this.m_but[0]=1;
			}
			if(p_Button(94,(float)(this.m_DPadX),(float)(this.m_DPadY)+32.0f*this.m_DPadZ,9)!=0 && this.m_Paused==0){
				this.m_but[8]=1;
			}
			if(p_Button(94,(float)(this.m_DPadX)+32.0f*this.m_DPadZ,(float)(this.m_DPadY),6)!=0 && this.m_Paused==0){
				this.m_but[5]=1;
			}
			p_DrawImg(94,(float)(this.m_DPadX),(float)(this.m_DPadY),5.0f);
			if(this.m_Paused>0){
				// while paused the pad can be dragged to a new place and pinched to resize
				p_SetSize(3.0f,-3717.0f);
				// Dragging only works with one finger, because a second finger means a pinch.
				if(p_Button0(94,(float)(this.m_DPadX),(float)(this.m_DPadY),0)!=0 && this.m_td[1]==0){
					this.m_Set[10]=this.m_tx[0];
					this.m_Set[11]=(int)(bb_.g_jscrh-(float)(this.m_ty[0]));
				}
				if(this.m_td[1]==0){
					this.m_e=0;
					this.m_f=0;
				}
				if(this.m_td[0]!=0){
					if(this.m_td[1]!=0){
						// m_d ends as minus the finger spread in 16-pixel steps. m_e skips the
						// first pinch frame, so only the change since the last frame applies.
						// Spreading from 160 to 192 pixels takes m_d from -10 to -12, which adds 2
						// to the size.
						this.m_d=this.m_tx[0]-this.m_tx[1];
						if(this.m_tx[1]<this.m_tx[0]){
							this.m_d=this.m_tx[1]-this.m_tx[0];
						}
						this.m_d/=16;
						if(this.m_e==1){
							this.m_Set[12]=this.m_Set[12]-(this.m_d-this.m_f);
						}
						this.m_f=this.m_d;
						this.m_e=1;
					}
				}
			}
			p_SetSize(this.m_DPadZ*1.5f,-3717.0f);
			// The two action buttons mirror the pad's horizontal position across the screen.
			if(p_Button(94,bb_.g_jscrw-((float)(this.m_DPadX)-24.0f*this.m_DPadZ),(float)(this.m_DPadY)-24.0f*this.m_DPadZ,0)!=0){
				this.m_but[10]=1;
			}
			if(p_Button(94,bb_.g_jscrw-((float)(this.m_DPadX)+24.0f*this.m_DPadZ),(float)(this.m_DPadY)+24.0f*this.m_DPadZ,0)!=0){
				this.m_but[11]=1;
			}
		}
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			// Tilt is measured against the calibrated level. The smoothed value moves a quarter of
			// the gap each frame, so 0 moves toward 0.4 as 0.1, then 0.175, and it snaps once
			// within 0.005.
			this.m_J_AX=-(this.m_J_AX_Level-bb_input.g_AccelX());
			this.m_J_AY=-(this.m_J_AY_Level-bb_input.g_AccelY());
			this.m_J_AXU-=(this.m_J_AXU-this.m_J_AX)/4.0f;
			this.m_J_AYU-=(this.m_J_AYU-this.m_J_AY)/4.0f;
			if(bb_math.g_Abs2(this.m_J_AXU-this.m_J_AX)<0.005f){
				this.m_J_AXU=this.m_J_AX;
			}
			if(bb_math.g_Abs2(this.m_J_AYU-this.m_J_AY)<0.005f){
				this.m_J_AYU=this.m_J_AY;
			}
			// This button stores the current tilt as the new level.
			if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
				this.m_J_AX_Level=bb_input.g_AccelX();
				this.m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			p_Oval(24.0f+this.m_J_AXU*20.0f,bb_.g_jscrh-24.0f+this.m_J_AYU*20.0f,4.0f,4.0f);
		}
		if(bb_.g_iCadeControls==1){
			this.m_J_AX=0.0f;
			this.m_J_AXU=0.0f;
			this.m_J_AY=0.0f;
			this.m_J_AYU=0.0f;
		}
		if(bb_.g_DebugMode==1 && this.m_GameMode!=5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
				p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(this.m_fpsra)+":"+String.valueOf(this.m_scaleX)+","+String.valueOf(this.m_scaleY),0.0f,0.0f);
			}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
				p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(this.m_fpsra)+":"+String.valueOf(this.m_scaleX)+","+String.valueOf(this.m_scaleY),0.0f,0.0f);
			}
		}
		p_ShowBadges();
		return 0;
	}
}
