package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.CLICKCARD;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GameEvtAction;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.data.Sound;
import com.ellator.game.sportsgostop.lib.CanvasData;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas
{
    // User Control
    public GamePlayer  pPy;

    public int         storeCardCnt = 0;
    /**
     * Holds the cards touched for power item 7; the input code stops at two.
     */
    public int[]       storeCards = new int[52];

    public myImage[]   imgTemp_play = new myImage[22];
    public GameEvtAction gameEvent = new GameEvtAction();
    
    /**
     * Counts down by one per update while above 0.
     */
    public int         pushDrawApply;
    public int         powerItemApply;
    
    /**
     * Index 0 is the human player; the opponent of m_CurPlayer is (m_CurPlayer + 1) % 2.
     */
    public GamePlayer m_Player[] = new GamePlayer[2];

    // base info
    public int         m_CurPlayer;
    public int         m_PushCnt;                        //밀린숫자
    public int         m_PlayCount;                      //놀이숫자
    public long        m_TurnMoney;
    public int         m_pro_tick;
    
    public int         selectCardStore;

    // State info
    public int         m_PlayState;
    public int         m_CurrentPro;
    public int         m_NextPro;
    public int         m_Pro_runState;

    public int         m_GameFocus;
    public int         m_NextGameFocus;                      
    public int         m_GameFocus_delay;                      
    public int         m_GameFocus_tick;                      

    /**
     * Only the first clickCardCnt entries are hit-tested against the touch point.
     */
    public CLICKCARD[] clickCards = new CLICKCARD[52];
    public int videoReward_tick;
    /**
     * Last choice key taken: 12, 14 or 15.
     */
    public int keyStore;
    public int clickCardCnt = 0;
    public boolean bTwoSelect;
    public int runState_tick;
    public int m_step;    
    public int skillDefenceTick;
    public int m_NogameCnt;
    public int m_Winner;
    public int m_sexyBatMulty;
    public int g_BackEqualCard;
    public int g_BackEqualCardOld;
    /**
     * Sound effect queued for the end of update; -1 means none.
     */
    public int m_SoundIndex;
    public int m_StrikePower;  // 1이상이면 특수효과 사운드 재생
    
    public boolean bViewBoard;
    public boolean bCardSelectPrepareOk;
    
    public int gameResult_ex;
    public int itemUse_Step;
    public int itemUse_tick;

    /**
     * Returns false only when no key is down. Otherwise the key goes to the script or the current
     * process, or it is held during a screen change.
     */
    @Override
    public boolean inputProcess()
    {
        if (Applet.keyInput == 0)
            return false;

        // The script takes the key alone; none of the game handling below sees it.
        if (Applet.gameScript.scriptMode > 0)
        {
            Applet.gameScript.KeyProcess(Applet.keyInput);
            Applet.KeyPressReset();
            return true;
        }

        // Keys are not reset here, so keyInput keeps the press while a screen change runs.
        if (runState == 2)
            return true;

        switch (m_CurrentPro)
        {
            case 30:
            {
                // Keys in the first five ticks are ignored, so a press arriving as the screen
                // opens does not skip it.
                if (m_pro_tick > 5)
                {
                    ChangeNextProPush(51);
                }
            }
            break;
      
            case 31:
            {
                if( m_pro_tick > 5)
                    Applet.dayMission.InputKey(Applet.keyInput);
            }
            break;
            case 40:
            {
                if (m_pro_tick > 5)
                    ChangeProcessState(41);
            }
            break;
            case 50:
            {
                switch(m_GameFocus)
                {
                    case 4:
                    {
                        Applet.skillBox.inputProcess(Applet.keyInput);
                    }
                    break;
                    
                    case 1:
                    case 2:
                    {
                        if(Applet.KeyPressCheck(17))
                        {
                            DelayGameFocus_Out(0 ,1);
                            Sound.SetEf(2, 0);
                        }
                        else if(Applet.KeyPressCheck(12)||Applet.KeyPressCheck(13))
                        {
                        	Applet.ChangeMoveTick(-10 ,12);
                        	
                        	if(m_GameFocus==1)	    m_GameFocus = 2;
                        	else if(m_GameFocus==2)  	m_GameFocus = 1;
                        	
                            Sound.SetEf(0, 0);
                        }
                    }
                    break;

                    case 0:
                    {
                        if (gameEvent.bAction == true)
                        {
                            gameEvent.InputKey(this ,Applet.keyInput);
                            break;
                        }

                        switch(m_PlayState)
                        {
                        case 15:
                        {
                        	// With power item 7 the human player touches two different cards
                        	// before the item moves on to step 2.
                        	if((m_CurPlayer == 0)&&(powerItemApply == 7))
                            {
                            	if(itemUse_Step == 1)
                            	{
                                 if(Applet.KeyPressCheck(16))
                                 {
                                     int index;
                                     // Finds the first card whose rectangle contains the touch
                                     // point; index equal to clickCardCnt means no card was hit.
                                     for(index=0;index<clickCardCnt;index++)
                                     {
                                        if(ClbUtil.CollisionRectPoint(clickCards[index].x ,clickCards[index].y, cons.card_width, cons.card_height, TouchScreen.pointerX ,TouchScreen.pointerY, 1, 1)==true)
                                            break;
                                     }
                                     
                                     if(index<clickCardCnt)
                                     {
                                         if(storeCardCnt == 0)	storeCards[storeCardCnt++] = clickCards[index].cardIdx; 
                                         else 
                                         {
                                             // A repeat touch of the first stored card is ignored.
                                             // Only storeCards[0] needs checking because the step
                                             // ends as soon as two cards are stored.
                                             if(storeCards[0] != clickCards[index].cardIdx)	storeCards[storeCardCnt++] = clickCards[index].cardIdx;
                                         }
                                         
                                         Sound.SetEf(1, 0);
                                     }
                                     
                                     if(storeCardCnt >= 2)
                                     {
                                         itemUse_Step = 2;
                                         itemUse_tick = 0;
                                     }
                                 }
                            	}
                            }
                            else if(m_CurPlayer == 0 && bCardSelectPrepareOk)
                            {
                            	// nR marks a key that opened a menu or screen, nS a committed card
                            	// choice. Both are set once per input and not cleared between
                            	// bits, so lower bits handled later in the same input still see
                            	// them set.
                            	int nR = 0;//ret
                        		int nS = 0;//sel
                        		// key bits, highest first
    	                    	for (int i = 18; i >= 0; i--)
    	                    	{    
    	                    		if ((Applet.keyInput & (1 << i)) == 0)
    	                    			continue;
    	                    		
    	                    		switch(i)
    	                    		{
    	                    		case 0:
    	                    		{
    	                    			// Bit 0 stands for the tenth card, so it only counts with
    	                    			// exactly ten cards in hand.
    	                    			if (pPy.m_CardCount == 10)
    	                    			{
    	                    				pPy.m_SelC = 9;
    	                    				nS = 1;
    	                    			}
    	                    		}break;

    	                    		case 1:
    	                    		case 2:
    	                    		case 3:
    	                    		case 4:
    	                    		case 5:
    	                    		case 6:
    	                    		case 7:
    	                    		case 8:
    	                    		case 9:
    	                    		{
    	                    			// number keys pick the card directly
    	                    			int card = i - 1;
    	                    			// Bit i picks index i - 1, e.g. bit 3 picks the third
    	                    			// card; bits past the hand size are ignored.
    	                    			if (card < pPy.m_CardCount)
    	                    			{
    	                    				pPy.m_SelC = card;
    	                    				nS = 1;
    	                    			}
    	                    		}break;

    	                            case 10:
    	                            {
    	                                Applet.ChangeMoveTick(-5, 10);
    	                                Applet.skillBox.SetCanvas(this);
    	                                DelayGameFocus_In(4 ,1);
    	                                nR = 1;
    	                            }break;

    	                            case 11:
    	                            {
                                        Applet.ChangeMoveTick(-5, 11);
    	                                SetAniEvent(0, 42 ,1 ,0 ,0);
    	                                nR = 1;
    	                            }break;

                                    case 12:
                                    {
                                        Applet.ChangeMoveTick(-10 ,12);
                                        DelayGameFocus_In(2 ,1);
                                        Sound.SetEf(12, 0);
                                        nR = 1;
                                    }
                                    break;

                                    case 13:
                                    {
                                        Applet.ChangeMoveTick(-10 ,12);
                                        DelayGameFocus_In(1 ,1);
                                        Sound.SetEf(12, 0);
                                        nR = 1;
                                    }
                                    break;

    	                    		case 14:
    	                    		{
    		                    		// Moves left with wrap-around. Adding m_CardCount keeps
    		                    		// the value non-negative, e.g. SelC 0 with 7 cards gives
    		                    		// (0+7-1)%7 = 6.
    		                    		pPy.m_SelC = ( (pPy.m_SelC+pPy.m_CardCount-1)%pPy.m_CardCount );
    		                    		UserChangeCard();
    	                    		}break;
    	                    		
    	                    		case 15:
    	                    		{
    		                    		// Moves right with wrap-around, e.g. SelC 6 with 7 cards
    		                    		// becomes 7%7 = 0.
    		                    		pPy.m_SelC = ( ++pPy.m_SelC%pPy.m_CardCount );
    		                    		UserChangeCard();
    	                    		}break;
    	                    		
    	                    		case 16:
    	                    		{
    	                    			nS = 1;
    	                    		}break;

    	                    		case 17:
    	                    		{
    	                                Applet.ChangeMoveTick(-5, 17);
    			                    	changeNextScreenDirect(11,1,0,0);
    			                    	Sound.SetEf(4, 0 );
    			                    	nR = 1;
    	                            }break;

    	                            case 18:
    	                            {
                                        Applet.ChangeMoveTick(-5, 18);
    	                                SetAniEvent(0, 41 ,1 ,0 ,0);
    	                                nR = 1;
    	                            }break;
    	                    		}

    	                    		// Menu keys leave the highlight record alone. Otherwise the
    	                    		// previous highlighted card moves to g_BackEqualCardOld and
    	                    		// the current one is recorded; a committed choice replaces it
    	                    		// with 100.
    	                    		if(nR == 0)
    	                    		{
    	                    			g_BackEqualCardOld = g_BackEqualCard;
    	                    			g_BackEqualCard = pPy.m_MyCard[pPy.m_SelC];
    	                    			
    	                    			if(nS == 1)
    	                    			{
    	                    				g_BackEqualCard = 100;

    	                    				// The stacked-card view counts down by one per card
    	                    				// played and stops at zero.
    	                    				if (Applet.skillBox.stackCardTurnView > 0)
    	                    					Applet.skillBox.stackCardTurnView--;
    	                    				
    	                    				GOSTOP_CheckBeforeSelect(pPy.m_SelC);
    	                    			}
    	                    		}

    	                    		// Any key handled while the enemy cards are shown ends that
    	                    		// view and clears the pending power item.
    	                    		if(Applet.skillBox.enemyCardView > 0)
    	                    		{
    	                    			Applet.skillBox.enemyCardView = -1;
    	                    			Applet.skillBox.powerItemUseArr = 0;
    	                    			powerItemApply = -1;
    	                    		}
    	                    	} 
                            }
                        }
                        break;

                        case 50:
                        {
                            if (bTwoSelect == false)
                            {
                                // Go and stop are refused while the board view is open. bTwoSelect
                                // then blocks a second choice until it is cleared again.
                                if (Applet.KeyPressCheck(14) && bViewBoard == false)
                                {
                                    // The go point records the score at which this go was called,
                                    // before the go count rises.
                                    m_Player[m_CurPlayer].m_GoPoint = m_PlayCount;
                                    m_Player[m_CurPlayer].m_GoCnt++;
                                    DelayState_Out(80 , 6);
                                    keyStore = 14;
                                    bTwoSelect = true;
                                    Sound.SetEf( 1 ,0);
                                }
                                else if (Applet.KeyPressCheck(15) && bViewBoard == false)
                                {
                                    DelayState_Out(81 , 6);
                                    keyStore = 15;
                                    bTwoSelect = true;
                                    Sound.SetEf( 1 ,0);
                                }
                                else if (Applet.KeyPressCheck(10))
                                {
                                    bViewBoard = !bViewBoard;
                                    Sound.SetEf( 2 ,0);
                                    TouchSetting(0);
                                }
                                else if (Applet.KeyPressCheck(16))
                                {
                                    bViewBoard = false;
                                    Sound.SetEf( 2 ,0);
                                    TouchSetting(0);
                                }
                            }
                        }
                        break;

                        case 51:
                        case 52:
                        case 53:
                        { 
                            int nSelectGroup = -1;

                            if (bTwoSelect == false)
                            {
                                if (Applet.KeyPressCheck_Ctrl(14)&&bViewBoard==false)
                                {
                                    keyStore = 14;
                                    nSelectGroup = 0;
                                }
                                else if (Applet.KeyPressCheck_Ctrl(15)&&bViewBoard==false)
                                {
                                    keyStore = 15;
                                    nSelectGroup = 1;
                                }

                                if( nSelectGroup == 0 || nSelectGroup == 1)
                                {
                                    bTwoSelect = true;

                                    if (m_PlayState == 53)
                                    {
                                        // Only group 1 changes the cards, through SetGetCard(32,
                                        // 1) and CardDelete_Kind(6, 32); both groups then go to
                                        // state 43.
                                        if (nSelectGroup == 1)
                                        {
                                            m_Player[m_CurPlayer].SetGetCard(32, 1);
                                            m_Player[m_CurPlayer].CardDelete_Kind(6, 32);
                                        }
                                        DelayState_Out(43 , 6);
                                    }
                                    else
                                    {
                                        // The card not picked is saved before m_ChoCard[0] is
                                        // overwritten below; done the other way round, choosing
                                        // group 1 would lose the original slot 0 card.
                                        if (m_PlayState == 51)
                                        {
                                        	m_Player[m_CurPlayer].m_NotChoBack1 = m_Player[m_CurPlayer].m_ChoCard[ (nSelectGroup==0)?1:0 ];
                                            DelayState_Out(26 , 6);
                                        }
                                        else if (m_PlayState == 52)
                                        {
                                        	m_Player[m_CurPlayer].m_NotChoBack2 = m_Player[m_CurPlayer].m_ChoCard[ (nSelectGroup==0)?1:0 ];
                                            DelayState_Out(27 , 6);
                                        }

                                        selectCardStore = m_Player[m_CurPlayer].m_ChoCard[ (nSelectGroup==0)?0:1 ];
                                        // Slot 0 always ends up holding the chosen card, e.g.
                                        // picking group 1 copies m_ChoCard[1] into m_ChoCard[0].
                                        m_Player[m_CurPlayer].m_ChoCard[0] = m_Player[m_CurPlayer].m_ChoCard[ (nSelectGroup==0)?0:1 ];
                                    }

                                    Sound.SetEf( 1 ,0);
                                }
                                else if (Applet.KeyPressCheck(10))
                                {
                                    bViewBoard = !bViewBoard;
                                    Sound.SetEf( 2 ,0);
                                    TouchSetting(0);
                                }
                                else if (Applet.KeyPressCheck(16))
                                {
                                    // Closes the board view without a sound, unlike state 50.
                                    bViewBoard = false;
                                    TouchSetting(0);
                                }
                            }
                        }
                        break;
    	                }
                    }
                    break;
                }
            }
            break;

            case 51:
            {
                // No input is taken for the first ten ticks of the result screen.
                if (m_pro_tick < 10)
                    break;

                // This countdown only runs on updates that have key input.
                if (videoReward_tick > 0)  videoReward_tick--;

                if (m_step == 0)
                {
                    // The reward-ad key resets the keys itself and returns before any other result
                    // key is checked.
                    if (Applet.KeyPressCheck(13) && Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
                    {
                        Applet.ChangeMoveTick(-5, 13);
                        Applet.changeNextScreenDirect(32, 1, 0, 0);
                        Applet.KeyPressReset();
                        return true;
                    }

                    // gameResult_ex 0 takes the normal result keys. 1 is set by key 11 and left
                    // with any key. 2 hands keys to circleBatting.
                    if (gameResult_ex == 0)
                    {
                        if (Applet.KeyPressCheck(14))
                        {
                            keyStore = 14;
                            Applet.ChangeMoveTick(-10, 14);
                            changeNextScreenDirect(40, 1, 0, (Applet.playMode != 4) ? 1 : 32);
                        }
                        else if (Applet.KeyPressCheck(15) || Applet.KeyPressCheck(16))
                        {
                            keyStore = 15;
                            Applet.ChangeMoveTick(-10, 15);
                            m_NogameCnt = 0;

                            // Branch order matters: the hero running out of money ends the game
                            // before any mode or enemy money check.
                            if (CharacterManager.heroData.m_money <= 0L)
                            {
                                Applet.GostopGameFinish();
                                Applet.postScreenPush(64, 0, 1, 0);
                                Sound.SetEf(2, 0);
                                Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style, 54, 0, 0L, 0);
                            }
                            else if (Applet.playMode == 4)
                            {
                                Applet.eventMatch.SetStepState(4, 1);
                            }
                            else if (Applet.playMode == 5)
                            {
                                Applet.challengeGame.CheckQuestSuccess(this);
                                Applet.eventMatch.SetStepState(4, 1);
                            }
                            else if (Applet.playMode == 6)
                            {
                                Applet.bossDayMission.CheckQuestSuccess(this);
                                Applet.eventMatch.SetStepState(4, 1);
                            }
                            else if (CharacterManager.pChar_enemy.charInfo.m_money <= 0L)
                            {
                                CharacterManager.heroData.m_Level++;
                                Applet.SaveFile(2, 0, 0);

                                if (Applet.playMode < 4)
                                {
                                    Applet.SetVoiceSound(CharacterManager.pChar_enemy.m_style, 54, 0, 0L, 0);
                                    Applet.GostopGameFinish();

                                    if (Applet.playMode == 3)
                                        Applet.postScreenPush(61, 0, 1, 0);
                                    else if (Applet.playMode == 0)
                                        Applet.postScreenPush(61, 0, 1, 0);
                                    else
                                        Applet.postScreenPush(72, 0, 1, 0);
                                }
                                Sound.SetEf(2, 0);
                            }
                            else if (m_CurPlayer == 0)
                            {
                                m_PushCnt = 0;
                                ChangeNextProPush(1);
                                Sound.SetEf(2, 0);
                            }
                            else if (PY_GetComPush() == 0)
                            {
                                m_PushCnt = 0;
                                ChangeNextProPush(1);
                                Sound.SetEf(2, 0);
                            }
                            else
                            {
                                // On a push the turn money is taken and m_PushCnt rises. m_step 1
                                // then waits for one more key, and the new deal it starts keeps
                                // this count.
                                PY_PushSubtractMoney(m_TurnMoney);
                                m_PushCnt++;
                                m_step = 1;
                                Applet.SaveFile(2, 0, 0);
                                Applet.SaveFile(2, CharacterManager.pChar_enemy.cha_kind, 0);
                                Sound.SetBufEf(29, 0);
                                TouchSetting(0);
                            }
                        }
                        else if (Applet.KeyPressCheck(12) && m_Winner == 0 && m_Player[1].gameCha.charInfo.m_money > 0L)
                        {
                            m_NogameCnt = 0;
                            Applet.skillBox.GetEndlessItemCount(1);

                            // At most three pushes, and only in modes below 4. The opponent's
                            // voice plays only when m_PushCnt is 2.
                            if (m_PushCnt < 3 && Applet.playMode < 4)
                            {
                                keyStore = 12;
                                Applet.ChangeMoveTick(-10, 12);
                                changeNextScreenDirect(40, 1, 0, 9);

                                if (m_PushCnt > 1)
                                    Applet.SetVoiceSound(m_Player[(m_CurPlayer + 1) % 2].gameCha.m_style, 57, 0, 0L, 0);
                            }
                        }
                        else if (Applet.KeyPressCheck(10))
                        {
                            if (m_Winner == 0)
                            {
                                Applet.ChangeMoveTick(-10, 10);

                                if (Applet.gameData[44] == 0)
                                {
                                    changeNextScreenDirect(40, 1, 0, 24);
                                }
                                else if (m_sexyBatMulty == 1)
                                {
                                    Applet.skillBox.GetEndlessItemCount(1);

                                    // With three pushes already made, circle batting is replaced
                                    // by screen setting 34.
                                    if (m_PushCnt == 3)
                                    {
                                        changeNextScreenDirect(40, 1, 0, 34);
                                    }
                                    else
                                    {
                                        gameResult_ex = 2;
                                        Applet.circleBatting.Start(1);
                                        Applet.netManager.adControl.HideBannerAd();
                                    }
                                }
                            }
                        }
                        else if (Applet.KeyPressCheck(11))
                        {
                            gameResult_ex = 1;
                            TouchSetting(0);
                            Sound.SetEf(0, 0);
                        }
                    }
                    else if (gameResult_ex == 1)
                    {
                        gameResult_ex = 0;
                        TouchSetting(0);
                        Sound.SetEf(0, 0);
                    }
                    else if (gameResult_ex == 2)
                    {
                        Applet.circleBatting.InputKey(Applet.keyInput);
                    }
                }
                else if (m_step == 1)
                {
                    // m_PushCnt is not reset here, unlike the other new-deal paths.
                    ChangeNextProPush(1);
                    Sound.SetEf(2, 0);
                }
            }
            break;
        }
    
        // Every path that reaches here consumes the key. The returns above either reset keys
        // themselves or leave them set.
        Applet.KeyPressReset();

        return true;
    }
    

    @Override
    public void update()
    {
        tick++;
        
        // 카드 밀기 처리
        if (pushDrawApply > 0)  pushDrawApply--;

        // Both players update every frame, even while a script is running.
        m_Player[0].Update();
        m_Player[1].Update();
        
        // While an event action runs the script is not updated; otherwise an active script takes
        // the whole update.
        if(!gameEvent.bAction && UpdateScript() == true)
            return;
        
        
        runState_tick++;

        if(skillDefenceTick > 0)    skillDefenceTick--;
        
        if (runState == 2)
        {       
            // A change to screen 11 resets the run state and advances the change at once; other
            // targets wait until tick passes 3.
            if( Applet.changeScreen_Id == 11 )
            {
                changeRunState(0);
                Applet.updateChangeScreen();
            }
            
            if(tick > 3)
                Applet.updateChangeScreen();

            return;
        }

        m_pro_tick++;
        // m_pro_tick has already been raised, so a pending process switch happens on the fourth
        // update. The new process counts again from 1.
        if( m_Pro_runState == 2 && m_pro_tick > 3)
        {
            ChangeProcessState(m_NextPro);
            m_pro_tick = 1;
        }

        // State 1 settles to 0 after the same three-tick delay.
        if( m_Pro_runState == 1 && m_pro_tick > 3)
        {
            m_Pro_runState = 0;
        }
        
        switch (m_CurrentPro)
        {
            case 31:
            {
                UpdateDayMissionSuccess();
            }
            break;
            case 30:
            {
                UpdateChanceMissionSuccess(); 
            }
            break;
            case 50:
            {
                m_GameFocus_tick++;

                // Focus changes on the update where the delay reaches 0, e.g. a delay of 1
                // switches on the next update.
                if(m_GameFocus_delay > 0)
                {
                    if (--m_GameFocus_delay == 0)
                        ChangeGameFocus(m_NextGameFocus);
                }
                
                switch(m_GameFocus)
                {
                    case 4:
                    {
                    	// The skill box reports when it is done, which returns focus to the play
                    	// field.
                    	if( Applet.skillBox.update() )
                    		DelayGameFocus_Out(0 ,1);
                    }
                    break;
                    case 0:
                    {
                        // A pause stops play control, but event actions still run.
                        if (gameEvent.bGamePause == false)
                           GOSTOP_PlayControl();

                        if(gameEvent.bAction == true)
                            EVE_Control();
                    }
                    break;
                }
            }
            break;

            case 41:
            {
                UpdateCardGive();
            }
            break;
            case 51:
                UpdatePlayResult();
                break;
            case 40:
            {
                UpdateStageInfo();
            }
            break;
        }

        // A queued sound plays once, after all handlers of this update. A strike power above 0
        // replaces it with effect 9. Both are cleared, so -1 means nothing queued.
        if( m_SoundIndex>=0 )
        {
            if(m_StrikePower>0) m_SoundIndex = 9;
            
            Sound.SetEf(m_SoundIndex , 1);
            m_SoundIndex = -1;
            m_StrikePower = 0;
        }
    }
    
    /**
     * Draws the screen of the current process; any other process only copies the frame buffer.
     */
    @Override
    public void paint(CanvasData data)
    {
        switch (m_CurrentPro)
        {
            case 31:
            {
                PaintDayMissionSuccess();
            }
            break;
            case 30:
            {
                PaintChanceMissionSuccess();
            }
            break;
            case 40:
            {
                // The stage info is drawn over a copy of the frame buffer.
                Graph.CopyImageFrameBuffer(Graph.lcd_cw ,Graph.lcd_ch , 1 ,1, 0);
                PaintStageInfo(imgTemp_play);
            }
            break;
            case 41:
            {
                PaintCardGive();
            }
            break;
            case 50: 
            {
                DrawPlayLoop(); 
            }
            break;

            case 51: 
            {
                PaintPlayResult();  
            }
            break;
            default:
            {   
                Graph.CopyImageFrameBuffer(Graph.lcd_cw ,Graph.lcd_ch , 1 ,1, 0);
            }
        }

        // The script is drawn last, so it covers every process screen.
        if (Applet.gameScript.scriptMode > 0)
            Applet.gameScript.Draw();
    }
}
