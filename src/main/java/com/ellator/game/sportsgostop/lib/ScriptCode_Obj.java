/*
 * Object code: the base setup runs first, then script_kind becomes 1.
 */
package com.ellator.game.sportsgostop.lib;

/**
 * Object code: a ScriptCode_Base of script_kind 1.
 */
public class ScriptCode_Obj extends ScriptCode_Base {
    public ScriptCode_Obj() {}

    public static void SetScriptCodeObj(byte[] data, int off, ScriptCode_Obj sc) {
        SetScriptCode(data, off, sc);
        // Set after SetScriptCode, which resets the kind to 0.
        sc.script_kind = 1;
    }
}
