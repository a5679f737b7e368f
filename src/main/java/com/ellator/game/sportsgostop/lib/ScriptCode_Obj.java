package com.ellator.game.sportsgostop.lib;

/**
 * Object code: held as ScriptCode_Base holds its code, with script_kind 1.
 */
public class ScriptCode_Obj extends ScriptCode_Base {
    public ScriptCode_Obj() {}

    public static void SetScriptCodeObj(byte[] data, int off, ScriptCode_Obj sc) {
        SetScriptCode(data, off, sc);
        sc.script_kind = 1;
    }

    public static void FreeScriptCodeObj(ScriptCode_Base sc) {
        ScriptCode_Base.FreeScriptCodeObj(sc);
    }
}
