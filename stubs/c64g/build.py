#!/usr/bin/env python3
# Builds the placeholders of Flappy's "Built-in" menu: for each entry of C64_BUILT_IN
# (flappy.application.StartupFlappyFX) a file of the same name holding placeholder.a's program
# with the entry's title, as a plain PRG, or inside a one-file D64 disk or T64 tape image, as the
# name's ending asks. Needs ACME (Debian package acme).
import os, subprocess

GAMES = [
    ("Fish in Space", "FishInSpace.d64"), ("Action Force", "ACTIONFORCE-HS.prg"),
    ("Arnie", "ARNIE1.d64"), ("Blagger (Alligata)", "AlligataBlagger 64.prg"),
    ("Bubble Bobble*", "BubbleBobble.t64"), ("Castle Master", "CastleMaster.t64"),
    ("Choplifter", "Choplifter.t64"), ("Commando (Elite)", "commando.t64"),
    ("Crossfire", "Crossfire.t64"), ("Flappy Bird (SOS)", "FlappyBird.prg"),
    ("Ghosts and Goblins (Elite)", "GhostsAndGoblins.prg"), ("Mood preview", "mood-ntscfixed2.prg"),
    ("Ms Pacman", "MsPacman.t64"), ("Nebulus", "NEBULUS.d64"), ("Pacmania", "Pacmania.prg"),
    ("Paperboy*", "paperboy.t64"), ("Rygar", "RYGAR+3_Tecmo_MHI.prg"), ("Silkworm", "SILKWORM.d64"),
    ("SOS", "SOS.t64"), ("Space Harrier (Elite)", "SPACEHA1.d64"), ("Stunt Car Racer*", "STUNTCAR.d64"),
    ("The Secret of Bastow Manor", "SecretOfBastowManor.prg"), ("Total Eclipse", "eclip.t64"),
    ("Who Dares Wins II", "WHODARESWINS2+.prg"), ("Wonderboy", "Wonderboy.t64"), ("Zaxxon", "Zaxxon.t64"),
]

def sectors(track):
    return 21 if track <= 17 else 19 if track <= 24 else 18 if track <= 30 else 17

def offset(track, sector):
    return (sum(sectors(t) for t in range(1, track)) + sector) * 256

def d64(name, prg):
    """A 35-track image with the file on track 17 from sector 0 and one directory entry."""
    image = bytearray(683 * 256)
    chunks = [prg[i:i + 254] for i in range(0, len(prg), 254)]
    for i, chunk in enumerate(chunks):
        at = offset(17, i)
        last = i == len(chunks) - 1
        image[at], image[at + 1] = (0, len(chunk) + 1) if last else (17, i + 1)
        image[at + 2:at + 2 + len(chunk)] = chunk
    bam = offset(18, 0)
    image[bam:bam + 4] = bytes([18, 1, 0x41, 0])
    image[bam + 0x90:bam + 0xa0] = name[:16].ljust(16, b"\xa0")
    entry = offset(18, 1)
    image[entry:entry + 2] = bytes([0, 0xff])
    image[entry + 2:entry + 5] = bytes([0x82, 17, 0])
    image[entry + 5:entry + 21] = name[:16].ljust(16, b"\xa0")
    image[entry + 30:entry + 32] = len(chunks).to_bytes(2, "little")
    return bytes(image)

def t64(name, prg):
    """One used entry; the data follows the directory."""
    start, data = prg[0] | prg[1] << 8, prg[2:]
    header = bytearray(64 + 32)
    header[0:32] = b"C64 tape image file".ljust(32, b"\0")
    header[32:36] = bytes([0, 1, 1, 0])
    header[36:38] = (1).to_bytes(2, "little")
    header[40:64] = name[:24].ljust(24, b" ")
    entry = header[64:96]
    entry[0:2] = bytes([1, 0x82])
    entry[2:4] = start.to_bytes(2, "little")
    entry[4:6] = (start + len(data)).to_bytes(2, "little")
    entry[8:12] = (96).to_bytes(4, "little")
    entry[16:32] = name[:16].ljust(16, b" ")
    header[64:96] = entry
    return bytes(header) + data

here = os.path.dirname(os.path.abspath(__file__))
subprocess.run(["acme", "placeholder.a"], cwd=here, check=True)
code = open(os.path.join(here, "placeholder.prg"), "rb").read()
os.remove(os.path.join(here, "placeholder.prg"))
for title, file_name in GAMES:
    prg = code + title.upper().encode("ascii") + b"\0"
    name = os.path.splitext(file_name)[0].upper().encode("ascii")
    ending = file_name.rsplit(".", 1)[1]
    data = {"prg": prg, "d64": d64(name, prg) if ending == "d64" else None,
            "t64": t64(name, prg) if ending == "t64" else None}[ending]
    open(os.path.join(here, file_name), "wb").write(data)
