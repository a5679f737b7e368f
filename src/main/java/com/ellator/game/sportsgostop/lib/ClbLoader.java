package com.ellator.game.sportsgostop.lib;

import com.ellator.game.sportsgostop.*;
import com.ellator.game.sportsgostop.data.*;
import com.ellator.game.sportsgostop.canvas.*;
import com.ellator.game.sportsgostop.canvas.data.*;
import com.ellator.game.sportsgostop.ads.*;
import com.ellator.game.sportsgostop.savegame.*;
import android.content.*;
import android.app.*;

public class ClbLoader {
    // ===== REGION A: images and text (drawing worker) =====
    // Images: asset img/<id>_<frame>.png is frame <frame> of image <id>; img/cells.txt holds lines
    // "<id> <cells>" for images whose frames are cut into that many equal cells side by side.
    // Text: asset txt/<id>.txt (UTF-8) holds one text per line, "\n" in a line is a line break;
    // openStringFile with a separator splits the whole file on that character instead.
    // Data: asset bin/<id>.bin, read whole.
    private static java.util.HashMap<Integer, Integer> imgFrames;
    private static java.util.HashMap<Integer, Integer> imgCells;

    private static void indexImages() {
        imgFrames = new java.util.HashMap<Integer, Integer>();
        imgCells = new java.util.HashMap<Integer, Integer>();
        try {
            for (String name : Applet.context.getAssets().list("img")) {
                int u = name.indexOf('_');
                if (u <= 0 || !name.endsWith(".png"))
                    continue;
                int id = Integer.parseInt(name.substring(0, u));
                int f = Integer.parseInt(name.substring(u + 1, name.length() - 4));
                Integer m = imgFrames.get(id);
                imgFrames.put(id, (m == null ? 0 : m) | (1 << f));
            }
        } catch (Exception e) {
            ClbUtil.Debug("ClbLoader", "no image index: " + e);
        }
        String t = readAssetText("img/cells.txt");
        if (t == null)
            return;
        for (String line : t.split("\n")) {
            String[] v = line.trim().split("\\s+");
            if (v.length == 2)
                imgCells.put(Integer.parseInt(v[0]), Integer.parseInt(v[1]));
        }
    }

    private static byte[] readAsset(String path) {
        try {
            java.io.InputStream in = Applet.context.getAssets().open(path);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    private static String readAssetText(String path) {
        byte[] b = readAsset(path);
        return b == null ? null : new String(b, java.nio.charset.StandardCharsets.UTF_8);
    }

    // mask 0 loads every frame present, else bit k loads frame k; null when none exists
    public static myImage CreateImage(int id, int mask, int rsv) {
        if (imgFrames == null)
            indexImages();
        Integer present = imgFrames.get(id);
        int m = present == null ? 0 : present & (mask == 0 ? -1 : mask);
        if (m == 0) {
            ClbUtil.Debug("ClbLoader", "no image " + id + " mask " + mask);
            return null;
        }
        myImage img = new myImage(id, 32 - Integer.numberOfLeadingZeros(m));
        Integer cells = imgCells.get(id);
        img.cells = cells == null ? 1 : cells;
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        o.inScaled = false;
        o.inPreferredConfig = android.graphics.Bitmap.Config.ARGB_8888;
        for (int f = 0; f < img.frame.length; f++) {
            if ((m & (1 << f)) == 0)
                continue;
            byte[] b = readAsset("img/" + id + "_" + f + ".png");
            if (b != null)
                img.frame[f] = android.graphics.BitmapFactory.decodeByteArray(b, 0, b.length, o);
        }
        return img;
    }

    // line `line` of an asset text file, null past its end
    public static String getFileLineString(String path, int line) {
        String t = readAssetText(path);
        if (t == null)
            return null;
        String[] v = t.split("\n", -1);
        return line >= 0 && line < v.length ? v[line].replace("\r", "") : null;
    }

    public static byte[] LoadData_RegFile(int id) {
        return readAsset("bin/" + id + ".bin");
    }

    public static String LoadStringLine_RegFile(int id, int line) {
        String s = getFileLineString("txt/" + id + ".txt", line);
        return s == null ? "" : s.replace("\\n", "\n");
    }

    public static String openStringFile(int id, int rsv, int index) {
        return LoadStringLine_RegFile(id, index);
    }

    public static String openStringFile(int id, int rsv, int index, char sep) {
        String t = readAssetText("txt/" + id + ".txt");
        if (t == null)
            return "";
        String[] v = t.replace("\r", "").split(java.util.regex.Pattern.quote(String.valueOf(sep)), -1);
        return index >= 0 && index < v.length ? v[index].trim() : "";
    }
    // ===== END REGION A =====




    // ===== REGION C: animations, characters, view resources (animation worker) =====
    public static AniContainer CreateAniContainer(int a0) { return null; }
    public static myViewRes CreateMyViewResource(short a0, Object a1) { return null; }
    public static StandingChara CreateStandingCharacter(int a0) { return null; }
    public static void DeleteMyViewResource(myViewRes a0, Object a1) {  }
    // ===== END REGION C =====
}
