package com.RenveRex.BounceABall_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse=0;
	int m_GameMode=0;
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_n=0;
	int[] m_High=new int[150];
	int m_c=0;
	int m_b=0;
	int m_g=0;
	int m_Orientation=0;
	int m_a=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_mdAll=0;
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_Scale_Y=0.0f;
	float m_BarWide=0.0f;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_MenuSelect=0;
	float m_CogSpin=0.0f;
	float m_MenuPush=0.0f;
	float m_MenuScrollAim=0.0f;
	float m_MenuAccel=0.0f;
	float m_MenuScroll=0.0f;
	int m_MenuOrientation=0;
	int m_y=0;
	int m_x=0;
	int m_j=0;
	int m_k=0;
	int m_d=0;
	int m_MenuFocus=0;
	int m_PrimaryController=0;
	int m_OptionsSelect=0;
	int m_u=0;
	int m_Score=0;
	
	public final int p_Menu(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		if(m_MenuIn<0){
			// m_MenuIn is an int, so the compound add truncates toward zero: -4 + 0.25 gives -3,
			// so it climbs one step per frame until it reaches 0.
			m_MenuIn+=0.25f;
		}
		int t_MenuExit=1;
		if(bb_.g_isOuya==1){
			t_MenuExit=0;
		}
		m_BarWide=140.0f;
		//Exit
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
			bb_std_lang.error("");
		}
		if(m_kdis==0 && m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){
			m_GameMode=4;
			m_kdis=1;
			m_mdis=1;
		}
		p_ResetDraw();
		//LOGO
		p_SetSize(3.0f,-3717.0f);
		p_SetSize(2.0f,-3717.0f);
		p_Alpha(1.0f);
		p_SetSize(3.0f,-3717.0f);
		p_Alpha(1.0f);
		p_SetSize(1.5f,-3717.0f);
		p_DrawImg(98,bb_.g_jscrw*0.4f,(float)(m_MenuIn*12+96),0.0f);
		//Side bar
		p_SetCol(0.0f,0.0f,0.0f,0.4f);
		p_Rect(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4),0.0f,m_BarWide,bb_.g_jscrh);
		//Text
		p_ResetDraw();
		//| High Score Display (Top)
		p_SetCol(255.0f,255.0f,255.0f,0.75f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,200.0f,100.0f,1.0f);
		p_SetSize(1.5f,-3717.0f);
		// m_High holds ten slots per game type: top scores at (GameType-1)*10, and the matching
		// last scores 30 slots further on. GameType 1 to 3 uses 0-29 and 30-59.
		m_g=(m_GameType-1)*10;
		m_t=(int)((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y);
		m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
		// This is integer division, so m_t must be at least 1. With a screen height of 480, m_s =
		// 480-90-240 = 150; a 20 px line gives 7 rows, clamped to 1..10 to fit the ten slots.
		m_l=(int)(float)Math.floor((float)(m_s/m_t));
		if(m_l<1){
			m_l=1;
		}
		if(m_l>10){
			m_l=10;
		}
		String t_ftxto="Top "+String.valueOf(m_l);
		if(m_l==1){
			t_ftxto="Highscore";
		}
		m_m=0;
		while(m_m<=m_l-1){
			// "\\n" is a backslash followed by n, two characters, not a newline character.
			t_ftxto=t_ftxto+("\\n"+p_rstr(m_High[m_g+m_m],11," "));
			m_m+=1;
		}
		if(m_CreditsOn==0 && m_BadgesOn==0 && m_OptionsOn==0){
			if(m_MenuSelect<4 && m_MenuSelect>0){
				p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4)),60.0f,t_ftxto,0.0f,0.0f);
			}
		}
		//| Last Score Display (bottom)
		p_SetCol(200.0f,255.0f,100.0f,1.0f);
		p_SetSize(1.5f,-3717.0f);
		m_g+=30;
		t_ftxto="Last "+String.valueOf(m_l);
		if(m_l==1){
			t_ftxto="Last";
		}
		m_m=0;
		while(m_m<=m_l-1){
			t_ftxto=t_ftxto+("\\n"+p_rstr(m_High[m_g+m_m],11," "));
			m_m+=1;
		}
		if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			if(m_MenuSelect<4 && m_MenuSelect>0){
				p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)(m_MenuIn*4)),20.0f+bb_.g_jscrh/2.0f,t_ftxto,0.0f,0.0f);
			}
		}
		//| Default Menu Position
		if(m_MenuSelect<t_MenuExit || m_MenuSelect>4){
			m_MenuSelect=t_MenuExit;
		}
		if(m_MenuSelect==4){
			m_CogSpin+=0.5f;
		}
		m_g=88;
		//|---------------------
		if(m_MenuSelect<4 && m_MenuSelect>t_MenuExit){
			m_GameType=m_MenuSelect;
		}
		//| Scrolling
		if(m_mdAll==0){
			m_MenuPush=0.0f;
		}
		m_MenuScrollAim+=m_MenuAccel;
		// Scroll eases a quarter... eighth of the gap per frame: a gap of 80 moves 10.
		m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8.0f;
		if(m_MenuAccel!=0.0f){
			// Momentum decays fivefold per frame and stops below 3: 20, then 4, then 0.
			m_MenuAccel=m_MenuAccel*0.2f;
		}
		if(bb_math.g_Abs2(m_MenuAccel)<3.0f){
			m_MenuAccel=0.0f;
		}
		m_MenuOrientation=1-m_Orientation;
		//|---------------------
		//| Portrait Option
		m_y=(int)(bb_.g_jscrh*0.6f+(m_MenuScroll-(float)(m_g*(1-t_MenuExit))));
		m_x=(int)((bb_.g_jscrw-m_BarWide)/2.0f);
		m_j=m_x;
		m_k=(int)(bb_.g_jscrh*0.6f);
		if(m_MenuOrientation==0){
			//| landscape Option
			m_y=(int)(bb_.g_jscrh-96.0f);
			//ypos for Landscape
			m_x=(int)((bb_.g_jscrw-m_BarWide)*0.5f+(m_MenuScroll-(float)(m_g*(1-t_MenuExit))));
			//| ScrollPos for Landscape
			m_j=(int)((bb_.g_jscrw-m_BarWide)*0.5f);
			//| centerX Landscape
			m_k=m_y;
			//| centerY Landscape
		}
		//|---------------------
		//|DisplayMenuItems
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_b=0;
		m_c=-1;
		m_d=1024;
		if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_n=t_MenuExit;
			while(m_n<=4){
				if(m_MenuOrientation==1){
					if(m_n==t_MenuExit && m_y>bb_.g_jscrh*0.75f){
						m_MenuScrollAim+=-8.0f;
						m_MenuSelect=m_n;
					}
					if(m_n==4 && m_y<bb_.g_jscrh*0.45f){
						m_MenuScrollAim+=8.0f;
						m_MenuSelect=m_n;
					}
				}
				if(m_MenuOrientation==0){
					if(m_n==t_MenuExit && m_x>(bb_.g_jscrw-m_BarWide)*0.75f){
						m_MenuScrollAim+=-8.0f;
						m_MenuSelect=m_n;
					}
					if(m_n==4 && m_x<bb_.g_jscrw*0.25f){
						m_MenuScrollAim+=8.0f;
						m_MenuSelect=m_n;
					}
				}
				//|SCALE select bounds
				p_SetSize(1.0f,-3717.0f);
				if(m_n==m_MenuSelect){
					p_SetSize(1.75f,-3717.0f);
				}
				p_SetRot(0.0f);
				float t_falpha=(float)Math.sqrt((float)((m_x-m_j)*(m_x-m_j)+(m_y-m_k)*(m_y-m_k)));
				//|Track the item nearest the centre
				if(t_falpha<(float)(m_d)){
					m_d=(int)t_falpha;
					m_c=m_n;
				}
				//|Fade Distance
				t_falpha=t_falpha/480.0f;
				if(t_falpha<0.0f){
					t_falpha=0.0f;
				}
				if(t_falpha>0.5f){
					t_falpha=0.5f;
				}
				t_falpha=1.0f-t_falpha;
				p_Alpha(t_falpha);
				if(m_MenuSelect==m_n){
					p_Alpha(1.0f);
				}
				//|Button frame for this item
				m_s=m_n-1;
				//|Options cog
				if(m_n==4){
					p_SetRot(0.0f-m_CogSpin*0.66f);
					p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
					p_SetRot(m_CogSpin*0.33f);
					p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
					m_s=10;
					p_SetRot(m_CogSpin);
				}
				if(m_n>0){
					m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
				}
				if(m_n==0){
					m_a=p_Button(97,(float)(m_x),(float)(m_y),1);
				}
				//|Click Any
				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect!=m_n){
					//Base Scroll on new Selection
					m_MenuSelect=m_n;
					// Aim puts item n at the base position: item 3 gives -176.
					m_MenuScrollAim=0-(m_n-1)*m_g;
					m_MenuAccel=0.0f;
					m_MenuPush=0.0f;
					m_MenuFocus=m_n;
					// Setting m_mdis and m_kdis blocks further mouse and key handling, so one
					// press is not acted on twice.
					m_mdis=1;
					m_kdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
				//|Extra start button for the selected game
				if(m_MenuSelect==m_n && m_n<4 && m_b==0){
					m_b+=1;
					p_SetSize(3.0f,2.5f);
					p_SetCol(100.0f,255.0f,100.0f,0.3f);
					m_a+=p_Button(97,bb_.g_jscrw-70.0f,bb_.g_jscrh-48.0f-(float)(m_MenuIn*4),3);
					p_SetSize(1.0f,-3717.0f);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
				}
				//|Click this menu item
				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect==m_n){
					if(m_MenuSelect<4){
						m_GameType=m_MenuSelect;
						m_GameMode=11;
						m_mdis=1;
						m_kdis=1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						m_PrimaryController=0;
						m_KeyPadMouse=2;
					}
					if(m_MenuSelect==4){
						m_mdis=1;
						m_kdis=1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						m_OptionsOn=1;
						m_OptionsSelect=0;
					}
					//| Exit
					if(m_MenuSelect==0){
						bb_std_lang.error("");
					}
				}
				//|Portrait
				if(m_MenuOrientation==1){
					m_y+=m_g;
				}
				//|Landscape
				if(m_MenuOrientation==0){
					m_x+=m_g;
				}
				m_n+=1;
			}
			if(m_c>-1 && m_c!=m_MenuSelect && m_MenuFocus==0){
				m_MenuSelect=m_c;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<32.0f && m_MenuFocus>0){
				m_MenuFocus=0;
			}
		}
		//|---------------------
		//| Key presses
		if((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_MenuSelect>t_MenuExit && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_kdis=1;
			m_MenuSelect-=1;
			m_MenuFocus=m_MenuSelect;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_MenuScrollAim=0-(m_MenuSelect-1)*m_g;
			m_MenuAccel=0.0f;
			m_MenuPush=0.0f;
		}
		if((p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_MenuSelect<4 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_kdis=1;
			m_MenuSelect+=1;
			m_MenuFocus=m_MenuSelect;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_MenuScrollAim=0-(m_MenuSelect-1)*m_g;
			m_MenuAccel=0.0f;
			m_MenuPush=0.0f;
		}
		//enter
		if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==0 || p_PlayKeyAll(16,1)!=0 || p_PlayKeyAll(17,1)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			//| Exit
			if(m_MenuSelect==0){
				bb_std_lang.error("");
			}
			if(m_MenuSelect<4 && m_MenuSelect>0){
				m_GameType=m_MenuSelect;
				m_GameMode=11;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				m_PrimaryController=0;
				m_KeyPadMouse=0;
				if(bb_.g_isOuya==1){
					m_KeyPadMouse=1;
				}
				//disable mouse on Ouya
				//Pick the controller that pressed the key
				if(p_PlayKey(10,1,3)!=0 || p_PlayKey(11,1,3)!=0 || p_PlayKey(12,1,3)!=0 || p_PlayKey(13,1,3)!=0 && bb_.g_isOuya==0 || p_PlayKey(16,1,3)!=0 || p_PlayKey(17,1,3)!=0){
					m_PrimaryController=3;
					m_KeyPadMouse=1;
				}
				if(p_PlayKey(10,1,2)!=0 || p_PlayKey(11,1,2)!=0 || p_PlayKey(12,1,2)!=0 || p_PlayKey(13,1,2)!=0 && bb_.g_isOuya==0 || p_PlayKey(16,1,2)!=0 || p_PlayKey(17,1,2)!=0){
					m_PrimaryController=2;
					m_KeyPadMouse=1;
				}
				if(p_PlayKey(10,1,1)!=0 || p_PlayKey(11,1,1)!=0 || p_PlayKey(12,1,1)!=0 || p_PlayKey(13,1,1)!=0 && bb_.g_isOuya==0 || p_PlayKey(16,1,1)!=0 || p_PlayKey(17,1,1)!=0){
					m_PrimaryController=1;
					m_KeyPadMouse=1;
				}
				if(p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0 || p_PlayKey(13,1,0)!=0 && bb_.g_isOuya==0 || p_PlayKey(16,1,0)!=0 || p_PlayKey(17,1,0)!=0){
					m_PrimaryController=0;
					m_KeyPadMouse=1;
				}
				//Keyboard
				if(p_PlayKey(10,1,-1)!=0 || p_PlayKey(11,1,-1)!=0 || p_PlayKey(12,1,-1)!=0 || p_PlayKey(13,1,-1)!=0 && bb_.g_isOuya==0 || p_PlayKey(16,1,-1)!=0 || p_PlayKey(17,1,-1)!=0){
					m_PrimaryController=0;
					m_KeyPadMouse=0;
				}
			}
			if(m_MenuSelect==4){
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				m_OptionsOn=1;
				m_OptionsSelect=0;
			}
		}
		p_ResetDraw();
		p_SetSize(0.5f,-3717.0f);
		if(m_kdis==0 && p_PlayKeyAll(15,1)!=0){
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_kdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_CreditsOn=1;
			}
		}
		//---
		p_SetSize(0.35f,-3717.0f);
		if(p_Button(93,bb_.g_jscrw-70.0f,(float)(m_MenuIn*4+32),0)!=0 && m_mdis==0){
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_mdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_CreditsOn=1;
			}
		}
		//Calculate Sliding Distance
		if(m_mdis!=1 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			//Or click and drag
			if(m_mdAll>0){
				if(m_MenuOrientation==1){
					m_MenuPush=(float)(m_my-m_mwy)*1.5f;
				}
				if(m_MenuOrientation==0){
					m_MenuPush=(float)(m_mx-m_mwx)*1.5f;
				}
				// Drags of 2 px or less after the 1.5x factor are ignored. m_mdis=2 marks the
				// input as a drag, not a click.
				if(m_MenuPush<-2.0f || m_MenuPush>2.0f){
					m_MenuAccel+=m_MenuPush;
					m_mdis=2;
				}
			}
		}
		return 0;
	}
	
	public final int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	}
	
	public final int p_GC_Badges(){
		return 0;
	}
	
	public final int p_LoadMenu(){
		// The first slot the score strictly beats is where it is inserted, so a tie ranks below
		// the existing entry. If it beats no slot, the table stays as it is.
		m_g=(m_GameType-1)*10;
		m_u=-1;
		m_n=0;
		while(m_n<=9){
			if(m_Score>m_High[m_g+m_n] && m_u==-1){
				m_u=m_n;
			}
			m_n+=1;
		}
		if(m_u>-1){
			//place here
			m_n=9;
			// Shift lower entries down one place, dropping slot 9, before writing into slot m_u.
			while(m_n>=m_u+1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
				m_n-=1;
			}
			m_High[m_g+m_u]=m_Score;
		}
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		//-----Last ( top +30)
		m_g+=30;
		m_n=9;
		// Last scores always shift, whatever the score, so the newest is at slot 0.
		while(m_n>=1){
			m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
			m_n-=1;
		}
		m_High[m_g]=m_Score;
		p_Save();
		return 0;
	}
	
	public final int p_OuyaQuit(){
		p_CLS2D(180.0f,180.0f,180.0f,-1.0f);
		p_SetSize(3.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,0.0f);
		p_SetSize(2.0f,-3717.0f);
		m_x=(int)(bb_.g_jscrw*0.65f);
		m_y=(int)(bb_.g_jscrh*0.3f);
		p_SetSize(3.0f,-3717.0f);
		p_Text((float)(m_x),(float)(m_y),"It looks like you're",1.0f,1.0f);
		m_y+=32;
		p_Text((float)(m_x),(float)(m_y),"trying to QUIT!",1.0f,1.0f);
		m_y+=36;
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x),(float)(m_y),"Are you absolutely sure",1.0f,1.0f);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"you want to quit the game?",1.0f,1.0f);
		m_y+=28;
		p_Text((float)(m_x),(float)(m_y),"Isn't this fun?",1.0f,1.0f);
		m_y+=20;
		m_y+=18;
		p_Text((float)(m_x),(float)(m_y),"It'll be a shame to see you go.",1.0f,1.0f);
		m_y+=20;
		m_y+=18;
		p_Text((float)(m_x),(float)(m_y),"Press \u00acK to Quit",1.0f,1.0f);
		m_y+=20;
		p_Text((float)(m_x),(float)(m_y),"or \u00acJ to return to the fun!",1.0f,1.0f);
		m_y+=20;
		if(m_mdis==0 && m_kdis==0){
			// Key 10 returns to game mode 1; keys 11, 12 and 99 take the quit path.
			if(p_PlayKeyAll(10,1)!=0){
				m_GameMode=1;
				m_kdis=1;
				m_mdis=1;
			}
			if(p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0){
				bb_std_lang.error("");
			}
		}
		return 0;
	}
}
