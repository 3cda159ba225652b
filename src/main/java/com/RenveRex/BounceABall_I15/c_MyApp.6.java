package com.RenveRex.BounceABall_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse=0;
	int m_GameType=0;
	int m_Paused=0;
	int m_n=0;
	int[] m_High=new int[150];
	int m_c=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	int m_r=0;
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_my=0;
	int m_mdAll=0;
	int m_mdis=0;
	int m_kdis=0;
	int m_o=0;
	int m_s=0;
	int m_m=0;
	int m_y=0;
	int m_Score=0;
	float m_br=0.0f;
	float m_braim=0.0f;
	float m_bg=0.0f;
	float m_bgaim=0.0f;
	float m_bb=0.0f;
	float m_bbaim=0.0f;
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	float m_ControlY=0.0f;
	float[] m_plr=new float[512];
	// Object slots, 10 floats each: type, x, y, dx, dy, rotation, spin, timer, extra, frame
	float[] m_obj=new float[15000];
	float m_GameSpeed=0.0f;
	int m_BallUp=0;
	int m_e=0;
	int m_EndofGame=0;
	int m_f=0;
	int m_ShowScore=0;
	public final int p_Game(){
		// The background eases 1/48 of the remaining gap per frame. Going from 60 toward 120, it
		// moves to 61.25.
		m_br-=(m_br-m_braim)/48.0f;
		m_bg-=(m_bg-m_bgaim)/48.0f;
		m_bb-=(m_bb-m_bbaim)/48.0f;
		p_CLS2D(m_br,m_bg,m_bb,1.0f);
		float t_dx=(m_scrx-m_aimx)/8.0f;
		float t_dy=(m_scry-m_aimy)/8.0f;
		m_scrx-=t_dx;
		m_scry-=t_dy;
		p_ResetDraw();
		p_AnalogueControl();
		p_ResetDraw();
		// This is the size of one cell, so that 18 rows fill a 16:9 height. At jscrw 1280 it is 40
		// px, and t_fzs is 1.25 px per world unit, since one cell is 32 units. m_w 992 is 31 cells
		// and m_h 560 is 17.5 cells.
		float t_fz=((bb_.g_jscrw)*9.0f/16.0f/18.0f);
		float t_fzs=t_fz/32.0f;
		float t_cy=bb_.g_jscrh/2.0f-8.5f*t_fz;
		float t_cx=(bb_.g_jscrw)/2.0f-15.5f*t_fz;
		p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
		// These draw the top, bottom and right walls. The left side is open, and objects past
		// x=-64 are dropped.
		p_Rect(t_cx-0.5f*t_fz,t_cy-0.5f*t_fz,32.0f*t_fz,1.0f*t_fz);
		p_Rect(t_cx-0.5f*t_fz,t_cy+17.0f*t_fz-0.5f*t_fz,32.0f*t_fz,1.0f*t_fz);
		p_Rect(t_cx+31.0f*t_fz-0.5f*t_fz,t_cy-0.5f*t_fz,1.0f*t_fz,18.0f*t_fz);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(t_fzs,-3717.0f);
		m_h=560;
		m_w=992;
		// plr[50] is recounted every frame as the number of live type 1 and type 3 balls.
		m_plr[50]=0.0f;
		m_n=0;
		// This runs over slots 0 to 1024 inclusive, because the do-while exits only once m_n
		// passes 64*16. The highest index touched is 10249, inside the 15000-float array.
		do{
			m_o=m_n*10;
			if(m_obj[m_o]>0.0f){
				if(m_Paused==0){
					if(m_obj[m_o]!=6.0f){
						m_obj[m_o+1]+=m_obj[m_o+3]*m_GameSpeed;
						m_obj[m_o+2]+=m_obj[m_o+4]*m_GameSpeed;
					}
					m_obj[m_o+5]+=m_obj[m_o+6]*m_GameSpeed;
					if(m_obj[m_o+7]>0.0f){
						m_obj[m_o+7]-=1.0f;
					}
				}
				t_dx=m_obj[m_o+1]*t_fzs+t_cx;
				t_dy=m_obj[m_o+2]*t_fzs+t_cy;
				if(m_obj[m_o]==1.0f){
					m_plr[50]=m_plr[50]+1.0f;
					if(bb_math.g_Abs2(m_obj[m_o+1])<20.0f && m_obj[m_o+3]<0.0f && m_obj[m_o+2]>m_plr[8]-16.0f && m_obj[m_o+2]<m_plr[9]+16.0f && m_plr[53]<1.0f){
						m_plr[10]=m_plr[10]+1.0f;
						m_plr[55]=m_plr[55]+1.0f;
						if(m_plr[10]==(float)m_BallUp){
							p_PlaySFX(5,1.0f,1.0f,0.0f);
						}
						m_GameSpeed+=0.01f;
						m_obj[m_o+3]=p_Plus(m_obj[m_o+3],0.46f);
						// The new dy comes from the ball's offset from the paddle centre. An
						// offset of 20 units gives 3.0.
						m_obj[m_o+4]=(m_obj[m_o+2]-m_plr[2])*0.15f;
						m_obj[m_o+8]=m_obj[m_o+8]+1.0f;
						// Slot 8 counts returns, so the nth return of the same ball scores n.
						m_Score=(int)(m_Score+m_obj[m_o+8]);
						p_PlaySFX(2,bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
					}
					if(m_obj[m_o+1]>(float)(m_w-24)){
						m_obj[m_o+3]=p_Minus(m_obj[m_o+3],0.46f);
						p_ThrowParticle(t_dx,t_dy,1,(int)bb_random.g_Rnd2(0.0f,8.99f),270.0f-m_obj[m_o+4]*2.0f,bb_random.g_Rnd2(0.5f,1.5f));
						p_PlaySFX(3,bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
					}
					if(m_obj[m_o+2]<24.0f){
						m_obj[m_o+4]=p_Plus(m_obj[m_o+4],0.46f);
						p_ThrowParticle(t_dx,t_dy,1,(int)bb_random.g_Rnd2(0.0f,8.99f),180.0f-m_obj[m_o+3]*2.0f,bb_random.g_Rnd2(0.5f,1.5f));
						p_PlaySFX(4,bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
					}
					if(m_obj[m_o+2]>(float)(m_h-40)){
						m_obj[m_o+4]=p_Minus(m_obj[m_o+4],0.46f);
						p_ThrowParticle(t_dx,t_dy,1,(int)bb_random.g_Rnd2(0.0f,8.99f),0.0f-m_obj[m_o+3]*2.0f,bb_random.g_Rnd2(0.5f,1.5f));
						p_PlaySFX(4,bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
					}
					p_SetRot(0.0f);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
					p_DrawImg(1,t_dx,t_dy,0.0f);
				}
				if(m_obj[m_o]==2.0f){
					// When the paddle touches a type 2, the meter empties and plr[53] is set to
					// 300. Every paddle hit test requires plr[53]<1, so the paddle cannot return
					// balls until this has counted down at 2*GameSpeed per frame.
					if(bb_math.g_Abs2(m_obj[m_o+1]-8.0f)<12.0f && m_obj[m_o+3]<0.0f && m_obj[m_o+2]>m_plr[8]-16.0f && m_obj[m_o+2]<m_plr[9]+16.0f && m_plr[53]<1.0f){
						m_plr[10]=0.0f;
						m_plr[53]=300.0f;
						p_PlaySFX(10,1.0f,1.0f,0.0f);
						m_e=0;
						// This loop runs nine times, throwing 27 particles.
						do{
							p_ThrowParticle(t_cx+8.0f*t_fzs,t_dy,1,0,bb_random.g_Rnd2(-8.0f,8.0f),bb_random.g_Rnd2(2.0f,6.0f));
							p_ThrowParticle(t_cx+8.0f*t_fzs,t_dy,1,0,bb_random.g_Rnd2(15.0f,165.0f),bb_random.g_Rnd2(2.0f,6.0f));
							p_ThrowParticle(t_cx+8.0f*t_fzs,t_dy,1,0,180.0f+bb_random.g_Rnd2(-8.0f,8.0f),bb_random.g_Rnd2(2.0f,6.0f));
							m_e=m_e+1;
						}while(!(m_e>8));
					}
					if(m_obj[m_o+2]<24.0f && m_obj[m_o+4]<0.0f){
						m_obj[m_o+4]=p_Plus(m_obj[m_o+4],0.0f);
						m_obj[m_o+1]=m_obj[m_o+1]-16.0f;
					}
					if(m_obj[m_o+2]>(float)(m_h-40)){
						m_obj[m_o+4]=p_Minus(m_obj[m_o+4],0.0f);
						m_obj[m_o+1]=m_obj[m_o+1]-16.0f;
					}
					m_m=0;
					do{
						if(m_n!=m_m && m_obj[m_m*10]==5.0f){
							if(bb_math.g_Abs2(m_obj[m_o+1]-m_obj[m_m*10+1])<24.0f && bb_math.g_Abs2(m_obj[m_o+2]-m_obj[m_m*10+2])<24.0f){
								m_obj[m_o+4]=-m_obj[m_o+4];
								m_obj[m_o+1]=m_obj[m_o+1]-8.0f;
							}
						}
						// Slot 7 is a cooldown. Setting it to 8 on both objects keeps the same
						// pair from colliding again on the following frames. The hit type 2
						// becomes a loose type 3 ball that takes the hitting ball's velocity plus
						// a small random amount.
						if(m_n!=m_m && p_isBall((int)m_obj[m_m*10])!=0 && m_obj[m_o+7]<1.0f && m_obj[m_m*10+7]<1.0f){
							if(bb_math.g_Abs2(m_obj[m_o+1]-m_obj[m_m*10+1])<24.0f && bb_math.g_Abs2(m_obj[m_o+2]-m_obj[m_m*10+2])<24.0f){
								m_obj[m_o]=3.0f;
								m_obj[m_o+3]=m_obj[m_m*10+3]+bb_random.g_Rnd2(0.0f,0.4f);
								m_obj[m_o+4]=m_obj[m_m*10+4]+bb_random.g_Rnd2(0.0f,0.4f);
								m_obj[m_m*10+3]=-m_obj[m_m*10+3];
								m_obj[m_o+6]=bb_random.g_Rnd2(-5.0f,5.0f);
								m_obj[m_o+7]=8.0f;
								m_obj[m_m*10+7]=8.0f;
								p_PlaySFX(8,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
								m_Score+=5;
							}
						}
						m_m=m_m+1;
					}while(!(m_m>64*16));
					p_SetRot(0.0f);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
					p_DrawImg(1,t_dx,t_dy,8.0f+m_obj[m_o+9]);
				}
				if(m_obj[m_o]==3.0f){
					m_plr[50]=m_plr[50]+1.0f;
					if(bb_math.g_Abs2(m_obj[m_o+1])<20.0f && m_obj[m_o+3]<0.0f && m_obj[m_o+2]>m_plr[8]-16.0f && m_obj[m_o+2]<m_plr[9]+16.0f && m_plr[53]<1.0f){
						m_plr[10]=m_plr[10]+1.0f;
						m_plr[55]=m_plr[55]+1.0f;
						if(m_plr[10]==(float)m_BallUp){
							p_PlaySFX(5,1.0f,1.0f,0.0f);
						}
						m_GameSpeed+=0.01f;
						m_obj[m_o+3]=p_Plus(m_obj[m_o+3],0.46f);
						m_obj[m_o+4]=(m_obj[m_o+2]-m_plr[2])*0.15f;
						m_obj[m_o+7]=m_obj[m_o+7]+2.0f;
						m_Score=(int)(m_Score+m_obj[m_o+7]);
						p_PlaySFX(2,bb_random.g_Rnd2(0.8f,1.2f),0.7f,0.0f);
					}
					if(m_obj[m_o+1]>(float)(m_w-24)){
						m_obj[m_o+3]=p_Minus(m_obj[m_o+3],0.46f);
						p_ThrowParticle(t_dx,t_dy,1,(int)bb_random.g_Rnd2(0.0f,8.99f),270.0f-m_obj[m_o+4]*2.0f,bb_random.g_Rnd2(0.5f,1.5f));
						p_PlaySFX(3,bb_random.g_Rnd2(0.8f,1.2f),0.3f,0.0f);
					}
					if(m_obj[m_o+2]<24.0f){
						m_obj[m_o+4]=p_Plus(m_obj[m_o+4],0.46f);
						p_ThrowParticle(t_dx,t_dy,1,(int)bb_random.g_Rnd2(0.0f,8.99f),180.0f-m_obj[m_o+3]*2.0f,bb_random.g_Rnd2(0.5f,1.5f));
						p_PlaySFX(4,bb_random.g_Rnd2(0.8f,1.2f),0.3f,0.0f);
					}
					if(m_obj[m_o+2]>(float)(m_h-40)){
						m_obj[m_o+4]=p_Minus(m_obj[m_o+4],0.46f);
						p_ThrowParticle(t_dx,t_dy,1,(int)bb_random.g_Rnd2(0.0f,8.99f),0.0f-m_obj[m_o+3]*2.0f,bb_random.g_Rnd2(0.5f,1.5f));
						p_PlaySFX(4,bb_random.g_Rnd2(0.8f,1.2f),0.3f,0.0f);
					}
					p_SetRot(m_obj[m_o+5]);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
					p_DrawImg(1,t_dx,t_dy,8.0f+m_obj[m_o+9]);
				}
				if(m_obj[m_o]==4.0f){
					if(bb_math.g_Abs2(m_obj[m_o+1]-8.0f)<12.0f && m_obj[m_o+3]<0.0f && m_obj[m_o+2]>m_plr[8]-8.0f && m_obj[m_o+2]<m_plr[9]+8.0f && m_plr[53]<1.0f){
						m_plr[10]=0.0f;
						m_plr[53]=300.0f;
						p_PlaySFX(10,1.0f,1.0f,0.0f);
						m_e=0;
						do{
							p_ThrowParticle(t_cx+8.0f*t_fzs,t_dy,1,4,bb_random.g_Rnd2(-8.0f,8.0f),bb_random.g_Rnd2(2.0f,6.0f));
							p_ThrowParticle(t_cx+8.0f*t_fzs,t_dy,1,0,bb_random.g_Rnd2(15.0f,165.0f),bb_random.g_Rnd2(2.0f,6.0f));
							p_ThrowParticle(t_cx+8.0f*t_fzs,t_dy,1,4,180.0f+bb_random.g_Rnd2(-8.0f,8.0f),bb_random.g_Rnd2(2.0f,6.0f));
							m_e=m_e+1;
						}while(!(m_e>8));
					}
					if(m_obj[m_o+2]<24.0f && m_obj[m_o+4]<0.0f){
						m_obj[m_o+4]=p_Plus(m_obj[m_o+4],0.0f);
						m_obj[m_o+1]=m_obj[m_o+1]-16.0f;
					}
					if(m_obj[m_o+2]>(float)(m_h-40)){
						m_obj[m_o+4]=p_Minus(m_obj[m_o+4],0.0f);
						m_obj[m_o+1]=m_obj[m_o+1]-16.0f;
					}
					m_m=0;
					do{
						if(m_n!=m_m && m_obj[m_m*10]==5.0f){
							if(bb_math.g_Abs2(m_obj[m_o+1]-m_obj[m_m*10+1])<24.0f && bb_math.g_Abs2(m_obj[m_o+2]-m_obj[m_m*10+2])<24.0f){
								m_obj[m_m*10]=0.0f;
								p_PlaySFX(12,1.0f,1.0f,0.0f);
								m_e=0;
								do{
									p_ThrowParticle(t_dx,t_dy,1,9,bb_random.g_Rnd2(0.0f,360.0f),bb_random.g_Rnd2(0.5f,1.2f));
									m_e=m_e+1;
								}while(!(m_e>7));
							}
						}
						if(m_n!=m_m && p_isBall((int)m_obj[m_m*10])!=0 && m_obj[m_o+7]<1.0f && m_obj[m_m*10+7]<1.0f){
							if(bb_math.g_Abs2(m_obj[m_o+1]-m_obj[m_m*10+1])<24.0f && bb_math.g_Abs2(m_obj[m_o+2]-m_obj[m_m*10+2])<24.0f){
								m_obj[m_m*10+3]=-m_obj[m_m*10+3];
								m_obj[m_o+6]=bb_random.g_Rnd2(-5.0f,5.0f);
								// Slot 9 holds hit points. The frame shown is 20 minus slot 9, and
								// the object is removed once the value falls below 1.
								m_obj[m_o+9]=m_obj[m_o+9]-1.0f;
								if(m_obj[m_o+9]<1.0f){
									m_obj[m_o]=0.0f;
								}
								m_obj[m_o+7]=8.0f;
								m_obj[m_m*10+7]=8.0f;
								m_Score+=25;
								p_PlaySFX(7,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
								m_e=0;
								do{
									p_ThrowParticle(t_dx,t_dy,1,9,bb_random.g_Rnd2(0.0f,360.0f),bb_random.g_Rnd2(0.5f,1.2f));
									m_e=m_e+1;
								}while(!(m_e>7));
							}
						}
						m_m=m_m+1;
					}while(!(m_m>64*16));
					p_SetRot(m_obj[m_o+5]);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
					p_DrawImg(1,t_dx,t_dy,20.0f-m_obj[m_o+9]);
				}
				if(m_obj[m_o]==5.0f){
					m_obj[m_o+3]=0.0f;
					m_obj[m_o+4]=0.0f;
					m_m=0;
					do{
						if(m_n!=m_m && p_isBall((int)m_obj[m_m*10])!=0){
							if(m_obj[m_o+7]<1.0f && m_obj[m_m*10+7]<1.0f){
								if(bb_math.g_Abs2(m_obj[m_o+1]-m_obj[m_m*10+1])<24.0f && bb_math.g_Abs2(m_obj[m_o+2]-m_obj[m_m*10+2])<24.0f){
									m_obj[m_o]=0.0f;
									m_obj[m_m*10+3]=-m_obj[m_m*10+3];
									m_obj[m_m*10+7]=8.0f;
									m_Score+=2;
									m_r=p_Rand(0.0f,360.0f);
									m_e=0;
									do{
										p_ThrowParticle(t_dx,t_dy,1,9,m_e*90+(float)m_r,bb_random.g_Rnd2(1.0f,2.0f));
										m_e=m_e+1;
									}while(!(m_e>3));
									p_PlaySFX(12,1.0f,1.0f,0.0f);
								}
							}
						}
						m_m=m_m+1;
					}while(!(m_m>64*16));
					p_SetRot(0.0f);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
					p_DrawImg(1,t_dx,t_dy,1.0f+m_obj[m_o+9]);
				}
				if(m_obj[m_o]==6.0f){
					if(m_Paused==0){
						m_obj[m_o+8]=m_obj[m_o+8]+1.0f*m_GameSpeed;
					}
					if(m_obj[m_o+8]>29.0f){
						m_obj[m_o+8]=0.0f;
					}
					// The step happens only when the animation counter lands exactly on 0 or 15,
					// and only while the fire timer is above 119.
					if(m_obj[m_o+8]%15.0f==0.0f && m_obj[m_o+7]>119.0f){
						m_obj[m_o+2]=m_obj[m_o+2]+m_obj[m_o+4];
					}
					if(m_obj[m_o+2]<24.0f){
						m_obj[m_o+4]=p_Plus(m_obj[m_o+4],0.46f);
					}
					if(m_obj[m_o+2]>(float)(m_h-40)){
						m_obj[m_o+4]=p_Minus(m_obj[m_o+4],0.46f);
					}
					if(m_Paused==0){
						m_obj[m_o+7]=m_obj[m_o+7]-(1.0f*m_GameSpeed+bb_random.g_Rnd2(0.01f,0.1f));
					}
					if(m_obj[m_o+7]<1.0f){
						p_PlaySFX(9,bb_random.g_Rnd2(1.7f,2.0f),1.0f,0.0f);
						m_obj[m_o+7]=600.0f;
						p_LaunchMeteor((int)m_obj[m_o+1],(int)m_obj[m_o+2],1,-6);
					}
					m_m=0;
					do{
						if(m_n!=m_m && p_isBall((int)m_obj[m_m*10])!=0){
							if(m_obj[m_m*10+7]<1.0f){
								if(bb_math.g_Abs2(m_obj[m_o+1]-m_obj[m_m*10+1])<24.0f && bb_math.g_Abs2(m_obj[m_o+2]-m_obj[m_m*10+2])<24.0f){
									m_obj[m_o]=0.0f;
									m_obj[m_m*10+3]=-m_obj[m_m*10+3];
									m_obj[m_m*10+7]=8.0f;
									m_Score+=25;
									m_r=p_Rand(0.0f,360.0f);
									m_e=0;
									do{
										p_ThrowParticle(t_dx,t_dy,1,9,m_e*90+(float)m_r,bb_random.g_Rnd2(1.0f,2.0f));
										m_e=m_e+1;
									}while(!(m_e>3));
									p_PlaySFX(12,1.0f,1.0f,0.0f);
								}
							}
						}
						m_m=m_m+1;
					}while(!(m_m>64*16));
					p_SetRot(0.0f);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
					m_s=20;
					// In the last 120 units of the timer, 20 out of every 30 use frame 22 as a
					// warning blink.
					if(m_obj[m_o+7]<120.0f && m_obj[m_o+7]%30.0f<20.0f){
						m_s+=2;
					}
					if(m_obj[m_o+8]>14.0f){
						m_s=21;
					}
					p_DrawImg(1,t_dx,t_dy,m_s);
				}
				if(m_obj[m_o+1]<-64.0f){
					if(p_isBall((int)m_obj[m_o])!=0){
						m_plr[10]=m_plr[10]-1.0f;
						p_PlaySFX(6,1.0f,1.0f,0.0f);
					}
					if(m_obj[m_o]==1.0f){
						m_plr[10]=m_plr[10]-1.0f;
						p_PlaySFX(6,1.0f,1.0f,0.0f);
					}
					m_obj[m_o]=0.0f;
				}
			}
			m_n=m_n+1;
		}while(!(m_n>64*16));
		p_ResetDraw();
		p_SetSize(t_fzs,-3717.0f);
		m_plr[6]=2.0f;
		m_g=5;
		if(m_GameType==2){
			m_g=3;
		}
		if(m_GameType==3){
			m_g=1;
		}
		if(m_plr[55]>(float)m_g){
			// Reseeds from the clock and then discards 25 draws (m_n runs 1 to 25). The last draw
			// stays in m_r and serves as the fallback wave choice below.
			bb_random.g_Seed=bb_app.g_Millisecs();
			m_n=1;
			do{
				m_r=(int)bb_random.g_Rnd2(1.0f,4.99f);
				m_n=m_n+1;
			}while(!(m_n>24+1));
			p_PlaySFX(13,1.0f,1.0f,0.0f);
			m_c=p_Rand(1.0f,6.0f);
			int t_1=m_c;//Select
			if(t_1==1){
				m_braim=120.0f;
				m_bgaim=60.0f;
				m_bbaim=60.0f;
			}else{
				if(t_1==2){
					m_braim=120.0f;
					m_bgaim=120.0f;
					m_bbaim=60.0f;
				}else{
					if(t_1==3){
						m_braim=60.0f;
						m_bgaim=120.0f;
						m_bbaim=60.0f;
					}else{
						if(t_1==4){
							m_braim=60.0f;
							m_bgaim=120.0f;
							m_bbaim=120.0f;
						}else{
							if(t_1==5){
								m_braim=60.0f;
								m_bgaim=60.0f;
								m_bbaim=120.0f;
							}else{
								if(t_1==6){
									m_braim=120.0f;
									m_bgaim=60.0f;
									m_bbaim=120.0f;
								}
							}
						}
					}
				}
			}
			// plr[56] counts waves and picks what to launch: waves 1, 2, 4 and 6 bring bricks, 3 a
			// meteor, 5 and 7 a pede, 8 and 9 an invader. From wave 10 on, m_r keeps the last
			// throwaway draw above, which is 1 to 4, so the choice becomes random.
			m_plr[56]=m_plr[56]+1.0f;
			if(m_plr[56]==1.0f || m_plr[56]==2.0f || m_plr[56]==4.0f || m_plr[56]==6.0f){
				m_r=2+1;
			}
			if(m_plr[56]==3.0f){
				m_r=1+1;
			}
			if(m_plr[56]==5.0f || m_plr[56]==7.0f){
				m_r=0+1;
			}
			if(m_plr[56]==8.0f || m_plr[56]==9.0f){
				m_r=3+1;
			}
			// In game type 3, a bricks wave is replaced by an invader 4 times in 5.
			if(m_GameType==3 && m_r==2+1 && bb_random.g_Rnd2(0.0f,5.0f)<4.0f){
				m_r=3+1;
			}
			int t_2=m_r;//Select
			if(t_2==0+1){
				p_LaunchPede();
			}else{
				if(t_2==1+1){
					p_LaunchMeteor(-1,-1,-1,-1);
				}else{
					if(t_2==2+1){
						p_LaunchBricks();
					}else{
						if(t_2==3+1){
							p_LaunchInvader();
						}
					}
				}
			}
			m_plr[55]=0.0f;
		}
		// Launching requires a full meter and the key and mouse latches to be released. A mouse
		// press counts only when it is below the bottom wall line.
		if(m_plr[10]>(float)(m_BallUp-1) && m_kdis==0 && m_mdis==0 && (p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || m_mdAll>0 && (float)m_my>17.0f*t_fz+t_cy-0.5f*t_fz) && m_Paused==0 && m_EndofGame==0){
			m_kdis=1;
			m_mdis=1;
			// p_FreeObj's result is used directly as a float index and is not multiplied by 10. A
			// value of -1 means no slot was free, and then nothing launches.
			m_f=p_FreeObj();
			if(m_f>-1){
				m_plr[10]=0.0f;
				m_obj[m_f]=1.0f;
				m_obj[m_f+1]=32.0f;
				m_obj[m_f+2]=m_plr[2];
				m_obj[m_f+8]=0.0f;
				p_PlaySFX(9,1.0f,1.0f,0.0f);
				m_obj[m_f+3]=8.0f;
				// A dy of 0 is swapped for 4 so that a new ball never travels flat.
				m_y=p_Rand(-2.0f,2.0f)*2;
				if(m_y==0){
					m_y=4;
				}
				m_obj[m_f+4]=(float)m_y;
			}
		}
		if(m_Paused==0){
			m_plr[2]=m_plr[2]+m_ControlY*12.0f*m_GameSpeed;
		}
		if(m_Paused==0 && m_KeyPadMouse==2){
			if((float)m_my<(m_plr[2]-8.0f)*t_fzs+t_cy){
				m_plr[2]=m_plr[2]-10.0f;
			}
			if((float)m_my>(m_plr[2]-8.0f)*t_fzs+t_cy){
				m_plr[2]=m_plr[2]+10.0f;
			}
		}
		// plr[4] is held within ±16*|ControlY| while there is input, and it relaxes by 1.5 per
		// frame back to 0 once input drops below 0.2.
		m_plr[4]=m_plr[4]+m_ControlY;
		if(bb_math.g_Abs2(m_ControlY)>0.199f){
			m_plr[7]=bb_math.g_Abs2(16.0f*m_ControlY);
			if(m_plr[4]<-m_plr[7]){
				m_plr[4]=-m_plr[7];
			}
			if(m_plr[4]>m_plr[7]){
				m_plr[4]=m_plr[7];
			}
		}
		if(bb_math.g_Abs2(m_ControlY)<0.2f){
			if(m_plr[4]>0.0f){
				m_plr[4]=m_plr[4]-1.5f;
				if(m_plr[4]<0.0f){
					m_plr[4]=0.0f;
				}
			}
			if(m_plr[4]<0.0f){
				m_plr[4]=m_plr[4]+1.5f;
				if(m_plr[4]>0.0f){
					m_plr[4]=0.0f;
				}
			}
		}
		// This keeps the paddle centre between 64 and h-64, that is, 64 to 496.
		if(m_plr[2]-m_plr[6]*16.0f<32.0f){
			m_plr[2]=32.0f+m_plr[6]*16.0f;
		}
		if(m_plr[2]+m_plr[6]*16.0f>(float)(m_h-32)){
			m_plr[2]=(float)(m_h-32)-m_plr[6]*16.0f;
		}
		// With plr[6]=2, the hit span runs from centre-48 to centre+32. The ball tests widen this
		// by 16 on each side, or by 8 for type 4.
		m_plr[8]=m_plr[2]-16.0f+-m_plr[6]*16.0f;
		m_plr[9]=m_plr[2]+m_plr[6]*16.0f;
		float t_fd=16.0f;
		if(m_Paused==0){
			if(m_plr[53]>0.0f){
				m_plr[53]=m_plr[53]-2.0f*m_GameSpeed;
			}
			if(m_plr[53]<0.0f){
				m_plr[53]=0.0f;
			}
		}
		// This fires for plr[53] between 31 and 39, as the scattered paddle comes back together.
		if(bb_math.g_Abs2(m_plr[53]-35.0f)<4.0f){
			p_PlaySFX(11,1.0f,1.0f,0.0f);
		}
		// This sets the gap between paddle segments. At plr[53]=300 the gap is (30-30)*5=0, at 285
		// it is 75, between 30 and 280 it is 640, and below 30 it is 5*plr[53]. Each gap is then
		// floored at 16, so at rest the segments sit 16 apart.
		if(m_plr[53]>29.0f && m_plr[53]<281.0f){
			t_fd=640.0f;
		}
		if(m_plr[53]>280.0f){
			t_fd=(30.0f-bb_math.g_Abs2(m_plr[53]-270.0f))*5.0f;
		}
		if(m_plr[53]<30.0f){
			t_fd=m_plr[53]*5.0f;
		}
		m_y=(int)-m_plr[6];
		while((float)m_y<=m_plr[6]){
			float t_fu=(float)bb_math.g_Abs(m_y)*t_fd;
			if(t_fu<16.0f){
				t_fu=16.0f;
			}
			m_c=1;
			// The centre segment is hidden for as long as the paddle is scattered.
			if(m_y==0 && m_plr[53]>0.0f){
				m_c=0;
			}
			if(m_c==1){
				p_DrawImg(1,8.0f*t_fzs+t_cx,(m_plr[2]-8.0f+(float)m_y*t_fu)*t_fzs+t_cy,0.0f);
			}
			m_y=m_y+1;
		}
		if(m_plr[10]>(float)(m_BallUp-1)){
			m_plr[10]=(float)m_BallUp;
		}
		if(m_plr[10]<0.0f){
			m_plr[10]=0.0f;
		}
		// plr[51] counts frames with no type 1 or type 3 ball on the field and a meter under 5.
		// After 60 such frames the game ends.
		if(m_plr[50]<1.0f && m_plr[10]<5.0f){
			m_plr[51]=m_plr[51]+1.0f;
		}
		if(m_plr[50]>0.0f || m_plr[10]>4.0f){
			m_plr[51]=0.0f;
		}
		if(m_plr[51]>59.0f){
			m_EndofGame=1;
		}
		p_DoParticles();
		// The displayed score closes 1/6 of the gap each frame using integer division, and it
		// snaps once it is within 6. For example, going from 0 to 60 shows 10, then 19.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		if(m_ScreenshotMode==0){
			p_ResetDraw();
			p_SetCol(220.0f,255.0f,220.0f,1.0f);
			p_SetSize(3.0f*t_fzs,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,t_cy+2.0f*t_fzs,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f);
			p_ResetDraw();
			p_SetCol(220.0f,255.0f,220.0f,0.8f);
			m_a=10;
			// The high-score table holds 10 entries per game type, starting at (GameType-1)*10.
			// The scan runs from entry 9 down to 1 and ends on the best-ranked entry that the
			// score beats or that is still empty, which is the next rank to show.
			m_b=m_High[(m_GameType-1)*10+9];
			m_m=9;
			do{
				if(m_Score>m_High[(m_GameType-1)*10+m_m] || m_High[(m_GameType-1)*10+m_m]==0){
					m_a=m_m-1;
					m_b=m_High[(m_GameType-1)*10+(m_m-1)];
				}
				m_m=m_m-1;
			}while(!(m_m<1));
			p_SetSize(2.0f*t_fzs,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f+160.0f,t_cy+2.0f*t_fzs,p_Nth(m_a+1)+" "+p_rstr(m_b,8,"0"),1.0f,1.0f);
			p_ResetDraw();
			m_n=1;
			while(m_n<=m_BallUp){
				p_SetCol(40.0f,140.0f,40.0f,-3717.0f);
				if((float)m_n<m_plr[10]+1.0f){
					p_SetCol(180.0f,255.0f,180.0f,-3717.0f);
				}
				if(m_plr[10]>(float)(m_BallUp-1)){
					p_SetCol(255.0f,255.0f,180.0f,-3717.0f);
					// When the meter is full, a red band sweeps across the pips, moving one pip
					// every 60 ms over a cycle of 15.
					if(bb_math.g_Abs(bb_app.g_Millisecs()/60%15-m_n)<2){
						p_SetCol(140.0f,40.0f,40.0f,-3717.0f);
					}
				}
				p_Rect((float)(m_n+4)*t_fz+t_cx-0.3f*t_fz,t_cy+17.0f*t_fz-0.4f*t_fz,0.6f*t_fz,0.8f*t_fz);
				m_n=m_n+1;
			}
			p_SetSize(2.0f*t_fzs,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			if(m_plr[10]<(float)m_BallUp){
				p_Alpha(0.2f);
			}
			if(m_plr[10]>(float)(m_BallUp-1) && bb_app.g_Millisecs()%800<400){
				p_Alpha(0.5f);
			}
			p_Text(t_cx+(float)(m_BallUp+5)*t_fz,t_cy+17.0f*t_fz+2.0f*t_fzs,"Launch Ball",0.0f,1.0f);
		}
		return 0;
	}
}
