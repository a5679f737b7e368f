/*
 * Holds drawing transform settings: rotation, shear, perspective, flip, scale and anchor. It also
 * holds a deform flag that set raises whenever it applies an attribute.
 */
package com.ellator.game.sportsgostop.lib;

public class Deform_RSP{
	public short deform;
	
	public int rotate;
	public int perspect_h;
	public int perspect_v;
	public int shear_x;
	public int shear_y;
	public byte flip;
	/**
	 * The field defaults give a scale of 100 but anchors of 0; only init sets the anchors to 1.
	 */
	public int scale_x = 100;
	public int scale_y = 100;
	public short anchor_x;
	public short anchor_y;
	
	public void init()
	{
		deform = 0;
		rotate = perspect_v = perspect_h = shear_y = shear_x = 0;
		flip = 0;
		scale_x = scale_y = 100;
		anchor_x = 1;
		anchor_y = 1;
	}
	/**
	 * Attribute codes are single bits, from 1 for rotate up to 512 for anchor_y. A neutral value
	 * (0, or 100 for scale) returns without touching deform. Any other call, including an unknown
	 * code or an anchor, sets deform to 1.
	 */
	public void set( int attribute, int param )
	{
		switch(attribute)
		{
		case 1:
			if( param == 0 ) return;
			rotate = param;
			break;
		case 2:
			if( param == 0 ) return;
			shear_x = param;
			break;
		case 4:
			if( param == 0 ) return;
			shear_y = param;
			break;
		case 8:
			if( param == 0 ) return;
			perspect_h = param;
			break;
		case 16:
			if( param == 0 ) return;
			perspect_v = param;
			break;
		case 128:
			if( param == 0 ) return;
			flip = (byte)param;
			break;
		case 32:
			if( param == 100 ) return;
			scale_x = param;
			break;
		case 64:
			if( param == 100 ) return;
			scale_y = param;
			break;
		case 256:
			anchor_x = (short)param;
			break;
		case 512:
			anchor_y = (short)param;
			break;
		}
		deform = 1;
	}
	
	/**
	 * Copies every field, including the deform flag.
	 */
	public void copy( Deform_RSP info ) {
		this.deform = info.deform;
		this.rotate = info.rotate;
		this.perspect_h = info.perspect_h;
		this.perspect_v = info.perspect_v;
		this.shear_x = info.shear_x;
		this.shear_y = info.shear_y;
		this.flip = info.flip;
		this.scale_x = info.scale_x;
		this.scale_y = info.scale_y;
		this.anchor_x = info.anchor_x;
		this.anchor_y = info.anchor_y;
	}
}
