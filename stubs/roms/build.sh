#!/bin/sh
# Builds the stand-in ROMs from their sources with ACME (Debian package acme):
#   kernal.rom, basic.rom, char.rom          the C64's, read from the classpath as /roms/*.rom
#   vickernal.rom, vicbasic.rom, vicchar.rom the VIC-20's, read as roms/*.rom
set -e
cd "$(dirname "$0")"
acme -DMACHINE=64 kernal.a
acme -DMACHINE=64 basic.a
acme -DMACHINE=20 kernal.a
acme -DMACHINE=20 basic.a
acme char.a
cp char.rom vicchar.rom
