/*
 * Holds the script code, base or object kind, given at construction.
 */
package com.ellator.game.sportsgostop.lib;

public class ScriptInstance {
    public ScriptCode_Base scriptCode;

    public ScriptInstance(ScriptCode_Base sc) {
        scriptCode = sc;
    }
}
