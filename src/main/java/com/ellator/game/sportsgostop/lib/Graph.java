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
public class Graph {
    public static int ALPHA_MAX;
    public static int lcd_ch;
    public static int lcd_cw;
    public static int lcd_h;
    public static int lcd_w;
    public static void CopyImageFrameBuffer(int a0, int a1, int a2, int a3, int a4) {  }
    public static void DrawImage(myImage a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, PixelOp a9) {  }
    public static void DrawImagePart(myImage a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9, int a10, int a11, int a12, PixelOp a13) {  }
    public static void DrawImageRotate(myImage a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9, int a10, PixelOp a11) {  }
    public static void DrawImageRotatePart(myImage a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9, int a10, int a11, int a12, int a13, int a14, PixelOp a15) {  }
    public static void DrawImageScale(myImage a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9, int a10, int a11, PixelOp a12) {  }
    public static void DrawImageScalePart(myImage a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9, int a10, int a11, int a12, int a13, int a14, int a15, Object a16) {  }
    public static void DrawLine(int a0, int a1, int a2, int a3) {  }
    public static void DrawLine_Horz_Ex(int a0, int a1, int a2, boolean a3) {  }
    public static void DrawLine_Virt_Ex(int a0, int a1, int a2, boolean a3) {  }
    public static void DrawNum(myImage a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, boolean a8) {  }
    public static void DrawNum_Ex(myImage a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9, boolean a10, int a11, Object a12) {  }
    public static void DrawRect(int a0, int a1, int a2, int a3, int a4, int a5) {  }
    public static void FillRect(int a0, int a1, int a2, int a3, int a4, int a5) {  }
    public static void FillRect_Ex(int a0, int a1, int a2, int a3, int a4, int a5, int a6, PixelOp a7) {  }
    public static void ResetClip() {  }
    public static void SetClip(int a0, int a1, int a2, int a3) {  }
    public static void SetClip(int a0, int a1, int a2, int a3, int a4, int a5) {  }
    public static void SetColor(long a0) {  }
    public static void SetColor3(int a0, int a1, int a2) {  }
    public static void SetGeometryPixel(PixelOp a0) {  }
    public static void SetPixelFlg(PixelOp a0) {  }
    public static void UnsetImagePixel() {  }
}
