/*
 * Plain holder for a clicked card's category, index, position and parameter.
 */
package com.ellator.game.sportsgostop.data;

public class CLICKCARD
{
	public int cardCat;
	public int cardIdx;
	public int x, y;
	public int param;
};
