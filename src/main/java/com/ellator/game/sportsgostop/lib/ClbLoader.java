package com.ellator.game.sportsgostop.lib;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.Rid;
import com.ellator.game.sportsgostop.data.CharacterManager;

public class ClbLoader {
    // Images: asset img/<id>_<frame>.png is frame <frame> of image <id>; img/cells.txt holds lines
    // "<id> <cells>" for images whose frames are cut into that many equal cells side by side.
    // Text: asset txt/<id>.txt (UTF-8) holds one text per line, "\n" in a line is a line break;
    // openStringFile with a separator splits the whole file on that character instead.
    // Data (scene files): asset scene/<id>.bin, read whole.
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
        return readAsset("scene/" + id + ".bin");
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

    private static java.util.Hashtable<Integer, AniListPackManage> aniPackCache = new java.util.Hashtable<Integer, AniListPackManage>();
    private static java.util.Hashtable<Integer, StandingChara> charaTable;

    /**
     * A new player of animation aId (null when there is no such animation). The first call also
     * loads the global packs of AniListPackManage.aniPackList.
     */
    public static AniContainer CreateAniContainer(int aId) {
        if (AniListPackManage.aniPackList == null) {
            AniListPackManage.aniPackList = new AniListPackManage[] { LoadAniPack(Rid.a_btn_clr) };
        }
        AniListPackManage pack = LoadAniPack(aId);
        if (pack == null) return null;
        AniContainer ani = new AniContainer();
        ani.id = aId;
        ani.wrapList_mid2 = pack;
        ani.res_id_List = pack.resId.clone();
        ani.aniObj = new AniKeyObj_Base();
        return ani;
    }

    /**
     * Reads asset ani/<id>.txt once. Lines: "i <image id>..." the images, by slot; "w <wrap> <loop>"
     * starts a wrap (loop 1 repeats, 0 plays once); "l <slot> <cell> <frame> <anchor x> <anchor y>"
     * starts a layer of it; "k <tick> <x> <y> <scale x%> <scale y%> <angle> <alpha>" is a key of
     * the layer (left-out values: 0 0 100 100 0 255). A wrap lasts until its last key.
     */
    static AniListPackManage LoadAniPack(int id) {
        AniListPackManage pack = aniPackCache.get(id);
        if (pack != null) return pack;
        java.util.ArrayList<String[]> lines = ReadAniDataLines("ani/" + id + ".txt");
        if (lines == null) return null;

        java.util.ArrayList<java.util.ArrayList<int[]>> wraps = new java.util.ArrayList<java.util.ArrayList<int[]>>();
        java.util.ArrayList<Boolean> loops = new java.util.ArrayList<Boolean>();
        java.util.ArrayList<int[]> layers = null;
        int[] res = new int[0];
        for (String[] w : lines) {
            int[] l = new int[w.length];
            for (int i = 1; i < w.length; i++) l[i] = Integer.parseInt(w[i]);
            char c = w[0].charAt(0);
            if (c == 'i') {
                res = java.util.Arrays.copyOfRange(l, 1, l.length);
            } else if (c == 'w') {
                while (wraps.size() <= l[1]) {
                    wraps.add(null);
                    loops.add(false);
                }
                layers = new java.util.ArrayList<int[]>();
                wraps.set(l[1], layers);
                loops.set(l[1], l[2] != 0);
            } else if (c == 'l' && layers != null) {
                layers.add(java.util.Arrays.copyOfRange(l, 1, 1 + AniListPackManage.LAYER_HEAD));
            } else if (c == 'k' && layers != null && !layers.isEmpty()) {
                int[] layer = layers.get(layers.size() - 1);
                int[] k = { 0, 0, 0, 100, 100, 0, 255 };
                System.arraycopy(l, 1, k, 0, Math.min(l.length - 1, k.length));
                int[] grown = java.util.Arrays.copyOf(layer, layer.length + k.length);
                System.arraycopy(k, 0, grown, layer.length, k.length);
                layers.set(layers.size() - 1, grown);
            }
        }

        pack = new AniListPackManage();
        pack.resId = res;
        pack.wrapLayer = new int[wraps.size()][][];
        pack.wrapLen = new int[wraps.size()];
        pack.wrapLoop = new boolean[wraps.size()];
        for (int w = 0; w < wraps.size(); w++) {
            if (wraps.get(w) == null) continue;
            pack.wrapLayer[w] = wraps.get(w).toArray(new int[0][]);
            pack.wrapLoop[w] = loops.get(w);
            for (int[] layer : pack.wrapLayer[w]) {
                for (int k = AniListPackManage.LAYER_HEAD; k < layer.length; k += AniListPackManage.KEY_SIZE) {
                    pack.wrapLen[w] = Math.max(pack.wrapLen[w], layer[k]);
                }
            }
        }
        aniPackCache.put(id, pack);
        return pack;
    }

    /**
     * A new character of sprite id cId (20000 and up), null when there is none. Asset
     * chara/chara.txt: "s <sprite id>..." lists characters that share the pose lines after it, the
     * n-th of them drawing frame n of every part image; "p <pose> <kind> <image id>... <kind> ..."
     * gives a pose's layers, kinds b base, c cloth, m between, f face, h after-face, a accessory.
     */
    public static StandingChara CreateStandingCharacter(int cId) {
        if (charaTable == null) {
            java.util.ArrayList<String[]> lines = ReadAniDataLines("chara/chara.txt");
            if (lines == null) return null;
            charaTable = new java.util.Hashtable<Integer, StandingChara>();
            short[][][] poses = null;
            for (String[] l : lines) {
                if (l[0].equals("s")) {
                    poses = new short[CharacterManager.MOTION_KIND_MAXNUM][StandingChara.KIND_MAX][];
                    for (int i = 1; i < l.length; i++) {
                        StandingChara c = new StandingChara();
                        c.id = Integer.parseInt(l[i]);
                        c.frame = i - 1;
                        c.wrapList = poses;
                        charaTable.put(c.id, c);
                    }
                } else if (l[0].equals("p") && poses != null) {
                    int pose = Integer.parseInt(l[1]);
                    int i = 2;
                    while (i < l.length) {
                        int kind = "bcmfha".indexOf(l[i].charAt(0));
                        int j = i + 1;
                        while (j < l.length && Character.isDigit(l[j].charAt(0))) j++;
                        short[] ids = new short[j - i - 1];
                        for (int n = 0; n < ids.length; n++) ids[n] = Short.parseShort(l[i + 1 + n]);
                        if (kind >= 0) poses[pose][kind] = ids;
                        i = j;
                    }
                }
            }
        }
        StandingChara proto = charaTable.get(cId);
        if (proto == null) return null;
        StandingChara c = new StandingChara();
        c.id = proto.id;
        c.frame = proto.frame;
        c.wrapList = proto.wrapList;
        return c;
    }

    /**
     * The resource `id` from the cache with its refCount raised, else made (an animation for
     * 10000 to 19999, an image below 6000) and cached with a refCount of 1.
     */
    public static myViewRes CreateMyViewResource(short id, java.util.Hashtable<Integer, myViewRes> cache) {
        myViewRes res = cache.get((int) id);
        if (res != null) {
            res.refCount++;
            return res;
        }
        if (id >= 10000 && id < 20000) {
            res = CreateAniContainer(id);
        } else if (id >= 0 && id < 6000) {
            res = CreateImage(id, 0, 0);
        }
        if (res != null) {
            res.refCount = 1;
            cache.put((int) id, res);
        }
        return res;
    }

    /**
     * Lowers res's refCount; at 0 it leaves the cache and is released.
     */
    public static void DeleteMyViewResource(myViewRes res, java.util.Hashtable<Integer, myViewRes> cache) {
        if (res == null || --res.refCount > 0) return;
        if (cache.get(res.id) == res) cache.remove(res.id);
        res.Release();
    }

    /**
     * The words of each line of a text asset, blank and '#' lines left out; null when it is absent.
     */
    private static java.util.ArrayList<String[]> ReadAniDataLines(String path) {
        String t = readAssetText(path);
        if (t == null) return null;
        java.util.ArrayList<String[]> lines = new java.util.ArrayList<String[]>();
        for (String line : t.split("\n")) {
            line = line.trim();
            if (line.length() == 0 || line.charAt(0) == '#') continue;
            lines.add(line.split("\\s+"));
        }
        return lines;
    }
}
