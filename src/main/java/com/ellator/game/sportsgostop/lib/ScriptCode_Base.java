package com.ellator.game.sportsgostop.lib;

/**
 * Byte code made by scene command 49 and held by a ScriptInstance; no caller runs it.
 */
public class ScriptCode_Base {
    public int id;
    public int script_kind;         // 0 base code, 1 object code (ScriptCode_Obj)
    public byte[] code;

    public ScriptCode_Base() {}

    /**
     * The code is the bytes of data from off to its end.
     */
    public static void SetScriptCode(byte[] data, int off, ScriptCode_Base sc) {
        sc.script_kind = 0;
        sc.code = new byte[data.length - off];
        System.arraycopy(data, off, sc.code, 0, sc.code.length);
    }

    public static void FreeScriptCodeObj(ScriptCode_Base sc) {
        sc.code = null;
    }
}
