package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.data.BACKCARD;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbUtil;

public class Canvas_PlayGame extends ClbCanvas
{
	public int com_KissCnt;
	public int m_CurPlayer; // 현재 턴을 가지고 있는 플레어어
	public byte[] m_GameCard = new byte[52]; // 패의 인덱스
	public GamePlayer[] m_Player = new GamePlayer[2]; // 플레이어 정보
	public int m_CardCur;
	public BACKCARD m_BCard[] = new BACKCARD[12];
	public int selectCardEat;
	public int straightLose;//연패중임
	public int max_comLucky;
	public int uluck_max;

	public int PY_GetComGoStop() 
	{
		int i,j,t,c,m,k;
		int comScore, usrScore;
		GamePlayer usr = m_Player[0];
		GamePlayer com = m_Player[1];
		usrScore = PY_GetScore(0, 31);
		comScore = PY_GetScore(1, 31);
		int usrJackKiss = usr.GetCardCount( 8);
		int comJackKiss = com.GetCardCount( 8);
		if (com.gameCha.charInfo.m_Level < 80)
		{
			if ( com.m_GoCnt > com.gameCha.charInfo.m_Level/20 + 2 )
			{
				if ( ClbUtil.Rand(100) < 30 )
					return 1;
				// Level is below 80 here, so Level/20 is 0 to 3 and the user's score is padded by
				// 3 down to 0. For example, level 40 adds 1.
				usrScore += 3 - com.gameCha.charInfo.m_Level/20;
			}
			else if ( com.m_GoCnt > com.gameCha.charInfo.m_Level/20 + 4 )
				return 1;
		}
		
		// Once the padded user score reaches 6, no further estimate is made and 1 is returned.
		if (usrScore >= 6)
			return 1;

		int sGoStop = 0,cGoStop = 0,sCnt = 0,cCnt = 0;

		for ( i = 0; i < 4; ++i )
		{
			// Skip a group if the user's flag for it is negative or if either player's m_MkCk
			// entry for it is already 3.
			if( usr.m_MkCkFlg[2+i] < 0 || usr.m_MkCk[2+i] == 3 || com.m_MkCk[2+i] == 3 )
				continue;
			c = SpecialCardCount_HasGroup( 1, 0 + i );
			t = com.m_MkCk[2+i];
			m = com.GetCardCount_MyCard( 0+i );
			if ( t+m+c > 2 )
			{
				if ( (t > 0 && c == 0) || c == 1 )
				{
					if ( c == 1 )
					{
						t = IndexSpecialCard( 1, 0+i, 0, 1 );
						if ( t >= 0 )
						{
							t = com.IndexFamilyCardMyCard( t, 0 );
							if ( t < 0 || com.NumCard[t] != 4 )
								continue;
						}
					}
					if( i == 0 ) t = 5;
					else t = 3;
					if( t > 0 )
					{
						cGoStop+=t;
						cCnt++;
					}
				}
			}
			t = usr.m_MkCk[2+i];
			if( t == 2 && m == 0 )
			{
				if ( c == 1 )
				{
					t = IndexSpecialCard( 1, 0+i, 0, 1 );
					if ( t >= 0 )
					{
						t = com.IndexFamilyCardMyCard( t, 0 );
						if ( t < 0 || com.NumCard[t] != 4 )
							continue;
					}
				}
				if( i == 0 ) t = 5;
				else t = 3;
				if( t > 0 )
				{
					sGoStop+=t;
					sCnt++;
				}
			}
		}
		c = SpecialCardCount_HasGroup( 1, 5 );
		t = com.GetCardCount_MyCard( 5 );
		j = com.GetSpecialCardCount( 0 );
		i = usr.GetSpecialCardCount( 0 );
		if ( j+i < 5 )
		{
			if ( j+t+c > 2 )
			{
				if ( j == 2 )
				{
					m = 3;
					if ( t == 0 )
					{
						m = IndexSpecialCard( 1, 5, 0, 1 );
						if ( m >= 0 )
							m = com.IndexFamilyCardMyCard( m, 0 );
						m = ( m >= 0 && com.NumCard[m] == 4 ) ? 3 : 0;
					}
					if( m > 0 )
					{
						cGoStop+=m;
						cCnt+=1;
					}
				}
				else if ( i == 0 && (j+t+c == 5) && (j > 2) )
				{
					if ( c == 0 || c == 1 )
					{
						m = ClbUtil.Rand_2(5,11);
						if ( c == 1 )
						{
							k = IndexSpecialCard( 1, 5, 0, 1 );
							if ( k >= 0 )
								k = com.IndexFamilyCardMyCard( k, 0 );
							if ( k < 0 || com.NumCard[k] != 4 )
								m = 0;
						}
						if( m > 0 )
						{
							cGoStop+=m;
							cCnt+=1;
						}
					}
				}

			}
			if ( c+i >= 2 )
			{
				if( i == 2 )
				{
					sGoStop+=3; 
					sCnt++;
				}
				else if ( j+t == 0 && i >= 3 )
				{
					if( i == 4 )
						j=15;
					else
						j= ClbUtil.Rand_2(1,6);
					sGoStop+=j; 
					++sCnt;
				}
			}
		}

		if ( CountBBak() > 0 )
		{
			for ( j = 0; j < 12; ++j )
			{
				// Skip back-card piles whose third slot holds 100.
				if( m_BCard[j].backCard[2].card == 100 )
					continue;
				if ( CardFamilyCount_HasGroup( 3/*상대목숨카드*/,m_BCard[j].backCard[0].card ) > 0 )
				{
					com.Copy_TestEatCard();
					for ( i = 0; i < 8; ++i )
					{
						// A pile holds at most 8 slots. A value of 52 or more ends the list early.
						if( m_BCard[j].backCard[i].card >= 52 )
							break;
						com.SetGetCard_TestEatCard(m_BCard[j].backCard[i].card,1);
					}
					for ( c = 1, i = 0; i < 3; ++i )
					{
						// Shifting a card index right by 2 groups four consecutive indices
						// together. For example, cards 8 to 11 all give 2.
						if ( com.m_PeeBuf[i]>>2 == m_BCard[j].backCard[0].card>>2 )
						{
							c = 2;
							break;
						}
					}

					i = com.GetScore_TestEatCard(255);
					t = comJackKiss;
					if ( t < 10 )
					{
						c += t;
						if ( c >= 10 )
						{
							// Only the part of c + t above 9 is added. For example, t = 9 and c =
							// 2 gives 11, so 2 is added.
							c -= 9;
							i += c;
						}
					}
					else
						i += c;

					cGoStop += i-comScore; 
					++cCnt;
				}
				else
				{
					usr.Copy_TestEatCard();
					for ( i = 0; i < 8; ++i )
					{
						if( m_BCard[j].backCard[i].card >= 52 )
							break;
						usr.SetGetCard_TestEatCard(m_BCard[j].backCard[i].card,1);
					}
					for ( c = 1, i = 0; i < 3; ++i )
					{
						if ( usr.m_PeeBuf[i]>>2 == m_BCard[j].backCard[0].card>>2 )
						{
							c = 2;
							break;
						}
					}
					i = usr.GetScore_TestEatCard(255);
					t = usrJackKiss;
					if ( t < 10 )
					{
						c += t;
						if ( c >= 10 )
						{
							c -= 9;
							i += c;
						}
					}
					else
						i += c;
					sGoStop += i-usrScore; 
					++sCnt;
				}
			}
		}
		c = usr.CheckCardEatedCard( 32 );
		// This is 1 or 2 only when the user has eaten card 32, its pee entry is not 32, and
		// usrJackKiss is above 8. Otherwise it is 0.
		c = c >= 0 && usr.m_GetCard_pee[c] != 32 && usrJackKiss > 8 ? (usrJackKiss == 9 ? 1 : 2) : 0;

		j = com.GetServiceCardCount_MyCard( 0 ) + (com.GetServiceCardCount( 0 )+usr.GetServiceCardCount( 0 ));
		if ( j < 4 )
		{
			i = com.GetServiceCardCount_MyCard( 1 )+com.GetServiceCardCount( 1 )+usr.GetServiceCardCount( 1 );
			// Ten minus the count of service cards of kind 1 seen so far, capped at 5. For
			// example, a count of 3 gives 7, which is capped to 5.
			i = 10 - i;
			i = (i > 5) ? 5 : i;
			i = ClbUtil.Rand_2(3,i+(4-j)+1);
			j = usrJackKiss + c;
			if ( j <= 8 )
			{
				j += i;
				if ( j > 9 )
					i = j - 9;
				else
					i = 0;
			}
			c +=i;
		}
		SpecialCardCount_HasGroup( 1, 9 );
		i = SpecialCardCount_HasGroup( 1, 4 );
		i+= SpecialCardCount_HasGroup( 1, 8 );
		// Sums are averaged only when more than one source contributed and the total is above 2.
		if ( sGoStop > 2 && sCnt > 1 )
			sGoStop /= sCnt;
		if ( i > 0 )
		{
			i = ClbUtil.Rand_2(2,4);
			if ( usrJackKiss > 9 )
				sGoStop += i;
			else
			{
				i += usrJackKiss;
				if ( i > 9 )
					sGoStop +=i-9;
			}
		}

		if ( sGoStop < 4 )
		{
			if ( usr.GetCardCount(7) >= 4 && SpecialCardCount_HasGroup( 1, 7 ) > 0 )
				++sGoStop;
			if ( usr.GetCardCount(6) >= 4 && SpecialCardCount_HasGroup( 1, 6 ) > 0 )
				++sGoStop;
		}
		if ( cGoStop > 2 && cCnt > 1 )
			cGoStop /= cCnt;

		// The computer's estimate counts for half after averaging. For example, 7 becomes 3.
		cGoStop = cGoStop >> 1;
		t = 1 - com.trend_danger;

		if ( usrScore > 1 )
		{
			// The final user estimate adds padding, the bonus c, and the user's expected gains. It
			// subtracts the computer's halved gains and adds 1 - trend_danger.
			i = usrScore + c + sGoStop - cGoStop + t;
			if ( i >= 7 )
				return 1;
		}

		if( m_Player[1].gameCha.charInfo.m_Level<100 )
		{
			if( m_Player[1].m_GoCnt >1 )
			{
				if( uluck_max>10 )
				{
					// The random part grows with uluck_max. A successful return spends 10 of it.
					i = sGoStop + ClbUtil.Rand( uluck_max/5 );
					if ( usrScore > 1 )
					{
						i = usrScore + c + i - cGoStop;
						if ( i >= 6 )
						{
							uluck_max -= 10;
							return 1;
						}
					}
				}
			}
		}
		return 0;
	}

	public int PY_LuckyStageInit()
	{
		int t,a,b;
		if( CharacterManager.pChar_enemy.charInfo.m_Level < 40 )
		{
			// For levels below 40, t is 1 to 4 and is then randomized to the range 0..t. For
			// example, level 15 gives 3, so t is 0 to 3.
			t = 4 - CharacterManager.pChar_enemy.charInfo.m_Level/10;
			t = ClbUtil.Rand(t+1);
			if( t > 0 )
			{
				for( int i=9;i<=27;i++ )
				{
					// Only positions 9-13 and 23-27 are examined, even though the loop walks
					// 9..27.
					if( i>=9 && i<=13 || i>=23 && i<=27 )
					{
						// Only cards 48 to 51 are moved from these positions. Each one is swapped
						// with a card found in positions 29 to cardMaxCount-2.
						if( m_GameCard[i]<48 || m_GameCard[i]>=52 )
							continue;
						if( ClbUtil.Rand(100)<60 )
							b = IndexSpecialGameCardRange( 29,Applet.cardMaxCount-2, 8,0 );
						else
							b = IndexSpecialGameCardRange( 29,Applet.cardMaxCount-2, 6,0 );
						if( b != -1 )
						{
							a = (int)m_GameCard[b];
							m_GameCard[b] = m_GameCard[i];
							m_GameCard[i] = (byte)a;
							// Stop once t swaps have been made.
							if( --t <= 0 )break;
						}
					}
				}
			}
		}
		a = straightLose;
		if( a>1 ) 
		{
			// A losing streak of a gives -(a-1), clamped by level. For example, a streak of 5 at
			// level 30 gives -4, which is clamped to -3.
			t = 0-(a-1);
			if( CharacterManager.pChar_enemy.charInfo.m_Level<50 )
			{
				t = ( t<-3 )? -3 : t;
			}
			else if( CharacterManager.pChar_enemy.charInfo.m_Level<100 )
			{
				t = ( t<-2 )? -2 : t;
			}
			else
			{
				t = ( t<-1 )? -1 : t;
			}
		}
		else t = 0;
		if( t > 0 )
		{
			for( int i=9;i<=27;i++ )
			{
				if( i>=9 && i<=13 || i>=23 && i<=27 )
				{
					if( CardValue[m_GameCard[i]] != 1 )
						continue;
					if( ClbUtil.Rand(100)<50 )
						b = IndexSpecialGameCardRange( 29,Applet.cardMaxCount-2, 4,0 );
					else
						b = IndexSpecialGameCardRange( 29,Applet.cardMaxCount-2, 5,0 );
					if( b != -1 )
					{
						a = (int)m_GameCard[b];
						m_GameCard[b] = m_GameCard[i];
						m_GameCard[i] = (byte)a;
						--t;
						max_comLucky-=10;
					}
					if( t <= 0 )
						break;
				}
			}
		}
		else if( t<0 )
		{
			// Each swap moves t one step back toward 0. The loop ends when t reaches 0 or the
			// positions run out.
			for( int i=4;i<=27;i++ )
			{
				if( i>=4 && i<=8 || i>=18 && i<=22 )
				{
					if( CardValue[m_GameCard[i]] != 1 )
						continue;
					if( ClbUtil.Rand(100)<80 )
						b = IndexSpecialGameCardRange( 29,Applet.cardMaxCount-2, 4,0 );
					else
						b = IndexSpecialGameCardRange( 29,Applet.cardMaxCount-2, 5,0 );
					if( b != -1 )
					{
						a = (int)m_GameCard[b];
						m_GameCard[b] = m_GameCard[i];
						m_GameCard[i] = (byte)a;
						++t;
					}
					if( t >= 0 )
						break;
				}
			}
		}

		if( Applet.playMode == 0 )
		{
			if( Applet.gameData[16+Applet.playMode]<6 )
			{
				if( ClbUtil.Rand(100) < 70 )
				{
					for( int i=4;i<=27;i++ )
					{
						if( i>=4 && i<=8 || i>=18 && i<=22 )
						{
							if( CardValue[m_GameCard[i]] != 1 )
								continue;

							b = IndexSpecialGameCardRange( 29,Applet.cardMaxCount-2, 4,0 );
							if( b != -1 )
							{
								a = (int)m_GameCard[b];
								m_GameCard[b] = m_GameCard[i];
								m_GameCard[i] = (byte)a;
								// Only one swap is made here, and the earlier t is returned
								// unchanged.
								return t;
							}
						}
					}
				}

			}
		}		
		return t;
	}

	/**
	 * Returns selp.m_SelC when the draw stack was rearranged, and -1 otherwise. Each kind of
	 * rearrangement spends part of uluck_max.
	 */
	public int PY_UserHelpAfter() {
		int i,j,k;
		if( Applet.skillBox.stackCardTurnView>0 )return -1;
		if( m_Player[1].m_GoCnt<1 )return -1;
		j = CharacterManager.pChar_enemy.charInfo.m_Level;
		GamePlayer selp = m_Player[0];
		if( uluck_max<30 )
		{
			// Below 30, help is given only when uluck_max is above 20 and both random rolls allow
			// it.
			if( uluck_max<=20 || ClbUtil.Rand(150)<=j|| ClbUtil.Rand(100)>=30 ) return -1;
		}
		if( CardValue[m_GameCard[m_CardCur]]>100 )return -1;
		// Cards 48 to 51 at the draw position are never swapped away.
		if( m_GameCard[m_CardCur]>=48 && m_GameCard[m_CardCur]<52 )return -1;
		// move a matching stack card forward to the current draw position
		i = CountBBak();
		if( i>0 )
		{
			i = IndexBBak_BackCard( ClbUtil.Rand(i) );
			k = IndexFamilyCardStackCard(m_BCard[i].backCard[0].card, 0);
			// The chosen card is moved only if it lies later in the stack at an odd distance from
			// the current position.
			if( k>m_CardCur && (k-m_CardCur)%2==1 )
			{
				if( ClbUtil.Rand(100)<40
					&& ClbUtil.Rand(150)>j )
				{
					ChangeStackCardIndex(m_CardCur,k);
					uluck_max-=30;
					return selp.m_SelC;
				}
			}
		}
		// check user eat card
		if( selectCardEat==0 && ClbUtil.Rand(100)<40&& ClbUtil.Rand(150)>j )
		{
			k = IndexFamilyCardStackCard(selp.m_SelCard, 0);
			if( k!=-1 && k>m_CardCur )
			{
				ChangeStackCardIndex(m_CardCur,k);
				uluck_max-=20;
				return selp.m_SelC;
			}
		}

		i = SpecialCardCount_HasGroup( 0, 4 );
		if( i>0 && ClbUtil.Rand(100)<40 && ClbUtil.Rand(150)>j )
		{
			k = IndexSpecialCardStackCard(4, ClbUtil.Rand(i), 0);
			if( k>m_CardCur && (k-m_CardCur)%2==1
				&& m_GameCard[k]>=48 && m_GameCard[k]<52 )
			{
				ChangeStackCardIndex(m_CardCur,k);
				uluck_max-=20;
				return selp.m_SelC;
			}
		}
		return -1;
	}

	// g: 0 stack, 1 back cards, 2/3 own cards of player 0/1, 4/5 eaten cards of player 0/1
	public int CardFamilyCount_HasGroup(int g,int c)
	{
		int i=0;
		switch(g)
		{
		case 0:
			i = CountFamilyCardStackCard(c); 
			break;
		case 1:
			i = CountFamilyCardBackCard( c );
			break;
		case 2:
			i = m_Player[0].CountFamilyCardMyCard( c );
			break;	//up
		case 3:
			i = m_Player[1].CountFamilyCardMyCard( c );
			break;	//down
		case 4:
			i = m_Player[0].CountFamilyCardEatedCard( c );
			break;	//up
		case 5:
			i = m_Player[1].CountFamilyCardEatedCard( c );
			break;//down
		}
		return i;
	}

	/**
	 * Uses the same group numbers as CardFamilyCount_HasGroup. Any other group gives 0.
	 */
	public int SpecialCardCount_HasGroup(int g,int c)
	{
		int i=0;
		switch(g)
		{
		case 0:
			i = CountSpecialCardStackCard(c); 
			break;
		case 1:
			i = CountSpecialCardBackCard(c); 
			break;
		case 2:
			i = m_Player[0].GetCardCount_MyCard( c );
			break;//up
		case 3:
			i = m_Player[1].GetCardCount_MyCard( c );
			break;//down
		case 4:
			i = m_Player[0].GetCardCount( c );
			break;//up
		case 5:
			i = m_Player[1].GetCardCount( c );
			break;//down
		}
		return i;
	}

	public int MissionCardCount_HasGroup(int g,int c)
	{
		int i=0;
		switch(g)
		{
		case 0:
			i = CountMissionCardStackCard( c );
			break;
		case 1:
			i = CountMissionCardBackCard(c); 
			break;
		case 2:
			i = m_Player[0].GetMissionCardCount_MyCard( c );
			break;	//up
		case 3:
			i = m_Player[1].GetMissionCardCount_MyCard( c );
			break;	//down
		case 4:
			// For groups 4 and 5, only c == 0 reports m_MkCk[1]. Any other c gives 0.
			if( 0==c )
				i = m_Player[0].m_MkCk[1];
			break;	//up
		case 5:
			if( 0==c )
				i = m_Player[1].m_MkCk[1];
			break;//down
		}
		return i;
	}

	/**
	 * Returns the first holder found, checking in this order. A card found nowhere reports 1.
	 */
	public int WhatHasGroupCard(int card)
	{
		if( CheckCardStackCard(card) != -1 ) return 0;
		if( m_Player[1].CheckCardMyCard(card) != -1 ) return 3;
		if( m_Player[1].CheckCardEatedCard(card) != -1 ) return 5;
		if( m_Player[0].CheckCardMyCard(card) != -1 ) return 2;
		if( m_Player[0].CheckCardEatedCard(card) != -1 ) return 4;
		return 1;
	}

	/**
	 * Returns -1 for a group number outside 0 to 5.
	 */
	public int IndexSpecialCard(int g,int c,int spc,int order)
	{
		int i;
		i = -1;
		switch( g )
		{
		case 0:
			i = IndexSpecialCardStackCard(c, spc, order);
			break;
		case 1:
			i = IndexSpecialCard_BackCard( c, spc, order);
			break;
		case 2:
			i = m_Player[0].IndexSpecialCardMyCard( c, spc, order);
			break;	//up
		case 3:
			i = m_Player[1].IndexSpecialCardMyCard( c, spc, order);
			break;	//down
		case 4:
			i = m_Player[0].IndexSpecialCardByEated( c, spc, order);
			break;	//up
		case 5:
			i = m_Player[1].IndexSpecialCardByEated( c, spc, order);
			break;	//down
		}
		return i;
	}

	public int PY_GetComPlayCard()
	{
		int i = m_Player[1].GetComPlayCard(m_Player[0],m_BCard,12);
		return i;
	}

	/**
	 * Returns 1 or 2 when the current stack card was moved later in the stack, and -1 otherwise.
	 */
	public int PY_DifficultyTurnMix()
	{
		int i,j,b;
		if( Applet.skillBox.stackCardTurnView>0 )return -1;
		if( CharacterManager.pChar_enemy.charInfo.m_Level > 80 )return -1;

		GamePlayer usr = m_Player[m_CurPlayer];
		i = IndexFamilyCard_BackCard(m_GameCard[m_CardCur]);
		if( i != -1 )
		{
			if( m_BCard[i].backCard[1].card!=100
				&& m_GameCard[m_CardCur]>>2 == usr.m_SelCard>>2 )
			{
				j = m_Player[0].m_PeeCnt;
				j += m_Player[1].m_PeeCnt;
				// The chance falls as the pee count rises. A count of 2 needs a roll above 60. A
				// count of 4 or more never passes.
				if( j>0 && ClbUtil.Rand(100) > j*20+20 )
				{
					// Keeping m_CardCur below cardMaxCount-3 leaves the target range
					// b+1..cardMaxCount-2 non-empty.
					if( ClbUtil.Rand(120)>CharacterManager.pChar_enemy.charInfo.m_Level && m_CardCur < Applet.cardMaxCount-3 )
					{
						// push the current stack card back to a random later position
						b = m_CardCur;
						i = ClbUtil.Rand_2(b+1, Applet.cardMaxCount-2);
						ChangeStackCardIndex(b,i);
						return 1;
					}
				}
			}
			else if( m_CurPlayer == 1 && usr.m_SelCard>>2 == m_GameCard[m_CardCur]>>2 )
			{
				if( com_KissCnt>0 && ClbUtil.Rand(100) > com_KissCnt*20+30 )
				{
					if( ClbUtil.Rand(150)>CharacterManager.pChar_enemy.charInfo.m_Level && m_CardCur < Applet.cardMaxCount-3 )
					{
						b = m_CardCur;
						i = ClbUtil.Rand_2(b+1, Applet.cardMaxCount-2);
						ChangeStackCardIndex(b,i);
						return 2;
					}

				}
			}
		}
		return -1;
	}
}
