package com.RenveRex.BounceABall_I15;

// Main application class: resource loading, saved settings and high scores, the per-frame render pass,
// the iCade and suspend handling, the menus, the game with its pause menu and the game-over screen.
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    /**
     * Input style for the current game: 0 keyboard, 1 controller, 2 pointer. p_Game steers the
     * paddle toward the pointer only at 2, and p_Text shifts escaped button glyphs by 16 when it
     * is 0.
     */
    int m_KeyPadMouse;
    int m_J_Fullscreen;
    int m_FirstLoad_Jingle;
    /**
     * Screen state read by p_OnUpdate: 1 menu, 2 record the score and go back to 1, 4 quit prompt,
     * 5 start screen, 10 playing, 11 set up a game, which moves on to 10. p_OnSuspend treats
     * anything above 9 as in-game.
     */
    int m_GameMode;
    int m_J_WW;
    int m_J_WH;
    float m_J_AX_Level;
    float m_J_AY_Level;
    float m_J_CLS_R;
    float m_J_CLS_G;
    float m_J_CLS_B;
    float m_J_CLS_A;
    /**
     * Asset scale chosen from the device size: 1, 2 when either side is above 630, or 4 when
     * either is above 1230. m_J_RetinaD is its reciprocal and undoes the larger frame size when an
     * image is drawn.
     */
    int m_J_Retina;
    float m_J_RetinaD;
    /**
     * Image slots indexed by the asset numbers used across the class, e.g. 1 for play-field
     * sprites, 90 for the font, 97 for icons. m_imgd holds three ints per slot: frame width, frame
     * height and frame count.
     */
    c_Image[] m_img=new c_Image[100];
    int[] m_imgd=new int[300];
    int m_J_Font;
    /**
     * Current loading step; while nonzero, p_OnUpdate calls p_Loader instead of the mode code, and
     * 0 means every asset is in.
     */
    int m_J_Loader;
    int m_GameType;
    int m_MenuIn;
    int m_ToSprites;
    /**
     * 1 while the pause panel is up; m_PausedMove gives its slide direction (1 in, -1 out) and
     * m_PausedIn its y position in virtual pixels, from -64 hidden to half the screen height fully
     * shown.
     */
    int m_Paused;
    int m_PausedMove;
    int m_PausedIn;
    int m_n;
    /**
     * Badge pop-up slots: m_BadgeGet holds which badge each slot shows and m_BadgeTick its
     * animation tick, 0 meaning the slot is idle.
     */
    int[] m_BadgeGet=new int[15];
    int[] m_BadgeTick=new int[15];
    /**
     * Earned flags for 256 badges, saved as eight 32-bit words.
     */
    boolean[] m_Badge=new boolean[256];
    /**
     * Virtual buttons indexed like p_PlayKey action codes. A value of 1 is a one-update press from
     * the on-screen pad, 2 a held state from received p_iCade letters, and index 19 is refreshed
     * every update from a hit test.
     */
    int[] m_but=new int[20];
    /**
     * Saved settings; from their use, index 5 is the sound mode, 10 and 11 the on-screen pad
     * position, 12 its size in tenths and 14 the overscan margin.
     */
    int[] m_Set=new int[25];
    /**
     * Score tables, ten entries per game type: indices 0-29 hold the best scores in descending
     * order, 30-59 the most recent scores, newest first.
     */
    int[] m_High=new int[150];
    /**
     * m_c, m_v, m_w, m_b, m_g, m_h and the other single-letter fields below are reused as loop
     * counters and temporaries by several methods.
     */
    int m_c;
    int m_v;
    int m_w;
    int m_b;
    int m_g;
    int m_h;
    int[] m_chan=new int[33];
    /**
     * Render timing: last render time in ms, the instant frame rate and its running average.
     */
    int m_lmsr;
    int m_fpsr;
    int m_fpsra;
    /**
     * Device pixels per virtual pixel, computed in p_OnRender; p_OnUpdate divides pointer
     * positions by the same values to get back to virtual units.
     */
    float m_scaleX;
    float m_scaleY;
    int m_r;
    /**
     * 1 when the virtual screen is at least as wide as it is tall, 0 otherwise.
     */
    int m_Orientation;
    //Sprite Sheets
    int m_sprtup;
    // Queued draw commands, 15 floats per entry
    float[] m_sprt=new float[37500];
    int m_a;
    int m_ScreenshotMode;
    int m_J_MusicPlaying;
    int m_lmsu;
    int m_fpsu;
    int m_fpsua;
    /**
     * Pointer position in virtual units; m_mwx and m_mwy hold the previous update's position, so
     * the difference is the drag distance per update.
     */
    int m_mx;
    int m_mwx;
    int m_my;
    int m_mwy;
    /**
     * m_md is mouse button 0; m_mdAll is that or any touch; m_mdAll2 is a mouse hit this update.
     */
    int m_md;
    int m_mdAll;
    int m_mdAll2;
    /**
     * Up to ten touch points; a slot that is up has td 0 and coordinates -3717, far outside any
     * hit box.
     */
    int[] m_td=new int[10];
    int[] m_tx=new int[10];
    int[] m_ty=new int[10];
    /**
     * Input latches: m_mdis blocks pointer actions until every pointer is released, and m_kdis
     * blocks key actions until every action in p_PlayKey is released, so each press acts once.
     */
    int m_mdis;
    int m_mdel;
    int m_kdis;
    /**
     * Overlay switches; m_CreditsIn and m_OptionsIn count 0-30 to animate each overlay in and out.
     */
    int m_CreditsOn;
    int m_OptionsOn;
    int m_BadgesOn;
    float m_J_ClipA;
    float m_J_ClipB;
    float m_J_ClipC;
    float m_J_ClipD;
    float m_J_Scale_X;
    float m_J_Scale_Y;
    //Jameo
    float m_J_Rot;
    float m_J_R;
    float m_J_G;
    float m_J_B;
    float m_J_A;
    int m_J_Blend;
    /**
     * Width of the menu side bar in virtual pixels.
     */
    float m_BarWide;
    int m_o;
    /**
     * Last sound slot used by p_PlaySFX; it cycles through 24 slots.
     */
    int m_LChan;
    c_Sound[] m_sfx=new c_Sound[100];
    float m_BadgesScr;
    float m_BadgesAimScr;
    int m_t;
    int m_s;
    int m_l;
    int m_m;
    /**
     * Menu item in focus: 0 exit (offered only when g_isOuya is 1), 1-3 game types, 4 options.
     */
    int m_MenuSelect;
    float m_CogSpin;
    float m_MenuPush;
    /**
     * Scroll target; m_MenuScroll eases toward it and m_MenuAccel adds fling speed from drags.
     */
    float m_MenuScrollAim;
    float m_MenuAccel;
    float m_MenuScroll;
    int m_MenuOrientation;
    int m_y;
    int m_x;
    int m_j;
    int m_k;
    int m_d;
    /**
     * Item chosen by click or key; while nonzero, the nearest-to-centre rule in p_Menu does not
     * override the selection.
     */
    int m_MenuFocus;
    int m_PrimaryController;
    int m_OptionsSelect;
    int m_u;
    int m_Score;
    int m_wr; // wait rotation
    /**
     * Background colour channels, each easing toward the aim value picked at every wave.
     */
    float m_br;
    float m_braim;
    float m_bg;
    float m_bgaim;
    float m_bb;
    float m_bbaim;
    //Camera
    float m_scrx;
    float m_aimx;
    float m_scry;
    float m_aimy;
    //Controls
    float m_ControlX;
    /**
     * Steering values in -1..1 from p_AnalogueControl; m_ControlX2 and m_ControlY2 are the
     * key-driven ramps that persist between updates.
     */
    float m_ControlY;
    float m_ControlY2;
    float m_ControlX2;
    /**
     * Player record; p_Game uses index 2 paddle centre, 6 segment spread factor, 8 and 9 paddle
     * top and bottom, 10 launch charge, 50 balls alive, 51 updates without play, 53 stun timer, 55
     * hits this wave and 56 wave count.
     */
    float[] m_plr=new float[512];
    //Objs
    // Object slots, 10 floats each: type, x, y, dx, dy, rotation, spin, timer, extra, frame
    float[] m_obj=new float[15000];
    float m_GameSpeed;
    /**
     * Charge needed to launch a ball; p_LoadGame sets 5.
     */
    int m_BallUp;
    //Particles
    int m_MostParticles=250;
    float[] m_Part=new float[5100]; //0=Type,1=x,2=y,3=velx,4=vely,5=rot,6=rotvel,7=a,8=ink,9=param,
    int m_e;
    /**
     * Set to 1 when play ends; p_OnUpdate then runs p_GameOver alongside the game.
     */
    int m_EndofGame;
    int m_f;
    /**
     * Displayed score, easing toward m_Score.
     */
    int m_ShowScore;
    /**
     * Key focus in the pause panel: -1 quit, 0 resume, 1 options.
     */
    int m_PausedMenu;
    /**
     * Game-over animation counter: rises to 90 during play, then falls by two per update back in
     * the menu.
     */
    int m_Ending;
    int m_MostStars=100;
    /**
     * Star records of 10 floats each, filled by p_ResetStars.
     */
    float[] m_Star=new float[5100];
    int m_CreditsIn;
    int m_credx;
    int m_credy;
    int m_p;
    int m_q;
    int m_z;
    /**
     * Credits scroll: m_credscrA is the sub-line offset between 0 and -16, m_credscrB the index of
     * the line at the centre.
     */
    float m_credscrA;
    int m_credscrB;
    int m_OptionsIn;
    /**
     * Latches owned by p_OptionBox, which holds m_kdis and m_mdis at 1 to lock the screens beneath
     * it.
     */
    int m_Okdis;
    int m_Omdis;
    /**
     * On-screen pad centre and scale, derived from m_Set[10..12] each update.
     */
    int m_DPadX;
    int m_DPadY;
    float m_DPadZ;
    /**
     * Accelerometer reading relative to the calibrated level; the U variants hold its smoothed
     * values.
     */
    float m_J_AX;
    float m_J_AY;
    float m_J_AXU;
    float m_J_AYU;
    public final c_MyApp m_MyApp_new(){
        super.m_App_new();
        return this;
    }
    /**
     * Picks the file for the current scale (suffix -hd at 2, -hd2 at 4), loads it as a strip of
     * frames each t_width by t_height times m_J_Retina, and records that frame size and count in
     * m_imgd for hit tests. E.g. slot 97 at scale 2 loads 64x64 frames and stores 64, 64, 16.
     */
    public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
        if(m_J_Retina==2){
            t_file=t_file+"-hd";
        }
        if(m_J_Retina==4){
            t_file=t_file+"-hd2";
        }
        t_file=t_file+".png";
        this.m_img[t_fi]=null;
        this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
        this.m_imgd[t_fi*3]=m_J_Retina*t_width;
        this.m_imgd[t_fi*3+1]=m_J_Retina*t_height;
        this.m_imgd[t_fi*3+2]=t_frames;
        return 0;
    }
    /**
     * Loads a 128-glyph strip of 16x16 cells times m_J_Retina but stores the glyph advance and
     * line height unscaled, and makes the slot the font p_Text uses; e.g. slot 90 stores 7 and 10.
     */
    public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
        if(m_J_Retina==2){
            t_file=t_file+"-hd";
        }
        if(m_J_Retina==4){
            t_file=t_file+"-hd2";
        }
        t_file=t_file+".png";
        this.m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
        this.m_imgd[t_fi*3]=t_fw;
        this.m_imgd[t_fi*3+1]=t_fh;
        this.m_imgd[t_fi*3+2]=128;
        this.m_J_Font=t_fi;
        return 0;
    }
    /**
     * Resets the clear colour, re-derives the asset scale, loads the logo and font at once so the
     * loading screen can draw, and restarts the step loader at 1.
     */
    public final int p_Reload(){
        this.m_J_CLS_R=0.0f;
        this.m_J_CLS_G=0.0f;
        this.m_J_CLS_B=0.0f;
        this.m_J_CLS_A=1.0f;
        this.m_J_Retina=1;
        this.m_J_RetinaD=1.0f;
        // Both tests use whichever side is larger and the second overrides the first, so a
        // 1280x720 device ends at scale 4 with draw factor 0.25.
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
        // Each block is read only when the split has enough fields; otherwise the values already
        // in the arrays stay. A field that is not a number makes Integer.parseInt throw
        // NumberFormatException.
        String t_out=bb_app.g_LoadState();
        int t_sum=0;
        String[] t_bits=bb_std_lang.split(t_out,"|");
        this.m_c=0;
        if(bb_.g_DebugMode==1){
            bb_std_lang.print(t_out);
        }
        if(bb_std_lang.length(t_bits)>24){
            this.m_n=0;
            // The settings checksum weights each value by its index, so 64 at index 10 adds 640;
            // index 0 never counts.
            while(this.m_n<=24){
                this.m_Set[this.m_n]=Integer.parseInt(t_bits[this.m_n].trim());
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
                // A bad checksum discards every setting and restores sound mode 1.
                this.m_n=0;
                while(this.m_n<=24){
                    this.m_Set[this.m_n]=0;
                    this.m_n+=1;
                }
                this.m_Set[5]=1;
            }
            this.m_v=0;
        }
        // These clamps run whether or not the block loaded, so a fresh start also gets the pad at
        // 64,64, size 10 and overscan 64.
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
        // Overscan is kept only when g_isOuya is 1; otherwise the setting is pinned to 1 and the
        // margin is 0.
        if(bb_.g_isOuya==1){
            bb_.g_overscan=(float)this.m_Set[14];
        }
        if(bb_.g_isOuya==0){
            this.m_Set[14]=1;
            bb_.g_overscan=0.0f;
        }
        // Eight words of 32 flags: bit b of word w is badge w*32+b. The checksum is the plain int
        // sum, which wraps the same way in p_Save.
        if(bb_std_lang.length(t_bits)>this.m_c+8){
            t_sum=0;
            this.m_w=0;
            while(this.m_w<=7){
                this.m_v=Integer.parseInt(t_bits[this.m_c+this.m_w].trim());
                this.m_b=0;
                while(this.m_b<=31){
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
        // Three tables, one per game type; each stores ten (best, recent) pairs interleaved, then
        // a checksum weighting best entry h by h+4 and recent entry h by g+h+3. E.g. in table 0 a
        // best of 100 and recent of 50 at h=0 add 400+150.
        this.m_g=0;
        while(this.m_g<=2){
            if(bb_std_lang.length(t_bits)>this.m_c+20){
                t_sum=0;
                this.m_h=0;
                while(this.m_h<=9){
                    this.m_High[this.m_g*10+this.m_h]=Integer.parseInt(t_bits[this.m_c+this.m_h*2].trim());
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
                // A bad checksum zeroes only this table; the others stay loaded.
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
    /**
     * Sets defaults, loads the boot assets through p_Reload, fills settings, badges and tables
     * with defaults and lets p_Load overwrite them from the save. Mode 1 with a 60-per-second
     * update rate means the menu runs once the loader finishes.
     */
    @Override
    public final int p_OnCreate(){
        // With g_isOuya set, a 64-pixel margin and controller input are the starting choices;
        // p_Load may replace the margin from the save.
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
        // Game type 2 is preselected, and m_MenuIn -32 makes the menu slide in.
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
        this.m_Set[5]=1;
        m_n=0;
        while(m_n<=30){
            this.m_High[m_n]=0;
            m_n+=1;
        }
        p_Load();
        m_n=0;
        while(m_n<=32){
            this.m_chan[m_n]=m_n;
            m_n+=1;
        }
        return 0;
    }
    /**
     * Paints the clear colour over the device, fits the virtual screen to it, then replays the
     * queue built during the last update. The fit uses the larger of the two axis scales for both
     * axes and derives jscrw/jscrh from it: e.g. a 1280x800 device with raw size 640x480 and no
     * overscan gives scales 2 and 1.67, uses 2, and yields a 640x400 virtual screen.
     */
    @Override
    public final int p_OnRender(){
        // Instant rate from the gap since the last render, e.g. 16 ms gives 62; the average then
        // moves a tenth of the way, so 60 stays (540+62)/10 = 60 in integer maths.
        if(bb_app.g_Millisecs()-this.m_lmsr>0){
            this.m_fpsr=1000/(bb_app.g_Millisecs()-this.m_lmsr);
        }
        this.m_fpsra=(this.m_fpsra*9+this.m_fpsr)/10;
        this.m_lmsr=bb_app.g_Millisecs();
        bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
        bb_graphics.g_SetAlpha(m_J_CLS_A);
        bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
        bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
        bb_graphics.g_SetAlpha(1.0f);
        // A size change restarts the loader, so every asset is reloaded at the scale for the new
        // size.
        if(this.m_J_WW!=bb_app.g_DeviceWidth() || this.m_J_WH!=bb_app.g_DeviceHeight()){
            this.m_J_Loader=1;
            this.m_J_WW=bb_app.g_DeviceWidth();
            this.m_J_WH=bb_app.g_DeviceHeight();
        }
        if(this.m_J_WW==1920 && this.m_J_WH!=1080){
        }
        // These scales exclude the overscan margin on both sides; the raw scales below use the
        // full device and set the virtual size.
        this.m_scaleX=((float)bb_app.g_DeviceWidth()-bb_.g_overscan*2.0f)/bb_.g_rawscrw;
        this.m_scaleY=((float)bb_app.g_DeviceHeight()-bb_.g_overscan*2.0f)/bb_.g_rawscrh;
        float t_rscaleX=(float)bb_app.g_DeviceWidth()/bb_.g_rawscrw;
        float t_rscaleY=(float)bb_app.g_DeviceHeight()/bb_.g_rawscrh;
        this.m_r=1;
        // The last two tests pick the larger scale, which is then used for both axes.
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
        // The vertical margin is the horizontal one scaled by the device aspect, e.g. 64 at
        // 1920x1080 gives 36.
        float t_overscanScale=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth());
        // Each queued sprite takes 15 floats; the first is an image index or a marker for rect, ellipse or line.
        if(this.m_sprtup>0){
            this.m_n=0;
            // Entry layout: 0 kind, 1 x, 2 y, 3 rotation, 4 and 5 scale (or width and height for
            // shapes), 6 frame, 7 alpha, 10-12 colour, 13 blend. Positions are virtual units
            // turned into device pixels by the scale plus the margin.
            while(this.m_n<=this.m_sprtup-15){
                bb_graphics.g_SetAlpha(this.m_sprt[this.m_n+7]);
                bb_graphics.g_SetColor(this.m_sprt[this.m_n+10],this.m_sprt[this.m_n+11],this.m_sprt[this.m_n+12]);
                if(this.m_sprt[this.m_n]==-3717.0f){
                    // Rectangle and ellipse sizes are scaled without the margin, since only their
                    // corner is a position.
                    bb_graphics.g_DrawRect(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_overscanScale,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
                }else{
                    if(this.m_sprt[this.m_n]==-3716.0f){
                        bb_graphics.g_DrawEllipse(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_overscanScale,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
                    }else{
                        if(this.m_sprt[this.m_n]==-3715.0f){
                            // Both line ends get the margin because both are positions.
                            bb_graphics.g_DrawLine(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_overscanScale,this.m_sprt[this.m_n+4]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+5]*this.m_scaleY+t_overscanScale);
                        }else{
                            // Negative kinds other than the three markers, and slots with no
                            // image, draw nothing.
                            if(this.m_sprt[this.m_n]>-1.0f && this.m_img[(int)this.m_sprt[this.m_n]]!=null){
                                // Image scale is multiplied by m_J_RetinaD so frames loaded at
                                // scale 2 or 4 come out at their nominal virtual size, e.g. a
                                // 64-pixel frame at 0.5 covers 32 virtual pixels.
                                bb_graphics.g_DrawImage2(this.m_img[(int)this.m_sprt[this.m_n]],this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_overscanScale,this.m_sprt[this.m_n+3],this.m_sprt[this.m_n+4]*this.m_scaleX*this.m_J_RetinaD,this.m_sprt[this.m_n+5]*this.m_scaleY*this.m_J_RetinaD,(int)this.m_sprt[this.m_n+6]);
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
    /**
     * Turns letter-key controller input on (1) or off (0). Turning on empties the character queue
     * so earlier typing is not read as button letters; turning off clears buttons 0-18 so none
     * stays held.
     */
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
            while(this.m_n<=18){
                this.m_but[this.m_n]=0;
                this.m_n+=1;
            }
        }
        return 0;
    }
    /**
     * Writes the layout p_Load reads: 25 settings and their weighted sum, eight badge words and
     * their sum, then per game type ten (best, recent) pairs and a weighted sum, each field
     * followed by |. The weights must match those in p_Load or the next start discards the data.
     */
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
                // Bit 31 set makes the word negative; String.valueOf and parseInt both carry the
                // sign.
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
    /**
     * Turns letter-key input off, pauses a running game with the pause panel already fully shown,
     * slows updates to 5 per second and saves. Menus (modes below 10) are left unpaused.
     */
    @Override
    public final int p_OnSuspend(){
        p_iCade(0);
        if(this.m_GameMode<10){
            this.m_Paused=0;
            this.m_PausedMove=0;
            this.m_PausedIn=0;
        }
        if(this.m_GameMode>9){
            this.m_Paused=1;
            this.m_PausedMove=1;
            this.m_PausedIn=(int)(bb_.g_jscrh/2.0f);
        }
        bb_app.g_SetUpdateRate(5);
        p_Save();
        return 0;
    }
	/**
	 * Mirrors p_OnSuspend: a game comes back paused with the panel shown, so play waits for the
	 * player, and updates return to 60 per second.
	 */
	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	/**
	 * Controller -1 means keyboard or touch, which has no stick, so both stick readers return 0.
	 */
	public final float p_StickY(int t_fStick,int t_fController){
		return t_fController>-1 ? bb_input.g_JoyY(t_fStick,t_fController) : .0f;
	}
	public final float p_StickX(int t_fStick,int t_fController){
		return t_fController>-1 ? bb_input.g_JoyX(t_fStick,t_fController) : .0f;
	}
	// Returns 1 if the given action is held on keyboard, controller or touch button; controller -1 means keyboard/touch only
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		// Each action code lists its keys, a controller button, an optional stick direction beyond
		// 0.4 (only when t_fAllowStick is 1) and its m_but entry; any one held gives 1. From
		// p_AnalogueControl and the stick signs, 0 is up, 8 down, 3 left and 5 right. Codes with
		// no branch return 0, and the controller paths also read the keyboard, so a held key
		// counts for every controller.
		int t_result=0;
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_sel=t_fn;
				if(t_sel==0){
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
				// 98 and 99 differ only on g_isOuya, where 99 also accepts controller button 7.
				if(t_sel==98){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)==0 && bb_input.g_KeyDown(192)==0 && bb_input.g_KeyDown(46)==0 && bb_input.g_KeyDown(8)==0 && bb_input.g_JoyDown(6,t_fController)==0 && bb_input.g_JoyDown(7,t_fController)==0 && bb_input.g_JoyDown(14,t_fController)==0 && m_but[16]==0 && m_but[17]==0 && m_but[19]==0){
							return t_result;
						}
						return 1;
					}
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
			// With g_iCadeControls on, fewer keys are read and sticks are ignored; buttons set
			// from received characters arrive through m_but.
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
		// Controller -1 reads only the keyboard and m_but; p_PlayKeyAll never passes it, only
		// direct calls such as the keyboard test in p_Menu.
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
					// On g_isOuya only the per-update hit flag in m_but[19] counts.
					if(bb_.g_isOuya==1){
						return m_but[19];
					}
				}
			}
			// Here each branch sets t_result instead of returning, and codes 13-15 come only from
			// m_but.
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
	 * Sums p_PlayKey over controllers 0-3, so the result is a count: one key held on the keyboard
	 * gives 4, since every controller path also reads the keyboard. Callers only test for nonzero.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick++){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Defaults for the state copied into each queued entry: unit scale, no rotation, white,
	 * opaque, blend 1.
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
		// Called first in each screen's frame: resets clip and draw state and empties the queue,
		// so anything queued earlier in the update is dropped. A first argument of -3717 or less
		// keeps the previous background colour.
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
	 * The first value sets both axes and a second above -3717 replaces the vertical one, so
	 * p_SetSize(2,-3717) gives 2x2 and p_SetSize(3,2.5) gives 3x2.5.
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
	/**
	 * Appends one image entry with the current draw state; t_ff is the frame. Once m_sprtup
	 * reaches 37485 further entries are dropped without notice.
	 */
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=t_fi;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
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
	/**
	 * Colours are 0-255; alpha changes only when the fourth value is above -3717, so
	 * p_SetCol(r,g,b,-3717) keeps the current alpha.
	 */
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0f){
			m_J_A=t_fa;
		}
		return 0;
	}
	// Queues a filled rectangle; image index -3717 marks the entry as a rectangle
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
		// Fields 4 and 5 hold width and height in virtual pixels instead of scale, and the frame
		// is 0; p_OnRender draws it from its corner at x,y.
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
		// Hit box is the frame size times m_J_RetinaD and the current scale, centred on x,y; any
		// of the ten touch slots inside counts while a pointer is down. E.g. slot 97 at scale 2 on
		// a scale-2 device: 64 x 0.5 x 2 = 64 wide, so x-32 to x+32. The result is also left in
		// m_o.
		p_DrawImg(t_fi,t_fx,t_fy,t_ff);
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn++){
			if(m_tx[t_fn]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5f && m_tx[t_fn]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5f+t_fx && m_ty[t_fn]>t_fy-m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f && m_ty[t_fn]<m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f+t_fy && m_mdAll>0){
				m_o=1;
			}
		}
		return m_o;
	}
	/**
	 * Plays only when sound mode m_Set[5] is 1 or 2. Each call takes the next of 24 slots in turn
	 * (23 wraps to 0) and stops what was playing there, so at most 24 effects overlap and the one
	 * started 24 calls ago is cut.
	 */
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
		if(m_Set[5]==1 || m_Set[5]==2){
			m_LChan=(m_LChan+1)%24;
			if(m_LChan<0){
				m_LChan=0;
			}
			if(m_LChan>31){
				m_LChan=0;
			}
			bb_audio.g_StopChannel(m_chan[m_LChan]);
			bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
			bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
			bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
			bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
		}
		return 0;
	}
	/**
	 * Queues one glyph per character from the font slot along a baseline turned by m_J_Rot, spaced
	 * by the font advance plus a per-character adjustment times the size. t_fc aligns along the
	 * line (0 starts at x, 1 centres) and t_fcy across it: unrotated, 1 keeps y, 0 moves glyphs
	 * down half a line and 2 up half. The added leading space has code 0, so it is never drawn but
	 * still advances.
	 */
	public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy){
		String t_ftxtc=" "+t_ftxt;
		int t_fl=0;
		int t_fwt=0;
		// Measure the total text width for alignment
		for(int t_fn=0;t_fn<=t_ftxtc.length()-2;t_fn=t_fn+1){
			// Codes are offset by 32 so the space is 0; the loop covers the added space and every
			// character except the last.
			int t_fv=(int)t_ftxtc.charAt(t_fn)-32;
			float t_fw=0.0f;
			if(t_fv==140){
				t_fn=t_fn+1;
				t_fw=t_ftxtc.charAt(t_fn)==85 || t_ftxtc.charAt(t_fn)==79 ? 6.0f : 4.0f;
			}
			// Spacing adjustments of +2, +1, -3 or -1 are added to the font advance, e.g. with
			// advance 7 and size 2 a -3 character steps (7-3)*2 = 8.
			if(t_fv==77 || t_fv==87){
				t_fw=2.0f;
			}
			if(t_fv==45 || t_fv==55){
				t_fw=1.0f;
			}
			if(t_fv==70 || t_fv==73 || t_fv==76){
				t_fw=-3.0f;
			}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
				t_fw=-1.0f;
			}
			t_fwt=(int)((float)t_fwt+(((float)m_imgd[m_J_Font*3])+t_fw)*m_J_Scale_X);
		}
		float t_fc2=t_fcy-1.0f;
		float t_fsx=t_fx+(float)Math.sin(((-m_J_Rot)-90.0f)*bb_std_lang.D2R)*(float)t_fwt*(t_fc/2.0f);
		float t_fsy=t_fy-(float)Math.cos(((-m_J_Rot)-90.0f)*bb_std_lang.D2R)*(float)t_fwt*(t_fc/2.0f);
		float t_fx2=t_fsx+(float)Math.sin((-m_J_Rot)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fc2/2.0f);
		float t_fy2=t_fsy-(float)Math.cos((-m_J_Rot)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*(t_fc2/2.0f);
		float t_ffx=t_fx2;
		float t_ffy=t_fy2;
		for(int t_fn2=0;t_fn2<=t_ftxtc.length()-1;t_fn2=t_fn2+1){
			int t_fv2=(int)t_ftxtc.charAt(t_fn2)-32;
			float t_fw2=0.0f;
			// Escape code: the next character selects a special glyph
			if(t_fv2==140 && t_fn2+1<t_ftxtc.length()){
				t_fn2=t_fn2+1;
				t_fw2=4.0f;
				t_fv2=(int)t_ftxtc.charAt(t_fn2);
				// The escaped character picks a glyph from 96 upward; when m_KeyPadMouse is 0 it
				// moves 16 further, e.g. an escaped 75 becomes 97, or 113.
				switch(t_fv2){
				case 74:
					t_fv2=96;
					break;
				case 75:
					t_fv2=97;
					break;
				case 76:
					t_fv2=98;
					break;
				case 73:
					t_fv2=99;
					break;
				case 85:
					t_fv2=100;
					t_fw2=6.0f;
					break;
				case 79:
					t_fv2=101;
					t_fw2=6.0f;
					break;
				case 81:
					t_fv2=102;
					break;
				case 69:
					t_fv2=103;
					break;
				case 70:
					t_fv2=104;
					break;
				case 87:
					t_fv2=105;
					break;
				case 83:
					t_fv2=106;
					break;
				case 65:
					t_fv2=107;
					break;
				case 68:
					t_fv2=108;
					break;
				}
				if(m_KeyPadMouse==0){
					t_fv2+=16;
				}
			}
			if(t_fv2==77 || t_fv2==87){
				t_fw2=2.0f;
			}
			if(t_fv2==45 || t_fv2==55){
				t_fw2=1.0f;
			}
			if(t_fv2==70 || t_fv2==73 || t_fv2==76){
				t_fw2=-3.0f;
			}
			if(t_fv2==83 || t_fv2==74 || t_fv2==75 || t_fv2==82 || t_fv2==84 || t_fv2==78 || t_fv2==90){
				t_fw2=-1.0f;
			}
			// Literal "\n" starts a new line from the start position
			if(t_ftxtc.charAt(t_fn2)=='\\' && t_fn2+1<t_ftxtc.length() && t_ftxtc.charAt(t_fn2+1)=='n'){
				t_fn2=t_fn2+1;
				t_fv2=-32;
				t_fl=t_fl+1;
				// A new line restarts from the aligned start, t_fl line heights along the down
				// direction of the rotated text, using the vertical size.
				t_ffx=t_fx2+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3+1]+t_fw2)*m_J_Scale_Y*(float)t_fl);
				t_ffy=t_fy2-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3+1]+t_fw2)*m_J_Scale_Y*(float)t_fl);
			}
			// Codes outside 1-127 draw nothing; -32 (a line break) also skips the advance.
			if(t_fv2>0 && t_fv2<128){
				p_DrawImg(m_J_Font,t_ffx,t_ffy,t_fv2);
			}
			if(t_fv2>-32){
				t_ffx=t_ffx+(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3]+t_fw2)*m_J_Scale_X);
				t_ffy=t_ffy-(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)m_imgd[m_J_Font*3]+t_fw2)*m_J_Scale_X);
			}
		}
		return 0;
	}
	/**
	 * Pads a number on the left to t_fd characters: the pad string is repeated t_fd+1 times, the
	 * number appended and the last t_fd characters kept, e.g. p_rstr(42,8,"0") gives "00000042".
	 * Longer numbers lose their leading digits. Uses m_n as its loop counter.
	 */
	public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
		String t_fout=t_ftxt;
		for(m_n=1;m_n<=t_fd;m_n=m_n+1){
			t_fout=t_fout+t_ftxt;
		}
		t_fout=t_fout+String.valueOf(t_fn);
		return bb_std_lang.slice(t_fout,-t_fd);
	}
	/**
	 * Stores the angle negated, the sign p_Text and the queued entries expect.
	 */
	public final int p_SetRot(float t_fr){
		m_J_Rot=-t_fr;
		return 0;
	}
	/**
	 * Draws and handles the title menu in one pass: logo, side bar with best and recent scores for
	 * the focused game type, a scrolling row of items, and input by key, click, drag and fling.
	 * Confirming 1-3 starts that game type through mode 11; 4 opens options. Score lists and item
	 * handling are skipped while credits, options or badges are shown.
	 */
	public final int p_Menu(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		// m_MenuIn is an int, so the compound add truncates: -32 becomes -31 (from -31.75), rising
		// by one per update and reaching 0 after 32 updates. Logo, bar and buttons are offset by
		// multiples of it to slide in.
		if(m_MenuIn<0){
			m_MenuIn+=0.25f;
		}
		// Item 0, the exit item, is offered only when g_isOuya is 1; elsewhere the list starts at
		// 1.
		int t_MenuExit=1;
		if(bb_.g_isOuya==1){
			t_MenuExit=0;
		}
		m_BarWide=140.0f;
		//Exit
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
			bb_std_lang.error("");
		}
		// On g_isOuya the back action opens the quit prompt (mode 4) instead.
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
		// The bar lists as many scores as fit in half the screen minus 90: line height is the
		// font's 10 x 1.5 = 15, so a 400-high screen fits floor(110/15) = 7, clamped to 1-10.
		m_g=(m_GameType-1)*10;
		m_t=(int)((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y);
		m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
		m_l=(int)Math.floor(m_s/m_t);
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
			// Each score is right-aligned in 11 characters and put on its own line with the
			// literal \n that p_Text breaks on.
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
		// Recent scores sit 30 entries after the best scores of the same game type.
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
		if(m_MenuSelect<4 && m_MenuSelect>0){
			// The side bar follows whichever game item is in focus.
			m_GameType=m_MenuSelect;
		}
		//| Scrolling
		if(m_mdAll==0){
			m_MenuPush=0.0f;
		}
		// Fling: m_MenuAccel is added to the target, then shrinks to a fifth each update and drops
		// to 0 under 3; e.g. 20 adds 20, then 4, then stops.
		m_MenuScrollAim+=m_MenuAccel;
		// Scroll eases an eighth of the gap per frame: a gap of 80 moves 10.
		m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8.0f;
		if(m_MenuAccel!=0.0f){
			m_MenuAccel=m_MenuAccel*0.2f;
		}
		if(bb_math.g_Abs2(m_MenuAccel)<3.0f){
			m_MenuAccel=0.0f;
		}
		// Portrait screens (orientation 0) stack items vertically (1); landscape lays them out
		// horizontally.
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
					// Scrolling past either end pushes the target back 8 per update and selects
					// the end item, so the list cannot be scrolled away.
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
				// Distance from the centre picks the nearest item (m_c) and sets transparency:
				// distance/480 capped at 0.5, so 240 away draws at alpha 0.5 and 120 at 0.75; the
				// selected item is always opaque.
				float t_falpha=(float)Math.sqrt((m_x-m_j)*(m_x-m_j)+(m_y-m_k)*(m_y-m_k));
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
					// Game items use button frames 0-2 (item number minus 1) and the options item
					// frame 10; the exit item uses icon frame 1.
					m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
				}
				if(m_n==0){
					m_a=p_Button(97,(float)(m_x),(float)(m_y),1);
				}
				//|Click Any
				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect!=m_n){
					//Base Scroll on new Selection
					m_MenuSelect=m_n;
					// A click on an unselected item only selects it and scrolls it to the centre:
					// target -(n-1)*88, e.g. -176 for item 3. m_MenuFocus holds the choice until
					// the scroll is within 32 of the target.
					m_MenuScrollAim=0-(m_n-1)*m_g;
					m_MenuAccel=0.0f;
					m_MenuPush=0.0f;
					m_MenuFocus=m_n;
					m_mdis=1;
					m_kdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
				//|Extra start button for the selected game
				if(m_MenuSelect==m_n && m_n<4 && m_b==0){
					m_b+=1;
					p_SetSize(3.0f,2.5f);
					p_SetCol(100.0f,255.0f,100.0f,0.3f);
					// The large start button at the lower right is added to the selected item's
					// hit result, so pressing either starts that item; m_b limits it to one per
					// update.
					m_a+=p_Button(97,bb_.g_jscrw-70.0f,bb_.g_jscrh-48.0f-(float)(m_MenuIn*4),3);
					p_SetSize(1.0f,-3717.0f);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
				}
				//|Click this menu item
				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect==m_n){
					// A pointer start picks pointer steering (m_KeyPadMouse 2) and controller 0.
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
			// With no recent click or key choice, focus follows the item nearest the centre, which
			// is how dragging selects.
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
			// Up or left moves to the previous item and down or right to the next, re-centring the
			// list; m_kdis makes one press move one step.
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
			// In the enter test above, && binds tighter than ||, so code 13 counts only when
			// g_isOuya is 0 while the other codes always count.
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
					// Controllers are tested from 3 down to 0, so the lowest-numbered one pressing
					// wins. A keyboard key matches every controller too, and the final
					// keyboard-only test then resets to controller 0 with keyboard input.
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
		// Code 15 opens the credits from the menu.
		if(m_kdis==0 && p_PlayKeyAll(15,1)!=0){
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_kdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_CreditsOn=1;
			}
		}
		//---
		p_SetSize(0.35f,-3717.0f);
		// The small logo at the top right opens the credits on click.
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
					// Drag along the list axis gives a push of 1.5 times the per-update pointer
					// movement; beyond 2 pixels it feeds the fling and sets m_mdis to 2, so the
					// same press no longer counts as a click.
					m_MenuPush=(float)(m_my-m_mwy)*1.5f;
				}
				if(m_MenuOrientation==0){
					m_MenuPush=(float)(m_mx-m_mwx)*1.5f;
				}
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
	
	/**
	 * Records the finished game's m_Score for the current type: inserted into the best table at
	 * the first entry it beats, lower entries shift down and the tenth drops; also pushed onto the
	 * front of the recent list; then saved. E.g. best 500, 300, 100 and a score of 200 gives 500,
	 * 300, 200, 100. A score equal to an entry goes below it.
	 */
	public final int p_LoadMenu(){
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
		while(m_n>=1){
			m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
			m_n-=1;
		}
		m_High[m_g]=m_Score;
		p_Save();
		return 0;
	}
	
	/**
	 * Quit confirmation screen (mode 4): code 10 returns to the menu; 11, 12 or the back action
	 * call bb_std_lang.error. The escaped letters in the last two lines draw button glyphs through
	 * p_Text.
	 */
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
    /**
     * Queues an ellipse entry, marker -3716, with width and height in virtual pixels.
     */
    public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh) {
        if (m_sprtup<37485) {
            m_sprt[m_sprtup] = -3716;
            m_sprt[m_sprtup+1] = t_fx; m_sprt[m_sprtup+2] = t_fy; m_sprt[m_sprtup+6] = 0;
            m_sprt[m_sprtup+4] = t_fw; m_sprt[m_sprtup+5] = t_fh;
            m_sprt[m_sprtup+3] = m_J_Rot;
            m_sprt[m_sprtup+7] = m_J_A;
            m_sprt[m_sprtup+10] = m_J_R; m_sprt[m_sprtup+11] = m_J_G; m_sprt[m_sprtup+12] = m_J_B;
            m_sprt[m_sprtup+13] = m_J_Blend;
            m_sprtup+=15;
        }
        return 0;
    }

    /**
     * Loading and start screen. t_fn 1 draws two arcs of eleven dots 16 degrees apart with alpha
     * rising to 1, orbiting a quarter of the shorter side from the centre as m_wr advances 16
     * degrees per update; t_fn 0 instead shows "Click to Start" and waits for a press in the
     * middle half of the screen.
     */
    public final int p_WaitStart(int t_fn) {
        p_CLS2D(40f, 40f, 80f, 1f);
        // m_u is the shorter virtual screen side.
        m_u = (int)bb_.g_jscrw; if (bb_.g_jscrh<bb_.g_jscrw) {m_u = (int)bb_.g_jscrh;}

        m_wr += 16;
        if (t_fn==1) {
            for (m_n=0; m_n<=10; m_n += 1) {
                p_SetCol(250, 250, 250, (float)(m_n)/10f);
                // The light arc runs 180 degrees from the dark one.
                p_Oval((bb_.g_jscrw * .5f) + ((float)(Math.sin((m_wr + 180 + m_n*16) * bb_std_lang.D2R)) * m_u * .25f), (bb_.g_jscrh * .5f) - ((float)(Math.cos((m_wr + 180 + m_n*16) * bb_std_lang.D2R)) * m_u * .25f), 8, 8);
            }
        }
        p_SetCol(255,255,0, .8f);
        p_Oval(bb_.g_jscrw * .5f, bb_.g_jscrh*.5f, ((float)m_u * .3f), ((float)m_u * .3f));

        p_SetCol(250, 160, 60, .7f);
        p_Rect(0, bb_.g_jscrh*.4f, bb_.g_jscrw, bb_.g_jscrh*.2f);
        p_ResetDraw();
        p_DrawImg(93, bb_.g_jscrw*.5f, bb_.g_jscrh*.48f, 0);



        if (t_fn==1) {
            for (m_n=0; m_n<=10; m_n += 1) {
                p_SetCol(50, 50, 50, (float)(m_n)/10f);
                p_Oval((bb_.g_jscrw * .5f) + ((float)(Math.sin((m_wr + m_n*16) * bb_std_lang.D2R)) * m_u * .25f), (bb_.g_jscrh * .5f) - ((float)(Math.cos((m_wr + m_n*16) * bb_std_lang.D2R)) * m_u * .25f), 8, 8);
            }

        }



        if (t_fn==0) {
            p_SetSize(1, -3717);
            p_SetCol(0, 0, 0, .2f);
            p_Oval(bb_.g_jscrw * .5f, bb_.g_jscrh*.7f, 136, 24);
            p_Oval(bb_.g_jscrw * .5f, bb_.g_jscrh*.7f, 132, 20);
            p_Oval(bb_.g_jscrw * .5f, bb_.g_jscrh*.7f, 128, 16);

            p_SetSize(2, -3717);
            p_SetCol(255, 255, 255, 1);
            p_Text(bb_.g_jscrw * .5f, bb_.g_jscrh*.7f, "Click to Start", 1, 1);
        }


        //Start Button
        if (t_fn == 0 && (m_mdAll2>0 || m_mdAll>0) && m_mx > bb_.g_jscrw*.25f && m_my > bb_.g_jscrh*.25f && m_mx < bb_.g_jscrw*.75f && m_my < bb_.g_jscrh*.75f) {
            // Starting reloads every asset through p_Reload, and the menu runs once the loader
            // finishes.
            m_mdis = 1; m_GameMode = 1; p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }


    /**
     * Builds m_ControlX/Y in -1..1 from controller 0's left stick outside a 0.2 dead zone, or from
     * the direction actions. A held key ramps its axis by 0.15 per update and a released one
     * returns by 0.2, e.g. four updates up give -0.6, then -0.4, -0.2, 0. The ramps persist in
     * m_ControlX2/Y2 and, while nonzero, replace the stick value.
     */
    public final int p_AnalogueControl() {
        m_ControlX = 0;
        m_ControlY = 0;

        if (bb_math.g_Abs2(p_StickX(0, 0)) > .2f || bb_math.g_Abs2(p_StickY(0, 0)) > .2f) {m_ControlX = p_StickX(0, 0); m_ControlY = p_StickY(0, 0);}

        //Keys
        if (p_PlayKey(0, 0, 0) != 0) {m_ControlY2 = m_ControlY2 - .15f; m_ControlY = m_ControlY2;}
        // Passing 0 for t_fAllowStick keeps the stick from counting twice; controller 0 also reads
        // the keyboard.
        if (p_PlayKey(0, 0, 0) == 0 && m_ControlY2 < 0) {m_ControlY2 = m_ControlY2 + .2f; if (m_ControlY2 > 0) {m_ControlY2 = 0;} m_ControlY = m_ControlY2;}
        if (p_PlayKey(8, 0, 0) != 0) {m_ControlY2 = m_ControlY2 + .15f; m_ControlY = m_ControlY2;}
        if (p_PlayKey(8, 0, 0) == 0 && m_ControlY2 > 0) {m_ControlY2 = m_ControlY2 - .2f; if (m_ControlY2 < 0) {m_ControlY2 = 0;} m_ControlY = m_ControlY2;}

        if (p_PlayKey(3, 0, 0) != 0) {m_ControlX2 = m_ControlX2 - .15f; m_ControlX = m_ControlX2;}
        if (p_PlayKey(3, 0, 0) == 0 && m_ControlX2 < 0) {m_ControlX2 = m_ControlX2 + .2f; if (m_ControlX2 > 0) {m_ControlX2 = 0;} m_ControlX = m_ControlX2;}
        if (p_PlayKey(5, 0, 0) != 0) {m_ControlX2 = m_ControlX2 + .15f; m_ControlX = m_ControlX2;}
        if (p_PlayKey(5, 0, 0) == 0 && m_ControlX2 > 0) {m_ControlX2 = m_ControlX2 - .2f; if (m_ControlX2 < 0) {m_ControlX2 = 0;} m_ControlX = m_ControlX2;}

        if (m_ControlX < -1) {m_ControlX = -1;}
        if (m_ControlX > 1)  {m_ControlX = 1;}
        if (m_ControlY < -1) {m_ControlY = -1;}
        if (m_ControlY > 1)  {m_ControlY = 1;}

        if (m_ControlX2 < -1) {m_ControlX2 = -1;}
        if (m_ControlX2 > 1)  {m_ControlX2 = 1;}
        if (m_ControlY2 < -1) {m_ControlY2 = -1;}
        if (m_ControlY2 > 1)  {m_ControlY2 = 1;}

        //Only In Debug Mode
        if ((bb_math.g_Abs2( m_ControlX) > .05f || bb_math.g_Abs2(m_ControlY) > .05f) && bb_.g_DebugMode == 1) {
            p_SetCol(0, 180, 250, .5f);
            p_Oval(bb_.g_jscrw - 64, bb_.g_jscrh - 64, 12, 12);
            p_Oval(bb_.g_jscrw - 64 + (m_ControlX * 52), bb_.g_jscrh - 64 + (m_ControlY * 52), 8, 8);
        }
        return 0;
    }


    /**
     * Returns a positive speed near the magnitude of t_fn: adds a random amount between -t_fp/2
     * and t_fp and clamps to 3..13. E.g. -8 with 0.46 gives about 7.8 to 8.5, so a bounce reverses
     * direction and varies the speed slightly.
     */
    public final float p_Plus(float t_fn, float t_fp) {
        float t_fx = bb_math.g_Abs2(t_fn) + bb_random.g_Rnd2(-t_fp / 2, t_fp);
        if (t_fx < 3) {
            t_fx = 3;
        }
        if (t_fx > 13) {
            t_fx = 13;
        }
        return t_fx;
    }

    /**
     * Negative counterpart of p_Plus, with jitter between -t_fp and t_fp.
     */
    public final float p_Minus(float t_fn, float t_fp) {
        float t_fx = bb_math.g_Abs2(t_fn) + bb_random.g_Rnd2(-t_fp, t_fp);
        if (t_fx < 3) {
            t_fx = 3;
        }
        if (t_fx > 13) {
            t_fx = 13;
        }
        return -t_fx;
    }

    /**
     * Scans every slot up to m_MostParticles and returns the offset (slot times 10) of the last
     * free one, type 0, or -1 when all are busy.
     */
    public final int p_FreeParticle() {
        int t_fc = -1;
        for (int t_fn = 0; t_fn <= m_MostParticles; t_fn++) {
            if (m_Part[t_fn * 10] == 0) {
                t_fc = t_fn * 10;
            }
        }
        return t_fc;
    }

    /**
     * Random integer from t_fa to t_fb inclusive: floor of a value between t_fa and t_fb+0.99,
     * e.g. p_Rand(1,6) gives 1-6.
     */
    public final int p_Rand(float t_fa, float t_fb) {
        return (int) Math.floor(bb_random.g_Rnd2(t_fa, .99f+t_fb));
    }

    /**
     * Starts a particle at a screen position; direction is in degrees clockwise from up (90 moves
     * right), and -3717 for either value picks a random direction or a power of 3-8. A full pool
     * drops the particle silently. Alpha starts at 0.7-1.3 and the frame is random 0-255.
     */
    public final int p_ThrowParticle(float t_fx, float t_fy, int t_ftype, int t_fink, float t_fdirection, float t_fpower) {
        if (t_fdirection == -3717) {t_fdirection = bb_random.g_Rnd2( 0, 360);}
        if (t_fpower == -3717) {t_fpower = bb_random.g_Rnd2(3, 8);}

        //Get free Particle
        int t_ff = p_FreeParticle();
        if (t_ff > -1) {
            m_Part[t_ff] = t_ftype;
            m_Part[t_ff + 1] = t_fx;
            m_Part[t_ff+ 2] = t_fy;
            m_Part[t_ff + 3] = ((float) Math.sin(bb_std_lang.D2R * t_fdirection)) * t_fpower;
            m_Part[t_ff + 4] = -((float)(Math.cos(bb_std_lang.D2R * t_fdirection)) * t_fpower);
            m_Part[t_ff + 5] = bb_random.g_Rnd2(0, 360);
            m_Part[t_ff + 6] = bb_random.g_Rnd2(-8, 8);
            m_Part[t_ff + 7] = bb_random.g_Rnd2(.7f, 1.3f);
            m_Part[t_ff + 8] = t_fink;
            m_Part[t_ff + 9] = p_Rand(0, 255);
        }
        return 0;
    }

    /**
     * Types 1 (launched ball) and 3 (ball made from a struck segment) count as balls for
     * collisions and losses.
     */
    public final int p_isBall(int t_fn) {
        if (t_fn == 1 || t_fn ==3) { return 1; }
        return 0;
    }

    /**
     * Returns the offset of the highest free object slot among 0-1024 (type 0), zeroing its ten
     * fields, or -1 when none is free.
     */
    public final int p_FreeObj() {
        int t_ff = -1; int t_fn = 0;
        for (t_fn=0; t_fn<=1024; t_fn +=1) {if (m_obj[t_fn*10]==0) {t_ff=t_fn*10; } }
        //Clear
        if (t_ff>-1) {for (t_fn=0; t_fn<=9; t_fn +=1) {m_obj[t_ff+t_fn]=0; }
        }
        return t_ff;
    }

    /**
     * Spawns a type-4 object at the right edge (x 1020) at a random height, drifting left at 1-1.5
     * with random spin and size 4; each argument other than -1 overrides x, y, size or horizontal
     * speed. The invader fires size-1 meteors at speed -6 this way.
     */
    public final int p_LaunchMeteor(int t_fx, int t_fy, int t_fh, int t_fs) {
        int t_ff = p_FreeObj();
        if (t_ff>-1) {
            m_obj[t_ff]=4; m_obj[t_ff+1]=1020; m_obj[t_ff+2]=bb_random.g_Rnd2(64, 512); m_obj[t_ff+3]=bb_random.g_Rnd2(-1, -1.5f); m_obj[t_ff+4]=0;
            m_obj[t_ff+5]=bb_random.g_Rnd2(0,360); m_obj[t_ff+6]=bb_random.g_Rnd2(-4, 4);
            m_obj[t_ff+9]=4; //Size of Meteor

            if (t_fx != -1) {m_obj[t_ff+1]=t_fx;}
            if (t_fy != -1) {m_obj[t_ff+2]=t_fy;}
            if (t_fs != -1) {m_obj[t_ff+3]=t_fs;}
            if (t_fh != -1) {m_obj[t_ff+9]=t_fh;}
        }
        return 0;
    }


    /**
     * Spawns a chain of 4-8 type-2 segments in one colour (0-7) stacked above the top at x 960, 24
     * apart, all falling at 4 per update, so they enter one after another.
     */
    public final int p_LaunchPede() {
        int t_pl = p_Rand(4, 8);
        int t_pc = p_Rand(0, 7);

        for (int t_fm=1; t_fm<=t_pl; t_fm +=1) {
            int t_ff = p_FreeObj();
            if (t_ff>-1) {
                m_obj[t_ff]=2; m_obj[t_ff+1]=960; m_obj[t_ff+2]=-t_fm*24; m_obj[t_ff+3]=0; m_obj[t_ff+4]=4;
                m_obj[t_ff+5]=0; m_obj[t_ff+6]=0; m_obj[t_ff+8]=0; //Angle and rot vel
                m_obj[t_ff+9]=t_pc; //Colour of Pede
            }
        }
        return 0;
    }


    /**
     * Spawns eight type-5 bricks on a 32-unit grid in one colour: layout 1 places each at a random
     * cell, layout 2 stacks them in one column from row t_fy. The row start is capped at 6 for
     * layout 2 so the column ends at row 13, e.g. column 20 from row 6 fills y 192 to 416 at x
     * 640.
     */
    public final int p_LaunchBricks() {
        int t_ft = p_Rand(1, 2);
        int t_fx = p_Rand(10, 30);
        int t_fy = p_Rand(2, 14);
        int t_fc = p_Rand(0, 6);
        if (t_ft==3 && t_fx > 22) {t_fx=22;}
        if (t_ft==2 && t_fy > 6) {t_fy=6;}
        int t_fn = 0;
        for (t_fn=0; t_fn<=7; t_fn +=1) {
            //Launch Brick
            int t_ff = p_FreeObj();
            if (t_ff>-1) {
                m_obj[t_ff] = 5; m_obj[t_ff+1]=p_Rand(10, 30)*32; m_obj[t_ff+2]=p_Rand(2, 14)*32;
                if (t_ft==3) {m_obj[t_ff+1]=(t_fn*32) + (t_fx*32); m_obj[t_ff+2]=t_fy*32; }
                if (t_ft==2) {m_obj[t_ff+1]=t_fx*32; m_obj[t_ff+2]=(t_fn*32) + (t_fy*32); }
                m_obj[t_ff+3]=0; m_obj[t_ff+4]=0; //velocities
                m_obj[t_ff+5]=0; m_obj[t_ff+6]=0; m_obj[t_ff+9]=t_fc; //Rotation and rot vel and TyPE/Size
            }
        }
        return 0;
    }

    /**
     * Spawns one type-6 object on a grid cell in columns 20-30 and rows 2-14, hopping 8 units
     * vertically; its fire timer in field 7 counts down from 360.
     */
    public final int p_LaunchInvader() {
        int t_ff = p_FreeObj();
        int t_fx = p_Rand(20, 30);
        int t_fy = p_Rand(2, 14);
        if (t_ff>-1) {
            m_obj[t_ff] = 6; m_obj[t_ff+1]=t_fx*32; m_obj[t_ff+2]=t_fy*32;
            m_obj[t_ff+3]=0; m_obj[t_ff+4]=8; //velocities
            m_obj[t_ff+5]=0; m_obj[t_ff+6]=0; m_obj[t_ff+7]=360; m_obj[t_ff+8]=0;
        }
        return 0;
    }

    /**
     * Sets the current colour from palette index t_fn (1-9, others grey) times brightness t_fd,
     * scaled to 0-255 and clamped; alpha is untouched. E.g. index 2 at 1 gives 255, 127.5, 25.5.
     */
    public final int p_Ink(int t_fn, int t_fd) {
        float t_fr;float t_fg;float t_fb;
        switch (t_fn) {
            case 1: t_fr = 1; t_fg = .1f; t_fb = .1f; break;
            case 2: t_fr = 1; t_fg = .5f; t_fb = .1f; break;
            case 3: t_fr = 1; t_fg = 1f; t_fb = .1f; break;
            case 4: t_fr = .1f; t_fg = 1; t_fb = .1f; break;
            case 5: t_fr = .1f; t_fg = 1; t_fb = 1; break;
            case 6: t_fr = .1f; t_fg = .1f; t_fb = 1; break;
            case 7: t_fr = .5f; t_fg = .1f; t_fb = 1; break;
            case 8: t_fr = 1; t_fg = .1f; t_fb = .5f; break;
            case 9: t_fr = 1; t_fg = 1; t_fb = 1; break;
            default: t_fr = .3f; t_fg = .3f; t_fb = .3f;
        }

        t_fr = t_fd*t_fr*255; t_fg = t_fd*t_fg*255; t_fb = t_fd*t_fb*255;
        if (t_fr < 0) {t_fr = 0;}
        if (t_fr > 255) {t_fr = 255;}
        if (t_fg < 0) {t_fg = 0;}
        if (t_fg > 255) {t_fg = 255;}
        if (t_fb < 0) {t_fb = 0;}
        if (t_fb > 255) {t_fb = 255;}
        //Set Transfer Values
        m_J_R = t_fr; m_J_G = t_fg; m_J_B = t_fb;
        return 0;
    }


    /**
     * Moves, draws and fades every live particle. Positions are stored in screen units and drawn
     * relative to the camera m_scrx/m_scry. Alpha drops 0.01 times game speed per update and the
     * particle frees itself below 0, so one starting at 1.0 lasts 100 updates at speed 1; alpha
     * above 1 is drawn as 1, which only lengthens its fully opaque time.
     */
    public final int p_DoParticles() {
        int t_apart = 0;
        p_ResetDraw();
        //Do All Particles that are alive
        for (t_apart=0; t_apart<=m_MostParticles; t_apart +=1) {
            int t_ID2 = t_apart * 10;
            if (m_Part[t_ID2] > 0) {

                //Move
                m_Part[t_ID2+1] = m_Part[t_ID2+1] + (m_Part[t_ID2+3] * m_GameSpeed);
                m_Part[t_ID2+2] = m_Part[t_ID2+2] + (m_Part[t_ID2+4] * m_GameSpeed);
                m_Part[t_ID2+5] = m_Part[t_ID2+5] + (m_Part[t_ID2+6] * m_GameSpeed);
                p_SetRot(m_Part[t_ID2+5]);

                //Numeral Rotation
                if (m_Part[t_ID2]==99) {p_SetRot(0);}
                //splats
                if (m_Part[t_ID2]==2) {
                    m_Part[t_ID2+3] *= .95f;
                    m_Part[t_ID2+4] = m_Part[t_ID2+4] + .2f;
                }

                //Alpha
                p_Alpha(m_Part[t_ID2+7]);
                if (m_Part[t_ID2+7] > 1) {p_Alpha(1);}
                //Draw
                p_SetSize(1, -3717);
                // Ink 0, used for the stun burst, falls to p_Ink's grey default.
                m_J_R = 255;m_J_G = 255;m_J_B = 255;
                p_Ink((int)m_Part[t_ID2+8], 1);
                //Draw Sprite
                if (m_Part[t_ID2] > 0 && m_Part[t_ID2] < 10) {p_DrawImg(96, m_Part[t_ID2+1] - m_scrx, m_Part[t_ID2+2] - m_scry, m_Part[t_ID2+9]);}
                // Type 99 draws its frame field as a number instead of a sprite.
                if (m_Part[t_ID2]==99) {
                    //Numerals
                    p_Text(m_Part[t_ID2+1] - m_scrx, m_Part[t_ID2+2] - m_scry, String.valueOf((int)m_Part[t_ID2+9]), 1, 1);
                }
                //Fade Away
                m_Part[t_ID2+7] = m_Part[t_ID2+7] - (.01f * m_GameSpeed);
                if (m_Part[t_ID2+7] < 0) {m_Part[t_ID2] = 0;}
            }
        }
        p_ResetDraw();
        return 0;
    }

    /**
     * Ordinal text for ranks 1-10; any other value gives no text.
     */
    public final String p_Nth(int t_fn) {
        String t_fout = "";
        switch (t_fn) {
            case 1: t_fout = "1st"; break;
            case 2: t_fout = "2nd"; break;
            case 3: t_fout = "3rd"; break;
            case 4: t_fout = "4th"; break;
            case 5: t_fout = "5th"; break;
            case 6: t_fout = "6th"; break;
            case 7: t_fout = "7th"; break;
            case 8: t_fout = "8th"; break;
            case 9: t_fout = "9th"; break;
            case 10: t_fout = "10th"; break;
        }
        return t_fout;
    }
	/**
	 * Runs and draws one update of play. The field is 992 by 560 world units mapped to a 32 by 18
	 * cell box centred on screen, with walls on the top, bottom and right and the paddle at the
	 * open left. Each object slot is moved (unless paused), collided against the others by type
	 * and drawn; then come the wave spawner, ball launch, paddle, stun effect, end check,
	 * particles and score bar.
	 */
	public final int p_Game(){
		// Background channels move 1/48 of the way to their aim each update.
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
		// Cell size in pixels is nine sixteenths of the width over 18 rows, e.g. 640 wide gives
		// 20, so a world unit is 20/32 = 0.625 pixels and the box spans the whole width.
		float t_fz=((bb_.g_jscrw)*9.0f/16.0f/18.0f);
		float t_fzs=t_fz/32.0f;
		float t_cy=bb_.g_jscrh/2.0f-8.5f*t_fz;
		float t_cx=(bb_.g_jscrw)/2.0f-15.5f*t_fz;
		p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
		// Top, bottom and right walls, one cell thick; the left side stays open.
		p_Rect(t_cx-0.5f*t_fz,t_cy-0.5f*t_fz,32.0f*t_fz,1.0f*t_fz);
		p_Rect(t_cx-0.5f*t_fz,t_cy+17.0f*t_fz-0.5f*t_fz,32.0f*t_fz,1.0f*t_fz);
		p_Rect(t_cx+31.0f*t_fz-0.5f*t_fz,t_cy-0.5f*t_fz,1.0f*t_fz,18.0f*t_fz);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(t_fzs,-3717.0f);
		// World bounds used by the wall tests.
		m_h=560;
		m_w=992;
		// Counts balls alive during the loop below; read by the end-of-game check.
		m_plr[50]=0.0f;
		m_n=0;
		do{
			m_o=m_n*10;
			if(m_obj[m_o]>0.0f){
				if(m_Paused==0){
					// Invaders move only by their hop code, not by velocity.
					if(m_obj[m_o]!=6.0f){
						m_obj[m_o+1]+=m_obj[m_o+3]*m_GameSpeed;
						m_obj[m_o+2]+=m_obj[m_o+4]*m_GameSpeed;
					}
					m_obj[m_o+5]+=m_obj[m_o+6]*m_GameSpeed;
					// Field 7 counts down one per update; most types use it as a collision
					// cooldown.
					if(m_obj[m_o+7]>0.0f){
						m_obj[m_o+7]-=1.0f;
					}
				}
				t_dx=m_obj[m_o+1]*t_fzs+t_cx;
				t_dy=m_obj[m_o+2]*t_fzs+t_cy;
				if(m_obj[m_o]==1.0f){
					m_plr[50]=m_plr[50]+1.0f;
					// Paddle hit: the ball is within 20 of the left edge, moving left, inside the
					// paddle span widened by 16 each side, and the player is not stunned. It adds
					// charge and wave progress, speeds the game by 0.01, bounces right and sets
					// vertical speed from the offset to the paddle centre, e.g. 32 below gives
					// 4.8. Field 8 counts this ball's hits and each hit scores that count: 1, 2,
					// 3.
					if(bb_math.g_Abs2(m_obj[m_o+1])<20.0f && m_obj[m_o+3]<0.0f && m_obj[m_o+2]>m_plr[8]-16.0f && m_obj[m_o+2]<m_plr[9]+16.0f && m_plr[53]<1.0f){
						m_plr[10]=m_plr[10]+1.0f;
						m_plr[55]=m_plr[55]+1.0f;
						if(m_plr[10]==(float)m_BallUp){
							p_PlaySFX(5,1.0f,1.0f,0.0f);
						}
						m_GameSpeed+=0.01f;
						m_obj[m_o+3]=p_Plus(m_obj[m_o+3],0.46f);
						m_obj[m_o+4]=(m_obj[m_o+2]-m_plr[2])*0.15f;
						m_obj[m_o+8]=m_obj[m_o+8]+1.0f;
						m_Score=(int)(m_Score+m_obj[m_o+8]);
						p_PlaySFX(2,bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
					}
					// Wall bounces: p_Minus and p_Plus set the sign outright, so a ball still past
					// a wall next update keeps heading away instead of flipping back.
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
					if(bb_math.g_Abs2(m_obj[m_o+1]-8.0f)<12.0f && m_obj[m_o+3]<0.0f && m_obj[m_o+2]>m_plr[8]-16.0f && m_obj[m_o+2]<m_plr[9]+16.0f && m_plr[53]<1.0f){
						m_plr[10]=0.0f;
						m_plr[53]=300.0f;
						p_PlaySFX(10,1.0f,1.0f,0.0f);
						m_e=0;
						do{
							p_ThrowParticle(t_cx+8.0f*t_fzs,t_dy,1,0,bb_random.g_Rnd2(-8.0f,8.0f),bb_random.g_Rnd2(2.0f,6.0f));
							p_ThrowParticle(t_cx+8.0f*t_fzs,t_dy,1,0,bb_random.g_Rnd2(15.0f,165.0f),bb_random.g_Rnd2(2.0f,6.0f));
							p_ThrowParticle(t_cx+8.0f*t_fzs,t_dy,1,0,180.0f+bb_random.g_Rnd2(-8.0f,8.0f),bb_random.g_Rnd2(2.0f,6.0f));
							m_e=m_e+1;
						}while(!(m_e>8));
					}
					// At the top or bottom a segment reverses and steps 16 units left, so a chain
					// zigzags toward the paddle.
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
						// Inner scan over all slots; a brick in the way reverses the segment and
						// steps it 8 left.
						if(m_n!=m_m && m_obj[m_m*10]==5.0f){
							if(bb_math.g_Abs2(m_obj[m_o+1]-m_obj[m_m*10+1])<24.0f && bb_math.g_Abs2(m_obj[m_o+2]-m_obj[m_m*10+2])<24.0f){
								m_obj[m_o+4]=-m_obj[m_o+4];
								m_obj[m_o+1]=m_obj[m_o+1]-8.0f;
							}
						}
						// A ball striking a segment turns it into a type-3 ball with the hitter's
						// velocity plus up to 0.4, reverses the hitter and gives both 8 updates of
						// cooldown so they do not collide again at once; worth 5 points.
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
					// Frame 8 plus the chain colour.
					p_DrawImg(1,t_dx,t_dy,8.0f+m_obj[m_o+9]);
				}
				if(m_obj[m_o]==3.0f){
					m_plr[50]=m_plr[50]+1.0f;
					// Type 3 follows the paddle rules of type 1, but field 7 is both the cooldown
					// counting down each update and the award: each hit adds 2 to it and scores
					// its value.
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
					// Meteor reaching the paddle while the player is not stunned: charge drops to
					// 0, the stun timer is set to 300 and 27 particles burst from the paddle. The
					// span test is narrower than for balls, 8 instead of 16.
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
						// A meteor destroys any brick it touches.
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
						// Each ball hit knocks one off the size in field 9 and removes the meteor
						// below 1; the frame is 20 minus size, so size 4 shows frame 16 and size 1
						// frame 19. Worth 25.
						if(m_n!=m_m && p_isBall((int)m_obj[m_m*10])!=0 && m_obj[m_o+7]<1.0f && m_obj[m_m*10+7]<1.0f){
							if(bb_math.g_Abs2(m_obj[m_o+1]-m_obj[m_m*10+1])<24.0f && bb_math.g_Abs2(m_obj[m_o+2]-m_obj[m_m*10+2])<24.0f){
								m_obj[m_m*10+3]=-m_obj[m_m*10+3];
								m_obj[m_o+6]=bb_random.g_Rnd2(-5.0f,5.0f);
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
					// Bricks never move; their velocity is forced to 0 every update.
					m_obj[m_o+3]=0.0f;
					m_obj[m_o+4]=0.0f;
					m_m=0;
					do{
						if(m_n!=m_m && p_isBall((int)m_obj[m_m*10])!=0){
							if(m_obj[m_o+7]<1.0f && m_obj[m_m*10+7]<1.0f){
								// A ball breaks the brick, bounces back horizontally and scores 2,
								// throwing four particles 90 degrees apart from a random start.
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
						// Animation counter in field 8 advances by game speed and wraps after 29;
						// its second half shows frame 21.
						m_obj[m_o+8]=m_obj[m_o+8]+1.0f*m_GameSpeed;
					}
					if(m_obj[m_o+8]>29.0f){
						m_obj[m_o+8]=0.0f;
					}
					// The invader hops by its vertical step when the counter sits on a multiple of
					// 15 and its timer is still above 119.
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
						// Fire timer drops by game speed plus a little randomness; below 1 it
						// fires a size-1 meteor leftward at speed 6 and restarts at 600.
						m_obj[m_o+7]=m_obj[m_o+7]-(1.0f*m_GameSpeed+bb_random.g_Rnd2(0.01f,0.1f));
					}
					if(m_obj[m_o+7]<1.0f){
						p_PlaySFX(9,bb_random.g_Rnd2(1.7f,2.0f),1.0f,0.0f);
						m_obj[m_o+7]=600.0f;
						p_LaunchMeteor((int)m_obj[m_o+1],(int)m_obj[m_o+2],1,-6);
					}
					m_m=0;
					do{
						// Any ball without cooldown touching the invader destroys it for 25
						// points.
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
					// Frame 20 normally, 22 for 20 of every 30 during the last 120 of the fire
					// timer, and 21 in the second half of the animation.
					if(m_obj[m_o+7]<120.0f && m_obj[m_o+7]%30.0f<20.0f){
						m_s+=2;
					}
					if(m_obj[m_o+8]>14.0f){
						m_s=21;
					}
					p_DrawImg(1,t_dx,t_dy,m_s);
				}
				// Anything 64 units past the left edge is removed; balls leaving this way cost
				// launch charge.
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
		// Spread factor 2: the paddle spans from 48 above to 32 below its centre, e.g. 240-320 at
		// centre 288.
		m_plr[6]=2.0f;
		// Hits per wave: 5 for game type 1, 3 for type 2, 1 for type 3.
		m_g=5;
		if(m_GameType==2){
			m_g=3;
		}
		if(m_GameType==3){
			m_g=1;
		}
		// A wave begins once the hits since the last wave exceed the threshold. The generator is
		// reseeded from the clock and 25 draws of 1-4 are made; the last one chooses the attack
		// for waves past the ninth.
		if(m_plr[55]>(float)m_g){
			bb_random.g_Seed=bb_app.g_Millisecs();
			m_n=1;
			do{
				m_r=(int)bb_random.g_Rnd2(1.0f,4.99f);
				m_n=m_n+1;
			}while(!(m_n>24+1));
			p_PlaySFX(13,1.0f,1.0f,0.0f);
			// New background aim: one of six colour mixes, faded in by the easing at the top.
			m_c=p_Rand(1.0f,6.0f);
			if(m_c==1){
				m_braim=120.0f;
				m_bgaim=60.0f;
				m_bbaim=60.0f;
			}else{
				if(m_c==2){
					m_braim=120.0f;
					m_bgaim=120.0f;
					m_bbaim=60.0f;
				}else{
					if(m_c==3){
						m_braim=60.0f;
						m_bgaim=120.0f;
						m_bbaim=60.0f;
					}else{
						if(m_c==4){
							m_braim=60.0f;
							m_bgaim=120.0f;
							m_bbaim=120.0f;
						}else{
							if(m_c==5){
								m_braim=60.0f;
								m_bgaim=60.0f;
								m_bbaim=120.0f;
							}else{
								if(m_c==6){
									m_braim=120.0f;
									m_bgaim=60.0f;
									m_bbaim=120.0f;
								}
							}
						}
					}
				}
			}
			m_plr[56]=m_plr[56]+1.0f;
			// Fixed order for waves 1-9: bricks, bricks, meteor, bricks, pede, bricks, pede,
			// invader, invader. Game type 3 starts at wave 60, so it always draws at random, and
			// four in five of its brick waves become an invader.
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
			if(m_GameType==3 && m_r==2+1 && bb_random.g_Rnd2(0.0f,5.0f)<4.0f){
				m_r=3+1;
			}
			if(m_r==0+1){
				p_LaunchPede();
			}else{
				if(m_r==1+1){
					p_LaunchMeteor(-1,-1,-1,-1);
				}else{
					if(m_r==2+1){
						p_LaunchBricks();
					}else{
						if(m_r==3+1){
							p_LaunchInvader();
						}
					}
				}
			}
			m_plr[55]=0.0f;
		}
		// Launch needs full charge, no latched input, no pause and no game over; codes 10 or 11 on
		// controller 0, or a press below the bottom wall, fire it. The ball starts at x 32 level
		// with the paddle, moving right at 8, with vertical speed -4, -2, 2 or 4 (a 0 draw becomes
		// 4).
		if(m_plr[10]>(float)(m_BallUp-1) && m_kdis==0 && m_mdis==0 && (p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || m_mdAll>0 && (float)m_my>17.0f*t_fz+t_cy-0.5f*t_fz) && m_Paused==0 && m_EndofGame==0){
			m_kdis=1;
			m_mdis=1;
			m_f=p_FreeObj();
			if(m_f>-1){
				m_plr[10]=0.0f;
				m_obj[m_f]=1.0f;
				m_obj[m_f+1]=32.0f;
				m_obj[m_f+2]=m_plr[2];
				m_obj[m_f+8]=0.0f;
				p_PlaySFX(9,1.0f,1.0f,0.0f);
				m_obj[m_f+3]=8.0f;
				m_y=p_Rand(-2.0f,2.0f)*2;
				if(m_y==0){
					m_y=4;
				}
				m_obj[m_f+4]=(float)m_y;
			}
		}
		if(m_Paused==0){
			// Steering moves the paddle up to 12 units per update at speed 1; in pointer mode it
			// also steps 10 toward the pointer.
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
		// Keeps the paddle span inside the walls: centre between 64 and 496.
		if(m_plr[2]-m_plr[6]*16.0f<32.0f){
			m_plr[2]=32.0f+m_plr[6]*16.0f;
		}
		if(m_plr[2]+m_plr[6]*16.0f>(float)(m_h-32)){
			m_plr[2]=(float)(m_h-32)-m_plr[6]*16.0f;
		}
		m_plr[8]=m_plr[2]-16.0f+-m_plr[6]*16.0f;
		m_plr[9]=m_plr[2]+m_plr[6]*16.0f;
		float t_fd=16.0f;
		if(m_Paused==0){
			// Stun timer drops 2 times game speed per update; a sound marks it passing about 35.
			if(m_plr[53]>0.0f){
				m_plr[53]=m_plr[53]-2.0f*m_GameSpeed;
			}
			if(m_plr[53]<0.0f){
				m_plr[53]=0.0f;
			}
		}
		if(bb_math.g_Abs2(m_plr[53]-35.0f)<4.0f){
			p_PlaySFX(11,1.0f,1.0f,0.0f);
		}
		// Segment spread while stunned is 640 for most of the stun, throwing the outer segments
		// off the field, and smaller near each end, e.g. 95 at 281 and 100 at 20. Unstunned it is
		// 16.
		if(m_plr[53]>29.0f && m_plr[53]<281.0f){
			t_fd=640.0f;
		}
		if(m_plr[53]>280.0f){
			t_fd=(30.0f-bb_math.g_Abs2(m_plr[53]-270.0f))*5.0f;
		}
		if(m_plr[53]<30.0f){
			t_fd=m_plr[53]*5.0f;
		}
		// Each segment sits y*|y|*spread from the centre (at least 16 per step), so at 16 the five
		// sit at -64, -16, 0, 16 and 64 units.
		m_y=(int)-m_plr[6];
		while((float)m_y<=m_plr[6]){
			float t_fu=(float)bb_math.g_Abs(m_y)*t_fd;
			if(t_fu<16.0f){
				t_fu=16.0f;
			}
			m_c=1;
			// The centre segment is hidden while stunned.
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
		// Counts updates with no ball alive and charge below 5; after 60 in a row the game ends.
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
		// Displayed score closes a sixth of the gap per update in integer steps and snaps within
		// 6, e.g. 0 toward 60 shows 10, 18, 25.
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
			// Finds the next place to reach: walking up from the tenth entry, each entry the score
			// beats (or that is 0) moves the target one place higher. E.g. with 500, 300, 100 and
			// empty entries, a score of 150 shows 2nd and 300.
			m_a=10;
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
			// Charge pips: lit up to the charge, and when full all turn yellow with a red run of
			// three moving across every 60 ms.
			while(m_n<=m_BallUp){
				p_SetCol(40.0f,140.0f,40.0f,-3717.0f);
				if((float)m_n<m_plr[10]+1.0f){
					p_SetCol(180.0f,255.0f,180.0f,-3717.0f);
				}
				if(m_plr[10]>(float)(m_BallUp-1)){
					p_SetCol(255.0f,255.0f,180.0f,-3717.0f);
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
			// Launch prompt is faint until charged, then blinks between 0.5 and full every 400 ms.
			if(m_plr[10]>(float)(m_BallUp-1) && bb_app.g_Millisecs()%800<400){
				p_Alpha(0.5f);
			}
			p_Text(t_cx+(float)(m_BallUp+5)*t_fz,t_cy+17.0f*t_fz+2.0f*t_fzs,"Launch Ball",0.0f,1.0f);
		}
		return 0;
	}
    /**
     * 1 when any active touch lies in the w by h box centred on x,y.
     */
    public final int p_MouseIn_Centered(float t_fx, float t_fy, float t_fw, float t_fh) {
        int t_fo = 0;
        for (int t_fn = 0; t_fn <= 9; t_fn = t_fn + 1) {
            if (m_td[t_fn] != 0 && m_tx[t_fn] > t_fx - t_fw * 0.5f && m_ty[t_fn] > t_fy - t_fh * 0.5f && m_tx[t_fn] < t_fw * 0.5f + t_fx && m_ty[t_fn] < t_fh * 0.5f + t_fy) {
                t_fo = 1;
            }
        }
        return t_fo;
    }

    /**
     * Draws and handles the pause panel: darkening, a sliding panel, the overscan slider on
     * g_isOuya, and three buttons (quit at left, resume in the middle, options at right),
     * reachable by touch or by keys through m_PausedMenu.
     */
    public final int p_PauseMenu() {
        p_ResetDraw();
        // Darkness grows with the panel position, e.g. 200 on a 400-high screen gives 200/320 =
        // 0.625.
        p_SetCol(0.0f, 0.0f, 0.0f, bb_math.g_Abs(m_PausedIn) / (bb_.g_jscrh * 0.8f));
        p_Rect(0.0f, 0.0f, bb_.g_jscrw, bb_.g_jscrh);
        // Slides 24 per update: from -64 the panel reaches 200 on a 400-high screen after 11
        // updates; leaving, it unpauses once below -32, at -40 on the way back.
        if (m_PausedMove == 1 && (float) (m_PausedIn) < bb_.g_jscrh / 2.0f) {
            m_PausedIn += 24;
        }
        if (m_PausedMove == -1 && m_PausedIn > -64) {
            m_PausedIn += -24;
        }
        if (m_PausedMove == -1 && m_PausedIn < -32) {
            m_Paused = 0;
        }
        p_ResetDraw();
        if (m_Orientation == 1) {
            p_SetCol(255.0f, 255.0f, 10.0f, 0.6f);
            p_Rect(bb_.g_jscrw / 2.0f - 128.0f, (float) (m_PausedIn - 64), 256.0f, 8.0f);
            p_SetCol(255.0f, 150.0f, 10.0f, 0.7f);
            p_Rect(bb_.g_jscrw / 2.0f - 140.0f, (float) (m_PausedIn - 52), 280.0f, 104.0f);
            p_SetCol(10.0f, 150.0f, 255.0f, 0.6f);
            p_Rect(bb_.g_jscrw / 2.0f - 128.0f, (float) (m_PausedIn + 56), 256.0f, 8.0f);
        }
        if (m_Orientation == 0) {
            p_SetCol(255.0f, 255.0f, 10.0f, 0.6f);
            p_Rect(bb_.g_jscrw / 2.0f - 96.0f, (float) (m_PausedIn - 92), 192.0f, 8.0f);
            p_SetCol(255.0f, 150.0f, 10.0f, 0.7f);
            p_Rect(bb_.g_jscrw / 2.0f - 128.0f, (float) (m_PausedIn - 80), 256.0f, 160.0f);
            p_SetCol(10.0f, 150.0f, 255.0f, 0.6f);
            p_Rect(bb_.g_jscrw / 2.0f - 96.0f, (float) (m_PausedIn + 84), 192.0f, 8.0f);
        }
        // Overscan slider, only shown on Ouya
        if (bb_.g_isOuya == 1) {
            p_ResetDraw();
            p_SetSize(2.0f, -3717.0f);
            p_Text(bb_.g_jscrw / 2.0f, (float) (m_PausedIn - 150), "L1 <      Overscan      > R1", 1.0f, 1.0f);
            p_SetCol(0.0f, 128.0f, 255.0f, 0.5f);
            p_SetSize(1.0f, -3717.0f);
            p_Rect(bb_.g_jscrw / 2.0f - 128.0f, (float) (m_PausedIn - 154), 256.0f, 9.0f);
            p_SetCol(255.0f, 255.0f, 0.0f, 0.75f);
            p_Rect(bb_.g_jscrw / 2.0f - 132.0f + (float) (m_Set[14]) * 2.67f, (float) (m_PausedIn - 158), 8.0f, 16.0f);
            // Tapping the slider jumps between the ends: from 1 to 96, from 32 or more to 1, and
            // from between 1 and 32 to 96. Codes 14 and 15 step by 16, clamped to 1-96; the knob
            // sits 2.67 pixels per unit along the bar.
            if (p_MouseIn_Centered(bb_.g_jscrw / 2.0f, (float) (m_PausedIn - 158), 256.0f, 16.0f) != 0 && m_mdis == 0) {
                m_mdis = 1;
                p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                if (bb_.g_overscan > 1.0f) {
                    m_Set[14] = 1;
                }
                if (bb_.g_overscan < 32.0f) {
                    m_Set[14] = 96;
                }
            }
            if (p_PlayKeyAll(14, 1) != 0 && m_kdis == 0 && m_Set[14] > 0) {
                m_Set[14] = m_Set[14] - 16;
                m_kdis = 1;
            }
            if (p_PlayKeyAll(15, 1) != 0 && m_kdis == 0 && m_Set[14] < 96) {
                m_Set[14] = m_Set[14] + 16;
                m_kdis = 1;
            }
            if (m_Set[14] < 1) {
                m_Set[14] = 1;
            }
            if (m_Set[14] > 96) {
                m_Set[14] = 96;
            }
            // The new margin takes effect at the next render.
            bb_.g_overscan = m_Set[14];
        }
        p_SetSize(2.0f, -3717.0f);
        p_SetCol(50.0f, 50.0f, 250.0f, 1.0f);
        // Resume keeps m_Paused at 1 but reverses the slide, so play continues once the panel has
        // left.
        if (p_Button(97, bb_.g_jscrw / 2.0f, (float) (m_PausedIn), 3) != 0 && m_mdis == 0) {
            m_Paused = 1;
            m_PausedMove = -1;
            m_mdis = 1;
            p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        if (m_PausedMenu == 0) {
            p_SetSize(2.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            p_DrawImg(97, bb_.g_jscrw / 2.0f, (float) (m_PausedIn), 6.0f);
            if (p_PlayKeyAll(10, 1) != 0 && m_kdis == 0) {
                m_Paused = 1;
                m_PausedMove = -1;
                m_kdis = 1;
                p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            if ((p_PlayKeyAll(3, 1) != 0 || p_PlayKeyAll(0, 1) != 0) && m_kdis == 0) {
                m_PausedMenu = -1;
                m_kdis = 1;
                p_PlaySFX(98, 0.8f, 0.5f, 0.0f);
            }
            if (p_PlayKeyAll(5, 1) != 0 && m_kdis == 0) {
                m_PausedMenu = 1;
                m_kdis = 1;
                p_PlaySFX(98, 1.2f, 0.5f, 0.0f);
            }
        }
        p_SetSize(2.0f, -3717.0f);
        p_SetCol(255.0f, 50.0f, 50.0f, 1.0f);
        m_x = (int) (bb_.g_jscrw / 2.0f - 140.0f);
        m_y = m_PausedIn - 64;
        if (m_Orientation == 0) {
            m_x = (int) (bb_.g_jscrw / 2.0f - 96.0f);
            m_y = m_PausedIn - 96;
        }
        // Quit unpauses and hides the panel at once and sets m_EndofGame, which starts the
        // game-over sequence.
        if (p_Button(97, m_x, m_y, 1) != 0 && m_mdis == 0) {
            m_Paused = 0;
            m_PausedMove = -1;
            m_PausedIn = -64;
            m_EndofGame = 1;
            m_mdis = 1;
            p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
        }
        if (m_PausedMenu == -1) {
            p_SetSize(2.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            p_DrawImg(97, (float) (m_x), (float) (m_y), 6.0f);
            if (p_PlayKeyAll(10, 1) != 0 && m_kdis == 0) {
                m_Paused = 0;
                m_PausedMove = -1;
                m_PausedIn = -64;
                m_EndofGame = 1;
                m_mdis = 1;
                m_kdis = 1;
                p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
            }
            if ((p_PlayKeyAll(5, 1) != 0 || p_PlayKeyAll(8, 1) != 0) && m_kdis == 0) {
                m_PausedMenu = 0;
                m_kdis = 1;
                p_PlaySFX(98, 0.8f, 0.5f, 0.0f);
            }
        }
        p_SetSize(1.0f, -3717.0f);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        m_x = (int) (bb_.g_jscrw / 2.0f + 140.0f);
        m_y = m_PausedIn - 64;
        if (m_Orientation == 0) {
            m_x = (int) (bb_.g_jscrw / 2.0f + 96.0f);
            m_y = m_PausedIn - 96;
        }
        // The cog turns only while options are closed.
        if (m_OptionsOn == 0) {
            m_CogSpin += 0.2f;
        }
        p_SetRot(0.0f - m_CogSpin * 0.66f);
        p_DrawImg(95, (float) (m_x), (float) (m_y), 8.0f);
        p_SetRot(m_CogSpin * 0.33f);
        p_DrawImg(95, (float) (m_x), (float) (m_y), 9.0f);
        if (p_Button(95, (float) (m_x), (float) (m_y), 10) != 0 && m_mdis == 0) {
            m_OptionsOn = 1;
            m_mdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        if (m_PausedMenu == 1) {
            p_SetSize(2.5f, -3717.0f);
            p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
            p_DrawImg(97, (float) (m_x), (float) (m_y), 6.0f);
            if (p_PlayKeyAll(10, 1) != 0 && m_kdis == 0) {
                m_OptionsOn = 1;
                m_kdis = 1;
                p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            if ((p_PlayKeyAll(3, 1) != 0 || p_PlayKeyAll(8, 1) != 0) && m_kdis == 0) {
                m_PausedMenu = 0;
                m_kdis = 1;
                p_PlaySFX(98, 0.8f, 0.5f, 0.0f);
            }
        }
        // The back action also resumes.
        if (p_PlayKeyAll(99, 1) != 0 && m_kdis == 0) {
            m_kdis = 1;
            m_Paused = 1;
            m_PausedMove = -1;
            p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        return 0;
    }

    /**
     * Per-update overlay for play: the pause trigger (back action, code 13 on g_isOuya, or the
     * icon at the top left) and the pause panel.
     */
    public final int p_InGame() {
        p_ResetDraw();
        // Reset so the menu slides in again after the game.
        m_MenuIn = -32;
        if ((p_PlayKeyAll(99, 1) != 0 || (p_PlayKeyAll(13, 1) != 0 && bb_.g_isOuya == 1)) && m_Paused == 0 && m_kdis == 0) {
            m_kdis = 1;
            m_Paused = 1;
            m_PausedMove = 1;
            m_PausedMenu = 0;
            p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
        }
        if (m_ScreenshotMode == 0) {
            if (m_KeyPadMouse != 2) {
                p_Alpha(0.2f);
            }
            if (p_Button(97, 16.0f, 16.0f, 0) != 0 && m_Paused == 0) {
                m_Paused = 1;
                m_PausedMove = 1;
                m_mdis = 1;
                m_PausedMenu = 0;
                p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
            }
            p_Alpha(1.0f);
        }
        if (m_Paused == 1) {
            p_PauseMenu();
        }
        return 0;
    }

    /**
     * Stops any current tune, then plays sfx/<name>.ogg when sound mode is 1 or 3.
     */
    public final int p_PlayTune(String t_fname, int t_floop) {
        String t_PlayFile = "sfx/" + t_fname;
        t_PlayFile = t_PlayFile + ".ogg";
        if (m_J_MusicPlaying != 0) {
            bb_audio.g_StopMusic();
            m_J_MusicPlaying = 0;
        }
        if (m_J_MusicPlaying == 0 && (m_Set[5] == 1 || m_Set[5] == 3)) {
            bb_audio.g_PlayMusic(t_PlayFile, t_floop);
            m_J_MusicPlaying = 1;
        }
        return 0;
    }

    /**
     * A count of 1-499 replaces m_MostStars; slots 0 to that count get random values for fields
     * 0-3, 5 and 6, with positions within 8 pixels of the screen.
     */
    public final int p_ResetStars(int t_newfigure) {
        if (t_newfigure > 0 && t_newfigure < 500) {
            m_MostStars = t_newfigure;
        }
        for (int t_astar = 0; t_astar <= m_MostStars; t_astar = t_astar + 1) {
            m_Star[t_astar * 10] = p_Rand(0.0f, 255.0f);
            m_Star[t_astar * 10 + 1] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrw + 8.0f);
            m_Star[t_astar * 10 + 2] = bb_random.g_Rnd2(-8.0f, bb_.g_jscrh + 8.0f);
            m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2f, 0.8f);
            m_Star[t_astar * 10 + 5] = bb_random.g_Rnd2(0.0f, 360.0f);
            m_Star[t_astar * 10 + 6] = bb_random.g_Rnd2(-0.5f, 0.5f);
        }
        return 0;
    }

    /**
     * Frees every particle up to the new limit by zeroing its type; a limit of 1-499 fits the
     * 5100-float array.
     */
    public final int p_ResetParticles(int t_newfigure) {
        if (t_newfigure > 0 && t_newfigure < 500) {
            m_MostParticles = t_newfigure;
        }
        for (int t_apart = 0; t_apart <= m_MostParticles; t_apart = t_apart + 1) {
            m_Part[t_apart * 10] = 0.0f;
        }
        return 0;
    }

    /**
     * Zeroes the first 500 player fields.
     */
    public final int p_ResetPlayers() {
        m_n = 0;
        while (m_n <= 499) {
            m_plr[m_n] = 0.0f;
            m_n = m_n + 1;
        }
        return 0;
    }

    /**
     * Sets up a new game for m_GameType and switches to mode 10: resets score, flags, camera and
     * background, clears particles, player data and every object slot, fills the launch charge so
     * a ball can be fired at once, and sets the starting speed 0.9, 1.0 or 1.1 by type.
     */
    public final int p_LoadGame() {
        m_Paused = 0;
        m_Score = 0;
        m_EndofGame = 0;
        m_Ending = 0;
        m_GameMode = 10;
        m_scrx = 0.0f;
        m_scry = 0.0f;
        m_aimx = 0.0f;
        m_aimy = 0.0f;
        m_br = 60.0f;
        m_bg = 120.0f;
        m_bb = 60.0f;
        m_braim = m_br;
        m_bgaim = m_bg;
        m_bbaim = m_bb;
        if (bb_.g_HasMusicStream == 1) {
            p_PlayTune("Freeflowing", 1);
        }
        p_ResetStars(100);
        p_ResetParticles(250);
        p_ResetPlayers();
        m_n = 1;
        while (m_n <= 4) {
            m_plr[m_n * 100] = 1.0f;
            m_plr[m_n * 100 + 1] = 128.0f;
            m_plr[m_n * 100 + 2] = bb_.g_jscrh / 5.0f * (float) m_n;
            m_n = m_n + 1;
        }
        m_BallUp = 5;
        m_plr[2] = 288.0f;
        m_plr[10] = (float) m_BallUp;
        m_GameSpeed = 0.9f;
        if (m_GameType == 2) {
            m_GameSpeed = 1.0f;
        }
        if (m_GameType == 3) {
            m_GameSpeed = 1.1f;
        }
        // Clears the 1025 object slots p_FreeObj and p_Game use.
        m_n = 0;
        while (m_n <= 10250) {
            m_obj[m_n] = 0.0f;
            m_n = m_n + 1;
        }
        m_plr[56] = 0.0f;
        // Type 3 starts the wave counter at 60, past the fixed wave order in p_Game.
        if (m_GameType == 3) {
            m_plr[56] = 60.0f;
        }
        return 0;
    }

    // Returns the placing of the current score in this game type's highscore table; m_n holds the rank (0 if none)
    public final String p_MyNth() {
        // Uses >= so that after p_LoadMenu has inserted the score it still finds its own row; a
        // score below all ten leaves m_n at 0 and gives no text. p_GameOver reads m_n after
        // calling it.
        String t_fout = "";
        m_n = 0;
        m_m = 0;
        while (m_m <= 9) {
            if (m_Score >= m_High[(m_GameType - 1) * 10 + m_m] && m_n == 0) {
                m_n = m_m + 1;
            }
            m_m = m_m + 1;
        }
        if (m_n == 1) {
            t_fout = "1st!";
        } else if (m_n == 2) {
            t_fout = "2nd";
        } else if (m_n == 3) {
            t_fout = "3rd";
        } else if (m_n == 4) {
            t_fout = "4th";
        } else if (m_n == 5) {
            t_fout = "5th";
        } else if (m_n == 6) {
            t_fout = "6th";
        } else if (m_n == 7) {
            t_fout = "7th";
        } else if (m_n == 8) {
            t_fout = "8th";
        } else if (m_n == 9) {
            t_fout = "9th";
        } else if (m_n == 10) {
            t_fout = "10th";
        }
        return t_fout;
    }

    public final int p_StopTune() {
        bb_audio.g_StopMusic();
        m_J_MusicPlaying = 0;
        return 0;
    }

    /**
     * Game-over overlay driven by m_Ending. In play (mode 10) it rises one per update; at 90 the
     * mode becomes 2 so p_OnUpdate records the score, and m_Ending restarts at 75 and falls two
     * per update in the menu, clearing in 38 updates. While above 0 it holds input latched.
     */
    public final int p_GameOver() {
        if (m_Ending > 0) {
            m_kdis = 1;
            m_mdis = 1;
            // Darkness ramps to 0.7 over 28 updates; the banner position m_y grows 12 per update
            // up to 45% of the height.
            float t_floaty = (float) m_Ending / 40.0f;
            if (t_floaty > 0.7f) {
                t_floaty = 0.7f;
            }
            p_SetCol(0.0f, 0.0f, 0.0f, t_floaty);
            p_Rect(-1.0f, -1.0f, bb_.g_jscrw + 2.0f, bb_.g_jscrh + 2.0f);
            m_y = m_Ending * 12;
            if ((float) m_y > bb_.g_jscrh * 0.45f) {
                m_y = (int) (bb_.g_jscrh * 0.45f);
            }
            p_ResetDraw();
            p_SetCol(255.0f, 255.0f, 0.0f, 0.5f);
            p_Rect(-1.0f, bb_.g_jscrh * 0.45f - 8.0f, (float) (m_y * 2), 16.0f);
            p_SetCol(255.0f, 128.0f, 0.0f, 0.5f);
            p_Rect(bb_.g_jscrw - (float) (m_y * 2), bb_.g_jscrh * 0.55f - 8.0f, (float) (m_y * 2 + 1), 16.0f);
            p_ResetDraw();
            p_SetSize(4.0f, -3717.0f);
            p_SetCol(255.0f, 180.0f, 180.0f, 1.0f);
            p_Text(0.35f * bb_.g_jscrw, (float) m_y, "GAME", 1.0f, 1.0f);
            p_Text(0.65f * bb_.g_jscrw, bb_.g_jscrh - m_y, "OVER", 1.0f, 1.0f);
            // Called for its result in m_n, the rank.
            p_MyNth();
            if (m_n > 0) {
                p_SetSize(1.0f, -3717.0f);
                p_SetCol(0.0f, 125.0f, 255.0f, 0.5f);
                p_Rect(bb_.g_jscrw * 0.35f, bb_.g_jscrh - (float) m_y / 1.5f - 16.0f, bb_.g_jscrw * 0.3f, 32.0f);
                p_SetSize(2.0f, -3717.0f);
                p_SetCol(100.0f, 255.0f, 100.0f, 1.0f);
                p_Text(bb_.g_jscrw * 0.5f, bb_.g_jscrh - (float) m_y / 1.5f, "New Highscore\\n           " + p_MyNth(), 0.5f, 2.0f);
            }
        }
        if (m_GameMode == 10) {
            m_Ending += 1;
            if (m_Ending == 90) {
                m_GameMode = 2;
                m_Ending = 75;
                if (bb_.g_HasMusicStream == 1) {
                    p_StopTune();
                }
            }
        }
        if (m_GameMode < 10) {
            m_Ending += -2;
            if (m_Ending < 0) {
                m_Ending = 0;
            }
        }
        return 0;
    }
	/**
	 * Credits overlay: a grid of square cells with coloured border cells, a scrolling list of
	 * g_CreditText lines, and four corner discs showing device size and update rate, virtual size
	 * and render rate, an icon and the logo. m_p = 30 - m_CreditsIn pushes cells and discs
	 * outward, so at m_CreditsIn 30 the grid is assembled.
	 */
	public final int p_CreditBox(){
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		// Cells are square, using the larger of a twelfth of the width and of the height.
		float t_gw=bb_.g_jscrw/12.0f;
		float t_gh=bb_.g_jscrh/12.0f;
		if(t_gh>t_gw){
			t_gw=t_gh;
		}
		if(t_gw>t_gh){
			t_gh=t_gw;
		}
		m_credx=(int)(bb_.g_jscrw/t_gw);
		m_credy=(int)(bb_.g_jscrh/t_gh);
		float t_cx=bb_.g_jscrw/2.0f-(float)(m_credx)*t_gw*0.5f;
		float t_cy=bb_.g_jscrh/2.0f-(float)(m_credy)*t_gh*0.5f;
		m_p=30-m_CreditsIn;
		p_Alpha((float)(m_CreditsIn)/30.0f);
		float t_gz=t_gw;
		// Cells grow from nothing over the first 20 updates of the opening.
		if(m_CreditsIn<20){
			t_gz=t_gw*((float)(m_CreditsIn)/20.0f);
		}
		for(m_x=0;m_x<=m_credx;m_x=m_x+1){
			for(m_y=0;m_y<=m_credy;m_y=m_y+1){
				// Offset from the centre column is p times q times |q|, with q below 1 lowered by
				// one so the halves split evenly; e.g. with 12 columns column 0 has q -7 and moves
				// 49p left.
				m_q=m_x-m_credx/2;
				if(m_q<1){
					m_q-=1;
				}
				float t_dx=(float)(m_x)*t_gw+(float)(m_p*m_q)*(float)(bb_math.g_Abs(m_q))+t_cx;
				t_dx=t_dx-t_gz/2.0f;
				m_q=m_y-m_credy/2;
				if(m_q<1){
					m_q-=1;
				}
				float t_dy=(float)(m_y)*t_gh+(float)(m_p*m_q)*(float)(bb_math.g_Abs(m_q))+t_cy;
				t_dy=t_dy-t_gz/2.0f;
				p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
				// Border cells are black outlines; inner cells white with a grey inset.
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
				}
				p_Rect(t_dx,t_dy,1.0f+t_gz,1.0f+t_gz);
				if(m_x>0 && m_y>0 && m_x<m_credx && m_y<m_credy){
					p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
					m_q=2;
					m_w=2;
					m_e=4;
					m_r=4;
					// In the second-to-last row the insets of the middle cells are widened and
					// shifted left so they merge into one strip.
					if(m_y==m_credy-1){
						if(m_x>3 && m_x<m_credx-2){
							m_q=-6;
							m_e=-24;
						}
						if(m_x==m_credx-3){
							m_e=-4;
						}
					}
					p_Rect((float)(m_q)+t_dx,(float)(m_w)+t_dy,t_gz-(float)(m_e),t_gz-(float)(m_r));
				}
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
					// Border colours are gradients across the frame: each channel rises
					// 512/(cells-2) per cell and is clamped to 0-255, so it saturates halfway
					// along.
					m_b=(int)((512.0f/((float)(m_credx-2))*((float)(m_x-1))));
					if(m_b<0){
						m_b=0;
					}
					if(m_b>255){
						m_b=255;
					}
					m_d=(int)(512.0f-(512.0f/((float)(m_credx-2))*((float)(m_x-1))));
					if(m_d<0){
						m_d=0;
					}
					if(m_d>255){
						m_d=255;
					}
					m_c=(int)((512.0f/((float)(m_credy-2))*((float)(m_y-1))));
					if(m_c<0){
						m_c=0;
					}
					if(m_c>255){
						m_c=255;
					}
					m_e=(int)(512.0f-(512.0f/((float)(m_credy-2))*((float)(m_y-1))));
					if(m_e<0){
						m_e=0;
					}
					if(m_e>255){
						m_e=255;
					}
					m_f=(int)((255.0f/((float)(m_credx-2))*((float)(m_x-1))));
					if(m_f<0){
						m_f=0;
					}
					if(m_f>255){
						m_f=255;
					}
					if(m_y==0){
						p_SetCol((float)(m_b),(float)(m_d),0.0f,-3717.0f);
					}
					if(m_x==0){
						p_SetCol(0.0f,(float)(m_e),(float)(m_c),-3717.0f);
					}
					if(m_x==m_credx){
						p_SetCol((float)(m_e),0.0f,(float)(m_c),-3717.0f);
					}
					if(m_y==m_credy){
						p_SetCol((float)(m_f),(float)(m_f),(float)(m_f),-3717.0f);
					}
					m_q=8;
					m_w=8;
					m_e=16;
					m_r=16;
					if(m_x==0 || m_x==m_credx){
						m_q=0;
						m_e=0;
					}
					if(m_y==0 || m_y==m_credy){
						m_w=0;
						m_r=0;
					}
					// corners of the frame get no inner rect
					m_c=1;
					if((m_x==0 && m_y==0) || (m_x==m_credx && m_y==0)){
						m_c=0;
					}
					if((m_x==0 && m_y==m_credy) || (m_x==m_credx && m_y==m_credy)){
						m_c=0;
					}
					if(m_c==1){
						p_Rect((float)(m_q)+t_dx,(float)(m_w)+t_dy,t_gz-(float)(m_e),t_gz-(float)(m_r));
					}
				}
			}
		}
		m_z=m_credx;
		if(m_Orientation==0){
			m_z=m_credy;
		}
		p_Alpha((float)(m_CreditsIn)/30.0f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-(float)(m_p*24),0.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// Lines scroll 0.3 pixels per update, 1.8 while up or down is held; every 16 pixels the
		// offset wraps and the line index advances.
		m_credscrA=m_credscrA-0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			m_credscrA=m_credscrA-1.5f;
		}
		if(m_credscrA<-16.0f){
			m_credscrA=m_credscrA+16.0f;
			m_credscrB+=1;
		}
		m_t=bb_std_lang.length(bb_.g_CreditText)-1;
		for(m_n=-3;m_n<=4;m_n=m_n+1){
			// Eight lines around the centre fade with distance: |16n + offset|/40 - 0.3, clamped
			// to 0-1, e.g. 48 away gives alpha 0.1.
			float t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
			if(t_fp<0.0f){
				t_fp=0.0f;
			}
			if(t_fp>1.0f){
				t_fp=1.0f;
			}
			p_Alpha(1.0f-t_fp);
			// Line index wraps modulo the text length minus one, with negative remainders moved
			// into range.
			m_m=(m_n+m_credscrB)%m_t;
			if(m_m<0){
				m_m=m_t+m_m;
			}
			p_Text(bb_.g_jscrw/2.0f+24.0f,bb_.g_jscrh/2.0f-(float)(m_p*24)+(float)(m_n*16)+m_credscrA,bb_.g_CreditText[m_m],0.8f,0.8f);
		}
		p_Alpha((float)(m_CreditsIn)/30.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.4f,-3717.0f);
		float t_dy=(float)(m_credy-1)*t_gh+(float)(m_p*4)+t_cy;
		p_DrawImg(98,bb_.g_jscrw/2.0f,t_dy,0.0f);
		p_ResetDraw();
		p_Alpha((float)(m_CreditsIn)/30.0f);
		float t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)(Math.floor(bb_app.g_DeviceWidth()))),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf((int)(Math.floor(bb_app.g_DeviceHeight()))),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f,String.valueOf((int)(Math.floor((float)m_fpsua))),0.8f,0.8f);
		t_dx=((float)(m_credx)-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)(Math.floor(bb_.g_jscrw))),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf((int)(Math.floor(bb_.g_jscrh))),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f,String.valueOf((int)(Math.floor((float)m_fpsra))),0.8f,0.8f);
		t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=((float)(m_credy)-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(1.0f,-3717.0f);
		p_DrawImg(95,t_dx,t_dy,12.0f);
		t_dx=((float)(m_credx)-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=((float)(m_credy)-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.3f,-3717.0f);
		p_DrawImg(93,t_dx,t_dy,0.0f);
		// Any press, or code 15, 10 or 11, closes the credits; m_CreditsIn then counts down in
		// p_OnUpdate.
		if(m_mdAll>0 && m_mdis==0){
			m_mdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_kdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0)){
			m_kdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Badge text as "name|detail"; only badge 0 has any.
	 */
	public final String p_BadgeID(int t_fn){
		if(t_fn==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "";
	}
	/**
	 * Name part of p_BadgeID.
	 */
	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	/**
	 * Badge list panel, scrolled by up/down in 16-pixel steps or by dragging right of the border,
	 * capped at 0 at the top; the shown offset closes a sixth of the gap per update and snaps
	 * within 6.
	 */
	public final int p_BadgesBox(){
		p_ResetDraw();
		p_SetCol(255.0f,125.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.1f,-1.0f,bb_.g_jscrw*0.8f,bb_.g_jscrh+2.0f);
		p_SetCol(100.0f,0.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.12f,-1.0f,bb_.g_jscrw*0.76f,bb_.g_jscrh+2.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_y=(int)(m_BadgesScr);
		m_q=-1;
		if(p_PlayKeyAll(8,1)!=0){
			m_BadgesAimScr=m_BadgesAimScr-16.0f;
		}
		if(p_PlayKeyAll(0,1)!=0){
			m_BadgesAimScr=m_BadgesAimScr+16.0f;
		}
		if(m_BadgesAimScr>0.0f){
			m_BadgesAimScr=0.0f;
		}
		// Dragging moves the target by 1.5 times the per-update vertical pointer movement.
		if(m_md>0 && (float)(m_mx)>bb_.g_jscrw*0.12f){
			m_d=m_mwy-m_my;
			m_BadgesAimScr=m_BadgesAimScr-1.5f*(float)(m_d);
		}
		m_BadgesScr=m_BadgesScr-(m_BadgesScr-m_BadgesAimScr)/6.0f;
		if(bb_math.g_Abs2(m_BadgesScr-m_BadgesAimScr)<6.0f){
			m_BadgesScr=m_BadgesAimScr;
		}
		for(m_b=0;m_b<=-1;m_b=m_b+1){
			if(m_y>-72 && m_y<bb_.g_jscrh+72.0f){
				p_SetSize(2.0f,-3717.0f);
				p_Alpha(0.5f);
				if(m_Badge[m_b]){
					p_Alpha(1.0f);
				}
				p_Text(0.18f*bb_.g_jscrw,(float)(m_y+16),p_BadgeName(m_b),0.0f,0.0f);
				if(m_Badge[m_b]){
					p_SetSize(1.0f,-3717.0f);
					if(p_Button(80,bb_.g_jscrw*0.8f,(float)(m_y+32),m_b)!=0){
						m_q=m_b;
					}
				}
			}
			m_y+=72;
		}
		if(m_q>-1){
			p_SetCol(0.0f,40.0f,80.0f,0.7f);
			p_Rect(-1.0f,bb_.g_jscrh*0.5f-120.0f,bb_.g_jscrw+2.0f,320.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(3.0f,-3717.0f);
			p_DrawImg(80,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,m_q);
			p_SetSize(1.5f,-3717.0f);
			p_Text(0.15f*bb_.g_jscrw,120.0f+bb_.g_jscrh*0.5f,p_BadgeDetail(m_q),0.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Queues a rectangle and returns 1 if any active touch is in it, with margins of 6 on the left
	 * and top and 12 past the right and bottom.
	 */
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0){
				if(m_tx[t_fn]>t_fx-6.0f && m_ty[t_fn]>t_fy-6.0f && m_tx[t_fn]<t_fx+t_fw+12.0f && m_ty[t_fn]<t_fy+t_fh+12.0f){
					t_fo=1;
				}
			}
		}
		return t_fo;
	}
    /**
     * Options overlay: back cog, overscan slider on g_isOuya, and rows for sound, p_iCade input
     * (not on g_isOuya), credits and, on g_isOuya, quit, the last two only outside play. It holds
     * m_kdis and m_mdis at 1 so screens beneath ignore input and keeps its own latches; m_o counts
     * rows drawn so key navigation stops at the last one.
     */
    public final int p_OptionBox() {
        p_ResetDraw();
        // Corner marks for the Ouya screen
        if (bb_.g_isOuya == 1) {
            p_Rect(0.0f, 0.0f, 16.0f, 8.0f);
            p_Rect(0.0f, 0.0f, 8.0f, 16.0f);
            p_Rect(0.0f, bb_.g_jscrh - 8.0f, 16.0f, 8.0f);
            p_Rect(0.0f, bb_.g_jscrh - 16.0f, 8.0f, 16.0f);
            p_Rect(bb_.g_jscrw - 16.0f, 0.0f, 16.0f, 8.0f);
            p_Rect(bb_.g_jscrw - 8.0f, 0.0f, 8.0f, 16.0f);
            p_Rect(bb_.g_jscrw - 16.0f, bb_.g_jscrh - 8.0f, 16.0f, 8.0f);
            p_Rect(bb_.g_jscrw - 8.0f, bb_.g_jscrh - 16.0f, 8.0f, 16.0f);
        }
        m_kdis = 1;
        m_mdis = 1;
        // Input stays locked until the slide-in is complete.
        if (m_OptionsIn != 30) {
            m_Omdis = 1;
            m_Okdis = 1;
        }
        p_SetCol(150.0f, 75.0f, 0.0f, 0.85f);
        // The panel slides down from 720 pixels to 0 as m_OptionsIn reaches 30.
        p_Rect(50.0f, (float) ((30 - m_OptionsIn) * 24), bb_.g_jscrw - 100.0f, bb_.g_jscrh);
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        m_CogSpin += 0.2f;
        p_SetSize(1.5f, -3717.0f);
        if (m_OptionsSelect == 0) {
            p_SetSize(2.0f, -3717.0f);
        }
        m_x = 100 - (30 - m_OptionsIn) * 12;
        m_y = 60;
        p_SetRot(0.0f - m_CogSpin * 0.66f);
        p_DrawImg(95, (float) m_x, (float) m_y, 8.0f);
        p_SetRot(m_CogSpin * 0.33f);
        p_DrawImg(95, (float) m_x, (float) m_y, 9.0f);
        m_s = 10;
        p_SetRot(m_CogSpin);
        m_a = p_Button(95, (float) m_x, (float) m_y, m_s);
        // The back action closes options like the cog; settings are saved on closing.
        if (p_PlayKeyAll(99, 1) != 0) {
            m_a = 1;
        }
        if (m_a != 0 && m_Omdis == 0 && m_Okdis == 0) {
            m_OptionsOn = 0;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            p_Save();
        }
        p_ResetDraw();
        p_SetSize(2.0f, -3717.0f);
        p_Text((float) (m_x + 76), (float) m_y, "<[BACK]", 0.0f, 1.0f);
        //Overscan
        if (bb_.g_isOuya == 1) {
            m_y = 92 - (30 - m_OptionsIn) * 12;
            p_ResetDraw();
            p_SetSize(2.0f, -3717.0f);
            p_Text(bb_.g_jscrw * 0.6f, (float) m_y, "L1 <      Overscan      > R1", 1.0f, 1.0f);
            p_SetCol(0.0f, 128.0f, 255.0f, 0.5f);
            p_SetSize(1.0f, -3717.0f);
            p_Rect(bb_.g_jscrw * 0.6f - 128.0f, (float) (m_y - 5), 256.0f, 9.0f);
            p_SetCol(255.0f, 255.0f, 0.0f, 0.75f);
            p_Rect(bb_.g_jscrw * 0.6f - 132.0f + ((float) m_Set[14] * 2.67f), (float) (m_y - 8), 8.0f, 16.0f);
            // Same tap and step rules as the pause-panel slider.
            if (p_MouseIn_Centered(bb_.g_jscrw * 0.6f, (float) (m_y - 8), 256.0f, 16.0f) != 0) {
                if (m_Omdis == 0) {
                    m_Omdis = 1;
                    p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
                    if (bb_.g_overscan > 1.0f) {
                        m_Set[14] = 1;
                    }
                    if (bb_.g_overscan < 32.0f) {
                        m_Set[14] = 96;
                    }
                }
            }
            if (p_PlayKeyAll(14, 1) != 0 && m_Okdis == 0) {
                m_Set[14] = m_Set[14] - 16;
                m_Okdis = 1;
            }
            if (p_PlayKeyAll(15, 1) != 0 && m_Okdis == 0) {
                m_Set[14] = m_Set[14] + 16;
                m_Okdis = 1;
            }
            if (m_Set[14] < 1) {
                m_Set[14] = 1;
            }
            if (m_Set[14] > 96) {
                m_Set[14] = 96;
            }
            bb_.g_overscan = (float) m_Set[14];
        }
        //Sound
        m_o = 1;
        m_x = 100;
        // Rows start 130 down and slide with the panel; each row is selected by touch and
        // activated by codes 10-15 while selected.
        m_y = (30 - m_OptionsIn) * 24 + 130;
        p_SetCol(0.0f, 0.0f, 160.0f, 0.5f);
        if (m_OptionsSelect == m_o) {
            p_SetCol(0.0f, 180.0f, 255.0f, 0.5f);
        }
        m_a = p_Touch(m_x - 16, m_y - 2, bb_.g_jscrw - (m_x - 16) * 2, 24.0f);
        if (m_a == 1) {
            m_OptionsSelect = m_o;
        }
        if (m_OptionsSelect == m_o && (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0
                || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0 || p_PlayKeyAll(15, 1) != 0)) {
            m_a = 1;
        }
        p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
        p_SetSize(2.0f, -3717.0f);
        if (bb_.g_HasMusicStream == 0) {
            if (m_Set[5] == 0) {
                p_Text((float) m_x, (float) m_y, "Sound : Off", 0.0f, 0.0f);
            }
            if (m_Set[5] == 1) {
                p_Text((float) m_x, (float) m_y, "Sound : On", 0.0f, 0.0f);
            }
            if (m_Set[5] < 0 || m_Set[5] > 1) {
                m_Set[5] = 0;
            }
        }
        if (bb_.g_HasMusicStream == 1) {
            if (m_Set[5] == 0) {
                p_Text((float) m_x, (float) m_y, "Sound : Off", 0.0f, 0.0f);
            }
            if (m_Set[5] == 1) {
                p_Text((float) m_x, (float) m_y, "Sound : SFX + Music", 0.0f, 0.0f);
            }
            if (m_Set[5] == 2) {
                p_Text((float) m_x, (float) m_y, "Sound : SFX", 0.0f, 0.0f);
            }
            if (m_Set[5] == 3) {
                p_Text((float) m_x, (float) m_y, "Sound : Music", 0.0f, 0.0f);
            }
            if (m_Set[5] < 0 || m_Set[5] > 3) {
                m_Set[5] = 0;
            }
        }
        if (m_a != 0 && m_Okdis == 0 && m_Omdis == 0) {
            if (bb_.g_HasMusicStream == 1) {
                // With streamed music the mode cycles 0 off, 1 effects and music, 2 effects, 3
                // music; the tune stops at 0 and 2 and restarts at 1 and 3 when in a paused game.
                // Without it the mode toggles between 0 and 1.
                m_Set[5] = (m_Set[5] + 1) % 4;
                if (m_Set[5] == 2 || m_Set[5] == 0) {
                    p_StopTune();
                }
                if ((m_Set[5] == 1 || m_Set[5] == 3) && m_Paused > 0) {
                    p_PlayTune("Freeflowing", 1);
                }
            }
            if (bb_.g_HasMusicStream == 0) {
                m_Set[5] = 1 - m_Set[5];
                if (m_Set[5] < 0 || m_Set[5] > 1) {
                    m_Set[5] = 0;
                }
            }
            m_Omdis = 1;
            m_Okdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        //iCade
        if (bb_.g_isOuya == 0) {
            m_o++;
            m_x = 100;
            m_y += 40;
            p_SetCol(0.0f, 0.0f, 160.0f, 0.5f);
            if (m_OptionsSelect == m_o) {
                p_SetCol(0.0f, 180.0f, 255.0f, 0.5f);
            }
            m_a = p_Touch(m_x - 16, m_y - 2, bb_.g_jscrw - (m_x - 16) * 2, 24.0f);
            if (m_a == 1) {
                m_OptionsSelect = m_o;
            }
            if (m_OptionsSelect == m_o && (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0
                    || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0
                    || p_PlayKeyAll(15, 1) != 0)) {
                m_a = 1;
            }
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(2.0f, -3717.0f);
            if (bb_.g_iCadeControls == 0) {
                p_Text((float) m_x, (float) m_y, "iCade : Off", 0.0f, 0.0f);
            }
            if (bb_.g_iCadeControls == 1) {
                p_Text((float) m_x, (float) m_y, "iCade : On", 0.0f, 0.0f);
            }
            if (m_a != 0 && m_Okdis == 0 && m_Omdis == 0) {
                // Toggles the mode, runs p_iCade to set the keyboard up or down, and clears every
                // virtual button.
                bb_.g_iCadeControls = 1 - bb_.g_iCadeControls;
                p_iCade(bb_.g_iCadeControls);
                m_Okdis = 1;
                m_Omdis = 1;
                p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
                for (m_n = 0; m_n <= 19; m_n += 1) {
                    m_but[m_n] = 0;
                }
            }
        }
        //Credits
        if (m_Paused == 0) {
            m_o += 1;
            m_x = 100;
            m_y += 50;
            p_SetCol(0.0f, 0.0f, 160.0f, 0.5f);
            if (m_OptionsSelect == m_o) {
                p_SetCol(0.0f, 180.0f, 255.0f, 0.5f);
            }
            m_a = p_Touch(m_x - 16, m_y - 2, 180.0f, 24.0f);
            if (m_a == 1) {
                m_OptionsSelect = m_o;
            }
            if (m_OptionsSelect == m_o && (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0
                    || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0
                    || p_PlayKeyAll(15, 1) != 0)) {
                m_a = 1;
            }
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(2.0f, -3717.0f);
            p_Text((float) m_x, (float) m_y, "Credits", 0.0f, 0.0f);
            // Credits replaces the options overlay and hands back its latches.
            if (m_a != 0 && !(m_Okdis != 0) && !(m_Omdis != 0)) {
                m_CreditsOn = 1;
                m_OptionsOn = 0;
                m_Okdis = 0;
                m_Omdis = 0;
            }
        }
        //Quit
        if (m_Paused == 0 && bb_.g_isOuya == 1) {
            m_o++;
            m_x = (int) (bb_.g_jscrw - 264.0f);
            if (m_Orientation == 0) {
                m_y += 40;
            }
            p_SetCol(0.0f, 0.0f, 160.0f, 0.5f);
            if (m_OptionsSelect == m_o) {
                p_SetCol(0.0f, 180.0f, 255.0f, 0.5f);
            }
            m_a = p_Touch(m_x - 16, m_y - 2, 180.0f, 24.0f);
            if (m_a == 1) {
                m_OptionsSelect = m_o;
            }
            if (m_OptionsSelect == m_o && (p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0
                    || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(13, 1) != 0 || p_PlayKeyAll(14, 1) != 0
                    || p_PlayKeyAll(15, 1) != 0)) {
                m_a = 1;
            }
            p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
            p_SetSize(2.0f, -3717.0f);
            p_Text((float) m_x, (float) m_y, "Quit Game", 0.0f, 0.0f);
            if (m_a != 0 && !(m_Okdis != 0) && !(m_Omdis != 0)) {
                bb_std_lang.error("");
            }
        }
        // Key navigation
        if (m_Okdis == 0 && (p_PlayKeyAll(15, 1) != 0 || p_PlayKeyAll(10, 1) != 0 || p_PlayKeyAll(11, 1) != 0)
                && m_OptionsSelect == 0) {
            // With the back cog selected, codes 15, 10 or 11 close and save.
            m_Okdis = 1;
            m_OptionsOn = 0;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
            p_Save();
        }
        // Up or left and down or right move the row selection between 0 (the cog) and the last row
        // drawn.
        if (m_Okdis == 0 && (p_PlayKeyAll(0, 1) != 0 || p_PlayKeyAll(3, 1) != 0) && m_OptionsSelect > 0) {
            m_OptionsSelect -= 1;
            m_Okdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        if (m_Okdis == 0 && (p_PlayKeyAll(8, 1) != 0 || p_PlayKeyAll(5, 1) != 0) && m_OptionsSelect < m_o) {
            m_OptionsSelect += 1;
            m_Okdis = 1;
            p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
        }
        // The pointer latch clears on release; the key latch below clears only when every action
        // is up.
        if (m_mdAll == 0) {
            m_Omdis = 0;
        }
        // Re-enable keys once all of them are released
        if (p_PlayKeyAll(0, 1) == 0 && p_PlayKeyAll(3, 1) == 0 && p_PlayKeyAll(5, 1) == 0 && p_PlayKeyAll(8, 1) == 0
                && p_PlayKeyAll(10, 1) == 0 && p_PlayKeyAll(11, 1) == 0 && p_PlayKeyAll(12, 1) == 0
                && p_PlayKeyAll(13, 1) == 0 && p_PlayKeyAll(14, 1) == 0 && p_PlayKeyAll(15, 1) == 0
                && p_PlayKeyAll(16, 1) == 0 && p_PlayKeyAll(17, 1) == 0 && p_PlayKeyAll(99, 1) == 0) {
            m_Okdis = 0;
        }
        p_ResetDraw();
        return 0;
    }

    /* SFX loader */
    public final int p_LoadSFX(int t_fs) {
        // Builds a three-digit file name, e.g. 5 gives sfx/005.wav and 12 sfx/012.wav.
        if (t_fs < 10) {
            m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/00" + String.valueOf(t_fs) + ".wav");
        }
        if (t_fs > 9 && t_fs < 100) {
            m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/0" + String.valueOf(t_fs) + ".wav");
        }
        if (t_fs > 99) {
            m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/" + String.valueOf(t_fs) + ".wav");
        }
        return 0;
    }

    /* Loader: loads one asset per step */
    public final int p_Loader() {
        // Re-derives the asset scale like p_Reload, then loads only the asset for the current
        // step, so p_WaitStart(1) draws the spinner after each load. After step 27 the step
        // becomes 0, which hands control back to the mode code.
        m_J_Retina = 1;
        m_J_RetinaD = 1.0f;
        if (bb_app.g_DeviceWidth() > 630 || bb_app.g_DeviceHeight() > 630) {
            m_J_Retina = 2;
            m_J_RetinaD = 0.5f;
        }
        if (bb_app.g_DeviceWidth() > 1230 || bb_app.g_DeviceHeight() > 1230) {
            m_J_Retina = 4;
            m_J_RetinaD = 0.25f;
        }
        if (m_J_Loader == 1) {
            p_LoadImg(97, "common/icons", 32, 32, 16, 1);
            p_LoadSFX(96);
        } else {
            if (m_J_Loader == 2) {
                p_LoadImg(95, "common/Buttons", 64, 64, 16, 1);
            } else {
                if (m_J_Loader == 3) {
                    p_LoadImg(94, "common/dpad", 32, 32, 16, 1);
                } else {
                    if (m_J_Loader == 4) {
                        p_LoadImg(93, "common/AGAWLogo", 256, 256, 1, 1);
                        //Played once
                        if (m_FirstLoad_Jingle == 0) {
                            p_PlaySFX(96, 1.0f, 1.0f, 0.0f);
                            m_FirstLoad_Jingle = 1;
                        }
                    } else {
                        if (m_J_Loader == 5) {
                            p_LoadImg(91, "common/Testcard_Circle", 256, 256, 1, 1);
                        } else {
                            if (m_J_Loader == 6) {
                                p_LoadFont(90, "fonts/editundo", 7, 10);
                            } else {
                                if (m_J_Loader == 7) {
                                    p_LoadSFX(1);
                                } else {
                                    if (m_J_Loader == 8) {
                                        p_LoadSFX(95);
                                    } else {
                                        if (m_J_Loader == 9) {
                                            p_LoadSFX(98);
                                        } else {
                                            if (m_J_Loader == 10) {
                                                p_LoadSFX(99);
                                            } else {
                                                if (m_J_Loader == 11) {
                                                    p_LoadImg(99, "menu", 256, 256, 4, 1);
                                                } else {
                                                    if (m_J_Loader == 12) {
                                                        p_LoadImg(98, "logo", 256, 128, 1, 1);
                                                    } else {
                                                        if (m_J_Loader == 13) {
                                                            p_LoadImg(96, "parts", 8, 8, 256, 1);
                                                        } else {
                                                            if (m_J_Loader == 14) {
                                                                p_LoadImg(80, "BadgesA", 64, 64, 64, 1);
                                                            } else {
                                                                if (m_J_Loader == 15) {
                                                                    p_LoadImg(1, "gfx", 32, 32, 64, 1);
                                                                } else {
                                                                    if (m_J_Loader == 16) {
                                                                        p_LoadSFX(2);
                                                                    } else {
                                                                        if (m_J_Loader == 17) {
                                                                            p_LoadSFX(3);
                                                                        } else {
                                                                            if (m_J_Loader == 18) {
                                                                                p_LoadSFX(4);
                                                                            } else {
                                                                                if (m_J_Loader == 19) {
                                                                                    p_LoadSFX(5);
                                                                                } else {
                                                                                    if (m_J_Loader == 20) {
                                                                                        p_LoadSFX(6);
                                                                                    } else {
                                                                                        if (m_J_Loader == 21) {
                                                                                            p_LoadSFX(10);
                                                                                        } else {
                                                                                            if (m_J_Loader == 22) {
                                                                                                p_LoadSFX(11);
                                                                                            } else {
                                                                                                if (m_J_Loader == 23) {
                                                                                                    p_LoadSFX(7);
                                                                                                } else {
                                                                                                    if (m_J_Loader == 24) {
                                                                                                        p_LoadSFX(8);
                                                                                                    } else {
                                                                                                        if (m_J_Loader == 25) {
                                                                                                            p_LoadSFX(9);
                                                                                                        } else {
                                                                                                            if (m_J_Loader == 26) {
                                                                                                                p_LoadSFX(12);
                                                                                                            } else {
                                                                                                                if (m_J_Loader == 27) {
                                                                                                                    p_LoadSFX(13);
                                                                                                                } else {
                                                                                                                    m_J_Loader = 0;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Steps advance only while nonzero, so the 0 set after the last step stops the loader.
        if (m_J_Loader > 0) {
            m_J_Loader += 1;
        }
        p_WaitStart(1);
        return 0;
    }

    /* Button that draws an image and checks the first touch against its bounds */
    public final int p_Button0(int t_fi, float t_fx, float t_fy, int t_ff) {
        // Like p_Button but only touch slot 0 is tested; p_OnUpdate uses it to drag the on-screen
        // pad with one finger.
        int t_fn = 0;
        p_DrawImg(t_fi, t_fx, t_fy, (float) t_ff);
        return m_tx[t_fn] > t_fx - (((float) m_imgd[t_fi * 3] * m_J_RetinaD) * m_J_Scale_X * 0.5f) && m_tx[t_fn] < (((float) m_imgd[t_fi * 3] * m_J_RetinaD) * m_J_Scale_X * 0.5f) + t_fx && m_ty[t_fn] > t_fy - (((float) m_imgd[(t_fi * 3) + 1] * m_J_RetinaD) * m_J_Scale_Y * 0.5f) && m_ty[t_fn] < (((float) m_imgd[(t_fi * 3) + 1] * m_J_RetinaD) * m_J_Scale_Y * 0.5f) + t_fy && m_mdAll > 0 ? 1 : 0;
    }

    /* Achievements - popup */
    public final int p_ShowBadges() {
        // Badge pop-ups, one per slot 0-12, stacked 34 pixels apart from the bottom. A slot's tick
        // rises each update: the box slides in 16 pixels per tick until fully shown, starts
        // sliding out at tick 230 (240 minus 160/16) and frees the slot after 240, e.g. ticks 5
        // and 235 both place it at -80.
        p_ResetDraw();
        m_w = 160;
        for (m_b = 0; m_b <= 12; m_b += 1) {
            if (m_BadgeTick[m_b] > 0) {
                m_BadgeTick[m_b] += 1;
                m_x = -m_w + (m_BadgeTick[m_b] * 16);
                if (m_BadgeTick[m_b] > 240 - (m_w / 16)) {
                    m_x = -m_w + ((240 - m_BadgeTick[m_b]) * 16);
                }
                if (m_x > 0) {
                    m_x = 0;
                }
                if (m_BadgeTick[m_b] > 240) {
                    m_BadgeTick[m_b] = 0;
                }
                p_SetCol(0.0f, 0.0f, 80.0f, 0.8f);
                p_Rect((float) m_x, bb_.g_jscrh - ((float) (34 * (m_b + 1))), 160.0f, 32.0f);
                p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
                p_Text((float) (m_x + 16), bb_.g_jscrh - ((float) (34 * (m_b + 1))) + 4.0f, p_BadgeName(m_BadgeGet[m_b]), 0.0f, 0.0f);
                if (m_BadgeGet[m_b] < 64) {
                    p_SetSize(0.5f, -3717.0f);
                    p_DrawImg(80, (float) (m_x + (m_w - 16)), bb_.g_jscrh - ((float) (34 * (m_b + 1))) + 16.0f, (float) m_BadgeGet[m_b]);
                    p_SetSize(1.0f, -3717.0f);
                }
            }
        }
        return 0;
    }
	/**
	 * Called each update: reads input into the shared fields, lifts the latches when all is
	 * released, dispatches on m_GameMode or steps the loader, animates overlays, decodes p_iCade
	 * letters, queues the on-screen pad and tilt controls, and finally the badge pop-ups, so those
	 * draw over everything queued before them.
	 */
	@Override
	public final int p_OnUpdate(){
		// Index 19 is a one-update hit flag for the back action, refreshed first so p_PlayKey sees
		// it this update.
		if(bb_.g_isOuya==0){
			this.m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			this.m_but[19]=bb_input.g_JoyHit(14,0)>0 ? 1 : 0;
		}
		// These KeyHit codes toggle debug output and screenshot mode, which hides the score bar
		// and pause icon.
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
		// Streamed music follows the pause state.
		if(bb_.g_HasMusicStream==1){
			if(this.m_Paused!=0 && this.m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(this.m_Paused==0 && this.m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		if(bb_app.g_Millisecs()-this.m_lmsu>0){
			this.m_fpsu=1000/(bb_app.g_Millisecs()-this.m_lmsu);
		}
		this.m_fpsua=(this.m_fpsua*9+this.m_fpsu)/10;
		this.m_lmsu=bb_app.g_Millisecs();
		// The previous position is kept for drag deltas; a fresh press resets it to the current
		// position so the first delta is 0.
		this.m_mwx=this.m_mx;
		this.m_mwy=this.m_my;
		float t_overscanScale=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/bb_app.g_DeviceWidth());
		// Undoes p_OnRender's mapping: remove the margin, divide by the scale; e.g. with scale 2
		// and no margin, device x 300 is virtual 150.
		this.m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/this.m_scaleX);
		this.m_my=(int)((bb_input.g_MouseY()-t_overscanScale)/this.m_scaleY);
		if(this.m_md==0 && bb_input.g_MouseDown(0)!=0){
			this.m_mwx=this.m_mx;
			this.m_mwy=this.m_my;
		}
		this.m_mdAll=bb_input.g_MouseDown(0);
		this.m_mdAll2=bb_input.g_MouseHit(0);
		this.m_n=0;
		while(this.m_n<=9){
			// Released touch slots are parked at -3717, far outside every hit box; any held touch
			// also counts as a pointer press.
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
		// The pointer latch lifts as soon as nothing is pressed.
		if(this.m_mdAll==0){
			this.m_mdis=0;
		}
		if(this.m_mdel>0){
			this.m_mdel-=1;
		}
		// g_isOuya discards pointer input for every screen below.
		if(bb_.g_isOuya==1){
			this.m_md=0;
			this.m_mdAll=0;
			this.m_mdel=0;
		}
		// The key latch lifts only when every action is released, so holding one key cannot repeat
		// an action.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			this.m_kdis=0;
		}
		if(this.m_kdis==0 && this.m_mdis==0 && p_PlayKeyAll(99,1)!=0){
			// Back in the menu closes credits or badges.
			if(this.m_GameMode==1 && (this.m_CreditsOn==1 || this.m_OptionsOn==1 || this.m_BadgesOn==1)){
				this.m_CreditsOn=0;
				this.m_BadgesOn=0;
				this.m_kdis=1;
				this.m_mdis=1;
			}
		}
		// While options are open every other screen sees input as latched.
		if(this.m_OptionsOn==1){
			this.m_kdis=1;
			this.m_mdis=1;
		}
		if(this.m_J_Loader==0){
			// Mode 2 lasts one update: record the score, play the jingle, back to the menu. Mode
			// 11 likewise becomes 10 inside p_LoadGame.
			if(this.m_GameMode==1){
				p_Menu();
			}else if(this.m_GameMode==2){
				p_LoadMenu();
				p_PlaySFX(96,1.0f,1.0f,0.0f);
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
			// Game over runs alongside play once m_EndofGame is set, and in the menu so the
			// overlay can fade out.
			if(this.m_GameMode==10 && this.m_EndofGame>0){
				p_GameOver();
			}
			if(this.m_GameMode==1 || this.m_GameMode==2){
				p_GameOver();
			}
			if(this.m_GameMode==1 && (this.m_CreditsOn==1 || this.m_CreditsIn>0)){
				p_CreditBox();
			}
			// Overlay counters move one per update toward 30 when on and 0 when off; each overlay
			// keeps drawing while its counter is above 0 so it can animate out.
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
				// Press letters set a button to 2 (held) and release letters set it back to 0; 2
				// survives the clearing loop below, which clears only the value 1. Reading
				// continues until the character queue is empty.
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
		// Clears one-update presses before the pad sets new ones below, so a pad press is seen by
		// the next update's mode code and then cleared.
		this.m_n=0;
		while(this.m_n<=18){
			if(this.m_but[this.m_n]==1){
				this.m_but[this.m_n]=0;
			}
			this.m_n+=1;
		}
		// On-screen pad, only in modes above 5 and without p_iCade input: its settings are
		// clamped, it sits m_Set[10] from the left and m_Set[11] from the bottom, and m_Set[12]/10
		// sets its scale, 0.8-2.5.
		if(bb_.g_OnScreenControls==1 && this.m_GameMode>5 && bb_.g_iCadeControls==0){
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
			// Arrow buttons sit 32 scaled pixels from the centre and are ignored while paused.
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
				// One finger on the pad moves it to that finger; the height is stored from the
				// bottom.
				if(p_Button0(94,(float)(this.m_DPadX),(float)(this.m_DPadY),0)!=0 && this.m_td[1]==0){
					this.m_Set[10]=this.m_tx[0];
					this.m_Set[11]=(int)(bb_.g_jscrh-(float)(this.m_ty[0]));
				}
				// Pinch: m_d is minus the horizontal gap between two touches in 16-pixel steps,
				// and its change since the last update is subtracted from the size, so spreading
				// from 160 to 192 apart turns -10 into -12 and adds 2 (0.2 scale). m_e marks that
				// a previous sample exists, so a pinch does not jump on its first update.
				if(this.m_td[1]==0){
					this.m_e=0;
					this.m_f=0;
				}
				if(this.m_td[0]!=0){
					if(this.m_td[1]!=0){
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
			// Two action buttons mirror the pad on the right edge.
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
			// Tilt is read relative to the calibrated level and smoothed by a quarter of the gap
			// per update, snapping within 0.005; the corner button takes the current tilt as the
			// new level.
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
		// The debug line shows render rate and scales, at mid-height when tilt controls occupy the
		// bottom corner.
		if(bb_.g_DebugMode==1 && this.m_GameMode!=5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
				p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(this.m_fpsra)+":"+String.valueOf(this.m_scaleX)+","+String.valueOf(this.m_scaleY),0.0f,0.0f);
			}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
				p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(this.m_fpsra)+":"+String.valueOf(this.m_scaleX)+","+String.valueOf(this.m_scaleY),0.0f,0.0f);
			}
		}
		// Pop-ups are queued last so they draw over everything else.
		p_ShowBadges();
		return 0;
	}
}
