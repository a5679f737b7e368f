/*
 * Groups eight card parts with a position and index. The constructor allocates the parts once, and
 * init zeroes the position and resets each part.
 */
package com.ellator.game.sportsgostop.data;

public class BACKCARD 
{
    public BACKCARD_PART[] backCard;

    public int x;

    public int y;

    public int back_index;

    public BACKCARD() 
    {
        backCard = new BACKCARD_PART[8];
        for (int i=0; i<8; i++)
            backCard[i] = new BACKCARD_PART();
    }

    public void init() 
    {

        x = y = 0;
        for (int i=0; i<8; i++) 
            backCard[i].Reset();
    }
    
}
