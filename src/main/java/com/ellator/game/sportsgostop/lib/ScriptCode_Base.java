package com.ellator.game.sportsgostop.lib;

/**
 * Byte code made by scene command 49 and held by a ScriptInstance; no caller runs it.
 */
public class ScriptCode_Base {
    public int id;
    public int script_kind;         // 0 base code, 1 object code (ScriptCode_Obj)

    public ScriptCode_Base() {}

    // nothing runs the code, so only its kind is kept
    public static void SetScriptCode(byte[] data, int off, ScriptCode_Base sc) {
        sc.script_kind = 0;
    }

    public static void FreeScriptCodeObj(ScriptCode_Base sc) {
    }
}
