#!/usr/bin/env python3
"""Writes the scene files src/main/assets/scene/<id>.bin (ClbLoader.LoadData_RegFile(id)) in the
format SceneSpeech.SetBinary and StartSpeech read; text is UTF-8 (cons.encodingDefault).
Run from the project root.
"""
import os, struct

OUT = "src/main/assets/scene"

VS = [
    [52, 16, 53, 17, 44, 8, 90, 18, 46, 10, 51, 15, 39, 3, 45, 9, 43, 7, 50, 14, 48, 12, 47, 11, 37, 1, 78, 6, 74, 2, 41, 5, 49, 13, 76, 4],
    [36, 27, 24, 33, 55, 35, 62, 21, 72, 25, 32, 56, 71, 69, 60, 58, 63, 28, 19, 57, 26, 34, 23, 31, 20, 30, 22, 29],
    [80, 50, 51, 45, 39, 54, 37, 46, 42, 53, 87, 38, 44, 81, 90, 52, 89, 47, 49, 73, 75, 76, 43, 78, 48, 74, 40, 41],
]
SPORTS_BY_WM = [0, 1, 1, 2, 3, 4, 5, 6, 7, 8, 8, 9, 10, 10, 11, 12, 13, 14, 15, 16, 16]
SPORT_NAME = ["육상", "여자수영", "남자수영", "체조", "축구", "야구", "농구", "복싱", "유도", "여자태권도",
              "남자태권도", "양궁", "여자테니스", "남자테니스", "역도", "배드민턴", "사격", "펜싱", "피겨",
              "여자 골프", "남자 골프"]
MODE_NAME = ["월드스타", "대륙 선수권", "세계 선수권"]
FILE_START = [400, 600, 800]


def boss_kind(c):       # CharacterManager.GetSportsBossKindByCharId
    if c < 1:
        return c
    if c >= 91:
        return 0
    return (c - 1) % 18


def sport(c):
    return SPORTS_BY_WM[boss_kind(c)]


def s16(v): return struct.pack("<h", v)
def i32(v): return struct.pack("<I", v & 0xFFFFFFFF)
def b(*v): return bytes(x & 0xFF for x in v)


# commands (speed 0: applied when the line starts)
def sky(kind, height, r, g, bl): return b(36, 0, kind) + s16(height) + b(r, g, bl)
def cloud(width, count, speed, top): return b(37, 0) + s16(width) + b(count, speed, top)
def sky_effect(kind, count): return b(38, 0) + s16(kind) + b(count)
def place(kind): return b(39, 0, kind, 0) + s16(0) + b(0)
def motion(ch): return b(10, 0, ch, 0)
def enter(ch, side): return b(3, 0, ch, side)
def stand(ch, side): return b(7, 0, ch, side)
def fade_in(): return b(34, 0, 0, 0) + i32(0xFF000000)
def fill_layer(layer, x, y, w, h, argb):
    script = b(3) + s16(x) + s16(y) + s16(w) + s16(h) + i32(argb) + b(0)
    return b(43, 0, layer) + s16(0) + b(0) + s16(len(script)) + script


def scene(lines, elements):
    """lines: [(speaker, text)]; elements: {line: [command bytes]}"""
    recs = []
    for spk, text in lines:
        t = text.encode("utf-8")
        assert len(t) < 128, text
        recs.append(b(spk, 0, len(t)) + t)
    offs, pos = b"", 2 * len(lines)
    for r in recs:
        offs += s16(pos)
        pos += len(r)
    area = offs + b"".join(recs)
    out = struct.pack("<HH", len(area) + 2, len(lines)) + area + b(len(elements))
    for line, cmds in sorted(elements.items()):
        payload = b"".join(cmds)
        out += s16(line) + b(len(cmds)) + s16(len(payload)) + payload
    return out


def opening(h, e, place_kind, r, g, bl, entrance=True):
    cmds = [sky(2, 300, r, g, bl), cloud(120, 4, 1, 30), place(place_kind), motion(h), motion(e)]
    if entrance:
        cmds += [fade_in(), enter(h, 0), enter(e, 2)]
    else:
        cmds += [stand(h, 0), stand(e, 2)]
    return cmds


def main():
    files = {}
    for m in range(3):
        for entry, e in enumerate(VS[m]):
            h = 0 if m == 0 else boss_kind(e) + 1
            title = "%s %d번째 상대(%s)" % (MODE_NAME[m], entry + 1, SPORT_NAME[boss_kind(e)])
            files[FILE_START[m] + entry * 2] = scene(
                [(e, title + ", 경기 전. 한판 붙자!"), (h, "좋아, 승부다!")],
                {0: opening(h, e, sport(e), 100, 170, 240)})
            files[FILE_START[m] + entry * 2 + 1] = scene(
                [(e, title + ", 경기 후. 내가 졌다."), (h, "좋은 승부였어!")],
                {0: opening(h, e, sport(e), 240, 150, 90)})
    # medal results: 1 is the hero and 2 the opponent; lines 0-3 show the string tables' rows
    files[1400] = scene([(2, "메달 결과: 상대의 말"), (1, "메달 결과: 주인공의 말"),
                         (2, "메달 결과: 상대의 인사"), (1, "메달 결과: 주인공의 인사")],
                        {0: opening(1, 2, 0, 240, 150, 90)})
    files[1401] = scene([(1, "메달 결과: 주인공의 소감 1"), (1, "메달 결과: 주인공의 소감 2"),
                         (1, "메달 결과: 주인공의 소감 3"), (1, "메달 결과: 주인공의 소감 4")],
                        {0: [sky(2, 300, 100, 170, 240), sky_effect(3, 40), place(0), motion(1),
                             fade_in(), enter(1, 1)]})
    # re-match: 2 the opponent, 0 the hero; lines 0-1 show the reconnect words
    files[1800] = scene([(2, "재대결: 또 만났군."), (0, "재대결: 이번에도 이긴다!")],
                        {0: opening(0, 2, 0, 100, 170, 240, entrance=False)})
    # game help before the first World Star match, against VS[0][0]
    e = VS[0][0]
    files[1801] = scene([(e, "도움말: 손패에서 한 장을 내고 바닥의 같은 달 카드를 가져와."),
                         (0, "도움말: 점수가 나면 어떻게 해?"),
                         (e, "도움말: 고를 하면 계속, 스톱을 하면 끝이야.")],
                        {0: opening(0, e, sport(e), 100, 170, 240, entrance=False)
                            + [fill_layer(0, 250, 170, 300, 150, 0xFF2E7D32)]})
    os.makedirs(OUT, exist_ok=True)
    for i, data in files.items():
        with open("%s/%d.bin" % (OUT, i), "wb") as f:
            f.write(data)
    print(len(files), "scene files,", sum(len(d) for d in files.values()), "bytes")


if __name__ == "__main__":
    main()
