package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.data.BACKCARD;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.lib.ClbCanvas;

public class Canvas_PlayGame extends ClbCanvas
{
	public int m_CardCur, m_TakePeeCnt;
	
	/**
	 * Card ids run from 0 to 51, and id >> 2 gives the family of four, so card 45 is in family 11.
	 * Slots from m_CardCur up to Applet.cardMaxCount - 1 are the undealt stack.
	 */
	public byte[] m_GameCard = new byte[52];
	/**
	 * Only entries 0 to 2 are read by the mission counters below.
	 */
	public int[] m_Mission = new int[13];
	public GamePlayer[] m_Player = new GamePlayer[2];
	/**
	 * Twelve piles of up to eight slots each. Every element must be set before any scan here runs,
	 * because the scans dereference all twelve.
	 */
	public BACKCARD[] m_BCard = new BACKCARD[12];
	public int m_CurPlayer;
	


	/**
	 * Returns the stack position of the card, or -1 if it has already been dealt or the id is out
	 * of range.
	 */
	public int CheckCardStackCard(int p_CardIndex)
	{
		if (p_CardIndex >= 52) return -1;
		int TmpIndex = m_CardCur;
		while ( TmpIndex < Applet.cardMaxCount )
		{
			if ( m_GameCard[TmpIndex] == p_CardIndex ) return TmpIndex;
			TmpIndex++;
		}
		return -1;
	}

	public int CheckCardBackCard(int p_CardIndex)
	{
		if (p_CardIndex >= 52 ) return -1;
		for ( int i = 0; i < 12; i++ )
		{
			for( int j = 0; j < 8; j++ )
			{
				// A card value of 100 marks the first empty slot. The scan stops there, so each
				// pile has to be filled from slot 0 without gaps.
				if ( m_BCard[i].backCard[j].card == 100 ) break;
				if ( m_BCard[i].backCard[j].card == p_CardIndex ) return i;
			}
		}
		return -1;
	}

	/**
	 * Both bounds are inclusive positions in m_GameCard, and each must be a valid index into it.
	 */
	public int IndexGameCardRange( int p_CardSart, int p_CardEnd, int p_CardIndex )
	{
		for ( int i = p_CardSart; i <= p_CardEnd; i++ )
			if ( m_GameCard[i] == p_CardIndex ) return i;
		return -1;
	}

	/**
	 * Index is zero-based: 0 returns the first family match in the range, 1 the second, and so on.
	 * Ids 48 to 51 pass the guard here, so their family 12 is searchable, unlike in the stack and
	 * pile versions below.
	 */
	public int IndexFamilyGameCardRange( int p_CardSart, int p_CardEnd, int p_CardIndex, int Index )
	{
		int family = p_CardIndex >> 2;
		if ( p_CardIndex >= 52 ) return -1;
		int xxx = 0;
		for ( int i = p_CardSart; i <= p_CardEnd; i++ )
			if ( ( m_GameCard[i] >> 2 ) == family )
			{
				if ( Index == xxx ) return i;
				xxx++;
			}
		return -1;
	}
	
	/**
	 * CardKind 0 to 3 select a single CardValue (11, 8, 7, 6). Kinds 4 to 9 select the groups
	 * tested below. Index is the zero-based match to return, and any other CardKind returns -1.
	 */
	public int IndexSpecialGameCardRange(int p_CardSart, int p_CardEnd, int CardKind, int Index )
	{
		int Count = 0;
		switch( CardKind )
		{
		case 0:
		case 1:
		case 2:
		case 3:
			{
				int kind = 0;
				switch( CardKind )
				{
				case 0: kind = 11; break;
				case 1: kind = 8; break;
				case 2: kind = 7; break;
				case 3: kind = 6; break;
				}
				for ( int i = p_CardSart; i <= p_CardEnd; i++ )
					if ( CardValue[m_GameCard[i]] == kind )
					{
						if ( Index == Count ) return i;
						Count++;
					}
				
			}
			break;
		case 4:
			for ( int i = p_CardSart; i <= p_CardEnd; i++ )
				if ( m_GameCard[i] == 32 ||
					 m_GameCard[i] == 41 ||
					 ( m_GameCard[i] >= 47 && m_GameCard[i] < 52 ) )
				{
					if ( Index == Count ) return i;
					Count++;
				}
			break;
		case 5:
			for ( int i = p_CardSart; i <= p_CardEnd; i++ )
				if ( CardValue[m_GameCard[i]] > 100 )
				{
					if ( Index == Count ) return i;
					Count++;
				}
			break;
		case 6: // 쌍피중에서
			for ( int i = p_CardSart; i <= p_CardEnd; i++ )
				if ( CardValue[ m_GameCard[i] ] == 10 ||
						CardValue[ m_GameCard[i] ] == 11 )
				{
					if ( Index == Count ) return i;
					Count++;
				}
			break;
		case 7: // 피중에서
			for ( int i = p_CardSart; i <= p_CardEnd; i++ )
				if ( CardValue[ m_GameCard[i] ] >= 5 &&
					 CardValue[ m_GameCard[i] ] < 10 )
				{
					if ( Index == Count ) return i;
					Count++;
				}
			break;
		case 8: // 광중에서
			for ( int i = p_CardSart; i <= p_CardEnd; i++ )
				if ( CardValue[ m_GameCard[i] ] < 5 )
				{
					if ( Index == Count ) return i;
					Count++;
				}
			break;
		case 9: // 아무카드중에서
			// Every position matches, so this returns p_CardSart + Index when that position is
			// inside the range.
			for ( int i = p_CardSart; i <= p_CardEnd; i++ )
			{
				if ( Index == Count ) return i;
				Count++;
			}
			break;
		}
		return -1;
	}

	/**
	 * Ids of 48 and above are rejected here, so only families 0 to 11 can match.
	 */
	public int IndexFamilyCardStackCard( int p_CardIndex, int Index )
	{
		int family = p_CardIndex >> 2;
		if ( p_CardIndex >= 48 ) return -1;
		int xxx = 0;
		int TmpIndex = m_CardCur;
		while ( TmpIndex < Applet.cardMaxCount )
		{
			if ( ( ( m_GameCard[TmpIndex] ) >> 2 ) == family )
			{
				if ( Index == xxx ) return TmpIndex;
				xxx++;
			}
			TmpIndex++;
		}
		return -1;
	}

	/**
	 * A nonzero cardOrIndex returns the card id. Zero returns its position in m_GameCard.
	 */
	public int IndexSpecialCardStackCard(int CardKind, int Index, int cardOrIndex )
	{
		int Count = 0;
		switch( CardKind )
		{
		case 0:
		case 1:
		case 2:
		case 3:
			{
				int kind = 0;
				switch( CardKind )
				{
				case 0: kind = 11; break;
				case 1: kind = 8; break;
				case 2: kind = 7; break;
				case 3: kind = 6; break;
				}
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[m_GameCard[TmpIndex]] == kind )
					{
						if ( Index == Count ) return cardOrIndex != 0 ? m_GameCard[TmpIndex] : TmpIndex;
						Count++;
					}
					TmpIndex++;
				}
			}
			break;
		case 4:
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( m_GameCard[TmpIndex] == 32 ||
						m_GameCard[TmpIndex] == 41 ||
						( m_GameCard[TmpIndex] >= 47 && m_GameCard[TmpIndex] < 52 ) )
					{
						if ( Index == Count ) return cardOrIndex != 0 ? m_GameCard[TmpIndex] : TmpIndex;
						Count++;
					}
					TmpIndex++;
				}
			}
			break;
		case 5:
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[m_GameCard[TmpIndex]] > 100 )
					{
						if ( Index == Count ) return cardOrIndex != 0 ? m_GameCard[TmpIndex] : TmpIndex;
						Count++;
					}
					TmpIndex++;
				}
			}
			break;
		case 6: // 쌍피중에서
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if (CardValue[ m_GameCard[TmpIndex] ] == 10 ||
						CardValue[ m_GameCard[TmpIndex] ] == 11 )
					{
						if ( Index == Count ) return cardOrIndex != 0 ? m_GameCard[TmpIndex] : TmpIndex;
						Count++;
					}
					TmpIndex++;
				}
			}
			break;
		case 7: // 피중에서
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if (CardValue[ m_GameCard[TmpIndex] ] >= 5 &&
						CardValue[ m_GameCard[TmpIndex] ] < 10 )
					{
						if ( Index == Count ) return cardOrIndex != 0 ? m_GameCard[TmpIndex] : TmpIndex;
						Count++;
					}
					TmpIndex++;
				}
			}
			break;
		case 8: // 광중에서
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[ m_GameCard[TmpIndex] ] < 5 )
					{
						if ( Index == Count ) return cardOrIndex != 0 ? m_GameCard[TmpIndex] : TmpIndex;
						Count++;
					}
					TmpIndex++;
				}
			}
			break;
		case 9: // 아무 카드중에서
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( Index == Count ) return cardOrIndex != 0 ? m_GameCard[TmpIndex] : TmpIndex;
					Count++;
					TmpIndex++;
				}
			}
			break;
		}
		return -1;
	}

	/**
	 * Only slot 0 of each pile is compared, so the first card of a pile decides its family.
	 * Returns the pile number.
	 */
	public int IndexFamilyCard_BackCard( int p_CardFamily )
	{
		int family = p_CardFamily >> 2;
		if ( p_CardFamily >= 48 ) return -1;
		// Check 문양
		for ( int i = 0; i < 12; i++ )
		{
			if ( m_BCard[i].backCard[0].card == 100 ) continue;
			if ( ( m_BCard[i].backCard[0].card >> 2 ) == family ) return i;
		}
		return -1;
	}

	/**
	 * A nonzero RetCard returns the matching card id. Zero returns the pile number, so two matches
	 * in the same pile give the same result for consecutive Index values.
	 */
	public int IndexSpecialCard_BackCard( int CardKind, int Index, int RetCard )
	{
		BACKCARD[] m_BCDList = m_BCard;
		int Count = 0;
		switch ( CardKind )
		{
		case 0:
		case 1:
		case 2:
		case 3:
			{
				int kind = 0;
				switch( CardKind )
				{
				case 0: kind = 11; break;
				case 1: kind = 8; break;
				case 2: kind = 7; break;
				case 3: kind = 6; break;
				}
				for ( int i = 0; i < 12; i++ )
					for ( int j = 0; j < 8; j++ )
					{
						if ( m_BCDList[i].backCard[j].card == 100 ) break;
						if ( CardValue[m_BCDList[i].backCard[j].card] == kind )
						{
							if ( Index == Count ) return RetCard != 0 ? m_BCDList[i].backCard[j].card : i;
							Count++;
						}
					}
			}
			break;
		case 4:
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCDList[i].backCard[j].card == 100 ) break;
					if ( m_BCDList[i].backCard[j].card == 32 ||
						m_BCDList[i].backCard[j].card == 41 ||
						( m_BCDList[i].backCard[j].card >= 47 && m_BCDList[i].backCard[j].card < 52 ) )
					{
						if ( Index == Count ) return RetCard != 0 ? m_BCDList[i].backCard[j].card : i;
						Count++;
					}
				}
			break;
		case 5:
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCDList[i].backCard[j].card == 100 ) break;
					if ( CardValue[m_BCDList[i].backCard[j].card] > 100 )
					{
						if ( Index == Count ) return RetCard != 0 ? m_BCDList[i].backCard[j].card : i;
						Count++;
					}
				}
			break;
		case 6: // 쌍피중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCDList[i].backCard[j].card == 100 ) break;
					if ( CardValue[ m_BCDList[i].backCard[j].card ] == 10 ||
						 CardValue[ m_BCDList[i].backCard[j].card ] == 11 )
					{
						if ( Index == Count ) return RetCard != 0 ? m_BCDList[i].backCard[j].card : i;
						Count++;
					}
				}
			break;
		case 7: // 피중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCDList[i].backCard[j].card == 100 ) break;
					if ( CardValue[ m_BCDList[i].backCard[j].card ] >= 5 &&
						 CardValue[ m_BCDList[i].backCard[j].card ] < 10 )
					{
						if ( Index == Count ) return RetCard != 0 ? m_BCDList[i].backCard[j].card : i;
						Count++;
					}
				}
			break;
		case 8: // 광중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCDList[i].backCard[j].card == 100 ) break;
					if ( CardValue[ m_BCDList[i].backCard[j].card ] < 5 )
					{
						if ( Index == Count ) return RetCard != 0 ? m_BCDList[i].backCard[j].card : i;
						Count++;
					}
				}
			break;
		case 9: // 아무카드중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCDList[i].backCard[j].card == 100 ) break;
					if ( Index == Count ) return RetCard != 0 ? m_BCDList[i].backCard[j].card : i;
					Count++;
				}
			break;
		}
		return -1;
	}

	/**
	 * Returns -1 for an id of 48 or more, which callers must tell apart from a count of 0.
	 */
	public int CountFamilyCardStackCard( int p_CardFamily )
	{
		int family = p_CardFamily >> 2;
		if ( p_CardFamily >= 48 ) return -1;
		int xxx = 0;
		int TmpIndex = m_CardCur;
		while ( TmpIndex < Applet.cardMaxCount )
		{
			if ( ( m_GameCard[TmpIndex] >> 2 ) == family ) xxx++;
			TmpIndex++;
		}
		return xxx;
	}

	public int CountFamilyCardBackCard( int p_CardFamily )
	{
		int family = p_CardFamily >> 2;
		if ( p_CardFamily >= 48 ) return -1;
		int xxx = 0;
		for ( int i = 0; i < 12; i++ )
		{
			for ( int j = 0; j < 8; j++ )
			{
				if ( m_BCard[i].backCard[j].card == 100 ) break;
				if ( ( m_BCard[i].backCard[j].card >> 2 ) == family ) xxx++;
			}
		}
		return xxx;
	}

	public int CountSpecialCardStackCard( int CardKind )
	{
		int Count = 0;
		switch( CardKind )
		{
		case 0:
		case 1:
		case 2:
		case 3:
			{
				int kind = 0;
				switch( CardKind )
				{
				case 0: kind = 11; break;
				case 1: kind = 8; break;
				case 2: kind = 7; break;
				case 3: kind = 6; break;
				}
				int TmpIndex = m_CardCur;
				while( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[m_GameCard[TmpIndex]] == kind ) Count++;
					TmpIndex++;
				}
			}
			break;
		case 4:
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( m_GameCard[TmpIndex] == 32 ||
						m_GameCard[TmpIndex] == 41 ||
						( m_GameCard[TmpIndex] >= 47 && m_GameCard[TmpIndex] < 52 ) ) Count++;
					TmpIndex++;
				}
			}
			break;
		case 5:
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[m_GameCard[TmpIndex]] > 100 ) Count++;
					TmpIndex++;
				}
			}
			break;
		case 6: // 쌍피중에서
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[ m_GameCard[TmpIndex]] == 10 ||
						CardValue[ m_GameCard[TmpIndex]] == 11 ) Count++;
					TmpIndex++;
				}
			}
			break;
		case 7: // 피중에서
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[ m_GameCard[TmpIndex] ] >= 5 &&
						CardValue[ m_GameCard[TmpIndex] ] < 10 ) Count++;
					TmpIndex++;
				}
			}
			break;
		case 8: // 광중에서
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[ m_GameCard[TmpIndex] ] < 5 ) Count++;
					TmpIndex++;
				}
			}
			break;
		case 9: // 아무 카드중에서
			// Computed instead of scanned. With cardMaxCount 52 and m_CardCur 30 this gives 21.
			Count = Applet.cardMaxCount - 1 - m_CardCur;
			break;
		}
		return Count;
	}

	public int CountSpecialCardBackCard( int CardKind )
	{
		BACKCARD[] m_BCDList = m_BCard;
		int Count = 0;
		switch( CardKind )
		{
		case 0:
		case 1:
		case 2:
		case 3:
			{
				int kind = 0;
				switch( CardKind )
				{
				case 0: kind = 11; break;
				case 1: kind = 8; break;
				case 2: kind = 7; break;
				case 3: kind = 6; break;
				}
				for ( int i = 0; i < 12; i++ )
					for ( int j = 0; j < 8; j++ )
					{
						if ( m_BCDList[i].backCard[j].card == 100 ) break;
						if ( CardValue[m_BCDList[i].backCard[j].card] == kind ) Count++;
					}
			}
			break;
		case 4:
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCDList[i].backCard[j].card == 100 ) break;
					if ( m_BCDList[i].backCard[j].card == 32 ||
						m_BCDList[i].backCard[j].card == 41 ||
						( m_BCDList[i].backCard[j].card >= 47 && m_BCDList[i].backCard[j].card < 52 ) ) Count++;
				}
			break;
		case 5:
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCDList[i].backCard[j].card == 100 ) break;
					if ( CardValue[m_BCDList[i].backCard[j].card] > 100 ) Count++;
				}
			break;
		case 6: // 쌍피중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCDList[i].backCard[j].card == 100 ) break;
					if ( 	CardValue[ m_BCDList[i].backCard[j].card ] == 10 ||
						CardValue[ m_BCDList[i].backCard[j].card ] == 11 ) Count++;
				}
			break;
		case 7: // 피중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCDList[i].backCard[j].card == 100 ) break;
					if ( CardValue[ m_BCDList[i].backCard[j].card ] >= 5 &&
						CardValue[ m_BCDList[i].backCard[j].card ] < 10 ) Count++;
				}
			break;
		case 8: // 광중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCDList[i].backCard[j].card == 100 ) break;
					if ( CardValue[ m_BCDList[i].backCard[j].card ] < 5 ) Count++;
				}
			break;
		case 9: // 아무 카드중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCDList[i].backCard[j].card == 100 ) break;
					Count++;
				}
			break;
		}
		return Count;
	}

	/**
	 * Counts piles whose slot 2 is filled, that is, piles holding three or more cards.
	 */
	public int CountBBak()
	{
		int xxx = 0;
		for ( int i = 0; i < 12; i++ )
		{
			if ( m_BCard[i].backCard[2].card == 100 ) continue;
			xxx++;
		}
		return xxx;
	}

	/**
	 * Only player 0 is counted, and any other value returns 0. This scan does not stop at the 100
	 * marker, so it reads all eight slots of every pile.
	 */
	public int CountMissionCardBackCard( int Player )
	{
		int xxx = 0;
		if ( Player == 0 )
		{
			xxx = 0;
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
					if ( m_BCard[i].backCard[j].card == m_Mission[0] ||
						m_BCard[i].backCard[j].card == m_Mission[1] ||
						m_BCard[i].backCard[j].card == m_Mission[2] ) xxx++;
		}
		return xxx;
	}

	/**
	 * Only player 0 is counted, and any other value returns 0.
	 */
	public int CountMissionCardStackCard( int Player )
	{
		int xxx = 0;
		if ( Player == 0 )
		{
			int TmpIndex = m_CardCur;
			while ( TmpIndex < Applet.cardMaxCount )
			{
				if ( m_GameCard[TmpIndex] == m_Mission[0] ||
					 m_GameCard[TmpIndex] == m_Mission[1] ||
					 m_GameCard[TmpIndex] == m_Mission[2] ) xxx++;
				TmpIndex++;
			}
		}
		return xxx;
	}

	/**
	 * Zero-based Index over the piles that CountBBak counts. Returns the pile number, or -1 when
	 * there are fewer such piles.
	 */
	public int IndexBBak_BackCard( int Index )
	{
		int xxx = 0;
		for ( int i = 0; i < 12; i++ )
		{
			if ( m_BCard[i].backCard[2].card == 100 ) continue;
			if ( Index == xxx ) return i;
			xxx++;
		}
		return -1;
	}

	/**
	 * Both positions must lie in the undealt range [m_CardCur, cardMaxCount). Otherwise nothing is
	 * swapped and 0 is returned. Returns 1 after a swap.
	 */
	public int ChangeStackCardIndex( int p_Card1, int p_Card2 )
	{
		if ( p_Card1 < m_CardCur || p_Card1 >= Applet.cardMaxCount ) return 0;
		if ( p_Card2 < m_CardCur || p_Card2 >= Applet.cardMaxCount ) return 0;
		int aa = m_GameCard[p_Card1];
		m_GameCard[p_Card1] = m_GameCard[p_Card2];
		// The cast is lossless because aa was read from the same byte array.
		m_GameCard[p_Card2] = (byte) aa;
		return 1;
	}


	// Transfers blood cards from the other player in batches of at most 4
	public int PY_GetBloodCard( int p_Cnt )
	{
		// Records the full request before the loop consumes p_Cnt.
		m_TakePeeCnt = p_Cnt;
		int xxx = 0;
		while( p_Cnt > 0 )
		{
			// Batches are capped at 4. A request of 6 runs as 4 and then 2.
			xxx = ( p_Cnt > 4 ? 4 : p_Cnt );
			// GetBloodCard is called on the player who is not m_CurPlayer, with the current player
			// as its argument. This assumes m_CurPlayer is only 0 or 1.
			if ( m_CurPlayer != 0 )
				m_Player[0].GetBloodCard( xxx, m_Player[1] );
			else
				m_Player[1].GetBloodCard( xxx, m_Player[0] );

			p_Cnt -= xxx;
		}
		// Returns the size of the last batch, not the total: 6 returns 2, and 0 returns 0. The
		// total is kept in m_TakePeeCnt.
		return xxx;
	}


	public int PY_TakeCard( int p_Card )
	{
		return m_Player[m_CurPlayer].TakeCard( p_Card );
	}

	/**
	 * Player 0's money is held in CharacterManager.heroData. Every other player's money goes
	 * through its own character info.
	 */
	public void PY_AddMoney( int p_Player, long p_Mule )
	{
		if ( p_Player == 0 )
			CharacterManager.heroData.AddMoney( p_Mule );
		else
			m_Player[p_Player].gameCha.charInfo.AddMoney( p_Mule );
	}

	/**
	 * Subtracts by adding the negated amount, and returns whatever AddMoney reports.
	 */
	public boolean PY_SubMoney( int p_Player, long p_Mule )
	{
		if ( p_Player == 0 )
			return CharacterManager.heroData.AddMoney( -p_Mule );
		return m_Player[p_Player].gameCha.charInfo.AddMoney( -p_Mule );
	}

}
