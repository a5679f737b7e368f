package com.ellator.game.sportsgostop.lib;

import com.ellator.game.sportsgostop.*;
import com.ellator.game.sportsgostop.data.*;
import com.ellator.game.sportsgostop.canvas.*;
import com.ellator.game.sportsgostop.canvas.data.*;
import com.ellator.game.sportsgostop.ads.*;
import com.ellator.game.sportsgostop.savegame.*;
import android.content.*;
import android.app.*;

// SKELETON: compile-only placeholder, to be written for real
public class ClbTextData {
    public static int curTextIndex;
    public static short[][] parsingTxt;
    public static void DrawCurPageText(int a0, int a1, int a2, int a3, int a4, int a5) {  }
    public static void DrawMultiLineString(String a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8) {  }
    public static void DrawString(String a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7) {  }
    public static void DrawString_Simple(String a0, int a1, int a2, int a3, int a4) {  }
    public static int GetCurPage() { return 0; }
    public static int GetOnePageLineNum() { return 0; }
    public static int GetParsingTextTotalLine() { return 0; }
    public static int GetTotalPage() { return 0; }
    public static void NextPage() {  }
    public static void SetFont(int a0) {  }
    public static void SetTextIndex(int a0) {  }
    public static void WordWrapingPage(String a0, int a1, int a2, int a3, int a4) {  }
}
