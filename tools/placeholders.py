#!/usr/bin/env python3
"""Makes a placeholder PNG for every drawable the code or the layouts name and that src/main/res lacks:
one solid rounded shape in a colour taken from a hash of the name, with the name's first word on it in
a small pixel font (so a button image that has no text still says what it does). Run from the project root."""
import glob, hashlib, os, re, struct, zlib

FONT = {  # 3x5 pixel glyphs, rows top to bottom, 3 bits each
    'a': "010101111101101", 'b': "110101110101110", 'c': "011100100100011", 'd': "110101101101110",
    'e': "111100110100111", 'f': "111100110100100", 'g': "011100101101011", 'h': "101101111101101",
    'i': "111010010010111", 'j': "001001001101010", 'k': "101101110101101", 'l': "100100100100111",
    'm': "101111111101101", 'n': "110101101101101", 'o': "010101101101010", 'p': "110101110100100",
    'q': "010101101110011", 'r': "110101110101101", 's': "011100010001110", 't': "111010010010010",
    'u': "101101101101111", 'v': "101101101101010", 'w': "101101111111101", 'x': "101101010101101",
    'y': "101101010010010", 'z': "111001010100111", '0': "111101101101111", '1': "010110010010111",
    '2': "110001010100111", '3': "110001010001110", '4': "101101111001001", '5': "111100110001110",
    '6': "011100111101111", '7': "111001010010010", '8': "111101111101111", '9': "111101111001110",
}
SIZE, SCALE = 96, 4


def png(path, pixels):
    raw = b"".join(b"\0" + bytes(row) for row in pixels)
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", SIZE, SIZE, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def make(name, path):
    h = hashlib.md5(name.encode()).digest()
    colour = (60 + h[0] % 160, 60 + h[1] % 160, 60 + h[2] % 160)
    ink = (0, 0, 0) if sum(colour) > 384 else (255, 255, 255)
    rows = []
    for y in range(SIZE):
        row = []
        for x in range(SIZE):
            dx, dy = max(0, abs(x - 47.5) - 36), max(0, abs(y - 47.5) - 36)
            row += list(colour) + [255] if dx * dx + dy * dy <= 100 else [0, 0, 0, 0]
        rows.append(row)
    word = [c for c in re.split(r"[_\d]", name.lower()) if c][:1] or [name.lower()]
    word = "".join(c for c in word[0] if c in FONT)[:6]
    x0, y0 = (SIZE - len(word) * 4 * SCALE + SCALE) // 2, (SIZE - 5 * SCALE) // 2
    for i, c in enumerate(word):
        for r in range(5):
            for col in range(3):
                if FONT[c][r * 3 + col] == "1":
                    for yy in range(SCALE):
                        for xx in range(SCALE):
                            px = x0 + (i * 4 + col) * SCALE + xx
                            rows[y0 + r * SCALE + yy][px * 4:px * 4 + 3] = list(ink)
    png(path, rows)


names = set()
for src in glob.glob("src/main/java/**/*.java", recursive=True) + glob.glob("stubs/**/*.java", recursive=True):
    names |= set(re.findall(r"(?<!android\.)R\.drawable\.(\w+)", open(src, encoding="utf-8").read()))
for res in glob.glob("src/main/res/**/*.xml", recursive=True) + ["src/main/AndroidManifest.xml"]:
    names |= set(re.findall(r"@drawable/(\w+)", open(res, encoding="utf-8").read()))
# names the libraries hold (the build unpacks them to target/aar-x) are theirs
have = {os.path.splitext(os.path.basename(p))[0].split(".")[0]
        for p in glob.glob("src/main/res/drawable*/*") + glob.glob("target/aar-x/*/res/drawable*/*")}
os.makedirs("src/main/res/drawable", exist_ok=True)
for name in sorted(names - have):
    make(name, f"src/main/res/drawable/{name}.png")
