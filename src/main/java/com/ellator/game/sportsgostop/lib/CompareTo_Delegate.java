/*
 * Callback that compares two objects and returns an int ordering.
 */
package com.ellator.game.sportsgostop.lib;

public interface CompareTo_Delegate {

    public int compareTo(Object a, Object b);
}
