/*
 * Holds one card piece: card value, angle, offset, scale, force angle, gravity, a force vector,
 * and four vertices each paired with a computed vertex and a coordinate. The constructor allocates
 * every vector and coordinate object once. Reset and copy then only write into those objects, so a
 * part can be reused without new allocation.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.lib.stCoordinate;
import com.ellator.game.sportsgostop.lib.stVector3;

public class BACKCARD_PART 
{
    public int card;

    public int angle;

    public int off_x;

    public int off_y;
    
    public int scale;

    public int forceAngle;

    public int gravity;

    public stVector3 forceVec;

    
    public stVector3[] vertex, calcVertex;

    public stCoordinate[] coord;

    public BACKCARD_PART() 
    {
        forceVec = new stVector3();

        vertex = new stVector3[4];
        calcVertex = new stVector3[4];
        coord = new stCoordinate[4];

        for (int i=0; i<4; i++) {
            vertex[i] = new stVector3();
            calcVertex[i] = new stVector3();
            coord[i] = new stCoordinate();
        }
    }

    public void Reset() 
    {

        // Reset sets card and scale to 100 and every other scalar to 0.
        card = 100;
        scale = 100;
        angle = off_x = off_y = forceAngle = gravity = 0;

        stVector3.init(forceVec);

        for ( int i=0; i<4; i++ ) {
            stVector3.init(vertex[i]);
            stVector3.init(calcVertex[i]);
            stCoordinate.init(coord[i]);
        }
    }


    /**
     * copy passes each of this part's own objects to stVector3.copy and stCoordinate.copy rather
     * than taking src's references, so both parts need their four-element arrays filled by the
     * constructor.
     */
    public void copy(BACKCARD_PART src) 
    {
        card = src.card;
        angle = src.angle;
        off_x = src.off_x;
        off_y = src.off_y;
        scale = src.scale;
        forceAngle = src.forceAngle;
        gravity = src.gravity;
        
        stVector3.copy(forceVec, src.forceVec);
        
        for ( int i=0; i<4; i++ ) {
            stVector3.copy(vertex[i], src.vertex[i]);
            stVector3.copy(calcVertex[i], src.calcVertex[i]);
            stCoordinate.copy(coord[i], src.coord[i]);
        }
    }
}
