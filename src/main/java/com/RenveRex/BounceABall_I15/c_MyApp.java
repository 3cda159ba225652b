package com.RenveRex.BounceABall_I15;

// Main application class: resource loading, saved settings and high scores, the per-frame render pass,
// and the iCade and suspend handling.
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_KeyPadMouse;
    int m_J_Fullscreen;
    int m_FirstLoad_Jingle;
    int m_GameMode;
    int m_J_WW;
    int m_J_WH;
    float m_J_AX_Level;
    float m_J_AY_Level;
    float m_J_CLS_R;
    float m_J_CLS_G;
    float m_J_CLS_B;
    float m_J_CLS_A;
    int m_J_Retina;
    float m_J_RetinaD;
    c_Image[] m_img=new c_Image[100];
    int[] m_imgd=new int[300];
    int m_J_Font;
    int m_J_Loader;
    int m_GameType;
    int m_MenuIn;
    int m_ToSprites;
    int m_Paused;
    int m_PausedMove;
    int m_PausedIn;
    int m_n;
    int[] m_BadgeGet=new int[15];
    int[] m_BadgeTick=new int[15];
    boolean[] m_Badge=new boolean[256];
    int[] m_but=new int[20];
    int[] m_Set=new int[25];
    int[] m_High=new int[150];
    int m_c;
    int m_v;
    int m_w;
    int m_b;
    int m_g;
    int m_h;
    int[] m_chan=new int[33];
    int m_lmsr;
    int m_fpsr;
    int m_fpsra;
    float m_scaleX;
    float m_scaleY;
    int m_r;
    int m_Orientation;
    int m_sprtup;
    float[] m_sprt=new float[37500];
    int m_a;
    int m_ScreenshotMode;
    int m_J_MusicPlaying;
    int m_lmsu;
    int m_fpsu;
    int m_fpsua;
    int m_mx;
    int m_mwx;
    int m_my;
    int m_mwy;
    int m_md;
    int m_mdAll;
    int m_mdAll2;
    int[] m_td=new int[10];
    int[] m_tx=new int[10];
    int[] m_ty=new int[10];
    int m_mdis;
    int m_mdel;
    int m_kdis;
    int m_CreditsOn;
    int m_OptionsOn;
    int m_BadgesOn;
    float m_J_ClipA;
    float m_J_ClipB;
    float m_J_ClipC;
    float m_J_ClipD;
    float m_J_Scale_X;
    float m_J_Scale_Y;
    float m_J_Rot;
    float m_J_R;
    float m_J_G;
    float m_J_B;
    float m_J_A;
    int m_J_Blend;
    float m_BarWide;
    int m_o;
    int m_LChan;
    c_Sound[] m_sfx=new c_Sound[100];
    float m_BadgesScr;
    float m_BadgesAimScr;
    int m_t;
    int m_s;
    int m_l;
    int m_m;
    int m_MenuSelect;
    float m_CogSpin;
    float m_MenuPush;
    float m_MenuScrollAim;
    float m_MenuAccel;
    float m_MenuScroll;
    int m_MenuOrientation;
    int m_y;
    int m_x;
    int m_j;
    int m_k;
    int m_d;
    int m_MenuFocus;
    int m_PrimaryController;
    int m_OptionsSelect;
    int m_u;
    int m_Score;
    int m_wr;
    float m_br;
    float m_braim;
    float m_bg;
    float m_bgaim;
    float m_bb;
    float m_bbaim;
    float m_scrx;
    float m_aimx;
    float m_scry;
    float m_aimy;
    float m_ControlX;
    float m_ControlY;
    float m_ControlY2;
    float m_ControlX2;
    float[] m_plr=new float[512];
    float[] m_obj=new float[15000];
    float m_GameSpeed;
    int m_BallUp;
    int m_MostParticles=250;
    float[] m_Part=new float[5100];
    int m_e;
    int m_EndofGame;
    int m_f;
    int m_ShowScore;
    int m_PausedMenu;
    int m_Ending;
    int m_MostStars=100;
    float[] m_Star=new float[5100];
    int m_CreditsIn;
    int m_credx;
    int m_credy;
    int m_p;
    int m_q;
    int m_z;
    float m_credscrA;
    int m_credscrB;
    int m_OptionsIn;
    int m_Okdis;
    int m_Omdis;
    int m_DPadX;
    int m_DPadY;
    float m_DPadZ;
    float m_J_AX;
    float m_J_AY;
    float m_J_AXU;
    float m_J_AYU;
    public final c_MyApp m_MyApp_new(){
        super.m_App_new();
        return this;
    }
    public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
        if(m_J_Retina==2){
            t_file=t_file+"-hd";
        }
        if(m_J_Retina==4){
            t_file=t_file+"-hd2";
        }
        t_file=t_file+".png";
        this.m_img[t_fi]=null;
        // Frame size scales with m_J_Retina. For example, slot 93 at Retina 2 loads
        // common/AGAWLogo-hd.png with 512x512 frames.
        this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
        // m_imgd keeps three ints per image slot: scaled width, scaled height and frame count.
        // That is why it is three times the size of m_img.
        this.m_imgd[t_fi*3]=m_J_Retina*t_width;
        this.m_imgd[t_fi*3+1]=m_J_Retina*t_height;
        this.m_imgd[t_fi*3+2]=t_frames;
        return 0;
    }
    public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
        if(m_J_Retina==2){
            t_file=t_file+"-hd";
        }
        if(m_J_Retina==4){
            t_file=t_file+"-hd2";
        }
        t_file=t_file+".png";
        // The font sheet is 128 cells of 16x16 scaled by m_J_Retina, while m_imgd records the
        // unscaled glyph width and height given by the caller.
        this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
        this.m_imgd[t_fi*3]=t_fw;
        this.m_imgd[t_fi*3+1]=t_fh;
        this.m_imgd[t_fi*3+2]=128;
        this.m_J_Font=t_fi;
        return 0;
    }
    public final int p_Reload(){
        this.m_J_CLS_R=0.0f;
        this.m_J_CLS_G=0.0f;
        this.m_J_CLS_B=0.0f;
        this.m_J_CLS_A=1.0f;
        this.m_J_Retina=1;
        this.m_J_RetinaD=1.0f;
        // Either side over 630 selects the -hd images at 2x, and over 1230 the -hd2 images at 4x.
        // m_J_RetinaD is the reciprocal of the factor.
        if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
            this.m_J_Retina=2;
            this.m_J_RetinaD=0.5f;
        }
        if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
            this.m_J_Retina=4;
            this.m_J_RetinaD=0.25f;
        }
        p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
        p_LoadFont(90,"fonts/editundo",7,10);
        this.m_J_Loader=1;
        return 0;
    }
    // Saved state is a "|"-separated list: 25 settings, 8 badge bitmasks and 3 high-score tables,
    // each block followed by its checksum.
    public final int p_Load(){
        String t_out=bb_app.g_LoadState();
        int t_sum=0;
        String[] t_bits=bb_std_lang.split(t_out,"|");
        this.m_c=0;
        if(bb_.g_DebugMode==1){
            bb_std_lang.print(t_out);
        }
        if(bb_std_lang.length(t_bits)>24){
            this.m_n=0;
            while(this.m_n<=24){
                this.m_Set[this.m_n]=Integer.parseInt(t_bits[this.m_n].trim());
                // Index 0 has weight 0, so Set[0] is not covered by the checksum. With only
                // Set[5]=1 the sum is 5.
                t_sum+=this.m_Set[this.m_n]*this.m_n;
                this.m_n+=1;
            }
            this.m_c+=25;
            this.m_v=Integer.parseInt(t_bits[this.m_c].trim());
            this.m_c+=1;
            if(t_sum==this.m_v){
                bb_std_lang.print("Settings Loaded");
            }
            if(t_sum!=this.m_v){
                bb_std_lang.print("Settings Checksum Invalid");
                this.m_n=0;
                while(this.m_n<=24){
                    this.m_Set[this.m_n]=0;
                    this.m_n+=1;
                }
                this.m_Set[5]=1;
            }
            this.m_v=0;
        }
        // These floors run even when no settings were read or the checksum zeroed them, so every
        // load leaves these slots at or above their minimums.
        if(this.m_Set[10]<64){
            this.m_Set[10]=64;
        }
        if(this.m_Set[11]<64){
            this.m_Set[11]=64;
        }
        if(this.m_Set[12]<8){
            this.m_Set[12]=10;
        }
        if(this.m_Set[14]<1){
            this.m_Set[14]=64;
        }
        // Set[14] holds the overscan margin only on Ouya. Elsewhere it is forced to 1 and overscan
        // to 0.
        if(bb_.g_isOuya==1){
            bb_.g_overscan=(float)this.m_Set[14];
        }
        if(bb_.g_isOuya==0){
            this.m_Set[14]=1;
            bb_.g_overscan=0.0f;
        }
        // The length test requires the eight words plus their checksum. A shorter string leaves
        // the badge flags as they were.
        if(bb_std_lang.length(t_bits)>this.m_c+8){
            t_sum=0;
            this.m_w=0;
            while(this.m_w<=7){
                this.m_v=Integer.parseInt(t_bits[this.m_c+this.m_w].trim());
                this.m_b=0;
                while(this.m_b<=31){
                    // Bit b of word w is badge w*32+b. A set bit 31 makes the word negative, and
                    // parseInt reads it back as that same value.
                    this.m_Badge[this.m_b+this.m_w*32]=(this.m_v>>this.m_b&1)!=0;
                    this.m_b+=1;
                }
                t_sum+=this.m_v;
                this.m_w+=1;
            }
            this.m_c+=8;
            this.m_v=Integer.parseInt(t_bits[this.m_c].trim());
            this.m_c+=1;
            if(t_sum==this.m_v){
                bb_std_lang.print("Badges Loaded");
            }
            if(t_sum!=this.m_v){
                bb_std_lang.print("Badge Checksum Invalid");
                this.m_b=0;
                while(this.m_b<=255){
                    this.m_Badge[this.m_b]=false;
                    this.m_b+=1;
                }
            }
        }
        this.m_g=0;
        while(this.m_g<=2){
            if(bb_std_lang.length(t_bits)>this.m_c+20){
                t_sum=0;
                this.m_h=0;
                while(this.m_h<=9){
                    // Each table holds ten interleaved pairs. Even fields go to High[g*10+h] and
                    // odd fields to High[g*10+h+30], so table 1, entry 2 lands in slots 12 and 42.
                    this.m_High[this.m_g*10+this.m_h]=Integer.parseInt(t_bits[this.m_c+this.m_h*2].trim());
                    // These weights, (h+4) and (g+h+3), must match p_Save exactly. Any mismatch
                    // makes every saved table fail its checksum and reset to zeros.
                    t_sum+=this.m_High[this.m_g*10+this.m_h]*(this.m_h+4);
                    this.m_High[this.m_g*10+this.m_h+30]=Integer.parseInt(t_bits[this.m_c+this.m_h*2+1].trim());
                    t_sum+=this.m_High[this.m_g*10+this.m_h+30]*(this.m_g+this.m_h+3);
                    this.m_h+=1;
                }
                this.m_c+=20;
                this.m_v=Integer.parseInt(t_bits[this.m_c].trim());
                this.m_c+=1;
                if(t_sum==this.m_v){
                    bb_std_lang.print("Highscore "+String.valueOf(this.m_g)+" Loaded");
                }
                if(t_sum!=this.m_v){
                    bb_std_lang.print("Highscore "+String.valueOf(this.m_g)+" Checksum Invalid");
                    this.m_h=0;
                    while(this.m_h<=9){
                        this.m_High[this.m_g*10+this.m_h]=0;
                        this.m_High[this.m_g*10+this.m_h+30]=0;
                        this.m_h+=1;
                    }
                }
            }
            this.m_g+=1;
        }
        return 0;
    }
    @Override
    public final int p_OnCreate(){
        if(bb_.g_isOuya==1){
            bb_.g_overscan=64.0f;
            m_KeyPadMouse=1;
        }
        m_J_Fullscreen=0;
        m_FirstLoad_Jingle=0;
        m_GameMode=1;
        bb_app.g_SetUpdateRate(60);
        m_J_WW=bb_app.g_DeviceWidth();
        m_J_WH=bb_app.g_DeviceHeight();
        m_J_AX_Level=0.0f;
        m_J_AY_Level=0.0f;
        p_Reload();
        m_GameType=2;
        m_MenuIn=-32;
        m_ToSprites=50;
        m_Paused=0;
        m_PausedMove=-1;
        m_PausedIn=-64;
        m_n=0;
        while(m_n<=14){
            this.m_BadgeGet[m_n]=0;
            this.m_BadgeTick[m_n]=0;
            m_n+=1;
        }
        m_n=0;
        while(m_n<=127){
            this.m_Badge[m_n]=false;
            m_n+=1;
        }
        m_n=0;
        while(m_n<=18){
            this.m_but[m_n]=0;
            m_n+=1;
        }
        m_n=0;
        while(m_n<=24){
            this.m_Set[m_n]=0;
            m_n+=1;
        }
        // This is the same default a failed settings checksum sets. It is applied before p_Load so
        // a missing save still starts with it.
        this.m_Set[5]=1;
        m_n=0;
        while(m_n<=30){
            this.m_High[m_n]=0;
            m_n+=1;
        }
        p_Load();
        m_n=0;
        while(m_n<=32){
            // Channel n starts mapped to itself, for 0 to 32.
            this.m_chan[m_n]=m_n;
            m_n+=1;
        }
        return 0;
    }
    @Override
    public final int p_OnRender(){
        // The rate is skipped when two renders fall in the same millisecond, which would divide by
        // zero.
        if(bb_app.g_Millisecs()-this.m_lmsr>0){
            this.m_fpsr=1000/(bb_app.g_Millisecs()-this.m_lmsr);
        }
        // This is an integer running average that weights each new sample at one tenth. A 20 ms
        // frame gives a sample of 50.
        this.m_fpsra=(this.m_fpsra*9+this.m_fpsr)/10;
        this.m_lmsr=bb_app.g_Millisecs();
        bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
        bb_graphics.g_SetAlpha(m_J_CLS_A);
        bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        bb_graphics.g_SetAlpha(1.0f);
        if(this.m_J_WW!=bb_app.g_DeviceWidth() || this.m_J_WH!=bb_app.g_DeviceHeight()){
            // A change in device size sets m_J_Loader again.
            this.m_J_Loader=1;
            this.m_J_WW=bb_app.g_DeviceWidth();
            this.m_J_WH=bb_app.g_DeviceHeight();
        }
        if(this.m_J_WW==1920 && this.m_J_WH!=1080){
        }
        this.m_scaleX=((float)bb_app.g_DeviceWidth()-bb_.g_overscan*2.0f)/bb_.g_rawscrw;
        this.m_scaleY=((float)bb_app.g_DeviceHeight()-bb_.g_overscan*2.0f)/bb_.g_rawscrh;
        float t_rscaleX=(float)bb_app.g_DeviceWidth()/bb_.g_rawscrw;
        float t_rscaleY=(float)bb_app.g_DeviceHeight()/bb_.g_rawscrh;
        this.m_r=1;
        // The larger of the two scales wins, so the game area fills the screen and the other axis
        // overflows. The Abs test only decides when both are equal.
        if(bb_math.g_Abs2(this.m_scaleY-1.0f)<bb_math.g_Abs2(this.m_scaleX-1.0f)){
            this.m_r=2;
        }
        if(this.m_scaleX>this.m_scaleY){
            this.m_r=1;
        }
        if(this.m_scaleY>this.m_scaleX){
            this.m_r=2;
        }
        if(this.m_r==2){
            this.m_scaleX=this.m_scaleY;
            t_rscaleX=t_rscaleY;
            // jscrw and jscrh become the device size in raw game units at the chosen scale.
            bb_.g_jscrw=(float)bb_app.g_DeviceWidth()/t_rscaleX;
            bb_.g_jscrh=(float)bb_app.g_DeviceHeight()/t_rscaleX;
        }
        if(this.m_r==1){
            this.m_scaleY=this.m_scaleX;
            bb_.g_jscrw=(float)bb_app.g_DeviceWidth()/t_rscaleX;
            bb_.g_jscrh=(float)bb_app.g_DeviceHeight()/t_rscaleX;
        }
        this.m_Orientation=1;
        if(bb_.g_jscrh>bb_.g_jscrw){
            this.m_Orientation=0;
        }
        // The vertical offset is the overscan scaled by the aspect ratio: 64 on a 1920x1080 screen
        // gives 36.
        float t_o2=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth());
        // Each queued sprite takes 15 floats; the first is an image index or a marker for rect, ellipse or line.
        if(this.m_sprtup>0){
            this.m_n=0;
            // Only whole 15-float records are drawn. m_sprtup counts floats, so the 37500-float
            // buffer holds 2500 records.
            while(this.m_n<=this.m_sprtup-15){
                bb_graphics.g_SetAlpha(this.m_sprt[this.m_n+7]);
                bb_graphics.g_SetColor(this.m_sprt[this.m_n+10],this.m_sprt[this.m_n+11],this.m_sprt[this.m_n+12]);
                float t_5=this.m_sprt[this.m_n];
                if((double)t_5==-3717.0){
                    bb_graphics.g_DrawRect(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
                }else{
                    if((double)t_5==-3716.0){
                        bb_graphics.g_DrawEllipse(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
                    }else{
                        if((double)t_5==-3715.0){
                            // For lines, fields 4 and 5 are the end point, so they get the offsets
                            // too, unlike the rect and ellipse sizes.
                            bb_graphics.g_DrawLine(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+5]*this.m_scaleY+t_o2);
                        }else{
                            if(this.m_sprt[this.m_n]>-1.0f && this.m_img[(int)this.m_sprt[this.m_n]]!=null){
                                // Fields 3 to 6 are rotation, x scale, y scale and frame.
                                // m_J_RetinaD shrinks the larger -hd images back, so a sprite
                                // keeps the same on-screen size at every Retina factor.
                                bb_graphics.g_DrawImage2(this.m_img[(int)this.m_sprt[this.m_n]],this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+3],this.m_sprt[this.m_n+4]*this.m_scaleX*this.m_J_RetinaD,this.m_sprt[this.m_n+5]*this.m_scaleY*this.m_J_RetinaD,(int)this.m_sprt[this.m_n+6]);
                            }
                        }
                    }
                }
                this.m_n+=15;
            }
        }
        bb_graphics.g_SetAlpha(0.5f);
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        return 0;
    }
    public final int p_iCade(int t_fn){
        if(t_fn==1){
            bb_input.g_EnableKeyboard();
            bb_.g_iCadeControls=1;
            // Drain any pending key characters.
            do{
                this.m_a=bb_input.g_GetChar();
            }while(!(m_a==0));
        }
        if(t_fn==0){
            bb_input.g_DisableKeyboard();
            bb_.g_iCadeControls=0;
            this.m_n=0;
            // All button states are cleared so none stays held once the keyboard is disabled.
            while(this.m_n<=18){
                this.m_but[this.m_n]=0;
                this.m_n+=1;
            }
        }
        return 0;
    }
    public final int p_Save(){
        String t_out="";
        int t_sum=0;
        this.m_n=0;
        while(this.m_n<=24){
            t_out=t_out+String.valueOf(this.m_Set[this.m_n])+"|";
            t_sum+=this.m_Set[this.m_n]*this.m_n;
            this.m_n+=1;
        }
        t_out=t_out+String.valueOf(t_sum)+"|";
        t_sum=0;
        this.m_w=0;
        while(this.m_w<=7){
            this.m_v=0;
            this.m_b=0;
            while(this.m_b<=31){
                // Packing must mirror p_Load, where badge w*32+b becomes bit b of word w.
                this.m_v+=(this.m_Badge[this.m_w*32+this.m_b] ? 1 : 0)<<this.m_b;
                this.m_b+=1;
            }
            t_out=t_out+String.valueOf(this.m_v)+"|";
            t_sum+=this.m_v;
            this.m_w+=1;
        }
        t_out=t_out+String.valueOf(t_sum)+"|";
        t_sum=0;
        this.m_g=0;
        while(this.m_g<=2){
            this.m_h=0;
            while(this.m_h<=9){
                t_out=t_out+String.valueOf(this.m_High[this.m_g*10+this.m_h])+"|";
                // Field order and weights here are what p_Load checks, so change both together.
                // Int overflow wraps the same way on both sides, so large scores still match.
                t_sum+=this.m_High[this.m_g*10+this.m_h]*(this.m_h+4);
                t_out=t_out+String.valueOf(this.m_High[this.m_g*10+this.m_h+30])+"|";
                t_sum+=this.m_High[this.m_g*10+this.m_h+30]*(this.m_g+this.m_h+3);
                this.m_h+=1;
            }
            t_out=t_out+String.valueOf(t_sum)+"|";
            t_sum=0;
            this.m_g+=1;
        }
        if(bb_.g_DebugMode==1){
            bb_std_lang.print(t_out);
        }
        bb_app.g_SaveState(t_out);
        return 0;
    }
    @Override
    public final int p_OnSuspend(){
        // iCade input is turned off and its buttons cleared before the pause state is set.
        p_iCade(0);
        if(this.m_GameMode<10){
            this.m_Paused=0;
            this.m_PausedMove=0;
            this.m_PausedIn=0;
        }
        // Modes 10 and up resume paused, with m_PausedIn starting at half the logical screen
        // height. Lower modes resume unpaused.
        if(this.m_GameMode>9){
            this.m_Paused=1;
            this.m_PausedMove=1;
            this.m_PausedIn=(int)(bb_.g_jscrh/2.0f);
        }
        // The update rate drops to 5 a second while suspended, then the state is saved.
        bb_app.g_SetUpdateRate(5);
        p_Save();
        return 0;
    }
}
