package com.ellator.game.sportsgostop;

import java.util.Hashtable;

import com.ellator.game.sportsgostop.lib.myViewRes;

/**
 * The shared view resources of the scenes, by id (Integer): ClbLoader.CreateMyViewResource adds
 * and counts them, DeleteMyViewResource drops them when the count reaches 0.
 */
public class ResourceManager {
    public static Hashtable<Integer, myViewRes> imgResHashTable = new Hashtable<Integer, myViewRes>();
}
